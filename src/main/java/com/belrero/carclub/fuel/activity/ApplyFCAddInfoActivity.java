/*
 * Runs the fuel card application form, where the user enters a name, plate, ID number, phone,
 * verification code and delivery address and then submits them. On start it fetches the
 * plate-prefix province list (only when none is cached), the user's phone and saved plates, and
 * the address list. Every request goes through sendRequest with a request code, and onSuccess uses
 * that code to dispatch the response to its handler. The plate prefix fields are shared: the
 * prefix dialog and the saved-plate strip both write them, and toCommitInfo reads them. A
 * successful submission passes card type, agreement URL and the combined plate to the
 * first-recharge screen and closes this one.
 */
package com.belrero.carclub.fuel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.common.manager.CountClickManager;
import com.belrero.carclub.fuel.adapter.PlateNumScrollViewAdapter;
import com.belrero.carclub.fuel.view.PlateNumScrollView;
import com.belrero.carclub.peccancy.bean.PeccanyCarCodeBean;
import com.belrero.carclub.peccancy.manager.PeccancyManager;
import com.belrero.carclub.personal.address.activity.MyAddressListActivity;
import com.belrero.carclub.personal.address.bean.AddressBean;
import com.belrero.carclub.util.AllCapTransformationMethod;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.dialog.ChosePlatePrefixDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * Acts as its own click listener, HTTP callback and saved-plate strip listener, so all three kinds
 * of events arrive in the methods of this activity.
 */
public class ApplyFCAddInfoActivity extends BaseActivity implements View.OnClickListener, OKHttpUtil.CustomRequestCallback, PlateNumScrollView.CurrentItemClickListener {

    /**
     * Request codes travel inside each CallbackMessage and come back as its type, which is how
     * onSuccess tells the responses apart.
     */
    private static final int REQUEST_ILLEGAL_PROVINCES = 1;
    private static final int REQUEST_PLATE_DATA = 2;
    private static final int REQUEST_DEFAULT_ADDRESS = 3;
    private static final int REQUEST_ACTIVATE_VERIFY_CODE = 4;
    private static final int REQUEST_COMMIT_APPLY_INFO = 5;

    @BindView(R.id.add_fuel_card_receive_address)
    TextView add_fuel_card_receive_address;
    @BindView(R.id.modify_fuel_card_receive_address)
    LinearLayout modify_fuel_card_receive_address;
    @BindView(R.id.fuel_card_receive_name)
    TextView fuel_card_receive_name;
    @BindView(R.id.fuel_card_receive_phone)
    TextView fuel_card_receive_phone;
    @BindView(R.id.fuel_card_receive_address)
    TextView fuel_card_receive_address;
    @BindView(R.id.apply_fuel_card_license_plate_prefix)
    TextView licensePlatePrefix;
    @BindView(R.id.apply_fuel_card_person_name)
    EditText apply_fuel_card_person_name;
    @BindView(R.id.apply_fuel_card_plate_number)
    EditText applyFuelCardPlateNumber;
    @BindView(R.id.apply_fuel_card_ID_number)
    EditText apply_fuel_card_ID_number;
    @BindView(R.id.apply_fuel_card_phone_number)
    EditText apply_fuel_card_phone_number;
    @BindView(R.id.apply_fuel_card_verify_code_get)
    TextView apply_fuel_card_verify_code_get;
    @BindView(R.id.apply_fuel_card_verify_code_number)
    EditText apply_fuel_card_verify_code_number;
    @BindView(R.id.commit_apply_fuel_card)
    TextView commit_apply_fuel_card;
    @BindView(R.id.plate_number_scrollview_layout)
    RelativeLayout plate_number_scrollview_layout;
    @BindView(R.id.plate_number_scrollview)
    PlateNumScrollView plate_number_scrollview;

