/*
 * Shows one car-wash order and the actions allowed for its current status. initView binds the
 * views and reads the order id and type from the intent extras, and every onResume or reload posts
 * a detail request. onSuccess routes each reply by its numeric type: type 1 goes to
 * handPostWashShopDel, which fills the shared fields through updateCommonUi and then lets
 * showOrderDetail pick one status panel. Two helpers post Messages to mHandler: the payment
 * countdown Timer (what=1) and the background QR-code download in SendThread (what=2). Cancelling
 * a refund sends a type 4 request whose success rewrites the cached status locally and redraws the
 * page.
 */
package com.belrero.carclub.personal.orders.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.base.listener.ReloadInterface;
import com.belrero.carclub.common.util.PermissionManager;
import com.belrero.carclub.common.widget.RoundImageView;
import com.belrero.carclub.common.widget.RoundedCornerImageView;
import com.belrero.carclub.login.manager.LoginManager;
import com.belrero.carclub.personal.orders.bean.CarwashOrderDel;
import com.belrero.carclub.redbag.manager.RedBagManager;
import com.belrero.carclub.util.DateUtils;
import com.belrero.carclub.util.ImageLoader;
import com.belrero.carclub.util.LocationUtils;
import com.belrero.carclub.util.MathUtil;
import com.belrero.carclub.util.MyPayUtils;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.QiYuServiceManager;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.washcar.activity.WashShopDelActivity;
import com.belrero.carclub.washcar.adapter.CommentGirdViewAdapter;
import com.belrero.carclub.widget.CustomGirdView;
import com.belrero.carclub.widget.dialog.UnifiedPromptDialog;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

