/*
 * Shows each NexttopicsMDL in the list as one line holding its title, using the platform's
 * single-line list item.
 */
package com.belrero.carclub.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belrero.carclub.model.NexttopicsMDL;

import java.util.List;

/**
 * The hot topics listed under a hot topic, one title per line.
 */
public class NextTopicAdapter extends BaseAdapter {
	private List<NexttopicsMDL> list;
	private LayoutInflater inflater;

	/**
	 * The list is kept by reference and must not be null, since getCount and getView read it
	 * directly.
	 */
	public NextTopicAdapter(Context c, List<NexttopicsMDL> list) {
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
			// The platform layout simple_list_item_1 holds one TextView with id
			// android.R.id.text1, which the next line fills with the title.
			convertView = inflater.inflate(android.R.layout.simple_list_item_1, parent, false);
		}
		((TextView) convertView.findViewById(android.R.id.text1)).setText(list.get(position).getTitle());
		return convertView;
	}
}
