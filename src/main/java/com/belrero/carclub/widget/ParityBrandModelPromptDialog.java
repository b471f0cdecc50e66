/*
 * Fixes the image of PromptBoxDialog to the driving-licence drawable. Callers choose only the
 * theme, which is passed through unchanged.
 */
package com.belrero.carclub.widget;

import android.content.Context;

import com.belrero.carclub.R;

/**
 * 品牌型号填写提示：显示行驶证图片，标出品牌型号所在位置
 */
public class ParityBrandModelPromptDialog extends com.belrero.carclub.widget.dialog.PromptBoxDialog {

    public ParityBrandModelPromptDialog(Context context, int theme) {
        super(context, theme, R.drawable.carinsure_img_driving_license);
    }
}