import org.json.JSONArray;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class WashCarOrderDelActivity extends BaseActivity implements View.OnClickListener, ReloadInterface, OKHttpUtil.CustomRequestCallback, EasyPermissions.PermissionCallbacks {
    @BindView(R.id.order_carwash_alreadycomment)
    LinearLayout order_carwash_alreadycomment;
    @BindView(R.id.wash_car_order_number)
    TextView wash_car_order_number;
    @BindView(R.id.order_carwash_shopname)
    TextView order_carwash_shopname;
    @BindView(R.id.order_carwash_carwashstauts)
    TextView order_carwash_carwashstauts;
    @BindView(R.id.order_carwash_price)
    TextView order_carwash_price;
    @BindView(R.id.order_carwash_price_two)
    TextView order_carwash_price_two;
    @BindView(R.id.order_carwash_shopmoney)
    TextView orderCarwashShopmoney;
    @BindView(R.id.order_carwash_ubi_deduction)
    TextView orderCarwashUbiDeduction;
    @BindView(R.id.order_carwash_card_amount)
    TextView order_carwash_card_amount;
    @BindView(R.id.wash_car_order_create_time)
    TextView wash_car_order_create_time;
    @BindView(R.id.order_carwash_payfs)
    TextView order_carwash_payfs;
    @BindView(R.id.wash_car_del_code)
    TextView m_codeText;
    @BindView(R.id.wash_car_del_two_bit)
    ImageView m_codeImg;
    @BindView(R.id.wash_car_del_two_img)
    LinearLayout m_codeRel;
    @BindView(R.id.wash_car_del_order_status)
    TextView m_orderStausText;
    @BindView(R.id.wash_car_del_shop_icon)
    RoundImageView m_shopIcon;
    @BindView(R.id.wash_cardel_call)
    ImageView wash_cardel_call;
    @BindView(R.id.order_carwash_shop_add)
    TextView order_carwash_shop_add;
    @BindView(R.id.order_effective_date_layout)
    LinearLayout order_effective_date_layout;
    @BindView(R.id.order_carwash_effective_date)
    TextView order_carwash_effective_date;
    @BindView(R.id.wash_car_count_down)
    TextView m_countDown;
    @BindView(R.id.submit_wash_car_order_btn)
    TextView submit_wash_car_order_btn;

    @BindView(R.id.wash_car_detail_info_layout)
    LinearLayout wash_car_detail_info_layout;
    @BindView(R.id.order_wash_car_pay_orgin)
    TextView order_wash_car_pay_orgin;
    @BindView(R.id.pay_wash_car_dikou_all)
    TextView pay_wash_car_dikou_all;
    @BindView(R.id.wash_car_expire_count_down)
    TextView wash_car_expire_count_down;

    @BindView(R.id.wash_car_order_detail_top_layout)
    LinearLayout wash_car_order_detail_top_layout;
    @BindView(R.id.wash_car_order_detail_image)
    RoundedCornerImageView wash_car_order_detail_image;
    @BindView(R.id.wash_car_order_detail_girdview)
    CustomGirdView wash_car_order_detail_girdview;
    @BindView(R.id.wash_car_order_detail_ratingbar)
    RatingBar wash_car_order_detail_ratingbar;
    @BindView(R.id.wash_car_order_detail_phone)
    TextView wash_car_order_detail_phone;
    @BindView(R.id.wash_car_order_detail_time)
    TextView wash_car_order_detail_time;
    @BindView(R.id.wash_car_order_detail_content)
    TextView wash_car_order_detail_content;

    @BindView(R.id.wash_car_order_detail_bottom_layout)
    LinearLayout wash_car_order_detail_bottom_layout;
    @BindView(R.id.wash_car_order_detail_btn1)
    TextView wash_car_order_detail_btn1;
    @BindView(R.id.wash_car_order_detail_btn2)
    TextView wash_car_order_detail_btn2;
    @BindView(R.id.pay_wash_car_order_layout)
    LinearLayout pay_wash_car_order_layout;
    @BindView(R.id.wash_car_order_pay_way_layout)
    LinearLayout wash_car_order_pay_way_layout;
    @BindView(R.id.gain_coupon_washcar)
    ImageView gain_coupon_washcar;

    /**
     * Stays empty unless the intent carries "carorder_id". It is sent unchanged as orderId in the
     * detail, cancel-refund, QR and payment requests, and is passed to every follow-up screen.
     */
    private String carorder_id = "";
    private String carorder_type = "";

    private Timer timer = null;
    private TimerTask timerTask = null;
    /**
     * Seconds left to pay. Each detail response overwrites it, and each mHandler tick takes one
     * off, so the countdown restarts from the server value after every reload.
     */
    private int countDown = 0;
    /**
     * The last parsed order detail. It is null until the first type 1 response parses, and the
     * click handlers check for null before reading from it.
     */
    private CarwashOrderDel m_carWashOrderDel = null;
    /**
     * Set on each render by showOrderDetail. login_btn reads it so that payment starts only for an
     * order awaiting payment ("待付款").
     */
    private String orderStatus;
    /**
     * The raw pay_money string from the response, passed unchanged as the refund amount to the
     * apply-refund screen.
     */
    private String payAmount;
    private double m_realPayNum;// 待付款时重新支付使用的实付金额
    private UnifiedPromptDialog m_loDialog;
    private UnifiedPromptDialog dialogMessage;
    private UnifiedPromptDialog dialogPhone;
    /**
     * washShopIcon, washShopName and washServiceItems are cached by updateCommonUi only so that
     * handleClickBottomBtn1 can send them to the refund screen.
     */
    private String washShopIcon;
    private String washShopName;
    private String washServiceItems;
    private CommentGirdViewAdapter commentGirdViewAdapter;
    /**
     * Kept as a field because the permission flow calls phonePermission again with no arguments
     * once access is granted. toCallPhone must set it before that happens.
     */
    private String mCallPhoneNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_washcar_order_detail);
        initView();
        initListener();
    }

    /**
     * Order matters here: binding must happen before initHideView and the coupon view are used,
     * and getIntentDatas must fill the id and type before onResume sends the first request. The
     * location dialog is built only while the activity is not finishing.
     */
    private void initView() {
        ButterKnife.bind(this);
        setReloadInterface(this);
        setTabActionBarTitle("订单详情");
        setTabActionBarLeftBackBtn(tabActionBarLeftClick, true);
        setTabActionBarRightOneBtn(rightOneBtnClick, R.drawable.customer_service_on, true);

        initHideView();

        dialogPhone = new UnifiedPromptDialog(this);
        dialogMessage = new UnifiedPromptDialog(this);
        gain_coupon_washcar.setVisibility(View.GONE);
        getIntentDatas();

        if (!isFinishing())
            m_loDialog = new UnifiedPromptDialog(this, 0);

    }

    /**
     * Baseline state with every status-specific panel and both bottom buttons hidden.
     * showOrderDetail calls it again before each render, so a status change (for example after
     * cancelling a refund) leaves no panel of the earlier status visible.
     */
    private void initHideView() {
        m_countDown.setVisibility(View.GONE);
        wash_car_order_detail_top_layout.setVisibility(View.GONE);
        m_codeRel.setVisibility(View.GONE);
        order_carwash_alreadycomment.setVisibility(View.GONE);
        pay_wash_car_order_layout.setVisibility(View.GONE);
        wash_car_order_detail_bottom_layout.setVisibility(View.GONE);
        wash_car_order_detail_btn1.setVisibility(View.GONE);
        wash_car_order_detail_btn2.setVisibility(View.GONE);
    }

    private void initListener() {
        order_carwash_shop_add.setOnClickListener(this);
        wash_cardel_call.setOnClickListener(this);
        wash_car_detail_info_layout.setOnClickListener(this);
        wash_car_order_detail_btn1.setOnClickListener(this);
        wash_car_order_detail_btn2.setOnClickListener(this);
    }

    /**
     * The detail is fetched on every resume, not only at creation, so returning from the refund,
     * comment or payment screens shows the new status.
     */
    @Override
    protected void onResume() {
        super.onResume();
        doPostWashCarDel(carorder_id, carorder_type);
    }

    /**
     * Stops the countdown while the page is hidden. The next onResume reload supplies a fresh
     * countDown and starts the timer again.
     */
    @Override
    public void onPause() {
        super.onPause();
        stopTimer();
        hideLoading();
    }

    private void getIntentDatas() {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            return;
        }
        // A missing bundle leaves both id and type as empty strings, and the requests still go out
        // with those values.
        carorder_id = StringUtils.getStringText(bundle.getString("carorder_id"));
        carorder_type = StringUtils.getStringText(bundle.getString("carorder_type"));
    }

    /**
     * Reads the seller phone from the loaded order, if there is one, then goes through the
     * call-permission path, which dials only when the number is non-empty.
     */
    private void toCallPhone() {
        if (m_carWashOrderDel != null) {
            mCallPhoneNum = StringUtils.getStringText(m_carWashOrderDel.getSeller_phone());
        }
        phonePermission();
    }

    /**
     * Builds the context list for the customer-service screen. The order-number item is added only
     * after a detail has loaded, while the business-type item is always present.
     */
    private void consultService() {
        QiYuServiceManager util = QiYuServiceManager.getInstance();
        JSONArray informationArray = new JSONArray();
        if (m_carWashOrderDel != null) {
            informationArray.put(util.userInfoDataItem("order_number", carorder_id,
                    false, 1,getString(R.string.order_number), null));
        }
        informationArray.put(util.userInfoDataItem("type", "洗车", false, 2,
                getString(R.string.business_type), null));
        util.openServiceActivity(this, informationArray, getString(R.string.order_page), 22005L);
    }

    /**
     * The coupon button is shown only when the last detail had if_gain_coupon set, and nothing is
     * requested unless the user is logged in.
     */
    @OnClick(R.id.gain_coupon_washcar)
    void gainCouponClick(View view){
        if (!LoginManager.getInstance().isLogin(this)) {
            return;
        }
        RedBagManager.getInstance().doPostPaySuccToOrder(this, carorder_id, carorder_type, RedBagManager.GET_INTEGRAL_SCENE_CLICK_REDBAG, false, RedBagManager.GET_TYPE_REDBAG);
    }

    /**
     * Acts only in the awaiting-payment status and pays again for this order id, using the amount
     * parsed from the latest detail response.
     */
    @OnClick({R.id.login_btn})
    void login_btn(View view) {
        if ("待付款".equals(orderStatus)) {
            MobclickAgent.onEvent(this, "OrderDetailPayBtnClick");
            MyPayUtils.getInstance().payRepeatByOrderId("https://pay.carwash.example/washcar/init/repeat", m_realPayNum, carorder_id, this, 0);
        }
    }

    /**
     * Shows the loading indicator, then tags the request with type. The same tag comes back in the
     * CallbackMessage, so onSuccess and onFailure can tell a detail load (1) from a refund
     * cancellation (4).
     */
    private void sendRequest(String url, OKHttpUtil.HttpMethod httpMethod, HashMap<String, String> params, int type) {
        showLoading();
        CallbackMessage callbackMessage = new CallbackMessage(type, this, this);
        OKHttpUtil.sendRequest(url, httpMethod, params, callbackMessage);
    }

    private void doPostCancel(String orderId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        sendRequest("https://g.carwash.example/m/usercenter/order/undoRefund", OKHttpUtil.HttpMethod.GET, params, 4);
    }

    /**
     * Adds the current time in milliseconds, so every detail request carries a distinct parameter
     * value.
     */
    private void doPostWashCarDel(String orderId, String orderType) {
        HashMap<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("orderType", orderType);
        params.put("time", System.currentTimeMillis() + "");
        sendRequest("https://g.carwash.example/m/usercenter/order/orderDetail", OKHttpUtil.HttpMethod.POST, params, 1);
    }

    /**
     * The pay-way row is hidden for unpaid orders. The timer runs only while seconds remain, but
     * showCountDownView runs in every case, so an already expired order shows its expired state at
     * once. The remaining-time text is first written on the first tick, one second later.
     */
    private void showNeedPay(CarwashOrderDel carwashOrderDel) {
        wash_car_order_pay_way_layout.setVisibility(View.GONE);
        pay_wash_car_order_layout.setVisibility(View.VISIBLE);
        m_countDown.setVisibility(View.VISIBLE);
        if (countDown > 0) {
            startTimer();
        }
        showCountDownView();
        order_wash_car_pay_orgin.setText("¥ " + carwashOrderDel.getOriginal_amount());
        pay_wash_car_dikou_all.setText("¥ " + carwashOrderDel.getDiscount_money());
    }

    /**
     * Shows the verification code and the QR panel for a paid order. The QR image address combines
     * the login token and order id, and SendThread fetches it away from the main thread. The
     * bitmap comes back through mHandler as what=2.
     */
    private void showHavePay(CarwashOrderDel carwashOrderDel) {
        wash_car_order_detail_top_layout.setVisibility(View.VISIBLE);
        m_codeRel.setVisibility(View.VISIBLE);
        wash_car_order_detail_bottom_layout.setVisibility(View.VISIBLE);
        wash_car_order_detail_btn1.setVisibility(View.VISIBLE);
        wash_car_order_detail_btn1.setText("申请退款");
        m_codeText.setText(carwashOrderDel.getVerify_code());
        wash_car_expire_count_down.setText(carwashOrderDel.getExpire_count_down());
        String imageUrl = StringUtils.urlAppendParam(StringUtils.urlAppendParam("https://g.carwash.example/m/usercenter/order/getQrcode",
                "token", LoginManager.token), "orderId", carorder_id);
        new SendThread(imageUrl, mHandler).start();
    }

    private void showNeedComment() {
        wash_car_order_detail_top_layout.setVisibility(View.VISIBLE);
        wash_car_order_detail_bottom_layout.setVisibility(View.VISIBLE);
        wash_car_order_detail_btn2.setVisibility(View.VISIBLE);
        wash_car_order_detail_btn2.setText("去评价");
    }

    /**
     * Only the top layout is shown when comment_status is 0 or no comment object is present.
     * Otherwise the comment is filled in; for example a score string "4.5" becomes a 4.5 rating
     * through StringUtils.stringToFloat.
     */
    private void showHaveComment(CarwashOrderDel carwashOrderDel) {
        wash_car_order_detail_top_layout.setVisibility(View.VISIBLE);
        if (carwashOrderDel.getComment_status() == 0) {
            return;
        }
        CarwashOrderDel.CommentBean comment = carwashOrderDel.getComment_list();
        if (comment == null) {
            return;
        }
        order_carwash_alreadycomment.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(comment.getAvatar())) {
            ImageLoader.load(this, wash_car_order_detail_image, comment.getAvatar(), R.drawable.default_image);
        }
        wash_car_order_detail_phone.setText(StringUtils.getStringText(comment.getNickname()));
        wash_car_order_detail_ratingbar.setRating(StringUtils.stringToFloat(comment.getScore()));
        wash_car_order_detail_time.setText(StringUtils.getStringText(comment.getCreate_time()));
        wash_car_order_detail_content.setText(StringUtils.getStringText(comment.getContent()));
        List<String> imagelist = comment.getImagelist();
        // The image grid appears only when the comment has at least one picture, and it is hidden
        // for null or empty lists.
        if (imagelist != null && imagelist.size() > 0) {
            wash_car_order_detail_girdview.setVisibility(View.VISIBLE);
            setPictureData(imagelist);
        } else {
            wash_car_order_detail_girdview.setVisibility(View.GONE);
        }
    }

    /**
     * Shared by both refund-pending statuses. Button 1 offers cancelling the refund and button 2
     * opens refund progress. The click handlers choose their action from this exact text.
     */
    private void showRefunding() {
        wash_car_order_detail_top_layout.setVisibility(View.VISIBLE);
        wash_car_order_detail_bottom_layout.setVisibility(View.VISIBLE);
        wash_car_order_detail_btn1.setVisibility(View.VISIBLE);
        wash_car_order_detail_btn1.setText("取消退款");
        wash_car_order_detail_btn2.setVisibility(View.VISIBLE);
        wash_car_order_detail_btn2.setText("退款进度");
    }

    private void showHaveRefund() {
        wash_car_order_detail_top_layout.setVisibility(View.VISIBLE);
        wash_car_order_detail_bottom_layout.setVisibility(View.VISIBLE);
        wash_car_order_detail_btn2.setVisibility(View.VISIBLE);
        wash_car_order_detail_btn2.setText("退款进度");
    }

    /**
     * Resets all panels, then shows the one panel matching the status string. A status that
     * matches none of the branches leaves only the common fields and the status text visible.
     */
    private void showOrderDetail(CarwashOrderDel carwashOrderDel) {
        if (carwashOrderDel == null) {
            return;
        }
        initHideView();
        orderStatus = StringUtils.getStringText(carwashOrderDel.getOrder_status());
        m_orderStausText.setText(orderStatus);
        if ("待付款".equals(orderStatus)) {
            showNeedPay(carwashOrderDel);
        } else if ("已付款".equals(orderStatus)) {
            showHavePay(carwashOrderDel);
        } else if ("待评价".equals(orderStatus)) {
            showNeedComment();
        } else if ("已评价".equals(orderStatus)) {
            showHaveComment(carwashOrderDel);
        } else if ("退款中".equals(orderStatus) || "已申请退款".equals(orderStatus)) {
            showRefunding();
        } else if ("已退款".equals(orderStatus)) {
            showHaveRefund();
        }
    }

    /**
     * A non-zero code shows a retry message and leaves the earlier display as it was. A data block
     * that fails to parse returns silently. countDown has to be assigned before showOrderDetail,
     * because showNeedPay decides from it whether to start the timer.
     */
    private void handPostWashShopDel(String stringSuccess) {
        int code = StringUtils.getIntFromJson(stringSuccess, "code");
        if (code != 0) {
            UIUtil.showMessage(this, "请求数据失败，请您稍后重试!");
            return;
        }
        String data = StringUtils.getStringFromJson(stringSuccess, "data");
        m_carWashOrderDel = StringUtils.getObjFromJsonString(data, CarwashOrderDel.class);
        if (m_carWashOrderDel == null) {
            return;
        }
        // An unparsable or missing pay_money gives 0, which is the amount the repeat payment then
        // uses.
        m_realPayNum = StringUtils.stringToDoubleWithDefault(m_carWashOrderDel.getPay_money(), 0);
        boolean ifGainCoupon = m_carWashOrderDel.isIf_gain_coupon();
        gain_coupon_washcar.setVisibility(ifGainCoupon ? View.VISIBLE : View.GONE);
        countDown = m_carWashOrderDel.getCount_down();
        updateCommonUi(m_carWashOrderDel);
        showOrderDetail(m_carWashOrderDel);
    }

    /**
     * Fills the fields shown for every status. Amounts are parsed with a default of 0; for example
     * "12.5" shows as "12.50" and "¥ 12.50", and a missing value shows as "0.00".
     */
    private void updateCommonUi(CarwashOrderDel carwashOrderDel) {
        String shopIcon = carwashOrderDel.geSupImg();
        this.washShopIcon = shopIcon;
        ImageLoader.load(this, m_shopIcon, shopIcon, R.drawable.default_image);

        String shopName = StringUtils.getStringText(carwashOrderDel.getSup_name());
        this.washShopName = shopName;
        order_carwash_shopname.setText(shopName);

        String serviceItems = StringUtils.getStringText(carwashOrderDel.getServer_name());
        this.washServiceItems = serviceItems;
        order_carwash_carwashstauts.setText("服务项目：" + serviceItems);

        payAmount = carwashOrderDel.getPay_money();
        double payAmountDouble = StringUtils.stringToDoubleWithDefault(payAmount, 0);
        order_carwash_price.setText(String.format("%.02f", payAmountDouble));
        order_carwash_price_two.setText(String.format("¥ %.02f", payAmountDouble));

        double originalAmount = StringUtils.stringToDoubleWithDefault(carwashOrderDel.getOriginal_amount(), 0);
        orderCarwashShopmoney.setText("¥ " + MathUtil.getDoubleStrByNum(originalAmount, 2));
        String discountType = StringUtils.getStringText(carwashOrderDel.getDiscount_type());
        orderCarwashUbiDeduction.setText(discountType);
        double discountMoney = StringUtils.stringToDoubleWithDefault(carwashOrderDel.getDiscount_money(), 0);
        // 抵扣金额不能大于原价
        if (discountMoney >= originalAmount) {
            discountMoney = originalAmount;
        }
        order_carwash_card_amount.setText("-¥ " + MathUtil.getDoubleStrByNum(discountMoney, 2));
        String strOrderTime = StringUtils.getStringText(carwashOrderDel.getOrder_time());
        wash_car_order_create_time.setText(strOrderTime);
        wash_car_order_number.setText(carorder_id);
        String strTradePlatform = StringUtils.getStringText(carwashOrderDel.getTrade_platform());
        order_carwash_payfs.setText(strTradePlatform);
        // Made visible here for every status; showNeedPay, which runs later, hides it again for
        // unpaid orders.
        wash_car_order_pay_way_layout.setVisibility(View.VISIBLE);
        String address = StringUtils.getStringText(carwashOrderDel.getLocation());
        order_carwash_shop_add.setText(address);
        // The effective-date row is shown only when expire_day is non-empty.
        boolean expireDayIsEmpty = TextUtils.isEmpty(carwashOrderDel.getExpire_day());
        order_effective_date_layout.setVisibility(expireDayIsEmpty ? View.GONE : View.VISIBLE);
        order_carwash_effective_date.setText(carwashOrderDel.getExpire_day());
    }

    /**
     * The adapter is created on the first call and reused afterwards, so later reloads only
     * replace its data.
     */
    private void setPictureData(List<String> reportImageList) {
        if (commentGirdViewAdapter == null) {
            commentGirdViewAdapter = new CommentGirdViewAdapter(reportImageList, this);
            wash_car_order_detail_girdview.setAdapter(commentGirdViewAdapter);
        } else {
            commentGirdViewAdapter.resetDatas(reportImageList);
        }
    }

    //启动计时器
    private void startTimer() {
        // A TimerTask can be scheduled only once and a cancelled Timer cannot be reused. stopTimer
        // therefore runs first; it nulls both fields so this method builds fresh ones.
        stopTimer();
        if (timer == null) {
            timer = new Timer();
        }
        if (timerTask == null) {
            // The task runs on the Timer's own thread, so it only posts what=1 to mHandler, and
            // the countdown views are updated on the handler's thread.
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    Message message = Message.obtain();
                    message.what = 1;
                    mHandler.sendMessage(message);
                }
            };
        }
        // The first tick comes one second after scheduling, and then one every second.
        if (timer != null && timerTask != null)
            timer.schedule(timerTask, 1000, 1000);
    }

    //停止计时器
    private void stopTimer() {
        // Cancels and clears both objects. With nothing scheduled it does nothing, which lets
        // startTimer, onPause, onDestroy and the final tick all call it.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }

    /**
     * Runs after every tick as well as on render. At zero or below the order is labelled expired
     * and the confirm button turns unclickable and grey. A positive count restores the confirm
     * label, colour and clickability.
     */
    private void showCountDownView() {
        if (countDown <= 0) {
            m_countDown.setText("已过期");
            submit_wash_car_order_btn.setText("已过期");
            submit_wash_car_order_btn.setClickable(false);
            submit_wash_car_order_btn.setBackgroundColor(ContextCompat.getColor(this, R.color.my_f9f9f9));
        } else {
            submit_wash_car_order_btn.setText("确认订单");
            submit_wash_car_order_btn.setClickable(true);
            submit_wash_car_order_btn.setBackgroundColor(ContextCompat.getColor(this, R.color.my_f1cf92));
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id. Only the five views registered in initListener reach this switch.
        switch (v.getId()) {
            case R.id.order_carwash_shop_add:
                doPosition();
                break;
            case R.id.wash_cardel_call:
                callPhone();
                break;
            case R.id.wash_car_detail_info_layout:
                goToShop();
                break;
            case R.id.wash_car_order_detail_btn1:
                handleClickBottomBtn1();
                break;
            case R.id.wash_car_order_detail_btn2:
                handleClickBottomBtn2();
                break;
            default:
                break;
        }
    }

    /**
     * The action depends on the button's current text, which the show* methods set. Any change to
     * those labels must also change these comparisons. The dialog is shown before its title and
     * button text are set.
     */
    private void handleClickBottomBtn1() {
        String text = wash_car_order_detail_btn1.getText().toString();
        if ("申请退款".equals(text)) {
            Intent intent = new Intent(this, WashCarApplyRefundActivity.class);
            intent.putExtra("refundOrderId", carorder_id);
            intent.putExtra("washShopIcon", washShopIcon);
            intent.putExtra("washShopName", washShopName);
            intent.putExtra("washServiceItems", washServiceItems);
            intent.putExtra("refundAmount", payAmount);
            startActivity(intent);
        } else if ("取消退款".equals(text)) {
            dialogMessage.setClicklistener(m_refundListener);
            dialogMessage.show();
            dialogMessage.setTitleText("是否取消退款");
            dialogMessage.setSecondbtnText("确定");
        }
    }

    /**
     * As with button 1, the label decides which screen opens: the comment screen gets order id,
     * type and entrance type "1", and refund progress gets only the order id.
     */
    private void handleClickBottomBtn2() {
        String text = wash_car_order_detail_btn2.getText().toString();
        if ("去评价".equals(text)) {
            Intent intent = new Intent(this, WashCarCommentActivity.class);
            intent.putExtra("washCommentCarorderID", carorder_id);
            intent.putExtra("washCommentCarorderType", carorder_type);
            intent.putExtra("washCommentEntranceType", "1");
            startActivity(intent);
        } else if ("退款进度".equals(text)) {
            Intent intent = new Intent(this, WashCarRefundProgressActivity.class);
            intent.putExtra("refundOrderId", carorder_id);
            startActivity(intent);
        }
    }

    /**
     * Does nothing until a detail has loaded; otherwise it opens the shop page with the supplier
     * id and name.
     */
    private void goToShop() {
        if (m_carWashOrderDel == null) {
            return;
        }
        Intent intent = new Intent(WashCarOrderDelActivity.this, WashShopDelActivity.class);
        intent.putExtra("shopIds", m_carWashOrderDel.getSup_id());
        intent.putExtra("shopNames", m_carWashOrderDel.getSup_name());
        startActivity(intent);
    }

    /**
     * Does nothing without a loaded order or a seller phone. Otherwise it asks for confirmation,
     * and callPhoneListener continues into toCallPhone.
     */
    private void callPhone() {
        if (m_carWashOrderDel == null) {
            return;
        }
        String phone = m_carWashOrderDel.getSeller_phone();
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        dialogMessage.setClicklistener(callPhoneListener);
        dialogMessage.show();
        dialogMessage.setTitleText("是否拨打：" + phone);
        dialogMessage.setSecondbtnText("确定");
    }

    /**
     * The GPS check runs first, even before a detail has loaded. With location off it shows the
     * prompt and stops. With location on it opens the order's map address in the web page and logs
     * an analytics event.
     */
    private void doPosition() {
        boolean isOpen = LocationUtils.gPSIsOPen(this);
        if (!isFinishing() && !isOpen) {
            UIUtil.showDialog(this, m_loDialog);
            m_loDialog.setTitleText("定位失败，请确认已开启定位功能且网络连接正常后再试");
            m_loDialog.setFirstbtnText("确定");
            return;
        }
        if (m_carWashOrderDel == null) {
            return;
        }
        String jToken = m_carWashOrderDel.getMap_url();
        UIUtil.gotoJpWeb(this, jToken, "", "");
        MobclickAgent.onEvent(WashCarOrderDelActivity.this, "XC06_171");
    }

    /**
     * On success the detail is not fetched again. The cached order is set to paid ("已付款") and
     * redrawn, which brings back the refund button and starts a new QR download.
     */
    private void handCancelRefund(String stringSuccess) {
        int code = StringUtils.getIntFromJson(stringSuccess, "code");
        String msg = StringUtils.getStringFromJson(stringSuccess, "msg");
        if (code != 0) {
            UIUtil.showMessage(this, msg);
            return;
        }
        if (m_carWashOrderDel == null) {
            return;
        }
        m_carWashOrderDel.setOrder_status("已付款");
        showOrderDetail(m_carWashOrderDel);
    }

    /**
     * Loading is hidden and the page is set to normal for every reply, including failed cancel
     * replies. Types other than 1 and 4 are ignored.
     */
    @Override
    public void onSuccess(String stringSuccess, CallbackMessage message) {
        hideLoading();
        changePageState(PageState.NORMAL);
        switch (message.type) {
            case 1:
                handPostWashShopDel(stringSuccess);
                break;
            case 4:
                handCancelRefund(stringSuccess);
                break;
            default:
                break;
        }
    }

    /**
     * Only a failed detail load turns the page into its error state, whose reload button calls
     * reloadClickListener. A failed cancellation only hides the loading indicator.
     */
    @Override
    public void onFailure(Call call, Exception e, CallbackMessage message) {
        hideLoading();
        if (message.type == 1) {
            changePageState(PageState.ERROR);
        }

    }

    /**
     * Stops the timer so that no tick reaches mHandler after the views are gone, and closes both
     * prompt dialogs.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopTimer();
        UIUtil.cancelDialog(dialogMessage);
        UIUtil.cancelDialog(dialogPhone);
    }

    //---------------------------回调、监听等事件---------------------
    @Override
    public void reloadClickListener() {
        doPostWashCarDel(carorder_id, carorder_type);
    }

    private View.OnClickListener tabActionBarLeftClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    private View.OnClickListener rightOneBtnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            consultService();
        }
    };

    /**
     * Dismisses the shared message dialog before dialling; cancelling only dismisses it.
     */
    private UnifiedPromptDialog.ClickListenerInterfaces callPhoneListener = new UnifiedPromptDialog.ClickListenerInterfaces() {

        public void doConfirm() {
            UIUtil.dismissDialog(WashCarOrderDelActivity.this, dialogMessage);
            toCallPhone();
        }

        public void doCancel() {
            UIUtil.dismissDialog(WashCarOrderDelActivity.this, dialogMessage);
        }
    };

    /**
     * The cancel-refund request is sent only when an order id was received. Its reply comes back
     * as type 4.
     */
    private UnifiedPromptDialog.ClickListenerInterfaces m_refundListener = new UnifiedPromptDialog.ClickListenerInterfaces() {

        public void doConfirm() {
            UIUtil.dismissDialog(WashCarOrderDelActivity.this, dialogMessage);
            if (!TextUtils.isEmpty(carorder_id)) {
                doPostCancel(carorder_id);
            }
        }

        public void doCancel() {
            UIUtil.dismissDialog(WashCarOrderDelActivity.this, dialogMessage);
        }
    };

    @Override
    public void onPermissionsGranted(int permsRequestCode, List<String> list) {

    }

    /**
     * Only a denial of request 104, the call permission, shows the tips dialog that points the
     * user to the app settings.
     */
    @Override
    public void onPermissionsDenied(int permsRequestCode, List<String> list) {
        if (permsRequestCode == 104) {
            UIUtil.showPermissionTipsDialog(this, dialogPhone, "设置", "申请权限", "需要申请拨打电话权限", false);
        }
    }

    /**
     * Without the permission it only asks for it. With it, an empty number shows a toast and a
     * non-empty one starts the ACTION_CALL intent, which dials at once instead of opening the
     * dialer.
     */
    @AfterPermissionGranted(104)
    public void phonePermission() {
        if (!PermissionManager.hasCallPhonePerm(this)) {
            PermissionManager.requestCallPhonePerm(this);
        } else {
            if (TextUtils.isEmpty(mCallPhoneNum)) {
                MyToast.show(this, "拨打的电话号码不能为空", Toast.LENGTH_SHORT);
                return;
            }
            Intent intent = new Intent(
                    "android.intent.action.CALL", Uri.parse("tel:"
                    + mCallPhoneNum));
            startActivity(intent);
        }
    }

    /**
     * Created as a field with no looper argument, so it is bound to the thread that builds the
     * activity, and both timer ticks and QR results reach the views there. For example, countDown
     * 3 ticks to 2 and then 1, showing the remaining time; the next tick reaches 0, stops the
     * timer and marks the order expired.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                countDown--;
                if (countDown <= 0) {
                    stopTimer();
                } else {
                    m_countDown.setText("支付剩余时间   " + DateUtils.getTimeStr(countDown));
                }
                showCountDownView();
            } else if (msg.what == 2) {
                // A null bitmap, which the decoder returns for unreadable data, leaves the current
                // QR image in place.
                Bitmap bmp = (Bitmap) msg.obj;
                if (bmp != null) {
                    m_codeImg.setImageBitmap(bmp);
                }
            }
        }
    };

    /**
     * Fetches the QR image with a POST and a six-second connect timeout. The body is decoded only
     * for HTTP 200. Any exception is printed and nothing is posted, so the QR view keeps its
     * previous image.
     */
    class SendThread extends Thread {
        String m_path;
        Handler m_handler;

        public SendThread(String path, Handler handler) {
            m_path = path;
            m_handler = handler;
        }

        public void run() {
            super.run();
            try {
                URL url = new URL(m_path);
                HttpURLConnection urlConnection = (HttpURLConnection) url
                        .openConnection();
                urlConnection.setConnectTimeout(6000);
                urlConnection.setRequestMethod("POST");
                urlConnection.setDoInput(true);
                urlConnection.connect();
                if (urlConnection.getResponseCode() == 200) {
                    InputStream is = urlConnection.getInputStream();
                    Bitmap bmp = BitmapFactory.decodeStream(is);
                    is.close();
                    Message mes = new Message();
                    mes.what = 2;
                    mes.obj = bmp;
                    m_handler.sendMessage(mes);
                }
                urlConnection.disconnect();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
