/*
 * Shows a one-tap login page with an avatar and nickname taken from the launching Intent, and
 * starts login through WXLoginManager once the protocol checkbox is ticked. newInstance builds
 * that Intent. onCreate marks login as in progress in LoginManager, and onDestroy clears the flag
 * and releases UMShareAPI. onActivityResult forwards every result to UMShareAPI, which the
 * authorization started from wx_login_tv relies on. Each click handler logs an event through
 * NewDataCountManager before acting, except when the checkbox is unticked.
 */
package com.belrero.carclub.login.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.socialize.UMShareAPI;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.common.manager.NewDataCountManager;
import com.belrero.carclub.common.widget.RoundedCornerImageView;
import com.belrero.carclub.login.manager.LoginManager;
import com.belrero.carclub.login.manager.WXLoginManager;
import com.belrero.carclub.util.ImageLoader;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.SharedPreferencesUtils;
import com.belrero.carclub.util.StatusUtil;
import com.belrero.carclub.util.UIUtil;

import java.util.HashMap;

/**
 * 微信一键登录页
 */
public class WXOneClickLoginActivity extends BaseActivity implements View.OnClickListener {

    private TextView wxLoginTv;
    private TextView anotherLoginWayTv;
    private TextView privacyProtocolTv;
    private TextView userProtocolTv;
    private CheckBox protocol_iv;

    /**
     * The extra keys wxAvatar and wxNickname must match the ones read in initView.
     */
    public static void newInstance(Context context, String wxAvatar, String wxNickname) {
        Intent i = new Intent(context, WXOneClickLoginActivity.class);
        i.putExtra("wxAvatar", wxAvatar);
        i.putExtra("wxNickname", wxNickname);
        context.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wx_one_click_login);

        setPageEventName("Login_WXQuickLogin_126");

        // Set here and cleared in onDestroy, so the flag is true for as long as this page exists.
        LoginManager.getInstance().setLoginState(true);

        initView();

        initListener();
    }

    private void initView() {
        setStatus(true);
        StatusUtil.setStatusBarTextDark(this, true);

        RoundedCornerImageView avatarIv = (RoundedCornerImageView) findViewById(R.id.wx_avatar_iv);
        TextView nameTv = (TextView) findViewById(R.id.wx_name_tv);
        wxLoginTv = (TextView) findViewById(R.id.wx_login_tv);
        anotherLoginWayTv = (TextView) findViewById(R.id.another_login_way_tv);
        privacyProtocolTv = (TextView) findViewById(R.id.privacy_protocol_tv);
        userProtocolTv = (TextView) findViewById(R.id.user_protocol_tv);
        protocol_iv = (CheckBox) findViewById(R.id.protocol_iv);

        // The box starts ticked only when userNamePhone holds a non-empty saved value; if the
        // entry is missing or empty, the user must tick it before logging in.
        String userPhone = SharedPreferencesUtils.getInstance().getString("userNamePhone", "");
        protocol_iv.setChecked(!TextUtils.isEmpty(userPhone));

        setTabActionBarTitle(" ");
        setTabActionBarLeftBackIv(R.drawable.icon_close_black);

        String wxAvatar = getIntent().getStringExtra("wxAvatar");
        String wxNickname = getIntent().getStringExtra("wxNickname");
        ImageLoader.load(this, avatarIv, wxAvatar);
        nameTv.setText("亲爱的 " + wxNickname + " 用户");
    }

    private void initListener() {
        // The close button has its own listener instead of going through onClick, and it logs the
        // page event before finishing.
        setTabActionBarLeftBackBtn(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, String> map = new HashMap<>();
                map.put("page_event", "Login_WXQuickLogin_126");
                doPostClickCount("Login_Top_Login_Other_126_Page_close_395", map);
                finish();
            }
        }, true);

        wxLoginTv.setOnClickListener(this);
        anotherLoginWayTv.setOnClickListener(this);
        privacyProtocolTv.setOnClickListener(this);
        // protocol_iv gets no listener; its state is read only when wx_login_tv is tapped.
        userProtocolTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        HashMap<String, String> postMap = null;

        switch (v.getId()) {
            case R.id.wx_login_tv:
                // Returns before logging, so a blocked attempt records no click event.
                if (!protocol_iv.isChecked()) {
                    MyToast.show(this, "请同意下方隐私协议", Toast.LENGTH_LONG);
                    return;
                }

                doPostClickCount("Login_Middle_Login_Login_126_Button_click_396", null);
                // Authorization continues outside this activity, and its result comes back through
                // onActivityResult.
                WXLoginManager.getInstance(this).weChatAuthorizeLogin(this, 1);
                break;
            case R.id.another_login_way_tv:
                doPostClickCount("Login_Middle_Login_Login_126_Link_click_397", null);
                UIUtil.skipToNextActivity(this, LoginMainActivity.class);
                break;
            case R.id.privacy_protocol_tv:
                postMap = new HashMap<>();
                postMap.put("url", "https://g.vendor.example/m/member/agreement-private.html");
                doPostClickCount("Login_Bottom_Login_Login_126_Link_click_398", postMap);
                UIUtil.gotoJpWeb(this, "https://g.vendor.example/m/member/agreement-private.html",
                        "ETC车宝隐私协议", null);
                break;
            case R.id.user_protocol_tv:
                postMap = new HashMap<>();
                postMap.put("url", "https://g.vendor.example/m/member/agreement-user.html");
                doPostClickCount("Login_Bottom_Login_Login_126_Link_click_398", postMap);
                UIUtil.gotoJpWeb(this, "https://g.vendor.example/m/member/agreement-user.html",
                        "ETC车宝用户协议", null);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded whatever its requestCode, and UMShareAPI picks out the results
        // that belong to it.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    private void doPostClickCount(String key, HashMap<String, String> map) {
        NewDataCountManager.getInstance(this).doPostClickCount(key, map, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the flag set in onCreate, so the login-in-progress state ends with this page.
        LoginManager.getInstance().setLoginState(false);
        // Releases what UMShareAPI holds for this activity, matching the UMShareAPI.get calls made
        // while the page was live.
        UMShareAPI.get(this).release();
    }
}
