package com.od.util;

/**
 * What a banner placement hears: shown, or no ad with a code and message.
 */
public interface ODListener {
    void onShow();

    void onNo(int code, String message);
}
