/*
 * Loads the user's saved card details from the server, shows them for confirmation, and on submit
 * posts them back to create an order. onCreate binds views, then initDatas starts the fetch as
 * request type 1. The submit button starts a type-2 request, and onSuccess routes each reply by
 * that type to handleResult or handleSubmit. handleResult stores the values in fields and in data,
 * and submitBtn sends those stored fields, so submitting only works after a fetch has set data. A
 * successful submit that returns type 1 and an order_id opens the payment detail screen with that
 * id and closes this one.
 */
package com.belrero.carclub.activity.opencard.gf;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.belrero.carclub.activity.opencard.gf.bean.GfDataBean;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.login.manager.LoginManager;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;

import java.util.HashMap;

import okhttp3.Call;

public class GfOpenCarDetailActivity extends BaseActivity implements OKHttpUtil.CustomRequestCallback, View.OnClickListener {
    @BindView(R.id.tab_actiobar_title)
    TextView actiobarTitle;
    @BindView(R.id.tab_actiobar_leftimage)
    ImageView tab_actiobar_leftimage;
    @BindView(R.id.tab_actiobar_left)
    LinearLayout tabActionLeft;
    @BindView(R.id.gf_open_card_username)
    TextView gf_open_card_username;
    @BindView(R.id.gf_open_card_unitoll_cardnum)
    TextView gf_open_card_unitoll_cardnum;
    @BindView(R.id.gf_open_card_carnum)
    TextView gf_open_card_carnum;
    @BindView(R.id.gf_open_card_fadongji)
    TextView gf_open_card_fadongji;
    @BindView(R.id.gf_open_card_chejiahao)
    TextView gf_open_card_chejiahao;
    @BindView(R.id.gf_open_card_phone_number)
    TextView gf_open_card_phone_number;
    @BindView(R.id.gf_open_card_submit_btn)
    Button gf_open_card_submit_btn;
    /**
     * These start empty and are overwritten from the fetched data. Submit sends carno, username,
     * carriageNum and engine_number from these fields, not from the text views.
     */
    private String username = "";
    private String unitollcard = "";
    private String carno = "";
    private String engine_number = "";
    private String carriageNum = "";
    private String phone = "";
    /**
     * Stays null until a fetch returns code 0 with a data object; submitBtn uses it as the ready
     * check.
     */
    private GfDataBean.GfData data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gf_open_card);
        // Binding must come before initView and initDatas, since both end up writing to the bound
        // views, initDatas through the fetch reply.
        ButterKnife.bind(this);
        initView();
        initDatas();
        initListener();
    }

    private void initListener() {
        tabActionLeft.setOnClickListener(this);
        gf_open_card_submit_btn.setOnClickListener(this);
    }

    private void initDatas() {
        doPostOpenCardByGf();
    }

    private void initView() {
        isShowTabActionBar(false);
        actiobarTitle.setText("确认订单");
        tabActionLeft.setVisibility(View.VISIBLE);
        tab_actiobar_leftimage.setBackgroundResource(R.drawable.tab_actionbar_back_icon);
    }

    public void doPostOpenCardByGf() {
        // Sends no parameters; the type 1 passed along marks the reply for handleResult.
        HashMap<String, String> paramsMap = null;
        String url="https://g.etcchebao.com/m/unitoll/card/getinfo";
        sendRequest(url, paramsMap, 1);
    }


    public void doPostOpenCardByGfSubmit(String carno,
                                         String username,
                                         String carriage_num,
                                         String engine_number) {
        // The token is read from LoginManager when this is called. Server field names differ from
        // local names: carriage_num is sent as car_code and username as user_name.
        HashMap<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("token", LoginManager.token);
        paramsMap.put("carno", carno);
        paramsMap.put("user_name", username);
        paramsMap.put("car_code", carriage_num);
        paramsMap.put("engine_number", engine_number);
        String url="https://g.etcchebao.com/m/unitoll/card/getwide";
        sendRequest(url, paramsMap, 2);
    }

    /**
     * The type travels inside CallbackMessage and comes back in onSuccess as message.type, which
     * lets one callback serve both requests.
     */
    private void sendRequest(String url, HashMap<String, String> paramsMap, int type) {
        showLoading();
        OKHttpUtil.post(url, paramsMap, new CallbackMessage(type,this,this));
    }

    /**
     * Parses the whole reply into GfDataBean. An unparsable reply (null bean) or a missing data
     * object returns silently and leaves the fields unchanged, while a non-zero code shows msg.
     * Each value goes through StringUtils.getStringText before it is stored and shown.
     */
    private void handleResult(String response) {
        GfDataBean gfDataBean = StringUtils.getObjFromJsonString(response, GfDataBean.class);

        if (gfDataBean == null) {
            return;
        }
        int code = gfDataBean.getCode();
        if (code != 0) {
            UIUtil.showMessage(this, gfDataBean.getMsg());
            return;
        }
        data = gfDataBean.getData();
        if (data == null) {
            return;
        }
        username = StringUtils.getStringText(data.getUsername());
        unitollcard = StringUtils.getStringText(data.getUnitollcard());
        carno = StringUtils.getStringText(data.getCarno());
        engine_number = StringUtils.getStringText(data.getEngine_number());
        carriageNum = StringUtils.getStringText(data.getCarriage_num());
        phone = StringUtils.getStringText(data.getPhone());

        gf_open_card_username.setText(username);
        gf_open_card_unitoll_cardnum.setText(unitollcard);
        gf_open_card_carnum.setText(carno);
        gf_open_card_fadongji.setText(engine_number);
        gf_open_card_chejiahao.setText(carriageNum);
        gf_open_card_phone_number.setText(phone);
    }

    /**
     * Both guards return without a message: when the user is not logged in, or when no details
     * have been fetched yet.
     */
    private void submitBtn() {
        if (!LoginManager.getInstance().isLogin(this)) {
            return;
        }
        if (data == null) {
            return;
        }
        doPostOpenCardByGfSubmit(carno, username, carriageNum, engine_number);
    }

    /**
     * Only type 1 with a non-empty order_id moves on. Type 1 without an order_id, and every other
     * type, leave the user here with no message.
     */
    private void handleSubmit(String response) {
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
                String order_id = StringUtils.getStringFromJson(dataJson, "order_id");
                if (TextUtils.isEmpty(order_id)) {
                    return;
                }
                Intent intent = new Intent(GfOpenCarDetailActivity.this, GfOpenCardPayDetailActivity.class);
                // The payment screen reads this "order_id" extra and sends it as orderId.
                intent.putExtra("order_id", order_id);
                startActivity(intent);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onSuccess(String json, CallbackMessage message) {
        hideLoading();
        // Replies with any type other than 1 or 2 are ignored after the loading indicator is
        // hidden.
        if (message.type == 1) {
            handleResult(json);
        } else if (message.type == 2) {
            handleSubmit(json);
        }
    }

    @Override
    public void onFailure(Call call, Exception e, CallbackMessage message) {
        // Both requests share this handler, so the same toast shows whether loading or submitting
        // failed.
        hideLoading();
        MyToast.show(this, "网络异常，请稍后重试", Toast.LENGTH_SHORT);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.gf_open_card_submit_btn:
                submitBtn();
                break;
            case R.id.tab_actiobar_left:
                finish();
                break;
        }
    }
}
