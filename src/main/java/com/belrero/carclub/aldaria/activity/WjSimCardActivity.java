/*
 * Shows read-only SIM details (ICCID, operator, signal strength, network type and APN) from two
 * serializable extras, "getConfig" and "getrilinforesp", supplied by the caller. The back button
 * only finishes the screen.
 */
package com.belrero.carclub.aldaria.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.util.StatusUtil;
import com.belrero.carclub.aldaria.bean.ConfigResponse;
import com.belrero.carclub.aldaria.bean.StatusInfoResponse;

public class WjSimCardActivity extends BaseActivity {
    //ICCID
    @BindView(R.id.tv_sim_card_iccid)
    TextView tv_sim_card_iccid;
    //电信运营商
    @BindView(R.id.tv_sim_card_operator)
    TextView tv_sim_card_operator;
    //信号强度
    @BindView(R.id.tv_sim_card_signal_intensity)
    TextView tv_sim_card_signal_intensity;
    //网络信号类型
    @BindView(R.id.tv_sim_card_network_signal_type)
    TextView tv_sim_card_network_signal_type;
    //apn
    @BindView(R.id.tv_sim_card_apn)
    TextView tv_sim_card_apn;

    private ConfigResponse configResponse;
    /**
     * Indexed by the operator code minus one.
     */
    private String[] operators = {"中国移动", "中国联通", "中国电信"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sim_card_detail);
        setNeedJlyWifiChangeListener(false);
        setStatus(true);
        StatusUtil.setStatusBarTextDark(this, true);
        initView();
        initData();

    }

    private void initView() {
        ButterKnife.bind(this);
        setTabActionBarTitle("SIM卡");
        setTabActionBarLeftBackBtn(tabActionBarLeftClick, true);
    }

    private void initData() {
        // Both extras are required, because each one is used below without a null check.
        configResponse = (ConfigResponse) getIntent().getSerializableExtra("getConfig");
        StatusInfoResponse statsInfoRespons = (StatusInfoResponse) getIntent().getSerializableExtra("getrilinforesp");
        // The "" + prefix turns the value into text; a null reference would show as "null".
        tv_sim_card_iccid.setText("" + configResponse.getSim_iccid());
        tv_sim_card_network_signal_type.setText(statsInfoRespons.getNetmode());
        int operator = configResponse.getSim_operator();
        // 运营商编号从1开始
        if (operator >= 1 && operator <= operators.length) {
            tv_sim_card_operator.setText(operators[operator - 1]);
        }
        int rsrp = statsInfoRespons.getRsrp();
        // Only two grades are shown: rsrp below 3 (for example 2) displays 弱, and 3 or more
        // displays 强.
        tv_sim_card_signal_intensity.setText(rsrp<3?"弱":"强");
        tv_sim_card_apn.setText("" + configResponse.getApn());
    }

    private View.OnClickListener tabActionBarLeftClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };
}
