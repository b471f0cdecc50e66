/*
 * Keeps one shared instance whose fields carry a WeChat sign-in across its asynchronous steps: the
 * entry type and context recorded when the request is sent, and the WeChat user fetched
 * afterwards. Control runs from weChatAuthorizeLogin to the WeChat app, back through
 * handleAuthResp, then through two chained WeChat web calls (code to access token, token to
 * profile) and on to onWXUserInfo. That method sends either a bind request or a login request to
 * the app's server, and each answer comes back through onSuccess. The entry type must be set
 * before authorizing, because it is only read once the profile has arrived.
 */
package com.belrero.carclub.login.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.common.manager.MoreDataManager;
import com.belrero.carclub.config.Constant;
import com.belrero.carclub.login.activity.BindPhoneNumberActivity;
import com.belrero.carclub.login.bean.LoginInfo;
import com.belrero.carclub.login.bean.WXLoginUserInfoBean;
import com.belrero.carclub.personal.setting.event.UpdateBindWXStatusEvent;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.StringUtils;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

import okhttp3.Call;

/**
 * WeChat sign-in and binding. The authorization goes to the WeChat app; its answer comes back
 * through wxapi.WXEntryActivity to handleAuthResp, the code is exchanged for the WeChat user,
 * and then, by the authorization's entry type, the user is logged in (1, 3) or the WeChat
 * account is bound to the logged-in user (2).
 */
public class WXLoginManager implements OKHttpUtil.CustomRequestCallback {

    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    private static final String WX_APP_SECRET = "YOUR_WEIXIN_APP_SECRET";
    /**
     * Asks for profile access, which the later userinfo call needs in order to get the nickname
     * and head image.
     */
    private static final String AUTH_SCOPE = "snsapi_userinfo";
    /**
     * Sent with every request and checked in handleAuthResp; an answer that carries any other
     * state is treated as a failed authorization.
     */
    private static final String AUTH_STATE = "carclub_wx_auth";

    /** 登录 */
    public static final int ENTRY_LOGIN = 1;
    /** 绑定微信 */
    public static final int ENTRY_BIND = 2;
    /** 找回密码页的微信登录 */
    public static final int ENTRY_RETRIEVE_PASSWORD = 3;

    /** bindType of doPostBindOrUnbindWX and of UpdateBindWXStatusEvent */
    public static final int TYPE_BIND = 1;
    public static final int TYPE_UNBIND = 2;

    /**
     * Request ids carried in CallbackMessage.type so that onSuccess can tell the two server calls
     * apart. They are separate from TYPE_BIND and TYPE_UNBIND, which travel in message.value.
     */
    private static final int REQUEST_WX_LOGIN = 1;
    private static final int REQUEST_BIND_OR_UNBIND = 2;

    private static WXLoginManager instance;

    /**
     * Application context, replaced by each entry point that gets a non-null context. It is used
     * for toasts and for starting screens from the callbacks, so the singleton keeps no activity.
     */
    private Context mContext;
    private IWXAPI mApi;
    /**
     * Keeps its last value between authorizations. After a bind, a later call to
     * weChatAuthorizeLogin(Activity) binds again unless the type is set back first.
     */
    private int authorizeEntryType = ENTRY_LOGIN;
    /**
     * WeChat user of the last profile fetch; it is handed to the phone-binding screen when the
     * server login returns no token.
     */
    private WXLoginUserInfoBean mWXUserInfo;

    private WXLoginManager() {
    }

    public static synchronized WXLoginManager getInstance() {
        if (instance == null) {
            instance = new WXLoginManager();
        }
        return instance;
    }

    /**
     * A null context leaves the previously stored context in place.
     */
    public static WXLoginManager getInstance(Context context) {
        WXLoginManager manager = getInstance();
        if (context != null) {
            manager.mContext = context.getApplicationContext();
        }
        return manager;
    }

    /**
     * Created and registered only on the first call; later calls return the same object whatever
     * context they pass.
     */
    public IWXAPI getWXApi(Context context) {
        if (mApi == null) {
            mApi = WXAPIFactory.createWXAPI(context.getApplicationContext(), WX_APP_ID, true);
            mApi.registerApp(WX_APP_ID);
        }
        return mApi;
    }

    public void setAuthorizeEntryType(int authorizeEntryType) {
        this.authorizeEntryType = authorizeEntryType;
    }

    public int getAuthorizeEntryType() {
        return authorizeEntryType;
    }

    /**
     * Authorizes with the entry type set before.
     */
    public void weChatAuthorizeLogin(Activity activity) {
        weChatAuthorizeLogin(activity, authorizeEntryType);
    }

