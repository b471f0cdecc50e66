/*
 * Feeds a list of Area beans into a list view, showing each area's name in a single text row. The
 * owner builds it with the first list and later swaps in new data through changeStatue, which
 * refreshes the view.
 */
package com.belrero.carclub.activity.shopcar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belrero.carclub.R;
import com.belrero.carclub.personal.address.bean.Area;

import java.util.List;

public class AreaAdapter extends BaseAdapter {
	private List<Area> areas;
	private LayoutInflater inflater = null;

	public AreaAdapter(Context context, List<Area> areas) {
		this.areas = areas;
		inflater = LayoutInflater.from(context);
	}

	/**
	 * Replaces the list reference outright rather than merging, then notifies so the list view
	 * rereads getCount and rebinds the visible rows.
	 */
	public void changeStatue(List<Area> areas) {
		this.areas = areas;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list and an empty list both yield 0, so the view draws no rows.
		return areas != null && areas.size() > 0 ? areas.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return areas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final Area area = areas.get(position);
		Holder holder;
		if (convertView == null) {
			holder = new Holder();
			convertView = inflater.inflate(R.layout.shopcar_item_addrssprovince, null);
			holder.area_name = (TextView) convertView.findViewById(R.id.province_name);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		holder.area_name.setText(area.getAreaName());
		return convertView;
	}

	private class Holder {
		TextView area_name = null;
	}

}
