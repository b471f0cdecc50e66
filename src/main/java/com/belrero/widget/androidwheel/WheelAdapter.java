package com.belrero.widget.androidwheel;

/**
 * Wheel Adapter interface
 */
public interface WheelAdapter {
    /**
     * Gets items count
     * @return the count of wheel items
     */
     int getItemsCount();

    /**
     * Gets a wheel item by index.
     * @param index the item index
     * @return the wheel item text or an empty string if index is invalid
     */
     String getItem(int index);

    /**
     * Gets maximum item length. It is used to determine the wheel width.
     * if -1 is returned there will be no custom width of wheel.
     * @return the maximum item length or -1
     */
     int getMaximumLength();
}
