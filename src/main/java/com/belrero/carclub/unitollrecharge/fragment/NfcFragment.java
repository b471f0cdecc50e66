/*
 * Fragment for writing to a card over the phone's NFC: it shows an NFC-supported or not-supported
 * panel, payment info, card balance and a connect button driven by the same listener callbacks as
 * the storage-device page. The host must be a DepositCardActivity; this page registers with it and
 * starts connecting with type 3. It binds views while creating its content view, posts a page
 * count there, and unbinds in onDestroyView.
 */
package com.belrero.carclub.unitollrecharge.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belrero.carclub.R;
import com.belrero.carclub.base.fragment.BaseFragment;
import com.belrero.carclub.common.manager.NewDataCountManager;
import com.belrero.carclub.unitollrecharge.activity.DepositCardActivity;
import com.belrero.carclub.unitollrecharge.linstener.ConnectDeviceStatusListener;
import com.belrero.carclub.util.AndroidUtil;
import com.belrero.carclub.util.ImageLoader;

/**
 * Description:NFC储卡页面
 */

public class NfcFragment extends BaseFragment implements View.OnClickListener, ConnectDeviceStatusListener {
    @BindView(R.id.nfc_recharge_arrival_layout)
    LinearLayout nfc_recharge_arrival_layout;
    @BindView(R.id.nfc_recharge_pay_way_iv)
    ImageView nfc_recharge_pay_way_iv;
    @BindView(R.id.nfc_recharge_arrival_tips)
    TextView nfc_recharge_arrival_tips;

    @BindView(R.id.nfc_recharge_unitoll_card_balance)
    TextView nfc_recharge_unitoll_card_balance;

    @BindView(R.id.nfc_recharge_change_write_card_status_tv)
    TextView nfc_recharge_change_write_card_status_tv;

