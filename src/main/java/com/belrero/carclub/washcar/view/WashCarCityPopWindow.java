/*
 * Shows a drop-down popup listing wash-car cities for the current province, with a header row
 * naming the current city. The constructor that takes the item listener builds the window, adds
 * the header, looks up the province code through LocationManager and loads the city list. When no
 * code is found, it also loads the province list and uses a fixed code. Each load first reads
 * cached JSON from LocationManager and sends a POST request only when the cache returns an empty
 * string. onSuccess stores each response back to the cache according to its request type and
 * parses it. Parsed cities go to a WashCarCityAdapter, which is created on the first load and
 * refreshed after that.
 */
package com.belrero.carclub.washcar.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.belrero.carclub.R;
import com.belrero.carclub.bean.Citys;
import com.belrero.carclub.bean.Provinces;
import com.belrero.carclub.config.Constant;
import com.belrero.carclub.util.CallbackParams;
import com.belrero.carclub.util.HttpUtil;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.washcar.LocationManager;
import com.belrero.carclub.washcar.adapter.WashCarCityAdapter;
import com.belrero.carclub.washcar.bean.WashCarCitybean;

import java.util.ArrayList;
import java.util.List;

/**
 * 洗车城市选择
 */
@SuppressLint("InflateParams")
public class WashCarCityPopWindow extends PopupWindow implements HttpUtil.CustomRequestCallback{ 
	private View conentView;
	private View topView;
	private TextView city_name;
	private Activity context;
	private ListView list_view;
	private List<WashCarCitybean> citybeans;
	private WashCarCityAdapter cityAdapter;
	private String provinceCode;
	public WashCarCityPopWindow(Context context) {
	}
	public WashCarCityPopWindow(Activity context,AdapterView.OnItemClickListener itemsOnClick) {
		this.context=context;
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    conentView = inflater.inflate(R.layout.popupwindow_citylist, null);
	    setContentView(conentView); 
	    setWidth(WindowManager.LayoutParams.MATCH_PARENT); 
	    setHeight(WindowManager.LayoutParams.WRAP_CONTENT);  
	    setFocusable(true);  
	    setOutsideTouchable(true); 
	    update(); 
	    // ARGB value: black with alpha 0x90, about 56% opaque.
	    ColorDrawable dw = new ColorDrawable(0x90000000);  
	    setBackgroundDrawable(dw);  
	    setAnimationStyle(R.style.AnimTop);
	    list_view=(ListView) conentView.findViewById(R.id.washcar_city_listview);
	    list_view.setOnItemClickListener(itemsOnClick);
	    // The header is added before any adapter is set. Because it is a ListView header, it takes
	    // position 0, so the positions passed to itemsOnClick are one higher than the city indexes
	    // in the adapter.
	    addTop(list_view);
	    citybeans=new ArrayList<>();
		provinceCode= LocationManager.getProvinceCode(context, Constant.currentProvince);
		if(provinceCode==null){
			getProvinceData();
			getCitysData("440000");
			provinceCode="440000";
		}else{
			getCitysData(provinceCode);
		}
	}
	public void showPopupWindow(View parent) {
	    // Works as a toggle: a call while the popup is showing dismisses it. The x offset is the
	    // anchor's layout-param width, which is negative when that width is MATCH_PARENT (-1) or
	    // WRAP_CONTENT (-2).
	    if (!this.isShowing()) {  
	      showAsDropDown(parent,parent.getLayoutParams().width,2);  
	    } else {  
	      dismiss();  
	    }  
	}
	@SuppressLint("InflateParams")  
	private void addTop(ListView vListView){  
	    // The guard ensures that repeated calls add no more than one header.
	    if(vListView.getHeaderViewsCount() < 1 ){  
	        topView= LayoutInflater.from(context).inflate(R.layout.city_now,null, false);
	        city_name=(TextView) topView.findViewById(R.id.city_name);
	        city_name.setText(Constant.currentCity);
	        vListView.addHeaderView(topView);  
	    }  
	}
	/**
	 * Needs the header TextView created in addTop.
	 */
	public void setNowCity(String name){
		city_name.setText(name);
	}
	/**
	 * Every request is a POST. The type number travels in CallbackParams so onSuccess can tell a
	 * province response (1) from a city response (2).
	 */
	private void sendRequest(String url,RequestParams params,int type){
		HttpUtil.sendRequest(url,params,new CallbackParams(type),HttpRequest.HttpMethod.POST,this,context);
	}
	/**
	 * 得到城市列表
	 */
	public void getCitysData(String code){
		// The cache is read by the provinceCode field, not by the code argument. An empty string
		// means nothing is stored, and only then is the request sent; cached JSON is parsed at
		// once.
		String jsonString=LocationManager.getCityData(context,provinceCode);
		if(jsonString.equals("")){
			String url= "https://m.washservice.example/washcar/wash/city";
			RequestParams params=new RequestParams();
			params.addQueryStringParameter("code",code );
			sendRequest(url,params,2);
		}else{
			handleCity(jsonString);
		}
	}
	/**
	 * 得到省列表
	 */
	public void getProvinceData(){
		String jsonString=LocationManager.getProvinceData(context);
		if(jsonString.equals("")){
			String url= "https://m.washservice.example/washcar/wash/province";
			sendRequest(url, null, 1);
		}else{
			handleProvince(jsonString);
		}
	}
	// 省处理
	private void handleProvince(String result){
		Provinces provinces=StringUtils.getObjFromJsonString(result, Provinces.class);
		if(!provinces.getCode().equals("0")){
		}
	}
	// 市处理
	private void handleCity(String result){
		Citys regions =StringUtils.getObjFromJsonString(result, Citys.class);
		// Only a response code of "0" replaces the list and refreshes the view; any other code
		// leaves the previous cities shown.
		if(regions.getCode().equals("0")){
			citybeans=regions.getData();
			showData();
		}
	}

	public void showData(){
		// The adapter is created when the first data arrives, and later loads reuse it through
		// changeStatue.
		if(cityAdapter==null){
			cityAdapter=new WashCarCityAdapter(context, citybeans);
			list_view.setAdapter(cityAdapter);
		}else{
			cityAdapter.changeStatue(citybeans);
		}
	}
	@Override
	public void onSuccess(ResponseInfo<String> responseInfo, CallbackParams params) {
		if(params.type==1){
			// Responses are cached before they are parsed, so a later popup can load from the
			// cache without a request. City data is stored under the provinceCode that is current
			// at that moment.
			LocationManager.saveProvinceData(context, responseInfo.result);
			handleProvince(responseInfo.result);
		}else if(params.type==2){
			LocationManager.saveCityData(context, responseInfo.result, provinceCode);
			handleCity(responseInfo.result);
		}
	}
	@Override
	public void onFailure(HttpException error, String msg) {
	}
}
