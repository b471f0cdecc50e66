/*
 * Shows the account balance screen that follows a recharge. onCreate sets its layout first, then
 * init injects the annotated views, sets the title and makes the left bar area close the activity.
 * doPostUnitoll builds a GET request with the shared token and a car number and passes it to
 * sendRequest, whose callback hands the reply to handPostUnitoll or shows a network error toast.
 */
package com.belrero.carclub.activity.recharge;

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
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.config.Constant;
import com.belrero.carclub.util.HttpUtil;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;

public class RechargeSuccessActivity extends BaseActivity {
	@ViewInject(R.id.tab_actiobar_title)
	private TextView actiobarTitle;
	@ViewInject(R.id.tab_actiobar_left)
	private LinearLayout tabActionLeft;
	@ViewInject(R.id.tab_actiobar_leftimage)
	private ImageView tab_actiobar_leftimage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Injection in init looks views up in this layout, so swapping the order would leave
		// actiobarTitle null and make init throw.
		setContentView(R.layout.rechange_success);
		init();
	}

	private void init() {
		ViewUtils.inject(this);
		actiobarTitle.setText("账户余额");
		tabActionLeft.setVisibility(View.VISIBLE);
		tab_actiobar_leftimage.setBackgroundResource(R.drawable.fanhui_my_car);
		// The listener field is created during construction, before onCreate, so it is non-null at
		// this point.
		tabActionLeft.setOnClickListener(tabActionLeftClick);
	}
	@OnClick(R.id.next_step)
	private void btn_bound(View v) {

	}
	/** 顶部左边 返回事件 */
	private View.OnClickListener tabActionLeftClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			RechargeSuccessActivity.this.finish();

		}
	};
	// 网络请求
	private void sendRequest(String url, RequestParams params) {
		HttpUtils http = HttpUtil.createHttpUtils();
		// send returns at once; one of the two callbacks runs when the request ends, so nothing
		// after doPostUnitoll can rely on the reply.
		http.send(HttpRequest.HttpMethod.GET, url, params,
				new RequestCallBack<String>() {
					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						handPostUnitoll(responseInfo.result);
					}

					@Override
					public void onFailure(HttpException error, String msg) {
						UIUtil.ShowMessage(getApplicationContext(),
								"网络请求失败,请检查网络!");
					}
				});
	}

	public void doPostUnitoll(String carno) {
		// The same query parameters are always sent: the stored token and the car number that was
		// passed in, even if either is null.
		String url = "https://m.carservice.example/unitoll/user/orgRegUser";
		RequestParams params = new RequestParams();
		params.addQueryStringParameter("token", Constant.token);
		params.addQueryStringParameter("carno", carno);
		sendRequest(url, params);
	}

	private void handPostUnitoll(String result) {
		int code = StringUtils.getIntFromJson(result, "code");
		// Any code other than 0 shows the retry toast; a success reply does nothing else here.
		if (code != 0) {
			UIUtil.ShowMessage(this, "请求数据失败，请您稍后重试!");
		}

	}
}
