/*
 * Shows the signed-in user's car plates and reloads them from the car-info endpoint each time the
 * screen starts, filling the list and the current-plate text. All three requests (load cars, set
 * default, unbind) go through sendRequest with a numeric type of 1, 2 or 3 carried in
 * CallbackParams, and onSuccess routes each reply to the handler for that type. A successful
 * unbind starts a reload, and each successful load sets the shared Constant.verifyCar flag by
 * whether any plate came back. sendRequest shows the loading indicator for every request, and both
 * onSuccess and onFailure hide it.
 */
package com.belrero.carclub.personal.activity.mycar;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.umeng.analytics.MobclickAgent;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.bean.MyCar;
import com.belrero.carclub.bean.Plate;
import com.belrero.carclub.config.Constant;
import com.belrero.carclub.manager.LoginManager;
import com.belrero.carclub.util.CallbackParams;
import com.belrero.carclub.util.HttpUtil;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.StringUtils;

import java.util.List;

public class MyCarActivity extends BaseActivity implements HttpUtil.CustomRequestCallback{
	@ViewInject(R.id.tab_actiobar_title)
	private TextView actiobarTitle;
	@ViewInject(R.id.tab_actiobar_leftimage)
	private ImageView tab_actiobar_leftimage;
	@ViewInject(R.id.tab_actiobar_left)
	private LinearLayout tabActionLeft;
	
	@ViewInject(R.id.mycaritem_thiscarnum)
	private TextView thiscarnum;
	@ViewInject(R.id.mycaritem_list)
	private ListView mycaritem_list;
	@ViewInject(R.id.cat_nodata_id)
	private LinearLayout cat_nodata_id;
	
