/*
 * Shows a toll card's current bill and the actions offered alongside it. On creation it reads the
 * card number, bank name and a JSON "station" extra from the intent, then posts a bill request.
 * The response fills the card header, notice, spend and top-up totals, the month picker, an
 * optional operation banner and the entry list. Choosing a month in the date window, or reaching
 * the list end while pages remain, calls getData again with that month and the intent's operation
 * fields. One onClick switch routes taps to the detail screen, the date window, the info dialog or
 * the banner action.
 */
package com.belrero.carclub.activity.unitollbill;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.belrero.carclub.activity.WebViewActivity;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.config.Constant;
import com.belrero.carclub.login.activity.LoginMainActivity;
import com.belrero.carclub.main.activity.MainActivity;
import com.belrero.carclub.manager.LoginManager;
import com.belrero.carclub.peccancy.PeccancyListActivity;
import com.belrero.carclub.unitollbill.view.UnitollBillInfoDialog;
import com.belrero.carclub.unitollrecharge.activity.DepositActivity;
import com.belrero.carclub.util.CallbackParams;
import com.belrero.carclub.util.HttpUtil;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.washcar.activity.CleanCarActivity;
import com.belrero.carclub.widget.MabangPullToRefresh;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class UnitollNowBillActivity extends BaseActivity implements
		View.OnClickListener, HttpUtil.CustomRequestCallback {

	@ViewInject(R.id.bill_now_dialog_rel)
	private RelativeLayout m_clickRel;

	@ViewInject(R.id.click_unill_bill_show)
	private RelativeLayout m_clickShow;

	@ViewInject(R.id.bill_now_dialog)
	private TextView m_billText;
	
	@ViewInject(R.id.tab_actiobar_left)
	private LinearLayout tabActionLeft;

	@ViewInject(R.id.tab_actiobar_title)
	private TextView actiobarTitle;

	@ViewInject(R.id.tab_actiobar_leftimage)
	private ImageView tab_actiobar_leftimage;

	@ViewInject(R.id.now_bill_bank_name)
	private TextView m_bankName;

	@ViewInject(R.id.now_bill_text)
	private TextView m_carNumber;

	@ViewInject(R.id.now_bill_quetion_icon)
	private ImageView m_quetionIcon;
	
	@ViewInject(R.id.now_bill_activi_pushlist)
	private MabangPullToRefresh m_pulltorefresh;

	/**
	 * m_page starts at 0 and initData raises it to 1 before the first request. m_page and
	 * m_pageTotal only gate the last-item listener and setHasMoreData. m_pageTotal is never
	 * reassigned here, so it stays 0.
	 */
	private int m_page = 0;
	private int m_pageNum = 10;
	private int m_pageTotal = 0;

	private UnitollBillInfoDialog m_infoDialog = null;

	/**
	 * Replaced wholesale by each successful response rather than appended to, then handed to the
	 * adapter.
	 */
	private List<NowBillData> m_dataList = new ArrayList<NowBillData>();

	UnitollNowBillAdapter m_adpater = null;

	/**** --------账单页面--------- ****/
	@ViewInject(R.id.unitoll_bill_add_num)
	private TextView m_addAll;

	@ViewInject(R.id.unitoll_bill_now_date)
	private ImageView m_nowDate;

	@ViewInject(R.id.click_unill_date_show)
	private RelativeLayout m_showDate;

	@ViewInject(R.id.pay_unitol_bill)
	private TextView m_payAll;

	@ViewInject(R.id.unitollbill_date)
	private TextView m_dateText;

	@ViewInject(R.id.button_show_month_card123)
	private ImageView m_showMonth;

	@ViewInject(R.id.card_now_text_details)
	private LinearLayout m_text;

	@ViewInject(R.id.untioll_bill_masker)
	private RelativeLayout m_maskerLayer;

	@ViewInject(R.id.now_bill_operation)
	private LinearLayout m_operation;

	private UnitollBillDateWindow m_window;

	// 网络请求的图片
	BitmapUtils m_bitmapUtils;
	// 记录URL
	String m_url;
	// 记录类型
	String m_operationType;
	// 内容提示
	String m_content;
	// 年月
	String m_month;
	// 银行名
	String m_bankNameStr;
	// 卡号
	String m_cardNumStr;
	// 上一个页面的 station
	String m_station;
	// 来自于上一个页面的动态数据
	String m_fromOperationType = "";
	/**
	 * Default to empty; initData overwrites these from the JSON extra, and every later getData
	 * call resends the same values.
	 */
	String m_fromImgUrl = "";
	String m_fromContentUrl = "";
	// 卡类型
	int	m_cardType = 0;

	/**
	 * Given to the date window, whose rows carry their index as the view tag. The window is
	 * dismissed first, and an index beyond the month list or an empty entry is ignored without a
	 * request.
	 */
	private View.OnClickListener clickListen = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			int pos = (Integer) v.getTag();
			m_window.dismiss();
			ArrayList<String> dateString = m_window.getData();
			if (dateString != null && dateString.size() > pos) {
				String date = dateString.get(pos);
				if (!TextUtils.isEmpty(date)) {
					m_month = date;
					getData(m_month, m_fromOperationType, m_fromImgUrl, m_fromContentUrl);
				}
			}
		}
	};

	/**
	 * ViewUtils.inject must run before initView, because the annotated view fields stay null until
	 * injected. m_month starts empty, so the first request sends an empty month.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_now_bill);
		isShowTabActionBar(false);
		m_month = "";
		ViewUtils.inject(this);
		initView();
		initData();
	}

	private void initView() {
		m_bitmapUtils = new BitmapUtils(this);
		actiobarTitle.setText("粤通卡账单");
		tabActionLeft.setVisibility(View.VISIBLE);
		tab_actiobar_leftimage.setBackgroundResource(R.drawable.fanhui_my_car);
		tabActionLeft.setOnClickListener(this);
		
		// The mode is set twice and DISABLED is the last call, so pulling does nothing; more data
		// is requested only through the last-item listener below.
		m_pulltorefresh.init(this);
		m_pulltorefresh.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		
		m_clickRel.setOnClickListener(this);
		m_quetionIcon.setOnClickListener(this);
		
		m_showMonth.setOnClickListener(this);
		m_clickShow.setOnClickListener(this);
		
		m_pulltorefresh.setMode(PullToRefreshBase.Mode.DISABLED);
		
		m_pulltorefresh.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
			
			@Override
			public void onLastItemVisible() {
				if (m_page < m_pageTotal) {
					m_page++;
					getData(m_month, m_fromOperationType, m_fromImgUrl, m_fromContentUrl);
				}
			}
		});
		
		// Built after injection because it needs the masker layer; it reports month picks through
		// clickListen.
		m_window = new UnitollBillDateWindow(this, clickListen, m_maskerLayer);
		m_showDate.setOnClickListener(this);
	}

	/**
	 * The "station" extra is itself a JSON string, and four fields (station, operationType,
	 * imgUrl, contentUrl) are read from it.
	 */
	private void initData() {
		// 获取传递过来的数据
		String carNum = getIntent().getStringExtra("carNum");
		String bankName = getIntent().getStringExtra("bankName");
		String extra = getIntent().getStringExtra("station");
		String station = StringUtils.getStringFromJson(extra, "station");
		m_fromOperationType = StringUtils.getStringFromJson(extra, "operationType");
		m_fromImgUrl = StringUtils.getStringFromJson(extra, "imgUrl");
		m_fromContentUrl = StringUtils.getStringFromJson(extra, "contentUrl");
		m_station = StringUtils.getStringText(station);
		
		m_cardNumStr = carNum;
		m_bankNameStr = bankName;
		m_carNumber.setText("卡号：" + StringUtils.getStringText(carNum));
		// Moves m_page from 0 to 1 so the first response is treated as page 1.
		m_page++;
		getData(m_month, m_fromOperationType, m_fromImgUrl, m_fromContentUrl);
	}

	/**
	 * Every value goes as a form body field of a POST. The month is empty on first load and
	 * afterwards comes from the response or the date window.
	 */
	public void getData(String month, String fromOperationType, String fromImgUrl, String fromContentUrl) {
		String url = "https://m.billing.example/unitoll/card/getBillInfo";
		RequestParams params = new RequestParams();
		params.addBodyParameter("token", LoginManager.token);
		params.addBodyParameter("cardno", m_cardNumStr);
		params.addBodyParameter("month", month);
		params.addBodyParameter("station", m_station);
		params.addBodyParameter("operationType", fromOperationType);
		params.addBodyParameter("imgUrl", fromImgUrl);
		params.addBodyParameter("contentUrl", fromContentUrl);

		// Type 1 is stored in CallbackParams; onSuccess does not check it, since this screen sends
		// only one kind of request.
		sendRequest(url, params, 1);

	}

	private void sendRequest(String url, RequestParams params, int type) {
		showLoading();
		HttpUtil.sendRequest(url, params, new CallbackParams(type),
				HttpRequest.HttpMethod.POST, this, this);
	}

	/**
	 * A non-zero code only shows the server's msg and leaves the screen as it was. On success the
	 * "data" object feeds three parts: its "operation" field, the whole object for the month
	 * range, and its "bill" field for totals and entries.
	 */
	private void handleNowBill(String result) {
		int code = StringUtils.getIntFromJson(result, "code");
		String msg = StringUtils.getStringFromJson(result, "msg");
		if (code != 0) {
			MyToast.getInstance(this).show(msg,Toast.LENGTH_LONG);
		} else {
			String data = StringUtils.getStringFromJson(result, "data");
			String operation = StringUtils.getStringFromJson(data, "operation");
			updateOperation(operation);
			String bill = StringUtils.getStringFromJson(data, "bill");
			// updateMonth receives the whole data object because it reads both monthRange and
			// nowMonth from it.
			String month = data;
			updateMonth(month);
			updateText(bill);
			m_dataList = StringUtils.getArrayFromJson(bill, "info",
					NowBillData.class);

			// When "info" yields no list, the list, adapter, paging flag and badge are all left
			// untouched.
			if (m_dataList != null) {
				if (m_dataList != null && m_dataList.size() > 0) {
					m_text.setVisibility(View.GONE);
					m_pulltorefresh.setVisibility(View.VISIBLE);
				} else {
					m_text.setVisibility(View.VISIBLE);
					m_pulltorefresh.setVisibility(View.GONE);
				}
				if (m_adpater == null) {
					m_adpater = new UnitollNowBillAdapter(this, m_dataList);
					m_pulltorefresh.setAdapter(m_adpater);
				} else {
					m_adpater.setDatas(m_dataList);
				}
				// With m_pageTotal at 0 and m_page at 1 after the first load, this reports no more
				// data.
				if (m_page >= m_pageTotal) {
					m_pulltorefresh.setHasMoreData(false);
				} else {
					m_pulltorefresh.setHasMoreData(true);
				}
				// isNewBill is passed to the main screen's bill badge only while that activity is
				// registered in Constant.
				int isNewBill = StringUtils.getIntFromJson(data, "isNewBill");
				MainActivity main = Constant.getMainActivity();
				if(main != null){
					main.updateBillRed(isNewBill);
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tab_actiobar_left:
			finish();
			break;
		case R.id.click_unill_bill_show:
			Intent	mIntentCheck = new Intent(UnitollNowBillActivity.this,
					UnitollBillDetailActivity.class);
			Bundle mBundilCheck = new Bundle();
			mBundilCheck.putString("cardid", m_cardNumStr);
			mBundilCheck.putString("bankName", m_bankNameStr);
			mBundilCheck.putString("fromActivity", "UnitollNowBillActivity");
			// m_month holds nowMonth from the last response or the month last picked, so the
			// detail screen opens on the month shown here.
			mBundilCheck.putString("month", m_month);
			mBundilCheck.putInt("cardType", m_cardType);
			mIntentCheck.putExtra("unitollbill_bundle", mBundilCheck);
			startActivity(mIntentCheck);
			break;
		case R.id.click_unill_date_show:
			showWindow();
			break;
		case R.id.now_bill_quetion_icon:
		case R.id.bill_now_dialog_rel:
			// The icon and its row both open the dialog, but only while updateText has left the
			// icon visible, that is when billType is 1. The dialog is created on first use and
			// reused afterwards.
			if(m_quetionIcon.getVisibility() != View.GONE){
				if(m_infoDialog == null){
					m_infoDialog = new UnitollBillInfoDialog(this);
				}
				m_infoDialog.show();
			}
			break;
		case R.id.button_show_month_card123:
			gotoOperation();
			break;

		default:
			break;
		}
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo, CallbackParams params) {
		hideLoading();
		m_pulltorefresh.onRefreshComplete();
		handleNowBill(responseInfo.result);
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		hideLoading();
		m_pulltorefresh.onRefreshComplete();
	}
	
	private void showWindow(){
		m_window.showPopupWindow(m_nowDate);
	}
	
	/**
	 * The literal text "null" is treated like an empty value, hiding the banner. Otherwise the
	 * banner fields are stored for gotoOperation, and the image is loaded into the banner button.
	 */
	void updateOperation(String info){
		if(TextUtils.isEmpty(info) || info.equals("null")){
			m_operation.setVisibility(View.GONE);
		}else{
			m_operation.setVisibility(View.VISIBLE);
			String url = StringUtils.getStringFromJson(info, "imgUrl");
			m_url = StringUtils.getStringFromJson(info, "contentUrl");
			m_content = StringUtils.getStringFromJson(info, "content");
			m_bitmapUtils.display(m_showMonth, StringUtils.getStringText(url));
			m_operationType = StringUtils.getStringFromJson(info, "operationType");
		}
	}
	
	/**
	 * A content URL takes precedence and opens in the web view, with content as its title. The
	 * analytics event is recorded only when operationType is "7".
	 */
	void gotoOperation(){
		// 有URL，直接打开URL
		if(TextUtils.isEmpty(m_url)){
			goToOperationType();
		}else{
			Intent intent = new Intent(this, WebViewActivity.class);
			intent.putExtra("url", m_url);
			intent.putExtra("title", StringUtils.getStringText(m_content));
			startActivity(intent);
			// 记录统计数据
			if (m_operationType.equals("7")) {
				MobclickAgent.onEvent(this, "YTKZD01_176");
			}
		}
	}
	
	/**
	 * Codes "1" to "4" open a screen, each recording its own analytics event. "5", "6" and any
	 * other code do nothing. For "4", an empty login token sends the user to the login screen
	 * instead of the deposit screen.
	 */
	void goToOperationType(){
		if(!TextUtils.isEmpty(m_operationType)){
			if(m_operationType.equals("1")){
				// 记录统计数据
				MobclickAgent.onEvent(this, "YTKZD02_171");
				UIUtil.checkLogin(this, PeccancyListActivity.class);
			}else if(m_operationType.equals("2")){
				// 记录统计数据
				MobclickAgent.onEvent(this, "YTKZD03_171");
				UIUtil.checkLogin(this,CleanCarActivity.class);
			}else if(m_operationType.equals("3")){
				// 记录统计数据
				MobclickAgent.onEvent(this, "YTKZD04_171");
				// Opens the main activity with the "pos" extra set to 1.
				Intent intentBind = new Intent(this,MainActivity.class);
				intentBind.putExtra("pos", 1);
				startActivity(intentBind);
			}else if(m_operationType.equals("4")){
				//充值押金
				if(LoginManager.token.equals("")){
					Intent intent = new Intent(this,LoginMainActivity.class);
					startActivity(intent);
				}else{
					// 记录统计数据
					MobclickAgent.onEvent(this, "YTKZD01_171");
					Intent intentdeposit = new Intent(this,DepositActivity.class);
					startActivity(intentdeposit);
				}
			}else if(m_operationType.equals("5")){
			}else if(m_operationType.equals("6")){
			}
		}
	}
	
	/**
	 * If monthRange is missing or malformed, the exception is caught and the months parsed so far,
	 * possibly none, are still given to the window. nowMonth then replaces m_month, so later
	 * paging requests use it.
	 */
	void updateMonth(String info){
		if(!TextUtils.isEmpty(info)){
			ArrayList<String> months = new ArrayList<String>();
			try {
				JSONObject jsonObject = new JSONObject(info);
				JSONArray jsonArray = jsonObject.getJSONArray("monthRange");
				for (int i = 0; i < jsonArray.length(); i++) {
					String str = jsonArray.getString(i);
					months.add(str);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			m_window.setData(months);
			m_month = StringUtils.getStringFromJson(info, "nowMonth");
			changeMonthText(m_month, m_dateText);
		}
	}
	
	/**
	 * The first four characters become the year and the rest the month, so "201805" shows as
	 * "2018年05月". Null or input shorter than six characters leaves the label unchanged.
	 */
	public static void changeMonthText(String input, TextView input_label){
		if(input==null||input.length()<6){
			return;
		}else{
			String _str_year=input.substring(0,4);
			String _str_month=input.substring(4);
			input_label.setText(_str_year+"年"+_str_month+"月");
		}
	}
	
	void updateText(String info){
		// billType 0 没有⚠  1 有⚠
		int bType = StringUtils.getIntFromJson(info, "billType");
		if(bType == 1){
			m_quetionIcon.setVisibility(View.VISIBLE);
		}else{
			m_quetionIcon.setVisibility(View.GONE);
		}
		// cardtype 0 为 记账卡 ，1为储值卡
		m_cardType = StringUtils.getIntFromJson(info, "cardtype");
		if(m_cardType == 1){
			String name = m_bankNameStr + "储值卡";
			m_bankName.setText(StringUtils.getStringText(name));
		}else{
			String name = m_bankNameStr + "记账卡";
			m_bankName.setText(StringUtils.getStringText(name));
		}
		m_billText.setText(StringUtils.getStringFromJson(info, "notice"));

		// Amounts arrive in hundredths and are shown with two decimals, so consume 12345 is shown
		// as "123.45".
		int pay = StringUtils.getIntFromJson(info, "consume");
		double payDouble = pay / 100.0f;
		int add = StringUtils.getIntFromJson(info, "recharge");
		double addDouble = add / 100.0f;

		m_payAll.setText(String.format("%.02f", payDouble));
		m_addAll.setText(String.format("%.02f", addDouble));

	}

}
