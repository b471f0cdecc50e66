/*
 * Renders each transaction row of the month detail list. getView inflates the row layout only when
 * no recycled view is given, caches its widgets in a ViewHolder stored as the view's tag, then
 * runs five setters in a fixed order to fill the title, date, entry block, exit block and amount.
 * The row's nature code chooses the labels, which fields feed each block and whether the exit
 * block is visible. The adapter-wide cardType (1 or 2) decides which amount field is shown.
 * setDatas replaces the list and card type together, so every row is drawn with the card type of
 * the current list.
 */
package com.belrero.carclub.activity.unitollbill.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrero.carclub.R;
import com.belrero.carclub.activity.unitollbill.bean.BillMonthDetailBean;
import com.belrero.carclub.util.StringUtils;

import java.util.List;

@SuppressLint("DefaultLocale")
public class MonthDetailAdapter extends BaseAdapter {
	private Context context;
	private List<BillMonthDetailBean.MonthDetailInfo> datas;
	private int cardType;

	public MonthDetailAdapter(Context context, List<BillMonthDetailBean.MonthDetailInfo> data,int cardType) {
		this.context = context;
		this.datas = data;
		this.cardType = cardType;
	}
	
	@Override
	public int getCount() {
		// A null list gives zero rows instead of throwing.
		return datas != null ? datas.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// A null list or a position at or past the end returns null.
		return datas != null && position < datas.size() ? datas.get(position): null;
	}

	@Override
	public long getItemId(int position) {
		// The position itself serves as the id, so ids are not stable when the list is replaced.
		return datas != null ? position : 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		// No recycled view is available, so the row is inflated and each child is looked up once.
		// Recycled views skip this and reuse the cached holder.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_unitollbill_month_detail_layout, parent, false);
			holder.item_unitollbill_date = (TextView) convertView.findViewById(R.id.item_unitollbill_date);
			holder.item_unitollbill_type = (TextView) convertView.findViewById(R.id.item_unitollbill_type);
			holder.item_unionllbill_in = (TextView) convertView.findViewById(R.id.item_unitollbill_in_station);
			holder.item_unitollbill_entrance_load = (TextView) convertView.findViewById(R.id.item_unitollbill_entrance_load);
			holder.item_unitollbill_entrance_time = (TextView) convertView.findViewById(R.id.item_unitollbill_entrance_time);
			holder.item_unionllbill_out = (TextView) convertView.findViewById(R.id.item_unitollbill_out_station);
			holder.item_unitollbill_exit_load = (TextView) convertView.findViewById(R.id.item_unitollbill_exit_load);
			holder.item_unitollbill_exit_time = (TextView) convertView.findViewById(R.id.item_unitollbill_exit_time);
			holder.item_unitollbill_go_through_fee = (TextView) convertView.findViewById(R.id.item_unitollbill_go_through_fee);
			holder.item_unitollbill_go_through_title = (TextView) convertView.findViewById(R.id.item_unitollbill_go_through_title);
			holder.item_unitollbill_second = (LinearLayout) convertView.findViewById(R.id.item_unitollbill_second);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		// Null entries are skipped, so their row is returned exactly as it was inflated or
		// recycled.
		BillMonthDetailBean.MonthDetailInfo detailData = datas.get(position);
		if (detailData != null) {
			setTitileAndTradeType(detailData, holder);
			setDateWithDetailData(detailData, holder);
			setInContentWithDetailData(detailData,holder);
			setOutContentWithDetailData(detailData,holder);
			setAmountWithDetailData(detailData, holder);
		}

		return convertView;
	}
	
	/**
	 * Caches the row's child views so that findViewById runs once per inflated row.
	 */
	public class ViewHolder{
		TextView item_unitollbill_date;//交易日期
		TextView item_unitollbill_type;//交易类型
		
		TextView item_unionllbill_in;//入口１
		TextView item_unitollbill_entrance_load;//入口道
		TextView item_unitollbill_entrance_time;//入口时间
		
		TextView item_unionllbill_out;//出口１
		TextView item_unitollbill_exit_load;//出口道
		TextView item_unitollbill_exit_time;//出口时间
		
		TextView item_unitollbill_go_through_fee;//通行费用
		TextView item_unitollbill_go_through_title;//通行费用title
		
		LinearLayout item_unitollbill_second;//出口
	}
	
	/**
	 * Updating the list and the card type together matters, because setAmountWithDetailData reads
	 * cardType for every row.
	 */
	public void setDatas(List<BillMonthDetailBean.MonthDetailInfo> data,int cardType){
		this.datas = data;
		this.cardType = cardType;
		notifyDataSetChanged();
	}

