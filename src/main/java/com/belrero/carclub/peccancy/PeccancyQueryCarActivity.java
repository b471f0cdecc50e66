/*
 * Form screen where a user enters a licence plate, frame number and engine number and submits them
 * to a violation-query endpoint, or changes the model of a bound car, or deletes it. The
 * plate-prefix list comes from a response cached in the PeccancyManager singleton. It is fetched
 * at startup when absent, and it feeds both the prefix picker dialog and hiddenLinearLayoutItem,
 * which shows or hides the frame and engine rows and sets their hints from per-city lengths. Every
 * network call goes through sendRequest, which tags the request with a type constant so onSuccess
 * can route the JSON to the matching handle method. entranceType, read from the launching intent,
 * chooses between fresh entry, prefilled query data and read-only bound-car editing, and changes
 * what submit and delete do.
 */
package com.belrero.carclub.peccancy;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.activity.WebViewActivity;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.login.activity.DES;
import com.belrero.carclub.peccancy.bean.CarAgeThreeBean;
import com.belrero.carclub.peccancy.bean.PeccanyCarCodeBean;
import com.belrero.carclub.peccancy.bean.QueryCarBean;
import com.belrero.carclub.peccancy.manager.PeccancyManager;
import com.belrero.carclub.personal.mycar.view.BindFaieldDialog;
import com.belrero.carclub.personal.mycar.view.FullScreenImgDialog;
import com.belrero.carclub.redbag.manager.RedBagManager;
import com.belrero.carclub.util.AllCapTransformationMethod;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.dialog.ChosePlatePrefixDialog;
import com.belrero.carclub.widget.dialog.UnifiedPromptDialog;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

/**
 * Acts as both the click listener for the form rows and the HTTP callback, so every request sent
 * here reports back to onSuccess or onFailure on this instance.
 */
public class PeccancyQueryCarActivity extends BaseActivity implements View.OnClickListener, OKHttpUtil.CustomRequestCallback {
    @BindView(R.id.violation_plate_numbe)
    EditText violation_plate_numbe;
    @BindView(R.id.violation_query_btn)
    TextView violation_query_btn;
    @BindView(R.id.violation_identification_number)
    EditText violationIdentificationNumber;
    @BindView(R.id.violation_engine_number)
    EditText violationEngineNumber;
    @BindView(R.id.querycar_cxydbxz_question_rl)
    LinearLayout querycar_cxydbxz_question_rl;//承诺已点并知晓
    @BindView(R.id.querycar_cartype_ll)
    LinearLayout querycar_cartype_ll;//车辆类型
    @BindView(R.id.querycar_cartype_tv)
    TextView querycar_cartype_tv;//车辆类型
    @BindView(R.id.querycar_check_city_carcode)
    TextView queryCarCheckCityCarCode;
    @BindView(R.id.querycar_cjh_question_icon)
    ImageView querycarCjhQuestionIcon;
    @BindView(R.id.querycar_fdjh_question_icon)
    ImageView querycarFdjhQuestionIcon;
    /**
     * The frame and engine rows. hiddenLinearLayoutItem sets their visibility, and queryBtn uses
     * that visibility to decide whether an empty field blocks submission.
     */
    @BindView(R.id.querycar_cjh_ll)
    LinearLayout querycarCjhLl;
    @BindView(R.id.querycar_fdjh_ll)
    LinearLayout querycarFdjhLl;
    @BindView(R.id.querycar_cjh_view)
    View querycarCjhView;
    @BindView(R.id.querycar_fdjh_view)
    View querycarFdjhView;

