/*
 * Backs a ListView of phone-number strings. getCount reports the list size, or zero when the list
 * is null. getView inflates a row only when no view is recycled and caches its TextView in a
 * Holder tag, so reused rows skip the lookup. changeStatue swaps in a new list and redraws the
 * attached views.
 */
package com.belrero.carclub.activity.unitoll.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belrero.carclub.R;
import com.belrero.carclub.util.StringUtils;

import java.util.List;

public class TelPhoneAdapter extends BaseAdapter {
	private List<String> telphones;
	private LayoutInflater inflater = null;

	public TelPhoneAdapter(Context context, List<String> telphones) {
		this.telphones = telphones;
		inflater = LayoutInflater.from(context);
	}

	/**
	 * Keeps the caller's list reference, so the rows reflect that list's contents at the next
	 * redraw.
	 */
	public void changeStatue(List<String> telphones) {
		this.telphones = telphones;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return (telphones != null && telphones.size() > 0) ? telphones.size()
				: 0;
	}

	@Override
	public Object getItem(int position) {
		return telphones.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder = null;
		// getView and getItem index the list directly, so they expect positions below getCount.
		String telphone =StringUtils.getStringText(telphones.get(position));
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.unitoll_item_telphone, null);
			holder = new Holder();
			holder.telphoneTextView = (TextView) convertView .findViewById(R.id.telphone_textView);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		holder.telphoneTextView.setText(telphone);
		return convertView;
	}

	private class Holder {
		TextView telphoneTextView = null;
	}
}
