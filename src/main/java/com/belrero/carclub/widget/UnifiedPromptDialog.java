package com.belrero.carclub.widget;

import android.content.Context;

/**
 * The older name of the prompt dialog; it is widget.dialog.UnifiedPromptDialog, whose
 * ClickListenerInterfaces is reached through this name too.
 */
public class UnifiedPromptDialog extends com.belrero.carclub.widget.dialog.UnifiedPromptDialog {

    public UnifiedPromptDialog(Context context) {
        super(context);
    }
}