    /**
     * Passed as showType to hiddenLinearLayoutItem to choose which hint wording is used.
     */
    private final int CJH_TYPE = 1;//车架号
    private final int FDJH_TYPE = 2;//发动机号
    //参数配置类型 (车架,发动机) 0(自动隐藏/不显示) 在99以内的输入框自动显示对应位数 99全部显示
    private String strProvince = "粤";
    /**
     * Plate prefix parts. These defaults stay in use unless getBundleDatas finds a plate longer
     * than two characters or the prefix dialog changes them. They are prepended to the typed plate
     * number on submit and on delete.
     */
    private String strCity = "A";
    /**
     * Stays -1 when no bundle or key was passed, which also hides the delete button; 0 and 1 are
     * the two prefilled modes handled in getBundleDatas.
     */
    private int entranceType = -1;
    /**
     * Request types carried in CallbackMessage so onSuccess can tell responses apart; they are
     * separate from the activity request code REQUEST_QUERY_CAR_TYPE.
     */
    private static final int REQUEST_VIOLATION_QUERY = 1;//违章查询
    private static final int REQUEST_ILLEGAL_PROVINCES = 2;//省份代码
    private static final int REQUEST_EDIT_CAR_INFO = 3;//编辑车辆信息
    private static final int REQUEST_REMOVE_CAR = 4;//删除我的车
    private ChosePlatePrefixDialog carCodeDialog;
    private UnifiedPromptDialog m_dialog;
    private BindFaieldDialog faileDialog;
    /**
     * Set only from the car-type picker result. While it is empty, submit in mode 1 just closes
     * the screen, and the query sends an empty model_id.
     */
    private String model_id = "";
    /**
     * Filled from the launching bundle. plateNum is also the plate sent when editing a bound car's
     * model.
     */
    private String plateNum = "";
    private String engineNum = "";
    private String vinNum = "";
    public static final int REQUEST_QUERY_CAR_TYPE = 10;//查询车辆品牌
    private FullScreenImgDialog promptDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_violation_querycar);
        init();
        initListener();
    }

    /**
     * Views are bound before anything touches them. getBundleDatas runs after binding because it
     * fills and disables the fields, and the cursor is moved to the end only after the plate text
     * has been set.
     */
    private void init() {
        ButterKnife.bind(this);
        setTabActionBarTitle("填写车辆信息");
        setTabActionBarLeftBackBtn(tabActionBarLeftClick, true);
        //车牌输入框大写
        violation_plate_numbe.setTransformationMethod(new AllCapTransformationMethod());
        //发动机输入框大写
        violationEngineNumber.setTransformationMethod(new AllCapTransformationMethod());
        //车架输入框大写
        violationIdentificationNumber.setTransformationMethod(new AllCapTransformationMethod());
        getBundleDatas();
        //光标到最后
        violation_plate_numbe.setSelection(violation_plate_numbe.getText().toString().length());
        faileDialog = new BindFaieldDialog(this);
        faileDialog.setClicklistener(new BindFaieldDialog.ClickListenerBindInterfaces() {
            @Override
            public void doConfirm() {
                faileDialog.dismiss();
            }
        });
        m_dialog = new UnifiedPromptDialog(this);
        // Reuses the shared prefix list if an earlier screen already loaded it. Otherwise the list
        // is requested, and handleCarCodeMessage applies the engine hint once it arrives.
        PeccanyCarCodeBean peccanyCarCodeBean = PeccancyManager.getInstance().getPeccanyCarCodeBean();
        if (peccanyCarCodeBean == null) {
            requestViolationQuery();
        } else {
            setEngineETHint();
        }
    }

    /**
     * Looks up the config for the current province and city and applies it to the engine row only;
     * the frame row keeps its layout state until a prefix is picked in the dialog.
     */
    private void setEngineETHint() {
        PeccanyCarCodeBean.CityMessage cityMessage = PeccancyManager.getInstance().getCityObject(strProvince, strCity);
        if (cityMessage == null) {
            return;
        }
        //发动机
        String enginenumlen = StringUtils.getStringText(cityMessage.getEnginenumlen());
        hiddenLinearLayoutItem(enginenumlen, FDJH_TYPE, querycarFdjhLl, querycarFdjhView, violationEngineNumber);
    }

    private void initListener() {
        queryCarCheckCityCarCode.setOnClickListener(this);
        querycar_cxydbxz_question_rl.setOnClickListener(this);
        querycarCjhQuestionIcon.setOnClickListener(this);
        querycarFdjhQuestionIcon.setOnClickListener(this);
        querycar_cartype_ll.setOnClickListener(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 limits this to the first key-down, so holding back does not call
        // back more than once. Returning true consumes the key, so the screen closes only through
        // back.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            back(false);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Only a successful delete in mode 1 reports result code 1001 with isRemoveCar true to the
     * caller; every other path finishes without setting a result.
     */
    private void back(boolean isRemoveCar) {
        if (entranceType == 1 && isRemoveCar) {
            Intent intent = new Intent();
            intent.putExtra("isRemoveCar", true);
            setResult(1001, intent);
        }
        finish();
    }

    private View.OnClickListener tabActionBarLeftClick = new View.OnClickListener() {
        public void onClick(View v) {
            back(false);
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.querycar_check_city_carcode://车辆代码
                // If the prefix list is not loaded yet, a tap fetches it instead of opening the
                // picker, and the user has to tap again after it arrives.
                PeccanyCarCodeBean peccanyCarCodeBean = PeccancyManager.getInstance().getPeccanyCarCodeBean();
                if (peccanyCarCodeBean == null) {
                    requestViolationQuery();
                    return;
                }
                ArrayList<PeccanyCarCodeBean.CarCodeMessage> datas = peccanyCarCodeBean.getData();
                if (datas == null) {
                    return;
                }
                showDialog(datas);
                break;
            case R.id.querycar_cjh_question_icon://行驶证范本
            case R.id.querycar_fdjh_question_icon://行驶证范本
                clickFrameAndEngineAction();
                break;
            case R.id.querycar_cxydbxz_question_rl://承诺已阅并知晓
                clickCbxzAction();
                break;
            case R.id.querycar_cartype_ll:
                choseCarType();
                break;
        }
    }

    private void getBundleDatas() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        Bundle bundle = intent.getBundleExtra("verifycar_bunlde");
        if (bundle == null) {
            return;
        }
        // A missing key gives -1, the same as having no bundle, so the delete button stays hidden.
        entranceType = bundle.getInt("entranceType", -1);
        boolean hiddenBtn = entranceType == -1;
        setTabActionBarRightTextBtn(rightTextBtnClick, "删除", hiddenBtn);
        // Mode 0 only prefills the fields and leaves them editable, so submitting still runs the
        // violation query.
        if (entranceType == 0) {
            violation_query_btn.setText("确认提交");
            QueryCarBean queryCarBean = (QueryCarBean) bundle.getSerializable("queryCarBeanDatas");
            if (queryCarBean == null) {
                return;
            }
            plateNum = StringUtils.getStringText(queryCarBean.getPlate_num());
            vinNum = StringUtils.getStringText(queryCarBean.getVin());
            engineNum = StringUtils.getStringText(queryCarBean.getEngine());
        } else if (entranceType == 1) {
            plateNum = StringUtils.getStringText(bundle.getString("carNum"));
            vinNum = StringUtils.getStringText(bundle.getString("vin"));
            engineNum = StringUtils.getStringText(bundle.getString("engine"));
            String model = StringUtils.getStringText(bundle.getString("model"));
            StringUtils.getStringText(bundle.getString("icon"));
            // Uses the same placeholder text and colours as onActivityResult, with the lighter
            // colour when the model is empty.
            querycar_cartype_tv.setText(TextUtils.isEmpty(model) ? "请选择" : model);
            querycar_cartype_tv.setTextColor(TextUtils.isEmpty(model) ? 0xffcccccc : 0xff222222);
            violation_query_btn.setText("确认提交");
            queryCarCheckCityCarCode.setEnabled(false);
            violation_plate_numbe.setEnabled(false);
            violationIdentificationNumber.setEnabled(false);
            violationEngineNumber.setEnabled(false);
        }
        if (!TextUtils.isEmpty(plateNum)) {
            // A plate is split only if it is longer than two characters. For example, "粤A12345"
            // puts "粤A" in the prefix view and "12345" in the plate field, and sets strProvince to
            // "粤" and strCity to "A". A two-character plate keeps the defaults and leaves the
            // plate field empty.
            if (plateNum.length() > 2) {
                queryCarCheckCityCarCode.setText(plateNum.substring(0, 2));
                violation_plate_numbe.setText(plateNum.substring(2));
                strCity = plateNum.substring(1, 2);
                strProvince = plateNum.substring(0, 1);
            }
        }
        violationIdentificationNumber.setText(vinNum);
        violationEngineNumber.setText(engineNum);
    }

    /**
     * 点击提交
     *
     * @param v
     */
    @OnClick(R.id.violation_query_btn)
    public void queryBtn(View v) {
        // Mode 1 never runs the query. With no model chosen it just closes; otherwise it sends the
        // original bundle plate, not the disabled fields, together with the new model id.
        if (entranceType == 1) {
            if (TextUtils.isEmpty(model_id)) {
                finish();
            } else {
                requestEditCarInfo(plateNum, model_id);
            }
            return;
        }
        // Empty fields are rejected only for visible rows, so a city configured with "0" lets that
        // number go through as an empty string.
        String plateNumbers = violation_plate_numbe.getText().toString();
        //车牌号（省份简称+首字母+5或6位车牌号,如“粤A12345”、“京H121212”）
        String vNumberPlate = StringUtils.lowerToUpper(strProvince + strCity + plateNumbers).trim();
        //发动机号
        String vEngineNumber = StringUtils.lowerToUpper(violationEngineNumber.getText().toString()).trim();
        //车架号
        String vChassisNumber = StringUtils.lowerToUpper(violationIdentificationNumber.getText().toString()).trim();
        //车架输入框是否能编辑
        if (querycarCjhLl.getVisibility() == View.VISIBLE && TextUtils.isEmpty(vChassisNumber)) {
            MyToast.show(this, "请输入车架识别号", Toast.LENGTH_SHORT);
            return;
        }
        //发动机输入框是否能编辑
        if (querycarFdjhLl.getVisibility() == View.VISIBLE && TextUtils.isEmpty(vEngineNumber)) {
            MyToast.show(this, "请输入发动机号", Toast.LENGTH_SHORT);
            return;
        }
        // The analytics events are recorded as soon as the request is sent, whether or not it
        // later succeeds.
        doPostQueryCar(vNumberPlate, vEngineNumber, vChassisNumber, model_id);
        MobclickAgent.onEvent(this, "IllegalQueryClick");//查询违章点击统计
        MobclickAgent.onEvent(this, "WZ01_165");//用户行为统计
    }

    private View.OnClickListener rightTextBtnClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            removeCar();
        }
    };

    private void removeCar() {
        // The listener on the shared dialog is set again on each tap. Confirming dismisses the
        // dialog before the delete request starts.
        m_dialog.setClicklistener(new UnifiedPromptDialog.ClickListenerInterfaces() {
            @Override
            public void doConfirm() {
                m_dialog.dismiss();
                requestRemoveCar();
            }

            @Override
            public void doCancel() {
                m_dialog.dismiss();
            }
        });
        m_dialog.show();
        m_dialog.setTitleText("是否删除该车辆？");
        m_dialog.setSecondbtnText("确定");
    }

    /**
     * 请求违章数据
     *
     * @param vNumberPlate    车牌号
     * @param vEngineNumber   发动机号
     * @param vChassisNumber  车架号
     * @param vehicleTypeCode 车型id
     */
    public void doPostQueryCar(String vNumberPlate, String vEngineNumber, String vChassisNumber, String vehicleTypeCode) {
        // Engine and frame numbers are encrypted with DES.encrypt before sending. If encryption
        // throws, the exception is printed and no request is sent, so the loading indicator never
        // appears.
        HashMap<String, String> params = new HashMap<>();
        try {
            params.put("plate_num", vNumberPlate);
            params.put("engine", DES.encrypt(vEngineNumber));
            params.put("vin", DES.encrypt(vChassisNumber));
            params.put("model_id", vehicleTypeCode);
            params.put("algid", "1");
            sendRequest("https://gateway.example/m/violation/v1/illegal/query", params, REQUEST_VIOLATION_QUERY);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询车牌列表
     */
    private void requestViolationQuery() {
        // Sent with null params; handleCarCodeMessage caches the response.
        sendRequest("https://accounts.example/app/illegal/provinces", null, REQUEST_ILLEGAL_PROVINCES);
    }

    /**
     * 编辑车辆信息
     */
    private void requestEditCarInfo(String carNumber, String modelId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("plate_number", carNumber);
        params.put("model_id", modelId);
        sendRequest("https://gateway.example/m/v3/bind-car/modify-car-info", params, REQUEST_EDIT_CAR_INFO);
    }

    private void requestRemoveCar() {
        // The plate is rebuilt from the current fields the same way as on submit. The parameter
        // key and endpoint depend on entranceType: mode 0 uses plate_num, and every other mode
        // uses plate_number.
        String plateNumbers = violation_plate_numbe.getText().toString();
        //车牌号（省份简称+首字母+5或6位车牌号,如“粤A12345”、“京H121212”）
        String vNumberPlate = StringUtils.lowerToUpper(strProvince + strCity + plateNumbers).trim();
        String url;
        HashMap<String, String> params = new HashMap<>();
        if (entranceType == 0) {
            params.put("plate_num", vNumberPlate);
            url = "https://traffic.example/v3/bind-car/remove-my-car";
        } else {
            params.put("plate_number", vNumberPlate);
            url = "https://gateway.example/m/usercenter/v1/member/removeCar";
        }
        sendRequest(url, params, REQUEST_REMOVE_CAR);
    }

    /**
     * Shows the loading indicator before sending. onSuccess and onFailure both hide it, so it
     * clears on either outcome.
     */
    private void sendRequest(String requestUrl, HashMap<String, String> datas, int type) {
        showLoading();
        OKHttpUtil.sendRequest(requestUrl, OKHttpUtil.HttpMethod.POST, datas,
                new CallbackMessage(type, this, PeccancyQueryCarActivity.this));
    }

    @Override
    public void onSuccess(String json, CallbackMessage callbackMessage) {
        hideLoading();
        // Routes by the type stored when the request was sent; an unknown type is ignored once
        // loading is hidden.
        switch (callbackMessage.type) {
            case REQUEST_VIOLATION_QUERY:
                handleQueryCar(json);
                break;
            case REQUEST_ILLEGAL_PROVINCES:
                handleCarCodeMessage(json);
                break;
            case REQUEST_EDIT_CAR_INFO:
                handleEditCarType(json);
                break;
            case REQUEST_REMOVE_CAR:
                handleRemoveCar(json);
                break;
        }
    }

    /**
     * A failure only hides the loading indicator; no message is shown and no state changes.
     */
    @Override
    public void onFailure(Call call, Exception e, CallbackMessage callbackMessage) {
        hideLoading();
    }

    //查询违章
    private void handleQueryCar(String json) {
        // A nonzero code shows the failure dialog with the server message. On success, the data
        // field has to parse into a QueryCarBean before the red-bag request is made, and the
        // screen stays open.
        int code = StringUtils.getIntFromJson(json, "code");
        String msg = StringUtils.getStringFromJson(json, "msg");
        if (code != 0) {
            UIUtil.showDialog(this, faileDialog);
            faileDialog.setContentText(msg);
            return;
        }
        String data = StringUtils.getStringFromJson(json, "data");
        QueryCarBean queryCarBean = StringUtils.getObjFromJsonString(data, QueryCarBean.class);
        if (queryCarBean == null) {
            return;
        }
        //领取红包
        RedBagManager.getInstance().doPostWcAndPeccany(this, "", 2);
    }

    private void handleCarCodeMessage(String json) {
        int code = StringUtils.getIntFromJson(json, "code");
        String msg = StringUtils.getStringFromJson(json, "msg");
        if (code != 0) {
            MyToast.show(this, msg, Toast.LENGTH_SHORT);
            return;
        }
        // The whole response, not only its data field, is parsed into PeccanyCarCodeBean and
        // stored in the shared manager so later screens and taps reuse it. The engine hint is
        // applied only when the list is present.
        PeccanyCarCodeBean peccanyCarCodeBean = StringUtils.getObjFromJsonString(json, PeccanyCarCodeBean.class);
        if (peccanyCarCodeBean == null) {
            return;
        }
        PeccancyManager.getInstance().setPeccanyCarCodeBean(peccanyCarCodeBean);
        if (peccanyCarCodeBean.getData() == null) {
            return;
        }
        setEngineETHint();
    }

    private void handleEditCarType(String json) {
        int code = StringUtils.getIntFromJson(json, "code");
        String msg = StringUtils.getStringFromJson(json, "msg");
        if (code != 0) {
            MyToast.show(this, msg, Toast.LENGTH_SHORT);
            return;
        }
        // After a successful edit the screen closes without setting a result.
        MyToast.show(this, "保存成功~", Toast.LENGTH_SHORT);
        finish();
    }

    private void handleRemoveCar(String json) {
        int code = StringUtils.getIntFromJson(json, "code");
        String msg = StringUtils.getStringFromJson(json, "msg");
        // Success goes through back(true) so that callers in mode 1 learn the car was removed.
        if (code == 0) {
            MyToast.show(this, "删除车辆成功", Toast.LENGTH_SHORT);
            back(true);
        } else {
            MyToast.show(this, msg, Toast.LENGTH_SHORT);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases all four dialog fields when the activity is destroyed, including those created
        // later from listeners.
        UIUtil.cancelDialog(promptDialog);
        UIUtil.cancelDialog(carCodeDialog);
        UIUtil.cancelDialog(faileDialog);
        UIUtil.cancelDialog(m_dialog);
    }

    //关掉车牌前缀选择dialog
    private void dimissChooseDialog() {
        // Does nothing if the picker was never opened. Otherwise the arrow icon on the prefix view
        // switches back to the down variant, matching the up icon set in showDialog.
        if (carCodeDialog == null) {
            return;
        }
        carCodeDialog.dismiss();
        //下拉按钮
        queryCarCheckCityCarCode.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                R.drawable.choose_plate_num_down_icon, 0);
    }

    /**
     * 根据需要显示或隐藏
     *
     * @param dataStr  后台配置数据
     * @param showType 类型  车架 发动机
     * @param parent   容器
     * @param child    分割线
     * @param editText 输入框
     */
    private void hiddenLinearLayoutItem(String dataStr, int showType, LinearLayout parent, View child,
                                        EditText editText) {
        // An empty config leaves the row unchanged. "0" hides the row and its divider, and "99"
        // shows them with a hint asking for the full number. Any other value, such as "6", shows
        // them with a hint asking for the last 6 characters.
        if (TextUtils.isEmpty(dataStr)) {
            return;
        }
        if (parent == null || child == null || editText == null) {
            return;
        }
        if ("0".equals(dataStr)) {
            parent.setVisibility(View.GONE);
            child.setVisibility(View.GONE);
        } else if ("99".equals(dataStr)) {
            parent.setVisibility(View.VISIBLE);
            child.setVisibility(View.VISIBLE);
            String hintStr = "";
            if (showType == CJH_TYPE) {
                hintStr = "请输入所有车架号码";
            } else if (showType == FDJH_TYPE) {
                hintStr = "请输入所有发动机号";
            }
            editText.setHint(hintStr);
        } else {
            parent.setVisibility(View.VISIBLE);
            child.setVisibility(View.VISIBLE);
            String hintStr = "";
            if (showType == CJH_TYPE) {
                hintStr = String.format("车架号码后%s位", dataStr);
            } else if (showType == FDJH_TYPE) {
                hintStr = String.format("发动机号后%s位", dataStr);
            }
            editText.setHint(hintStr);
        }
    }

    private void showDialog(ArrayList<PeccanyCarCodeBean.CarCodeMessage> data) {
        // Skips showing while the activity is finishing. A new picker is built on each call from
        // the current list, so carCodeDialog always refers to the latest one.
        if (this.isFinishing()) {
            return;
        }
        carCodeDialog = new ChosePlatePrefixDialog(this, data, codeListener);
        carCodeDialog.show();
        carCodeDialog.setDialogWidthAndHeight();
        carCodeDialog.setGravity(Gravity.BOTTOM);
        carCodeDialog.setWindowAnimations(R.style.AnimationBottom);
        //下拉按钮
        queryCarCheckCityCarCode.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                R.drawable.choose_plate_num_up_icon, 0);
    }

    //点击承诺必须
    private void clickCbxzAction() {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("url", "https://gateway.example/m/member/commission.html");
        intent.putExtra("title", "畅行罚款代缴服务须知");
        startActivity(intent);
    }

    //点击车架号的问号
    private void clickFrameAndEngineAction() {
        // Both question icons open the same full-screen sample image. Each tap builds a new dialog
        // and replaces the reference, so onDestroy cancels only the latest one.
        promptDialog = new FullScreenImgDialog(PeccancyQueryCarActivity.this,
                R.drawable.driving_license_icon, "行驶证范本");
        promptDialog.show();
    }

    //选择车牌前缀后按城市配置显示车架号和发动机号输入框
    private ChosePlatePrefixDialog.PeccancyCityCodeListener codeListener = new ChosePlatePrefixDialog.PeccancyCityCodeListener() {
        @Override
        public void onSureClick(String province, String city, PeccanyCarCodeBean.CityMessage cityMessage) {
            // The prefix view shows province and city separated by a space, unlike the unspaced
            // text set in getBundleDatas. Picking a prefix clears both numbers and reapplies row
            // visibility and hints from that city's config; with no config, the old field text and
            // rows are kept.
            dimissChooseDialog();
            strProvince = StringUtils.getStringText(province);
            strCity = StringUtils.getStringText(city);
            String trim = strProvince + " " + strCity;
            StringUtils.setStringText(queryCarCheckCityCarCode, trim);
            if (cityMessage == null) {
                return;
            }
            //车架号
            violationIdentificationNumber.setText("");
            String framenumlen = StringUtils.getStringText(cityMessage.getFramenumlen());
            hiddenLinearLayoutItem(framenumlen, CJH_TYPE, querycarCjhLl, querycarCjhView,
                    violationIdentificationNumber);
            //发动机号
            violationEngineNumber.setText("");
            String enginenumlen = StringUtils.getStringText(cityMessage.getEnginenumlen());
            hiddenLinearLayoutItem(enginenumlen, FDJH_TYPE, querycarFdjhLl, querycarFdjhView,
                    violationEngineNumber);
        }

        @Override
        public void onCancelClick() {
            dimissChooseDialog();
        }
    };

    //选择车辆品牌信息
    private void choseCarType() {
        // Opens the car-type picker; its result arrives in onActivityResult under
        // REQUEST_QUERY_CAR_TYPE.
        Intent intent = new Intent(this, CarAgeActivity.class);
        intent.putExtra("activityName", "QueryCarVoActivity");
        startActivityForResult(intent, REQUEST_QUERY_CAR_TYPE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the car-type request is handled, and the result code is not checked. A missing
        // intent or carType leaves model_id unchanged.
        if (requestCode == REQUEST_QUERY_CAR_TYPE) {
            if (data == null) {
                return;
            }
            CarAgeThreeBean carType = (CarAgeThreeBean) data.getSerializableExtra("carType");
            if (carType == null) {
                return;
            }
            model_id = carType.getModel_id();
            String model_name = carType.getModel_name();
            querycar_cartype_tv.setText(TextUtils.isEmpty(model_name) ? "请选择" : model_name);
            querycar_cartype_tv.setTextColor(TextUtils.isEmpty(model_name) ? 0xffcccccc : 0xff222222);
        }
    }
}
