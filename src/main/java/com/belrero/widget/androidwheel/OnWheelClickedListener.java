package com.belrero.widget.androidwheel;

/**
 * Wheel clicked listener interface.
 * <p>The onItemClicked() method is called whenever a wheel item is clicked
 */
public interface OnWheelClickedListener {
    /**
     * Callback method to be invoked when current item clicked
     * @param wheel the wheel view
     * @param itemIndex the index of clicked item
     */

    void onItemClicked(com.belrero.carclub.wheel.WheelView wheel, int itemIndex);

}
