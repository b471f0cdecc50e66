/*
 * Fragment for writing to a card through a storage device: it shows payment info, card balance and
 * a connect button whose text, clickability and pulsing background follow callbacks from its host.
 * The host must be a DepositCardActivity. It asks the host for pay info, registers as its status
 * listener with type 1, and asks it to connect with the same type on a tap. startConnectDevice and
 * connectProgress lock the button, connectSuccess or connectFailure unlock it, and onStop forces
 * the failure state.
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

import com.umeng.analytics.MobclickAgent;
import com.belrero.carclub.R;
import com.belrero.carclub.base.fragment.BaseFragment;
import com.belrero.carclub.common.manager.NewDataCountManager;
import com.belrero.carclub.unitollrecharge.activity.DepositCardActivity;
import com.belrero.carclub.unitollrecharge.linstener.ConnectDeviceStatusListener;
import com.belrero.carclub.unitollrecharge.manager.UnitollManager;
import com.belrero.carclub.util.ImageLoader;

/**
 * Description:储值设备储卡页面
 */

public class BluetoothFragment extends BaseFragment implements View.OnClickListener, ConnectDeviceStatusListener {


    /**
     * Filled by ButterKnife.bind in onCreateContentView through the generated
     * BluetoothFragment_ViewBinding.
     */
    @BindView(R.id.deposit_device_recharge_arrival_layout)
    LinearLayout deposit_device_recharge_arrival_layout;
    @BindView(R.id.deposit_device_recharge_pay_way_iv)
    ImageView deposit_device_recharge_pay_way_iv;
    @BindView(R.id.deposit_device_recharge_arrival_tips)
    TextView deposit_device_recharge_arrival_tips;

    @BindView(R.id.unitoll_card_balance)
    TextView unitoll_card_balance;

    @BindView(R.id.change_write_card_status_tv)
    TextView connectStatusText;

    @BindView(R.id.write_card_connect_device_btn_base_img)
    ImageView connectDeviceBtnBg;
    @BindView(R.id.write_card_connect_device_btn)
    TextView connectDeviceBtn;
    private Unbinder unbinder;
    private View view;

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching, since the fragment machinery adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.fragment_write_card_way_deposit_device, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // initData and initListener run here, once the host activity exists, because both cast
        // getActivity to DepositCardActivity.
        super.onActivityCreated(savedInstanceState);
        initData();
        initListener();
    }

    private void initData() {
        if (getActivity() != null) {
            ((DepositCardActivity) getActivity()).getPayWayIconAndAmount();
        }
    }

    private void initListener() {
        connectDeviceBtn.setOnClickListener(this);
        if (getActivity() != null) {
            ((DepositCardActivity) getActivity()).setConnectDeviceStatusListener(this, 1);
        }
    }

    /**
     * Shows the arrival row and builds its text by concatenation; arrivalTime "10:30" and money
     * "50" give 10:30分成功付款¥50元.
     */
    public void setPayInfo(String logo_url, String arrivalTime, String money) {
        if (getActivity() == null) {
            return;
        }
        deposit_device_recharge_arrival_layout.setVisibility(View.VISIBLE);
        ImageLoader.load(getActivity(), deposit_device_recharge_pay_way_iv, logo_url);
        deposit_device_recharge_arrival_tips.setText(arrivalTime + "分成功付款\u00a5" + money + "元");
    }

    public void setCardBalance(String balance) {
        // A null or empty balance hides the line, which is how connectFailure clears it.
        if (TextUtils.isEmpty(balance)) {
            unitoll_card_balance.setVisibility(View.GONE);
        } else {
            unitoll_card_balance.setText("卡内余额" + balance + "元");
            unitoll_card_balance.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void startConnectDevice() {
        // Resets the label to 0% and locks the button so a second tap cannot start another
        // connection while one runs.
        connectDeviceBtn.setText("0%");
        connectDeviceBtn.setClickable(false);
        startAnimation();
    }

    @Override
    public void connectProgress(String status, int percent) {
        // An empty status keeps the last message; percent is shown as given, so 45 becomes 45%,
        // with no range check.
        if (!TextUtils.isEmpty(status)) {
            connectStatusText.setText(status);
        }
        connectDeviceBtn.setText(percent + "%");
        connectDeviceBtn.setClickable(false);
    }

    @Override
    public void connectFailure() {
        // Restores the idle state: hides the balance, restores the default tip and button text,
        // stops the pulse and unlocks the button.
        setCardBalance(null);
        connectStatusText.setText(R.string.string_write_card_tips_deposit_device);
        connectDeviceBtn.setText(R.string.connect_device);
        connectDeviceBtnBg.clearAnimation();
        connectDeviceBtn.setClickable(true);
    }

    @Override
    public void connectSuccess() {
        // Only stops the pulse and unlocks the button; the status text and percent label keep
        // their last values.
        connectDeviceBtnBg.clearAnimation();
        connectDeviceBtn.setClickable(true);
    }

    public void setBottonClickable(boolean click) {
        connectDeviceBtn.setClickable(click);
    }

    @Override
    public void onClick(View v) {
        // A tap on the connect button sends three analytics events, asks the host to connect with
        // type 1, then posts a click count.
        switch (v.getId()) {
            case R.id.write_card_connect_device_btn:
                if (getActivity() != null) {
                    MobclickAgent.onEvent(getActivity(), "YTKCZ_APP_009_200");
                    MobclickAgent.onEvent(getActivity(), "YTKCZ13_181");
                    UnitollManager.getInstance().doPostPvUv(getActivity(), "YTKCZ13_181");

                    ((DepositCardActivity) getActivity()).startConnectDevice(1);
                    NewDataCountManager.getInstance(getActivity()).doPostClickCount("YTK-WriteCard_YTK-NFCWriteCard_YTK_Load_424_Button_click");
                }
                break;
        }
    }

    /**
     * 按钮外围的慢慢扩张消失的动画
     */
    private void startAnimation() {
        // Without an activity the animation resources cannot be loaded, so no pulse starts.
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
        // The set shares its interpolator, so the fade and the scale run together on the
        // background image behind the button.
        set.addAnimation(alphaAnimation);
        set.addAnimation(scaleAnimation);

        connectDeviceBtnBg.startAnimation(set);
    }

    @Override
    public void onStop() {
        // Forcing connectFailure on stop halts the pulse and returns the button to its idle,
        // clickable state.
        super.onStop();
        connectFailure();
    }
}
