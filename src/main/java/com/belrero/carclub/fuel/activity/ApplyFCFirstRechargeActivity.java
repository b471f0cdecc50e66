/*
 * Runs the first-recharge step of a fuel card application. An agreement checkbox controls whether
 * the pay button works, and pressing pay opens FuelCardPlaceOrderActivity as a first recharge and
 * logs a click. onCreate sets the layout, then initView binds the views and reads the
 * agreementUrl, plateNumber and fuelCardType extras, and initListener attaches the handlers. The
 * checkbox state sets the button's look through showTextChanged and showBtnStatus, once at start
 * and again on every change. The screen closes itself when the order screen returns with result
 * code 101.
 */
package com.belrero.carclub.fuel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.common.manager.CountClickManager;
import com.belrero.carclub.util.UIUtil;

/**
 * 首次充值
 */

public class ApplyFCFirstRechargeActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request code for the order screen. onActivityResult also compares the returned result code
     * against this value.
     */
    private static final int REQUEST_CODE_TO_PAY_PLACE_ORDER = 101;
    private String agreementUrl, plateNumber;

    /**
     * Value 1 or 2 chooses which protocol link is shown and which click name is logged.
     */
    private int fuelCardType;

    @BindView(R.id.agree_pay_agreement_layout)
    LinearLayout agree_pay_agreement_layout;
    @BindView(R.id.agree_pay_agreement_btn)
    CheckBox agree_pay_agreement_btn;
    @BindView(R.id.apply_fuel_card_pay_btn)
    TextView apply_fuel_card_pay_btn;
    @BindView(R.id.apply_fuel_card_pay_protocol1)
    TextView protocolTv1;
    @BindView(R.id.apply_fuel_card_pay_protocol2)
    TextView protocolTv2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because binding searches the content view.
        setContentView(R.layout.activity_apply_fuel_card_first_recharge);
        initView();
        initData();
        initListener();
    }

    private void initView() {
        ButterKnife.bind(this);
        setTabActionBarTitle("申请油卡");
        setTabActionBarLeftBackBtn(tabActionBarLeftClick, true);
        agreementUrl = getIntent().getStringExtra("agreementUrl");
        plateNumber = getIntent().getStringExtra("plateNumber");
        // If the extra is absent this defaults to 1, so a missing type behaves like type 1.
        fuelCardType = getIntent().getIntExtra("fuelCardType", 1);


        // For type 1 or 2 exactly one link is visible. Any other value hides both links, and both
        // links open the same agreementUrl.
        protocolTv1.setVisibility(fuelCardType == 1 ? View.VISIBLE : View.GONE);
        protocolTv2.setVisibility(fuelCardType == 2 ? View.VISIBLE : View.GONE);

        // Starts checked. The change listener is only attached later in initListener, so
        // showTextChanged is called directly here to set the initial button state.
        agree_pay_agreement_btn.setChecked(true);
        showTextChanged();
    }

    private void initListener() {
        apply_fuel_card_pay_btn.setOnClickListener(this);
        agree_pay_agreement_layout.setOnClickListener(this);
        // From here on, every toggle re-evaluates the button, including toggles made by tapping
        // the surrounding row.
        agree_pay_agreement_btn.setOnCheckedChangeListener(checkedChangeListener);
        protocolTv1.setOnClickListener(this);
        protocolTv2.setOnClickListener(this);
    }

    private CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            showTextChanged();
        }
    };

    private void showTextChanged() {
        showBtnStatus(agree_pay_agreement_btn.isChecked());
    }

    /**
     * When allowed, the button is enabled with the bg_f1cf92 background and my_222222 text.
     * Otherwise it is disabled with bg_e4e4e4 and my_666666. A disabled view receives no clicks,
     * so clickPayBtn only runs while the agreement is checked.
     */
    private void showBtnStatus(boolean canCommit) {
        if (canCommit) {
            apply_fuel_card_pay_btn.setEnabled(true);
            apply_fuel_card_pay_btn.setBackgroundResource(R.drawable.bg_f1cf92_corners49);
            apply_fuel_card_pay_btn.setTextColor(ContextCompat.getColor(ApplyFCFirstRechargeActivity.this, R.color.my_222222));
        } else {
            apply_fuel_card_pay_btn.setEnabled(false);
            apply_fuel_card_pay_btn.setBackgroundResource(R.drawable.bg_e4e4e4_corners49);
            apply_fuel_card_pay_btn.setTextColor(ContextCompat.getColor(ApplyFCFirstRechargeActivity.this, R.color.my_666666));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.agree_pay_agreement_layout:
                // Tapping the row flips the checkbox, which fires checkedChangeListener and
                // updates the button.
                agree_pay_agreement_btn.setChecked(!agree_pay_agreement_btn.isChecked());
                break;
            case R.id.apply_fuel_card_pay_btn:
                clickPayBtn();
                break;
            case R.id.apply_fuel_card_pay_protocol1:
            case R.id.apply_fuel_card_pay_protocol2:
                UIUtil.gotoJpWeb(this, agreementUrl, null, null);
                break;
        }
    }

    private void clickPayBtn() {
        // Passes on the card type and the plate number received from the caller, and marks this
        // order as a first recharge.
        Intent intent = new Intent(this, FuelCardPlaceOrderActivity.class);
        intent.putExtra("fuelCardType", fuelCardType);
        intent.putExtra("isFirstRecharge", true);
        intent.putExtra("plateNumber", plateNumber);
        startActivityForResult(intent, REQUEST_CODE_TO_PAY_PLACE_ORDER);

        // Type 2 logs "JY_YY_SCCZ" and any other type logs "JY_ZSY_SCCZ". The click is logged
        // right after the order screen is started, whatever that screen later returns.
        String clickName = fuelCardType == 2 ? "JY_YY_SCCZ" : "JY_ZSY_SCCZ";
        CountClickManager.getInstance().doPostNewClickCount(ApplyFCFirstRechargeActivity.this, clickName, null, CountClickManager.FROM_OTHER);
    }

    private View.OnClickListener tabActionBarLeftClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The back button closes the screen without setting a result.
            finish();
        }
    };

    /**
     * Empty. onCreate still calls it between initView and initListener.
     */
    private void initData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result code equal to 101 closes this screen. Standard codes such as RESULT_OK
        // (-1) or RESULT_CANCELED (0) leave it open.
        if (resultCode == REQUEST_CODE_TO_PAY_PLACE_ORDER) {
            finish();
        }
    }
}
