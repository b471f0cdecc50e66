/*
 * Lists month strings in yyyyMM form as rows labelled like yyyy年MM月. The row equal to currentMonth
 * is highlighted with an icon and a text color. setSelectedPosition and setCurrentMonth only
 * change the field, so the caller must call notifyDataSetChanged to redraw the highlight.
 * changeStatue swaps the list and refreshes but keeps currentMonth.
 */
package com.belrero.carclub.unitollbill.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.belrero.carclub.R;

import java.util.List;

public class UnitollBillDateAdapter extends BaseAdapter {
	private LayoutInflater inflater = null;
	private Context context;
	private List<String> dateList;
	private String currentMonth = "";

	public UnitollBillDateAdapter(Context context, List<String> dateList,
			String currentMonth) {
		this.context = context;
		this.dateList = dateList;
		this.setCurrentMonth(currentMonth);
		inflater = LayoutInflater.from(context);
	}

	/**
	 * Replaces the month list and redraws. The current month is kept, so it stays highlighted only
	 * if the new list still contains the same string.
	 */
	public void changeStatue(List<String> dateList) {
		this.dateList = dateList;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null or empty list gives zero rows.
		if (dateList != null && dateList.size() > 0) {
			return dateList.size();
		}
		return 0;
	}

	@Override
	public Object getItem(int position) {
		return dateList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// The month string is read before inflating, because it decides both the highlight and the
		// label.
		String date = dateList.get(position);
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_unitoll_bill_date_layout, null);
			holder = new ViewHolder();
			holder.unitoll_bill_date_tv = (TextView) convertView
					.findViewById(R.id.unitoll_bill_date_tv);
			holder.unitoll_bill_date_iv = (ImageView) convertView
					.findViewById(R.id.unitoll_bill_date_iv);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Highlighting needs an exact string match, so an empty currentMonth highlights no row.
		// INVISIBLE keeps the icon's space, so labels stay aligned across rows.
		if (!TextUtils.isEmpty(currentMonth) && currentMonth.equals(date)) {
			holder.unitoll_bill_date_iv.setVisibility(View.VISIBLE);
			holder.unitoll_bill_date_tv
					.setTextColor(ContextCompat.getColor(context, R.color.my_d1a86a));
		} else {
			holder.unitoll_bill_date_iv.setVisibility(View.INVISIBLE);
			holder.unitoll_bill_date_tv
					.setTextColor(ContextCompat.getColor(context, R.color.my_222222));
		}
		// yyyyMM -> yyyy年MM月
		if (date.length() == 6) {
			// Inserts 年 after the first four characters and 月 at the end. A string of any other
			// length sets no text, so a reused row keeps its old label.
			String monthStr = date.substring(0, 4) + "年"
					+ date.substring(4) + "月";
			holder.unitoll_bill_date_tv.setText(monthStr);
		}
		return convertView;
	}

	public String getCurrentMonth() {
		return currentMonth;
	}

	public void setCurrentMonth(String currentMonth) {
		this.currentMonth = currentMonth;
	}

	/**
	 * Only updates the field from the list entry at that position, without redrawing.
	 */
	public void setSelectedPosition(int position) {
		setCurrentMonth(dateList.get(position));
	}

	private static class ViewHolder {
		TextView unitoll_bill_date_tv;
		ImageView unitoll_bill_date_iv;
	}

}
