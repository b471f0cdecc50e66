/*
 * Runs the first step of a car-insurance flow inside CarinsureMainActivity, with two panels: a
 * paged, pull-to-refresh list of the user's insurance orders and a form for area, previous
 * insurer, quote insurer, start date, driving area and a licence photo. initDatas picks the
 * starting panel from the push arguments, cached parity data in CarinsureManager, a saved submit
 * status and the login token. Tapping an order, or opening from a push, fetches the order detail,
 * stores it in CarinsureManager and, through mHandler, fills the form read-only and may move the
 * activity to a later page. A picked photo is compressed and, when oneUtils says a re-upload is
 * needed, uploaded and attached to the order, after which a broadcast sends the fragment back to
 * the list. Broadcasts from other screens either reset the form or prefill it.
 */
package com.belrero.carclub.fragment.carinsurefragment;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.core.content.ContextCompat;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.lidroid.xutils.BitmapUtils;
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
import com.belrero.carclub.activity.carinsure.CarinsureOneUtils;
import com.belrero.carclub.activity.carinsure.adapter.CarinsureOneListviewAdapter;
import com.belrero.carclub.activity.carinsure.bean.CarinsuerDetailBean;
import com.belrero.carclub.activity.carinsure.bean.CarinsuerListBean;
import com.belrero.carclub.activity.carinsure.bean.CarinsureAreaBean;
import com.belrero.carclub.personal.activity.mymessage.UpPicBean;
import com.belrero.carclub.activity.shopparity.bean.ParityMessage;
import com.belrero.carclub.base.fragment.BaseFragment;
import com.belrero.carclub.config.Constant;
import com.belrero.carclub.login.activity.LoginMainActivity;
import com.belrero.carclub.manager.CarinsureManager;
import com.belrero.carclub.util.FileUtils;
import com.belrero.carclub.util.HttpUtil;
import com.belrero.carclub.util.ImageAbsolutePathUtils;
import com.belrero.carclub.util.InsuranceToastUtils;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.SharedPreferencesUtil;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.MabangPullToRefresh;
import com.belrero.carclub.widget.dialog.MyProgressDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One onClick switch serves every row and button that initListener registers.
 */
public class CarinsureOneFragment extends BaseFragment implements View.OnClickListener{

	/**
	 * Pull-to-refresh list backed by datas; only pull-from-start is enabled, and later pages load
	 * when the last item becomes visible.
	 */
	@ViewInject(R.id.fragment_carinsure_one_listview)
	private MabangPullToRefresh mabangRefresh;
	@ViewInject(R.id.fragment_carinsure_one_next_btn)
	private Button fragment_carinsure_one_next_btn;
	
	@ViewInject(R.id.fragment_carinsure_one_add_image)
	private ImageView fragment_carinsure_one_add_image;
	@ViewInject(R.id.fragment_carinsure_one_add_image_ll)
	private LinearLayout fragment_carinsure_one_add_image_ll;
	@ViewInject(R.id.fragment_carinsure_one_add_ll)
	private LinearLayout fragment_carinsure_one_add_ll;
	@ViewInject(R.id.carinsure_area_ll)
	private LinearLayout carinsure_area_ll;
	@ViewInject(R.id.carinsure_original_guarantee_company_ll)
	private LinearLayout carinsure_original_guarantee_company_ll;
	@ViewInject(R.id.carinsure_quote_company_ll)
	private LinearLayout carinsure_quote_company_ll;
	@ViewInject(R.id.carinsure_attach_date_ll)
	private LinearLayout carinsure_attach_date_ll;
	@ViewInject(R.id.carinsure_travel_area_ll)
	private LinearLayout carinsure_travel_area_ll;
	
	@ViewInject(R.id.carinsure_area_text)
	private TextView carinsure_area_text;
	@ViewInject(R.id.carinsure_original_guarantee_company_text)
	private TextView carinsure_original_guarantee_company_text;
	@ViewInject(R.id.carinsure_quote_company_text)
	private TextView carinsure_quote_company_text;
	@ViewInject(R.id.carinsure_attach_date_text)
	private TextView carinsure_attach_date_text;
	@ViewInject(R.id.carinsure_travel_area_text)
	private TextView carinsure_travel_area_text;
	
	/**
	 * These five ImageViews are hidden together by refreshData when an existing order is shown
	 * read-only.
	 */
	@ViewInject(R.id.carinsure_one_jiantou_one)
	private ImageView carinsure_one_jiantou_one;
	@ViewInject(R.id.carinsure_one_jiantou_two)
	private ImageView carinsure_one_jiantou_two;
	@ViewInject(R.id.carinsure_one_jiantou_three)
	private ImageView carinsure_one_jiantou_three;
	@ViewInject(R.id.carinsure_one_jiantou_four)
	private ImageView carinsure_one_jiantou_four;
	@ViewInject(R.id.carinsure_one_jiantou_five)
	private ImageView carinsure_one_jiantou_five;
	
