/*
 * Activity form for a traffic-violation query: the user enters a plate, identification number and
 * engine number, and can pick a car model. The form's mode comes from the launching bundle's
 * entranceType. "0" pre-fills an editable form, "1" shows a read-only stored car whose model alone
 * can be saved, and anything else is a plain query. The province and city code list is cached in
 * the PeccancyManager singleton, and picking a city there shows or hides the number rows; queryBtn
 * checks only the visible rows. Every POST goes through sendRequest, which passes the response to
 * one handler chosen by an integer type of 1, 2 or 3.
 */
package com.belrero.carclub.peccancy;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.BitmapUtils;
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
import com.belrero.carclub.bean.QueryCarBean;
import com.belrero.carclub.config.Constant;
import com.belrero.carclub.manager.PeccancyManager;
import com.belrero.carclub.peccancy.bean.PeccanyCarCodeBean;
import com.belrero.carclub.peccancy.bean.CarAgeThreeBean;
import com.belrero.carclub.util.AllCapTransformationMethod;
import com.belrero.carclub.util.HttpUtil;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.SharedPreferenceUtils;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.ChangeAddressDialog;
import com.belrero.carclub.widget.PromptBoxDialog;

import java.util.ArrayList;

/**
 * @Description:查询违章的入口界面
 */
