package com.belrero.carclub.widget.dialog;

import android.content.Context;
import android.view.View;

/**
 * The current name of the alert dialog; it is widget.HintDialog, so either name holds it.
 */
public class HintDialog extends com.belrero.carclub.widget.HintDialog {

    public HintDialog(Context context, String title, String content, String okText,
                      View.OnClickListener onClickListener) {
        super(context, title, content, okText, onClickListener);
    }

    public HintDialog(Context context, String content) {
        super(context, content);
    }
}
