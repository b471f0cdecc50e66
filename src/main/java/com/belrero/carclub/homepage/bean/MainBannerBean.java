/*
 * Read-only holder for one home banner, except for two setters. source and jump_type are primitive
 * ints and read as 0 when absent; every other value is a String or object and is null when absent.
 */
package com.belrero.carclub.homepage.bean;

import com.hubcloud.adhubsdk.NativeAdResponse;

/**
 * Home banner; source 3 is an ADHub ad whose image and response are filled in after loading.
 */
public class MainBannerBean {
    private int source;
    private String title;
    private String img_url;
    private String url;
    private String is_login;
    private int jump_type;
    private String ad_click;
    private String ad_exposure;
    private ADHubBean adHub;
    private NativeAdResponse nativeAdResponse;

    public int getSource() {
        return source;
    }

    public String getTitle() {
        return title;
    }

    public String getImg_url() {
        return img_url;
    }

    /**
     * With setNativeAdResponse, this is one of the two setters, so the image URL and the ad
     * response are the only values that can change after the banner is filled.
     */
    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getUrl() {
        return url;
    }

    public String getIs_login() {
        return is_login;
    }

    public int getJump_type() {
        return jump_type;
    }

    public String getAd_click() {
        return ad_click;
    }

    public String getAd_exposure() {
        return ad_exposure;
    }

    public ADHubBean getAdHub() {
        return adHub;
    }

    public NativeAdResponse getNativeAdResponse() {
        return nativeAdResponse;
    }

    public void setNativeAdResponse(NativeAdResponse nativeAdResponse) {
        this.nativeAdResponse = nativeAdResponse;
    }

    /**
     * Nested holder whose single value is reached through getAdHub. It is null on banners that
     * carry no adHub object.
     */
    public static class ADHubBean {
        private String android;

        public String getAndroid() {
            return android;
        }
    }
}
