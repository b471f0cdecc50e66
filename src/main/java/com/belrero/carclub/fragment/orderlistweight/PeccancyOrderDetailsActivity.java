/*
 * Shows the details of a server-side order with its violation entries, and lets the user pay it
 * before a countdown runs out. onCreate reads the order id and type from the launching intent, and
 * every onResume posts them again to fetch the detail. The reply comes back through the
 * CustomRequestCallback methods, which hide the loading indicator and pass the JSON to the parser.
 * The parser fills the amount rows, the privilege row, the list and the pay bar. Status "6" with
 * seconds left starts a one-second Timer whose task posts to a main-thread Handler; the Handler
 * decrements the shared countDown, and at zero it hides the pay controls, marks every list entry
 * "-88" and redraws the list.
 */
package com.belrero.carclub.fragment.orderlistweight;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.fragment.orderlistweight.adapter.PeccancyOrderDetailAdapter;
import com.belrero.carclub.fragment.orderlistweight.bean.PeccancyOrderBean;
import com.belrero.carclub.fragment.orderlistweight.listener.CallPhoneListener;
import com.belrero.carclub.fragment.orderlistweight.pay.PeccancyPayOrderActivity;
import com.belrero.carclub.login.activity.LoginMainActivity;
import com.belrero.carclub.manager.LoginManager;
import com.belrero.carclub.pay.PayActivity;
import com.belrero.carclub.redbag.manager.RedBagManager;
import com.belrero.carclub.util.CallbackParams;
import com.belrero.carclub.util.HttpUtil;
import com.belrero.carclub.util.MyPayUtils;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.widget.CustomListView;
import com.belrero.carclub.widget.UnifiedPromptDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class PeccancyOrderDetailsActivity extends BaseActivity implements View.OnClickListener, HttpUtil.CustomRequestCallback {
    @ViewInject(R.id.tab_actiobar_title)
    private TextView actiobarTitle;

    @ViewInject(R.id.tab_actiobar_left)
    private LinearLayout tabActionLeft;

    @ViewInject(R.id.tab_actiobar_leftimage)
    private ImageView tab_actiobar_leftimage;

    @ViewInject(R.id.paneccyorderdetails_lv)
    private CustomListView paneccyorderdetails_lv;

    @ViewInject(R.id.paneccyorderdetails_topay)
    private Button paneccyorderdetails_topay;

    @ViewInject(R.id.paneccyorderdetails_topay_rl)
    private RelativeLayout paneccyorderdetails_topay_rl;

    @ViewInject(R.id.paneccyorderdetails_gain_coupon)
    private ImageView paneccyorderdetails_gain_coupon;

    @ViewInject(R.id.tab_actionbar_right_iv)
    private ImageView tab_actionbar_right_iv;

    @ViewInject(R.id.tab_actionbar_right_ll)
    private LinearLayout tab_actionbar_right_ll;

    @ViewInject(R.id.wash_car_count_down)
    private TextView m_countDown;

    private PeccancyOrderDetailAdapter peccancyOrderDetailAdapter;
    private Timer timer = null;
    private TimerTask timerTask = null;

    /**
     * Seconds left to pay, taken from the response's count_down. Only the parser sets it and only
     * mHandler decrements it, and both run on the main thread.
     */
    private int countDown = 0;
    /**
     * Read once when the activity is built; the call dialog's title and CallPhoneListener both use
     * this value.
     */
    private String phoneNum = LoginManager.servicePhone;

    /**
     * Starts as an empty list in initDatas and is replaced by the response's list. The adapter,
     * showDatas and changeItemOrderStatus all work on it.
     */
    private List<PeccancyOrderBean.PeccancyViolation> datas;

    //获取传递过来的参数
    private String peccancyorder_id;
    private String peccancyOrderorder_type;
    private UnifiedPromptDialog dialogMessage;
    private CallPhoneListener callListener;

    @ViewInject(R.id.pay_panccy_button_pay_shengyu)
    private TextView m_realPayText;

    @ViewInject(R.id.peccancy_payorder_lin)
    private LinearLayout m_peccancyLin;

    @ViewInject(R.id.peccancy_order_privilegell)
    private LinearLayout peccancy_order_privilegell;

    @ViewInject(R.id.peccancy_order_privilegetype)
    private TextView peccancy_order_privilegetype;

    @ViewInject(R.id.peccancy_order_privilegemoney)
    private TextView peccancy_order_privilegemoney ;

    //违章详情
    @ViewInject(R.id.peccancyorder_del_paymoney) private TextView peccancyorder_del_paymoney;//支付金额
    @ViewInject(R.id.peccancyorder_del_discountmoney) private TextView peccancyorder_del_discountmoney;//优惠金额
    @ViewInject(R.id.peccancyorder_del_ubmoney) private TextView peccancyorder_del_ubmoney;//代币抵扣金额
    @ViewInject(R.id.peccancyorder_del_paystyle) private TextView peccancyorder_del_paystyle;//支付方式
    @ViewInject(R.id.peccancyorder_del_realitypay) private TextView peccancyorder_del_realitypay;//实付金额
    @ViewInject(R.id.pay_panccy_dikou_all) private TextView m_diKouNum;//折扣总金额
    @ViewInject(R.id.peccancyorder_details_sv) private ScrollView peccancyorder_details_sv;//整体布局
    @ViewInject(R.id.peccancyorder_del_dkmoney) private TextView peccancyorder_del_dkmoney;//抵扣金额

    /**
     * Amount still to pay, parsed from pay_amount with 0.0 as the default. The login_btn branch of
     * onClick uses it to set m_isUseUCur and forwards it as realPayNum.
     */
    double m_realPayNum = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_peccancyorderdetails);
        initView();
        initDatas();
        initListener();
    }

    private void initView() {
        ViewUtils.inject(this);
        actiobarTitle.setText("订单详情");
        tabActionLeft.setVisibility(View.VISIBLE);
        tab_actiobar_leftimage.setBackgroundResource(R.drawable.fanhui_my_car);
        tabActionLeft.setOnClickListener(tabActionLeftClick);
        //去掉红包入口
        paneccyorderdetails_gain_coupon.setVisibility(View.GONE);

        tab_actionbar_right_ll.setVisibility(View.VISIBLE);
        tab_actionbar_right_iv.setImageResource(R.drawable.peccancy_order_phone);
        tab_actionbar_right_ll.setOnClickListener(tabActionRightClick);
        // One dialog is shared: the listener receives it so it can act on it, and the right
        // action-bar button shows it.
        dialogMessage = new UnifiedPromptDialog(this);
        callListener = new CallPhoneListener(this, dialogMessage, phoneNum);
        dialogMessage.setClicklistener(callListener);
    }

    /**
     * Reads the id and type from the extras so they are set before the first onResume posts them.
     */
    private void initDatas() {
        datas = new ArrayList<>();
        getBundleDatas();
    }

    private void initListener() {
        paneccyorderdetails_topay.setOnClickListener(this);
        paneccyorderdetails_gain_coupon.setOnClickListener(this);
        m_payButton.setOnClickListener(this);
    }

    /**
     * The detail is fetched again on every resume, including on return from the payment screens
     * started in onClick. This refreshes the status and restarts the countdown from the server's
     * value.
     */
    @Override
    protected void onResume() {
        super.onResume();
        doPostPeccancyRecordList(peccancyorder_id, peccancyOrderorder_type);
    }

    @Override
    public void onPause() {
        // The countdown stops while the screen is hidden. It starts again only when the refetch in
        // onResume returns a status "6" with time left.
        super.onPause();
        stopTimer();
        hideLoading();
    }

    @Override
    protected void onDestroy() {
        stopTimer();
        super.onDestroy();
    }

    private View.OnClickListener tabActionLeftClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    private View.OnClickListener tabActionRightClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The dialog is offered only when a service number exists. Its texts are set after
            // show().
            if (!TextUtils.isEmpty(phoneNum)) {
                dialogMessage.show();
                dialogMessage.setTitleText("是否拨打：" + phoneNum);
                dialogMessage.setSecondbtnText("确定");
            }
        }
    };




    private void getBundleDatas() {
        Bundle bundle = this.getIntent().getExtras();
        // With no extras, peccancyorder_id and peccancyOrderorder_type stay null and are posted as
        // they are.
        if (bundle != null) {
            String entranceType = StringUtils.getStringText(bundle.getString("entranceType"));
            //订单号
            peccancyorder_id = StringUtils.getStringText(bundle.getString("peccancyOrderorder_id"));
            peccancyOrderorder_type = StringUtils.getStringText(bundle.getString("peccancyOrderorder_type"));
            if (!TextUtils.isEmpty(entranceType)) {

                if (entranceType.equals("0")) {
                }
            }
        }
    }

    /**
     * Posts token, orderId and order_type as form body parameters. The result arrives in onSuccess
     * or onFailure.
     */
    public void doPostPeccancyRecordList(final String orderId, final String order_type) {
        String url = "https://m.app.example/usercenter/v1/order/orderDetail";
        RequestParams params = new RequestParams();
        params.addBodyParameter("token", LoginManager.token);
        params.addBodyParameter("orderId", orderId);
        params.addBodyParameter("order_type", order_type);
        sendRequest(url, params);
    }


    private void sendRequest(String url, RequestParams params) {
        // Shows the loading indicator, which both callbacks hide. The activity is passed as both
        // context and callback, with CallbackParams tag 0.
        showLoading();
        HttpUtil.sendRequest(url, params, new CallbackParams(0), HttpRequest.HttpMethod.POST, this, this);
    }


    /**
     * 处理违章订单详情
     */
    private void handlePeccancyOrderDelDatas(String objStr) {
        // A non-zero code shows the server's msg as a toast and leaves the screen as it was. Only
        // code 0 goes on to parse data.
        int code = StringUtils.getIntFromJson(objStr, "code");
        String msg = StringUtils.getStringFromJson(objStr, "msg");
        if (code != 0)
            MyToast.getInstance(PeccancyOrderDetailsActivity.this).show(msg, Toast.LENGTH_SHORT);
        else {
            String dataStr = StringUtils.getStringFromJson(objStr, "data");
            PeccancyOrderBean bean = StringUtils.getObjFromJsonString(dataStr, PeccancyOrderBean.class);
            // If data cannot be parsed into a bean, nothing on screen changes.
            if (bean != null) {
                //是否显示红包入口
                boolean isShowRedbag = bean.isIf_gain_coupon();
                // The response decides the coupon entry's visibility, overriding the GONE set in
                // initView.
                showRedBag(isShowRedbag);
                String original_amount = "";
                String coupon_amount = "";
                String ubi_amount = "";
                String pay_amount = "";
                String trade_platform = "";

                //订单数据
                PeccancyOrderBean.PeccancyOrderInfo order_info = bean.getOrder_info();
                if (order_info != null) {
                    String order_status = StringUtils.getStringText(order_info.getOrder_status());
                    original_amount = StringUtils.getStringText(order_info.getOriginal_amount());
                    coupon_amount = StringUtils.getStringText(order_info.getCoupon_amount());
                    ubi_amount = StringUtils.getStringText(order_info.getUbi_amount());
                    String discount_amount = StringUtils.getStringText(order_info.getDiscount_amount());
                    pay_amount = StringUtils.getStringText(order_info.getPay_amount());
                    // For example, pay_amount "12.50" gives 12.5, and an empty pay_amount falls
                    // back to 0.0.
                    m_realPayNum = StringUtils.stringToDoubleWithDefault(pay_amount, 0.0d);
                    trade_platform = StringUtils.getStringText(order_info.getTrade_platform());
                    //倒计时
                    countDown = order_info.getCount_down();

                    // An empty amount shows as zero, and reductions get a minus sign. For example,
                    // coupon_amount "5" shows "-¥ 5" and an empty one shows "-¥ 0".
                    peccancyorder_del_paymoney.setText(TextUtils.isEmpty(original_amount) ? "¥ 0" : "¥ " + original_amount);
                    peccancyorder_del_discountmoney.setText(TextUtils.isEmpty(coupon_amount) ? "-¥ 0" : "-¥ " + coupon_amount);
                    peccancyorder_del_ubmoney.setText(TextUtils.isEmpty(ubi_amount) ? "-¥ 0" : "-¥ " + ubi_amount);
                    peccancyorder_del_dkmoney.setText(TextUtils.isEmpty(discount_amount) ? "-¥ 0" : "-¥ " + discount_amount);
                    peccancyorder_del_realitypay.setText(TextUtils.isEmpty(pay_amount) ? "¥ 0" : "¥ " + pay_amount);
                    peccancyorder_del_paystyle.setText(trade_platform);

                    // Status "6" with time left shows the pay bar and starts the countdown; with
                    // count_down ≤ 0 the bar is hidden. Other statuses stop the countdown and hide
                    // it, the pay button and the bar.
                    if (order_status.equals("6")) {
                        m_peccancyLin.setVisibility(View.VISIBLE);
                        m_realPayText.setText(TextUtils.isEmpty(pay_amount) ? "¥ 0" : "¥ " + pay_amount);

                        // countDown is in seconds. For example, 125 leaves the first tick showing
                        // "支付剩余时间 02分04秒".
                        if (countDown > 0) {
                            m_countDown.setVisibility(View.VISIBLE);
                            startTimer();
                        } else {
                            m_peccancyLin.setVisibility(View.GONE);
                        }
                    } else {
                        stopTimer();
                        m_countDown.setVisibility(View.GONE);
                        paneccyorderdetails_topay_rl.setVisibility(View.GONE);
                        m_peccancyLin.setVisibility(View.GONE);
                    }

                }
                //显示特权的数据
                peccancy_order_privilegell.setVisibility(View.GONE);
                // The row was hidden just above, so a refetch that no longer has a privilege
                // doesn't keep the old row. It is shown only when has_privilege is true.
                PeccancyOrderBean.PrivilegeOrderInfo privilege = bean.getPrivilege();
                if (privilege != null) {
                    boolean has_privilege = privilege.isHas_privilege();
                    if (has_privilege) {
                        peccancy_order_privilegell.setVisibility(View.VISIBLE);
                        String act_type = privilege.getAct_type();
                        String privilege_price = privilege.getPrice();
                        peccancy_order_privilegetype.setText(StringUtils.getStringText(act_type));
                        peccancy_order_privilegemoney.setText(TextUtils.isEmpty(privilege_price) ? "-¥ 0" : "-¥ " + privilege_price);

                        // The emptiness check looks at privilege_price, but the text shows
                        // discount_amount. For example, price "3" with discount "8" shows "-¥ 8".
                        m_diKouNum.setText(TextUtils.isEmpty(privilege_price) ? "-¥ 0" : "-¥ " +
                                StringUtils.getStringText(order_info.getDiscount_amount()));
                    }
                }
                //违章信息
                List<PeccancyOrderBean.PeccancyViolation> violations = bean.getViolations();
                // A missing list keeps whatever datas held before.
                if (violations != null) {
                    datas = violations;
                    showDatas();
                }
            }
        }
    }

    /**
     * The adapter is created once and is fed new lists through changeDatas after that. The
     * ScrollView then returns to the top so the header is visible.
     */
    private void showDatas() {
        if (peccancyOrderDetailAdapter == null) {
            peccancyOrderDetailAdapter = new PeccancyOrderDetailAdapter(datas, this);
            paneccyorderdetails_lv.setAdapter(peccancyOrderDetailAdapter);
        } else {
            peccancyOrderDetailAdapter.changeDatas(datas);
        }
        peccancyorder_details_sv.smoothScrollTo(0, 0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.paneccyorderdetails_gain_coupon:
                // An empty token sends the user to login instead of requesting the red bag.
                if (LoginManager.token.equals("")) {
                    Intent intent = new Intent(PeccancyOrderDetailsActivity.this, LoginMainActivity.class);
                    startActivity(intent);
                } else {
                    RedBagManager.getInstance().doPostPaySuccToOrder(PeccancyOrderDetailsActivity.this,
                            peccancyorder_id, peccancyOrderorder_type, "", 0);
                }
                break;
            case R.id.paneccyorderdetails_topay:
                //详情去支付
                Intent peccanyIntent = new Intent(this, PeccancyPayOrderActivity.class);
                // String.valueOf turns a null id or type into the text "null". The keys are
                // spelled "paneccyOrderorder_…", matching what the pay screen is given.
                peccanyIntent.putExtra("paneccyOrderorder_id", String.valueOf(peccancyorder_id));
                peccanyIntent.putExtra("paneccyOrderorder_type", String.valueOf(peccancyOrderorder_type));
                startActivity(peccanyIntent);
                break;
            // Repeat payment through PayActivity. If m_realPayNum is 0.0, for example from
            // pay_amount "0.00", m_isUseUCur is true; from "9.9" it is false. orderType 8 and
            // isRepeat true go along with the url and the map of token and order_id.
            case R.id.login_btn:
                String url = "https://pay.app.example/violation/init/repeat";
                HashMap<String, String> map = new HashMap<>();
                boolean isUcur = false;
                if (MyPayUtils.isSameDouble(m_realPayNum, 0)) {
                    isUcur = true;
                }
                map.put("token", LoginManager.token);
                map.put("order_id", peccancyorder_id);
                Intent intent = new Intent(this, PayActivity.class);
                intent.putExtra("mapData", map);
                intent.putExtra("url", url);
                intent.putExtra("orderType", 8);
                intent.putExtra("m_isUseUCur", isUcur);
                intent.putExtra("realPayNum", m_realPayNum);
                intent.putExtra("isRepeat", true);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Declared here but injected with the other fields by ViewUtils.inject in initView, before
     * initListener sets its listener.
     */
    @ViewInject(R.id.login_btn)
    private TextView m_payButton;

    /**
     * Created while the activity is constructed on the main thread, so ticks posted from the
     * Timer's own thread are handled on the main thread, where the views can be touched.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            if (msg.what == 1) {
                // The count is decremented before it is shown. From 1 it goes to 0, shows "00分00秒"
                // and then enters the expiry branch.
                countDown--;
                m_countDown.setText(String.format("支付剩余时间 %02d分%02d秒", countDown / 60, countDown % 60));
                if (countDown <= 0) {

                    m_countDown.setVisibility(View.GONE);
                    paneccyorderdetails_topay_rl.setVisibility(View.GONE);
                    // Every entry is marked "-88" before showDatas, so the adapter redraws all of
                    // them with that status.
                    changeItemOrderStatus();
                    showDatas();
                    stopTimer();
                }
            }
        }
    };


    /**
     * 每隔1秒
     */
    public void startTimer() {
        // A running timer is stopped first: stopTimer nulls both, because a scheduled or cancelled
        // Timer or TimerTask cannot be scheduled again.
        stopTimer();
        // stopTimer has just nulled both fields, so a fresh Timer and TimerTask are always built
        // here.
        if (timer == null) {
            timer = new Timer();
        }

        if (timerTask == null) {
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    Message message = Message.obtain();
                    message.what = 1;
                    mHandler.sendMessage(message);
                }
            };
        }

        // The first tick fires one second after scheduling and then once every second. Each tick
        // only posts message 1 to mHandler.
        if (timer != null && timerTask != null)
            timer.schedule(timerTask, 1000, 1000);// 1秒
    }

    /**
     * 停止定时器
     */
    public void stopTimer() {
        // Cancels and nulls both objects, so calling it again does nothing. It is called from
        // onPause, onDestroy, startTimer, a non-"6" status and the expiry branch.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }

    private String getTimeStr(int time) {
        return time / 60 + "分" + time % 60 + "秒";
    }

    private void changeItemOrderStatus() {
        // Null entries are skipped, and a null list is left untouched.
        if (datas != null) {
            for (PeccancyOrderBean.PeccancyViolation bean : datas) {
                if (bean != null)
                    bean.setOrder_status("-88");
            }
        }
    }

    private void showRedBag(boolean isShow) {
        if (isShow) {
            paneccyorderdetails_gain_coupon.setVisibility(View.VISIBLE);
        } else {
            paneccyorderdetails_gain_coupon.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, CallbackParams params) {
        // responseInfo.result is the raw JSON text given to the parser.
        hideLoading();
        handlePeccancyOrderDelDatas(responseInfo.result);
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // Only the indicator is hidden; the screen keeps its previous contents.
        hideLoading();
    }
}
