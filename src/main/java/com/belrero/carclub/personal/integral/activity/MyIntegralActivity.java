/*
 * Shows the user's point balance and links to the detail screen. Every onResume posts a request
 * with no parameters. onSuccess reads "mabi" from the reply's data and writes it to the balance
 * text, using "0" when it is empty. A reply code other than 0 or a failed request leaves the shown
 * value unchanged. The action-bar right text sends navigation to IntegralDetailActivity through
 * LoginManager.
 */
package com.belrero.carclub.personal.integral.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.login.manager.LoginManager;
import com.belrero.carclub.util.StringUtils;

import okhttp3.Call;

public class MyIntegralActivity extends BaseActivity implements OKHttpUtil.CustomRequestCallback{
    @BindView(R.id.tab_actiobar_title)
    TextView actiobarTitle;
    @BindView(R.id.tab_actiobar_left)
    LinearLayout tabActionLeft;
    @BindView(R.id.tab_actiobar_leftimage)
    ImageView tab_actiobar_leftimage;
    @BindView(R.id.tab_actiobar_right_texttrue)
    TextView tab_actiobar_right_texttrue;
    @BindView(R.id.wallet_my_points_points)
    TextView wallet_my_points_points;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_my_points);
        initView();
    }

    private void initView(){
        // Views are bound here, before any of them is used below.
        ButterKnife.bind(this);
        isShowTabActionBar(false);
        actiobarTitle.setText("积分");
        tabActionLeft.setVisibility(View.VISIBLE);
        tab_actiobar_leftimage.setBackgroundResource(R.drawable.tab_actionbar_back_icon);
        tabActionLeft.setOnClickListener(tabActionLeftClick);
        tab_actiobar_right_texttrue.setVisibility(View.VISIBLE);
        tab_actiobar_right_texttrue.setText("积分明细");
        tab_actiobar_right_texttrue.setTextSize(15);
        tab_actiobar_right_texttrue.setOnClickListener(tabActionRightClick);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the balance, including when returning from the
        // detail screen.
        doPostIntegral();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only the indicator is hidden here; the request itself keeps running, and its callback
        // calls hideLoading again.
        hideLoading();
    }

    private View.OnClickListener tabActionLeftClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    private View.OnClickListener tabActionRightClick = new View.OnClickListener(){
        @Override
        public void onClick(View v) {
            // The target class is handed to LoginManager rather than started directly.
            LoginManager.getInstance().checkLogin(MyIntegralActivity.this, IntegralDetailActivity.class);
        }
    };

    private void doPostIntegral(){
        String url = "https://gateway.example/m/usercenter/member/mabi";
        sendRequest(url);
    }

    private void handleIntegralData(String json){
        int code = StringUtils.getIntFromJson(json,"code");
        switch (code){
            case 0:
                // Two lookups: first the "data" string from the reply, then "mabi" from inside it.
                String value = StringUtils.getStringFromJson(StringUtils.getStringFromJson(json,"data"),"mabi");
                if (TextUtils.isEmpty(value)){
                    value = "0";
                }
                wallet_my_points_points.setText(value);
                break;
        }
    }

    private void sendRequest(String url){
        showLoading();
        // A null map sends no body parameters. This CallbackMessage carries type 0 and no refresh
        // flag.
        OKHttpUtil.sendRequest(url, OKHttpUtil.HttpMethod.POST,null ,
                new CallbackMessage(0, this,this));
    }

    @Override
    public void onSuccess(String response,CallbackMessage callbackMessage) {
        hideLoading();
        handleIntegralData(response);
    }

    @Override
    public void onFailure(Call call, Exception e, CallbackMessage callbackMessage) {
        // A failure only hides the indicator, so the previous balance stays on screen.
        hideLoading();
    }
}
