/*
 * Binds a list of price-comparison results to rows of item_parity_result. Each row shows an
 * insurer logo, the policy price, a subsidy amount and the price minus the subsidy. The
 * constructor fills imagesList, a name-to-drawable table that getImageRId scans to pick the logo
 * for a row's bxCorp. getView reuses row views through ViewHolder and computes the net amount with
 * actualMoney. resetDatas swaps in a new list and redraws.
 */
package com.belrero.carclub.activity.shopparity.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrero.carclub.R;
import com.belrero.carclub.activity.shopparity.bean.ParityResultBean;
import com.belrero.carclub.activity.shopparity.bean.ParityResultImage;

import java.util.ArrayList;
import java.util.List;

public class ParityContrastPriceThreeAdapter extends BaseAdapter{

	private Context context;
	private List<ParityResultBean.ParityData> datas;
	/**
	 * Lookup table from insurer name to drawable id. initImageMessage builds it once and nothing
	 * else here adds to it.
	 */
	private List<ParityResultImage> imagesList = new ArrayList<ParityResultImage>();
	
	public ParityContrastPriceThreeAdapter(Context context,List<ParityResultBean.ParityData> datas){
		this.context = context;
		this.datas = datas;
		// Fills imagesList before any row is drawn, so logo lookups in getView never scan an empty
		// table.
		initImageMessage();
	}
	@Override
	public int getCount() {
		// A null list counts as empty, so the view shows no rows and getView is never asked for a
		// position.
		return datas != null ? datas.size():0;
	}

	@Override
	public Object getItem(int position) {
		return datas != null ? datas.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return datas != null ? position : 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// Inflation and findViewById run only for new rows; recycled rows bring their ViewHolder
		// back through the tag set just below.
		if(convertView == null){
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_parity_result, parent,false);
			holder.parity_result_image = (ImageView)convertView.findViewById(R.id.parity_result_image);
			holder.parity_result_baodan_text = (TextView)convertView.findViewById(R.id.parity_result_baodan_text);
			holder.parity_result_mabi_text = (TextView)convertView.findViewById(R.id.parity_result_mabi_text);
			holder.parity_result_actual_text = (TextView)convertView.findViewById(R.id.parity_result_actual_text);
			holder.parity_result_actual_fuhao = (TextView)convertView.findViewById(R.id.parity_result_actual_fuhao);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder)convertView.getTag();
		}
		
		ParityResultBean.ParityData data = datas.get(position);
		
		if(data != null){
			if(!TextUtils.isEmpty(data.getBxCorp())){
				int image_id = getImageRId(data.getBxCorp());
				// -1 means the name matched no table entry; the image view then keeps whatever
				// background it already had.
				if(image_id != -1){
					holder.parity_result_image.setBackgroundResource(image_id);
				}
			}
			
			if(!TextUtils.isEmpty(data.getTotalPric())){
				holder.parity_result_baodan_text.setText("¥" + data.getTotalPric());
			}
			
			if(!TextUtils.isEmpty(data.getButie())){
				holder.parity_result_mabi_text.setText("¥" + data.getButie());
			}
			// actualMoney returns a non-empty string on every path, so this line is filled
			// whenever data is non-null; an unparsable amount shows as 0.
			if(!TextUtils.isEmpty(actualMoney(data.getTotalPric(), data.getButie()))){
				holder.parity_result_actual_fuhao.setText("¥");
				holder.parity_result_actual_text.setText(actualMoney(data.getTotalPric(), data.getButie()));
			}
		}
		return convertView;
	}
	
	/**
	 * Linear search that returns the drawable of the first entry whose trimmed name equals the
	 * trimmed input, or -1 if none does. Trimming both sides lets "人保财险 " in the table match
	 * "人保财险" from the data. str must be non-null, which getView ensures with TextUtils.isEmpty
	 * before calling.
	 */
	private int getImageRId(String str){
		int image_id = -1;
		for(int i = 0;i < imagesList.size();i ++){
			ParityResultImage images = imagesList.get(i);
			if(images == null)
				continue;
			if(str.trim().equals(images.getImage_name().trim())){
				image_id = images.getImage_id();
				break;
			}
		}
		return image_id;
	}
	
	/**
	 * Keeps the passed list reference rather than a copy, then redraws; passing null leaves the
	 * view empty.
	 */
	public void resetDatas(List<ParityResultBean.ParityData> datas){
		this.datas = datas;
		notifyDataSetChanged();
	}
	
	public class ViewHolder{
		ImageView parity_result_image;
		TextView parity_result_baodan_text;
		TextView parity_result_mabi_text;
		TextView parity_result_actual_text;
		TextView parity_result_actual_fuhao;
	}

	/**
	 * Works in whole numbers: "5000" and "800" give "4200". A null argument gives "0", and so does
	 * any text Integer.parseInt rejects, such as "4999.5"; the catch only prints the stack trace
	 * before falling through to return 0.
	 */
	private String actualMoney(String totalPric,String butie){
		int actual = 0;
		if(totalPric == null){
			return actual + "";
		}else if(butie == null){
			return actual + "";
		}else{
			try {
				int store = Integer.parseInt(totalPric);
				int rebate = Integer.parseInt(butie);
				actual = store - rebate;
				return actual + "";
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}
		return actual + "";
	}
	
	/* 初始化各个图片id的信息 */
	private void initImageMessage() {

		// Nine name/drawable pairs. The names are all distinct, so the order of the adds below
		// does not change which entry getImageRId finds.
		ParityResultImage carinsure_img_china_pa = new ParityResultImage(
				"平安财险", R.drawable.chexian_img_pingan);
		ParityResultImage carinsure_img_china_rs = new ParityResultImage(
				"人保财险 ", R.drawable.carinsure_img_rencai);
		ParityResultImage carinsure_img_cpic = new ParityResultImage("太保财险",
				R.drawable.carinsure_img_cpic);
		ParityResultImage carinsure_img_tianan = new ParityResultImage("天安财险",
				R.drawable.carinsure_img_tianan);
		ParityResultImage carinsure_img_zking = new ParityResultImage("紫金财险",
				R.drawable.carinsure_img_zking);
		ParityResultImage carinsure_img_urtrust = new ParityResultImage("众诚车险",
				R.drawable.carinsure_img_urtrust);
		ParityResultImage carinsure_img_china_tp = new ParityResultImage(
				"太平财险", R.drawable.carinsure_img_china_tp);
		ParityResultImage carinsure_img_zhhlh = new ParityResultImage("中华财险",
				R.drawable.carinsure_img_zhhlh);
		ParityResultImage carinsure_img_rencai = new ParityResultImage("国寿财险",
				R.drawable.carinsure_img_china_rs);

		imagesList.add(carinsure_img_china_pa);
		imagesList.add(carinsure_img_china_rs);
		imagesList.add(carinsure_img_cpic);
		imagesList.add(carinsure_img_tianan);
		imagesList.add(carinsure_img_zking);
		imagesList.add(carinsure_img_urtrust);
		imagesList.add(carinsure_img_china_tp);
		imagesList.add(carinsure_img_zhhlh);
		imagesList.add(carinsure_img_rencai);
	}
}
