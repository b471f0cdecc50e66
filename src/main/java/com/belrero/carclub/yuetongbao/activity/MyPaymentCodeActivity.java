/*
 * Shows a stored-value card payment code screen: it loads the user's cards and current QR and bar
 * code from the server, lets the user switch cards, and polls the server every five seconds for
 * whether a merchant has scanned the code. A WeakHandler drives two timers: UPDATE_PAYMENT_CODE
 * fetches a new code when the current one expires, and the REQUEST_PAY_CODE message queries the
 * scan result again. Every HTTP reply comes back to onSuccess tagged with its request type, which
 * routes it to a handler method. When a scan needs confirming, a password popup collects the
 * password, doYTBPayment posts it, and handlePayResult branches on trade_code. Before opening
 * another activity, the timers are stopped and mBackFromOtherActivity is set so that onResume
 * reloads everything.
 */
package com.belrero.carclub.yuetongbao.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.businessloan.OnPasswordFinishedListener;
import com.belrero.carclub.support.handler.IWeakHandler;
import com.belrero.carclub.support.handler.WeakHandler;
import com.belrero.carclub.util.ImageUtils;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.washcar.activity.PaySuccessNewActivity;
import com.belrero.carclub.widget.dialog.UnifiedPromptDialog;
import com.belrero.carclub.yuetongbao.adapter.YuetongbaoAccountListAdapter;
import com.belrero.carclub.yuetongbao.bean.CodePayResultBean;
import com.belrero.carclub.yuetongbao.bean.MyPaymentCodeBean;
import com.belrero.carclub.yuetongbao.bean.PaymentCodeBean;
import com.belrero.carclub.yuetongbao.bean.YuetongbaoCardBean;
import com.belrero.carclub.yuetongbao.widget.dialog.SelectPaymentWayDialog;
import com.belrero.carclub.yuetongbao.widget.dialog.YTBPayDialog;
import com.belrero.carclub.yuetongbao.widget.popupwindow.YueTongBaoPayPopupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 悦通宝，我的付款码页面
 */
public class MyPaymentCodeActivity extends BaseActivity implements View.OnClickListener, OKHttpUtil.CustomRequestCallback, IWeakHandler, OnPasswordFinishedListener {

    /**
     * 请求卡信息
     */
    private static final int REQUEST_MY_PAY_CODE = 1;

    /**
     * 悦通宝支付平台
     */
    private static final int PAYMENT_PLATFORM_YTB = 1;

    /**
     * 请求获取付款码接口
     */
    private static final int REQUEST_PAY_CODE = 2;

    /**
     * 扫描结果接口
     */
    private static final int REQUEST_SCAN_CODE_RESULT_INFO = 2;

    /**
     * 请求扫码支付结果
     */
    private static final int REQUEST_SCAN_CODE_RESULT = 3;

    /**
     * 悦通宝支付结果
     */
    private static final int REQUEST_PAY_RESULT = 4;

    /**
     * Root layout used as the anchor view when showing the password popup.
     */
    @BindView(R.id.root_rl)
    RelativeLayout rootRL;

    @BindView(R.id.back_ll)
    LinearLayout backLL;

    @BindView(R.id.tips_tv)
    TextView tipsTV;

    @BindView(R.id.account_ll)
    LinearLayout accountLL;

    @BindView(R.id.ytb_iv)
    ImageView ytbIV;

    @BindView(R.id.account_tv)
    TextView accountTV;

    @BindView(R.id.balance_tv)
    TextView balanceTV;

    @BindView(R.id.recharge_btn)
    Button rechargeBtn;

    /**
     * Shown in place of codeRL when the card has no usable balance or no code info was returned;
     * updatePaymentCodeUI and requestPaymentCode switch between the two.
     */
    @BindView(R.id.balance_is_zero_ll)
    LinearLayout balanceIsZeroLL;

    @BindView(R.id.code_rl)
    RelativeLayout codeRL;

    @BindView(R.id.qr_code_iv)
    ImageView qrCodeIV;

    @BindView(R.id.code_number_tv)
    TextView codeNumberTV;

    @BindView(R.id.bar_code_iv)
    ImageView barCodeIV;

    /**
     * 更新付款码界面
     */
    private static final int UPDATE_PAYMENT_CODE = 1;

