/*
 * Lets the user pick a delivery address from their saved list and hands it back to the caller. The
 * current address id arrives in the "id" extra. The member's addresses are fetched through
 * UserService in init and again on every onResume, so addresses added in MyReceiveAddressActivity,
 * which the right title button opens, show up on return. Tapping a row returns that address under
 * "addressmdl" with result code 2 and finishes.
 */
package com.belrero.carclub;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.gson.reflect.TypeToken;
import com.belrero.carclub.adapter.CreditJiFengAddressAdapter;
import com.belrero.carclub.common.BaseActivity;
import com.belrero.carclub.common.CurrApplication;
import com.belrero.carclub.model.AddressMDL;
import com.belrero.carclub.util.DialogHelper;
import com.belrero.carclub.util.JUtil;
import com.belrero.webservice.UserService;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CreditOrderModifyAddressActivity extends BaseActivity {
	ListView lvsearchaddress;
	List<AddressMDL> lists;
	CreditJiFengAddressAdapter creditjifengadapter;
	/**
	 * Overwritten in init by the "id" extra; the adapter uses it to mark the caller's current
	 * address.
	 */
	String id  = "0";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		this.setBaseContentLayout(R.layout.creditmodifyaddresslayout);
		super.onCreate(savedInstanceState);
		init();
	}

	@Override
	protected void onResume() {
		// onResume also runs right after onCreate, so the list is requested twice on first
		// display. Each successful response replaces the list rather than appending to it.
		new myAddress().execute(new String[]{CurrApplication.getInstance_2().getUsermdl().getMemberid()});
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	 @Override
		public void rightclicklistener()
		{
			Intent intent=new Intent(CreditOrderModifyAddressActivity.this,MyReceiveAddressActivity.class);
			startActivity(intent);
		 }
	
	private void init()
	{
		lists = new ArrayList<AddressMDL>();
		this.setCenterTitle("选择收货地址");
		this.setrightstyle("新增", 0);
		id = getIntent().getStringExtra("id");
		lvsearchaddress= (ListView)findViewById(R.id.lvsearchaddress);
		creditjifengadapter = new CreditJiFengAddressAdapter(this,lists);
		lvsearchaddress.setAdapter(creditjifengadapter);
		lvsearchaddress.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long rowId) {
				// Marks the tapped row before returning.
				creditjifengadapter.setchecked(position);
				creditjifengadapter.notifyDataSetChanged();
				Intent intent = new Intent();
				intent.putExtra("addressmdl", lists.get(position));
				// Result code 2 is the value CreditOrderActivity checks before reading
				// "addressmdl".
				setResult(2,intent);
				CreditOrderModifyAddressActivity.this.finish();
			}
		});
		
		new myAddress().execute(new String[]{CurrApplication.getInstance_2().getUsermdl().getMemberid()});
	}
	
	private class myAddress extends AsyncTask<String, Void, JSONObject> {
		@Override
		protected void onPostExecute(JSONObject result) {
			super.onPostExecute(result);
			if (result != null) {
				if (JUtil.GetJsonStatu(result)) {
					List<AddressMDL> datas = (List<AddressMDL>) JUtil.fromJson(result, new TypeToken<List<AddressMDL>>() {}.getType());
					// A null or empty response leaves the current rows. A non-empty one clears the
					// list and then adds all rows, so repeated loads do not duplicate entries; the
					// row matching id is then checked.
					if(datas!=null && datas.size()>0)
					{
						lists.clear();
						lists.addAll(datas);
						creditjifengadapter.setchecked(id);
						creditjifengadapter.notifyDataSetChanged();
					}
				}else
				{
					DialogHelper.showTost(CreditOrderModifyAddressActivity.this, JUtil.GetErrorString(result,"msg"));
				}
			}
		}

		@Override
		protected JSONObject doInBackground(String... params) {
			String memberid = params[0];
			return new UserService(CreditOrderModifyAddressActivity.this).getMyAddress(memberid);
		}
	}
}
