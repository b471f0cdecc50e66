/*
 * Shows one string per row in the platform's one-line row layout, taking the strings from the
 * array given to the constructor. The row index serves as item id. A null array gives zero rows.
 */
package com.belrero.carclub.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * One line per choice of the add-car pickers (car type, plate province).
 */
public class AddCarSelectAdapter extends BaseAdapter {
	private String[] items;
	private LayoutInflater inflater;

	public AddCarSelectAdapter(String[] items, Context ct) {
		this.items = items;
		inflater = LayoutInflater.from(ct);
	}

	@Override
	public int getCount() {
		// Null is treated as an empty array, so a picker built without choices shows nothing
		// instead of failing.
		return items == null ? 0 : items.length;
	}

	@Override
	public Object getItem(int position) {
		return items[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Rows are inflated only when none is recycled, and attachToRoot false leaves adding
			// them to the list.
			convertView = inflater.inflate(android.R.layout.simple_list_item_1, parent, false);
		}
		((TextView) convertView.findViewById(android.R.id.text1)).setText(items[position]);
		return convertView;
	}
}
