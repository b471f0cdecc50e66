/*
 * Shows an unpaid traffic-violation order and lets the user pay it again. onCreate reads the order
 * id and type from the launching intent, then posts them with the login token to an order-detail
 * endpoint. HttpUtil reports back through onSuccess or onFailure, and a tag of 1 sends the body to
 * handlePeccancyOrderDelDatas. That method fills the price, coupon, card and privilege rows,
 * passes the amounts to the embedded PayFragment through setOrderInfo, and converts the violation
 * list for the adapter. The confirm button starts the fragment's repeat payment, and payment
 * results arriving in onActivityResult are handed to UnionPayManager.
 */
package com.belrero.carclub.fragment.orderlistweight.pay;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.belrero.carclub.R;
import com.belrero.carclub.activity.WebViewActivity;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.fragment.orderlistweight.bean.PeccancyOrderBean;
import com.belrero.carclub.manager.LoginManager;
import com.belrero.carclub.pay.PayFragment;
import com.belrero.carclub.peccancy.adapter.PeccancyPayAdapter;
import com.belrero.carclub.peccancy.bean.PeccancyRecordBean;
import com.belrero.carclub.unionpay.UnionPayManager;
import com.belrero.carclub.util.CallbackParams;
import com.belrero.carclub.util.HttpUtil;
import com.belrero.carclub.util.MathUtil;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.widget.CustomListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 类说明：这个是处理违章订单的未付款界面，
 * 主要完成订单数据的网络请求，生成订单支付等
 */
public class PeccancyPayOrderActivity extends BaseActivity implements View.OnClickListener, HttpUtil.CustomRequestCallback {
    /**
     * The view fields below stay null until ViewUtils.inject runs in init, so nothing that touches
     * them may run before init.
     */
    @ViewInject(R.id.tab_actiobar_left)
    private LinearLayout tabActionLeft;
    @ViewInject(R.id.tab_actiobar_leftimage)
    private ImageView tab_actiobar_leftimage;
    @ViewInject(R.id.tab_actiobar_title)
    private TextView actiobarTitle;

    @ViewInject(R.id.peccancyagain_lv)
    private CustomListView peccancyagain_lv;    //底部列表视图
    @ViewInject(R.id.peccancyagain_pay_service)
    private LinearLayout peccancyagain_pay_service;     //底部服务须知
    @ViewInject(R.id.pay_textone)
        private TextView pay_textone;   //订单编号
    @ViewInject(R.id.pay_total)
    private TextView pay_total; //订单总价
    @ViewInject(R.id.pay_company)
    private TextView pay_company;//支付公司
    @ViewInject(R.id.pay_address)
    private TextView pay_address;//支付地址
    @ViewInject(R.id.shopdel_del_text)
    private TextView payTotlal; //总计消费信息
    @ViewInject(R.id.shopdel_u_cur_num_card)
    private TextView pay_lowprice;//优惠券金额
    @ViewInject(R.id.shopdel_u_cur_num)
    private TextView useCurNumText; //使用黑卡付款金额
    @ViewInject(R.id.zhifu_haixufu)
    private TextView zhifu_shengyu; //剩余需要支付的金额
    @ViewInject(R.id.pay_weizhang_money)
    private TextView pay_weizhang_money;    //违章优惠金额
    @ViewInject(R.id.pay_panccy_button_pay_shengyu)
    private TextView buttonNeedPay; //底部需要显示支付的的价格，
    @ViewInject(R.id.pay_panccy_dikou_all)
    private TextView buttonDikouAll;    //底部抵扣金额
    @ViewInject(R.id.zhifu_kaquan)
    private TextView zhifu_kaquan;  //优惠券显示文字
    @ViewInject(R.id.pay_panncey_privilege_ll)
    private LinearLayout pay_panncey_privilege_ll; //特权优惠，如果有就显示
    @ViewInject(R.id.pay_panncey_privilege_tv)
    private TextView pay_panncey_privilege_tv;  //特权优惠类型
    @ViewInject(R.id.pay_panncey_privilege_money)
    private TextView pay_panncey_privilege_money;   //特权优惠金额
    @ViewInject(R.id.login_btn)
    private Button login_btn;   //确认支付