    /**
     * Given to startActivityForResult for the address picker; onActivityResult does not compare
     * against it and accepts any result that carries data.
     */
    private static final int ADD_ADDRESS_REQUEST_CODE = 101;
    @BindView(R.id.fuel_card_receive_address_rl)
    RelativeLayout fuel_card_receive_address_rl;
    /**
     * Null means no delivery address has been chosen; toCommitInfo refuses to submit until it is
     * set by the address list response or the picker result.
     */
    private AddressBean addressInfoBean;
    private int fuelCardType;
    private String agreementUrl;
    /**
     * Set by toCommitInfo and kept so the success handler can forward the same combined plate to
     * the next screen.
     */
    private String plateNumber;
    private TimeCount mTimeCount;
    private ChosePlatePrefixDialog carCodeDialog;
    /**
     * Default prefix parts, used until the prefix dialog or a saved-plate click replaces them;
     * toCommitInfo puts them in front of the typed plate digits.
     */
    private String strProvince = "粤";
    private String strCity = "A";
    private PlateNumScrollViewAdapter mPlateNumAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_fuel_card_add_info);
        // initView must run first: it binds the views and reads the extras that later handlers and
        // click events rely on.
        initView();
        initData();
        initListener();
    }

    private void initView() {
        ButterKnife.bind(this);
        setTabActionBarTitle("申请油卡");
        setTabActionBarLeftBackBtn(tabActionBarLeftClick, true);
        // Defaults to 1 when absent; only the value 2 switches the analytics event IDs to their
        // second set.
        fuelCardType = getIntent().getIntExtra("fuelCardType", 1);
        agreementUrl = getIntent().getStringExtra("agreementUrl");
        // Only changes how the field displays its text; toCommitInfo still uppercases the real
        // text before sending it.
        applyFuelCardPlateNumber.setTransformationMethod(new AllCapTransformationMethod());
    }

    private void initData() {
        // 获取省份
        if (PeccancyManager.getInstance().getPeccanyCarCodeBean() == null) {
            // The province list is cached in the PeccancyManager singleton, so this screen fetches
            // it only when no earlier screen has stored it; the prefix dialog cannot open without
            // it.
            doPostProvinces();
        }
        // 获取车牌数据
        doPostPlatesData();
        // 获取默认地址
        doPostDefaultAddress();

    }

    private void initListener() {
        fuel_card_receive_address_rl.setOnClickListener(this);
        licensePlatePrefix.setOnClickListener(this);
        apply_fuel_card_verify_code_get.setOnClickListener(this);
        commit_apply_fuel_card.setOnClickListener(this);
        //车牌手动输入时，取消当前选中状态
        applyFuelCardPlateNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // With no saved-plate strip shown there is no selection to clear.
                if (plate_number_scrollview_layout.getVisibility() == View.GONE) {
                    return;
                }
                // Typed text no longer matches any saved plate, so the selection is cleared with
                // -1; this also fires when code calls setText, which is why onCurrentItemClick
                // restores the selection after its own setText.
                plate_number_scrollview.notifyCurrentItemChanged(-1);
                UIUtil.setEditTextCursor(applyFuelCardPlateNumber);
            }
        });
    }

    private void doPostProvinces() {
        String url = "https://usercenter.appservice.example/app/illegal/provinces";
        sendRequest(url, OKHttpUtil.HttpMethod.POST, null, REQUEST_ILLEGAL_PROVINCES);
    }

    private void doPostPlatesData() {
        String url = "https://api-fuel.appservice.example/yiting-fuel/user-info";
        sendRequest(url, OKHttpUtil.HttpMethod.GET, null, REQUEST_PLATE_DATA);
    }

    private void doPostDefaultAddress() {
        String url = "https://api-mall.appservice.example/receiveraddress/getAddressList";
        sendRequest(url, OKHttpUtil.HttpMethod.GET, null, REQUEST_DEFAULT_ADDRESS);
    }

    private void doPostCommitApplyInfo(String personName, String plateNumber,
                                       String IDNumber, String phoneNumber, String verifyCode, AddressBean bean) {
        HashMap<String, String> params = new HashMap<>();
        params.put("card_type", fuelCardType + "");
        params.put("apply_name", personName);
        params.put("apply_plate", plateNumber);
        params.put("apply_id_num", IDNumber);
        params.put("apply_phone", phoneNumber);
        params.put("apply_verify_code", verifyCode);
        params.put("receiving_name", bean.getName());
        params.put("receiving_phone", bean.getTelephone());
        params.put("receiving_address", bean.getAddress());
        String url = "https://api-mall.appservice.example/yiting-fuel/apply-card";
        sendRequest(url, OKHttpUtil.HttpMethod.POST, params, REQUEST_COMMIT_APPLY_INFO);
    }

    private void doPostActivateVerifyCode(String phoneNumber) {
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", phoneNumber);
        String url = "https://api-fuel.appservice.example/yiting-fuel/verify-code";
        sendRequest(url, OKHttpUtil.HttpMethod.GET, params, REQUEST_ACTIVATE_VERIFY_CODE);
    }

    /**
     * Each request shows the loading indicator, and both onSuccess and onFailure hide it, so any
     * response ends it.
     */
    private void sendRequest(String url, OKHttpUtil.HttpMethod httpMethod, HashMap<String, String> params, int requestCode) {
        showLoading();
        OKHttpUtil.sendRequest(url, httpMethod, params, new CallbackMessage(requestCode, this, this));
    }

    private View.OnClickListener tabActionBarLeftClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    /**
     * One timer is created lazily and reused for every later code request: 60000 ms total with a
     * tick every 1000 ms gives a 60-second lockout of the send-code button.
     */
    private void startTimeCount() {
        if (mTimeCount == null) {
            mTimeCount = new TimeCount(60000, 1000);
        }
        mTimeCount.start();
    }

    @Override
    public void onSuccess(String s, CallbackMessage callbackMessage) {
        hideLoading();
        int requestCode = callbackMessage.type;
        switch (requestCode) {
            case REQUEST_ILLEGAL_PROVINCES:
                handleProvinces(s);
                break;
            case REQUEST_PLATE_DATA:
                handlePlatesData(s);
                break;
            case REQUEST_DEFAULT_ADDRESS:
                handleDefaultAddress(s);
                break;
            case REQUEST_ACTIVATE_VERIFY_CODE:
                handleActivateVerifyCode(s);
                break;
            case REQUEST_COMMIT_APPLY_INFO:
                handleCommitApplyInfo(s);
                break;
        }
    }

    @Override
    public void onFailure(Call call, Exception e, CallbackMessage callbackMessage) {
        // A failed request only hides the loading indicator; no message is shown and no field or
        // cached state changes.
        hideLoading();
    }

    private void handleProvinces(String s) {
        // Each handler first checks the top-level "code"; any nonzero value shows the server "msg"
        // and stops.
        int code = StringUtils.getIntFromJson(s, "code");
        String msg = StringUtils.getStringFromJson(s, "msg");
        if (code != 0) {
            MyToast.show(this, msg, Toast.LENGTH_SHORT);
            return;
        }
        // If parsing yields null the cache stays empty and the prefix button keeps doing nothing.
        PeccanyCarCodeBean carcodeBean = StringUtils.getObjFromJsonString(s, PeccanyCarCodeBean.class);
        if (carcodeBean == null) {
            return;
        }
        PeccancyManager.getInstance().setPeccanyCarCodeBean(carcodeBean);
    }

    private void handlePlatesData(String s) {
        int code = StringUtils.getIntFromJson(s, "code");
        String msg = StringUtils.getStringFromJson(s, "msg");
        if (code != 0) {
            MyToast.show(this, msg, Toast.LENGTH_SHORT);
            return;
        }
        // "data" is read as a nested JSON string, and phone and plate are then parsed out of it;
        // the phone pre-fills the phone field.
        String dataStr = StringUtils.getStringFromJson(s, "data");
        String phone = StringUtils.getStringFromJson(dataStr, "phone");
        apply_fuel_card_phone_number.setText(phone);
        ArrayList<String> palteDatas = StringUtils.getStringListFromJson(dataStr, "plate");
        showPlateData(palteDatas);
    }

    private void showPlateData(ArrayList<String> plateDatas) {
        // A null or empty plate list hides the strip, and the text watcher uses that hidden state
        // to skip clearing the selection.
        if (plateDatas == null || plateDatas.size() <= 0) {
            plate_number_scrollview_layout.setVisibility(View.GONE);
            return;
        }
        plate_number_scrollview_layout.setVisibility(View.VISIBLE);
        // A new adapter is built for each response; onCurrentItemClick reads plates from this same
        // adapter by position.
        mPlateNumAdapter = new PlateNumScrollViewAdapter(this, plateDatas);
        plate_number_scrollview.initDatas(mPlateNumAdapter);
        plate_number_scrollview.setCurrentItemClickListener(this);
    }

    private void handleDefaultAddress(String s) {
        int code = StringUtils.getIntFromJson(s, "code");
        String msg = StringUtils.getStringFromJson(s, "msg");
        if (code != 0) {
            MyToast.show(this, msg, Toast.LENGTH_SHORT);
            return;
        }
        // Only the first address in the list is used as the default; an empty or missing list
        // switches the view to its add-address prompt.
        List<AddressBean> addressList = StringUtils.getArrayFromJson(s, "data", AddressBean.class);
        if (addressList == null || addressList.size() <= 0) {
            showAddressInfo(null);
            return;
        }
        showAddressInfo(addressList.get(0));
    }

    private void handleActivateVerifyCode(String s) {
        int code = StringUtils.getIntFromJson(s, "code");
        String msg = StringUtils.getStringFromJson(s, "msg");
        if (code != 0) {
            MyToast.show(this, msg, Toast.LENGTH_SHORT);
            return;
        }
        // Even with code 0, the "data" flag must be true for the toast and countdown; false leaves
        // the button enabled with no message.
        boolean verifyCodeSuccess = StringUtils.getBooleanFromJson(s, "data");
        if (verifyCodeSuccess) {
            MyToast.show(this, "发送成功", Toast.LENGTH_LONG);
            startTimeCount();
        }
    }

    private void handleCommitApplyInfo(String s) {
        int code = StringUtils.getIntFromJson(s, "code");
        String msg = StringUtils.getStringFromJson(s, "msg");
        if (code != 0) {
            MyToast.show(this, msg, Toast.LENGTH_SHORT);
            return;
        }
        // Submission has two levels of status: the outer code and a code inside "data"; both must
        // be 0 before moving on, and each failure shows its own message.
        String dataStr = StringUtils.getStringFromJson(s, "data");
        int codeData = StringUtils.getIntFromJson(dataStr, "code");
        String msgData = StringUtils.getStringFromJson(dataStr, "msg");
        if (codeData != 0) {
            MyToast.show(this, msgData, Toast.LENGTH_SHORT);
            return;
        }
        // finish after startActivity removes this form from the back stack, so going back from the
        // recharge screen skips it.
        Intent intent = new Intent(this, ApplyFCFirstRechargeActivity.class);
        intent.putExtra("fuelCardType", fuelCardType);
        intent.putExtra("agreementUrl", agreementUrl);
        intent.putExtra("plateNumber", plateNumber);
        startActivity(intent);
        finish();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returned data replaces the current address; if it has no "addressInfo" extra the
        // bean is null and the view falls back to the add-address prompt.
        if (data != null) {
            AddressBean bean = (AddressBean) data.getSerializableExtra("addressInfo");
            showAddressInfo(bean);
        }
    }

    private void showAddressInfo(AddressBean bean) {
        // Stored before the null check so that a null argument also clears the previously chosen
        // address.
        addressInfoBean = bean;
        if (bean == null) {
            showAddressLayout(false);
            return;
        }
        fuel_card_receive_name.setText(bean.getName());
        fuel_card_receive_phone.setText(bean.getTelephone());
        fuel_card_receive_address.setText(bean.getAddress());
        showAddressLayout(true);
    }

    private void showAddressLayout(boolean hasAddress) {
        // The filled address block and the add-address prompt are kept mutually exclusive.
        modify_fuel_card_receive_address.setVisibility(hasAddress ? View.VISIBLE : View.GONE);
        add_fuel_card_receive_address.setVisibility(hasAddress ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fuel_card_receive_address_rl:
                Intent intent = new Intent(this, MyAddressListActivity.class);
                intent.putExtra("isFromFuelCard", true);
                startActivityForResult(intent, ADD_ADDRESS_REQUEST_CODE);
                // A card type of 2 picks one analytics event ID and any other type picks the
                // other; the count is sent after the picker is launched.
                String eventIdAdd = (fuelCardType == 2) ? "JY_YYSQ_DZ" : "JY_ZSYSQ_DZ";
                CountClickManager.getInstance().doPostNewClickCount(this, eventIdAdd, null, CountClickManager.FROM_OTHER);
                break;
            case R.id.apply_fuel_card_license_plate_prefix:
                PeccanyCarCodeBean carcodeBean = PeccancyManager.getInstance().getPeccanyCarCodeBean();
                // If the province list has not loaded, for example because its request failed,
                // tapping the prefix does nothing.
                if (carcodeBean != null && carcodeBean.getData() != null) {
                    showChosePlatePrefixDialog(carcodeBean.getData());
                }
                break;
            case R.id.apply_fuel_card_verify_code_get:
                String phoneNumber = apply_fuel_card_phone_number.getText().toString();
                if (TextUtils.isEmpty(phoneNumber)) {
                    MyToast.show(this, "请填写您的手机号", Toast.LENGTH_LONG);
                    return;
                }
                doPostActivateVerifyCode(phoneNumber);
                break;
            case R.id.commit_apply_fuel_card:
                toCommitInfo();
                break;
        }
    }

    /**
     * Checks run in a fixed order (address, name, plate, ID, phone, code), and the first missing
     * value shows its toast and stops the submission.
     */
    private void toCommitInfo() {
        if (addressInfoBean == null) {
            MyToast.show(this, "请填写您的接收油卡地址", Toast.LENGTH_LONG);
            return;
        }
        String personName = apply_fuel_card_person_name.getText().toString();
        if (TextUtils.isEmpty(personName)) {
            MyToast.show(this, "请填写您的姓名", Toast.LENGTH_LONG);
            return;
        }
        String strPlateNumber = applyFuelCardPlateNumber.getText().toString();
        // The stored plate is built before the emptiness check, and the check looks only at the
        // typed part; for example, typed "b12c" becomes the current province and city text
        // followed by "B12C".
        plateNumber = strProvince + strCity + strPlateNumber;
        plateNumber = StringUtils.lowerToUpper(plateNumber).trim();
        if (TextUtils.isEmpty(strPlateNumber)) {
            MyToast.show(this, "请填写您的车牌号", Toast.LENGTH_LONG);
            return;
        }
        String IDNumber = apply_fuel_card_ID_number.getText().toString();
        if (TextUtils.isEmpty(IDNumber)) {
            MyToast.show(this, "请填写您的身份证号", Toast.LENGTH_LONG);
            return;
        }
        String phoneNumber = apply_fuel_card_phone_number.getText().toString();
        if (TextUtils.isEmpty(phoneNumber)) {
            MyToast.show(this, "请填写您的手机号", Toast.LENGTH_LONG);
            return;
        }
        String verifyCode = apply_fuel_card_verify_code_number.getText().toString();
        if (TextUtils.isEmpty(verifyCode)) {
            MyToast.show(this, "请填写验证码", Toast.LENGTH_LONG);
            return;
        }
        doPostCommitApplyInfo(personName, plateNumber, IDNumber, phoneNumber, verifyCode, addressInfoBean);
        // The click is counted once the request has been sent, whatever the server later answers.
        String eventIdCommit = (fuelCardType == 2) ? "JY_YYSQ_TJSQ" : "JY_ZSYSQ_TJSQ";
        CountClickManager.getInstance().doPostNewClickCount(this, eventIdCommit, null, CountClickManager.FROM_OTHER);
    }

    private void showChosePlatePrefixDialog(ArrayList<PeccanyCarCodeBean.CarCodeMessage> datas) {
        // The dialog is built once with the first list it receives; later opens reuse that
        // instance and its data.
        if (carCodeDialog == null) {
            carCodeDialog = new ChosePlatePrefixDialog(this, datas, codeListener);
        }
        UIUtil.showDialog(this, carCodeDialog);
        carCodeDialog.setDialogWidthAndHeight();
        carCodeDialog.setGravity(Gravity.BOTTOM);
        carCodeDialog.setWindowAnimations(R.style.AnimationBottom);
        // The arrow icon points up while the dialog is open; dismissChooseDialog turns it back
        // down.
        licensePlatePrefix.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.choose_plate_num_up_icon, 0);
    }

    private ChosePlatePrefixDialog.PeccancyCityCodeListener codeListener = new ChosePlatePrefixDialog.PeccancyCityCodeListener() {

        @Override
        public void onSureClick(String province, String cityCode, PeccanyCarCodeBean.CityMessage bean) {
            dismissChooseDialog();
            // A new prefix clears the typed digits and the saved-plate selection, since they
            // belonged to the previous prefix.
            strProvince = StringUtils.getStringText(province);
            strCity = StringUtils.getStringText(cityCode);
            String licensePlatePrefixStr = strProvince + " " + strCity;
            licensePlatePrefix.setText(licensePlatePrefixStr);
            applyFuelCardPlateNumber.setText("");
            plate_number_scrollview.notifyCurrentItemChanged(-1);
        }

        @Override
        public void onCancelClick() {
            dismissChooseDialog();
        }
    };

    @Override
    public void onCurrentItemClick(View view, int position) {
        // Clicks before any plate list has loaded have no adapter to read from and are ignored.
        if (mPlateNumAdapter == null) {
            return;
        }
        String plate = (String) mPlateNumAdapter.getItem(position);
        if (TextUtils.isEmpty(plate)) {
            return;
        }
        // A saved plate needs more than two characters: the first is taken as province, the second
        // as city, and the rest go into the field, so "AB123" gives province "A", city "B" and
        // field "123".
        if (plate.length() <= 2) {
            return;
        }
        strProvince = plate.substring(0, 1);
        strProvince = StringUtils.getStringText(strProvince);
        strCity = plate.substring(1, 2);
        strCity = StringUtils.getStringText(strCity);
        String licensePlatePrefixStr = strProvince + " " + strCity;
        licensePlatePrefix.setText(licensePlatePrefixStr);
        applyFuelCardPlateNumber.setText(plate.substring(2));
        // Must come after setText, because setText fires the text watcher, which clears the
        // selection with -1.
        plate_number_scrollview.notifyCurrentItemChanged(position);
        String eventIdPlateClick = (fuelCardType == 2) ? "JY_YYSQ_CP" : "JY_ZSYSQ_CP";
        CountClickManager.getInstance().doPostNewClickCount(this, eventIdPlateClick, null, CountClickManager.FROM_OTHER);
    }


    /**
     * Guards the case where the dialog was never created because the prefix was never opened.
     */
    private void dismissChooseDialog() {
        if (carCodeDialog == null) {
            return;
        }
        carCodeDialog.dismiss();
        licensePlatePrefix.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.choose_plate_num_down_icon, 0);
    }

    /**
     * Inner (non-static) class so its callbacks can reach the verify-code button of the enclosing
     * activity.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long l) {
            apply_fuel_card_verify_code_get.setEnabled(false);
            // Integer division truncates the remaining time, so 59400 ms shows "59s"; the button
            // stays disabled while ticks arrive.
            apply_fuel_card_verify_code_get.setText(l / 1000 + "s");
        }

        @Override
        public void onFinish() {
            // Re-enables the button and restores its label, allowing a new code request.
            apply_fuel_card_verify_code_get.setEnabled(true);
            apply_fuel_card_verify_code_get.setText("获取验证码");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks from updating the button after the activity is destroyed; the
        // prefix dialog is passed to UIUtil.cancelDialog as well, even when it was never created.
        if (mTimeCount != null) {
            mTimeCount.cancel();
        }
        UIUtil.cancelDialog(carCodeDialog);
    }
}
