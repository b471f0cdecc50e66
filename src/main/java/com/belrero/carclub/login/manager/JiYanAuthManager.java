/*
 * Configures the JiYan one-click login page by writing static CustomUIConfig fields. These cover
 * the status and navigation bars, logo, phone number, login button and checkbox, plus a clause
 * list whose third entry depends on the network operator. A custom panel offers WeChat login and a
 * link to LoginMainActivity, and a clause-tap handler opens the clause in a web page. Every
 * initAuthThemeConfig call starts from CustomUIConfig.reset() and sets everything again, so the
 * latest call decides the page. The class is a lazily created singleton.
 */
package com.belrero.carclub.login.manager;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.belrero.carclub.R;
import com.belrero.carclub.common.manager.NewDataCountManager;
import com.belrero.carclub.login.activity.LoginMainActivity;
import com.belrero.carclub.util.DisplayUtil;
import com.belrero.carclub.util.SharedPreferencesUtils;
import com.belrero.carclub.util.UIUtil;
import com.xuanwu.jiyansdk.ui.ClauseClickedCallback;
import com.xuanwu.jiyansdk.ui.CustomUIConfig;
import com.xuanwu.jiyansdk.ui.CustomViewCallback;
import com.xuanwu.jiyansdk.utils.NetworkInfo;
import com.xuanwu.jiyansdk.utils.OperatorType;

import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * 一键登录验证管理
 */
public class JiYanAuthManager {

    /**
     * Private so the holder's instance is the only one.
     */
    private JiYanAuthManager() {
    }

    /**
     * The instance is created when InstanceHolder is first touched, and JVM class initialization
     * makes that happen exactly once across threads.
     */
    public static JiYanAuthManager getInstance() {
        return JiYanAuthManager.InstanceHolder.INSTANCE;
    }

    public void initAuthThemeConfig(final Context context) {

        // Reset runs first so that settings written by an earlier call cannot leak into this
        // configuration.
        CustomUIConfig.reset();
        CustomUIConfig.statusBarTranslucent = true;
        CustomUIConfig.statusBarHidden = false;
        CustomUIConfig.statusBarStyle = 1;
        CustomUIConfig.systemNavBarHidden = false;
        CustomUIConfig.systemNavBarTranslucent = true;

        //退场动画；
        CustomUIConfig.closeAnim = R.anim.xuanwu_login_page_anim_out;

        // 返回按钮图片；
        CustomUIConfig.navReturnImgID = context.getResources().getIdentifier("icon_close_black", "drawable", context.getPackageName());
        //导航栏背景色；
        CustomUIConfig.navColor = Color.parseColor("#ffffff");
        //导航栏标题
        CustomUIConfig.navText = "";
        //导航栏标题颜色；
        CustomUIConfig.navTextColor = Color.parseColor("#ffffff");
        //slogan；
        CustomUIConfig.sloganHidden = true;

        // logo
        CustomUIConfig.logoImgID = context.getResources().getIdentifier("logo_image", "drawable", context.getPackageName());
        CustomUIConfig.logoWidth = 112;
        CustomUIConfig.logoHeight = 37;
        CustomUIConfig.logoOffsetY = 0;

        // 号码相关；
        // 号码颜色；
        CustomUIConfig.numberColor = Color.parseColor("#222222");
        CustomUIConfig.numberSize = 20;
        CustomUIConfig.numberOffsetY = 160;
        // 切换到其他登录方式；
        CustomUIConfig.switchAccHidden = true;

        // 登录按钮相关样式；
        CustomUIConfig.loginBtnImgID = context.getResources().getIdentifier("bg_jiyan_login_btn", "drawable", context.getPackageName());
        CustomUIConfig.loginBtnText = "进入ETC车宝";
        CustomUIConfig.loginBtnTextColor = Color.parseColor("#222222");
        CustomUIConfig.loginBtnWidth = 335;
        CustomUIConfig.loginBtnHeight = 49;
        CustomUIConfig.loginBtnOffsetY = 250;

        //勾选框相关；
        CustomUIConfig.clauseCheckBoxGravity = CustomUIConfig.GravityType.TOP;
        CustomUIConfig.agreeServiceItems = "请同意下方隐私协议";
        // 勾选图片；
        CustomUIConfig.clauseUncheckedImgID = context.getResources().getIdentifier("icon_uncheckd_36px", "drawable", context.getPackageName());
        // getIdentifier resolves drawables by name at runtime and returns 0 when no drawable of
        // that name exists in the package.
        CustomUIConfig.clauseCheckedImgID = context.getResources().getIdentifier("icon_checkd_36px", "drawable", context.getPackageName());
        CustomUIConfig.clauseCheckHidden = false;
        // The checkbox starts checked only when a non-empty string is stored under
        // "userNamePhone"; with no stored value the default "" leaves it unchecked.
        CustomUIConfig.clauseCheckState = !TextUtils.isEmpty(SharedPreferencesUtils.getInstance().getString("userNamePhone", ""));
        CustomUIConfig.clauseCheckRSpace = 0;
        CustomUIConfig.branchName = "ETC车宝";
        // The text holds three {*} markers, and clauseArray receives exactly three entries below:
        // privacy, user, then one operator clause.
        CustomUIConfig.clauseString = "已阅读并同意{*}、{*}和{*}";
        CustomUIConfig.clauseTextSize = 12;
        // LinkedHashMap keeps insertion order, so the clauses stay in the order they are put.
        CustomUIConfig.clauseArray = new LinkedHashMap<>();

        // The operator name is compared with "telecom", "unicom" and "mobile"; any other value
        // falls to a generic operator clause that shares the "mobile" branch's URL.
        String operator = OperatorType.getString(NetworkInfo.getOperatorType());
        CustomUIConfig.clauseArray.put("《隐私协议》", "https://app.example/m/member/agreement-private.html");
        CustomUIConfig.clauseArray.put("《用户协议》", "https://app.example/m/member/agreement-user.html");
        if ("telecom".equals(operator)) {
            CustomUIConfig.clauseArray.put("《中国电信认证服务条款》", "https://e.189.cn/sdk/agreement/detail.do?hidetop=true");
        } else if ("unicom".equals(operator)) {
            CustomUIConfig.clauseArray.put("《中国联通认证服务条款》", "https://opencloud.wostore.cn/authz/resource/html/disclaimer.html?fromsdk=true");
        } else if ("mobile".equals(operator)) {
            CustomUIConfig.clauseArray.put("《中国移动认证服务条款》", "https://wap.cmpassport.com/resources/html/contract.html");
        } else {
            CustomUIConfig.clauseArray.put("《运营商认证服务协议》", "https://wap.cmpassport.com/resources/html/contract.html");
        }
        CustomUIConfig.clauseBaseColor = Color.parseColor("#666666");
        CustomUIConfig.clauseColor = Color.parseColor("#666666");
        CustomUIConfig.clauseOffsetBY = 19;

        // 配置自定义微信登录；
        configCustomViewEvent(context);

        // 登录协议点击事件处理；
        CustomUIConfig.clauseClickedCallback = new ClauseClickedCallback() {
            @Override
            public void handler(String title, String url) {
                // Opens the tapped clause's URL in a web page titled with the clause name.
                UIUtil.gotoJpWeb(context, url, title, null);
            }
        };
    }