    /**
     * Replaced as a whole by each successful response that carries a violation list, and null
     * until the first one.
     */
    private List<PeccancyRecordBean> datas;    //违章记录，列表的数据源
    private PeccancyPayAdapter peccancyPayAdapter;  //违章记录，列表的适配器

    /**
     * Both are set only when the intent has extras, otherwise they stay null and are posted as
     * they are.
     */
    private String paneccyorder_id; //上个界面传递过来的id，获取订单数据需要使用
    private String paneccyOrderorder_type;  //上个界面传递过来的ordertype，获取订单数据需要使用

    /**
     * Looked up in init from the layout's id_fragment_pay, and used without a null check in both
     * the response handler and onClick.
     */
    PayFragment payFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_panccey);   //设置布局
        isShowTabActionBar(false);
        // init must run before initDatas, because it sets the order id and type the request sends
        // and finds the PayFragment the response handler uses.
        init();
        initDatas();
        initListener();
    }

    /**
     * 初始化内容
     */
    private void init() {
        // This must come first, since every later line in init dereferences an injected view.
        ViewUtils.inject(this);
        tabActionLeft.setVisibility(View.VISIBLE);
        tab_actiobar_leftimage.setBackgroundResource(R.drawable.fanhui_my_car);
        tabActionLeft.setOnClickListener(this);
        actiobarTitle.setText("订单详情");
        getBundleDatas();   //获取上个界面传递过来的数据

        payFragment = (PayFragment) getFragmentManager().findFragmentById(R.id.id_fragment_pay);
        payFragment.setRepeatPay(8);
    }

    /**
     * 初始化数据源
     */
    private void initDatas() {
        doPostPeccancyRecordList(paneccyorder_id,paneccyOrderorder_type);
    }

    /**
     * 初始化监听器，主要是点击事件等的监听器
     */
    private void initListener(){
        login_btn.setOnClickListener(this);
        peccancyagain_pay_service.setOnClickListener(this);
    }

    /**
     * 获取意图的数据，
     */
    private void getBundleDatas() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // The extra keys must match exactly what the starting screen put into the intent, or
            // the fields stay null.
            paneccyorder_id = extras.getString("paneccyOrderorder_id");
            paneccyOrderorder_type=extras.getString("paneccyOrderorder_type");
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tab_actiobar_left:
                finish();
                break;
                /**
                 * 点击确认支付，发起重新支付
                 */
            case R.id.login_btn:
                // No parameters are added to the map, so the only order data the fragment holds is
                // what setOrderInfo passed when the detail response was handled.
                String url = "https://pay.carservice.example/violation/init/repeat";
                HashMap<String, String> map=new HashMap<String, String>();
                payFragment.payRepeat(url,map);
                break;
            case R.id.peccancyagain_pay_service:
                clickServiceAction();
                break;
        }
    }

    /**
     * 获取订单详情,具体还需要看返回值，在回调方法中
     *
     */
    public void doPostPeccancyRecordList(String orderId,String order_type) {
        String url = "https://m.carservice.example/usercenter/v1/order/orderDetail";
        RequestParams params = new RequestParams();
        params.addBodyParameter("token", LoginManager.token);
        params.addBodyParameter("orderId", orderId);    //订单id
        params.addBodyParameter("order_type", order_type);    //订单类型
        // Tag 1 marks this as the order-detail request, and onSuccess checks it to pick the
        // handler.
        sendRequest(url, params, 1);
    }

    /**
     * 发到网络请求，记得回调在下面哟
     *
     * @param url
     * @param params
     * @param type
     */
    private void sendRequest(String url, RequestParams params, int type) {
        // The loading view shown here is hidden again in both onSuccess and onFailure.
        showLoading();
        // The activity is passed twice, and because it implements CustomRequestCallback, its
        // onSuccess and onFailure receive the outcome.
        HttpUtil.sendRequest(url, params, new CallbackParams(type), HttpRequest.HttpMethod.POST, this, this);
    }

    /**
     * 处理请求订单详情的数据
     *
     * @param result
     */
    private void handlePeccancyOrderDelDatas(String result) {
        // Any nonzero code only shows the server's msg and leaves every view as it was.
        int code = StringUtils.getIntFromJson(result, "code");
        String msg = StringUtils.getStringFromJson(result, "msg");
        if (code != 0) {
            MyToast.getInstance(this).show(msg, Toast.LENGTH_SHORT);
        } else {
            String data = StringUtils.getStringFromJson(result, "data");
            PeccancyOrderBean bean = StringUtils.getObjFromJsonString(data, PeccancyOrderBean.class);
            // If the data field doesn't parse into a bean, nothing on screen changes.
            if (bean != null) {
                // Sums the coupon, card and privilege deductions. For example, coupon "10", card
                // "5.5" and privilege "3" give 18.5, shown as "¥18.50".
                double allDikou=0;
                PeccancyOrderBean.PeccancyOrderInfo order_info = bean.getOrder_info();
                if(order_info!=null){
                    String original_amount = StringUtils.getStringText(order_info.getOriginal_amount());       //订单当前的总价
                    String coupon_amount = StringUtils.getStringText(order_info.getCoupon_amount());      //	优惠券可以优惠的金额
                    String ubi_amount=StringUtils.getStringText(order_info.getUbi_amount());            //	用户可以使用黑卡金额
                    String pay_amount=StringUtils.getStringText(order_info.getPay_amount());         //剩下支付的金额是剩余金额
                    String order_id=StringUtils.getStringText(order_info.getOrder_id());         //	订单编号


                    pay_total.setText("¥" + original_amount);    //订单总价
                    payTotlal.setText("¥" + original_amount);
                    pay_textone.setText(order_id);

                    String c_amount = coupon_amount;
                    // A coupon amount of zero gets the "no usable coupon" text, and pay_lowprice
                    // keeps whatever visibility the layout gives it.
                    if (StringUtils.stringToDouble(c_amount) == 0) {
                        StringUtils.setStringText(zhifu_kaquan, "暂无可使用卡券");
                    } else {
                        pay_lowprice.setVisibility(View.VISIBLE);
                        StringUtils.setStringText(pay_lowprice, "¥" + c_amount); //优惠券抵扣
                        StringUtils.setStringText(zhifu_kaquan, c_amount + "元优惠券");
                    }

                    String uCurStr =ubi_amount;
                    // An empty or unparsable card amount counts as 0 here and in the total.
                    double useUCurNum = StringUtils.stringToDoubleWithDefault(uCurStr, 0);
                    String payStr =pay_amount;
                    zhifu_shengyu.setText("¥" + StringUtils.getStringText(payStr));
                    buttonNeedPay.setText("¥" + StringUtils.getStringText(payStr));
                    // The card amount is formatted to two decimals (5.5 becomes "¥5.50"), while
                    // the remaining amount above is shown as the raw server string.
                    useCurNumText.setText(String.format("¥%.02f",useUCurNum));
                    double realPay=StringUtils.stringToDoubleWithDefault(payStr, 0);
                    // realPay defaults to 0 when pay_amount doesn't parse. The coupon goes in as
                    // the original string, not a parsed number.
                    payFragment.setOrderInfo(realPay, useUCurNum, c_amount, 0d, order_id,"违章","违章商品的详细描述");

                    // Plain double addition is used here, and MathUtil.doubleAdd is used for the
                    // privilege amount below.
                    allDikou=StringUtils.stringToDoubleWithDefault(c_amount,0)+useUCurNum;
               }

                // Hidden first, so a later response without a privilege also hides a row an
                // earlier response showed.
                pay_panncey_privilege_ll.setVisibility(View.GONE);
                //特权优惠，如果有就显示，没有就隐藏  has_privilege标识 true代表有 false代表暂无
                PeccancyOrderBean.PrivilegeOrderInfo privilege = bean.getPrivilege();
                if (privilege != null) {
                    if (privilege.isHas_privilege()) {
                        pay_panncey_privilege_ll.setVisibility(View.VISIBLE);
                        String act_type =StringUtils.getStringText(privilege.getAct_type());
                        pay_panncey_privilege_tv.setText(act_type);
                        String privilege_price =StringUtils.getStringText(privilege.getPrice());
                        double privalege_price_d=StringUtils.stringToDoubleWithDefault(privilege_price,0);
                        // An empty price gives "-¥ 0.0". Otherwise the parsed double uses Java's
                        // default formatting, so "3" becomes "-¥ 3.0", and an unparsable value
                        // falls back to 0 and gives "-¥ 0.0".
                        pay_panncey_privilege_money.setText(TextUtils.isEmpty(privilege_price) ? "-¥ 0.0" : "-¥ " + privalege_price_d);//优惠金额

                        allDikou= MathUtil.doubleAdd(allDikou,privalege_price_d);
                    }
                }
                // This runs even when order_info is null, and then shows only the privilege
                // amount, or ¥0.00.
                buttonDikouAll.setText(String.format("¥%.02f",allDikou));   //总共抵扣掉的金额

                List<PeccancyOrderBean.PeccancyViolation> violations = bean.getViolations();
                List<PeccancyRecordBean> changDatas = changDatas(violations);   //这里主要是处理类型的转化，因为这里的类是别的含义类
                // A null violation list keeps the previous rows on screen, while an empty list
                // replaces them with nothing.
                if (changDatas != null) {
                    datas = changDatas; //获取到数据，转化为了界面想要的数据类型，就可以显示出来了
                    showDatas();    //这里显示数据，主要是处理显示，刷新等UI操作
                }
            }
        }
    }

    /**
     * 转换数据格式
     */
    private List<PeccancyRecordBean> changDatas(List<PeccancyOrderBean.PeccancyViolation> violations) {
        // Returning null for a missing list lets the caller keep its old data, and an empty input
        // gives an empty list.
        if (violations == null) {
            return null;
        } else {
            List<PeccancyRecordBean> datas = new ArrayList<>();
            for (int i = 0; i < violations.size(); i++) {
                PeccancyOrderBean.PeccancyViolation peccancyViolation = violations.get(i);
                if(peccancyViolation==null){ //跳过空项
                    continue;
                }
                String violationtime=StringUtils.getStringText(peccancyViolation.getViolationtime());
                String violationlocation=StringUtils.getStringText(peccancyViolation.getViolationlocation());
                String violationpoints=StringUtils.getStringText(peccancyViolation.getViolationpoints());
                String violationbehavior=StringUtils.getStringText(peccancyViolation.getViolationbehavior());
                String fine=StringUtils.getStringText(peccancyViolation.getFine());
                String dbf=StringUtils.getStringText(peccancyViolation.getDbf());
                String znj=StringUtils.getStringText(peccancyViolation.getZnj());
                String privilege_dbf=StringUtils.getStringText(peccancyViolation.getPrivilege_dbf());
                boolean has=peccancyViolation.isHas_privilege();
                // The constructor's order differs from the getter order above: fine comes before
                // points, and znj before dbf.
                PeccancyRecordBean bean = new PeccancyRecordBean(violationtime, violationlocation, fine, violationpoints, violationbehavior, znj, dbf, privilege_dbf, has);
                datas.add(bean);
            }
            return datas;
        }
    }

    /**
     * 显示数据，主要处理显示和刷新的
     */
    private void showDatas() {
        // The adapter is created once, and later responses reuse it through changeDatas.
        if (peccancyPayAdapter == null) {
            peccancyPayAdapter = new PeccancyPayAdapter(datas, this);
            peccancyagain_lv.setAdapter(peccancyPayAdapter);
        } else {
            peccancyPayAdapter.changeDatas(datas);
        }
    }

    /**
     * 处理支付的回调，交给UnionPayManager.getInstance()处理
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded whatever its requestCode or resultCode, including results with
        // no Intent data.
        UnionPayManager.getInstance().handlePayResult(data, this);
    }

    /**
     * 点击支付服务须知：
     */
    private void clickServiceAction(){
        // Opens the service notice in WebViewActivity, which receives the page address and title
        // as the "url" and "title" extras.
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("url", "https://m.carservice.example/member/commission.html");
        intent.putExtra("title", "示例平台罚款代缴服务须知");
        startActivity(intent);
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, CallbackParams params) {
        hideLoading();
        // Responses with any other tag are ignored, though the loading view is still hidden above.
        if (params.type == 1) {
            handlePeccancyOrderDelDatas(responseInfo.result);
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // A failure hides the loading view and shows a message. Earlier data stays on
        // screen.
        hideLoading();
        MyToast.getInstance(this).show("获取订单详情失败，请检查网络后重试", Toast.LENGTH_SHORT);
    }

}
