/*
 * Mutable holder for one integer bind type, set at construction and changeable later through
 * setBindType.
 */
package com.belrero.carclub.personal.setting.event;

public class UpdateBindWXStatusEvent {
    private int mBindType;

    public UpdateBindWXStatusEvent(int mBindType) {
        this.mBindType = mBindType;
    }

    public int getBindType() {
        return mBindType;
    }

    public void setBindType(int mBindType) {
        this.mBindType = mBindType;
    }
}
