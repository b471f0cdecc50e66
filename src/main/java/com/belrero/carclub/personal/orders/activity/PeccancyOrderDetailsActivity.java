/*
 * Shows one traffic-violation payment order: it takes the order id, order type and trade id from
 * the launching intent and posts them to the order-detail endpoint each time the screen resumes.
 * The JSON reply fills the status, amounts, discounts, privilege row, owner, plate and a list of
 * violation items. While the order status is "6" and the server countdown is positive, a pay bar
 * is shown and a Timer, through a main-thread Handler, ticks the countdown once a second. When it
 * reaches zero, the bar hides and every item's status is set to "-88". The pay, red-bag,
 * service-notice and customer-service buttons act on the same ids.
 */
package com.belrero.carclub.personal.orders.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.base.listener.ReloadInterface;
import com.belrero.carclub.login.manager.LoginManager;
import com.belrero.carclub.pay.PayManager;
import com.belrero.carclub.personal.orders.adapter.PeccancyOrderDetailAdapter;
import com.belrero.carclub.personal.orders.bean.PeccancyOrderBean;
import com.belrero.carclub.redbag.manager.RedBagManager;
import com.belrero.carclub.util.DateUtils;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.QiYuServiceManager;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.CustomListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

import org.json.JSONArray;

/**
 * The activity is its own click listener, its own HTTP callback and its own reload handler for the
 * base page's error state, so all results return here.
 */
public class PeccancyOrderDetailsActivity extends BaseActivity implements View.OnClickListener, OKHttpUtil.CustomRequestCallback, ReloadInterface {

    @BindView(R.id.peccancy_order_car_owner_name_layout)
    LinearLayout peccancy_order_car_owner_name_layout;
    @BindView(R.id.order_car_owner_name_line)
    View order_car_owner_name_line;
    @BindView(R.id.discount_car_owner_card_layout)
    LinearLayout discount_car_owner_card_layout;
    @BindView(R.id.paneccyorderdetails_gain_coupon)
    ImageView paneccyorderdetails_gain_coupon;//有红包显示


    @BindView(R.id.peccancy_order_privilegell)
    LinearLayout peccancy_order_privilegell;
    @BindView(R.id.peccancy_order_privilegetype)
    TextView peccancy_order_privilegetype;
    @BindView(R.id.peccancy_order_privilegemoney)
    TextView peccancy_order_privilegemoney;

    @BindView(R.id.peccancy_order_detail_status)
    TextView peccancy_order_detail_status;//状态
    @BindView(R.id.peccancy_order_number)
    TextView peccancy_order_number;//订单编号
    @BindView(R.id.peccancy_order_create_time)
    TextView peccancy_order_create_time;//下单时间

    @BindView(R.id.peccancyorder_del_paymoney)
    TextView peccancyorder_del_paymoney;//支付金额
    @BindView(R.id.peccancyorder_del_discountmoney)
    TextView peccancyorder_del_discountmoney;//优惠券
    @BindView(R.id.peccancyorder_del_ubmoney)
    TextView peccancyorder_del_ubmoney;//优博币
    @BindView(R.id.peccancy_order_car_owner_name)
    TextView peccancy_order_car_owner_name;//车主姓名
    @BindView(R.id.peccancy_order_plate_num)
    TextView peccancy_order_plate_num;//车牌号
    @BindView(R.id.peccancyorder_del_realitypay)
    TextView peccancyorder_del_realitypay;//应付金额显示
    @BindView(R.id.peccancyorder_del_realitypay_two)
    TextView peccancyorder_del_realitypay_two;//实付金额显示

    @BindView(R.id.peccancyorder_del_car_host_card)
    TextView peccancyorder_del_car_host_card;

    @BindView(R.id.peccancyorder_details_sv)
    ScrollView peccancyorder_details_sv;

    @BindView(R.id.peccancy_order_service)
    LinearLayout peccancy_order_service;

    @BindView(R.id.peccancy_order_detail_lv)
    CustomListView peccancy_order_detail_lv;//明细数据
    @BindView(R.id.peccancy_list_top_line)
    View peccancy_list_top_line;

    /**
     * Filled only in getBundleDatas. These values are reused by the detail request, the
     * customer-service item list and the red-bag call.
     */
    private String peccancyorder_id;
    /**
     * Used only when the pay button is pressed.
     */
    private String tradeId;

    private String peccancyOrderorder_type;