    /**
     * Asks the WeChat app for an authorization; entryType says what the result is used for.
     */
    public void weChatAuthorizeLogin(Context context, int entryType) {
        if (context == null) {
            return;
        }
        mContext = context.getApplicationContext();
        authorizeEntryType = entryType;
        // When WeChat is missing, only a toast is shown, but the entry type and context above are
        // already recorded.
        IWXAPI api = getWXApi(context);
        if (!api.isWXAppInstalled()) {
            MyToast.show(context, "您还未安装微信客户端", Toast.LENGTH_SHORT);
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = AUTH_SCOPE;
        req.state = AUTH_STATE;
        api.sendReq(req);
    }

    /**
     * Forgets the WeChat user of the last authorization.
     */
    public void deleteOauthVerify(Activity activity) {
        // Also empties the ids in Constant, so screens that read them afterwards see no WeChat
        // account.
        mWXUserInfo = null;
        Constant.getInstance().setOpenId("");
        Constant.getInstance().setUnionId("");
    }

    /**
     * Called by WXEntryActivity with WeChat's answer to weChatAuthorizeLogin.
     */
    public void handleAuthResp(Context context, SendAuth.Resp resp) {
        if (context != null) {
            mContext = context.getApplicationContext();
        }
        // The error code and the state must both match. For example, an answer with ERR_OK but a
        // different state shows the failure toast, and the cancel toast appears only for
        // ERR_USER_CANCEL.
        if (resp.errCode != BaseResp.ErrCode.ERR_OK || !AUTH_STATE.equals(resp.state)) {
            if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                MyToast.show(mContext, "已取消微信授权", Toast.LENGTH_SHORT);
            } else {
                MyToast.show(mContext, "微信授权失败", Toast.LENGTH_SHORT);
            }
            return;
        }
        requestAccessToken(resp.code);
    }

