/*
 * Builds its content in onCreate from a fixed layout, so the constructor only stores the context
 * and the views exist from the first show. The only view it wires up is the confirm button. The
 * window gets side margins through UIUtil, and the listener can be swapped at any time through
 * setListener.
 */
package com.belrero.carclub.personal.device.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.belrero.carclub.R;
import com.belrero.carclub.util.UIUtil;

/**
 * A one-button notice. Its button dismisses the dialog and calls the listener's onSure, if one is
 * set.
 */
public class MyDeviceWarmthTipsDialog extends Dialog implements View.OnClickListener {
    private MyDeviceWarmthTipsListener listener;
    private Button mydevice_warmth_tips_surebtn;
    private Context mContext;

    public MyDeviceWarmthTipsDialog(Context context) {
        super(context, R.style.viewDialog);
        this.mContext = context;
    }

    /**
     * 初始化
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.dialog_warmth_tips, null);
        setContentView(view);
        mydevice_warmth_tips_surebtn = (Button) view.findViewById(R.id.dialog_mydevice_warmth_tips_surebtn);
        mydevice_warmth_tips_surebtn.setOnClickListener(this);

        // Passes 48 to UIUtil as the side margins of the window.
        UIUtil.dialogSetMarginLeftAndRight(getWindow(), mContext, 48);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id; the confirm button is the only view registered here.
        switch (v.getId()) {
            case R.id.dialog_mydevice_warmth_tips_surebtn:
                // Dismisses before notifying, so onSure runs with this dialog already closing and
                // can safely open another screen or dialog.
                dismiss();
                if (listener != null) {
                    listener.onSure();
                }
                break;
            default:
                break;
        }
    }

    public MyDeviceWarmthTipsListener getListener() {
        return listener;
    }

    public void setListener(MyDeviceWarmthTipsListener listener) {
        this.listener = listener;
    }

    /**
     * Single callback, fired after the dialog has been dismissed.
     */
    public interface MyDeviceWarmthTipsListener {

        void onSure();
    }
}
