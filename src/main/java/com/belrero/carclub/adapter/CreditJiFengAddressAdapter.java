/*
 * Lists receiving addresses for a points order, showing name, phone and full address on each row.
 * The default label appears when the address's isdefault is "1", and the check mark appears on the
 * row whose index equals checked. The check can be set by position or by address id.
 */
package com.belrero.carclub.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrero.carclub.R;
import com.belrero.carclub.model.AddressMDL;

import java.util.List;

/**
 * Receiving addresses to choose from for a points order; the chosen row shows the check mark and
 * the default address its label.
 */
public class CreditJiFengAddressAdapter extends BaseAdapter {
	private Context context;
	private List<AddressMDL> datas;
	/**
	 * -1 means no row is checked. It is the start value and the result of an id lookup that finds
	 * nothing.
	 */
	private int checked = -1;

	public CreditJiFengAddressAdapter(Context context, List<AddressMDL> datas) {
		this.context = context;
		this.datas = datas;
	}

	/**
	 * Neither setter redraws the list, so the caller must call notifyDataSetChanged for the mark
	 * to move.
	 */
	public void setchecked(int position) {
		checked = position;
	}

	/**
	 * Checks the row of the address with this id; no row is checked when none has it.
	 */
	public void setchecked(String id) {
		checked = -1;
		for (int i = 0; i < datas.size(); i++) {
			// Rows with a null id are skipped, and a null argument matches no row. With repeated
			// ids the first match wins, e.g. ids [null, "5", "5"] and "5" check index 1.
			if (datas.get(i).getId() != null && datas.get(i).getId().equals(id)) {
				checked = i;
				break;
			}
		}
	}

	@Override
	public int getCount() {
		return datas.size();
	}

	@Override
	public Object getItem(int position) {
		return datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_address, null);
			holder = new ViewHolder();
			holder.usernameTv = (TextView) convertView.findViewById(R.id.user_name_tv);
			holder.mobileNumTv = (TextView) convertView.findViewById(R.id.mobile_num_tv);
			holder.defaultTv = (TextView) convertView.findViewById(R.id.default_tv);
			holder.addressTv = (TextView) convertView.findViewById(R.id.address_tv);
			holder.checkImg = (ImageView) convertView.findViewById(R.id.select_arr);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		AddressMDL address = datas.get(position);
		holder.usernameTv.setText(address.getName());
		holder.mobileNumTv.setText(address.getPhone());
		holder.addressTv.setText(address.getFulladdress());
		// Comparing on the literal means a null isdefault hides the label without a null check;
		// any value other than "1" hides it too.
		holder.defaultTv.setVisibility("1".equals(address.getIsdefault()) ? View.VISIBLE : View.GONE);
		// INVISIBLE rather than GONE keeps the mark's space, so checked and unchecked rows stay
		// aligned; with checked at -1 no row shows the mark.
		holder.checkImg.setVisibility(position == checked ? View.VISIBLE : View.INVISIBLE);
		return convertView;
	}

	class ViewHolder {
		TextView usernameTv, mobileNumTv, defaultTv, addressTv;
		ImageView checkImg;
	}
}
