/*
 * A screen for changing the user's nickname. It pre-fills the field from the cached "nick_name"
 * value and checks on button press that the trimmed text is not empty. It then POSTs the text as
 * "nickName" and, when the server answers with code 0, stores the text back under "nick_name" and
 * closes. The nickName field carries the submitted text from the click to the response handler,
 * because the callback receives only the result string.
 */
package com.belrero.carclub.personal.setting.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.util.SharedPreferencesUtils;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;

import java.util.HashMap;

import okhttp3.Call;

/**
 * 编辑昵称界面
 */
public class EditNicknameActivity extends BaseActivity implements OKHttpUtil.CustomRequestCallback {

    @BindView(R.id.edit_nickname_text)
    EditText edit_nickname_text;
    @BindView(R.id.modify_nickname_btn)
    TextView modify_nickname_btn;

    //请求参数key
    private static final String NICKNAME_KEY = "nickName";

    /**
     * Set by the click listener just before the request and read by handlerResult once the server
     * accepts it.
     */
    private String nickName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_nickname_layout);
        initView();
        initListener();
    }

    private void initView() {
        ButterKnife.bind(this);
        setTabActionBarTitle("修改昵称");
        setTabActionBarLeftBackBtn(tabActionBarLeftClick, true);
        // This local shadows the field, so the field stays unset until the button is pressed.
        String nickName = SharedPreferencesUtils.getInstance().getString("nick_name", "");
        nickName = StringUtils.getStringText(nickName);

        edit_nickname_text.setText(nickName);
        // Showing the keyboard and moving the cursor to the end lets the user start editing the
        // existing name at once.
        UIUtil.showKeyboard(this);
        // 移动光标至末尾
        UIUtil.setEditTextCursor(edit_nickname_text);

    }

    private void initListener() {
        modify_nickname_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimming makes whitespace-only input count as empty: "  " becomes "", the toast
                // is shown and no request is sent.
                nickName = edit_nickname_text.getText().toString().trim();
                if (TextUtils.isEmpty(nickName)) {
                    UIUtil.showMessage(EditNicknameActivity.this, "昵称不能为空");
                    return;
                }
                doPostEditNickName(nickName);
            }
        });
    }

    /**
     * 修改昵称
     */
    private void doPostEditNickName(String nickName) {
        HashMap<String, String> params = new HashMap<>();
        params.put(NICKNAME_KEY, nickName);
        sendRequest("https://g.service.example/m/usercenter/member/setNickName", params);
    }

    private void sendRequest(String url, HashMap<String, String> params) {
        // The loading indicator shown here is hidden in both onSuccess and onFailure.
        showLoading();

        // Type 0 is passed because this screen sends only one kind of request and onSuccess does
        // not check the type.
        OKHttpUtil.sendRequest(url, OKHttpUtil.HttpMethod.POST, params, new CallbackMessage(0, this, this));
    }

    private void handlerResult(String result) {
        int code = StringUtils.getIntFromJson(result, "code");
        String msg = StringUtils.getStringFromJson(result, "msg");
        // On a server-side rejection the server's msg is shown and the screen stays open with the
        // text intact.
        if (code != 0) {
            UIUtil.showMessage(EditNicknameActivity.this, msg);
            return;
        }
        // The cache is updated only after the server accepts the change.
        SharedPreferencesUtils.getInstance().saveData("nick_name", nickName);
        finish();
    }

    @Override
    public void onSuccess(String result, CallbackMessage callbackMessage) {
        hideLoading();

        handlerResult(result);
    }

    @Override
    public void onFailure(Call call, Exception e, CallbackMessage callbackMessage) {
        // A network failure only hides the loading indicator; no message is shown and the screen
        // stays open.
        hideLoading();
    }

    /*
    ############################################
                    事件监听
    ############################################
     */

    //监听返回事件
    private View.OnClickListener tabActionBarLeftClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Going back closes the screen without saving.
            finish();
        }
    };

}
