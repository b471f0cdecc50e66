/*
 * Adapter that fills a ListView with toll-card bill records. getView inflates a row or reuses a
 * recycled one, keeps its widgets in a ViewHolder stored in the row's tag, and hands it to
 * updateDeposit, which clears every field and then fills the row according to the record's nature
 * code. If the adapter was built with canSend 1 and a record has a serial number, an integral row
 * is shown and styled by the record's status. Tapping its button while the status is 0 stores the
 * row's position in clickPosition and posts a claim through RedBagManager. updateItemView then
 * sets that record to status 1 and redraws the list.
 */
package com.belrero.carclub.unitollbill.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrero.carclub.R;
import com.belrero.carclub.redbag.manager.RedBagManager;
import com.belrero.carclub.unitollbill.bean.NowBillData;
import com.belrero.carclub.util.StringUtils;

import java.util.List;

public class UnitollNowBillAdapter extends BaseAdapter {

	/**
	 * Compared with NowBillData.getStatus() in showIntegral and in the click listener; no constant
	 * is defined for the value 2.
	 */
	private static final int INTEGRAL_STATUS_YES=0; //可领取积分
	private static final int INTEGRAL_STATUS_NO=1; //已领取积分
	private static final int INTEGRAL_STATUS_EXPIRE=3;// 过期
	
	private Context m_context;
	private List<NowBillData> m_datas;
	/**
	 * Position of the row whose claim button was tapped last, or -1 when none is pending;
	 * handleClickBtn sets it and updateItemView reads and resets it.
	 */
	private int clickPosition = -1;
	/**
	 * Only the value 1 lets updateDeposit show the integral row.
	 */
	private int canSend;

	public UnitollNowBillAdapter(Context context, List<NowBillData> datas,int canSend) {
		m_context = context;
		m_datas = datas;
		this.canSend = canSend;
	}
	@Override
	public int getCount() {
		return m_datas != null ? m_datas.size() : 0;
	}
	
	@Override
	public Object getItem(int position) {
		return m_datas != null && position < m_datas.size() ? m_datas.get(position) : null;
	}
	
	@Override
	public long getItemId(int position) {
		// The id is the row's position; it is 0 only when there is no list.
		return m_datas != null ? position : 0;
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A new row is inflated without attaching it to the parent, because the ListView attaches
		// it. The holder goes into the tag so that recycled rows skip the findViewById lookups.
		if (convertView == null) {
			holder= new ViewHolder();
			convertView = LayoutInflater.from(m_context).inflate(R.layout.item_bill_card_details, parent, false);
			holder.m_title = (TextView) convertView.findViewById(R.id.item_bill_card_details_title);
			holder.m_inStationTitle = (TextView) convertView.findViewById(R.id.item_bill_card_titile);
			holder.m_instation = (TextView) convertView.findViewById(R.id.item_bill_card_text_insi);
			holder.m_instationDate = (TextView) convertView.findViewById(R.id.item_bill_card_insi_time);
			holder.m_instationTime = (TextView) convertView.findViewById(R.id.item_bill_card_insi_sec);
			holder.m_outStationTitle = (TextView) convertView.findViewById(R.id.item_bill_card_titile_ex);
			holder.m_outStation = (TextView) convertView.findViewById(R.id.item_bill_card_titile_ex_posi);
			holder.m_outStationDate = (TextView) convertView.findViewById(R.id.item_bill_card_titile_ex_time);
			holder.m_outStationTime = (TextView) convertView.findViewById(R.id.item_bill_card_titile_ex_sec);
			holder.m_thoughNum = (TextView) convertView.findViewById(R.id.item_bill_card_pay_num);
			holder.m_outLin= (LinearLayout) convertView.findViewById(R.id.item_bill_cared_visiable_show);
			holder.item_bill_card_integral_layout = (LinearLayout) convertView.findViewById(R.id.item_bill_card_integral_layout);
			holder.item_bill_card_integral_num = (TextView) convertView.findViewById(R.id.item_bill_card_integral_num);
			holder.item_bill_card_integral_get = (TextView) convertView.findViewById(R.id.item_bill_card_integral_get);
			holder.item_bill_card_integral_icon = (ImageView) convertView.findViewById(R.id.item_bill_card_integral_icon);
			convertView.setTag(holder);
		}else{
			holder= (ViewHolder) convertView.getTag();
		}

		updateDeposit(holder,position);
		return convertView;
	}
	
	/**
	 * Stores the caller's list reference itself, so later changes to that list appear after the
	 * next notifyDataSetChanged.
	 */
	public void setDatas(List<NowBillData> dataList) {
		m_datas = dataList;
		notifyDataSetChanged();
	}
	
