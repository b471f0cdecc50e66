/*
 * Binds a list of AddressMall shipping addresses to list rows. getCount and getView read the list
 * passed to the constructor. Each row shows the name, phone and address, and a default marker
 * whose visibility depends on the address state. A fresh row is inflated once and its holder is
 * kept in the view tag for reuse.
 */
package com.belrero.carclub.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrero.carclub.R;
import com.belrero.carclub.bean.AddressMall;

import java.util.ArrayList;

/**
 * 
 * 我的收货地址列表适配器
 * 
 */
public class AddressAdatper extends BaseAdapter {

	private Context context;
	private ArrayList<AddressMall> datas;
	boolean isSelectedMode = false;

	public AddressAdatper(Context context, ArrayList<AddressMall> datas) {
		this.context = context;
		this.datas = datas;
	}

	@Override
	public int getCount() {

		// There is no null check here, so the constructor's list must be non-null or this throws.
		return datas.size();
	}

	@Override
	public Object getItem(int position) {

		return datas.get(position);
	}

	@Override
	public long getItemId(int position) {

		// The position doubles as the id, so an address's id changes when items before it are
		// added or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		final AddressMall data = datas.get(position);

		NeedViewHolder holder = null;
		// A new row is inflated and its child views are looked up only once. Later recycled rows
		// take the holder from the tag and skip findViewById.
		if (convertView == null) {
			holder = new NeedViewHolder();

			convertView = View.inflate(context, R.layout.item_address, null);
			holder.usernameTv = (TextView) convertView
					.findViewById(R.id.user_name_tv);
			holder.mobileNumTv = (TextView) convertView
					.findViewById(R.id.mobile_num_tv);
			holder.defaultTv = (TextView) convertView
					.findViewById(R.id.default_tv);
			holder.addressTv = (TextView) convertView
					.findViewById(R.id.address_tv);
			holder.arrowImg = (ImageView) convertView
					.findViewById(R.id.select_arr);
			convertView.setTag(holder);
		} else {
			holder = (NeedViewHolder) convertView.getTag();
		}

		holder.usernameTv.setText(data.getName());
		holder.mobileNumTv.setText(data.getTelephone());
		holder.addressTv.setText(data.getAddress());
		// The default marker shows only when the state equals 1. The else branch matters because a
		// recycled row may still show the marker left from an earlier address.
		if (data.getState() == 1) {
			holder.defaultTv.setVisibility(View.VISIBLE);
		} else{
			holder.defaultTv.setVisibility(View.GONE);
		}
		return convertView;
	}

	class NeedViewHolder {
		private TextView usernameTv,mobileNumTv,defaultTv,addressTv;
		private ImageView arrowImg;
	}
}
