/*
 * Offers three actions, and each one first records its own event id with both MobclickAgent and
 * UnitollManager.doPostPvUv. The close text finishes the screen. The buy button opens a fixed web
 * page through UIUtil.gotoJpWeb. The not-buy button starts DepositCardActivity and passes along
 * the order id that this screen received in its launching Intent.
 */
package com.belrero.carclub.unitollrecharge.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.unitollrecharge.manager.UnitollManager;
import com.belrero.carclub.util.UIUtil;

public class RechargeSuccessNotDeviceActivity extends BaseActivity implements View.OnClickListener {

    @ViewInject(R.id.tab_actiobar_title)
    private TextView actiobarTitle;

    @ViewInject(R.id.tab_actiobar_left)
    private LinearLayout tabActionLeft;

    @ViewInject(R.id.tab_actiobar_leftimage)
    private ImageView tab_actiobar_leftimage;
    @ViewInject(R.id.tab_actiobar_left_texttrue)
    private TextView tab_actiobar_left_texttrue;

    @ViewInject(R.id.recharge_success_buy)
    private Button recharge_success_buy;
    @ViewInject(R.id.recharge_success_not_buy)
    private Button recharge_success_not_buy;

    private String order_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_success_not_device_layout);
        // Turns off the base class's tab action bar before the views are injected and configured.
        isShowTabActionBar(false);

        initView();
    }

    private void initView() {
        ViewUtils.inject(this);
        actiobarTitle.setText("粤通卡充值");
        // The back-arrow item is hidden and a text item labeled close takes its place on the left.
        tabActionLeft.setVisibility(View.GONE);
        tab_actiobar_left_texttrue.setVisibility(View.VISIBLE);
        tab_actiobar_left_texttrue.setText("关闭");
        tab_actiobar_left_texttrue.setOnClickListener(this);
        tab_actiobar_left_texttrue.setOnClickListener(this);
        recharge_success_buy.setOnClickListener(this);
        recharge_success_not_buy.setOnClickListener(this);

        // Read once here and only forwarded. If the launching Intent has no order_id extra, this
        // is null and DepositCardActivity receives a null extra.
        order_id = getIntent().getStringExtra("order_id");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tab_actiobar_left_texttrue:
                MobclickAgent.onEvent(RechargeSuccessNotDeviceActivity.this,"YTKCZ19_181");
                UnitollManager.getInstance().doPostPvUv(RechargeSuccessNotDeviceActivity.this,"YTKCZ19_181");
                finish();
                break;
            case R.id.recharge_success_buy:
                MobclickAgent.onEvent(RechargeSuccessNotDeviceActivity.this,"YTKCZ20_181");
                UnitollManager.getInstance().doPostPvUv(RechargeSuccessNotDeviceActivity.this,"YTKCZ20_181");

                // The target page is a fixed address; the two empty strings are passed as
                // gotoJpWeb's remaining arguments.
                String buyDeviceUrl =  "https://promo.example/ztTemplate.html?setShareBtn=2&ztId=576";
                UIUtil.gotoJpWeb(this, buyDeviceUrl, "", "");
                break;
            case R.id.recharge_success_not_buy:
                MobclickAgent.onEvent(RechargeSuccessNotDeviceActivity.this,"YTKCZ21_181");
                UnitollManager.getInstance().doPostPvUv(RechargeSuccessNotDeviceActivity.this,"YTKCZ21_181");

                Intent intent = new Intent(RechargeSuccessNotDeviceActivity.this, DepositCardActivity.class);
                // Forwarded under the same key it was read with, so the deposit screen can look it
                // up as order_id.
                intent.putExtra("order_id",order_id);
                startActivity(intent);
                break;
        }
    }
}
