/*
 * Runs a four-step car-insurance flow as four fragments stacked in one container, showing one at a
 * time and lighting up the matching step tabs across the top. Broadcasts from the fragments decide
 * which tabs are enabled and which page is shown. On start the activity fetches three lookup lists
 * (cities, insurers, travel areas) over HTTP POST and hands them to the fragments through getters.
 * It also passes push-order and parity extras from the launching intent to the first fragment and
 * a shared manager, and starts camera or gallery picks for the first fragment, sending every other
 * activity result to the payment manager.
 */
package com.belrero.carclub.activity.carinsure;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.provider.MediaStore;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;
import com.belrero.carclub.R;
import com.belrero.carclub.activity.carinsure.bean.CarinsuerDetailBean.CarinsuerDetailData;
import com.belrero.carclub.activity.carinsure.bean.CarinsuerDetailBean.QuotationList;
import com.belrero.carclub.activity.carinsure.bean.CarinsureAreaBean;
import com.belrero.carclub.activity.shopparity.bean.ParityMessage;
import com.belrero.carclub.bean.CarinsureAndParityCityBean;
import com.belrero.carclub.bean.CarinsureAndParityCityBean.CityList;
import com.belrero.carclub.bean.CarinsureAndParityCityBean.MyDatas;
import com.belrero.carclub.bean.TravelAreaBean;
import com.belrero.carclub.fragment.carinsurefragment.CarinsureFourFragment;
import com.belrero.carclub.fragment.carinsurefragment.CarinsureOneFragment;
import com.belrero.carclub.fragment.carinsurefragment.CarinsureThreeFragment;
import com.belrero.carclub.fragment.carinsurefragment.CarinsureTwoFragment;
import com.belrero.carclub.manager.CarinsureManager;
import com.belrero.carclub.unionpay.UnionPayManager;
import com.belrero.carclub.util.CarinsureMessageUtils;
import com.belrero.carclub.util.HttpUtil;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.dialog.MyProgressDialog;
import com.belrero.carclub.common.activity.UseCameraActivity;

import java.util.ArrayList;
import java.util.List;

public class CarinsureMainActivity extends FragmentActivity implements OnClickListener{
	@ViewInject(R.id.tab_actiobar_title)//标题
	private TextView actiobarTitle;
	@ViewInject(R.id.tab_actiobar_leftimage)//返回按钮
	private ImageView tab_actiobar_leftimage;
	@ViewInject(R.id.tab_actiobar_left)
	private LinearLayout tabActionLeft;
	//进入车险界面
	@ViewInject(R.id.carinsure_price_entering_car)
	private ImageView carinsure_price_entering_car;
	//选项选择
    @ViewInject(R.id.carinsure_price_xuanzhong_choose)
    private ImageView carinsure_price_xuanzhong_choose;
	//精准报价结果
	@ViewInject(R.id.carinsure_price_bijia_result)
	private ImageView carinsure_price_bijia_result;
	//缴费页面
	@ViewInject(R.id.carinsure_price_pay_money)
	private ImageView carinsure_price_pay_money;
    
	//文字提示
	@ViewInject(R.id.carinsure_entering_car_text)
	private TextView  entering_car_text;
	@ViewInject(R.id.carinsure_xuanzhong_choose_text)
	private TextView  xuanzhong_choose_text;
	@ViewInject(R.id.carinsure_jingzhun_text)
	private TextView  carinsure_jingzhun_text;
	@ViewInject(R.id.carinsure_pay_money_text)
	private TextView  carinsure_pay_money_text;
	//加载框
	private Dialog dialog;
	
	/**
	 * Built anew on each addImage call; its listener dismisses it after any of its three buttons
	 * is pressed.
	 */
	private CarinsureTakePhotoDialog takePhotoDialog;
    
	//Fragment
	private FragmentManager mFm = null;
	/**
	 * Reused field: initView and every showContent call begin a fresh transaction and store it
	 * here before committing.
	 */
	private FragmentTransaction mTransaction = null;
    /**
     * Index is the step number, 0 to 3, matching the tags carinsureOneFragment to
     * carinsureFourFragment; showContent indexes it directly.
     */
    public Fragment mFragments[] = new Fragment[4];
    /**
     * Kept typed so onActivityResult can pass picked or captured photos to the first step.
     */
    private CarinsureOneFragment oneFragment;
    
