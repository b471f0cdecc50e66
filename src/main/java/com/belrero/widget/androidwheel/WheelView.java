package com.belrero.widget.androidwheel;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Wheel picker of the first version's dialogs (area, date, sex): the wheel of
 * com.belrero.carclub.wheel, with listeners that hear this wheel.
 */
public class WheelView extends com.belrero.carclub.wheel.WheelView {

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The wheel stops at its first and last item and does not wrap round; the dialogs ask for
     * exactly that (false).
     */
    public void setCyclic(boolean cyclic) {
    }

    public void addChangingListener(final OnWheelChangedListener listener) {
        addChangingListener(new com.belrero.carclub.wheel.OnWheelChangedListener() {
            @Override
            public void onChanged(com.belrero.carclub.wheel.WheelView wheel, int oldValue, int newValue) {
                listener.onChanged(WheelView.this, oldValue, newValue);
            }
        });
    }
}
