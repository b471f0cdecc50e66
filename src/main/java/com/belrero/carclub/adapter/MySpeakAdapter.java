/*
 * Supplies one row per string in the list, each inflated from lvspeakitemlayout. The strings are
 * never put into the rows, so every row looks the same.
 */
package com.belrero.carclub.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.belrero.carclub.R;

import java.util.List;

public class MySpeakAdapter extends BaseAdapter {

	private Context ct;
	private LayoutInflater lflter;
	private List<String> testdata;

	public MySpeakAdapter(Context ct, List<String> testdata) {
		this.ct = ct;
		this.testdata = testdata;
		lflter = LayoutInflater.from(ct);
	}

	@Override
	public int getCount() {
		return testdata.size();
	}

	@Override
	public Object getItem(int position) {
		return testdata.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycled views are returned unchanged because the rows hold no per-item data.
		if (convertView == null) {
			convertView = lflter.inflate(R.layout.lvspeakitemlayout, null);
		}
		return convertView;
	}

}
