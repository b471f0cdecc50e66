/*
 * Binds a list of MyCarInfo to rows of item_my_car_list, reusing row views through a ViewHolder
 * kept as each view's tag. Each row shows the model icon (loaded through BitmapUtils from
 * model_icon, or a local drawable when it is empty), the plate number, and a verification hint.
 * setDatas swaps the backing list and asks the attached list to redraw.
 */
package com.belrero.carclub.personal.activity.mycar;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.belrero.carclub.R;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;

import java.util.List;

public class MyCarAdapter extends BaseAdapter{

	private Context context;
	private List<MyCarInfo> datas;
	private BitmapUtils m_bitMap;
	
	public MyCarAdapter(Context context,List<MyCarInfo> datas){
		this.context = context;
		this.datas = datas;
		// Built once per adapter so every row shares the same loader instead of creating one per
		// getView call.
		m_bitMap = UIUtil.bitmapUtils(context, R.drawable.image_rtyu);
	}
	@Override
	public int getCount() {
		// A null list counts as zero rows, so the list never asks getView for a row in that state.
		return datas == null ? 0 : datas.size();
	}

	@Override
	public Object getItem(int position) {
		// A position past the end returns null instead of throwing.
		return datas == null || position >= datas.size() ? null : datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return datas == null ? 0: position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// On a fresh row the layout is inflated without attaching to the parent, and the view
		// lookups are cached in the holder so recycled rows skip findViewById.
		if(convertView == null){
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_my_car_list, parent,false);
			holder.m_itemCarCardNumber = (TextView) convertView.findViewById(R.id.item_my_car_number);
			holder.my_car_item_is_sure_rl = (RelativeLayout) convertView.findViewById(R.id.my_car_item_is_sure_rl);
			holder.m_image = (ImageView) convertView.findViewById(R.id.item_my_car_icon);
			holder.my_car_line = convertView.findViewById(R.id.my_car_line);
			
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		
		MyCarInfo carInfo = datas.get(position);
		// Both branches set the image, so a recycled row never keeps the icon of the car it showed
		// before.
		if(TextUtils.isEmpty(carInfo.model_icon)){
			holder.m_image.setImageResource(R.drawable.my_car_icon);
		}else{
			m_bitMap.display(holder.m_image, StringUtils.getStringText(carInfo.model_icon));
		}
		// A null or empty plate shows as "" rather than leaving the previous row's text.
		holder.m_itemCarCardNumber.setText(TextUtils.isEmpty(carInfo.plate_num) ? "" : carInfo.plate_num);
		
		// unverified cars show the verification hint
		if(carInfo.verified){
			// Each branch sets both views, so visibility is correct on recycled rows whichever car
			// they last showed.
			holder.my_car_line.setVisibility(View.GONE);
			holder.my_car_item_is_sure_rl.setVisibility(View.GONE);
		}else{
			holder.my_car_line.setVisibility(View.VISIBLE);
			holder.my_car_item_is_sure_rl.setVisibility(View.VISIBLE);
		}
		return convertView;
	}
	
	
	public void setDatas(List<MyCarInfo> dataList) {
		datas = dataList;
		// The given list replaces the old one by reference, and the redraw re-reads getCount and
		// getView from it.
		notifyDataSetChanged();
	}
	
	public class ViewHolder{
		private ImageView m_image;
		private TextView m_itemCarCardNumber;
		private RelativeLayout my_car_item_is_sure_rl;
		private View my_car_line;
	}
}
