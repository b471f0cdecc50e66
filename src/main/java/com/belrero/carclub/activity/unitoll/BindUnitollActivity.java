/*
 * Lets the user type a toll card number and bind it, then routes to the next screen based on the
 * server's answer. Entry state comes from the intent bundle and from static Constant flags that
 * are read once and then reset. On tap, the trimmed number goes to the batch-bind endpoint when
 * the bundle carried bindInUnitoll "0", and to the bind-status query otherwise. Both requests go
 * through sendRequest, and onSuccess dispatches each response by its request type. A status answer
 * leads to the success screen, an account check or a phone check; a successful batch answer leads
 * to device binding.
 */
package com.belrero.carclub.activity.unitoll;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.config.Constant;
import com.belrero.carclub.personal.device.activity.DeviceBindingActivity;
import com.belrero.carclub.personal.profile.activity.ProfileActivity;
import com.belrero.carclub.personal.unitollcard.bean.BindCardResultBean;
import com.belrero.carclub.personal.unitollcard.bean.UnitollCardPhoneBean;
import com.belrero.carclub.unitollbill.activity.UnitollBillActivity;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * Receives its own HTTP callbacks: sendRequest passes this activity as the callback, and the
 * request type comes back inside CallbackMessage.
 */
public class BindUnitollActivity extends BaseActivity implements OKHttpUtil.CustomRequestCallback {

    @BindView(R.id.boundunitoll_editText) EditText boundunitoll_editText;
    @BindView(R.id.clean_card_num)ImageView clean_card_num;
    @BindView(R.id.binding_unitollcard_btn)TextView binding_unitollcard_btn;

