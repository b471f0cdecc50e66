/* Stand-in for the Tencent tmsdk ad/coin SDK (not served by any registry): no ad ever fills, no coin task is offered. */
package com.tmsdk.module.ad;

/**
 * One ad as the SDK describes it. None is ever handed out here.
 */
public class StyleAdEntity {
    public enum AD_TYPE {
        H5, APP
    }

    public AD_TYPE mAdType;
    public String mMainTitle;
    public String mSubTitle;
    public String mIconUrl;
    public String mBigPicUrl;
    public String mVideoUrl;
    public String mJumpUrl;
    public String mPkgName;
    public String mDownloadUrl;
}
