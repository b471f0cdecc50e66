/*
 * Declares one no-argument callback, onCheckBusiness, for listeners to implement.
 */
package com.belrero.carclub.businessloan;

public interface OnCheckBusinessListener {
    void onCheckBusiness();
}
