/*
 * Handles a click on a banner's close control by taking the banner view out of its parent, so the
 * banner leaves the layout.
 */
package com.od.banner;

import android.view.View;
import android.view.ViewGroup;

import com.od.util.ODListener;

/**
 * The banner's close button: takes the banner out of its container.
 */
class BannerCloseListener implements View.OnClickListener {
    private final BannerHolder holder;
    private final View bannerView;
    private final ODListener listener;

    BannerCloseListener(BannerHolder holder, View bannerView, ODListener listener) {
        this.holder = holder;
        this.bannerView = bannerView;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // A view with no parent, or whose parent is not a ViewGroup, is left alone and the click
        // does nothing.
        if (bannerView.getParent() instanceof ViewGroup) {
            ((ViewGroup) bannerView.getParent()).removeView(bannerView);
        }
    }
}
