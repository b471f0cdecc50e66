/*
 * Runs the personal-center tab. Each time the tab resumes it sends several POST requests through
 * HttpUtil, and each request carries an integer type code. onSuccess uses that code to pass the
 * response to a handler that fills the badges, counters, profile and toll-card row. init binds the
 * views with xUtils injection, wires the click listeners, clears an expired session and shows the
 * service phone. The click handlers open activities or in-app web pages, most of them only for a
 * logged-in user, and log analytics events. Login and customer-service state is shared through
 * static fields in LoginManager, QiYuServiceUtil and YTBManager, which are both read and written
 * here.
 */
package com.belrero.carclub.main.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.qiyukf.unicorn.api.UICustomization;
import com.umeng.analytics.MobclickAgent;
import com.belrero.carclub.R;
import com.belrero.carclub.base.fragment.BaseFragment;
import com.belrero.carclub.common.widget.RoundedCornerImageView;
import com.belrero.carclub.config.Constant;
import com.belrero.carclub.homepage.bean.YTBBindStatusBean;
import com.belrero.carclub.login.bean.UserInfo;
import com.belrero.carclub.login.manager.LoginManager;
import com.belrero.carclub.main.activity.MainActivity;
import com.belrero.carclub.personal.address.activity.AddressListActivity;
import com.belrero.carclub.personal.cardcoupon.activity.CardCouponsActivity;
import com.belrero.carclub.personal.device.activity.MyDeviceActivity;
import com.belrero.carclub.personal.message.activity.MyMessageCenterActivity;
import com.belrero.carclub.personal.mycar.activity.MyCarListActivity;
import com.belrero.carclub.personal.mycar.bean.MyCarInfo;
import com.belrero.carclub.personal.orders.activity.OrderActivity;
import com.belrero.carclub.personal.orders.manager.OrderManager;
import com.belrero.carclub.personal.setting.activity.MyMessageActivity;
import com.belrero.carclub.personal.ucurrency.activity.MyUCoinActivity;
import com.belrero.carclub.personal.unitollcard.activity.MyUntiollCardListActivity;
import com.belrero.carclub.util.CallbackParams;
import com.belrero.carclub.util.DisplayUtil;
import com.belrero.carclub.util.HttpUtil;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.QiYuServiceUtil;
import com.belrero.carclub.util.SharedPreferencesUtils;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.yuetongbao.util.YTBManager;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;

/**
 * The fragment is both the click listener for the rows wired in initListener and the callback for
 * every request it sends, so a single onSuccess serves all request types. The codes in use are 1
 * for member home, 2 for the car list, 3 for the privilege red point, 4 for tag user, 5 for bind
 * status, 6 for the public key and 7 for the unread mail count.
 */
public class PersonalFragment extends BaseFragment implements View.OnClickListener, HttpUtil.CustomRequestCallback {
    /**
     * Holds the root view across onCreateView calls, so the layout is inflated only once for each
     * fragment instance.
     */
    private View view;
    @ViewInject(R.id.personal_item_my_integral)
    private RelativeLayout personal_item_my_integral;
    @ViewInject(R.id.personal_item_card_volume)
    private RelativeLayout personal_item_card_volume;
    @ViewInject(R.id.personal_item_my_wallet)
    private RelativeLayout personal_item_my_wallet;

    @ViewInject(R.id.fl_one)
    private LinearLayout fl_one;
    @ViewInject(R.id.fl_two)
    private LinearLayout fl_two;
    @ViewInject(R.id.fl_three)
    private LinearLayout fl_three;
    @ViewInject(R.id.fl_four)
    private LinearLayout fl_four;
    @ViewInject(R.id.person_coustomer_phonenum)
    private LinearLayout person_coustomer_phonenum;

    @ViewInject(R.id.personal_u_currency_num)
    private TextView personal_u_currency_num;
    @ViewInject(R.id.personal_integral_num)
    private TextView personal_integral_num;
    @ViewInject(R.id.personal_coupon_num)
    private TextView personal_coupon_num;
    @ViewInject(R.id.person_phone)
    private TextView person_phone;
    @ViewInject(R.id.person_customer_service_tv)
    private TextView person_customer_service;

