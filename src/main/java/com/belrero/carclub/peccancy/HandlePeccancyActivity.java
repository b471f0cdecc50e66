/*
 * Collects a driver's name, ID number and licence file number for a car, then submits them to the
 * violation owner endpoint or deletes a saved licence. onCreate injects the views, and
 * getBundleDatas reads the "payable_bundle" extras, where entranceType picks the mode: "0", "2"
 * and "3" give an editable form, while "1" shows the stored score read-only with a delete action.
 * Both network calls go through sendRequest, whose flag sends the reply to handVer (1) or
 * handleDelete (2). In modes "2" and "3", a successful query checks the remaining score against
 * the selected violations and forwards them to PayPeccancyActivity.
 */
package com.belrero.carclub.peccancy;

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
import com.belrero.carclub.activity.WebViewActivity;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.config.Constant;
import com.belrero.carclub.login.activity.LoginMainActivity;
import com.belrero.carclub.peccancy.bean.PeccancyRecordBean;
import com.belrero.carclub.peccancy.bean.PeccancyRecordCarInfo;
import com.belrero.carclub.peccancy.bean.PeccancyRecordOwner;
import com.belrero.carclub.peccancy.utils.PeccancyRecordUtils;
import com.belrero.carclub.util.HttpUtil;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.IsNotDeviceDialogMessage;
import com.belrero.carclub.widget.PromptBoxDialog;

import java.io.Serializable;
import java.util.List;

/***
 * 办理违章交罚款页面（车主驾照分数查询成功页面） 代缴罚款服务
 */
public class HandlePeccancyActivity extends BaseActivity implements View.OnClickListener {
	@ViewInject(R.id.tab_actiobar_title)
	private TextView actiobarTitle;
	@ViewInject(R.id.tab_actiobar_right_texttrue)
	private TextView tab_actiobar_right_texttrue;
	@ViewInject(R.id.peccancy_success_service_ll)
	private LinearLayout peccancy_success_service; // 车宝代缴罚款服务
	@ViewInject(R.id.peopeo_name)
	private EditText peopeo_name; // 姓名
	@ViewInject(R.id.people_id)
	private EditText people_id; // 身份证号码
	@ViewInject(R.id.plate_num)
	private TextView plate_num; // 车牌号
	@ViewInject(R.id.chufa_number)
	private EditText chufa_number;
	@ViewInject(R.id.peopeo_case_id)
	private EditText peopeo_case_id; // 档案号
	@ViewInject(R.id.case_prompt_image)
	private LinearLayout case_prompt_image; // 档案号提示
	@ViewInject(R.id.tab_actiobar_left)
	private LinearLayout tabActionLeft;
	@ViewInject(R.id.tab_actiobar_leftimage)
	private ImageView tab_actiobar_leftimage;

	@ViewInject(R.id.people_id_rl)
	private RelativeLayout people_id_rl; // 身份证号布局
	@ViewInject(R.id.people_id_xian)
	private View people_id_xian; // 身份证号下方的线
	@ViewInject(R.id.violation_query_btn)
	private Button violation_query_btn; // 查询
	@ViewInject(R.id.violation_query_ll)
	private LinearLayout violation_query_ll;
	@ViewInject(R.id.case_number_layout)
	private RelativeLayout caseNumberLayout;

	@ViewInject(R.id.violation_fraction_text)
	private TextView violation_fraction_text; // 违章剩余分数

	// 档案号提示
	private PromptBoxDialog promptDialog;
	/**
	 * Trimmed form values captured by queryBtn. handVer later copies them into owner, so they
	 * belong to the same submission that produced the reply.
	 */
	private String id, name, case_id;
	private String platform; // 为"2"时不需要档案号
	private String points = "";
	/**
	 * Selects the mode: "0" is a plain score query, "1" is a saved licence shown with delete, and
	 * "2"/"3" query before paying the selected violations. handVer branches on it again when the
	 * reply arrives.
	 */
	private String entranceType = "";
	@ViewInject(R.id.truebtn)
	private CheckBox truebtn;
	private String carNum;
	/**
	 * Prefill values from the bundle. ownerId identifies the licence record that the delete
	 * request removes.
	 */
	private String ownerId, ownername, idcard, dabh;
	private IsNotDeviceDialogMessage dialogMessage;

	/**
	 * Built in init from the ownerId known at that moment, so getBundleDatas must run before it.
	 */
	private PeccancyUnbindListener bundListener;