    /**
     * The list is replaced by every successful response and handed to the adapter. The countdown's
     * end edits these same objects, so the adapter sees the change.
     */
    private List<PeccancyOrderBean.PeccancyViolation> datas = new ArrayList<>();
    private PeccancyOrderDetailAdapter peccancyOrderDetailAdapter;

    /**
     * The order matters: initView binds the views before initListener and the later onResume touch
     * them, and initDatas reads the ids before onResume sends the first request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_peccancyorderdetails);
        initView();
        initDatas();
        initListener();
    }

    private void initView() {
        // Binding must come before any bound field is used, including the red-bag icon hidden a
        // few lines below.
        ButterKnife.bind(this);
        setReloadInterface(this);

        setTabActionBarTitle("订单详情");
        setTabActionBarLeftBackBtn(tabActionBarLeftClick, true);
        setTabActionBarRightOneBtn(rightOneBtnClick, R.drawable.customer_service_on, true);
        //默认隐藏
        paneccyorderdetails_gain_coupon.setVisibility(View.GONE);

    }

    private void initDatas() {
        getBundleDatas();

    }

    private void initListener() {
        paneccyorderdetails_gain_coupon.setOnClickListener(this);

        // The pay button is bound by ButterKnife like the other views, even though its field is
        // declared lower down.
        m_payButton.setOnClickListener(this);
        //代缴服务须知
        peccancy_order_service.setOnClickListener(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The only place the first load starts, since onCreate sends nothing. It also refetches
        // after returning from payment and restarts the countdown from the server's value.
        doPostPeccancyRecordList(peccancyorder_id, peccancyOrderorder_type);
    }

    @Override
    public void onPause() {
        super.onPause();

        // The timer is stopped while paused. The fetch in onResume then resumes the countdown from
        // fresh data rather than from a stale local count.
        stopTimer();
        hideLoading();
    }

    @Override
    protected void onDestroy() {
        stopTimer();
        super.onDestroy();
    }


    //获取 intent 中的值
    private void getBundleDatas() {
        // With no extras, the id, type and trade id stay null and are later sent and used as they
        // are.
        Bundle dataBundle = getIntent().getExtras();
        if (dataBundle == null)
            return;
        //入口类型
        String entranceType = StringUtils.getStringText(dataBundle.getString("entranceType"));

        //公共
        peccancyorder_id = StringUtils.getStringText(dataBundle.getString("peccancyOrderorder_id"));
        peccancyOrderorder_type = StringUtils.getStringText(dataBundle.getString("peccancyOrderorder_type"));
        tradeId = StringUtils.getStringText(dataBundle.getString("tradeId"));
        if (TextUtils.isEmpty(entranceType))
            return;

        if ("0".equals(entranceType)) {
        }
    }

    private void doPostPeccancyRecordList(String peccancyOrder_id, String ordertype) {
        HashMap<String, String> params = new HashMap<>();

        // The two keys sent are the order id and order type from the intent.
        params.put("orderId", peccancyOrder_id);
        params.put("order_type", ordertype);
        sendRequest("https://g.orders.example/m/usercenter/v1/order/orderDetail", params);
    }


    //请求网络
    private void sendRequest(String url, HashMap<String, String> params) {
        showLoading();
        // Every request shows the loader; onSuccess, onFailure and onPause each hide it.
        OKHttpUtil.sendRequest(url, OKHttpUtil.HttpMethod.POST, params, new CallbackMessage(0, this, PeccancyOrderDetailsActivity.this));
    }

    //返回前一页
    private View.OnClickListener tabActionBarLeftClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            finish();
        }
    };
    //客服
    private View.OnClickListener rightOneBtnClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            consultService();
        }
    };

    /**
     * 处理数据
     */
    private void handlePeccancyOrderDelDatas(String response) {
        // A non-zero code only shows the server's message. The views keep whatever the previous
        // response put there.
        int code = StringUtils.getIntFromJson(response, "code");
        String msg = StringUtils.getStringFromJson(response, "msg");
        if (code != 0) {
            MyToast.show(PeccancyOrderDetailsActivity.this, msg, Toast.LENGTH_SHORT);
            return;
        }

        String jsonData = StringUtils.getStringFromJson(response, "data");
        // If the data cannot be parsed into the bean, the screen is left unchanged.
        PeccancyOrderBean peccancyOrderBean = StringUtils.getObjFromJsonString(jsonData, PeccancyOrderBean.class);
        if (peccancyOrderBean == null)
            return;

        showRedBag(peccancyOrderBean.isIf_gain_coupon());

        //订单详情
        PeccancyOrderBean.PeccancyOrderInfo order_info = peccancyOrderBean.getOrder_info();
        if (order_info != null) {
            String order_status = StringUtils.getStringText(order_info.getOrder_status());
            // A missing or non-numeric status becomes -1, and getOrderStatus maps that to an empty
            // label.
            peccancy_order_detail_status.setText(getOrderStatus(StringUtils.stringToInt(order_status, -1)));

            String peccancyOrder_id = StringUtils.getStringText(order_info.getOrder_id());
            peccancy_order_number.setText(peccancyOrder_id);

            String original_amount = StringUtils.getStringText(order_info.getOriginal_amount());
            // Each amount gets a currency prefix, with "0" used when empty. For example, "50"
            // shows "¥ 50", and discounts such as a coupon of "5" show "-¥ 5".
            peccancyorder_del_paymoney.setText(TextUtils.isEmpty(original_amount) ? "¥ 0" : "¥ " + original_amount);

            String coupon_amount = StringUtils.getStringText(order_info.getCoupon_amount());
            peccancyorder_del_discountmoney.setText(TextUtils.isEmpty(coupon_amount) ? "-¥ 0" : "-¥ " + coupon_amount);

            String ubiAmount = StringUtils.getStringText(order_info.getUbi_amount());
            peccancyorder_del_ubmoney.setText(TextUtils.isEmpty(ubiAmount) ? "-¥ 0" : "-¥ " + ubiAmount);

            String vip_discount = StringUtils.getStringText(order_info.getVip_discount());
            String vipDiscountText = TextUtils.isEmpty(vip_discount) ? "0" : vip_discount;
            peccancyorder_del_car_host_card.setText("-¥ " + vipDiscountText);
            // Only the exact string "0" hides the member-card discount row. An empty value still
            // shows the row, reading "-¥ 0".
            discount_car_owner_card_layout.setVisibility("0".equals(vip_discount) ? View.GONE : View.VISIBLE);//没有优惠时不显示

            String discount_amount = StringUtils.getStringText(order_info.getDiscount_amount());//优惠金额
            String pay_amount = StringUtils.getStringText(order_info.getPay_amount());
            // The parsed amount is what the pay button passes on. Unparsable or empty text gives
            // 0.0.
            m_realPayNum = StringUtils.stringToDoubleWithDefault(pay_amount, 0.0);
            peccancyorder_del_realitypay.setText(TextUtils.isEmpty(pay_amount) ? "¥ 0" : "¥ " + pay_amount);
            peccancyorder_del_realitypay_two.setText(TextUtils.isEmpty(pay_amount) ? "¥ 0" : "¥ " + pay_amount);

            String trade_platform = StringUtils.getStringText(order_info.getTrade_platform());

            // The value is decremented once per one-second tick by mHandler, so it is treated as a
            // number of seconds.
            countDown = order_info.getCount_down();
            //待付款时显示支付栏和倒计时
            if ("6".equals(order_status)) {
                m_peccancyLin.setVisibility(View.VISIBLE);
                m_realPayText.setText(TextUtils.isEmpty(pay_amount) ? "¥ 0" : "¥ " + pay_amount);
                // The countdown text is visible only while time remains. With zero or less, the
                // whole pay bar is hidden even though the order is unpaid.
                if (countDown > 0) {
                    m_countDown.setVisibility(View.VISIBLE);
                    startTimer();
                } else {
                    m_peccancyLin.setVisibility(View.GONE);
                }
            } else {
                // Any other status stops a countdown left running by an earlier response and hides
                // the bar.
                stopTimer();
                m_countDown.setVisibility(View.GONE);
                m_peccancyLin.setVisibility(View.GONE);
            }
            // This value is not defaulted, so an empty deduction shows just "¥".
            m_diKouNum.setText("¥" + discount_amount);
        }

        // Hiding first means a later response without a privilege clears a row shown by an earlier
        // one.
        peccancy_order_privilegell.setVisibility(View.GONE);
        PeccancyOrderBean.PrivilegeOrderInfo privilege = peccancyOrderBean.getPrivilege();
        // The row shows only when the privilege object exists and reports has_privilege. The price
        // falls back to "0".
        if (privilege != null && privilege.isHas_privilege()) {
            peccancy_order_privilegell.setVisibility(View.VISIBLE);

            peccancy_order_privilegetype.setText(StringUtils.getStringText(privilege.getAct_type()));

            String actPrice = privilege.getPrice();
            peccancy_order_privilegemoney.setText("-¥ " + (!TextUtils.isEmpty(actPrice) ? actPrice : "0"));
        }

        //明细数据
        //一笔违章信息
        datas = peccancyOrderBean.getViolations();
        showDatas();

        String ownerName = StringUtils.getStringText(peccancyOrderBean.getOwnername());
        peccancy_order_car_owner_name.setText(ownerName);
        // The owner-name row and its divider line hide or show together, based only on whether the
        // name is empty.
        peccancy_order_car_owner_name_layout.setVisibility(TextUtils.isEmpty(ownerName) ? View.GONE : View.VISIBLE);
        order_car_owner_name_line.setVisibility(TextUtils.isEmpty(ownerName) ? View.GONE : View.VISIBLE);

        String plateNum = StringUtils.getStringText(peccancyOrderBean.getPlatenumber());
        peccancy_order_plate_num.setText(plateNum);

        String orderTime = StringUtils.getStringText(peccancyOrderBean.getOrder_time());
        peccancy_order_create_time.setText(orderTime);
    }

