/*
 * Runs the discount and payable-amount panel of a payment screen, where a coupon, a typed amount
 * of U currency (useUCurNum) and a C-recorder discount are mutually exclusive: choosing one zeroes
 * the other two. Each choice recomputes realPayNum from needPayNum and privilegeMoney, then
 * refreshes the payable text and the combined-discount text. The coupon row opens
 * CardCouponsActivity with request code 199, and onActivityResult applies the returned coupon. A
 * POST request fetches how many coupons can be used and shows that count in the coupon row.
 * payOrderId and payRepeat pack the chosen discounts into a map and start PayActivity.
 */
package com.belrero.carclub.pay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.belrero.carclub.R;
import com.belrero.carclub.manager.LoginManager;
import com.belrero.carclub.personal.cardcoupon.activity.CardCouponsActivity;
import com.belrero.carclub.personal.cardcoupon.bean.CardCouponInfoBean;
import com.belrero.carclub.redbag.bean.GetCouponNumBean;
import com.belrero.carclub.unitollrecharge.activity.DepositPayMoneyActivity;
import com.belrero.carclub.util.CallbackParams;
import com.belrero.carclub.util.HttpUtil;
import com.belrero.carclub.util.MathUtil;
import com.belrero.carclub.util.MyPayUtils;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.dialog.MyProgressDialog;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Holds the current discount choice in its fields and updates the injected views to match; it also
 * handles its own clicks and the callback of the coupon-count request.
 */
@SuppressLint("UseSparseArrays")
public class PayFragment extends Fragment implements View.OnClickListener, HttpUtil.CustomRequestCallback {

    @ViewInject(R.id.shop_type_edit_text)
    public EditText editUCurNum;
    @ViewInject(R.id.shop_type_u_cur_num)
    TextView uCurNumText;
    @ViewInject(R.id.use_cardVolume_rl)
    public RelativeLayout useCardVolume;
    @ViewInject(R.id.zhifu_kaquan)
    TextView cardLineText;
    @ViewInject(R.id.pay_fragemt_u_dikou)
    public LinearLayout useULayout;
    @ViewInject(R.id.use_CRecorder_rl)
    public RelativeLayout useCRecorderRl;
    @ViewInject(R.id.view_CRecorder_line)
    public View viewCRecorderLine;
    @ViewInject(R.id.vip_dikou_price)
    public TextView vip_dikou_price;
    @ViewInject(R.id.vip_dikou_price_img)
    public ImageView vip_dikou_price_img;

    /**
     * Unlike the injected views above, these text views are not bound in this class; most updates
     * null-check them and skip the text when one is missing.
     */
    public TextView useUCurNumText;
    public TextView realPayNumText;
    public TextView cardDikouText;
    String orderId;
    /**
     * Extra values copied into the coupon-picker Intent; the map is created in initData, so
     * putCardChangeData only works once onCreateView has run.
     */
    private HashMap<String, Serializable> cardChange;

    /**
     * Amount still to be paid after discounts, e.g. needPayNum 100, coupon 20 and privilegeMoney 5
     * give 75; payRepeat treats a value of 0 as fully covered.
     */
    public double realPayNum;

    public TextView buttonRealPayNumText;
    /**
     * One-element array passed with uCurNumText to requestUCurNum in onResume; the text watcher
     * reads element 0 as the most U currency the user may enter, and it starts at 0.
     */
    private double[] haveUCurNum = new double[] {0};

    /**
     * Full order amount before any discount; the input checks and the coupon request both use it.
     */
    public double needPayNum;

    MyProgressDialog dialog;
    /**
     * U currency currently applied; initPayMap truncates it to an int for the "ubi" field.
     */
    public double useUCurNum;

    public double cardDikou;
    private double cRecorderDikou;
    public TextView cRecorderDikouText;
    public TextView m_allDikouText;
    /**
     * Decides what the next click on the C-recorder row does: true selects it, false cancels it.
     * setCrecorder sets it to false, and the coupon, U-currency and cancel paths set it to true.
     */
    private boolean isChoose;//是否选择相应的文本
    /**
     * Shown price difference of the member card; isChooseCRecorder copies it into diKouDiffPri
     * only while that discount is selected.
     */
    public double differencePri;//会员卡差价
    public double diKouDiffPri;//优惠了多少钱
    public RelativeLayout discountLayout;
    public RelativeLayout uCurLayout;
    /**
     * Empty string means no coupon; setCardInfo ignores an empty id, and the other two discount
     * paths reset it to "".
     */
    public String cardId = "";
    public double cRecorderNumber;

