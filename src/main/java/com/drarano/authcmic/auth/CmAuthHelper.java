/*
 * Wraps the GenAuthnHelper login SDK behind the LoginAuthHelper interface as a process-wide
 * singleton. The private init fetches the SDK helper. getCheckCode, getLoginAccessCode and
 * getLoginToken each pass the stored app id and key to the SDK and turn its JSON reply into a
 * success flag and formatted text for a DraranoCallback. The instance holds the AuthInfo, the init
 * flag, the busy flag, the last AuthUiConfig and the theme builder. setAuthUiConfig turns the UI
 * config into a GenAuthThemeConfig through themeConvert, whose listeners forward page events to
 * the config's UiClickListener. init(Context, AuthInfo) must run before any token request, because
 * those requests read mAuthInfo's id and key.
 */
package com.drarano.authcmic.auth;

import login.sdk.internal.core.auth.AuthInfo;
import login.sdk.internal.core.auth.Channel;
import login.sdk.internal.core.auth.LoginAuthHelper;
import login.sdk.internal.core.util.DisplayUtil2;
import login.sdk.internal.core.util.ResultFormatter;
import login.sdk.internal.core.util.TokenUtil;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cmic.gen.sdk.auth.GenAuthnHelper;
import com.cmic.gen.sdk.auth.GenTokenListener;
import com.cmic.gen.sdk.view.GenAuthThemeConfig;
import com.cmic.gen.sdk.view.GenBackPressedListener;
import com.cmic.gen.sdk.view.GenCheckedChangeListener;
import com.cmic.gen.sdk.view.GenLoginClickListener;
import com.cmic.gen.sdk.view.GenLoginPageInListener;
import com.drarano.allnetlogin.sdk.AbstractViewDelegate;
import com.drarano.allnetlogin.sdk.DraranoCallback;
import com.drarano.allnetlogin.sdk.DraranoLoginCallback;
import com.drarano.allnetlogin.sdk.UiClickListener;
import com.drarano.allnetlogin.sdk.auth.AuthUiConfig;
import com.drarano.allnetlogin.sdk.util.LogUtil;
import com.drarano.authcmic.R;

import org.json.JSONObject;

/**
 *中国移动认证
 */
public class CmAuthHelper implements LoginAuthHelper {
    public static final String TAG ="CmAuthHelper";

    /**
     * Holder idiom: the single instance is created when this nested class is first initialized,
     * which happens on the first getInstance call or direct access to the field.
     */
    public static class InstanceHolder{
        public static CmAuthHelper instance = new CmAuthHelper();
    }

    public static CmAuthHelper getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Assigned only in the private init. Every SDK call below goes through it, so it must have
     * been fetched before those calls.
     */
    public GenAuthnHelper mAuthHelper;
    /**
     * Source of the app id and key sent with each SDK request. It is assigned only inside
     * init(Context, AuthInfo).
     */
    public AuthInfo mAuthInfo;
    /**
     * Replaced with a new builder on every themeConvert call. setListener writes into it, so
     * setListener only works after themeConvert has created it.
     */
    public GenAuthThemeConfig.Builder builder;
    /**
     * Set to true when a request or page action starts, and set back to false in the SDK result
     * listener or by quitLoginPage.
     */
    public boolean isWorking = false;
    /**
     * Becomes true only when the private init obtained both the SDK helper and AuthInfo. It is
     * cleared when init(Context, AuthInfo) receives different or first-time info.
     */
    public boolean isInitSuccess = false;
    /**
     * Stored by themeConvert. The page-in listener in getLoginToken and the callbacks built in
     * setListener read it later.
     */
    public AuthUiConfig uiConfig;
    public int timeInMillisecond;

    public void getNonCmLoginToken(Context context,int authType){
    }

    @Override
    public int getChannel(){
        // The channel id is passed to TokenUtil.wrapToken together with each raw token, so
        // subclasses that override this change the value wrapped into their tokens.
        return Channel.CHANNEL_CM.value;
    }

    @Override
    public void setLogEnabled(Context context,boolean isEnabled) {
        com.cmic.gen.sdk.auth.c.setDebugMode(isEnabled);
    }

    @Override
    public void setInterfaceTimeOut(int timeout) {
    }

