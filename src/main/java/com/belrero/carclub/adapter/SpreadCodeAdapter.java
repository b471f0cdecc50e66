/*
 * Lists each SpreadCodeMDL as a two-line row, with the nickname on the first line and the intime
 * value on the second.
 */
package com.belrero.carclub.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belrero.carclub.model.SpreadCodeMDL;

import java.util.List;

/**
 * The friends who registered with the member's invitation code: who and when.
 */
public class SpreadCodeAdapter extends BaseAdapter {
	private List<SpreadCodeMDL> list;
	private LayoutInflater inflater;

	/**
	 * The list is kept by reference and must not be null, since getCount reads its size.
	 */
	public SpreadCodeAdapter(Context c, List<SpreadCodeMDL> list) {
		this.list = list;
		inflater = LayoutInflater.from(c);
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// simple_list_item_2 holds two TextViews, text1 and text2, which get the nickname and
			// the time below.
			convertView = inflater.inflate(android.R.layout.simple_list_item_2, parent, false);
		}
		SpreadCodeMDL spread = list.get(position);
		((TextView) convertView.findViewById(android.R.id.text1)).setText(spread.getNickname());
		((TextView) convertView.findViewById(android.R.id.text2)).setText(spread.getIntime());
		return convertView;
	}
}
