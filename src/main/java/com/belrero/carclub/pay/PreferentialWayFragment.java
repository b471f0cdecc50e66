/*
 * Lets the user apply one of four payment discounts (a card coupon, the 读油惠 discount, the
 * owner-card discount or the time-limited discount) and keeps the amount due and the
 * total-discount labels in step. Each selection path first calls resetDiscountDataAndUi, which
 * clears the other three selections and the N-coin deduction and notifies the listeners. It then
 * recomputes realPayNum from needPayNum and refreshes the labels through updateRealPayNumText and
 * updateAllDikou. The host must set needPayNum and supply data through setCouponData,
 * setCardHostNum, setSetTimeData and showActDiscount; the public TextView and layout fields are
 * optional and skipped while null. Coupon choice goes through CardCouponsActivity and comes back
 * in onActivityResult.
 */
package com.belrero.carclub.pay;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belrero.carclub.R;
import com.belrero.carclub.common.manager.CountClickManager;
import com.belrero.carclub.personal.cardcoupon.activity.CardCouponsActivity;
import com.belrero.carclub.personal.cardcoupon.bean.CardCouponInfoBean;
import com.belrero.carclub.redbag.bean.GetCouponNumBean;
import com.belrero.carclub.unitollrecharge.activity.DepositPayMoneyActivity;
import com.belrero.carclub.unitollrecharge.activity.NfcRechargeReadCardActivity;
import com.belrero.carclub.unitollrecharge.event.UnitollRechargeEvent;
import com.belrero.carclub.util.MathUtil;
import com.belrero.carclub.util.MyPayUtils;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * Fragment that owns the discount rows of the payment layout and handles their taps itself as the
 * OnClickListener.
 */
public class PreferentialWayFragment extends Fragment implements View.OnClickListener {

    @BindView(R.id.view_CRecorder_line)
    public View viewCRecorderLine;

    @BindView(R.id.use_CRecorder_rl)
    public RelativeLayout useCRecorderRl;

    public LinearLayout m_allDikouLayout;
    public TextView m_allDikouText;
    public TextView cardDikouText;//卡券优惠的金额
    public TextView cRecorderDikouText;//读油蕙打折金额
    public TextView buttonRealPayNumText;//底下的实付金额
    public TextView realPayNumText;
    public TextView m_cardHostDikou;
    public View discountLayout;
    @BindView(R.id.use_cardVolume_rl)
    public RelativeLayout useCardVolume;

    @BindView(R.id.zhifu_kaquan)
    TextView cardLineText;

    @BindView(R.id.pay_can_use_card_coupon_num)
    TextView pay_can_use_card_coupon_num;

    @BindView(R.id.use_car_card_rl)
    RelativeLayout m_useCarHostCardRl;
    @BindView(R.id.car_card_dikou_price_img)
    CheckBox m_useCarHostCard;

    @BindView(R.id.set_time_sub_rel)
    RelativeLayout m_setTimeSubRe;

    @BindView(R.id.set_time_sub_dikou_price_img)
    ImageView m_setTimeImg;

    @BindView(R.id.set_time_dikou_price)
    TextView m_setTimePrice;

    @BindView(R.id.set_time_dikou_price_title)
    TextView m_setTimePriceTitle;

    @BindView(R.id.car_card_discount_name)
    TextView car_card_discount_name;
    @BindView(R.id.vip_dikou_price)
    public TextView vip_dikou_price;

    @BindView(R.id.car_card_dikou_price)
    TextView m_carHostCardPrice;
    @BindView(R.id.vip_dikou_price_img)
    public ImageView vip_dikou_price_img;

    private Unbinder unbinder;
    /**
     * A negative value means no owner-card amount has been given; getAllDiscountAmount counts it
     * as 0.
     */
    private double m_cardHostNum = -1;   //车主卡优惠
    private double m_setTimeNum = 0;//限时优惠
    public double cardDikou;//现有卡券优惠的钱

    public double vipDiscountAmount;//vip优惠的金额
    public double mCoinsDiscountAmount;//N币抵扣的金额

    public double depositDikou;//保证金抵扣金额
    public double needPayNum;//这个是要付款的钱
    public double realPayNum;//这个是实际要付款的钱
    public double diKouDiffPri;//读油惠抵扣的金额
    public double actRealPrice;//读油惠优惠后实付的钱
    public double actAmount;//读油惠优惠金额

    /**
     * Empty string means no coupon is selected; "-1" is also treated as "no coupon" by
     * initPayMapId and setCardInfo.
     */
    public String cardId = ""; // 卡券ID

