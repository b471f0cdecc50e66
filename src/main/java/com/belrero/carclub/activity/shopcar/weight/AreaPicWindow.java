/*
 * Shows a full-screen popup listing the areas of the city whose code is saved in shared
 * preferences. The constructor configures the window, inflates the list layout, wires the caller's
 * item click listener, then loads areas from the database into an AreaAdapter. showPopupWindow
 * toggles the popup on and off below an anchor view.
 */
package com.belrero.carclub.activity.shopcar.weight;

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
import com.belrero.carclub.activity.shopcar.adapter.AreaAdapter;
import com.belrero.carclub.personal.address.bean.Area;
import com.belrero.carclub.dbutils.DBHelper;
import com.belrero.carclub.util.SharedPreferenceUtils;

import java.util.List;

public class AreaPicWindow extends PopupWindow {
	private ListView list_view;
	private View conentView;
	private Activity context;
	private AreaAdapter areaAdapter;
	private List<Area> areas;
	private String cityCode;

	@SuppressWarnings("deprecation")
	public AreaPicWindow(Activity context, AdapterView.OnItemClickListener itemsOnClick) {
		this.context = context;
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		this.setFocusable(true);
		this.setOutsideTouchable(true);
		this.update();
		// A transparent background drawable, together with the focusable and outside-touchable
		// settings, lets a touch outside the content dismiss the popup.
		ColorDrawable dw = new ColorDrawable(0);
		// 设置弹出窗体的背景
		this.setBackgroundDrawable(dw);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		conentView = inflater.inflate(R.layout.popwindow_provincelist, null);// 关联布局
		list_view = (ListView) conentView.findViewById(R.id.list_view);
		list_view.setOnItemClickListener(itemsOnClick);
		initView();
		// 设置弹出窗体的View
		this.setContentView(conentView);
	}

	private void initView() {
		// The city code is read once, at construction, so a window built before the saved code
		// changes keeps showing the old city's areas.
		cityCode = SharedPreferenceUtils.getString("cityCode", null);
		areas = DBHelper.instance(context).getArea(cityCode);
		areaAdapter = new AreaAdapter(context, areas);
		list_view.setAdapter(areaAdapter);
	}

	public void showPopupWindow(View parent) {
		if (!this.isShowing()) {
			this.showAsDropDown(parent, parent.getLayoutParams().width, 0);
		} else {
			this.dismiss();
		}
	}
}
