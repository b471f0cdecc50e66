/*
 * Dialog that shows a fixed layout in a centred window of 186 by 166 dp. Callers only need to call
 * show(), because nothing outside onCreate configures the window.
 */
package com.belrero.carclub.yuetongbao.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.belrero.carclub.R;
import com.belrero.carclub.util.DisplayUtil;

public class YTBPayDialog extends AlertDialog {
    private Context mContext;

    public YTBPayDialog(Context context) {
        super(context, R.style.viewDialog);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_ytb_pay);
        // The dp sizes are converted with DisplayUtil and applied after setContentView in
        // onCreate.
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = DisplayUtil.formatDipToPx(mContext, 186f);
        params.height = DisplayUtil.formatDipToPx(mContext, 166f);
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }
}
