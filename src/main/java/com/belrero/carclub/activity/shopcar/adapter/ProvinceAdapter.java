/*
 * Binds Province beans to a list view, one text row per province showing its name. It reuses the
 * same row layout as the area and city lists, and changeStatue swaps the data set and triggers a
 * redraw.
 */
package com.belrero.carclub.activity.shopcar.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belrero.carclub.R;
import com.belrero.carclub.personal.address.bean.Province;

import java.util.List;

/**
 * Silences the lint warning raised because getView inflates rows with a null parent.
 */
@SuppressLint("InflateParams")
public class ProvinceAdapter extends BaseAdapter {
	private List<Province> provinces;
	private LayoutInflater inflater = null;

	public ProvinceAdapter(Context context, List<Province> provinces) {
		this.provinces = provinces;
		inflater = LayoutInflater.from(context);
	}

	public void changeStatue(List<Province> provinces) {
		this.provinces = provinces;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return provinces != null && provinces.size() > 0 ? provinces.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return provinces.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final Province province = provinces.get(position);
		Holder holder;
		if (convertView == null) {
			holder = new Holder();
			// Inflating only when no recycled row is offered, and caching the text view in a
			// Holder tag, avoids repeated inflation and view lookups while scrolling.
			convertView = inflater.inflate(R.layout.shopcar_item_addrssprovince, null);
			holder.province_name = (TextView) convertView.findViewById(R.id.province_name);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		holder.province_name.setText(province.getProvinceName());
		return convertView;
	}

	private class Holder {
		TextView province_name = null;
	}

}
