/*
 * Pops up a full-width list of phone numbers below an anchor view and forwards row taps to the
 * caller's listener. The constructor inflates the content, makes the window focusable and
 * dismissable by an outside touch, and then binds the still-null list, which the adapter counts as
 * zero rows. setTelphones later feeds a real list through showData, which wraps the first list in
 * a TelPhoneAdapter and hands each later list to that same adapter.
 */
package com.belrero.carclub.activity.unitoll.weight;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.belrero.carclub.R;
import com.belrero.carclub.activity.unitoll.adapter.TelPhoneAdapter;

import java.util.List;

public class SelectPhoneWindow extends PopupWindow {
	private Activity context;
	private View conentView;
	private ListView list_view;
	private List<String> telphones;
	private TelPhoneAdapter phoneAdapter;

	public SelectPhoneWindow(Activity context,
			AdapterView.OnItemClickListener itemsOnClick) {
		this.context = context;
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		conentView = inflater.inflate(R.layout.popupwindow_phonelist, null);
		this.setContentView(conentView);
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		this.setFocusable(true);
		this.setOutsideTouchable(true);
		this.update();
		// The fully transparent background lets only the inflated layout's own drawing show.
		ColorDrawable dw = new ColorDrawable(0x00000000);
		this.setBackgroundDrawable(dw);
		this.setAnimationStyle(R.style.AnimTop);
		list_view = (ListView) conentView.findViewById(R.id.list_view);
		list_view.setOnItemClickListener(itemsOnClick);
		showData();
	}

	public void showPopupWindow(View parent) {
		if (!this.isShowing()) {
			// Acts as a toggle, so a call while the window is showing closes it. The x offset is
			// the anchor's layout width, which is a negative constant when that width is
			// MATCH_PARENT or WRAP_CONTENT.
			this.showAsDropDown(parent, parent.getLayoutParams().width, 2);
		} else {
			this.dismiss();
		}
	}

	/**
	 * Sets the phone numbers to list and refreshes the rows.
	 */
	public void setTelphones(List<String> telphones) {
		this.telphones = telphones;
		showData();
	}

	public void showData() {
		// Only the first call creates and attaches the adapter, so the ListView keeps a single
		// adapter across updates.
		if (phoneAdapter == null) {
			phoneAdapter = new TelPhoneAdapter(context, telphones);
			list_view.setAdapter(phoneAdapter);
		} else {
			phoneAdapter.changeStatue(telphones);
		}
	}

}
