/*
 * Binds a list of ShopAddress items to rows that show the name, phone and address, plus a default
 * marker when the item's type is "1". Tapping a row's edit area opens EditAddressActivity with
 * that address. When the adapter is built with isEnabled, tapping the row body returns the address
 * to the calling Activity as a ShopAddressInfo, with result code 101, and finishes that Activity.
 * Selection flags live in a static position-to-Boolean map that the constructor and changeStatue
 * reset to false. CheckBoxChangedListener writes to that map and posts message 11 to the handler,
 * carrying whether every row is selected.
 */
package com.belrero.carclub.activity.shopcar.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belrero.carclub.R;
import com.belrero.carclub.activity.shopcar.bean.ShopAddress;
import com.belrero.carclub.activity.shopcar.bean.ShopAddressInfo;
import com.belrero.carclub.personal.address.activity.EditAddressActivity;
import com.belrero.carclub.util.SharedPreferenceUtils;

import java.util.HashMap;
import java.util.List;

public class AddressListAdapter extends BaseAdapter {
	
	private Context context;
	private List<ShopAddress> list;
	/**
	 * Static, so every instance shares one map, and each constructor call replaces it. The adapter
	 * built most recently therefore owns the flags.
	 */
	private static HashMap<Integer,Boolean> isSelected;
	private LayoutInflater inflater;
	private Handler mHandler;
	/**
	 * Reloaded from the preference "istrue" (default 1) each time a row is bound.
	 */
	private int istrue = 1;
	
	/**
	 * When true, rows act as a picker that returns the tapped address to the caller.
	 */
	private boolean isEnabled =false;

	/**
	 * When isEnabled is true, context must be an Activity, because the row click casts it in order
	 * to set the result and finish.
	 */
	public AddressListAdapter(Context context, List<ShopAddress> list,Handler mHandler,boolean isEnabled) {
		this.context = context;
		this.list = list;
		this.mHandler = mHandler;
		this.isEnabled = isEnabled;
		inflater = LayoutInflater.from(context);
		isSelected = new HashMap<Integer, Boolean>();
		initDate();
	}

	/**
	 * Swaps in the new list, resets a false flag for each of its positions, then redraws the rows.
	 */
	public void changeStatue(List<ShopAddress> list) {
		this.list = list;
		this.initDate();
		this.notifyDataSetChanged();
	}

	// 初始化isSelected的数据
	private void initDate() {
		// Puts false at keys 0 to size-1; an empty list adds no entries.
		for (int i = 0; i < list.size(); i++) {
			getIsSelected().put(i, false);
		}
	}

	public static HashMap<Integer, Boolean> getIsSelected() {
		return isSelected;
	}

	/**
	 * Replacing the map here changes it for every instance, because the field is static.
	 */
	public static void setIsSelected(HashMap<Integer, Boolean> isSelected) {
		AddressListAdapter.isSelected = isSelected;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// The bean is read before the view is created or reused, so each bind works on the current
		// position's data.
		final ShopAddress bean = list.get(position);
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.shopcar_addresslist_item_new, null);
			holder = new ViewHolder();
			holder.addresslist_item_phone = (TextView) convertView.findViewById(R.id.addresslist_item_phone);
			holder.addresslist_item_name = (TextView) convertView.findViewById(R.id.addresslist_item_name);
			holder.addresslist_item_address = (TextView) convertView.findViewById(R.id.addresslist_item_address);
			holder.addresslist_item_moren = (TextView) convertView.findViewById(R.id.addresslist_item_moren);
			holder.addresslist_item_bj = (RelativeLayout) convertView.findViewById(R.id.addresslist_item_bj);
			holder.addresslist_item_l_layout = (RelativeLayout) convertView.findViewById(R.id.addresslist_item_l_layout);
			// 为view设置标签
			convertView.setTag(holder);

		} else {
			// 取出holder
			holder = (ViewHolder) convertView.getTag();
		}
		
		holder.addresslist_item_name.setText(bean.getName());
		holder.addresslist_item_phone.setText(bean.getTelephone());
		holder.addresslist_item_address.setText(bean.getAddress());
		istrue = SharedPreferenceUtils.getInt("istrue", 1);
		// getType() must not be null; any value other than "1" hides the default marker.
		if(bean.getType().equals("1")){
			holder.addresslist_item_moren.setVisibility(View.VISIBLE);
		}else{
			holder.addresslist_item_moren.setVisibility(View.GONE);
		}
		
		// The listener is set again on every bind, so a recycled row opens the bean it now shows
		// rather than the one it showed before.
		holder.addresslist_item_bj.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				
				Intent intent = new Intent(context, EditAddressActivity.class);
				// The id goes in as its own extra, and the whole bean goes in as a Serializable
				// under "shopAddress".
				intent.putExtra("updateaddress_id",bean.getId());
				Bundle bundle = new Bundle();
				bundle.putSerializable("shopAddress", bean);
				intent.putExtras(bundle);
				context.startActivity(intent);
				
			}
		});
		
		// isEnabled is fixed per adapter, so recycled rows never mix picker and non-picker
		// behaviour.
		if(isEnabled){
			holder.addresslist_item_l_layout.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// The extra "flag" set to true together with result code 101 marks that a pick
					// was made; the caller receives only id, name, address and phone.
					Intent data = new Intent();
					data.putExtra("flag", true);
					ShopAddressInfo addrInfo = new ShopAddressInfo(bean.getId(),bean.getName(),bean.getAddress(),bean.getTelephone());
					data.putExtra("addrInfo", addrInfo);
					((Activity)context).setResult(101, data);
					((Activity)context).finish();
				}
			});
			
		}
		
		
		return convertView;
	}

	/**
	 * Reads the row position from the checkbox tag, which must be an Integer. It stores the new
	 * flag, mirrors it onto the bean, then posts what=11 with the all-selected Boolean.
	 */
	private final class CheckBoxChangedListener implements CompoundButton.OnCheckedChangeListener {

		@Override
		public void onCheckedChanged(CompoundButton cb, boolean flag) {
			int position = (Integer) cb.getTag();
			getIsSelected().put(position, flag);
			ShopAddress bean = list.get(position);
			bean.setChoosed(flag);
			mHandler.sendMessage( mHandler.obtainMessage(11, isAllSelected()) );
		}

	}

	private final class ViewHolder {
		public TextView addresslist_item_phone;
		public TextView addresslist_item_name;
		public TextView addresslist_item_address;
		public TextView addresslist_item_moren;
		public RelativeLayout addresslist_item_bj;
		public RelativeLayout addresslist_item_l_layout;
	}

	/**
	 * True only when every position from 0 to size-1 holds a non-null true, and true for an empty
	 * list. For example, {0:true, 1:false} stops at i=1 and returns false.
	 */
	private boolean isAllSelected() {
		boolean flag = true;
		for (int i = 0; i < list.size(); i++) {
			if( getIsSelected().get(i) == null ) {
				flag = false;
				break;
			}
			if (getIsSelected().get(i) != null && !getIsSelected().get(i)) {
				flag = false;
				break;
			}
		}
		 return flag;
	}

}
