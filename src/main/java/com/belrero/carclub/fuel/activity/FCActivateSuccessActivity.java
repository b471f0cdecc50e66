/*
 * Shows the screen that appears after a fuel card is activated. On opening it hides the tab action
 * bar, reads fuelCardType, and asks RedBagManager to grant points. getIntegralSuccess and the
 * recharge-now button each log a click whose name depends on the card type. The recharge-now
 * button also closes the screen.
 */
package com.belrero.carclub.fuel.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.common.manager.CountClickManager;
import com.belrero.carclub.redbag.manager.RedBagManager;

public class FCActivateSuccessActivity extends BaseActivity implements View.OnClickListener {

    private int fuelCardType;

    @BindView(R.id.recharge_fuel_card_now)
    TextView recharge_fuel_card_now;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fuel_card_activate_success);
        initView();
        initData();
        initListener();
    }

    private void initView() {
        ButterKnife.bind(this);
        // This screen shows no tab action bar, unlike the other screens here.
        isShowTabActionBar(false);
    }

    private void initData() {
        // Defaults to 1 when the extra is missing, so any type other than 2 uses the non-type-2
        // click names.
        fuelCardType = getIntent().getIntExtra("fuelCardType", 1);

        // The points request starts as soon as the screen is created. Apart from the context and
        // GET_TYPE_INTEGRAL, its arguments are null, empty or false.
        RedBagManager.getInstance().doPostPaySuccToOrder(FCActivateSuccessActivity.this, null,null,"",false,RedBagManager.GET_TYPE_INTEGRAL);
    }

    private void initListener() {
        recharge_fuel_card_now.setOnClickListener(this);
    }

    /**
     * Public so that code outside this class can report successful points collection. Type 2 logs
     * "JY_YYJHY_JFLQ" and every other type logs "JY_ZSYJHY_JFLQ".
     */
    public void getIntegralSuccess() {
        String clickName = fuelCardType == 2 ? "JY_YYJHY_JFLQ" : "JY_ZSYJHY_JFLQ";
        CountClickManager.getInstance().doPostNewClickCount(FCActivateSuccessActivity.this, clickName, null, CountClickManager.FROM_OTHER);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.recharge_fuel_card_now:
                // finish() only asks for the activity to close, so the click logging below still
                // runs.
                finish();
                String clickName = fuelCardType == 2 ? "JY_YYJHY_LJCZ" : "JY_ZSYJHY_LJCZ";
                CountClickManager.getInstance().doPostNewClickCount(FCActivateSuccessActivity.this, clickName, null, CountClickManager.FROM_OTHER);
                break;
        }
    }
}