    /**
     * Exchanges the one-time code for an access token and openid. A reply that lacks either value,
     * such as an error body, ends the chain with the failure toast.
     */
    private void requestAccessToken(String code) {
        HashMap<String, String> params = new HashMap<>();
        params.put("appid", WX_APP_ID);
        params.put("secret", WX_APP_SECRET);
        params.put("code", code);
        params.put("grant_type", "authorization_code");
        OkHttpUtils.get().url("https://api.weixin.qq.com/sns/oauth2/access_token").params(params).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        MyToast.show(mContext, "微信授权失败", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        String accessToken = StringUtils.getStringFromJson(response, "access_token");
                        String openId = StringUtils.getStringFromJson(response, "openid");
                        if (TextUtils.isEmpty(accessToken) || TextUtils.isEmpty(openId)) {
                            MyToast.show(mContext, "微信授权失败", Toast.LENGTH_SHORT);
                            return;
                        }
                        requestUserInfo(accessToken, openId);
                    }
                });
    }

    /**
     * Fetches the WeChat profile; only openid is required. unionid, nickname and headimgurl are
     * stored as read, and nickname and headimgurl are copied into name and iconurl so that screens
     * using either set of names see them.
     */
    private void requestUserInfo(String accessToken, String openId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("access_token", accessToken);
        params.put("openid", openId);
        OkHttpUtils.get().url("https://api.weixin.qq.com/sns/userinfo").params(params).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        MyToast.show(mContext, "微信授权失败", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        String openid = StringUtils.getStringFromJson(response, "openid");
                        if (TextUtils.isEmpty(openid)) {
                            MyToast.show(mContext, "微信授权失败", Toast.LENGTH_SHORT);
                            return;
                        }
                        WXLoginUserInfoBean userInfo = new WXLoginUserInfoBean();
                        userInfo.setOpenid(openid);
                        userInfo.setUnionid(StringUtils.getStringFromJson(response, "unionid"));
                        userInfo.setNickname(StringUtils.getStringFromJson(response, "nickname"));
                        userInfo.setHeadimgurl(StringUtils.getStringFromJson(response, "headimgurl"));
                        userInfo.setName(userInfo.getNickname());
                        userInfo.setIconurl(userInfo.getHeadimgurl());
                        onWXUserInfo(userInfo);
                    }
                });
    }

    /**
     * Stores the user and both ids before branching. ENTRY_BIND sends a bind request; every other
     * value, including ENTRY_LOGIN and ENTRY_RETRIEVE_PASSWORD, sends a login request.
     */
    private void onWXUserInfo(WXLoginUserInfoBean userInfo) {
        mWXUserInfo = userInfo;
        Constant.getInstance().setOpenId(userInfo.getOpenid());
        Constant.getInstance().setUnionId(userInfo.getUnionid());
        if (authorizeEntryType == ENTRY_BIND) {
            doPostBindOrUnbindWX(mContext, TYPE_BIND, userInfo.getOpenid(), userInfo.getUnionid());
        } else {
            doPostWXLogin(userInfo);
        }
    }

    private void doPostWXLogin(WXLoginUserInfoBean userInfo) {
        HashMap<String, String> params = new HashMap<>();
        params.put("openid", userInfo.getOpenid());
        params.put("unionid", userInfo.getUnionid());
        params.put("client_type", "1");
        OKHttpUtil.sendRequest("https://passport.carclub.example/passport/user/login2", OKHttpUtil.HttpMethod.POST,
                params, new CallbackMessage(REQUEST_WX_LOGIN, mContext, this));
    }

    /**
     * Binds (TYPE_BIND) or unbinds (TYPE_UNBIND) the WeChat account openId for the logged-in
     * user; success is posted as UpdateBindWXStatusEvent with the same type.
     */
    public void doPostBindOrUnbindWX(Context context, int type, String openId, String unionId) {
        if (context != null) {
            mContext = context.getApplicationContext();
        }
        HashMap<String, String> params = new HashMap<>();
        // The type is sent as text, and the same text rides in the callback's value so that
        // handleBindOrUnbind knows which action finished. For example, TYPE_UNBIND becomes "2", is
        // read back as 2, and selects the unbind message.
        params.put("type", type + "");
        params.put("openid", openId);
        params.put("unionid", unionId);
        params.put("client_type", "1");
        OKHttpUtil.sendRequest("https://passport.carclub.example/passport/user/bindWechatUser", OKHttpUtil.HttpMethod.POST,
                params, new CallbackMessage(REQUEST_BIND_OR_UNBIND, mContext, this, type + ""));
    }

    private void handleWXLogin(String json) {
        // A server code of 0 means success; any other code only shows the server's msg.
        int code = StringUtils.getIntFromJson(json, "code");
        String msg = StringUtils.getStringFromJson(json, "msg");
        if (code != 0) {
            MyToast.show(mContext, msg, Toast.LENGTH_LONG);
            return;
        }
        String data = StringUtils.getStringFromJson(json, "data");
        LoginInfo loginInfo = StringUtils.getObjFromJsonString(data, LoginInfo.class);
        // With no LoginInfo or an empty token, the WeChat user is sent to the phone-binding
        // screen. FLAG_ACTIVITY_NEW_TASK is required because mContext is an application context,
        // not an activity.
        if (loginInfo == null || TextUtils.isEmpty(loginInfo.getToken())) {
            // 微信账号还未绑定手机号
            Intent intent = new Intent(mContext, BindPhoneNumberActivity.class);
            intent.putExtra("WXUserInfo", mWXUserInfo);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
            return;
        }
        MyToast.show(mContext, "登录成功", Toast.LENGTH_LONG);
        // In order: keep and save the session, call doPostToGeTui, close the login-flow screens
        // (null, since this manager has no screen of its own), and then empty openId in Constant.
        // unionId is left as it was.
        LoginManager.saveLoginInfo(loginInfo, mContext);
        MoreDataManager.getInstance().doPostToGeTui(mContext);
        LoginManager.getInstance().removeActivitiesAfterSuccLogin(null);
        Constant.getInstance().setOpenId("");
    }

    private void handleBindOrUnbind(String json, int type) {
        int code = StringUtils.getIntFromJson(json, "code");
        String msg = StringUtils.getStringFromJson(json, "msg");
        if (code != 0) {
            MyToast.show(mContext, msg, Toast.LENGTH_LONG);
            return;
        }
        // Any type other than TYPE_BIND gets the unbind message. The event carries the same type
        // so that listeners can update their bind status.
        MyToast.show(mContext, type == TYPE_BIND ? "绑定成功" : "解除绑定成功", Toast.LENGTH_SHORT);
        EventBus.getDefault().post(new UpdateBindWXStatusEvent(type));
    }

    @Override
    public void onSuccess(String json, CallbackMessage message) {
        // Picks the handler by request id; answers with any other id are ignored.
        switch (message.type) {
            case REQUEST_WX_LOGIN:
                handleWXLogin(json);
                break;
            case REQUEST_BIND_OR_UNBIND:
                handleBindOrUnbind(json, StringUtils.stringToInt(message.value));
                break;
        }
    }

    @Override
    public void onFailure(Call call, Exception e, CallbackMessage message) {
    }
}
