/*
 * Keeps one process-wide set of STS credentials and fetches a new one from a remote endpoint on
 * request. Callers read it through getStsToken, which checks it with isCurrentStsValid and calls
 * refreshStsToken when that check fails. The refresh callbacks overwrite the shared mStsTokenInfo
 * field. The response's data field goes through DES.decrypt and is parsed into an StsTokenInfo.
 * After any completed fetch the field is non-null, holding either a parsed token, the earlier one
 * or an empty one.
 */
package com.aliyun.apsara.alivclittlevideo.sts;

import android.text.TextUtils;

import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.application.ETCApplicationLike;
import com.belrero.carclub.login.activity.DES;
import com.belrero.carclub.util.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

import okhttp3.Call;

public class StsInfoManager {

    private StsTokenInfo mStsTokenInfo;

    private StsInfoManager() {
    }

    /**
     * Holder idiom: INSTANCE is created on the first getInstance call, and JVM class
     * initialization makes that happen once.
     */
    private static class Holder {
        private static final StsInfoManager INSTANCE = new StsInfoManager();
    }

    public static StsInfoManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * The refresh is started with no listener; the value returned is whatever is cached when that
     * call returns, possibly null or an older token.
     */
    public StsTokenInfo getStsToken(){
        if(!isCurrentStsValid()){
            refreshStsToken(null);
        }
        return mStsTokenInfo;
    }

    /**
     * The listener gets onSuccess only when code is 0, data is non-empty and parsing produced a
     * token; every other outcome calls onFail.
     */
    public void refreshStsToken(final OnStsResultListener resultListener) {
        String url = "https://sts.example/fm/STSLogin";
        OKHttpUtil.post(url, null, new CallbackMessage(0, ETCApplicationLike.getInstance(), new OKHttpUtil.CustomRequestCallback() {
            @Override
            public void onSuccess(String content, CallbackMessage message) {
                int code = StringUtils.getIntFromJson(content,"code");
                String data = StringUtils.getStringFromJson(content,"data");
                try {
                    // A decrypt or parse error lands in the catch, which drops the cached token
                    // before the fallback below replaces it.
                    mStsTokenInfo = StringUtils.getObjFromJsonString(DES.decrypt(data),StsTokenInfo.class);
                } catch (Exception e) {
                    e.printStackTrace();
                    mStsTokenInfo = null;
                }
                if(code == 0&&!TextUtils.isEmpty(data)&&mStsTokenInfo!=null){
                    if(resultListener != null){
                        resultListener.onSuccess(mStsTokenInfo);
                    }
                }else {
                    // An empty StsTokenInfo fails isCurrentStsValid, so the next getStsToken call
                    // tries again.
                    if(mStsTokenInfo==null){
                        mStsTokenInfo = new StsTokenInfo();
                    }
                    if(resultListener != null){
                        resultListener.onFail();
                    }
                }
            }

            @Override
            public void onFailure(Call call, Exception error, CallbackMessage message) {
                // A network failure keeps any earlier token rather than discarding it.
                if(mStsTokenInfo==null){
                    mStsTokenInfo = new StsTokenInfo();
                }
                if(resultListener != null){
                    resultListener.onFail();
                }
            }
        }));
    }

    /**
     * Valid means the key, secret and security token are all non-empty and the expiration passes
     * the time check below.
     */
    public boolean isCurrentStsValid() {
        if (mStsTokenInfo == null) //sts信息为空
            return false;
        String accessKey = mStsTokenInfo.getAccessKey();
        String accessSecret = mStsTokenInfo.getAccessSecret();
        String securityToken = mStsTokenInfo.getSecurityToken();
        if (!TextUtils.isEmpty(accessKey) && !TextUtils.isEmpty(accessSecret)
                && !TextUtils.isEmpty(securityToken)) { //sts信息不为空
            // The expiration is UTC, e.g. "2099-01-01T00:00:00Z"; a missing or unreadable one is
            // not checked.
            String expiration = mStsTokenInfo.getExpiration();
            // The pattern stops at seconds and parse reads only a leading match, so a trailing Z
            // is ignored; "2099-01-01T00:00:00Z" parses to that instant, later than now, giving
            // true.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
            // Expiration is read as UTC, so the device time zone does not shift the comparison.
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            try {
                return TextUtils.isEmpty(expiration)
                        || format.parse(expiration).getTime() > System.currentTimeMillis();
            } catch (ParseException e) {
                return true;
            }
        }
        return false;
    }
}
