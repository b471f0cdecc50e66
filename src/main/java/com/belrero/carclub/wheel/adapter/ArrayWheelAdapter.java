/*
 * Exposes a fixed array to the wheel: the row count is the array length and each row's text comes
 * from getItemText, starting at current index 0.
 */
package com.belrero.carclub.wheel.adapter;

import android.content.Context;

/**
 * Wheel adapter over an array; each row shows the item's toString().
 */
public class ArrayWheelAdapter<T> extends AbstractWheelTextAdapter {

    private final T[] items;

    public ArrayWheelAdapter(Context context, T[] items, int itemResource, int itemTextResource,
                             int maxsize, int minsize) {
        super(context, itemResource, itemTextResource, 0, maxsize, minsize);
        this.items = items;
    }

    /**
     * Resource ids 0 and 0 make each row a plain one-line text view built by the parent class,
     * with every row at 16 sp.
     */
    public ArrayWheelAdapter(Context context, T[] items) {
        this(context, items, 0, 0, 16, 16);
    }

    @Override
    public CharSequence getItemText(int index) {
        if (index < 0 || index >= items.length) {
            return null;
        }
        T item = items[index];
        // Null stays null and a CharSequence is returned as it is; anything else goes through
        // toString.
        return item == null || item instanceof CharSequence ? (CharSequence) item : item.toString();
    }

    @Override
    public int getItemsCount() {
        return items.length;
    }
}
