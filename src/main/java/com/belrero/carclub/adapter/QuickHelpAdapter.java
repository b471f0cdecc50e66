/*
 * Feeds a list of strings to a list widget: the count follows the list size, and getView inflates
 * quickhelpitemlayout once per new row, returning recycled rows as they are without binding the
 * string at that position.
 */
package com.belrero.carclub.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.belrero.carclub.R;

import java.util.List;

public class QuickHelpAdapter extends BaseAdapter {
	private List<String> testdata;
	private Context ct;
	private LayoutInflater lflter;
	
	public QuickHelpAdapter(Context ct,List<String> testdata){
		this.ct=ct;
		this.testdata=testdata;
		this.lflter=LayoutInflater.from(ct);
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
		// The id is just the position.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView==null){
			convertView=lflter.inflate(R.layout.quickhelpitemlayout, null);
		}
		return convertView;
	}

}
