/*
 * Starts the GeTui push service and also sets up OPPO (Heytap) push. On devices that support it,
 * the service polls until Heytap reports a registration id and then asks for notification
 * permission. The static handler is shared by every instance, so onDestroy clears everything still
 * pending on it.
 */
package com.belrero.carclub.common.push;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import com.heytap.msp.push.HeytapPushManager;
import com.igexin.sdk.PushService;

/**
 * 个推推送服务
 */
public class GeTuiPushService extends PushService {

    /**
     * The handler is static and built with the looper of the thread that loads the class. Every
     * instance's runnable is queued on this one handler.
     */
    private static Handler handler = new Handler();
    private Runnable sRunnable = new RequestNotificationRunnable();

    /**
     * 服务销毁时移除未执行的延时任务
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (null != handler) {
            // Passing null removes every pending runnable and message on the shared handler,
            // including any 2-second retry that is still waiting.
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * 初始化OPPO推送，支持时延时请求通知权限
     *
     * @param intent ，{@link Intent}
     * @param flags
     * @param startId
     * @return
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        //支持OPPO推送时，请求获取通知权限
        HeytapPushManager.init(getApplicationContext(), false);
        if (HeytapPushManager.isSupportPush(getApplicationContext())) {
            // The first check runs one second after start. Each onStartCommand restarts the
            // check.
            handler.removeCallbacks(sRunnable);
            handler.postDelayed(sRunnable, 1000L);
        }

        return super.onStartCommand(intent, flags, startId);
    }

    protected static class RequestNotificationRunnable implements Runnable {

        @Override
        public void run() {
            // Registration finishes asynchronously, so this retries every 2 seconds for as long as
            // the id stays empty. It has no retry cap, and only a non-empty id leads to the
            // permission request.
            if (TextUtils.isEmpty(HeytapPushManager.getRegisterID())) {
                //OPPO Push SDK异步注册，延时获取registerid，并请求获取通知权限
                handler.postDelayed(this, 2000);
            } else {
                //请求获取通知权限
                HeytapPushManager.requestNotificationPermission();
            }
        }
    }
}
