package com.belrero.widget.androidwheel;

/**
 * Wheel scrolled listener interface.
 * <p>The onScrollingStarted() method is called when Wheel View starts scrolling,
 * onScrollingFinished() when it stops.
 */

public interface OnWheelScrollListener {
    /**
     * Callback method to be invoked when scrolling started.
     * @param wheel the wheel view whose state has changed.
     */
    void onScrollingStarted(com.belrero.carclub.wheel.WheelView wheel);

    /**
     * Callback method to be invoked when scrolling ended.
     * @param wheel the wheel view whose state has changed.
     */
    void onScrollingFinished(com.belrero.carclub.wheel.WheelView wheel);
}
