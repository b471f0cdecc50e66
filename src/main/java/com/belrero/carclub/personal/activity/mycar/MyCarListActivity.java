/*
 * Lists the user's cars with MyCarAdapter. When there are none, it shows a no-car layout whose
 * button, like the title bar's add text, opens MyCarInfoActivity with no extras. Tapping a row
 * opens the same screen with that MyCarInfo under "data". Cars may arrive in the launching Intent
 * as "data" with "isNeedLoad"; isReq then makes the first onStart skip the network request, and
 * every later onStart reloads from the car-info endpoint. The reply either fills m_listData and
 * the adapter or switches to the no-car layout, and onDestroy clears Constant.verifyCar when the
 * last list was known to be empty.
 */
package com.belrero.carclub.personal.activity.mycar;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.config.Constant;
import com.belrero.carclub.manager.LoginManager;
import com.belrero.carclub.util.CallbackParams;
import com.belrero.carclub.util.HttpUtil;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.StringUtils;

import java.util.ArrayList;

public class MyCarListActivity extends BaseActivity{
	@ViewInject(R.id.tab_actiobar_title)
	private TextView actiobarTitle;
	@ViewInject(R.id.tab_actiobar_leftimage)
	private ImageView tab_actiobar_leftimage;
	@ViewInject(R.id.tab_actiobar_left)
	private LinearLayout tabActionLeft;
	
	@ViewInject(R.id.tab_actiobar_right)
	private ImageView tabActionRight;
	@ViewInject(R.id.tab_actiobar_right_texttrue)
	private TextView tab_actiobar_right_texttrue;
	
	@ViewInject(R.id.nodata_interface_image)
	private ImageView nodata_interface_image;
	@ViewInject(R.id.nodata_interface_description)
	private TextView nodata_interface_description;
	@ViewInject(R.id.nodata_interface_bottom_btn)
	private Button nodata_interface_bottom_btn;
	@ViewInject(R.id.nodata_interface_bottom_btn_ll)
	private RelativeLayout nodata_interface_bottom_btn_ll;
	@ViewInject(R.id.my_car_nodata)
	private LinearLayout my_car_nodata;
	
	private MyCarAdapter m_adapter;
	private ListView m_list;
	/**
	 * The rows on screen. The item click looks cars up in it by position, so it must be the same
	 * list the adapter shows.
	 */
	private ArrayList<MyCarInfo> m_listData;
	
