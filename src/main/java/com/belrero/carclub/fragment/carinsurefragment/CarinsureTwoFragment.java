/*
 * Runs the second step of a car-insurance flow: a three-page ViewPager of coverage fragments, tab
 * headers whose underline follows the page, and one button that either advances a page or submits.
 * Submitting checks the form values saved in the "automobile_insurance" preferences, uploads the
 * licence photo, posts the basic order to toorder, then posts the coverage choices to quote with
 * the returned order id. Each hop goes through mHandler messages 1001, 1002 and 1003. On success
 * it saves a submit status, deletes the local photo, clears CarinsureManager data and broadcasts
 * CARINSURE_UPLOAD_SUCCESS_ACTION, which its own receiver uses to return to page 0.
 */
package com.belrero.carclub.fragment.carinsurefragment;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.belrero.carclub.R;
import com.belrero.carclub.activity.carinsure.CarinsureMainActivity;
import com.belrero.carclub.activity.carinsure.bean.CarinsuerDetailBean;
import com.belrero.carclub.personal.activity.mymessage.UpPicBean;
import com.belrero.carclub.activity.carinsure.bean.UpToorderBean;
import com.belrero.carclub.activity.shopparity.bean.ParityMessage;
import com.belrero.carclub.base.fragment.BaseFragment;
import com.belrero.carclub.config.Constant;
import com.belrero.carclub.login.activity.LoginMainActivity;
import com.belrero.carclub.manager.CarinsureManager;
import com.belrero.carclub.util.HttpUtil;
import com.belrero.carclub.util.InsuranceToastUtils;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.SharedPreferencesUtil;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.CarinsureDialog;
import com.belrero.carclub.widget.dialog.MyProgressDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 车险类型Fragment:费用计算
 */
public class CarinsureTwoFragment extends BaseFragment implements View.OnClickListener {
	
	/**
	 * Filled by ViewUtils.inject in init(), so it is null before onCreateView has run.
	 */
	@ViewInject(R.id.carinsure_two_viewpager)
	private ViewPager viewPager;//ViewPager
	
	@ViewInject(R.id.fragment_carinsure_two_next_btn)
	private Button fragment_carinsure_two_next_btn;//下一步/提交
	
	/**
	 * Backs MyViewPagerAdapter; the list order fixes page indexes 0, 1 and 2, which the tab clicks
	 * and showLineBg assume.
	 */
	private List<Fragment> fragmentList = new ArrayList<Fragment>();//Fragment链表--费用计算
	/**
	 * Set in onPageSelected and reset to 0 by the receiver; clickEvent and isClickButton read it.
	 */
	private int mCurrentIndex = 0;
	/**
	 * Cached so that later onCreateView calls reuse the same inflated layout instead of inflating
	 * again.
	 */
	private View view;
	
	@ViewInject(R.id.carinsure_two_qiangzhi_ll)
	private LinearLayout carinsure_two_qiangzhi_ll;//交强险条目
	
	@ViewInject(R.id.carinsure_two_basic_ll)
	private LinearLayout carinsure_two_basic_ll;//基本险条目
	
	@ViewInject(R.id.carinsure_two_additional_ll)
	private LinearLayout carinsure_two_additional_ll;//附加险条目
	
	@ViewInject(R.id.carinsure_two_qiangzhi_line)
	private View carinsure_two_qiangzhi_line;//交强险底部线条
	
	@ViewInject(R.id.carinsure_two_basic_line)
	private View carinsure_two_basic_line;//基本险底部线条
	
	@ViewInject(R.id.carinsure_two_additional_line)
	private View carinsure_two_additional_line;//附加险底部线条
	
	@ViewInject(R.id.carinsure_type_two_qiangzhi_tv)
	private TextView carinsure_type_two_qiangzhi_tv;//交强险
	
	@ViewInject(R.id.carinsure_type_two_base_tv)
	private TextView carinsure_type_two_base_tv;//基本险
	
	@ViewInject(R.id.carinsure_type_two_fujia_tv)
	private TextView carinsure_type_two_fujia_tv;//附加险
	
	private CarinsureDialog carinsureDialog;
	/**
	 * Reads the form values stored under the "automobile_insurance" preferences;
	 * findCarinsureMessage creates it if it is still null.
	 */
	private SharedPreferencesUtil spUtils;
	/**
	 * Holds "carinsure_submit_status", which message 1003 sets to "1".
	 */
	private SharedPreferencesUtil spUtilsSubmitStatus;
	