    @Override
    public void getCheckCode(final Context context, final DraranoCallback callback) {
        // The busy flag is raised before the asynchronous call. The listener lowers it at the end
        // of every branch.
        setWorking(true);
        // Lazy init covers a missing SDK helper, but mAuthInfo must already have been set by
        // init(Context, AuthInfo), because its id and key are read on the next line.
        if(!isInitSuccess) {
            init(context);
        }
        mAuthHelper.mobileAuth(mAuthInfo.getAppId(), mAuthInfo.getAppKey(), new GenTokenListener() {
            @Override
            public void onGetTokenComplete(int i, JSONObject jsonObject) {
                LogUtil.i(TAG,"getCheckCode mobileAuth onGetTokenComplete i = "+i+", resultCode = "+jsonObject.optInt("resultCode"));
                int resultCode = jsonObject.optInt("resultCode");
                // 103000 is the only result code treated as success. A success reply without a
                // token is still reported as a failure, with the whole JSON text as detail.
                if (resultCode == 103000) {
                    String token = jsonObject.optString("token");
                    if (!TextUtils.isEmpty(token)) {
                        // The raw SDK token is not returned directly. It is first wrapped with
                        // this helper's channel value and then formatted as success text.
                        String newToken = TokenUtil.wrapToken(context,token, getChannel());
                        String resTxt = ResultFormatter.format(true, context.getString(R.string.get_check_code_token_success), newToken);
                        callback.onResult(true,resTxt);
                    }else{
                        LogUtil.e(TAG,"getCheckCode token is empty: " + jsonObject);
                        String resTxt = ResultFormatter.format(false,context.getString(R.string.get_check_code_token_fail),jsonObject.toString());
                        callback.onResult(false,resTxt);
                    }
                }else {
                    // When the SDK gives no resultDesc, the full JSON text is used instead, so the
                    // failure message still carries the reply's detail.
                    String resultDesc = jsonObject.optString("resultDesc");
                    if(TextUtils.isEmpty(resultDesc)){
                        resultDesc = jsonObject.toString();
                    }
                    String resTxt = ResultFormatter.format(false,context.getString(R.string.get_check_code_token_fail),resultDesc);
                    callback.onResult(false,resTxt);
                }
                setWorking(false);
            }
        });
    }
    @Override
    public void getLoginAccessCode(final Context context, final DraranoCallback callback) {
        setWorking(true);
        if(!isInitSuccess) {
            init(context);
        }
        mAuthHelper.getPhoneInfo(mAuthInfo.getAppId(), mAuthInfo.getAppKey(), new GenTokenListener() {
            @Override
            public void onGetTokenComplete(int i, JSONObject jsonObject) {
                LogUtil.i(TAG,"getLoginAccessCode,onGetTokenComplete i = "+i+", jsonObject = "+jsonObject);
                int resultCode = jsonObject.optInt("resultCode");
                // Success needs both code 103000 and a boolean desc of true. optBoolean falls back
                // to false when desc is missing or not boolean-like, so a reply of only
                // {resultCode:103000} counts as failure.
                boolean desc = jsonObject.optBoolean("desc", false);
                if (resultCode == 103000 && desc) {
                    callback.onResult(true, context.getString(R.string.get_login_access_code_success));
                } else {
                    // desc is reread here as text. optString turns a boolean false into "false",
                    // so for {resultCode:103000, desc:false} the message ends in "false".
                    // resultDesc is used only when desc is absent or empty.
                    String msg = jsonObject.optString("desc");
                    if (TextUtils.isEmpty(msg)) {
                        msg = jsonObject.optString("resultDesc");
                    }
                    callback.onResult(false, context.getString(R.string.get_login_access_code_fail) + msg);
                }
                setWorking(false);
            }
        });
    }

