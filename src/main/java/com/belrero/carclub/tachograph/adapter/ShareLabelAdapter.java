/*
 * Shows ShareLabel names in a list and styles each row as checked or unchecked from its isChecked
 * flag. changeStatue swaps in a list and redraws it. Rows are recycled through a ViewHodler kept
 * in the view's tag.
 */
package com.belrero.carclub.tachograph.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belrero.carclub.R;
import com.belrero.carclub.tachograph.bean.ShareLabel;

import java.util.List;

public class ShareLabelAdapter extends BaseAdapter {
	

	public List<ShareLabel> mlist;
	
	private LayoutInflater inflater;
	
	private Context mContext;

	public ShareLabelAdapter(Context context, List<ShareLabel> list) {
		mContext=context;
		inflater = LayoutInflater.from(context);
		mlist = list;

	}

	/**
	 * Callers pass the list with updated isChecked flags; replacing it and notifying redraws every
	 * visible row.
	 */
	public void changeStatue(List<ShareLabel> list) {
		mlist=list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null or empty list reports zero rows.
		if (mlist != null && mlist.size() > 0) {
			return mlist.size();
		}
		return 0;
	}

	@Override
	public Object getItem(int position) {
		// No bounds or null check; only valid for positions below getCount.
		return mlist.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ShareLabel des = mlist.get(position);
		String labelname = des.name;
		ViewHodler holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_label_list,
					parent, false);
			holder = new ViewHodler();
			holder.name = (TextView) convertView.findViewById(R.id.name);
			convertView.setTag(holder);
		} else {
			holder = (ViewHodler) convertView.getTag();
		}
	
		// Both branches set text color and background, so a recycled row never keeps the previous
		// row's style. Unchecked rows use the fixed opaque gray 0xff999999.
		if (des.isChecked) {
			holder.name.setTextColor(mContext.getResources().getColor(R.color.my_eeeeee));
			holder.name.setBackgroundResource(R.drawable.bg_000000_corners10);
		} else {
			holder.name.setTextColor(0xff999999);
			holder.name.setBackgroundResource(R.drawable.selector_listview);
		}
		holder.name.setText(labelname);

		return convertView;
	}

	private class ViewHodler {

		public TextView name;

	}

}
