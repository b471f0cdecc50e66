/*
 * Delete-from-cart confirmation: the unified prompt dialog with its title set to the delete
 * question once it is created.
 */
package com.belrero.carclub.util;

import android.content.Context;
import android.os.Bundle;

import com.belrero.carclub.widget.dialog.UnifiedPromptDialog;

/**
 * 删除购物车商品确认框，即统一提示框（确定/取消）
 */
public class DelShoppingDialog extends UnifiedPromptDialog {

    /**
     * Adds no methods, so implementing it is the same as implementing the parent's click
     * interface.
     */
    public interface ClickListenerInterface extends ClickListenerInterfaces {
    }

    public DelShoppingDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("确定删除选中的商品吗？");
    }
}
