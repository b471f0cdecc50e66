/*
 * Shows the shared confirm/cancel prompt for a refund request. Only the title differs, and it is
 * applied in onCreate after the parent's setup.
 */
package com.belrero.carclub.util;

import android.content.Context;
import android.os.Bundle;

import com.belrero.carclub.widget.dialog.UnifiedPromptDialog;

/**
 * 申请退款确认框，即统一提示框（确定/取消）
 */
public class SureExitMoneyDialog extends UnifiedPromptDialog {

    /**
     * An empty alias of the parent's listener type under a refund-dialog name.
     */
    public interface MoneyClickListenerInterface extends ClickListenerInterfaces {
    }

    public SureExitMoneyDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("确定申请退款吗？");
    }
}
