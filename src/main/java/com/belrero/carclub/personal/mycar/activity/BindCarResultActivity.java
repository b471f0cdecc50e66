/*
 * Shows the result of binding a car. The bundle under "my_car_bind_result_bundle" supplies the
 * plate, the ETC card number, the result type, and either an error message or integral data. The
 * screen then switches between a success layout and a failure layout. onCreate binds the views and
 * reads the bundle before initDatas fills those views, so these calls must stay in that order. The
 * header back button and the bottom result_show button both just finish the activity.
 */
package com.belrero.carclub.personal.mycar.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.redbag.manager.RedBagManager;
import com.belrero.carclub.util.StringUtils;

public class BindCarResultActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.my_car_result_unitoll_layout)
    LinearLayout unitollLayout;
    @BindView(R.id.my_car_result_unitoll_bottom_line)
    View unitollBottomLine;
    @BindView(R.id.my_car_bind_result_tips)
    TextView bindResultTips;
    @BindView(R.id.my_care_result_card)
    TextView cardNumberTv;
    @BindView(R.id.bind_car_result_number)
    TextView carNumber;//车牌号码

    @BindView(R.id.bind_car_result_show)
    TextView result_show;
    @BindView(R.id.my_car_bind_result_iconiv)
    ImageView result_iconiv;
    @BindView(R.id.my_car_bind_result_tv)
    TextView result_tv;

    /**
     * 0 selects the success layout and 1 the failure layout; any other value leaves the layout as
     * inflated. It stays 0 when no bundle is passed.
     */
    private int entranceType;//入口界面
    private String number = "";//车牌号码
    private String cardNumber = "";//ETC卡号
    private String my_car_errmsg = "";
    /**
     * Unlike the other strings this starts as null; the TextUtils.isEmpty check in
     * handleBindCarSuccess covers that.
     */
    private String integralData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_car_result);
        init();
        initDatas();
        initListener();
    }

    private void init() {
        // Must run before initDatas, which writes into these bound fields.
        ButterKnife.bind(this);
        setTabActionBarTitle("绑定车辆");
        setTabActionBarLeftBackBtn(tabActionBarLeftClick, true);
        getBundleData();
    }

    private void initDatas() {
        // The plate is filled in for every result type, before the branch below.
        carNumber.setText(StringUtils.getStringText(number));
        if (entranceType == 0) {
            handleBindCarSuccess();
        } else if (entranceType == 1) {
            handleBindCarFailure();

        }
    }

    private View.OnClickListener tabActionBarLeftClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    //绑定车辆成功的处理
    private void handleBindCarSuccess() {
        result_iconiv.setImageResource(R.drawable.bind_success_icon);
        result_tv.setText("绑定成功");
        result_tv.setTextColor(ContextCompat.getColor(this, R.color.my_28bc93));
        bindResultTips.setText(getResources().getString(R.string.string_car_onion_unitoll));
        // With no card number, the card row, its divider and the tips line are all hidden. So the
        // tips text set just above is seen only when a card exists.
        if (TextUtils.isEmpty(cardNumber)) {
            //没有上ETC
            unitollLayout.setVisibility(View.GONE);
            unitollBottomLine.setVisibility(View.GONE);
            bindResultTips.setVisibility(View.GONE);
        } else {
            //上了ETC
            unitollLayout.setVisibility(View.VISIBLE);
            unitollBottomLine.setVisibility(View.VISIBLE);
            bindResultTips.setVisibility(View.VISIBLE);
            cardNumberTv.setText(cardNumber);
        }
        // Integral data goes to RedBagManager only on success and only when it is non-empty; the
        // null third argument is passed as is.
        if (!TextUtils.isEmpty(integralData)) {
            RedBagManager.getInstance().handleIntegral(this, integralData, null);
        }
    }

    //绑定车辆失败的处理
    private void handleBindCarFailure() {
        result_iconiv.setImageResource(R.drawable.bind_failed_icon);
        result_tv.setText("绑定失败");
        result_tv.setTextColor(ContextCompat.getColor(this, R.color.my_de5858));
        // Tips stay visible on failure and carry the error text. For example, a message "X" shows
        // as "失败原因：X", and with no message only the prefix shows.
        bindResultTips.setText("失败原因：" + my_car_errmsg);
        // The button is relabelled to continue binding, but onClick still only finishes this
        // screen, returning to the one below it.
        result_show.setText("继续绑定");
        unitollLayout.setVisibility(View.GONE);
        unitollBottomLine.setVisibility(View.GONE);
    }

    private void initListener() {
        result_show.setOnClickListener(this);

    }

    private void getBundleData() {
        Bundle bundle = getIntent().getBundleExtra("my_car_bind_result_bundle");
        if (bundle == null) {
            return;
        }
        // -1 is the fallback argument; it matches neither branch of initDatas.
        entranceType = StringUtils.stringToInt(bundle.getString("entranceType"), -1);
        number = StringUtils.getStringText(bundle.getString("number"));
        cardNumber = StringUtils.getStringText(bundle.getString("cardNumber"));
        integralData = StringUtils.getStringText(bundle.getString("integralData"));
        // The error message is read only for the failure type, so it stays empty on success.
        if (entranceType == 1) {
            my_car_errmsg = StringUtils.getStringText(bundle.getString("my_car_errmsg"));
        }
    }

    @Override
    public void onClick(View v) {
        // result_show is the only view given this listener in initListener.
        if (v.getId() == R.id.bind_car_result_show) {
            finish();
        }
    }

}
