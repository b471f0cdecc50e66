/*
 * Supplies the rows of a city list, one per WashCarCitybean, each showing the area name and a
 * check image. A row is marked (image visible, accent colour) when its area equals
 * Constant.currentCity while DataManager's wash-car position is -1, or when its position equals
 * that stored position. Every other row hides the image and uses the plain colour. changeStatue
 * swaps the list and redraws the attached view.
 */
package com.belrero.carclub.washcar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrero.carclub.R;
import com.belrero.carclub.config.Constant;
import com.belrero.carclub.main.manager.DataManager;
import com.belrero.carclub.washcar.bean.WashCarCitybean;

import java.util.List;

public class WashCarCityAdapter extends BaseAdapter{
	private List<WashCarCitybean> citys;
	private LayoutInflater inflater = null;

	public WashCarCityAdapter(Context c, List<WashCarCitybean> citys){
		this.citys = citys;
		inflater = LayoutInflater.from(c);
	}

	/**
	 * Keeps the caller's list reference rather than a copy, then tells the attached view to
	 * rebuild its rows from it.
	 */
	public void changeStatue(List<WashCarCitybean> citys){
		this.citys = citys;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null or empty list reports zero rows, so the view requests no rows from getItem or
		// getView.
		if (citys!=null && citys.size()>0) {
			return citys.size();
		}
		return 0;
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
		Holder holder;
		WashCarCitybean citybean=citys.get(position);
		// Recycled rows carry their Holder in the view tag, so the two findViewById lookups run
		// once per inflated row.
		if (convertView==null) {
			convertView = inflater.inflate(R.layout.washcar_area_service_item, null);
			holder=new Holder();
			holder.washcar_city_tv=(TextView)convertView.findViewById(R.id.washcar_area_service_text);
			holder.washcar_city_iv=(ImageView)convertView.findViewById(R.id.washcar_area_service_imggou);
			convertView.setTag(holder);
		}else {
			holder=(Holder)convertView.getTag();
		}
		// A stored position of -1 means no row has been chosen, and then the current city's row is
		// marked. Example: with stored position 3, only row 3 is marked, even if another row's
		// area equals the current city.
		int selectedPosition= DataManager.getInstance().getWashCarPosition();
		String cityName= Constant.currentCity;
		if (cityName.equals(citybean.getArea()) && selectedPosition==-1) {
			holder.washcar_city_iv.setVisibility(View.VISIBLE);
			holder.washcar_city_tv.setTextColor(convertView.getResources().getColor(R.color.my_d27e00));
		}else if (position == selectedPosition) {
			holder.washcar_city_iv.setVisibility(View.VISIBLE);
			holder.washcar_city_tv.setTextColor(convertView.getResources().getColor(R.color.my_d27e00));
		} else {
			// Both visibility and colour are reset here because a recycled row may still show the
			// marked state.
			holder.washcar_city_iv.setVisibility(View.INVISIBLE);
			holder.washcar_city_tv.setTextColor(convertView.getResources().getColor(R.color.my_666666));
		}
		holder.washcar_city_tv.setText(citybean.getArea());
		return convertView;
	}
	private class Holder{
		TextView washcar_city_tv;
		ImageView washcar_city_iv;
	}
}