    @Override
    public void getLoginToken(final Context context, final DraranoCallback callback) {
        setWorking(true);
        if(!isInitSuccess) {
            init(context);
        }
        mAuthHelper.loginAuth(mAuthInfo.getAppId(), mAuthInfo.getAppKey(), new GenTokenListener() {
            @Override
            public void onGetTokenComplete(int i, JSONObject jsonObject) {
                LogUtil.i(TAG,"getLoginToken,onGetTokenComplete i = "+i+", resultCode = "+jsonObject.optInt("resultCode"));
                int resultCode = jsonObject.optInt("resultCode");
                if (resultCode == 103000) {
                    String token = jsonObject.optString("token");
                    if (!TextUtils.isEmpty(token)) {
                        String newToken = TokenUtil.wrapToken(context,token, getChannel());
                        String resTxt = ResultFormatter.format(true, context.getString(R.string.get_login_token_success), newToken);
                        callback.onResult(true,resTxt);
                    }else{
                        LogUtil.e(TAG,"CmAuthHelper getLoginToken token is empty: ");
                        String resTxt = ResultFormatter.format(false,context.getString(R.string.get_login_token_fail),jsonObject.toString());
                        callback.onResult(false,resTxt);
                    }
                } else if(resultCode == 200020){
                    if(callback instanceof DraranoLoginCallback){
                        ((DraranoLoginCallback) callback).onPageBackPressed();
                    }
                }else {
                    String resultDesc = jsonObject.optString("resultDesc");
                    if(TextUtils.isEmpty(resultDesc)){
                        resultDesc = jsonObject.toString();
                    }

                    String resTxt = ResultFormatter.format(false,context.getString(R.string.get_login_token_fail),resultDesc);
                    LogUtil.e(TAG,"CmAuthHelper getLoginToken failed: " + jsonObject);
                    callback.onResult(false,resTxt);
                }
                // Runs after all three branches, including the back-press branch, so the busy flag
                // drops whatever the outcome.
                setWorking(false);
            }
        });
        // Registered on each getLoginToken call, after loginAuth. It forwards only the page-shown
        // key, and only when themeConvert has stored a uiConfig with a click listener.
        mAuthHelper.setPageInListener(new GenLoginPageInListener() {
            @Override
            public void onLoginPageInComplete(String key, JSONObject object) {
                if(CODE_LOGIN_PAGE_SHOW.equals(key)&& uiConfig!=null){
                    if(uiConfig.getUiClickListener()!=null){
                        uiConfig.getUiClickListener().onLoginPageShowCallback();
                    }
                }
            }

        });
    }


    @Override
    public void hideLoginLoading() {
    }

    @Override
    public void init(Context context, AuthInfo info){
        setWorking(true);
        // Same info on an already initialized helper: only the reference is swapped, keeping the
        // newer object that isSame judged equal, and the SDK is not touched again.
        if(mAuthInfo != null && mAuthInfo.isSame(info) && isInitSuccess){
            this.mAuthInfo = info;
            setWorking(false);
            return;
        }
        // First or different info forces a re-initialization. If the info is the same but an
        // earlier init failed, the flag is already false, so the init is simply retried.
        if(mAuthInfo == null || !mAuthInfo.isSame(info)){
            isInitSuccess = false;
        }
        if(!isInitSuccess){
            this.mAuthInfo = info;
            this.init(context);
            // Every path through this method reaches here or the early return, so the busy flag is
            // cleared on all exits.
            setWorking(false);
        }
    }

    private void init(Context context){
        // Reapplies the logging flag on each call, then fetches the SDK instance for this context.
        // Success requires both the helper and AuthInfo; otherwise the log names which one was
        // missing and the flag stays false.
        setLogEnabled(context, LogUtil.isLogEnabled());
        this.mAuthHelper = GenAuthnHelper.getInstance(context);
        if(mAuthHelper == null || mAuthInfo == null) {
            LogUtil.i(TAG, "init fail: " + (mAuthHelper == null ? "渠道初始化失败" : "渠道数据为空"));
        } else {
            isInitSuccess = true;
        }
    }

    @Override
    public boolean isWorking() {
        return isWorking;
    }

    public void setWorking(boolean working) {
        this.isWorking = working;
    }

    @Override
    public void setAuthUiConfig(Context context,AuthUiConfig uiConfig) {
        if(!isInitSuccess) {
            init(context);
        }
        // A theme is built from scratch on each call. themeConvert also stores uiConfig, which the
        // page listeners read later.
        mAuthHelper.setAuthThemeConfig(themeConvert(context, uiConfig));
    }

    public void onPageBackPressed() {
    }

    @Override
    public void quitLoginPage(Context context) {
        if(!isInitSuccess) {
            init(context);
        }
        // Also lowers the busy flag, because closing the page here ends the flow that raised it.
        mAuthHelper.quitAuthActivity();
        setWorking(false);
    }

    @Override
    public void delScrip() {
        // Unlike the other SDK calls there is no lazy init here, so mAuthHelper must already
        // exist.
        mAuthHelper.delScrip();
    }

