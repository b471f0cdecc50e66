/*
 * Shows wash-car promotions as rows, each with an icon loaded from the item's image URL and the
 * item's name text. The list can be replaced through updateData, which refreshes the view. A null
 * list, or a position past its end, yields an empty count or an unfilled row rather than an
 * exception.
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
import com.belrero.carclub.util.ImageLoader;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.washcar.bean.WashCarActivityInfo;

import java.util.List;

public class WashCarActivityListAdapter extends BaseAdapter {

	private List<WashCarActivityInfo> m_infoList;
	private Context m_context;
	
	public WashCarActivityListAdapter(Context context,List<WashCarActivityInfo> list) {
		m_context = context;
		m_infoList = list;		
	}

	@Override
	public int getCount() {
		// Covers both a null and an empty list, and returns 0 in either case.
		if(m_infoList != null && m_infoList.size()>0){
			 return m_infoList.size();
		}
		return 0;
	}

	@Override
	public Object getItem(int position) {
		if(m_infoList != null && m_infoList.size() > position){
			return m_infoList.get(position);
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(m_context).inflate(
					R.layout.item_washcar_list_activity, parent, false);
			holder.m_text = (TextView) convertView
					.findViewById(R.id.item_wash_car_text);
			holder.m_icon = (ImageView) convertView
					.findViewById(R.id.item_wash_car_icon);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Goes through getItem, so a position past the end of the list returns the recycled view
		// unchanged instead of throwing.
		WashCarActivityInfo info = (WashCarActivityInfo) getItem(position);
		if(info == null){
			return convertView;
		}
		// image_def is shown while the image loads and when the image text is empty.
		ImageLoader.load(convertView.getContext(), holder.m_icon, 
				StringUtils.getStringText(info.getImage()), 
				R.drawable.image_def);
		holder.m_text.setText(StringUtils.getStringText(info.getName()));
		
		return convertView;
	}
	
	/**
	 * A null list is ignored, and the old data stays on screen. Any other list replaces the
	 * current one and triggers a redraw.
	 */
	public void updateData(List<WashCarActivityInfo> infos){
		if(infos == null){
			return ;
		}
		this.m_infoList = infos;
		notifyDataSetChanged();
	}
	
	private static class ViewHolder {
		private TextView m_text;
		private ImageView m_icon;
	}

}
