package com.belrero.carclub.login.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.belrero.carclub.config.Constant;
import com.belrero.carclub.login.activity.LoginMainActivity;
import com.belrero.carclub.login.activity.OnionLoginActivity;
import com.belrero.carclub.login.activity.RetrievePwdActivity;
import com.belrero.carclub.login.activity.WXOneClickLoginActivity;
import com.belrero.carclub.login.bean.LoginInfo;
import com.belrero.carclub.util.ExitAppUtils;
import com.belrero.carclub.util.SharedPreferencesUtils;

/**
 * Login state of the current app. It extends the older manager.LoginManager, so token, userName,
 * userID, servicePhone, expireIn and timeOut are the same static fields for old and new screens,
 * and the login state flag is the one of the older singleton. The older screens that read
 * config.Constant's token, userID and userName get them set and emptied here too. The session is saved in
 * SharedPreferences under the keys the application reads at start ("token", "username",
 * "userid", "expire_in", "time_out").
 */
public class LoginManager extends com.belrero.carclub.manager.LoginManager {

    private static LoginManager instance;

    public static String nickName = "";
    public static String avatar = "";
    /**
     * Set on every login and logout; the home page consumes it to reload once.
     */
    public static boolean isLoginChanged;

    private int guideId;//登录引导id

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    @Override
    public boolean isLoginState() {
        return com.belrero.carclub.manager.LoginManager.getInstance().isLoginState();
    }

    @Override
    public void setLoginState(boolean loginState) {
        com.belrero.carclub.manager.LoginManager.getInstance().setLoginState(loginState);
    }

    /**
     * True when a token is held. Nothing is shown when there is none.
     */
    public static boolean isLogin(Context context) {
        return !TextUtils.isEmpty(token);
    }

    /**
     * Opens target when logged in, otherwise the login screen.
     */
    public static void checkLogin(Context context, Class<?> target) {
        if (context == null) return;
        if (isLogin(context)) {
            Intent intent = new Intent(context, target);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } else {
            getInstance().toLogin(context);
        }
    }

    public void toLogin(Context context) {
        if (context == null) return;
        Intent intent = new Intent(context, LoginMainActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Opens the login screen for a login guide; the guide id is kept for the login screen.
     */
    public void toLogin(Context context, int guideId) {
        setGuideId(guideId);
        toLogin(context);
    }

    public void setGuideId(int guideId) {
        this.guideId = guideId;
    }

    /**
     * Closes the screens of the login flow and the given one.
     */
    public void removeActivitiesAfterSuccLogin(Activity activity) {
        ExitAppUtils.getInstance().delActivity(LoginMainActivity.class);
        ExitAppUtils.getInstance().delActivity(OnionLoginActivity.class);
        ExitAppUtils.getInstance().delActivity(RetrievePwdActivity.class);
        ExitAppUtils.getInstance().delActivity(WXOneClickLoginActivity.class);
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * Keeps the session of a successful login and saves it; timeOut is the login time in
     * seconds, so the session ends expireIn seconds later.
     */
    public static void saveLoginInfo(LoginInfo info) {
        if (info == null) return;
        token = Constant.token = info.getToken();
        userName = Constant.userName = info.getUsername();
        userID = Constant.userID = info.getUserid();
        expireIn = info.getExpire_in();
        timeOut = (int) (System.currentTimeMillis() / 1000);
        isLoginChanged = true;
        getInstance().setLoginState(false);

        SharedPreferencesUtils preferencesUtils = SharedPreferencesUtils.getInstance();
        preferencesUtils.saveData("token", token);
        preferencesUtils.saveData("username", userName);
        preferencesUtils.saveData("userid", userID);
        preferencesUtils.saveData("expire_in", expireIn);
        preferencesUtils.saveData("time_out", timeOut);
    }

    public static void saveLoginInfo(LoginInfo info, Context context) {
        saveLoginInfo(info);
    }

    /**
     * Logs out: the session fields go back to empty (-1 for the times, as at a start without a
     * saved session) and the saved keys are removed.
     */
    public static void cleanLoginInfo() {
        token = Constant.token = "";
        userName = Constant.userName = "";
        userID = Constant.userID = "";
        nickName = "";
        avatar = "";
        expireIn = -1;
        timeOut = -1;
        isLoginChanged = true;

        SharedPreferencesUtils preferencesUtils = SharedPreferencesUtils.getInstance();
        preferencesUtils.remove("token");
        preferencesUtils.remove("username");
        preferencesUtils.remove("userid");
        preferencesUtils.remove("expire_in");
        preferencesUtils.remove("time_out");
    }
}
