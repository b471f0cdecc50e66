/*
 * Shows one row per toll card. Each row has a name built from a resource prefix, the bank and a
 * card-type label, plus the card number, an unread-bill badge capped at 99, an icon loaded from a
 * URL and an optional plate line. One shared click listener reads the row's ViewHolder to find its
 * card and hands the card to UnitollBillManager.handlerIsHaveBill. The station string given to the
 * constructor is forwarded only when its "cardno" value equals that card's number; otherwise an
 * empty string is sent.
 */
package com.belrero.carclub.activity.unitollbill.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.umeng.analytics.MobclickAgent;
import com.belrero.carclub.R;
import com.belrero.carclub.activity.unitollbill.UnitollBillManager;
import com.belrero.carclub.activity.unitollbill.bean.BillCardListBean;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;

import java.util.HashMap;
import java.util.List;

public class UnitollBillAdapter extends BaseAdapter {
	private Context context;
	private List<BillCardListBean.CardInfo> datas;
	private String str_unitoll = "";
	/**
	 * Reads the name prefix once, not on every bind. It sets logo_bill as the image bitmapUtils
	 * shows when a load fails, and keeps the station string for the click listener.
	 */
	public UnitollBillAdapter(Context context, List<BillCardListBean.CardInfo> datas,String station) {
		this.context = context;
		this.datas = datas;
		str_unitoll = context.getResources().getString(R.string.str_unitoll);
		bitmapUtils= UIUtil.bitmapUtils(context, R.drawable.image_rtyu);
		bitmapUtils.configDefaultLoadFailedImage(R.drawable.logo_bill);
		m_station = station;
	}
	
	@Override
	public int getCount() {
		return datas != null ? datas.size() : 0;
	}
	
	@Override
	public Object getItem(int position) {
		return datas != null && position < datas.size() ? datas.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return datas != null ? position : 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_unitollbill_layout, parent, false);
			holder.item_unitonllbill_card_number = (TextView) convertView.findViewById(R.id.item_unitonllbill_card_number);
			holder.item_unitonllbill_card_name = (TextView) convertView.findViewById(R.id.item_unitonllbill_card_name);
			holder.item_unitollbill_card_new_num = (Button) convertView.findViewById(R.id.item_unitollbill_card_new_num);
			holder.item_unitollbill_icon = (ImageView)convertView.findViewById(R.id.item_unitollbill_icon);
			holder.item_untiollbill_plate = (TextView)convertView.findViewById(R.id.item_untiollbill_plate);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		BillCardListBean.CardInfo billCardModeData = datas.get(position);
		// The position is rewritten on every bind so that a recycled row's click resolves to the
		// card it now shows, not the one it was inflated for.
		holder.position = position;
		if(null != billCardModeData){
			String cardNojb = "";
			// Types 1 and 3 get the same label. Any other type leaves the label empty, so the name
			// is just the prefix, two spaces and the bank.
			int cardType = billCardModeData.getType();
			if(cardType == 3){
				cardNojb =  "储值卡";
			}else 
				if(cardType == 2){
				cardNojb =  "记账卡";
			}else if(cardType==1){
				cardNojb =  "储值卡";
			}else if(cardType == 4){
				cardNojb =  "地标卡";
			}
			String bankName = StringUtils.getStringText(billCardModeData.getBank());
			String item_unitonllbill_card_name_str = str_unitoll+"  "+bankName+cardNojb;
			// Sends analytics event YTKZD_171 with the card label each time a non-null row is
			// bound, which includes rebinding while scrolling.
			HashMap<String,String> umMap = new HashMap<>();
			umMap.put("cartype", cardNojb);
			MobclickAgent.onEvent(context, "YTKZD_171", umMap);
			holder.item_unitonllbill_card_name.setText(item_unitonllbill_card_name_str);
			holder.item_unitonllbill_card_number.setText("卡号："+getStringText(billCardModeData.getCard_num()));
			int num = 0;
			// The badge is hidden for zero or negative counts and capped at "99". For example, 150
			// shows "99", 7 shows "7", and a missing bill keeps num at 0, which hides the badge.
			if(billCardModeData.getBill() != null && billCardModeData.getBill() != ""){
				num = StringUtils.stringToInt(billCardModeData.getBill(),0);
			}
			if(num <= 0){
				holder.item_unitollbill_card_new_num.setVisibility(View.GONE);
			}else if(num > 99){
				holder.item_unitollbill_card_new_num.setVisibility(View.VISIBLE);
				holder.item_unitollbill_card_new_num.setText("99");
			}else{
				holder.item_unitollbill_card_new_num.setVisibility(View.VISIBLE);
				holder.item_unitollbill_card_new_num.setText(num+"");
			}
			// An empty URL sets logo_bill directly; otherwise bitmapUtils loads the icon into the
			// view.
			String url = StringUtils.getStringText(billCardModeData.getUrl());
			if(!TextUtils.isEmpty(url)){
				bitmapUtils.display(holder.item_unitollbill_icon,url);
			}else{
				holder.item_unitollbill_icon.setImageResource(R.drawable.logo_bill);
			}
			
			// The plate line is hidden when the plate is null or empty, so a recycled row never
			// keeps an old plate.
			if(TextUtils.isEmpty(billCardModeData.getPlate())){
				holder.item_untiollbill_plate.setVisibility(View.GONE);
			}else{
				holder.item_untiollbill_plate.setVisibility(View.VISIBLE);
				holder.item_untiollbill_plate.setText("车牌号: "+billCardModeData.getPlate());
			}
		}
		// The same listener instance serves every row. It relies on the holder set as the tag in
		// getView.
		convertView.setOnClickListener(m_itemClick);
		return convertView;
	}
	
	public class ViewHolder {
		TextView item_unitonllbill_card_number;
		TextView item_unitonllbill_card_name;
		Button item_unitollbill_card_new_num;
		ImageView item_unitollbill_icon;
		TextView item_untiollbill_plate;
		int   position;
	}
	
	/**
	 * Returns "" for null or empty input, and the text unchanged otherwise.
	 */
	private String getStringText(String text){
		if(TextUtils.isEmpty(text)){
			return "";
		}
		return text;
	}
	
	public void setDatas(List<BillCardListBean.CardInfo> dataList){
		datas = dataList;
		notifyDataSetChanged();
	}
	
	View.OnClickListener m_itemClick  = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			ViewHolder holder = (ViewHolder)v.getTag();
			if(holder != null){
				BillCardListBean.CardInfo data = (BillCardListBean.CardInfo) getItem(holder.position);
				if(data != null){
					String cardNo = data.getCard_num();
					if(!TextUtils.isEmpty(cardNo)){
						// Reads "cardno" from the stored station string. Only the card whose
						// number equals it gets the full station string; every other card gets "".
						String m_cardNo = StringUtils.getStringFromJson(StringUtils.getStringText(m_station), "cardno");
						if(cardNo.equals(m_cardNo)){
							UnitollBillManager.getInstance().handlerIsHaveBill(data,context,m_station);
						}else{
							UnitollBillManager.getInstance().handlerIsHaveBill(data,context,"");
						}
					}
				}
			}
		}
	};
	/**
	 * Assigned in the constructor and read only by the click listener above.
	 */
	private String m_station;
	private BitmapUtils bitmapUtils;
}
