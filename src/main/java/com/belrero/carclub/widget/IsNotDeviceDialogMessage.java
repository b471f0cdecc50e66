package com.belrero.carclub.widget;

import android.content.Context;

/**
 * The older name of the two-button prompt used by the violation screens (unbind a car, delete a
 * licence); it is the prompt dialog, whose ClickListenerInterfaces is reached through this name
 * too.
 */
public class IsNotDeviceDialogMessage extends UnifiedPromptDialog {

    public IsNotDeviceDialogMessage(Context context) {
        super(context);
    }
}
