/*
 * Fragment that shows two linked insurance checkboxes, compulsory and travel, and writes their
 * state as "1" or "0" under the keys carinsure_forced_one and carinsure_forced_two in the
 * automobile_insurance preferences. On first view creation it injects views, registers a broadcast
 * receiver and then fills the boxes, using parity data from CarinsureManager if present and
 * otherwise the saved detail record. The checkbox listeners cross-link the two boxes, and
 * setChecked on one box fires the other box's listener, so programmatic fills also rewrite the
 * stored preferences. Later broadcasts reset, overwrite or reload the boxes, and onDestroy
 * unregisters the receiver.
 */
package com.belrero.carclub.fragment.carinsurefragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import androidx.core.content.ContextCompat;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.belrero.carclub.R;
import com.belrero.carclub.activity.carinsure.bean.CarinsuerDetailBean;
import com.belrero.carclub.activity.shopparity.bean.ParityMessage;
import com.belrero.carclub.base.fragment.BaseFragment;
import com.belrero.carclub.manager.CarinsureManager;
import com.belrero.carclub.util.SharedPreferencesUtil;

/**
 * 险种类型页面
 */
public class CarinsureInsuranceTypeOneFragment extends BaseFragment implements View.OnClickListener,RefreshInsureListener {
	/**
	 * Cached for the fragment's lifetime, so init(), and with it receiver registration, runs only
	 * on the first onCreateView call.
	 */
	private View view;
	//强制险
	@ViewInject(R.id.insurance_type_one_forced_checkbox)
	private CheckBox insurance_type_one_forced_checkbox;
	//车船险
	
	
	@ViewInject(R.id.insurance_type_one_travel_checkbox)
	private CheckBox insurance_type_one_travel_checkbox;
	//保存数据到本地
	private SharedPreferencesUtil spUtils;
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		if(view==null){
			view=inflater.inflate(R.layout.fragment_carinsure_insurance_type_one, container,false);
			init();
		}else{
			// A reused view may still be attached to the old container, and returning it without
			// detaching would make adding it again fail.
			ViewGroup parent = (ViewGroup)view.getParent();  
			if(parent!=null){
				parent.removeView(view);  
			}
		}
		return view;
	}

	private void init() {
		ViewUtils.inject(this, view);
		initView();
		initDatas();
		initListener();
	}

	private void initDatas() {
		// Parity data takes priority: the detail record is consulted only when no parity message
		// is held by the manager.
		ParityMessage message=CarinsureManager.getInstance().getParityData();
		if(message==null){
			refreshUIFromDetail();
		}else{
			refreshUIFromParity(message);
		}
	}

	private void initView() {
		IntentFilter filter=new IntentFilter();
		filter.addAction("CARINSURE_UPLOAD_SUCCESS_ACTION");
		filter.addAction("GET_MESSAGE_FROM_PARITY_UI");
		filter.addAction("CARINSURE_UPLOAD_SUCCESS_TO_DETAIL_ACTION");
		// The three actions cover reset after upload, values pushed from the parity screen and
		// reload after upload to detail. Registration is not exported, so only broadcasts from
		// within the app reach the receiver.
		ContextCompat.registerReceiver(getActivity(), receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
		spUtils = new SharedPreferencesUtil(getActivity(),
				"automobile_insurance");
	}
	private void initListener() {
		// Compulsory drives travel in both directions. Example: checking compulsory saves
		// forced_one=1, then checks travel, whose listener saves forced_two=1 and re-checks
		// compulsory with no effect because it is already checked.
		insurance_type_one_forced_checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(isChecked){
					saveCarinsureMessage("carinsure_forced_one", "1");
					insurance_type_one_travel_checkbox.setChecked(true);
					saveCarinsureMessage("carinsure_forced_two", "1");
				}else{
					saveCarinsureMessage("carinsure_forced_one", "0");
					insurance_type_one_travel_checkbox.setChecked(false);
					saveCarinsureMessage("carinsure_forced_two", "0");
				}
			}
		});
		insurance_type_one_travel_checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Travel is one-way: turning it on forces compulsory on, but turning it off saves
				// forced_two=0 and leaves compulsory checked, so the stored pair can end up as 1
				// and 0.
				if(isChecked){
					saveCarinsureMessage("carinsure_forced_two", "1");
					insurance_type_one_forced_checkbox.setChecked(true);
					saveCarinsureMessage("carinsure_forced_one", "1");
				}else{
					saveCarinsureMessage("carinsure_forced_two", "0");
				}
			}
		});
	}

	@Override
	public void onClick(View v) {
		
	}
	/**
	 * Recreates the preferences helper if it was never built, so writes fired from listeners still
	 * land in the same automobile_insurance file.
	 */
	private void saveCarinsureMessage(String key,String value) {
		if(spUtils==null){
			spUtils = new SharedPreferencesUtil(getActivity(),"automobile_insurance");
			spUtils.setString(key, value);
		}else{
			spUtils.setString(key, value);
		}
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Balances the single registration made in initView, because init runs only once per
		// fragment instance.
		getActivity().unregisterReceiver(receiver);
	}
	private BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Unchecking compulsory fires its listener, which also unchecks travel and saves both
			// keys as "0", and re-enabling undoes the lock set by refreshUIFromDetail.
			if(intent.getAction().equals("CARINSURE_UPLOAD_SUCCESS_ACTION")){
				insurance_type_one_forced_checkbox.setChecked(false);
				insurance_type_one_travel_checkbox.setChecked(false);
				insurance_type_one_forced_checkbox.setEnabled(true);
				insurance_type_one_travel_checkbox.setEnabled(true);
			}else if(intent.getAction().equals("GET_MESSAGE_FROM_PARITY_UI")){
				Bundle bundle=intent.getBundleExtra("parity_carinsure_message_bundle");
				showMessageFromParity(bundle);
			}else if(intent.getAction().equals("CARINSURE_UPLOAD_SUCCESS_TO_DETAIL_ACTION")){
				try{
					// Re-runs the parity-or-detail choice, and any exception from the refill is
					// caught and printed so it does not escape the receiver.
					initDatas();
				}catch(Exception e){
					e.printStackTrace();
				}
			}
		}

	};
	/**
	 * A null bundle or a missing message is ignored. An empty value leaves its box untouched, "0"
	 * unchecks it and any other value checks it. Example: forced_one "1" and forced_two "0" first
	 * check compulsory, whose listener also checks travel, and then the second block unchecks
	 * travel, so the result is 1 and 0.
	 */
	private void showMessageFromParity(Bundle bundle) {
		if(bundle!=null){
			ParityMessage message=(ParityMessage) bundle.getSerializable("parity_carinsure_message");
			if(message!=null){
				if(!TextUtils.isEmpty(message.getCarinsure_forced_one())){
					if(message.getCarinsure_forced_one().equals("0")){
						insurance_type_one_forced_checkbox.setChecked(false);
						saveCarinsureMessage("carinsure_forced_one", "0");
					}else{
						insurance_type_one_forced_checkbox.setChecked(true);
						saveCarinsureMessage("carinsure_forced_one", "1");
					}
				}
				if(!TextUtils.isEmpty(message.getCarinsure_forced_two())){
					if(message.getCarinsure_forced_two().equals("0")){
						insurance_type_one_travel_checkbox.setChecked(false);
						saveCarinsureMessage("carinsure_forced_two", "0");
					}else{
						insurance_type_one_travel_checkbox.setChecked(true);
						saveCarinsureMessage("carinsure_forced_two", "1");
					}
				}
			}
		}
	}
	//从详情页设置数据
	private void refreshUIFromDetail() {
		// Both boxes are disabled to make the detail view read-only, but setChecked still fires
		// the listeners, so checked values are also written to preferences.
		CarinsuerDetailBean.CarinsuerDetailData data=CarinsureManager.getInstance().getDetailData();
		if(data!=null){
			insurance_type_one_forced_checkbox.setEnabled(false);
			insurance_type_one_travel_checkbox.setEnabled(false);
			CarinsuerDetailBean.Record record=data.getRecord();
			if(record!=null){
				String jqx_baoe=record.getCompulsory();
				String ccx_baoe=record.getTravel_tax();
				// These calls only ever check a box, so a box already checked by the user stays
				// checked even when the record holds "0".
				setXianzhongStatus(jqx_baoe, insurance_type_one_forced_checkbox);
				setXianzhongStatus(ccx_baoe, insurance_type_one_travel_checkbox);
			}
		}
	}
	//从比价页设置
	private void refreshUIFromParity(ParityMessage parity_message) {
		// Only a "1" acts, and any other value leaves the box and stored value as they were.
		// Example: jqx "1" with ccx "0" still ends with travel checked, because the compulsory
		// listener checks it and saves forced_two=1.
		String jqx_status=parity_message.getCarinsure_forced_one();
		String ccx_status=parity_message.getCarinsure_forced_two();
		if(!TextUtils.isEmpty(jqx_status)){
			if(jqx_status.equals("1")){
				insurance_type_one_forced_checkbox.setChecked(true);
				saveCarinsureMessage("carinsure_forced_one", jqx_status);
			}
		}
		if(!TextUtils.isEmpty(ccx_status)){
			if(ccx_status.equals("1")){
				insurance_type_one_travel_checkbox.setChecked(true);
				saveCarinsureMessage("carinsure_forced_two", ccx_status);
			}
		}
	}
	/**
	 * Checks the box only for exactly "1" and never unchecks, so a null, empty or other status
	 * leaves the current state in place.
	 */
	private void setXianzhongStatus(String status,CheckBox checkbox) {
		if(!TextUtils.isEmpty(status)){
			if(status.equals("1")){
				checkbox.setChecked(true);
			}
		}
	}
	/**
	 * Implements RefreshInsureListener with an empty body, so calling it through that interface
	 * has no effect on this fragment.
	 */
	@Override
	public void refreshData() {
		
	}
}
