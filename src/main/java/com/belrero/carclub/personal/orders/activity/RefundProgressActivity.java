/*
 * Shows one order's refund progress: card number, amount, order time, order id, a list of refund
 * steps and an optional refund description. On create, the order id and type are read from the
 * starting intent, and two GET requests go out. Both replies come back through onSuccess and
 * onFailure, which tell them apart by the request-type tag stored in each CallbackMessage. Only
 * the progress request drives the loading indicator and the normal or error page state.
 */
package com.belrero.carclub.personal.orders.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.base.listener.ReloadInterface;
import com.belrero.carclub.personal.orders.adapter.RefundProgressAdapter;
import com.belrero.carclub.personal.orders.bean.RefundProgress;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.widget.CustomListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class RefundProgressActivity extends BaseActivity implements ReloadInterface, OKHttpUtil.CustomRequestCallback {
    @BindView(R.id.order_refundprogress_cardnum)
    TextView order_refundprogress_cardnum;
    @BindView(R.id.order_refundprogress_money)
    TextView order_refundprogress_money;
    @BindView(R.id.order_refundprogress_time)
    TextView order_refundprogress_time;

    @BindView(R.id.order_refundprogress_orderid)
    TextView order_refundprogress_orderid;

    @BindView(R.id.order_refundprogress_listview)
    CustomListView order_refundprogress_listview;
    @BindView(R.id.refund_description_tv)
    TextView refundDescriptionTv;

    @BindView(R.id.refund_description_ll)
    LinearLayout refundDescriptionLl;

    /**
     * Created on the first non-empty progress reply and reused after that, so a reload refreshes
     * the existing adapter instead of setting a new one on the list view.
     */
    private RefundProgressAdapter refundProgressAdapter;
    private List<RefundProgress> refundProgresses;

    private String order_id, order_type;

    /**
     * Request-type tags carried in each CallbackMessage; onSuccess and onFailure route replies by
     * them, so the two values must stay distinct.
     */
    private static final int REQUEST_REFUND_PROGRESS = 0x01;
    private static final int REQUEST_REFUND_MSG = 0x02;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unitoll_refund_layout);
        init();
    }

    private void init() {
        // Must run first, because every view field used by the reply handlers stays null until
        // ButterKnife fills it.
        ButterKnife.bind(this);
        MobclickAgent.onEvent(this, "YTKCZ_APP_024_200");
        setReloadInterface(this);
        setTabActionBarTitle("退款进度");
        setTabActionBarLeftBackBtn(tabActionBarLeftClick, true);

        // The starting intent must carry extras; if getExtras() returned null, this line would
        // throw. A missing key yields null.
        order_id = getIntent().getExtras().getString("unitollorder_id");
        order_type = getIntent().getExtras().getString("unitollorder_type");
        refundProgresses = new ArrayList<>();
        doPostRefundProgress(order_id, order_type);

        requestRefundMsg();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        hideLoading();
    }

    private void sendRequest(String action, HashMap<String, String> params, int requestType) {
        // Every request goes out as GET, and requestType comes back as callbackMessage.type to
        // route the reply.
        OKHttpUtil.sendRequest(action, OKHttpUtil.HttpMethod.GET, params, new CallbackMessage(requestType, this, this));
    }

    private void doPostRefundProgress(String order_id, String order_type) {
        HashMap<String, String> params = new HashMap<>();
        params.put("order_id", order_id);
        params.put("order_type", order_type);

        sendRequest("https://api-order.refunds.example/etc-order/refund-schedule", params, REQUEST_REFUND_PROGRESS);
        showLoading();
    }

    /**
     * 获取退款描述
     */
    private void requestRefundMsg() {
        // Carries no parameters, so the order id and type play no part in this request.
        sendRequest("https://api-unitoll.refunds.example/v3/unitoll-data/getRefundMsg", null, REQUEST_REFUND_MSG);
    }

    private void handleRefundProgress(String response) {
        int code = StringUtils.getIntFromJson(response, "code");
        String msg = StringUtils.getStringFromJson(response, "msg");

        // Any nonzero code shows the server's msg as a long toast and leaves every view as it was.
        if (code != 0) {
            MyToast.show(this, msg, Toast.LENGTH_LONG);
            return;
        }

        String data = StringUtils.getStringFromJson(response, "data");
        order_refundprogress_cardnum.setText(StringUtils.getStringFromJson(data, "card_num"));
        // Prepends the yuan sign to the raw string with no number formatting; for example, money
        // "25.00" shows as "¥25.00".
        order_refundprogress_money.setText("¥" + StringUtils.getStringFromJson(data, "money"));
        order_refundprogress_time.setText(StringUtils.getStringFromJson(data, "order_time"));
        order_refundprogress_orderid.setText(StringUtils.getStringFromJson(data, "order_id"));

        // A null or empty refund_status list leaves whatever rows the list already showed, so a
        // reload that returns no steps keeps the earlier rows on screen.
        refundProgresses = StringUtils.getArrayFromJson(data, "refund_status", RefundProgress.class);
        if (refundProgresses != null && refundProgresses.size() > 0) {
            if (null == refundProgressAdapter) {
                refundProgressAdapter = new RefundProgressAdapter(this, refundProgresses);
                order_refundprogress_listview.setAdapter(refundProgressAdapter);
            } else {
                refundProgressAdapter.changeStatue(refundProgresses);
            }
        }
    }

    private void handleRefundMsg(String response) {
        // The description block starts hidden and becomes visible only when code is 0 and data is
        // non-empty.
        refundDescriptionLl.setVisibility(View.GONE);

        int code = StringUtils.getIntFromJson(response, "code");
        if (code != 0) {
            return;
        }
        String data = StringUtils.getStringFromJson(response, "data");
        if (TextUtils.isEmpty(data)) {
            refundDescriptionLl.setVisibility(View.GONE);
            return;
        }
        refundDescriptionLl.setVisibility(View.VISIBLE);
        refundDescriptionTv.setText(data);
    }

    private View.OnClickListener tabActionBarLeftClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            finish();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onSuccess(String s, CallbackMessage callbackMessage) {
        switch (callbackMessage.type) {
            case REQUEST_REFUND_PROGRESS:
                // The indicator is cleared and the page set to NORMAL before parsing, so a nonzero
                // code still leaves the normal page showing, with the toast on top.
                hideLoading();
                changePageState(PageState.NORMAL);
                handleRefundProgress(s);
                break;
            case REQUEST_REFUND_MSG:
                handleRefundMsg(s);
                break;
        }
    }

    @Override
    public void onFailure(Call call, Exception e, CallbackMessage callbackMessage) {
        // Only a failed progress request switches to the error page; a failed description request
        // changes nothing.
        if (callbackMessage.type == REQUEST_REFUND_PROGRESS) {
            hideLoading();
            changePageState(PageState.ERROR);
        }
    }

    @Override
    public void reloadClickListener() {
        // Resends only the progress request, using the stored id and type; the description is not
        // fetched again.
        doPostRefundProgress(order_id, order_type);
    }
}