	/**
	 * Binds one record. The row is cleared first, so a null record or an empty nature leaves it
	 * blank and an unhandled nature shows only the integral row.
	 */
	private void updateDeposit(ViewHolder holder,int position) {
		// Every field is cleared before filling because rows are recycled; otherwise a short
		// record would show values left over from an earlier one.
		NowBillData data = m_datas.get(position);
		holder.m_title.setText("");
		updateInStationInfo(holder, "", "", null);
		holder.m_outStationTitle.setText("");
		holder.m_outStation.setText("");
		holder.m_outStationDate.setText("");
		holder.m_outStationTime.setText("");
		holder.m_thoughNum.setText("");
		holder.m_outLin.setVisibility(View.GONE);
		holder.item_bill_card_integral_layout.setVisibility(View.GONE);
		if (data != null) {
			String nature = StringUtils.getStringText(data.getNature());
			// Returning here leaves the row blank, including the integral section hidden above.
			if( TextUtils.isEmpty(nature)){
				return;
			}
			int out=data.getOut();
			int in=data.getIn();
			//分转元 (精确到分)
			float outNum=(float)out/100.00f;
			// Amounts are stored in fen: out = 1234 gives 12.34f, which formats as "12.34元".
			float inNum= (float)in/100.00f;
			String outStr = String.format("%.02f元",outNum);
			String inStr = String.format("%.02f元",inNum);
			// The "a" codes show a single station line with a blank title, filled with the exit
			// station and exit time, and the in amount.
			if( nature.equals("a1"))
			{
				holder.m_title.setText("充值");
				holder.m_outLin.setVisibility(View.GONE);
				//take in
				updateInStationInfo(holder, "", data.getOutstation(), data.getOuttime());
				holder.m_thoughNum.setText(inStr);
			}else  if(  nature.equals("a2") )
			{
				holder.m_title.setText("伪消费");
				holder.m_outLin.setVisibility(View.GONE);
				//take in
				updateInStationInfo(holder, "", data.getOutstation(), data.getOuttime());
				holder.m_thoughNum.setText(inStr);
			}else if( nature.equals("a3"))
			{
				holder.m_title.setText("资金转移");
				holder.m_outLin.setVisibility(View.GONE);
				//take in
				updateInStationInfo(holder, "", data.getOutstation(), data.getOuttime());
				holder.m_thoughNum.setText(inStr);
			}else if( nature.equals("00") || nature.equals("02") )
			{
				holder.m_title.setText("通行费");
				//take in
				updateInStationInfo(holder, "入口：", data.getInstation(), data.getIntime());
				updateOutStationInfo(holder, data);
				holder.m_thoughNum.setText(outStr);
				holder.m_outLin.setVisibility(View.VISIBLE);
			}else if( nature.equals("01"))
			{
				// 01 uses the single-line layout like the "a" codes but shows the out amount.
				holder.m_title.setText("通行费 代收次票");
				holder.m_outLin.setVisibility(View.GONE);
				//take in
				updateInStationInfo(holder, "", data.getOutstation(), data.getOuttime());
				holder.m_thoughNum.setText(outStr);
			}else if( nature.equals("03")||nature.equals("04")||nature.equals("05")||nature.equals("21")||nature.equals("22"))
			{
				holder.m_title.setText("其他消费");
				//take in
				updateInStationInfo(holder, "入口：", data.getInstation(), data.getIntime());
				updateOutStationInfo(holder, data);
				holder.m_thoughNum.setText(outStr);
				holder.m_outLin.setVisibility(View.VISIBLE);
			}
	// The integral count is written even when the integral row stays hidden.
	holder.item_bill_card_integral_num.setText(data.getIntegral()+"");
	int status=data.getStatus();
	final String serialNo= StringUtils.getStringText(data.getSerialno());

	if( canSend==1 && !TextUtils.isEmpty(serialNo)){
				holder.item_bill_card_integral_layout.setVisibility(View.VISIBLE);

			showIntegral(holder,status);
			// Each bind installs a new listener, so a recycled row always carries the position and
			// serial of the record it currently shows.
			handleClickBtn(holder,position,status,serialNo);

	}else{
		holder.item_bill_card_integral_layout.setVisibility(View.GONE);
	}

		}
		
	}
	private void updateOutStationInfo(ViewHolder holder, NowBillData data) {
		holder.m_outStationTitle.setText("出口：");
		holder.m_outStation.setText(data.getOutstation());
		holder.m_outStationDate.setText(getDateFromStr(data.getOuttime()));
		holder.m_outStationTime.setText(getTimeFromStr(data.getOuttime()));
	}
	
	/**
	 * A null or short time string gives empty date and time fields through the helpers below.
	 */
	private void updateInStationInfo(ViewHolder holder, String inStationTitle, String inStation, String inTime) {
		holder.m_inStationTitle.setText(inStationTitle);
		holder.m_instation.setText(inStation);
		holder.m_instationDate.setText(getDateFromStr(inTime));
		holder.m_instationTime.setText(getTimeFromStr(inTime));
		
	}

