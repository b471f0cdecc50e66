/*
 * Shows a payment-success panel inside a DepositCardActivity and a button that leaves for
 * MainActivity. onCreateContentView inflates the layout and binds the four views.
 * onActivityCreated then asks the host for payment data and registers the click listener.
 * setPayInfo, called from outside, fills and reveals the panel. onDestroyView unbinds, after which
 * the view fields are null, so setPayInfo and setBottonClickable need a live view.
 */
package com.belrero.carclub.unitollrecharge.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.umeng.analytics.MobclickAgent;
import com.belrero.carclub.R;
import com.belrero.carclub.base.fragment.BaseFragment;
import com.belrero.carclub.main.activity.MainActivity;
import com.belrero.carclub.unitollrecharge.activity.DepositCardActivity;
import com.belrero.carclub.util.ImageLoader;

public class TachographFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.tachograph_recharge_arrival_layout)
    LinearLayout tachograph_recharge_arrival_layout;
    @BindView(R.id.tachograph_recharge_pay_way_iv)
    ImageView tachograph_recharge_pay_way_iv;
    @BindView(R.id.tachograph_recharge_arrival_tips)
    TextView tachograph_recharge_arrival_tips;
    @BindView(R.id.write_card_to_home)
    TextView write_card_to_home;

    private View view;
    /**
     * Kept so onDestroyView can release the bindings made in onCreateContentView.
     */
    private Unbinder unbinder;

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the returned root is not added to container here.
        view = inflater.inflate(R.layout.fragment_write_card_way_tachograph, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling unbinder after use makes a second onDestroyView skip unbind, which would
        // otherwise throw IllegalStateException.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        view = null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after the content view is bound, so write_card_to_home exists for initListener;
        // initData needs the host to be a DepositCardActivity or the cast throws
        // ClassCastException.
        initData();
        initListener();
    }

    private void initData() {
        if (getActivity() != null) {
            ((DepositCardActivity) getActivity()).getPayWayIconAndAmount();
        }
    }

    private void initListener() {
        write_card_to_home.setOnClickListener(this);
    }

    public void setPayInfo(String pay_way_icon_url, String pay_way_success, String pay_amount) {
        // Returns silently when detached; the view fields must still be bound, so this is only
        // valid between onCreateContentView and onDestroyView.
        if (getActivity() == null) {
            return;
        }

        tachograph_recharge_arrival_layout.setVisibility(View.VISIBLE);

        ImageLoader.load(getActivity(), tachograph_recharge_pay_way_iv, pay_way_icon_url);

        // Example: pay_way_success "A" and pay_amount "50" give "A分成功付款¥50元"; a null argument is
        // appended as the text "null".
        String success_tips = pay_way_success + "分成功付款¥" + pay_amount + "元";
        tachograph_recharge_arrival_tips.setText(success_tips);
    }

    /**
     * Calling this before initListener has no lasting effect, because setOnClickListener makes the
     * view clickable again.
     */
    public void setBottonClickable(boolean clickable){
        write_card_to_home.setClickable(clickable);
    }
    @Override
    public void onClick(View v) {
        // The id check keeps any other view that shares this listener from triggering navigation.
        if (v.getId() == R.id.write_card_to_home) {
            toHomePage();
        }
    }

    /**
     * 前往首页
     */
    private void toHomePage() {
        if (getActivity() == null) {
            return;
        }

        MobclickAgent.onEvent(getActivity(), "YTKCZ_APP_022_200");

        Intent intent2 = new Intent(getActivity(), MainActivity.class);
        // Passes the int extra "pos" with value 1 for MainActivity to read.
        intent2.putExtra("pos", 1);
        startActivity(intent2);
        // Finishing the host removes it from the back stack, so Back from MainActivity does not
        // return here.
        getActivity().finish();
    }
}
