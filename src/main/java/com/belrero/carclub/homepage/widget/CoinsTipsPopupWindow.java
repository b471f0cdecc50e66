/*
 * Shows a coin-reward popup near the top of an activity and plays a Lottie animation; a
 * WeakHandler message closes it after SHOW_TIME, and a tap on the jump row opens mJumpUrl and
 * closes it. Opening and closing share the one message code, and closing is tied to the activity
 * given to the constructor.
 */
package com.belrero.carclub.homepage.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.belrero.carclub.R;
import com.belrero.carclub.support.handler.IWeakHandler;
import com.belrero.carclub.support.handler.WeakHandler;
import com.belrero.carclub.util.DisplayUtil;
import com.belrero.carclub.util.UIUtil;

/**
 * 金币提示窗：窗口顶部弹出 "获得xx金币"，3秒后自动消失，点击进入金币页
 */
public class CoinsTipsPopupWindow extends PopupWindow implements IWeakHandler {
    /**
     * Message code for the timed close; showPopWindow and dismissPopWindow clear it so that at
     * most one close is pending.
     */
    private static final int DISMISS_POPUP_WINDOW = 111;
    private static final int SHOW_TIME = 3 * 1000;

    private final Activity mContext;
    private TextView mCoinsTv;
    private TextView mCoinsMessageTv;
    private View mCoinsJumpLl;
    private LottieAnimationView mCoinsLav;
    private WeakHandler<CoinsTipsPopupWindow> mHandler;
    private String mJumpUrl;

    public CoinsTipsPopupWindow(Activity context) {
        mContext = context;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_coins_tips_view, null);
        setContentView(view);
        // Screen width less 15 dp, centred by the gravity in showPopWindow, leaves about 7.5 dp on
        // each side.
        setWidth(DisplayUtil.getScreenWidthInPx(mContext) - DisplayUtil.formatDipToPx(mContext, 15));
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // Not focusable and ignoring outside touches, the window leaves input with the activity
        // and stays up until the timer or a tap closes it.
        setFocusable(false);
        setOutsideTouchable(false);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setAnimationStyle(R.style.MessagePopWindowAnim);

        mCoinsTv = (TextView) view.findViewById(R.id.coins_tv);
        mCoinsMessageTv = (TextView) view.findViewById(R.id.coins_message);
        mCoinsJumpLl = view.findViewById(R.id.coins_jump_ll);
        mCoinsLav = (LottieAnimationView) view.findViewById(R.id.coins_lav);
        mCoinsJumpLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIUtil.gotoJpWeb(mContext, mJumpUrl, null, null);
                dismissPopWindow(mContext);
            }
        });
        // The handler holds this window weakly and delivers its messages to handleMessage2.
        mHandler = new WeakHandler<>(this);
    }

    /**
     * @param title   message line
     * @param content coin line, HTML (the count in a font tag)
     * @param jumpUrl page opened by a tap; without it the link is hidden
     */
    public void showPopWindow(String title, String content, String jumpUrl) {
        mJumpUrl = jumpUrl;
        mCoinsMessageTv.setText(TextUtils.isEmpty(title) ? "" : title);
        mCoinsTv.setText(TextUtils.isEmpty(content) ? "" : Html.fromHtml(content));
        mCoinsJumpLl.setVisibility(TextUtils.isEmpty(jumpUrl) ? View.GONE : View.VISIBLE);
        // The texts are set before this check, so a finishing activity still gets its fields
        // updated but nothing is shown and no timer starts.
        if (mContext == null || mContext.isFinishing()) {
            return;
        }
        // Offset from the top of the decor view: status bar height plus 28 dp, so the popup sits
        // just under the status bar.
        int yOff = DisplayUtil.getStatusBarHeight(mContext) + DisplayUtil.formatDipToPx(mContext, 28);
        showAtLocation(mContext.getWindow().getDecorView(), Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, yOff);
        mCoinsLav.playAnimation();
        // Removing the pending message first makes a repeated show restart the full 3 seconds
        // rather than closing early.
        mHandler.removeMessages(DISMISS_POPUP_WINDOW);
        mHandler.sendEmptyMessageDelayed(DISMISS_POPUP_WINDOW, SHOW_TIME);
    }

    @Override
    public void handleMessage2(Message msg) {
        if (msg.what == DISMISS_POPUP_WINDOW) {
            dismissPopWindow(mContext);
        }
    }

    /**
     * Only the activity that opened the window can close it.
     */
    public void dismissPopWindow(Activity context) {
        // A different activity, or null when mContext is set, returns at once and leaves both the
        // timer and the window alone.
        if (context != mContext) {
            return;
        }
        // The timer is cleared even when the window is not showing, so no close fires later.
        mHandler.removeMessages(DISMISS_POPUP_WINDOW);
        if (mContext != null && isShowing()) {
            mCoinsLav.cancelAnimation();
            dismiss();
        }
    }
}
