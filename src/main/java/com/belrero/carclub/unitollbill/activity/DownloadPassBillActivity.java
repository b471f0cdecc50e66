/*
 * Lets the user pick one bill month and email that month's toll bill for a card. onCreate binds
 * views, then initData reads the card number, a preselected month and a JSON bill summary from the
 * launching Intent and builds the month choices from its monthBills array. Picking in the bottom
 * wheel dialog replaces currentMonth; the send button posts card, month and address, and the
 * response comes back through onSuccess tagged with REQUEST_SEND_TO_MAIL. A successful send stores
 * the address in shared preferences, where initData reads it back to prefill the field next time.
 */
package com.belrero.carclub.unitollbill.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.peccancy.bean.SingleWheelDialogBean;
import com.belrero.carclub.unitollbill.bean.LineChartDataBean;
import com.belrero.carclub.unitollbill.manager.UnitollBillManager;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.SharedPreferencesUtils;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.dialog.ChangeVehicleTypeDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 类的功能描述：下载通行账单
 */
public class DownloadPassBillActivity extends BaseActivity implements View.OnClickListener, OKHttpUtil.CustomRequestCallback {

    /**
     * Request-type tag carried in CallbackMessage and checked in onSuccess to route the response.
     */
    private static final int REQUEST_SEND_TO_MAIL = 1;

    @BindView(R.id.tv_chose_bill_month)
    TextView tv_chose_bill_month;

    @BindView(R.id.sure_send_pass_bill_to_mail)
    TextView sure_send_pass_bill_to_mail;

    @BindView(R.id.receive_bill_mail)
    EditText receive_bill_mail;


    private ChangeVehicleTypeDialog choseBillMonthDialog;

    private ArrayList<SingleWheelDialogBean> billMonthList = new ArrayList<>();

    private String currentMonth;//当前选择的月份值
    private String currentMonthText;//当前选择的月份，作为文本显示使用，例如 6月

    private String mail;//发送至邮箱的地址

    private String sixDateStr;//六个月的数据