    @ViewInject(R.id.personal_msg1)
    private Button personal_msg1;
    @ViewInject(R.id.personal_msg2)
    private Button personal_msg2;
    @ViewInject(R.id.personal_msg3)
    private Button personal_msg3;
    @ViewInject(R.id.personal_msg4)
    private Button personal_msg4;
    @ViewInject(R.id.main_tab_setting_information_head)
    private RoundedCornerImageView head_image;
    @ViewInject(R.id.myuntiollcard_red_spot)
    private ImageView myuntiollcard_red_spot;
    @ViewInject(R.id.my_car_red_spot)
    private ImageView my_car_red_spot;
    /**
     * Loads the avatar image. init creates it with the not-logged-in icon as the placeholder shown
     * while loading.
     */
    private BitmapUtils utils;
    /**
     * Filled from the member-home response and passed as an extra when the profile row is tapped.
     */
    private String myVipCardUrl;
    @ViewInject(R.id.person_shop_car_reddot_img)
    private ImageView person_shop_car_reddot_img;
    @ViewInject(R.id.my_all_medal_ll)
    private LinearLayout my_all_medal_ll;
    @ViewInject(R.id.my_medal_recharge_iv)
    private ImageView my_medal_recharge_iv;
    @ViewInject(R.id.message_center_unread_msg_num)
    private TextView message_center_unread_msg_num;
    @ViewInject(R.id.my_medal_privilege_iv)
    private ImageView my_medal_privilege_iv;
    @ViewInject(R.id.chebao_message_center)
    private RelativeLayout chebao_message_center;
    @ViewInject(R.id.yuetongbao_split_line)
    private View yuetongbaoSplitLine;

    /**
     * Filled by updateData. It stays empty until a member-home response with a profile arrives, so
     * a tap before then opens an empty URL.
     */
    private String shoppingUrl = "";

    private String privilegeCardUrl = "";

    /**
     * Set by handleYTBBindStatus. It stays null until a bind-status response succeeds.
     */
    private String yuetongbaoUrl;
    @ViewInject(R.id.yuetongbao_rl)
    private RelativeLayout yuetongbaoRL;
    @ViewInject(R.id.yuetongbao_status_tv)
    private TextView yuetongbaoStatusTV;

