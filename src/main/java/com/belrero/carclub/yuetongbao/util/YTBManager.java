/*
 * Holds payment values shared across screens in one lazily created instance: a bind-card URL, the
 * amount to pay and a public key. Callers write these through setters, and other screens read them
 * later, so each value is only as current as its last setter call.
 */
package com.belrero.carclub.yuetongbao.util;

import com.belrero.carclub.util.StringUtils;

public class YTBManager {
    private String mBindCardUrl;
    private double mRealPayAmount;

    /**
     * 从支付页面过来
     */
    public static final int FROM_PAY_ACTIVITY = 1;
    /**
     * 从我的页面过来
     */
    public static final int FROM_MINE = 2;
    /**
     * 从首页支付码过来
     */
    public static final int FROM_HOME_PAGE_PAY_CODE = 3;
    /**
     * 从首页我的钱包过来
     */
    public static final int FROM_HOME_PAGE_WALLET = 4;
    /**
     * 从粤通宝设置过来
     */
    public static final int FROM_YTB_SETTING = 5;
    /**
     * 从支付码页面过来
     */
    public static final int FROM_PAY_CODE_ACTIVITY = 6;
    private String mYTBPublicKey;

    /**
     * The holder class loads on the first call, so the instance is built once, on demand, and the
     * JVM's class initialization allows only one construction.
     */
    public static YTBManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void setBindCardUrl(String bindCardUrl) {
        this.mBindCardUrl = bindCardUrl;
    }

    public String getBindCardUrl() {
        return mBindCardUrl;
    }

    public double getRealPayAmount() {
        return mRealPayAmount;
    }

    public void setRealPayAmount(double mRealPayAmount) {
        this.mRealPayAmount = mRealPayAmount;
    }

    /**
     * The pay popup reads this key when it is constructed, so set the key before building the
     * popup.
     */
    public void setYTBPublicKey(String mYTBPublicKey) {
        this.mYTBPublicKey = mYTBPublicKey;
    }

    public String getYTBPublicKey() {
        return StringUtils.getStringText(mYTBPublicKey);
    }

    private YTBManager() {}

    private static class InstanceHolder {
        static final YTBManager INSTANCE = new YTBManager();
    }
}
