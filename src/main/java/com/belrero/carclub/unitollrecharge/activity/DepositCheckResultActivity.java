/*
 * Shows the balance, card number and device number from a card check, which arrive as intent
 * extras, and records the card number in DepositManager. The confirm button replaces this screen
 * with DepositPayMoneyActivity. Leaving by the toolbar back button or the hardware back key
 * instead disconnects the device through ETCManager before finishing.
 */
package com.belrero.carclub.unitollrecharge.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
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
import com.belrero.carclub.manager.DepositManager;
import com.belrero.carclub.manager.ETCManager;

/**
 * 圈存充值-检测结果
 */
public class DepositCheckResultActivity extends BaseActivity implements View.OnClickListener{
    @ViewInject(R.id.tab_actiobar_title)
    private TextView actiobarTitle;//标题
    @ViewInject(R.id.tab_actiobar_left)
    private LinearLayout tabActionLeft;//返回键
    @ViewInject(R.id.tab_actiobar_leftimage)
    private ImageView tab_actiobar_leftimage;
    @ViewInject(R.id.deposit_check_result_untiollnum)
    private TextView deposit_check_result_untiollnum;
    @ViewInject(R.id.deposit_check_result_devicenum)
    private TextView deposit_check_result_devicenum;
    @ViewInject(R.id.deposit_check_result_rmb)
    private TextView deposit_check_result_rmb;
    @ViewInject(R.id.deposit_check_result_btn)
    private Button deposit_check_result_btn;
    private String  cardNumber;//卡号
    private String  cardDeviceid;//设备号
    private String  cardBalance;//余额

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deposit_check_result);
        isShowTabActionBar(false);
        // Injection has to happen before initView and initDatas, which touch the bound views.
        ViewUtils.inject(this);

        initView();
        initDatas();
        initListener();
    }
    private void initView(){
        actiobarTitle.setText("检测结果");
        tabActionLeft.setVisibility(View.VISIBLE);
        tab_actiobar_leftimage.setBackgroundResource(R.drawable.fanhui_my_car);
        tabActionLeft.setOnClickListener(tabActionLeftClick);
    }
    @SuppressLint("NewApi")
    private void initDatas(){
        // getExtras() must return a bundle. Missing keys fall back to "¥0.0" for the balance and
        // "无" for the two numbers, and getString with a default is why the NewApi lint warning is
        // suppressed.
        cardBalance = getIntent().getExtras().getString("Card_Balance","¥0.0");
        cardNumber = getIntent().getExtras().getString("Card_Number","无");
        cardDeviceid = getIntent().getExtras().getString("Card_deviceID","无");

        deposit_check_result_rmb.setText(cardBalance);
        deposit_check_result_devicenum.setText(cardDeviceid);
        deposit_check_result_untiollnum.setText(cardNumber);
        // The card number is stored in the DepositManager singleton, so it stays available after
        // this screen finishes.
        DepositManager.getInstance().setCardNum(cardNumber);
    }
    private void initListener(){
        deposit_check_result_btn.setOnClickListener(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first event of a held back key is handled. Returning true consumes it, so the
        // base class does not finish the activity a second time.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    private void back(){
        // The device is disconnected before finishing, so backing out does not leave the
        // connection open. The confirm path below does not do this.
        ETCManager.getInstance().disConnectDevice();
        finish();
    }
    /**
     * 返回按钮的响应（工具栏的左边按钮）
     */
    private View.OnClickListener tabActionLeftClick = new View.OnClickListener() {
        public void onClick(View v) {
            back();
        }
    };
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.deposit_check_result_btn:
                Intent intent = new Intent(DepositCheckResultActivity.this, DepositPayMoneyActivity.class);
                // Finishing before starting is allowed here; it only removes this screen from the
                // back stack, so back from the payment screen does not return to it.
                finish();
                startActivity(intent);

                MobclickAgent.onEvent(this,"YuetongRecharge1Click");
                break;
        }
    }
}