    /**
     * Starts from a fresh builder and records uiConfig for the listeners. A null config yields
     * only the default AuthTheme, with no listeners attached.
     */
    public GenAuthThemeConfig themeConvert(Context context,AuthUiConfig uiConfig) {
        builder = new GenAuthThemeConfig.Builder();
        this.uiConfig = uiConfig;
        if (uiConfig == null) {
            //默认的样式库
            builder.setThemeId(R.style.AuthTheme);
            return builder.build();
        }
        uiConfig.getStatusBarColor();
        // Only the flag value 1024 turns fitsSystemWindows off. Any other value leaves the
        // builder's default.
        if(1024 == uiConfig.getStatusBarUiFlag()){
            builder.setFitsSystemWindows(false);
        }

        //状态栏文字颜色
        builder.setStatusBar(uiConfig.getStatusBarColor(), uiConfig.isLightColor());

        //号码段 字体颜色、大小、偏移位置
        int numberColor = uiConfig.getNumberColor();
        int numberSize = uiConfig.getNumberSize();
        int numFieldOffsetY = uiConfig.getNumFieldOffsetY();
        int numFieldOffsetY_B = uiConfig.getNumFieldOffsetY_B();
        int numberOffsetX = uiConfig.getNumberOffsetX();

        builder.setNumberColor(numberColor);
        // Zero means unset for sizes and offsets here, so those setters are skipped and the SDK
        // default stays. The number color and X offset are passed even when zero.
        if (numberSize != 0) {
            builder.setNumberSize(numberSize, false);
        }
        if(numFieldOffsetY != 0){
            builder.setNumFieldOffsetY(numFieldOffsetY);
        }
        if(numFieldOffsetY_B != 0){
            builder.setNumFieldOffsetY_B(numFieldOffsetY_B);
        }

        builder.setNumberOffsetX(numberOffsetX);

        //登录按钮文字、背景、宽高、偏移位置
        String logBtnText = uiConfig.getLogBtnText();
        int logBtnTextColor = uiConfig.getLogBtnTextColor();
        int logBtnTextSize = uiConfig.getLogBtnTextSize();
        // An unset login-button text size defaults to 15. Color and size reach the SDK only when
        // text is given, because they share one setter with it.
        if (logBtnTextSize == 0) {
            logBtnTextSize = 15;
        }
        String logBtnBackgroundPath = uiConfig.getLogBtnBackgroundPath();

        int logBtnMarginLeft = uiConfig.getLogBtnMarginLeft();
        int logBtnMarginRight = uiConfig.getLogBtnMarginRight();
        int logBtnOffsetY = uiConfig.getLogBtnOffsetY();
        int logBtnOffsetY_B = uiConfig.getLogBtnOffsetY_B();

        int logBtnWidth = uiConfig.getLogBtnWidth();
        int logBtnHeight = uiConfig.getLogBtnHeight();

        if (!TextUtils.isEmpty(logBtnText)) {
            builder.setLogBtnText(logBtnText, logBtnTextColor, logBtnTextSize, false);
        }
        if (!TextUtils.isEmpty(logBtnBackgroundPath)) {
            builder.setLogBtnImgPath(logBtnBackgroundPath);
        }

        // An explicit width and height take priority over margins, and the button is centered by
        // splitting the leftover screen width. For example, a screen 360 dp wide with width 300
        // gives margins of 30 on each side. Margins alone apply only when both are nonzero.
        if(logBtnWidth > 0 && logBtnHeight > 0){
            int margin = (DisplayUtil2.px2dip(context,DisplayUtil2.getScreenWidth(context)) - logBtnWidth) / 2;
            builder.setLogBtn(logBtnWidth, logBtnHeight);
            builder.setLogBtnMargin(margin,margin);
        }else if (logBtnMarginLeft != 0 && logBtnMarginRight != 0) {
            builder.setLogBtnMargin(logBtnMarginLeft, logBtnMarginRight);
        }

        if(logBtnOffsetY != 0){
            builder.setLogBtnOffsetY(logBtnOffsetY);
        }
        if(logBtnOffsetY_B != 0){
            builder.setLogBtnOffsetY_B(logBtnOffsetY_B);
        }

        //隐私条款部分
        int privacyMarginLeft = uiConfig.getPrivacyMarginLeft();
        int privacyOffsetY = uiConfig.getPrivacyOffsetY();
        int privacyOffsetY_B = uiConfig.getPrivacyOffsetY_B();

        int privacyTextSize = uiConfig.getPrivacyTextSize();
        // An unset privacy text size defaults to 10.
        if (privacyTextSize == 0) {
            privacyTextSize = 10;
        }

        int clauseBaseColor = uiConfig.getClauseBaseColor();
        int clauseColor = uiConfig.getClauseColor();

        // Only Gravity.CENTER maps to true; every other gravity value becomes false.
        boolean protocolGravity = uiConfig.getProtocolGravity() == Gravity.CENTER;

        String checkedImgPath = uiConfig.getCheckedImgPath();
        String uncheckedImgPath = uiConfig.getUncheckedImgPath();

        int checkBoxWidth = uiConfig.getCheckBoxWidth();
        int checkBoxHeight = uiConfig.getCheckBoxHeight();

        builder.setPrivacyText(privacyTextSize, clauseBaseColor, clauseColor, protocolGravity, false);
        builder.setPrivacyState(uiConfig.isPrivacyState());

        if(privacyMarginLeft != 0){
            // The left margin is also used as the right margin, so the privacy block is inset
            // equally on both sides.
            builder.setPrivacyMargin(privacyMarginLeft, privacyMarginLeft);
        }
        if(privacyOffsetY != 0){
            builder.setPrivacyOffsetY(privacyOffsetY);
        }
        if(privacyOffsetY_B != 0){
            builder.setPrivacyOffsetY_B(privacyOffsetY_B);
        }

        // Custom checkbox images need both paths. With a positive width and height they go through
        // one sized setter; otherwise each path is set on its own.
        if(checkedImgPath != null && uncheckedImgPath != null) {

            if(checkBoxWidth > 0 && checkBoxHeight > 0){
                builder.setCheckBoxImgPath(checkedImgPath, uncheckedImgPath, checkBoxWidth, checkBoxHeight);
            }else {
                builder.setCheckedImgPath(checkedImgPath);
                builder.setUncheckedImgPath(uncheckedImgPath);
            }
        }

        //弹出view 进入动画
        String authPageActIn = uiConfig.getAuthPageActIn();
        String activityOut = uiConfig.getActivityOut();

        String authPageActOut = uiConfig.getAuthPageActOut();
        String activityIn = uiConfig.getActivityIn();

        int dialogOffsetX = uiConfig.getDialogOffsetX();
        int dialogOffsetY = uiConfig.getDialogOffsetY();

        int dialogWidth = uiConfig.getDialogWidth();
        int dialogHeight = uiConfig.getDialogHeight();

        // Each enter or exit animation needs both of its names; if only one is given, the pair is
        // ignored.
        if(!TextUtils.isEmpty(authPageActIn) && !TextUtils.isEmpty(activityOut)){
            builder.setAuthPageActIn(authPageActIn, activityOut);
        }
        if(!TextUtils.isEmpty(authPageActOut) && !TextUtils.isEmpty(activityIn)){
            builder.setAuthPageActOut(authPageActOut, activityIn);
        }

        // The offset needs both axes nonzero, so an offset along one axis only, such as (0, 50),
        // is dropped.
        if(dialogOffsetX != 0 && dialogOffsetY != 0){
            builder.setAuthPageWindowOffset(dialogOffsetX, dialogOffsetY);
        }
        if(dialogWidth != 0 && dialogHeight != 0){
            builder.setAuthPageWindowMode(dialogWidth, dialogHeight);
        }
        // Always set: 1 places the window at the bottom, 0 does not.
        builder.setWindowBottom(uiConfig.isDialogBottom() ? 1 : 0);

        int layoutResID = uiConfig.getLayoutResID();
        AbstractViewDelegate viewDelegate = uiConfig.getAbstractViewDelegate();
        // The view is inflated without a parent, so it has no layout params yet. Params are
        // therefore set explicitly before the view is handed to the builder, and the delegate sees
        // the view only after that.
        if(layoutResID > 0){
            LayoutInflater layoutInflater = LayoutInflater.from(context);
            View view = layoutInflater.inflate(layoutResID, null);
            resetCustomViewLayoutParams(context,view,uiConfig);
            builder.setAuthContentView(view);
            if(viewDelegate != null){
                viewDelegate.onViewCreated(view);
            }
        }
        // AuthTheme is applied only outside dialog mode. With a positive dialog width and height,
        // no theme id is set.
        if(uiConfig.getDialogWidth() <= 0 || uiConfig.getDialogHeight() <= 0) {
            builder.setThemeId(R.style.AuthTheme);

        }

        builder.setPrivacyBookSymbol(uiConfig.isPrivacyBookSymbol());
         // The privacy template comes from getPrivacy and is paired with the three clause names
         // and URLs. The two trailing empty strings fill the remaining parameters.
         String privacy = getPrivacy(uiConfig);
        if(!TextUtils.isEmpty(privacy)){
            builder.setPrivacyAlignment(privacy,uiConfig.getClauseName(),uiConfig.getClauseUrl(),
                    uiConfig.getClauseName2(),uiConfig.getClauseUrl2(),uiConfig.getClauseName3(),
                    uiConfig.getClauseUrl3(),"","");
        }

        // 导航栏（web 页面的工具栏）字体颜色、背景颜色
        int webNavColor = uiConfig.getWebNavColor();
        int webNavTextColor = uiConfig.getWebNavTextColor();
        int webNavTextSize = uiConfig.getWebNavTextSize();
        builder.setNavColor(webNavColor);
        builder.setNavTextColor(webNavTextColor);
        // The nav colors are always passed; the nav text size is passed only when positive.
        if(webNavTextSize > 0 ) {
            builder.setNavTextSize(webNavTextSize);
        }


        /***
         * 配置协议页面返回按钮id
         */
        String clauseBackId = uiConfig.getReturnId();
        /***
         * 配置条款自定义协议页面
         */
        int clauseLayoutResID = uiConfig.getClauseLayoutResID();
        // A custom clause page needs both a layout id and a back-button id; with either one
        // missing, neither is set.
        if(!TextUtils.isEmpty(clauseBackId)&&clauseLayoutResID!=0){
            builder.setClauseLayoutResID(clauseLayoutResID,clauseBackId);
        }

        // A null tip text is replaced by an empty string before being passed on.
        String checkTipText = uiConfig.getCheckTipText() == null ? "" :uiConfig.getCheckTipText();
        builder.setCheckTipText(checkTipText);

        builder.setCheckBoxLocation(uiConfig.getCheckBoxLocation());
        String protocolShakePath = uiConfig.getProtocolShakePath();
        if(!TextUtils.isEmpty(protocolShakePath)){
            builder.setPrivacyAnimation(protocolShakePath);
        }

        // The back button is shown unless the config asks for the page to close on return.
        boolean authFinishBtnVisibility = !uiConfig.isCloseAuthPageReturnBack();
        builder.setBackButton(authFinishBtnVisibility);


        // 配置登录按钮、复选框和物理返回键的监听器
        setListener();
        /**
         * 是否开启WebDomStorage设置
         */
        builder.setWebDomStorage(true);
        // 设置APP语言
        builder.setAppLanguageType(0);


        // setListener has already attached the listeners to this builder, and they are kept in the
        // built config.
        return builder.build();
    }


