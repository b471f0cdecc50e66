/*
 * Shows a one-button notice dialog whose sure button dismisses the dialog and then calls
 * MyDeviceWarmthTipsListener.onSure, if a listener is set. The layout and click wiring happen in
 * onCreate, on first show. The listener is read only at click time, so setListener may be called
 * before or after show().
 */
package com.belrero.carclub.personal.activity.mydevice.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.belrero.carclub.R;
import com.belrero.carclub.util.UIUtil;

public class MyDeviceWarmthTipsDialog extends Dialog implements View.OnClickListener {

    private Button mydevice_warmth_tips_surebtn;
    private Context mContext;

    public MyDeviceWarmthTipsDialog(Context context) {
        super(context, R.style.viewDialog);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_warmth_tips, null);
        setContentView(view);
        mydevice_warmth_tips_surebtn = (Button) view.findViewById(R.id.dialog_mydevice_warmth_tips_surebtn);
        mydevice_warmth_tips_surebtn.setOnClickListener(this);
        // Uses a side margin argument of 48, wider than the 25 used by the other dialogs here, so
        // this dialog is narrower.
        UIUtil.dialogSetMarginLeftAndRight(getWindow(),mContext,48);
    }

    public interface MyDeviceWarmthTipsListener {
        void onSure();
    }

    /**
     * Null until setListener is called; a click without a listener only dismisses the dialog.
     */
    private MyDeviceWarmthTipsListener listener;

    public MyDeviceWarmthTipsListener getListener() {
        return listener;
    }

    public void setListener(MyDeviceWarmthTipsListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_mydevice_warmth_tips_surebtn:
                // The sure button closes the dialog and notifies the listener, if one is set.
                MyDeviceWarmthTipsDialog.this.dismiss();
                if (listener != null) {
                    listener.onSure();
                }
                break;
            default:
                break;
        }

    }
}