	private boolean isReq = false;//skip the next list request when cars were passed in
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_car_list);
		isShowTabActionBar(false);
		init();
		initDatas();
		initListener();
	}
	private void init(){
		ViewUtils.inject(this);
		// The list is looked up by hand rather than injected, and it must be set before initDatas,
		// which may attach an adapter to it.
		m_list = (ListView)findViewById(R.id.my_car_list);
		m_list.setOnItemClickListener(m_itemClick);
		actiobarTitle.setText("我的车辆");
		tabActionLeft.setVisibility(View.VISIBLE);
		tab_actiobar_leftimage.setBackgroundResource(R.drawable.fanhui_my_car);
		tabActionLeft.setOnClickListener(tabActionLeftClick);
		
		tab_actiobar_right_texttrue.setVisibility(View.VISIBLE);
		tab_actiobar_right_texttrue.setText("添加");
		tab_actiobar_right_texttrue.setTextSize(15);
		tab_actiobar_right_texttrue.setOnClickListener(m_clickAdd);
		
		initNoDataSetting();
	}
	
	private void initDatas(){
		Intent intent = getIntent();
		@SuppressWarnings("unchecked")
		ArrayList<MyCarInfo> carData = (ArrayList<MyCarInfo>)intent.getSerializableExtra("data");
		boolean isNeedLoad = intent.getBooleanExtra("isNeedLoad", false);
		
		// All three conditions are needed. For example, isNeedLoad true with an empty list leaves
		// isReq false, so onStart still requests the list.
		if(isNeedLoad && carData != null && carData.size() > 0){
			m_listData = carData;
			// m_adapter is always null at this point in onCreate, so the guard only matters if the
			// order of setup changes.
			if(m_adapter == null){
				m_adapter = new MyCarAdapter(this, m_listData);
				m_list.setAdapter(m_adapter);
			}
			isReq = true;
		}
		
	}
	
	private void initListener(){
		
	}
	
	private View.OnClickListener m_clickAdd = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			addAction();
		}
	};
	
	private AdapterView.OnItemClickListener m_itemClick = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// The ListView position matches the m_listData index because the adapter is built from
			// this same list.
			MyCarInfo carInfo = m_listData.get(position);
			if(null != carInfo){
				Intent intent = new Intent(MyCarListActivity.this,MyCarInfoActivity.class);
				Bundle mBundle = new Bundle();
				mBundle.putSerializable("data", carInfo);
				intent.putExtras(mBundle);
				startActivity(intent);
			}
		}
	};
	
	private View.OnClickListener tabActionLeftClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			finish();
		}
	};
	
	private void initNoDataSetting(){
		nodata_interface_bottom_btn.setText("添加车辆");
		nodata_interface_description.setText("您没有添加车辆哦！");
		nodata_interface_image.setBackgroundResource(R.drawable.bj_no_car);
		nodata_interface_bottom_btn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				addAction();
			}
		});
	}
	
	private void requesCarList(){
		String url = "https://m.service.example/usercenter/v1/member/carInfo";
		RequestParams params = new RequestParams();
		// Only the token is posted here, whereas MyCarActivity's load also sends userid and
		// client_type.
		params.addBodyParameter("token", LoginManager.token);
		doPostConnect(url, params, 1);
	}
	private void doPostConnect(String url, RequestParams params, int type) {
		// No loading indicator is used. On failure only a toast appears, and the list and layout
		// stay as they were.
		HttpUtil.sendRequest(url, params, new CallbackParams(type), HttpRequest.HttpMethod.POST, new HttpUtil.CustomRequestCallback() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo, CallbackParams params) {
				handleOnSuccess(responseInfo.result, params.type);
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				MyToast.getInstance(MyCarListActivity.this).show("网络请求失败,请检查网络!", Toast.LENGTH_LONG);
			}
		}, this);
	}

	public void handleOnSuccess(String result, int type) {
		// Only type 1 is handled; other types are ignored.
		if(type == 1){
			handMyCarList(result);
		}
	}
	
	/**
	 * 处理我的车辆信息
	 * @param result
	 */
	private void handMyCarList(String result){
		int code = StringUtils.getIntFromJson(result, "code");
		String msg = StringUtils.getStringFromJson(result, "msg");
		
		// A non-zero code toasts the message and shows the no-car layout, but m_listData keeps its
		// previous contents.
		if(code != 0){
			MyToast.getInstance(this).show(msg, Toast.LENGTH_LONG);
			showNoCarLayout();
		}else{
			ArrayList<MyCarInfo> list = StringUtils.getArrayFromJson(result, "data", MyCarInfo.class);
			// A null or empty list shows the no-car layout and empties m_listData.
			if(null != list && list.size() > 0){
				// Brings back the add text that showNoCarLayout hid after an earlier empty result.
				if(tab_actiobar_right_texttrue.getVisibility() == View.GONE)
					tab_actiobar_right_texttrue.setVisibility(View.VISIBLE);
				m_list.setVisibility(View.VISIBLE);
				my_car_nodata.setVisibility(View.GONE);
				m_listData = list;
				showCarsDatas();
			}else{
				// An empty list rather than null lets onDestroy's size check see zero and clear
				// verifyCar.
				m_listData = new ArrayList<MyCarInfo>();
				showNoCarLayout();
			}
		}
		
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		// For example, when launched with two cars and isNeedLoad true, the first onStart skips
		// the request and resets the flag. Returning from MyCarInfoActivity runs onStart again,
		// and this time the list is requested.
		if(isReq)
			isReq = false;
		else
			requesCarList();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// A null list, meaning no result was ever stored, leaves the flag alone; only a list known
		// to be empty clears it.
		if(m_listData != null && m_listData.size() <= 0){
			Constant.verifyCar = false;
		}
	}
	
	private void showCarsDatas(){
		// The adapter may already exist from initDatas, in which case setDatas swaps in the new
		// list.
		if(m_adapter == null){
			m_adapter = new MyCarAdapter(this, m_listData);
			m_list.setAdapter(m_adapter);
		}else{
			m_adapter.setDatas(m_listData);
		}
	}
	
	private void showNoCarLayout(){
		my_car_nodata.setVisibility(View.VISIBLE);
		m_list.setVisibility(View.GONE);
		nodata_interface_bottom_btn_ll.setVisibility(View.VISIBLE);
		// The add text is hidden while the no-data button offers the same action.
		tab_actiobar_right_texttrue.setVisibility(View.GONE);
	}
	
	private void addAction(){
		// No "data" extra is attached here, unlike the row-click path, which passes the selected
		// car.
		Intent intent = new Intent(this,MyCarInfoActivity.class);
		startActivity(intent);
	}
	
}
