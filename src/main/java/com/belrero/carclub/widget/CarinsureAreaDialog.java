/*
 * Lists insurance areas in a dialog and reports the chosen province and city. The data list comes
 * from the constructor. onCreate sets the layout, finds the list view and binds the list to an
 * adapter. It then attaches the item-click listener, which passes the chosen row's province, city
 * and position to MyAreaOnCallBackListener.
 */
package com.belrero.carclub.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.belrero.carclub.R;
import com.belrero.carclub.activity.carinsure.adapter.CarinsureAreaDialogListAdapter;
import com.belrero.carclub.activity.carinsure.bean.CarinsureAreaBean;

import java.util.ArrayList;
import java.util.List;

public class CarinsureAreaDialog extends AlertDialog {
	protected CarinsureAreaDialog(Context context, int theme) {
		super(context, theme);
	}
	private Context context;
	/**
	 * Starts as an empty list, so the two-argument constructor shows no rows. The three-argument
	 * constructor replaces it with the caller's list.
	 */
	private List<CarinsureAreaBean> datas = new ArrayList<CarinsureAreaBean>();
	private ListView dialog_listview;
	private MyAreaOnCallBackListener mListener;
	private CarinsureAreaDialogListAdapter adapter;

	/**
	 * 
	 * @param context
	 * @param mListener接口回调
	 */
	public CarinsureAreaDialog(Context context, MyAreaOnCallBackListener mListener) {
		super(context);
		this.context=context;
		this.mListener = mListener;
	}
	public CarinsureAreaDialog(Context context, MyAreaOnCallBackListener mListener,List<CarinsureAreaBean> myDatas) {
		super(context);
		this.context=context;
		this.mListener = mListener;
		this.datas = myDatas;
	}
	protected CarinsureAreaDialog(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_carinsure_list_dialog);
		// initView must come first because showDatas and initListener both use dialog_listview.
		initView();
		initDatas();
		initListener();
	}
	private AdapterView.OnItemClickListener listener=new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// The item is read from the adapter, so position indexes the adapter's current data.
			CarinsureAreaBean bean = (CarinsureAreaBean)(parent.getAdapter().getItem(position));
			String city=bean.getCity();
			String province=bean.getProvince();
			// Rows missing either a city or a province are ignored, so the callback never receives
			// an empty value for either.
			if(!TextUtils.isEmpty(bean.getCity()) && !TextUtils.isEmpty(bean.getProvince())){
				mListener.onClick(province, city, position);
			}
		}
	};
	private void initListener() {
		dialog_listview.setOnItemClickListener(listener);
	}
	private void initDatas() {
		
		
		showDatas();
	}
	
	private void initView() {
		dialog_listview=(ListView)findViewById(R.id.dialog_listview);
	}
	/**
	 * 数据展示
	 */

	private void showDatas() {
		// The first call creates and attaches the adapter. Later calls pass the current list to
		// resetDatas instead of building a new adapter.
		if(adapter==null){
			adapter=new CarinsureAreaDialogListAdapter(context, datas);
			dialog_listview.setAdapter(adapter);
		}
		else adapter.resetDatas(datas);
	}

	public interface MyAreaOnCallBackListener {
		public void onClick(String province, String city,int position);
	}
}
