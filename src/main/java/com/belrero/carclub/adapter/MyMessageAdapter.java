/*
 * Shows messages as rows with a title, content, a time and an optional checkbox, and records which
 * rows are checked in a map from row index to flag. The map is static, so every instance shares it
 * and each new adapter replaces it; other code reads it through getIsSelected. setcheckboxvisable
 * only sets a flag that takes effect the next time rows are bound.
 */
package com.belrero.carclub.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.belrero.carclub.R;
import com.belrero.carclub.model.MessageMDL;

import java.util.HashMap;
import java.util.List;

public class MyMessageAdapter extends BaseAdapter {

	private Context ct;
	private LayoutInflater lflter;
	private List<MessageMDL> data;
	private static HashMap<Integer, Boolean> isSelected;

	public MyMessageAdapter(Context ct, List<MessageMDL> data) {
		this.ct = ct;
		this.data = data;
		lflter = LayoutInflater.from(ct);
		isSelected = new HashMap<Integer, Boolean>();
		// 初始化数据
		initDate();
	}

	/**
	 * Marks every current row as unchecked. Each position the list binds needs an entry, because
	 * getView unboxes the value it looks up.
	 */
	private void initDate() {
		for (int i = 0; i < data.size(); i++) {
			getIsSelected().put(i, false);
		}
	}
	
	/**
	 * Resets indexes 0 to size-1 to unchecked and adds entries for new rows; entries at or above
	 * size are left as they are.
	 */
	public void notifyselect(int size){
		for (int i=0;i<size;i++){
			getIsSelected().put(i, false);
		}
	}

	private boolean isshowcb;
	public void setcheckboxvisable(boolean isshow){
		this.isshowcb = isshow;
	}
	
	public static HashMap<Integer, Boolean> getIsSelected() {
		return isSelected;
	}

	public static void setIsSelected(HashMap<Integer, Boolean> isSelected) {
		MyMessageAdapter.isSelected = isSelected;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder vholder;
		if (convertView == null) {
			convertView = lflter.inflate(R.layout.lvmymessageitemlayout, null);
			vholder = new ViewHolder();
			vholder.cb = (CheckBox) convertView.findViewById(R.id.cbcheck);
			vholder.tvtitle = (TextView) convertView.findViewById(R.id.tvtitle);
			vholder.tvcontent = (TextView) convertView.findViewById(R.id.tvcontent);
			vholder.tvtimes = (TextView) convertView.findViewById(R.id.tvtimes);
			convertView.setTag(vholder);
		} else {
			vholder = (ViewHolder) convertView.getTag();
		}
		MessageMDL messagemdl = data.get(position);
		if (messagemdl != null) {
			vholder.tvtitle.setText(messagemdl.getTitle());
			vholder.tvcontent.setText(messagemdl.getContent());
			vholder.tvtimes.setText(messagemdl.getIntime());
		}
		if(isshowcb){
			vholder.cb.setVisibility(View.VISIBLE);
		}else {
			vholder.cb.setVisibility(View.GONE);
		}
		// Status "0" draws the title in black; any other status, or a null message, uses
		// textblack1.
		if (messagemdl != null && "0".equalsIgnoreCase(messagemdl.getStatus())){
			vholder.tvtitle.setTextColor(Color.BLACK);
		}else {
			vholder.tvtitle.setTextColor(ct.getResources().getColor(R.color.textblack1));
		}
		// A new listener is created on each bind and captures this position, so a recycled
		// checkbox toggles the flag of the row it now shows.
		vholder.cb.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (isSelected.get(position)) {
					isSelected.put(position, false);
					setIsSelected(isSelected);
				} else {
					isSelected.put(position, true);
					setIsSelected(isSelected);
				}
			}
		});
        // The checked state comes from the map rather than from the view, so a recycled row shows
        // its own row's state.
        vholder.cb.setChecked(getIsSelected().get(position));
		return convertView;
	}

	class ViewHolder {
		TextView tvtitle;
		TextView tvcontent;
		TextView tvtimes;
		CheckBox cb;
	}
}
