/*
 * A UnifiedPromptDialog whose only change is its title, set in onCreate to ask whether to log out.
 */
package com.belrero.carclub.util;

import android.content.Context;
import android.os.Bundle;

import com.belrero.carclub.widget.dialog.UnifiedPromptDialog;

/**
 * 退出登录确认框，即统一提示框（确定/取消）
 */
public class MyDialogExit extends UnifiedPromptDialog {

    public MyDialogExit(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("确定退出登录吗？");
    }
}
