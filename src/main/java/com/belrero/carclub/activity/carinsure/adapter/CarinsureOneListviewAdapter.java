/*
 * Binds a list of CarinsuerListBean.MyItems to ListView rows, one row per item, showing the plate
 * number, the item id and a status image chosen from err_type. The list is held by reference and
 * swapped with resetDatas, which asks the list to redraw. getView reuses recycled rows through a
 * ViewHolder stored as the view's tag, so the three child lookups run only when a row is first
 * inflated.
 */
package com.belrero.carclub.activity.carinsure.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrero.carclub.R;
import com.belrero.carclub.activity.carinsure.bean.CarinsuerListBean;
import com.belrero.carclub.util.StringUtils;

import java.util.List;

public class CarinsureOneListviewAdapter extends BaseAdapter {
	private Context context ;
	/**
	 * May be null, in which case getCount reports zero and no rows are requested.
	 */
	private List<CarinsuerListBean.MyItems> datas ;
	
	public CarinsureOneListviewAdapter(Context context ,List<CarinsuerListBean.MyItems>datas){
		this.context = context ;
		this.datas = datas;
	}
	
	@Override
	public int getCount() {
		
		return datas != null ? datas.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		
		return datas != null ? datas.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		
		// The id is simply the row position, not a value taken from the item.
		return datas != null ? position : 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder ;
		if(convertView  == null){
			holder  = new ViewHolder();
			
			// Passing the parent with attachToRoot false lets the row get the parent's layout
			// params while the ListView itself adds the row.
			convertView = LayoutInflater.from(context).inflate(R.layout.item_carinsure_one_listview, parent , false);
			holder.item_carinsure_one_car_number_text = (TextView) convertView.findViewById(R.id.item_carinsure_one_car_number_text);
			holder.item_carinsure_car_text_status = (TextView) convertView.findViewById(R.id.item_carinsure_car_text_status);
			holder.item_carinsure_car_iamge_status  = (ImageView) convertView.findViewById(R.id.item_carinsure_car_iamge_status);
			convertView.setTag(holder);
		}else {
			// A recycled row still shows the item it last held, so each field below is written
			// again.
			holder = (ViewHolder) convertView.getTag();
		}
		CarinsuerListBean.MyItems  myItems = datas.get(position);
		if(myItems != null){
			holder.item_carinsure_one_car_number_text.setText(StringUtils.getStringText(myItems.getPlate_num()));
			String err_type = myItems.getErr_type();
			if(err_type != null){
				// Codes are compared as strings, and several codes share one image: for example,
				// both 7 and 11 give the same drawable.
				if(err_type.equals("7")||err_type.equals("11")){
					//未报价
					holder.item_carinsure_car_iamge_status.setImageResource(R.drawable.cainsure_weibaojia_img);
				}else if(err_type.equals("4")){
					holder.item_carinsure_car_iamge_status.setImageResource(R.drawable.carinsure_ccxsz_img);
				}else if(err_type.equals("3")){
					//未通过
					holder.item_carinsure_car_iamge_status.setImageResource(R.drawable.carinsure_weitongguo_img);
				}else if(err_type.equals("6")){
					//已报价
					holder.item_carinsure_car_iamge_status.setImageResource(R.drawable.carinsure_yibaojia_img);
				}else if(err_type.equals("0")||err_type.equals("5")||err_type.equals("2")){
					//已支付
					holder.item_carinsure_car_iamge_status.setImageResource(R.drawable.carinsure_yizhifu_img);
				}else if(err_type.equals("8")){
					//支付中
					holder.item_carinsure_car_iamge_status.setImageResource(R.drawable.carinsure_zhifuzhong_img);
				}
			}
			// The status text shows the item id, passed through StringUtils.getStringText, and is
			// made visible for every bound item.
			holder.item_carinsure_car_text_status.setText(StringUtils.getStringText(myItems.getId()));
			holder.item_carinsure_car_text_status.setVisibility(View.VISIBLE);
		}
		return convertView;
	}
	
	/**
	 * Stores the given reference rather than a copy, so later edits to that list appear on the
	 * next redraw.
	 */
	public void resetDatas(List<CarinsuerListBean.MyItems> datas){
		this.datas = datas ;
		notifyDataSetChanged();
	}
	
	/**
	 * Holds the three child views of one inflated row; created once per inflation and reused after
	 * that.
	 */
	public class ViewHolder {
		TextView item_carinsure_one_car_number_text ;
		TextView  item_carinsure_car_text_status ;
		ImageView item_carinsure_car_iamge_status ;
	}

}
