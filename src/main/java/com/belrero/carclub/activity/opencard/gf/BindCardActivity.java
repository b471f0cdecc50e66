/*
 * Checks a card number typed by the user and routes on the server's verdict. Tapping the bind
 * button trims the input, rejects an empty value with a toast, and otherwise posts the token and
 * card_id as query parameters to the card-judge endpoint, with the activity receiving the reply as
 * its own callback. handleResult reads "type" from the reply's "data": 1 opens
 * GfOpenCarDetailActivity and closes this screen, 2 shows a message through UIUtil.ShowMessage,
 * and 3 opens CarAuthenActivity while this screen stays open.
 */
package com.belrero.carclub.activity.opencard.gf;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.manager.LoginManager;
import com.belrero.carclub.personal.activity.mycar.CarAuthenActivity;
import com.belrero.carclub.util.CallbackParams;
import com.belrero.carclub.util.HttpUtil;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;

public class BindCardActivity extends BaseActivity implements HttpUtil.CustomRequestCallback{
    @ViewInject(R.id.tab_actiobar_title)
    private TextView actiobarTitle;
    @ViewInject(R.id.tab_actiobar_leftimage)
    private ImageView tab_actiobar_leftimage;
    @ViewInject(R.id.tab_actiobar_left)
    private LinearLayout tabActionLeft;
    @ViewInject(R.id.btn_bound_card)
    private Button btn_bound;

    //绑定粤通卡卡号
    @ViewInject(R.id.boundunitoll_editText)
    private EditText boundunitoll_editText;

    //粤通卡卡号String
    private String unitollCardString;

    private View.OnClickListener tabActionLeftClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_card);
        init();
    }

    private void init(){
        // Injection binds both the @ViewInject fields and the @OnClick handler below, so it must
        // run after setContentView and before the fields are used.
        ViewUtils.inject(this);
        actiobarTitle.setText("绑定粤通卡");
        tabActionLeft.setVisibility(View.VISIBLE);
        tab_actiobar_leftimage.setBackgroundResource(R.drawable.fanhui_my_car);
        tabActionLeft.setOnClickListener(tabActionLeftClick);
    }

    //绑定
    @OnClick(R.id.btn_bound_card)
    private void btn_bound(View v){
        //判断是否输入粤通卡卡号
        unitollCardString = boundunitoll_editText.getText().toString().trim();//将输入的粤通卡卡号转成字符串

        // Because the text was trimmed, input made only of spaces also counts as empty: "   "
        // becomes "" and only the toast appears.
        if (TextUtils.isEmpty(unitollCardString)) {
            // 弹出Toast，提示用户输入粤通卡卡号
            MyToast.getInstance(this).show("请输入粤通卡卡号", Toast.LENGTH_SHORT);

        }else {
            doPostUnitoll(unitollCardString);
        }
    }

    /**
     * 校验粤通卡卡号接口
     * */
    public void doPostUnitoll(String card_id) {
        String url = "https://m.carservice.example/unitoll/card/judge";
        RequestParams params = new RequestParams();
        // Token and card_id go in the query string even though sendRequest issues a POST.
        params.addQueryStringParameter("token", LoginManager.token);
        params.addQueryStringParameter("card_id", card_id);
        sendRequest(url, params);
    }

    private void sendRequest(String url, RequestParams params) {
        // Paired with hideLoading in both onSuccess and onFailure.
        showLoading();
        HttpUtil.sendRequest(url, params, new CallbackParams(0), HttpRequest.HttpMethod.POST, BindCardActivity.this, BindCardActivity.this);
    }

    private void handleResult(String result) {
        int code = StringUtils.getIntFromJson(result, "code");
        String msg = StringUtils.getStringFromJson(result, "msg");
        // A nonzero code shows the server's msg and stops before "data" is read.
        if (code != 0) {
            MyToast.getInstance(BindCardActivity.this).show(msg, Toast.LENGTH_SHORT);
            return;
        } else {
            String data = StringUtils.getStringFromJson(result, "data");
            // The type is read from the nested "data" string, so the reply must carry it under
            // data rather than at the top level.
            int type = StringUtils.getIntFromJson(data, "type");
            // A type other than 1, 2 or 3 matches no branch and gives no feedback.
            if (type == 1) {//可以开通粤通卡
                Intent intent = new Intent(BindCardActivity.this, GfOpenCarDetailActivity.class);
                startActivity(intent);
                // Finishing removes this screen, so going back from the detail screen skips card
                // entry.
                finish();
            } else if (type == 2) {//不符合要求不能认领
                UIUtil.ShowMessage(BindCardActivity.this, "你不符合领取资格");
            } else if (type == 3) {//跳转车辆认证
                // Unlike type 1, this screen is not finished, so returning from car authentication
                // lands back here.
                Intent intent = new Intent(BindCardActivity.this, CarAuthenActivity.class);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, CallbackParams params) {
        hideLoading();
        handleResult(responseInfo.result);
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // A failed request clears the loading indicator and shows a message.
        hideLoading();
        MyToast.getInstance(BindCardActivity.this).show("网络请求失败，请稍后重试", Toast.LENGTH_SHORT);
    }
}