    /**
     * These codes travel inside CallbackParams and are matched in onSuccess. Codes 1, 2 and 3 are
     * written as bare literals elsewhere, so any new code must avoid those values.
     */
    private static final int REQUEST_UNREAD_MSG_COUNT = 7;
    private static final int REQUEST_YTB_BIND_STATUS = 5;
    private static final int REQUEST_YTB_PUBLIC_KEY = 6;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // A cached view may still be attached to its old container. It has to be removed from that
        // parent before it is returned, because a view can have only one parent and adding it to
        // the new container would fail.
        if (view == null) {
            view = inflater.inflate(
                    R.layout.fragment_personal, container, false);
        } else {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }
        // init runs on every onCreateView, including when the cached view is reused, so injection
        // and listeners are bound again each time.
        init();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Member home is requested on every resume, whatever the login state. The red-point
        // request goes out only when a token exists. The public key is requested only while
        // YTBManager holds none, so the request stops once a key has been stored.
        doPostPersonMessage();
        if (!TextUtils.isEmpty(LoginManager.token)) {
            doPostMyRedPoint();
        }
        doPostTagUser();
        requestBindStatus();
        if(TextUtils.isEmpty(YTBManager.getInstance().getYTBPublicKey())) {
            requestYTBPublicKey();
        }
    }

    /**
     * 悦通宝绑定状态
     */
    private void requestBindStatus() {
        String url = "https://api-toll.carservice.example/ytb/bind-status";
        // Sent with no body parameters; the response comes back in onSuccess as type 5.
        sendRequest(url, null, REQUEST_YTB_BIND_STATUS);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Profile and mail count are refreshed only when the fragment becomes visible again and a
        // token is present. Hiding the fragment triggers nothing.
        if (!hidden) {
            if (LoginManager.token != null && !LoginManager.token.equals("")) {
                doPostPersonMessage();
                doPostMailCount();
            }
        }
    }

    private void init() {
        // Injection must run first, because initListener, setLogin and setCustomerPhone all use
        // the injected fields.
        ViewUtils.inject(this, view);
        utils = new BitmapUtils(getActivity());
        utils.configDefaultLoadingImage(R.drawable.person_not_login_icon);
        initListener();
        // setLogin can clear the login info. It runs here in onCreateView, before onResume sends
        // requests that read the token.
        setLogin();
        setCustomerPhone();
    }

    /**
     * 请求悦通宝公钥
     */
    private void requestYTBPublicKey() {
        String url = "https://api-toll.carservice.example/ytb/publicKey";
        sendRequest(url, null, REQUEST_YTB_PUBLIC_KEY);
    }

    private void doPostMailCount() {
        String url = "https://m.carservice.example/home/getMailCount";
        sendRequest(url, null, REQUEST_UNREAD_MSG_COUNT);
    }

    @OnClick(R.id.plt_rl)
    private void pltClick(View v) {
        // The analytics event is logged whether or not the user is logged in. clickAllOrder, by
        // contrast, logs its event only after the login check passes.
        if (LoginManager.isLogin(getActivity())) {
            Intent intent = new Intent(getActivity(), MyMessageActivity.class);
            intent.putExtra("myVipCardUrl", myVipCardUrl);
            startActivity(intent);
        }
        MobclickAgent.onEvent(getActivity(), "MineClick_1");
    }

    @OnClick(R.id.my_all_order_ll)
    private void clickAllOrder(View v) {
        if (LoginManager.isLogin(getActivity())) {
            Intent intent = new Intent(getActivity(), OrderActivity.class);
            // The shared OrderManager is set to type -1 before launch, and OrderActivity reads its
            // type from there.
            OrderManager.getInstance().setMyOrderType(-1);
            startActivity(intent);
            MobclickAgent.onEvent(getActivity(), "MineClick_2");
        }
    }

    @OnClick(R.id.rl_ms)
    private void myClick(View v) {
        MobclickAgent.onEvent(getActivity(), "MineClick_13");
        LoginManager.checkLogin(getActivity(), MyDeviceActivity.class);
    }

    @OnClick(R.id.myuntiollcard)
    private void myuntiollCard(View v) {
        if (LoginManager.isLogin(getActivity())) {
            Intent intent = new Intent(getActivity(), MyUntiollCardListActivity.class);
            startActivity(intent);
            // The red spot is hidden locally at once. The next member-home response can show it
            // again from bindrecord_card.
            showOrHiddenRedCircle(0, myuntiollcard_red_spot);
        }
        MobclickAgent.onEvent(getActivity(), "MineClick_16");

    }

    @OnClick(R.id.myaddresst)
    private void myaddresst(View v) {
        LoginManager.checkLogin(getActivity(), AddressListActivity.class);
        MobclickAgent.onEvent(getActivity(), "MineClick_20");
    }

    @OnClick(R.id.my_feedback)
    private void feedback(View view) {
        MobclickAgent.onEvent(getActivity(), "WD16_174");

        if (LoginManager.isLogin(getActivity())) {
            // The customer-service user info is set before the consult session opens, and both
            // steps run only for a logged-in user.
            QiYuServiceUtil.setUserInfo(getActivity(), new JSONArray(), "客服咨询", null);
            QiYuServiceUtil.consultService(getActivity(), null, 23002L);
        }
    }

    @OnClick(R.id.person_shop_car_rl)
    private void shopCar(View view) {
        MobclickAgent.onEvent(getActivity(), "WD15_174");

        if (LoginManager.isLogin(getActivity())) {
            // shoppingUrl comes from the most recent member-home response.
            UIUtil.gotoJpWeb(getActivity(), shoppingUrl, "购物车", null);
        }
    }

    @OnClick(R.id.service_phone)
    private void customerService(View view) {
        String phone = LoginManager.servicePhone;
        // Nothing happens when no service phone is set. ACTION_CALL places the call directly
        // rather than opening the dialer.
        if (!TextUtils.isEmpty(phone)) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:" + phone));
            startActivity(intent);
        }
    }


    /**
     * Every request goes out as POST with this fragment as the callback. type is the code that
     * onSuccess switches on.
     */
    private void sendRequest(String url, RequestParams params, int type) {
        HttpUtil.sendRequest(url, params, new CallbackParams(type), HttpRequest.HttpMethod.POST, this, getActivity());
    }

    /**
     * Posts userid from LoginManager and client_type 1; the response returns as type 1 and is
     * handled by handPersonMessage.
     */
    public void doPostPersonMessage() {
        String url = "https://m.carservice.example/usercenter/member/home";
        RequestParams params = new RequestParams();
        params.addBodyParameter("userid", LoginManager.userID);
        params.addBodyParameter("client_type", "1");
        sendRequest(url, params, 1);
    }

    private static final int REQUEST_SENDMESSAGE_TYPE = 4;

    private void doPostTagUser() {
        String url = "https://m.carservice.example/home/tagUser";
        sendRequest(url, null, REQUEST_SENDMESSAGE_TYPE);
    }

    /**
     * Opens the web page only when code is 0 and data holds a non-empty url field, and it passes
     * an empty title. Any other response shows nothing.
     */
    private void handleTagUserResult(String result) {
        int code = StringUtils.getIntFromJson(result, "code");
        if (code == 0) {
            String data = StringUtils.getStringFromJson(result, "data");
            if (!TextUtils.isEmpty(data)) {
                String url = StringUtils.getStringFromJson(data, "url");
                if (!TextUtils.isEmpty(url)) {
                    UIUtil.gotoJpWeb(getActivity(), url, "", "");
                }
            }
        }
    }

    private void doPostMyRedPoint() {
        String url = "https://api-card.carservice.example/privilege/card/isMineCardRedPoint";
        sendRequest(url, null, 3);
    }

    /**
     * data is read as an int and forwarded to MainActivity's privilege-card red dot. A non-zero
     * code leaves the dot as it was.
     */
    private void handleMyRedPointResult(String result) {
        int code = StringUtils.getIntFromJson(result, "code");
        if (code == 0) {
            int isShowMyRedPoint = StringUtils.getIntFromJson(result, "data");
            Constant.getInstance().getMainActivity().updateMyPrivilegeCardReddot(isShowMyRedPoint);
        }
    }



    /**
     * Resets the texts to dashes and the avatar to the placeholder, then hides every badge through
     * msgClean.
     */
    private void handleNotLogin() {
        person_phone.setText("未登录");
        personal_integral_num.setText("-");
        personal_coupon_num.setText("-");
        personal_u_currency_num.setText("-");
        head_image.setImageResource(R.drawable.person_not_login_icon);
        msgClean();
    }


    /**
     * Builds the customer-service chat customization, with the current avatar as the user-side
     * avatar.
     */
    private UICustomization uiCustomiaztion() {
        UICustomization customization = new UICustomization();
        customization.rightAvatar = LoginManager.avatar;
        return customization;
    }

    /**
     * Copies the profile into the LoginManager statics, the views and SharedPreferences, and
     * records the URLs that the click handlers use later.
     */
    private void updateData(UserInfo personManager) {
        String username = StringUtils.getStringText(personManager.getUser_name());
        String nickname = StringUtils.getStringText(personManager.getNick_name());
        LoginManager.nickName = nickname;
        LoginManager.avatar = personManager.getAvatar();
        // The customization is created only while the field is null. A later avatar change does
        // not replace one that already exists.
        if (QiYuServiceUtil.ysfOptions.uiCustomization == null) {
            QiYuServiceUtil.ysfOptions.uiCustomization = uiCustomiaztion();
        }
        // The placeholder nickname counts as unset, so the user name is shown in its place.
        if (!TextUtils.isEmpty(nickname) && !nickname.equals("新手上路")) {
            person_phone.setText(nickname);
        } else {
            person_phone.setText(username);
        }

        if (!TextUtils.isEmpty(personManager.getAvatar())) {
            utils.display(head_image, StringUtils.getStringText(personManager.getAvatar()));
        } else {
            head_image.setImageResource(R.drawable.person_login_icon);
        }
        myVipCardUrl = StringUtils.getStringText(personManager.getMy_vipcard_url());
        privilegeCardUrl = StringUtils.getStringText(personManager.getPrivilege_url());
        int my_medal_privilege = personManager.getPrivilege_show();
        String my_medal_recharge = StringUtils.getStringText(personManager.getUnitoll_special());
        // The medal row is shown only for the exact string "1". The same string, converted with a
        // default of 0, drives the recharge badge. So "1" shows both the row and the badge, while
        // "0" or a non-numeric value hides both.
        if (!TextUtils.isEmpty(my_medal_recharge) && my_medal_recharge.equals("1")) {
            my_all_medal_ll.setVisibility(View.VISIBLE);
        } else {
            my_all_medal_ll.setVisibility(View.GONE);
        }
        showOrHiddenRedCircle(my_medal_privilege, my_medal_privilege_iv);
        showOrHiddenRedCircle(StringUtils.stringToInt(my_medal_recharge, 0), my_medal_recharge_iv);

        String shoppingcart_redpoint = StringUtils.getStringText(personManager.getShoppingcart_redpoint());
        shoppingUrl = StringUtils.getStringText(personManager.getShoppingcart_url());
        showOrHiddenRedCircle(StringUtils.stringToInt(shoppingcart_redpoint, 0), person_shop_car_reddot_img);
        String couponNum = personManager.getCoupon_num();
        // An empty count shows "0" rather than a blank. The not-logged-in state uses "-" instead.
        personal_coupon_num.setText(TextUtils.isEmpty(couponNum) ? "0" : couponNum);
        String ub_text = StringUtils.getStringText(personManager.getWallet());
        personal_u_currency_num.setText(TextUtils.isEmpty(ub_text) ? "0" : ub_text);
        String integral_text = StringUtils.getStringText(personManager.getMb_num());
        personal_integral_num.setText(TextUtils.isEmpty(integral_text) ? "0" : integral_text);
        String bindrecord_car = personManager.getBindrecord_car();
        String bindrecord_card = personManager.getBindrecord_card();
        // stringToInt falls back to 0, so a null or non-numeric record value hides the spot.
        showOrHiddenRedCircle(StringUtils.stringToInt(bindrecord_car, 0), my_car_red_spot);
        showOrHiddenRedCircle(StringUtils.stringToInt(bindrecord_card, 0), myuntiollcard_red_spot);

        // Stored under these keys for later reads from SharedPreferences.
        SharedPreferencesUtils.getInstance().saveData("address",
                personManager.getAddress());
        SharedPreferencesUtils.getInstance().saveData("usertouxiang",
                personManager.getAvatar());
        SharedPreferencesUtils.getInstance().saveData("user_name",
                username);
        SharedPreferencesUtils.getInstance().saveData("nick_name",
                nickname);
    }


    /**
     * Returns early when data is missing. With an empty token it shows the not-logged-in state,
     * then parses data into UserInfo and returns again if the object or its user name is null. The
     * toll-card row follows switch_mine even without login and is shown only when it equals 1. The
     * badges and profile are filled only when a token is present.
     */
    private void handPersonMessage(String result) {
        String data = StringUtils.getStringFromJson(result, "data");
        if (data == null)
            return;

        if (LoginManager.token.equals("")) {
            handleNotLogin();
        }
        String dataList = StringUtils.getStringFromJson(result, "data");
        UserInfo personManager = StringUtils.getObjFromJsonString(dataList,
                UserInfo.class);
        if (personManager == null || personManager.getUser_name() == null) {
            return;
        }
        int switchMine = personManager.getSwitch_mine();
        yuetongbaoRL.setVisibility(switchMine == 1 ? View.VISIBLE : View.GONE);
        yuetongbaoSplitLine.setVisibility(switchMine == 1 ? View.VISIBLE : View.GONE);
        if (!LoginManager.token.equals("")) {
            isOrMsg(personManager);
            updateData(personManager);
        }
    }


    /**
     * 我的订单红点
     */
    private void isOrMsg(UserInfo my) {
        // Each order count drives its own badge, personal_msg1 through personal_msg4, in this
        // order.
        int payNum = my.getOrder_pay_num();
        setTextMsg(personal_msg1, payNum);
        int playNum = my.getOrder_serve_num();
        setTextMsg(personal_msg2, playNum);
        int judgeNum = my.getOrder_assess_num();
        setTextMsg(personal_msg3, judgeNum);
        int afterSaleNum = my.getOrder_refund_num();
        setTextMsg(personal_msg4, afterSaleNum);
    }

    /**
     * Zero or a negative number hides the badge. Above 9 the wider background is used, and above
     * 99 the text is capped at "99". For example, 150 shows "99" on the big background, and 7
     * shows "7" on the small one.
     */
    public void setTextMsg(Button btn, int num) {
        if (num <= 0) {
            btn.setVisibility(View.GONE);
        } else {
            String numStr = "" + num;
            if (num > 9) {
                btn.setBackgroundResource(R.drawable.red_spot_big);
            } else {
                btn.setBackgroundResource(R.drawable.red_spot);
            }
            if (num > 99) {
                numStr = "" + 99;
            }
            btn.setVisibility(View.VISIBLE);
            btn.setText(numStr);
        }
    }

    /**
     * Also passes 0 to MainActivity so its privilege-card red dot is hidden along with the local
     * badges.
     */
    private void msgClean() {
        personal_msg1.setVisibility(View.GONE);
        personal_msg2.setVisibility(View.GONE);
        personal_msg3.setVisibility(View.GONE);
        personal_msg4.setVisibility(View.GONE);
        my_all_medal_ll.setVisibility(View.GONE);
        person_shop_car_reddot_img.setVisibility(View.GONE);
        Constant.getInstance().getMainActivity().updateMyPrivilegeCardReddot(0);
        message_center_unread_msg_num.setVisibility(View.GONE);
        my_medal_privilege_iv.setVisibility(View.GONE);
    }

    private void initListener() {
        personal_item_my_integral.setOnClickListener(this);
        personal_item_card_volume.setOnClickListener(this);
        personal_item_my_car.setOnClickListener(this);
        yuetongbaoRL.setOnClickListener(this);
        personal_item_my_wallet.setOnClickListener(this);

        fl_one.setOnClickListener(this);
        fl_two.setOnClickListener(this);
        fl_three.setOnClickListener(this);
        fl_four.setOnClickListener(this);
        chebao_message_center.setOnClickListener(this);
        my_medal_privilege_iv.setOnClickListener(this);
    }

    /**
     * This field is declared after initListener but is still injected before initListener runs,
     * because init calls ViewUtils.inject first.
     */
    @ViewInject(R.id.personal_item_my_car)
    private FrameLayout personal_item_my_car;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.chebao_message_center:
                changeToMessage();
                MobclickAgent.onEvent(getActivity(), "ZNX02_183");
                break;
            case R.id.my_medal_privilege_iv:
                // privilegeCardUrl is still empty if no member-home response with a profile has
                // arrived yet.
                UIUtil.gotoJpWeb(getActivity(), privilegeCardUrl, null, null);
                break;
            case R.id.yuetongbao_rl:
                if (LoginManager.isLogin(getActivity())) {
                    // yuetongbaoUrl is null until the bind-status response arrives; after an
                    // unbound response it carries the extra fromPage parameter.
                    UIUtil.gotoJpWeb(getActivity(), yuetongbaoUrl, "", null);
                }
                break;
            case R.id.personal_item_my_wallet:
                LoginManager.checkLogin(getActivity(), MyUCoinActivity.class);
                MobclickAgent.onEvent(getActivity(), "MineClick_7");
                break;
            case R.id.personal_item_my_integral:
                String url = "https://user.carservice.example/points/index.html";
                if (LoginManager.isLogin(getActivity())) {
                    UIUtil.gotoJpWeb(getActivity(), url, null, null);
                }
                MobclickAgent.onEvent(getActivity(), "MineClick_8");
                break;
            case R.id.personal_item_card_volume:
                LoginManager.checkLogin(getActivity(), CardCouponsActivity.class);
                MobclickAgent.onEvent(getActivity(), "MineClick_9");
                break;
            case R.id.fl_one:
                UIUtil.animScale(getActivity(), fl_one);
                // fl_one to fl_four pass status 1 to 4 to orderToStatus, after playing the scale
                // animation on the tapped view.
                UIUtil.orderToStatus(getActivity(), 1);
                MobclickAgent.onEvent(getActivity(), "MineClick_3");
                break;
            case R.id.fl_two:
                UIUtil.animScale(getActivity(), fl_two);
                UIUtil.orderToStatus(getActivity(), 2);
                MobclickAgent.onEvent(getActivity(), "MineClick_4");
                break;
            case R.id.fl_three:
                UIUtil.animScale(getActivity(), fl_three);
                UIUtil.orderToStatus(getActivity(), 3);
                MobclickAgent.onEvent(getActivity(), "MineClick_5");
                break;
            case R.id.fl_four:
                UIUtil.animScale(getActivity(), fl_four);
                UIUtil.orderToStatus(getActivity(), 4);
                MobclickAgent.onEvent(getActivity(), "MineClick_6");
                break;

            case R.id.personal_item_my_car:
                // The car list is fetched first. MyCarListActivity opens later from handMyCarList,
                // and only if the response succeeds. The red spot is hidden straight away.
                doPostMyCars();
                showOrHiddenRedCircle(0, my_car_red_spot);
                MobclickAgent.onEvent(getActivity(), "MineClick_10");
                break;

            default:
                break;
        }
    }

    /**
     * Clears the session once the seconds elapsed since LoginManager.timeOut reach expireIn.
     * Milliseconds are divided by 1000 first, so both values are compared in seconds. For example,
     * with timeOut 1000, expireIn 7200 and now at 8300 s, the gap is 7300, which is at least 7200,
     * so the session is cleared.
     */
    private void setLogin() {
        Date date = new Date();
        long time = date.getTime();
        if (!LoginManager.token.equals("") && ((time / 1000 - LoginManager.timeOut) >= LoginManager.expireIn)) {
            LoginManager.cleanLoginInfo();
        }
    }

    public void changeToMessage() {
        LoginManager.checkLogin(getActivity(), MyMessageCenterActivity.class);
    }

    private void doPostMyCars() {
        if (LoginManager.isLogin(getActivity())) {
            String url = "https://m.carservice.example/usercenter/v1/member/carInfo";
            sendRequest(url, null, 2);
        }
    }

    /**
     * A non-zero code shows the server msg as a long toast. Otherwise the data array is parsed
     * into MyCarInfo objects, passed as the serializable extra "data" with isNeedLoad set to true,
     * and the activity is started from the host activity.
     */
    private void handMyCarList(String result) {
        int code = StringUtils.getIntFromJson(result, "code");
        String msg = StringUtils.getStringFromJson(result, "msg");
        if (code != 0) {
            MyToast.getInstance(getActivity()).show(msg, Toast.LENGTH_LONG);
        } else {
            ArrayList<MyCarInfo> list = StringUtils.getArrayFromJson(result, "data",
                    MyCarInfo.class);
            Intent intent = new Intent(getActivity(), MyCarListActivity.class);
            Bundle mBundle = new Bundle();
            mBundle.putSerializable("data", list);
            intent.putExtras(mBundle);
            intent.putExtra("isNeedLoad", true);
            getActivity().startActivity(intent);
        }
    }

    /**
     * The phone row is hidden when no service phone is set, but its text is set either way.
     */
    public void setCustomerPhone() {
        if (!TextUtils.isEmpty(LoginManager.servicePhone)) {
            person_coustomer_phonenum.setVisibility(View.VISIBLE);
        } else {
            person_coustomer_phonenum.setVisibility(View.GONE);
        }

        person_customer_service.setText(LoginManager.servicePhone);
    }

    @Override
    public void onFailure(HttpException error, String msg) {

    }

    /**
     * The badge is 15dp wide for counts 1 to 9 and 25dp above 9, and above 99 it reads "99+". For
     * example, 42 gives 25dp showing "42", and 120 gives 25dp showing "99+". setTextMsg caps at
     * "99" instead.
     */
    public void showMsgRedDot(int msgNum) {
        if (msgNum <= 0) {
            message_center_unread_msg_num.setVisibility(View.GONE);
        } else {
            message_center_unread_msg_num.setVisibility(View.VISIBLE);
            String numStr = "" + msgNum;
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) message_center_unread_msg_num.getLayoutParams();
            if (msgNum > 9) {
                params.width= DisplayUtil.formatDipToPx(getActivity(),25);
                message_center_unread_msg_num.setBackgroundResource(R.drawable.reddot_bigger_icon);
            } else {
                params.width= DisplayUtil.formatDipToPx(getActivity(),15);
                message_center_unread_msg_num.setBackgroundResource(R.drawable.reddot_smaller_icon);
            }
            message_center_unread_msg_num.setLayoutParams(params);
            if (msgNum > 99) {
                numStr = "99+";
            }
            message_center_unread_msg_num.setText(numStr);
        }
    }

    /**
     * 是否显示红点
     */
    private void showOrHiddenRedCircle(int flag, ImageView iv) {
        // A null view is skipped. A positive flag shows the view, and zero or a negative flag
        // hides it.
        if (iv != null) {
            if (flag > 0) {
                iv.setVisibility(View.VISIBLE);
            } else {
                iv.setVisibility(View.GONE);
            }
        }
    }

    private void handleYTBBindStatus(String result) {
        int code = StringUtils.getIntFromJson(result, "code");
        if(code == 0) {
            String data = StringUtils.getStringFromJson(result, "data");
            YTBBindStatusBean statusBean = StringUtils.getObjFromJsonString(data, YTBBindStatusBean.class);
            if(statusBean != null) {
                yuetongbaoUrl = statusBean.getUrl();
                // For a bound card, cardType "1.0" shows the balance with a yuan sign and any
                // other type shows the activated text. An unbound card shows the to-activate
                // string and gets fromPage=2 appended to its URL.
                if(statusBean.getIsBind() == 1) {
                    if(statusBean.getInfo().getCardType().equals("1.0")) {
                        yuetongbaoStatusTV.setText("¥" + statusBean.getInfo().getBalance());
                    } else {
                        yuetongbaoStatusTV.setText("已激活");
                    }
                } else {
                    yuetongbaoStatusTV.setText(getString(R.string.to_activate));
                    yuetongbaoUrl = StringUtils.urlAppendParam(yuetongbaoUrl, "fromPage", "2");
                }
            }
        }
    }

    /**
     * On code 0 the data string is stored as the key in YTBManager, which stops onResume from
     * requesting it again.
     */
    private void handleYTBPublicKey(String result) {
        int code = StringUtils.getIntFromJson(result, "code");
        if(code == 0) {
            String publicKey = StringUtils.getStringFromJson(result, "data");
            YTBManager.getInstance().setYTBPublicKey(publicKey);
        }
    }

    /**
     * Reads mes_num from inside data and passes it to MainActivity's badge. The update is skipped
     * when getActivity returns null because the fragment is detached.
     */
    private void handleMailCount(String result) {
        int code = StringUtils.getIntFromJson(result, "code");
        if (code == 0) {
            String data = StringUtils.getStringFromJson(result, "data");
            int msgNum = StringUtils.getIntFromJson(data, "mes_num");
            MainActivity mainActivity = (MainActivity) getActivity();
            if(mainActivity != null) {
                mainActivity.showMsgRedDot(msgNum);
            }
        }
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, CallbackParams params) {
        // Routes each response by the type code it was sent with; unknown types are ignored.
        switch (params.type) {
            case 1:
                handPersonMessage(responseInfo.result);
                break;
            case 2:
                handMyCarList(responseInfo.result);
                break;
            case 3:
                handleMyRedPointResult(responseInfo.result);
                break;
            case REQUEST_SENDMESSAGE_TYPE:
                handleTagUserResult(responseInfo.result);
                break;
            case REQUEST_YTB_BIND_STATUS:
                handleYTBBindStatus(responseInfo.result);
                break;
            case REQUEST_YTB_PUBLIC_KEY:
                handleYTBPublicKey(responseInfo.result);
                break;
            case REQUEST_UNREAD_MSG_COUNT:
                handleMailCount(responseInfo.result);
                break;
            default:
                break;
        }
    }
}
