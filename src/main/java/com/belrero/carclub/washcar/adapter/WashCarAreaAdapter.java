/*
 * Lists the areas of a city with a single highlighted row, selectedPosition, which gets a visible
 * tick image and an accent text color. The other rows hide the tick and use the default color.
 * changeStatue swaps in a new area list and redraws it. setSelectedPosition only stores the index,
 * so the caller must request a redraw itself. The selection is not reset when the list changes, so
 * after a swap the same index stays highlighted.
 */
package com.belrero.carclub.washcar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.belrero.carclub.R;
import com.belrero.carclub.washcar.bean.AreaBean;

import java.util.List;

public class WashCarAreaAdapter extends BaseAdapter {

	private LayoutInflater inflater = null;
	/**
	 * Starts at 0, so the first area is highlighted until the caller picks another row.
	 */
	private int selectedPosition = 0;
	private List<AreaBean> regions;
	private Context context;

	public WashCarAreaAdapter(Context context, List<AreaBean> regions) {
		this.context = context;
		this.regions = regions;
		inflater = LayoutInflater.from(context);
	}

	/**
	 * Replaces the list and redraws. selectedPosition is kept, so it now points at the row with
	 * the same index in the new list.
	 */
	public void changeStatue(List<AreaBean> regions) {
		this.regions = regions;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		if (regions != null && regions.size() > 0) {
			return regions.size();
		}
		return 0;
	}

	@Override
	public Object getItem(int position) {
		// Unlike getCount, this does not check for a null list or a range.
		return regions.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AreaBean bean = regions.get(position);
		ViewHolder viewHolder;
		if (convertView == null) {
			// Inflated with no parent, so the layout params declared on the row's root are not
			// applied.
			convertView = inflater.inflate(R.layout.item_washcar_area_service, null);
			viewHolder = new ViewHolder();
			viewHolder.washcar_area_tv = (TextView) convertView.findViewById(R.id.washcar_area_service_text);
			viewHolder.washcar_area_iv = (ImageView) convertView.findViewById(R.id.washcar_area_service_imggou);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// Both branches set the tick visibility and the text color, so recycled rows do not keep
		// an old highlight.
		if (position == selectedPosition) {
			viewHolder.washcar_area_iv.setVisibility(View.VISIBLE);
			viewHolder.washcar_area_tv.setTextColor(ContextCompat.getColor(context,R.color.my_d1a86a));
		} else {
			viewHolder.washcar_area_iv.setVisibility(View.INVISIBLE);
			viewHolder.washcar_area_tv.setTextColor(ContextCompat.getColor(context,R.color.my_222222));
		}

		viewHolder.washcar_area_tv.setText(bean.getArea());
		return convertView;
	}

	public void setSelectedPosition(int position) {
		selectedPosition = position;
	}

	public int getSelectedPosition() {
		return selectedPosition;
	}

	private static class ViewHolder {
		private TextView washcar_area_tv;
		private ImageView washcar_area_iv;
	}
}
