/*
 * Feedback form with a content field and a contact field, sent by POST as two parameters. When a
 * login token exists, the contact field is filled with the stored user name and its clear button
 * is shown. A shared TextWatcher enlarges text once a field holds text and shows the clear button
 * only while the contact field is not empty. Submit checks both trimmed fields and shows a dialog
 * for the first empty one. A reply with code 0 and data true shows a success message and closes
 * the screen; a nonzero code shows the server's msg in a toast.
 */
package com.belrero.carclub.personal.feedback.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.login.manager.LoginManager;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;

import java.util.HashMap;

import okhttp3.Call;

/**
 * 意见反馈
 */

public class OpinionFeedbackActivity extends BaseActivity implements View.OnClickListener, OKHttpUtil.CustomRequestCallback {
    @BindView(R.id.feedback_opinion_content)
    EditText content;
    @BindView(R.id.feedback_opinion_tel)
    EditText phone;
    @BindView(R.id.feedback_opinion_submit)
    Button feedback_opinion_submit;

    @BindView(R.id.clean_phone_num)
    ImageView clean_phone_num;
    @BindView(R.id.tab_actiobar_title)
    TextView actiobarTitle;
    @BindView(R.id.tab_actiobar_leftimage)
    ImageView tab_actiobar_leftimage;
    @BindView(R.id.tab_actiobar_left)
    LinearLayout tabActionLeft;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback_opinion_feedback);
        initView();
    }

    private void initView() {
        ButterKnife.bind(this);
        isShowTabActionBar(false);
        actiobarTitle.setText("意见反馈");
        tabActionLeft.setVisibility(View.VISIBLE);
        tab_actiobar_leftimage.setBackgroundResource(R.drawable.tab_actionbar_back_icon);
        tabActionLeft.setOnClickListener(this);

        feedback_opinion_submit.setOnClickListener(this);
        clean_phone_num.setOnClickListener(this);

        /*添加光标到最后一个字符的后面*/
        phone.setSelection(phone.getText().toString().length());
        content.setSelection(content.getText().toString().length());

        /*editText添加字换监听*/
        phone.addTextChangedListener(watcher);
        // The watcher is attached before the fields are filled below, so setText there also runs
        // it.
        content.addTextChangedListener(watcher);

        //登录之后显示用户名
        if (TextUtils.isEmpty(LoginManager.token)) {
            // Without a token the field is cleared and the clear button hidden; because setText
            // runs the watcher, it hides the button too.
            phone.setText("");
            clean_phone_num.setVisibility(View.GONE);
        } else {
            clean_phone_num.setVisibility(View.VISIBLE);
            phone.setTextSize(13);
            phone.setText(LoginManager.userName);
        }
    }

    /**
     * Shared by both fields; only onTextChanged acts, and it re-reads both fields each time
     * instead of using the changed CharSequence.
     */
    TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            //输入内容时，place显示大小15
            if (content.getText().toString().length() != 0) {
                // The size is only raised here and is not reset when the field is emptied again.
                content.setTextSize(15);
            }
            //输入内容时，place显示大小15
            if (phone.getText().toString().length() != 0) {
                phone.setTextSize(15);

                // For example, typing one digit into an empty phone field shows the clear button,
                // and deleting it hides the button again.
                clean_phone_num.setVisibility(View.VISIBLE);
            } else {
                clean_phone_num.setVisibility(View.GONE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tab_actiobar_left:
                finish();
                break;
            case R.id.feedback_opinion_submit:
                //提交意见反馈
                opinionSubmit();
                break;
            //清空已输入的电话号码
            case R.id.clean_phone_num:
                // Clearing an already empty field does nothing; setText("") also runs the watcher.
                if (phone.getText().toString().length() != 0) {
                    phone.setText("");
                    clean_phone_num.setVisibility(View.GONE);
                    // After clearing, the length is 0, so the cursor sits at the start.
                    phone.setSelection(phone.getText().toString().length());
                }
                break;
        }
    }

    /**
     * Content is checked before the phone, so when both are empty only the content prompt appears.
     * Because of trimming, input of only spaces counts as empty.
     */
    public void opinionSubmit() {
        String details = content.getText().toString().trim();
        String telNumber = phone.getText().toString().trim();
        // 提交数据到服务器
        if (TextUtils.isEmpty(details)) {
            UIUtil.showDialog(this, "请输入反馈内容");
        } else {
            if (!TextUtils.isEmpty(telNumber)) {
                dopostSubmitOpinion("https://g.service.example/m/usercenter/member/feedBack", details, telNumber);
            } else {
                UIUtil.showDialog(this, "请输入联系电话");
            }
        }
    }

    /**
     * Both values are sent as parameters named content and phone.
     */
    public void dopostSubmitOpinion(String url, String details, String telNumber) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("content", details);
        params.put("phone", telNumber);
        sendRequest(url, params);
    }

    private void sendRequest(String url, HashMap<String, String> params) {
        // The loading indicator stays up until onSuccess or onFailure hides it.
        showLoading();
        OKHttpUtil.sendRequest(url, OKHttpUtil.HttpMethod.POST, params, new CallbackMessage(0, this, this));
    }

    /**
     * Three outcomes: a nonzero code toasts the server's msg and keeps the form; code 0 with data
     * false stays silently; code 0 with data true reports success and closes.
     */
    private void handleResult(String result) {
        int code = StringUtils.getIntFromJson(result, "code");
        String msg = StringUtils.getStringFromJson(result, "msg");
        if (code != 0) {
            MyToast.show(this, msg, Toast.LENGTH_LONG);
            return;
        }
        boolean data = StringUtils.getBooleanFromJson(result, "data");
        if (!data) {
            return;
        }
        UIUtil.showMessage(getApplicationContext(), "反馈成功");
        finish();
    }

    @Override
    public void onSuccess(String result, CallbackMessage message) {
        hideLoading();
        handleResult(result);
    }

    @Override
    public void onFailure(Call call, Exception e, CallbackMessage message) {
        // A failure leaves the form as typed so it can be sent again; no message is shown.
        hideLoading();
    }
}