    //区域
    private List<CarinsureAreaBean>area_datas = new ArrayList<CarinsureAreaBean>();	
    //保险公司
	private  List<String>company_datas =new ArrayList<String>();
	//出行区域
    private List<String>travel_datas = new ArrayList<String>();
    
    //区域接口
    private String area_url = "http://m.service.example/insurance/data/cityinfo";
    //出行区域接口
    private String travel_url = "http://m.service.example/insurance/data/driverarea";
    //保险公司接口地址
    private String company_url = "http://m.service.example/insurance/data/company";
    
    //是否显示推送消息
    private boolean showPushMessage = false;
    //订单Id
    private String push_order_id ="";
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_carinsure_main);
        // Fills every @ViewInject field from the layout just set, so it has to follow
        // setContentView.
        ViewUtils.inject(this);
        initView();
        initDatas();
        initListener();
	}
    
	private void initView() {
		//动态注册广播
		IntentFilter filter = new IntentFilter();
		filter.addAction("MY_UPDATE_CLICK_FLAG");
		filter.addAction("MY_UPDATE_CARINSURE_DATAS");
		filter.addAction("MY_TO_CARINSURE_PAY");
		filter.addAction("CARINSURE_UPLOAD_SUCCESS_ACTION");
		// Not exported, so only broadcasts from this app reach the receiver; it stays registered
		// until onDestroy.
		ContextCompat.registerReceiver(this, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
		
		actiobarTitle.setText("车险投保");
		tabActionLeft.setVisibility(View.VISIBLE);
		tab_actiobar_leftimage.setBackgroundResource(R.drawable.fanhui_my_car);
		tabActionLeft.setOnClickListener(tabActionLeftClick);
		// One loading dialog shared by sendRequest and sendRequestOther; it is shown only when a
		// caller passes isShow true.
		dialog = MyProgressDialog.createLoadingDialog(this, "加载中...");
		Intent intent = getIntent();
		
		//车险Fragment
		mFm = getSupportFragmentManager();
		// After recreation the fragment manager already holds the four tagged fragments, so they
		// are looked up rather than added again, which would stack duplicates in the container.
		if(mFm.findFragmentByTag("carinsureOneFragment") != null){
			mFragments[0] = mFm.findFragmentByTag("carinsureOneFragment");
			mFragments[1] = mFm.findFragmentByTag("carinsureTwoFragment");
			mFragments[2] = mFm.findFragmentByTag("carinsureThreeFragment");
			mFragments[3] = mFm.findFragmentByTag("carinsureFourFragment");
			oneFragment = (CarinsureOneFragment)mFragments[0];
			// Also stores push_order_id as a side effect; in this branch the first fragment keeps
			// the arguments it was first created with.
			showPushMessage = toShowPushMessage(intent);
			mTransaction = mFm.beginTransaction().hide(mFragments[0]).hide(mFragments[1])
					.hide(mFragments[2]).hide(mFragments[3]);
		}else{
		mFragments[0] = new CarinsureOneFragment();
		oneFragment = (CarinsureOneFragment)mFragments[0];
		// Must run before the bundle is filled, because it is what sets push_order_id for the
		// order_id argument.
		showPushMessage = toShowPushMessage(intent);
		Bundle bundle = new Bundle();
		bundle.putBoolean("is_push", showPushMessage);
		bundle.putString("order_id", push_order_id);
		mFragments[0].setArguments(bundle);
		mFragments[1] = new CarinsureTwoFragment();
		mFragments[2] = new CarinsureThreeFragment();
		mFragments[3] = new CarinsureFourFragment();
		// All four pages are added to the same container and hidden in one transaction, so later
		// navigation only toggles visibility and each page keeps its state.
		mTransaction = mFm
				.beginTransaction()
				.add(R.id.carinsure_price_fl, mFragments[0], "carinsureOneFragment")
				.hide(mFragments[0])
				.add(R.id.carinsure_price_fl, mFragments[1], "carinsureTwoFragment")
				.hide(mFragments[1])
				.add(R.id.carinsure_price_fl, mFragments[2], "carinsureThreeFragment")
				.hide(mFragments[2])
				.add(R.id.carinsure_price_fl, mFragments[3], "carinsureFourFragment")
				.hide(mFragments[3]);
		}
		
		// commitAllowingStateLoss lets this commit go through even if the activity state was
		// already saved; the cost is that the change can be lost on restore.
		mTransaction.show(mFragments[0]).commitAllowingStateLoss();
		
		//是否显示到车险报价页面
		toShowParityMessage(intent);
		
		carinsure_price_xuanzhong_choose.setEnabled(false);
		carinsure_price_bijia_result.setEnabled(false);
		carinsure_price_pay_money.setEnabled(false);
		xuanzhong_choose_text.setEnabled(false);
		carinsure_jingzhun_text.setEnabled(false);
		carinsure_pay_money_text.setEnabled(false);
		// Clears any detail data left in the shared manager by an earlier visit, so step 2 never
		// opens with stale input.
		CarinsureManager.getInstance().setDetailData(null);
		CarinsureMessageUtils.resetCarinsureMessage(this);
	}
	
    /**
     * All three requests run at once without the dialog; until each response arrives, the matching
     * getter returns an empty list.
     */
    private void initDatas() {
    	//区域接口
        sendRequest(area_url, null, false);
        //保险公司
        sendRequestOther(company_url, null, 0, false);
        //出行区域
        sendRequestOther(travel_url, null, 1, false);
    }

	private void initListener() {
		carinsure_price_entering_car.setOnClickListener(this);
		carinsure_price_xuanzhong_choose.setOnClickListener(this);
		carinsure_price_bijia_result.setOnClickListener(this);
		carinsure_price_pay_money.setOnClickListener(this);
		
		entering_car_text.setOnClickListener(this);
		xuanzhong_choose_text.setOnClickListener(this);
		carinsure_jingzhun_text.setOnClickListener(this);
		carinsure_pay_money_text.setOnClickListener(this);
	}
	
	public void showNextPage(int position){
		showContent(position);
	}
    /**
     * position must be 0 to 3, or the array access throws; every page is hidden first, so exactly
     * one ends up visible whatever was shown before.
     */
    public void showContent(int position) {
		mTransaction = mFm.beginTransaction();
		mTransaction.hide(mFragments[0]);
		mTransaction.hide(mFragments[1]);
		mTransaction.hide(mFragments[2]);
		mTransaction.hide(mFragments[3]);
		mTransaction.show(mFragments[position]);
		mTransaction.commitAllowingStateLoss();
	}
    
    /**
     * Sets only the step's active colour and drawable; whether the step can be clicked is set
     * separately through setEnabled.
     */
    public void setXianzhongBg(){
    	xuanzhong_choose_text.setTextColor(0xffe86e5c);
    	carinsure_price_xuanzhong_choose.setBackgroundResource(R.drawable.insure_process_2_a);
    }
    public void setJingzhunBg(){
    	carinsure_jingzhun_text.setTextColor(0xffe86e5c);
    	carinsure_price_bijia_result.setBackgroundResource(R.drawable.insure_process_3_a);
    }
    public void setPayBg(){
    	carinsure_pay_money_text.setTextColor(0xffe86e5c);
    	carinsure_price_pay_money.setBackgroundResource(R.drawable.insure_process_4_a);
    }
    /**
     * Returns steps 2 to 4 to their normal colour and drawables; step 1 is never changed.
     */
    public void resetBg(){
    	xuanzhong_choose_text.setTextColor(0xff828282);
    	carinsure_jingzhun_text.setTextColor(0xff828282);
    	carinsure_pay_money_text.setTextColor(0xff828282);
    	carinsure_price_xuanzhong_choose.setBackgroundResource(R.drawable.insure_process_2_n);
    	carinsure_price_bijia_result.setBackgroundResource(R.drawable.insure_process_3_n);
    	carinsure_price_pay_money.setBackgroundResource(R.drawable.insure_process_4_n);
    }
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.carinsure_price_entering_car:
			showNextPage(0);
			break;
		case R.id.carinsure_price_xuanzhong_choose:
			showNextPage(1);
			setXianzhongBg();
			// If the manager already holds detail data from a previous entry, a broadcast is sent
			// so the detail page can reload it.
			CarinsuerDetailData detailData = CarinsureManager.getInstance().getDetailData();
			//如果有上次填写的信息就发送广播更新页面
			if(detailData == null){
				
			}else{
				Intent intent = new Intent();
				intent.setAction("CARINSURE_UPLOAD_SUCCESS_TO_DETAIL_ACTION");
				sendBroadcast(intent);
			}
			break;
		case R.id.carinsure_price_bijia_result:
			showNextPage(2);
			break;
		case R.id.carinsure_price_pay_money:
			showNextPage(3);
			break;
		case R.id.carinsure_entering_car_text:
			showNextPage(0);
			break;
		case R.id.carinsure_xuanzhong_choose_text:
			showNextPage(1);
			setXianzhongBg();
			CarinsuerDetailData detailData2 = CarinsureManager.getInstance().getDetailData();
			//如果有上次填写的信息就发送广播更新页面
			if(detailData2 == null){
				
			}else{
				Intent intent = new Intent();
				intent.setAction("CARINSURE_UPLOAD_SUCCESS_TO_DETAIL_ACTION");
				sendBroadcast(intent);
			}
			break;
		case R.id.carinsure_jingzhun_text:
			showNextPage(2);
			break;
		case R.id.carinsure_pay_money_text:
			showNextPage(3);
			break;

		default:
			break;
		}
	} 
	/**
	 * Dispatches on the four actions registered in initView; any other action is ignored.
	 */
	private BroadcastReceiver receiver = new BroadcastReceiver() {
		
		@Override
		public void onReceive(Context context, Intent intent ) {
			if(intent.getAction().equals("MY_UPDATE_CLICK_FLAG")){
				handleClickFlag(intent);
			}else if(intent.getAction().equals("MY_UPDATE_CARINSURE_DATAS")){
				handleDarinsureDatas(intent);
			}else if(intent.getAction().equals("MY_TO_CARINSURE_PAY")){
				handleCarinsurePay(intent);
			}else if(intent.getAction().equals("CARINSURE_UPLOAD_SUCCESS_ACTION")){
				handleUploadSuccess(intent);
			}
		}
	};
	/**
	 * A click_flag of "0" drops the stored detail data and unlocks step 2.
	 */
	private void handleClickFlag(Intent intent2) {
		Bundle myBundle = intent2.getBundleExtra("bundler");
		if(myBundle == null){
			
		}else{
			String myFlag = myBundle.getString("click_flag");
			if(myFlag.equals("0")){
				//清空详细信息
				CarinsureManager.getInstance().setDetailData(null);
				carinsure_price_xuanzhong_choose.setEnabled(true);
				xuanzhong_choose_text.setEnabled(true);
			}
		}
	}
	
	/**
	 * Unlocks later steps from the detail data in the bundle; the branches are checked in order
	 * and only the first match applies. For example, err_type "8" with a non-empty quotation list
	 * takes the isWeiPay branch, so step 3 stays disabled although the quote check alone would
	 * enable it.
	 */
	private void handleDarinsureDatas(Intent intent2) {
		Bundle myBundle = intent2.getBundleExtra("carinsure_detail_bundler");
		if(myBundle != null){
			String myFlag = myBundle.getString("click_flag");
			if(!TextUtils.isEmpty(myFlag) && myFlag.equals("0")){
				carinsure_price_xuanzhong_choose.setEnabled(true);
				xuanzhong_choose_text.setEnabled(true);
				setXianzhongBg();
				if(isShowZhifu(myBundle)){
					carinsure_price_bijia_result.setEnabled(true);
					carinsure_jingzhun_text.setEnabled(true);
					carinsure_price_pay_money.setEnabled(true);
					carinsure_pay_money_text.setEnabled(true);
					setJingzhunBg();
					setPayBg();
				}else if(isWeiPay(myBundle)){
					carinsure_price_bijia_result.setEnabled(false);
					carinsure_jingzhun_text.setEnabled(false);
					carinsure_price_pay_money.setEnabled(true);
					carinsure_pay_money_text.setEnabled(true);
					setJingzhunBg();
					setPayBg();
				}else if(isShowBaojia(myBundle)){
					carinsure_price_bijia_result.setEnabled(true);
					carinsure_jingzhun_text.setEnabled(true);
					setJingzhunBg();
				}
			}
		}
	}
	
	/**
	 * A click_flag of "0" unlocks step 4 and jumps straight to it.
	 */
	private void handleCarinsurePay(Intent intent2) {
		Bundle myBundle = intent2.getBundleExtra("quotation_message_bundler");
		if(myBundle != null){
			String myFlag = myBundle.getString("click_flag");
			if(!TextUtils.isEmpty(myFlag) && myFlag.equals("0")){
				carinsure_price_pay_money.setEnabled(true);
				carinsure_pay_money_text.setEnabled(true);
				showNextPage(3);
				setPayBg();
			}
		}
	}
	/**
	 * Returns the flow to the same locked state initView sets up: steps 2 to 4 disabled, messages
	 * reset, page 0 shown and step colours reset.
	 */
	private void handleUploadSuccess(Intent intent) {
		carinsure_price_xuanzhong_choose.setEnabled(false);
		carinsure_price_bijia_result.setEnabled(false);
		carinsure_price_pay_money.setEnabled(false);
		xuanzhong_choose_text.setEnabled(false);
		carinsure_jingzhun_text.setEnabled(false);
		carinsure_pay_money_text.setEnabled(false);
		CarinsureMessageUtils.resetCarinsureMessage(this);
		showNextPage(0);
		resetBg();
	}

	@Override
	protected void onDestroy() {
		// Unregisters the receiver that initView registered, and clears the parity data so a later
		// visit does not pick it up.
		super.onDestroy();
		unregisterReceiver(receiver);
		CarinsureManager.getInstance().setParityData(null);
	}
	
	/**
	 * True only when the serialized detail data exists and its quotation list holds at least one
	 * entry; a null or empty list gives false.
	 */
	private boolean isShowBaojia(Bundle myBundle) {
		boolean isShow = false;
		if(myBundle != null){
			CarinsuerDetailData mydata = (CarinsuerDetailData)myBundle.getSerializable("carinsuer_detail_data");
			if(mydata != null){
				List<QuotationList>dataList = mydata.getQuotationList();
				if(dataList == null || dataList.size()==0){
					
				}else{
					isShow = true;
				}
			}
		}
		return isShow;
	}

	/**
	 * True only when err_type is exactly "8"; a missing bundle, data or err_type gives false.
	 */
	public boolean isWeiPay(Bundle myBundle){
		boolean show = false;
		if(myBundle == null){
			
		}else{
			CarinsuerDetailData mydata = (CarinsuerDetailData)myBundle.getSerializable("carinsuer_detail_data");
			if(mydata == null){
				
			}else{
				  String errType = mydata.getErr_type();
				  if(errType != null){
					  if(errType.equals("8")){
						  show = true;
					  }
				  }
			}
		}
		return show;
	}
	
	/**
	 * True when err_type is one of "0", "5" or "2"; every other value, including null, gives
	 * false.
	 */
	private boolean isShowZhifu(Bundle myBundle) {
		boolean isShow = false;
		if(myBundle == null){
			
		}else{
			CarinsuerDetailData mydata = (CarinsuerDetailData)myBundle.getSerializable("carinsuer_detail_data");
			if(mydata == null){
				
			}else{
				  String errType = mydata.getErr_type();
				  if(errType != null && (errType.equals("0") || errType.equals("5") || errType.equals("2"))){
					  isShow = true;
				  }
			}
		}
		return isShow;
	}
	/**
	 * Clears the shared parity data before finishing, just as onDestroy does.
	 */
	private OnClickListener tabActionLeftClick =new OnClickListener() {
		@Override
		public void onClick(View v) {
			CarinsureManager.getInstance().setParityData(null);
			finish();
		}
	};
	@Override
	public void onResume() {
		// The analytics onResume and onPause calls must come in pairs so that screen time is
		// recorded.
		super.onResume();
		MobclickAgent.onResume(this);
	}
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	/**
	 * 是否显示到车险报价页面
	 */
	private void toShowParityMessage(Intent intent){
		// A ParityMessage passed in the launch intent is stored in the shared manager, and the
		// step 2 image is enabled.
		if(intent == null){
			
		}else{
			Bundle myBundle = intent.getBundleExtra("parity_message_bundle");
			if(myBundle != null){
				ParityMessage serializable = (ParityMessage)myBundle.getSerializable("parity_message_to_carinsure");
				if(serializable != null){
					CarinsureManager.getInstance().setParityData(serializable);
					carinsure_price_xuanzhong_choose.setEnabled(true);
				}
			}
		}
	}
	/**
	 * Returns true only when the push bundle carries a non-empty order_id; a missing intent or
	 * bundle leaves push_order_id as it was.
	 */
	private boolean toShowPushMessage(Intent intent) {
		boolean show = false;
		if(intent == null){
			
		}else{
			Bundle myBundle = intent.getBundleExtra("carinsure_push_bundle");
			if(myBundle == null){
				
			}else{
				push_order_id = myBundle.getString("order_id");
				if(TextUtils.isEmpty(push_order_id)){
					show =  false;
				}else{
					show = true;
				}
			}
		}
		return show;
	}
	
	/**
	 * POSTs to the URL and parses the reply into the city list; on failure only a toast is shown,
	 * so the list stays as it was.
	 */
	public void sendRequest(String url,RequestParams params,final boolean isShow){
		if(isShow){
			dialog.show();
		}
		HttpUtils http = HttpUtil.createHttpUtils();
		http.send(HttpRequest.HttpMethod.POST, url,
				params, new RequestCallBack<String>() {
					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						getCityJsonDatas(responseInfo.result);
						if (isShow) {
							if (dialog != null && dialog.isShowing())
								dialog.dismiss();
						}
					}
					@Override
					public void onFailure(HttpException error, String msg) {
						if (isShow) {
							if (dialog != null && dialog.isShowing())
								dialog.dismiss();
						}
						MyToast.getInstance(CarinsureMainActivity.this).show("网络请求失败,请检查网络!",
								Toast.LENGTH_SHORT);
					}
				});
	}
	/**
	 * Flattens provinces into one list of province and city pairs: a province with two cities adds
	 * two entries, each holding the province name. The list is cleared before parsing, so a bad
	 * reply leaves it empty.
	 */
	private void getCityJsonDatas(String json) {
		if(area_datas != null){
			area_datas.clear();
		}
		CarinsureAndParityCityBean bean = StringUtils.getObjFromJsonString(
				json, CarinsureAndParityCityBean.class);
		if(bean == null){
			
		}else{
			// A non-zero code shows the server message and leaves the list empty.
			if( bean.getCode()!=0){
				MyToast.getInstance(CarinsureMainActivity.this).show(bean.getMsg(), Toast.LENGTH_SHORT);
			}else{
				List<MyDatas> data = bean.getData();
				if(data != null){
					for(int i =0;i<data.size();i++){
						MyDatas myDatas = data.get(i);
						if(myDatas == null){
							
						}else{
							String province = myDatas.getProvince();
							List<CityList> cityList = myDatas.getCityList();
							if(cityList != null){
								for(int j= 0;j<cityList.size();j++){
									  CityList cityList2 = cityList.get(j);
									  // Entries or cities without a name are skipped, so they
									  // never reach the list.
									  if(cityList2== null || cityList2.getName()== null){
										  
									  }else{
										  CarinsureAreaBean my_carinsure_area = new CarinsureAreaBean(province, cityList2.getName());
										  area_datas.add(my_carinsure_area);
									  }
								}
							}
						}
					}
				}
			}
		}
	}
	
	/**
	 * Returns the live list rather than a copy, so a caller that holds it sees entries added once
	 * the response arrives.
	 */
	public List<CarinsureAreaBean> getAreaList(){
		return area_datas;
	}
	
	/**
	 * type selects which list the reply fills: 0 for insurers, any other value for travel areas.
	 */
	public void sendRequestOther(String url,RequestParams params ,final int type,final boolean isShow){
		if(isShow){
			dialog.show();
		}
		HttpUtils http = HttpUtil.createHttpUtils();
		http.send(HttpRequest.HttpMethod.POST, url,
				params, new RequestCallBack<String>() {
					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						getTravelAreaOrCampanyJsonDatas(responseInfo.result,type);
						if (isShow) {
							if (dialog != null && dialog.isShowing())
								dialog.dismiss();
						}
					}
					@Override
					public void onFailure(HttpException error, String msg) {
						if (isShow) {
							if (dialog != null && dialog.isShowing())
								dialog.dismiss();
						}
						MyToast.getInstance(CarinsureMainActivity.this).show("网络请求失败,请检查网络!",
								Toast.LENGTH_SHORT);
					}
				});
	}
	/**
	 * Both endpoints reply in the same TravelAreaBean shape; only the target list changes. The
	 * target list is cleared first, so a failed parse leaves it empty rather than stale.
	 */
	private void getTravelAreaOrCampanyJsonDatas(String json,int type) {
		if(type==0){
			if(company_datas != null){
				company_datas.clear();
			}
		}else{
			if(travel_datas != null){
				travel_datas.clear();
			}
		}
		
		TravelAreaBean bean = StringUtils.getObjFromJsonString(
				json, TravelAreaBean.class);
		if(bean == null){
			
		}else{
			if(bean.getCode() !=0){
				UIUtil.ShowMessage(getApplicationContext(), bean.getMsg());
			}else{
				List<TravelAreaBean.MyDatas> data = bean.getData();
				if(data == null){
					
				}else{
					for(int i =0;i<data.size();i++){
						TravelAreaBean.MyDatas myDatas = data.get(i);
						if(myDatas == null){
							
						}else{
							if(type==0){
								company_datas.add(myDatas.getName());
							}else{
								travel_datas.add(myDatas.getName());
								
							}
						}
					}
				}
			}
		}
	}
	/**
	 * Live lists filled by sendRequestOther; they are empty before the first successful reply.
	 */
	public List<String>getCompany(){
		return company_datas;
	}
	public List<String>getTravel(){
		return travel_datas;
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	/**
	 *  选择照片返回，其余结果交给银联支付处理
	 */
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Gallery (code 0) and camera (code 1) results reach the first fragment only with
		// RESULT_OK; every other request code or result, including a cancelled pick, goes to the
		// payment manager.
		if (requestCode == IMAGE_CODE && resultCode == Activity.RESULT_OK) {
			if(oneFragment != null)
				oneFragment.picFromAlbum(data);
		} else if (requestCode == IMAGE_CAMERA && resultCode == Activity.RESULT_OK) {
			if(oneFragment != null)
				oneFragment.picFromCamara(data);
		}else{
			UnionPayManager.getInstance().handlePayResult(data, this);
		}
	}
	
	/**
	 * 添加图片操作
	 */
	private final int IMAGE_CODE = 0;
	/**
	 * Request codes shared by the photo intents and onActivityResult; they must differ from each
	 * other.
	 */
	private final int IMAGE_CAMERA = 1;
	/**
	 * Shows a bottom sheet offering camera, gallery or cancel; a choice starts an activity whose
	 * result comes back through onActivityResult.
	 */
	public void addImage() {
		takePhotoDialog = new CarinsureTakePhotoDialog(this, new CarinsureTakePhotoDialog.TakePhotoDialogListener() {
			
			@Override
			public void onDialogClick(View v) {
				switch (v.getId()) {
				case R.id.carinsure_take_photo_btn:
					// The camera screen starts with request code 1, so its result is passed to
					// picFromCamara.
					Intent intent = new Intent(CarinsureMainActivity.this,UseCameraActivity.class);
					startActivityForResult(intent, IMAGE_CAMERA);
					if(takePhotoDialog != null && takePhotoDialog.isShowing()){
						takePhotoDialog.dismiss();
					}
					break;
				case R.id.carinsure_xiangce_choose_btn:
					   getPicFromXiangce();
					if(takePhotoDialog != null && takePhotoDialog.isShowing()){
						takePhotoDialog.dismiss();
					}
					break;
				case R.id.carinsure_cancel_btn:
					if(takePhotoDialog != null && takePhotoDialog.isShowing()){
						takePhotoDialog.dismiss();
					}
					break;
				default:
					break;
				}
			}
		});
		// Gravity and full display width are set after show(), stretching the dialog across the
		// bottom of the screen.
		takePhotoDialog.show();
		WindowManager wm = this.getWindowManager();
		int width = wm.getDefaultDisplay().getWidth();
		takePhotoDialog.getWindow().setGravity(Gravity.BOTTOM);
		takePhotoDialog.getWindow().setLayout(width, LayoutParams.WRAP_CONTENT);
	}
	private final String IMAGE_TYPE = "image/*";
	/**
	 * Opens the system picker over external image media with request code 0, so its result is
	 * passed to picFromAlbum.
	 */
	private void getPicFromXiangce() {
		Intent intent = new Intent(Intent.ACTION_PICK,
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				IMAGE_TYPE);
		startActivityForResult(intent, IMAGE_CODE);
	}
}