    /**
     * Toggle for the 读油惠 row: true means the next tap applies the discount, false means it cancels
     * it.
     */
    private boolean isChoose; // 为true时点击读油惠会选中读油惠
    private int couponTotal; // 可用卡券数
    private GetCouponNumBean couponNumBean; // 获取卡券需要的信息
    private ChoseTimeLimitListener choseTimeLimitListener;
    private ChoseCarOwnerCardListener choseCarOwnerCardListener;
    private ResetCoinsDiscountListener resetCoinsDiscountListener;
    /**
     * 车主卡特殊处理
     */
    private int dialogSwitch;
    /**
     * Page opened instead of toggling the owner-card discount when dialogSwitch is 1; set by
     * setCardHostNum.
     */
    private String url;
    /**
     * Selects which extras clickCardCouponRl sends to the coupon chooser; set by the host through
     * setOrderType.
     */
    private int orderType;
    /**
     * 卡号
     */
    public String ytkCardNo;
    /**
     * Subtracted from needPayNum to give the consumeMoney amount passed to the coupon chooser.
     */
    public double vipPrivilegeAmount = 0;
    private String startTime;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pay, container, false);
        unbinder = ButterKnife.bind(this, view);
        initData();
        initView();
        return view;
    }

    private void initData() {
        startTime = UIUtil.getTime();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 显示优惠张数
     */
    private void showCouponNum() {
        // With 3 usable coupons the badge reads "3张可用" and the line reads "未使用"; with 0 the badge
        // is hidden.
        if (couponTotal > 0) {
            StringUtils.setStringText(pay_can_use_card_coupon_num, couponTotal + "张可用");
            StringUtils.setStringText(cardLineText, "未使用");
            pay_can_use_card_coupon_num.setVisibility(View.VISIBLE);
        } else {
            StringUtils.setStringText(cardLineText, "暂无可用");
            pay_can_use_card_coupon_num.setVisibility(View.GONE);
        }
        cardLineText.setTextColor(0xFF999999);
    }


    private void initView() {
        useCardVolume.setOnClickListener(this);
        useCRecorderRl.setOnClickListener(this);
        m_useCarHostCardRl.setOnClickListener(this);
        m_useCarHostCard.setOnClickListener(this);
        m_setTimeSubRe.setOnClickListener(this);
    }

    /**
     * Fills the payment request. The discount type comes from MyPayUtils using the coupon id, the
     * 读油惠 amount and the owner-card check state. trade_num carries needPayNum, the amount before
     * discounts, not realPayNum.
     */
    public void initPayMapId(HashMap<String, String> params) {
        int preferentialType = MyPayUtils.discountType("", null, cardId + "", diKouDiffPri + "", m_useCarHostCard.isChecked());
        params.put("ubi", "0");
        params.put("coupon_id", "-1".equals(cardId) ? "" : cardId);
        params.put("discount_type", preferentialType + "");
        params.put("trade_num", needPayNum + "");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.use_CRecorder_rl:// 点击读油惠
                // isChoose alternates the row between applying and cancelling, because
                // setActDiscount and cancelCrecorder each flip it.
                if (isChoose) {
                    setActDiscount();
                } else {
                    cancelCrecorder();
                }
                break;
            case R.id.use_cardVolume_rl:// 点击使用卡券
                // Taps are ignored when setCouponData reported no usable coupons.
                if (couponTotal <= 0) {
                    return;
                }
                clickCardCouponRl();

                break;
            case R.id.use_car_card_rl:
                // With dialogSwitch 1 the row opens url in place of toggling the discount.
                if (dialogSwitch == 1) {
                    //开关开启了的
                    UIUtil.gotoJpWeb(getActivity(), url, "", "");
                    return;
                }
                // A tap on the row inverts the checkbox state. A tap on the checkbox itself has
                // already toggled it, so that case passes the current state.
                clickCarHostCard(!m_useCarHostCard.isChecked());
                CountClickManager.getInstance().doPostNewClickCount(getActivity(), "xc_vipselect_2.6.0", null, CountClickManager.FROM_OTHER);
                break;
            case R.id.car_card_dikou_price_img:
                if (dialogSwitch == 1) {
                    UIUtil.gotoJpWeb(getActivity(), url, "", "");
                    // The checkbox toggled itself on tap, so it is unchecked again while only the
                    // web page opens.
                    m_useCarHostCard.setChecked(false);
                    return;
                }
                clickCarHostCard(m_useCarHostCard.isChecked());
                break;
            case R.id.set_time_sub_rel:
                boolean isCheck = getIsCheckSetTime();
                clickSetTime(!isCheck);
                break;
        }
    }

    /**
     * Opens the coupon chooser with the current coupon id and the amount coupons may apply to. For
     * orderType 11 the extras depend on which deposit or NFC recharge activity hosts this
     * fragment.
     */
    private void clickCardCouponRl() {
        Intent intent = new Intent(getActivity(), CardCouponsActivity.class);
        intent.putExtra("pay", 1);
        intent.putExtra("isShowMyGiftBag", false);
        intent.putExtra("coupon_id", cardId);
        if (orderType == 11) {
            Activity activity = getActivity();
            if (activity instanceof DepositPayMoneyActivity) {
                int type = ((DepositPayMoneyActivity) activity).getDepositType();
                intent.putExtra("orderType", type + "");
                intent.putExtra("showUnuseCoupon", true);
                intent.putExtra("ytkCardNo", ytkCardNo);
            }
            if (activity instanceof NfcRechargeReadCardActivity) {
                intent.putExtra("orderType", 114 + "");
                intent.putExtra("showUnuseCoupon", true);
                intent.putExtra("ytkCardNo", ytkCardNo);
            }
            // "%.02f" rounds to two decimals before parsing back. For example, 100 minus 5 minus
            // 20.004 gives 74.996, which becomes "75.00" and then 75.0.
            double topNum = MathUtil.doubleSub(needPayNum, vipPrivilegeAmount, vipDiscountAmount, depositDikou);
            topNum = StringUtils.stringToDouble(String.format("%.02f", topNum));
            intent.putExtra("consumeMoney", (topNum) + "");
        } else {
            intent.putExtra("orderType", orderType + "");
            intent.putExtra("consumeMoney", MathUtil.doubleSub(needPayNum, vipPrivilegeAmount) + "");
        }
        if (couponNumBean != null) {
            intent.putExtra("plateNumWZ", couponNumBean.getPlateNumWZ());
            intent.putExtra("sup_id", couponNumBean.getSup_id());
            intent.putExtra("server_id", couponNumBean.getServer_id());
        }
        // Request code 199 is the one onActivityResult matches to read the chosen coupon.
        startActivityForResult(intent, 199);
        CountClickManager.getInstance().doPostNewClickCount(getActivity(), "xc_couponselect_2.6.0", null, CountClickManager.FROM_OTHER);
    }

    //选择时间限制后调用的方法
    public void clickSetTime(boolean iChoose) {
        // The tag is read before resetDiscountDataAndUi clears it, so the icon branch sees the
        // previous selection state.
        Object tag = m_setTimeImg.getTag();
        resetDiscountDataAndUi();//初始化打折的的数据
        if (tag == null || iChoose) {
            m_setTimeImg.setImageResource(R.drawable.pay_icon_s);
            // A non-null tag is the selection flag that getIsCheckSetTime and getAllDiscountAmount
            // read.
            m_setTimeImg.setTag("1");
        } else {
            m_setTimeImg.setImageResource(R.drawable.pay_icon_n);
            m_setTimeImg.setTag(null);
        }
        if (iChoose) {//选择走限时支付
            // For example, needPayNum 50 and m_setTimeNum 8 give 42. vipDiscountAmount and
            // depositDikou are not subtracted on this path.
            realPayNum = needPayNum - m_setTimeNum;
        } else {//取消选择限时支付
            realPayNum = needPayNum;
        }
        updateRealPayNumText();//更新实际支付的金额
        updateAllDikou();
        if (choseTimeLimitListener != null) {
            // The listener was already told false during the reset, so it receives false first and
            // then the final choice.
            choseTimeLimitListener.choseTimeLimitPreferential(iChoose);
        }
    }

    public void setCouponData(int couponSize, GetCouponNumBean numBean) {
        couponTotal = couponSize;
        couponNumBean = numBean;
        showCouponNum();//显示卡券的张数呀
    }

    public void setCardInfo(String couponId, double quota, int isFirstCharge) {
        resetDiscountDataAndUi();//初始化打折的数据呀
        // The coupon can never discount more than needPayNum. For example, a quota of 50 on a bill
        // of 30 becomes 30.
        quota = needPayNum > quota ? quota : needPayNum;
        cardDikou = quota;
        cardId = couponId;
        if (cardDikouText != null) {
            cardDikouText.setText(String.format("¥ %.02f", quota));
        }
        // A negative result such as 30 - 30 - 2 = -2 is clamped to 0 inside updateRealPayNumText.
        realPayNum = needPayNum - cardDikou - vipDiscountAmount - depositDikou;
        updateRealPayNumText();

        updateAllDikou();
        // Without a real coupon id, the labels keep the "未使用" or "暂无可用" text that showCouponNum
        // restored during the reset.
        if (!TextUtils.isEmpty(couponId) && !"-1".equals(couponId)) {
            StringUtils.setStringText(cardLineText, String.format("-¥ %.02f", quota));
            cardLineText.setTextColor(0xFFFF5C2A);
            String couponNum = isFirstCharge == 1 ? "首充优惠券" : "已选1张";
            StringUtils.setStringText(pay_can_use_card_coupon_num, couponNum);
        }
    }

    /**
     * 每次调用这个接口都相当于重新计算数据
     */
    public void setReduceDiscount() {
        // The local variable shadows the field; the result is the amount due with only the VIP and
        // deposit deductions applied.
        resetDiscountDataAndUi();//初始化打折的数据呀
        double realPayNum = needPayNum - vipDiscountAmount - depositDikou;
        this.realPayNum = realPayNum;
        updateRealPayNumText();
        updateAllDikou();
    }

    /**
     * 显示油优惠的时候调用
     */
    public void showActDiscount(double amount, double actAmountNum) {
        // actRealPrice is later used as-is for realPayNum rather than being derived from
        // needPayNum.
        actRealPrice = amount;
        actAmount = actAmountNum;
        useCRecorderRl.setVisibility(View.VISIBLE);
        viewCRecorderLine.setVisibility(View.VISIBLE);
        // Shows the row unselected and sets isChoose so the first tap applies the discount.
        isChooseCRecorder(false);
        vip_dikou_price.setText(String.format("-¥ %.02f", actAmount));
        isChoose = true;
    }

    /**
     * 使用读油惠
     */
    public void setActDiscount() {
        useCRecorderRl.setVisibility(View.VISIBLE);
        viewCRecorderLine.setVisibility(View.VISIBLE);
        // The reset runs before isChooseCRecorder(true) so that diKouDiffPri ends up as actAmount
        // and is not cleared.
        resetDiscountDataAndUi();
        isChooseCRecorder(true);
        vip_dikou_price.setText(String.format("-¥ %.02f", actAmount));
        if (cRecorderDikouText != null) {
            cRecorderDikouText.setText(String.format("¥ %.02f", actAmount));
        }
        //读油勘优惠
        realPayNum = actRealPrice;
        updateRealPayNumText();
        updateAllDikou();
        // The reset had set isChoose to true; setting it to false makes the next tap cancel.
        isChoose = false;
    }

    /**
     * 取消读油勘优惠
     */
    public void cancelCrecorder() {
        // Unlike the other selection paths this does not call resetDiscountDataAndUi, yet
        // realPayNum is still set back to needPayNum.
        isChooseCRecorder(false);
        if (cRecorderDikouText != null) {
            cRecorderDikouText.setText(String.format("¥ %.02f", 0f));
        }
        realPayNum = needPayNum;
        updateRealPayNumText();
        updateAllDikou();
        isChoose = true;
    }

    /**
     * 用于初始化实际支付
     */
    public void initText() {
        updateRealPayNumText();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 199) {
            // With no result data or no coupon bean, the current selection is left unchanged.
            if (data == null) {//如果没有选择优惠券
                return;
            }
            CardCouponInfoBean bean = (CardCouponInfoBean) data.getSerializableExtra("cardCouponInfo");
            if (bean == null) {
                return;
            }
            // A quota that cannot be parsed counts as 0, so the coupon is selected with no amount.
            double quota = StringUtils.stringToDoubleWithDefault(bean.getQuota(), 0.0);
            setCardInfo(bean.getCoupon_id(), quota, bean.getIs_first_charge());//显示选择的优惠券
            // Posts an event so the hosting recharge activity can refresh; the event string
            // differs between the deposit and the NFC host.
            if (getActivity() instanceof DepositPayMoneyActivity) {
                EventBus.getDefault().post(new UnitollRechargeEvent("UnitollRecharge"));
            }
            if (getActivity() instanceof NfcRechargeReadCardActivity) {
                EventBus.getDefault().post(new UnitollRechargeEvent("NFCRecharge"));
            }
        }
    }

    private void isChooseCRecorder(boolean selectCRecorder) {
        if (selectCRecorder) {
            vip_dikou_price_img.setBackgroundResource(R.drawable.pay_icon_s);
            // diKouDiffPri is what getAllDiscountAmount and initPayMapId read as the 读油惠 amount.
            diKouDiffPri = actAmount;
        } else {
            vip_dikou_price_img.setBackgroundResource(R.drawable.pay_icon_n);
            diKouDiffPri = 0;
        }
    }

    private void updateAllDikou() {
        if (m_allDikouText == null) {
            return;
        }
        double allPayNum = getAllDiscountAmount();
        StringUtils.setStringText(m_allDikouText, String.format("¥ %.02f", allPayNum));
        if (m_allDikouLayout != null) {
            // The total row is hidden whenever the total discount is 0.
            m_allDikouLayout.setVisibility(allPayNum > 0 ? View.VISIBLE : View.GONE);
        }
    }

    public double getAllDiscountAmount() {
        //车主卡优惠
        double cardNum = m_cardHostNum;
        // The owner-card amount counts only while the checkbox is checked and the amount is
        // non-negative.
        cardNum = !m_useCarHostCard.isChecked() || cardNum < 0 ? 0 : cardNum;
        double setNum = m_setTimeNum;
        setNum = m_setTimeImg.getTag() != null ? setNum : 0;
        // For example, a coupon of 10 and a VIP discount of 2 with everything else 0 give 12.
        return cardDikou + diKouDiffPri + depositDikou + cardNum + setNum + vipDiscountAmount + mCoinsDiscountAmount;
    }

    private void updateRealPayNumText() {
        // The field itself is clamped, so later readers also see 0 instead of a negative amount.
        if (realPayNum < 0) {
            realPayNum = 0;
        }
        if (realPayNumText != null) {
            if (!realPayNumText.getText().toString().equals(String.format("%.02f", realPayNum))) {
                // The Handler is bound to the calling thread's looper. The runnable reads
                // realPayNum when it runs, so the latest value after 20 ms is shown, and it only
                // posts when the visible text differs.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        realPayNumText.setText(String.format("%.02f", realPayNum));
                    }
                }, 20L);
            }
        }
        if (buttonRealPayNumText != null) {
            StringUtils.setStringText(buttonRealPayNumText, String.format("¥ %.02f", realPayNum));
        }
    }

    //车主卡优惠
    public void clickCarHostCard(boolean isChecked) {
        // The reset unchecks the box and notifies the listener with false before the requested
        // state is applied.
        resetDiscountDataAndUi();//初始化打折的的数据
        m_useCarHostCard.setChecked(isChecked);
        double cardNum;
        if (isChecked) {
            // For example, needPayNum 120 and m_cardHostNum 15 give 105.
            realPayNum = needPayNum - m_cardHostNum;
            cardNum = m_cardHostNum;
        } else {
            realPayNum = needPayNum;
            cardNum = 0;
        }
        updateRealPayNumText();
        updateAllDikou();
        if (m_cardHostDikou != null) {
            m_cardHostDikou.setText(String.format("¥ %.02f", cardNum));
        }
        if (choseCarOwnerCardListener != null) {
            choseCarOwnerCardListener.choseCarOwnerCardPreferential(isChecked);
        }
    }

    public void setCardHostNum(double cardHostNum, boolean isVipCard, int dialogSwitch, String url, String discountName) {
        this.dialogSwitch = dialogSwitch;
        this.url = url;

        car_card_discount_name.setText(TextUtils.isEmpty(discountName) ? "车主卡优惠" : discountName);
        // Equivalent to isVipCard or dialogSwitch being 1. Without a card, the switch still shows
        // the row as an entry point.
        if (isVipCard || (!isVipCard && dialogSwitch == 1)) {
            //不是车主卡，但是开关开启了，就要进行显示，间接显示去购买
            m_useCarHostCardRl.setVisibility(View.VISIBLE);
        } else {
            m_useCarHostCardRl.setVisibility(View.GONE);
        }
        // Without a card the stored discount is 0, so checking the box changes nothing in the
        // amounts.
        m_cardHostNum = isVipCard ? cardHostNum : 0;
        // In the no-card case the price is hidden and the box unchecked, so the row only leads to
        // url.
        if (!isVipCard && dialogSwitch == 1) {
            //不是车主卡，但是开关开启了，就要进行显示，间接显示去购买
            m_carHostCardPrice.setVisibility(View.GONE);
            m_useCarHostCard.setChecked(false);
        } else {
            //显示车主卡优惠价格
            m_carHostCardPrice.setVisibility(View.VISIBLE);
            m_carHostCardPrice.setText(String.format("-¥ %.02f", m_cardHostNum));
        }
    }

    /**
     * 使用n币抵扣
     */
    public void setUseCoinsDiscount(double coinsDiscountAmount) {
        mCoinsDiscountAmount = coinsDiscountAmount;
        // This keeps the selected coupon, which resetDiscountDataAndUi would clear. For example,
        // 100 - 10 - 0 - 5 - 0 gives 85.
        realPayNum = needPayNum - cardDikou - vipDiscountAmount - coinsDiscountAmount - depositDikou;
        updateRealPayNumText();
        updateAllDikou();
    }

    private void resetDiscountDataAndUi() {
        // vipDiscountAmount and depositDikou are not touched here; they persist across every
        // selection.
        cardDikou = 0;
        cardId = "";
        if (cardDikouText != null) {
            cardDikouText.setText(String.format("¥ %.02f", 0f));
        }
        showCouponNum();
        // The 读油惠 amount is cleared; its text only when the host supplied cRecorderDikouText.
        isChooseCRecorder(false);
        if (cRecorderDikouText != null) {
            cRecorderDikouText.setText(String.format("¥ %.02f", 0f));
        }
        if (discountLayout != null) {
            discountLayout.setVisibility(View.VISIBLE);
        }
        m_useCarHostCard.setChecked(false);
        // Re-arms the 读油惠 row so its next tap applies the discount.
        isChoose = true;
        m_setTimeImg.setImageResource(R.drawable.pay_icon_n);
        m_setTimeImg.setTag(null);
        if (choseCarOwnerCardListener != null) {
            choseCarOwnerCardListener.choseCarOwnerCardPreferential(false);
        }
        if (choseTimeLimitListener != null) {
            choseTimeLimitListener.choseTimeLimitPreferential(false);
        }

        //清空未使用的n币扣款的金额
        mCoinsDiscountAmount = 0;
        // The listener lets the host clear its own N-coin controls to match mCoinsDiscountAmount
        // being 0.
        if (resetCoinsDiscountListener != null) {
            resetCoinsDiscountListener.resetCoinsDiscount();
        }
    }

    /**
     * 初始化限时支付信息
     */
    public void setSetTimeData(double realPrice, String title) {
        // An empty title keeps the existing title text.
        if (!TextUtils.isEmpty(title)) {
            m_setTimePriceTitle.setText(title);
        }
        m_setTimeNum = realPrice;
        // The time-limited row stays hidden until this is called.
        m_setTimeSubRe.setVisibility(View.VISIBLE);
        m_setTimePrice.setText(String.format("-¥ %.02f", m_setTimeNum));
    }

    public boolean getIsCheckSetTime() {
        return m_setTimeImg.getTag() != null;
    }

    public String getCheckVipDiscountNum() {
        // Returns "0" when unchecked and otherwise the amount to two decimals, for example
        // "15.00".
        return m_useCarHostCard.isChecked() ? String.format("%.02f", m_cardHostNum) : "0";
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    /**
     * 选了限时支付之后的回调
     */
    public interface ChoseTimeLimitListener {
        /**
         * Called with the new time-limited selection state, including false during every reset.
         */
        void choseTimeLimitPreferential(boolean isChoseTime);
    }

    public void setChoseTimeLimitListener(ChoseTimeLimitListener choseTimeLimitListener) {
        this.choseTimeLimitListener = choseTimeLimitListener;
    }

    /**
     * 使用车主卡优惠之后的回调
     */
    public interface ChoseCarOwnerCardListener {
        /**
         * Called with the new owner-card state, including false during every reset.
         */
        void choseCarOwnerCardPreferential(boolean isChoseCarCardPreferential);
    }

    public void setChoseCarOwnerCardListener(ChoseCarOwnerCardListener choseCarOwnerCardListener) {
        this.choseCarOwnerCardListener = choseCarOwnerCardListener;
    }

    /**
     * 重置n币抵扣回调
     */
    public interface ResetCoinsDiscountListener {
        /**
         * Called whenever resetDiscountDataAndUi clears the N-coin deduction.
         */
        void resetCoinsDiscount();
    }

    public void setResetCoinsDiscountListener(ResetCoinsDiscountListener resetCoinsDiscountListener) {
        this.resetCoinsDiscountListener = resetCoinsDiscountListener;
    }

}
