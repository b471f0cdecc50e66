/*
 * Shows one banner ad in a given FrameLayout, trying a slot's ad sources in order until one loads.
 * loadBannerAd resets the source index and calls loadAd, which reads the next source type from
 * DspAdSlot, skips types with no position ID, and hands off to the TTAdSdk loader or the
 * UnifiedBannerView loader. Any load error, empty result or render failure goes through loadNext,
 * which hides the container and advances to the next source. Exposure, click and close are both
 * passed to the listener and posted as counts through NewDataCountManager under the slot's event
 * names.
 */
package com.belrero.carclub.dspad;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.belrero.carclub.common.manager.NewDataCountManager;
import com.belrero.carclub.personal.message.widget.DislikeDialog;
import com.belrero.carclub.util.DisplayUtil;

import java.util.HashMap;
import java.util.List;

public class DspAdNative {

    /**
     * Source type strings returned by DspAdSlot.getAdType and used as keys of its position-ID map;
     * only AD_SOURCE_PANGOLIN and AD_SOURCE_GDT have loaders here, so a slot that reaches
     * AD_SOURCE_CBX ends with onNoAD.
     */
    public static final String AD_SOURCE_CBX = "htkj";
    public static final String AD_SOURCE_PANGOLIN = "news";
    public static final String AD_SOURCE_GDT = "gdt";

    /**
     * Each callback that takes an argument gets the source constant of the ad involved; onNoAD
     * fires once the source list runs out or an unknown type is reached.
     */
    public interface BannerAdListener {
        void onLoadAdPrepare(String adSource);
        void onNoAD();
        void onADExposure(String adSource);
        void onADClosed(String adSource);
        void onADClicked(String adSource);
    }

    private Activity mContext;
    /**
     * Created on the first TTAdSdk load from AdManager.get() and reused for every later load.
     */
    private TTAdNative mTTAdNative;

    private FrameLayout mAdContainerFl;
    private BannerAdListener mAdListener;

    private DspAdSlot mDspAdSlot;

    /**
     * The last loaded express ad; it is destroyed when a newer one replaces it.
     */
    private TTNativeExpressAd mTTAd;

    /**
     * Created on the first GDT load and reused afterwards, so its position ID stays the one read
     * when it was created.
     */
    private UnifiedBannerView mGDTBannerView;

    /**
     * Starts at -1 because loadAd increments before reading, so the first source tried is index 0.
     */
    private int mCurrentLoadedIndex = -1; //当前已加载的下标


    public DspAdNative(Activity context, FrameLayout adContainerFlLl) {
        mContext = context;
        mAdContainerFl = adContainerFlLl;
    }

    /**
     * Replaces slot and listener and restarts from the first source; for example, with adTypes
     * {"news","gdt"}, index 1 is tried only if index 0 fails.
     */
    public void loadBannerAd(DspAdSlot adSlot, BannerAdListener listener) {
        mDspAdSlot = adSlot;
        mAdListener = listener;
        mCurrentLoadedIndex = -1;
        loadAd();
    }

    private void loadAd() {
        if (mDspAdSlot == null)
            return;
        // After the last type, getAdType returns null for the past-the-end index, which ends the
        // chain with onNoAD.
        mCurrentLoadedIndex++;
        String adType = mDspAdSlot.getAdType(mCurrentLoadedIndex);
        if (TextUtils.isEmpty(adType)) {
            if (mAdListener != null)
                mAdListener.onNoAD();
            return;
        }

        // A source without a position ID is skipped before onLoadAdPrepare is sent; since loadNext
        // calls back into loadAd, each skipped source adds one level of recursion.
        if (TextUtils.isEmpty(mDspAdSlot.getPosID(adType))) {
            loadNext();
            return;
        }

        switch (adType) {
            case AD_SOURCE_PANGOLIN:
                loadPangolinAd();
                break;
            case AD_SOURCE_GDT:
                loadGdtAd();
                break;
            // Types other than the two handled constants stop the chain here instead of advancing.
            default:
                if (mAdListener != null)
                    mAdListener.onNoAD();
        }
    }

    /**
     * getBanner places the view in the container before the load starts; failure arrives in its
     * onNoAD callback.
     */
    private void loadGdtAd() {
        getBanner().loadAD();
    }