    /**
     * Created on first use in showSelectPaymentWayDialog and reused afterwards; cancelled in
     * onDestroy.
     */
    private SelectPaymentWayDialog selectPaymentWayDialog;

    /**
     * 当前选择的卡片
     */
    private YuetongbaoCardBean mCardToPay;

    /**
     * 所有的悦通宝用户的卡片集合
     */
    private List<YuetongbaoCardBean> mYuetongbaoCardList;

    /**
     * Code info for the selected card. It is set from the my-pay-code reply and replaced by each
     * pay-code reply. While it is null, taps on the code number or bar code do nothing.
     */
    private PaymentCodeBean mPaymentCodeInfo;

    /**
     * Carries two kinds of message: UPDATE_PAYMENT_CODE (value 1) and REQUEST_PAY_CODE (value 2).
     * REQUEST_SCAN_CODE_RESULT_INFO also has value 2, so it lands in the REQUEST_PAY_CODE branch
     * of handleMessage2. These message values are separate from the HTTP request types passed to
     * sendRequest.
     */
    private WeakHandler mHandler;

    /**
     * 扫码后跟服务拉取到的支付结果信息
     */
    private CodePayResultBean mScanCodeResultBean;

    /**
     * A single prompt dialog shared by the insufficient-balance, wrong-password and
     * locked-password cases; showUnifiedPromptDialog swaps its listener each time.
     */
    private UnifiedPromptDialog mUnifiedPromptDialog;

    /**
     * 是否是从别的页面返回来
     */
    private boolean mBackFromOtherActivity;

    /**
     * Read from the "couponNo" intent extra and sent with both the my-pay-code and pay-code
     * requests when it is not empty.
     */
    private String mCouponNumber;

    /**
     * 悦通宝支付弹出框
     */
    private YueTongBaoPayPopupWindow mYTBPayPopupWindow;

    /**
     * 悦通宝开通跳转
     */
    private String mBindCardUrl;

