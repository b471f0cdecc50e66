/*
 * Runs one write session as a chain of events. start reads the card on a worker thread and begins
 * the handshake, and onHandshakeParam forwards the secure element's values to the server. Each
 * server reply carries instructions and a MAC that runOnCard runs for the next step. The card's
 * answer comes back in onCardReply and is posted to the server, tagged with its step. The running
 * flag guards every entry point, so after stop or fail clears it, any late event or reply is
 * dropped.
 */
package com.belrero.carclub.unitollrecharge.activity;

import android.app.Activity;
import android.text.TextUtils;

import com.belrero.carclub.BLEService.CheckAction;
import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.config.OpServerConfig;
import com.belrero.carclub.login.manager.LoginManager;
import com.belrero.carclub.unitollrecharge.bean.NfcCardInfo;
import com.belrero.carclub.unitollrecharge.bean.NfcWriteCardResps;
import com.belrero.carclub.unitollrecharge.manager.NfcManager;
import com.belrero.carclub.util.StringUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.HashMap;

import okhttp3.Call;

/**
 * Writes a paid recharge onto the card held to the phone (NfcManager's IsoDep must be set).
 * The card is read first (NfcManager keeps it as the current card); then the phone's secure element shakes hands with the server, then the server's encrypted
 * instructions for init, load and confirm run on the card one after another, each card reply
 * going back to the server. Card work runs off the main thread; NfcManager answers through
 * EventBus, so the class is public for EventBus to call its subscriber methods.
 */
public class NfcDepositHelper implements OKHttpUtil.CustomRequestCallback {
    private static final String HOST = "https://api-unitoll.example";
    /**
     * The step values double as request types in onSuccess. The handshake uses 0 so it cannot
     * collide with them.
     */
    private static final int STEP_INIT = 1;
    private static final int STEP_LOAD = 2;
    private static final int STEP_CONFIRM = 3;
    private static final int REQUEST_HANDSHAKE = 0;

    interface Callback {
        void onProgress(String status, int percent);

        void onSuccess();

        void onFailure(String msg);
    }

    private final Activity activity;
    private final Callback callback;
    private String orderId;
    /**
     * Set by start and cleared by stop. It blocks a second start and makes stale replies be
     * ignored after a failure or success.
     */
    private boolean running = false;

    NfcDepositHelper(Activity activity, Callback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    boolean isRunning() {
        return running;
    }

    void start(String orderId) {
        // A second start while a session runs is ignored, for example when the card is tapped
        // again in the middle of a write.
        if (running) {
            return;
        }
        running = true;
        this.orderId = orderId;
        // The isRegistered check keeps a restart after stop from registering the same subscriber
        // twice, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Progress then runs 10, 30, 60, 90 and 100 as each server reply arrives.
        callback.onProgress("正在与卡片建立安全连接", 10);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Card I/O blocks, so it stays off the main thread. The card read here becomes
                // NfcManager's current card, which the activity shows after success.
                NfcCardInfo cardInfo = NfcManager.getInstance().readCardInfo();
                NfcManager.getInstance().setCardInfo(cardInfo);
                NfcManager.getInstance().startCheck(activity, cardInfo.getCardNum(), HOST + OpServerConfig.NFC_SERVER_CONFIRM);
            }
        }).start();
    }

    void stop() {
        running = false;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHandshakeParam(CheckAction action) {
        if (!running) {
            return;
        }
        // Without the secure element's random value the server handshake cannot go on, so the
        // session ends.
        if (action == null || TextUtils.isEmpty(action.getRandom1Guomi())) {
            fail("安全连接失败，请重试");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("token", LoginManager.token);
        params.put("order_id", StringUtils.getStringText(orderId));
        params.put("device_random", action.getRandom1Guomi());
        params.put("deviceno", StringUtils.getStringText(action.getDevicenoGuomi()));
        params.put("timestamp", StringUtils.getStringText(action.getTimestampGuomi()));
        // The URL comes from the action itself, not from HOST; the reply is tagged
        // REQUEST_HANDSHAKE.
        OKHttpUtil.sendRequest(action.getRequestUrl(), OKHttpUtil.HttpMethod.POST, params,
                new CallbackMessage(REQUEST_HANDSHAKE, activity, this));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCardReply(NfcWriteCardResps resps) {
        if (!running) {
            return;
        }
        // The server needs both the card's reply and its MAC, so a missing one ends the session.
        if (TextUtils.isEmpty(resps.getIns()) || TextUtils.isEmpty(resps.getMac())) {
            fail("写卡失败，请将卡片贴紧手机后重试");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("token", LoginManager.token);
        params.put("order_id", StringUtils.getStringText(orderId));
        params.put("instructions_resp", resps.getIns());
        params.put("mac", resps.getMac());
        // Tagged with the step that produced the reply, so onSuccess advances from that step.
        OKHttpUtil.sendRequest(resps.getRequestUrl(), OKHttpUtil.HttpMethod.POST, params,
                new CallbackMessage(resps.getStep(), activity, this));
    }

    /**
     * Runs the instructions of the given step on the card; the card reply is posted to url.
     */
    private void runOnCard(final int step, final String ins, final String mac, final String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The step and url are handed to NfcManager with the instructions, so the reply it
                // produces can carry them back into onCardReply.
                NfcManager.getInstance().writeCmd(activity, ins, mac, step, url);
            }
        }).start();
    }

    @Override
    public void onSuccess(String json, CallbackMessage message) {
        if (!running) {
            return;
        }
        // Every server reply, handshake or step, must have code 0. Any other code ends the session
        // with the server's message.
        int code = StringUtils.getIntFromJson(json, "code");
        if (code != 0) {
            fail(StringUtils.getStringFromJson(json, "msg"));
            return;
        }
        String data = StringUtils.getStringFromJson(json, "data");
        String ins = StringUtils.getStringFromJson(data, "instructions");
        String mac = StringUtils.getStringFromJson(data, "mac");
        // Example: a reply tagged STEP_INIT means init ran on the card, so the load instructions
        // run next and progress shows 60.
        switch (message.type) {
            case REQUEST_HANDSHAKE:
                callback.onProgress("卡片初始化中", 30);
                runOnCard(STEP_INIT, ins, mac, HOST + OpServerConfig.GUOMI_GETINITIALIZEINS);
                break;
            case STEP_INIT:
                callback.onProgress("正在写卡", 60);
                runOnCard(STEP_LOAD, ins, mac, HOST + OpServerConfig.GUOMI_GETLOADINS);
                break;
            case STEP_LOAD:
                callback.onProgress("写卡确认中", 90);
                runOnCard(STEP_CONFIRM, ins, mac, HOST + OpServerConfig.GUOMI_LOADCONFIRM);
                break;
            case STEP_CONFIRM:
                callback.onProgress("写卡成功", 100);
                // stop runs before onSuccess, so the owner can start a new session from inside the
                // callback.
                stop();
                callback.onSuccess();
                break;
        }
    }

    @Override
    public void onFailure(Call call, Exception e, CallbackMessage message) {
        // After stop, late network failures are ignored so a session never reports a second
        // failure.
        if (!running) {
            return;
        }
        fail("网络异常，请重试");
    }

    private void fail(String msg) {
        // Stopping first makes replies still in flight be dropped, then the owner is told.
        stop();
        callback.onFailure(msg);
    }
}
