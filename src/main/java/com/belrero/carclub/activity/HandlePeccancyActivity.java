/*
 * Collects the owner's ID card number, name and driving-licence file number for a traffic
 * violation, checks them with a POST request to a matching endpoint, and on success opens the
 * payment screen. The violation amounts and the payable mode arrive in the launching Intent's
 * "payable_bundle", and getPayable copies them into fields during init; the plate number comes
 * from shared preferences. queryBtn validates the inputs and opens the login screen when
 * Constant.token is empty; otherwise it calls doPostVer, whose sendRequest shows the loading
 * dialog and passes the reply to handVer. handVer puts the stored fields and the typed inputs into
 * "pay_message_bundle" for PaylllegalActivity.
 */
package com.belrero.carclub.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.umeng.analytics.MobclickAgent;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.config.Constant;
import com.belrero.carclub.login.activity.LoginMainActivity;
import com.belrero.carclub.util.HttpUtil;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.SharedPreferenceUtils;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.dialog.MyProgressDialog;
import com.belrero.carclub.widget.PromptBoxDialog;

public class HandlePeccancyActivity extends BaseActivity implements
		View.OnClickListener {
	@ViewInject(R.id.tab_actiobar_title)
	private TextView actiobarTitle;
	@ViewInject(R.id.tab_actiobar_left)
	private LinearLayout tabActionLeft;
	@ViewInject(R.id.violation_query_btn)
	private Button violation_query_btn;
	@ViewInject(R.id.plate_num)
	private TextView plate_num;
	@ViewInject(R.id.tab_actiobar_leftimage)
	private ImageView tab_actiobar_leftimage;// 返回
	@ViewInject(R.id.case_prompt_image)
	private LinearLayout case_prompt_image;// 提示
	@ViewInject(R.id.peccancy_success_service)
	private TextView peccancy_success_service;
	@ViewInject(R.id.chufa_number)
	private EditText chufa_number;// 处罚编号
	@ViewInject(R.id.people_id)
	private EditText people_id;// 身份证
	@ViewInject(R.id.peopeo_name)
	private EditText peopeo_name;// 姓名
	@ViewInject(R.id.peopeo_case_id)
	private EditText peopeo_case_id;
	@ViewInject(R.id.people_id_rl)
	private RelativeLayout people_id_rl;
	@ViewInject(R.id.people_id_xian)
	private View people_id_xian;
	@ViewInject(R.id.truebtn)
	private CheckBox truebtn;
	/**
	 * Created at the end of init, shown for the whole match request and cancelled in onDestroy.
	 */
	private MyProgressDialog dialog;
	private PromptBoxDialog promptDialog;
	private String plate_num_wz, id, name, case_id;
	/**
	 * Stays -1 when no payable_bundle arrives, but becomes 0 if the bundle lacks the key; it is
	 * forwarded unchanged to the payment screen, which only places an order for 1 or 2.
	 */
	private int payable_int = -1;
	/**
	 * These fields start empty and are overwritten by getPayable, where Bundle.getString gives
	 * null for a missing key; handVer passes each one through StringUtils.getStringText before
	 * forwarding.
	 */
	private String record_id = "";
	private String fee = "";
	private String znj = "";
	private String jkze = "";
	private String dbf = "";
	private String platform = "";
	/**
	 * Sent with the match request but not put into the bundle for the payment screen.
	 */
	private String points="";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_peccancy_success);

		init();
		initListener();
	}

	private void init() {
		// Must run first, because every @ViewInject field is null until it does; the @OnClick
		// methods are bound here as well.
		ViewUtils.inject(this);
		actiobarTitle.setText("违章处理");
		tabActionLeft.setVisibility(View.VISIBLE);
		tab_actiobar_leftimage.setBackgroundResource(R.drawable.fanhui_my_car);
		tabActionLeft.setOnClickListener(tabActionLeftClick);
		// Initialised before the plate number is read two lines below.
		SharedPreferenceUtils.initSharedPreference(this);
		// Fills payable_int and the amount fields from the Intent before any request can use them.
		getPayable();
		plate_num_wz = SharedPreferenceUtils.getString("plate_num_wz", "");
		plate_num.setText(plate_num_wz);
		dialog = MyProgressDialog.createLoadingDialog(HandlePeccancyActivity.this, "玩命加载中,请稍后...");
	}

	private void initListener() {
		case_prompt_image.setOnClickListener(this);
	}

	/**
	 * Opens the service notice in WebViewActivity, passing a fixed URL and title as extras.
	 */
	@OnClick(R.id.peccancy_success_service)
	private void pecssClick(View v) {
		Intent intent = new Intent(HandlePeccancyActivity.this,
				WebViewActivity.class);
		intent.putExtra("url",
				"http://m.paycar.example/member/commission.html");
		intent.putExtra("title", "ETC车宝罚款代缴服务须知");
		startActivity(intent);
	}

	private View.OnClickListener tabActionLeftClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			finish();
		}
	};

	/**
	 * Checks the ID, name, licence file number and agreement box in that order and shows a toast
	 * only for the first one that fails. Inputs are trimmed, so a field that holds only spaces
	 * counts as empty. Example: ID filled and name blank gives only the name prompt, and no
	 * request is sent.
	 */
	@OnClick(R.id.violation_query_btn)
	private void queryBtn(View v) {
		id = people_id.getText().toString().trim();
		name = peopeo_name.getText().toString().trim();
		case_id = peopeo_case_id.getText().toString().trim();
		if(TextUtils.isEmpty(id)){
			MyToast.getInstance(getApplicationContext()).show("请输入身份证号", Toast.LENGTH_LONG);
		}else if(TextUtils.isEmpty(name)) {
			MyToast.getInstance(getApplicationContext()).show("请输入姓名", Toast.LENGTH_LONG);
		}else if(TextUtils.isEmpty(case_id)){
			MyToast.getInstance(getApplicationContext()).show("请输入驾驶证档案号", Toast.LENGTH_LONG);
		}else if(!truebtn.isChecked()){
			MyToast.getInstance(getApplicationContext()).show("请先同意《ETC车宝罚款代缴服务须知》", Toast.LENGTH_LONG);
		}else{
			// An empty token means the user is not logged in: the login screen opens, nothing is
			// sent, and the user must tap submit again afterwards.
			if(Constant.token.equals("")){
				Intent intent=new Intent(HandlePeccancyActivity.this,LoginMainActivity.class);
				startActivity(intent);
			}else{
				doPostVer(plate_num_wz, id, name, case_id,points);
				// The analytics event is logged only when a request is actually sent.
				MobclickAgent.onEvent(HandlePeccancyActivity.this, "IllegalSubmitClick");
			}
		}
	}

	// 第一步验证查询接口
	public void doPostVer(String plate_num, String idcard, String ownername,
			String dabh,String points) {
		// Every value, the token included, is sent as a query-string parameter of a POST; platform
		// and points come from payable_bundle.
		String url = "https://m.paycar.example/violation/v1/illegal/matchCarOwner";
		RequestParams params = new RequestParams();
		params.addQueryStringParameter("token", Constant.token);
		params.addQueryStringParameter("platform", platform);
		params.addQueryStringParameter("plate_num", plate_num);
		params.addQueryStringParameter("idcard", idcard);
		params.addQueryStringParameter("ownername", ownername);
		params.addQueryStringParameter("dabh", dabh);
		params.addQueryStringParameter("points", points);
		sendRequest(url, params);
	}

	/**
	 * Shows the loading dialog before sending; each of the two callbacks dismisses it when the
	 * request ends.
	 */
	private void sendRequest(String url, RequestParams params) {
		dialog.show();
		HttpUtils http = HttpUtil.createHttpUtils();
		http.send(HttpRequest.HttpMethod.POST, url, params,
				new RequestCallBack<String>() {
					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						// The reply is handled before the dialog is dismissed, so handVer may
						// already have started the next activity.
						handVer(responseInfo.result);
						if (dialog != null && dialog.isShowing()) {
							dialog.dismiss();
						}
					}

					@Override
					public void onFailure(HttpException error, String msg) {
						// Any exception while dismissing the dialog or showing the network message
						// is caught and printed.
						try {
							if (dialog != null && dialog.isShowing()) {
								dialog.dismiss();
							}

							UIUtil.ShowMessage(getApplicationContext(),
									"网络请求失败,请检查网络");
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
	}

	// 第一步解析验证查询接口
	private void handVer(String result) {
		// Only code "0" counts as a match. Any other code shows the server's msg as a toast and
		// keeps the user here; if parsing throws, the exception is printed and nothing is shown.
		try {
			String code = StringUtils.getStringFromJson(result, "code");
			String msg = StringUtils.getStringFromJson(result, "msg");
			if (!code.equals("0")) {
				MyToast.getInstance(getApplicationContext()).show(msg, Toast.LENGTH_SHORT);
			} else {
				Intent intent = new Intent(HandlePeccancyActivity.this,
						PaylllegalActivity.class);
				Bundle bundle = new Bundle();
				// The plate number is not put in the bundle, because the payment screen reads it
				// from shared preferences itself; payable_int is passed as an int without
				// conversion.
				bundle.putString("record_id",
						StringUtils.getStringText(record_id));
				bundle.putString("fee", StringUtils.getStringText(fee));
				bundle.putString("znj", StringUtils.getStringText(znj));
				bundle.putString("jkze", StringUtils.getStringText(jkze));
				bundle.putString("dbf", StringUtils.getStringText(dbf));
				bundle.putString("people_id", StringUtils.getStringText(id));
				bundle.putString("peopeo_name", StringUtils.getStringText(name));
				bundle.putString("peopeo_case_id",
						StringUtils.getStringText(case_id));
				bundle.putString("platform",
						StringUtils.getStringText(platform));
				bundle.putInt("payable_int", payable_int);
				// This key must match the one PaylllegalActivity.getPayMessage reads.
				intent.putExtra("pay_message_bundle", bundle);
				startActivity(intent);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (dialog != null) {
			dialog.cancel();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.case_prompt_image:
			// A new dialog showing the document sample image is built on every tap.
			promptDialog = new PromptBoxDialog(
					HandlePeccancyActivity.this, R.style.DialogTransparent,
					R.drawable.img_paperwork);
			promptDialog.show();

			break;

		default:
			break;
		}
	}

	/**
	 * Keeps the defaults when there is no Intent or no payable_bundle.
	 */
	private void getPayable() {
		Intent intent = getIntent();
		if (intent != null) {
			Bundle payable_bundle = intent.getBundleExtra("payable_bundle");
			if (payable_bundle != null) {
				payable_int = payable_bundle.getInt("payable_int");
				record_id = payable_bundle.getString("record_id");
				fee = payable_bundle.getString("fee");
				znj = payable_bundle.getString("znj");
				jkze = payable_bundle.getString("jkze");
				dbf = payable_bundle.getString("dbf");
				platform = payable_bundle.getString("platform");
				points=payable_bundle.getString("points");
			}
		}
	}
}
