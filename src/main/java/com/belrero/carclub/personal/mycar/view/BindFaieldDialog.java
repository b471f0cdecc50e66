/*
 * Failure prompt with one sure button. The message can be set before or after the dialog is
 * created: setContentText stores it, and onCreate writes the stored value once the views exist.
 * The sure button forwards to the ClickListenerBindInterfaces given through setClicklistener.
 */
package com.belrero.carclub.personal.mycar.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrero.carclub.R;
import com.belrero.carclub.util.StringUtils;

/**
 * 绑定/查询失败提示框: shows the server's message; the sure button calls doConfirm, which
 * dismisses it.
 */
public class BindFaieldDialog extends Dialog implements View.OnClickListener {
    private TextView contentTv;
    private String contentText;
    private ClickListenerBindInterfaces clickListener;

    public interface ClickListenerBindInterfaces {
        void doConfirm();
    }

    public BindFaieldDialog(Context context) {
        super(context, R.style.viewDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bind_car_fail_dialog);
        LinearLayout sureLayout = (LinearLayout) findViewById(R.id.bind_car_fail_sure);
        contentTv = (TextView) findViewById(R.id.bind_car_fail_sure_text);
        sureLayout.setOnClickListener(this);
        // Applies text that setContentText stored before onCreate ran, when contentTv was still
        // null.
        StringUtils.setStringText(contentTv, contentText);
    }

    public void setClicklistener(ClickListenerBindInterfaces clickListener) {
        this.clickListener = clickListener;
    }

    public void setContentText(String contentText) {
        this.contentText = contentText;
        // contentTv stays null until onCreate, so a message set earlier is only stored here and
        // shown later by onCreate.
        if (contentTv != null) {
            StringUtils.setStringText(contentTv, contentText);
        }
    }

    @Override
    public void onClick(View v) {
        // With no listener set, the tap does nothing and the dialog stays open.
        if (v.getId() == R.id.bind_car_fail_sure && clickListener != null) {
            clickListener.doConfirm();
        }
    }
}
