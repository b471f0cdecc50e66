/*
 * Builds the device recharge payment screen for a card number taken from the intent or, failing
 * that, from DepositManager. onCreate wires the amount slots, the VIP package list and the pay
 * fragment, then sends the amount-config and package requests. Their replies fill the slots, pick
 * the first amount and load the packages. Each change of amount, package choice or recharge event
 * reruns updatePayAmount, which hands the sum to the fragment. The pay button posts the order, and
 * a good reply passes the trade id to PayManager.
 */
package com.belrero.carclub.unitollrecharge.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.config.OpServerConfig;
import com.belrero.carclub.login.manager.LoginManager;
import com.belrero.carclub.pay.PayManager;
import com.belrero.carclub.pay.PreferentialWayFragment;
import com.belrero.carclub.unitollrecharge.adapter.DepositVipPackageAdapter;
import com.belrero.carclub.unitollrecharge.bean.VipPackageBean;
import com.belrero.carclub.unitollrecharge.event.UnitollRechargeEvent;
import com.belrero.carclub.unitollrecharge.manager.DepositManager;
import com.belrero.carclub.unitollrecharge.view.NotHandleOrderDialog;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 粤通卡充值: the user picks an amount (and optional VIP packages), the PreferentialWayFragment
 * in the layout applies coupons, and "去支付" creates the recharge order and opens the pay screen
 * (order type 11). After payment MyPayUtils opens DepositCardActivity to write the card.
 */
