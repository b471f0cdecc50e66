/*
 * Collects a driver's ID card number, name and file number for one plate and posts them to a
 * violation owner endpoint, which answers with the licence's remaining score, or posts a delete
 * request for a stored owner record. The "payable_bundle" extra fills the fields and sets
 * entranceType: types 0, 2 and 3 leave the fields editable, and type 1 disables them and shows the
 * driving score. The query button checks the input and sends request type 1, and confirming the
 * delete dialog sends type 2. onSuccess routes each response by that type to handVer or
 * handleDelete. For types 2 and 3, a high enough score forwards the chosen records, car info and
 * owner to PayPeccancyActivity.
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

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.umeng.analytics.MobclickAgent;
import com.belrero.carclub.R;
import com.belrero.carclub.activity.WebViewActivity;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.login.manager.LoginManager;
import com.belrero.carclub.peccancy.bean.PeccancyRecordBean;
import com.belrero.carclub.peccancy.bean.PeccancyRecordCarInfo;
import com.belrero.carclub.peccancy.bean.PeccancyRecordOwner;
import com.belrero.carclub.peccancy.utils.PeccancyRecordUtils;
import com.belrero.carclub.util.CallbackParams;
import com.belrero.carclub.util.HttpUtil;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.widget.dialog.PromptBoxDialog;
import com.belrero.carclub.widget.dialog.UnifiedPromptDialog;

import java.io.Serializable;
import java.util.List;

/**
 * 填写车主信息
 */
