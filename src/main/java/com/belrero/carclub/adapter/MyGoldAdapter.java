/*
 * Turns a list of GoldMDL entries into rows of the credit income layout. Each row shows the
 * entry's time, content and amount, and reuses recycled rows through a ViewHolder.
 */
package com.belrero.carclub.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belrero.carclub.R;
import com.belrero.carclub.model.GoldMDL;

import java.util.List;

/**
 * The member's gold (U-coin) log, one row per entry: time, what it was for and the amount, in the
 * rows of the credit record.
 */
public class MyGoldAdapter extends BaseAdapter {
	/**
	 * Kept by reference and must not be null, since getCount reads its size; later changes to it
	 * show after notifyDataSetChanged.
	 */
	private List<GoldMDL> datas;
	private LayoutInflater inflater;

	public MyGoldAdapter(Context context, List<GoldMDL> datas) {
		this.datas = datas;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return datas.size();
	}

	@Override
	public Object getItem(int position) {
		return datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder vholder;
		// Only a newly inflated row looks up its three TextViews; setTag stores them so a recycled
		// row takes them back from getTag without searching the view tree again.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.list_credit_income_item, null);
			vholder = new ViewHolder();
			vholder.tv_time = (TextView) convertView.findViewById(R.id.tv_income_time);
			vholder.tv_content = (TextView) convertView.findViewById(R.id.tv_income_content);
			vholder.tv_numval = (TextView) convertView.findViewById(R.id.tv_income_credit);
			convertView.setTag(vholder);
		} else {
			vholder = (ViewHolder) convertView.getTag();
		}
		GoldMDL gold = datas.get(position);
		// Every field is set on every call, because a recycled row still holds the texts of the
		// entry it showed before.
		vholder.tv_time.setText(gold.getIntime());
		vholder.tv_content.setText(gold.getContent());
		vholder.tv_numval.setText(gold.getNumval());
		return convertView;
	}

	class ViewHolder {
		TextView tv_time, tv_content, tv_numval;
	}
}
