/*
 * Shows the shared confirm/cancel prompt with only its title changed, and the title is set in
 * onCreate once the parent's own setup has run.
 */
package com.belrero.carclub.util;

import android.content.Context;
import android.os.Bundle;

import com.belrero.carclub.widget.dialog.UnifiedPromptDialog;

/**
 * 确认洗车完成框，即统一提示框（确定/取消）
 */
public class SueWashCarDialog extends UnifiedPromptDialog {

    /**
     * Declares nothing of its own; it only gives the parent's listener type this dialog's name.
     */
    public interface ClickListenerInterface extends ClickListenerInterfaces {
    }

    public SueWashCarDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("确定洗车已完成吗？");
    }
}
