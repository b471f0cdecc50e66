/*
 * Shows a fuel card's card number, car number and phone number, all taken from the launching
 * intent. onCreate sets the layout, binds the three text views and the back button, then copies
 * the extras into them. Nothing is reloaded after that.
 */
package com.belrero.carclub.fuel.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;

/**
 * 油卡信息
 */
public class FCCardInfoActivity extends BaseActivity {
    @BindView(R.id.fuel_card_info_number)
    TextView cardNumber;
    @BindView(R.id.fuel_card_info_car_number)
    TextView carNumber;
    @BindView(R.id.fuel_card_info_phone_number)
    TextView phoneNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fuel_card_info);
        initView();
        initData();
    }

    private void initView() {
        ButterKnife.bind(this);
        setTabActionBarTitle("油卡信息");
        setTabActionBarLeftBackBtn(tabActionBarLeftClick, true);
    }

    private void initData() {
        // The extras are only read here, so what the screen shows is fixed when it opens.
        String cardNumberStr = getIntent().getStringExtra("cardNumber");
        String carNumberStr = getIntent().getStringExtra("carNumber");
        String phoneNumberStr = getIntent().getStringExtra("phoneNumber");

        // A missing extra yields null, which TextView shows as empty text.
        cardNumber.setText(cardNumberStr);
        carNumber.setText(carNumberStr);
        phoneNumber.setText(phoneNumberStr);
    }

    private View.OnClickListener tabActionBarLeftClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            finish();
        }
    };
}
