package com.belrero.carclub.personal.activity.mycar;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.belrero.carclub.R;
import com.belrero.carclub.util.StringUtils;

/**
 * 绑定失败提示：显示失败原因，“确定”交给监听处理。setContentText 需在 show() 之后调用。
 */
public class BindFaieldDialog extends Dialog {
    private TextView contentText;
    private ClickListenerBindInterfaces clickListenerInterface;

    public interface ClickListenerBindInterfaces {
        public void doConfirm();
    }

    public BindFaieldDialog(Context context) {
        super(context, R.style.viewDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bind_car_fail_dialog);
        contentText = (TextView) findViewById(R.id.bind_car_fail_sure_text);
        findViewById(R.id.bind_car_fail_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListenerInterface != null) {
                    clickListenerInterface.doConfirm();
                }
            }
        });
    }

    public void setClicklistener(ClickListenerBindInterfaces clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    public void setContentText(String text) {
        StringUtils.setStringText(contentText, text);
    }
}
