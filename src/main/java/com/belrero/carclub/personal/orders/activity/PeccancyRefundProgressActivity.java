/*
 * Shows the refund progress of one order: it reads an order id from the launching intent, posts it
 * to a refund-result endpoint and fills the account, amount and step list from the JSON reply.
 * onCreate sets the layout, binds views and the action bar, then starts the request. The same
 * request runs again when the base activity's reload hook fires. Replies arrive through onSuccess
 * or onFailure, which hide the loading indicator and set the page state, and the request type
 * carried in the CallbackMessage routes a success to its handler.
 */
package com.belrero.carclub.personal.orders.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.base.listener.ReloadInterface;
import com.belrero.carclub.personal.orders.adapter.PeccancyRefundProgressAdapter;
import com.belrero.carclub.personal.orders.bean.PeccancyRefundProgress;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.widget.CustomListView;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 退款进度页
 */
public class PeccancyRefundProgressActivity extends BaseActivity implements ReloadInterface, OKHttpUtil.CustomRequestCallback {

    /**
     * Tag carried in the CallbackMessage so onSuccess can tell which request answered; it differs
     * from -1, which onFailure treats specially.
     */
    private static final int REQUEST_REFUND_PROGRESS = 1;
    /**
     * These fields are filled by ButterKnife.bind in initView and stay null until then.
     */
    @BindView(R.id.peccancy_refund_account)
    TextView peccancy_refund_account;//退款账户
    @BindView(R.id.peccancy_refund_amount)
    TextView peccancy_refund_amount;//退款金额
    @BindView(R.id.peccancy_refund_progress_listview)
    CustomListView progressListView;//退款进度

    /**
     * Order id from the intent extra refundOrderId; if the extra is absent it is null and is sent
     * as-is.
     */
    private String refundOrderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_peccancy_refund_progress);
        initView();
        initData();
    }

    //初始化界面
    private void initView() {
        // Must run before any bound field is touched, and after setContentView so the ids can be
        // found.
        ButterKnife.bind(this);
        // Registers this activity so the base class calls reloadClickListener, which repeats the
        // whole request.
        setReloadInterface(this);
        setTabActionBarTitle("退款进度");
        setTabActionBarLeftBackBtn(tabActionBarLeftClick, true);
    }

    private void initData() {
        refundOrderId = getIntent().getStringExtra("refundOrderId");
        doPostRefundInfo(refundOrderId);
    }

    private void doPostRefundInfo(String orderId) {
        HashMap<String, String> params = new HashMap<> ();
        params.put("orderId", orderId);
        // Every request goes through sendRequest, so the loading indicator is shown before each
        // call and hidden again in both callbacks.
        sendRequest("https://peccancy.app.example/native/order/refundResult", params, REQUEST_REFUND_PROGRESS);
    }

    private void sendRequest(String url, HashMap<String, String> params, int type) {
        showLoading();
        // The type passed here comes back as callbackMessage.type in both callbacks.
        OKHttpUtil.sendRequest(url, OKHttpUtil.HttpMethod.POST, params, new CallbackMessage(type, this, this));
    }

    @Override
    public void onSuccess(String json, CallbackMessage callbackMessage) {
        hideLoading();
        // The page returns to NORMAL even when the reply reports a non-zero code; that case only
        // shows a toast.
        changePageState(PageState.NORMAL);
        switch (callbackMessage.type) {
            case REQUEST_REFUND_PROGRESS:
                handleRefundProgress(json);
                break;
        }

    }

    @Override
    public void onFailure(Call call, Exception e, CallbackMessage callbackMessage) {
        hideLoading();
        // A failure tagged -1 only hides the loading indicator and leaves the page state as it
        // was; any other type switches to the error page, from which reload can retry.
        if (callbackMessage.type == -1)
            return;
        changePageState(PageState.ERROR);
    }

    private void handleRefundProgress(String json) {
        // A reply is accepted only when code is 0; otherwise its msg is shown as a short toast and
        // the views keep their previous text.
        int code = StringUtils.getIntFromJson(json, "code");
        String msg = StringUtils.getStringFromJson(json, "msg");
        if (code != 0) {
            MyToast.show(this, msg, Toast.LENGTH_SHORT);
            return;
        }
        // The data member is taken as a string and parsed again for each nested field below.
        String data = StringUtils.getStringFromJson(json, "data");

        String refundAccount = StringUtils.getStringFromJson(data, "refund_account");
        peccancy_refund_account.setText(refundAccount);

        String refundAmount = StringUtils.getStringFromJson(data, "refund_amount");
        // An empty or missing amount shows as zero: an empty string gives "¥ 0.00", while "12.5"
        // gives "¥ 12.5" with no reformatting.
        peccancy_refund_amount.setText("¥ " + (TextUtils.isEmpty(refundAmount) ? "0.00" : refundAmount));
        List<PeccancyRefundProgress> refundFlow = StringUtils.getArrayFromJson(data, "refund_flow", PeccancyRefundProgress.class);
        // With a null or empty flow no adapter is set, so the list keeps whatever it showed
        // before, including results from an earlier load.
        if (refundFlow != null && refundFlow.size() > 0){
            PeccancyRefundProgressAdapter adapter = new PeccancyRefundProgressAdapter(PeccancyRefundProgressActivity.this, refundFlow);
            progressListView.setAdapter(adapter);
        }

    }

    @Override
    public void reloadClickListener() {
        initData();
    }

    /**
     * 返回按钮
     */
    private View.OnClickListener tabActionBarLeftClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            PeccancyRefundProgressActivity.this.finish();
        }
    };
}