	/**
	 * Exactly one of these two panels is meant to be visible: the first holds the order list, the
	 * second the insurance form.
	 */
	@ViewInject(R.id.fragment_carinsure_one_the_first_ui)
	private LinearLayout the_first_ui;
	@ViewInject(R.id.fragment_carinsure_one_the_second_ui)
	private LinearLayout the_second_ui;
	
	private CarinsureOneListviewAdapter adapter;
	/**
	 * Backing list for the adapter; initView replaces this instance before the adapter is built,
	 * getJsonDatas clears it on a refresh and appends to it on later pages.
	 */
	private List<CarinsuerListBean.MyItems> datas = new ArrayList<CarinsuerListBean.MyItems>();
	/**
	 * Loading dialog shown by sendRequest and sendRequestToImage; each success, failure and parse
	 * path of those requests ends by dismissing it.
	 */
	private Dialog dialog;
	private String url_list = "http://m.app.example/insurance/order/list";
	private String url_detail = "http://m.app.example/usercenter/order/orderDetail";
	/**
	 * Page count from the last list response; onLastItemVisible requests another page only while
	 * page is below it.
	 */
	private int page_total;
	private String page_size = "10";
	/**
	 * 1-based page of the last list request; set to 1 for a refresh, incremented before a
	 * load-more request and decremented again if that request fails.
	 */
	private int page = 1;
	/**
	 * Preferences file that saveCarinsureMessage writes the chosen form values and the compressed
	 * photo path into.
	 */
	private SharedPreferencesUtil spUtils;
	/**
	 * Read once in initDatas to decide whether the list or the form is shown first.
	 */
	private SharedPreferencesUtil spUtilsSubmitStatus;
	private BitmapUtils bitmapUtils;
	
	/**
	 * Becomes true once an order detail has loaded; the next button keeps CarinsureManager's
	 * detail data only while this is true.
	 */
	private boolean isDetail = false;
	private View view;
	/**
	 * Host activity, cast in initView, so this fragment throws ClassCastException in any other
	 * activity.
	 */
	private CarinsureMainActivity cma;
	
	private String againUrl = "http://m.app.example/insurance/order/fillLicenseImg";
	
	/**
	 * Set by getJsonDatasImage and read by message 1004, which attaches it to the current order.
	 */
	private String image_path = "";//上传后的证件图片地址
	private String travel_certificates_path = "";//本地压缩后的证件图片
	
	/**
	 * References taken from the host activity; onClick re-reads them after it asks the activity to
	 * load an empty list.
	 */
	private List<CarinsureAreaBean> areaList;
	private List<String> company;
	private List<String> travel;
	
	private String area_url = "http://m.app.example/insurance/data/cityinfo";
	private String travel_url = "http://m.app.example/insurance/data/driverarea";
	private String company_url = "http://m.app.example/insurance/data/company";
	
