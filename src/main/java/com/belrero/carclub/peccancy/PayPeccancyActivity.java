/*
 * Drives a confirmation screen for paying traffic violations. The launching Intent's bundle
 * supplies the chosen violation records and the car. Their numbers are split into two comma-joined
 * lists: records whose treat flag is 2 go to decisions, and those with 1 go to notifications. On
 * creation the plate and both lists are sent in a first POST, whose reply fills the fee list and
 * total, configures the embedded payment fragment and picks one default discount. The pay button
 * sends a second POST for a trade id, and a good reply passes the fragment's remaining amount to
 * the payment manager. Both replies reach onSuccess and are routed by request type 1 or 2, and the
 * error page's reload resends the first POST.
 */
package com.belrero.carclub.peccancy;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.base.listener.ReloadInterface;
import com.belrero.carclub.common.manager.CountClickManager;
import com.belrero.carclub.pay.PayManager;
import com.belrero.carclub.pay.PreferentialWayFragment;
import com.belrero.carclub.peccancy.adapter.PeccancyPayAdapter;
import com.belrero.carclub.peccancy.bean.PeccancyRecordBean;
import com.belrero.carclub.peccancy.bean.PeccancyRecordCarInfo;
import com.belrero.carclub.peccancy.bean.PeccancyRecordOwner;
import com.belrero.carclub.redbag.bean.GetCouponNumBean;
import com.belrero.carclub.unionpay.UnionPayManager;
import com.belrero.carclub.util.MathUtil;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.CustomListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 违章确认订单页面
 */
