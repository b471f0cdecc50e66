/*
 * Shows a scene push message (icon, title and content) as a top banner placed 28dp below the
 * status bar. A circular progress ring on the banner fills over a configured display time. A
 * background thread advances the progress and posts each update to the UI thread. When the ring
 * completes, the thread sets 100 and queues a dismiss through a weak handler 200ms later. Each
 * show replaces the shared runnable reference, so an older thread leaves its loop at its next
 * check and skips its final step. A tap jumps pages and records a click, and an upward fling
 * dismisses. Showing and tapping each report an analytics event.
 */
package com.belrero.carclub.personal.message.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Message;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aliyun.apsara.alivclittlevideo.view.CircleProgressBar;
import com.umeng.analytics.MobclickAgent;
import com.belrero.carclub.R;
import com.belrero.carclub.common.manager.CountClickManager;
import com.belrero.carclub.config.Constant;
import com.belrero.carclub.login.manager.LoginManager;
import com.belrero.carclub.main.activity.MainActivity;
import com.belrero.carclub.personal.message.bean.SceneNotifyMsgBean;
import com.belrero.carclub.personal.message.manager.MessageCountManager;
import com.belrero.carclub.support.handler.IWeakHandler;
import com.belrero.carclub.support.handler.WeakHandler;
import com.belrero.carclub.util.DisplayUtil;
import com.belrero.carclub.util.ImageLoader;
import com.belrero.carclub.util.UIUtil;

/**
 * desc   :  场景推送消息的窗口
 */
public class SceneMsgPopupWindow extends PopupWindow implements View.OnTouchListener, IWeakHandler {
    /**
     * This activity is used for runOnUiThread and isFinishing, and for the identity check in
     * dismissPopWindow.
     */
    private final Activity mContext;
    private GestureDetector mGestureDetector;
    private CircleProgressBar mMessageShowTimesPB;
    private TextView mMessageTitle, mMessageContent;
    private ImageView mMessageIcon;
    private static final int DISMISS_POPUP_WINDOW = 110;

    /**
     * Set by showPopWindow and read later by the tap handler and by countSceneMsg.
     */
    private SceneNotifyMsgBean bean;
    private static final int DEFAULT_TIME = 3 * 1000;
    private WeakHandler<SceneMsgPopupWindow> mHandler;
    private int showTimes;//消息推送的展示时间，单位毫秒
    /**
     * The worker thread writes this and the posted UI runnables read it when they run, so each
     * update shows the value current at that moment.
     */
    private int currentProgress;
    /**
     * Volatile so a worker thread's loop sees a replacement made by a later show; comparing it
     * with this tells an old thread it has been superseded.
     */
    private volatile ProgressRunnable mProgressRunnable;

    public SceneMsgPopupWindow(Activity context) {
        mContext = context;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.popup_window_scene_push_msg, null);
        setContentView(view);
        setWidth(DisplayUtil.getScreenWidthInPx(mContext) - DisplayUtil.formatDipToPx(mContext, 15));
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setFocusable(false);
        setOutsideTouchable(false);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setAnimationStyle(R.style.MessagePopWindowAnim);

        mGestureDetector = new GestureDetector(mContext, new GestureListener());
        RelativeLayout wholeRL = (RelativeLayout) view.findViewById(R.id.scene_push_msg_whole_rl);
        mMessageIcon = (ImageView) view.findViewById(R.id.scene_push_msg_icon);
        mMessageTitle = (TextView) view.findViewById(R.id.scene_push_msg_title);
        mMessageContent = (TextView) view.findViewById(R.id.scene_push_msg_content);
        mMessageShowTimesPB = (CircleProgressBar) view.findViewById(R.id.scene_push_msg_show_times_pb);

        wholeRL.setClickable(true);
        wholeRL.setOnTouchListener(this);

