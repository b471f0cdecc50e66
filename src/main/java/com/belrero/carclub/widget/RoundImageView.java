package com.belrero.carclub.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 圆角图片（公众号列表布局中使用的类名，实现同common.widget.RoundImageView）
 */
public class RoundImageView extends com.belrero.carclub.common.widget.RoundImageView {

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
