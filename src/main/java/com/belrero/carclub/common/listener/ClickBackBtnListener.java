/*
 * Callback for a left-side back button click, with no arguments.
 */
package com.belrero.carclub.common.listener;

public interface ClickBackBtnListener {
    void doLeftBtnClick();
}