    private void showDatas() {
        // The adapter is created on the first non-empty list and fed new lists afterwards, so the
        // ListView keeps one adapter.
        if (datas != null && datas.size() > 0) {
            peccancy_list_top_line.setVisibility(View.VISIBLE);
            if (peccancyOrderDetailAdapter == null) {
                peccancyOrderDetailAdapter = new PeccancyOrderDetailAdapter(datas, this);
                peccancy_order_detail_lv.setAdapter(peccancyOrderDetailAdapter);
            } else {
                peccancyOrderDetailAdapter.changeDatas(datas);
            }
            // Scrolls the page back to the top after each list refresh, including the one at the
            // countdown's end.
            peccancyorder_details_sv.smoothScrollTo(0, 0);
        } else {
            // An empty or null list only hides the top line. The adapter keeps showing its last
            // data.
            peccancy_list_top_line.setVisibility(View.GONE);
        }
    }


    //客服
    private void consultService() {
        QiYuServiceManager serviceManager = QiYuServiceManager.getInstance();
        //商品信息
        JSONArray peccancy = new JSONArray();

        // Two display items go to the customer-service session: the order number and a fixed
        // business type of "违章".
        peccancy.put(serviceManager.userInfoDataItem("order_number", peccancyorder_id, false, 1, getString(R.string.order_number), null));
        peccancy.put(serviceManager.userInfoDataItem("type", "违章", false, 2, getString(R.string.business_type), null));

        serviceManager.openServiceActivity(this, peccancy, getString(R.string.order_page), 22004L);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.peccancy_order_service: {//代缴服务须知页面
                UIUtil.gotoJpWeb(PeccancyOrderDetailsActivity.this, "https://g.orders.example/m/member/commission.html", "示例罚款代缴服务须知", "");
                break;
            }
            case R.id.paneccyorderdetails_gain_coupon: {
                // When not logged in, nothing is requested.
                if (!LoginManager.getInstance().isLogin(PeccancyOrderDetailsActivity.this))
                    return;
                RedBagManager.getInstance().doPostPaySuccToOrder(PeccancyOrderDetailsActivity.this, peccancyorder_id, peccancyOrderorder_type, RedBagManager.GET_INTEGRAL_SCENE_CLICK_REDBAG, false, RedBagManager.GET_TYPE_REDBAG);
                break;
            }
            case R.id.submit_order_btn: {//去结算
                // Pays using the trade id from the intent and the amount parsed from the last
                // response.
                PayManager.getInstance().handleHtml5ToPay(PeccancyOrderDetailsActivity.this, tradeId, m_realPayNum, 8, false, 3);
                break;
            }
        }
    }

