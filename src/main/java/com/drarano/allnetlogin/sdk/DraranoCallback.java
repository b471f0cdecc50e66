package com.drarano.allnetlogin.sdk;

/**
 * Result of one sign-in SDK request: whether it succeeded, and the text describing the result.
 */
public interface DraranoCallback {
    void onResult(boolean isSuccess, String result);
}