public class PayPeccancyActivity extends BaseActivity implements View.OnClickListener, OKHttpUtil.CustomRequestCallback,
        PreferentialWayFragment.ChoseTimeLimitListener,PreferentialWayFragment.ChoseCarOwnerCardListener,ReloadInterface {
    @BindView(R.id.peccancy_pay_plate_num)
    TextView peccancy_pay_plate_num;
    @BindView(R.id.car_owner_name_top_line)
    View car_owner_name_top_line;
    @BindView(R.id.peccancy_car_owner_name_layout)
    LinearLayout peccancy_car_owner_name_layout;
    @BindView(R.id.peccancy_car_owner_name)
    TextView peccancy_car_owner_name;
    @BindView(R.id.car_owner_card_layout)
    LinearLayout car_owner_card_layout;
    @BindView(R.id.car_owner_card_name)
    TextView car_owner_card_name;
    @BindView(R.id.car_owner_card_amount)
    TextView car_owner_card_amount;
    @BindView(R.id.preferential_layout)
    LinearLayout preferential_layout;
    @BindView(R.id.preferential_name)
    TextView preferential_name;
    @BindView(R.id.preferential_amount)
    TextView preferential_amount;
    @BindView(R.id.peccancy_topay_btn)
    TextView peccancy_topay_btn;
    @BindView(R.id.pay_fee)
    TextView pay_fee;
    @BindView(R.id.zhifu_haixufu)
    TextView zhifu_shengyu;
    @BindView(R.id.shopdel_u_cur_num)
    TextView useCurNumText;  //当前货币数量
    @BindView(R.id.peccancy_pay_lv)
    CustomListView peccancy_pay_lv;
    @BindView(R.id.peccancy_pay_service)
    LinearLayout peccancy_pay_service;
    @BindView(R.id.shopdel_card_cur_num)
    TextView pay_lowprice;
    @BindView(R.id.pay_wei_button_pay_shengyu)
    TextView buttonRealPay;
    @BindView(R.id.pay_wei_dikou_all)
    TextView buttonAllDikou;

    /**
     * Plate number and type of the car from the bundle; they stay empty strings when no car info
     * is passed, and are still sent in both requests.
     */
    private String plate_num_wz = "", plate_type_wz = "";
    /**
     * Read from the bundle with -1 as the default handed to the parser.
     */
    private int payable_int = -1;
    /**
     * Text form of the summed fees from the first reply; "0.0" until that reply is handled. It is
     * shown with a "¥ " prefix and parsed back to a double for the fragment.
     */
    private String norprice = "0.0";
    /**
     * Only 0 and 2 select a non-empty last-event name in countClickBtn; every other value, -1
     * included, sends an empty one.
     */
    private int entranceType = -1;// 入口类型，-1表示未传值
    private String decisions = "";//用户选择缴费的违章--决定书
    private String notifications = "";//用户选择缴费的违章--告诫书


    /**
     * Found in init and used without null checks, so the layout must contain id_fragment_pay
     * before any reply arrives.
     */
    private PreferentialWayFragment payFragment;
    //账户卡优惠金额
    private float vipDiscount;
    /**
     * True when the vip section's has_card is 1; when true the card discount wins the default
     * choice.
     */
    private boolean hasCard;
    //第一次充值优惠
    private int mFirstCharge;
    private String couponId;
    /**
     * Parsed from first_coupon_amount with 0 as the fallback; the first-time coupon is only
     * applied by default when this is above 0.
     */
    private double couponAmount;


    /**
     * 1 means the reply carried a time-limit offer; any other value skips its data, its listener
     * and its default selection.
     */
    private int hasPrivilege;
    private String actTypeName;
    private double privilegeAmount;
    /**
     * Raw price text is kept for display in preferential_amount, while privilegeAmount holds the
     * parsed number given to the fragment.
     */
    private String privilegePrice;

    private String discountName;//账户卡优惠的描述

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weizhang_pay);
        // init must run before initListener, because the listeners are set on views that init
        // binds.
        init();
        initListener();


    }

    private void init() {
        // Binding comes first because getBundleDatas writes the plate number into a bound view.
        ButterKnife.bind(this);
        // Must precede doPostPrivilege so the plate and both number lists are filled before they
        // are sent.
        getBundleDatas();
        setReloadInterface(this);
        setTabActionBarTitle("确认订单");
        setTabActionBarLeftBackBtn(tabActionBarLeftClick,true);
        payFragment = (PreferentialWayFragment) getFragmentManager().findFragmentById(R.id.id_fragment_pay);

        //获取订单的优惠信息
        doPostPrivilege(plate_num_wz,  plate_type_wz,  decisions,  notifications);
    }

    private void initListener(){
        peccancy_pay_service.setOnClickListener(this);
        peccancy_topay_btn.setOnClickListener(this);
    }

    /**
     * Called only after norprice is summed. It sets the needed and the remaining amount to the
     * same total and hands the fragment the text views it updates. Only then does it call
     * initText, so the fragment starts from the full price before any discount is applied.
     */
    private void setPayFragmentData(){
        payFragment.needPayNum = StringUtils.stringToDoubleWithDefault(norprice,0);
        payFragment.realPayNum = payFragment.needPayNum;
        payFragment.realPayNumText = zhifu_shengyu;
        payFragment.buttonRealPayNumText = buttonRealPay;
        payFragment.m_allDikouText = buttonAllDikou;
        payFragment.setOrderType(8);
        payFragment.cardDikouText = pay_lowprice;
        payFragment.initText();
        payFragment.useCardVolume.setOnClickListener(payFragment);
    }

    /**
     * With no bundle every field keeps its default, so the first request goes out with empty plate
     * and lists.
     */
    private void getBundleDatas() {
        Bundle bundle = getIntent().getBundleExtra("pay_message_bundle");
        if (bundle == null)
            return;
        entranceType = StringUtils.stringToInt(bundle.getString("entranceType"), -1);
        payable_int = StringUtils.stringToInt(bundle.getString("payable_int"), -1);
        // Unchecked cast of the serialized list; the records feed parseBundleData only.
        List<PeccancyRecordBean> PeccancyPayDatas = (List<PeccancyRecordBean>) bundle.getSerializable("PeccancySelectDatas_Pay");
        PeccancyRecordCarInfo car = (PeccancyRecordCarInfo) bundle.getSerializable("PeccancyRecordCarInfoData_Pay");
        parseBundleData(PeccancyPayDatas);
        if(car != null){
            plate_num_wz =  StringUtils.getStringText(car.getPlate_num());
            peccancy_pay_plate_num.setText(plate_num_wz);
            plate_type_wz =  StringUtils.getStringText(car.getPlate_type());
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Posts the same stay-time event name on every stop, including stops caused by leaving for
        // payment.
        doPostTimeStay("WZ_Pay_04_V250");
    }

    /**
     * Example: non-null records with flags 2, 1, 2 and numbers A, B, C give decisions "A,C" and
     * notifications "B". Null records are skipped, and any other flag value adds to neither list.
     */
    private void parseBundleData(List<PeccancyRecordBean> PeccancyPayDatas) {
        if (PeccancyPayDatas != null && PeccancyPayDatas.size() > 0) {
            PeccancyRecordBean peccancyRecordBean;
            for (int i = 0; i < PeccancyPayDatas.size(); i++) {
                peccancyRecordBean = PeccancyPayDatas.get(i);
                if (peccancyRecordBean == null) {
                    continue;
                }
                if (peccancyRecordBean.getIstreat() == 2) {
                    if (TextUtils.isEmpty(decisions)) {
                        decisions = peccancyRecordBean.getDecisionnumber();
                    } else {
                        decisions = decisions + "," + peccancyRecordBean.getDecisionnumber();
                    }
                }
                if (peccancyRecordBean.getIstreat() == 1) {
                    if (TextUtils.isEmpty(notifications)) {
                        notifications = peccancyRecordBean.getDecisionnumber();
                    } else {
                        notifications = notifications + "," + peccancyRecordBean.getDecisionnumber();
                    }
                }
            }
        }

    }

    /**
     * For each non-null record it adds fine, dbf and znj through MathUtil.doubleAdd, with text the
     * parser cannot read counted as 0. Example: "200", "0" and "10.5" give norprice "210.5". An
     * empty list gives "0.0", and a null list leaves norprice unchanged.
     */
    private void getPeccancyDataList(List<PeccancyRecordBean> payDataArrayList){
        if(payDataArrayList == null){
            return;
        }
        double total = 0;
        for(int i=0;i<payDataArrayList.size();i++){
            PeccancyRecordBean pr = payDataArrayList.get(i);
            if(pr == null){
                continue;
            }
            double fee = StringUtils.stringToDoubleWithDefault(pr.getFine(),0);
            double waterfee = StringUtils.stringToDoubleWithDefault(pr.getDbf(),0);
            double lawfee = StringUtils.stringToDoubleWithDefault(pr.getZnj(),0);
            total = MathUtil.doubleAdd(MathUtil.doubleAdd(MathUtil.doubleAdd(total,fee),waterfee),lawfee);
        }
        norprice = String.valueOf(total);
    }

    /**
     * 获取优惠信息
     */
    private void doPostPrivilege(final String plateNum, final String plateType, final String decisionNumbers, final String notificationNumbers) {
        HashMap<String, String> params = new HashMap<>();
        params.put("plate_num", plateNum);
        params.put("plate_type", plateType);
        params.put("decisions", decisionNumbers);
        params.put("notifications", notificationNumbers);
        // Request type 1 marks this as the discount query, so onSuccess sends its reply to
        // handlePrivilege.
        sendRequest("https://peccancy.app.example/native/order/beforeSubmit", params, 1);
    }

    /**
     * Shows the loading view, which both onSuccess and onFailure hide. The type is carried in the
     * CallbackMessage and read back as message.type.
     */
    private void sendRequest(String url, HashMap<String, String> param, int requestType) {
        showLoading();
        OKHttpUtil.sendRequest(url, OKHttpUtil.HttpMethod.POST, param, new CallbackMessage(requestType, this, this));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.peccancy_pay_service:
                UIUtil.gotoJpWeb(PayPeccancyActivity.this, "https://g.app.example/m/member/commission.html","示例罚款代缴服务须知","");
                break;
            case R.id.peccancy_topay_btn:
                // The trade request is sent first, and the click is counted whether or not it
                // succeeds.
                doGetTradeId();

                countClickBtn();

                break;
        }
    }

    private void countClickBtn(){
        MobclickAgent.onEvent(PayPeccancyActivity.this, "IllegalPayClick");
        MobclickAgent.onEvent(PayPeccancyActivity.this, "WZ13_165");

        // Stays empty unless entranceType is 0 or 2.
        String lastEventName = "";
        if(entranceType == 0){
            lastEventName = "WZ_BatchHandle_28_V250";
        }else if(entranceType == 2){
            lastEventName = "WZ_Handle_30_V250";
        }
        HashMap<String, String> parasMap = new HashMap<String, String>();
        parasMap.put("lastEventName", lastEventName);
        String params = StringUtils.mapAppendToJsonObject(parasMap);

        CountClickManager.getInstance().doPostNewClickCount(this, "WZ_Submit_31_V250", params, CountClickManager.FROM_OTHER);

    }

    /**
     * 获取订单tradeid
     */
    private void doGetTradeId() {
        HashMap<String, String> params = new HashMap<>();
        // "1" when the fragment reports the time-limit offer as checked, otherwise "0".
        params.put("use_privilege", payFragment.getIsCheckSetTime() ? "1" : "0");
        params.put("plate_num", plate_num_wz);
        params.put("plate_type", plate_type_wz);
        params.put("decisions", decisions);
        params.put("notifications", notifications);

        // The map is given to the fragment before sending, so any entries it adds are sent with
        // the order.
        payFragment.initPayMapId(params);
        sendRequest("https://pay.app.example/violation/v2/init", params, 2);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, whatever its request code, is forwarded to the UnionPay manager.
        UnionPayManager.getInstance().handlePayResult(data, this);
    }

    @Override
    public void onSuccess(String result, CallbackMessage message) {
        hideLoading();
        // Both request types return the page to the normal state, clearing an error view left by
        // an earlier failure.
        changePageState(PageState.NORMAL);
        switch (message.type) {
            case 1:
                handlePrivilege(result);
                break;
            case 2:
                handleTradeInfo(result);
                break;
        }
    }


    /**
     * 获取到订单后调起支付
     */
    private void handleTradeInfo(String result) {
        // A non-zero code shows the server's msg. A zero code with an empty tradeId shows that
        // same msg and starts no payment.
        int code = StringUtils.getIntFromJson(result, "code");
        String msg = StringUtils.getStringFromJson(result, "msg");
        if (code != 0) {
            UIUtil.showMessage(this, msg);
            return;
        }
        String data = StringUtils.getStringFromJson(result, "data");
        String tradeId = StringUtils.getStringFromJson(data, "tradeId");
        if (TextUtils.isEmpty(tradeId)) {
            UIUtil.showMessage(this, msg);
            return;
        }
        // True only when the fragment's remaining amount equals 0.0 exactly.
        boolean isCheckedSetTime = payFragment.realPayNum == 0.0?true:false;
        PayManager.getInstance().handleHtml5ToPay(this, tradeId+"", payFragment.realPayNum, 8, isCheckedSetTime, -1);

    }


    @Override
    public void onFailure(Call call, Exception e, CallbackMessage message) {
        hideLoading();
        // Only a failed discount query switches to the error page, whose reload resends it. A
        // failed trade request just drops the loading view.
        if(message.type == 1)
            changePageState(PageState.ERROR);
    }

    /**
     * 处理订单的优惠信息
     */
    private void handlePrivilege(String result) {
        int code = StringUtils.getIntFromJson(result, "code");
        String msg = StringUtils.getStringFromJson(result, "msg");
        // On a non-zero code the toast is the only result: the list, totals and fragment stay as
        // they were.
        if (code != 0) {
            MyToast.show(this, msg, Toast.LENGTH_SHORT);
            return;
        }
        String data = StringUtils.getStringFromJson(result, "data");
        ArrayList<PeccancyRecordBean> PeccancyPayDatas = StringUtils.getArrayFromJson(data, "items", PeccancyRecordBean.class);
        PeccancyPayAdapter peccancyPayAdapter;
        // A null items list leaves the adapter unset and norprice at its previous value, "0.0" on
        // first load.
        if(PeccancyPayDatas != null){
            getPeccancyDataList(PeccancyPayDatas);
            peccancyPayAdapter = new PeccancyPayAdapter(PeccancyPayDatas, this);
            peccancy_pay_lv.setAdapter(peccancyPayAdapter);
        }
        pay_fee.setText("¥ "+norprice);
        zhifu_shengyu.setText("¥ "+norprice);
        // The fragment gets its base amount before showDiscountInfo applies discounts to it.
        setPayFragmentData();
        showDiscountInfo(StringUtils.getStringFromJson(data, "vip"),StringUtils.getStringFromJson(data, "coupon"),
                StringUtils.getStringFromJson(data, "privilege"));
        PeccancyRecordOwner peccancyRecordOwner = StringUtils.getObjFromJsonString(StringUtils.getStringFromJson(data,
                "owner"),PeccancyRecordOwner.class);
        // The owner row and its divider appear only when an owner object parses and its isEmpty()
        // is not 1.
        if (peccancyRecordOwner == null  || peccancyRecordOwner.isEmpty() == 1)
            return;
        String owner_name = StringUtils.getStringText(peccancyRecordOwner.getOwnername());
        peccancy_car_owner_name.setText(owner_name);
        peccancy_car_owner_name_layout.setVisibility(View.VISIBLE);
        car_owner_name_top_line.setVisibility(View.VISIBLE);
    }


    /**
     * Reads the vip, coupon and privilege JSON sections in turn and stores what setDefaultDiscount
     * and the two label callbacks later read. It registers the card listener every time, but the
     * time-limit listener only when that offer exists.
     */
    private void showDiscountInfo(String vipText,String couponText,String PRIVILEGEText){
        vipDiscount = StringUtils.stringToFloat(StringUtils.getStringFromJson(vipText,"vip_discount"),0);
        hasCard = StringUtils.getIntFromJson(vipText,"has_card") == 1 ? true : false;
        int vipSwitchInt = StringUtils.getIntFromJson(vipText,"switch");
        String capCardPurchaseUrl = StringUtils.getStringFromJson(vipText,"url");
        discountName = StringUtils.getStringFromJson(vipText,"discount_name");
        payFragment.setCardHostNum(vipDiscount,hasCard,vipSwitchInt,capCardPurchaseUrl,discountName);
        payFragment.setChoseCarOwnerCardListener(this);

        int couponInt = StringUtils.getIntFromJson(couponText,"coupon_sum");
        couponId = StringUtils.getStringFromJson(couponText,"first_coupon");
        mFirstCharge = StringUtils.getIntFromJson(couponText,"is_first_charge");
        couponAmount = StringUtils.stringToDoubleWithDefault(StringUtils.getStringFromJson(couponText,"first_coupon_amount"),0);
        // Passes the coupon count, along with a lookup bean that carries only the plate number.
        payFragment.setCouponData(couponInt,new GetCouponNumBean(null,plate_num_wz,null));


        hasPrivilege = StringUtils.getIntFromJson(PRIVILEGEText,"has_privilege");
        if(hasPrivilege == 1){
            actTypeName = StringUtils.getStringFromJson(PRIVILEGEText,"act_type");
            privilegePrice = StringUtils.getStringFromJson(PRIVILEGEText,"price");
            privilegeAmount = StringUtils.stringToDoubleWithDefault(privilegePrice,0);
            payFragment.setSetTimeData(privilegeAmount,actTypeName);
            payFragment.setChoseTimeLimitListener(this);
        }
        setDefaultDiscount();
    }

    /**
     * Clears every discount and then applies at most one, in the order card, first-time coupon,
     * time limit. Example: no card, couponAmount 5 and hasPrivilege 1 apply the coupon and leave
     * the time limit off.
     */
    private void setDefaultDiscount(){
        payFragment.clickCarHostCard(false);//默认先不选择车主卡优惠
        payFragment.setCardInfo("",0,-1);//默认不使用优惠券
        if(hasPrivilege == 1){
            payFragment.clickSetTime(false);
        }
        //默认优先级 车主卡》第一次充值优惠券》时段优惠》无优惠
        if(hasCard) {
            payFragment.clickCarHostCard(true);
            return;
        }
        if(couponAmount > 0){
             payFragment.setCardInfo(couponId,couponAmount,mFirstCharge);
            return;
        }
        if(hasPrivilege == 1){
            payFragment.clickSetTime(true);
            return;
        }

    }

    /**
     * Called by the fragment and registered only when hasPrivilege is 1. It fills the labels from
     * the fields that showDiscountInfo stored.
     */
    @Override
    public void choseTimeLimitPreferential(boolean isHasPreferential) {
        preferential_layout.setVisibility(isHasPreferential?View.VISIBLE:View.GONE);
        preferential_name.setText(actTypeName);
        preferential_amount.setText(privilegePrice);
    }

    @Override
    public void choseCarOwnerCardPreferential(boolean isHasOwnerCard) {
        // The name falls back to a fixed label when discountName is empty. The amount is the
        // float's own text, such as "10.0".
        car_owner_card_layout.setVisibility(isHasOwnerCard?View.VISIBLE:View.GONE);
        car_owner_card_name.setText(TextUtils.isEmpty(discountName)?"车主卡优惠":discountName);
        car_owner_card_amount.setText(""+vipDiscount);
    }


    private View.OnClickListener tabActionBarLeftClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };


    /**
     * Resends the discount query with the values parsed at start, without rereading the bundle.
     */
    @Override
    public void reloadClickListener() {
        doPostPrivilege(plate_num_wz,  plate_type_wz,  decisions,  notifications);
    }


}
