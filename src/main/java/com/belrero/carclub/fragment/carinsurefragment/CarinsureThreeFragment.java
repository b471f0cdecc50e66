/*
 * Fragment that lists insurance quotations and turns a tap on a row into an app broadcast. It
 * registers once for MY_UPDATE_CARINSURE_DATAS, and each such broadcast supplies a detail object
 * whose quotation list replaces the adapter's rows and which is kept for later taps. A tapped
 * quotation is sent with action MY_TO_CARINSURE_PAY, together with the most recent detail data
 * when one has arrived. The receiver is unregistered in onDestroy.
 */
package com.belrero.carclub.fragment.carinsurefragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import androidx.core.content.ContextCompat;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.belrero.carclub.R;
import com.belrero.carclub.activity.carinsure.adapter.CarinsureParityThreeAdapter;
import com.belrero.carclub.activity.carinsure.bean.CarinsuerDetailBean;
import com.belrero.carclub.base.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class CarinsureThreeFragment extends BaseFragment implements View.OnClickListener {
	private View view;
	@ViewInject(R.id.carinsure_three_pulltorefreshlistview)
	private ListView listView;
	private List<CarinsuerDetailBean.QuotationList> datas;
	private CarinsureParityThreeAdapter adapter;
	private CarinsuerDetailBean.CarinsuerDetailData carinsuer_detail_data;
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Unlike the view check, init() runs on every call, so views are re-injected and the
		// adapter and item listener are reattached to a reused view.
		if(view==null){
			view=inflater.inflate(R.layout.fragment_carinsure_three, container,false);
		}else{
			ViewGroup parent = (ViewGroup)view.getParent();  
			if(parent!=null){
				parent.removeView(view);  
			}
		}
		init();
		return view;
	}

	private void init() {
		ViewUtils.inject(this, view);
		initView();
		initListener();
	}

	private void initView() {
		// The adapter doubles as a first-time flag, so the receiver is registered only once per
		// instance and the later unregister in onDestroy matches it.
		if(adapter==null){
			IntentFilter filter=new IntentFilter();
			filter.addAction("MY_UPDATE_CARINSURE_DATAS");
			ContextCompat.registerReceiver(getActivity(), receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
			datas=new ArrayList<>();
			adapter=new CarinsureParityThreeAdapter(getActivity(), datas);
		}
		// Runs on every view creation, so a reused view gets the existing adapter with the rows it
		// already holds.
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(listener);
	}

	private void initListener() {
		
	}

	@Override
	public void onClick(View v) {
		
	}
	private AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// The item comes from the adapter rather than from datas, so it matches what is
			// displayed even after resetDatas replaced the list.
			CarinsuerDetailBean.QuotationList qutation_list=(CarinsuerDetailBean.QuotationList) parent.getAdapter().getItem(position);
			if(qutation_list!=null){
				Intent intent=new Intent();
				intent.setAction("MY_TO_CARINSURE_PAY");
				Bundle bundle=new Bundle();
				// The flag is always "0" for taps from this list. The detail data is added only
				// after an update broadcast has supplied it.
				bundle.putString("click_flag", "0");
				bundle.putSerializable("quotation_message", qutation_list);
				if(carinsuer_detail_data!=null){
					bundle.putSerializable("carinsuer_detail_data_message", carinsuer_detail_data);
				}
				intent.putExtra("quotation_message_bundler", bundle);
				getActivity().sendBroadcast(intent);
			}
		}
	};
	private BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// An update without the carinsure_detail_bundler extra is ignored, and the current
			// rows stay.
			if(intent.getAction().equals("MY_UPDATE_CARINSURE_DATAS")){
				Bundle bundle=intent.getBundleExtra("carinsure_detail_bundler");
				if(bundle!=null){
					isShowBaojia(bundle);
				}
			}
		}
	};
	private void isShowBaojia(Bundle bundle) {
		// Kept in a field so later taps can attach it. A null value leaves both the field's
		// previous rows and the list untouched, although the field itself becomes null.
		carinsuer_detail_data = (CarinsuerDetailBean.CarinsuerDetailData)bundle.getSerializable("carinsuer_detail_data");
		if(carinsuer_detail_data!=null){
			datas=null;
			List<CarinsuerDetailBean.QuotationList> data_list=carinsuer_detail_data.getQuotationList();
			// With a null or empty list an empty list is shown, so the previous rows are cleared.
			if(data_list!=null&&data_list.size()!=0){
				datas=data_list;
			}else{
				datas=new ArrayList<>();
			}
			showDatas();
		}
	}
	/**
	 * Creates and attaches an adapter only if none exists, and otherwise hands the new list to the
	 * existing adapter through resetDatas.
	 */
	private void showDatas() {
		if(adapter==null){
			adapter=new CarinsureParityThreeAdapter(getActivity(), datas);
			listView.setAdapter(adapter);
		}else{
			adapter.resetDatas(datas);
		}
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Matches the single registration made when the adapter was first created in initView.
		getActivity().unregisterReceiver(receiver);
	}
}
