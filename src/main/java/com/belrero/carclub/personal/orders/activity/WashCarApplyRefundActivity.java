/*
 * Shows a refund request form for a car-wash order. The shop, service items and amount come from
 * the launching intent, the refund reasons are fetched from the server, and the user picks one
 * reason in a dialog and submits it with a free-text explanation. Both network calls go through
 * sendRequest, which tags each one with a request code that onSuccess uses to route the JSON reply
 * to its handler. The chosen reason id is the shared state: it controls how the submit button
 * looks and whether it can be tapped. A successful submit whose data is "1" opens the refund
 * progress screen for the same order and closes this one.
 */
package com.belrero.carclub.personal.orders.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.belrero.carclub.common.widget.RoundImageView;
import com.belrero.carclub.personal.orders.bean.PeccancyRefundReason;
import com.belrero.carclub.personal.orders.weights.RefundReasonDialog;
import com.belrero.carclub.util.ImageLoader;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class WashCarApplyRefundActivity extends BaseActivity implements View.OnClickListener, OKHttpUtil.CustomRequestCallback, RefundReasonDialog.ReasonItemClickListener {

    /**
     * Request codes carried in CallbackMessage.type so that onSuccess can tell which reply it has
     * received.
     */
    private static final int REQUEST_REFUND_INFO = 1;//获取退款原因列表
    private static final int REQUEST_SUBMIT_APPLY_REFUND = 2;//提交退款申请

    /**
     * Order id read from the intent, sent with the submit request and passed on to the progress
     * screen.
     */
    private String refundOrderId;
    private String washShopIcon;
    private String washShopName;
    private String washServiceItems;

    /**
     * Filled only by a successful reason-list reply and null until then, so tapping the reason row
     * does nothing before that reply arrives.
     */
    private List<PeccancyRefundReason> reasonList;
    private RefundReasonDialog refundReasonDialog;
    /**
     * Null until a reason with a non-empty id is picked; both the submit check and the button's
     * active state depend on it.
     */
    private String refundReasonId;//退款原因id

    @BindView(R.id.wash_car_apply_refund_shop_name)
    TextView wash_car_apply_refund_shop_name;
    @BindView(R.id.wash_car_apply_refund_shop_items)
    TextView wash_car_apply_refund_shop_items;
    @BindView(R.id.wash_car_apply_refund_shop_icon)
    RoundImageView wash_car_apply_refund_shop_icon;
    @BindView(R.id.wash_car_apply_refund_amount)
    TextView wash_car_apply_refund_amount;
    @BindView(R.id.wash_car_apply_refund_reason_layout)
    LinearLayout wash_car_apply_refund_reason_layout;
    @BindView(R.id.wash_car_apply_refund_reason)
    TextView wash_car_apply_refund_reason;
    @BindView(R.id.wash_car_apply_refund_explain)
    TextView wash_car_apply_refund_explain;
    @BindView(R.id.wash_car_apply_refund_submit)
    TextView wash_car_apply_refund_submit;

    private View.OnClickListener tabActionBarLeftClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_washcar_apply_refund);
        // Views must be bound before getIntentData writes into them, and listeners are added last.
        initView();
        getIntentData();
        initData();
        initListener();
    }

    private void initView() {
        ButterKnife.bind(this);
        setTabActionBarTitle("申请退款");
        setTabActionBarLeftBackBtn(tabActionBarLeftClick, true);
    }

    private void getIntentData() {
        refundOrderId = getIntent().getStringExtra("refundOrderId");
        washShopIcon = getIntent().getStringExtra("washShopIcon");
        washShopName = getIntent().getStringExtra("washShopName");
        washServiceItems = getIntent().getStringExtra("washServiceItems");
        // The amount is only displayed, not stored, because the submit request sends the order id
        // and no amount.
        String refundAmount = getIntent().getStringExtra("refundAmount");

        //店铺信息
        wash_car_apply_refund_shop_name.setText(washShopName);
        wash_car_apply_refund_shop_items.setText(washServiceItems);
        ImageLoader.load(this, wash_car_apply_refund_shop_icon, washShopIcon);

        //退款金额
        double amount = StringUtils.stringToDoubleWithDefault(refundAmount, 0);
        String amountString = String.format("¥ %.02f", amount);
        wash_car_apply_refund_amount.setText(amountString);
    }

    private void initData() {
        //获取退款原因列表
        doPostRefundInfo();
    }

    private void initListener() {
        wash_car_apply_refund_reason_layout.setOnClickListener(this);
        wash_car_apply_refund_submit.setOnClickListener(this);
        // The watcher listens on the reason label, whose text is set on every pick, so each pick
        // re-evaluates the submit button.
        wash_car_apply_refund_reason.addTextChangedListener(watcher);

        // Runs once now, while refundReasonId is still null, so the button starts inactive; it has
        // to come after setOnClickListener, which makes the view clickable.
        showTextChanged();
    }


    @Override
    public void onClick(View v) {
        // The reason row and the submit button share this handler and are told apart by view id.
        switch (v.getId()) {
            case R.id.wash_car_apply_refund_reason_layout://选择退款原因
                showRefundReasonDialog();
                break;
            case R.id.wash_car_apply_refund_submit://提交
                doPostSubmitApplyRefund();
                break;
        }
    }

    /**
     * 显示退款原因列表
     */
    private void showRefundReasonDialog() {
        // Returns silently while the reason list is still loading, after a failed load, or when
        // the server sent no reasons.
        if (reasonList == null || reasonList.size() <= 0)
            return;
        // The dialog is built once with the first list and reused on later taps.
        if (refundReasonDialog == null)
            refundReasonDialog = new RefundReasonDialog(this, reasonList);

        UIUtil.showDialog(this, refundReasonDialog);
        refundReasonDialog.setReasonItemClickListener(this);
    }

    @Override
    public void onReasonItemClickListener(Object obj) {
        if (obj == null)
            return;
        PeccancyRefundReason refundReason = (PeccancyRefundReason) obj;
        // The id is stored before the label text changes, because setText fires the watcher and
        // showTextChanged must already see the new id.
        refundReasonId = refundReason.getReason_id();

        // A reason with an empty id resets the label to the placeholder, which leaves the button
        // inactive.
        if (TextUtils.isEmpty(refundReasonId)) {
            wash_car_apply_refund_reason.setText("请选择");
            wash_car_apply_refund_reason.setTextColor(ContextCompat.getColor(this, R.color.my_cccccc));
        } else {
            String reasonString = refundReason.getReason_text();
            wash_car_apply_refund_reason.setText(reasonString);
            wash_car_apply_refund_reason.setTextColor(ContextCompat.getColor(this, R.color.my_222222));
        }
    }

    /**
     * 获取退款原因列表
     */
    private void doPostRefundInfo() {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "1");
        sendRequest("https://washcar-api.example/washcar/refund-reason/reasons", params, REQUEST_REFUND_INFO);
    }

    /**
     * 提交退款申请
     */
    private void doPostSubmitApplyRefund() {
        // The explanation may be sent empty; only the reason is checked.
        String remark = wash_car_apply_refund_explain.getText().toString();

        // Stops with a toast when no reason is chosen, so no request goes out without reason_id.
        if (TextUtils.isEmpty(refundReasonId)) {
            MyToast.show(this, "请选择退款原因", Toast.LENGTH_SHORT);
            return;
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("orderId", refundOrderId);
        params.put("orderType", "0");
        params.put("remark", remark);//退款说明
        params.put("reason_id", refundReasonId);//退款原因id
        sendRequest("https://gateway.example/m/usercenter/order/add-refund-reason", params, REQUEST_SUBMIT_APPLY_REFUND);
    }

    private void sendRequest(String url, HashMap<String, String> params, int type) {
        // The loading indicator shown here is hidden by onSuccess or by onFailure.
        showLoading();
        // The request code travels inside the callback message and comes back to onSuccess as
        // callbackMessage.type.
        CallbackMessage callbackMessage = new CallbackMessage(type, this, this);
        OKHttpUtil.sendRequest(url, OKHttpUtil.HttpMethod.POST, params, callbackMessage);
    }

    @Override
    public void onSuccess(String response, CallbackMessage callbackMessage) {
        hideLoading();
        switch (callbackMessage.type) {
            case REQUEST_REFUND_INFO://获取退款原因列表
                handleRefundInfo(response);
                break;
            case REQUEST_SUBMIT_APPLY_REFUND://提交退款申请
                handleSubmitApplyRefund(response);
                break;
        }
    }

    @Override
    public void onFailure(Call call, Exception e, CallbackMessage callbackMessage) {
        // A failed request only hides the loading indicator, so the reason list stays as it was
        // and a submit can be tried again.
        hideLoading();
    }

    /**
     * 退款原因列表
     */
    private void handleRefundInfo(String response) {
        int code = StringUtils.getIntFromJson(response, "code");
        String msg = StringUtils.getStringFromJson(response, "msg");

        // Any non-zero code shows the server's msg and leaves reasonList unchanged.
        if (code != 0) {
            // 错误
            MyToast.show(this, msg, Toast.LENGTH_SHORT);
            return;
        }

        reasonList = StringUtils.getArrayFromJson(response, "data", PeccancyRefundReason.class);
    }


    /**
     * 提交退款申请返回
     */
    private void handleSubmitApplyRefund(String response) {
        int code = StringUtils.getIntFromJson(response, "code");
        String msg = StringUtils.getStringFromJson(response, "msg");

        if (code != 0) {
            // 错误
            MyToast.show(this, msg, Toast.LENGTH_SHORT);
            return;
        }

        String status = StringUtils.getStringFromJson(response, "data");
        // Only data "1" counts as success; any other value with code 0 leaves the form open and
        // shows no message.
        if ("1".equals(status)) {
            MyToast.show(this, "提交成功", Toast.LENGTH_SHORT);

            // The progress screen gets the same order id, and this screen finishes so that going
            // back does not return to the submitted form.
            Intent intent = new Intent(this, WashCarRefundProgressActivity.class);
            intent.putExtra("refundOrderId", refundOrderId);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Field initializers run before onCreate, so the watcher already exists when initListener
     * registers it.
     */
    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            showTextChanged();
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    private void showTextChanged() {
        if (!TextUtils.isEmpty(refundReasonId)) {
            // 激活状态
            wash_car_apply_refund_submit.setClickable(true);
            wash_car_apply_refund_submit.setBackgroundResource(R.drawable.bg_f1cf92_corners49);
            wash_car_apply_refund_submit.setTextColor(ContextCompat.getColor(this, R.color.my_222222));
        } else {
            // 未激活状态
            wash_car_apply_refund_submit.setClickable(false);
            wash_car_apply_refund_submit.setBackgroundResource(R.drawable.bg_e4e4e4_corners49);
            wash_car_apply_refund_submit.setTextColor(ContextCompat.getColor(this, R.color.my_666666));
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        //取消弹窗
        UIUtil.cancelDialog(refundReasonDialog);
    }
}