    /**
     * The SDK supplies the context to the callback. Inside handler that parameter shadows the
     * outer context, so the panel and both click handlers use the SDK's context.
     */
    private void configCustomViewEvent(final Context context) {
        CustomUIConfig.customeWidgetCallback = new CustomViewCallback() {
            @Override
            public View handler(Context context) {

                View view = View.inflate(context, R.layout.layout_custom_view_portrait, null);
                // The panel offset is written each time the SDK requests the view.
                CustomUIConfig.customeWidgetOffsetY = 310;

                LinearLayout layout = (LinearLayout) view.findViewById(R.id.layout_custom_view_portrait);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layout.getLayoutParams();

                // The panel fills the screen height minus 470dp minus the status bar. For example,
                // a 2340px screen at density 3 with a 75px status bar gives 2340 − 1410 − 75 =
                // 855px. The cast requires the supplied context to be an Activity.
                params.height = DisplayUtil.getScreenHeightPx((Activity) context) - DisplayUtil.formatDipToPx(context, 470.0F) - DisplayUtil.getStatusBarHeight(context);
                layout.setLayoutParams(params);

                //微信登录
                View wxLoginView = view.findViewById(R.id.layout_wx_login);
                wxLoginView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Records the click before starting WeChat authorization.
                        doPostClickCount(context, "Login_Bottom_Login_Login_30_Icon_click_124", null);
                        WXLoginManager.getInstance(context).weChatAuthorizeLogin(context, 1);
                    }
                });

                //其他方式登录
                View otherView = view.findViewById(R.id.btn_another_way_login);
                otherView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        doPostClickCount(context, "Login_Edit_Login_Login_30_Link_click_122", null);
                        // Records the click, then leaves for the regular login screen from the
                        // SDK's activity.
                        UIUtil.skipToNextActivity((Activity) context, LoginMainActivity.class);
                    }
                });
                return view;
            }
        };
    }

    /**
     * Forwards the event name and optional map to NewDataCountManager, passing null as its third
     * argument.
     */
    private void doPostClickCount(Context context, String pageAndEvent, HashMap<String, String> map) {
        NewDataCountManager.getInstance(context).doPostClickCount(pageAndEvent, map, null);
    }

    /**
     * Holder class whose static field gives lazy, once-only creation of the singleton.
     */
    private static class InstanceHolder {
        private static final JiYanAuthManager INSTANCE = new JiYanAuthManager();
    }
}
