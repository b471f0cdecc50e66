/*
 * Shows a recharge screen. onCreate sets the layout, and init then injects the annotated views,
 * fills in the title bar and makes its left area close the activity. doPostUnitoll sends a GET
 * request carrying the shared token and a car number through sendRequest, and handPostUnitoll
 * reads the reply's code field to decide whether an error toast appears.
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

public class NoMoneyRechargeActivity extends BaseActivity {
	@ViewInject(R.id.tab_actiobar_title)
	private TextView actiobarTitle;
	@ViewInject(R.id.tab_actiobar_left)
	private LinearLayout tabActionLeft;
	@ViewInject(R.id.tab_actiobar_leftimage)
	private ImageView tab_actiobar_leftimage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before init, because injection finds views in this layout; without it the
		// injected fields stay null and setText throws.
		setContentView(R.layout.activity_nomenoyrecharge);
		init();
	}

	private void init() {
		ViewUtils.inject(this);
		actiobarTitle.setText("粤通卡充值");
		tabActionLeft.setVisibility(View.VISIBLE);
		tab_actiobar_leftimage.setBackgroundResource(R.drawable.fanhui_my_car);
		// Field initializers run before onCreate, so tabActionLeftClick is already built when it
		// is attached here.
		tabActionLeft.setOnClickListener(tabActionLeftClick);
	}
	@OnClick(R.id.next_step)
	private void btn_bound(View v) {

	}
	/** 顶部左边 返回事件 */
	private View.OnClickListener tabActionLeftClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			NoMoneyRechargeActivity.this.finish();

		}
	};
	// 网络请求
	private void sendRequest(String url, RequestParams params) {
		HttpUtils http = HttpUtil.createHttpUtils();
		// The request runs asynchronously; success passes the raw body text to handPostUnitoll,
		// and any transport failure shows a network toast built on the application context.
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
		String url = "https://m.carservice.example/unitoll/user/orgRegUser";
		RequestParams params = new RequestParams();
		params.addQueryStringParameter("token", Constant.token);
		params.addQueryStringParameter("carno", carno);
		sendRequest(url, params);
	}

	private void handPostUnitoll(String result) {
		int code = StringUtils.getIntFromJson(result, "code");
		// Only a non-zero code gives feedback; a code of 0 leaves the screen unchanged with no
		// message.
		if (code != 0) {
			UIUtil.ShowMessage(this, "请求数据失败，请您稍后重试!");
		}

	}
}
