/*
 * Shows a two-choice notice dialog with a sure button and an underlined text link for cancel, and
 * forwards each click to MyDeviceWarmthTipsTwoListener. Neither click dismisses the dialog here,
 * so the listener has to close it. Views are inflated and wired in onCreate, and the listener is
 * read only at click time, so it can be set after show().
 */
package com.belrero.carclub.personal.activity.mydevice.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.belrero.carclub.R;
import com.belrero.carclub.util.UIUtil;

public class MyDeviceWarmthTipsTwoDialog extends Dialog implements View.OnClickListener {

    private Button mydevice_warmth_tips_two_surebtn;
    /**
     * The cancel control is a TextView styled as a link, not a Button, so the cast in init depends
     * on the layout defining it that way.
     */
    private TextView mydevice_warmth_tips_two_cancelbtn;
    private Context mContext;

    public MyDeviceWarmthTipsTwoDialog(Context context) {
        super(context, R.style.viewDialog);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_warmth_tips_two, null);
        setContentView(view);
        mydevice_warmth_tips_two_surebtn = (Button) view.findViewById(R.id.dialog_mydevice_warmth_tips_two_surebtn);
        mydevice_warmth_tips_two_cancelbtn = (TextView) view
                .findViewById(R.id.dialog_mydevice_warmth_tips_two_cancelbtn);
        // setFlags replaces every paint flag with the underline flag, which also clears
        // anti-aliasing, so the next line turns anti-aliasing back on; the order matters.
        mydevice_warmth_tips_two_cancelbtn.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mydevice_warmth_tips_two_cancelbtn.getPaint().setAntiAlias(true);
        mydevice_warmth_tips_two_surebtn.setOnClickListener(this);
        mydevice_warmth_tips_two_cancelbtn.setOnClickListener(this);
        UIUtil.dialogSetMarginLeftAndRight(getWindow(),mContext,25);
    }

    public interface MyDeviceWarmthTipsTwoListener {
        void onSure();

        void onCancel();
    }

    private MyDeviceWarmthTipsTwoListener listener;

    public MyDeviceWarmthTipsTwoListener getListener() {
        return listener;
    }

    public void setListener(MyDeviceWarmthTipsTwoListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // With no listener set, both clicks do nothing and the dialog stays on screen.
        switch (v.getId()) {
            case R.id.dialog_mydevice_warmth_tips_two_surebtn:
                {
                if (listener != null) {
                    listener.onSure();
                }
            }
                break;
            case R.id.dialog_mydevice_warmth_tips_two_cancelbtn:
                {
                if (listener != null) {
                    listener.onCancel();
                }
            }
                break;
            default:
                break;
        }

    }
}
