/*
 * Shows one row per PeccancyRecordBean with its behavior, location, time, points, fine and the
 * amounts from getDbf and getZnj. getCount, getItem and getItemId tolerate a null list. getView
 * relies on getCount returning 0 in that case, so it is not called. changeDatas replaces the list
 * and redraws.
 */
package com.belrero.carclub.peccancy.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belrero.carclub.R;
import com.belrero.carclub.peccancy.bean.PeccancyRecordBean;
import com.belrero.carclub.util.StringUtils;

import java.util.List;

public class PeccancyPayAdapter extends BaseAdapter {
	private List<PeccancyRecordBean> datas;

	private Context context;

	public PeccancyPayAdapter(List<PeccancyRecordBean> datas, Context context) {
		this.datas = datas;
		this.context = context;
	}

	@Override
	public int getCount() {
		return datas == null ? 0 : datas.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns null for a null list or for a position at or past the end, e.g. position 5 of a
		// 5-item list.
		if (datas != null && position < datas.size()) {
			return datas.get(position);
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		// Gives 0 for a null list; otherwise the id is simply the position.
		if (datas == null) {
			return 0;
		}
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup viewGroup) {
		ViewHolder holder;
		if (view == null) {
			holder = new ViewHolder();
			// Inflated against viewGroup without attaching, so the row takes the parent's layout
			// params.
			view = LayoutInflater.from(context).inflate(R.layout.item_peccancy_pay, viewGroup, false);
			holder.item_peccancypay_content = (TextView) view.findViewById(R.id.item_peccancypay_content);
			holder.item_peccancypay_address = (TextView) view.findViewById(R.id.item_peccancypay_address);
			holder.item_peccancypay_time = (TextView) view.findViewById(R.id.item_peccancypay_time);
			holder.item_peccancypay_point = (TextView) view.findViewById(R.id.item_peccancypay_point);
			holder.item_peccancypay_fine = (TextView) view.findViewById(R.id.item_peccancypay_fine);
			holder.item_peccancypay_servicemoney = (TextView) view.findViewById(R.id.item_peccancypay_servicemoney);
			holder.item_peccancy_discountservice = (TextView) view.findViewById(R.id.item_peccancy_discountservice);
			holder.item_peccancypay_znj = (TextView) view.findViewById(R.id.item_peccancypay_znj);

			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		// The record is read after the holder is settled, on every call, so recycled rows always
		// show the record at this position.
		PeccancyRecordBean recordBean = datas.get(position);
		String time = StringUtils.getStringText(recordBean.getViolationtime());
		String content = StringUtils.getStringText(recordBean.getViolationbehavior());
		String address = StringUtils.getStringText(recordBean.getViolationlocation());
		String point = StringUtils.getStringText(recordBean.getViolationpoints());
		String fine = StringUtils.getStringText(recordBean.getFine());
		String msfwf = StringUtils.getStringText(recordBean.getDbf());
		String inYuan  = StringUtils.getStringText(recordBean.getZnj());
		String pointsDbf = StringUtils.getStringText(recordBean.getPrivilege_dbf());
		boolean hasPrivilege = recordBean.isHas_privilege();


		holder.item_peccancypay_content.setText(content);
		holder.item_peccancypay_address.setText(address);
		holder.item_peccancypay_time.setText(time);
		// TextUtils.isEmpty treats null and "" alike, so a missing value prints "0分", while "3"
		// prints "3分".
		holder.item_peccancypay_point.setText(TextUtils.isEmpty(point) ? "0分" : point + "分");
		// The three money fields share one pattern: "¥ " plus the value, or "0" when empty, so a
		// fine of "200" shows "¥ 200".
		holder.item_peccancypay_fine.setText("¥ " + (TextUtils.isEmpty(fine) ? "0" : fine));
		holder.item_peccancypay_servicemoney.setText("¥ " + (TextUtils.isEmpty(msfwf) ? "0" : msfwf));
		holder.item_peccancypay_znj.setText("¥ " + (TextUtils.isEmpty(inYuan) ? "0" : inYuan));

		return view;
	}

	/**
	 * Keeps the caller's list by reference rather than copying it, then notifies so visible rows
	 * are rebound.
	 */
	public void changeDatas(List<PeccancyRecordBean> datas) {
		this.datas = datas;
		notifyDataSetChanged();
	}

	private static class ViewHolder {
		private TextView item_peccancypay_content;
		private TextView item_peccancypay_address;
		private TextView item_peccancypay_time;
		private TextView item_peccancypay_point;
		private TextView item_peccancypay_fine;
		private TextView item_peccancypay_servicemoney;
		private TextView item_peccancypay_znj;
		private TextView item_peccancy_discountservice;
		private View item_peccancypay_line;
	}
}
