/*
 * Lets the user pick a province and city prefix, type a plate, engine and frame number, and post a
 * traffic-violation query. The province/city code list is fetched from the server and cached in
 * the PeccancyManager singleton. The selected city's rules then decide which number rows are shown
 * and which hints they carry. Both requests go through sendRequest, whose callback routes the
 * response by a type code: 1 for the query, 2 for the code list. A successful query sets
 * Constant.verifyCar and either opens QueryListActivity or returns result code 1 to the caller,
 * then finishes.
 */
package com.belrero.carclub.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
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
import com.belrero.carclub.bean.QueryCarBean;
import com.belrero.carclub.config.Constant;
import com.belrero.carclub.manager.PeccancyManager;
import com.belrero.carclub.peccancy.bean.PeccanyCarCodeBean;
import com.belrero.carclub.util.AllCapTransformationMethod;
import com.belrero.carclub.util.HttpUtil;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.SharedPreferenceUtils;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.ChangeAddressDialog;
import com.belrero.carclub.widget.dialog.MyProgressDialog;
import com.belrero.carclub.widget.PromptBoxDialog;

import java.util.ArrayList;

public class QueryCarVoActivity extends BaseActivity implements
		OnClickListener {
	@ViewInject(R.id.tab_actiobar_title)
	private TextView actiobarTitle;

	@ViewInject(R.id.tab_actiobar_left)
	private LinearLayout tabActionLeft;
	@ViewInject(R.id.tab_actiobar_leftimage)
	private ImageView tab_actiobar_leftimage;
	@ViewInject(R.id.querycar_close_icon)
	private ImageView querycarCloseIcon;

	@ViewInject(R.id.querycar_check_city_carcode)
	private TextView querycarCheckCityCarcode;
	@ViewInject(R.id.violation_plate_numbe)
	private EditText violation_plate_numbe;
	@ViewInject(R.id.violation_engine_number)
	private EditText violationEngineNumber;
	@ViewInject(R.id.querycar_cjh_ll)
	private LinearLayout querycarCjhLl;
	@ViewInject(R.id.querycar_fdjh_ll)
	private LinearLayout querycarFdjhLl;
	@ViewInject(R.id.violation_identification_number)
	private EditText violationIdentificationNumber;
	@ViewInject(R.id.violation_query_btn)
	private Button violation_query_btn;

	@ViewInject(R.id.querycar_prompt_rl)
	private RelativeLayout querycarPromptRl;
	@ViewInject(R.id.violation_query_textone)
	private TextView violation_query_textone;

	@ViewInject(R.id.querycar_cjh_question_icon)
	private ImageView querycarCjhQuestionIcon;
	@ViewInject(R.id.querycar_fdjh_question_icon)
	private ImageView querycarFdjhQuestionIcon;
	@ViewInject(R.id.querycar_cxydbxz_question_icon)
	private ImageView querycarCxydbxzQuestionIcon;

	@ViewInject(R.id.querycar_cjh_view)
	private View querycarCjhView;
	@ViewInject(R.id.querycar_fdjh_view)
	private View querycarFdjhView;

	/**
	 * Loading dialog shared by every request sent with isShowDialog true; it is created once in
	 * init.
	 */
	private Dialog mDialog;

	/**
	 * Holds the most recent image prompt; a new one is built on each question-icon tap.
	 */
	private PromptBoxDialog promptDialog;

	/**
	 * Read from the launching intent's bundle; after a successful query it decides between opening
	 * the result list and returning to the caller.
	 */
	private boolean isNoVerifycar;

	private ChangeAddressDialog carCodeDialog;

	private String plate_num, engine_num, carriage_num = "";
	/**
	 * CJH_TYPE and FDJH_TYPE only select the hint wording in hiddenLinearLayoutItem for the
	 * frame-number row and the engine-number row.
	 */
	private final int CJH_TYPE = 1;
	private final int FDJH_TYPE = 2;

	/**
	 * Prefix used by queryBtn until the user confirms a choice in the city picker, which
	 * overwrites both fields.
	 */
	private String strProvince = "粤";
	private String strCity = "A";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_violation_querycar);
		isShowTabActionBar(false);
		findViewById(R.id.violation_querycar_tab_actionbar).setVisibility(View.VISIBLE);
		// init must run before initListener because ViewUtils.inject is what fills the view fields
		// that receive listeners.
		init();
		initDatas();
		initListener();
	}

	private void init() {
		// Injection has to come first; every @ViewInject field below stays null until this call,
		// and the @OnClick query handler is bound here too.
		ViewUtils.inject(this);
		actiobarTitle.setText("违章查询");
		mDialog = MyProgressDialog.createLoadingDialog(this,
				"正在加载请稍后...");
		tabActionLeft.setVisibility(View.VISIBLE);
		tab_actiobar_leftimage.setBackgroundResource(R.drawable.fanhui_my_car);
		tabActionLeft.setOnClickListener(tabActionLeftClick);

		violation_plate_numbe
				.setTransformationMethod(new AllCapTransformationMethod());
		violationEngineNumber
				.setTransformationMethod(new AllCapTransformationMethod());
		violationIdentificationNumber
				.setTransformationMethod(new AllCapTransformationMethod());

		violation_plate_numbe.setSelection(violation_plate_numbe.getText()
				.toString().length());

		// The preference helper must be initialised before getBoolean is called. The flag it reads
		// is written by the close icon in onClick, so a closed banner stays hidden on later
		// visits.
		SharedPreferenceUtils.initSharedPreference(this);
		boolean isclose_prompt = SharedPreferenceUtils.getBoolean(
				"isclose_querycar_prompt", false);
		if (isclose_prompt) {
			querycarPromptRl.setVisibility(View.GONE);
		}

		// Reads isNoVerifycar from the intent before any query can finish, since handleQueryCar
		// branches on it.
		getIsHasVerifycar();
	}

	private OnClickListener tabActionLeftClick = new OnClickListener() {
		@Override
		public void onClick(View v) {
			finish();
		}
	};

	/**
	 * Prefetches the code list without a loading dialog when the cache is empty, so a later tap on
	 * the city label can open the picker at once.
	 */
	private void initDatas() {
		PeccanyCarCodeBean bean = PeccancyManager.getInstance()
				.getPeccanyCarCodeBean();
		if (bean == null) {
			doPostQueryCarCodeMessage(false);
		}
	}

	private void initListener() {
		querycarCheckCityCarcode.setOnClickListener(this);
		querycarCloseIcon.setOnClickListener(this);
		querycarCxydbxzQuestionIcon.setOnClickListener(this);
		querycarCjhQuestionIcon.setOnClickListener(this);
		querycarFdjhQuestionIcon.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.querycar_close_icon:
			SharedPreferenceUtils.putBoolean("isclose_querycar_prompt", true);
			querycarPromptRl.setVisibility(View.GONE);
			break;
		case R.id.querycar_check_city_carcode:
			PeccanyCarCodeBean bean = PeccancyManager.getInstance()
					.getPeccanyCarCodeBean();
			// With no cached list, the list is fetched with isShowDialog true, and
			// handleCarCodeMessage opens the picker once the response arrives.
			if (bean == null) {
				doPostQueryCarCodeMessage(true);
			} else {
				ArrayList<PeccanyCarCodeBean.CarCodeMessage> data = bean
						.getData();
				if (data != null) {
					showDialog(data);
				}
			}
			break;
		case R.id.querycar_cjh_question_icon:
			clickFrameAndEngineAction();
			break;
		case R.id.querycar_fdjh_question_icon:
			clickFrameAndEngineAction();
			break;
		case R.id.querycar_cxydbxz_question_icon:
			clickCbxzAction();
			break;
		}
	}

	private void getIsHasVerifycar() {
		Intent intent = getIntent();
		if (intent != null) {
			Bundle bundleExtra = intent.getBundleExtra("verifycar_bunlde");
			if (bundleExtra != null) {
				isNoVerifycar = bundleExtra.getBoolean("is_no_verifycar", false);
			}
		}
	}

	@OnClick({ R.id.violation_query_btn })
	private void queryBtn(View view) {
		String plate_nums = violation_plate_numbe.getText().toString();
		plate_num = StringUtils.lowerToUpper(strProvince + strCity + plate_nums)
				.trim();
		String engine_numStr = violationEngineNumber.getText().toString();
		engine_num = StringUtils.lowerToUpper(engine_numStr).trim();
		String carriage_numStr = violationIdentificationNumber.getText()
				.toString();
		carriage_num = StringUtils.lowerToUpper(carriage_numStr).trim();
		 // A row is checked only while it is visible, and hiddenLinearLayoutItem sets that
		 // visibility from the chosen city, so a hidden row may be left empty.
		 if (querycarCjhLl.getVisibility() == View.VISIBLE && TextUtils.isEmpty(carriage_num)) {
		 MyToast.getInstance(QueryCarVoActivity.this).show("请输入车架识别号",
		 Toast.LENGTH_SHORT);
		 } else if (querycarFdjhLl.getVisibility() == View.VISIBLE &&
		 TextUtils.isEmpty(engine_num)) {
		 MyToast.getInstance(QueryCarVoActivity.this).show("请输入发动机号",
		 Toast.LENGTH_SHORT);
		 } else {
		 doPostQueryCar(Constant.token, plate_num, engine_num, carriage_num,
		 true);
		 MobclickAgent.onEvent(QueryCarVoActivity.this,
		 "IllegalQueryClick");
		 }
	}

	/**
	 * type picks the response handler (1 for the query, 2 for the code list). isShowDialog
	 * controls both the loading dialog and the failure message, so a background fetch fails
	 * silently.
	 */
	private void sendRequest(String url, RequestParams params, final int type,
			final boolean isShowDialog) {
		if (isShowDialog) {
			mDialog.show();
		}
		HttpUtils http = HttpUtil.createHttpUtils();
		http.send(HttpRequest.HttpMethod.POST, url, params,
				new RequestCallBack<String>() {
					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						// The handler runs before the dialog is dismissed; handleQueryCar may
						// already have called finish by then.
						if (type == 1) {
							handleQueryCar(responseInfo.result);
						} else if (type == 2) {
							handleCarCodeMessage(responseInfo.result,
									isShowDialog);
						}

						if (isShowDialog) {
							dimissDialog();
						}
					}

					@Override
					public void onFailure(HttpException error, String msg) {
						if (isShowDialog) {
							dimissDialog();
							UIUtil.ShowMessage(getApplicationContext(),
									"网络请求失败,请检查网络");
						}
					}
				});
	}

	/**
	 * Posts the token, plate, engine and frame numbers as form fields and routes the reply to
	 * handleQueryCar.
	 */
	public void doPostQueryCar(String token, String plate_num,
			String engine_num, String carriage_num, boolean isShowDialog) {
		String url = "https://m.carservice.example/violation/v1/illegal/query";
		RequestParams params = new RequestParams();
		params.addBodyParameter("token", token);
		params.addBodyParameter("plate_num", plate_num);
		params.addBodyParameter("engine", engine_num);
		params.addBodyParameter("vin", carriage_num);
		sendRequest(url, params, 1, isShowDialog);
	}

	/**
	 * Only the token is sent; the reply goes to handleCarCodeMessage, which also caches it.
	 */
	private void doPostQueryCarCodeMessage(boolean isShowDialog) {
		String url = "https://m.carservice.example/violation/v1/illegal/provinces";
		RequestParams params = new RequestParams();
		params.addBodyParameter("token", Constant.token);
		sendRequest(url, params, 2, isShowDialog);
	}

	/**
	 * A non-zero code shows the server's msg. On code 0 the data field only has to parse into a
	 * non-null QueryCarBean before verifyCar is set and the screen finishes.
	 */
	private void handleQueryCar(String result) {
		int code = StringUtils.getIntFromJson(result, "code");
		String msg = StringUtils.getStringFromJson(result, "msg");
		if (code != 0) {
			MyToast.getInstance(QueryCarVoActivity.this).show(msg,
					Toast.LENGTH_SHORT);
		} else {
			String data = StringUtils.getStringFromJson(result, "data");
			QueryCarBean bean = StringUtils.getObjFromJsonString(data,
					QueryCarBean.class);
			if (bean != null) {
				if (isNoVerifycar) {
					Constant.verifyCar = true;
					Intent intent = new Intent(QueryCarVoActivity.this,
							QueryListActivity.class);
					startActivity(intent);
					finish();
				} else {
					Constant.verifyCar = true;
					Intent mIntent = new Intent();
					setResult(1, mIntent);
					finish();
				}
			}
		}
	}

	/**
	 * The whole response, not just its data field, is parsed into PeccanyCarCodeBean and stored in
	 * the singleton, so later taps and initDatas skip the network.
	 */
	private void handleCarCodeMessage(String result, boolean isShowDialog) {
		int code = StringUtils.getIntFromJson(result, "code");
		String msg = StringUtils.getStringFromJson(result, "msg");
		if (code != 0) {
			MyToast.getInstance(QueryCarVoActivity.this).show(msg,
					Toast.LENGTH_SHORT);
		} else {
			PeccanyCarCodeBean bean = StringUtils.getObjFromJsonString(result,
					PeccanyCarCodeBean.class);
			if (bean != null) {
				PeccancyManager.getInstance().setPeccanyCarCodeBean(bean);
				ArrayList<PeccanyCarCodeBean.CarCodeMessage> data = bean
						.getData();
				// A silent prefetch caches the list without opening the picker; only a
				// user-triggered fetch shows it.
				if (data != null && isShowDialog) {
					showDialog(data);
				}
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The three dialogs are cancelled only when both the prompt dialog and the loading dialog
		// exist.
		if (promptDialog != null) {
			if (mDialog != null) {
				mDialog.cancel();
				promptDialog.cancel();
				if (carCodeDialog != null) {
					carCodeDialog.cancel();
				}
			}
		}
	}

	/**
	 * Receives the picker's choice and updates the prefix fields used by queryBtn. The label shows
	 * the province and city separated by a space.
	 */
	private ChangeAddressDialog.PeccancyCityCodeListener codeListener = new ChangeAddressDialog.PeccancyCityCodeListener() {
		@Override
		public void onSureClicck(String province, String city,
				PeccanyCarCodeBean.CityMessage cityMessage) {
			dimissChooseDialog();
			strProvince = StringUtils.getStringText(province);
			strCity = StringUtils.getStringText(city);
			String cityCode = strProvince + " " + strCity;
			StringUtils.setStringText(querycarCheckCityCarcode, cityCode);
			// When city rules are supplied, both number fields are cleared and their rows are
			// reconfigured from the frame-number and engine-number lengths.
			if (cityMessage != null) {
				violationIdentificationNumber.setText("");
				String framenumlen = StringUtils.getStringText(cityMessage
						.getFramenumlen());
				hiddenLinearLayoutItem(framenumlen, CJH_TYPE, querycarCjhLl,
						querycarCjhView, violationIdentificationNumber);
				violationEngineNumber.setText("");
				String enginenumlen = StringUtils.getStringText(cityMessage
						.getEnginenumlen());
				hiddenLinearLayoutItem(enginenumlen, FDJH_TYPE, querycarFdjhLl,
						querycarFdjhView, violationEngineNumber);
			}
		}

		@Override
		public void onCancelClick() {
			dimissChooseDialog();
		}
	};

	private void dimissChooseDialog() {
		if (carCodeDialog != null) {
			carCodeDialog.dismiss();
		}
	}

	// numlen "0" hides the input row, "99" asks for the full number,
	// any other value asks for that many trailing characters
	private void hiddenLinearLayoutItem(String numlen, int type,
			LinearLayout ll, View lineView, EditText et) {
		// An empty numlen or a null view leaves the row as it was. For example, numlen "6" with
		// CJH_TYPE shows the row with the hint "车辆识别码后6位".
		if (!TextUtils.isEmpty(numlen)) {
			if (ll != null && lineView != null && et != null) {
				String text = "";
				if (numlen.equals("0")) {
					ll.setVisibility(View.GONE);
					lineView.setVisibility(View.GONE);
				} else if (numlen.equals("99")) {
					ll.setVisibility(View.VISIBLE);
					lineView.setVisibility(View.VISIBLE);
					if (type == CJH_TYPE) {
						text = "请输入所有车辆识别码";
					} else if (type == FDJH_TYPE) {
						text = "请输入所有发动机号";
					}
					et.setHint(text);
				} else {
					ll.setVisibility(View.VISIBLE);
					lineView.setVisibility(View.VISIBLE);
					if (type == CJH_TYPE) {
						text = String.format("车辆识别码后%s位", numlen);
					} else if (type == FDJH_TYPE) {
						text = String.format("发动机号后%s位", numlen);
					}
					et.setHint(text);
				}
			}
		}
	}

	/**
	 * A new picker replaces carCodeDialog on each call; its size and bottom gravity are applied
	 * after show.
	 */
	private void showDialog(ArrayList<PeccanyCarCodeBean.CarCodeMessage> data) {
		carCodeDialog = new ChangeAddressDialog(this, data, codeListener);
		carCodeDialog.show();
		carCodeDialog.setDialogWidthAndHeight();
		carCodeDialog.setGravity(Gravity.BOTTOM);
	}

	/**
	 * The isShowing check lets this run after requests that never showed the dialog.
	 */
	private void dimissDialog() {
		if (mDialog != null && mDialog.isShowing())
			mDialog.dismiss();
	}

	/**
	 * Opens the in-app web view with the fine-payment notice page and its title passed as extras.
	 */
	private void clickCbxzAction() {
		Intent intent = new Intent(this, WebViewActivity.class);
		intent.putExtra("url", "http://m.carservice.example/member/commission.html");
		intent.putExtra("title", "ETC车宝罚款代缴服务须知");
		startActivity(intent);
	}

	/**
	 * The frame and engine question icons both show this same image prompt.
	 */
	private void clickFrameAndEngineAction() {
		promptDialog = new PromptBoxDialog(this, R.style.DialogTransparent,
				R.drawable.img_credentials);
		promptDialog.show();
	}
}
