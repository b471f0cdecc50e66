/*
 * Supplies City beans to a list view, one row per city with the city name in the row's text view.
 * changeStatue swaps in a new list and asks the view to redraw.
 */
package com.belrero.carclub.activity.shopcar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belrero.carclub.R;
import com.belrero.carclub.personal.address.bean.City;

import java.util.List;

public class ShopcarCityAdapter extends BaseAdapter {
	private List<City> citys;
	private LayoutInflater inflater = null;

	public ShopcarCityAdapter(Context context, List<City> citys) {
		this.citys = citys;
		inflater = LayoutInflater.from(context);
	}

	public void changeStatue(List<City> citys) {
		this.citys = citys;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// Returns 0 for a null or empty list; for a list of 12 cities it returns 12, and getView
		// is then called with positions 0 to 11.
		return citys != null && citys.size() > 0 ? citys.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return citys.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final City city = citys.get(position);
		Holder holder;
		if (convertView == null) {
			holder = new Holder();
			convertView = inflater.inflate(R.layout.shopcar_item_addrssprovince, null);
			// The row layout is shared with the province and area lists, so the city name goes
			// into the view with id province_name.
			holder.city_name = (TextView) convertView.findViewById(R.id.province_name);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		holder.city_name.setText(city.getCityName());
		return convertView;
	}

	private class Holder {
		TextView city_name = null;
	}

}
