/*
 * Shows a transparent, non-focusable banner with a text message at the top of the screen, just
 * below the status bar. It closes itself eight seconds after showing through a message on a
 * weak-reference handler. Touches on the root layout go to a GestureDetector. An upward fling
 * dismisses the banner, and a tap from a logged-in user opens the service screen and dismisses it.
 * Both of those paths also cancel the pending auto-dismiss message.
 */
package com.belrero.carclub.personal.message.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Message;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belrero.carclub.R;
import com.belrero.carclub.login.manager.LoginManager;
import com.belrero.carclub.support.handler.IWeakHandler;
import com.belrero.carclub.support.handler.WeakHandler;
import com.belrero.carclub.util.DisplayUtil;
import com.belrero.carclub.util.QiYuServiceManager;

/**
 * Description:首页移动同行弹窗 <br>
 */
public class MsgPopupWindow extends PopupWindow implements View.OnTouchListener, IWeakHandler {

    /**
     * handleMessage2 casts this to Activity, so the constructor must receive an Activity.
     */
    private final Context mContext;
    private GestureDetector mGestureDetector;
    private TextView mMessageTV;

    /**
     * One message code is shared by the delayed send and by removeMessages, so removing it cancels
     * the auto-dismiss.
     */
    private static final int DISMISS_POPUP_WINDOW = 110;
    private WeakHandler<MsgPopupWindow> mHandler;

    /**
     * 构造方法
     *
     * @param context 上下文
     */
    public MsgPopupWindow(Context context) {
        mContext = context;

        init();
    }

    private void init() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.popup_window_message, null);
        setContentView(view);
        // The width is the full screen width minus 15dp.
        setWidth(DisplayUtil.getScreenWidthInPx(mContext) - DisplayUtil.formatDipToPx(mContext, 15));
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // Not focusable and not outside-touchable, so touches outside the banner reach the window
        // behind it and the banner takes no key focus.
        setFocusable(false);
        setOutsideTouchable(false);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setAnimationStyle(R.style.MessagePopWindowAnim);

        mGestureDetector = new GestureDetector(mContext, new GestureListener());

        RelativeLayout wholeRL = (RelativeLayout) view.findViewById(R.id.whole_rl);
        mMessageTV = (TextView) view.findViewById(R.id.message_content_tv);

        // Being clickable makes the layout consume ACTION_DOWN when the detector returns false for
        // it, so the later move and up events still reach onTouch.
        wholeRL.setClickable(true);
        wholeRL.setOnTouchListener(this);

        // The handler holds this window weakly and sends its messages to handleMessage2.
        mHandler = new WeakHandler<>(this);
    }

    /**
     * 这里需要监听手势，屏幕向上滑动弹窗消失
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return mGestureDetector.onTouchEvent(event);
    }

    public void setMessage(String message) {
        mMessageTV.setText(message);
    }

    public void show(final View view) {
        final int xOff = 0;
        final int yOff = DisplayUtil.getStatusBarHeight(mContext);
        // Posting defers showAtLocation until the view's queue runs; each call queues another 8
        // second dismiss and does not remove earlier ones.
        view.post(new Runnable() {
            @Override
            public void run() {
                showAtLocation(view, Gravity.TOP | Gravity.CENTER_HORIZONTAL, xOff, yOff);
                mHandler.sendEmptyMessageDelayed(DISMISS_POPUP_WINDOW, 8 * 1000);
            }
        });
    }

    public void removeMessages() {
        mHandler.removeMessages(DISMISS_POPUP_WINDOW);
    }

    @Override
    public void handleMessage2(Message msg) {
        switch (msg.what) {
            case DISMISS_POPUP_WINDOW:
                // A late message after a manual dismiss, or while the activity is finishing, does
                // nothing.
                if (mContext != null && !((Activity) mContext).isFinishing() && isShowing()) {
                    dismiss();
                }
                break;
        }
    }

    /**
     * 手势处理类
     */
    private class GestureListener extends GestureDetector.SimpleOnGestureListener {

        /**
         * These thresholds are in pixels and in pixels per second.
         */
        private static final int FLING_MIN_DISTANCE = 100;
        private static final int FLING_MIN_VELOCITY = 200;

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            //点击弹窗后跳个屁，直接打开七鱼客服界面
            if (!LoginManager.getInstance().isLogin(mContext)) { //登录判断
                // A tap from a logged-out user is consumed, but the banner stays up and its timer
                // keeps running.
                return true;
            }
            QiYuServiceManager.getInstance().openServiceActivity(mContext, null, "", -1);
            dismiss();
            removeMessages();
            return true;
        }

        /**
         * 滑动弹窗消失逻辑
         * 用户在消息内容区域向上滑动，弹框消失
         */
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // A positive start-minus-end Y means the finger moved up; a fling from y=400 to y=250
            // gives 150 > 100, and its vertical speed must also exceed 200 in either sign.
            if (e1.getY() - e2.getY() > FLING_MIN_DISTANCE &&
                    Math.abs(velocityY) > FLING_MIN_VELOCITY) {
                dismiss();
                removeMessages();
            }
            // Every fling is reported as consumed, whether or not it dismissed the banner.
            return true;
        }
    }
}
