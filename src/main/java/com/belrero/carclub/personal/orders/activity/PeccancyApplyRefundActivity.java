/*
 * Lets a user ask for a refund on a peccancy order. It loads the refundable amount and a list of
 * reasons, lets the user pick a reason in a dialog, and posts that reason with the typed
 * explanation. Both requests go through sendRequest, which shows loading and tags the callback
 * with REQUEST_REFUND_INFO or REQUEST_SUBMIT_APPLY_REFUND; onSuccess and onFailure branch on that
 * tag. A failed info load switches the page to its error state, where reload calls initData again.
 * A successful submit opens PeccancyRefundProgressActivity for the same order and closes this
 * screen.
 */
package com.belrero.carclub.personal.orders.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.base.listener.ReloadInterface;
import com.belrero.carclub.personal.orders.bean.PeccancyRefundReason;
import com.belrero.carclub.personal.orders.weights.RefundReasonDialog;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 违章申请退款
 */
public class PeccancyApplyRefundActivity extends BaseActivity implements View.OnClickListener, OKHttpUtil.CustomRequestCallback
        , RefundReasonDialog.ReasonItemClickListener, ReloadInterface {

    /**
     * Tags carried in CallbackMessage.type so the two responses can be told apart.
     */
    private static final int REQUEST_REFUND_INFO = 1;
    private static final int REQUEST_SUBMIT_APPLY_REFUND = 2;

    @BindView(R.id.peccancy_apply_refund_amount)
    TextView peccancy_apply_refund_amount;
    @BindView(R.id.peccancy_apply_refund_reason_ll)
    LinearLayout peccancy_apply_refund_reason_ll;
    @BindView(R.id.peccancy_apply_refund_reason)
    TextView peccancy_apply_refund_reason;
    @BindView(R.id.peccancy_apply_refund_explain)
    TextView peccancy_apply_refund_explain;
    @BindView(R.id.peccancy_apply_refund_submit)
    TextView peccancy_apply_refund_submit;

    /**
     * Order id from the refundOrderId extra, sent with both requests and passed on to the progress
     * screen.
     */
    private String refundOrderId;
    /**
     * Set only by picking a reason in the dialog; submit is refused while it is empty.
     */
    private String refundReasonId;
    /**
     * Filled by a successful info response; until then the reason dialog will not open.
     */
    private List<PeccancyRefundReason> reasonList;
    private RefundReasonDialog refundReasonDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_peccancy_apply_refund);
        // initView binds the views before initData starts the request whose response writes to
        // them.
        initView();
        initData();
        initListener();
    }

    private void initView() {
        ButterKnife.bind(this);
        // Registers this activity so the error page's reload calls reloadClickListener.
        setReloadInterface(this);
        setTabActionBarTitle("申请退款");
        setTabActionBarLeftBackBtn(tabActionBarLeftClick,true);
    }

    private void initData() {
        refundOrderId = getIntent().getStringExtra("refundOrderId");
        doPostRefundInfo(refundOrderId);
    }

    private void initListener() {
        peccancy_apply_refund_reason_ll.setOnClickListener(this);
        peccancy_apply_refund_submit.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.peccancy_apply_refund_reason_ll:
                showRefundReasonDialog();
                break;
            case R.id.peccancy_apply_refund_submit:
                doPostSubmitApplyRefund();
                break;
        }
    }

    //显示退款原因选择弹窗
    private void showRefundReasonDialog() {
        // No dialog opens before the reasons arrive or when the list is empty.
        if (reasonList == null || reasonList.size() <= 0) {
            return;
        }
        // The dialog is built once with the list present at the first tap and reused on later
        // taps.
        if (refundReasonDialog == null) {
            refundReasonDialog = new RefundReasonDialog(this, reasonList);
        }
        UIUtil.showDialog(this, refundReasonDialog);
        refundReasonDialog.setReasonItemClickListener(this);
    }

    @Override
    public void onReasonItemClickListener(Object reasonItem) {
        // A null item leaves the current selection unchanged.
        if (reasonItem == null) {
            return;
        }
        PeccancyRefundReason reason = (PeccancyRefundReason) reasonItem;
        refundReasonId = reason.getReason_id();
        // A reason with an empty id clears the selection: the label goes back to the grey
        // placeholder, and submit will be refused.
        if (TextUtils.isEmpty(refundReasonId)) {
            peccancy_apply_refund_reason.setText("请选择");
            peccancy_apply_refund_reason.setTextColor(ContextCompat.getColor(this, R.color.my_cccccc));
        } else {
            peccancy_apply_refund_reason.setText(reason.getReason_text());
            peccancy_apply_refund_reason.setTextColor(ContextCompat.getColor(this, R.color.my_222222));
        }
    }

    /**
     * 获取退款信息
     */
    private void doPostRefundInfo(String orderId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        sendRequest("https://service.example/native/order/confirmRefund", map, REQUEST_REFUND_INFO);
    }

    //提交申请退款
    private void doPostSubmitApplyRefund() {
        // The explanation is read at submit time and may be empty; only the reason is required.
        String refundExplain = peccancy_apply_refund_explain.getText().toString();
        if (TextUtils.isEmpty(refundReasonId)) {
            MyToast.show(this, "请选择退款原因", Toast.LENGTH_SHORT);
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("orderId", refundOrderId);
        map.put("reasonId", refundReasonId);
        map.put("reason", refundExplain);
        sendRequest("https://service.example/native/order/toRefund", map, REQUEST_SUBMIT_APPLY_REFUND);
    }

    private void sendRequest(String url, HashMap<String, String> map, int type) {
        // Loading is shown here and hidden again in both onSuccess and onFailure.
        showLoading();
        OKHttpUtil.sendRequest(url, OKHttpUtil.HttpMethod.POST, map, new CallbackMessage(type, this, this));
    }

    @Override
    public void onSuccess(String json, CallbackMessage callbackMessage) {
        hideLoading();
        // Any successful HTTP response returns the page to its normal state, even when the body
        // carries a nonzero code.
        changePageState(PageState.NORMAL);
        int requestType = callbackMessage.type;
        switch (requestType) {
            case REQUEST_REFUND_INFO:
                handleRefundInfo(json);
                break;
            case REQUEST_SUBMIT_APPLY_REFUND:
                handleSubmitApplyRefund(json);
                break;
        }
    }

    @Override
    public void onFailure(Call call, Exception e, CallbackMessage callbackMessage) {
        hideLoading();
        // Only a failed info load shows the error page; a failed submit only hides loading,
        // leaving the form as it was.
        if (callbackMessage.type == REQUEST_REFUND_INFO) {
            changePageState(PageState.ERROR);
        }
    }

    private void handleRefundInfo(String json) {
        // A nonzero code shows the server's msg and leaves the amount and reasons as they were.
        int code = StringUtils.getIntFromJson(json, "code");
        String msg = StringUtils.getStringFromJson(json, "msg");
        if (code != 0) {
            MyToast.show(this, msg, Toast.LENGTH_SHORT);
            return;
        }
        String data = StringUtils.getStringFromJson(json, "data");
        String refundAmount = StringUtils.getStringFromJson(data, "refund_amount");
        // An empty amount shows as ¥ 0.00.
        peccancy_apply_refund_amount.setText("¥ " + (TextUtils.isEmpty(refundAmount) ? "0.00" : refundAmount));
        reasonList = StringUtils.getArrayFromJson(data, "refund_reason", PeccancyRefundReason.class);
    }

    private void handleSubmitApplyRefund(String json) {
        int code = StringUtils.getIntFromJson(json, "code");
        String msg = StringUtils.getStringFromJson(json, "msg");
        if (code != 0) {
            MyToast.show(this, msg, Toast.LENGTH_SHORT);
            return;
        }
        String data = StringUtils.getStringFromJson(json, "data");
        // Only a data value of exactly success moves on; any other value with code 0 leaves the
        // screen open with no message.
        if ("success".equals(data)) {
            MyToast.show(this, "提交成功", Toast.LENGTH_SHORT);
            Intent intent = new Intent(this, PeccancyRefundProgressActivity.class);
            intent.putExtra("refundOrderId", refundOrderId);
            startActivity(intent);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // refundReasonDialog is still null here if the dialog was never opened.
        UIUtil.cancelDialog(refundReasonDialog);
    }

    @Override
    public void reloadClickListener() {
        initData();//重试请求退款信息
    }

    private View.OnClickListener tabActionBarLeftClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };
}
