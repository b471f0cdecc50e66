/*
 * Shows one month of toll card transactions. onCreate injects the views, reads the card id and a
 * month record from the intent bundle "month_datas_bundle", then POSTs cardid, token, year and
 * month to the bill detail endpoint. The JSON reply is parsed into BillMonthDetailBean. When its
 * code is 0, the card type label is set and the info list is handed to MonthDetailAdapter, which
 * is created on the first result and refreshed through setDatas after that. The loading dialog
 * built in initView is shown before the request and dismissed in both the success and the failure
 * callback.
 */
package com.belrero.carclub.activity.unitollbill;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.belrero.carclub.R;
import com.belrero.carclub.activity.unitollbill.adapter.MonthDetailAdapter;
import com.belrero.carclub.activity.unitollbill.bean.BillMonthDetailBean;
import com.belrero.carclub.activity.unitollbill.bean.BillSixMonthBean;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.config.Constant;
import com.belrero.carclub.manager.CarinsureManager;
import com.belrero.carclub.util.HttpUtil;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.dialog.MyProgressDialog;

import java.util.List;

public class UnitollBillMonthDetailActivity extends BaseActivity{	
	@ViewInject(R.id.unitollbill_month_detail_listview)
	private ListView month_detail_listview;
	
	@ViewInject(R.id.unitollbill_detail_card_number_text)
	private TextView card_number_text;
	
	@ViewInject(R.id.unitollbill_detail_card_type_text)
	private TextView card_type_text;
	
	@ViewInject(R.id.unitobill_month_detail_text)
	private TextView unitobill_month_detail_text;
	
	@ViewInject(R.id.tab_actiobar_title)
	private TextView actiobarTitle;
	
	@ViewInject(R.id.tab_actiobar_left)
	private LinearLayout tabActionLeft;	
	
	@ViewInject(R.id.tab_actiobar_leftimage)
	private ImageView tab_actiobar_leftimage;
	
	private List<BillMonthDetailBean.MonthDetailInfo> dataList;
	private MonthDetailAdapter adapter;
	
	private MyProgressDialog dialog;
	private String cardId = "";
	private BillSixMonthBean.SixMonthData monthData;
	private String url = "https://m.tollbill.example/unitoll/card/getCardBillDetail";

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_unitollbill_month_detail_layout);
		
		// Fills every @ViewInject field; initView and getIntentDatas write to these views, so they
		// must run after this call.
		ViewUtils.inject(this);
		
		initView();
		
		// Must run before initData, because initData reads the cardId and monthData that are
		// filled here.
		getIntentDatas();
		
		initData();
		
		initListener();
	}

	private void initView() {		
		actiobarTitle.setText("账单查询");
		tabActionLeft.setVisibility(View.VISIBLE);
		tab_actiobar_leftimage.setBackgroundResource(R.drawable.fanhui_my_car);
		tabActionLeft.setOnClickListener(tabActionLeftClick);
		
		dialog = MyProgressDialog.createLoadingDialog(this, "玩命加载中,请稍后...");
	}
	
	/**
	 * Clears the parity data held by the CarinsureManager singleton before closing, so that data
	 * does not outlive this screen.
	 */
	private View.OnClickListener tabActionLeftClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			CarinsureManager.getInstance().setParityData(null);
			finish();
		}
	};
	
	private void initListener(){
		
	}

	private void initData() {
		// If the intent carried no month record, no request is sent and the list stays empty
		// without showing the placeholder text.
		if (monthData != null) {
			getUnitollBillListMessage(cardId, monthData.getYear(), monthData.getMonth());
		}
	}
	
	/*
	 * 解析参数，发送请求
	 */
	private void getUnitollBillListMessage(String cardid,String year,String month){
		RequestParams params = new RequestParams();
		params.addBodyParameter("cardid", cardid);
		params.addBodyParameter("token", Constant.token);
		params.addBodyParameter("year", year);
		params.addBodyParameter("month", month);
		
		sendRequest(url, params);
	}
	
	private void sendRequest(String url, RequestParams params){
		// The dialog is created in initView, so this relies on initView having run first; both
		// callbacks dismiss it before handling the outcome.
		dialog.show();
		HttpUtils http = HttpUtil.createHttpUtils();
		http.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				dimissDialog();
				handleResult(responseInfo.result);
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				dimissDialog();
				UIUtil.ShowMessage(UnitollBillMonthDetailActivity.this, "网络请求失败,请检查网络");
			}
		});
	}
	
	/*
	 * 判断状态，解析json，获取各个值，改变ui
	 */
	private void handleResult(String result){
		Log.i("AAA", "result = "+result);
		BillMonthDetailBean jsonDatas = StringUtils.getObjFromJsonString(result, BillMonthDetailBean.class);
		
		// A reply that cannot be parsed, or one whose code is not 0, is ignored without a message,
		// leaving the screen as it was.
		if (jsonDatas != null && jsonDatas.getCode() == 0) {
			BillMonthDetailBean.MonthDetailData data = jsonDatas.getData();
			if (data != null) {
				Log.i("AAA", "data = "+data.toString());				
				setCardType(data.getCardtype());
				
				List<BillMonthDetailBean.MonthDetailInfo> info = data.getInfo();
				// A null info list leaves dataList and the adapter untouched. An empty list still
				// reaches showDatas, which swaps in the placeholder.
				if (info != null) {
					dataList = info;
					showDatas(data.getCardtype());
				}				
			}
		}
	}
	
	/*
	 * 获取传递过来的意图参数
	 */
	private void getIntentDatas(){
		Intent intent = getIntent();
		if (intent != null) {
			Bundle bundle = intent.getBundleExtra("month_datas_bundle");
			if (bundle != null) {
				cardId = bundle.getString("card_id");
				card_number_text.setText("卡号：" + StringUtils.getStringText(cardId));
				// monthData stays null if the bundle lacks "month_datas", and initData then skips
				// the request.
				monthData = (BillSixMonthBean.SixMonthData) bundle.getSerializable("month_datas");
			}
		}
	}
	
	private void dimissDialog(){
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}
	
	/*
	 * 显示数据信息
	 */
	private void showDatas(int cardType){
		// An empty result reveals the placeholder text and hides the list. The adapter is still
		// set or updated below, so getCount reports 0.
		if (dataList.size() == 0) {
			unitobill_month_detail_text.setVisibility(View.VISIBLE);
			month_detail_listview.setVisibility(View.GONE);
		}
		
		if (adapter == null) {
			adapter = new MonthDetailAdapter(this, dataList,cardType);
			month_detail_listview.setAdapter(adapter);
		}else {
			// Reuses the existing adapter; setDatas swaps the list and card type together and
			// redraws the rows.
			adapter.setDatas(dataList,cardType);
		}
	}
	
	/*
	 * 根据传递过来的值设置卡类型：1为储值卡，2为记账卡
	 */
	private void setCardType(int cardtype){
		// Only 1 and 2 are mapped. Any other value leaves the card type text as the layout defines
		// it, and the adapter then shows 0.00 for fees that depend on card type.
		if (cardtype == 1) {
			card_type_text.setText("储值卡");
		}else if (cardtype == 2) {
			card_type_text.setText("记账卡");
		}
	}
}
