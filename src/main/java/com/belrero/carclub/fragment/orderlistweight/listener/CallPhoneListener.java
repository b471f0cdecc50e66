/*
 * Handles both buttons of a prompt dialog: either button first dismisses the dialog, and confirm
 * then opens the system dialer with the stored number. The number is given at construction or
 * replaced later through setPhoneNum, which must happen before confirm is pressed.
 */
package com.belrero.carclub.fragment.orderlistweight.listener;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.belrero.carclub.widget.UnifiedPromptDialog;

/**
 * 拨打电话提示框的按钮监听：确定后打开拨号界面
 */
public class CallPhoneListener implements UnifiedPromptDialog.ClickListenerInterfaces {
    private Activity context;
    private UnifiedPromptDialog dialogMessage;
    private String phoneNum;

    public CallPhoneListener(Activity context, UnifiedPromptDialog dialogMessage) {
        // Defaults the number to empty, so confirming without setPhoneNum opens the dialer with
        // only "tel:".
        this(context, dialogMessage, "");
    }

    public CallPhoneListener(Activity context, UnifiedPromptDialog dialogMessage, String phoneNum) {
        this.context = context;
        this.dialogMessage = dialogMessage;
        this.phoneNum = phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    @Override
    public void doConfirm() {
        dismissDialog();
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // ACTION_DIAL only fills in the dialer; the user still places the call, so no call
        // permission is needed.
        intent.setData(Uri.parse("tel:" + phoneNum));
        context.startActivity(intent);
    }

    @Override
    public void doCancel() {
        dismissDialog();
    }

    private void dismissDialog() {
        if (dialogMessage != null && dialogMessage.isShowing()) {
            dialogMessage.dismiss();
        }
    }
}
