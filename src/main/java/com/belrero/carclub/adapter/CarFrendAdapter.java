/*
 * Supplies one fixed friend row per string in the given list. The strings only set the row count
 * and the getItem results, because getView inflates the layout once per recycled view and binds no
 * data to it.
 */
package com.belrero.carclub.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.belrero.carclub.R;

import java.util.List;

public class CarFrendAdapter extends BaseAdapter {
	
	
	private Context ct;
	private LayoutInflater lflter;
	private List<String> testdata; 
	

	public CarFrendAdapter(Context ct,List<String> testdata){
		this.ct=ct;
		this.testdata=testdata;
		lflter=LayoutInflater.from(ct);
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
	public View getView(int position, View vi, ViewGroup parent) {
		if(vi==null){
			vi=lflter.inflate(R.layout.view_frenditemlistlayout, null);
		}
		return vi;
	}

}
