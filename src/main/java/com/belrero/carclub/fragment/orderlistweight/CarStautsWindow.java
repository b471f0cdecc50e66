/*
 * Builds a full-screen drop-down popup that lists six fixed entries in a ListView, each an integer
 * code paired with a label. The constructor inflates the layout, sizes the window to the display,
 * builds the list in initData and attaches the adapter, so the adapter exists before
 * setChosePosition can be called. Row taps go to the listener the caller passes in, and
 * showPopupWindow switches visibility on each call.
 */
package com.belrero.carclub.fragment.orderlistweight;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.belrero.carclub.R;
import com.belrero.carclub.fragment.orderlistweight.adapter.CarStautsAdapter;
import com.belrero.carclub.fragment.orderlistweight.bean.CarStautsItem;

import java.util.ArrayList;
import java.util.List;

public class CarStautsWindow extends PopupWindow {

	private View conentView;
	private ListView list_view;
	private CarStautsAdapter carStautsAdapter;
	
	private List<CarStautsItem> carStautsItems;

	public CarStautsWindow(final Activity context,AdapterView.OnItemClickListener itemsOnClick) {

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		conentView = inflater.inflate(R.layout.popupwindow_orderlistright, null);
		setContentView(conentView);
		
		DisplayMetrics dm = new DisplayMetrics();
		context.getWindowManager().getDefaultDisplay().getMetrics(dm);
				
		// Width and height come from the default display's metrics, for example 1080 by 1920
		// pixels, so the window covers the whole screen.
		int w = dm.widthPixels;
		int h = dm.heightPixels;
		conentView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dismiss();
			}
		});
		// 设置弹出窗体的大小为全屏
		this.setWidth(w);
		this.setHeight(h);
		// 设置弹出窗体可点击
		this.setFocusable(true);
		this.setOutsideTouchable(true);
		this.update();
		// 设置弹出窗体的背景
		ColorDrawable dw = new ColorDrawable(0x90000000);
		// 0x90000000 is black with alpha 0x90 (144 of 255), which dims whatever lies behind the
		// list.
		this.setBackgroundDrawable(dw);
		this.setAnimationStyle(R.style.AnimTop);
		list_view = (ListView) conentView.findViewById(R.id.list_view);
		list_view.setOnItemClickListener(itemsOnClick);
		// initData must run before the adapter is built, because the adapter is given
		// carStautsItems.
		initData();
		carStautsAdapter = new CarStautsAdapter(context, carStautsItems);
		list_view.setAdapter(carStautsAdapter);

	}

	/**
	 * The add order fixes each row's position: position 0 holds code 100, position 1 holds code 0,
	 * and so on, so the position handed to the item-click listener indexes this list.
	 */
	private void initData() {
		carStautsItems = new ArrayList<CarStautsItem>();
		CarStautsItem payStautsItem0 = new CarStautsItem(100, "全部业务");
		CarStautsItem payStautsItem1 = new CarStautsItem(0, "汽车服务");
		CarStautsItem payStautsItem2 = new CarStautsItem(8, "违章");
		CarStautsItem payStautsItem3 = new CarStautsItem(3, "车险");
		CarStautsItem payStautsItem4 = new CarStautsItem(10, "购物");
		CarStautsItem payStautsItem5 = new CarStautsItem(11, "粤通卡");
		carStautsItems.add(payStautsItem0);
		carStautsItems.add(payStautsItem1);
		carStautsItems.add(payStautsItem2);
		carStautsItems.add(payStautsItem3);
		carStautsItems.add(payStautsItem4);
		carStautsItems.add(payStautsItem5);
	}

	@SuppressLint("NewApi")
	public void showPopupWindow(View parent) {
		// Each call flips the state. A first call shows the window below parent, shifted right by
		// parent's layout-params width, and the next call dismisses it.
		if (!this.isShowing()) {
			// 以下拉方式显示popupwindow
			this.showAsDropDown(parent, parent.getLayoutParams().width, 0);
		} else {
			this.dismiss();
		}
	}
	
	/**
	 * Passes the position straight to the adapter, which the constructor creates, so the adapter
	 * is set whenever this can be called.
	 */
	public void setChosePosition(int position){
		carStautsAdapter.setChosePos(position);
	}
	
	
}
