package com.drarano.allnetlogin.sdk;

/**
 * A login callback that also hears when the user leaves the carrier's login page with back.
 */
public interface DraranoLoginCallback extends DraranoCallback {
    void onPageBackPressed();
}