    private SelectPaymentWayDialog.OnPaymentWayListItemClickListener onItemClickListener = new SelectPaymentWayDialog.OnPaymentWayListItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The adapter item is the card itself, so the tapped row maps straight to the card to
            // pay with.
            YuetongbaoCardBean bean = (YuetongbaoCardBean) parent.getAdapter().getItem(position);
            if (bean == null) {
                return;
            }
            mCardToPay = bean;
            YuetongbaoAccountListAdapter adapter = (YuetongbaoAccountListAdapter) parent.getAdapter();
            // Passes the card number so the adapter can mark the newly selected row.
            adapter.notifyDataSetChanged(bean.getCardNo());
            selectPaymentWayDialog.dismiss();
            updateCardUI();
            // Fetches a fresh code for the new card. For a type "1.0" card with no balance, no
            // request is sent and the zero-balance panel is shown instead.
            requestPaymentCode();
        }

        @Override
        public void onAddYTBClick() {
            // Stops the code refresh and the scan polling while the web page is open. onResume
            // restarts them through requestMyPayCode because the flag is set.
            mHandler.removeMessages(UPDATE_PAYMENT_CODE);
            mHandler.removeMessages(REQUEST_PAY_CODE);
            mBackFromOtherActivity = true;
            UIUtil.gotoJpWeb(MyPaymentCodeActivity.this, mBindCardUrl, "", null);
            selectPaymentWayDialog.dismiss();
        }
    };

    /**
     * 余额不足弹出框监听
     */
    private UnifiedPromptDialog.ClickListenerInterfaces ytbBalanceInsufficientListener = new UnifiedPromptDialog.ClickListenerInterfaces() {
        @Override
        public void doConfirm() {
            mUnifiedPromptDialog.dismiss();
            // Confirm opens the recharge page, which also stops both timers and arranges a reload
            // on return.
            toSelectRechargeAmountActivity();
        }

        @Override
        public void doCancel() {
            mUnifiedPromptDialog.dismiss();
        }
    };

    /**
     * 悦通宝密码错误弹出框监听
     */
    private UnifiedPromptDialog.ClickListenerInterfaces ytbWrongPwdDialogClickListener = new UnifiedPromptDialog.ClickListenerInterfaces() {
        @Override
        public void doConfirm() {
            mUnifiedPromptDialog.dismiss();
            goToVerifyIdentity();
        }

        @Override
        public void doCancel() {
            mUnifiedPromptDialog.dismiss();
            //再次重试弹出密码键盘
            showYTBPayPopupWindow();
        }
    };

    /**
     * 悦通宝密码被锁弹出框监听
     */
    private UnifiedPromptDialog.ClickListenerInterfaces ytbLockedPwdDialogClickListener = new UnifiedPromptDialog.ClickListenerInterfaces() {
        @Override
        public void doConfirm() {
            mUnifiedPromptDialog.dismiss();
            goToVerifyIdentity();
        }

        @Override
        public void doCancel() {
            mUnifiedPromptDialog.dismiss();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_payment_code);
        UIUtil.initStatusBar(this);
        initView();
        initListener();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set only before opening another page. It is false on the first resume, so onCreate's
        // request is not sent twice. handleMyPayCode clears it again.
        if (mBackFromOtherActivity) {
            //获取信息
            requestMyPayCode();
        }
    }

    private void initView() {
        ButterKnife.bind(this);
        isShowTabActionBar(false);
    }

    private void initListener() {
        backLL.setOnClickListener(this);
        accountLL.setOnClickListener(this);
        rechargeBtn.setOnClickListener(this);
        codeNumberTV.setOnClickListener(this);
        barCodeIV.setOnClickListener(this);
    }

    private void initData() {
        // Captured once in onCreate and reused for every later code request.
        mCouponNumber = getIntent().getStringExtra("couponNo");
        mYuetongbaoCardList = new ArrayList<>();
        mHandler = new WeakHandler(this);
        requestMyPayCode();
    }

    private void requestMyPayCode() {
        HashMap<String, String> params = new HashMap<>();
        // The coupon number is only sent when present; otherwise the request has no parameters.
        if (!TextUtils.isEmpty(mCouponNumber)) {
            params.put("couponNo", mCouponNumber);
        }
        sendRequest("https://api.payment-service.example/ytb/my-pay-code", params, REQUEST_MY_PAY_CODE);
    }

    private void requestPaymentCode() {
        if (mCardToPay == null) {
            return;
        }
        // Cancels any pending expiry refresh first, so a zero-balance card ends up with no refresh
        // scheduled.
        mHandler.removeMessages(UPDATE_PAYMENT_CODE);
        String cardType = mCardToPay.getCardType();
        float balance = StringUtils.stringToFloat(mCardToPay.getBalance());
        // Only type "1.0" cards are checked for balance. For example, balance "0.00" parses to 0
        // and blocks the request, while a "2.0" card is never blocked.
        if ("1.0".equals(cardType) && balance <= 0f) {
            balanceIsZeroLL.setVisibility(View.VISIBLE);
            codeRL.setVisibility(View.GONE);
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("cardNo", mCardToPay.getCardNo());
        if (!TextUtils.isEmpty(mCouponNumber)) {
            params.put("couponNo", mCouponNumber);
        }
        sendRequest("https://api.payment-service.example/ytb/pay-code", params, REQUEST_PAY_CODE);
    }

    /**
     * All requests are POSTs. The type is stored in CallbackMessage and comes back in onSuccess or
     * onFailure to select the handler.
     */
    private void sendRequest(String url, HashMap<String, String> params, int type) {
        OKHttpUtil.sendRequest(url, OKHttpUtil.HttpMethod.POST, params,
                new CallbackMessage(type, MyPaymentCodeActivity.this, MyPaymentCodeActivity.this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_ll:
                finish();
                break;
            case R.id.account_ll://选择账户
                showSelectPaymentWayDialog();
                break;
            case R.id.recharge_btn://充值
                toSelectRechargeAmountActivity();
                break;
            case R.id.code_number_tv:
            case R.id.bar_code_iv:
                // Does nothing until code info has arrived. Opening BarCodeActivity does not set
                // mBackFromOtherActivity, so the timers keep running and nothing reloads on
                // return.
                if (mPaymentCodeInfo == null) {
                    return;
                }
                Intent intent = new Intent(this, BarCodeActivity.class);
                intent.putExtra("barCode", mPaymentCodeInfo.getBarcode());
                intent.putExtra("codeNumber", mPaymentCodeInfo.getCode());
                startActivity(intent);
                break;
        }
    }

    private void toSelectRechargeAmountActivity() {
        // Both timers are removed before leaving so no code refresh or scan query runs in the
        // background. The flag makes onResume reload the cards and code.
        mHandler.removeMessages(UPDATE_PAYMENT_CODE);
        mHandler.removeMessages(REQUEST_PAY_CODE);
        mBackFromOtherActivity = true;
        Intent intent = new Intent(this, SelectRechargeAmountActivity.class);
        intent.putExtra("fromMyPaymentCode", true);
        startActivity(intent);
    }

    private void showSelectPaymentWayDialog() {
        // Needs a selected card and a non-empty card list, both filled only by a successful
        // handleMyPayCode.
        if (mCardToPay == null || mYuetongbaoCardList == null || mYuetongbaoCardList.size() <= 0) {
            return;
        }
        if (selectPaymentWayDialog == null) {
            selectPaymentWayDialog = new SelectPaymentWayDialog(this, mYuetongbaoCardList, 0d);
            selectPaymentWayDialog.setOnPaymentWayListItemClickListener(onItemClickListener);
        }
        selectPaymentWayDialog.show();
        // Called after show so the dialog highlights the card currently used for payment.
        selectPaymentWayDialog.notifyDataSetChanged(mCardToPay.getCardNo());
    }

    /**
     * 跳转至身份认证页面，重置密码
     */
    private void goToVerifyIdentity() {
        mHandler.removeMessages(UPDATE_PAYMENT_CODE);
        mHandler.removeMessages(REQUEST_PAY_CODE);
        mBackFromOtherActivity = true;
        Intent intent = new Intent(this, IdentityAuthenticationActivity.class);
        // The "fromPage" value 6 is passed on to the identity page unchanged.
        intent.putExtra("fromPage", 6);
        startActivity(intent);
    }

    @Override
    public void onSuccess(String results, CallbackMessage message) {
        switch (message.type) {
            case REQUEST_MY_PAY_CODE:
                handleMyPayCode(results);
                break;
            case REQUEST_PAY_CODE:
                handlePayCode(results);
                break;
            // REQUEST_SCAN_CODE_RESULT (3) is the only request type sent by the polling timer.
            case REQUEST_SCAN_CODE_RESULT:
                handleScanCodeResult(results);
                break;
            case REQUEST_PAY_RESULT:
                // The progress dialog from doYTBPayment is closed before the result is inspected.
                dismissYTBPayDialog();
                handlePayResult(results);
                break;
        }
    }

    @Override
    public void onFailure(Call call, Exception e, CallbackMessage message) {
        // Failures only close the progress dialog. Polling continues because handleMessage2
        // reschedules itself regardless of the reply.
        dismissYTBPayDialog();
    }

    private void handlePayResult(String results) {
        int code = StringUtils.getIntFromJson(results, "code");
        // A non-zero code means the request itself failed; the server's msg is shown and the popup
        // state is left as is.
        if (code != 0) {
            UIUtil.showMessage(this, StringUtils.getStringFromJson(results, "msg"));
            return;
        }
        String data = StringUtils.getStringFromJson(results, "data");
        String tradeCode = StringUtils.getStringFromJson(data, "trade_code");
        String tradeMsg = StringUtils.getStringFromJson(data, "trade_msg");
        String tradeDetail = StringUtils.getStringFromJson(data, "trade_detail");
        if ("success".equals(tradeCode)) {//支付成功
            mYTBPayPopupWindow.dismiss();
            String orderId = StringUtils.getStringFromJson(tradeDetail, "order_id");
            toPaySuccessNewActivity(orderId);
        } else if ("insufficient".equals(tradeCode)) {
            mHandler.removeMessages(UPDATE_PAYMENT_CODE);
            mHandler.removeMessages(REQUEST_PAY_CODE);
            // Insufficient balance: an immediate UPDATE_PAYMENT_CODE fetches a new code, and scan
            // polling resumes in 5000 ms while the dialog offers a recharge.
            mHandler.sendEmptyMessage(UPDATE_PAYMENT_CODE);
            mHandler.sendEmptyMessageDelayed(REQUEST_PAY_CODE, 5000);
            //账户余额不足
            showUnifiedPromptDialog(tradeMsg, "取消", "去充值", ytbBalanceInsufficientListener);
        } else if ("wrongpass".equals(tradeCode)) {//密码错误
            // For a wrong or locked password, polling is not resumed; the dialog either reopens
            // the password popup or leads to identity verification.
            showUnifiedPromptDialog(tradeMsg, "重新输入", "忘记密码", ytbWrongPwdDialogClickListener);
        } else if ("overretry".equals(tradeCode)) {//密码被锁
            showUnifiedPromptDialog(tradeMsg, "取消", "找回密码", ytbLockedPwdDialogClickListener);
        } else {
            // Any other trade_code counts as a failure: the code is refreshed now, polling resumes
            // after 5 seconds, and the server's trade_msg is shown.
            mHandler.removeMessages(UPDATE_PAYMENT_CODE);
            mHandler.removeMessages(REQUEST_PAY_CODE);
            mHandler.sendEmptyMessage(UPDATE_PAYMENT_CODE);
            mHandler.sendEmptyMessageDelayed(REQUEST_PAY_CODE, 5000);
            UIUtil.showDialog(this, "支付失败\n" + tradeMsg);
        }
    }

    private void toPaySuccessNewActivity(String orderNo) {
        mHandler.removeMessages(UPDATE_PAYMENT_CODE);
        mHandler.removeMessages(REQUEST_PAY_CODE);
        // Returning from the success page reloads the cards, since balances may have changed.
        mBackFromOtherActivity = true;
        Intent intent = new Intent(this, PaySuccessNewActivity.class);
        intent.putExtra("pay_order_id", orderNo);
        intent.putExtra("isYTBLinePay", true);
        // Order type "39" and the isYTBLinePay flag tell the success page which kind of payment
        // this was.
        intent.putExtra("pay_order_type", "39");
        startActivity(intent);
    }

    private void showUnifiedPromptDialog(String msg, String firstButtonText,
                                         String secondButtonText,
                                         UnifiedPromptDialog.ClickListenerInterfaces clickListenerInterfaces) {
        if (mUnifiedPromptDialog == null) {
            mUnifiedPromptDialog = new UnifiedPromptDialog(this);
        }
        // The listener is replaced on every call so the buttons act for the case now shown, not an
        // earlier one.
        mUnifiedPromptDialog.setClicklistener(clickListenerInterfaces);
        mUnifiedPromptDialog.show();
        mUnifiedPromptDialog.setFirstbtnText(firstButtonText);
        mUnifiedPromptDialog.setSecondbtnText(secondButtonText);
        mUnifiedPromptDialog.setTitleText(msg);
    }

    private void handleMyPayCode(String results) {
        // Cleared before the code check, so even a failed load is not repeated on the next resume.
        mBackFromOtherActivity = false;
        int code = StringUtils.getIntFromJson(results, "code");
        if (code != 0) {
            UIUtil.showMessage(this, StringUtils.getStringFromJson(results, "msg"));
            return;
        }
        String data = StringUtils.getStringFromJson(results, "data");
        MyPaymentCodeBean bean = StringUtils.getObjFromJsonString(data, MyPaymentCodeBean.class);
        if (bean == null) {
            return;
        }
        // The bind URL is kept for the "add card" entry in the selection dialog.
        mBindCardUrl = bean.getBindUrl();
        mPaymentCodeInfo = bean.getCodeInfo();
        List<YuetongbaoCardBean> cardList = bean.getCardList();
        if (cardList == null || cardList.size() <= 0) {
            return;
        }
        // The list is refilled in place, so the object passed to the selection dialog stays the
        // same.
        mYuetongbaoCardList.clear();
        mYuetongbaoCardList.addAll(cardList);
        // The first card in the reply is always selected after a (re)load, replacing any earlier
        // choice.
        mCardToPay = mYuetongbaoCardList.get(0);
        if (mCardToPay == null) {
            return;
        }
        updateCardUI();
        // Uses the code info embedded in this reply rather than requesting a new code.
        updatePaymentCodeUI();
        requestScanCodeResult();
        // Starts polling: the value 2 is handled like REQUEST_PAY_CODE, which queries again and
        // reschedules every 5000 ms.
        mHandler.sendEmptyMessageDelayed(REQUEST_SCAN_CODE_RESULT_INFO, 5000);
    }

    /**
     * 请求扫码结果
     */
    private void requestScanCodeResult() {
        // Sends no parameters; the reply says whether the current code has been scanned and what
        // the trade state is.
        sendRequest("https://api.payment-service.example/ytb/qrcode-query", null, REQUEST_SCAN_CODE_RESULT);
    }

    private void handlePayCode(String results) {
        int code = StringUtils.getIntFromJson(results, "code");
        // Failed replies leave the previous code on screen and keep its expiry timer.
        if (code != 0) {
            return;
        }
        String data = StringUtils.getStringFromJson(results, "data");
        // A null parse result makes updatePaymentCodeUI show the zero-balance panel.
        mPaymentCodeInfo = StringUtils.getObjFromJsonString(data, PaymentCodeBean.class);
        updatePaymentCodeUI();
    }

    /**
     * 扫码支付结果请求然后刷新界面
     *
     * @param results
     */
    private void handleScanCodeResult(String results) {
        int code = StringUtils.getIntFromJson(results, "code");
        if (code != 0) {
            return;
        }
        String data = StringUtils.getStringFromJson(results, "data");
        mScanCodeResultBean = StringUtils.getObjFromJsonString(data, CodePayResultBean.class);
        if (mScanCodeResultBean == null) {
            return;
        }
        // payStates 0 means paid, 1 means failed, and 2 means waiting for the password; any other
        // value changes nothing and polling continues.
        int payStates = StringUtils.stringToInt(mScanCodeResultBean.getPayStates());
        switch (payStates) {
            case 0://支付成功
                //支付成功跳转去成功页面
                toPaySuccessNewActivity(mScanCodeResultBean.getOrderId());
                break;
            case 1://支付失败
                mHandler.removeMessages(UPDATE_PAYMENT_CODE);
                mHandler.removeMessages(REQUEST_PAY_CODE);
                mHandler.sendEmptyMessage(UPDATE_PAYMENT_CODE);
                mHandler.sendEmptyMessageDelayed(REQUEST_PAY_CODE, 5000);
                //支付失败弹出窗提示
                UIUtil.showDialog(this, "支付失败\n" + mScanCodeResultBean.getPayMsg());
                break;
            case 2://等待悦通宝付款码支付
                mHandler.removeMessages(UPDATE_PAYMENT_CODE);
                // Polling stops while the password popup is open, so the same pending trade is not
                // reported again.
                mHandler.removeMessages(REQUEST_PAY_CODE);
                //悦通宝付款码支付，弹出悦通宝支付菜单
                showYTBPayPopupWindow();
                break;
        }
    }

    /**
     * 显示悦通宝付款码支付弹出窗
     *
     */
    private void showYTBPayPopupWindow() {
        if (mYTBPayPopupWindow == null) {
            mYTBPayPopupWindow = new YueTongBaoPayPopupWindow(this);
            // PAYMENT_PLATFORM_YTB comes back as the type in onPasswordInputCompleted, which does
            // not use it.
            mYTBPayPopupWindow.setOnPasswordFinishedListener(this, PAYMENT_PLATFORM_YTB);
        }
        mYTBPayPopupWindow.show(rootRL);
        // Clears any earlier input each time the popup opens, including retries after a wrong
        // password.
        mYTBPayPopupWindow.clearPwd();
    }

    private void updateCardUI() {
        String cardNo = mCardToPay.getCardNo();
        String balance = mCardToPay.getBalance();
        // Requires a card number of at least four characters; for example, "6222001234" shows as
        // "1234".
        String lastFourDigits = cardNo.substring(cardNo.length() - 4);
        String cardInfo = getString(R.string.yuetongbao_card_last_digits) + lastFourDigits + getString(R.string.right_bracket);
        accountTV.setText(cardInfo);
        // Type "2.0" cards hide the balance and are never greyed out, matching the balance check
        // in requestPaymentCode.
        if ("2.0".equals(mCardToPay.getCardType())) {
            balanceTV.setVisibility(View.GONE);
        } else {
            balanceTV.setVisibility(View.VISIBLE);
            balanceTV.setText(getString(R.string.balance) + balance);
        }
        // A non-"2.0" card with a balance of zero or less is shown greyed out with a
        // not-enough-balance tip and an off icon.
        if (!"2.0".equals(mCardToPay.getCardType()) && StringUtils.stringToFloat(balance) <= 0f) {
            accountTV.setTextColor(ContextCompat.getColor(this, R.color.my_cbcbcb));
            tipsTV.setText(getString(R.string.balance_is_not_enough));
            ytbIV.setImageResource(R.drawable.ytb_off_icon);
        } else {
            accountTV.setTextColor(ContextCompat.getColor(this, R.color.my_333333));
            tipsTV.setText(getString(R.string.use_this_card_to_pay));
            ytbIV.setImageResource(R.drawable.ytb_icon);
        }
    }

    private void updatePaymentCodeUI() {
        // A null code swaps in the zero-balance panel and schedules no refresh.
        if (mPaymentCodeInfo == null) {
            balanceIsZeroLL.setVisibility(View.VISIBLE);
            codeRL.setVisibility(View.GONE);
            return;
        } else {
            balanceIsZeroLL.setVisibility(View.GONE);
            codeRL.setVisibility(View.VISIBLE);
        }
        // Both images arrive as base64 strings. If one fails to decode, its view keeps whatever
        // image it showed before.
        Bitmap qrCodeBitmap = ImageUtils.base64ToBitmap(mPaymentCodeInfo.getQrcode());
        Bitmap barCodeBitmap = ImageUtils.base64ToBitmap(mPaymentCodeInfo.getBarcode());
        if (barCodeBitmap != null) {
            barCodeIV.setImageBitmap(barCodeBitmap);
        }
        if (qrCodeBitmap != null) {
            qrCodeIV.setImageBitmap(qrCodeBitmap);
        }
        // The expiry is in minutes, so 2 gives a delay of 2 * 60 * 1000 = 120000 ms. A value of
        // zero or less schedules no refresh.
        long expireTime = StringUtils.stringToLong(mPaymentCodeInfo.getExpireTime());//时间单位为分钟
        if (expireTime > 0) {
            // Any earlier expiry message is removed so only one refresh is pending.
            mHandler.removeMessages(UPDATE_PAYMENT_CODE);
            mHandler.sendEmptyMessageDelayed(UPDATE_PAYMENT_CODE, expireTime * 60 * 1000);
        }
    }

    /**
     * 请求支付悦通宝付款码
     *
     * @param password 密码
     * @param ocxkey   ocxkey
     */
    private void doYTBPayment(String password, String ocxkey) {
        // Needs the trade id from the last scan result; without one, nothing is sent.
        if (mScanCodeResultBean == null) {
            return;
        }
        // The progress dialog is closed in onSuccess for REQUEST_PAY_RESULT or in onFailure.
        showYTBPayDialog();
        String tradeId = mScanCodeResultBean.getTradeId();
        HashMap<String, String> params = new HashMap<>();
        params.put("trade_id", tradeId);
        params.put("password", password);
        params.put("ocxkey", ocxkey);
        sendRequest("https://pay.payment-service.example/trade/ytb-notify", params, REQUEST_PAY_RESULT);
    }

    private YTBPayDialog mYTBPayDialog;

    private void showYTBPayDialog() {
        if (mYTBPayDialog == null) {
            mYTBPayDialog = new YTBPayDialog(this);
        }
        mYTBPayDialog.show();
    }

    private void dismissYTBPayDialog() {
        if (mYTBPayDialog != null && mYTBPayDialog.isShowing()) {
            mYTBPayDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both timers are removed so the handler stops sending requests after the activity is
        // gone.
        mHandler.removeMessages(UPDATE_PAYMENT_CODE);
        mHandler.removeMessages(REQUEST_PAY_CODE);
        cancelDialog(selectPaymentWayDialog);
        cancelDialog(mYTBPayDialog);
        cancelDialog(mUnifiedPromptDialog);
    }

    private void cancelDialog(Dialog dialog) {
        if (dialog != null) {
            dialog.cancel();
        }
    }

    @Override
    public void handleMessage2(Message msg) {
        switch (msg.what) {
            case UPDATE_PAYMENT_CODE:
                requestPaymentCode();
                break;
            case REQUEST_PAY_CODE:
                requestScanCodeResult();
                // Removes any duplicate before re-posting, so at most one poll is pending and
                // queries run every 5 seconds.
                mHandler.removeMessages(REQUEST_PAY_CODE);
                mHandler.sendEmptyMessageDelayed(REQUEST_PAY_CODE, 5000);
                break;
        }
    }

    @Override
    public void onPasswordInputCompleted(String password, int type, String ocxkey) {
        // The payment request is sent before the popup is dismissed; on success handlePayResult
        // dismisses it again.
        doYTBPayment(password, ocxkey);
        mYTBPayPopupWindow.dismiss();
    }

    @Override
    public void onForgetPassword(int type) {
        mYTBPayPopupWindow.dismiss();
        // The popup is closed first, then the timers are stopped and the identity page opens with
        // the reload flag set.
        goToVerifyIdentity();
    }
}
