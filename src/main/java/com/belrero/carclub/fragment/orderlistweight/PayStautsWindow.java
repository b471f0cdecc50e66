/*
 * Builds a full-screen drop-down popup that lists five fixed entries in a ListView, each with an
 * integer code, a label and a background value of 1. The constructor inflates the layout, sizes
 * the window to the display, fills the list in initData and attaches the adapter, and item taps go
 * to the caller's listener. The entries are kept in fields so resetBackground can set two of them
 * back to 1 and rebuild the list in its original order. setClickPosition passes a row index to the
 * adapter.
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
import com.belrero.carclub.fragment.orderlistweight.adapter.PayStautsAdapter;
import com.belrero.carclub.fragment.orderlistweight.bean.PayStautsItem;

import java.util.ArrayList;
import java.util.List;

public class PayStautsWindow extends PopupWindow {

	private View conentView;
	private ListView list_view;
	private PayStautsAdapter payStautsAdapter;
	
	/**
	 * Held as fields, not only in the list, so resetBackground can reach these same objects after
	 * the list is cleared.
	 */
	private PayStautsItem payStautsItem0;
	private PayStautsItem payStautsItem1;
	private PayStautsItem payStautsItem2;
	private PayStautsItem payStautsItem3;
	private PayStautsItem payStautsItem4;
	
	private List<PayStautsItem> paystauts;

	@SuppressWarnings("deprecation")
	public PayStautsWindow(final Activity context,AdapterView.OnItemClickListener itemsOnClick) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		conentView = inflater.inflate(R.layout.popupwindow_orderlist, null);
		setContentView(conentView);
		
		DisplayMetrics dm = new DisplayMetrics();
		context.getWindowManager().getDefaultDisplay().getMetrics(dm);
		
		// The window takes the full display size, for example 1080 by 1920 px. The 0x90000000
		// background set below is black at alpha 144 of 255 over that whole area.
		int w = dm.widthPixels;
		int h = dm.heightPixels;
		// A tap on the content view itself dismisses the window.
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
		this.setBackgroundDrawable(dw);
		this.setAnimationStyle(R.style.AnimTop);
		list_view = (ListView) conentView.findViewById(R.id.list_view);
		list_view.setOnItemClickListener(itemsOnClick);
		initData();
		payStautsAdapter = new PayStautsAdapter(context, paystauts);
		list_view.setAdapter(payStautsAdapter);

	}

	/**
	 * The add order fixes row positions: position 0 is code 100, 1 is code 6, 2 is code 0, 3 is
	 * code 12 and 4 is code 2.
	 */
	private void initData() {
		paystauts = new ArrayList<PayStautsItem>();
		payStautsItem0 = new PayStautsItem(100, "全部状态",1);
		payStautsItem1 = new PayStautsItem(6, "待支付",1);
		payStautsItem2 = new PayStautsItem(0, "已支付",1);
		payStautsItem3 = new PayStautsItem(12, "待退款",1);
		payStautsItem4 = new PayStautsItem(2, "待评价",1);
		paystauts.add(payStautsItem0);
		paystauts.add(payStautsItem1);
		paystauts.add(payStautsItem2);
		paystauts.add(payStautsItem3);
		paystauts.add(payStautsItem4);
	}

	@SuppressLint("NewApi")
	public void showPopupWindow(View parent) {
		// Shows the window below parent, shifted right by parent's layout-params width, or
		// dismisses it if it is already showing.
		if (!this.isShowing()) {
			// 以下拉方式显示popupwindow
			this.showAsDropDown(parent, parent.getLayoutParams().width, 0);
		} else {
			this.dismiss();
		}
	}
	
	
	/**
	 * Entries 3 and 4 go back to background value 1, the value initData gave every entry, and
	 * entries 0 to 2 are not touched. The list is then cleared and refilled with the five field
	 * entries in initData's order. The same list object is passed to the adapter's resetDatas.
	 */
	public void resetBackground(){
		payStautsItem3.setStatus_background(1);
		payStautsItem4.setStatus_background(1);
		
		if(paystauts != null){
			paystauts.clear();
		}
		 
		
		if(payStautsItem0 != null){
			paystauts.add(payStautsItem0);
		}
		
		if(payStautsItem1 != null){
			paystauts.add(payStautsItem1);
		}
		
		if(payStautsItem2 != null){
			paystauts.add(payStautsItem2);
		}
		
		if(payStautsItem3 != null){
			paystauts.add(payStautsItem3);
		}
		
		if(payStautsItem4 != null){
			paystauts.add(payStautsItem4);
		}
		
		payStautsAdapter.resetDatas(paystauts);
	}
	
	/**
	 * Forwards a row index to the adapter, which the constructor always creates.
	 */
	public void setClickPosition(int position){
		payStautsAdapter.setClickPosition(position);
	}


}
