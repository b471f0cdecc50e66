/*
 * Shows the current statement for one toll card: a list of entries, spend and top-up totals, a
 * month picker, a bill-reminder switch, an optional promo banner and dialogs that ask the user to
 * confirm card details. Every server call goes through sendRequest with a numeric type tag. The
 * shared onSuccess callback routes each response to its handler by that tag. The main bill
 * response drives most of the screen. It fills the header, the month window and the list, and it
 * decides whether the first-run guide image or the card-info prompt request comes next. Field
 * state such as m_month, mStatus and m_cardType is shared between these handlers and the click
 * actions that read it later.
 */
package com.belrero.carclub.unitollbill.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.common.manager.CountClickManager;
import com.belrero.carclub.config.Constant;
import com.belrero.carclub.login.manager.LoginManager;
import com.belrero.carclub.main.activity.MainActivity;
import com.belrero.carclub.peccancy.PeccancyListActivity;
import com.belrero.carclub.redbag.manager.RedBagManager;
import com.belrero.carclub.unitollbill.adapter.UnitollBillDateAdapter;
import com.belrero.carclub.unitollbill.adapter.UnitollNowBillAdapter;
import com.belrero.carclub.unitollbill.bean.NowBillData;
import com.belrero.carclub.unitollbill.bean.UnitollPromptInfoBean;
import com.belrero.carclub.unitollbill.manager.UnitollBillManager;
import com.belrero.carclub.unitollbill.view.UnitollBillDateWindow;
import com.belrero.carclub.unitollbill.view.UnitollBillInfoDialog;
import com.belrero.carclub.unitollbill.view.UnitollPhoneInfoDialog;
import com.belrero.carclub.unitollbill.view.UnitollPromptInfoDialog;
import com.belrero.carclub.util.CallbackParams;
import com.belrero.carclub.util.HttpUtil;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.SharedPreferencesUtils;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.washcar.activity.CleanCarActivity;
import com.belrero.carclub.widget.MabangPullToRefresh;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UnitollNowBillActivity extends BaseActivity implements View.OnClickListener,HttpUtil.CustomRequestCallback{

	/**
	 * Request type tags. Each is carried in CallbackParams and matched in onSuccess, so every tag
	 * needs a case there or its response is ignored.
	 */
	private static final int UNITOLL_BILL_DATAS = 1;
	private static final int TOGGLE_SWITCH = 2;
	private static final int SURE_UNITOLL_PHONE = 3;
	private static final int UNITOLL_BILL_PROMPT_INFO = 4;
	private static final int UNITOLL_BILL_PROMPT_INFO_SURE = 5;
	
	@ViewInject(R.id.tab_actiobar_title)
	private TextView actiobarTitle;
	@ViewInject(R.id.tab_linear)
	private View tab_linear;
	@ViewInject(R.id.tab_actiobar_left)
	private LinearLayout tabActionLeft;// 返回按钮
	@ViewInject(R.id.tab_actiobar_right_texttrue)
	private TextView tab_actiobar_right_texttrue;//开发票
	@ViewInject(R.id.now_bill_activi_pushlist)
	private MabangPullToRefresh m_pulltorefresh;
	@ViewInject(R.id.pay_unitol_bill)
	private TextView m_payAll;
	@ViewInject(R.id.unitoll_bill_add_num)
	private TextView m_addAll;
	@ViewInject(R.id.card_now_text_details)
	private LinearLayout m_text;
	@ViewInject(R.id.button_show_month_card123)
    private ImageView m_showMonth;//运营图片
	@ViewInject(R.id.now_bill_operation)
	private LinearLayout now_bill_operation;//运营
	@ViewInject(R.id.unitoll_bill_choose_month_layout)
	private LinearLayout unitoll_bill_choose_month_layout;//按月选择
	@ViewInject(R.id.unitoll_bill_choose_month)
	private TextView unitoll_bill_choose_month;//月份
	@ViewInject(R.id.unitoll_bill_choose_year)
	private TextView unitoll_bill_choose_year;//年份
	@ViewInject(R.id.unitoll_bill_choose_month_tb)
	private TextView unitoll_bill_choose_month_tb;//月份
	@ViewInject(R.id.unitoll_bill_detail_layout)
	private LinearLayout unitoll_bill_detail_layout;//账单详情
	@ViewInject(R.id.unitoll_bill_guide_img)
	private ImageView unitoll_bill_guide_img;//引导页
	@ViewInject(R.id.untioll_bill_masker)
	private RelativeLayout untioll_bill_masker;//黑色背景
	@ViewInject(R.id.unitoll_now_bill_prompt_layout)
	private LinearLayout unitoll_now_bill_prompt_layout;//提示布局
	@ViewInject(R.id.unitoll_now_bill_close)
	private ImageView unitoll_now_bill_close;//布局关闭按钮
	
	/**
	 * Loads the promo banner image into m_showMonth in updateOperation.
	 */
	private BitmapUtils m_bitmapUtils;
	/**
	 * Banner link and title from the operation JSON. An empty link makes gotoOperation fall back
	 * to the m_operationType routing.
	 */
	private String m_url;
	private String m_content;
	private int m_operationType;

	/**
	 * Next page to request and the page count. The list loads more only while m_page is below
	 * m_pageTotal.
	 */
	private int m_page = 1;
	private int m_pageTotal = 0;
	private List<NowBillData> m_dataList = new ArrayList<>();
	private UnitollNowBillAdapter m_adapter = null;
	/**
	 * Month sent with each bill request. It starts from the launch extra, is replaced by the
	 * server's nowMonth after each full load, and is set by the month picker.
	 */
	private String m_month = "";
	
	private String m_cardNumStr;
	private String m_bankNameStr;
	private UnitollBillInfoDialog m_infoDialog;
	private UnitollPromptInfoDialog promptInfoDialog;

	/**
	 * Values parsed from the "station" launch extra and echoed back on every bill request.
	 */
	private String m_fromOperationType =  "";
	private String m_fromImgUrl = "";
	private String m_fromContentUrl = "";
	private String m_station;
	
	private RelativeLayout m_clickRel;
	private ImageView m_quetionIcon;
	private TextView m_billText;
	/**
	 * Card type from the last bill response. It labels the analytics event and is passed to the
	 * detail screen.
	 */
	private int m_cardType = 0;
	private ImageView mHeaderSwitchBtn;
	
	/**
	 * Reminder switch state as reported by the server, 1 for on and 0 for off. The toggle requests
	 * send the opposite value.
	 */
	private int mStatus = 1;
	private UnitollBillDateWindow dateWindow;
	/**
	 * Entry time and entry timestamp in seconds, used by countPage to report the time spent on
	 * this screen.
	 */
	private String inTime;
	private long tsTime;

	private UnitollPhoneInfoDialog phoneInfoDialog;
	/**
	 * Set as soon as the prompt request is sent, so the card-info prompt is requested at most once
	 * per activity instance.
	 */
	private boolean isShowPrompt = false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Injection must run before initView, because every @ViewInject field is null until then.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_unitoll_now_bill);
		isShowTabActionBar(false);
		ViewUtils.inject(this);
		initView();
		// Must come after initView. m_clickRel and mHeaderSwitchBtn come from the header inflated
		// in initRefreshList and would still be null before it.
		initListener();
		initData();
	}

	private void initView(){
		m_bitmapUtils = new BitmapUtils(this);
		actiobarTitle.setText("粤通卡账单");
		tab_linear.setVisibility(View.GONE);
		tabActionLeft.setVisibility(View.VISIBLE);
		tabActionLeft.setOnClickListener(this);
		tab_actiobar_right_texttrue.setVisibility(View.VISIBLE);
		tab_actiobar_right_texttrue.setText("开发票");
		tab_actiobar_right_texttrue.setOnClickListener(this);
		initRefreshList();
		// itemClickListener is a field initializer, so it already exists when onCreate runs this
		// line.
		dateWindow = new UnitollBillDateWindow(this,itemClickListener,untioll_bill_masker);
		// 秒级时间戳
		String ts = String.valueOf(System.currentTimeMillis()).substring(0, 10);
		tsTime = Long.parseLong(ts);
		inTime = UIUtil.getTime();
		showBillPromptNotice();
	}

	/**
	 * The guide image shows until the user taps it, which stores false under this key. Once it has
	 * been dismissed, the guide is skipped and the prompt request is sent at once.
	 */
	private void showGuideImage(){
		boolean isFirst = SharedPreferencesUtils.getInstance().getBoolean("isFirstInUnitollBill", true);
		if(isFirst){
			unitoll_bill_guide_img.setVisibility(View.VISIBLE);
		}else{
			unitoll_bill_guide_img.setVisibility(View.GONE);
			doPostUnitollPrompt();
		}
	}

	/**
	 * The notice banner stays visible until its close button stores false under this key.
	 */
	private void showBillPromptNotice(){
		boolean isFirst = SharedPreferencesUtils.getInstance().getBoolean("isClickPromptNotice", true);
		if(isFirst){
			unitoll_now_bill_prompt_layout.setVisibility(View.VISIBLE);
		}else{
			unitoll_now_bill_prompt_layout.setVisibility(View.GONE);
		}
	}

	/**
	 * Sends a page-view analytics event once the bill header has been filled. It is skipped when
	 * the launch intent has no "carNum" extra. The time spent is measured from inTime, which is
	 * taken in initView, to now. The card type label depends on m_cardType, so this must run after
	 * m_cardType is set in updateText.
	 */
	private void countPage(){
		String cardNum = getIntent().getStringExtra("carNum");
		if(!TextUtils.isEmpty(cardNum)){
			HashMap<String,String> param = new HashMap<>();
			String event = "[\"ZDFK_185\"]";
			param.put("event",event);
			param.put("_ts",""+tsTime);
			param.put("time_spend",String.valueOf(UIUtil.getCompareDate(inTime,UIUtil.getTime())));
			param.put("card_no",cardNum);
			param.put("card_type",m_cardType == 1?"储值卡":"记账卡");
			CountClickManager.getInstance().doPostCountInterface(this,CountClickManager.COUNT_UNITOLL,param);
		}
	}
	
	/**
	 * These views live in the list header, not in the activity layout, so they are looked up by
	 * hand instead of injected.
	 */
	private void initHeaderView(View view){
		m_clickRel = (RelativeLayout)view.findViewById(R.id.bill_now_dialog_rel);
		m_quetionIcon = (ImageView)view.findViewById(R.id.now_bill_quetion_icon);
		m_billText = (TextView)view.findViewById(R.id.bill_now_dialog);
		mHeaderSwitchBtn = (ImageView)view.findViewById(R.id.unitoll_bill_toggle_switch);
	}
	
	private void initListener(){
		m_clickRel.setOnClickListener(this);
		m_showMonth.setOnClickListener(this);
		unitoll_bill_detail_layout.setOnClickListener(this);
		unitoll_bill_choose_month_layout.setOnClickListener(this);
		mHeaderSwitchBtn.setOnClickListener(this);
		unitoll_bill_guide_img.setOnClickListener(this);
		unitoll_now_bill_close.setOnClickListener(this);
	}

	private void initRefreshList(){
		m_pulltorefresh.init(UnitollNowBillActivity.this);
		// Pull gestures are disabled. More data can only be requested through the last-item
		// listener below.
		m_pulltorefresh.setMode(PullToRefreshBase.Mode.DISABLED);
		View header = LayoutInflater.from(this).inflate(R.layout.unitoll_bill_header,null,false);
		m_pulltorefresh.getRefreshableView().addHeaderView(header);
		initHeaderView(header);
		m_pulltorefresh.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {

			@Override
			public void onLastItemVisible() {
				// When the last row becomes visible, the next page is requested only while pages
				// remain. For example, with m_page 1 and m_pageTotal 3 it asks for page 2. With
				// m_pageTotal still 0 it does nothing.
				if (m_page < m_pageTotal) {
					m_page++;
					doPostUnitollBill(false);
				}
			}
		});
	}

	/**
	 * Asks the reward manager to run its monthly-bill query scene. It is triggered from
	 * updateMonth.
	 */
	private void getIntegralPrompt(){
		RedBagManager.getInstance().doPostPaySuccToOrder(this,null,null,RedBagManager.GET_INTEGRAL_SCENE_QUERY_MONTHBILL,false,RedBagManager.GET_TYPE_INTEGRAL);
	}

	/**
	 * The "station" extra is a JSON string. Its fields fill the echo values and the starting
	 * month, and the first bill request is sent with isRefresh false so the whole screen is built.
	 */
	private void initData(){
		m_cardNumStr = getIntent().getStringExtra("carNum");
		m_bankNameStr = getIntent().getStringExtra("bankName");
		String extra = getIntent().getStringExtra("station");
		String station = StringUtils.getStringFromJson(extra,"station");
		m_fromOperationType = StringUtils.getStringFromJson(extra,"operationType");
		m_fromImgUrl = StringUtils.getStringFromJson(extra,"imgUrl");
		m_fromContentUrl = StringUtils.getStringFromJson(extra,"contentUrl");
		m_month = StringUtils.getStringFromJson(extra,"month");
		m_station = StringUtils.getStringText(station);
		doPostUnitollBill(false);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Every resume, including the first one right after onCreate, re-requests the bill with
		// isRefresh true. That response only refreshes the reminder switch, so returning from a
		// web page picks up the new reminder state without rebuilding the list.
		doPostUnitollBill(true);
		// Each flag held by UnitollBillManager closes its dialog once and is then cleared, so a
		// later resume does not act on it again.
		boolean isClosePrompt = UnitollBillManager.getInstance().isClosePromptDialog();
		if(isClosePrompt){
			UIUtil.dismissDialog(this,promptInfoDialog);
			UnitollBillManager.getInstance().setClosePromptDialog(false);
		}
		boolean isClosePhone = UnitollBillManager.getInstance().isClosePhoneDialog();
		if(isClosePhone){
			UIUtil.dismissDialog(this,phoneInfoDialog);
			UnitollBillManager.getInstance().setClosePhoneDialog(false);
		}
	}

	/**
	 * Always posts the current m_month and card number. A month change therefore only needs to set
	 * m_month and call this method.
	 */
	private void doPostUnitollBill(boolean isRefresh){
		String url = "https://m.carbill.example/unitoll/card/getBillInfo";
		RequestParams params = new RequestParams();
		params.addBodyParameter("token", LoginManager.token);
		params.addBodyParameter("cardno",m_cardNumStr);
		params.addBodyParameter("month",m_month);
		params.addBodyParameter("station",m_station);
		params.addBodyParameter("operationType", m_fromOperationType);
		params.addBodyParameter("imgUrl", m_fromImgUrl);
		params.addBodyParameter("contentUrl", m_fromContentUrl);
		sendRequest(url,params, UNITOLL_BILL_DATAS,isRefresh);
	}

	private void doPostUnitollPrompt(){
		if(!isShowPrompt){
			String url = "https://api-unitoll.carbill.example/cardinfo/load-tips";
			RequestParams params = new RequestParams();
			params.addBodyParameter("cardno",m_cardNumStr);
			sendRequest(url,params, UNITOLL_BILL_PROMPT_INFO,false);
			isShowPrompt = true;
		}
	}

	/**
	 * Builds the confirm-card-info dialog only when code is 0 and data.display is 1. Confirming
	 * closes the dialog and saves the shown details. Modifying opens the edit page for the card
	 * and leaves the dialog open; onResume can close it later through the manager flag.
	 */
	private void handleUnitollPrompt(String json){
		int code = StringUtils.getIntFromJson(json, "code");
		if(code == 0){
			String data = StringUtils.getStringFromJson(json,"data");
			int display = StringUtils.getIntFromJson(data,"display");
			if(display == 1){
				String cardInfo = StringUtils.getStringFromJson(data,"cardInfo");
				final UnitollPromptInfoBean infoBean = StringUtils.getObjFromJsonString(cardInfo,UnitollPromptInfoBean.class);
				promptInfoDialog = new UnitollPromptInfoDialog(this,infoBean);
				promptInfoDialog.setUnitollPromptInfoListener(new UnitollPromptInfoDialog.UnitollPromptInfoListener() {
					@Override
					public void doSurePromptInfo() {
						UIUtil.dismissDialog(UnitollNowBillActivity.this,promptInfoDialog);
						doPostSureUnitollPrompt(infoBean);
					}

					@Override
					public void doModifyPromptInfo() {
						String url = "https://user.carbill.example/unitoll/edit_info.html";
						url = StringUtils.urlAppendParam(url,"card_num",infoBean.getCardNo());
						UIUtil.gotoJpWeb(UnitollNowBillActivity.this,url,null,null);
					}
				});
				UIUtil.showDialog(this,promptInfoDialog);
			}
		}
	}

	/**
	 * Adds modify_type, card_num and phone_num as query parameters and opens the page in the
	 * in-app web view. handleSwitchResult passes modify_type 4.
	 */
	private void gotoJSWebView(int selected, String cardNum, String phoneNum){
		String url = "https://user.carbill.example/unitoll/edit_detail.html";
		url = StringUtils.urlAppendParam(url,"modify_type",""+selected);
		url = StringUtils.urlAppendParam(url,"card_num",cardNum);
		url = StringUtils.urlAppendParam(url,"phone_num",phoneNum);
		UIUtil.gotoJpWeb(this,url,null,null);
	}

	/**
	 * Sends back the card details exactly as the prompt returned them. A null bean sends nothing.
	 */
	private void doPostSureUnitollPrompt(UnitollPromptInfoBean bean){
		if(bean != null){
			String recPhone = bean.getRec_phone();
			String cardNo = bean.getCardNo();
			String plate = bean.getPlate();
			String idType = bean.getType();
			String idCode = bean.getId_code();
			int is_app = bean.getIs_app();
			String url = "https://api-unitoll.carbill.example/cardinfo/save-cardinfo";
			RequestParams params = new RequestParams();
			params.addBodyParameter("rec_phone",recPhone);
			params.addBodyParameter("cardno",cardNo);
			params.addBodyParameter("plate",plate);
			params.addBodyParameter("id_type",idType);
			params.addBodyParameter("id_code",idCode);
			params.addBodyParameter("is_app",""+is_app);
			sendRequest(url,params, UNITOLL_BILL_PROMPT_INFO_SURE,false);
		}
	}

	/**
	 * Only failures are reported, with the server message shown as a long toast. Success needs no
	 * UI change because the dialog is already closed.
	 */
	private void handleSureUnitollPrompt(String json){
		int code = StringUtils.getIntFromJson(json, "code");
		String msg = StringUtils.getStringFromJson(json,"msg");
		if(code != 0){
			MyToast.getInstance(this).show(msg,Toast.LENGTH_LONG);
		}
	}

	/**
	 * Shows the loading indicator for every request. Both onSuccess and onFailure hide it. This
	 * activity serves as both the context and the callback.
	 */
	private void sendRequest(String url,RequestParams params,int type,boolean isRefresh){
		showLoading();
		HttpUtil.sendRequest(url,params,new CallbackParams(type,isRefresh), HttpRequest.HttpMethod.POST, this,this);
	}

	/**
	 * A refresh response, as sent from onResume, only updates the switch. A full load also chooses
	 * the guide or the prompt, fills the banner, the month, the header and the list, and updates
	 * the unread badge. When canSend is 1 the guide flow runs, which may defer the prompt until
	 * the guide is tapped. Any other value requests the prompt directly.
	 */
	private void handleNowBill(String json,boolean isRefresh){
		int code = StringUtils.getIntFromJson(json, "code");
		String msg = StringUtils.getStringFromJson(json, "msg");
		if(code != 0){
			MyToast.getInstance(this).show(msg,Toast.LENGTH_LONG);
		}else{
			String data = StringUtils.getStringFromJson(json,"data");
			mStatus = StringUtils.getIntFromJson(data,"isApp");
			updateToggleSwitch();
			if(!isRefresh){
				int canSend = StringUtils.getIntFromJson(data, "canSend");
				if(canSend == 1){
					showGuideImage();
				}else{
					doPostUnitollPrompt();
				}
				String operation = StringUtils.getStringFromJson(data,"operation");
				updateOperation(operation);
				String bill = StringUtils.getStringFromJson(data,"bill");
				updateMonth(data);
				updateText(bill);
				// Replaces the list with the "info" array of this response and does not append to
				// it. The empty-state text shows when the result is null or empty.
				m_dataList = StringUtils.getArrayFromJson(bill, "info", NowBillData.class);
				if(m_dataList != null && m_dataList.size() > 0){
					m_text.setVisibility(View.GONE);
				}else{
					m_text.setVisibility(View.VISIBLE);
				}
				setDatas(canSend);
				// "More data" stays on when pages remain or when the list is null or empty. It is
				// turned off only for a non-empty last page.
				if ((m_page < m_pageTotal) || m_dataList == null || m_dataList.size() <= 0) {
					m_pulltorefresh.setHasMoreData(true);
				} else {
					m_pulltorefresh.setHasMoreData(false);
				}

				// The isNewBill count goes to the main screen's badge, but only if a MainActivity
				// is registered in Constant.
				int count = StringUtils.getIntFromJson(data,"isNewBill");
				MainActivity activity = Constant.getInstance().getMainActivity();
				if(activity != null){
					activity.updateBillRed(count);
				}
			}
		}
	}

	/**
	 * The adapter is built once, on the first full load, with that response's canSend. Later loads
	 * only swap the data, so canSend from later responses is not passed on.
	 */
	private void setDatas(int canSend){
		if(m_adapter == null){
			m_adapter = new UnitollNowBillAdapter(this,m_dataList,canSend);
			m_pulltorefresh.setAdapter(m_adapter);
		}else{
			m_adapter.setDatas(m_dataList);
		}
	}

	/**
	 * Does nothing until the first full load has created the adapter.
	 */
	public void updateItemView(){
		if(m_adapter != null){
			m_adapter.updateItemView();
		}
	}

	private void updateToggleSwitch(){
		if(mStatus == 0){
			mHeaderSwitchBtn.setImageResource(R.drawable.toggle_switch_off);
		}else{
			mHeaderSwitchBtn.setImageResource(R.drawable.toggle_switch_on);
		}
	}

	@Override
	public void onClick(View v) {
		// Handles the clicks of every view registered in initView and initListener.
		switch(v.getId()){
		case R.id.tab_actiobar_left:
			finish();
			break;
		case R.id.unitoll_now_bill_close:
			unitoll_now_bill_prompt_layout.setVisibility(View.GONE);
			SharedPreferencesUtils.getInstance().saveData("isClickPromptNotice",false);
			break;
		case R.id.unitoll_bill_choose_month_layout://按月查看
			showDateWindow();
			break;
		case R.id.unitoll_bill_detail_layout://查看详情
			toUnitollBillDetail();
			break;
		case R.id.button_show_month_card123://运营
			gotoOperation();
			break;
		case R.id.unitoll_bill_guide_img:
			unitoll_bill_guide_img.setVisibility(View.GONE);
			SharedPreferencesUtils.getInstance().saveData("isFirstInUnitollBill",false);
			doPostUnitollPrompt();
			break;
		case R.id.tab_actiobar_right_texttrue:
			printInvoice();
			break;
		case R.id.bill_now_dialog_rel:
			// The info dialog opens only while the question icon is visible, which means billType
			// was 1. It is created on the first tap and reused after that.
			if(m_quetionIcon.getVisibility() != View.GONE){
				if(m_infoDialog == null){
					m_infoDialog = new UnitollBillInfoDialog(this);
				}
				m_infoDialog.show();
				MobclickAgent.onEvent(this, "YTKZD_006_187");
			}
			
			break;
		case R.id.unitoll_bill_toggle_switch:
			doPostToggleSwitch();
			break;
		}
	}
	
	/**
	 * Asks the server to set the reminder to the opposite of mStatus. The local state flips only
	 * in handleSwitchResult, once the server reports success.
	 */
	private void doPostToggleSwitch(){
		int status = 1;
		if(mStatus == 1){
			status = 0;
		}
		String url = "https://api-unitoll.carbill.example/cardinfo/set-bill-remind";
		RequestParams params = new RequestParams();
		params.addBodyParameter("token", LoginManager.token);
		params.addBodyParameter("cardno",m_cardNumStr);
		params.addBodyParameter("status",""+status);
		sendRequest(url,params, TOGGLE_SWITCH,false);
	}

	private void printInvoice(){
		String url = "https://user.carbill.example/invoice/index.html";
		UIUtil.gotoJpWeb(this, url, "", "");
		MobclickAgent.onEvent(this, "YTKZDFP_181");
	}

	/**
	 * The detail screen reads its arguments from a Bundle stored under "unitollbill_bundle". It
	 * gets the month currently shown and the card type from the last full load.
	 */
	private void toUnitollBillDetail(){
		Intent intent = new Intent(this, UnitollBillDetailActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("cardid", m_cardNumStr);
		bundle.putString("bankName", m_bankNameStr);
		bundle.putString("fromActivity", "UnitollNowBillActivity");
		bundle.putString("month", m_month);
		bundle.putInt("cardType",m_cardType);
		intent.putExtra("unitollbill_bundle", bundle);
		startActivity(intent);
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo, CallbackParams param) {
		hideLoading();
		switch (param.type){
			case UNITOLL_BILL_DATAS:
				// The refresh is completed only for bill responses. onFailure completes it for
				// every request type.
				m_pulltorefresh.onRefreshComplete();
				handleNowBill(responseInfo.result,param.isRefresh);
				break;
			case TOGGLE_SWITCH:
				handleSwitchResult(responseInfo.result);
				break;
			case SURE_UNITOLL_PHONE:
				handleSureUnitollPhoneInfo(responseInfo.result);
				break;
			case UNITOLL_BILL_PROMPT_INFO:
				handleUnitollPrompt(responseInfo.result);
				break;
			case UNITOLL_BILL_PROMPT_INFO_SURE:
				handleSureUnitollPrompt(responseInfo.result);
				break;
		}
	}

	@Override
	public void onFailure(HttpException e, String s) {
		hideLoading();
		m_pulltorefresh.onRefreshComplete();
	}

	/**
	 * When result is true, the switch flips locally. When it is false and display is 1, the server
	 * wants the reminder phone confirmed first. Keeping the number confirms it through
	 * doSureUnitollPhoneInfo with the phone from this response, not the callback argument.
	 * Choosing to modify opens the edit page instead.
	 */
	private void handleSwitchResult(String json){
		int code = StringUtils.getIntFromJson(json,"code");
		String msg = StringUtils.getStringFromJson(json,"msg");
		if(code != 0){
			UIUtil.showMessage(this,msg);
		}else{
			String data = StringUtils.getStringFromJson(json,"data");
			boolean status = StringUtils.getBooleanFromJson(data,"result");
			if(status){
				mStatus = (mStatus == 1?0:1);
				updateToggleSwitch();
			}else{
				int display = StringUtils.getIntFromJson(data,"display");
				if(display == 1){
					final String cardNum = StringUtils.getStringFromJson(data,"card_no");
					final String plateNum = StringUtils.getStringFromJson(data,"plate_num");
					final String receivePhone = StringUtils.getStringFromJson(data,"rec_phone");
					phoneInfoDialog = new UnitollPhoneInfoDialog(this,receivePhone);
					phoneInfoDialog.setModifyUnitollPhoneListener(new UnitollPhoneInfoDialog.UnitollPhoneInfoListener() {
						@Override
						public void doUnModifyPhone(String phone) {
							UIUtil.dismissDialog(UnitollNowBillActivity.this,phoneInfoDialog);
							doSureUnitollPhoneInfo(cardNum,receivePhone);
						}

						@Override
						public void doSureModifyPhone(String phone, String code) {
							gotoJSWebView(4,cardNum,receivePhone);
						}
					});
					UIUtil.showDialog(this,phoneInfoDialog);
				}
			}
		}
	}

	/**
	 * Sends the same opposite status as doPostToggleSwitch, so a confirmed phone also applies the
	 * switch change the user asked for.
	 */
	private void doSureUnitollPhoneInfo(String cardNum,String phone){
		int status = 1;
		if(mStatus == 1){
			status = 0;
		}
		String url = "https://api-unitoll.carbill.example/cardinfo/confirm-remind-phone";
		RequestParams params = new RequestParams();
		params.addBodyParameter("phone",phone);
		params.addBodyParameter("cardno",cardNum);
		params.addBodyParameter("status",""+status);
		params.addBodyParameter("scene","1");
		sendRequest(url,params,SURE_UNITOLL_PHONE,false);
	}

	private void handleSureUnitollPhoneInfo(String json){
		int code = StringUtils.getIntFromJson(json,"code");
		String msg = StringUtils.getStringFromJson(json,"msg");
		if(code != 0){
			UIUtil.showMessage(this,msg);
		}else{
			// Here data is a bare boolean, unlike the switch response, where it is an object with
			// a "result" field.
			boolean status = StringUtils.getBooleanFromJson(json,"data");
			if(status){
				mStatus = (mStatus == 1?0:1);
				updateToggleSwitch();
			}
		}
	}

	//按月查看
	private void showDateWindow(){
		// The month label's arrow points up while the window is open. The dismiss listener set in
		// closeDateWindow turns it back down.
		unitoll_bill_choose_month_tb.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.choose_month_up, 0);
		dateWindow.showPopupWindow(unitoll_bill_choose_month_layout);
		closeDateWindow();
	}

	private void closeDateWindow(){
		dateWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				unitoll_bill_choose_month_tb.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.choose_month_down, 0);
			}
		});
	}
	
	/**
	 * An empty banner JSON or the literal text "null" hides the banner. Otherwise its image, link,
	 * title and type are stored for gotoOperation.
	 */
	private void updateOperation(String json){
		if(TextUtils.isEmpty(json) || json.equals("null")){
			now_bill_operation.setVisibility(View.GONE);
		}else{
			now_bill_operation.setVisibility(View.VISIBLE);
			String imgUrl = StringUtils.getStringFromJson(json, "imgUrl");
			m_url = StringUtils.getStringFromJson(json, "contentUrl");
			m_content = StringUtils.getStringFromJson(json, "content");
			m_bitmapUtils.display(m_showMonth, StringUtils.getStringText(imgUrl));
			String operationType = StringUtils.getStringFromJson(json, "operationType");
			m_operationType = StringUtils.stringToInt(operationType);
		}
	}

	/**
	 * A link takes priority. Only when contentUrl is empty does the numeric operation type choose
	 * a native screen.
	 */
	private void gotoOperation(){
		if(m_operationType == 7){
			MobclickAgent.onEvent(this, "YTKZD01_176");
		}
		if(TextUtils.isEmpty(m_url)){
			goToOperationType();
		}else{
			UIUtil.gotoJpWeb(this,m_url,m_content,null);
			MobclickAgent.onEvent(this, "YTKZDURL_181");
		}
	}

	/**
	 * Types 1 and 2 open their screens through the login check. Types 3 and 4 open MainActivity on
	 * tab position 1 or 3. Any other value does nothing. The type 4 event is logged only when a
	 * login token is present.
	 */
	private void goToOperationType() {
		switch (m_operationType) {
			case 1:
				LoginManager.checkLogin(this, PeccancyListActivity.class);
				MobclickAgent.onEvent(this, "YTKZD02_171");
				break;
			case 2:
				LoginManager.checkLogin(this, CleanCarActivity.class);
				MobclickAgent.onEvent(this, "YTKZD03_171");
				break;
			case 3:
				Intent intent = new Intent(this, MainActivity.class);
				intent.putExtra("pos", 1);
				startActivity(intent);
				MobclickAgent.onEvent(this,"YTKZD04_171");
				break;
			case 4:
				Intent intent1 = new Intent(this, MainActivity.class);
				intent1.putExtra("pos", 3);
				startActivity(intent1);
				if(!LoginManager.token.equals("")){
					MobclickAgent.onEvent(this, "YTKZD01_171");
				}
				break;
		}
	}
	
	/**
	 * Returns early when monthRange is missing or empty, which leaves the picker and m_month
	 * unchanged. Otherwise it loads the range into the picker and takes nowMonth as the current
	 * month. If nowMonth equals the second entry of the range, which needs at least two entries,
	 * it runs the reward query.
	 */
	private void updateMonth(String json){
		if(TextUtils.isEmpty(json))
			return;
		ArrayList<String> datas = StringUtils.getStringListFromJson(json,"monthRange");
		if(datas == null || datas.size() <=0){
			return;
		}
		dateWindow.setData(datas, StringUtils.getStringFromJson(json, "nowMonth"));
		m_month = StringUtils.getStringFromJson(json, "nowMonth");
		changeMonthText(m_month,unitoll_bill_choose_year,unitoll_bill_choose_month);
		if(datas.size() > 1){
			if(!TextUtils.isEmpty(m_month) && m_month.equals(datas.get(1))){
				getIntegralPrompt();
			}
		}
	}

	/**
	 * Splits a value of at least six characters into its first four characters as the year and the
	 * rest as the month. For example, "yyyyMM" gives "yyyy" and "MM". Shorter or null values leave
	 * both labels unchanged.
	 */
	private void changeMonthText(String str,TextView yearText,TextView monthText){
		if(str == null || str.length() < 6)
			return ;
		String year = str.substring(0, 4);
		String month = str.substring(4);
		if(yearText != null)
			yearText.setText(year);
		if(monthText != null)
			monthText.setText(month);
	}
	
	/**
	 * Amounts arrive as whole cents and are shown with two decimals. For example, consume 12345
	 * becomes 123.45 and recharge 5000 becomes 50.00. This also sets m_cardType, which countPage
	 * reads, so the analytics call must stay after that assignment.
	 */
	private void updateText(String json){
		int billType = StringUtils.getIntFromJson( json, "billType");
		if(billType == 1){
			m_quetionIcon.setVisibility(View.VISIBLE);
		}else{
			m_quetionIcon.setVisibility(View.GONE);
		}
		m_cardType = StringUtils.getIntFromJson(json,"cardtype");
		m_billText.setText(StringUtils.getStringFromJson(json, "notice"));
		double pay =  StringUtils.getIntFromJson( json, "consume")/100f;
		double add = StringUtils.getIntFromJson( json, "recharge")/100f;
		m_payAll.setText(String.format("%.02f", pay));
		m_addAll.setText(String.format("%.02f", add));
		countPage();
	}
	/**
	 * Picking a month calls showDateWindow again, marks the row as selected and reloads the bill
	 * as a full load for that month. The server's nowMonth in the reply then sets m_month and the
	 * labels.
	 */
	private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
			showDateWindow();
			UnitollBillDateAdapter dateAdapter = (UnitollBillDateAdapter) adapterView.getAdapter();
			String month = (String) dateAdapter.getItem(i);
			dateAdapter.setSelectedPosition(i);
			dateAdapter.notifyDataSetChanged();
			m_month = month;
			doPostUnitollBill(false);
		}
	};
}
