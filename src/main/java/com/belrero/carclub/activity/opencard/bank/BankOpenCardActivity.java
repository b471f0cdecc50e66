/*
 * Collects a licence plate number and a plate colour, posts them with a signed timestamp to a card
 * endpoint, and routes to a success or failure screen from the JSON reply. Colour buttons sit in
 * two radio groups that are kept mutually exclusive, so only one colour is selected across both.
 * Submitting uppercases and trims the plate, maps the checked button to a colour code and sends
 * the request. The reply arrives at onSuccess or onFailure, and both hide the loading view first.
 */
package com.belrero.carclub.activity.opencard.bank;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.login.manager.LoginManager;
import com.belrero.carclub.util.AllCapTransformationMethod;
import com.belrero.carclub.util.AndroidUtil;
import com.belrero.carclub.util.FileUtils;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.widget.dialog.UnifiedPromptDialog;

import java.util.HashMap;

import okhttp3.Call;

public class BankOpenCardActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener,
        OKHttpUtil.CustomRequestCallback, View.OnClickListener {
    @BindView(R.id.tab_actiobar_title)
    TextView actiobarTitle;
    @BindView(R.id.tab_actiobar_leftimage)
    ImageView tab_actiobar_leftimage;
    @BindView(R.id.tab_actiobar_left)
    LinearLayout tabActionLeft;
    @BindView(R.id.bank_opencar_radioGroup_car_color)
    RadioGroup bank_opencar_radioGroup_car_color;
    @BindView(R.id.bank_opencar_radioGroup_car_color2)
    RadioGroup bank_opencar_radioGroup_car_color2;
    @BindView(R.id.bank_opencar_radioButton_bule)
    RadioButton bank_opencar_radioButton_bule;
    @BindView(R.id.bank_opencar_radioButton_yellow)
    RadioButton bank_opencar_radioButton_yellow;
    @BindView(R.id.bank_opencar_radioButton_black)
    RadioButton bank_opencar_radioButton_black;
    @BindView(R.id.bank_opencar_radioButton_while)
    RadioButton bankOpencarRadioButtonWhile;
    @BindView(R.id.bank_opencar_radioButton_bule_and_while)
    RadioButton bankOpencarRadioButtonBuleAndWhile;
    @BindView(R.id.bank_open_card_et)
    EditText bank_open_card_et;
    @BindView(R.id.bank_open_card_next_btn)
    Button bank_open_card_next_btn;

    /**
     * Colour code sent as carcolor; it starts at 0 and keeps its last value if no button is
     * checked at submit.
     */
    private String carType = "0";
    /**
     * True while this class clears one radio group itself, so the change callback that results is
     * ignored instead of clearing the other group back.
     */
    private Boolean changeGroup = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_open_card);
        isShowTabActionBar(false);
        ButterKnife.bind(this);
        initView();
        initDatas();
        initListener();

        // Tip dialog shown each time the screen is created; its title and button text are set
        // after show.
        final UnifiedPromptDialog promptDialog = new UnifiedPromptDialog(BankOpenCardActivity.this, 1);
        promptDialog.show();
        promptDialog.setTitleText(getString(R.string.license_verify_dialog_tips));
        promptDialog.setSecondbtnText(getString(R.string.i_know));
    }

    private void initListener() {
        tabActionLeft.setOnClickListener(this);
        bank_open_card_next_btn.setOnClickListener(this);
    }

    private void getCarType() {
        // radioButton_bule gives 0, _yellow 1, _black 2, While 3 and BuleAndWhile 9; the checks
        // run in this order and the first checked button wins.
        if (bank_opencar_radioButton_bule.isChecked()) {
            carType = "0";
        } else if (bank_opencar_radioButton_yellow.isChecked()) {
            carType = "1";
        } else if (bank_opencar_radioButton_black.isChecked()) {
            carType = "2";
        } else if (bankOpencarRadioButtonWhile.isChecked()) {
            carType = "3";
        } else if (bankOpencarRadioButtonBuleAndWhile.isChecked()) {
            carType = "9";
        }
    }

    private void initDatas() {
        setCarColorGb();
    }

    private void initView() {
        actiobarTitle.setText(getString(R.string.license_verify));
        tabActionLeft.setVisibility(View.VISIBLE);
        tab_actiobar_leftimage.setBackgroundResource(R.drawable.tab_actionbar_back_icon);
        // Moves the cursor to the end of any existing text; a transformation method only changes
        // how the letters are displayed, and the stored text keeps the case it was typed in.
        int len = bank_open_card_et.getText().toString().length();
        bank_open_card_et.setTransformationMethod(new AllCapTransformationMethod());//输入字母转大写
        bank_open_card_et.setSelection(len);
    }


    private void setCarColorGb() {
        bank_opencar_radioGroup_car_color.setOnCheckedChangeListener(this);
        bank_opencar_radioGroup_car_color2.setOnCheckedChangeListener(this);
    }

    public void doPostOpenCardNew(String carNum, String carColor) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("token", LoginManager.token);
        params.put("carno", carNum);
        params.put("carcolor", carColor);
        // Takes the first ten digits of the millisecond clock, which is the Unix time in seconds
        // while that value has 13 digits; e.g. 1234567890123 becomes 1234567890. The same value is
        // signed and sent as ts.
        long currentTime = Long.parseLong(String.valueOf(System.currentTimeMillis()).substring(0, 10));
        // The sign is computed from plate, colour and timestamp, so all three must match the
        // values placed in params.
        String sign = AndroidUtil.getMD5AddSign2(BankOpenCardActivity.this, carNum, carColor, currentTime + "");
        params.put("ts", currentTime + "");
        params.put("sign", sign);
        params.put("version", FileUtils.getVersionName(BankOpenCardActivity.this));
        sendRequest("https://g.vendor.example/m/unitoll/v1/card/getbank", params);
    }

    private void sendRequest(String url, HashMap<String, String> params) {
        showLoading();
        // Request id 0; this activity receives both the success and failure callbacks.
        OKHttpUtil.post(url, params, new CallbackMessage(0, this, this));
    }

    private void handleMyData(String response) {
        int versionCode = StringUtils.getIntFromJson(response, "code");
        String msg = StringUtils.getStringFromJson(response, "msg");
        // A non-zero code sends msg to the failure screen, with type system_error for code -82 and
        // error otherwise, and this screen closes.
        if (versionCode != 0) {
            Intent intent = new Intent(this, BankResultFailActivity.class);
            intent.putExtra("msg", msg);
            if (versionCode == -82) {
                intent.putExtra("type", "system_error");
            } else {
                intent.putExtra("type", "error");
            }
            startActivity(intent);
            finish();
            return;
        }
        String data = StringUtils.getStringFromJson(response, "data");
        // data.type picks the outcome: 1 opens the success screen with order_id, 2 the failure
        // screen with type 2, and 3 the failure screen with the details read in
        // toBankResultFailActivity; any other value is only logged and this screen stays open.
        int type = StringUtils.getIntFromJson(data, "type");
        String orderId = StringUtils.getStringFromJson(data, "order_id");
        switch (type) {
            case 1://跳转成功页
                Intent intent = new Intent(this, BankResultSuccessActivity.class);
                intent.putExtra("order_id", StringUtils.getStringText(orderId));
                startActivity(intent);
                finish();
                break;
            case 2:
                Intent intent2 = new Intent(this, BankResultFailActivity.class);
                intent2.putExtra("type", "2");
                startActivity(intent2);
                finish();
                break;
            case 3:
                toBankResultFailActivity(data);
                break;
            default:
                Log.e("BankOpenCardActivity", "error type = " + type);
                break;
        }
    }

    /**
     * Reads time, province_name and err_msg from the data object and passes them to the failure
     * screen with type 3, then closes this screen.
     */
    private void toBankResultFailActivity(String data) {
        String time = StringUtils.getStringFromJson(data, "time");
        String province_name = StringUtils.getStringFromJson(data, "province_name");
        String msg = StringUtils.getStringFromJson(data, "err_msg");
        Intent intent2 = new Intent(this, BankResultFailActivity.class);
        intent2.putExtra("time", time);
        intent2.putExtra("province_name", province_name);
        intent2.putExtra("msg", msg);
        intent2.putExtra("type", "3");
        startActivity(intent2);
        finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Ignores cleared groups (checkedId -1) and any change triggered by the clears below, so
        // the two groups do not keep clearing each other.
        if (group == null || checkedId <= -1 || changeGroup)
            return;

        // Example: checking a button in the first group clears the second; that clear fires this
        // callback for the second group with -1 while changeGroup is true, so it returns at once.
        if (group == bank_opencar_radioGroup_car_color) {
            changeGroup = true;
            bank_opencar_radioGroup_car_color2.clearCheck();
            changeGroup = false;
        } else if (group == bank_opencar_radioGroup_car_color2) {
            changeGroup = true;
            bank_opencar_radioGroup_car_color.clearCheck();
            changeGroup = false;
        }
    }

    @Override
    public void onSuccess(String response, CallbackMessage callbackMessage) {
        hideLoading();
        handleMyData(response);
    }

    @Override
    public void onFailure(Call call, Exception e, CallbackMessage callbackMessage) {
        hideLoading();
        // The loading view is hidden before the toast, so a failed request does not leave it
        // showing.
        MyToast.show(BankOpenCardActivity.this, "网络请求失败，请稍后重试", Toast.LENGTH_SHORT);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tab_actiobar_left:
                finish();
                break;
            case R.id.bank_open_card_next_btn:
                submit();
                break;
        }
    }

    private void submit() {
        // Empty input after trimming stops here with a prompt and sends no request.
        String carNum = StringUtils.lowerToUpper(bank_open_card_et.getText().toString()).trim();
        if (TextUtils.isEmpty(carNum)) {
            MyToast.show(BankOpenCardActivity.this, getString(R.string.input_license_number), Toast.LENGTH_SHORT);
            return;
        }
        getCarType();
        // getCarType must run first so that carType reflects the current check state.
        doPostOpenCardNew(carNum, carType);
        // The analytics event is logged after the request is started, whatever its outcome.
        MobclickAgent.onEvent(this,"CarAuthSubmitClick");
    }
}