    /**
     * Card number from the launching Intent, sent as cardno.
     */
    private String cardNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_pass_bill);
        initView();
        initData();
    }

    private void initView() {
        // Must run before the listeners below touch the bound views.
        ButterKnife.bind(this);
        setTabActionBarTitle("下载通行账单");
        setTabActionBarLeftBackBtn(tabActionBarLeftClick, true);
        tv_chose_bill_month.setOnClickListener(this);
        sure_send_pass_bill_to_mail.setOnClickListener(this);
        MobclickAgent.onEvent(this, "YTKZD_APP_006_200");

    }

    private void initData() {
        cardNum = getIntent().getStringExtra("cardNum");
        // Preselected month from the Intent, so a send works even if the user never opens the
        // picker.
        currentMonth = getIntent().getStringExtra("currentMonth");
        sixDateStr = getIntent().getStringExtra("sixDateStr");
        List<LineChartDataBean> billList = StringUtils.getArrayFromJson(sixDateStr, "monthBills", LineChartDataBean.class);
        // E.g. a monthBills entry for which getMonthNumber returns 6 becomes a wheel item whose
        // value is the raw month and whose label is "6月".
        if (billList != null && billList.size() > 0) {
            for (LineChartDataBean lineChartDataBean : billList) {
                billMonthList.add(new SingleWheelDialogBean(lineChartDataBean.getMonth(), UnitollBillManager.getInstance().getMonthNumber(lineChartDataBean.getMonth()) + "月"));
            }
            //设置我的邮箱一直显示
            String userMail = SharedPreferencesUtils.getInstance().getString("myMailAddress","");
            // Reached only when monthBills has entries; with no saved address the field just gets
            // the cursor.
            if(TextUtils.isEmpty(userMail)){
                UIUtil.setEditTextCursor(receive_bill_mail);
            }else{
                receive_bill_mail.setText(userMail);
            }

        }

    }

    //发送至邮箱
    private void doPostSureSendToEmail() {
        // The field keeps the address that was sent, so handleSendToMail saves that same value on
        // success.
        mail = receive_bill_mail.getText().toString();
        // An empty address or month sends nothing and shows no message; the address format is not
        // checked.
        if (!TextUtils.isEmpty(mail) && !TextUtils.isEmpty(currentMonth)) {
            HashMap<String, String> params = new HashMap<>();
            params.put("cardno", cardNum);
            params.put("month", currentMonth);
            params.put("mail", mail);
            sendRequest("https://api-toll.example/bill/send-mail", params, REQUEST_SEND_TO_MAIL);
        }
    }

    private void sendRequest(String url, HashMap<String, String> params, int type) {
        // The loading shown here is hidden in both onSuccess and onFailure.
        showLoading();
        CallbackMessage message = new CallbackMessage(type, DownloadPassBillActivity.this, this);
        OKHttpUtil.sendRequest(url, OKHttpUtil.HttpMethod.POST, params, message);

    }

    //处理发送到邮箱
    private void handleSendToMail(String response) {
        int code = StringUtils.getIntFromJson(response, "code");
        String msg = StringUtils.getStringFromJson(response, "msg");
        // A non-zero code shows the server msg in a long toast and skips the rest.
        if (code != 0) {
            MyToast.show(DownloadPassBillActivity.this, msg, Toast.LENGTH_LONG);
            return;
        }
        boolean status = StringUtils.getBooleanFromJson(response, "data");
        // A false data value ends silently, leaving the address unsaved.
        if (status) {
            //设置当前邮箱一直保存
            SharedPreferencesUtils.getInstance().saveData("myMailAddress", mail);
            MyToast.show(DownloadPassBillActivity.this, "账单已发送至邮箱",Toast.LENGTH_LONG);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_chose_bill_month:
                showChoseBillMonthDialog();
                break;
            case R.id.sure_send_pass_bill_to_mail:
                doPostSureSendToEmail();
                // The event is logged on every tap, even when the send was skipped for empty
                // input.
                MobclickAgent.onEvent(this, "YTKZD_APP_005_200");
                break;

        }
    }

    private void showChoseBillMonthDialog() {
        // Built once and reused, so it keeps the month list filled in initData.
        if (choseBillMonthDialog == null) {
            choseBillMonthDialog = new ChangeVehicleTypeDialog(DownloadPassBillActivity.this, billMonthList, choseColorListener, "");
        }
        UIUtil.showDialog(DownloadPassBillActivity.this, choseBillMonthDialog);
        // Title, size, bottom gravity and slide animation are applied after showing, on every
        // open.
        choseBillMonthDialog.setDialogTitle("选择账单月份");
        choseBillMonthDialog.setDialogWidthAndHeight();
        choseBillMonthDialog.setGravity(Gravity.BOTTOM);
        choseBillMonthDialog.setWindowAnimations(R.style.AnimationBottom);
    }

    ChangeVehicleTypeDialog.VehicleTypeListener choseColorListener = new ChangeVehicleTypeDialog.VehicleTypeListener() {

        @Override
        public void onCancelClick() {
            UIUtil.dismissDialog(DownloadPassBillActivity.this, choseBillMonthDialog);

        }

        @Override
        public void onSureClick(SingleWheelDialogBean singleWheelDialogBean) {
            // Dismissed first so the dialog closes even when no item comes back.
            UIUtil.dismissDialog(DownloadPassBillActivity.this, choseBillMonthDialog);
            if (singleWheelDialogBean == null) {
                return;
            }
            // The value goes into the request; the label only goes into the text view, which is
            // recoloured to show a chosen month.
            currentMonth = singleWheelDialogBean.getValue();
            currentMonthText = singleWheelDialogBean.getLabel();
            tv_chose_bill_month.setText(currentMonthText);
            tv_chose_bill_month.setTextColor(ContextCompat.getColor(DownloadPassBillActivity.this, R.color.my_222222));

        }
    };

    private View.OnClickListener tabActionBarLeftClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            DownloadPassBillActivity.this.finish();
        }
    };

    @Override
    public void onSuccess(String result, CallbackMessage msg) {
        hideLoading();
        // Only REQUEST_SEND_TO_MAIL is routed; responses with other type tags are ignored.
        if (msg.type == REQUEST_SEND_TO_MAIL) {
            handleSendToMail(result);
        }
    }

    @Override
    public void onFailure(Call call, Exception e, CallbackMessage msg) {
        // Failure only hides the loading; the user sees no message.
        hideLoading();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the month picker together with the activity.
        UIUtil.cancelDialog(choseBillMonthDialog);
    }
}
