/*
 * Full-screen popup for entering a six-digit payment password, built on an encrypting input field
 * that has its own number pad. Each text change redraws the dots in a PasswordView. Once six
 * characters are in, the field's ciphertext goes to the registered listener together with the
 * payment platform and the random cipher key. The public key is read from YTBManager when the
 * popup is built, so it must be set before construction. Back dismisses, forget-password calls the
 * listener, and tapping the dots restarts the keyboard.
 */
package com.belrero.carclub.yuetongbao.widget.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.passguard.PassGuardEdit;

import com.belrero.carclub.R;
import com.belrero.carclub.businessloan.OnPasswordFinishedListener;
import com.belrero.carclub.businessloan.widget.PasswordView;
import com.belrero.carclub.yuetongbao.util.RandomUtil;
import com.belrero.carclub.yuetongbao.util.YTBManager;

public class YueTongBaoPayPopupWindow extends PopupWindow implements View.OnClickListener{
    private Activity mContext;
    private RelativeLayout backRL;
    private PasswordView passwordView;
    private TextView forgetPasswordTV;
    private OnPasswordFinishedListener mPasswordFinishedListener;
    private PassGuardEdit passGuardEdit;
    static {
        System.loadLibrary("PassGuard");
    }
    /**
     * Random 32-character key made once per popup and used as the field's cipher key. The listener
     * receives it with every ciphertext.
     */
    private String randomString;
    private int mPaymentPlatform;

    public YueTongBaoPayPopupWindow(Activity context) {
        super(context);
        mContext = context;
        init(context);
    }

    private void init(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.yuetongbao_pay_window, null);
        setContentView(contentView);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0xb3000000);
        setBackgroundDrawable(dw);
        backRL = (RelativeLayout) contentView.findViewById(R.id.back_rl);
        passwordView = (PasswordView) contentView.findViewById(R.id.password_view);
        forgetPasswordTV = (TextView) contentView.findViewById(R.id.forget_password_tv);
        passGuardEdit = (PassGuardEdit) contentView.findViewById(R.id.pass_guard_edit);
        // A new popup gets a new key. Reusing one popup keeps the same key for every entry,
        // including entries made after clearPwd.
        randomString = RandomUtil.getStringRandom(32);
        passGuardEdit.useNumberPad(true);
        passGuardEdit.setCipherKey(randomString);
        passGuardEdit.setPublicKey(YTBManager.getInstance().getYTBPublicKey());
        passGuardEdit.needScrollView(false);
        passGuardEdit.setMaxLength(6);
        passGuardEdit.initPassGuardKeyBoard();
        passGuardEdit.StartPassGuardKeyBoard();
        initListener();
    }

    private void initListener() {
        backRL.setOnClickListener(this);
        passGuardEdit.addTextChangedListener(mTextChangedListener);
        forgetPasswordTV.setOnClickListener(this);
        passwordView.setOnClickListener(this);
    }

    public void show(View parent) {
        if (mContext.isFinishing()) {
            return;
        }
        showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Shows the first num dots and hides the rest; for example, num 3 with six dots shows dots 0
     * to 2 and hides 3 to 5. Negative counts are ignored, and num must not exceed the number of
     * dots.
     */
    private void updatePoints(int num) {
        if (num < 0) return;
        ImageView[] points = passwordView.getPoints();
        for (int i = 0; i < num; i++) {
            points[i].setVisibility(View.VISIBLE);
        }
        for (int i = num; i < points.length; i++) {
            points[i].setVisibility(View.GONE);
        }
    }

    private TextWatcher mTextChangedListener = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            int length = s.length();
            updatePoints(length);
            // Fires on every change that leaves six or more characters. Nothing is sent when there
            // is no listener or when the stored public key reads as empty.
            if (length >= 6) {
                if (mPasswordFinishedListener != null) {
                    if(TextUtils.isEmpty(YTBManager.getInstance().getYTBPublicKey())){
                        return;
                    }
                    String message = passGuardEdit.getRSAAESCiphertext();//加密获取的密文
                    mPasswordFinishedListener.onPasswordInputCompleted(message, mPaymentPlatform, randomString);
                }
            }
        }
    };

    /**
     * paymentPlatform is stored with the listener and echoed back in both the completion and the
     * forget-password callbacks.
     */
    public void setOnPasswordFinishedListener(OnPasswordFinishedListener listener, int paymentPlatform) {
        this.mPasswordFinishedListener = listener;
        this.mPaymentPlatform = paymentPlatform;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_rl:
                dismiss();
                break;
            case R.id.forget_password_tv:
                if (mPasswordFinishedListener != null) {
                    mPasswordFinishedListener.onForgetPassword(mPaymentPlatform);
                }
                break;
            case R.id.password_view:
                passGuardEdit.StartPassGuardKeyBoard();
                break;
        }
    }

    public void clearPwd() {
        passGuardEdit.clear();
    }
}
