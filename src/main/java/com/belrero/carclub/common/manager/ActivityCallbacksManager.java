/*
 * Tracks the whole app's activity lifecycle through one shared instance that is registered on the
 * application. It counts started activities to see the app leave and return. On a return after a
 * long enough absence, it reports the stored active time and relaunches the splash screen.
 * Foreground and background changes are decided by a delayed check after each pause, so a plain
 * switch between activities does not count as leaving. Each resumed activity also gets a local
 * broadcast receiver that shows a popup or dialog on that activity. Pausing the activity
 * unregisters the receiver and dismisses what it showed.
 */
package com.belrero.carclub.common.manager;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.belrero.carclub.application.MyApplication;
import com.belrero.carclub.config.Constant;
import com.belrero.carclub.homepage.widget.CoinsTipsPopupWindow;
import com.belrero.carclub.login.widget.Dialog.AccountCancellationDialog;
import com.belrero.carclub.pay.PayActivity;
import com.belrero.carclub.personal.message.bean.SceneNotifyMsgBean;
import com.belrero.carclub.personal.message.widget.SceneMsgPopupWindow;
import com.belrero.carclub.splash.SplashActivity;
import com.belrero.carclub.util.DeviceUtils;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.SharedPreferencesUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class ActivityCallbacksManager implements Application.ActivityLifecycleCallbacks {
    //当前跳转至后台标识，用于重启判断
    private boolean mBackFromBackground;
    //当前处于前台的页面
    private Activity mCurrentActivity;
    /**
     * A Handler built with no Looper binds to the thread that first creates the instance. It
     * carries the delayed background check.
     */
    private Handler mHandler = new Handler();
    /**
     * Counts activities that are started but not yet stopped. A change from 0 to 1 means the app
     * came back, and a change from 1 to 0 means it left.
     */
    private int activityCount;
    /**
     * Holds the latest pending background check, so the next resume or pause can cancel it.
     */
    private Runnable check;
    /**
     * Stores the receivers registered in onActivityResumed, keyed by activity hashCode, so the
     * pause of the same activity can find and unregister its own receiver.
     */
    private Map<Integer, BroadcastReceiver> bcrMap = new HashMap<>();
    private boolean foreground = false;
    /**
     * This is true between a pause and the next resume. The delayed check only sets foreground to
     * false when a pause was never followed by a resume.
     */
    private boolean paused = true;
    /**
     * Delay in milliseconds. When one activity pauses and the next resumes inside this window, the
     * check is cancelled and no background event fires.
     */
    public static final long CHECK_DELAY = 1000;
    /**
     * The copy-on-write list lets a listener add or remove listeners while a notification loop is
     * running over it.
     */
    private List<ActivityStatusListener> listeners = new CopyOnWriteArrayList<>();
    private PopupWindow currentPopupWindow; //当前展示的弹窗
    /**
     * This field is non-null while a cancellation dialog is showing. It blocks a second dialog
     * until onActivityPaused clears it.
     */
    private AccountCancellationDialog currentDialog;

    /**
     * The holder class is only loaded on the first getInstance call, so the instance is created
     * lazily, and class initialisation makes that creation happen once.
     */
    private static class Holder {
        private static final ActivityCallbacksManager INSTANCE = new ActivityCallbacksManager();
    }

    //场景消息弹窗广播
    public static final String ACTION_SCENE_NOTIFY_WINDOW = "scene.notify.window";
    public static final String ACTION_ACCOUNT_CANCELLATION_DIALOG = "account.cancellation.dialog";

    public interface ActivityStatusListener {
        void onBecameForeground();

        void onBecameBackground();
    }

    private ActivityCallbacksManager() {
    }

    public boolean isBackFromBackground() {
        return mBackFromBackground;
    }

    public void setBackFromBackground(boolean backFromBackground) {
        mBackFromBackground = backFromBackground;
    }

    public void addActivityStatusListener(ActivityStatusListener listener) {
        listeners.add(listener);
    }

    public void removeActivityStatusListener(ActivityStatusListener listener) {
        listeners.remove(listener);
    }

    /**
     * This must be called for any lifecycle callback to reach the manager. A null application is
     * ignored.
     */
    public static void init(MyApplication application) {
        if (null == application) {
            return;
        }
        application.registerActivityLifecycleCallbacks(getInstance());
    }

    public static ActivityCallbacksManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * This flag only turns false when the delayed check runs, so it stays true for up to
     * CHECK_DELAY after the app leaves.
     */
    public boolean isForeground() {
        return foreground;
    }

    public boolean isBackground() {
        return !foreground;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Coming back from the background moves the count from 0 to 1, and that is the only case
        // that runs the block below.
        activityCount++;
        if (1 == activityCount) {
            //第一个start的页面，说明处于前台运行状态
            long startTime = System.currentTimeMillis();
            CountClickManager.getInstance().setStartTime(startTime);

            // Integer division turns the stored milliseconds into whole minutes, for example
            // 185000 ms becomes 3. It gives 0 when nothing is stored. The key is then removed so
            // the same time is not reported twice.
            String runTime = "" + SharedPreferencesUtils.getInstance().getLong("activeTime", 0) / 1000 / 60;
            CountClickManager.getInstance().doPostClickCount(activity, "active_time", runTime);
            SharedPreferencesUtils.getInstance().remove("activeTime");
            //后台执行过，需要重启逻辑
            long saveTime = Constant.getInstance().getLeaveTime();
            long intervalTime = Constant.getInstance().getSplashIntervalTime();
            // The splash screen relaunches only after the last-stop path has set the flag, only
            // when the started activity is not the splash itself, and only when both times are
            // positive. For example, leave time 10000, interval 5000 and start 16000 give a gap of
            // 6000, which is at least 5000, so it relaunches. The flag is reset only when the
            // relaunch happens.
            if (mBackFromBackground && !(activity instanceof SplashActivity) && saveTime > 0
                    && intervalTime > 0 && startTime - saveTime >= intervalTime) {
                Intent intent = new Intent(activity, SplashActivity.class);
                intent.putExtra("backFromBackground", true);
                activity.startActivity(intent);
                mBackFromBackground = false;
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Cancelling the check here stops the pause that came just before this resume from
        // reporting a background switch.
        mCurrentActivity = activity;
        paused = false;
        boolean wasBackground = !foreground;
        foreground = true;
        if (check != null) {
            mHandler.removeCallbacks(check);
        }
        // Listeners are told only on a background-to-foreground change. If one listener throws,
        // the error is logged and the rest are still notified.
        if (wasBackground) {
            Log.e("ActivityCallbacks", "went foreground");
            for (ActivityStatusListener listener : listeners) {
                try {
                    listener.onBecameForeground();
                } catch (Exception e) {
                    Log.e("ActivityCallbacks", "Listener threw exception!");
                }
            }
        } else {
            Log.e("ActivityCallbacks", "still foreground");
        }

        // A new receiver is made on every resume. It captures this activity, so its popups and
        // dialog appear on it.
        BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent == null) {
                    return;
                }
                String action = intent.getAction();
                switch (action) {
                    case ACTION_SCENE_NOTIFY_WINDOW:
                        try {
                            SceneNotifyMsgBean bean = (SceneNotifyMsgBean) intent.getSerializableExtra("sceneNotifyMsgBean");
                            if (bean == null) {
                                return;
                            }
                            // Dialog type 1 shows the coin popup, and any other type shows the
                            // scene message popup. In both cases a new message is dropped while
                            // currentPopupWindow is still showing.
                            if (bean.getDialogType() == 1) { //弹窗类型：1-金币
                                //金币提示弹窗
                                CoinsTipsPopupWindow coinsTipsPopupWindow = new CoinsTipsPopupWindow(activity);
                                if (currentPopupWindow != null && currentPopupWindow.isShowing()) {
                                    return;
                                }
                                // The coin count is wrapped in an HTML font tag so it is drawn in
                                // its own colour inside the text.
                                String coinNumStr = String.format("获得<font color='#ff5c2a'>%s</font>金币", bean.getCoinNum());
                                coinsTipsPopupWindow.showPopWindow(bean.getTitle(), coinNumStr, bean.getJump_url());
                                currentPopupWindow = coinsTipsPopupWindow;
                            } else {
                                //场景消息弹窗
                                SceneMsgPopupWindow sceneMsgPopupWindow = new SceneMsgPopupWindow(activity);
                                if (currentPopupWindow != null && currentPopupWindow.isShowing()) {
                                    return;
                                }
                                sceneMsgPopupWindow.showPopWindow(bean);
                                currentPopupWindow = sceneMsgPopupWindow;
                            }
                        } catch (Throwable throwable) {
                            throwable.printStackTrace();
                        }

                        break;
                    case ACTION_ACCOUNT_CANCELLATION_DIALOG: //注销账号退出账号提示弹窗
                        try {
                            // Only one cancellation dialog can show at a time. Later broadcasts
                            // are ignored until a pause resets currentDialog.
                            if (currentDialog != null) {
                                return;
                            }
                            currentDialog = new AccountCancellationDialog(activity);
                            currentDialog.showDialog(activity);
                        } catch (Throwable throwable) {
                            throwable.printStackTrace();
                        }
                        break;
                }
            }
        };
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(activity);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_SCENE_NOTIFY_WINDOW);
        intentFilter.addAction(ACTION_ACCOUNT_CANCELLATION_DIALOG);
        localBroadcastManager.registerReceiver(broadcastReceiver, intentFilter);
        // The receiver is keyed by hashCode, matching the lookup in onActivityPaused.
        bcrMap.put(activity.hashCode(), broadcastReceiver);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // This is set before the check is posted, so the check sees the pause unless a resume
        // comes first.
        paused = true;

        if (check != null) {
            mHandler.removeCallbacks(check);
        }
        // Any earlier check is dropped, so only the latest pause is judged, CHECK_DELAY later.
        mHandler.postDelayed(check = new Runnable() {
            @Override
            public void run() {
                // The check does nothing if a resume reset paused or the app is already in the
                // background. This way a background switch is reported once per change.
                if (!foreground || !paused) {
                    Log.e("ActivityCallbacks", "still foreground");
                    return;
                }
                foreground = false;
                // The toast is skipped for splash and pay activities, and when DeviceUtils.isHome
                // or isReflectScreen is true for the activity. runOnUiThread puts it on that
                // activity's UI thread.
                if (!(activity instanceof SplashActivity)
                        && !(activity instanceof PayActivity)
                        && !DeviceUtils.isHome(activity)
                        && !DeviceUtils.isReflectScreen(activity)) {
                    //退到后台时 弹出Toast提示用户
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            MyToast.showBottom(activity, "ETC车宝进入后台运行", Toast.LENGTH_SHORT);
                        }
                    });
                }
                Log.e("ActivityCallbacks", "went background");
                for (ActivityStatusListener listener : listeners) {
                    try {
                        listener.onBecameBackground();
                    } catch (Exception e) {
                        Log.e("ActivityCallbacks", "Listener threw exception!");
                    }
                }
            }
        }, CHECK_DELAY);

        try {
            LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(activity);
            // Teardown only runs when this activity registered a receiver. Popups and the dialog
            // shown through it are then dismissed before another activity's receiver takes over.
            BroadcastReceiver broadcastReceiver = bcrMap.get(activity.hashCode());
            if (broadcastReceiver != null) {
                localBroadcastManager.unregisterReceiver(broadcastReceiver);
                bcrMap.remove(activity.hashCode());
                // Only the two known popup types are dismissed through their own methods. The
                // reference is cleared in every case, so the next message can show.
                if (currentPopupWindow != null) {
                    if (currentPopupWindow instanceof SceneMsgPopupWindow) {
                        SceneMsgPopupWindow sceneMsgPopupWindow = (SceneMsgPopupWindow) currentPopupWindow;
                        sceneMsgPopupWindow.dismissPopWindow(activity);
                    } else if (currentPopupWindow instanceof CoinsTipsPopupWindow) {
                        CoinsTipsPopupWindow coinsTipsPopupWindow = (CoinsTipsPopupWindow) currentPopupWindow;
                        coinsTipsPopupWindow.dismissPopWindow(activity);
                    }
                    currentPopupWindow = null;
                }
                if (currentDialog != null) {
                    currentDialog.dismissDialog(activity);
                    currentDialog = null;
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        //当后台应用的Activity减为0时，说明整个应用程序已经置于后台
        activityCount--;
        // When the last activity stops, the leave time is stored for the relaunch rule. The
        // session length is saved in milliseconds for the next first start to report. For example,
        // a start at 1000 and an end at 61000 save 60000, which is reported as 1 minute.
        if (0 == activityCount) {
            //最后一个stop的页面，说明处于后台
            long startTime = CountClickManager.getInstance().getStartTime();
            long endTime = System.currentTimeMillis();

            Constant.getInstance().setLeaveTime(endTime);
            SharedPreferencesUtils.getInstance().saveData("activeTime", endTime - startTime);

            // Setting this flag lets the next first start consider relaunching the splash screen.
            mBackFromBackground = true;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Clears every pending handler callback while other activities are still started. When the
        // app is leaving, the background check from the last pause is kept so it still runs.
        if (activityCount > 0) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }


    /**
     * Returns the last resumed activity. It is not cleared on pause or destroy, so it may point to
     * an activity that is no longer in front.
     */
    public Activity getCurrentActivity() {
        return mCurrentActivity;
    }
}
