package com.belrero.carclub.widget;

import android.content.Context;

/**
 * The older name of the picture prompt dialog; it is widget.dialog.PromptBoxDialog.
 */
public class PromptBoxDialog extends com.belrero.carclub.widget.dialog.PromptBoxDialog {

    public PromptBoxDialog(Context context, int theme, int imageId) {
        super(context, theme, imageId);
    }
}
