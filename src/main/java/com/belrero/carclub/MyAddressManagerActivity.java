/*
 * Lists the member's delivery addresses and lets the user edit one, delete one or mark one as the
 * default. Each onResume runs myAddress, which fetches the list through UserService in the
 * background and rebuilds llContent with one row per address from getAddressView. datas,
 * llContent's children, tvDefaults and tvs are kept in the same order, so one index addresses all
 * four. A click on a row button sets currIndex, and the delete and default tasks apply their
 * result to that index when they finish.
 */
package com.belrero.carclub;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.belrero.carclub.common.BaseActivity;
import com.belrero.carclub.common.CurrApplication;
import com.belrero.carclub.model.AddressMDL;
import com.belrero.carclub.model.UserMDL;
import com.belrero.carclub.util.DialogHelper;
import com.belrero.carclub.util.JUtil;
import com.belrero.webservice.UserService;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MyAddressManagerActivity extends BaseActivity {
	LinearLayout llContent;
	RelativeLayout rlnodata;
	List<AddressMDL> datas;
	List<TextView> tvDefaults, tvs;
	UserMDL user;
	/**
	 * Position of the row being acted on, or -1 when there is none; the delete and default tasks
	 * read it after the server replies and reset it on success.
	 */
	int currIndex = -1;
	Drawable checkedDrawable, uncheckedDrawable;
	private View.OnClickListener clickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// map the clicked item's tag to its current position in the list
			int currIndexP = Integer.valueOf(v.getTag().toString());
			int count = llContent.getChildCount();
			for (int i = 0; i < count; i++) {
				View childview = llContent.getChildAt(i);
				int indextag = Integer.valueOf(childview.getTag().toString());
				if (indextag == currIndexP) {
					currIndex = i;
				}
			}
			if (v.getId() == R.id.tvEdit) {
				Intent intent = new Intent(MyAddressManagerActivity.this,
						MyReceiveAddressActivity.class);
				intent.putExtra("address", datas.get(currIndex));
				startActivity(intent);
			} else if (v.getId() == R.id.tvDelet) {
				String id = datas.get(currIndex).getId();
				new deleteAddress().execute(new String[] { user.getMemberid(),
						id });
			} else if (v.getId() == R.id.tvDefault) {
				// A row already flagged "1" sends no request.
				if (!datas.get(currIndex).getIsdefault()
						.equalsIgnoreCase("1")) {
					new setDefaultAddress().execute(new String[] {
							user.getMemberid(), datas.get(currIndex).getId() });
				}
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setBaseContentLayout(R.layout.activity_myaddress_manager);
		super.onCreate(savedInstanceState);
		init();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloading here picks up addresses added or edited in MyReceiveAddressActivity once the
		// user returns from it.
		loadData();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	private void init() {
		llContent = (LinearLayout) findViewById(R.id.llContent);
		rlnodata = (RelativeLayout) findViewById(R.id.rlnodata);
		datas = new ArrayList<AddressMDL>();
		tvDefaults = new ArrayList<TextView>();
		tvs = new ArrayList<TextView>();
		setrightstyle("", R.drawable.icon_address_add_selector);
		setCenterTitle("地址管理");
		checkedDrawable = getResources().getDrawable(R.drawable.rb_icon__sex_check);
		// setCompoundDrawables draws a drawable at its own bounds, so the bounds are set once
		// here; without them the icons would have zero size. Every row shares these two drawable
		// instances.
		checkedDrawable.setBounds(0, 0, checkedDrawable.getMinimumWidth(),
				checkedDrawable.getMinimumHeight());

		uncheckedDrawable = getResources()
				.getDrawable(R.drawable.rb_icon__sex_uncheck);
		uncheckedDrawable.setBounds(0, 0, uncheckedDrawable.getMinimumWidth(),
				uncheckedDrawable.getMinimumHeight());
	}

	@Override
	public void rightclicklistener() {
		Intent intent = new Intent(MyAddressManagerActivity.this,
				MyReceiveAddressActivity.class);
		startActivity(intent);
	}

	private void loadData() {
		// The user is kept in a field because the delete and default tasks send its member id.
		user = CurrApplication.getInstance_2().getUsermdl();
		new myAddress().execute(new String[] { user.getMemberid() });
	}

	private class myAddress extends AsyncTask<String, Void, JSONObject> {

		@Override
		protected void onPostExecute(JSONObject result) {
			super.onPostExecute(result);
			DialogHelper.closeLoading();
			if (result != null) {
				boolean statu = JUtil.GetJsonStatu(result);
				if (statu) {
					// The anonymous TypeToken subclass keeps the generic type List<AddressMDL>, so
					// the JSON array is parsed into a typed list.
					datas = (List<AddressMDL>) JUtil.fromJson(result,
							new TypeToken<List<AddressMDL>>() {
							}.getType());
					if (datas != null && datas.size() > 0) {
						rlnodata.setVisibility(View.GONE);
						// The views and both TextView lists are cleared before rows are added
						// because getAddressView appends to those lists; this keeps them aligned
						// with the new datas.
						llContent.removeAllViews();
						tvDefaults.clear();
						tvs.clear();
						for (int i = 0; i < datas.size(); i++) {
							View view = getAddressView(i);
							if (view != null) {
								llContent.addView(view);
							}
						}
					} else {
						// A null result from parsing is replaced by an empty list, so later size
						// and index checks don't fail.
						datas = new ArrayList<AddressMDL>();
						rlnodata.setVisibility(View.VISIBLE);
						llContent.removeAllViews();
						tvDefaults.clear();
						tvs.clear();
					}
				} else {
					// A failed status shows the server's "msg" text; a null result only closes the
					// loading dialog.
					DialogHelper.showTost(MyAddressManagerActivity.this,
							JUtil.GetErrorString(result, "msg"));
				}
			}
		}

		@Override
		protected JSONObject doInBackground(String... params) {
			String memberid = params[0];
			UserService s = new UserService(MyAddressManagerActivity.this);
			return s.getMyAddress(memberid);
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			DialogHelper.showLoading(MyAddressManagerActivity.this, "");
		}

	}

	private class setDefaultAddress extends AsyncTask<String, Void, JSONObject> {

		@Override
		protected void onPostExecute(JSONObject result) {
			super.onPostExecute(result);
			DialogHelper.closeLoading();
			// On failure currIndex keeps its value and nothing on screen changes.
			boolean statu = result != null && JUtil.GetJsonStatu(result);
			if (statu) {
				// Guards against currIndex still being -1 or pointing past a list that has shrunk
				// since the click.
				if (currIndex > -1 && currIndex < datas.size()) {
					for (int i = 0; i < datas.size(); i++) {
						if (i != currIndex) {
							datas.get(i).setIsdefault("0");
						}
					}
					for (int i = 0; i < tvDefaults.size(); i++) {
						if (i != currIndex) {
							tvDefaults.get(i).setCompoundDrawables(uncheckedDrawable,
									null, null, null);
						}
					}
					for (int i = 0; i < tvs.size(); i++) {
						if (i != currIndex) {
							tvs.get(i).setText("");
						}
					}
					// Example: with three rows and currIndex 2, rows 0 and 1 get the flag "0", the
					// unchecked icon and a blank status; row 2 gets the flag "1", the checked icon
					// and the default label.
					datas.get(currIndex).setIsdefault("1");
					tvDefaults.get(currIndex).setCompoundDrawables(checkedDrawable,
							null, null, null);
					tvs.get(currIndex).setText("默认地址");
					currIndex = -1;
				}
			}
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			DialogHelper.showLoading(MyAddressManagerActivity.this, "");
		}

		@Override
		protected JSONObject doInBackground(String... params) {
			String memberid = params[0];
			String id = params[1];
			UserService s = new UserService(MyAddressManagerActivity.this);
			return s.setDefaultAddress(memberid, id);
		}

	}

	private class deleteAddress extends AsyncTask<String, Void, JSONObject> {

		@Override
		protected void onPostExecute(JSONObject result) {
			super.onPostExecute(result);
			DialogHelper.closeLoading();
			if (result != null) {
				boolean statu = JUtil.GetJsonStatu(result);
				if (statu) {
					if (currIndex > -1 && currIndex < datas.size()) {
						// The same index is removed from all four lists so they stay aligned; the
						// remaining rows keep their old tags, which is why onClick searches by
						// tag.
						datas.remove(currIndex);
						llContent.removeViewAt(currIndex);
						tvDefaults.remove(currIndex);
						tvs.remove(currIndex);
						if (datas.isEmpty()) {
							rlnodata.setVisibility(View.VISIBLE);
						}
						currIndex = -1;
					}
				}
			}
		}

		@Override
		protected JSONObject doInBackground(String... params) {
			String memberid = params[0];
			String id = params[1];
			UserService s = new UserService(MyAddressManagerActivity.this);
			return s.delAddress(memberid, id);
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			DialogHelper.showLoading(MyAddressManagerActivity.this, "");
		}

	}

	private View getAddressView(int index) {
		AddressMDL address = datas.get(index);
		View view = LayoutInflater.from(MyAddressManagerActivity.this).inflate(
				R.layout.view_item_myaddress, null);
		TextView tvName = (TextView) view.findViewById(R.id.tvName);
		TextView tvPhone = (TextView) view.findViewById(R.id.tvPhone);
		TextView tvStatus = (TextView) view.findViewById(R.id.tvStatus);
		TextView tvEdit = (TextView) view.findViewById(R.id.tvEdit);
		TextView tvAddress = (TextView) view.findViewById(R.id.tvAddress);
		TextView tvDelet = (TextView) view.findViewById(R.id.tvDelet);
		TextView tvDefault = (TextView) view.findViewById(R.id.tvDefault);

		tvName.setText(address.getName());
		tvAddress.setText(address.getFulladdress());
		tvPhone.setText(address.getPhone());
		if (address.getIsdefault().equalsIgnoreCase("1")) {
			tvStatus.setText("默认地址");
			tvDefault.setCompoundDrawables(checkedDrawable, null, null, null);
		} else {
			tvStatus.setText("");
			tvDefault.setCompoundDrawables(uncheckedDrawable, null, null, null);
		}
		tvEdit.setTag(index);
		tvDelet.setTag(index);
		tvDefault.setTag(index);
		tvEdit.setOnClickListener(clickListener);
		tvDelet.setOnClickListener(clickListener);
		tvDefault.setOnClickListener(clickListener);
		// Appending here keeps tvDefaults and tvs in the same order as datas and llContent, as
		// long as every row that is built gets added to llContent.
		tvDefaults.add(tvDefault);
		tvs.add(tvStatus);
		view.setTag(index);
		return view;
	}

}
