/*
 * Lets the user pick how to read a toll card's balance. One image leads to an NFC reading screen,
 * another leads to CheckBalanceActivity for Bluetooth, and the third closes the screen. The card
 * number from the starting intent is passed on unchanged. The screen finishes after either launch,
 * so going back skips it.
 */
package com.belrero.carclub.personal.unitollcard.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.unitollrecharge.activity.NfcRechargeReadCardActivity;

//选择读取粤通卡余额方式
public class SelectReadCardBalance extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.selectReadCardBalanceBack)
    ImageView selectReadCardBalanceBack;
    @BindView(R.id.selectReadCardBalanceNfc)
    ImageView selectReadCardBalanceNfc;
    @BindView(R.id.selectReadCardBalanceBluetooth)
    ImageView selectReadCardBalanceBluetooth;

    private String cardNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_read_card_balance);
        ButterKnife.bind(this);
        cardNumber = getIntent().getStringExtra("cardNumber");
        // Hides the base tab action bar. Closing is done by the back image instead.
        isShowTabActionBar(false);
        // Listeners are set by hand after ButterKnife.bind, because the fields are null until
        // then.
        selectReadCardBalanceBack.setOnClickListener(this);
        selectReadCardBalanceNfc.setOnClickListener(this);
        selectReadCardBalanceBluetooth.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Clicks from any other view id are ignored, as there is no default branch.
        switch (v.getId()) {
            case R.id.selectReadCardBalanceBack:
                back();
                break;
            case R.id.selectReadCardBalanceNfc:
                toNfc();
                break;
            case R.id.selectReadCardBalanceBluetooth:
                toBluetooth();
                break;
        }
    }

    private void back(){
        finish();
    }

    private void toNfc() {
        Intent intent = new Intent(this, NfcRechargeReadCardActivity.class);
        // Opens the NFC screen in card-reading mode with automatic reading off. cardNumber is null
        // if the starting intent lacked it.
        intent.putExtra("isReadCard", true);
        intent.putExtra("cardNumber", cardNumber);
        intent.putExtra("isAutoReadCard", false);
        startActivity(intent);
        finish();
    }

    private void toBluetooth() {
        Intent intent = new Intent(this, CheckBalanceActivity.class);
        intent.putExtra("cardNumber", cardNumber);
        startActivity(intent);
        finish();
    }
}
