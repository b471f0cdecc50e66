package com.belrero.carclub.widget;

import android.content.Context;

import com.belrero.carclub.R;

/**
 * The older name of the loading dialog; it is widget.dialog.MyProgressDialog.
 */
public class MyProgressDialog extends com.belrero.carclub.widget.dialog.MyProgressDialog {

    private MyProgressDialog(Context context, int theme) {
        super(context, theme);
    }

    public static MyProgressDialog createLoadingDialog(Context context, String msg) {
        MyProgressDialog dialog = new MyProgressDialog(context, R.style.viewDialog);
        dialog.initLoading(context);
        return dialog;
    }
}