	// car info;
	private PeccancyRecordCarInfo carInfo;
	// 选中的违章数据
	private List<PeccancyRecordBean> selectDatas;
	/**
	 * Filled only in modes "2" and "3". handVer writes the entered form values into it before
	 * passing it on.
	 */
	private PeccancyRecordOwner owner;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_peccancy_success);

		// init must run first, because its injection fills case_prompt_image, which initListener
		// uses.
		init();
		initListener();
	}

	// 初始化
	private void init() {
		// Fills every @ViewInject field and binds the @OnClick methods. All view access below
		// depends on this call coming first.
		ViewUtils.inject(this);

		actiobarTitle.setText("填写车主驾照");
		// Runs after injection because it writes into the form views, and before the dialog
		// listener is built because that listener reads ownerId.
		getBundleDatas();

		tabActionLeft.setVisibility(View.VISIBLE);
		tab_actiobar_leftimage.setBackgroundResource(R.drawable.fanhui_my_car);
		tabActionLeft.setOnClickListener(tabActionLeftClick);

		dialogMessage = new IsNotDeviceDialogMessage(this);
		// Copies the current ownerId into the listener, so a later change to the field would not
		// reach it.
		bundListener = new PeccancyUnbindListener(ownerId);
		dialogMessage.setClicklistener(bundListener);
	}

	// 初始化监听
	private void initListener() {
		case_prompt_image.setOnClickListener(this);
	}

	/**
	 * Configures the screen from the "payable_bundle" extra according to entranceType. Without a
	 * bundle no field is set and no mode is applied.
	 */
	private void getBundleDatas() {
		Bundle bundle = getIntent().getBundleExtra("payable_bundle");
		if (bundle != null) {
			entranceType = StringUtils.getStringText(bundle.getString("entranceType"));
			points = StringUtils.getStringText(bundle.getString("points"));
			carNum = StringUtils.getStringText(bundle.getString("carNum"));
			ownerId = StringUtils.getStringText(bundle.getString("ownerId"));
			
			ownername = StringUtils.getStringText(bundle.getString("ownername"));
			idcard = StringUtils.getStringText(bundle.getString("idcard"));
			dabh = StringUtils.getStringText(bundle.getString("dabh"));
			platform = StringUtils.getStringText(bundle.getString("platform"));
			// Hides the file-number row when platform is "2", which matches the relaxed check in
			// queryBtn.
			if(platform.equals("2")){
				caseNumberLayout.setVisibility(View.GONE);
			}
	
			plate_num.setText(carNum);
			peopeo_name.setText(ownername);
			people_id.setText(idcard);
			peopeo_case_id.setText(dabh);
			// Modes "0" and "2"/"3" share handleSettings for an editable form. Mode "1" builds a
			// read-only view with a delete action.
			if (entranceType.equals("0")) {
				handleSettings();
			} else if (entranceType.equals("1")) {
				tab_actiobar_right_texttrue.setVisibility(View.VISIBLE);
				tab_actiobar_right_texttrue.setText("删除");
				tab_actiobar_right_texttrue.setTextSize(14f);
				tab_actiobar_right_texttrue.setTextColor(0xff898998);
				tab_actiobar_right_texttrue.setOnClickListener(tabActionRightClick);
				String fraction = StringUtils.getStringText(bundle.getString("fraction"));

				violation_query_ll.setVisibility(View.GONE);
				violation_fraction_text.setVisibility(View.VISIBLE);

				// A missing fraction is shown as 0, so the label reads a score of 0 points instead
				// of staying blank.
				if (TextUtils.isEmpty(fraction)) {
					fraction = "0";
				}
				String fractionStr = "驾驶分数：" + fraction + "分";
				violation_fraction_text.setText(fractionStr);
				// Disables every input, so in this mode the stored licence can only be deleted,
				// not edited.
				plate_num.setEnabled(false);
				peopeo_name.setEnabled(false);
				people_id.setEnabled(false);
				peopeo_case_id.setEnabled(false);

			} else if (entranceType.equals("2") ||entranceType.equals("3")) {
				handleSettings();

				// 违章扣分
				selectDatas = (List<PeccancyRecordBean>) bundle.getSerializable("PeccancySelectDatas");
				carInfo = (PeccancyRecordCarInfo) bundle.getSerializable("PeccancyRecordCarInfoData");
				owner = (PeccancyRecordOwner) bundle.getSerializable("PeccancyRecordOwnerDatas");
			}
		}
	}

	/**
	 * Shows the query row, hides the score text and enables the inputs. It also places the cursor
	 * at the end of the prefilled name.
	 */
	private void handleSettings() {
		violation_query_ll.setVisibility(View.VISIBLE);
		violation_fraction_text.setVisibility(View.GONE);
		plate_num.setEnabled(true);
		peopeo_name.setEnabled(true);
		peopeo_name.setSelection(ownername.length());
		people_id.setEnabled(true);
		peopeo_case_id.setEnabled(true);
	}

	@OnClick(R.id.peccancy_success_service_ll)
	private void pecssClick(View view) {
		Intent intent = new Intent(HandlePeccancyActivity.this, WebViewActivity.class);
		intent.putExtra("url", "http://m.roadapp.example/member/commission.html");
		intent.putExtra("title", "ETC车宝罚款代缴服务须知");
		startActivity(intent);
	}

	@OnClick(R.id.violation_query_btn)
	private void queryBtn(View v) {
		id = people_id.getText().toString().trim();
		name = peopeo_name.getText().toString().trim();
		case_id = peopeo_case_id.getText().toString().trim();

		if (TextUtils.isEmpty(id)) {
			MyToast.getInstance(getApplicationContext()).show("请输入身份证号", Toast.LENGTH_LONG);
		} else if (TextUtils.isEmpty(name)) {
			MyToast.getInstance(getApplicationContext()).show("请输入姓名", Toast.LENGTH_LONG);
		} else if (TextUtils.isEmpty(case_id) && !platform.equals("2")) {
			MyToast.getInstance(getApplicationContext()).show("请输入驾驶证档案号", Toast.LENGTH_LONG);
		} else if(!truebtn.isChecked()){
			MyToast.getInstance(getApplicationContext()).show("请先同意《ETC车宝罚款代缴服务须知》", Toast.LENGTH_LONG);
		}else {
			if(Constant.token.equals("")){
				Intent intent = new Intent(HandlePeccancyActivity.this, LoginMainActivity.class);
				startActivity(intent);
			}else{
				doPostVer(carNum, id, name, case_id,points);
				MobclickAgent.onEvent(HandlePeccancyActivity.this, "IllegalSubmitClick");
				MobclickAgent.onEvent(HandlePeccancyActivity.this, "WZ10_165");
			}
			
		}

	}

	/**
	 * Here plate_num is the car number string, not the view field it shadows. The values go out as
	 * query-string parameters of a POST with flag 1, so handVer handles the reply.
	 */
	public void doPostVer(String plate_num, String idcard, String ownername, String dabh, String points) {
		String url = "https://m.roadapp.example/violation/v2/owner/owner";
		RequestParams params = new RequestParams();
		params.addQueryStringParameter("token", Constant.token);
		params.addQueryStringParameter("plate_num", plate_num);
		params.addQueryStringParameter("dabh", dabh);
		params.addQueryStringParameter("idcard", idcard);
		params.addQueryStringParameter("ownername", ownername);
		sendRequest(url, params, 1);

	}

	/**
	 * Sends the licence id with flag 2, so handleDelete handles the reply.
	 */
	public void doPostDeleteOwner(String ownerId) {
		String url = "https://m.roadapp.example/violation/v2/owner/deleteOwner";
		RequestParams params = new RequestParams();
		params.addQueryStringParameter("token", Constant.token);
		params.addQueryStringParameter("id", ownerId);

		sendRequest(url, params, 2);

	}

	/**
	 * Shows the loading indicator before sending and hides it in both callbacks, so the indicator
	 * is cleared whether the request succeeds or fails. flag is final so that the anonymous
	 * callback can read it.
	 */
	private void sendRequest(String url, RequestParams params, final int flag) {
		showLoading();
		HttpUtils http = HttpUtil.createHttpUtils();
		http.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				hideLoading();
				if (flag == 1) {
					handVer(responseInfo.result);
				} else if (flag == 2) {
					handleDelete(responseInfo.result);
				}
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				// Shows only a generic network message; the activity stays open so the user can
				// retry.
				hideLoading();
				UIUtil.ShowMessage(getApplicationContext(), "网络请求失败,请检查网络");
			}
		});

	}

	/**
	 * Any code other than "0" shows the server's msg and stops there. On success the score is read
	 * from the nested data object.
	 */
	private void handVer(String result) {
		String code = StringUtils.getStringFromJson(result, "code");
		String msg = StringUtils.getStringFromJson(result, "msg");
		if (!code.equals("0")) {
			MyToast.getInstance(getApplicationContext()).show(msg, Toast.LENGTH_SHORT);
		} else {

			String data = StringUtils.getStringFromJson(result, "data");
			String score = StringUtils.getStringFromJson(data, "score");
			score=StringUtils.getStringText(score);
			
	
			// Mode "0" does not display the score here. The screen closes either way, after a
			// notice if no score came back.
			if (entranceType.equals("0")) {

				if(TextUtils.isEmpty(score)){
					MyToast.getInstance(HandlePeccancyActivity.this).show("泪奔~暂时查询不到大王您的剩余分数！", Toast.LENGTH_SHORT);
				}
				
			
				
				finish();
			} else if (entranceType.equals("2") || entranceType.equals("3")) {
				// Passes 0 as the fallback, so a missing or unparsable score goes to the refusal
				// branch below.
				int intScore = StringUtils.stringToInt(score, 0);
				int selectPoint = PeccancyRecordUtils.getSelectPoint(selectDatas);

				if (intScore <= 0) {
					MyToast.getInstance(HandlePeccancyActivity.this).show("驾照分数不够扣了~大王请谨慎办理！", Toast.LENGTH_SHORT);
				} else {
					// At least one point must remain after the selected deductions. For example, a
					// score of 12 with 11 selected points gives 0 and proceeds, while 12 selected
					// points gives -1 and is refused.
					int flag = intScore - 1 - selectPoint;

					if (flag >= 0) {
						// Copies the values submitted in queryBtn into owner, so the payment
						// screen receives the confirmed driver details.
						owner.setOwnername(name);
						owner.setIdcard(id);
						owner.setDabh(case_id);

						Intent intent = new Intent(HandlePeccancyActivity.this, PayPeccancyActivity.class);
						Bundle bundle = new Bundle();
						// The payment screen gets its own entranceType "1", with the three objects
						// under keys ending in "_Pay".
						bundle.putString("entranceType", "1");
						bundle.putString("payable_int", "1");
						bundle.putSerializable("PeccancySelectDatas_Pay", (Serializable) selectDatas);
						bundle.putSerializable("PeccancyRecordCarInfoData_Pay", carInfo);
						bundle.putSerializable("PeccancyRecordOwnerDatas_Pay", owner);
						intent.putExtra("pay_message_bundle", bundle);
						startActivity(intent);
						finish();
					} else {
						MyToast.getInstance(HandlePeccancyActivity.this).show("驾照分数不够扣了~大王请谨慎办理！", Toast.LENGTH_SHORT);
					}
				}
			}

		}
	}
	
	/**
	 * Reads code as an int here, unlike handVer. A code of 0 shows a success notice and closes the
	 * screen; any other code shows the server message.
	 */
	private void handleDelete(String result) {
		int code = StringUtils.getIntFromJson(result, "code");
		String msg = StringUtils.getStringFromJson(result, "msg");
		if (code != 0) {
			MyToast.getInstance(HandlePeccancyActivity.this).show(msg, Toast.LENGTH_SHORT);
		} else {
			MyToast.getInstance(HandlePeccancyActivity.this).show("删除成功", Toast.LENGTH_SHORT);
			finish();
		}
	}

	// 返回按钮监听
	private View.OnClickListener tabActionLeftClick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			finish();
		}

	};

	/**
	 * Attached only in mode "1". Opens the confirmation dialog when an ownerId exists, and the
	 * dialog's confirm path then calls doPostDeleteOwner.
	 */
	private View.OnClickListener tabActionRightClick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			if (!TextUtils.isEmpty(ownerId) && dialogMessage != null) {
				dialogMessage.show();
				dialogMessage.setTitleText("是否删除该驾照？");
			}
		}

	};

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Each tap creates a new prompt dialog that shows a sample document image explaining the
		// file number.
		case R.id.case_prompt_image:
			promptDialog = new PromptBoxDialog(this, R.style.DialogTransparent, R.drawable.img_paperwork);
			promptDialog.show();
			break;
		default:
			break;
		}
	}
	
	/**
	 * Dialog callbacks. Confirm dismisses the dialog and sends the delete for the id captured at
	 * construction; cancel only dismisses it.
	 */
	private class PeccancyUnbindListener implements IsNotDeviceDialogMessage.ClickListenerInterfaces {
		private String id="";
		public PeccancyUnbindListener(String cardNo){
			this.id=cardNo;
		}
		@Override
		public void doConfirm() {
			if (dialogMessage != null && dialogMessage.isShowing()) {
				dialogMessage.dismiss();
			}
			
			doPostDeleteOwner(id);
		}

		@Override
		public void doCancel() {
			if (dialogMessage != null && dialogMessage.isShowing()) {
				dialogMessage.dismiss();
			}

		}
	}

}
