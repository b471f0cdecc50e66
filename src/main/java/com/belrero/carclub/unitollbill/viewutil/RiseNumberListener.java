/*
 * Declares a chainable setup contract: the configuration calls return a RiseNumberTextView so
 * callers can chain them, and start() takes no arguments.
 */
package com.belrero.carclub.unitollbill.viewutil;

import com.belrero.carclub.unitollbill.view.RiseNumberTextView;

public interface RiseNumberListener {
    public RiseNumberTextView setDuration(long duration);

    public void setOnEnd(RiseNumberTextView.EndListener callback);

    RiseNumberTextView setStartDelay(long delay);

    void start();

    RiseNumberTextView withNumber(String flagStr, int number1, int number2);

    RiseNumberTextView withNumber(String flagStr, float number3, float number4);
}
