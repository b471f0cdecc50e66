/*
 * Shows the recharge home screen for one of two fuel card types, chosen by the "fuelCardType"
 * intent extra, and reloads its data from the server on every resume. A successful response fills
 * a ViewPager of cards (plus one extra item appended at the end), a tip banner, and up to six
 * fixed amount slots, and stores two web links for the protocol and explanation taps. The selected
 * card in fuelCardBean is set to the first item after each load and updated on page changes, and
 * its sign decides whether the amount slots can be tapped. Tapping a slot checks the card's status
 * before opening the order screen. A failed request shows the error page, whose reload repeats the
 * same request, and entry, back, record and amount taps post analytics events.
 */
package com.belrero.carclub.fuel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.base.listener.ReloadInterface;
import com.belrero.carclub.common.manager.CountClickManager;
import com.belrero.carclub.common.widget.MarqueeTextView;
import com.belrero.carclub.common.widget.RoundImageView;
import com.belrero.carclub.fuel.adapter.FuelCardPagerAdapter;
import com.belrero.carclub.fuel.bean.FCRechargeAmountBean;
import com.belrero.carclub.fuel.bean.FuelCardItemBean;
import com.belrero.carclub.fuel.viewutils.FuelCardTransformer;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * @description: 加油卡充值首页
 **/
public class FuelCardHomeActivity extends BaseActivity implements View.OnClickListener, OKHttpUtil.CustomRequestCallback, ReloadInterface {
    private int fuelCardType;// 1:中石油 2:粤运加油卡
    private static final int REQUEST_FUEL_CARD_HOME_DATA = 1;// 加油卡充值首页卡片数据
    @BindView(R.id.fuel_card_view_pager)
    ViewPager fuelCardViewPager;

    /**
     * Replaced by the parsed list on each successful load; the pager adapter then gets that same
     * list object, so the item appended for the pager is also an entry here and onPageSelected can
     * pick it.
     */
    private ArrayList<FuelCardItemBean> fuelCardList = new ArrayList<>();
    /**
     * Indexed the same way as the six amount slots: slot n reads element n-1 in
     * chooseRechargeAmount.
     */
    private ArrayList<FCRechargeAmountBean> rechargeList = new ArrayList<>();// 充值金额列表


    @BindView(R.id.fuel_card_home_tips_layout)
    RelativeLayout fuel_card_home_tips_layout;// 充值提示布局
    @BindView(R.id.fuel_card_home_tips_tv)
    MarqueeTextView fuel_card_home_tips_tv;// 充值成功及人数提示
    @BindView(R.id.fuel_card_home_notice_people_num)
    TextView fuel_card_home_notice_people_num;
    @BindView(R.id.fuel_card_home_notice_amount)
    TextView fuel_card_home_notice_amount;
    @BindView(R.id.close_fuel_card_home_tips)
    ImageView close_fuel_card_home_tips;// 关闭充值成功及人数提示

    @BindView(R.id.fuel_card_explain_iv)
    RoundImageView fuel_card_explain_iv;// 说明图
    @BindView(R.id.fuel_card_recharge_amount1)
    TextView fuel_card_recharge_amount1;// 充值金额1
    @BindView(R.id.fuel_card_recharge_discount1)
    TextView fuel_card_recharge_discount1;// 充值金额 - 折扣1
    @BindView(R.id.fuel_card_recharge_amount2)
    TextView fuel_card_recharge_amount2;// 充值金额2
    @BindView(R.id.fuel_card_recharge_discount2)
    TextView fuel_card_recharge_discount2;// 充值金额 - 折扣2
    @BindView(R.id.fuel_card_recharge_amount3)
    TextView fuel_card_recharge_amount3;// 充值金额3
    @BindView(R.id.fuel_card_recharge_discount3)
    TextView fuel_card_recharge_discount3;// 充值金额 - 折扣3
    @BindView(R.id.fuel_card_recharge_amount4)
    TextView fuel_card_recharge_amount4;// 充值金额4
    @BindView(R.id.fuel_card_recharge_discount4)
    TextView fuel_card_recharge_discount4;// 充值金额 - 折扣4
    @BindView(R.id.fuel_card_recharge_rl5)
    RelativeLayout fuel_card_recharge_rl5;// 充值金额5布局
    @BindView(R.id.fuel_card_recharge_amount5)
    TextView fuel_card_recharge_amount5;// 充值金额5
    @BindView(R.id.fuel_card_recharge_discount5)
    TextView fuel_card_recharge_discount5;// 充值金额 - 折扣5
    @BindView(R.id.fuel_card_recharge_rl6)
    RelativeLayout fuel_card_recharge_rl6;// 充值金额6布局
    @BindView(R.id.fuel_card_recharge_amount6)
    TextView fuel_card_recharge_amount6;// 充值金额6
    @BindView(R.id.fuel_card_recharge_discount6)
    TextView fuel_card_recharge_discount6;// 充值金额 - 折扣6