	/**
	 * Holds the plates from the latest reply with code "0"; handMyCarInfo writes it and showData
	 * hands it to the list adapter.
	 */
	private List<Plate> mPlates;
	private com.belrero.carclub.adapter.MyCarAdapter myCarAdapter;
	@ViewInject(R.id.my_car_add)
	private Button my_car_add;
	@ViewInject(R.id.mycar_item_addbtn)
	private LinearLayout mycar_item_addbtn;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mycar_item);
		init();
		initDatas();
		initListener();
	}
	private void init(){
		// Must run before any use of the @ViewInject fields or the @OnClick handler, since it
		// binds them from the layout set just before; the listener setup called after init relies
		// on this.
		ViewUtils.inject(this);
		actiobarTitle.setText("我的车辆");
		tabActionLeft.setVisibility(View.VISIBLE);
		tab_actiobar_leftimage.setBackgroundResource(R.drawable.fanhui_my_car);
		tabActionLeft.setOnClickListener(tabActionLeftClick);
	}
	private void initDatas(){
		
	}
	private void initListener(){
		// Both this row and the my_car_add button open CarAuthenActivity, but only this path
		// records the analytics event.
		mycar_item_addbtn.setOnClickListener(myCarAddClick);
	}
	private View.OnClickListener tabActionLeftClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			finish();
		}
	};

	private View.OnClickListener myCarAddClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			Intent intent = new Intent(getApplicationContext(),CarAuthenActivity.class);
			startActivity(intent);
			MobclickAgent.onEvent(MyCarActivity.this, "MineClick_11");
		}
	};
	@Override
	protected void onStart() {
		super.onStart();
		// Loading here rather than in onCreate refreshes the list whenever the user returns, for
		// example after adding a car in CarAuthenActivity.
		doPostMyCar(LoginManager.userID, LoginManager.token, "1");
	}
	
	@OnClick(R.id.my_car_add)
	private void myCarAdd(View v){
		Intent intent = new Intent(getApplicationContext(),CarAuthenActivity.class);
		startActivity(intent);
	}
	
	
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	

	/**
	 * 网络请求接口
	 * 解绑车牌
	 * 参数：token：用户凭证
	 *       plate_number：车牌
	 */
	public void doPostUnBindCarNumber(String plate_number){
//		请求URL
		String url = "https://m.service.example/usercenter/v1/member/removeCar";
//		封装请求参数
		RequestParams params = new RequestParams();
		params.addBodyParameter("token", LoginManager.token);
		params.addBodyParameter("plate_number", plate_number);
//		网络请求
		sendRequest(url, params, 3);
	}
	
	/**
	 * 网络请求接口
	  * 车辆默认设置
	      参数：userid：会员id
	           token：token
	           client_type：客户端标识
	           plate_num：车牌号
	 */
	public void doPostCarDefault(String userid,String token,String client_type, String plate_num){
//		请求URL
		String url = "https://m.service.example/usercenter/member/setCarDefault";
//		封装请求参数
		RequestParams params = new RequestParams();
		params.addBodyParameter("userid", userid);
		params.addBodyParameter("token", token);
		params.addBodyParameter("client_type", client_type);
		params.addBodyParameter("plate_num", plate_num);
//		网络请求
		sendRequest(url, params, 2);
	}
	/**
	 * 网络请求接口
	  * 获取我的车辆
	      参数：userid：用户id、token：token、client_type：客户端标示
	 */
	public void doPostMyCar(String userid,String token,String client_type){
//		请求URL
		String url = "https://m.service.example/usercenter/member/carInfo";
//		封装请求参数
		RequestParams params = new RequestParams();
		params.addBodyParameter("userid", userid);
		params.addBodyParameter("token", token);
		params.addBodyParameter("client_type", client_type);
//		网络请求
		sendRequest(url, params, 1);
	}
	private void sendRequest(String url,RequestParams params,int type){
		// Each request shows the indicator. After an unbind succeeds, onSuccess hides it first and
		// the reload then shows it again until the list reply arrives.
		showLoading();
		HttpUtil.sendRequest(url, params, new CallbackParams(type), HttpRequest.HttpMethod.POST, MyCarActivity.this, this);
	}
	/**
	 * 处理我的车辆信息
	 * @param result
	 */
	private void handMyCarInfo(String result){
		// The object and "msg" are read separately from the same raw string, so the server message
		// can still be toasted when the object parse yields null.
		MyCar myCar = StringUtils.getObjFromJsonString(result, MyCar.class);
		String msg = StringUtils.getStringFromJson(result, "msg");
		if(myCar == null){
			MyToast.getInstance(this).show(msg, Toast.LENGTH_SHORT);
		}else{
			String responCode = myCar.getCode();
			// A non-"0" code returns before mPlates is touched, so the list keeps the rows it
			// already had.
			if(!responCode.equals("0")){
				MyToast.getInstance(this).show(msg, Toast.LENGTH_SHORT);
				return;
			}
			mPlates = myCar.getData();
			if(mPlates != null){
				// An empty list sets verifyCar false, shows the no-data view and blanks the plate
				// text. A list of two plates sets it true and shows the first plate's number. A
				// null list changes neither the view nor the flag.
				if(mPlates.size() == 0){
					Constant.verifyCar = false;
					cat_nodata_id.setVisibility(View.VISIBLE);
					thiscarnum.setText("");
					showData();
				}else if(mPlates.size() > 0){
					Constant.verifyCar = true;
					cat_nodata_id.setVisibility(View.GONE);
					thiscarnum.setText(mPlates.get(0).getPlate_num());
					showData();
				}
			}
			
		}
	}
	/**
	 * 处理车辆默认设置信息
	 * @param result
	 */
	private void handCarDefault(String result){
		// Here the code is compared as the string "0", while handleUnBind reads the same field as
		// an int.
		String code = StringUtils.getStringFromJson(result, "code");
		String msg = StringUtils.getStringFromJson(result, "msg");
		if(code.equals("0")){
			MyToast.getInstance(getApplicationContext()).show("设置成功", Toast.LENGTH_LONG);
		}else{
			MyToast.getInstance(getApplicationContext()).show(msg, Toast.LENGTH_LONG);
		}
	}
	
	/**
	 * 处理解绑信息
	 * @param result
	 */
	private void handleUnBind(String result){
		int code = StringUtils.getIntFromJson(result, "code");
		String msg = StringUtils.getStringFromJson(result, "msg");
		if(code == 0){
			MyToast.getInstance(this).show("车辆解绑成功", Toast.LENGTH_SHORT);
			//解绑成功后，重新获取我的车辆列表
			doPostMyCar(LoginManager.userID, LoginManager.token, "1");
		}else{
			MyToast.getInstance(this).show(msg, Toast.LENGTH_SHORT);
		}
	}
	
	public void showData() {
		// The first result creates the adapter and attaches it. Later results are handed to the
		// same adapter through changeStatue, so the ListView keeps one adapter.
		if (myCarAdapter == null) {
			myCarAdapter = new com.belrero.carclub.adapter.MyCarAdapter(this, mPlates);
			mycaritem_list.setAdapter(myCarAdapter);
		} else {
			myCarAdapter.changeStatue(mPlates);
		}
	}
	
	@Override
	public void onSuccess(ResponseInfo<String> responseInfo, CallbackParams params) {
		hideLoading();
		// Any type other than 1, 2 or 3 is ignored once the indicator is hidden.
		if(params.type == 1){
			handMyCarInfo(responseInfo.result);
		}else if(params.type == 2){
			handCarDefault(responseInfo.result);
		}else if(params.type == 3){
			handleUnBind(responseInfo.result);
		}
	}
	@Override
	public void onFailure(HttpException error, String msg) {
		// A failed request only hides the indicator; no message is shown and the list stays as it
		// was.
		hideLoading();
	}
}