    private UnifiedBannerView getBanner() {
        if (mAdListener != null) {
            mAdListener.onLoadAdPrepare(AD_SOURCE_GDT);
        }
        // The container is sized before the view is added, using the GDT height or, if that is 0
        // or less, the slot's default height.
        int width = mDspAdSlot.getWidth();
        int height = getHeight(mDspAdSlot.getGdtAdHeight());
        setAdContainerLayoutParams(width, height);

        // Reused view: detach everything else from the container and show this view again.
        if(mGDTBannerView != null){
            mAdContainerFl.removeAllViews();
            mAdContainerFl.addView(mGDTBannerView);
            mAdContainerFl.setVisibility(View.VISIBLE);
            return mGDTBannerView;
        }

        mGDTBannerView = new UnifiedBannerView(mContext, mDspAdSlot.getPosID(AD_SOURCE_GDT), new UnifiedBannerADListener() {

            @Override
            public void onNoAD(AdError e) {
                // loadNext removes this view from the container and tries the next source.
                loadNext();
            }

            @Override
            public void onADReceive() {

            }

            @Override
            public void onADOpenOverlay() {

            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADExposure() {
                onShow(AD_SOURCE_GDT);
            }

            @Override
            public void onADClosed() {
                onClosed(AD_SOURCE_GDT);
            }

            @Override
            public void onADClicked() {
                onClicked(AD_SOURCE_GDT);
            }

            @Override
            public void onADCloseOverlay() {

            }
        });
        mGDTBannerView.setRefresh(0);

        mAdContainerFl.removeAllViews();
        mAdContainerFl.addView(mGDTBannerView);
        mAdContainerFl.setVisibility(View.VISIBLE);

        return mGDTBannerView;
    }

    private void loadPangolinAd() {
        if (mAdListener != null) {
            mAdListener.onLoadAdPrepare(AD_SOURCE_PANGOLIN);
        }
        int width = mDspAdSlot.getWidth();
        int height = getHeight(mDspAdSlot.getPangolinAdHeight());
        setAdContainerLayoutParams(width, height);

        //默认值尽量接近可变的dp大小值
        float fWidth = DisplayUtil.formatPxToDip(mContext, width);
        // Width and height are pixel values converted to dp for the express size request.
        float fHeight = DisplayUtil.formatPxToDip(mContext, height);

        // A width or height that converts to 0 or less, such as an unset width of 0, falls back to
        // 355 by 55.5 dp.
        if (fWidth <= 0)
            fWidth = 355;
        if (fHeight <= 0)
            fHeight = 55.5F;

        // When AdManager.init has not run, get() returns null and this source is skipped.
        if (mTTAdNative == null) {
            TTAdManager ttAdManager = AdManager.get();
            if (ttAdManager == null) {
                loadNext();
                return;
            }
            mTTAdNative = ttAdManager.createAdNative(mContext);
        }

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mDspAdSlot.getPosID(AD_SOURCE_PANGOLIN)) // 广告id
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(fWidth, fHeight)
                .setImageAcceptedSize(640, 320)
                .setAdLoadType(TTAdLoadType.PRELOAD) //标注此次的广告请求用途为预加载
                .build();

        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {

            @Override
            public void onError(int code, String message) {
                loadNext();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // The request asks for one ad, so only the first in the list is kept; the previous
                // ad is destroyed before the reference is replaced.
                if (ads == null || ads.size() == 0) {
                    loadNext();
                    return;
                }
                if (mTTAd != null) {
                    mTTAd.destroy();
                }
                mTTAd = ads.get(0);
                bindAdListener(mTTAd);
                // The rendered view arrives in onRenderSuccess, set by bindAdListener; the
                // container is filled only there.
                mTTAd.render();
            }
        });
    }

    private void bindAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                onClicked(AD_SOURCE_PANGOLIN);
            }

            @Override
            public void onAdShow(View view, int type) {
                onShow(AD_SOURCE_PANGOLIN);
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                loadNext();
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                //返回view的宽高 单位 dp
                mAdContainerFl.removeAllViews();
                // The rendered view replaces whatever the container held.
                mAdContainerFl.addView(view);
                mAdContainerFl.setVisibility(View.VISIBLE);
            }
        });

        //dislike设置
        bindDislike(ad, false);
        //下载类广告
        if (ad.getInteractionType() != 4) {

        }
    }

    /**
     * Applies the size only when width is positive and height is positive or WRAP_CONTENT; for
     * example, width 1080 with height 0 leaves the container's current layout params unchanged.
     */
    private void setAdContainerLayoutParams(int adWidth, int adHeight){
        if(adWidth > 0 && (adHeight > 0 || adHeight == ViewGroup.LayoutParams.WRAP_CONTENT)) {
            ViewGroup.LayoutParams lp = mAdContainerFl.getLayoutParams();
            lp.width = adWidth;
            lp.height = adHeight;
            mAdContainerFl.setLayoutParams(lp);
        }
    }

    /**
     * Shared failure path for both sources: clears and hides the container, then advances the
     * index through loadAd.
     */
    private void loadNext() {
        mAdContainerFl.removeAllViews();
        mAdContainerFl.setVisibility(View.GONE);
        loadAd();
    }

    /**
     * The count is posted before the listener hears of the exposure; the same order holds for
     * close and click.
     */
    private void onShow(String adSource) {
        adCount(mDspAdSlot.getEventNameShow());
        if(mAdListener != null)
            mAdListener.onADExposure(adSource);
    }

    /**
     * Closing hides the container and does not try another source.
     */
    private void onClosed(String adSource) {
        adCount(mDspAdSlot.getEventNameClose());
        mAdContainerFl.removeAllViews();
        mAdContainerFl.setVisibility(View.GONE);
        if(mAdListener != null)
            mAdListener.onADClosed(adSource);
    }

    private void onClicked(String adSource) {
        adCount(mDspAdSlot.getEventNameClick());
        if(mAdListener != null)
            mAdListener.onADClicked(adSource);
    }

    /**
     * Called here only with customStyle false, so the SDK dislike callback is used; in either
     * branch, choosing an item is treated as a close.
     */
    private void bindDislike(TTNativeExpressAd ad, boolean customStyle) {
        if (customStyle) {
            DislikeInfo dislikeInfo = ad.getDislikeInfo();
            if (dislikeInfo == null || dislikeInfo.getFilterWords() == null || dislikeInfo.getFilterWords()
                    .isEmpty()) {
                return;
            }
            final DislikeDialog dislikeDialog = new DislikeDialog(mContext, dislikeInfo);
            dislikeDialog.setOnDislikeItemClick(new DislikeDialog.OnDislikeItemClick() {
                @Override
                public void onItemClick(FilterWord filterWord) {
                    onClosed(AD_SOURCE_PANGOLIN);
                }
            });
            ad.setDislikeDialog(dislikeDialog);
        } else {
            ad.setDislikeCallback(mContext, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onSelected(int position, String value, boolean enforce) {
                    onClosed(AD_SOURCE_PANGOLIN);
                }

                @Override
                public void onCancel() {

                }

                @Override
                public void onShow() {

                }
            });
        }
    }

    /**
     * A per-source height of 0 or less falls back to the slot default; for example, gdtAdHeight 0
     * with a default of 150 gives 150.
     */
    private int getHeight(int adHeight) {
        return adHeight <= 0 ? mDspAdSlot.getDefaultHeight() : adHeight;
    }

    /**
     * No count is posted when the event name is null or empty.
     */
    private void adCount(String adCountId) {
        if (TextUtils.isEmpty(adCountId))
            return;
        HashMap<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(mDspAdSlot.getId())) {
            map.put("ADID", mDspAdSlot.getId());
        }
        // "advertiser" is always the first source type, and "option" is set only after a fallback
        // (index above 0); for example, adTypes {"news","gdt"} showing gdt gives advertiser=news
        // and option=gdt.
        String advertiser = mDspAdSlot.getAdType(0);
        map.put("advertiser", advertiser);
        String option = null;
        if(mCurrentLoadedIndex > 0){
            option = mDspAdSlot.getAdType(mCurrentLoadedIndex);
        }
        if (!TextUtils.isEmpty(option))
            map.put("option", option);
        count(adCountId, map);
    }

    private void count(String id, HashMap<String, String> map) {
        NewDataCountManager.getInstance(mContext).doPostClickCount(id, map);
    }

}