	/**
	 * 加载对话框
	 */
	private Dialog dialog;
	/**
	 * Set true after a successful quote, or when detail data has no quotations; on page 2 it
	 * disables the button.
	 */
	private boolean isSubmit=false;//是否已提交报价
	/**
	 * Basic-order endpoint, sent with what=0 so the reply is parsed by getJsonToorderDatas.
	 */
	private String toorderUrl="https://m.insure-app.example/insurance/order/toorder";
	/**
	 * Coverage endpoint, sent with what=1 so the reply is parsed by getJsonQuoteDatas.
	 */
	private String quoteUrl="https://m.insure-app.example/insurance/order/quote";
	/**
	 * Server-side path from the upload reply; message 1001 sends it as license_img_url.
	 */
	private String image_path="";
	/**
	 * Local photo path read at submit time and kept in a field so deleteImage can remove the file
	 * after success.
	 */
	private String travel_certificates_path="";
	/**
	 * True when page 2 shows detail data with quotations; the button then moves the activity to
	 * its page 2 instead of submitting.
	 */
	private boolean isDetail=false;//是否存在历史订单
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// A view that still has a parent cannot be added to a new container, so on reuse the
		// cached view is first detached from its old parent.
		if (view == null) {
			view = inflater.inflate(R.layout.fragment_carinsure_two, container, false);
		} else {
			ViewGroup vg = (ViewGroup) view.getParent();
			if (vg != null) {
				vg.removeView(view);
			}
		}
		// init() runs on every onCreateView call, so injection and setup are repeated against the
		// cached view each time.
		init();
		return view;
	}

	private void init() {
		// Must run first, because initView and initListener dereference the injected views.
		ViewUtils.inject(this, view);
		initView();
		initDatas();
		initListener();
	}
	
	private void initView() {
		//广播
		IntentFilter filter=new IntentFilter();
		// This fragment sends the same action itself on a successful quote, so the receiver resets
		// its own UI.
		filter.addAction("CARINSURE_UPLOAD_SUCCESS_ACTION");
		// Paired with unregisterReceiver in onDestroy.
		getActivity().registerReceiver(receiver, filter);
		// Shown when the photo upload starts and dismissed by the failure or final-result branches
		// of the chain.
		dialog=MyProgressDialog.createLoadingDialog(getActivity(), "加载中...");
		spUtils=new SharedPreferencesUtil(getActivity(), "automobile_insurance");
		spUtilsSubmitStatus=new SharedPreferencesUtil(getActivity(), "carinsure_submit");
		CarinsureInsuranceTypeOneFragment frOne = new CarinsureInsuranceTypeOneFragment();
		CarinsureInsuranceTypeTwoFragment frTwo = new CarinsureInsuranceTypeTwoFragment();
		CarinsureInsuranceTypeThreeFragment frThree = new CarinsureInsuranceTypeThreeFragment();
		
		// Cleared before adding so that a repeated init() keeps exactly three pages.
		fragmentList.clear();
		fragmentList.add(frOne);
		fragmentList.add(frTwo);
		fragmentList.add(frThree);
		
		// Uses the child fragment manager because the pages are nested inside this fragment.
		viewPager.setAdapter(new MyViewPagerAdapter(getChildFragmentManager()));
		viewPager.setCurrentItem(0);
		// Keeps mCurrentIndex, the underline and the button label in step when the user swipes as
		// well as when a tab is tapped.
		viewPager.setOnPageChangeListener(mPageListener);
	}
	
	private void initDatas() {
		
	}
	
	private void initListener() {
		fragment_carinsure_two_next_btn.setOnClickListener(this);
		carinsure_two_qiangzhi_ll.setOnClickListener(this);
		carinsure_two_basic_ll.setOnClickListener(this);
		carinsure_two_additional_ll.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// Tab tap: hide all underlines, show this tab's underline, darken its text to
		// rgb(51,51,51), then switch to the matching page 0, 1 or 2.
		case R.id.carinsure_two_qiangzhi_ll:
			hiddenLineBg();
			carinsure_two_qiangzhi_line.setVisibility(View.VISIBLE);
			carinsure_type_two_qiangzhi_tv.setTextColor(Color.rgb(51, 51, 51));
			viewPager.setCurrentItem(0);
			isClickButton();
			
			break;
			
		case R.id.carinsure_two_basic_ll:
			hiddenLineBg();
			carinsure_two_basic_line.setVisibility(View.VISIBLE);
			carinsure_type_two_base_tv.setTextColor(Color.rgb(51, 51, 51));
			viewPager.setCurrentItem(1);
			isClickButton();
			
			break;
			
		case R.id.carinsure_two_additional_ll:
			 hiddenLineBg();
			 carinsure_two_additional_line.setVisibility(View.VISIBLE);
			 carinsure_type_two_fujia_tv.setTextColor(Color.rgb(51, 51, 51));
			 viewPager.setCurrentItem(2);
			 isClickButton();
			 
			 break;
			
		// With earlier quotations the button only moves the activity to page 2; otherwise
		// clickEvent advances or submits, and isClickButton refreshes the enabled state.
		case R.id.fragment_carinsure_two_next_btn:
			//点击查看以往订单详情
			if(isDetail){
				//下一项
				CarinsureMainActivity cma = (CarinsureMainActivity)getActivity();
				cma.showNextPage(2);
			}else{
				clickEvent();//提交和下一步
				isClickButton();
			}
			break;
			
		default:
			
			break;
		}
		
		
	}
	
	
	/**
	 * 是否可以点击提交按钮
	 */
	private void isClickButton(){
		// Disabled only when both hold, e.g. page 2 after a submit: grey rgb(203,203,203). Page 1
		// with isSubmit true stays enabled with the orange drawable.
		if(mCurrentIndex==2&&isSubmit){
			fragment_carinsure_two_next_btn.setEnabled(false);
			fragment_carinsure_two_next_btn.setBackgroundColor(Color.rgb(203, 203, 203));
		}else{
			fragment_carinsure_two_next_btn.setEnabled(true);
			fragment_carinsure_two_next_btn.setBackgroundResource(R.drawable.btn_orange_image);
		}
	}
	
	/**
	 * 点击事件
	 */
	private void clickEvent(){
		// The button label acts as the mode: onPageSelected sets "提交" only on page 2; any other
		// label advances one page.
		if(fragment_carinsure_two_next_btn.getText().equals("提交")){
			//上传数据
			travel_certificates_path=findCarinsureMessage("carinsure_travel_certificates_path");//行驶证图片
			String carinsure_area=findCarinsureMessage("carinsure_area");//投保地区
			String carinsure_old_company=findCarinsureMessage("carinsure_old_company");//原承保公司
			String carinsure_quote_company=findCarinsureMessage("carinsure_quote_company");//当前报价公司
			String carinsure_date=findCarinsureMessage("carinsure_date");//起保日期
			String carinsure_travel=findCarinsureMessage("carinsure_travel");//行驶区域
			String carinsure_forced_one=findCarinsureMessage("carinsure_forced_one");//交通事故责任强制保险
			String carinsure_forced_two=findCarinsureMessage("carinsure_forced_two");//车船税
			String carinsure_basic_loss=findCarinsureMessage("carinsure_basic_loss");//机动车损失保险
			String carinsure_basic_third_party=findCarinsureMessage("carinsure_basic_third_party");//第三者责任保险
			String carinsure_basic_robbery=findCarinsureMessage("carinsure_basic_robbery");//盗抢险
			String responsibility_driver=findCarinsureMessage("carinsure_basic_seat_responsibility_driver");//基本座位责任-司机
			String responsibility_passenger=findCarinsureMessage("carinsure_basic_seat_responsibility_passenger");//基本座位责任-乘客
			String carinsure_add_fracture=findCarinsureMessage("carinsure_add_fracture");//玻璃单独破碎险
			String carinsure_add_scratch=findCarinsureMessage("carinsure_add_scratch");//车身划痕损失险
			String carinsure_add_loss=findCarinsureMessage("carinsure_add_loss");//不计免赔-车损险
			String carinsure_add_third_party=findCarinsureMessage("carinsure_add_third_party");//不计免赔-三者险
			String carinsure_add_robbery=findCarinsureMessage("carinsure_add_robbery");//不计免赔-盗抢险
			String add_seat_responsibility_of_car=findCarinsureMessage("carinsure_add_seat_responsibility_of_car");//不计免赔-车上人员责任险
			String carinsure_add_cheshen=findCarinsureMessage("carinsure_add_cheshen");//不计免赔-附加险
			String carinsure_add_zrx=findCarinsureMessage("carinsure_add_zrx");//自燃损失险
			String carinsure_add_ssxsssx=findCarinsureMessage("carinsure_add_ssxsssx");//涉水行驶损失险
			
			// Checks run in this order; the first empty field shows a toast and sends the activity
			// back to page 0, and nothing is uploaded.
			if(TextUtils.isEmpty(travel_certificates_path)){//行驶证
				MyToast.getInstance(getActivity()).show("亲，请上传行驶证~", Toast.LENGTH_SHORT);
				toOneFragment();
			}else if(TextUtils.isEmpty(carinsure_area)){//投保地区
				MyToast.getInstance(getActivity()).show("亲，请选择投保地区~", Toast.LENGTH_SHORT);
				toOneFragment();
			}else if(TextUtils.isEmpty(carinsure_old_company)){//原承保公司
				MyToast.getInstance(getActivity()).show("亲，请选择原承包公司~", Toast.LENGTH_SHORT);
				toOneFragment();
			}else if(TextUtils.isEmpty(carinsure_quote_company)){//当前报价公司
				MyToast.getInstance(getActivity()).show("亲，请选择报价公司~", Toast.LENGTH_SHORT);
				toOneFragment();
			}else if(TextUtils.isEmpty(carinsure_date)){//起保日期
				MyToast.getInstance(getActivity()).show("亲，请选择起保日期~", Toast.LENGTH_SHORT);
				toOneFragment();
			}else if(TextUtils.isEmpty(carinsure_travel)){//行驶区域
				MyToast.getInstance(getActivity()).show("亲，请选择行驶区域~", Toast.LENGTH_SHORT);
				toOneFragment();
			}else if(carinsure_forced_one.equals("0")&&carinsure_forced_two.equals("0")
					&&carinsure_basic_loss.equals("0")&&carinsure_basic_third_party.equals("0")
					&&carinsure_basic_robbery.equals("0")&&responsibility_driver.equals("0")
					&&responsibility_passenger.equals("0")&&carinsure_add_fracture.equals("0")
					&&carinsure_add_scratch.equals("0")&&carinsure_add_loss.equals("0")
					&&carinsure_add_third_party.equals("0")&&carinsure_add_robbery.equals("0")
					&&add_seat_responsibility_of_car.equals("0")&&carinsure_add_cheshen.equals("0")
					&&carinsure_add_zrx.equals("0")&&carinsure_add_ssxsssx.equals("0")){
				MyToast.getInstance(getActivity()).show("亲，请至少选择一个险种~", Toast.LENGTH_SHORT);
				
			}else{
				// An empty token means not logged in: a toast appears only if parity data exists,
				// the login screen opens, and nothing is sent.
				if(Constant.token.equals("")){
					ParityMessage parityData=CarinsureManager.getInstance().getParityData();
					if(parityData!=null){
						InsuranceToastUtils createToastConfig=InsuranceToastUtils.createToastConfig();
						createToastConfig.ToastShow(getActivity(), "亲~登录后就可以任性地购买车险了！");
					}
					Intent intent=new Intent(getActivity(),LoginMainActivity.class);
					getActivity().startActivity(intent);
				}else{
					// Starts the upload chain with the photo; the 1 travels to getJsonDatas
					// through sendRequestToImage.
					doPostOpenCard(travel_certificates_path,1);
				}
			}
		}else{
			//下一项
			viewPager.setCurrentItem(mCurrentIndex+1);
			hiddenLineBg();
			showLineBg(mCurrentIndex);
		}
	}
	
	
	/**
	 * 背景颜色还原
	 */
	private void hiddenLineBg(){
		// All three are hidden first so that showLineBg leaves exactly one underline visible.
		carinsure_two_qiangzhi_line.setVisibility(View.GONE);//交强险底部线条
		carinsure_two_basic_line.setVisibility(View.GONE);//基本险底部线条
		carinsure_two_additional_line.setVisibility(View.GONE);//附加险底部线条
	}
	
	
	/**
	 * 显示底部线条背景
	 * @param index
	 */
	private void showLineBg(int index){
		// Indexes match the fragmentList order; any other value leaves every underline hidden.
		switch (index) {
		case 0:
			carinsure_two_qiangzhi_line.setVisibility(View.VISIBLE);//交强险底部线条
			break;
			
		case 1:
			carinsure_two_basic_line.setVisibility(View.VISIBLE);//基本险底部线条
			break;
			
		case 2:
			carinsure_two_additional_line.setVisibility(View.VISIBLE);//附加险底部线条
			break;
			
		default:
			break;
		}
	}
	
	
	//ViewPager 页面改变监听器
	private ViewPager.OnPageChangeListener mPageListener = new ViewPager.OnPageChangeListener() {
		@Override
		public void onPageSelected(int currIndex) {
			// Stored before isClickButton runs at the end, because that method reads
			// mCurrentIndex.
			mCurrentIndex=currIndex;
			hiddenLineBg();
			showLineBg(currIndex);
			// On the last page the label becomes "提交". If CarinsureManager holds detail data,
			// nextButtonEvent sets isDetail and isSubmit and may relabel the button "下一步".
			if(currIndex==2){
				//做判断，是否进入的详情页面
				fragment_carinsure_two_next_btn.setText("提交");
				CarinsuerDetailBean.CarinsuerDetailData data=CarinsureManager.getInstance().getDetailData();
				if(data!=null){
					 nextButtonEvent(data);
					 
				}
				
			}else{
				// Leaving the last page clears isDetail, so the button goes back to advancing
				// pages.
				isDetail=false;
				fragment_carinsure_two_next_btn.setText("下一项");
			}
			// Runs after the flags and label are updated, so the enabled state reflects the new
			// page.
			isClickButton();//是否可以点击
		}
		
		
		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
			
			
		}
		
		@Override
		public void onPageScrollStateChanged(int arg0) {
			
			
		}
	};

	//ViewPager Adapter
	private class MyViewPagerAdapter extends FragmentPagerAdapter {

		public MyViewPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			// Returns the prebuilt instance; FragmentPagerAdapter asks for it only when its
			// manager has no fragment for that position.
			return fragmentList.get(position);
		}

		@Override
		public int getCount() {
			return fragmentList.size();
		}
	}
	
	/**
	 * Binds to the looper of the thread that constructs the fragment. It sequences the chain: 1001
	 * after the photo upload, 1002 after toorder, 1003 after quote.
	 */
	private Handler mHandler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			 switch (msg.what) {
			// Posts the basic order with the image_path set just before by getJsonDatas; the area
			// value is sent as city.
			case 1001:
				//上传基本数据
				
				String carinsure_area=findCarinsureMessage("carinsure_area");//投保地区
				String carinsure_province=findCarinsureMessage("carinsure_province");//省份
				String carinsure_old_company=findCarinsureMessage("carinsure_old_company");//原承保公司
				String carinsure_quote_company=findCarinsureMessage("carinsure_quote_company");//当前报价公司
				String carinsure_date=findCarinsureMessage("carinsure_date");//起保日期
				String carinsure_travel=findCarinsureMessage("carinsure_travel");//行驶区域
				doPostPictureToorder(carinsure_date, carinsure_old_company, carinsure_travel, carinsure_area, carinsure_province, image_path, carinsure_quote_company);
				break;

			case 1002:
				// obj is the parsed toorder reply, whose data carries the order id that the quote
				// needs.
				UpToorderBean data=(UpToorderBean) msg.obj;
				//上传险种
				uploadToQuoteMessage(data);
				break;
				
			// The quote was accepted with code 0.
			case 1003:
				//上传险种成功
				
				if(!spUtilsSubmitStatus.getString("carinsure_submit_status").equals("1")){
					spUtilsSubmitStatus.setString("carinsure_submit_status", "1");
				}
				//删除本地行驶证图片
				deleteImage();
				//清空已有数据
				CarinsureManager.getInstance().setParityData(null);
				CarinsureManager.getInstance().setDetailData(null);
				//通知上传成功
				Intent clickIntent=new Intent();
				clickIntent.setAction("CARINSURE_UPLOAD_SUCCESS_ACTION");
				getActivity().sendBroadcast(clickIntent);
				
				isSubmit=true;
				
				InsuranceToastUtils createToastConfig=InsuranceToastUtils.createToastConfig();
				createToastConfig.ToastShow(getActivity(), "亲，您的投保核价已经提交后台，我们将尽快为您提供最精确的报价，请稍后，谢谢！");
				fragment_carinsure_two_next_btn.setBackgroundColor(Color.rgb(203, 203, 203));
				fragment_carinsure_two_next_btn.setEnabled(false);
				
				break;
				
			default:
				break;
			}

			// Returning false lets Handler.handleMessage also run; the handler adds no other work.
			return false;
		}
	});
	
	
	/**
	 * 根据KEY获得本地保存的值
	 * @param str
	 * @return
	 */
	private String findCarinsureMessage(String str){
		// Returns whatever SharedPreferencesUtil gives for the key, creating spUtils first if it
		// is called before initView.
		String carinsureMessage=null;
		if(spUtils==null){
			spUtils=new SharedPreferencesUtil(getActivity(), "automobile_insurance");
			carinsureMessage=spUtils.getString(str);
		}else{
			carinsureMessage=spUtils.getString(str);
		}
		return carinsureMessage;
	}
	
	
	/**
	 * 上传图片
	 */
	public void doPostOpenCard(String uri,int what) {
		// Sends the token plus the local file as the multipart part "files".
		String action = "https://m.insure-app.example/usercenter/upload";
		RequestParams params = new RequestParams();
		params.addBodyParameter("token", Constant.token);
		params.addBodyParameter("files",new File(uri));
		sendRequestToImage(action, params, what);
	}
	
	
	/**
	 * 提交投保基本信息
	 * @param start_date
	 * @param curr_corp
	 * @param driving_area
	 * @param city
	 * @param province
	 * @param license_img_url
	 * @param check_corp
	 */
	private void doPostPictureToorder(String start_date,String curr_corp,
			String driving_area,String city,String province,String license_img_url,
			String check_corp){
		RequestParams params = new RequestParams();
		params.addBodyParameter("token", Constant.token);
		params.addBodyParameter("start_date",start_date);
		params.addBodyParameter("curr_corp",curr_corp);
		params.addBodyParameter("driving_area",driving_area);
		params.addBodyParameter("city", city);
		params.addBodyParameter("province", province);
		params.addBodyParameter("license_img_url", license_img_url);
		params.addBodyParameter("check_corp", check_corp);
		// what=0 routes the reply to getJsonToorderDatas.
		sendRequest(toorderUrl, params, 0);
	}
	
	
	/**
	 * 上传险种信息
	 * @param order_id
	 * @param compulsory
	 * @param basic
	 * @param third_part_liability
	 * @param theft_robbery
	 * @param driver_liability
	 * @param passenger_liability
	 * @param glass_breakage
	 * @param car_body_scratches
	 * @param waiver_of_car_damage
	 * @param waiver_of_third_part_liability
	 * @param waiver_of_theft_robbery
	 * @param waiver_of_passenger
	 * @param waiver_of_deductible
	 * @param spontaneous_combustion
	 * @param wading_driving
	 * @param travel_tax
	 */
    private void doPostPictureToQuote(String order_id,String compulsory,String basic,
    		String third_part_liability,String theft_robbery,String driver_liability,
    		String passenger_liability,String glass_breakage,String car_body_scratches,
    		String waiver_of_car_damage,String waiver_of_third_part_liability,
    		String waiver_of_theft_robbery,String waiver_of_passenger,
    		String waiver_of_deductible,String spontaneous_combustion,
    		String wading_driving,String travel_tax){
		// travel_tax is the last parameter, and uploadToQuoteMessage passes carinsure_forced_two
		// in that position.
		RequestParams params=new RequestParams();
		params.addBodyParameter("token", Constant.token);//会话ID
		params.addBodyParameter("order_id", order_id);//订单号
		params.addBodyParameter("compulsory", compulsory);//交强险
		params.addBodyParameter("basic", basic);//车损险
		params.addBodyParameter("third_part_liability", third_part_liability);//第三者责任险
		params.addBodyParameter("theft_robbery", theft_robbery);//盗抢险
		params.addBodyParameter("driver_liability", driver_liability);//司机责任险
		params.addBodyParameter("passenger_liability", passenger_liability);//乘客责任险
		params.addBodyParameter("glass_breakage", glass_breakage);//玻璃单独破碎险
		params.addBodyParameter("car_body_scratches", car_body_scratches);//车身划痕险
		params.addBodyParameter("waiver_of_car_damage", waiver_of_car_damage);//不计免赔-车损险
		params.addBodyParameter("waiver_of_third_part_liability", waiver_of_third_part_liability);//不计免赔-三者险
		params.addBodyParameter("waiver_of_theft_robbery", waiver_of_theft_robbery);//不计免赔-盗抢险
		params.addBodyParameter("waiver_of_passenger", waiver_of_passenger);//不计免赔-车上人员责任险
		params.addBodyParameter("waiver_of_deductible", waiver_of_deductible);//不计免赔-附加险
		params.addBodyParameter("spontaneous_combustion", spontaneous_combustion);//自燃损失险
		params.addBodyParameter("wading_driving", wading_driving);//涉水行驶损失险
		params.addBodyParameter("travel_tax", travel_tax);//车船税
		// what=1 routes the reply to getJsonQuoteDatas.
		sendRequest(quoteUrl, params, 1);
    }
	
	/**
	 * 发送请求图片上传
	 * @param action
	 * @param params
	 * @param what
	 */
	private void sendRequestToImage(String action, RequestParams params, final int what) {
		// The dialog stays up across the toorder and quote requests until a failure or the final
		// quote reply.
		dialog.show();
		HttpUtils http = HttpUtil.createHttpUtils();
		http.send(HttpRequest.HttpMethod.POST, action, params, new RequestCallBack<String>() {
			@Override
			public void onStart() {

			}

			@Override
			public void onLoading(long total, long current, boolean isUploading) {

			}

			@Override
			public void onFailure(HttpException error, String msg) {
				dialog.dismiss();
				MyToast.getInstance(getActivity()).show("上传图片失败,请检查网络!", Toast.LENGTH_SHORT);
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				// The dialog is not dismissed on success because the chain continues through
				// message 1001.
				getJsonDatas(responseInfo.result, what);
			}
		});
	}


	/**
	 * 发送网络请求
	 * @param action
	 * @param params
	 * @param what
	 */
	private void sendRequest(String action, RequestParams params, final int what){
		HttpUtils http = HttpUtil.createHttpUtils();
		http.send(HttpRequest.HttpMethod.POST, action, params, new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				// what chooses the parser: 0 for the toorder reply, 1 for the quote reply; any
				// other value is ignored.
				switch (what) {
				case 0:
					
					getJsonToorderDatas(responseInfo.result);
					break;
					
				case 1:
					//提交报价
					getJsonQuoteDatas(responseInfo.result,1);
					break;
					
				default:
					break;
				}
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				// The check prevents calling dismiss on a dialog that an earlier branch already
				// closed.
				if(dialog!=null&&dialog.isShowing()){
					dialog.dismiss();
				}
				MyToast.getInstance(getActivity()).show("网络请求失败,请检查网络!", Toast.LENGTH_SHORT);
			}
		});
	}
	
	private void getJsonDatas(String result,int what) {
		UpPicBean upPicBean = StringUtils.getObjFromJsonString(result, UpPicBean.class);
		// An unparseable reply ends the chain silently; only the dialog is closed.
		if (upPicBean == null) {
			dialog.dismiss();
		} else if (upPicBean.getCode() != 0) {
			UIUtil.ShowMessage(getActivity(), upPicBean.getMsg());
			dialog.dismiss();
		} else {
			UpPicBean.ImageData upPicData = upPicBean.getData();
			if (upPicData != null) {
				//拿到图片路径，可以加载
				image_path=upPicData.getPath();
			}
			// Continues on the handler, which reads the form values and posts to toorder.
			mHandler.sendEmptyMessage(1001);
		}
	}
	
	/**
	 * 解析数据
	 * @param result
	 */
	private void getJsonToorderDatas(String result){
		UpToorderBean data=StringUtils.getObjFromJsonString(result, UpToorderBean.class);
		// Same pattern: a null parse or a non-zero code closes the dialog and stops the chain;
		// code 0 hands the bean to message 1002.
		if(data==null){
			dialog.dismiss();
		}else if(data.getCode()!=0){
			UIUtil.ShowMessage(getActivity(), data.getMsg());
			dialog.dismiss();
		}else{
			Message msg=new Message();
			msg.what=1002;
			msg.obj=data;
			mHandler.sendMessage(msg);
		}
	}
	
	/**
	 * what goes into arg1 of message 1003, but the handler does not read it.
	 */
	private void getJsonQuoteDatas(String result,int what) {
		try {
			JSONObject jsonObject = new JSONObject(result);
			// getInt and getString throw JSONException when a key is missing; the catch below
			// closes the dialog and shows a retry toast.
			int code = jsonObject.getInt("code");
			String msg = jsonObject.getString("msg");
			if (code != 0) {
				MyToast.getInstance(getActivity()).show(msg, Toast.LENGTH_LONG);
				dialog.dismiss();
			} else {
				Message message=new Message();
				message.what=1003;
				message.arg1=what;
				mHandler.sendMessage(message);
				// The dialog is closed right after the success message is queued; the handler then
				// finishes the success work.
				dialog.dismiss();
				
				
			}
		} catch (JSONException e) {
			e.printStackTrace();
			dialog.dismiss();
			MyToast.getInstance(getActivity()).show("提交失败,请稍后重试!", Toast.LENGTH_SHORT);
			
		}
	}
	
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		//销毁广播
		getActivity().unregisterReceiver(receiver);
		if(carinsureDialog!=null){
			carinsureDialog.dismiss();
		}
	}
	
	
	/**
	 * Nothing is posted unless both the bean and its data are present.
	 */
	private void uploadToQuoteMessage(UpToorderBean data){
		//上传原有的险种信息
		if(data!=null){
			UpToorderBean.UpToorderData dataMessage=data.getData();
			if(dataMessage!=null){
				//上传数据
				
				String carinsure_forced_one=findCarinsureMessage("carinsure_forced_one");//交通事故责任强制保险
				String carinsure_forced_two=findCarinsureMessage("carinsure_forced_two");//车船税
				String carinsure_basic_loss=findCarinsureMessage("carinsure_basic_loss");//机动车损失保险
				String carinsure_basic_third_party=findCarinsureMessage("carinsure_basic_third_party");//第三者责任保险
				String carinsure_basic_robbery=findCarinsureMessage("carinsure_basic_robbery");//盗抢险
				String basic_seat_responsibility_driver=findCarinsureMessage("carinsure_basic_seat_responsibility_driver");//基本座位责任-司机
				String basic_seat_responsibility_passenger=findCarinsureMessage("carinsure_basic_seat_responsibility_passenger");//基本座位责任-乘客
				String carinsure_add_fracture=findCarinsureMessage("carinsure_add_fracture");//玻璃单独破碎险
				String carinsure_add_scratch=findCarinsureMessage("carinsure_add_scratch");//车身划痕损失险
				String carinsure_add_loss=findCarinsureMessage("carinsure_add_loss");//不计免赔-车损险
				String carinsure_add_third_party=findCarinsureMessage("carinsure_add_third_party");//不计免赔-三者险
				String carinsure_add_robbery=findCarinsureMessage("carinsure_add_robbery");//不计免赔-盗抢险
				String add_seat_responsibility_of_car=findCarinsureMessage("carinsure_add_seat_responsibility_of_car");//不计免赔-车上人员责任险
				String carinsure_add_cheshen=findCarinsureMessage("carinsure_add_cheshen");//不计免赔-附加险
				String carinsure_add_zrx=findCarinsureMessage("carinsure_add_zrx");//自燃损失险
				String carinsure_add_ssxsssx=findCarinsureMessage("carinsure_add_ssxsssx");//涉水行驶损失险
				
				// The order id goes through StringUtils.getStringText; the preference values map
				// one-to-one onto the server fields, with forced_two placed last as travel_tax.
				doPostPictureToQuote(StringUtils.getStringText(
						dataMessage.getOrder_id()),carinsure_forced_one,
						carinsure_basic_loss, carinsure_basic_third_party, 
						carinsure_basic_robbery, basic_seat_responsibility_driver,
						basic_seat_responsibility_passenger, carinsure_add_fracture, 
						carinsure_add_scratch, carinsure_add_loss,
						carinsure_add_third_party, carinsure_add_robbery,
						add_seat_responsibility_of_car, carinsure_add_cheshen, 
						carinsure_add_zrx, carinsure_add_ssxsssx, carinsure_forced_two);
			}
		}
	}
	
	/**
	 * 删除图片
	 */
	private void deleteImage(){
		// The file is deleted only if the path is non-empty and the file exists; the result of
		// delete() is ignored.
		if(!TextUtils.isEmpty(travel_certificates_path)){
			File tem=new File(travel_certificates_path);
			if(tem.exists()){
				tem.delete();
			}
		}
	}
	
	/**
	 * 广播接收器
	 */
	private BroadcastReceiver receiver=new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Resets to page 0 with the label "下一步", the orange background and isSubmit false, so
			// the form can be used again.
			if(intent.getAction().equals("CARINSURE_UPLOAD_SUCCESS_ACTION")){
				viewPager.setCurrentItem(0);
				mCurrentIndex=0;
				fragment_carinsure_two_next_btn.setText("下一步");
				fragment_carinsure_two_next_btn.setBackgroundResource(R.drawable.btn_orange_image);
				isSubmit=false;
				
			}
		}
	};
	
	
	/**
	 * 提交按钮下一步按钮
	 * @param data
	 */
	private void nextButtonEvent(CarinsuerDetailBean.CarinsuerDetailData data){
		// With no quotations, isSubmit becomes true so the page-2 button is disabled. With
		// quotations, isDetail is true, the label is "下一步" and the button leads to the activity's
		// page 2.
		if(data!=null){
			List<CarinsuerDetailBean.QuotationList> quotationList=data.getQuotationList();
			if(quotationList==null||quotationList.size()==0){
				isDetail=false;
				isSubmit=true;
			}else{
				isDetail=true;
				isSubmit=false;
				fragment_carinsure_two_next_btn.setText("下一步");
			}
		}else{
			// With null detail data, isSubmit alone is set true and isDetail keeps its value.
			isSubmit=true;
		}
	}
	
	
	/**
	 * Used by the validation branches; the cast requires the host activity to be a
	 * CarinsureMainActivity, otherwise it throws ClassCastException.
	 */
	private void toOneFragment(){
		((CarinsureMainActivity)getActivity()).showNextPage(0);
	}
	

}