    @BindView(R.id.fuel_card_protocol_layout)
    LinearLayout fuel_card_protocol_layout;// 充值协议
    @BindView(R.id.fuel_card_protocol)
    TextView fuel_card_protocol;
    @BindView(R.id.fuel_card_home_handle_explain)
    TextView fuel_card_home_handle_explain;// 处理说明

    /**
     * Set from every successful response and handed to the pager adapter; stays at its last value
     * if a later response fails.
     */
    private String handleExplainUrl;// 处理说明链接地址
    private String agreementUrl;//充值协议链接地址

    /**
     * Read by chooseRechargeAmount; while it is null, amount taps do nothing.
     */
    private FuelCardItemBean fuelCardBean;// 当前选中卡信息

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fuel_card_recharge_home);
        initView();
        initData();
        initListener();
    }

    /**
     * Must run after initView, because the views are only bound by ButterKnife.bind there.
     */
    private void initListener() {
        close_fuel_card_home_tips.setOnClickListener(this);
        fuel_card_recharge_amount1.setOnClickListener(this);
        fuel_card_recharge_amount2.setOnClickListener(this);
        fuel_card_recharge_amount3.setOnClickListener(this);
        fuel_card_recharge_amount4.setOnClickListener(this);
        fuel_card_recharge_amount5.setOnClickListener(this);
        fuel_card_recharge_amount6.setOnClickListener(this);

        fuel_card_protocol_layout.setOnClickListener(this);
        fuel_card_home_handle_explain.setOnClickListener(this);

        fuelCardViewPager.addOnPageChangeListener(pageChangeListener);
    }

    /**
     * 设置充值金额是否可点
     *
     * @param isClickable true: 可点
     */
    private void showAmountViewStatus(boolean isClickable) {
        fuel_card_recharge_amount1.setClickable(isClickable);
        fuel_card_recharge_amount2.setClickable(isClickable);
        fuel_card_recharge_amount3.setClickable(isClickable);
        fuel_card_recharge_amount4.setClickable(isClickable);
        fuel_card_recharge_amount5.setClickable(isClickable);
        fuel_card_recharge_amount6.setClickable(isClickable);

        // Opaque dark grey for enabled amounts, lighter grey for disabled ones.
        fuel_card_recharge_amount1.setTextColor(isClickable ? 0xff222222 : 0xff999999);
        fuel_card_recharge_amount2.setTextColor(isClickable ? 0xff222222 : 0xff999999);
        fuel_card_recharge_amount3.setTextColor(isClickable ? 0xff222222 : 0xff999999);
        fuel_card_recharge_amount4.setTextColor(isClickable ? 0xff222222 : 0xff999999);
        fuel_card_recharge_amount5.setTextColor(isClickable ? 0xff222222 : 0xff999999);
        fuel_card_recharge_amount6.setTextColor(isClickable ? 0xff222222 : 0xff999999);
    }

    private void initView() {
        ButterKnife.bind(this);
        setReloadInterface(this);
        setTabActionBarLeftBackBtn(tabActionBarLeftClick, true);
        setTabActionBarRightTextBtn(rightTextBtnClick, "充值记录", true);

        // Amounts stay disabled until a load returns a first card without a sign, or a card
        // without a sign is selected.
        showAmountViewStatus(false);// 默认先不可点击

        fuel_card_home_tips_tv.setScrollMode(2);
        // A missing extra falls back to 1; any value other than 1 or 2 leaves the title, explain
        // image and protocol text unset in the switch below.
        fuelCardType = getIntent().getIntExtra("fuelCardType", 1);
        UIUtil.setCenOrBotLine(fuel_card_protocol, 2);

        switch (fuelCardType) {
            case 1:
                setTabActionBarTitle("中石油油卡充值");
                fuel_card_explain_iv.setImageResource(R.drawable.fuel_card_home_zhongshiyou_explain_icon);
                fuel_card_protocol.setText(getResources().getString(R.string.string_fuel_card_protocol1));
                break;
            case 2:
                setTabActionBarTitle("粤运油卡充值");
                fuel_card_explain_iv.setImageResource(R.drawable.fuel_card_home_yueyun_explain_icon);
                fuel_card_protocol.setText(getResources().getString(R.string.string_fuel_card_protocol2));
                break;
        }
    }

    private void initData() {
        String sensorEventName;
        // Every type other than 2 reports the ZSY event name, matching the fallback type 1.
        if (fuelCardType == 2) {
            sensorEventName = "JY_YY_SY";
        } else {
            sensorEventName = "JY_ZSY_SY";
        }
        //统计
        MobclickAgent.onEvent(FuelCardHomeActivity.this, sensorEventName);
        CountClickManager.getInstance().doPostNewClickCount(FuelCardHomeActivity.this, sensorEventName, null, CountClickManager.FROM_OTHER);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Running on resume rather than once in onCreate refreshes cards and amounts when the user
        // returns, for example from the order or record screen.
        doPostFuelCardHomeData();
    }

    /**
     * @Description: 加油卡充值首页数据
     */
    private void doPostFuelCardHomeData() {
        HashMap<String, String> parmar = new HashMap<>();
        // The int type is sent as a string, e.g. type 2 becomes "2".
        parmar.put("card_type", fuelCardType + "");
        sendRequest("https://api-fuel.example/fuel-service/card-home", parmar, REQUEST_FUEL_CARD_HOME_DATA);
    }

    /**
     * @param urlPath URL地址
     * @param params  请求参数
     * @param type    请求标识
     * @Description:发送HttpGet请求
     */
    private void sendRequest(String urlPath, HashMap<String, String> params, int type) {
        // The loading indicator shown here is hidden in onSuccess, onFailure or onPause.
        showLoading();
        // The CallbackMessage carries the request type so onSuccess and onFailure can tell which
        // request answered.
        OKHttpUtil.sendRequest(urlPath, OKHttpUtil.HttpMethod.GET, params,
                new CallbackMessage(type, this, this));
    }

    @Override
    public void onSuccess(String response, CallbackMessage message) {
        hideLoading();
        // The page goes back to NORMAL even when the body then carries a non-zero code, which only
        // shows a toast.
        changePageState(BaseActivity.PageState.NORMAL);
        if (message.type == REQUEST_FUEL_CARD_HOME_DATA) {
            handleFuelCardHomeData(response);
        }
    }

    /**
     * 解析加油卡充值首页数据，同时加载相应数据和已添加也添加页
     *
     * @param response 返回请求数据
     */
    private void handleFuelCardHomeData(String response) {
        // With a non-zero code the method returns right after this, so the list stays empty and
        // onPageSelected ignores page changes until a good load.
        fuelCardList.clear();// 先清空原列表内容
        int code = StringUtils.getIntFromJson(response, "code");
        String msg = StringUtils.getStringFromJson(response, "msg");
        if (code != 0) {
            MyToast.show(this, msg, Toast.LENGTH_SHORT);
            return;
        }

        String data = StringUtils.getStringFromJson(response, "data");

        // Only the value 1 shows the tip banner; anything else, including a missing field, hides
        // it.
        int isShow = StringUtils.getIntFromJson(data, "Is_show");// 0.不显示;1.显示

        handleExplainUrl = StringUtils.getStringFromJson(data, "handle_url");
        agreementUrl = StringUtils.getStringFromJson(data, "agreement_url");

        String tip = StringUtils.getStringFromJson(data, "tip");
        int num = StringUtils.getIntFromJson(tip, "num");
        String amount = StringUtils.getStringFromJson(tip, "amount");
        // A negative or missing count is shown as 0, e.g. -3 displays "0".
        fuel_card_home_notice_people_num.setText((num > 0 ? num : 0) + "");
        fuel_card_home_notice_amount.setText(amount);


        ArrayList<FuelCardItemBean> fuelCardItemBeans;
        String card = StringUtils.getStringFromJson(data, "card");
        fuelCardItemBeans = StringUtils.getArrayFromJson(card, "list", FuelCardItemBean.class);
        this.fuelCardList = fuelCardItemBeans;

        // Must run before the extra item is appended, so the clickable state is decided by the
        // server's first card and not by the appended one. If the server list is empty this call
        // changes nothing, and the amounts keep their previous state.
        showOtherView(fuelCardList, isShow);
        // After this the list is never empty, so showCardsData always builds an adapter. With an
        // empty server list the appended item alone becomes the selected card.
        fuelCardItemBeans.add(new FuelCardItemBean(1 + ""));
        showCardsData(fuelCardItemBeans);

        ArrayList<FCRechargeAmountBean> rechargeAmountBeans;
        rechargeAmountBeans = StringUtils.getArrayFromJson(data, "recharge", FCRechargeAmountBean.class);
        this.rechargeList = rechargeAmountBeans;
        // Called after showOtherView, so slot 1 already holds the clickable state that slots 5 and
        // 6 copy.
        showRechargeAmountData(rechargeAmountBeans);
    }

    /**
     * 控制充值提示的显示，有卡片且默认卡无卡标识时充值金额可点
     */
    private void showOtherView(ArrayList<FuelCardItemBean> fuelCardList, int isShow) {
        fuel_card_home_tips_layout.setVisibility(isShow == 1 ? View.VISIBLE : View.GONE);//充值提示view的显示和隐藏

        // 有卡片，默认卡无卡标识时充值金额可点
        if (fuelCardList != null && fuelCardList.size() > 0) {
            FuelCardItemBean firstCard = fuelCardList.get(0);
            // A null first card counts as having no sign, so the amounts are enabled.
            showAmountViewStatus(firstCard == null || TextUtils.isEmpty(firstCard.getCardSign()));
        }
    }

    /**
     * 卡片数据显示
     *
     * @param listData
     */
    private void showCardsData(List<FuelCardItemBean> listData) {
        if (listData != null && listData.size() > 0) {
            // Resets the selection to the first card on every load, because the new adapter starts
            // at page 0 without a page-selected callback.
            this.fuelCardBean = listData.get(0);
            FuelCardPagerAdapter adapter = new FuelCardPagerAdapter(this, listData);
            adapter.setFuelCardType(fuelCardType);
            // The adapter gets the links parsed from this same response, since
            // handleFuelCardHomeData stores them before calling this method.
            adapter.setJumpUrl(handleExplainUrl, agreementUrl);
            FuelCardTransformer cardPagerTransformer = new FuelCardTransformer(0.3f);// 缩小
            fuelCardViewPager.setPageTransformer(false, cardPagerTransformer);

            fuelCardViewPager.setAdapter(adapter);
            // Keeps up to three pages on each side of the current one alive.
            fuelCardViewPager.setOffscreenPageLimit(3);
        }
    }

    /**
     * 设置充值金额和折扣数据
     *
     * @param rechList
     */
    private void showRechargeAmountData(List<FCRechargeAmountBean> rechList) {
        // An empty or null list leaves all slots as they were, including slots 5 and 6.
        if (rechList != null && rechList.size() > 0) {
            // 第5、6个金额默认隐藏，有对应数据时再显示
            fuel_card_recharge_rl5.setVisibility(View.INVISIBLE);
            fuel_card_recharge_amount5.setClickable(false);
            fuel_card_recharge_rl6.setVisibility(View.INVISIBLE);
            fuel_card_recharge_amount6.setClickable(false);
            // A null element is skipped, so its slot keeps whatever it showed before; with four
            // elements, slots 5 and 6 stay hidden.
            for (int i = 0; i < rechList.size(); i++) {
                FCRechargeAmountBean rechargeAmountBean = rechList.get(i);
                if (rechargeAmountBean != null) {
                    showAmountAndDiscount(i, rechargeAmountBean);
                }
            }
        }
    }

    private void showAmountAndDiscount(int index, FCRechargeAmountBean rechargeAmountBean) {
        TextView amountView = null;
        TextView discountView = null;
        // Index 0 to 5 maps to the six fixed slots. Slots 5 and 6 are also made visible here, and
        // follow the first slot's clickable state, because the caller hid them first.
        switch (index) {
            case 0:
                amountView = fuel_card_recharge_amount1;
                discountView = fuel_card_recharge_discount1;
                break;
            case 1:
                amountView = fuel_card_recharge_amount2;
                discountView = fuel_card_recharge_discount2;
                break;
            case 2:
                amountView = fuel_card_recharge_amount3;
                discountView = fuel_card_recharge_discount3;
                break;
            case 3:
                amountView = fuel_card_recharge_amount4;
                discountView = fuel_card_recharge_discount4;
                break;
            case 4:
                amountView = fuel_card_recharge_amount5;
                discountView = fuel_card_recharge_discount5;
                fuel_card_recharge_rl5.setVisibility(View.VISIBLE);
                fuel_card_recharge_amount5.setClickable(fuel_card_recharge_amount1.isClickable());
                break;
            case 5:
                amountView = fuel_card_recharge_amount6;
                discountView = fuel_card_recharge_discount6;
                fuel_card_recharge_rl6.setVisibility(View.VISIBLE);
                fuel_card_recharge_amount6.setClickable(fuel_card_recharge_amount1.isClickable());
                break;
        }

        // Slots 1 to 4 are never hidden here; each element with data sets its slot's amount and
        // makes it visible, e.g. amount 100 shows "¥ 100".
        amountView.setText("¥ " + rechargeAmountBean.getAmount());
        amountView.setVisibility(View.VISIBLE);
        // An empty discount or the string "0" means no discount; a value such as "9.5" gets the
        // discount background and shows "9.5折".
        if (TextUtils.isEmpty(rechargeAmountBean.getDiscount()) || ("0").equals(rechargeAmountBean.getDiscount())) {// 无折扣
            amountView.setBackgroundResource(R.drawable.unitoll_pay_money_normal_bg_n_img);
            discountView.setVisibility(View.GONE);
        } else {// 有折扣
            amountView.setBackgroundResource(R.drawable.pay_money_discount_bg_y_img);
            discountView.setVisibility(View.VISIBLE);
            discountView.setText(rechargeAmountBean.getDiscount() + "折");
        }
    }

    @Override
    public void onFailure(Call call, Exception exception, CallbackMessage message) {
        hideLoading();
        // A message type of -1 only hides the loading indicator and leaves the page state as it
        // is.
        if (message.type == -1) {
            return;
        }

        // The error state is what lets reloadClickListener send the request again.
        changePageState(BaseActivity.PageState.ERROR);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides a still-visible loading indicator when the screen leaves the foreground; the
        // response is still handled by onSuccess or onFailure if it arrives later.
        hideLoading();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_fuel_card_home_tips:// 关闭提示说明
                fuel_card_home_tips_layout.setVisibility(View.GONE);
                break;

            // Opens whatever agreementUrl the last successful load stored; before any load it is
            // still null.
            case R.id.fuel_card_protocol_layout:// 充值协议
                UIUtil.gotoJpWeb(FuelCardHomeActivity.this, agreementUrl, null, null);
                break;

            case R.id.fuel_card_home_handle_explain:// 处理说明
                UIUtil.gotoJpWeb(FuelCardHomeActivity.this, handleExplainUrl, null, null);
                break;

            // Each slot passes its 0-based index into rechargeList, so slot 1 is index 0.
            case R.id.fuel_card_recharge_amount1:// 充值金额1
                chooseRechargeAmount(fuel_card_recharge_amount1, 0);
                break;

            case R.id.fuel_card_recharge_amount2:// 充值金额2
                chooseRechargeAmount(fuel_card_recharge_amount2, 1);
                break;

            case R.id.fuel_card_recharge_amount3:// 充值金额3
                chooseRechargeAmount(fuel_card_recharge_amount3, 2);
                break;

            case R.id.fuel_card_recharge_amount4:// 充值金额4
                chooseRechargeAmount(fuel_card_recharge_amount4, 3);
                break;

            case R.id.fuel_card_recharge_amount5:// 充值金额5
                chooseRechargeAmount(fuel_card_recharge_amount5, 4);
                break;

            case R.id.fuel_card_recharge_amount6:// 充值金额6
                chooseRechargeAmount(fuel_card_recharge_amount6, 5);
                break;
        }
    }

    /**
     * 充值金额选择
     *
     * @param rechargeAmount 当前选中充值金额
     * @param position       充值金额列表下标位置
     */
    private void chooseRechargeAmount(TextView rechargeAmount, int position) {
        // The index must lie inside rechargeList, e.g. a tap on slot 6 with five recharge entries
        // does nothing.
        if (rechargeList != null && rechargeList.size() > 0 && !(position < 0 || position >= rechargeList.size())) {
            FCRechargeAmountBean rechargeAmountBean = rechargeList.get(position);
            if (rechargeAmountBean != null) {
                if (fuelCardBean == null) {
                    return;
                }
                // Statuses 1, 2 and 3 block the order with a toast; any other value, including 0,
                // opens the order screen.
                int status = fuelCardBean.getStatus();
                switch (status) {
                    case 1:
                        MyToast.show(this, "请先完成首充", Toast.LENGTH_LONG);
                        return;
                    case 2:
                        MyToast.show(this, "油卡待审核中", Toast.LENGTH_LONG);
                        return;
                    case 3:
                        MyToast.show(this, "请先激活油卡", Toast.LENGTH_LONG);
                        return;
                    default:
                        // 跳转充值界面支付
                        Intent intent = new Intent(FuelCardHomeActivity.this, FuelCardPlaceOrderActivity.class);
                        intent.putExtra("fuelCardType", fuelCardType);
                        intent.putExtra("rechargeAmountBean", rechargeAmountBean);
                        intent.putExtra("fuelCardBean", fuelCardBean);
                        startActivity(intent);
                        //统计
                        String sensorEventName_icon;
                        if (fuelCardType == 2) {
                            // The event name is built from the 1-based slot, e.g. slot index 0 on
                            // type 2 gives "JY_YY_ICON_01".
                            sensorEventName_icon = "JY_YY_ICON_0" + (position + 1);
                        } else {
                            sensorEventName_icon = "JY_ZSY_ICON_0" + (position + 1);
                        }
                        CountClickManager.getInstance().doPostNewClickCount(FuelCardHomeActivity.this, sensorEventName_icon, null, CountClickManager.FROM_OTHER);
                        break;
                }
            }
        }
    }

    /**
     * 重新加载加油卡充值首页数据
     */
    @Override
    public void reloadClickListener() {
        // Same request as onResume, with the loading indicator shown again.
        doPostFuelCardHomeData();
    }

    private View.OnClickListener tabActionBarLeftClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // finish() does not end this method, so the back event below is still posted.
            finish();
            //统计
            String sensorEventName_fanhui;
            if (fuelCardType == 2) {
                sensorEventName_fanhui = "JY_YY_FH";
            } else {
                sensorEventName_fanhui = "JY_ZSY_FH";
            }
            CountClickManager.getInstance().doPostNewClickCount(FuelCardHomeActivity.this, sensorEventName_fanhui, null, CountClickManager.FROM_OTHER);
        }
    };


    /**
     * 充值记录跳转
     */
    private View.OnClickListener rightTextBtnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Passes the card type on so the record screen can use the same card type as this one.
            Intent rechargeRecordIntent = new Intent(FuelCardHomeActivity.this, FCRechargeRecordActivity.class);
            rechargeRecordIntent.putExtra("fuelCardType", fuelCardType);
            startActivity(rechargeRecordIntent);
            //统计
            String sensorEventName_chongzhi;
            if (fuelCardType == 2) {
                sensorEventName_chongzhi = "JY_YY_CZJL";
            } else {
                sensorEventName_chongzhi = "JY_ZSY_CZJL";
            }
            CountClickManager.getInstance().doPostNewClickCount(FuelCardHomeActivity.this, sensorEventName_chongzhi, null, CountClickManager.FROM_OTHER);
        }
    };

    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Empty after a failed load, so page changes then leave the selection and the amount
            // state alone.
            if (fuelCardList == null || fuelCardList.size() <= 0) {
                return;
            }

            if (position < 0 || position >= fuelCardList.size()) {
                return;
            }

            // Positions line up with the list given to the pager, so the last page selects the
            // appended item.
            fuelCardBean = fuelCardList.get(position);
            if (fuelCardBean == null) {
                return;
            }
            String cardSign = fuelCardBean.getCardSign();
            // A non-empty sign disables the amounts; e.g. a card whose sign is "x" turns an
            // enabled set grey and not clickable.
            boolean isNoClickAble = cardSign != null && !TextUtils.isEmpty(cardSign);
            // Slot 1's clickable flag stands for the current state, so showAmountViewStatus only
            // runs when the state actually has to change.
            if (isNoClickAble && fuel_card_recharge_amount1.isClickable()) {// 有卡标识，充值金额置为不可点
                showAmountViewStatus(false);
            } else if (!isNoClickAble && !fuel_card_recharge_amount1.isClickable()){// 无卡标识，充值金额置为可点
                showAmountViewStatus(true);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };
}
