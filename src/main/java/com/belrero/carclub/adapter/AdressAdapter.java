/*
 * Binds a list of AddressMDL entries to address rows in an Android list. The row count and items
 * come straight from the given list, and getView fills in the name, full address and phone for
 * each row. An entry whose default flag is "1" gets the default-address label and a checked radio
 * button.
 */
package com.belrero.carclub.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.belrero.carclub.R;
import com.belrero.carclub.model.AddressMDL;

import java.util.List;

public class AdressAdapter extends BaseAdapter {
	Context mContext;
	/**
	 * Holds the caller's list by reference, so edits to that list show up after
	 * notifyDataSetChanged.
	 */
	List<AddressMDL> mylist;

	public AdressAdapter(Context mCon, List<AddressMDL> data) {
		this.mContext = mCon;
		this.mylist = data;
	}

	@Override
	public int getCount() {
		return mylist.size();
	}

	@Override
	public Object getItem(int position) {
		return mylist.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids change when entries move.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Inflates a new row on every call instead of reusing convertView, so each row starts from
		// the layout's defaults and the holder is never stored as a tag.
		View view = LayoutInflater.from(mContext).inflate(R.layout.view_item_myaddress, null);
		ViewHolder holder = new ViewHolder();
		holder.tvName = (TextView) view.findViewById(R.id.tvName);
		holder.tvPhone = (TextView) view.findViewById(R.id.tvPhone);
		holder.tvStatus = (TextView) view.findViewById(R.id.tvStatus);
		holder.tvEdit = (TextView) view.findViewById(R.id.tvEdit);
		holder.tvAddress = (TextView) view.findViewById(R.id.tvAddress);
		holder.tvDelet = (TextView) view.findViewById(R.id.tvDelet);
		holder.rbDefault = (RadioButton) view.findViewById(R.id.rbDefault);
		holder.tvName.setText(mylist.get(position).getName());
		holder.tvAddress.setText(mylist.get(position).getFulladdress());
		holder.tvPhone.setText(mylist.get(position).getPhone());
		// The match on "1" ignores case. Any other value clears the label and unchecks the button,
		// so both states are set on every bind.
		if (mylist.get(position).getIsdefault().equalsIgnoreCase("1")) {
			holder.tvStatus.setText("默认地址");
			holder.rbDefault.setChecked(true);
		} else {
			holder.tvStatus.setText("");
			holder.rbDefault.setChecked(false);
		}

		return view;
	}

	class ViewHolder {
		TextView tvName, tvPhone, tvStatus, tvEdit, tvAddress, tvDelet;
		RadioButton rbDefault;
	}

}