    @BindView(R.id.nfc_recharge_write_card_connect_device_btn_base_img)
    ImageView nfc_recharge_write_card_connect_device_btn_base_img;
    @BindView(R.id.nfc_recharge_write_card_connect_device_btn)
    TextView nfc_recharge_write_card_connect_device_btn;
    /**
     * After initView exactly one of these two panels is visible, chosen by the device's NFC
     * support.
     */
    @BindView(R.id.cannotSupportNfc)
    LinearLayout cannotSupportNfc;
    @BindView(R.id.supportNfc)
    LinearLayout supportNfc;
    private View view;
    private Unbinder unbinder;


    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is stored before initView because binding reads this field.
        view = inflater.inflate(R.layout.fragment_write_card_way_nfc, container, false);
        initView();
        // Posted each time the content view is created, so returning after the view was destroyed
        // counts the page again.
        NewDataCountManager.getInstance(getActivity()).doPostPageCount("YTK_WriteCard");
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
        initListener();
    }

    private void initView() {
        unbinder = ButterKnife.bind(this, view);
        // A null activity falls into the else branch and shows the not-supported panel, the same
        // as a device without NFC.
        if (getActivity() != null && AndroidUtil.isSupportNfc(getActivity())) {
            supportNfc.setVisibility(View.VISIBLE);
            cannotSupportNfc.setVisibility(View.GONE);
        } else {
            supportNfc.setVisibility(View.GONE);
            cannotSupportNfc.setVisibility(View.VISIBLE);
        }
    }

    private void initData() {
        // The cast assumes the host is DepositCardActivity; any other host throws
        // ClassCastException.
        if (getActivity() != null) {
            ((DepositCardActivity) getActivity()).getPayWayIconAndAmount();
        }
    }

    private void initListener() {
        nfc_recharge_write_card_connect_device_btn.setOnClickListener(this);

        // Type 3 identifies this page to the host; the storage-device page uses 1.
        if (getActivity() != null) {
            ((DepositCardActivity) getActivity()).setConnectDeviceStatusListener(this, 3);
        }
    }

    /**
     * Same text format as the device page: arrivalTime "9:05" and money "100" give 9:05分成功付款¥100元.
     */
    public void setPayInfo(String logo_url, String arrivalTime, String money) {
        if (getActivity() == null) {
            return;
        }
        nfc_recharge_arrival_layout.setVisibility(View.VISIBLE);
        ImageLoader.load(getActivity(), nfc_recharge_pay_way_iv, logo_url);
        nfc_recharge_arrival_tips.setText(arrivalTime + "分成功付款\u00a5" + money + "元");
    }

    public void setCardBalance(String balance) {
        // A null or empty balance hides the line; connectFailure relies on this to clear it.
        if (TextUtils.isEmpty(balance)) {
            nfc_recharge_unitoll_card_balance.setVisibility(View.GONE);
        } else {
            nfc_recharge_unitoll_card_balance.setText("卡内余额" + balance + "元");
            nfc_recharge_unitoll_card_balance.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void startConnectDevice() {
        // Starts at 0% and locks the button so a running connection cannot be restarted by
        // tapping.
        nfc_recharge_write_card_connect_device_btn.setText("0%");
        nfc_recharge_write_card_connect_device_btn.setClickable(false);
        startAnimation();
    }

    @Override
    public void connectProgress(String status, int percent) {
        // An empty status leaves the previous message; percent is not range-checked before
        // display.
        if (!TextUtils.isEmpty(status)) {
            nfc_recharge_change_write_card_status_tv.setText(status);
        }
        nfc_recharge_write_card_connect_device_btn.setText(percent + "%");
        nfc_recharge_write_card_connect_device_btn.setClickable(false);

    }

    @Override
    public void connectFailure() {
        // Resets to the NFC idle texts, stops the pulse and unlocks the button.
        setCardBalance(null);
        nfc_recharge_change_write_card_status_tv.setText(R.string.string_write_card_tips_nfc);
        nfc_recharge_write_card_connect_device_btn.setText(R.string.string_write_card_tips_nfc_write_card);
        nfc_recharge_write_card_connect_device_btn_base_img.clearAnimation();
        nfc_recharge_write_card_connect_device_btn.setClickable(true);
    }

    @Override
    public void connectSuccess() {
        // Leaves the status and percent text as the last progress call set them.
        nfc_recharge_write_card_connect_device_btn_base_img.clearAnimation();
        nfc_recharge_write_card_connect_device_btn.setClickable(true);
    }

    public void setBottonClickable(boolean click) {
        nfc_recharge_write_card_connect_device_btn.setClickable(click);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.nfc_recharge_write_card_connect_device_btn:
                // Unlike the device page, a tap sends no analytics before asking the host to
                // connect.
                if (getActivity() != null) {
                    ((DepositCardActivity) getActivity()).startConnectDevice(3);
                }
                break;
        }
    }

    /**
     * 按钮外围的慢慢扩张消失的动画
     */
    private void startAnimation() {
        // Without an activity the animation resources cannot be loaded, so nothing starts.
        if (getActivity() == null) {
            return;
        }
        //透明度
        Animation alphaAnimation = AnimationUtils
                .loadAnimation(getActivity(), R.anim.connect_device_alpha_animation);
        //扩大的
        Animation scaleAnimation = AnimationUtils
                .loadAnimation(getActivity(), R.anim.connect_device_scale_animation);
        //组合动画
        AnimationSet set = new AnimationSet(true);
        // The fade and the scale share the set's interpolator and run together on the background
        // image behind the button.
        set.addAnimation(alphaAnimation);
        set.addAnimation(scaleAnimation);

        nfc_recharge_write_card_connect_device_btn_base_img.startAnimation(set);
    }

    @Override
    public void onStop() {
        // onStop comes before onDestroyView, so connectFailure still finds the bound views and
        // resets the page to idle.
        super.onStop();
        connectFailure();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every bound field, and clearing unbinder keeps a repeat destroy from
        // unbinding twice, which would throw.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        // Drops the inflated view so the fragment keeps no reference to it after the view is
        // destroyed.
        view = null;
    }
}