    /***
     *  重置自定义layout对应的控件属性
     */
    private void resetCustomViewLayoutParams(Context context,View view,AuthUiConfig uiConfig){
        // Falls back to MATCH_PARENT params when the view has none. Both sizes are then
        // overwritten: the dialog size goes through dip2px, or the screen size is used as
        // returned.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if(layoutParams == null){
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        }
        if(uiConfig.getDialogWidth() > 0 && uiConfig.getDialogHeight() >0){
            layoutParams.width = DisplayUtil2.dip2px(context,uiConfig.getDialogWidth());
            layoutParams.height = DisplayUtil2.dip2px(context,uiConfig.getDialogHeight());
        }else{
            layoutParams.width = DisplayUtil2.getScreenWidth(context);
            layoutParams.height = DisplayUtil2.getScreenHeight(context);
        }
        view.setLayoutParams(layoutParams);
    }


    private String getPrivacy(AuthUiConfig uiConfig){
        // A privacy template supplied by the caller is returned as is, and no template is
        // generated.
        String privacy = uiConfig.getPrivacy();
        if(!TextUtils.isEmpty(privacy)){
            return privacy;
        }

        boolean operatorPrivacyLast = uiConfig.isOperatorPrivacyLast();
        uiConfig.getPrivacyConectTexts();
        String clauseName = uiConfig.getClauseName();
        String clauseName2 = uiConfig.getClauseName2();
        String clauseName3 = uiConfig.getClauseName3();

        // Default lead and tail texts are used when the config leaves them empty.
        String privacyBefore = TextUtils.isEmpty(uiConfig.getPrivacyBefore())?"我已阅读并同意":uiConfig.getPrivacyBefore();
        String privacyEnd = TextUtils.isEmpty(uiConfig.getPrivacyEnd())?"并使用本机号码登录":uiConfig.getPrivacyEnd();
        // With no custom clauses, only the operator-clause marker sits between the lead and tail
        // text.
        if(TextUtils.isEmpty(clauseName) && TextUtils.isEmpty(clauseName2) && TextUtils.isEmpty(clauseName3)){
            StringBuilder sb = new StringBuilder();
            sb.append(privacyBefore);
            sb.append("$$运营商条款$$");
            sb.append(privacyEnd);
            return sb.toString();
        }else{
            // The first non-empty clause name picks the branch, and later names follow it joined
            // by 、. The marker comes before them with 和, or after them when operatorPrivacyLast is
            // set. Example with names A and C, operator not last: lead + $$运营商条款$$和A、C + tail.
            StringBuilder sb = new StringBuilder();
            if(!TextUtils.isEmpty(clauseName)){
                sb.append(privacyBefore);
                if(!operatorPrivacyLast){
                    sb.append("$$运营商条款$$");
                    sb.append("和");
                }
                if(!TextUtils.isEmpty(clauseName)){
                    sb.append(clauseName);
                }
                if(!TextUtils.isEmpty(clauseName2)){
                    sb.append("、");
                    sb.append(clauseName2);
                }
                if(!TextUtils.isEmpty(clauseName3)){
                    sb.append("、");
                    sb.append(clauseName3);
                }
                if(operatorPrivacyLast){
                    sb.append("和");
                    sb.append("$$运营商条款$$");
                }
                sb.append(privacyEnd);
            }else if(!TextUtils.isEmpty(clauseName2)){
                sb.append(privacyBefore);
                if(!operatorPrivacyLast){
                    sb.append("$$运营商条款$$");
                    sb.append("和");
                }
                if(!TextUtils.isEmpty(clauseName2)){
                    sb.append(clauseName2);
                }
                if(!TextUtils.isEmpty(clauseName3)){
                    sb.append("、");
                    sb.append(clauseName3);
                }
                if(operatorPrivacyLast){
                    sb.append("和");
                    sb.append("$$运营商条款$$");
                }
                sb.append(privacyEnd);

            }else if(!TextUtils.isEmpty(clauseName3)){
                sb.append(privacyBefore);
                if(!operatorPrivacyLast){
                    sb.append("$$运营商条款$$");
                    sb.append("和");
                }
                if(!TextUtils.isEmpty(clauseName3)){
                    sb.append(clauseName3);
                }
                if(operatorPrivacyLast){
                    sb.append("和");
                    sb.append("$$运营商条款$$");
                }
                sb.append(privacyEnd);

            }
            return sb.toString();
        }

    }

    private void setListener(){
        // Needs builder and a non-null uiConfig, both set earlier in themeConvert. The click
        // listener is captured once here, and each callback does nothing when the config has none.
        final UiClickListener clickListener = uiConfig.getUiClickListener();
        builder.setLogBtnClickListener(new GenLoginClickListener() {
            @Override
            public void onLoginClickStart(Context context, JSONObject jsonObject) {
                if (clickListener != null) {
                    clickListener.onLoginStart();
                }
            }
            @Override
            public void onLoginClickComplete(Context context, JSONObject jsonObject) {
                if (clickListener != null) {
                    clickListener.onLoginComplete();
                }
            }
        });

        builder.setGenCheckedChangeListener(new GenCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isCheck) {
                if (clickListener != null) {
                    clickListener.onCheckBoxClickCallback(isCheck);
                }
            }
        });

        //物理返回键监听
        builder.setGenBackPressedListener(new GenBackPressedListener() {
            @Override
            public void onBackPressed() {
                if (clickListener != null) {
                    clickListener.onLoginCancleCallback();
                }
            }
        });

    }
    /**
     * Compared with the key delivered to the page-in listener registered in getLoginToken.
     */
    public static final String CODE_LOGIN_PAGE_SHOW = "200087";//登录页面显示
}
