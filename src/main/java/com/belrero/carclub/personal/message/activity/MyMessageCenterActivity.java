/*
 * Hosts the message list fragment with back and clear buttons in the action bar, and fetches
 * whether the bind-WeChat entry should appear. When the bindInfo response reports status "1", a
 * right-side plus button is enabled. The response's description and QR fields are stored for
 * BindWXActivity. Tapping the plus button opens a popup and rotates the icon. Choosing the popup
 * item launches BindWXActivity, and dismissing the popup rotates the icon back. The clear button
 * posts ShowClearMsgDialogEvent, and both back paths log a click and may return to MainActivity.
 */
package com.belrero.carclub.personal.message.activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.common.manager.NewDataCountManager;
import com.belrero.carclub.main.activity.MainActivity;
import com.belrero.carclub.personal.message.MessageCenterFragment;
import com.belrero.carclub.personal.message.event.ShowClearMsgDialogEvent;
import com.belrero.carclub.personal.message.widget.BindWXPopupWindow;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;

import java.util.HashMap;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class MyMessageCenterActivity extends BaseActivity implements OKHttpUtil.CustomRequestCallback, View.OnClickListener {

    /**
     * Request tag compared against message.type in onSuccess.
     */
    private static final int GET_BIND_WX_SWITCH = 1;
    /**
     * Filled only by a successful bindInfo response; until then they are null and are passed as
     * they are to BindWXActivity.
     */
    private String mBindWxDesc;
    private String mQrCode;
    private String mQrCodeName;
    private String mPublicAccount;
    /**
     * The popup and the animator are created lazily on first use and then reused.
     */
    private BindWXPopupWindow mBindWXPopupWindow;
    private ObjectAnimator mPlusIconAnim;

    @Override
    protected void onCreate(Bundle context) {
        super.onCreate(context);
        setContentView(R.layout.activity_common);
        setPageEventName("InMail_HomePage_37");
        initView();

        requestBindWXSwitch();
    }

    public void initView() {
        setTabActionBarTitle("消息中心");
        setTabActionBarImg(R.drawable.selector_clear_msg_btn, this);
        setTabActionBarLeftBackBtn(this.tabActionBarLeftClick, true);
        UIUtil.replaceContentWithFragment(this, new MessageCenterFragment(), null);
    }

    /**
     * No loading indicator is shown for this request, so the empty onFailure has nothing to undo.
     */
    private void requestBindWXSwitch() {
        String url = "https://push.carclub.example/notice/bindInfo";
        sendRequest(url, OKHttpUtil.HttpMethod.GET, null, GET_BIND_WX_SWITCH, "");
    }

    private void sendRequest(String url, OKHttpUtil.HttpMethod httpMethod, HashMap<String, String> urlParams, int where, String params) {
        OKHttpUtil.sendRequest(url, httpMethod, urlParams, new CallbackMessage(where, this, this, params));
    }

    @Override
    public void onFailure(Call request, Exception e, CallbackMessage message) {
    }

    private View.OnClickListener tabActionBarLeftClick = new View.OnClickListener() {
        public void onClick(View v) {
            MyMessageCenterActivity.this.clickBack();
        }
    };

    /**
     * Logs the close click with its page event. When launched with isNeedToMain true, it also
     * opens MainActivity with pos 4, and it always finishes.
     */
    private void clickBack() {
        HashMap<String, String> param = new HashMap<>();
        param.put("page_event", "InMail_HomePage_37");
        doPostClickCount("InMail_Top_InMail_Other_37_Page_close_164", param);
        if (this.getIntent().getBooleanExtra("isNeedToMain", false)) {
            Intent intent = new Intent(MyMessageCenterActivity.this, MainActivity.class);
            intent.putExtra("pos", 4);
            startActivity(intent);
        }
        this.finish();
    }

    /**
     * keyCode 4 is KeyEvent.KEYCODE_BACK, so hardware back goes through clickBack and behaves
     * exactly like the toolbar back; other keys use the default handling.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == 4) {
            this.clickBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void doPostClickCount(String code, HashMap<String, String> param) {
        NewDataCountManager.getInstance(this).doPostClickCount(code, param, null);
    }

    private void handleBindWXSwitch(String json) {
        int code = StringUtils.getIntFromJson(json, "code");
        String data = StringUtils.getStringFromJson(json, "data");

        // An error code or empty data leaves the right button and the stored fields untouched.
        if (code != 0 || TextUtils.isEmpty(data)) {
            return;
        }
        String status = StringUtils.getStringFromJson(data, "status");
        // Passes true only when status is exactly the string "1"; "0", null or a missing field
        // give false.
        setTabActionBarRightOneBtn(this, R.drawable.black_add_icon, "1".equals(status));

        mBindWxDesc = StringUtils.getStringFromJson(data, "desc");
        mQrCode = StringUtils.getStringFromJson(data, "qr_code");
        mQrCodeName = StringUtils.getStringFromJson(data, "qr_code_name");
        mPublicAccount = StringUtils.getStringFromJson(data, "qr_code_copy_content");
    }

    @Override
    public void onSuccess(String json, CallbackMessage message) {
        if (message.type == GET_BIND_WX_SWITCH) {
            handleBindWXSwitch(json);
        }
    }

    @Override
    public void onClick(View v) {
        // The right button opens the popup before starting the expand rotation, and
        // tab_actionbar_city triggers the clear-messages flow.
        switch (v.getId()) {
            case R.id.tab_actionbar_right_ll:
                showBindWXPopupWindow();
                showPlusIconAnim(true);
                break;
            case R.id.tab_actionbar_city:
                NewDataCountManager.getInstance(this).doPostClickCount("InMail_Clear_InMail_Other_37_Button_click");
                EventBus.getDefault().post(new ShowClearMsgDialogEvent());
                break;
        }
    }

    private void showBindWXPopupWindow() {
        if (mBindWXPopupWindow == null) {
            // The popup item opens BindWXActivity with the currently stored fields and then
            // dismisses the popup, and that dismissal triggers the collapse rotation.
            mBindWXPopupWindow = new BindWXPopupWindow(this, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BindWXActivity.newInstance(MyMessageCenterActivity.this, mBindWxDesc, mQrCode, mQrCodeName, mPublicAccount);
                    mBindWXPopupWindow.dismiss();
                }
            });
            mBindWXPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    showPlusIconAnim(false);
                }
            });
        }
        mBindWXPopupWindow.show(getTabActionBarRightOneImgBtn());
    }

    private void showPlusIconAnim(boolean isExpand) {
        if (mPlusIconAnim == null) {
            // The first call builds a 300 ms rotation from 0 to 48 to 45 degrees whatever isExpand
            // is. It is always an expand call, because the dismiss listener only exists after this
            // popup is shown. Later calls keep the duration and replace the values: expand
            // overshoots 0 to 55 and settles at 45, collapse goes 45 to -10 and settles at 0.
            mPlusIconAnim = ObjectAnimator.ofFloat(getTabActionBarRightOneImgBtn(), "rotation", 0f, 48f, 45f);
            mPlusIconAnim.setDuration(300);
        } else {
            if (isExpand) {
                mPlusIconAnim.setFloatValues(0f, 55f, 45f);
            } else {
                mPlusIconAnim.setFloatValues(45f, -10f, 0f);
            }
        }
        mPlusIconAnim.start();
    }
}
