/*
 * Lets the user change their nickname. initView loads the stored "nick_name" from the
 * "usermessage" preferences into the field with the cursor at the end. The submit button trims the
 * text, rejects an empty value, and POSTs the token and nickname. On a code-0 response the same
 * value is written back to the preferences and the screen closes. Any other code shows the server
 * message and keeps the screen open.
 */
package com.belrero.carclub.personal.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.manager.LoginManager;
import com.belrero.carclub.util.CallbackParams;
import com.belrero.carclub.util.HttpUtil;
import com.belrero.carclub.util.HttpUtil.CustomRequestCallback;
import com.belrero.carclub.util.SharedPreferencesUtil;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;

//编辑昵称
public class EditNicknameActivity extends BaseActivity implements CustomRequestCallback {
    @ViewInject(R.id.tab_actionbar_id)
    private LinearLayout tab_actionbar_id;
    @ViewInject(R.id.tab_actiobar_leftimage)
    private ImageView tab_actiobar_leftimage;
    @ViewInject(R.id.tab_actiobar_title)
    private TextView actiobarTitle;
    @ViewInject(R.id.tab_actiobar_left)
    private LinearLayout tabActionLeft;
    @ViewInject(R.id.edit_nickname_text)
    private EditText edit_nickname_text;
    @ViewInject(R.id.edit_nickname_submit_text)
    private Button edit_submit_btn;
    /**
     * Created in initView and used again in handlerResult to store the accepted nickname.
     */
    private SharedPreferencesUtil mPreferencesUtil;
    /**
     * Set on submit before the request goes out, so handlerResult stores exactly the value that
     * was sent.
     */
    private String nickName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_nickname_layout);
        isShowTabActionBar(false);
        findViewById(R.id.tab_actionbar_id).setVisibility(View.VISIBLE);
        initView();
        initListener();
    }

    private void initView() {
        ViewUtils.inject(this);
        actiobarTitle.setText("修改昵称");
        tabActionLeft.setVisibility(View.VISIBLE);
        tab_actiobar_leftimage.setBackgroundResource(R.drawable.fanhui_my_car);
        tabActionLeft.setOnClickListener(tabActionLeftClick);
        mPreferencesUtil = new SharedPreferencesUtil(this, "usermessage");
        String nickname = StringUtils.getStringText(mPreferencesUtil.getString("nick_name"));
        edit_nickname_text.setText(nickname);
        // Putting the cursor at the end lets the user append to or delete from the current
        // nickname right away.
        edit_nickname_text.setSelection(nickname.length());
    }

    private void initListener() {
        edit_submit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nickName = edit_nickname_text.getText().toString().trim();
                if (TextUtils.isEmpty(nickName)) {
                    UIUtil.ShowMessage(EditNicknameActivity.this, "昵称不能为空");
                } else {
                    doPostEditNickName(nickName);
                }
            }
        });
    }

    public void doPostEditNickName(String nickName) {
        String url = "https://m.app.example/usercenter/member/setNickName";
        RequestParams params = new RequestParams();
        // Sent as form body parameters, matching the POST method used in sendRequest.
        params.addBodyParameter("token", LoginManager.token);
        params.addBodyParameter("nickName", nickName);
        sendRequest(url, params);
    }

    private void sendRequest(String url, RequestParams params) {
        showLoading();
        // Only one request type exists here, so the 0 in CallbackParams is never checked.
        HttpUtil.sendRequest(url, params,
                new CallbackParams(0), HttpRequest.HttpMethod.POST, this, this);
    }

    private void handlerResult(String result) {
        int code = StringUtils.getIntFromJson(result, "code");
        String msg = StringUtils.getStringFromJson(result, "msg");
        if (code != 0) {
            UIUtil.ShowMessage(EditNicknameActivity.this, msg);
        } else {
            // The local copy changes only after the server accepts the new name, so a failed
            // request leaves the old nickname stored.
            mPreferencesUtil.setString("nick_name", nickName);
            finish();
        }
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, CallbackParams params) {
        hideLoading();
        handlerResult(responseInfo.result);
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // Only the loading indicator is hidden; the screen stays open with the typed text and no
        // error message.
        hideLoading();
    }

    /**
     * A field initializer runs at construction, before onCreate, so this listener already exists
     * when initView attaches it.
     */
    private View.OnClickListener tabActionLeftClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };
}
