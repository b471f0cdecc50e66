/*
 * Centred dialog that shows one text in a window whose size the caller gives in dp.
 */
package com.belrero.carclub.yuetongbao.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.belrero.carclub.R;
import com.belrero.carclub.util.DisplayUtil;

public class ToastDialog extends AlertDialog {
    private Context mContext;
    private TextView contentTV;

    public ToastDialog(Context context) {
        super(context, R.style.viewDialog);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_toast);
        contentTV = (TextView) findViewById(R.id.content_tv);
    }

    /**
     * Both arguments are in dp and are converted before being applied. A null context leaves the
     * window as it is.
     */
    public void setWidthAndHeight(int width, int height) {
        if (mContext == null) {
            return;
        }
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.height = DisplayUtil.formatDipToPx(mContext, height);
        params.width = DisplayUtil.formatDipToPx(mContext, width);
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    /**
     * contentTV is only assigned in onCreate, so call this after show(), not before.
     */
    public void setContentText(String content) {
        contentTV.setText(content);
    }
}
