/*
 * Shows an introductory web page and, when the user taps the next button, posts a check request
 * whose JSON reply decides where the user goes next. onCreate binds views, sets up the header and
 * web page, then wires clicks; onClick sends the request through sendRequest, which disables the
 * button until onSuccess or onFailure turns it back on. handleResult acts on data.type only when
 * "code" is 0: type 1 opens the detail screen, type 2 shows a long toast, and type 3 opens the
 * add-car-info page.
 */
package com.belrero.carclub.activity.opencard.gf;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.common.manager.JumpManager;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.widget.ProgressWebView;

import java.util.HashMap;

import okhttp3.Call;

public class GfMainActivity extends BaseActivity implements OKHttpUtil.CustomRequestCallback, View.OnClickListener{
    @BindView(R.id.tab_actiobar_title)
    TextView actiobarTitle;
    @BindView(R.id.tab_actiobar_leftimage)
    ImageView tab_actiobar_leftimage;
    @BindView(R.id.tab_actiobar_left)
    LinearLayout tabActionLeft;
    @BindView(R.id.gf_open_card_next_btn)
    Button gf_open_card_next_btn;
    @BindView(R.id.gf_main_webview)
    ProgressWebView gf_main_webview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gf_main_layout);
        // Binding must come before initView and initListener, because both use the bound fields
        // and would otherwise meet null views.
        ButterKnife.bind(this);
        initView();
        initListener();
    }

    private void initListener() {
        tabActionLeft.setOnClickListener(this);
        gf_open_card_next_btn.setOnClickListener(this);
    }

    private void initView() {
        isShowTabActionBar(false);
        actiobarTitle.setText("广发发卡");
        tabActionLeft.setVisibility(View.VISIBLE);
        tab_actiobar_leftimage.setBackgroundResource(R.drawable.tab_actionbar_back_icon);
        gf_main_webview.loadUrl("https://g.etcchebao.com/m/guangfaka/about-app.html");
    }

    /**
     * Posts with no parameters; the reply reaches handleResult through onSuccess.
     */
    public void doPostOpenCardByGf() {
        HashMap<String, String> paramsMap = null;
        String url="https://g.etcchebao.com/m/unitoll/card/judge";
        sendRequest(url, paramsMap);
    }

    private void sendRequest(String url, HashMap<String, String> paramsMap) {
        // Disabling the button stops repeated taps from sending overlapping requests; both
        // callbacks enable it again.
        gf_open_card_next_btn.setEnabled(false);
        OKHttpUtil.post(url, paramsMap, new CallbackMessage(0,this,this));
    }

    /**
     * A non-zero code shows the server msg and stops. Otherwise the nested "data" object is read
     * out as its own JSON string before "type" is taken from it. Example:
     * {"code":0,"data":{"type":1}} opens the detail screen and closes this one.
     */
    private void handleResult(String response) {
        int code = StringUtils.getIntFromJson(response, "code");
        String msg = StringUtils.getStringFromJson(response, "msg");
        if (code != 0) {
            MyToast.show(this, msg, Toast.LENGTH_SHORT);
            return;
        }

        String dataJson = StringUtils.getStringFromJson(response, "data");
        int type = StringUtils.getIntFromJson(dataJson, "type");
        switch (type) {
            case 1:
                //跳转界面
                Intent intent = new Intent(GfMainActivity.this, GfOpenCarDetailActivity.class);
                startActivity(intent);
                // Finishing here means Back from the detail screen does not return to this page.
                finish();
                break;
            case 2:
                //用户停留在H5页
                MyToast.show(this, getString(R.string.gf_no_pass_text), Toast.LENGTH_LONG);
                break;
            case 3:
                // Only the sixth argument carries a value, "1"; every other argument is null.
                JumpManager.jumpToAddCarInfoPage(GfMainActivity.this, null, null, null,null, "1",null,null,null);
                break;
            // Any other type is only logged, and the user stays on this page.
            default:
                Log.e("GfMainActivity", "error type = " + type);
                break;
        }
    }

    @Override
    public void onSuccess(String json, CallbackMessage message) {
        hideLoading();
        // The button is enabled again before the reply is handled, so the user can retry even when
        // the code is non-zero.
        gf_open_card_next_btn.setEnabled(true);
        handleResult(json);
    }

    @Override
    public void onFailure(Call call, Exception e, CallbackMessage message) {
        hideLoading();
        gf_open_card_next_btn.setEnabled(true);
        // Unlike a non-zero code, a network failure always shows this fixed message.
        MyToast.show(this, "网络请求失败，请稍后重试", Toast.LENGTH_SHORT);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.gf_open_card_next_btn:
                doPostOpenCardByGf();
                break;
            case R.id.tab_actiobar_left:
                finish();
                break;
        }
    }
}