public class PeccancyCertificationActivity extends BaseActivity implements
		View.OnClickListener,HttpUtil.CustomRequestCallback {


	@ViewInject(R.id.violation_query_ll)
	private LinearLayout violation_query_ll;

	@ViewInject(R.id.tab_actiobar_title)
	private TextView actiobarTitle;

	@ViewInject(R.id.people_id)
	private EditText people_id;
	@ViewInject(R.id.peopeo_name)
	private EditText peopeo_name;
	@ViewInject(R.id.peopeo_case_id)
	private EditText peopeo_case_id;
	@ViewInject(R.id.chufa_number)
	private EditText chufa_number;

	@ViewInject(R.id.plate_num)
	private TextView plate_num;
	@ViewInject(R.id.truebtn)
	private CheckBox truebtn;
	@ViewInject(R.id.case_prompt_image)
	private LinearLayout case_prompt_image;

	@ViewInject(R.id.tab_actiobar_left)
	private LinearLayout tabActionLeft;
	@ViewInject(R.id.tab_actiobar_leftimage)
	private ImageView tab_actiobar_leftimage;

	@ViewInject(R.id.tab_actiobar_right_texttrue)
	private TextView tab_actiobar_right_texttrue;

	@ViewInject(R.id.peccancy_success_service_ll)
	private LinearLayout peccancy_success_service;

	@ViewInject(R.id.case_number_layout)
	private RelativeLayout caseNumberLayout;

	@ViewInject(R.id.violation_query_btn)
	private Button violation_query_btn;
	@ViewInject(R.id.violation_fraction_text)
	private TextView violation_fraction_text;

	@ViewInject(R.id.people_id_rl)
	private RelativeLayout people_id_rl;
	@ViewInject(R.id.people_id_xian)
	private View people_id_xian;

	/**
	 * Parsed from the bundle with -1 as the fallback; handleSettings and handVer act only on the
	 * values 0, 1, 2 and 3.
	 */
	private int entranceType;
	private PromptBoxDialog promptDialog;

	private String points = "";
	private String carNum;
	/**
	 * Built in init after getBundleDatas, so it holds the ownerId that was read from the bundle.
	 */
	private PeccancyUnbindListener bundListener;
	private String ownerId;
	private String ownername;

	private int platform;
	/*** 已选择了的违章数据*/
	private List<PeccancyRecordBean> selectDatas;
	// 车辆信息
	private PeccancyRecordCarInfo carInfo;
	// 车主信息
	private PeccancyRecordOwner owner;
	/*** 删除驾照弹框*/
	private UnifiedPromptDialog dialogMessage;

	/**
	 * id, name and case_id are stored by queryBtn when the request is sent, so handVer fills the
	 * owner with the values that were actually submitted.
	 */
	private String id;
	private String name;
	private String case_id;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before init, because the view injection there needs the inflated
		// views.
		setContentView(R.layout.activity_peccancy_success);
		isShowTabActionBar(false);
		init();
		initListener();

	}

	private void init() {
		// Injection must come first, because getBundleDatas writes into the injected views.
		ViewUtils.inject(this);
		actiobarTitle.setText("填写车主驾照");
		getBundleDatas();
		tabActionLeft.setVisibility(View.VISIBLE);
		tab_actiobar_leftimage
				.setBackgroundResource(R.drawable.tab_actionbar_back_icon);
		tabActionLeft.setOnClickListener(tabActionLeftClick);

		dialogMessage = new UnifiedPromptDialog(this);
		// The listener keeps its own copy of ownerId, so a later change to the field does not
		// change which record gets deleted.
		bundListener = new PeccancyUnbindListener(ownerId);
		dialogMessage.setClicklistener(bundListener);

		tab_actiobar_right_texttrue.setVisibility(View.GONE);
		tab_actiobar_right_texttrue.setText("删除");
		tab_actiobar_right_texttrue.setTextSize(15f);
		tab_actiobar_right_texttrue.setOnClickListener(tabActionRightClick);
	}
	private void initListener() {
		case_prompt_image.setOnClickListener(this);
	}

	/**
	 * 获得所传递进来的值
	 */
	private void getBundleDatas() {
		Bundle bundleExtra = getIntent().getBundleExtra("payable_bundle");
		if (bundleExtra != null) {
			// A missing or non-numeric value gives -1, and then none of the branches below match.
			entranceType = StringUtils.stringToInt(
					bundleExtra.getString("entranceType"), -1);
			points = StringUtils.getStringText(bundleExtra
					.getString("points"));
			carNum = StringUtils.getStringText(bundleExtra.getString("carNum"));
			ownerId = StringUtils.getStringText(bundleExtra.getString("ownerId"));
			ownername = StringUtils.getStringText(bundleExtra.getString("ownername"));
			String idcard = StringUtils.getStringText(bundleExtra.getString("idcard"));
			String dabh = StringUtils.getStringText(bundleExtra.getString("dabh"));
			platform = StringUtils.stringToInt(bundleExtra
					.getString("platform"));
			// The case number row is hidden for every entrance type.
			caseNumberLayout.setVisibility(View.GONE);
			plate_num.setText(carNum);
			peopeo_name.setText(ownername);
			people_id.setText(idcard);
			peopeo_case_id.setText(dabh);
			if (entranceType == 0) {
				handleSettings();
			} else if (entranceType == 1) {
				tab_actiobar_right_texttrue.setVisibility(View.VISIBLE);
				String fraction = StringUtils.getStringText(bundleExtra
						.getString("fraction"));
				violation_query_ll.setVisibility(View.GONE);
				violation_fraction_text.setVisibility(View.VISIBLE);
				// An empty fraction is shown as zero, so "" becomes "驾驶分数：0分".
				if (TextUtils.isEmpty(fraction)) {
					fraction = "0";
				}
				fraction = "驾驶分数：" + fraction + "分";
				violation_fraction_text.setText(fraction);
				plate_num.setEnabled(false);
				peopeo_name.setEnabled(false);
				people_id.setEnabled(false);
				peopeo_case_id.setEnabled(false);
			} else if(entranceType==2||entranceType==3){
				handleSettings();
				// These are unchecked casts, so the caller must store extras of exactly these
				// types under these keys.
				selectDatas = (List<PeccancyRecordBean>) bundleExtra.getSerializable("PeccancySelectDatas");
				carInfo = (PeccancyRecordCarInfo) bundleExtra.getSerializable("PeccancyRecordCarInfoData");
				owner = (PeccancyRecordOwner) bundleExtra.getSerializable("PeccancyRecordOwnerDatas");
			}
		}
	}
	/**
	 * 显示查询入口并允许编辑车主信息
	 */
	private void handleSettings() {
		violation_query_ll.setVisibility(View.VISIBLE);
		violation_fraction_text.setVisibility(View.GONE);
		plate_num.setEnabled(true);
		peopeo_name.setEnabled(true);
		// The name field was just set to ownername, so this index moves the cursor to the end of
		// that text.
		peopeo_name.setSelection(ownername.length());
		people_id.setEnabled(true);
		peopeo_case_id.setEnabled(true);
	}
	private View.OnClickListener tabActionLeftClick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			finish();
		}
	};

	@OnClick(value = { R.id.peccancy_success_service_ll })
	private void pecssClick(View v) {
			Intent intent = new Intent(this,
					WebViewActivity.class);
			intent.putExtra("url",
					"https://m.carservice.example/member/commission.html");
			intent.putExtra("title", "ETC车宝罚款代缴服务须知");
			startActivity(intent);
	}

	private View.OnClickListener tabActionRightClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// The dialog opens only when an owner id exists; its title and button text are set
			// after show.
			if (!TextUtils.isEmpty(ownerId) && dialogMessage != null) {
				dialogMessage.show();
				dialogMessage.setTitleText("是否删除该驾照？");
				dialogMessage.setSecondbtnText("确定");
			}
		}
	};

	@OnClick(value = { R.id.violation_query_btn })
	private void queryBtn(View v) {
		// The inputs are trimmed, so a field holding only spaces counts as empty.
		id = people_id.getText().toString().trim();
		name = peopeo_name.getText().toString().trim();
		case_id = peopeo_case_id.getText().toString().trim();
		// The checks run in this order: ID number, name, agreement checkbox, then login. The case
		// number is optional and may be sent empty.
		if (TextUtils.isEmpty(id)) {
			MyToast.getInstance(getApplicationContext())
					.show("请输入身份证号", Toast.LENGTH_LONG);
		} else if (TextUtils.isEmpty(name)) {
			MyToast.getInstance(getApplicationContext())
					.show("请输入姓名", Toast.LENGTH_LONG);
		} else if (!truebtn.isChecked()) {
			MyToast.getInstance(getApplicationContext())
					.show("请先同意《ETC车宝罚款代缴服务须知》", Toast.LENGTH_LONG);
		} else if (LoginManager.isLogin(this)) {
			// The analytics events are logged only after the request has been sent.
			doPostVer(carNum, id, name, case_id,points);
			MobclickAgent.onEvent(this, "IllegalSubmitClick");
			MobclickAgent.onEvent(this, "WZ10_165");
		}
	}
	/**
	 * 获取车主信息
	 *
	 * @param plate_num
	 * @param idcard
	 * @param ownername
	 */
	public void doPostVer(String plate_num, String idcard, String ownername,String dabh,String points) {
		String url = "https://m.carservice.example/violation/v2/owner/owner";
		RequestParams params = new RequestParams();
		params.addQueryStringParameter("plate_num", plate_num);
		params.addQueryStringParameter("dabh", dabh);
		params.addQueryStringParameter("idcard", idcard);
		params.addQueryStringParameter("ownername", ownername);
        // Type 1 makes onSuccess pass the response to handVer.
        sendRequest(url,params,1);
	}

	public void doPostDeleteOwner(String ownerId) {
		String url = "https://m.carservice.example/violation/v2/owner/deleteOwner";
		RequestParams params = new RequestParams();
		params.addQueryStringParameter("id", ownerId);
        // Type 2 makes onSuccess pass the response to handleDelete.
        sendRequest(url,params,2);
	}

    private void sendRequest(String url,RequestParams params,int type){
        // The loading indicator is hidden again in both onSuccess and onFailure.
        showLoading();
        // CallbackParams carries the type so that the shared callback can tell the two requests
        // apart.
        HttpUtil.sendRequest(url,params,new CallbackParams(type), HttpRequest.HttpMethod.POST,this,this);
    }

	private void handVer(String result) {
		int code = StringUtils.getIntFromJson(result, "code");
		String msg = StringUtils.getStringFromJson(result, "msg");
		// A non-zero code is a server-side rejection, and its msg text is shown as it is.
		if (code != 0) {
			MyToast.getInstance(getApplicationContext()).show(msg,
					Toast.LENGTH_SHORT);
		} else {
			String data = StringUtils.getStringFromJson(result, "data");
			// The score sits inside the nested "data" object, not at the top level.
			String score = StringUtils.getStringFromJson(data, "score");
			// For entrance type 0 the screen closes whether or not a score came back, with a toast
			// first when the score is empty.
			if (entranceType == 0) {
				if(TextUtils.isEmpty(score)){
					MyToast.getInstance(PeccancyCertificationActivity.this).show("涙奔~暂时查询不到大王您的剩余分数！", Toast.LENGTH_SHORT);
				}
				finish();
				return;
			} else if(entranceType==2||entranceType==3) {
				// A missing or non-numeric score counts as 0, which the next check refuses.
				int scoreInt = StringUtils.stringToInt(score, 0);
				int selectPoint = PeccancyRecordUtils.getSelectPoint(selectDatas);
				if (scoreInt <= 0) {
					MyToast.getInstance(PeccancyCertificationActivity.this).show("驾照分数不够扣了~大王请谨慎办理！", Toast.LENGTH_SHORT);
					return;
				}
				// At least one point must remain after the selected deductions. With score 12 and
				// 6 points selected, 12-1-6=5 and the payment proceeds. With score 7 and 6
				// selected, the result is 0 and it proceeds. With score 6 and 6 selected, the
				// result is -1 and it is refused.
				int flag = scoreInt - 1 - selectPoint;
				if (flag >= 0) {
					// The owner must have come in through the bundle; it is overwritten with the
					// values captured when the query was submitted.
					owner.setOwnername(name);
					owner.setIdcard(id);
					owner.setDabh(case_id);
					Intent intent = new Intent(PeccancyCertificationActivity.this, PayPeccancyActivity.class);
					Bundle bundle = new Bundle();
					// The payment screen gets its own bundle with entranceType "1" and keys ending
					// in "_Pay".
					bundle.putString("entranceType", "1");
					bundle.putString("payable_int", "1");
					bundle.putSerializable("PeccancySelectDatas_Pay", (Serializable) selectDatas);
					bundle.putSerializable("PeccancyRecordCarInfoData_Pay", carInfo);
					bundle.putSerializable("PeccancyRecordOwnerDatas_Pay", owner);
					intent.putExtra("pay_message_bundle", bundle);
					startActivity(intent);
					// This screen closes after forwarding, so going back from payment does not
					// return here.
					finish();
				} else {
					MyToast.getInstance(PeccancyCertificationActivity.this).show("驾照分数不够扣了~大王请谨慎办理！", Toast.LENGTH_SHORT);
				}
			}
		}
	}

	private void handleDelete(String result) {
		int code = StringUtils.getIntFromJson(result, "code");
		String msg = StringUtils.getStringFromJson(result, "msg");
		if (code != 0) {
			MyToast.getInstance(PeccancyCertificationActivity.this).show(msg,
					Toast.LENGTH_SHORT);
		} else {
			MyToast.getInstance(PeccancyCertificationActivity.this).show("删除成功",
					Toast.LENGTH_SHORT);
			// The screen closes only when the server confirms the delete with code 0.
			finish();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.case_prompt_image:
			// The dialog shows an image of where the file number appears, and a new one is built
			// on each tap.
			promptDialog = new PromptBoxDialog(
					PeccancyCertificationActivity.this,
					R.style.DialogTransparent, R.drawable.peccancy_handle_dabh);
			promptDialog.show();

		default:
			break;
		}
	}

	/**
	 * Receives the delete dialog's button callbacks and sends the delete for the owner id it was
	 * given.
	 */
	private class PeccancyUnbindListener implements
			UnifiedPromptDialog.ClickListenerInterfaces {

		private String id = "";

		public PeccancyUnbindListener(String cardNo) {
			this.id = cardNo;
		}

		@Override
		public void doConfirm() {
			// The dialog is dismissed before the delete request starts, so only the loading
			// indicator stays on screen.
			if (PeccancyCertificationActivity.this.dialogMessage != null
					&& PeccancyCertificationActivity.this.dialogMessage
							.isShowing())
				PeccancyCertificationActivity.this.dialogMessage.dismiss();
			doPostDeleteOwner(id);
		}

		@Override
		public void doCancel() {
			if (PeccancyCertificationActivity.this.dialogMessage != null
					&& PeccancyCertificationActivity.this.dialogMessage
							.isShowing())
				PeccancyCertificationActivity.this.dialogMessage.dismiss();
		}
	}

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, CallbackParams params) {
        hideLoading();

        // Any type other than 1 or 2 only hides the loading indicator.
        if (params.type == 1) {
            handVer(responseInfo.result);
        } else if (params.type == 2) {
            handleDelete(responseInfo.result);
        }

    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // On failure no message is shown, and the fields keep their input so the user can submit
        // again.
        hideLoading();

    }

}
