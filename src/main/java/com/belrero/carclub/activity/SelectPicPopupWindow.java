/*
 * A full-screen dropdown popup that lists area entries fetched from the server for a region code.
 * The constructor builds the window and at once requests a default code. Each reply is parsed in
 * handRegion, stored through DBManager and shown by showData. When doPostRegion is later called
 * with isFirstOpen false, the first area of the new list also goes to the UpdateAreaListener,
 * while item clicks go to the listener the caller passed in.
 */
package com.belrero.carclub.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.belrero.carclub.R;
import com.belrero.carclub.bean.Regions;
import com.belrero.carclub.db.DBManager;
import com.belrero.carclub.util.HttpUtil;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.washcar.adapter.WashCarAreaAdapter;
import com.belrero.carclub.washcar.bean.AreaBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市，区域View
 */
@SuppressLint("InflateParams")
public class SelectPicPopupWindow extends PopupWindow {

	private View conentView;
	private Activity context;
	private ListView list_view;
	private List<AreaBean> regionAreas;
	private WashCarAreaAdapter gridViewareaAdapter;
	UpdateAreaListener updateAreaListener;
	/**
	 * Set by doPostRegion and read when its reply arrives, so it reflects the most recent call;
	 * while it is true, handRegion does not notify updateAreaListener.
	 */
	private boolean isFirstOpen;
	

	public SelectPicPopupWindow(Activity context,AdapterView.OnItemClickListener itemsOnClick,UpdateAreaListener updateAreaListener) {
		super();
		this.context = context;
		this.updateAreaListener = updateAreaListener;
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		conentView = inflater.inflate(R.layout.popupwindow_arealist, null);
		// 设置SelectPicPopupWindow的View
		this.setContentView(conentView);
		
		DisplayMetrics dm = new DisplayMetrics();
		context.getWindowManager().getDefaultDisplay().getMetrics(dm);
		// 设置SelectPicPopupWindow弹出窗体的宽
		int W = dm.widthPixels;

		// 设置SelectPicPopupWindow弹出窗体的高
		int H = dm.heightPixels;
		//阴影背景
		conentView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		
		// Sized to the full display in pixels, so the translucent background covers the whole
		// screen behind the list.
		this.setWidth(W);
		this.setHeight(H);
		
		this.setFocusable(true);
		this.setOutsideTouchable(true);
		this.update();
		// Semi-transparent black shade drawn behind the list.
		ColorDrawable dw = new ColorDrawable(0x90000000);
		this.setBackgroundDrawable(dw);
		this.setAnimationStyle(R.style.AnimTop);
		
		list_view = (ListView) conentView.findViewById(R.id.list_view);
		list_view.setOnItemClickListener(itemsOnClick);
		
		regionAreas = new ArrayList<AreaBean>();
		
		doPostRegion("440100",true); //默认广州市
		
	}


	public void showPopupWindow(View parent) {
		// Acts as a toggle: calling it again while the popup is showing dismisses it.
		if (!this.isShowing()) {
			
			this.showAsDropDown(parent, parent.getLayoutParams().width , 2);
		} else {
			this.dismiss();
		}
	}
	
	/**
	 * POST请求
	 */
	public void sendRequest(String url, RequestParams params) {

		HttpUtils http = HttpUtil.createHttpUtils();
		http.send(HttpRequest.HttpMethod.POST, url, params,
				new RequestCallBack<String>() {
					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						handRegion(responseInfo.result);
					}

					@Override
					public void onFailure(HttpException error, String msg) {
						UIUtil.ShowMessage(context, "网络请求失败,请检查网络!");
					}
				}

		);
	}
	

	/**
	 * 区域请求
	 */
	public void doPostRegion(String code,boolean isFirstOpen) {

		this.isFirstOpen = isFirstOpen;
		String url = "https://m.carservice.example/washcar/wash/region";

		RequestParams params = new RequestParams();
		params.addQueryStringParameter("code", code);

		sendRequest(url, params);

	}
	
	public void handRegion(String result){
		Regions regions= StringUtils.getObjFromJsonString(result, Regions.class);
		// code is compared as a string; a failed parse, a code other than "0" or an empty list
		// leaves the previous list on screen and shows no message.
		if(regions != null && "0".equals(regions.getCode())){
			regionAreas = regions.getData();
			if(regionAreas != null && regionAreas.size() > 0){
				// The listener hears only about the first area, and only for lists fetched after
				// the initial load.
				if(updateAreaListener != null && !isFirstOpen){
					updateAreaListener.updateArea(regionAreas.get(0));
				}
				DBManager.instance(context).addArea(regionAreas);
				showData();
			}
			
		}
	}
	
	public void showData() {
		// The first non-empty reply creates the adapter; later replies pass the new list through
		// changeStatue.
		if (gridViewareaAdapter == null) {
			gridViewareaAdapter = new WashCarAreaAdapter(context, regionAreas);
			list_view.setAdapter(gridViewareaAdapter);

		} else{
			gridViewareaAdapter.changeStatue(regionAreas);
		}
	}
	
	
	/**
	 * Lets the caller learn of the area picked after doPostRegion calls made after construction.
	 */
	public interface UpdateAreaListener{
		public void updateArea(AreaBean areaBean);
	}


}
