/*
 * Shows or updates a popup with the text of the latest customer-service message, and only when the
 * given context is the activity in front. If another activity is in front, a passed popup that is
 * showing is dismissed instead. The text comes from the YsfAttachment content, else getAttachStr,
 * else the plain content.
 */
package com.belrero.carclub.personal.message.manager;

import android.app.Activity;
import android.content.Context;

import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.nimlib.ysf.attach.attachment.YsfAttachment;
import com.qiyukf.unicorn.api.Unicorn;
import com.belrero.carclub.common.manager.ActivityCallbacksManager;
import com.belrero.carclub.personal.message.widget.MsgPopupWindow;

/**
 * 消息通知
 */
public class MsgPopManager {

    private MsgPopManager() {
    }

    public static MsgPopManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * 显示消息通知
     */
    public void showMsgPopWindow(Context context, MsgPopupWindow msgPopupWindow) {
        if (context == null) {
            return;
        }

        final Activity currentActivity = ActivityCallbacksManager.getInstance().getCurrentActivity();
        if (currentActivity == null) {
            return;
        }
        // Comparing references keeps a message meant for a background screen from drawing over the
        // foreground one.
        if (currentActivity != context) {
            if (msgPopupWindow != null && msgPopupWindow.isShowing()) {
                msgPopupWindow.dismiss();
            }
            return;
        }

        IMMessage msgInfo = Unicorn.queryLastMessage();
        if (msgInfo == null) {
            return;
        }

        String msg = "";
        // A YsfAttachment has its own content field; any other attachment falls back to
        // getAttachStr.
        if (msgInfo.getAttachment() != null) {
            if (msgInfo.getAttachment() instanceof YsfAttachment) {
                msg = ((YsfAttachment) msgInfo.getAttachment()).getContent();
            } else {
                msg = msgInfo.getAttachStr();
            }

        } else {
            msg = msgInfo.getContent();
        }

        if (msgPopupWindow == null) {
            msgPopupWindow = new MsgPopupWindow(context);
        }

        // Showing is skipped if the popup is already visible or the activity is finishing.
        // setMessage still runs, so a visible popup only has its text refreshed.
        if (!msgPopupWindow.isShowing() && context instanceof Activity) {
            Activity contextActivity = (Activity) context;
            if (contextActivity != null && !contextActivity.isFinishing()) {
                msgPopupWindow.show(currentActivity.getWindow().getDecorView());
            }
        }
        msgPopupWindow.setMessage(msg);
    }

    private static class InstanceHolder {
        static final MsgPopManager INSTANCE = new MsgPopManager();
    }
}
