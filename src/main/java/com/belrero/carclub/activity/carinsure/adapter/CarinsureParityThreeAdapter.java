/*
 * Shows insurer quotations as list rows: an insurer logo, the total price, the subsidy and their
 * difference. The constructor fills a fixed name-to-drawable table through initImageMessage before
 * any row is bound. getView looks up each row's BxCorp in that table with getImageRId and computes
 * the net amount with getActualMoney. Rows are recycled through a ViewHolder kept as the view tag,
 * and resetDatas swaps the list and triggers a redraw.
 */
package com.belrero.carclub.activity.carinsure.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrero.carclub.R;
import com.belrero.carclub.activity.carinsure.bean.CarinsuerDetailBean;
import com.belrero.carclub.activity.shopparity.bean.ParityResultImage;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class CarinsureParityThreeAdapter extends BaseAdapter {
	private Context context ;
	private  List<CarinsuerDetailBean.QuotationList> datas ;
	/**
	 * Filled once in the constructor and only read after that; if two entries shared a name, the
	 * earlier one would win the lookup.
	 */
	private    List<ParityResultImage> imagesList = new ArrayList<ParityResultImage>();
	
	public CarinsureParityThreeAdapter(Context context , List<CarinsuerDetailBean.QuotationList> datas){
		this.context = context ;
		this.datas = datas ;
		// Runs here so the logo table is complete before the first getView call.
		initImageMessage();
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
		
		return datas != null ? position : 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder ;
		if(convertView == null){
			holder = new ViewHolder();
			convertView =  LayoutInflater.from(context).inflate(R.layout.item_carinsure_parity_result, parent,false);
			holder.item_carinsure_parity_image = (ImageView) convertView.findViewById(R.id.item_carinsure_parity_image);
			holder.item_carinsure_parity_money = (TextView) convertView.findViewById(R.id.item_carinsure_parity_money);
			holder.item_carinsure_parity_count = (TextView) convertView.findViewById(R.id.item_carinsure_parity_count);
			holder.item_carinsure_parity_actual_money = (TextView) convertView.findViewById(R.id.item_carinsure_parity_actual_money);
			convertView.setTag(holder);
		}else {
			holder = (ViewHolder) convertView.getTag();
		}
		CarinsuerDetailBean.QuotationList quotationList = datas.get(position);

		if(quotationList != null){
			
			// A null or empty insurer name skips the logo step, so getImageRId only ever receives
			// a non-empty name.
			if(!TextUtils.isEmpty(quotationList.getBxCorp())){
				int rid = getImageRId(quotationList.getBxCorp());
				// -1 means the name matched no entry. The background is then cleared, so a
				// recycled row does not keep the previous insurer's logo.
				if(rid != -1){
					holder.item_carinsure_parity_image.setBackgroundResource(rid);
				}else {
					holder.item_carinsure_parity_image.setBackgroundResource(0);
				}
			}
			String money = quotationList.getTotalPric();
			String count = quotationList.getButie();
			
			if(!TextUtils.isEmpty(money)){
				// Prefixes the raw string with the yuan sign and applies no number formatting, so
				// "1200.5" shows as ¥1200.5.
				holder.item_carinsure_parity_money.setText("¥"+money);
			}else {
				// Cleared explicitly so a recycled row does not show the previous quotation's
				// amount.
				holder.item_carinsure_parity_money.setText("");
			}
			
			if(!TextUtils.isEmpty(count)){
				holder.item_carinsure_parity_count.setText("¥"+count);
			}else {
				holder.item_carinsure_parity_count.setText("");
			}
			
			// NaN is the "cannot compute" marker, so any real result, -1 included, is written.
			double actual = getActualMoney(money , count);
			holder.item_carinsure_parity_actual_money.setText(Double.isNaN(actual) ? "" : String.valueOf(actual));
		}
		return convertView;
	}
	public  class ViewHolder {
		ImageView item_carinsure_parity_image ;
		TextView  item_carinsure_parity_money , item_carinsure_parity_count ;
		TextView 	item_carinsure_parity_actual_money ;
	}
	
	public void resetDatas(List<CarinsuerDetailBean.QuotationList> datas){
		this.datas = datas ;
		notifyDataSetChanged();
	}
	
    //实际费用算法:实际费用=总金额-补贴金额
	private  double  getActualMoney(String money ,  String count){
		// Stays NaN when either string is null or empty, or fails to parse.
		double actualMoney = Double.NaN;
		// Both strings must parse as doubles; a parse failure prints the stack trace and the
		// method returns NaN.
		try {
			if(!TextUtils.isEmpty(money) && !TextUtils.isEmpty(count)){
				Double moneyInt = Double.parseDouble(money);
				Double countInt = Double.parseDouble(count);
				
				double difference = moneyInt.doubleValue() - countInt.doubleValue();
				// BigDecimal.valueOf works from each double's shortest decimal text, which avoids
				// binary rounding error in the subtraction. The result is then rounded to two
				// places, half up: 1200.50 minus 100.125 gives 1100.375, stored as 1100.38.
				// Because the result is a double, 300 minus 0 displays as 300.0, and 50 minus 80
				// gives -30.0.
				actualMoney = BigDecimal.valueOf(moneyInt).subtract(BigDecimal.valueOf(countInt)).setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();
			}
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		return actualMoney;
	}
	
	/**
	 * Each entry pairs an insurer display name, matched against BxCorp in getImageRId, with the
	 * drawable to show for that insurer.
	 */
	private  void  initImageMessage(){
		ParityResultImage carinsure_img_china_pa = new ParityResultImage("平安财险", R.drawable.chexian_img_pingan);
		// This name ends in a space, but getImageRId trims both sides before comparing, so it
		// still matches the name without the space.
		ParityResultImage carinsure_img_china_rs = new ParityResultImage("人保财险 ", R.drawable.carinsure_img_rencai);
		ParityResultImage carinsure_img_cpic = new ParityResultImage("太保财险", R.drawable.carinsure_img_cpic);
		ParityResultImage carinsure_img_tianan = new ParityResultImage("天安财险", R.drawable.carinsure_img_tianan);
		ParityResultImage carinsure_img_zking = new ParityResultImage("紫金财险", R.drawable.carinsure_img_zking);
		ParityResultImage carinsure_img_urtrust = new ParityResultImage("众诚车险", R.drawable.carinsure_img_urtrust);
		ParityResultImage carinsure_img_china_tp = new ParityResultImage("太平财险", R.drawable.carinsure_img_china_tp);
		ParityResultImage carinsure_img_zhhlh = new ParityResultImage("中华财险", R.drawable.carinsure_img_zhhlh);
		ParityResultImage carinsure_img_rencai = new ParityResultImage("国寿财险", R.drawable.carinsure_img_china_rs);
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
	
	
	/**
	 * Scans the table in order, trims both the given name and each table name, compares them
	 * exactly and case-sensitively, and stops at the first match. It returns -1 if no entry
	 * matches.
	 */
	private  int  getImageRId(String BxCorp){
		int rid = -1 ;
		ParityResultImage parityResultImage ;
		for (int i = 0; i < imagesList.size(); i++) {
			parityResultImage = imagesList.get(i);
			if(parityResultImage != null){
				if(BxCorp.trim().equals(parityResultImage.getImage_name().trim())){
					rid =  parityResultImage.getImage_id() ;
					break;
				}
			}
		}
		return  rid ;
	}

}