    /**
     * Fixed privilege amount that every payable formula subtracts and updateAllDikou adds; only
     * peccancyInitPrivilege changes it.
     */
    private double privilegeMoney = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View mainView = inflater.inflate(R.layout.fragment_pay, container,
                false);
        // Injection has to run before initView, which uses the injected views.
        ViewUtils.inject(this, mainView);
        initData();
        initView(mainView);
        return mainView;
    }

    private void initData() {
        startTime = UIUtil.getTime();
        cardChange = new HashMap<String, Serializable>();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the balance and the input limit in haveUCurNum are requested
        // again each time the screen comes back.
        MyPayUtils.getInstance().requestUCurNum(uCurNumText, haveUCurNum,
                getActivity());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 199 is the request code that onClick uses when it opens the coupon list; other results
        // are ignored.
        if (requestCode == 199) {
            if (data != null) {
                CardCouponInfoBean coupon = (CardCouponInfoBean) data.getSerializableExtra("cardCouponInfo");
                if (coupon != null) {
                    String dikouAmount = coupon.getQuota();
                    String couponId = coupon.getCoupon_id();
                    // A missing or unparseable quota becomes 0, so the coupon is still recorded
                    // but gives no discount.
                    double dikou = StringUtils.stringToDoubleWithDefault(dikouAmount, 0);
                    setCardInfo(couponId, dikou);
                }
            }
        }
    }

    private void initView(View mainView) {
        // A number keyboard limits what can be typed, but the watcher still checks each change.
        editUCurNum.setInputType(InputType.TYPE_CLASS_NUMBER);
        editUCurNum.addTextChangedListener(editTextUCur);
        useCardVolume.setOnClickListener(this);
        useCRecorderRl.setOnClickListener(this);
        dialog = MyProgressDialog.createLoadingDialog(getActivity(),
                "玩命加载中,请稍后...");
    }

    /**
     * 判断输入的是否合理
     *
     * @param input
     * @param editText
     * @param cuNum
     * @return true 合理 ， false不合理
     */
    public static boolean checkUCurIsRightInput(String input, EditText editText, double cuNum, Activity contex) {
        boolean result = false;
        if (input.isEmpty()) {
            input = "";
        }
        boolean isRight = isInputRight(input, editText);
        if (!isRight) {
            uCurErronInput("输入有误", input, editText, contex);
        } else {

            if (!isBigAllUCur(input, cuNum)) {
                uCurErronInput("输入有误", input, editText, contex);
            } else {
                result = true;
            }
        }
        return result;
    }

    public static void uCurErronInput(String string, String input,
                                      EditText editText, Context contex) {
        if (!TextUtils.isEmpty(input)) {
            // Dropping the last character changes the text again, so an attached TextWatcher runs
            // once more on the shorter text; e.g. "123" over the limit becomes "12" and is checked
            // again.
            editText.setText(input.substring(0, input.length() - 1));
            MyToast.getInstance(contex).show(string, Toast.LENGTH_SHORT);
            editText.setSelection(editText.getText().length());
        }
    }

    /**
     * 判断输入的是否合法
     *
     * @param input
     * @param editText
     * @return
     */
    static boolean isInputRight(String input, EditText editText) {
        boolean result = true;
        if (!input.isEmpty()) {
            char c = input.charAt(input.length() - 1);
            if ((c >= '0' && c <= '9') || c == '.') {
                int pointNum = 0;
                for (int i = 0; i < input.length(); i++) {
                    {
                        char temp = input.charAt(i);
                        if (temp == '.') {
                            pointNum++;
                        }
                    }
                }
                if (pointNum > 0) {
                    result = false;
                } else {
                    boolean havePoint = false;
                    int pointFloatNum = 0;
                    for (int i = 0; i < input.length(); i++) {
                        char temp = input.charAt(i);
                        if (havePoint) {
                            pointFloatNum++;
                        }
                        if (temp == '.') {
                            havePoint = true;
                        }
                    }
                    if (pointFloatNum > 2) {
                        result = false;
                    }
                }
            } else {

                result = false;
            }
        }
        return result;
    }

    /**
     * 通过输入判断优币是否合法
     *
     * @param input
     * @param diKouWai
     * @return true 合法， false 输入过大，判定输入有误
     */// 返回true 是对的 ， false 是错的
    static boolean isBigAllUCur(String input, double diKouWai) {
        boolean result = true;
        if (!input.isEmpty()) {

            double inputData = StringUtils.stringToDouble(input);
            if (inputData <= diKouWai) {

            } else {
                result = false;
            }
        }
        return result;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the loading dialog so it is not left showing while the fragment is paused.
        dismissDialog();
    }

    String startTime;

    /**
     * Fills the discount fields into the caller's map first, then adds the token and starts
     * PayActivity.
     */
    public void payOrderId(String payUrl, HashMap<String,String> map) {
       initPayMap(map);
       payOrderIdWithNoParam(payUrl, map);

    }

    public void initPayMap(HashMap<String,String> map) {
        // The discount type is derived from the current U-currency amount, coupon id and
        // C-recorder amount; the map records the same choice.
        int discountType = MyPayUtils.discountType(useUCurNum + "", null, cardId
                + "", cRecorderDikou + "", false);
        map.put("mabi", "");
        // The cast drops any fraction, e.g. 12.0 is sent as "12".
        int tempUBi = (int) useUCurNum;
        map.put("ubi", tempUBi + "");
        map.put("coupon_id", cardId);
        map.put("discount_type", discountType + "");
        map.put("trade_num",needPayNum + "");
    }

    public void payOrderIdWithNoParam(String payUrl, HashMap<String,String> map) {
        // True only when U currency plus privilege equals the whole order amount, e.g. need 30, U
        // currency 25, privilege 5; the sum uses MathUtil.doubleAdd and the comparison uses
        // isSameDouble, not ==.
        Boolean isUseUcur = false;

        double UbiAndPrivilege = MathUtil.doubleAdd(useUCurNum, privilegeMoney);
        if (MyPayUtils.isSameDouble(needPayNum, UbiAndPrivilege)) {
            isUseUcur = true;
        }
        map.put("token", LoginManager.token);
        Intent intent = new Intent(getActivity(), PayActivity.class);
        intent.putExtra("mapData", map);
        intent.putExtra("url", payUrl);
        intent.putExtra("orderType", orderType);
        intent.putExtra("startTime", startTime);
        intent.putExtra("isUCur", isUseUcur);
        intent.putExtra("realPayNum", realPayNum);
        startActivity(intent);
    }

    private int couponSum;
    public double depositDikou;


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.use_CRecorder_rl:

                // Toggles: the first click applies the C-recorder discount, and because
                // setCrecorder clears isChoose, the next click cancels it.
                if (isChoose) {//选中
                    setCrecorder(cRecorderNumber, differencePri);
                } else {
                    cancelCrecorder();
                }

                break;
            case R.id.use_cardVolume_rl:
                Intent intent = new Intent(getActivity(),
                        CardCouponsActivity.class);
                intent.putExtra("pay", 1);

                // For top-up orders (type 11) the host must be DepositPayMoneyActivity, because
                // the cast would fail otherwise; the deposit type it reports replaces orderType in
                // the Intent.
                if (orderType == 11) {//充值
                    DepositPayMoneyActivity ac = (DepositPayMoneyActivity) getActivity();
                    int type = ac.getDepositType();
                    intent.putExtra("orderType", "" + type);
                    intent.putExtra("consumeMoney", needPayNum + "");


                } else {

                    intent.putExtra("consumeMoney", needPayNum + "");
                    intent.putExtra("orderType", orderType + "");

                }
                intent.putExtra("coupon_id", cardId);
                // Extras in cardChange are added last, so one with the key "orderType",
                // "consumeMoney" or "coupon_id" replaces the value set above.
                initCardVolumeByType(intent);
                startActivityForResult(intent, 199);
                break;

            default:
                break;
        }
    }

    public void putCardChangeData(String key, Serializable value) {
        cardChange.put(key, value);
    }

    /**
     * Copies every cardChange entry into the Intent as a Serializable extra.
     */
    public void initCardVolumeByType(Intent intent) {
        Iterator<Map.Entry<String, Serializable>> is = cardChange.entrySet()
                .iterator();
        while (is.hasNext()) {
            Map.Entry<String, Serializable> entry = is.next();
            String key = entry.getKey();
            Serializable value = entry.getValue();
            intent.putExtra(key, value);
        }
    }

    /**
     * 设置卡券
     *
     * @param cardDikou
     */
    public void setCardInfo(String couponId, double cardDikou) {
        // Does nothing for an empty id; otherwise it clears the U-currency and C-recorder choices
        // before it records the coupon.
        if (!TextUtils.isEmpty(couponId)) {
            useUCurNum = 0;
            editUCurNum.setText("");
            if (useUCurNumText != null) {
                useUCurNumText.setText(String.format("¥%.02f", 0f));
            }
            if (cRecorderDikouText != null) {
                isChooseCRecorder(false);
                cRecorderDikou = 0;
                cRecorderDikouText.setText(String.format("¥%.02f", 0f));
            }
            this.cardDikou = cardDikou;
            this.cardId = couponId;

            if (cardDikouText != null) {
                cardDikouText.setText(String.format("¥%.02f", cardDikou));
            }

            showDiscountLayout(uCurLayout, View.GONE);
            showDiscountLayout(discountLayout, View.VISIBLE);
            // With need 100, coupon 20 and privilege 5 the payable becomes 75; the result is not
            // clamped, so a coupon larger than the order gives a negative value.
            realPayNum = needPayNum - cardDikou - privilegeMoney;
            updateRealPayNumText();
            StringUtils.setStringText(cardLineText, String.format("%.02f元优惠券",
                    cardDikou));
            isChoose = true;
            updateAllDikou();
        }
    }

    /**
     * Applies a U-currency amount, called by the text watcher, after clearing the coupon and the
     * C-recorder choice; the coupon row goes back to showing the available count.
     */
    public void setUCurNum(double uCurNum1) {
        cardDikou = 0;
        cardId = "";
        if (cardDikouText != null) {
            cardDikouText.setText(String.format("¥%.02f", 0f));
        }
        showCouponNum();
        if (cRecorderDikouText != null) {
            isChooseCRecorder(false);
            cRecorderDikou = 0;
            cRecorderDikouText.setText(String.format("¥%.02f", 0f));
        }

        useUCurNum = uCurNum1;

        if (useUCurNumText != null) {
            useUCurNumText.setText(String.format("¥%.02f", useUCurNum));
            showDiscountLayout(discountLayout, View.GONE);
            // The U-currency line is shown only for a positive amount, so clearing the field hides
            // it.
            if (useUCurNum > 0) {
                showDiscountLayout(uCurLayout, View.VISIBLE);
            } else {
                showDiscountLayout(uCurLayout, View.GONE);
            }
        }
        // For example, need 50, U currency 20 and privilege 10 give 20; the watcher has already
        // kept U currency plus privilege at or below need.
        realPayNum = needPayNum - useUCurNum - privilegeMoney;
        updateRealPayNumText();
        isChoose = true;
        updateAllDikou();
    }

    public void setCrecorder(double cRecorderNumber, double datetextff) {


        cardDikou = 0;
        cardId = "";
        if (cardDikouText != null) {
            cardDikouText.setText(String.format("¥%.02f", 0f));
            showCouponNum();
        }

        useUCurNum = 0;
        // Clearing the field runs the text watcher with empty text, which passes the checks but
        // does not call setUCurNum.
        editUCurNum.setText("");
        if (useUCurNumText != null) {
            useUCurNumText.setText(String.format("¥%.02f", 0f));
        }
        showDiscountLayout(uCurLayout, View.GONE);
        showDiscountLayout(discountLayout, View.VISIBLE);
        // Selecting the row makes diKouDiffPri equal to differencePri, so updateAllDikou counts
        // the card difference.
        isChooseCRecorder(true);
        cRecorderDikou = cRecorderNumber;
        vip_dikou_price.setText(String.format("-¥%.02f", datetextff));
        // The C-recorder line shows the passed difference, not the amount kept in cRecorderDikou.
        cRecorderDikouText.setText(String.format("¥%.02f", datetextff));
        realPayNum = cRecorderDikou;
        updateRealPayNumText();
        isChoose = false;
        updateAllDikou();


    }

    /**
     * A null layout is skipped, since these layouts are not bound in this class.
     */
    private void showDiscountLayout(RelativeLayout rl, int isVisible) {
        if (rl != null) {
            rl.setVisibility(isVisible);
        }
    }

    /**
     * 取消crecorder
     */
    private void cancelCrecorder() {

        // Unlike selection, cancelling does not touch the coupon or the U currency; both are
        // already zero after setCrecorder.
        isChooseCRecorder(false);
        cRecorderDikouText.setText(String.format("¥%.02f", 0f));
        cRecorderDikou = 0;
        showDiscountLayout(uCurLayout, View.GONE);
        showDiscountLayout(discountLayout, View.GONE);
        // Cancelling sets the payable back to needPayNum less the privilege amount.
        realPayNum = needPayNum - privilegeMoney;
        updateRealPayNumText();
        updateAllDikou();
        isChoose = true;
    }

    /**
     * Writes the stored amounts into the texts; useUCurNumText and cardDikouText are used without
     * a null check, so both must already be set.
     */
    public void initText() {
        useUCurNumText.setText(String.format("¥%.02f", useUCurNum));
        updateRealPayNumText();
        cardDikouText.setText(String.format("¥%.02f", cardDikou));
        if (cRecorderDikouText != null) {

            cRecorderDikouText.setText(String.format("¥%.02f", differencePri));
        }
    }


    /**
     * Used for an existing order: the discount rows stop reacting and the U-currency field can no
     * longer take input. Removing the watcher first means later text set by setOrderInfo does not
     * call setUCurNum.
     */
    public void setRepeatPay(int curOrderType) {
        useCardVolume.setOnClickListener(null);
        useCRecorderRl.setOnClickListener(null);
        editUCurNum.removeTextChangedListener(editTextUCur);
        editUCurNum.setFocusable(false);
        setOrderType(curOrderType);
    }

    /**
     * 设置重新支付的优惠以及金额
     *
     * @param realPayNum
     * @param UCurNum
     * @param couponNum
     * @param CreNum
     * @param orderIdFor
     * @param goodsType
     * @param ticketPost
     */
    public void setOrderInfo(double realPayNum, double UCurNum, String couponNum, double CreNum, String orderIdFor, String
            goodsType, String ticketPost) {
        // Each positive amount selects its own discount, and later branches overwrite the field
        // text, so C-recorder wins over the coupon, which wins over U currency.
        if (UCurNum > 0) {
            isChooseCRecorder(false);

            useUCurNum = UCurNum;
            editUCurNum.setText(String.format("%.02f", UCurNum));
            showDiscountLayout(uCurLayout, View.VISIBLE);

        }

        double carNum = StringUtils.stringToDoubleWithDefault(couponNum, 0);
        if (carNum > 0) {
            isChooseCRecorder(false);
            cardDikou = carNum;
            cardLineText.setText(String.format("%s元优惠券", couponNum));
            editUCurNum.setText("0.00");
            showDiscountLayout(discountLayout, View.VISIBLE);
        }
        if (CreNum > 0) {
            isChooseCRecorder(true);
            cRecorderDikou = CreNum;
            editUCurNum.setText("0.00");
            vip_dikou_price.setText(String.format("¥%s",CreNum));
            showDiscountLayout(discountLayout, View.VISIBLE);

        }
        // The payable is taken from the caller as given, not recomputed from the discounts above.
        this.realPayNum = realPayNum;
        orderId = orderIdFor;
        updateAllDikou();
        updateRealPayNumText();
    }


    /**
     * 再次支付
     *
     * @param payUrl
     * @param map
     */
    public void payRepeat(String payUrl, HashMap<String,String> map) {
        boolean isUcur = false;
        // A payable of 0 means the discounts cover the whole amount, and PayActivity gets that as
        // "m_isUseUCur".
        if (MyPayUtils.isSameDouble(realPayNum, 0)) {
            isUcur = true;
        }
        map.put("token", LoginManager.token);
        map.put("order_id", orderId);
        Intent intent = new Intent(getActivity(), PayActivity.class);
        intent.putExtra("mapData", map);
        intent.putExtra("url", payUrl);
        intent.putExtra("orderType", orderType);
        intent.putExtra("m_isUseUCur", isUcur);
        intent.putExtra("realPayNum", realPayNum);
        intent.putExtra("isRepeat", true);
        startActivity(intent);
    }

    public void setNoCard() {
        useCardVolume.setVisibility(View.GONE);
    }

    public void setNoUCur() {
        useULayout.setVisibility(View.GONE);
    }

    public void setShowCRecorderRl() {
        useCRecorderRl.setVisibility(View.VISIBLE);
        viewCRecorderLine.setVisibility(View.VISIBLE);
        vip_dikou_price_img.setBackgroundResource(R.drawable.pay_icon_s);
        vip_dikou_price.setVisibility(View.VISIBLE);
    }

    /**
     * Sets the selected or unselected icon and keeps diKouDiffPri in step, so the total discount
     * includes the card difference only while selected.
     */
    private void isChooseCRecorder(boolean isDicou) {
        if (isDicou) {
            vip_dikou_price_img.setBackgroundResource(R.drawable.pay_icon_s);

            diKouDiffPri = differencePri;
        } else {
            vip_dikou_price_img.setBackgroundResource(R.drawable.pay_icon_n);
            diKouDiffPri = 0;
        }
    }

    private int orderType;

    /**
     * Also shows or hides the U-currency and coupon rows; orderType 3 hides both.
     */
    public void setOrderType(int orderType) {
        this.orderType = orderType;
        controlDiscount(orderType);

    }


    private void controlDiscount(int orderType) {
        if (orderType == 3) {
            useULayout.setVisibility(View.GONE);
            useCardVolume.setVisibility(View.GONE);
        } else {
            useULayout.setVisibility(View.VISIBLE);
            useCardVolume.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Handles each edit of the U-currency field: the text must be valid and within the balance,
     * and typed amount plus privilege must not exceed needPayNum. For example, need 50, privilege
     * 10 and "45" gives 55, so the last digit is removed and "4" is checked again.
     */
    private TextWatcher editTextUCur = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String input = s.toString();
            boolean isRight = checkUCurIsRightInput(input, editUCurNum,
                    haveUCurNum[0], getActivity());
            if (isRight) {
                // checkUCurIsRightInput has already accepted the text, so the default of 0 applies
                // only to empty input.
                double inputData = StringUtils.stringToDoubleWithDefault(input, 0);
                double inputDataAndPrivilege = MathUtil.doubleAdd(inputData,privilegeMoney);
                if (inputDataAndPrivilege > needPayNum) {
                    uCurErronInput("超出需要支付的金额", input,
                            editUCurNum, getActivity());
                } else {
                    setUCurNum(inputData);
                }

            }
        }
    };
    private GetCouponNumBean couponNumBean;

    /**
     * Storing the bean starts the coupon-count request at once, so needPayNum and orderType should
     * be set first.
     */
    public void setCouponNumBean(GetCouponNumBean couponNumBean) {
        this.couponNumBean = couponNumBean;
        getCardcouponNum();
    }

    private void getCardcouponNum() {
        int depositType = orderType;
        // Top-up orders use the deposit type of the host DepositPayMoneyActivity, as in onClick.
        if (orderType == 11) {//充值
            DepositPayMoneyActivity ac = (DepositPayMoneyActivity) getActivity();
            depositType = ac.getDepositType();
        }
        String type;
        if (couponNumBean != null) {
            type = StringUtils.getStringText(couponNumBean.getBussines_ids());
            String sup_id = StringUtils.getStringText(couponNumBean.getSup_id());
            String shops_id = StringUtils.getStringText(couponNumBean.getShops_id());
            String plateNum = StringUtils.getStringText(couponNumBean.getPlateNumWZ());
            String server_id = StringUtils.getStringText(couponNumBean.getServer_id());
            // Business type "1" sends the sup id, "2" sends the shops id, and any other type sends
            // an empty string.
            if (type.equals("1")) {
                bus_ids = sup_id;
            } else if (type.equals("2")) {
                bus_ids = shops_id;
            } else {
                bus_ids = "";
            }

            doPostGetCanuseNum(needPayNum + "", depositType + "", bus_ids, plateNum, server_id);


        }


    }

    private String bus_ids;


    public void doPostGetCanuseNum(String needMoney, String orderType, String bus_ids, String plateNum, String server_id) {

        String url = "https://m.payapp.example/usercenter/v1/coupon/getUseCouponCount";
        RequestParams params = new RequestParams();
        params.addBodyParameter("token", LoginManager.token);
        params.addBodyParameter("consumeMoney", needMoney);
        params.addBodyParameter("orderType", orderType);
        params.addBodyParameter("business_ids", bus_ids);
        params.addBodyParameter("plate_num", plateNum);
        params.addBodyParameter("server_id", server_id);

        // CallbackParams(1) tags the response so onSuccess can send it to handleGetCouponNum.
        HttpUtil.sendRequest(url, params, new CallbackParams(1), HttpRequest.HttpMethod.POST, this, getActivity());
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, CallbackParams params) {
        dismissDialog();
        // Only responses tagged 1 are handled; the dialog is dismissed for any response.
        if (params.type == 1) {
            handleGetCouponNum(responseInfo.result);
        }
    }

    private void handleGetCouponNum(String result) {
        int code = StringUtils.getIntFromJson(result, "code");
        // Only code 0 with a data object updates couponSum; any other response leaves the old
        // count on screen.
        if (code == 0) {
            String data = StringUtils.getStringFromJson(result, "data");
            if (data != null) {
                couponSum = StringUtils.getIntFromJson(data, "coupon_sum");
                showCouponNum();

            }
        }
    }

    private void showCouponNum() {
        // A positive count shows "N cards available" in the highlight color; zero or less shows
        // the none-available text in grey.
        if (couponSum > 0) {
            StringUtils.setStringText(cardLineText, "有" + couponSum + "张卡券可用");
            cardLineText.setTextColor(getResources().getColor(R.color.my_d27e00));
        } else {
            StringUtils.setStringText(cardLineText, "暂无可使用卡券");
            cardLineText.setTextColor(getResources().getColor(R.color.my_999999));
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        dismissDialog();
    }

    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * 违章：优币和优惠券清零，设置特权优惠和金额
     */
    public void peccancyInitPrivilege(double privilegeMoney, double realPayNum) {
        useUCurNum = 0;
        cardDikou = 0;
        this.privilegeMoney = privilegeMoney;
        this.realPayNum = realPayNum;
        useUCurNumText.setText(String.format("¥%.02f", useUCurNum));
        cardDikouText.setText(String.format("¥%.02f", cardDikou));
        // Clearing the field runs the watcher on empty text, which changes nothing.
        editUCurNum.setText("");
        updateRealPayNumText();
        updateAllDikou();
    }

    private void updateAllDikou() {
        if (m_allDikouText != null) {
            // Sums every discount part, e.g. U currency 0, coupon 20, card difference 0, deposit 3
            // and privilege 5 show ¥28.00; depositDikou is only read here.
            double all = useUCurNum + cardDikou + diKouDiffPri + depositDikou+privilegeMoney;
            StringUtils.setStringText(m_allDikouText, String.format("¥%.02f", all));
        }
    }

    /**
     * Both payable texts are formatted to two decimals, and each is skipped when not set.
     */
    private void updateRealPayNumText() {
        if (realPayNumText != null) {
            realPayNumText.setText(String.format("%.02f", realPayNum));
        }
        if (buttonRealPayNumText != null) {
            StringUtils.setStringText(buttonRealPayNumText, String.format("%.02f", realPayNum));
        }
    }
}
