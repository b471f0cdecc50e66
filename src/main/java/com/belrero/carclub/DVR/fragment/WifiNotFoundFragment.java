/*
 * Builds the wifi-not-found help view and chooses its instructions and pictures from the
 * jlyFactory argument. The layout is inflated once and reused. For the "ALDARIA" factory a
 * WeakHandler polls the static WiFiConnectTutorialActivity.wifiName, which
 * WifiConnectTutorialFragment fills from its server reply, until a value appears. It then writes
 * that value into the name label.
 */
package com.belrero.carclub.DVR.fragment;

import android.os.Bundle;
import android.os.Message;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrero.carclub.DVR.activity.WiFiConnectTutorialActivity;
import com.belrero.carclub.R;
import com.belrero.carclub.base.fragment.BaseFragment;
import com.belrero.carclub.support.handler.IWeakHandler;
import com.belrero.carclub.support.handler.WeakHandler;

/**
 * Shows how to turn on the recorder's wifi, with factory-specific images and text. For AldaRia it
 * also shows the bound wifi name once it is known.
 */
public class WifiNotFoundFragment extends BaseFragment {
    /**
     * Kept across calls, so the same inflated view is returned when the fragment's view is
     * recreated.
     */
    private View view;
    private TextView tvWifiName;
    private boolean isAldaria;

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_wifi_not_found, container, false);
        } else {
            // A view can have only one parent, so the kept view is detached from its old container
            // first.
            ViewGroup vp = (ViewGroup) view.getParent();
            if (vp != null) {
                vp.removeView(view);
            }
        }
        Bundle arguments = getArguments();
        // Arguments must be present here. Only the exact string "ALDARIA" selects the AldaRia layout,
        // and the default is "XIAONIU".
        String factory = arguments.getString("jlyFactory", "XIAONIU");
        // The match is exact and case-sensitive; any other value, including the default, keeps the
        // other instructions.
        if ("ALDARIA".equals(factory)) {
            isAldaria = true;
        }
        initView(view);
        return view;
    }

    private void initView(View view) {
        TextView way1Tv = (TextView) view.findViewById(R.id.way1_tv);
        TextView way2Tv = (TextView) view.findViewById(R.id.way2_tv);
        ImageView openWay1Iv = (ImageView) view.findViewById(R.id.iv_open_way1);
        ImageView openWay2Iv = (ImageView) view.findViewById(R.id.iv_open_way2);
        // Kept in a field because the handler updates this label after initView has returned.
        tvWifiName = (TextView) view.findViewById(R.id.tv_wifi_name);
        if (isAldaria) {
            openWay1Iv.setImageDrawable(getResources().getDrawable(R.drawable.wj_open_wifi_img1));
            openWay2Iv.setImageDrawable(getResources().getDrawable(R.drawable.wj_open_wifi_img2));
            // The label is shown here and hidden again by the first poll if no name has arrived
            // yet.
            tvWifiName.setVisibility(View.VISIBLE);
            way1Tv.setText(Html.fromHtml(getString(R.string.wj_open_wifi_way1)));
            way2Tv.setText(Html.fromHtml(getString(R.string.wj_open_wifi_way2)));
            // The first poll runs one second after setup; id 1 is the only message this handler
            // uses.
            mHandler.sendEmptyMessageDelayed(1, 1000);
        } else {
            way1Tv.setText(Html.fromHtml(getString(R.string.open_wifi_way1)));
            way2Tv.setText(Html.fromHtml(getString(R.string.open_wifi_way2)));
        }
    }

    // 轮询等待绑定的WiFi名称，取到后显示
    private WeakHandler mHandler = new WeakHandler(new IWeakHandler() {
        @Override
        public void handleMessage2(Message msg) {
            // While the name is still null, the label is hidden and the next poll is queued 1.5 s
            // later. Once the name is set, the label shows it and no further poll is queued.
            if (WiFiConnectTutorialActivity.wifiName != null) {
                tvWifiName.setText("WIFI名称：" + WiFiConnectTutorialActivity.wifiName);
                tvWifiName.setVisibility(View.VISIBLE);
            } else {
                tvWifiName.setVisibility(View.GONE);
                mHandler.sendEmptyMessageDelayed(1, 1500);
            }
        }
    });
}