	/**
	 * Any status other than 0, 1 or 3 changes nothing, so the row view keeps the colours and text
	 * from its previous bind.
	 */
	private void showIntegral(ViewHolder holder,int status) {
		switch (status){
			case INTEGRAL_STATUS_YES: //可领取积分
				holder.item_bill_card_integral_num.setTextColor(0xffd27e00);
				holder.item_bill_card_integral_icon.setBackgroundResource(R.drawable.unitoll_now_bill_integral_y_icon);
				holder.item_bill_card_integral_get.setBackgroundResource(R.drawable.btn_circle_threedp_solid_eabf50);
				holder.item_bill_card_integral_get.setTextColor(0xff8e4d00);
				holder.item_bill_card_integral_get.setText("领取");
				break;
			case INTEGRAL_STATUS_NO: //已领取积分
				holder.item_bill_card_integral_num.setTextColor(0xffcbcbcb);
				holder.item_bill_card_integral_icon.setBackgroundResource(R.drawable.unitoll_now_bill_integral_n_icon);
				holder.item_bill_card_integral_get.setBackgroundResource(R.drawable.btn_solid_cbcbcb_corners5);
				holder.item_bill_card_integral_get.setTextColor(0xffffffff);
				holder.item_bill_card_integral_get.setText("已领取");
				break;
			case INTEGRAL_STATUS_EXPIRE: //已过期积分
				holder.item_bill_card_integral_num.setTextColor(0xffcbcbcb);
				holder.item_bill_card_integral_icon.setBackgroundResource(R.drawable.unitoll_now_bill_integral_n_icon);
				holder.item_bill_card_integral_get.setBackgroundResource(R.drawable.btn_solid_cbcbcb_corners5);
				holder.item_bill_card_integral_get.setTextColor(0xffffffff);
				holder.item_bill_card_integral_get.setText("已过期");
				break;
			default:
				break;
		}
	}

	private void handleClickBtn(ViewHolder holder,final int position,final int status,final String serialNo) {
		  holder.item_bill_card_integral_get.setOnClickListener(new View.OnClickListener() {
			  @Override
			  public void onClick(View v) {

				  // status is the value captured at bind time. Once updateItemView sets status 1
				  // and the list redraws, the new listener ignores taps.
				  if( status==INTEGRAL_STATUS_YES)
				  {
					  setClickPosition(position);
					  RedBagManager.getInstance().doPostPaySuccToOrder(m_context,serialNo,null,RedBagManager.GET_INTEGRAL_SCENE_UNITOLL_BILL,false, RedBagManager.GET_TYPE_INTEGRAL);

				  }
			  }
		  });
	}

	/**
	 * Does nothing unless the list is non-empty and a tap is pending. The pending position is
	 * cleared even when the record at it is null.
	 */
	public void updateItemView()
	{
		//需要更新对应ItemView
		if( m_datas!=null && m_datas.size()>0 && getClickPosition()!=-1 )
		{
			int updatePosition=getClickPosition();
			NowBillData nowBillData=m_datas.get(updatePosition);
			if( nowBillData!=null )
			{
				// 改为已领取
				nowBillData.setStatus(1);
				//更新View
				notifyDataSetChanged();
			}
			setClickPosition(-1);
		}

	}

	private static class ViewHolder{
        private TextView m_title;
        private TextView m_inStationTitle;
        private TextView m_outStationTitle;
        private TextView m_instationDate;
        private TextView m_instationTime;
        private TextView m_outStationDate;
        private TextView m_outStationTime;
        private TextView m_instation;
        private TextView m_outStation;
        private TextView m_thoughNum;
        private LinearLayout m_outLin;
        private LinearLayout item_bill_card_integral_layout;
        private TextView item_bill_card_integral_num;
        private ImageView item_bill_card_integral_icon;
		private TextView item_bill_card_integral_get;
	}

	public static String getDateFromStr(String source) {
		// Takes characters 5 to 9 of a string shaped like "YYYY-MM-DD hh:mm:ss", which gives
		// "MM-DD". A null string or one of 11 characters or fewer gives "".
		return source != null && source.length() > 11 ? source.substring(5, 10) : "";
	}
	
	public static String getTimeFromStr(String source) {
		// Returns everything from index 11 onward, which is "hh:mm:ss" for the shape above. The
		// string must be longer than 12 characters.
		return source != null && source.length() > 12 ? source.substring(11, source.length()) : "";
	}

	public int getClickPosition() {
		return clickPosition;
	}

	public void setClickPosition(int clickPosition) {
		this.clickPosition = clickPosition;
	}
}