//================================================倒计时代码===========================================================================


    // ** 主线程Handler更新UI **//
    private int countDown = 0;
    /**
     * Set from pay_amount in each response and read only by the pay button.
     */
    private double m_realPayNum = 0.0;

    private static final int UPDATE_TIMER = 1;

    /**
     * Both are null when no countdown runs. startTimer and stopTimer keep them paired.
     */
    private Timer timer = null;
    private TimerTask timerTask = null;
    @BindView(R.id.peccancy_order_count_down)
    TextView m_countDown;
    @BindView(R.id.pay_panccy_dikou_all)
    TextView m_diKouNum;

    @BindView(R.id.peccancy_payorder_lin)
    LinearLayout m_peccancyLin;
    @BindView(R.id.submit_order_btn)
    TextView m_payButton;
    @BindView(R.id.pay_panccy_button_pay_shengyu)
    TextView m_realPayText;

    /**
     * The Handler is created with the activity on the main thread. The Timer thread only posts
     * messages, so all view changes happen here on the main thread.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case UPDATE_TIMER:
                    // The count drops before it is shown. With count_down 120, the first tick
                    // after one second shows getTimeStr(119).
                    countDown--;
                    m_countDown.setText("支付剩余时间 " + DateUtils.getTimeStr( countDown));
                    // At zero or below, the pay bar and countdown hide, every item is marked
                    // "-88", the list is redrawn through the adapter, and the timer stops.
                    if (countDown <= 0) {
                        m_countDown.setVisibility(View.GONE);
                        m_peccancyLin.setVisibility(View.GONE);
                        changeItemOrderStatus();
                        showDatas();
                        stopTimer();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * The task first fires after 1000 ms, then every 1000 ms. A TimerTask can be scheduled only
     * once, and a cancelled Timer takes no new tasks. A second start therefore calls stopTimer
     * first, which nulls both fields so fresh ones are created here.
     */
    public void startTimer() {
        stopTimer();
        if (timer == null) {
            timer = new Timer();
        }
        if (timerTask == null) {
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    Message message = Message.obtain();
                    message.what = PeccancyOrderDetailsActivity.UPDATE_TIMER;
                    mHandler.sendMessage(message);
                }
            };
        }
        if (timer != null && timerTask != null)
            timer.schedule(timerTask, 1000, 1000);
    }

    /**
     * Safe to call repeatedly. Both fields are nulled so startTimer can build new ones, as a
     * cancelled Timer or TimerTask cannot be reused.
     */
    public void stopTimer() {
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
     * 倒计时结束后 将所有明细的状态置为 -88
     */
    private void changeItemOrderStatus() {
        // Changes the objects in place rather than copying them. showDatas then calls changeDatas
        // on the existing adapter to redraw them; null entries are skipped.
        if (datas != null && datas.size() > 0) {
            for (PeccancyOrderBean.PeccancyViolation data : datas) {
                if (data == null)
                    continue;
                data.setOrder_status("-88");
            }

        }
    }


    /**
     * 是否满足显示红包图片的条件
     **/
    private void showRedBag(boolean isShow) {
        // Driven by the response's if_gain_coupon flag, so each response can show or hide the
        // red-bag icon.
        if (isShow) {
            paneccyorderdetails_gain_coupon.setVisibility(View.VISIBLE);
        } else {
            paneccyorderdetails_gain_coupon.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSuccess(String response, CallbackMessage message) {
        hideLoading();
        // The page returns to normal before the body is parsed, so a server error code still shows
        // the normal page with a toast.
        changePageState(PageState.NORMAL);
        handlePeccancyOrderDelDatas(response);
    }

    @Override
    public void onFailure(Call call, Exception e, CallbackMessage message) {
        hideLoading();
        // A failure whose message type is -1 only hides the loader. Any other failure switches to
        // the error page, whose reload action calls reloadClickListener.
        if (message.type == -1) {
            return;
        } else {
            changePageState(PageState.ERROR);
        }
    }

    @Override
    public void reloadClickListener() {
        // Repeats the same detail request with the ids from the intent.
        doPostPeccancyRecordList(peccancyorder_id, peccancyOrderorder_type);
    }

    /**
     * Maps numeric status codes to labels. 19 and 12 share the refunding label, and any unlisted
     * code, including the -1 default, yields an empty string.
     */
    private String getOrderStatus(int status) {
        String result = "";
        switch (status) {
            case 6:
                result = "待付款";
                break;

            case 0:
                result = "已付款";
                break;

            case 19:
            case 12:
                result = "退款中";
                break;

            case 27:
                result = "处理中";
                break;

            case 13:
                result = "已退款";
                break;

            case 28:
                result = "已处理";
                break;

            case 29:
                result = "处理失败";
                break;

            default:
                break;
        }
        return result;
    }

}
