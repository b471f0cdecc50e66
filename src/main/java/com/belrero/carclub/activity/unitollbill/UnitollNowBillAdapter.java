/*
 * Binds a list of toll-card transaction records to list rows. getView inflates a row or reuses a
 * recycled one, and keeps the row's child views in a ViewHolder stored as the view's tag.
 * updateDeposit then blanks every field and refills it according to the record's nature code,
 * using one of two layouts: a single location, or an entry and an exit. The two static helpers cut
 * a "yyyy-MM-dd HH:mm" timestamp into the date and time parts shown in each row, and setDatas
 * swaps the whole list and asks the list to redraw.
 */
package com.belrero.carclub.activity.unitollbill;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrero.carclub.R;
import com.belrero.carclub.util.StringUtils;

import java.util.List;

/**
 * Plain adapter with no filtering or sorting, so each row position maps directly to the same index
 * in the list.
 */
public class UnitollNowBillAdapter extends BaseAdapter{
	private Context m_context;
	/**
	 * Stores the caller's list reference as given. It may be null, in which case getCount reports
	 * zero rows; setDatas can replace it at any time.
	 */
	private List<NowBillData> m_datas;
	public UnitollNowBillAdapter(Context context,List<NowBillData> datas) {
		m_context = context;
		m_datas = datas;
	}
	
	@Override
	public int getCount() {
		return m_datas != null ? m_datas.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns null instead of throwing when the list is null or the position is at or past its
		// end.
		return m_datas != null && position < m_datas.size() ? m_datas.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so an id names a slot, not a record, and it changes meaning
		// after setDatas.
		return m_datas != null ? position : 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder mHolder = null;
		// Only a freshly inflated row looks up its child views. A recycled row already carries its
		// holder in the tag, which saves repeated findViewById calls.
		if(convertView == null){
			mHolder = new ViewHolder();
			convertView = LayoutInflater.from(m_context).inflate(R.layout.item_bill_card_details, parent, false);
			mHolder.m_title = (TextView) convertView.findViewById(R.id.item_bill_card_details_title);
			mHolder.m_image = (ImageView) convertView.findViewById(R.id.unitollbill_image);
			mHolder.m_inStationTitle = (TextView) convertView.findViewById(R.id.item_bill_card_titile);
			mHolder.m_instation = (TextView) convertView.findViewById(R.id.item_bill_card_text_insi);
			mHolder.m_instationDate = (TextView) convertView.findViewById(R.id.item_bill_card_insi_time);
			mHolder.m_instationTime = (TextView) convertView.findViewById(R.id.item_bill_card_insi_sec);
			mHolder.m_outStationTitle = (TextView) convertView.findViewById(R.id.item_bill_card_titile_ex);
			mHolder.m_outStation = (TextView) convertView.findViewById(R.id.item_bill_card_titile_ex_posi);
			mHolder.m_outStationDate = (TextView) convertView.findViewById(R.id.item_bill_card_titile_ex_time);
			mHolder.m_outStationTime = (TextView) convertView.findViewById(R.id.item_bill_card_titile_ex_sec);
			mHolder.m_thoughNum = (TextView)convertView.findViewById(R.id.item_bill_card_pay_num);
			mHolder.m_outLin = (LinearLayout) convertView.findViewById(R.id.item_bill_cared_visiable_show);
			// The tag is what lets the else branch below recover the holder when this view comes
			// back recycled.
			convertView.setTag(mHolder);
		}else{
			mHolder = (ViewHolder) convertView.getTag();
		}
		// Binding runs for new and recycled rows alike, so all per-record state must be set inside
		// updateDeposit.
		updateDeposit(mHolder,position);
		return convertView;
	}
	
	/**
	 * Caches the row's views, including the container for the exit block, which only the
	 * two-station layout shows.
	 */
	public class ViewHolder{
		TextView m_title;
		ImageView m_image;
		TextView m_inStationTitle;
		TextView m_instation;
		TextView m_instationDate;
		TextView m_instationTime;
		TextView m_outStationTitle;
		TextView m_outStation;
		TextView m_outStationDate;
		TextView m_outStationTime;
		TextView m_thoughNum;
		LinearLayout m_outLin;
	}
	