	/*
	 * 设置标题和交易类型
	 */
	void setTitileAndTradeType(BillMonthDetailBean.MonthDetailInfo detailData,ViewHolder holder){
		// nature must be non-null, since every branch calls equals on it. An unrecognised code
		// leaves all four titles empty, and the exit block is then hidden.
		String nature = detailData.getNature();
		String titileType = "";
		String inStationTitle = "";
		String outStationTitle = "";
		String amountTitle = "";
		
        // Codes "00" and "02" are trips with both an entry and an exit, so both station blocks
        // carry titles.
        if(nature.equals("00") || nature.equals("02")){//正常出入口的交易
            titileType = "通行费";
            inStationTitle = "入口站点：";
            outStationTitle = "出口站点：";
            amountTitle = "通行费用：";
            
        }else if(nature.equals("01")){//次票补区间费
        	titileType = "次票";
        	inStationTitle = "代收站点：";
        	outStationTitle = "";
        	amountTitle = "次票金额：";
        			
        }else if(nature.equals("a1")){
            titileType = "充值";
            inStationTitle = "地点：";
            outStationTitle = "";
            amountTitle = "金额：";
            
        }else if(nature.equals("a2")){
            titileType = "伪消费";
            inStationTitle = "地点：";
            outStationTitle = "";
            amountTitle = "金额：";
            
        }else if(nature.equals("a3")){//资金转移
        	titileType = "资金转移";
        	inStationTitle = "地点：";
        	outStationTitle = "";
        	amountTitle = "金额：";
        	
        }else if(nature.equals("03") || nature.equals("04") || nature.equals("05") || nature.equals("21") || nature.equals("22")){
            titileType = "其他消费";
            inStationTitle = "支付站点：";
            outStationTitle = "收取方：   ";
            amountTitle = "通行费用：";
        }
        
        holder.item_unitollbill_type.setText(titileType);
        holder.item_unionllbill_in.setText(inStationTitle);
        holder.item_unionllbill_out.setText(outStationTitle);
        holder.item_unitollbill_go_through_title.setText(amountTitle);
        
        // An empty exit title hides the whole exit block. This covers "01", "a1", "a2", "a3" and
        // unknown codes, which have only one location.
        if (outStationTitle.equals("")) {
        	holder.item_unitollbill_second.setVisibility(View.GONE);
		} else {
			// 复用的条目可能之前被隐藏过
			holder.item_unitollbill_second.setVisibility(View.VISIBLE);
		}
	}
	
	/*
	 * 设置日期信息
	 */
	private void setDateWithDetailData(BillMonthDetailBean.MonthDetailInfo detailData, ViewHolder holder){
		String inTime = detailData.getIntime();//入口时间
        String outTime = detailData.getOuttime();//出口时间
        // Both times are expected to carry the date in characters 0–9 and the time in characters
        // 11–18, as in yyyy-MM-dd HH:mm:ss. An empty intime falls back to outtime, so the date
        // shows for records that have only an exit time.
        String time = inTime;
        
        if (time.equals("")) {
			time = outTime;
		}
        
        String date = time.substring(0, 10);
        holder.item_unitollbill_date.setText(date);
	}
	
	/*
	 * 设置入口信息
	 */
	private void setInContentWithDetailData(BillMonthDetailBean.MonthDetailInfo detailData, ViewHolder holder){
		String nature = detailData.getNature();
		
		String inTime = "";
        String inLoadString = "";
		
        // Every code other than "00" and "02" fills the first block from the out time and out
        // station, because those records keep their single location there.
        if(nature.equals("00") || nature.equals("02")){//正常出入口的交易
        	inTime = detailData.getIntime();//入口时间
        	inLoadString = detailData.getInstation();//入口道            
        }else{
        	inTime = detailData.getOuttime();//出口时间
        	inLoadString = detailData.getOutstation();
        }
        
        if(!inTime.equals("")){
        	// Keeps only the clock part. For a 19-character timestamp, characters 11 to 18 give
        	// HH:mm:ss, and a shorter non-empty string would throw here.
        	inTime = inTime.substring(11, 19);
        }
        
        holder.item_unitollbill_entrance_load.setText(inLoadString);
        holder.item_unitollbill_entrance_time.setText(inTime);
	}
	
	/*
	 * 设置出口信息
	 */
	private void setOutContentWithDetailData(BillMonthDetailBean.MonthDetailInfo detailData, ViewHolder holder){
		String nature = detailData.getNature();
		
		String outTime = "";
        String outLoadString = "";
        
        if(nature.equals("00") || nature.equals("02")){//正常出入口的交易
        	outTime = detailData.getOuttime();//出口时间
        	outLoadString = detailData.getOutstation();//出口道 
        }else if(nature.equals("03") || nature.equals("04") || nature.equals("05") || nature.equals("21") || nature.equals("22")){
        	outLoadString = detailData.getInstation();        	
        }
        
        if(!outTime.equals("")){
        	outTime = outTime.substring(11, 19);
        }
        
        holder.item_unitollbill_exit_load.setText(outLoadString);
        holder.item_unitollbill_exit_time.setText(outTime);
	}
	
	/*
	 * 设置金额
	 */
	private void setAmountWithDetailData(BillMonthDetailBean.MonthDetailInfo detailData, ViewHolder holder){
		String nature = detailData.getNature();
        
        double getThroughFee = 0.0;//通行费用
        
        // Top-up, pseudo-consumption and transfer codes take the amount from the in field, but
        // only for card type 1. For card type 2 they stay at 0.00.
        if(nature.equals("a1") || nature.equals("a2") || nature.equals("a3")){
            if (cardType == 1) {
            	String inString = detailData.getIn();
            	getThroughFee = StringUtils.stringToDouble(inString);
			}
        }else{
        	// Every other code uses the out field for stored-value cards (1) and realfee for
        	// account cards (2). Any other card type shows 0.00.
        	if (cardType == 1) {
        		String outString = detailData.getOut();
        		getThroughFee = StringUtils.stringToDouble(outString);
			}else if(cardType == 2){
				String realFeeString = detailData.getRealfee();
				getThroughFee = StringUtils.stringToDouble(realFeeString);
			}
        }
        
        // Formats to two decimals with the yuan sign, so 12.5 becomes "12.50元".
        String thoughFeeChar = String.format("%.02f元", getThroughFee);
        holder.item_unitollbill_go_through_fee.setText(thoughFeeChar);
	}

}
