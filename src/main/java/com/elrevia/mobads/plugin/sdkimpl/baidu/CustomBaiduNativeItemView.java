/*
 * Renders one Baidu NativeResponse inside a FrameLayout, choosing the layout by material type.
 * HTML ads reuse the response's own WebView. NORMAL ads build a FeedsMaterialTextIcon from the
 * image URLs, logo URLs and title. After either path adds its view, the impression is recorded on
 * the response and a show event is reported through AdEventReporter. Clicks go through
 * performAdClick, and close taps go through the icon's listener. The callback field is read at
 * report time, so setCallback must come before renderAd or performAdClick, or those reports
 * receive null.
 */
package com.elrevia.mobads.plugin.sdkimpl.baidu;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.baidu.mobad.feeds.NativeResponse;
import com.elrevia.mobads.plugin.report.AdEventReporter;
import com.elrevia.mobads.plugin.sdkimpl.SCAdSdkImpl;
import com.elrevia.mobads.plugin.view.FeedsMaterialTextIcon;
import com.elrevia.mobads.stub.callback.NativeAdItemCallback;

import java.util.Arrays;
import java.util.List;

public class CustomBaiduNativeItemView extends FrameLayout {

    /**
     * May be null, in which case both performAdClick and renderAd return without doing anything.
     */
    private NativeResponse nativeResponse;
    /**
     * The constructor does not set this, so it stays null until setCallback is called.
     */
    private NativeAdItemCallback callback;

    public CustomBaiduNativeItemView(@NonNull Context context, NativeResponse nativeResponse) {
        super(context);
        this.nativeResponse = nativeResponse;
    }

    public void performAdClick() {
        if (nativeResponse == null) {
            return;
        }
        // Baidu handles the click first, with this view as the clicked view, and the click is
        // reported to the callback afterwards.
        nativeResponse.handleClick(this);
        AdEventReporter.reportClick(callback);
    }

    /**
     * width is used only by the NORMAL path, through bindData. A material type other than HTML or
     * NORMAL adds no view and reports nothing.
     */
    public void renderAd(int width) {
        if (nativeResponse == null) {
            return;
        }
        SCAdSdkImpl.LoggerHolder.getLogger().log("nativeResponse.getMaterialType():" + nativeResponse.getMaterialType());

        if(nativeResponse.getMaterialType() == NativeResponse.MaterialType.HTML) {
            WebView webView = nativeResponse.getWebView();
            // With no WebView, nothing is added, no impression is recorded and no show is
            // reported.
            if(webView != null) {
                // Android throws IllegalStateException when adding a view that already has a
                // parent, so the WebView is detached from any earlier container first.
                if(webView.getParent() instanceof ViewGroup) {
                    ((ViewGroup)webView.getParent()).removeView(webView);
                }
                webView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
                addView(webView);
                nativeResponse.recordImpression(this);
                AdEventReporter.reportShow(callback);
            }
        } else if(nativeResponse.getMaterialType() == NativeResponse.MaterialType.NORMAL) {
            int picHeight = nativeResponse.getMainPicHeight();
            int picWidth = nativeResponse.getMainPicWidth();
            String adLogoImage = nativeResponse.getAdLogoUrl();
            List<String> picList = nativeResponse.getMultiPicUrls();
            // Fall back to the single main image when there are no multi-pic URLs
            if (picList == null || picList.isEmpty()) {
                // If getImageUrl returns null, this gives a one-element list holding null, not an
                // empty list.
                picList = Arrays.asList(nativeResponse.getImageUrl());
            }
            FeedsMaterialTextIcon feedsMaterialTextIcon = new FeedsMaterialTextIcon(getContext());
            feedsMaterialTextIcon.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            // The listener reads the callback field at tap time, so a callback set after rendering
            // still receives the close.
            feedsMaterialTextIcon.setCloseListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    AdEventReporter.reportClose(callback);
                }
            });
            addView(feedsMaterialTextIcon);
            feedsMaterialTextIcon.bindData(picList, null, adLogoImage, nativeResponse.getBaiduLogoUrl(),
                    nativeResponse.getTitle(), null, picWidth, picHeight, false, width);
            // The impression is recorded only after the view is added, and it passes this
            // container as the shown view.
            nativeResponse.recordImpression(this);
            AdEventReporter.reportShow(callback);
        }
    }

    public void setCallback(NativeAdItemCallback callback) {
        this.callback = callback;
    }
}
