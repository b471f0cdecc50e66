/*
 * Supplies list rows for a log of exchange records, one DuiHuangLogMDL per row. Each new row view
 * is inflated from R.layout.view_duihuangloglayout, and its child views are looked up once and
 * cached in a ViewHolder stored as the view's tag. getView chooses which of two sub-views to show
 * from the record's exchange type. It then fills four label-and-value lines built as HTML font
 * markup and maps the numeric status code to a fixed status text. The list is held by reference,
 * so each row shows whatever the list holds when the list view asks for it.
 */
package com.belrero.carclub.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrero.carclub.R;
import com.belrero.carclub.model.DuiHuangLogMDL;

import java.util.List;

public class DuiHuangLogAdapter extends BaseAdapter {
	List<DuiHuangLogMDL> lists;
	Context ct;
	LayoutInflater linflater;
	
	public DuiHuangLogAdapter(List<DuiHuangLogMDL> lists,Context ct){
		this.lists = lists;
		this.ct = ct;
		linflater = LayoutInflater.from(ct);
	}

	@Override
	public int getCount() {
		return lists.size();
	}

	@Override
	public Object getItem(int position) {
		return lists.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are simply positions, so an item's id changes when entries are inserted, removed or
		// reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder vholder;
		// A null convertView means there is no recycled row, so the layout is inflated and its
		// children are looked up once; a recycled row gets the same holder back through getTag.
		if(convertView==null){
			convertView = LayoutInflater.from(ct).inflate(R.layout.view_duihuangloglayout, null);
			vholder = new ViewHolder();
			
			vholder.tvbianhao  = (TextView) convertView.findViewById(R.id.tvbianhao);
			vholder.tvstatus = (TextView) convertView.findViewById(R.id.tvstatus);
			vholder.tvdhwp  = (TextView) convertView.findViewById(R.id.tvdhwp);
			vholder.tvdhbianma = (TextView) convertView.findViewById(R.id.tvdhbm);
			vholder.tvjkjfeng = (TextView) convertView.findViewById(R.id.tvkjjfeng);
			vholder.tvdhshijian  = (TextView) convertView.findViewById(R.id.tvdhshijian);
			vholder.tvwldhao = (TextView) convertView.findViewById(R.id.tvwldh);
			vholder.lldhbm = (LinearLayout) convertView.findViewById(R.id.lldhbm);
			convertView.setTag(vholder);
		}else{
			vholder = (ViewHolder) convertView.getTag();
		}
		
		
		DuiHuangLogMDL duihuanglogmdl = lists.get(position);
		if(duihuanglogmdl!=null){
			// Exchange type "1" shows tvwldhao and hides lldhbm; type "2" does the reverse and
			// fills tvdhbianma with the record's code.
			if(duihuanglogmdl.getExchangetype().equals("1")){
				vholder.lldhbm.setVisibility(View.GONE);
				vholder.tvwldhao.setVisibility(View.VISIBLE);
				// Html.fromHtml turns the two font tags into styled spans, so the label and its
				// value get separate colours inside one TextView.
				vholder.tvwldhao.setText(Html.fromHtml("<font color='#949494'>物流单号:</font><font color='#FF8D00'>"+duihuanglogmdl.getMailno()+"</font>"));
			}else if(duihuanglogmdl.getExchangetype().equals("2")){
				vholder.lldhbm.setVisibility(View.VISIBLE);
				vholder.tvwldhao.setVisibility(View.GONE);
				vholder.tvdhbianma.setText(duihuanglogmdl.getCode());
			}
			vholder.tvbianhao.setText(Html.fromHtml("<font color='#949494'>编号:</font><font color='#333333'>"+duihuanglogmdl.getOrderno()+"</font>"));
			vholder.tvdhwp.setText(Html.fromHtml("<font color='#949494'>兑换物品:</font><font color='#333333'>"+duihuanglogmdl.getName()+"</font>"));
			vholder.tvjkjfeng.setText(Html.fromHtml("<font color='#949494'>减扣积分:</font><font color='#333333'>"+duihuanglogmdl.getIntrgral()+"</font>"));
			vholder.tvdhshijian.setText(Html.fromHtml("<font color='#949494'>兑换时间:</font><font color='#333333'>"+duihuanglogmdl.getIntime()+"</font>"));
			// Codes "1", "2" and "3" each map to a fixed text; any other code leaves the empty
			// string, which still overwrites text from a recycled row.
			String status = "";
			if(duihuanglogmdl.getStatus().equals("1")){
				status = "已兑换";
			}else if(duihuanglogmdl.getStatus().equals("2")){
				status = "已发货";
			}else if(duihuanglogmdl.getStatus().equals("3")){
				status = "已签收";
			}
			vholder.tvstatus.setText(status);
		}
		
		return convertView;
	}

	class ViewHolder{
		TextView tvbianhao;//编号
		TextView tvstatus ;//状态
		TextView tvdhwp ;//兑换物品
		TextView tvdhbianma;//兑换编码
		TextView tvwldhao;//物流单号
		TextView tvjkjfeng ;//减扣积分
		TextView tvdhshijian ;//兑换时间
		LinearLayout lldhbm;
	}

}
