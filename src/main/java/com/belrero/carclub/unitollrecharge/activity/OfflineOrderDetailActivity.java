/*
 * Shows the detail screen for an offline order. onCreate sets the layout and injects the annotated
 * views through xUtils. It then sets the title and click handlers and posts the stored token to
 * the url field. A loading dialog stays up while the request runs and is dismissed on both success
 * and failure. A successful response is parsed as a CardCouponBean and its code is checked. The
 * continue button opens the payment screen, and the back button opens the main screen.
 */
package com.belrero.carclub.unitollrecharge.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.config.Constant;
import com.belrero.carclub.main.activity.MainActivity;
import com.belrero.carclub.personal.cardcoupon.bean.CardCouponBean;
import com.belrero.carclub.util.HttpUtil;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.dialog.MyProgressDialog;

/**
 * 线下订单详情
 * 
 */
public class OfflineOrderDetailActivity extends BaseActivity implements View.OnClickListener {
	// 标题
	@ViewInject(R.id.tab_actiobar_title)
	private TextView actiobarTitle;
	// 返回图标
	@ViewInject(R.id.tab_actiobar_leftimage)
	private ImageView tab_actiobar_leftimage;
	// 返回
	@ViewInject(R.id.tab_actiobar_left)
	private LinearLayout tabActionLeft;
	/**
	 * Fields marked with ViewInject stay null until ViewUtils.inject runs in initView, so nothing
	 * may touch them before that.
	 */
	@ViewInject(R.id.deposit_qcxc_back)
	private TextView deposit_qcxc_back;
	@ViewInject(R.id.deposit_qcxc_continue)
	private TextView deposit_qcxc_continue;
	@ViewInject(R.id.deposit_qcxc_date)
	private TextView deposit_qcxc_date;
	@ViewInject(R.id.deposit_qcxc_order_num)
	private TextView deposit_qcxc_order_num;
	@ViewInject(R.id.deposit_qcxc_status)
	private TextView deposit_qcxc_status;
	@ViewInject(R.id.deposit_qcxc_type)
	private TextView deposit_qcxc_type;
	@ViewInject(R.id.deposit_qcxc_unitoll_money)
	private TextView deposit_qcxc_unitoll_money;
	@ViewInject(R.id.deposit_qcxc_unitoll_num)
	private TextView deposit_qcxc_unitoll_num;
	@ViewInject(R.id.deposit_qcxc_why)
	private ImageView deposit_qcxc_why;
	/**
	 * Created in initView and shown by sendRequest, so initView must run before initDatas.
	 */
	private MyProgressDialog dialog;
	// 网络请求地址
	private String url = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.deposit_qcxc_order_detail);
		initView();
		initDatas();
	}

	/**
	 * 初始化View
	 */
	private void initView() {
		ViewUtils.inject(this);
		actiobarTitle.setText("订单详情");
		tabActionLeft.setVisibility(View.VISIBLE);
		tab_actiobar_leftimage.setBackgroundResource(R.drawable.fanhui_my_car);
		/** ----设置监听---- */
		// 返回
		tabActionLeft.setOnClickListener(this);
		deposit_qcxc_why.setOnClickListener(this);
		deposit_qcxc_back.setOnClickListener(this);
		deposit_qcxc_continue.setOnClickListener(this);
		// Built once here and reused for every request this screen sends.
		dialog = MyProgressDialog.createLoadingDialog(this,
				"数据加载中，请稍后...");

	}

	/**
	 * 点击事件
	 */
	@Override
	public void onClick(View v) {
		// Clicks from deposit_qcxc_why and from any other view fall through to default and do
		// nothing.
		switch (v.getId()) {
		case R.id.tab_actiobar_left:// 返回
			finish();
			break;
		
		
		case R.id.deposit_qcxc_continue:
			Intent it = new Intent(this, DepositPayMoneyActivity.class);//跳转到付款页面
			// Passes type 2 under the skyorSelfhelpType key for DepositPayMoneyActivity to read.
			it.putExtra("skyorSelfhelpType", 2);
			startActivity(it);
			break;
		case R.id.deposit_qcxc_back:
			//跳转首页
			Intent it2 = new Intent(this, MainActivity.class);
			startActivity(it2);
			break;

		default:
			break;
		}

	}
	/**
	 * 加载数据
	 */
	private void initDatas() {
		doPostQcOrderDetailMessage();
	}

	/**
	 * 请求联网
	 */
	private void doPostQcOrderDetailMessage() {
		RequestParams params = new RequestParams();
		// Constant.token is read at call time, so the value current when the screen opens is the
		// one sent.
		params.addBodyParameter("token", Constant.token);
		sendRequest(url, params);
	}
	

	private void sendRequest(String url, RequestParams params) {
		dialog.show();
		HttpUtils http = HttpUtil.createHttpUtils();
		// The callbacks run later, when the request ends. Both paths dismiss the loading dialog
		// before doing anything else.
		http.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				dimissDialog();
				handleResult(responseInfo.result);
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				dimissDialog();
				UIUtil.ShowMessage(
						OfflineOrderDetailActivity.this.getApplicationContext(),
						"网络请求失败,请检查网络!");
			}
		});

	}

	private void dimissDialog() {
		// Skips a dialog that is null or already hidden, so a second call does nothing.
		if (dialog != null && dialog.isShowing())
			dialog.dismiss();

	}

	private void handleResult(String result) {
		CardCouponBean cardVolume = StringUtils.getObjFromJsonString(result,
				CardCouponBean.class);
		// A null parse result ends handling without any message to the user.
		if (cardVolume == null)
			return;

		if (cardVolume.getCode() == 0) {
			
			
		}

	}
}