public class QueryCarVoActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Created in init with a placeholder drawable before getBundleDatas runs, because mode "1" and
	 * onActivityResult both load the model icon through it.
	 */
	private BitmapUtils m_bitMap;
	@ViewInject(R.id.tab_actiobar_title)
	private TextView actiobarTitle;
	@ViewInject(R.id.tab_actiobar_left)
	private LinearLayout tabActionLeft;
	@ViewInject(R.id.tab_actiobar_leftimage)
	private ImageView tab_actiobar_leftimage;

	@ViewInject(R.id.querycar_check_city_carcode)
	private TextView querycarCheckCityCarcode;
	@ViewInject(R.id.violation_plate_numbe)
	private EditText violation_plate_numbe;
	@ViewInject(R.id.violation_identification_number)
	private EditText violationIdentificationNumber;
	@ViewInject(R.id.querycar_cjh_ll)
	private LinearLayout querycarCjhLl;
	@ViewInject(R.id.querycar_cjh_view)
	private View querycarCjhView;
	@ViewInject(R.id.querycar_cjh_question_icon)
	private ImageView querycarCjhQuestionIcon;

	@ViewInject(R.id.violation_engine_number)
	private EditText violationEngineNumber;
	@ViewInject(R.id.querycar_fdjh_ll)
	private LinearLayout querycarFdjhLl;
	@ViewInject(R.id.querycar_fdjh_view)
	private View querycarFdjhView;
	@ViewInject(R.id.querycar_fdjh_question_icon)
	private ImageView querycarFdjhQuestionIcon;

	@ViewInject(R.id.violation_query_btn)
	private Button violation_query_btn;
	@ViewInject(R.id.violation_query_textone)
	private TextView violation_query_textone;

	@ViewInject(R.id.querycar_prompt_rl)
	private RelativeLayout querycarPromptRl;
	@ViewInject(R.id.querycar_cxydbxz_question_rl)
	private RelativeLayout querycar_cxydbxz_question_rl;

	@ViewInject(R.id.querycar_cartype_ll)
	private LinearLayout querycar_cartype_ll;
	@ViewInject(R.id.querycar_cartype_iv)
	private ImageView querycar_cartype_iv;
	@ViewInject(R.id.querycar_cartype_tv)
	private TextView querycar_cartype_tv;

	private PromptBoxDialog promptDialog;
	QueryCarBean queryCarBean;
	/**
	 * Read from the bundle; handleQueryCar uses it to choose between opening QueryListActivity and
	 * returning result 1 to the caller. It stays false when no bundle is present, so the return
	 * path is the default.
	 */
	private boolean isNoVerifycar;

	/**
	 * Filled by queryBtn from the input fields just before doPostQueryCar; carriage_num starts as
	 * an empty string, the other two as null.
	 */
	private String plate_num, carriage_num = "", engine_num;

	private ChangeAddressDialog carCodeDialog;
	/**
	 * The same code is passed by choseCarType and checked in onActivityResult; the two must match
	 * or the chosen model is ignored.
	 */
	public static final int REQUEST_QUERY_CAR_TYPE = 0x0a;

	/**
	 * Passed to hiddenLinearLayoutItem only to pick the hint wording for the row being updated.
	 */
	private final int CJH_TYPE = 0x01;// 车架号标示
	private final int FDJH_TYPE = 0x02;// 发动机号标示

	/**
	 * Defaults used when the user never opens the city dialog: queryBtn prefixes them to the typed
	 * plate, so "粤" + "A" + "12345" gives "粤A12345" before case conversion and trim.
	 */
	private String strProvince = "粤";
	private String strCity = "A";
	/**
	 * Empty means plain query mode; getBundleDatas normalizes it to "" so the later equals calls
	 * never run on null.
	 */
	private String entranceType = "";
	/**
	 * Stays empty until a model comes back in onActivityResult; in mode "1" an empty value makes
	 * the submit button simply finish.
	 */
	private String model_id = "";
	/**
	 * The full plate from the bundle in mode "1", sent unchanged to the car-edit request.
	 */
	private String plateNumFromRecord = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_violation_querycar);
		isShowTabActionBar(false);
		// The base action bar is hidden and this layout's own bar is shown instead, so the title
		// and back views injected in init are the visible ones.
		findViewById(R.id.violation_querycar_tab_actionbar).setVisibility(View.VISIBLE);
		// init must come first because it injects the views that initDatas and initListener use.
		init();
		initDatas();
		initListener();
	}

	private void init() {
		// Must run before any injected field is touched; it also binds queryBtn through its
		// @OnClick annotation.
		ViewUtils.inject(this);
		actiobarTitle.setText("违章查询");
		m_bitMap = UIUtil.bitmapUtils(this, R.drawable.image_rtyu);
		tabActionLeft.setVisibility(View.VISIBLE);
		tab_actiobar_leftimage.setBackgroundResource(R.drawable.fanhui_my_car);
		tabActionLeft.setOnClickListener(tabActionLeftClick);
		// A transformation method changes only what is displayed, so getText still returns the
		// typed case, which is why queryBtn converts the case itself.
		violation_plate_numbe.setTransformationMethod(new AllCapTransformationMethod());
		violationEngineNumber.setTransformationMethod(new AllCapTransformationMethod());
		violationIdentificationNumber.setTransformationMethod(new AllCapTransformationMethod());
		violation_plate_numbe.setSelection(violation_plate_numbe.getText().toString().length());

		SharedPreferenceUtils.initSharedPreference(this);
		boolean isclose_prompt = SharedPreferenceUtils.getBoolean("isclose_querycar_prompt", false);
		if (isclose_prompt) {
			querycarPromptRl.setVisibility(View.GONE);
		}
		// Called last because it writes to injected views and uses m_bitMap, both set up above.
		getBundleDatas();
	}

	/**
	 * 初始化数据
	 */
	private void initDatas() {
		// 如果没有城市数据,则加载城市车牌数据
		PeccanyCarCodeBean bean = PeccancyManager.getInstance().getPeccanyCarCodeBean();
		if (bean == null) {
			// Silent prefetch: false means no loading view, no picker once the data arrives and no
			// message on failure; it only fills the cache.
			doPostQueryCarCodeMessage(false);
		}
	}

	/**
	 * 设置监听
	 */
	private void initListener() {
		querycarCheckCityCarcode.setOnClickListener(this);
		querycar_cxydbxz_question_rl.setOnClickListener(this);
		querycarCjhQuestionIcon.setOnClickListener(this);
		querycarFdjhQuestionIcon.setOnClickListener(this);
		querycar_cartype_ll.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.querycar_check_city_carcode:// 地区选择
				PeccanyCarCodeBean bean = PeccancyManager.getInstance().getPeccanyCarCodeBean();
				// 如果没有城市数据,则加载城市车牌数据
				if (bean == null) {
					// The tap itself starts the fetch with the dialog flag set, and
					// handleCarCodeMessage opens the picker after the response, so returning here
					// avoids a second dialog.
					doPostQueryCarCodeMessage(true);
					return;
				}
				ArrayList<PeccanyCarCodeBean.CarCodeMessage> data = bean.getData();
				if (data != null) {
					showDialog(data);
				}
				break;
			case R.id.querycar_cjh_question_icon:
				// Both help icons open the same image prompt.
				clickFrameAndEngineAction();
				break;
			case R.id.querycar_fdjh_question_icon:
				clickFrameAndEngineAction();
				break;
			case R.id.querycar_cartype_ll:
				choseCarType();
				break;
			case R.id.querycar_cxydbxz_question_rl:
				clickCbxzAction();
				break;

			default:
				break;
		}
	}

	/**
	 * 获取bundle的值
	 */
	private void getBundleDatas() {
		Intent intent = getIntent();
		if (intent != null) {
			Bundle bundle = intent.getBundleExtra("verifycar_bunlde");
			if (bundle != null) {
				isNoVerifycar = bundle.getBoolean("is_no_verifycar", false);
				entranceType = StringUtils.getStringText(bundle.getString("entranceType"));
				// Keeps entranceType non-null so the equals checks below cannot throw.
				if (TextUtils.isEmpty(entranceType)) {
					entranceType = "";
				}
				if (entranceType.equals("0")) {
					violation_query_btn.setText("确认提交");
					QueryCarBean queryCarBean = (QueryCarBean) bundle.getSerializable("queryCarBeanDatas");
					if (queryCarBean != null) {
						QueryCarBean.Carinfo carinfo = queryCarBean.getCarinfo();
						if (carinfo != null) {
							// 设置省份简拼
							querycarCheckCityCarcode.setText(StringUtils.getStringText(
									carinfo.getPlate_num()).substring(0, 2));
							// Assumes the stored plate has at least two characters, the first
							// being the province and the second the city letter. For "粤A12345" the
							// label is "粤A", strProvince "粤", strCity "A" and the plate field
							// "12345"; a shorter plate makes substring throw. Row visibility is
							// not changed in this mode.
							strProvince = StringUtils.getStringText(carinfo.getPlate_num()).substring(0, 1);
							strCity = StringUtils.getStringText(carinfo.getPlate_num()).substring(1, 2);
							// 设置车牌
							violation_plate_numbe.setText(StringUtils.getStringText(
									carinfo.getPlate_num()).substring(2));

							// 车架号
							violationIdentificationNumber.setText(StringUtils
									.getStringText(carinfo.getVin()));
							// 发动机号
							violationEngineNumber.setText(StringUtils.getStringText(carinfo
									.getEngine()));
						}
					}
				} else if (entranceType.equals("1")) {
					actiobarTitle.setText("填写车辆信息");
					plateNumFromRecord = StringUtils.getStringText(bundle.getString("carNum"));
					String vin = StringUtils.getStringText(bundle.getString("vin"));
					String engine = StringUtils.getStringText(bundle.getString("engine"));
					String model = StringUtils.getStringText(bundle.getString("model"));
					String icon = StringUtils.getStringText(bundle.getString("icon"));
					// getStringText already returned the value, so both null and empty fall back
					// to the default car icon.
					if (icon == null || icon.equals("")) {
						querycar_cartype_iv.setImageResource(R.drawable.my_car_icon);
					} else {
						m_bitMap.display(querycar_cartype_iv, icon);
					}
					querycar_cartype_tv.setText(TextUtils.isEmpty(model) ? "请输入车型(选填)" : model);
					violation_query_btn.setText("确认提交");

					// This guard keeps the substrings in range here; a plate of two characters or
					// fewer leaves the fields blank. strProvince and strCity are not updated
					// because queryBtn does not use them in this mode.
					if (!TextUtils.isEmpty(plateNumFromRecord) && plateNumFromRecord.length() > 2) {
						// 设置省份简拼
						querycarCheckCityCarcode.setText(plateNumFromRecord.substring(0, 2));
						// 设置车牌
						violation_plate_numbe.setText(plateNumFromRecord.substring(2));
					}

					// 车架号
					violationIdentificationNumber.setText(vin);
					// 发动机号
					violationEngineNumber.setText(engine);

					// 不允许编辑
					querycarCheckCityCarcode.setEnabled(false);
					// Only the model row stays usable, matching queryBtn, which ignores these
					// fields in mode "1".
					violation_plate_numbe.setEnabled(false);
					violationIdentificationNumber.setEnabled(false);
					violationEngineNumber.setEnabled(false);
				}
			}
		}
	}

	@OnClick(R.id.violation_query_btn)
	private void queryBtn(View v) {
		if (entranceType.equals("1")) {
			// With no model chosen there is nothing to save, so the screen just closes.
			if (TextUtils.isEmpty(model_id)) {
				finish();
			} else {
				doPostEditCarType(plateNumFromRecord, model_id, true);
			}
		} else {
			String plate_nums = violation_plate_numbe.getText().toString();
			plate_num = StringUtils.lowerToUpper(strProvince + strCity + plate_nums).trim();
			String engine_numStr = violationEngineNumber.getText().toString();
			engine_num = StringUtils.lowerToUpper(engine_numStr).trim();
			String carriage_numStr = violationIdentificationNumber.getText().toString();
			carriage_num = StringUtils.lowerToUpper(carriage_numStr).trim();

			// 如果需要输入车架号，车架号为空，提示用户输入车架号
			if ((querycarCjhLl.getVisibility() == View.VISIBLE)
					&& TextUtils.isEmpty(carriage_num)) {
				MyToast.getInstance(this).show("请输入车架识别号", Toast.LENGTH_SHORT);
				return;
			}
			// 如果需要输入发动机号，发动机号为空，提示用户输入发动机号
			if ((querycarFdjhLl.getVisibility() == View.VISIBLE) && TextUtils.isEmpty(engine_num)) {
				MyToast.getInstance(this).show("请输入发动机号", Toast.LENGTH_SHORT);
				return;
			}
			// model_id is sent even when empty, because picking a model is optional in query mode.
			doPostQueryCar(Constant.token, plate_num, engine_num, carriage_num, model_id, true);
			// 友盟统计
			MobclickAgent.onEvent(this, "IllegalQueryClick");
			MobclickAgent.onEvent(this, "WZ01_165");
		}
	}

	/**
	 * 请求违章咨询接口
	 * 
	 * @param token
	 */
	public void doPostQueryCar(String token, String plate_num, String engine_num,
			String carriage_num, String model_id, boolean isShowDialog) {
		String url = "https://m.carservice.example/violation/v1/illegal/query";
		RequestParams params = new RequestParams();
		params.addBodyParameter("token", token);
		params.addBodyParameter("plate_num", plate_num);
		params.addBodyParameter("engine", engine_num);
		params.addBodyParameter("vin", carriage_num);
		params.addBodyParameter("model_id", model_id);
		// Type 1 sends the response to handleQueryCar.
		sendRequest(url, params, 1, isShowDialog);
	}

	/**
	 * 请求查询省份和车牌字母
	 * 
	 */
	private void doPostQueryCarCodeMessage(boolean isShowDialog) {
		String url = "https://m.carservice.example/violation/v1/illegal/provinces";
		RequestParams params = new RequestParams();
		params.addBodyParameter("token", Constant.token);
		// Type 2 sends the response to handleCarCodeMessage, which also receives isShowDialog.
		sendRequest(url, params, 2, isShowDialog);
	}

	/**
	 * 车辆信息编辑
	 * 
	 * @param plate_number
	 * @param model_id
	 * @param isShowDialog
	 */
	public void doPostEditCarType(String plate_number, String model_id, boolean isShowDialog) {
		String url = "https://m.carservice.example/usercenter/v1/member/modifyCar";
		RequestParams params = new RequestParams();
		params.addBodyParameter("token", Constant.token);
		params.addBodyParameter("plate_number", plate_number);
		params.addBodyParameter("model_id", model_id);
		// Type 3 sends the response to handleEditCarType; this endpoint takes plate_number, while
		// the query uses plate_num.
		sendRequest(url, params, 3, isShowDialog);
	}

	private void sendRequest(String url, RequestParams params, final int type,
			final boolean isShowDialog) {
		// One flag controls showing the loading view, hiding it and the failure message, so silent
		// requests fail without any feedback.
		if (isShowDialog)
			showLoading();
		HttpUtils http = HttpUtil.createHttpUtils();
		http.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				// An unknown type runs no handler, though the loading view is still hidden.
				if (type == 1) {
					handleQueryCar(responseInfo.result);
				} else if (type == 2) {
					handleCarCodeMessage(responseInfo.result, isShowDialog);
				} else if (type == 3) {
					handleEditCarType(responseInfo.result);
				}
				// Runs after the handler, which may already have called finish.
				if (isShowDialog)
					hideLoading();
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				if (isShowDialog) {
					hideLoading();
					UIUtil.ShowMessage(getApplicationContext(), "网络请求失败,请检查网络");
				}
			}
		});
	}

	/**
	 * 处理查询违章请求
	 * 
	 * @param result
	 */
	private void handleQueryCar(String result) {
		// The response is expected as JSON with code, msg and data; any code other than 0 shows
		// msg as a toast.
		int code = StringUtils.getIntFromJson(result, "code");
		String msg = StringUtils.getStringFromJson(result, "msg");
		if (code != 0) {
			MyToast.getInstance(this).show(msg, Toast.LENGTH_SHORT);
		} else {
			String data = StringUtils.getStringFromJson(result, "data");
			// Only the data field is parsed here; if it does not parse, nothing happens and no
			// message is shown.
			QueryCarBean bean = StringUtils.getObjFromJsonString(data, QueryCarBean.class);
			if (bean != null) {
				if (isNoVerifycar) {
					// 进入违章列表界面
					Constant.verifyCar = true;
					Intent intent = new Intent(QueryCarVoActivity.this, QueryListActivity.class);
					startActivity(intent);
					finish();
				} else {
					// 返回上一个界面
					Constant.verifyCar = true;
					Intent mIntent = new Intent();
					// Result code 1 tells the calling screen that the car was verified.
					setResult(1, mIntent);
					finish();
				}
			}
		}
	}

	/**
	 * 处理省份和车牌简拼的请求数据
	 * 
	 * @param result
	 */
	private void handleCarCodeMessage(String result, boolean isShowDialog) {
		int code = StringUtils.getIntFromJson(result, "code");
		String msg = StringUtils.getStringFromJson(result, "msg");
		if (code != 0) {
			MyToast.getInstance(this).show(msg, Toast.LENGTH_SHORT);
		} else {
			// Unlike handleQueryCar, the whole response is parsed, then cached so later taps reuse
			// it without another request.
			PeccanyCarCodeBean bean = StringUtils.getObjFromJsonString(result,
					PeccanyCarCodeBean.class);
			if (bean != null) {
				// 把数据缓存到Manager中
				PeccancyManager.getInstance().setPeccanyCarCodeBean(bean);
				ArrayList<PeccanyCarCodeBean.CarCodeMessage> data = bean.getData();
				// The picker opens only for fetches started by a tap, not for the silent prefetch.
				if (data != null && isShowDialog) {
					showDialog(data);
				}
			}
		}
	}

	/**
	 * 处理车型选择的请求
	 * 
	 * @param result
	 */
	private void handleEditCarType(String result) {
		int code = StringUtils.getIntFromJson(result, "code");
		String msg = StringUtils.getStringFromJson(result, "msg");
		if (code != 0) {
			MyToast.getInstance(this).show(msg, Toast.LENGTH_SHORT);
		} else {
			// Success closes the screen without setting a result.
			MyToast.getInstance(this).show("保存成功~", Toast.LENGTH_SHORT);
			finish();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancels dialogs that may still be showing so they do not outlive the destroyed window.
		if (promptDialog != null) {
			promptDialog.cancel();
		}
		if (carCodeDialog != null) {
			carCodeDialog.cancel();
		}
	}

	/**
	 * 关闭选择省份简拼的dialog
	 */
	private void dimissChooseDialog() {
		if (carCodeDialog != null)
			carCodeDialog.dismiss();
	}

	/**
	 * 隐藏单个车辆信息
	 * 
	 * @param numlen
	 * @param ll
	 */
	private void hiddenLinearLayoutItem(String numlen, int type, LinearLayout ll, View lineView,
			EditText et) {
		// Any missing argument or empty length leaves the row exactly as it was.
		if (TextUtils.isEmpty(numlen) || ll == null || lineView == null || et == null) {
			return;
		}
		String text = "";
		// "0" hides the row, and "99" shows it with a hint asking for the full number. Any other
		// value, e.g. "6", shows it with the hint "车辆识别码后6位", asking for the last six characters.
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

	/**
	 * 显示选择车牌代码Dialog
	 */
	private void showDialog(final ArrayList<PeccanyCarCodeBean.CarCodeMessage> data) {
		// Each call builds a new dialog and replaces the field, so dismiss and cancel affect only
		// the latest one.
		carCodeDialog = new ChangeAddressDialog(this, data, codeListener);
		carCodeDialog.show();
		carCodeDialog.setDialogWidthAndHeight();
		carCodeDialog.setGravity(Gravity.BOTTOM);
	}

	/**
	 * Stores the chosen codes and shows them with a space, such as "粤 A", unlike the "粤A" label
	 * written in mode "0".
	 */
	private ChangeAddressDialog.PeccancyCityCodeListener codeListener = new ChangeAddressDialog.PeccancyCityCodeListener() {
		@Override
		public void onSureClicck(String m_province, String m_city, PeccanyCarCodeBean.CityMessage cityMessage) {
			dimissChooseDialog();
			strProvince = StringUtils.getStringText(m_province);
			strCity = StringUtils.getStringText(m_city);
			String cityCode = strProvince + " " + strCity;
			StringUtils.setStringText(querycarCheckCityCarcode, cityCode);

			// The number fields are cleared because the new city may need a different length; with
			// no city data, the rows and their text stay as they were.
			if (cityMessage != null) {
				violationIdentificationNumber.setText("");
				String framenumlen = StringUtils.getStringText(cityMessage.getFramenumlen());
				hiddenLinearLayoutItem(framenumlen, CJH_TYPE, querycarCjhLl, querycarCjhView,
						violationIdentificationNumber);

				violationEngineNumber.setText("");
				String enginenumlen = StringUtils.getStringText(cityMessage.getEnginenumlen());
				hiddenLinearLayoutItem(enginenumlen, FDJH_TYPE, querycarFdjhLl, querycarFdjhView,
						violationEngineNumber);
			}
		}

		@Override
		public void onCancelClick() {
			dimissChooseDialog();
		}
	};

	/**
	 * 点击车架号和发动机的帮助图标动作
	 */
	private void clickFrameAndEngineAction() {
		// A new dialog is made on each tap; only the latest is kept for onDestroy to cancel.
		promptDialog = new PromptBoxDialog(this, R.style.DialogTransparent,
				R.drawable.img_credentials);
		promptDialog.show();
	}

	/**
	 * 打开罚款代缴服务须知页面
	 */
	private void clickCbxzAction() {
		// Opens the service notice page in WebViewActivity, passing the page address and title as
		// the url and title extras.
		Intent intent = new Intent(this, WebViewActivity.class);
		intent.putExtra("url", "http://m.carservice.example/member/commission.html");
		intent.putExtra("title", "ETC车宝罚款代缴服务须知");
		startActivity(intent);
	}

	private View.OnClickListener tabActionLeftClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// The back arrow closes the screen without setting a result.
			finish();
		}
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_QUERY_CAR_TYPE) {
			// resultCode is not checked; any returned intent that carries a carType applies it.
			if (data != null) {
				CarAgeThreeBean m_carType = (CarAgeThreeBean) data.getSerializableExtra("carType");
				if (m_carType != null) {
					// The stored model_id is then used by queryBtn in both modes.
					model_id = m_carType.getModel_id();
					m_bitMap.display(querycar_cartype_iv,
							StringUtils.getStringText(m_carType.getModel_icon()));
					querycar_cartype_tv.setText(StringUtils
							.getStringText(m_carType.getModel_name()));
				}
			}
		}
	}

	public void choseCarType() {
		Intent intent = new Intent(QueryCarVoActivity.this, CarAgeActivity.class);
		// Passes this class's name as activityName and waits for the chosen model under
		// REQUEST_QUERY_CAR_TYPE.
		intent.putExtra("activityName", "QueryCarVoActivity");
		startActivityForResult(intent, REQUEST_QUERY_CAR_TYPE);
	}
}
