package com.aliyun.apsara.alivclittlevideo.sts;

import android.text.TextUtils;

import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.application.ETCApplicationLike;
import com.belrero.carclub.login.activity.DES;
import com.belrero.carclub.util.StringUtils;

import okhttp3.Call;

public class StsInfoManager {

    private StsTokenInfo mStsTokenInfo;

    private StsInfoManager() {
    }

    private static class Holder {
        private static final StsInfoManager INSTANCE = new StsInfoManager();
    }

    public static StsInfoManager getInstance() {
        return Holder.INSTANCE;
    }

    public StsTokenInfo getStsToken(){
        if(!isCurrentStsValid()){
            refreshStsToken(null);
        }
        return mStsTokenInfo;
    }

    public void refreshStsToken(final OnStsResultListener resultListener) {
        String url = "https://sts.example/fm/STSLogin";
        OKHttpUtil.post(url, null, new CallbackMessage(0, ETCApplicationLike.getInstance(), new OKHttpUtil.CustomRequestCallback() {
            @Override
            public void onSuccess(String content, CallbackMessage message) {
                int code = StringUtils.getIntFromJson(content,"code");
                String data = StringUtils.getStringFromJson(content,"data");
                try {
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
                if(mStsTokenInfo==null){
                    mStsTokenInfo = new StsTokenInfo();
                }
                if(resultListener != null){
                    resultListener.onFail();
                }
            }
        }));
    }

    public boolean isCurrentStsValid() {
        if (mStsTokenInfo == null) //sts信息为空
            return false;
        String accessKey = mStsTokenInfo.getAccessKey();
        String accessSecret = mStsTokenInfo.getAccessSecret();
        String securityToken = mStsTokenInfo.getSecurityToken();
        if (!TextUtils.isEmpty(accessKey) && !TextUtils.isEmpty(accessSecret)
                && !TextUtils.isEmpty(securityToken)) { //sts信息不为空
            return true;
        }
        return false;
    }
}