    /**
     * "0" marks entry from device binding and "unitollbill" entry from the bill screen; these
     * values decide which extras the verify screen gets and whether this screen stays open.
     */
    private String entranceType = "";//头部入口类型
    private String unitollCardString;
    private String myDeviceTypeIdStr = "";//设备类型ID
    private String bindInUnitollStr = "";//为"0"时批量绑定
    /**
     * Copied from the static Constant.entryFromProfile; when true, a successful bind returns to
     * ProfileActivity instead of the success screen.
     */
    private boolean entryFromProfile = false;//从个人中心进入
    /**
     * 1 marks the web bind scene, whose URL is passed on to later screens; -1 when the intent has
     * no such extra.
     */
    private int bindCardScene;
    private String bindCardUrl;
    private String telPhones;
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_unitoll);
        init();
    }
    @Override protected void onStart() {
        super.onStart();
        // Paired with doPostTimeStay in onStop under the same page key.
        doPostPageCount("YTKCZ_Addcard_01_V210",null);
    }

    private void init() {
        ButterKnife.bind(this);
        setTabActionBarTitle("添加粤通卡");
        setTabActionBarLeftBackBtn(tabActionBarLeftClick,true);
        boundunitoll_editText.addTextChangedListener(watcher);
        UIUtil.showKeyboard(this);
        bindCardScene = getIntent().getIntExtra("bindCardScene", -1);
        bindCardUrl = getIntent().getStringExtra("bindCardUrl");
        getMessageFromIntent();
    }

    private void getMessageFromIntent(){
        // The static flag is consumed here, so only the first screen that reads it after it is set
        // sees it.
        if (Constant.entryFromProfile) {
            entryFromProfile = true;
            Constant.entryFromProfile = false;
        }
        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra("BindUntiollBundle");
        // Without the bundle, entranceType and both device fields keep their empty defaults, so
        // every tap goes to the status query.
        if (null == bundle) {
            return;
        }
        //头部入口类型
        entranceType = StringUtils.getStringText(bundle.getString("entranceType"));
        // The device type and batch flag are read only for entrance type "0"; for any other
        // entrance bindInUnitollStr stays empty and batch binding is never chosen.
        if (!TextUtils.isEmpty(entranceType) && "0".equals(entranceType)){
            //取出设备类型ID
            myDeviceTypeIdStr = StringUtils.getStringText(bundle.getString("myDeviceTypeID")) ;
            bindInUnitollStr = StringUtils.getStringText(bundle.getString("bindInUnitoll"));
        }
    }

    /**
     * 查询粤通卡绑定信息
     * @param cardNo 粤通卡号
     */
    private void doPostUnitollPhone(String cardNo) {
        HashMap<String, String> params = new HashMap<>();
        params.put("cardNo", cardNo);
        String url = "https://api-card.example/card/isBindCard";
        // Request type 0; onSuccess hands this answer to handleUnitollPhone.
        sendRequest(url, params, OKHttpUtil.HttpMethod.POST, 0);
    }

    /**
     * 批量绑定粤通卡
     *
     * @param cardNo 粤通卡号
     */
    private void doPostBatchBindUnitoll(String cardNo) {
        HashMap<String, String> params = new HashMap<>();
        params.put("cards", cardNo);
        String url = "https://web-card.example/m/unitoll/card/batchBindCard";
        // Request type 1, sent as GET with the card number under cards; onSuccess hands this
        // answer to handleBatchUnitoll.
        sendRequest(url, params, OKHttpUtil.HttpMethod.GET, 1);
    }

    @OnClick(R.id.binding_unitollcard_btn)
    public void bindingCardClick(View view){
        // Trimmed, so input made only of spaces counts as empty and shows the prompt instead of
        // sending a request.
        unitollCardString = boundunitoll_editText.getText().toString().trim();
        if (TextUtils.isEmpty(unitollCardString)) {
            UIUtil.showMessage(this, getString(R.string.input_card_number));
            return;
        }
        if (!TextUtils.isEmpty(bindInUnitollStr) && "0".equals(bindInUnitollStr)){// 粤通卡在设备里面操作绑定
            //上传数据进行批量绑定
            doPostBatchBindUnitoll(unitollCardString);
        }else{
            //查询绑定手机号
            doPostUnitollPhone(unitollCardString);
        }
        // Runs right after the request is sent and before any answer arrives, so the count records
        // an attempt, not a completed bind.
        unitollCardBindCount();
    }

    //粤通卡绑定数量统计
    private void unitollCardBindCount() {
        // The entry type is shared through Constant; 0, 1 and 2 each log their own event, and
        // other values log nothing.
        int type =  Constant.getInstance().getToType();
        switch (type) {
            case 0:
                MobclickAgent.onEvent(this, "BindingCardBill1Click");
                break;
            case 1:
                MobclickAgent.onEvent(this, "BindingCardAir1Click");
                break;
            case 2:
                MobclickAgent.onEvent(this, "MineClick_18");
                break;
            default:
                break;
        }
        Constant.getInstance().resetToType();
    }

    @OnClick(R.id.clean_card_num)
    void cleanClick(View view) {
        boundunitoll_editText.setText("");
    }

    private View.OnClickListener tabActionBarLeftClick = new View.OnClickListener() {
        @Override public void onClick(View v) {
            finish();
        }
    };

    // 请求
    private void sendRequest(String url, HashMap<String, String> params, OKHttpUtil.HttpMethod httpMethod, int type) {
        // The loading indicator is hidden again in both onSuccess and onFailure.
        showLoading();
        // The type number travels with the callback message, so one onSuccess can serve both
        // requests.
        OKHttpUtil.sendRequest(url, httpMethod, params, new CallbackMessage(type, this, this));
    }
    @Override public void onSuccess(String response, CallbackMessage msg) {
        hideLoading();
        switch (msg.type) {
            case 0: // 粤通卡校验 返回的手机号码
                handleUnitollPhone(response);
                break;
            case 1: // 粤通卡批量绑定
                handleBatchUnitoll(response);
                break;
            default:
                break;
        }
    }
    private void handleUnitollPhone(String response) {
        int code = StringUtils.getIntFromJson(response, "code");
        String msg = StringUtils.getStringFromJson(response, "msg");
        // A non-zero code shows the server's msg and stops; a zero code whose data does not parse
        // stops without a message.
        if (code != 0) {
            UIUtil.showMessage(this, msg);
            return;
        }
        String data = StringUtils.getStringFromJson(response, "data");
        UnitollCardPhoneBean bean = StringUtils.getObjFromJsonString(data, UnitollCardPhoneBean.class);
        if (null == bean) {
            return;
        }
        int type = bean.getType();
        // Example: code 0 with data type 2 opens the account check, and type 1 means the card is
        // bound and takes the success path; types other than 1, 2 and 9 leave the user here with
        // no message.
        switch (type) {
            case 1: //绑定成功
                toBindCardSuccessActivity();
                break;
            case 2: //校验账号
                toBindCard(bean);
                break;
            case 9: //直接校验手机号
                toVerifyCard(bean);
                break;
            default:
                break;
        }
    }

    /**
     * 跳转验证账号页面
     * @param bean 粤通卡校验结果
     */
    private void toVerifyCard(UnitollCardPhoneBean bean) {
        // The phone is also stored in the shared Constant, so it is available beyond this intent's
        // extras.
        telPhones = bean.getPhone();
        Constant.getInstance().setTelPhones(telPhones);
        Intent intent = new Intent(BindUnitollActivity.this, UnitollVerifyAccountActivity.class);
        intent.putExtra("type", bean.getType());
        intent.putExtra("bound_editTextString", unitollCardString);
        intent.putExtra("returnProfile", entryFromProfile);
        intent.putExtra("dummy_account", 9);
        // Later puts with the same key replace this value: it becomes -1 for bind scene 1 and 0
        // for the unitollbill entrance, and otherwise stays 1; when both apply, 0 wins because it
        // is put last.
        intent.putExtra("rechargeVerify", 1);
        if (bindCardScene == 1) {
            intent.putExtra("rechargeVerify", -1);
            intent.putExtra("bindCardScene", bindCardScene);
            intent.putExtra("bindCardUrl", bindCardUrl);
        }
        // From the bill entrance this screen stays open beneath the verify screen; otherwise it
        // finishes before starting it.
        if (!TextUtils.isEmpty(entranceType) && "unitollbill".equals(entranceType)){
            intent.putExtra("rechargeVerify", 0);
            startActivity(intent);
        }else {
            finish();
            startActivity(intent);
        }
    }

    /**
     * 跳转绑定卡
     * @param bean 粤通卡校验结果
     */
    private void toBindCard(UnitollCardPhoneBean bean) {
        telPhones = bean.getPhone();
        Constant.getInstance().setTelPhones(telPhones);
        Intent intent = new Intent(BindUnitollActivity.this, UnitollVerifyAccountActivity.class);
        intent.putExtra("type", bean.getType());
        intent.putExtra("bound_editTextString", unitollCardString);
        intent.putExtra("returnProfile", entryFromProfile);
        // Device entrance: the verify screen gets entrance type "2" and the device type id but no
        // rechargeVerify, and this screen stays open, as it also does for the unitollbill
        // entrance.
        if (!TextUtils.isEmpty(entranceType) && "0".equals(entranceType)){
            intent.putExtra("unitollVerifyEntranceType", "2");
            intent.putExtra("myDeviceTypeID", myDeviceTypeIdStr);
        } else if (!TextUtils.isEmpty(entranceType) && "unitollbill".equals(entranceType)) {
            intent.putExtra("rechargeVerify", 0);
        } else {
            // Only other entrances reach here, and both branches close this screen; bind scene 1
            // sends the scene and URL instead of rechargeVerify.
            if (bindCardScene == 1) {
                intent.putExtra("bindCardScene", bindCardScene);
                intent.putExtra("bindCardUrl", bindCardUrl);
                finish();
            } else{
                intent.putExtra("rechargeVerify", 1);
                finish();
            }
        }
        startActivity(intent);
    }

    //跳转卡片绑定完成页面
    private void toBindCardSuccessActivity() {
        // Entry from the profile skips the success screen: the card number is left in the static
        // Constant.bindCardNum and ProfileActivity opens instead.
        if (entryFromProfile) {
            Constant.bindCardNum = unitollCardString;
            Intent intent = new Intent(BindUnitollActivity.this, ProfileActivity.class);
            startActivity(intent);
            finish();
            return;
        }
        Intent intent = new Intent(BindUnitollActivity.this, BindCardSuccessActivity.class);
        // These three extras are the ones BindCardSuccessActivity reads to append card_num to the
        // web URL.
        if (bindCardScene == 1) {
            intent.putExtra("bindCardScene", bindCardScene);
            intent.putExtra("bindCardUrl", bindCardUrl);
            intent.putExtra("bindCardNum", unitollCardString);
        }
        finish();
        startActivity(intent);
    }


    private void handleBatchUnitoll(String response) {
        int code = StringUtils.getIntFromJson(response, "code");
        String msg = StringUtils.getStringFromJson(response, "msg");
        if (code != 0) {
            UIUtil.showMessage(this, msg);
            return;
        }
        // Only the first entry of data is examined; an empty or missing list stops without a
        // message.
        List<BindCardResultBean> resultList = StringUtils.getArrayFromJson(response, "data", BindCardResultBean.class);
        if (null == resultList || resultList.size() <= 0) {
            return;
        }
        BindCardResultBean result = resultList.get(0);
        if (null == result ) {
            return;
        }
        // The type arrives as a string; 1 means the card failed, and its reason is shown instead
        // of moving on.
        int type = StringUtils.stringToInt(result.getType());
        String reason = StringUtils.getStringText(result.getReason());
        if (type == 1) {//失败
            UIUtil.showMessage(this, reason);
            return;
        }
        Bundle bundle = new Bundle();
        //设备绑定页面参数
        bundle.putString("entranceType", "2");
        bundle.putString("myDeviceTypeID", myDeviceTypeIdStr);
        UIUtil.skipToNextActivity(this, DeviceBindingActivity.class, bundle, "DeviceBindingBundle", false);
    }

    @Override public void onFailure(Call call, Exception e, CallbackMessage msg) {
        // A failed request only hides the loading indicator; no message is shown, and the user can
        // tap again.
        hideLoading();
    }

    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Called on every edit, including the clear icon's setText("").
            showTextChanged();
        }
        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    private void showTextChanged() {
        String returnString = boundunitoll_editText.getText().toString();
        // Uses the untrimmed length, so spaces alone already show the clear icon and the active
        // style, though the click handler still rejects them.
        if (returnString.length() != 0) {
            clean_card_num.setVisibility(View.VISIBLE);
        } else {
            clean_card_num.setVisibility(View.GONE);
        }
        if (returnString.length() != 0) {
            binding_unitollcard_btn.setBackgroundResource(R.drawable.bg_f1cf92_corners49);
            binding_unitollcard_btn.setTextColor(ContextCompat.getColor(this, R.color.my_222222));
        } else {
            binding_unitollcard_btn.setBackgroundResource(R.drawable.bg_e4e4e4_corners49);
            binding_unitollcard_btn.setTextColor(ContextCompat.getColor(this, R.color.my_666666));
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        doPostTimeStay("YTKCZ_Addcard_01_V210");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The static flag is cleared before the redirect, so each time it is set sends the user to
        // UnitollBillActivity only once.
        if (Constant.entryFromVerifyAccount){
            Constant.entryFromVerifyAccount = false;
            UIUtil.skipToNextActivity(this, UnitollBillActivity.class, true);
        }
    }

}
