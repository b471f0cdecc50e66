/*
 * Full-screen popup that shows a payment summary (amount, order type, payment way, optional
 * balance) and a pay button over a dimmed backdrop. The constructor inflates the layout, binds
 * each child view and attaches the close and pay handlers, so every setter works right after
 * construction. The caller registers an OnConfirmFinishedListener together with a payment platform
 * code, and pressing pay hands that stored code back. The close area only dismisses. The caller
 * supplies the payment-info row's click handler and enabled state.
 */
package com.belrero.carclub.businessloan;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belrero.carclub.R;
import com.belrero.carclub.util.StringUtils;

public class ConfirmPayWindow extends PopupWindow {

    private TextView orderTypeTV, paymentWayTV, balanceTV;
    private ImageView rightArrowIV;
    private LinearLayout paymentInfoLL;
    private Button confirmpay_pay_btn;
    private TextView confirmpay_money_num;
    private RelativeLayout confirmpay_iv_close;

    private OnConfirmFinishedListener listener;
    /**
     * Opaque platform code stored with the listener and echoed back unchanged on pay; it stays 0
     * until setOnConfirmFinishedListener is called.
     */
    private int mPaymentPlatform;

    public ConfirmPayWindow(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_confirm_pay, null);
        setContentView(view);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Being focusable, with a background set below, lets the back key dismiss the popup;
        // disabling clipping lets the MATCH_PARENT window extend beyond screen bounds instead of
        // being clamped.
        setFocusable(true);
        setClippingEnabled(false);
        // ARGB 0xb3000000 is black at about 70% opacity, which dims whatever lies behind the
        // popup.
        ColorDrawable colorDrawable = new ColorDrawable(0xb3000000);
        setBackgroundDrawable(colorDrawable);

        initView(view);
    }

    private void initView(View view) {
        orderTypeTV = view.findViewById(R.id.order_type_tv);
        paymentWayTV = view.findViewById(R.id.payment_way_tv);
        balanceTV = view.findViewById(R.id.balance_tv);
        rightArrowIV = view.findViewById(R.id.right_arrow_iv);
        paymentInfoLL = view.findViewById(R.id.payment_info_ll);
        confirmpay_pay_btn = view.findViewById(R.id.confirmpay_pay_btn);
        confirmpay_money_num = view.findViewById(R.id.confirmpay_money_num);
        confirmpay_iv_close = view.findViewById(R.id.confirmpay_iv_close);

        initListener();
    }

    private void initListener() {
        confirmpay_iv_close.setOnClickListener(closeListener);
        confirmpay_pay_btn.setOnClickListener(payListener);
    }


    /**
     * With a MATCH_PARENT size the popup fills the window, and bottom-center gravity anchors it
     * relative to the parent's window.
     */
    public void show(View parent) {
        this.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    public void setMoneyNum(String moneyNum) {
        confirmpay_money_num.setText(StringUtils.getStringText(moneyNum));
    }

    public void setOrderType(String orderType) {
        orderTypeTV.setText(orderType);
    }

    public void setPaymentWay(String paymentWay) {
        paymentWayTV.setText(paymentWay);
    }

    /**
     * The text is updated even while the view is hidden, so making it visible later shows the
     * latest balance.
     */
    public void setBalance(boolean balanceVisible, String balance) {
        balanceTV.setVisibility(balanceVisible ? View.VISIBLE : View.GONE);
        balanceTV.setText("余额¥" + balance);
    }

    public void setConfirmBtnText(String text) {
        confirmpay_pay_btn.setText(text);
    }

    public String getConfirmBtnText() {
        return confirmpay_pay_btn.getText().toString().trim();
    }

    public void setPaymentWayRightArrowVisible(boolean visible) {
        rightArrowIV.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setOnConfirmFinishedListener(OnConfirmFinishedListener listener, int paymentPlatform) {
        this.listener = listener;
        this.mPaymentPlatform = paymentPlatform;
    }

    /**
     * A null listener is ignored, which leaves any previously set handler in place.
     */
    public void setPaymentInfoRLClickListener(View.OnClickListener paymentInfoRLListener) {
        if (paymentInfoRLListener == null)
            return;
        paymentInfoLL.setOnClickListener(paymentInfoRLListener);
    }

    public void setPaymentInfoRLEnabled(boolean paymentInfoRLEnabled) {
        paymentInfoLL.setEnabled(paymentInfoRLEnabled);
    }

    private View.OnClickListener closeListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dismiss();
        }
    };

    /**
     * Pay does not dismiss the popup, so the listener decides what happens next; nothing happens
     * when no listener is registered.
     */
    private View.OnClickListener payListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onConfirmFinish(mPaymentPlatform);
            }
        }
    };
}
