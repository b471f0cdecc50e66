/*
 * Supplies list rows that each show a MenDianMDL's name, phone and address in three TextViews. The
 * layout R.layout.view_listmendianlayout is inflated only when there is no recycled view, and the
 * looked-up children are kept in a ViewHolder tag.
 */
package com.belrero.carclub.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belrero.carclub.R;
import com.belrero.carclub.model.MenDianMDL;

import java.util.List;

public class MenDianAdapter extends BaseAdapter {
	Context ct;
	List<MenDianMDL> lists;
	LayoutInflater linflater;
	public MenDianAdapter(Context ct,List<MenDianMDL> lists){
		this.ct = ct;
		this.lists = lists;
		linflater = LayoutInflater.from(ct);
	}
	@Override
	public int getCount() {
		return lists.size();
	}

	@Override
	public Object getItem(int position) {
		return lists.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position /*位置*/, View convertView, ViewGroup parent) {
		ViewHolder vholder;
		// Inflating and looking up children only for new rows keeps findViewById out of the scroll
		// path; recycled rows reuse the holder stored as the tag.
		if(convertView==null){
			convertView = linflater.inflate(R.layout.view_listmendianlayout, null);
			vholder = new ViewHolder();

			vholder.tvname = (TextView) convertView.findViewById(R.id.tvname);
			vholder.tvphone = (TextView) convertView.findViewById(R.id.tvphone);
			vholder.tvaddress = (TextView) convertView.findViewById(R.id.tvaddress);
			convertView.setTag(vholder);
		}else{
			vholder = (ViewHolder) convertView.getTag();
		}
		// setText treats null as empty text, so a missing field blanks that line rather than
		// failing.
		MenDianMDL mendianmdl = lists.get(position);
		if(mendianmdl!=null){
			vholder.tvname.setText(mendianmdl.getName());
			vholder.tvphone.setText(mendianmdl.getPhone());
			vholder.tvaddress.setText(mendianmdl.getAddress());
		}
		
		return convertView;
	}

	class ViewHolder{
		TextView tvname;
		TextView tvphone;
		TextView tvaddress;
	}
}
