/*
 * Fetches the signed-in member's package info with a POST through OKHttpUtil and caches the result
 * in SharedPreferences. getMemberPackageInfo tags the request with REQUEST_MEMBER_PACKAGE_INFO,
 * and onSuccess sends a matching response to handleMemberPackageInfo. That method keeps only
 * responses whose "code" is 0, parses "data" into MemberPackageInfoBean and passes it to
 * saveMemberPackageInfo. The save writes either the bought-package fields or the no-buy config
 * fields, mostly under the same preference keys, so readers see whichever branch ran last. Failed
 * requests change nothing.
 */
package com.belrero.carclub.personal.profile.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.personal.profile.bean.MemberPackageInfoBean;
import com.belrero.carclub.util.SharedPreferencesUtils;
import com.belrero.carclub.util.StringUtils;

import okhttp3.Call;

/**
 * 会员套餐信息管理类
 */

public class MemberPackageInfoManager implements OKHttpUtil.CustomRequestCallback {

    /**
     * Travels in CallbackMessage.type so onSuccess can recognise this request's response; it is
     * the only type this class handles.
     */
    private static final int REQUEST_MEMBER_PACKAGE_INFO = 0x1101;

    /**
     * The private constructor plus the holder class give one lazily created instance, because the
     * JVM initialises InstanceHolder only on the first getInstance call.
     */
    private MemberPackageInfoManager(){}

    private static class InstanceHolder{
        private static final MemberPackageInfoManager INSTANCE = new MemberPackageInfoManager();
    }

    public static MemberPackageInfoManager getInstance(){
        return InstanceHolder.INSTANCE;
    }

    /**
     * 获取会员套餐信息
     */
    public void getMemberPackageInfo(Context context){
        // Sends no parameters; the result arrives later in onSuccess rather than being returned
        // here.
        sendRequest("https://g.service.example/carowner/packages/myCarownerImg", REQUEST_MEMBER_PACKAGE_INFO, context);
    }

    /**
     * 处理会员套餐信息
     */
    private void handleMemberPackageInfo(String result) {
        // A non-zero code drops the response, so values cached by an earlier successful call stay
        // as they were.
        int code = StringUtils.getIntFromJson(result, "code");
        if (code != 0){
            return;
        }
        String dataJson = StringUtils.getStringFromJson(result, "data");
        // A null bean from a failed parse is absorbed by the null check in saveMemberPackageInfo.
        MemberPackageInfoBean memberPackageInfoBean = StringUtils.getObjFromJsonString(dataJson, MemberPackageInfoBean.class);
        saveMemberPackageInfo(memberPackageInfoBean);
    }

    /**
     * 保存会员套餐信息
     */
    private void saveMemberPackageInfo(MemberPackageInfoBean infoBean) {
        if (infoBean == null){
            return;
        }
        MemberPackageInfoBean.PackageInfoBean packageInfo = infoBean.getPackageInfo();
        // A non-null package object is taken as a bought package; otherwise the no-buy config
        // describes what to show.
        if (packageInfo != null) {
            int packageLevel = packageInfo.getLevel();
            String levelName = packageInfo.getLevelName();
            String mineImgUrl = packageInfo.getMineImgUrl();
            // serviceSize is read from the outer bean, not from packageInfo.
            int serviceSize = infoBean.getServiceSize();
            String avatar = packageInfo.getAvatar();
            String smallAvatar = packageInfo.getSmallAvatar();

            SharedPreferencesUtils sharedPreferencesUtils = SharedPreferencesUtils.getInstance();
            // All puts share one editor and one commit, so the six values are written together,
            // and commit writes synchronously.
            SharedPreferences.Editor edit = sharedPreferencesUtils.edit();
            sharedPreferencesUtils.putData(edit, "memberLevel", packageLevel);
            sharedPreferencesUtils.putData(edit, "levelName", levelName);
            sharedPreferencesUtils.putData(edit, "mineImgUrl", mineImgUrl);
            sharedPreferencesUtils.putData(edit, "serviceSize", serviceSize);
            sharedPreferencesUtils.putData(edit, "avatar", avatar);
            sharedPreferencesUtils.putData(edit, "smallAvatar", smallAvatar);
            edit.commit();

        } else {
            // 这里是处理没有购买会员的逻辑
            String noBuyConfigJson = infoBean.getNoBuyConfig();
            // A null or empty config string returns before any write, leaving the previous cached
            // values.
            if (TextUtils.isEmpty(noBuyConfigJson)){
                return;
            }
            MemberPackageInfoBean.NoBuyConfigBean configBean = StringUtils.getObjFromJsonString(noBuyConfigJson, MemberPackageInfoBean.NoBuyConfigBean.class);
            if (configBean == null) {
                return;
            }
            SharedPreferencesUtils sharedPreferencesUtils = SharedPreferencesUtils.getInstance();
            SharedPreferences.Editor edit = sharedPreferencesUtils.edit();
            // memberLevel -1 marks "no package", and levelName and mineImgUrl are reused for the
            // config's title and image.
            sharedPreferencesUtils.putData(edit, "memberLevel", -1);
            sharedPreferencesUtils.putData(edit, "levelName", configBean.getMain_title());
            sharedPreferencesUtils.putData(edit, "mineImgUrl", configBean.getShow_img());
            // 用其特权说明存储副标题
            sharedPreferencesUtils.putData(edit, "privilegeDescription", configBean.getAssistant_title());
            // Blanking both avatar keys removes values an earlier bought-package save may have
            // stored; serviceSize is not written in this branch and keeps any earlier value.
            sharedPreferencesUtils.putData(edit, "avatar", "");
            sharedPreferencesUtils.putData(edit, "smallAvatar", "");
            edit.commit();
        }
    }

    private void sendRequest(String url, int type, Context context) {
        // The CallbackMessage carries the type tag, the context and this manager as the callback
        // that receives the result.
        OKHttpUtil.sendRequest(url, OKHttpUtil.HttpMethod.POST, null, new CallbackMessage(type, context, this));
    }

    @Override
    public void onSuccess(String result, CallbackMessage callbackMessage) {
        int type = callbackMessage.type;
        if (type == REQUEST_MEMBER_PACKAGE_INFO) {
            handleMemberPackageInfo(result);
        }
    }

    /**
     * Failures are ignored: there is no retry and the cache is left unchanged.
     */
    @Override
    public void onFailure(Call call, Exception e, CallbackMessage callbackMessage) {

    }
}
