/*
 * Builds a modal update prompt. The constructor stores the version and release notes, makes the
 * window background transparent and stops outside taps from closing it; onCreate inflates the
 * layout, writes the title and notes, and routes both buttons through one listener to the
 * ClickListenerInterface from setClickListener. The dialog never dismisses itself, so that
 * listener decides what each button does.
 */
package com.belrero.carclub.personal.setting.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.belrero.carclub.R;
import com.belrero.carclub.util.StringUtils;

/**
 * 版本更新提示：显示新版本号和更新说明，“更新”和“取消”交给监听处理。
 */
public class VersionUpdateDialog extends Dialog {
    private String version;
    private String detail;
    private ClickListenerInterface clickListenerInterface;

    public interface ClickListenerInterface {
        public void doConfirm();

        public void doCancel();
    }

    public VersionUpdateDialog(Context context, String version, String detail) {
        super(context, R.style.viewDialog);
        this.version = version;
        this.detail = detail;
        // ColorDrawable(0) is fully transparent, so only the layout's own background shows around
        // the content.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Outside taps no longer close the dialog; the back key is not changed here.
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.version_update_dialog);
        TextView titleTv = (TextView) findViewById(R.id.version_update_title);
        TextView contentTv = (TextView) findViewById(R.id.version_update_content);
        TextView cancelTv = (TextView) findViewById(R.id.version_update_cancel);
        TextView confirmTv = (TextView) findViewById(R.id.version_update_confirm);
        // For version "2.3.0" the title reads "发现新版本 V2.3.0".
        titleTv.setText("发现新版本 V" + StringUtils.getStringText(version));
        StringUtils.setStringText(contentTv, detail);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener both buttons do nothing and the dialog stays open.
                if (clickListenerInterface == null) {
                    return;
                }
                if (v.getId() == R.id.version_update_confirm) {
                    clickListenerInterface.doConfirm();
                } else {
                    clickListenerInterface.doCancel();
                }
            }
        };
        cancelTv.setOnClickListener(listener);
        confirmTv.setOnClickListener(listener);
    }

    public void setClickListener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }
}
