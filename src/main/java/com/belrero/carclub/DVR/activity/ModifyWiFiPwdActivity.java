/*
 * Lets the user set a new Wi-Fi password on the recorder. The two fields are compared and checked
 * against an 8 to 20 letter-or-digit pattern, then sent as command 1015 through
 * OKHttpUtil.sendRequestDVR. The reply comes back through onSuccess, which picks handleDataCmd1015
 * by the CallbackMessage type. On a "0" status the handler stores the change time under jlyNo,
 * then either unwinds the activity stack to an open recorder home page or opens that page fresh.
 */
package com.belrero.carclub.DVR.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.activity.WebViewActivity;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.util.ExitAppUtils;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.SharedPreferencesUtils;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class ModifyWiFiPwdActivity extends BaseActivity implements View.OnClickListener, OKHttpUtil.CustomRequestCallback, TextWatcher {
    @BindView(R.id.et_modify_wifi_pwd)
    EditText modifyWiFiPwdET;
    @BindView(R.id.et_modify_wifi_pwd_again)
    EditText modifyWiFiPwdAgainET;
    @BindView(R.id.sure_btn)
    TextView sureBtn;

    /**
     * Recorder number from the launching intent. It is the preference key for the change time and
     * the jly_no parameter when the home page is reopened.
     */
    private String jlyNo;

    private View.OnClickListener tabActionBarLeftClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_wifi_pwd);
        setNeedJlyWifiChangeListener(false);

        // initView must run first, because ButterKnife.bind fills the view fields that
        // initListener then uses.
        initView();
        initData();
        initListener();
    }

    private void initView(){
        ButterKnife.bind(this);
        setTabActionBarTitle("设置WI-FI密码");
        setTabActionBarLeftBackBtn(tabActionBarLeftClick,true);
    }

    private void initData(){
        getIntent().getStringExtra("WiFiPwd");
        jlyNo = getIntent().getStringExtra("jlyNo");
    }

    private void initListener(){
        sureBtn.setOnClickListener(this);
        modifyWiFiPwdET.addTextChangedListener(this);
        modifyWiFiPwdAgainET.addTextChangedListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.sure_btn:
                requestDataCmd1015();
                break;
        }
    }

    /**
     * The checks run in order and nothing is sent while either fails. "abcd1234" against
     * "abcd1235" shows the mismatch toast. "abc 12345" typed twice fails the pattern, because a
     * space is neither a letter nor a digit.
     */
    private void requestDataCmd1015(){
        String pwd = modifyWiFiPwdET.getText().toString();
        String pwdAgain = modifyWiFiPwdAgainET.getText().toString();
        if(!pwd.equals(pwdAgain)){
            MyToast.show(this,"两次输入的密码不一致",Toast.LENGTH_SHORT);
            return;
        }

        if(!pwd.matches("^[a-zA-Z0-9]{8,20}$")){
            MyToast.show(this,"密码需要由8~20位任意数字或英文字母组成，不区分大小写",Toast.LENGTH_SHORT);
            return;
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("cmd", String.valueOf(1015));
        // The pattern already rules out whitespace, so trim leaves the validated value unchanged.
        params.put("param", pwd.trim());
        sendRequest("http://192.168.43.1:8000/", params, 1015);
    }

    private void sendRequest(String ip, HashMap<String, String> params, int whichRequest) {
        OKHttpUtil.sendRequestDVR(ip, params, new CallbackMessage(whichRequest, this, this));
    }

    @Override
    public void onSuccess(String jsonStr, CallbackMessage message) {
        switch (message.type){
            case 1015:
                handleDataCmd1015(jsonStr);
                break;
        }
    }

    private void handleDataCmd1015(String jsonStr){
        // Status is read from the Function object nested in the reply. Any value other than "0"
        // returns without changing anything.
        String status = StringUtils.getStringFromJson(
            StringUtils.getStringFromJson(jsonStr, "Function"),
            "Status");

        if(!"0".equals(status)){
            return;
        }

        saveJlySettingChangedTime();

        int needFinishWebView = -1;
        List<Activity> activityList = ExitAppUtils.getInstance().getActivityList();
        //从后向前遍历查找是否存在行车记录仪首页
        if(activityList == null){
            return;
        }
        // Scans from the newest activity down, so the topmost matching web page wins. With five
        // activities and a match at index 2, needFinishWebView becomes 2.
        for (int i=activityList.size()-1 ; i>=0 ; i--){
            Activity activity = activityList.get(i);
            if(activity != null && activity instanceof WebViewActivity){
                String url = ((WebViewActivity) activity).getCurrentWebUrl();
                if(url.contains("://portal.example/gzh_jly/dist/video_onlive3?setHeadView=0")){
                    //存在行车记录仪首页
                    needFinishWebView = i;
                    break;
                }
            }
        }

        if(needFinishWebView == -1){//直接跳转行车记录仪首页
            UIUtil.gotoJpWeb(this,
                StringUtils.urlAppendParam(
                    "https://portal.example/gzh_jly/dist/video_onlive3?setHeadView=0",
                    "jly_no",
                    jlyNo),
                null,
                null);
            finish();
        } else {//删除needFinishWebView之上的所有activity
            // Continuing that example, indices 4 and 3 are finished, which leaves the home page at
            // index 2 on top.
            for (int i=activityList.size()-1 ; i>needFinishWebView; i--){
                Activity activity = activityList.get(i);
                if(activity != null){
                    activity.finish();
                }
            }
        }
    }

    /**
     * Stores the current millisecond time under jlyNo, and skips the save when jlyNo is empty
     * because it is the key.
     */
    private void saveJlySettingChangedTime(){
        if(TextUtils.isEmpty(jlyNo)){
            return;
        }
        SharedPreferencesUtils.getInstance().saveData(jlyNo, System.currentTimeMillis());
    }
    @Override
    public void onFailure(Call call, Exception e, CallbackMessage message) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Runs after an edit in either field. Both fields must be non-empty for the button to be
     * enabled with the solid background; otherwise it is disabled with the faded one. The format
     * checks wait for the press.
     */
    @Override
    public void afterTextChanged(Editable s) {
        String pwd = modifyWiFiPwdET.getText().toString();
        String pwdAgain = modifyWiFiPwdAgainET.getText().toString();
        if(!TextUtils.isEmpty(pwd) && !TextUtils.isEmpty(pwdAgain)){
            sureBtn.setEnabled(true);
            sureBtn.setBackgroundResource(R.drawable.bg_ff5c2a_corners49);
        } else {
            sureBtn.setEnabled(false);
            sureBtn.setBackgroundResource(R.drawable.bg_4dff5c2a_corners49);
        }
    }
}