	public void setDatas(List<NowBillData> dataList){
		m_datas = dataList;
		// Makes the list call getCount and getView again, so the new list is drawn at once.
		notifyDataSetChanged();
	}
	
	/**
	 * If the record or its nature is null, or the nature is not handled, the row is left blank.
	 */
	private void updateDeposit(ViewHolder holder,int position){
		// Reads the list directly, with no null or bounds check, so it relies on being called only
		// for positions below getCount.
		NowBillData nowData = m_datas.get(position);
		// Every field is cleared first because a recycled row may still show the previous record,
		// and each branch below fills only some fields.
		holder.m_image.setImageDrawable(null);
		holder.m_title.setText("");
		holder.m_inStationTitle.setText("");
		holder.m_instation.setText("");
		holder.m_instationDate.setText("");
		holder.m_instationTime.setText("");
		holder.m_outStationTitle.setText("");
		holder.m_outStation.setText("");
		holder.m_outStationDate.setText("");
		holder.m_outStationTime.setText("");
		holder.m_thoughNum.setText("");
		holder.m_outLin.setVisibility(View.GONE);
		if(nowData != null && nowData.nature != null){
			// Amounts are held in hundredths and shown with two decimals and the currency suffix.
			// For example, 1250 becomes 12.5 and is formatted as "12.50元". String.format uses the
			// default locale, so the decimal separator follows the device.
			float outT = nowData.out/100.0f;
			float inT = nowData.in /100.0f;
			String outStr =  String.format("%.02f元", outT);
			String inStr = String.format("%.02f元", inT);
			// Codes a1, a2 and a3 use the single-location layout with the in amount. The location
			// and timestamp shown are outstation and outtime, placed in the entry slots while the
			// exit block stays hidden.
			if(nowData.nature.equals("a1")){//充值
				holder.m_image.setImageResource(R.drawable.unitollbill_detail_now_money);
				holder.m_title.setText("充值");
				holder.m_outLin.setVisibility(View.GONE);
				holder.m_inStationTitle.setText("");
				holder.m_instation.setText(StringUtils.getStringText(nowData.outstation));
				holder.m_instationDate.setText(StringUtils.getStringText(getDateFromStr(nowData.outtime)));
				holder.m_instationTime.setText(StringUtils.getStringText(getTimeFromStr(nowData.outtime)));
				holder.m_thoughNum.setText(inStr);
			}else if(nowData.nature.equals("a2")){//伪消费
				holder.m_image.setImageResource(R.drawable.unitollbill_detail_now_other);
				holder.m_title.setText("伪消费");
				holder.m_outLin.setVisibility(View.GONE);
				holder.m_inStationTitle.setText("");
				holder.m_instation.setText(StringUtils.getStringText(nowData.outstation));
				holder.m_instationDate.setText(StringUtils.getStringText(getDateFromStr(nowData.outtime)));
				holder.m_instationTime.setText(StringUtils.getStringText(getTimeFromStr(nowData.outtime)));
				holder.m_thoughNum.setText(inStr);
			}else if(nowData.nature.equals("a3")){//资金转移
				holder.m_image.setImageResource(R.drawable.unitollbill_detail_now_other);
				holder.m_title.setText("资金转移");
				holder.m_outLin.setVisibility(View.GONE);
				holder.m_inStationTitle.setText("");
				holder.m_instation.setText(StringUtils.getStringText(nowData.outstation));
				holder.m_instationDate.setText(StringUtils.getStringText(getDateFromStr(nowData.outtime)));
				holder.m_instationTime.setText(StringUtils.getStringText(getTimeFromStr(nowData.outtime)));
				holder.m_thoughNum.setText(inStr);
			}else if(nowData.nature.equals("00") || nowData.nature.equals("02")){//通行费
				holder.m_image.setImageResource(R.drawable.unitollbill_detail_now_car);
				holder.m_title.setText("通行费");
				holder.m_inStationTitle.setText("入口：");
				holder.m_instation.setText(StringUtils.getStringText(nowData.instation));
				holder.m_instationDate.setText(StringUtils.getStringText(getDateFromStr(nowData.intime)));
				holder.m_instationTime.setText(StringUtils.getStringText(getTimeFromStr(nowData.intime)));
				holder.m_outStationTitle.setText("出口：");
				holder.m_outStation.setText(StringUtils.getStringText(nowData.outstation));
				holder.m_outStationDate.setText(StringUtils.getStringText(getDateFromStr(nowData.outtime)));
				holder.m_outStationTime.setText(StringUtils.getStringText(getTimeFromStr(nowData.outtime)));
				holder.m_thoughNum.setText(outStr);
				holder.m_outLin.setVisibility(View.VISIBLE);
			}else if(nowData.nature.equals("01")){//通行费 代收次票
				// Code 01 uses the single-location layout like the a-codes, but shows the out
				// amount instead of the in amount.
				holder.m_image.setImageResource(R.drawable.unitollbill_detail_now_car);
				holder.m_title.setText("通行费 代收次票");
				holder.m_outLin.setVisibility(View.GONE);
				holder.m_inStationTitle.setText("");
				holder.m_instation.setText(StringUtils.getStringText(nowData.outstation));
				holder.m_instationDate.setText(StringUtils.getStringText(getDateFromStr(nowData.outtime)));
				holder.m_instationTime.setText(StringUtils.getStringText(getTimeFromStr(nowData.outtime)));
				holder.m_thoughNum.setText(outStr);
			}else if(nowData.nature.equals("03") || nowData.nature.equals("04") 
					|| nowData.nature.equals("05") || nowData.nature.equals("21")|| nowData.nature.equals("22")){
				// Codes 03, 04, 05, 21 and 22 share the two-station layout with 00 and 02 and
				// differ only in icon and title. Any other code leaves the row as cleared above.
				holder.m_image.setImageResource(R.drawable.unitollbill_detail_now_other);
				holder.m_title.setText("其他消费");
				holder.m_inStationTitle.setText("入口：");
				holder.m_instation.setText(StringUtils.getStringText(nowData.instation));
				holder.m_instationDate.setText(StringUtils.getStringText(getDateFromStr(nowData.intime)));
				holder.m_instationTime.setText(StringUtils.getStringText(getTimeFromStr(nowData.intime)));
				holder.m_outStationTitle.setText("出口：");
				holder.m_outStation.setText(StringUtils.getStringText(nowData.outstation));
				holder.m_outStationDate.setText(StringUtils.getStringText(getDateFromStr(nowData.outtime)));
				holder.m_outStationTime.setText(StringUtils.getStringText(getTimeFromStr(nowData.outtime)));
				holder.m_thoughNum.setText(outStr);
				holder.m_outLin.setVisibility(View.VISIBLE);
			}
		}
	}
	
	/**
	 * For "yyyy-MM-dd HH:mm", characters 5 to 9 give "MM-dd". A null string, or one of 11
	 * characters or fewer, yields "".
	 */
	public static  String getDateFromStr(String dateTime){
		String date = "";
		if(dateTime != null && dateTime.length() > 11){
			//str = yyyy-MM-dd HH:mm
			date = dateTime.substring(5, 10);
		}
		return date;
	}
	
	public static  String getTimeFromStr(String dateTime){
		String date = "";
		if(dateTime != null && dateTime.length() > 12){
			//str = yyyy-MM-dd HH:mm
			int len = dateTime.length();
			// Everything from index 11 onward, so "HH:mm" gives "HH:mm" and a trailing seconds
			// part would be kept. A length above 12 guarantees at least two characters after the
			// separator.
			date = dateTime.substring(11, len);
		}
		return date;
	}
}
