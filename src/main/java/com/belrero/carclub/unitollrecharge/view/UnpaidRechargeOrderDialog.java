/*
 * Asks the user to pay a recharge order that is still unpaid. newInstance puts an UnpaidOrderBean
 * in the arguments as a Parcelable. init reads it back and fills the recharge and discount amounts
 * into HTML string resources. onStart makes the window wrap its content, centred on a transparent
 * background. "Pay now" passes the bean's trade id and recharge money to PayManager, then
 * dismisses.
 */
package com.belrero.carclub.unitollrecharge.view;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.belrero.carclub.R;
import com.belrero.carclub.pay.PayManager;
import com.belrero.carclub.unitollrecharge.bean.UnpaidOrderBean;
import com.belrero.carclub.util.StringUtils;

public class UnpaidRechargeOrderDialog extends DialogFragment implements View.OnClickListener  {
    /**
     * Assigned only in init, and the buttons that read it in onClick get listeners only after it
     * is known to be non-null.
     */
    private UnpaidOrderBean mUnpaidOrderBean;

    public static UnpaidRechargeOrderDialog newInstance(UnpaidOrderBean unpaidOrderBean) {
        UnpaidRechargeOrderDialog fragment = new UnpaidRechargeOrderDialog();

        Bundle bundle = new Bundle();
        bundle.putParcelable("dialogBean", unpaidOrderBean);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_unpaid_recharge_order, container, false);
        init(view);
        return view;
    }

    private void init(View view) {
        TextView rechargeAmountTv = view.findViewById(R.id.recharge_amount_tv);//充值金额
        TextView discountAmountTv = view.findViewById(R.id.discount_amount_tv);//优惠金额
        TextView payNowTv = view.findViewById(R.id.pay_now_tv);//马上支付
        ImageView closeBtn = view.findViewById(R.id.close_btn);//关闭

        Bundle bundle = getArguments();
        // On either early return, neither button gets a listener, so taps on close or pay do
        // nothing.
        if (bundle == null) {
            return;
        }

        mUnpaidOrderBean = bundle.getParcelable("dialogBean");
        if (mUnpaidOrderBean == null) {
            return;
        }

        // From API 24 the two-argument fromHtml with FROM_HTML_MODE_LEGACY is used, and older
        // versions take the one-argument form. Both render the same markup.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Each amount string from the bean fills the placeholder of its formatted resource
            // before the HTML is parsed.
            rechargeAmountTv.setText(Html.fromHtml(getString(R.string.recharge_amount, mUnpaidOrderBean.getLoad_money()), Html.FROM_HTML_MODE_LEGACY));
            discountAmountTv.setText(Html.fromHtml(getString(R.string.discount_amount, mUnpaidOrderBean.getPrivilege_amount()), Html.FROM_HTML_MODE_LEGACY));
        } else {
            rechargeAmountTv.setText(Html.fromHtml(getString(R.string.recharge_amount, mUnpaidOrderBean.getLoad_money())));
            discountAmountTv.setText(Html.fromHtml(getString(R.string.discount_amount, mUnpaidOrderBean.getPrivilege_amount())));
        }

        payNowTv.setOnClickListener(this);
        closeBtn.setOnClickListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        setWidthAndHeight();
    }

    private void setWidthAndHeight() {
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Wrap-content window, centred. Applied in onStart after the dialog window is set up.
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.close_btn) {
            dismiss();
        } else if (id == R.id.pay_now_tv) {
            // Only an order status of exactly "3" sets isWx. Any other value, including null,
            // passes false, because equals is called on the literal.
            boolean isWx = "3".equals(mUnpaidOrderBean.getOrder_status());
            // The amount charged is recharge_money, converted from its string form to a double,
            // not the load or discount figures shown.
            PayManager.getInstance().handleHtml5ToPay(getActivity(),
                    mUnpaidOrderBean.getTrade_id(),
                    StringUtils.stringToDouble(mUnpaidOrderBean.getRecharge_money()),
                    11,
                    isWx,-1);
            // The dialog is dismissed only after the payment hand-off call returns.
            dismiss();
        }
    }
}
