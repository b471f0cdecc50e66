/*
 * Shows the refund progress of a car-wash order. On create it reads the "refundOrderId" extra,
 * sends it as "orderId" in a GET request, and fills the refund account, amount and list of refund
 * steps from the response. OKHttpUtil reports back to this activity through onSuccess or
 * onFailure, both of which hide the loading indicator and set the page state. The reload action
 * from BaseActivity runs initData again. The right action-bar button opens the customer-service
 * screen with the order id and business type attached.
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
import com.belrero.carclub.util.QiYuServiceManager;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.widget.CustomListView;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;

/**
 * 洗车单退款进度页面
 */
public class WashCarRefundProgressActivity extends BaseActivity implements ReloadInterface, OKHttpUtil.CustomRequestCallback {

    /**
     * Tag carried in the CallbackMessage; onSuccess compares it to route the response to
     * handleRefundProgress.
     */
    private static final int REQUEST_REFUND_PROGRESS = 1;

    /**
     * Set in initData from the intent and read again by consultService; getStringExtra gives null
     * when the extra is absent.
     */
    private String refundOrderId; //注意好好看  这里的是订单的id

    private PeccancyRefundProgressAdapter adapter;

    @BindView(R.id.peccancy_refund_account)
    TextView wash_car_refund_account;

    @BindView(R.id.peccancy_refund_amount)
    TextView wash_car_refund_amount;

    @BindView(R.id.peccancy_refund_progress_listview)
    CustomListView progressListView;

    private View.OnClickListener tabActionBarLeftClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };
    private View.OnClickListener rightOneBtnClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            consultService();
        }
    };



    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // Content view must be set before initView, because ButterKnife.bind looks the views up in
        // it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_washcar_refund_progress);
        initView();
        initData();
    }

    private void initView()
    {
        ButterKnife.bind(this);
        setReloadInterface(this);
        setTabActionBarTitle("退款进度");
        setTabActionBarLeftBackBtn(tabActionBarLeftClick, true);
        // Right button opens customer service with the current order id.
        setTabActionBarRightOneBtn(rightOneBtnClick, R.drawable.customer_service_on,true);
    }

    private void initData()
    {
        // Read again on every reload, then the request is repeated.
        refundOrderId = getIntent().getStringExtra("refundOrderId");
        doPostRefundInfo(refundOrderId);
    }

    /**
     * 咨询客服
     */
    private void consultService()
    {
        QiYuServiceManager manager = QiYuServiceManager.getInstance();
        JSONArray mListCategory = new JSONArray();
        // Two entries are sent: the order id and the business type "洗车", each with its label from
        // string resources.
        mListCategory.put(manager.userInfoDataItem("order_number", refundOrderId, false, 1, getString(R.string.order_number), null));
        mListCategory.put(manager.userInfoDataItem("type", "洗车", false, 2, getString(R.string.business_type), null));
        manager.openServiceActivity(this, mListCategory, getString(R.string.order_page), 22005L);
    }

    /**
     * 请求获取退款进度
     */
    private void doPostRefundInfo(String overNumber)
    {
        HashMap<String, String> params = new HashMap<>();
        params.put("orderId", overNumber);
        // Sent as GET by sendRequest, so the params map carries the order id to the endpoint.
        sendRequest("https://api-washcar.example/washcar/refund-result/result", params, REQUEST_REFUND_PROGRESS);
    }

    private void sendRequest(String url, HashMap<String, String> params, int requestType)
    {
        // Every request shows the loading indicator; both callbacks hide it.
        showLoading();
        OKHttpUtil.sendRequest(url, OKHttpUtil.HttpMethod.GET, params, new CallbackMessage(requestType, this,this));
    }

    @Override
    public void onSuccess(String JsonString, CallbackMessage message)
    {
        // The page returns to NORMAL even when the body later reports a non-zero code; that case
        // only shows a toast.
        hideLoading();
        changePageState(PageState.NORMAL);
        if (message.type == REQUEST_REFUND_PROGRESS) {
            handleRefundProgress(JsonString);
        }
    }

    @Override
    public void onFailure(Call call, Exception e, CallbackMessage message)
    {
        hideLoading();
        // A callback of type -1 returns early, leaving the page state unchanged.
        if(message.type == -1){
            return;
        }
        changePageState(PageState.ERROR);
    }

    private void handleRefundProgress(String info)
    {
        // A non-zero code toasts the server's msg and leaves the views as they were.
        int status = StringUtils.getIntFromJson(info, "code");
        String message = StringUtils.getStringFromJson(info, "msg");
        if (status != 0) {
            MyToast.show(this, message, Toast.LENGTH_SHORT);
            return;
        }
        String data = StringUtils.getStringFromJson(info, "data");
        String accountString = StringUtils.getStringFromJson(data, "refund_account");
        wash_car_refund_account.setText(accountString);

        String amountString = StringUtils.getStringFromJson(data, "refund_amount");
        // TextUtils.isEmpty covers null and "", so a missing amount shows "¥ 0.00"; "12.50" shows
        // "¥ 12.50".
        if (TextUtils.isEmpty(amountString)){
            amountString = "0.00";
        }
        wash_car_refund_amount.setText("¥ " + amountString);

        // The list is replaced only when the response has at least one step; a null or empty
        // refund_flow keeps the previous adapter.
        List<PeccancyRefundProgress> refundFlow = StringUtils.getArrayFromJson(data, "refund_flow", PeccancyRefundProgress.class);
        if (refundFlow != null && refundFlow.size() > 0) {
            PeccancyRefundProgressAdapter adapter = new PeccancyRefundProgressAdapter(this, refundFlow);
            progressListView.setAdapter(adapter);
        }

    }


    @Override
    public void reloadClickListener() {
        // Re-reads the extra and repeats the request.
        initData();
    }
}
