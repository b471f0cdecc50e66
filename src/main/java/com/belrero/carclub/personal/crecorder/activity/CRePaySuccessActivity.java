/*
 * Shows the payment result screen, then binds every card the server reports as unbound in two
 * chained requests. The first request fetches the unbound cards. When its code is 0, the card
 * numbers are joined into one comma string and sent to the batch-bind endpoint. The order id read
 * from the launching intent is the only state carried over to the screen's buttons. One button
 * opens a web page and the other opens the order detail screen. Both buttons close this screen.
 */
package com.belrero.carclub.personal.crecorder.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.manager.LoginManager;
import com.belrero.carclub.personal.crecorder.bean.CRecorderCardNum;
import com.belrero.carclub.util.CallbackParams;
import com.belrero.carclub.util.HttpUtil;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;

import java.util.ArrayList;
import java.util.List;

public class CRePaySuccessActivity extends BaseActivity implements View.OnClickListener,HttpUtil.CustomRequestCallback {

    @ViewInject(R.id.tab_actiobar_title)
    private TextView actiobarTitle;
    @ViewInject(R.id.tab_actiobar_left)
    private LinearLayout tabActionLeft;
    @ViewInject(R.id.tab_actiobar_leftimage)
    private ImageView tab_actiobar_leftimage;
    @ViewInject(R.id.paysuccess_look_crecorder)
    private Button paysuccess_look_crecorder;
    @ViewInject(R.id.paysuccess_crecorder_back_order)
    private Button paysuccess_crecorder_back_order;

    /**
     * Read from the intent extra "cRe_order_id" and passed unchanged to the order detail screen.
     * It is null if the extra is absent.
     */
    private String cRe_order_id ;
    /**
     * Built by handleNoBindResult. Each card number is followed by a comma, the last one included.
     */
    private String notBindCardNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crecorder_paysuccess);
        isShowTabActionBar(false);
        // initView performs the view injection that fills the button fields. It must run before
        // initListener, or setOnClickListener would be called on null fields.
        initView();
        initData();
        initListener();
    }

    private void initData() {
        Intent intent = getIntent();
        // The unbound-card request, and so the whole bind chain, starts only when an intent is
        // present.
        if(intent!=null){
            cRe_order_id  = intent.getStringExtra("cRe_order_id");
            doPostNoBindCard();
        }
    }

    private void initListener() {
        paysuccess_look_crecorder.setOnClickListener(this);
        paysuccess_crecorder_back_order.setOnClickListener(this);
    }

    private void initView() {
        // Fills the @ViewInject fields from the layout, so it depends on setContentView having run
        // in onCreate.
        ViewUtils.inject(this);
        actiobarTitle.setText("支付结果");
        tabActionLeft.setVisibility(View.VISIBLE);
        tab_actiobar_leftimage.setBackgroundResource(R.drawable.fanhui_my_car);
        tabActionLeft.setOnClickListener(tabActionLeftClick);
    }

    private View.OnClickListener tabActionLeftClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.paysuccess_look_crecorder: //查看
                String url = "https://wap.carapp.example/c_recorder/index.html";
                UIUtil.gotoJpWeb(CRePaySuccessActivity.this, url, "ETC车宝年卡", null);
                finish();
                break;
            case R.id.paysuccess_crecorder_back_order://返回订单
                Intent intent = new Intent(CRePaySuccessActivity.this,CRecorderOrderDelActivity.class);
                // The key "cReOrderId" is the one CRecorderOrderDelActivity reads. If the id is
                // null or empty, that screen sends no request.
                intent.putExtra("cReOrderId", cRe_order_id);
                startActivity(intent);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * First step of the bind chain. The login token goes in as a query parameter, and type 1 makes
     * onSuccess route the reply to handleNoBindResult.
     */
    public void doPostNoBindCard(){
        String url = "https://m.carapp.example/unitoll/card/getUnbindCardList";
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("token", LoginManager.token);
        sendRequest(url, params, 1);
    }

    /**
     * Second step, tagged type 2. For two cards A and B, notBindStr arrives as "A,B,".
     */
    public void doPostMyCRecorder(String notBindStr){
        String url = "https://m.carapp.example/unitoll/card/batchBindCard";
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("token", LoginManager.token);
        params.addQueryStringParameter("cards",notBindStr);
        sendRequest(url, params, 2);
    }

    /**
     * The loading indicator is shown before each request, and both onSuccess and onFailure hide
     * it. The CallbackParams type is the only thing that tells the two replies apart.
     */
    private void sendRequest(String url, RequestParams params, int type) {
        showLoading();
        HttpUtil.sendRequest(url, params, new CallbackParams(type), HttpRequest.HttpMethod.POST, this, this);
    }


    private void handleNoBindResult(String result ){
        int code = StringUtils.getIntFromJson(result, "code");
        // A non-zero code ends the chain silently, with no message and no bind request.
        if (code == 0) {
            CRecorderCardNum cCardNum = StringUtils.getObjFromJsonString(result, CRecorderCardNum.class);
            List<CRecorderCardNum.CardNum> cNumList = new ArrayList<>();
            cNumList = cCardNum.getData();
            // A null or empty list also ends the chain without a bind request.
            if(cNumList!=null&&cNumList.size()>0) {
                StringBuffer sb = new StringBuffer();
                // For cards "A" then "B", the loop appends "A," and then "B,", giving "A,B," with
                // the trailing comma kept.
                for (int i = 0; i < cNumList.size(); i++) {
                    String cNum = cNumList.get(i).getCard_num();
                    sb.append(cNum);
                    sb.append(",");
                }
                notBindCardNum = sb.toString();
                if(!TextUtils.isEmpty(notBindCardNum)){
                    doPostMyCRecorder(notBindCardNum);
                }
            }
        }

    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, CallbackParams params) {
        hideLoading();
        // A type 2 reply is not inspected, so the screen looks the same whether the binding
        // succeeded or not.
        if(params.type==1){  // 获取未绑定的车宝卡
            handleNoBindResult(responseInfo.result);
        }else if(params.type==2){ //绑定全部未绑定车宝卡
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        hideLoading();

    }
}
