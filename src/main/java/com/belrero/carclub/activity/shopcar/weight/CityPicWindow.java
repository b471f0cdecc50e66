/*
 * Presents a full-screen popup of the cities in the province whose code is stored in shared
 * preferences. After configuring the window and inflating the list layout, it hooks up the
 * caller's click listener and fills a ShopcarCityAdapter from the database. showPopupWindow opens
 * the popup under an anchor, or closes it if it is already showing.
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
import com.belrero.carclub.activity.shopcar.adapter.ShopcarCityAdapter;
import com.belrero.carclub.personal.address.bean.City;
import com.belrero.carclub.dbutils.DBHelper;
import com.belrero.carclub.util.SharedPreferenceUtils;

import java.util.List;

public class CityPicWindow extends PopupWindow {
	private ListView list_view;
	private View conentView;
	private Activity context;
	private ShopcarCityAdapter cityAdapter;
	private List<City> citys;
	private String provinceCode;

	@SuppressWarnings("deprecation")
	public CityPicWindow(Activity context, AdapterView.OnItemClickListener itemsOnClick) {
		this.context = context;
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		this.setFocusable(true);
		this.setOutsideTouchable(true);
		this.update();
		ColorDrawable dw = new ColorDrawable(0);
		// 设置弹出窗体的背景
		this.setBackgroundDrawable(dw);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		conentView = inflater.inflate(R.layout.popwindow_provincelist, null);// 关联布局
		list_view = (ListView) conentView.findViewById(R.id.list_view);
		list_view.setOnItemClickListener(itemsOnClick);
		// 设置弹出窗体的View
		this.setContentView(conentView);
		
		initView();
	}

	private void initView() {
		// Read only when the window is constructed; if no province code has been saved, the lookup
		// gets null.
		provinceCode = SharedPreferenceUtils.getString("provinceCode", null);
		citys = DBHelper.instance(context).getCity(provinceCode);
		cityAdapter = new ShopcarCityAdapter(context, citys);
		list_view.setAdapter(cityAdapter);
	}

	public void showPopupWindow(View parent) {
		if (!this.isShowing()) {
			// The horizontal offset is the anchor's declared layout width, not its measured width,
			// so an anchor with a fixed width of 120 px puts the popup 120 px to the right.
			this.showAsDropDown(parent, parent.getLayoutParams().width, 0);
		} else {
			this.dismiss();
		}
	}
}
