/*
 * Shows the refund-success screen with its own back button and, when a service phone number is
 * known, a row whose number opens the dialer. The number is taken from LoginManager.servicePhone
 * when the activity is constructed. initView sets the row's visibility and text from that number,
 * and onClick dials it. Both the title-bar back button and the hardware back key just finish the
 * activity.
 */
package com.belrero.carclub.personal.orders.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.login.manager.LoginManager;

public class RfundSuccessActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tab_actiobar_title)
    TextView actiobarTitle;
    @BindView(R.id.tab_actiobar_leftimage)
    ImageView tab_actiobar_leftimage;
    @BindView(R.id.tab_actiobar_left)
    LinearLayout tabActionLeft;
    @BindView(R.id.rfund_success_phone)
    TextView rfund_success_phone;
    @BindView(R.id.rfund_coustomer_phonenum)
    LinearLayout rfund_coustomer_phonenum;

    /**
     * Read once per activity instance at construction, so a later change to
     * LoginManager.servicePhone does not reach a screen that is already open.
     */
    private String phone_number = LoginManager.servicePhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rfund_success_layout);
        initView();
        initListener();
    }

    private void initListener() {
        rfund_success_phone.setOnClickListener(this);
    }

    private void initView() {
        ButterKnife.bind(this);
        // With the base action bar turned off, the layout's own title-bar views are set up by hand
        // in the lines below.
        isShowTabActionBar(false);
        actiobarTitle.setText("订单详情");
        tabActionLeft.setVisibility(View.VISIBLE);
        tab_actiobar_leftimage.setBackgroundResource(R.drawable.tab_actionbar_back_icon);
        tabActionLeft.setOnClickListener(tabActionLeftClick);

        // An empty or null number hides the whole phone row, and the click handler repeats the
        // empty check before dialing.
        if (!TextUtils.isEmpty(phone_number)) {
            rfund_coustomer_phonenum.setVisibility(View.VISIBLE);
        } else {
            rfund_coustomer_phonenum.setVisibility(View.GONE);
        }
        rfund_success_phone.setText(phone_number);
    }

    private View.OnClickListener tabActionLeftClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rfund_success_phone:
                if (TextUtils.isEmpty(phone_number)) {
                    return;
                }
                // ACTION_DIAL opens the dialer with the number filled in instead of placing the
                // call directly, so it needs no CALL_PHONE permission.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone_number));
                startActivity(intent);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Finishes directly and returns true, so the default back handling does not run as well.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