public class DepositPayMoneyActivity extends BaseActivity implements View.OnClickListener,
        OKHttpUtil.CustomRequestCallback, DepositMoneyHelper.OnMoneySelectedListener {
    /**
     * Base prepended to every OpServerConfig path this screen requests.
     */
    private static final String HOST = "https://api-unitoll.example";
    /**
     * Coupon business type of a recharge loaded through a device (NFC recharge uses 114).
     */
    private static final int DEPOSIT_TYPE_DEVICE = 111;
    /**
     * Given both to the pay fragment and to PayManager, so the two see the same order type.
     */
    private static final int ORDER_TYPE_DEPOSIT = 11;
    /**
     * Tags carried in each CallbackMessage so the single onSuccess can tell the three replies
     * apart; they only need to differ from each other.
     */
    private static final int REQUEST_MONEY_CONFIG = 1;
    private static final int REQUEST_VIP_PACKAGE = 2;
    private static final int REQUEST_CREATE_ORDER = 3;

    @BindView(R.id.view_recyclerView_top)
    View view_recyclerView_top;
    @BindView(R.id.deposit_vip_package_recyclerView)
    RecyclerView vipPackageRecyclerView;
    @BindView(R.id.vip_package_all_tv)
    TextView vip_package_all_tv;
    @BindView(R.id.vip_package_etc_service_agreement)
    LinearLayout vip_package_etc_service_agreement;
    @BindView(R.id.privacy_protocol_tv)
    TextView privacyProtocolTV;
    @BindView(R.id.user_protocol_tv)
    TextView userProtocolTV;
    @BindView(R.id.fill_view)
    View fill_view;
    @BindView(R.id.vip_discount_ll)
    LinearLayout vip_discount_ll;
    @BindView(R.id.vip_discount_price)
    TextView vip_discount_price;
    @BindView(R.id.discount_ll)
    LinearLayout discount_ll;
    @BindView(R.id.discount_price_detail_tv)
    TextView discount_price_detail_tv;
    @BindView(R.id.discount_price)
    TextView discount_price;
    @BindView(R.id.use_coins_ll)
    LinearLayout use_coins_ll;
    @BindView(R.id.use_coins_tv)
    TextView use_coins_tv;
    @BindView(R.id.deposit_rec_money_one)
    TextView depositRecMoneyOne;
    @BindView(R.id.deposit_rec_discount_one)
    TextView depositRecDiscountOne;
    @BindView(R.id.deposit_rec_vip_one)
    ImageView depositRecVipOne;
    @BindView(R.id.deposit_rec_money_two)
    TextView depositRecMoneyTwo;
    @BindView(R.id.deposit_rec_discount_two)
    TextView depositRecDiscountTwo;
    @BindView(R.id.deposit_rec_vip_two)
    ImageView depositRecVipTwo;
    @BindView(R.id.deposit_rec_money_three)
    TextView depositRecMoneyThree;
    @BindView(R.id.deposit_rec_discount_three)
    TextView depositRecDiscountThree;
    @BindView(R.id.deposit_rec_vip_three)
    ImageView depositRecVipThree;
    @BindView(R.id.deposit_rec_money_four)
    TextView depositRecMoneyFour;
    @BindView(R.id.deposit_rec_discount_four)
    TextView depositRecDiscountFour;
    @BindView(R.id.deposit_rec_vip_four)
    ImageView depositRecVipFour;
    @BindView(R.id.deposit_rec_money_five)
    TextView depositRecMoneyFive;
    @BindView(R.id.deposit_rec_discount_five)
    TextView depositRecDiscountFive;
    @BindView(R.id.deposit_rec_vip_five)
    ImageView depositRecVipFive;
    @BindView(R.id.deposit_rec_money_six)
    TextView depositRecMoneySix;
    @BindView(R.id.deposit_rec_discount_six)
    TextView depositRecDiscountSix;
    @BindView(R.id.deposit_rec_vip_six)
    ImageView depositRecVipSix;
    @BindView(R.id.deposit_rec_money_seven)
    TextView depositRecMoneySeven;
    @BindView(R.id.deposit_rec_discount_seven)
    TextView depositRecDiscountSeven;
    @BindView(R.id.deposit_rec_vip_seven)
    ImageView depositRecVipSeven;
    @BindView(R.id.deposit_rec_money_eight)
    TextView depositRecMoneyEight;
    @BindView(R.id.deposit_rec_discount_eight)
    TextView depositRecDiscountEight;
    @BindView(R.id.deposit_rec_vip_eight)
    ImageView depositRecVipEight;
    @BindView(R.id.deposit_rec_money_nine)
    TextView depositRecMoneyNine;
    @BindView(R.id.deposit_rec_discount_nine)
    TextView depositRecDiscountNine;
    @BindView(R.id.deposit_rec_vip_nine)
    ImageView depositRecVipNine;
    @BindView(R.id.deposit_rec_goto_pay_btn)
    TextView depositRecGotoPayBtn;
    @BindView(R.id.deposit_rec_total_amount)
    TextView deposit_rec_total_amount;
    @BindView(R.id.vip_package_amount_tv)
    TextView vip_package_amount_tv;
    @BindView(R.id.all_discount_layout)
    LinearLayout allDiscountLayout;
    @BindView(R.id.pay_qc_dikou_all)
    TextView buttonAllDikou;
    @BindView(R.id.deposit_rec_money_linear)
    RelativeLayout deposit_rec_money_linear;
    @BindView(R.id.deposit_rec_money_radio_iv)
    ImageView deposit_rec_money_radio_iv;
    @BindView(R.id.steal_red_envelopes_iv)
    ImageView stealRedEnvelopesIV;

    /**
     * Found by id in the layout in onCreate. This screen feeds it needPayNum and the views it
     * writes to, and reads back realPayNum when paying.
     */
    private PreferentialWayFragment payFragment;
    private DepositMoneyHelper moneyHelper;
    /**
     * Final and refilled in place on each package reply. updatePayAmount and
     * getSelectedPackageNames read the current choices from it.
     */
    private final List<VipPackageBean> vipPackages = new ArrayList<>();
    private DepositVipPackageAdapter vipPackageAdapter;
    /**
     * Sent as card_no with every request and handed to the pay fragment.
     */
    private String cardNumber;
    private String lastPage;
    /**
     * When true, the order request also carries order_id, taken from changeOfflineOrderId.
     */
    private boolean isChangeOffline;
    private String changeOfflineOrderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deposit_rec_money);
        ButterKnife.bind(this);
        // Unregistered in onDestroy, so recharge events only reach this screen while it exists.
        EventBus.getDefault().register(this);
        setTabActionBarTitle("粤通卡充值");
        setTabActionBarLeftBackBtn(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, true);

        cardNumber = getIntent().getStringExtra("cardNumber");
        // An intent without a card number falls back to the card DepositManager holds.
        if (TextUtils.isEmpty(cardNumber)) {
            cardNumber = DepositManager.getInstance().getCardNum();
        }
        lastPage = getIntent().getStringExtra("lastPage");
        isChangeOffline = getIntent().getBooleanExtra("isChangeOffline", false);
        changeOfflineOrderId = getIntent().getStringExtra("orderId");

        // The nine slots in display order. Index 0 is the first amount, which the config reply
        // selects by default.
        moneyHelper = new DepositMoneyHelper(
                new TextView[]{depositRecMoneyOne, depositRecMoneyTwo, depositRecMoneyThree, depositRecMoneyFour,
                        depositRecMoneyFive, depositRecMoneySix, depositRecMoneySeven, depositRecMoneyEight, depositRecMoneyNine},
                new TextView[]{depositRecDiscountOne, depositRecDiscountTwo, depositRecDiscountThree, depositRecDiscountFour,
                        depositRecDiscountFive, depositRecDiscountSix, depositRecDiscountSeven, depositRecDiscountEight, depositRecDiscountNine},
                new ImageView[]{depositRecVipOne, depositRecVipTwo, depositRecVipThree, depositRecVipFour,
                        depositRecVipFive, depositRecVipSix, depositRecVipSeven, depositRecVipEight, depositRecVipNine},
                this);

        // The views assigned below are the ones the fragment updates, so they are set before
        // initText.
        payFragment = (PreferentialWayFragment) getFragmentManager().findFragmentById(R.id.id_fragment_pay);
        payFragment.setOrderType(ORDER_TYPE_DEPOSIT);
        // The fragment gets the same card number the requests send.
        payFragment.ytkCardNo = cardNumber;
        payFragment.realPayNumText = deposit_rec_total_amount;
        payFragment.m_allDikouText = buttonAllDikou;
        payFragment.m_allDikouLayout = allDiscountLayout;
        payFragment.cardDikouText = discount_price;
        payFragment.discountLayout = discount_ll;
        payFragment.initText();

        vipPackageRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        vipPackageAdapter = new DepositVipPackageAdapter(this, vipPackages);
        // Both callbacks recompute the total; a click also redraws the row that changed.
        vipPackageAdapter.setOnItemClickListener(new DepositVipPackageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(VipPackageBean bean, int position) {
                vipPackageAdapter.notifyItemChanged(position);
                updatePayAmount();
            }

            @Override
            public void defaultCheckedItem(VipPackageBean bean) {
                updatePayAmount();
            }
        });
        vipPackageRecyclerView.setAdapter(vipPackageAdapter);

        depositRecGotoPayBtn.setOnClickListener(this);
        privacyProtocolTV.setOnClickListener(this);
        userProtocolTV.setOnClickListener(this);

        // An unfinished order id passed in the intent opens NotHandleOrderDialog over the screen.
        String notHandleOrderId = getIntent().getStringExtra("notHandleOrderId");
        if (!TextUtils.isEmpty(notHandleOrderId)) {
            UIUtil.showDialog(this, new NotHandleOrderDialog(this, cardNumber, notHandleOrderId));
        }

        // Both requests go out together and may answer in either order. Each reply reruns the
        // total when it changes something.
        requestMoneyConfig();
        requestVipPackages();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Coupon business type used by the pay fragments for this recharge.
     */
    public int getDepositType() {
        return DEPOSIT_TYPE_DEVICE;
    }

    @Override
    public void onMoneySelected(double money) {
        // The money argument is not used; updatePayAmount reads the amount from the helper again.
        updatePayAmount();
    }

    /**
     * Amount due = chosen amount + chosen VIP packages; the fragment then takes its discounts off.
     */
    private void updatePayAmount() {
        double packageAmount = 0;
        for (VipPackageBean bean : vipPackages) {
            // Only packages whose defaultBuy is the string 1 count, and a price that does not
            // parse adds 0.
            if (bean != null && "1".equals(bean.getDefaultBuy())) {
                packageAmount += StringUtils.stringToDoubleWithDefault(bean.getPrice(), 0);
            }
        }
        // Two decimals, so a sum of 29.9 shows as ¥29.90.
        vip_package_amount_tv.setText(String.format("¥%.02f", packageAmount));
        // Example: a chosen amount of 100 plus packages at 9.9 and 20 gives needPayNum 129.9,
        // before the fragment's discounts.
        payFragment.needPayNum = moneyHelper.getSelectedMoney() + packageAmount;
        // This must follow the needPayNum assignment, since the fragment recomputes its discounts
        // from that value.
        payFragment.setReduceDiscount();
    }

    /**
     * Comma-joined names of the same packages updatePayAmount counts, for example A,B; the result
     * is empty when none is chosen.
     */
    private String getSelectedPackageNames() {
        StringBuilder sb = new StringBuilder();
        for (VipPackageBean bean : vipPackages) {
            if (bean != null && "1".equals(bean.getDefaultBuy())) {
                if (sb.length() > 0) {
                    sb.append(",");
                }
                // A null name adds whatever getStringText returns for it, so the commas still line
                // up with the chosen packages.
                sb.append(StringUtils.getStringText(bean.getPackageName()));
            }
        }
        return sb.toString();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRechargeEvent(UnitollRechargeEvent event) {
        // A recharge event recomputes the total. Returning from the pay screen re-enables the pay
        // button that requestCreateOrder disabled.
        if (UnitollRechargeEvent.EVENT_MARK_UNITOLL_RECHARGE.equals(event.getMarkStr())) {
            updatePayAmount();
        } else if (UnitollRechargeEvent.EVENT_MARK_BACK_FROM_PAY_ACTIVITY_TO_KC.equals(event.getMarkStr())) {
            depositRecGotoPayBtn.setClickable(true);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == depositRecGotoPayBtn) {
            // getSelectedMoney is 0 both when no slot is chosen and when the chosen money does not
            // parse, so either case stops the order here.
            if (moneyHelper.getSelectedMoney() <= 0) {
                UIUtil.showMessage(this, "请选择充值金额");
                return;
            }
            requestCreateOrder();
        } else if (v == privacyProtocolTV) {
            UIUtil.gotoJpWeb(this, OpServerConfig.PRIVACY_PROTOCOL_URL, null, null);
        } else if (v == userProtocolTV) {
            UIUtil.gotoJpWeb(this, OpServerConfig.USER_PROTOCOL_URL, null, null);
        }
    }

    private void requestMoneyConfig() {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", LoginManager.token);
        params.put("card_no", StringUtils.getStringText(cardNumber));
        sendRequest(HOST + OpServerConfig.DEPOSIT_MONEY_CONFIG, params, REQUEST_MONEY_CONFIG);
    }

    private void requestVipPackages() {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", LoginManager.token);
        params.put("card_no", StringUtils.getStringText(cardNumber));
        sendRequest(HOST + OpServerConfig.UNITOLL_CARD_RECHARGE_VIP_PACKAGE_URL, params, REQUEST_VIP_PACKAGE);
    }

    private void requestCreateOrder() {
        // The button stays disabled until an error reply, a network failure, a successful order or
        // the return event. Repeated taps cannot post a second order meanwhile.
        depositRecGotoPayBtn.setClickable(false);
        HashMap<String, String> params = new HashMap<>();
        params.put("token", LoginManager.token);
        params.put("card_no", StringUtils.getStringText(cardNumber));
        // String.valueOf of a double, so an amount of 100 is sent as 100.0.
        params.put("amount", String.valueOf(moneyHelper.getSelectedMoney()));
        params.put("packages", getSelectedPackageNames());
        // 111 on this screen, so the server can tell it from the NFC recharge.
        params.put("deposit_type", String.valueOf(getDepositType()));
        params.put("last_page", StringUtils.getStringText(lastPage));
        if (isChangeOffline) {
            params.put("order_id", StringUtils.getStringText(changeOfflineOrderId));
        }
        // The map is handed to the fragment before sending, so whatever the fragment adds goes
        // with the order.
        payFragment.initPayMapId(params);
        sendRequest(HOST + OpServerConfig.CIRCLES_CAR_PAY_LOAD, params, REQUEST_CREATE_ORDER);
    }

    private void sendRequest(String url, HashMap<String, String> params, int type) {
        // Every request shows the loading view, and both onSuccess and onFailure hide it.
        showLoading();
        OKHttpUtil.sendRequest(url, OKHttpUtil.HttpMethod.POST, params, new CallbackMessage(type, this, this));
    }

    @Override
    public void onSuccess(String json, CallbackMessage message) {
        hideLoading();
        // A non-zero code shows the server message and re-enables the pay button, whichever of the
        // three requests failed.
        int code = StringUtils.getIntFromJson(json, "code");
        String data = StringUtils.getStringFromJson(json, "data");
        if (code != 0) {
            UIUtil.showMessage(this, StringUtils.getStringFromJson(json, "msg"));
            depositRecGotoPayBtn.setClickable(true);
            return;
        }
        switch (message.type) {
            case REQUEST_MONEY_CONFIG:
                // setItems clears the selection, so the first slot is picked again. With an empty
                // or null list nothing is selected and the total is not recomputed here.
                moneyHelper.setItems(StringUtils.getArrayFromJson(data, "list", DepositMoneyHelper.MoneyItem.class));
                moneyHelper.select(0);
                break;
            case REQUEST_VIP_PACKAGE:
                vipPackages.clear();
                // A null parse result leaves the list empty, which hides the package list below.
                List<VipPackageBean> packages = StringUtils.getArrayFromJson(data, "list", VipPackageBean.class);
                if (packages != null) {
                    vipPackages.addAll(packages);
                }
                // GONE when the list is empty, so no empty section remains on screen.
                vipPackageRecyclerView.setVisibility(vipPackages.isEmpty() ? View.GONE : View.VISIBLE);
                vipPackageAdapter.notifyDataSetChanged();
                // Recomputed because the new list may arrive with packages already marked
                // defaultBuy 1.
                updatePayAmount();
                break;
            case REQUEST_CREATE_ORDER:
                String tradeId = StringUtils.getStringFromJson(data, "trade_id");
                // The fragment's realPayNum is passed as the amount to pay, and the order type
                // matches the one set on the fragment.
                PayManager.getInstance().handleHtml5ToPay(this, tradeId, payFragment.realPayNum, ORDER_TYPE_DEPOSIT, false, 0);
                depositRecGotoPayBtn.setClickable(true);
                break;
        }
    }

    @Override
    public void onFailure(Call call, Exception e, CallbackMessage message) {
        // Any network failure only hides the loading view and re-enables paying; no message is
        // shown.
        hideLoading();
        depositRecGotoPayBtn.setClickable(true);
    }
}