        mHandler = new WeakHandler<>(this);
    }

    /**
     * 这里需要监听手势，屏幕向上滑动弹窗消失
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return mGestureDetector.onTouchEvent(event);
    }


    /**
     * 手势处理类
     */
    private class GestureListener extends GestureDetector.SimpleOnGestureListener {

        private static final int FLING_MIN_DISTANCE = 100;
        private static final int FLING_MIN_VELOCITY = 200;

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            if (!LoginManager.getInstance().isLogin(mContext)) { //登录判断
                // A tap from a logged-out user is consumed and does nothing; the progress ring
                // keeps running.
                return true;
            }
            if (bean != null) {//页面跳转
                // The click is counted on the server by the bean's id, but only when a bean is
                // present.
                UIUtil.handlePageJump(mContext, bean.getJump_type(), bean.getJump_url(), null, "jumpCmd", null);
                //统计接口
                MessageCountManager.getInstance().doPostCountClick(mContext, bean.getId());
            }
            //统计
            countSceneMsg("ZNXTK_Click_240");
            //关闭
            dismiss();
            // This path calls dismiss directly, so unlike dismissPopWindow it does not add one to
            // the main activity's message number.
            removeMessages();
            return true;
        }

        /**
         * 滑动弹窗消失逻辑
         * 用户在消息内容区域向上滑动，弹框消失
         */
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            if (e1.getY() - e2.getY() > FLING_MIN_DISTANCE && Math.abs(velocityY) > FLING_MIN_VELOCITY) {
                // Passing its own activity makes the identity check in dismissPopWindow pass.
                dismissPopWindow(mContext);
            }
            return true;
        }
    }

    public void showPopWindow(SceneNotifyMsgBean sceneNotifyMsgBean) {
        // Assigned before the null check, so a null argument also clears the previous bean and
        // shows nothing.
        bean = sceneNotifyMsgBean;
        if (bean == null) {
            return;
        }
        // Loads the icon with a transparent placeholder image.
        ImageLoader.load(mContext, mMessageIcon, bean.getImg(), R.drawable.transparent_msg_icon);
        mMessageTitle.setText(bean.getTitle());
        mMessageContent.setText(bean.getContent());

        // The banner is shown and the view event recorded only while the activity is not
        // finishing.
        if (mContext != null && !mContext.isFinishing()) {
            show(new View(mContext));
            //统计
            countSceneMsg("ZNXTK_View_240");
        }
    }

    public void show(View view) {
        final int xOff = 0;
        // The banner's top sits the status bar height plus 28dp down from the top of the screen.
        final int yOff = DisplayUtil.getStatusBarHeight(mContext) + DisplayUtil.formatDipToPx(mContext, 28);

        showAtLocation(view, Gravity.TOP | Gravity.CENTER_HORIZONTAL, xOff, yOff);
        //开启进度条
        showTimes = Constant.getInstance().getMsgDisplayTime() * 1000;
        if (showTimes <= 0) {
            showTimes = DEFAULT_TIME;
        }
        // Cancels a pending dismiss from an earlier show so it cannot close this one; the new
        // runnable reference also stops any earlier progress thread.
        removeMessages();
        currentProgress = 0;
        mProgressRunnable = new ProgressRunnable();
        new Thread(mProgressRunnable).start();
    }

    class ProgressRunnable implements Runnable {
        @Override
        public void run() {
            int count = 100;
            // For example, 3000ms gives perTime 30 and speed 100/3000×30 = 1.0, so the step is 1;
            // 50ms gives perTime 1 and speed 2, so the step is 2.
            int perTime = Math.max(1, showTimes / count);
            // Each tick lasts showTimes/100 ms and advances one percent, so the loop stops at 99
            // after 99 ticks (about 0.99 * showTimes) before jumping to 100.
            double speed = ((double) count / (double) showTimes) * perTime;
            int progressStep = Math.max(1, (int) speed); //一次一步进度，至少为1
            // The loop ends before progress would reach 100, or as soon as a newer show replaces
            // the runnable.
            while ((currentProgress + progressStep) < count && mProgressRunnable == this) {
                currentProgress += progressStep;
                // The progress view is only updated on the UI thread.
                mContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mMessageShowTimesPB.setProgress(currentProgress);
                    }
                });

                try {
                    // An interrupted sleep is printed and the loop continues.
                    Thread.sleep(perTime);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // This final step is posted even by a superseded thread; the check inside it, made on
            // the UI thread, makes that thread do nothing.
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mProgressRunnable != ProgressRunnable.this) {
                        return;
                    }
                    mMessageShowTimesPB.setProgress(100);
                    // The 200ms delay keeps the full ring visible briefly before the banner
                    // closes.
                    mHandler.sendEmptyMessageDelayed(DISMISS_POPUP_WINDOW, 200);
                }
            });
        }
    }

    private void removeMessages() {
        mHandler.removeMessages(DISMISS_POPUP_WINDOW);
    }

    /*
     * 场景消息的点击、展示次数统计
     */
    private void countSceneMsg(String eventId) {
        //友盟
        MobclickAgent.onEvent(mContext, eventId);
        //直接统计地接口
        if (bean != null) {
            // The analytics event is always sent; the server count with the bean's batch is sent
            // only when a bean is present.
            CountClickManager.getInstance().doPostPushCount(mContext, eventId, bean.getBatch(), null, CountClickManager.FROM_MAIL);
        }
    }

    @Override
    public void handleMessage2(Message msg) {
        switch (msg.what) {
            case DISMISS_POPUP_WINDOW:
                dismissPopWindow(mContext);
                break;
        }
    }

    public void dismissPopWindow(Activity context) {
        // Calls on behalf of any other activity are ignored.
        if (context != mContext) {
            return;
        }
        if (mContext != null && !mContext.isFinishing() && isShowing()) {
            dismiss();
            removeMessages();
            //消息数字增加1
            MainActivity mainActivity = Constant.getInstance().getMainActivity();
            // Adds one to the message number only when this popup belongs to a MainActivity and a
            // main activity is registered.
            if (mainActivity != null && mContext instanceof MainActivity) {
                mainActivity.addOneToMsgNum();
            }
        }
    }
}