	/**
	 * Helper built in initView that shows the pickers, sets dates and decides re-upload and page
	 * routing for an order.
	 */
	private CarinsureOneUtils oneUtils;
	/**
	 * Both come from the fragment arguments; when isPush is true, initDatas loads this order's
	 * detail instead of the list.
	 */
	private String order_id;
	private boolean isPush;
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}
	/**
	 * The inflated view is kept across view recreation, so init runs once per fragment instance;
	 * on reuse it is detached from its old parent because a View can have only one parent.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if(view==null){
			view = inflater.inflate(R.layout.fragment_carinsure_one, container,false);
			init();
		}else{
			ViewGroup vg = (ViewGroup)view.getParent();
			if(vg!=null){
				vg.removeView(view);
			}
		}
		return view;
	}
	/**
	 * Order matters: injection must fill the fields before initView uses them, and initDatas
	 * relies on the preferences and dialog that initView creates.
	 */
	private void init() {
		ViewUtils.inject(this, view);
		initView();
		//上拉加载，下拉刷新
		pullToRefresh();
		//获取数据
		initDatas();
		initListener();
	}
	private void initView() {
		// Registered once per instance, since init runs once, which matches the single unregister
		// in onDestroy.
		IntentFilter filter = new IntentFilter();
		filter.addAction("CARINSURE_UPLOAD_SUCCESS_ACTION");
		filter.addAction("GET_MESSAGE_FROM_PARITY_UI");
		ContextCompat.registerReceiver(getActivity(), receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
		
		/**
		 * 判断是否是通过推送消息打开的界面
		 */
		isPush = getArguments().getBoolean("is_push", false);
		order_id = getArguments().getString("order_id");
		dialog = MyProgressDialog.createLoadingDialog(getActivity(), "加载中...");
		spUtils = new SharedPreferencesUtil(getActivity(), "automobile_insurance");
		spUtilsSubmitStatus = new SharedPreferencesUtil(getActivity(), "carinsure_submit");
		
		// Replaces the list made by the field initializer; the adapter is built with this
		// instance, so later clear and addAll calls on datas reach the adapter's data.
		datas = new ArrayList<CarinsuerListBean.MyItems>();
		adapter = new CarinsureOneListviewAdapter(getActivity(), datas);
		mabangRefresh.setAdapter(adapter);
		
		// The three lists are read from the host now and may still be empty; onClick requests them
		// when a row is tapped.
		cma = (CarinsureMainActivity) getActivity();
		areaList = cma.getAreaList();
		company = cma.getCompany();
		travel = cma.getTravel();
		
		WindowManager wm = getActivity().getWindowManager();
		 oneUtils = new CarinsureOneUtils(getActivity(), wm);
		 bitmapUtils = new BitmapUtils(getActivity());
	}
	/**
	 * Chooses the first panel: a push with an order id loads that detail; otherwise parity data
	 * opens the prefilled form; otherwise, with submit status "1" or empty, a missing token shows
	 * the form and a present token loads the list, while any other status goes through
	 * getListDatas. For example, not from a push, no parity data, status "" and token "" leads
	 * straight to the form with no request.
	 */
	private void initDatas() {
		if(isPush){//判断是否是通过推送消息打开的界面
			if(!TextUtils.isEmpty(order_id)){
				// Order type "3" is the same value the list item click sends.
				doPostToDetail(order_id, "3");
			}
		}else{
			ParityMessage parityData = CarinsureManager.getInstance().getParityData();
			if(parityData == null){
				String submit_status = spUtilsSubmitStatus.getString("carinsure_submit_status");
				if(submit_status.equals("1")||submit_status.equals("")){
					//是否登录
					if(Constant.token.equals("")){
						the_first_ui.setVisibility(View.GONE);
						the_second_ui.setVisibility(View.VISIBLE);
					}
					
					if(!Constant.token.equals("")){
						getListDatas();
					}
				}else{
					getListDatas();
				}
			}else{
				refreshTheSecondUI(parityData);
				the_first_ui.setVisibility(View.GONE);
				the_second_ui.setVisibility(View.VISIBLE);
			}
		}
	}
	/**
	 * Shows a hint toast and copies the parity values into the form; the area is saved together
	 * with a province, and the other three values are handed to oneUtils along with their
	 * preference keys and target TextViews.
	 */
	private void refreshTheSecondUI(ParityMessage parityData) {
		InsuranceToastUtils createToastConfig = InsuranceToastUtils.createToastConfig();
		createToastConfig.ToastShow(getActivity(), "亲，补全爱车信息后就可以任性地购买车险了！");
		
		String carinsure_area = parityData.getCarinsure_area();
		String carinsure_province = parityData.getCarinsure_province();
		String carinsure_date = parityData.getCarinsure_date();
		String carinsure_old_company = parityData.getCarinsure_old_company();
		String carinsure_travel = parityData.getCarinsure_travel();
		
		if(!TextUtils.isEmpty(carinsure_area)){
			carinsure_area_text.setText(carinsure_area);
			saveCarinsureMessage("carinsure_area", carinsure_area);
			if(!TextUtils.isEmpty(carinsure_province)){
				saveCarinsureMessage("carinsure_province", carinsure_province);
			}else{
				// Fallback province used when the parity data carries an area but no province.
				saveCarinsureMessage("carinsure_province", "广东省");
			}
		}
		
		oneUtils.setParityOneMessage(carinsure_date, "carinsure_date", carinsure_attach_date_text);
		oneUtils.setParityOneMessage(carinsure_old_company, "carinsure_old_company", carinsure_original_guarantee_company_text);
		oneUtils.setParityOneMessage(carinsure_travel, "carinsure_travel", carinsure_travel_area_text);
	}
	private void initListener() {
		fragment_carinsure_one_add_image.setOnClickListener(this);
		mabangRefresh.setOnItemClickListener(mListviewListener);
		fragment_carinsure_one_next_btn.setOnClickListener(this);
		fragment_carinsure_one_add_ll.setOnClickListener(this);
		carinsure_area_ll.setOnClickListener(this);
		carinsure_original_guarantee_company_ll.setOnClickListener(this);
		carinsure_quote_company_ll.setOnClickListener(this);
		carinsure_attach_date_ll.setOnClickListener(this);
		carinsure_travel_area_ll.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Clearing the stored detail makes the form that opens behave as a new order rather than
		// an edit.
		case R.id.fragment_carinsure_one_add_ll://新建投保监控
			CarinsureManager.getInstance().setDetailData(null);
			the_first_ui.setVisibility(View.GONE);
			the_second_ui.setVisibility(View.VISIBLE);
			break;
		case R.id.fragment_carinsure_one_add_image:
			//添加证件图片
			cma.addImage();
			break;
		// While the host's area list is empty, a tap only starts loading it and no picker appears;
		// a later tap, once the list has entries, opens the area dialog.
		case R.id.carinsure_area_ll://投保地区
			if(cma.getAreaList()==null||cma.getAreaList().size()==0){
				if(areaList!=null){
					areaList.clear();
				}
				cma.sendRequest(area_url,null,true);
				areaList = cma.getAreaList();
			}else{
				oneUtils.showAreaDialog(carinsure_area_text,"carinsure_area","carinsure_province", areaList);
			}
			break;
		// The same company list feeds both insurer rows; the previous and the quote insurer are
		// saved under different preference keys.
		case R.id.carinsure_original_guarantee_company_ll://原承保公司
			if(cma.getCompany()==null||cma.getCompany().size()==0){
				if(company!=null){
					company.clear();
				}
				cma.sendRequestOther(company_url,null,0,true);
				company = cma.getCompany();
			}else{
				oneUtils.showDialog(carinsure_original_guarantee_company_text,1, 1,"carinsure_old_company", company);
			}
			break;
		case R.id.carinsure_quote_company_ll://拟报价公司
			if(cma.getCompany()==null||cma.getCompany().size()==0){
				if(company!=null){
					company.clear();
				}
				cma.sendRequestOther(company_url,null,0,true);
				company = cma.getCompany();
			}else{
				oneUtils.showDialog(carinsure_quote_company_text,1, 4,"carinsure_quote_company", company);
			}
			break;
		case R.id.carinsure_attach_date_ll://起保日期
			oneUtils.setAttachDate("carinsure_date", carinsure_attach_date_text);
			break;
		// Like the area and insurer rows, an empty travel list only triggers a request on this
		// tap.
		case R.id.carinsure_travel_area_ll://行驶区域
			if(cma.getTravel()==null||cma.getTravel().size()==0){
				cma.sendRequestOther(travel_url,null,1,true);
				if(travel!=null){
					travel.clear();
				}
				travel = cma.getTravel();
			}else{
				oneUtils.showDialog(carinsure_travel_area_text,1, 3,"carinsure_travel", travel);
			}
			break;
		// Moves the host to page 1, then either tells listeners that an order detail exists or
		// broadcasts click_flag "0" so they treat the next page as a new order.
		case R.id.fragment_carinsure_one_next_btn://下一步
			CarinsureMainActivity ac = (CarinsureMainActivity) getActivity();
			ac.showNextPage(1);
			ac.setXianzhongBg();
			// Without a loaded detail on this screen, any detail left in CarinsureManager from
			// elsewhere is dropped.
			if(!isDetail){
				CarinsureManager.getInstance().setDetailData(null);
			}
			CarinsuerDetailBean.CarinsuerDetailData data = CarinsureManager.getInstance().getDetailData();
			if(data!=null){
				Intent intent = new Intent();
				intent.setAction("CARINSURE_UPLOAD_SUCCESS_TO_DETAIL_ACTION");
				getActivity().sendBroadcast(intent);
			}else{
				Intent intent = new Intent();
				intent.setAction("MY_UPDATE_CLICK_FLAG");
				Bundle bundle = new Bundle();
				bundle.putString("click_flag", "0");
				intent.putExtra("bundler", bundle);
				getActivity().sendBroadcast(intent);
			}
			break;
		}
	}
	/**
	 * Dismissing a showing dialog prevents leaking its window, and unregistering pairs with the
	 * registration in initView.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		if(dialog!=null&&dialog.isShowing()){
			dialog.dismiss();
		}
		getActivity().unregisterReceiver(receiver);
	}
	/**
	 * 从相册中选择图片
	 */
	public void picFromAlbum(Intent data){
		Cursor cursor;
		if(data!=null && data.getData()!=null){
			Uri uri = data.getData();
			String authority = uri.getAuthority();
			/*文件管理器和相册获取图片*/
			if(!TextUtils.isEmpty(authority)){
				cursor = getActivity().getContentResolver().query(uri,new String[] {"_data"}, null, null, null);
				if (null == cursor) {
					MyToast.getInstance(getActivity()).show("图片没有找到", Toast.LENGTH_LONG);
					return;
				}
				try {
					if(cursor.moveToFirst()){
						String path = cursor.getString(cursor.getColumnIndex("_data"));
						setImageAndSave(path);
					}
				} finally {
					cursor.close();
				}
			}else{
				String imageAbsolutePath = ImageAbsolutePathUtils.getImageAbsolutePath(getActivity(), uri);
				setImageAndSave(imageAbsolutePath);
			}
		}
	}
	/**
	 * The camera result carries the file path in its "image_path" extra.
	 */
	public void picFromCamara(Intent data){
		if(data!=null){
			String path = data.getStringExtra("image_path");
			setImageAndSave(path);
		}
	}
	/**
	 * 保存投保相关信息
	 * @param key
	 * @param value
	 */
	private void saveCarinsureMessage(String key,String value){
		if(spUtils==null){
			spUtils = new SharedPreferencesUtil(getActivity(), "automobile_insurance");
			spUtils.setString(key, value);
		}else{
			spUtils.setString(key, value);
		}
	}
	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}
	/**
	 * 
	 * @param token
	 * @param page_size  
	 * @param isFirst true表示刷新，false表示加载下一页
	 */
	private void doPostListToServer(String token,String page_size,boolean isFirst){
		if(isFirst){
			page = 1;
		}else{
			page++;
		}
		if(Constant.token.equals("")){
			Intent intent = new Intent(getActivity(), LoginMainActivity.class);
			getActivity().startActivity(intent);
			mabangRefresh.onRefreshComplete();
		}else{
			RequestParams params = new RequestParams();
			params.addBodyParameter("token", token);
			params.addBodyParameter("page_size", page_size);
			params.addBodyParameter("page", String.valueOf(page));
			sendRequest(url_list,params,0,isFirst);
		}
	}
	/**
	 * Request type 1 routes the response to getJsonDetailDatas.
	 */
	private void doPostToDetail(String order_id,String orderType){
		RequestParams params = new RequestParams();
		params.addBodyParameter("token", Constant.token);
		params.addBodyParameter("orderId", order_id);
		params.addBodyParameter("orderType", orderType);
		sendRequest(url_detail,params,1,true);
	}
	/**
	 * Type 0 is a list page and type 1 an order detail; isFirst matters only for type 0. On
	 * success the dialog closes after the response is parsed.
	 */
	private void sendRequest(String url,RequestParams params,final int type,final boolean isFirst){
		dialog.show();
		HttpUtils http = HttpUtil.createHttpUtils();
		http.send(HttpRequest.HttpMethod.POST, url, params,new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				switch (type) {
				case 0:
					getJsonDatas(responseInfo.result,isFirst);
					break;
				case 1:
					getJsonDetailDatas(responseInfo.result);
					break;
				}
				dialog.dismiss();
			}
			@Override
			public void onFailure(HttpException error, String msg) {
				dialog.dismiss();
				// Rolls back a failed load-more, for example page 3 back to 2, so the next
				// last-item event asks for page 3 again.
				if(type==0&&!isFirst){
					page--;
				}
				mabangRefresh.onRefreshComplete();
				try {
					UIUtil.ShowMessage(getActivity(), "网络请求失败,请检查网络!");
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}
	
	/**
	 * Opens the tapped order by requesting its detail; items without an id are ignored.
	 */
	private AdapterView.OnItemClickListener mListviewListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
			CarinsuerListBean.MyItems data = (CarinsuerListBean.MyItems) parent.getAdapter().getItem(position);
			if(data!=null){
				if(!TextUtils.isEmpty(data.getId())){
					doPostToDetail(data.getId(), "3");
				}
			}
		}
	};
	/**
	 * Stops the refresh indicator first, so it also stops when the server returns an error code.
	 * On a refresh the list is replaced, otherwise appended: page 1 with 10 items then page 2 with
	 * 10 items leaves 20 rows.
	 */
	private void getJsonDatas(String result,boolean isFirst){
		mabangRefresh.onRefreshComplete();
		CarinsuerListBean bean = StringUtils.getObjFromJsonString(result, CarinsuerListBean.class);
		if(bean!=null){
			if(bean.getCode()!=0){
				UIUtil.ShowMessage(getActivity(), bean.getMsg());
			}else{
				CarinsuerListBean.ListDatas data = bean.getData();
				if(data!=null){
					page_total = data.getPage_total();
					List<CarinsuerListBean.MyItems> items = new ArrayList<CarinsuerListBean.MyItems>();
					items = data.getItems();
					if(items!=null){
						if(isFirst){
							datas.clear();
						}
						datas.addAll(items);
						showDatas();
					}
				}
			}
		}
	}
	
	/**
	 * On code 0 with data, stores the detail in CarinsureManager, marks isDetail and posts message
	 * 1010 so refreshData runs on the handler's thread.
	 */
	private void getJsonDetailDatas(String result){
		CarinsuerDetailBean bean = StringUtils.getObjFromJsonString(result, CarinsuerDetailBean.class);
		if(bean!=null){
			if(bean.getCode()!=0){
				UIUtil.ShowMessage(getActivity(), bean.getMsg());
			}else{
				CarinsuerDetailBean.CarinsuerDetailData data = bean.getData();
				if(data!=null){
					CarinsureManager.getInstance().setDetailData(data);
					isDetail = true;
					Message msg = new Message();
					msg.what = 1010;
					msg.obj = data;
					mHandler.sendMessage(msg);
				}
			}
		}
	}
	/**
	 * Message 1004 follows a successful photo upload, 1010 a loaded order detail and 1003 a photo
	 * attached to an order; handleMessage always returns false.
	 */
	private Handler mHandler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what) {
			case 1004:
				// Attaches the uploaded photo only when both a current order and a server path
				// exist; otherwise it just closes the dialog left open by the upload.
				CarinsuerDetailBean.CarinsuerDetailData data = CarinsureManager.getInstance().getDetailData();
				if(data!=null){
					String order_id = data.getId();
					if(!TextUtils.isEmpty(image_path)){
						doPostAgainImage(image_path, order_id);
					}else{
						dialog.dismiss();
					}
				}else{
					dialog.dismiss();
				}
				break;
			case 1010:
				CarinsuerDetailBean.CarinsuerDetailData detailData = (CarinsuerDetailBean.CarinsuerDetailData) msg.obj;
				refreshData(detailData);
				break;
			case 1003:
				// Clears the stored detail and parity data, then broadcasts the action that this
				// fragment's own receiver handles by resetting the form and reloading the list.
				CarinsureManager.getInstance().setDetailData(null);
				InsuranceToastUtils createToastConfig = InsuranceToastUtils.createToastConfig();
				createToastConfig.ToastShow(getActivity(), "亲，您的投保核价已经提交后台，我们将尽快为您提供最精确的报价，请稍后，谢谢！");
				
				CarinsureManager.getInstance().setParityData(null);
				
				//发送广播，回到第一个折叠界面
				Intent clickIntent = new Intent();
				clickIntent.setAction("CARINSURE_UPLOAD_SUCCESS_ACTION");
				getActivity().sendBroadcast(clickIntent);
				break;
			default:
				break;
			}
			return false;
		}
	});
	/**
	 * Shows an existing order: rows and arrows are disabled or hidden so it cannot be edited, and
	 * the photo stays replaceable only when oneUtils.isAgainUpload() is true. The detail is
	 * broadcast to other pages, the form panel is shown, and unless a re-upload is pending the
	 * host moves to page 3 when isShowZhifu or isWeiPay is true, or to page 2 when isShowBaojia is
	 * true.
	 */
	private void refreshData(CarinsuerDetailBean.CarinsuerDetailData data) {
		if(data!=null){
			String license_img_url = data.getLicense_img_url();
			String city = data.getCity();
			String curr_corp = data.getCurr_corp();
			String check_corp = data.getCheck_corp();
			String start_date = data.getStart_date();
			String driving_area = data.getDriving_area();
			
			boolean againUpload = oneUtils.isAgainUpload();
			carinsure_one_jiantou_one.setVisibility(View.INVISIBLE);
			carinsure_one_jiantou_two.setVisibility(View.INVISIBLE);
			carinsure_one_jiantou_three.setVisibility(View.INVISIBLE);
			carinsure_one_jiantou_four.setVisibility(View.INVISIBLE);
			carinsure_one_jiantou_five.setVisibility(View.INVISIBLE);
			
			// Disabled rows no longer deliver clicks to onClick; the receiver's upload-success
			// action enables them again.
			carinsure_area_ll.setEnabled(false);
			carinsure_original_guarantee_company_ll.setEnabled(false);
			carinsure_quote_company_ll.setEnabled(false);
			carinsure_attach_date_ll.setEnabled(false);
			carinsure_travel_area_ll.setEnabled(false);
			if(againUpload){
				fragment_carinsure_one_add_image.setImageResource(R.drawable.carinsure_img_driving_license);
				fragment_carinsure_one_add_image.setEnabled(true);
				fragment_carinsure_one_add_image_ll.setVisibility(View.VISIBLE);
			}else{
				// A null image URL leaves the current image as it is.
				if(license_img_url!=null){
					if(bitmapUtils==null){
						bitmapUtils.display(fragment_carinsure_one_add_image, license_img_url);
					}else{
						bitmapUtils.display(fragment_carinsure_one_add_image, license_img_url);
					}
				}
				fragment_carinsure_one_add_image.setEnabled(false);
				fragment_carinsure_one_add_image_ll.setVisibility(View.GONE);
			}
			// Null fields keep whatever text the row already shows.
			if(city!=null){
				carinsure_area_text.setText(city);
			}
			if(curr_corp!=null){
				carinsure_original_guarantee_company_text.setText(curr_corp);
			}
			if(check_corp!=null){
				carinsure_quote_company_text.setText(check_corp);
			}
			if(start_date!=null){
				carinsure_attach_date_text.setText(start_date);
			}
			if(driving_area!=null){
				carinsure_travel_area_text.setText(driving_area);
			}
			//发送广播，刷新界面
			Intent intent = new Intent();
			intent.setAction("MY_UPDATE_CARINSURE_DATAS");
			Bundle bundle = new Bundle();
			bundle.putString("click_flag","0");
			bundle.putSerializable("carinsuer_detail_data", data);
			intent.putExtra("carinsure_detail_bundler", bundle);
			getActivity().sendBroadcast(intent);
			
			the_first_ui.setVisibility(View.GONE);
			the_second_ui.setVisibility(View.VISIBLE);
			
			//根据订单状态显示支付页或报价页
			if(!againUpload){
				boolean showZhifu = oneUtils.isShowZhifu(data);
				boolean noPay = oneUtils.isWeiPay(data);
				if(showZhifu||noPay){
					if(cma!=null){
						cma.showNextPage(3);
					}
				}else{
					boolean showBaojia = oneUtils.isShowBaojia(data);
					if(showBaojia){
						if(cma!=null){
							cma.showNextPage(2);
						}
					}
				}
			}
		}
	}
	
	/**
	 * initView always creates the adapter, so in normal flow this hands the updated list to the
	 * existing adapter.
	 */
	private void showDatas(){
		if(adapter==null){
			adapter = new CarinsureOneListviewAdapter(getActivity(), datas);
			mabangRefresh.setAdapter(adapter);
		}else{
			adapter.resetDatas(datas);
		}
	}
	
	/**
	 * 下拉刷新，上拉加载监听
	 */
	private void pullToRefresh() {
		mabangRefresh.setMode(PullToRefreshBase.Mode.PULL_FROM_START);//只设置下拉刷新
		mabangRefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				doPostListToServer(Constant.token, page_size, true);
			}
		});
		mabangRefresh.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
			@Override
			public void onLastItemVisible() {
				if (page < page_total) {
					doPostListToServer(Constant.token, page_size, false);
				}
			}
		});
	}
	/**
	 * The upload-success action switches back to the list, restores the placeholder texts, enables
	 * the rows and reloads page 1; the parity action prefills the form from a bundled
	 * ParityMessage.
	 */
	private BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if(intent.getAction().equals("CARINSURE_UPLOAD_SUCCESS_ACTION")){
				the_first_ui.setVisibility(View.VISIBLE);
				the_second_ui.setVisibility(View.GONE);
				fragment_carinsure_one_add_image.setImageResource(R.drawable.carinsure_img_driving_license);
				fragment_carinsure_one_add_image_ll.setVisibility(View.VISIBLE);
				
				carinsure_area_text.setEnabled(true);
				carinsure_original_guarantee_company_text.setEnabled(true);
				carinsure_quote_company_text.setEnabled(true);
				carinsure_attach_date_text.setEnabled(true);
				carinsure_travel_area_text.setEnabled(true);
				
				carinsure_area_ll.setEnabled(true);
				carinsure_original_guarantee_company_ll.setEnabled(true);
				carinsure_quote_company_ll.setEnabled(true);
				carinsure_attach_date_ll.setEnabled(true);
				carinsure_travel_area_ll.setEnabled(true);
				
				carinsure_area_text.setText("请选择投保地区");
				carinsure_original_guarantee_company_text.setText("请选择原承保公司");
				carinsure_quote_company_text.setText("请选择拟报价公司");
				carinsure_attach_date_text.setText("请选择起保日期");
				carinsure_travel_area_text.setText("请选择行驶区域");
				
				doPostListToServer(Constant.token, page_size, true);
			}else if(intent.getAction().equals("GET_MESSAGE_FROM_PARITY_UI")){
				Bundle bundle = intent.getBundleExtra("parity_carinsure_message_bundle");
				showMessageFromParity(bundle);
			}
		}
	};
	/**
	 * Opens the form and overwrites and saves only those fields that the message holds as
	 * non-empty values; empty fields keep their current text.
	 */
	private void showMessageFromParity(Bundle bundle) {
		if(bundle!=null){
			ParityMessage message = (ParityMessage) bundle.getSerializable("parity_carinsure_message");
			if(message!=null){
				the_first_ui.setVisibility(View.GONE);
				the_second_ui.setVisibility(View.VISIBLE);
				if(!TextUtils.isEmpty(message.getCarinsure_area())){
					carinsure_area_text.setText(message.getCarinsure_area());
					saveCarinsureMessage("carinsure_area", message.getCarinsure_area());
				}
				if(!TextUtils.isEmpty(message.getCarinsure_old_company())){
					carinsure_original_guarantee_company_text.setText(message.getCarinsure_old_company());
					saveCarinsureMessage("carinsure_old_company", message.getCarinsure_old_company());
				}
				if(!TextUtils.isEmpty(message.getCarinsure_date())){
					carinsure_attach_date_text.setText(message.getCarinsure_date());
					saveCarinsureMessage("carinsure_date", message.getCarinsure_date());
				}
				if(!TextUtils.isEmpty(message.getCarinsure_travel())){
					carinsure_travel_area_text.setText(message.getCarinsure_travel());
					saveCarinsureMessage("carinsure_travel", message.getCarinsure_travel());
				}
			}
		}
	}
	
	/**
	 * Resizes the image through FileUtils and saves it under one fixed name in the cache
	 * directory, returning that path. It returns an empty string for an empty input, a null
	 * bitmap, a failed save or an exception, and the last two also show a toast.
	 */
	private String getCompressPath(String path) {
		String compressImagePath = "";
		try {
			if(!TextUtils.isEmpty(path)){
				Bitmap revitionImageBitmap = FileUtils.revitionImageSize(path);
				if (revitionImageBitmap != null) {
					boolean isSaveSuccess = FileUtils.saveBitmap(
							revitionImageBitmap, "carinsure_compress", "jpg");
					if (isSaveSuccess) {
						compressImagePath = FileUtils.createCachePicDir()
								+ "/carinsure_compress" + ".jpg";
					} else {
						MyToast.getInstance(getActivity()).show("图片压缩失败!", Toast.LENGTH_SHORT);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			MyToast.getInstance(getActivity()).show("图片压缩失败!", Toast.LENGTH_SHORT);
			return "";
		}
		return compressImagePath;
	}
	
	/**
	 * Sends the compressed file as multipart field "files"; the response goes to
	 * getJsonDatasImage.
	 */
	private void doPostOpenCard(String uri){
		String url = "http://m.app.example/usercenter/upload";
		RequestParams params = new RequestParams();
		params.addBodyParameter("token", Constant.token);
		params.addBodyParameter("files", new File(uri));
		sendRequestToImage(url,params);
	}
	/**
	 * Attaches an already uploaded server path to the given order.
	 */
	public void doPostAgainImage(String path,String order_id){
		RequestParams params = new RequestParams();
		params.addBodyParameter("token", Constant.token);
		params.addBodyParameter("order_id", order_id);
		params.addBodyParameter("license_img_url", path);
		sendRequestAgainToImage(againUrl, params);
	}
	/**
	 * Success does not close the dialog, because the chain getJsonDatasImage, message 1004,
	 * doPostAgainImage and getJsonQuoteDatas closes it at its end.
	 */
	private void sendRequestToImage(String url,RequestParams params){
		dialog.show();
		HttpUtils http = HttpUtil.createHttpUtils();
		http.send(HttpRequest.HttpMethod.POST, url, params,new RequestCallBack<String>() {
			@Override
			public void onStart() {
			}
			@Override
			public void onLoading(long total, long current, boolean isUploading) {
			}
			@Override
			public void onFailure(HttpException arg0, String arg1) {
				dialog.dismiss();
				MyToast.getInstance(getActivity()).show("上传图片失败,请检查网络!", Toast.LENGTH_SHORT);
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				getJsonDatasImage(responseInfo.result);
			}
		});
	}
	/**
	 * Does not show the dialog itself; it runs while the dialog from the upload is still open.
	 */
	private void sendRequestAgainToImage(String url,RequestParams params){
		HttpUtils http = HttpUtil.createHttpUtils();
		http.send(HttpRequest.HttpMethod.POST, url, params,new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				getJsonQuoteDatas(responseInfo.result,2);
			}
			@Override
			public void onFailure(HttpException error, String msg) {
				if(dialog!=null&&dialog.isShowing()){
					dialog.dismiss();
				}
				MyToast.getInstance(getActivity()).show("上传图片失败,请检查网络!", Toast.LENGTH_SHORT);
			}
		});
	}
	/**
	 * Code 0 posts message 1003; any other code shows the server message. A missing code or msg
	 * field throws JSONException, which only closes the dialog.
	 */
	private void getJsonQuoteDatas(String result,int type){
		try {
			JSONObject jsonObject = new JSONObject(result);
			int code = jsonObject.getInt("code");
			String msg = jsonObject.getString("msg");
			if(code!=0){
				MyToast.getInstance(getActivity()).show(msg, Toast.LENGTH_LONG);
				dialog.dismiss();
			}else{
				mHandler.sendEmptyMessage(1003);
				dialog.dismiss();
			}
		} catch (JSONException e) {
			e.printStackTrace();
			dialog.dismiss();
		}
	}
	/**
	 * On success, deletes the local compressed copy, keeps the server path and posts 1004. If the
	 * response has no data, image_path keeps its previous value, and an unparseable response only
	 * closes the dialog.
	 */
	private void getJsonDatasImage(String result){
		UpPicBean bean = StringUtils.getObjFromJsonString(result, UpPicBean.class);
		if(bean!=null){
			if(bean.getCode()!=0){
				UIUtil.ShowMessage(getActivity(), bean.getMsg());
				dialog.dismiss();
			}else{
				//删除本地压缩图片，保存上传成功后的服务器端图片地址
				oneUtils.deleteImage(travel_certificates_path);
				UpPicBean.ImageData data = bean.getData();
				if(data!=null){
					image_path = data.getPath();
				}
				mHandler.sendEmptyMessage(1004);
			}
		}else{
			dialog.dismiss();
		}
	}
	/**
	 * Compresses the picked image, remembers and saves the compressed path and previews it, and
	 * uploads it only when oneUtils.isAgainUpload() is true. travel_certificates_path is updated
	 * even when compression returned an empty path.
	 */
	private void setImageAndSave(String path) {
		String absoluteCompressPath = getCompressPath(path);
		travel_certificates_path = absoluteCompressPath;
		if(!TextUtils.isEmpty(absoluteCompressPath)){
			Bitmap b = BitmapFactory.decodeFile(absoluteCompressPath);
			//保存压缩之后的图片路径
			saveCarinsureMessage("carinsure_travel_certificates_path", absoluteCompressPath);
			if(b!=null){
				fragment_carinsure_one_add_image.setImageBitmap(b);
				fragment_carinsure_one_add_image_ll.setVisibility(View.GONE);
			}
			boolean againUpload = oneUtils.isAgainUpload();
			if(againUpload){
				//上传图片
				doPostOpenCard(absoluteCompressPath);
			}
		}else{
			MyToast.getInstance(getActivity()).show("获取图片失败", Toast.LENGTH_SHORT);
		}
	}
	/**
	 * Always shows the list panel, but requests page 1 only when a token is present.
	 */
	private void getListDatas(){
		if(!Constant.token.equals("")){
			doPostListToServer(Constant.token, page_size, true);
		}
		the_first_ui.setVisibility(View.VISIBLE);
		the_second_ui.setVisibility(View.GONE);
	}
}
