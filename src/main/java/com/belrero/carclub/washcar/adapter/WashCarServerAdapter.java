/*
 * Shows a list of wash-car service choices and marks one row as selected: the chosen row gets a
 * visible check image and a highlight text color, the others an invisible image and a dark color.
 * The selection is only an index held in the adapter, starting at 0. Callers change it with
 * setSelectedPosition and replace the data with changeStatue, which also redraws the list. Rows
 * whose type is "new" show an extra badge image.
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
import com.belrero.carclub.washcar.bean.WashcarServerBean;

import java.util.List;

public class WashCarServerAdapter extends BaseAdapter {

	private List<WashcarServerBean> serverListDaos;
	private LayoutInflater inflater = null;
	private int selectedPosition = 0;
	private Context context;
	public WashCarServerAdapter(Context context, List<WashcarServerBean> serverListDaos) {
		this.context = context;
		this.serverListDaos = serverListDaos;
		inflater= LayoutInflater.from(context);
	}

	/**
	 * Swaps in a new list and redraws at once; passing null leaves the list empty, since getCount
	 * then returns 0.
	 */
	public void changeStatue(List<WashcarServerBean> serverListDaos){
		this.serverListDaos = serverListDaos;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list counts as 0 rows, so the list can be attached before any data arrives.
		if(serverListDaos!=null&&serverListDaos.size()>0){
			return serverListDaos.size();
		}
		return 0;
	}

	@Override
	public Object getItem(int position) {
		return serverListDaos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
        final WashcarServerBean bean = serverListDaos.get(position);
		ViewHolder holder=null;
		if (convertView == null) {
			// Inflated without a parent, so layout params from the item's root are not applied
			// against the list.
			convertView = inflater
					.inflate(R.layout.item_washcar_area_service, null);

			holder = new ViewHolder();
            holder.washcar_service_tv = (TextView) convertView
                    .findViewById(R.id.washcar_area_service_text);
            holder.washcar_service_iv = (ImageView) convertView
                    .findViewById(R.id.washcar_area_service_imggou);
			holder.newTextIv = (ImageView) convertView.findViewById(R.id.new_text_iv);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Both branches set visibility and color, because a recycled row may carry the styling of
		// a different position.
		if (position == selectedPosition) {
			holder.washcar_service_iv.setVisibility(View.VISIBLE);
            holder.washcar_service_tv.setTextColor(ContextCompat.getColor(context,R.color.my_d1a86a));
        } else {
			holder.washcar_service_iv.setVisibility(View.INVISIBLE);
            holder.washcar_service_tv.setTextColor(ContextCompat.getColor(context,R.color.my_222222));
        }
        holder.washcar_service_tv.setText(bean.getName());
		// The type is compared as "new".equals(...), so a null type simply hides the badge.
		boolean hasRedPoint = "new".equals(bean.getType());
		holder.newTextIv.setVisibility(hasRedPoint?View.VISIBLE:View.GONE);
		return convertView;
	}


	/**
	 * Does not redraw by itself; the new highlight shows only after the list is redrawn, for
	 * example through changeStatue or notifyDataSetChanged.
	 */
	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
	}

	public int getSelectedPosition() {
		return selectedPosition;
	}

	private static class ViewHolder {
		private TextView washcar_service_tv;
        private ImageView washcar_service_iv;
		private ImageView newTextIv;
	}


}
