/*
 * Gives UnifiedPromptDialog a second name. DeleteListenerInterfaces declares nothing new, so any
 * implementation of it is also a ClickListenerInterfaces.
 */
package com.belrero.carclub.widget;

import android.content.Context;

import com.belrero.carclub.widget.dialog.UnifiedPromptDialog;

/**
 * 删除订单确认框（布局 isnotdelete_order_dialog），即统一提示框
 */
public class DeleteOrderDialogMessage extends UnifiedPromptDialog {

    public interface DeleteListenerInterfaces extends ClickListenerInterfaces {
    }

    public DeleteOrderDialogMessage(Context context) {
        super(context);
    }
}
