/*
 * Shows a failed-result screen and fills it from Intent extras. onCreate sets the layout and binds
 * the views with ButterKnife before running initView, initDatas and initListener in that order.
 * Binding must come first because each of those methods uses the bound fields. The "type" extra
 * decides which texts are written and whether the province and time block is shown.
 */
package com.belrero.carclub.activity.opencard.bank;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.util.StringUtils;

public class BankResultFailActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.tab_actiobar_title)
    TextView actiobarTitle;
    @BindView(R.id.tab_actiobar_leftimage)
    ImageView tab_actiobar_leftimage;
    @BindView(R.id.tab_actiobar_left)
    LinearLayout tabActionLeft;

    @BindView(R.id.result_fail_goto_main)
    Button result_fail_goto_main;

    @BindView(R.id.unitoll_fail_message)
    TextView unitoll_fail_message;
    @BindView(R.id.unitoll_fail_message_ll)
    LinearLayout unitoll_fail_message_ll;
    @BindView(R.id.unitoll_fail_province)
    TextView unitoll_fail_province;
    @BindView(R.id.unitoll_fail_time)
    TextView unitoll_fail_time;
    @BindView(R.id.unitoll_result_failtv)
    TextView unitoll_result_failtv;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unitoll_result_fail);
        ButterKnife.bind(this);
        initView();
        initDatas();
        initListener();
    }

    private void initListener() {
        tabActionLeft.setOnClickListener(this);
        result_fail_goto_main.setOnClickListener(this);
    }

    private void initDatas() {
        Intent intent = getIntent();
        // Without an Intent nothing is filled in, so the layout's default texts and visibilities
        // stay as inflated.
        if(intent==null)return;
        String status = StringUtils.getStringText(intent.getStringExtra("type"));
        String message = StringUtils.getStringText(intent.getStringExtra("msg"));
        String time = StringUtils.getStringText(intent.getStringExtra("time"));
        String province = StringUtils.getStringText(intent.getStringExtra("province_name"));
        // An empty type leaves the screen as inflated. A type other than the ones handled below
        // also changes nothing.
        if(TextUtils.isEmpty(status))return;
        // For either error type the msg extra is shown and the detail block is hidden. The result
        // heading becomes the system error text for "system_error" and the verification result
        // text for "error".
        if("error".equals(status)||"system_error".equals(status)){
            unitoll_fail_message.setText(message);
            unitoll_fail_message_ll.setVisibility(View.GONE);
            unitoll_result_failtv.setText(getString("system_error".equals(status)?R.string.system_error:R.string.verification_result));
        }else if("2".equals(status)){
            unitoll_fail_message.setText(getString(R.string.accepted_failed));
            unitoll_fail_message_ll.setVisibility(View.GONE);
        }else if("3".equals(status)){
            StringUtils.setStringText(unitoll_fail_message,message);
            StringUtils.setStringText(unitoll_fail_province,province);
            StringUtils.setStringText(unitoll_fail_time,time);
            unitoll_fail_message_ll.setVisibility(View.VISIBLE);
        }
    }

    private void initView() {
        isShowTabActionBar(false);
        actiobarTitle.setText(getString(R.string.verification_result));
        tabActionLeft.setVisibility(View.VISIBLE);
        tab_actiobar_leftimage.setBackgroundResource(R.drawable.tab_actionbar_back_icon);
    }

    @Override
    public void onClick(View v) {
        // The back area and the main button both just close this screen.
        switch (v.getId()){
            case R.id.tab_actiobar_left:
            case R.id.result_fail_goto_main:
                finish();
                break;
        }
    }
}
