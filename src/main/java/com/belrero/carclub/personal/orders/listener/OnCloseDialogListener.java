/*
 * Single callback with no arguments, invoked when a dialog closes.
 */
package com.belrero.carclub.personal.orders.listener;

public interface OnCloseDialogListener {
    void onCloseDialog();
}
