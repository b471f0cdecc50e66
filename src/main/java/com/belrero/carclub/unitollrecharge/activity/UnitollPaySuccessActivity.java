/*
 * Runs the screen shown after a toll-card recharge order is paid, where the user chooses how the
 * recharged amount is written to the card. On start it reads the order id, card type and back
 * behaviour from the launching intent, then asks the server for the payment icon (card type 0
 * only) and a GIF for the order. Each button starts a chain of POST requests through sendRequest,
 * which tags every call with a request-code constant. onSuccess routes each reply by that code to
 * a handler, and the handler may send the next request or open another screen. The handlers share
 * order_id and backType, plus three lazily created dialogs, and two of those methods reuse one
 * dialog instance.
 */
package com.belrero.carclub.unitollrecharge.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.login.manager.LoginManager;
import com.belrero.carclub.main.activity.MainActivity;
import com.belrero.carclub.personal.orders.activity.UnitollOrderDelActivity;
import com.belrero.carclub.unitollrecharge.bean.UnitollToListBean;
import com.belrero.carclub.unitollrecharge.manager.DepositManager;
import com.belrero.carclub.unitollrecharge.manager.UnitollManager;
import com.belrero.carclub.util.CallbackParams;
import com.belrero.carclub.util.FileUtils;
import com.belrero.carclub.util.HttpUtil;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.QiYuServiceUtil;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.GifView;
import com.belrero.carclub.widget.HintDialog;
import com.belrero.carclub.widget.dialog.UnifiedPromptDialog;

import org.json.JSONArray;

/**
 * Serves as the click listener for every button and as the HTTP callback for every request, so all
 * user actions and server replies arrive at this one instance through onClick, onSuccess and
 * onFailure.
 */
public class UnitollPaySuccessActivity extends BaseActivity implements View.OnClickListener, HttpUtil.CustomRequestCallback {

    @ViewInject(R.id.tab_actiobar_left)
    private LinearLayout tabActionLeft;// 左边按钮
    @ViewInject(R.id.tab_actiobar_leftimage)
    private ImageView tab_actiobar_leftimage;// 左边按钮
    @ViewInject(R.id.tab_actiobar_title)
    private TextView actiobarTitle;
    @ViewInject(R.id.tab_actionbar_right_iv)
    private ImageView tab_actionbar_right_iv;
    @ViewInject(R.id.tab_actionbar_right_ll)
    private LinearLayout tab_actionbar_right_ll;
    @ViewInject(R.id.tab_actionbar_right_iv_two)
    private ImageView tab_actionbar_right_iv_two;
    @ViewInject(R.id.tab_actionbar_right_ll_second)
    private LinearLayout tab_actionbar_right_ll_second;
    @ViewInject(R.id.unitoll_pay_success_gifview)
    private GifView unitoll_pay_success_gifview;
    @ViewInject(R.id.untioll_image_pay_type)
    private ImageView untioll_image_pay_type;
    @ViewInject(R.id.unitoll_pay_success_btn1)
    private Button unitoll_pay_success_btn1;
    @ViewInject(R.id.unitoll_pay_success_btn2)
    private Button unitoll_pay_success_btn2;
    @ViewInject(R.id.unitoll_pay_success_btn3)
    private Button unitoll_pay_success_btn3;
    @ViewInject(R.id.untioll_image_pay_text)
    private TextView untioll_image_pay_text;

    /**
     * Created on the first back press that needs it and then reused; its listener is replaced on
     * every show.
     */
    private UnifiedPromptDialog myDialogExit;
    private HintDialog hintDialog;
    /**
     * Shared by showTipsDialog and showNotoDialog; whichever of them ran last decides what the
     * confirm button does.
     */
    private UnifiedPromptDialog tipsDialog;

    private BitmapUtils bitmapUtils;

    private String order_id;

    /**
     * Only set from the intent in initView and not read again in the shown code.
     */
    boolean isHalfDeposit = false;

    /**
     * Overwritten in initView from the "backType" extra, which defaults to 0 there, so the -1
     * initial value is never what back() sees once the screen is created.
     */
    private int backType = -1;
    /**
     * The only backType value that closes this screen directly; back() treats every other value,
     * including 0 and -1, as a request to confirm leaving the card-writing flow.
     */
    public static final int BACK_TYPE_PREVIOUS = 1;//直接关闭当前页，返回上一页

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unitoll_pay_success_layout);
        isShowTabActionBar(false);
        initView();
    }

    private void initView() {
        ViewUtils.inject(this);
        actiobarTitle.setText("粤通卡充值");
        bitmapUtils = UIUtil.bitmapUtils(this, R.drawable.default_image);
        // order_id is sent with most of the requests below and passed on to every follow-up
        // screen, so the launching intent is expected to supply it.
        order_id = getIntent().getStringExtra("order_id");
        int cardType = getIntent().getIntExtra("card_type", -1);
        isHalfDeposit = getIntent().getBooleanExtra("ETChalfDeposit", false);
        backType = getIntent().getIntExtra("backType", 0);
        // Card type 1 hides the payment-method icon and titles the page as a choice of writing
        // method; any other value, including the -1 used when the extra is missing, shows the icon
        // and a payment-success title.
        if (cardType == 1) {

            untioll_image_pay_type.setVisibility(View.GONE);
            untioll_image_pay_text.setText("选择写卡方式");
        } else {
            untioll_image_pay_type.setVisibility(View.VISIBLE);
            untioll_image_pay_text.setText("支付成功");
        }
        tabActionLeft.setVisibility(View.VISIBLE);
        tab_actiobar_leftimage.setBackgroundResource(R.drawable.tab_actionbar_back_icon);
        tabActionLeft.setOnClickListener(this);
        tab_actionbar_right_ll.setVisibility(View.VISIBLE);
        tab_actionbar_right_iv.setImageResource(R.drawable.customer_service_off);
        tab_actionbar_right_ll.setOnClickListener(this);
        tab_actionbar_right_ll_second.setVisibility(View.VISIBLE);
        tab_actionbar_right_iv_two.setImageResource(R.drawable.customer_service_course);
        tab_actionbar_right_ll_second.setOnClickListener(this);
        unitoll_pay_success_btn1.setOnClickListener(this);
        unitoll_pay_success_btn2.setOnClickListener(this);
        unitoll_pay_success_btn3.setOnClickListener(this);

        // The payment-logo request is sent only for card type 0, so with the -1 default the icon
        // view is visible but never receives a server image. The GIF request below is sent for
        // every card type.
        if (cardType == 0) {
            doPostByOrderIdPayImg();
        }
        doPostByOrderIdGif();
    }

    //返回
    private void back() {
        // Example: when a caller passes backType 1, a back press simply finishes; when it passes 0
        // or nothing, the user must confirm in a dialog, and confirming opens MainActivity and
        // finishes this screen.
        if (backType == BACK_TYPE_PREVIOUS) {
            finish();
        } else {
            isShowExitDialog();
        }
    }


    private void isShowExitDialog() {
        if (myDialogExit == null)
            myDialogExit = new UnifiedPromptDialog(this);
        // The listener is reassigned on every call, so the same dialog instance can be shown
        // repeatedly without creating a new one. Confirm logs the analytics event, goes to
        // MainActivity and finishes; cancel only logs and dismisses.
        myDialogExit.setClicklistener(new UnifiedPromptDialog.ClickListenerInterfaces() {
            @Override
            public void doConfirm() {
                MobclickAgent.onEvent(UnitollPaySuccessActivity.this, "YTKCZ10_181");
                UnitollManager.getInstance().doPostPvUv(UnitollPaySuccessActivity.this, "YTKCZ10_181");
                myDialogExit.dismiss();
                Intent intent = new Intent(UnitollPaySuccessActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }

            @Override
            public void doCancel() {
                MobclickAgent.onEvent(UnitollPaySuccessActivity.this, "YTKCZ09_181");
                UnitollManager.getInstance().doPostPvUv(UnitollPaySuccessActivity.this, "YTKCZ09_181");
                myDialogExit.dismiss();
            }
        });
        myDialogExit.show();
        myDialogExit.setTitleText("现在终止写卡流程将返回首页");
        myDialogExit.setSecondbtnText("确定");
        myDialogExit.setFirstbtnText("取消");
    }

    /**
     * 监听返回按钮
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back key-down event is handled here. Repeated events from a held key have
        // a non-zero repeat count and go to the superclass, so one long press triggers back() only
        // once.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            back();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


    /**
     * Builds the two-entry customer-service profile from the current order id and the card number
     * held by DepositManager; it is rebuilt on each click so it reflects the card number at that
     * moment.
     */
    private JSONArray userInfoData() {
        JSONArray array = new JSONArray();
        array.put(QiYuServiceUtil.userInfoDataItem("order_number", order_id, false, 1, getString(R.string.order_number), null));
        String cardNum = DepositManager.getInstance().getCardNum();
        array.put(QiYuServiceUtil.userInfoDataItem("card_number", cardNum, false, 2, "粤通卡卡号", null));
        return array;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The toolbar back button logs its own event and then follows the same back() rules as
            // the hardware back key.
            case R.id.tab_actiobar_left:
                MobclickAgent.onEvent(UnitollPaySuccessActivity.this, "YTKCZ04_182");
                UnitollManager.getInstance().doPostPvUv(UnitollPaySuccessActivity.this, "YTKCZ04_182");
                back();
                break;
            case R.id.unitoll_pay_success_btn1://选择写卡方式：圈存卡
                MobclickAgent.onEvent(UnitollPaySuccessActivity.this, "YTKCZ07_181");
                UnitollManager.getInstance().doPostPvUv(UnitollPaySuccessActivity.this, "YTKCZ07_181");
                // Sends both requests at once without waiting for either reply. Only the update
                // reply continues the flow: with a success and load type "1", handleUpdateOrders
                // sends the device check, whose reply opens either the device write screen or the
                // no-device screen.
                doPostUpdateLoadOrderType(1);
                doPostSwift(1);
                break;
            case R.id.unitoll_pay_success_btn2://开通营业厅授权写卡

                MobclickAgent.onEvent(UnitollPaySuccessActivity.this, "YTKCZ08_181");
                UnitollManager.getInstance().doPostPvUv(UnitollPaySuccessActivity.this, "YTKCZ08_181");
                // Starts the service-counter chain: isAllowLoad, then check-invalid-order, then
                // the confirmation dialog, then the order update with load type 2, then the split
                // rule, and finally the order detail screen. Any non-zero code along the way stops
                // the chain with the server message.
                doPostisHalf();

                break;
            case R.id.unitoll_pay_success_btn3://选择写卡方式：ETC卡
                MobclickAgent.onEvent(UnitollPaySuccessActivity.this, "YTKCZ07_182");
                UnitollManager.getInstance().doPostPvUv(UnitollPaySuccessActivity.this, "YTKCZ07_182");
                // The sale check and the type switch go out together. The sale check's reply
                // either shows the not-yet-on-sale hint or asks whether the user already owns the
                // device.
                doPostIsSaleDevice();//是否开售ETC行车记录仪

                doPostSwift(2);
                break;
            case R.id.tab_actionbar_right_ll:
                // 七鱼客服
                JSONArray array = userInfoData();
                // The user profile has to be set before the consult session is opened so the
                // service session carries the order and card numbers.
                QiYuServiceUtil.setUserInfo(UnitollPaySuccessActivity.this, array, "粤通卡充值", null);
                QiYuServiceUtil.consultService(UnitollPaySuccessActivity.this, null, 18007L);
                break;
            case R.id.tab_actionbar_right_ll_second:
                // 粤通卡充值流程
                Intent intent = new Intent(UnitollPaySuccessActivity.this, RechargeWriteCardCourseActivity.class);
                startActivity(intent);
                break;
        }
    }


    //确认前往营业厅写卡窗口
    private void showTipsDialog() {
        // Confirming here is the only path that sends load type 2, and the dialog text warns the
        // user that this choice is final.
        if (tipsDialog == null) {
            tipsDialog = new UnifiedPromptDialog(this);
        }
        tipsDialog.show();
        tipsDialog.setTitleText("是否确认前往营业厅写卡，一经确认将无法更改，只能联系客服退款");
        tipsDialog.setSecondbtnText("确认");
        // Setting the listener after show() still takes effect for the next button press, because
        // the listener is read only when a button is clicked.
        tipsDialog.setClicklistener(new UnifiedPromptDialog.ClickListenerInterfaces() {
            @Override
            public void doConfirm() {
                MobclickAgent.onEvent(UnitollPaySuccessActivity.this, "YTKCZ11_181");
                UnitollManager.getInstance().doPostPvUv(UnitollPaySuccessActivity.this, "YTKCZ11_181");
                tipsDialog.dismiss();
                doPostUpdateLoadOrderType(2);//退款到营业所帮写
            }

            @Override
            public void doCancel() {
                MobclickAgent.onEvent(UnitollPaySuccessActivity.this, "YTKCZ12_181");
                UnitollManager.getInstance().doPostPvUv(UnitollPaySuccessActivity.this, "YTKCZ12_181");
                tipsDialog.dismiss();
            }
        });
    }


    /**
     * Reuses tipsDialog purely as an information box. Both buttons just dismiss it, so a later
     * showTipsDialog must set its own listener again, which it does.
     */
    private void showNotoDialog(String title) {
        if (tipsDialog == null) {
            tipsDialog = new UnifiedPromptDialog(this);
        }
        tipsDialog.show();
        tipsDialog.setTitleText(title);
        tipsDialog.setSecondbtnText("确认");
        tipsDialog.setClicklistener(new UnifiedPromptDialog.ClickListenerInterfaces() {
            @Override
            public void doConfirm() {
                MobclickAgent.onEvent(UnitollPaySuccessActivity.this, "YTKCZ12_182");
                UnitollManager.getInstance().doPostPvUv(UnitollPaySuccessActivity.this, "YTKCZ12_182");
                tipsDialog.dismiss();
            }

            @Override
            public void doCancel() {
                tipsDialog.dismiss();
            }
        });
    }

    private void showNotoIsSale() {
        if (hintDialog == null) {
            // Built once with fixed texts and a dismiss-only button, then reused on every later
            // "not on sale" reply.
            hintDialog = new HintDialog(this, "提示", "ETC行车记录仪即将发布，敬请期待!", "确定", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MobclickAgent.onEvent(UnitollPaySuccessActivity.this, "YTKCZ08_182");
                    UnitollManager.getInstance().doPostPvUv(UnitollPaySuccessActivity.this, "YTKCZ08_182");
                    hintDialog.dismiss();
                }
            });
        }
        hintDialog.show();
    }

    /**
     * 切换写卡方式
     */
    private static final int REQUEST_SWITCH_WRITE_TYPE = 0x09;
    //切换写卡方式（圈存，ETC）
    private void doPostSwift(int type) {
        // type is 1 when sent from the first button and 2 when sent from the third; it is sent as
        // text.
        String url = "https://api-unitoll.example/load/switchTransferenceType";
        RequestParams params = new RequestParams();
        params.addBodyParameter("token", LoginManager.token);
        params.addBodyParameter("version", FileUtils.getVersionName(this));
        params.addBodyParameter("orderId", order_id);
        params.addBodyParameter("type", "" + type);
        // No load type applies here, so -1 is passed and reaches onSuccess as the string "-1".
        sendRequest(url, params, REQUEST_SWITCH_WRITE_TYPE, -1);
    }

    private void handleSwift(String result) {
    }

    /**
     * 生成拆单规则
     */
    private static final int REQUEST_SPLIT_RULE = 0x01;

    //生成拆单规则
    private void doPostSplit() {

        // Reached only after a successful update with load type "2"; its reply opens the order
        // detail screen.
        String url = "https://api-unitoll.example/splitrule/split";
        RequestParams params = new RequestParams();
        params.addBodyParameter("token", LoginManager.token);
        params.addBodyParameter("cardno", DepositManager.getInstance().getCardNum());
        params.addBodyParameter("orderId", order_id);
        sendRequest(url, params, REQUEST_SPLIT_RULE, -1);
    }

    /**
     * 更改订单写卡方式
     */
    private static final int REQUEST_UPDATE_ORDER = 0x02;

    //更改订单写卡方式
    private void doPostUpdateLoadOrderType(int loadType) {
        // loadType goes both into the request body and into the callback tag. For example,
        // loadType 2 is tagged as "2", and on success handleUpdateOrders uses that tag to choose
        // doPostSplit.
        String url = "https://api-unitoll.example/recharge/updateLoadOrderType";
        RequestParams params = new RequestParams();
        params.addBodyParameter("token", LoginManager.token);
        params.addBodyParameter("load_type", "" + loadType);
        params.addBodyParameter("order_id", order_id);
        sendRequest(url, params, REQUEST_UPDATE_ORDER, loadType);
    }

    /**
     * 是否支持设备直接充值
     */
    private static final int REQUEST_CHECK_USER_DEVICE = 0x03;

    public void doPostFetchMac() {
        // Reached only after a successful update with load type "1"; the card number comes from
        // DepositManager, not from the intent.
        String url = "https://api-unitoll.example/recharge/checkUserDevice";
        RequestParams params = new RequestParams();
        params.addBodyParameter("token", LoginManager.token);
        params.addBodyParameter("version", FileUtils.getVersionName(this));
        params.addBodyParameter("cardno", DepositManager.getInstance().getCardNum());
        sendRequest(url, params, REQUEST_CHECK_USER_DEVICE, -1);
    }

    /**
     * 粤通卡充值成功页，根据订单ID，获取支付图标
     */
    private static final int REQUEST_LOGO_BY_ORDERID = 0x04;

    public void doPostByOrderIdPayImg() {
        String url = "https://api-unitoll.example/price/getPaymentLogoByOrderId";
        RequestParams params = new RequestParams();
        // These parameters go in the query string even though sendRequest always sends the request
        // as POST.
        params.addQueryStringParameter("token", LoginManager.token);
        params.addQueryStringParameter("version", FileUtils.getVersionName(this));
        params.addQueryStringParameter("orderId", order_id);
        sendRequest(url, params, REQUEST_LOGO_BY_ORDERID, -1);
    }

    /**
     * 粤通卡充值成功页，根据订单ID，获取GIF展示信息
     */
    private static final int REQUEST_GIF_BY_ORDERID = 0x05;

    public void doPostByOrderIdGif() {
        String url = "https://api-unitoll.example/price/getPriceGifByOrderId";
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("token", LoginManager.token);
        params.addQueryStringParameter("version", FileUtils.getVersionName(this));
        params.addQueryStringParameter("orderId", order_id);
        sendRequest(url, params, REQUEST_GIF_BY_ORDERID, -1);
    }

    //根据是否可以开通半条交易，选择写卡方式

    /**
     * 是否可以开通半条交易
     */
    private static final int REQUEST_IS_ALL_LOAD_CARD = 0x06;

    public void doPostisHalf() {
        // Sends only the token and version, with no order id; the reply's option_type decides
        // whether the service-counter path may continue.
        String url = "https://api-unitoll.example/card/isAllowLoad";
        RequestParams params = new RequestParams();
        params.addBodyParameter("token", LoginManager.token);
        params.addBodyParameter("version", FileUtils.getVersionName(this));
        sendRequest(url, params, REQUEST_IS_ALL_LOAD_CARD, -1);
    }


    /**
     * 是否可以退款
     */
    private static final int REQUEST_CHECK_ORDER_ISREVIEW = 0x0A;

    public void doPostisRewive() {
        // Asked only when option_type allows it; a reply type of 1 blocks the service-counter path
        // with the server's own message.
        String url = "https://api-unitoll.example/splitrule/check-invalid-order";
        RequestParams params = new RequestParams();
        params.addBodyParameter("token", LoginManager.token);
        params.addBodyParameter("orderId", order_id);
        sendRequest(url, params, REQUEST_CHECK_ORDER_ISREVIEW, -1);
    }


    /**
     * 是否开售ETC行车记录仪
     */
    private static final int REQUEST_ISSALE_DEVICE = 0x07;

    public void doPostIsSaleDevice() {
        String url = "https://api-unitoll.example/device/isSaleDevice";
        RequestParams params = new RequestParams();
        params.addBodyParameter("token", LoginManager.token);
        sendRequest(url, params, REQUEST_ISSALE_DEVICE, -1);
    }

    private void handPostIsReview(String result) {
        // Reads "data" only when code is 0. A non-zero code just shows the message and ends this
        // branch of the flow.
        int code = StringUtils.getIntFromJson(result, "code");
        String msg = StringUtils.getStringFromJson(result, "msg");
        if (code != 0) {
            UIUtil.showMessage(this, msg);
        } else {
            String data = StringUtils.getStringFromJson(result, "data");
            int type = StringUtils.getIntFromJson(data, "type");
            //是否支持退款到营业所
            if (type == 1) {
                String msgbus = StringUtils.getStringFromJson(data, "msg");
                showNotoDialog(msgbus);
            } else {
                //拆单提示窗口
                showTipsDialog();
            }
        }
    }

    private void handPostIsSaleDevice(String result) {
        int code = StringUtils.getIntFromJson(result, "code");
        String msg = StringUtils.getStringFromJson(result, "msg");
        if (code != 0) {
            UIUtil.showMessage(this, msg);
        } else {
            String data = StringUtils.getStringFromJson(result, "data");
            //行车记录仪是否已开售
            int etc_tachograph = StringUtils.getIntFromJson(data, "etc_tachograph");
            // Only 1 and 0 are handled. Any other value of etc_tachograph does nothing after the
            // loading indicator is hidden.
            if (etc_tachograph == 1) {
                //查询用户是否已拥有行车记录仪
                doPostIsHaveEtc();
            } else if (etc_tachograph == 0) {
                showNotoIsSale();
            }

        }


    }

    private void handPostisHalf(String result) {
        int code = StringUtils.getIntFromJson(result, "code");
        String msg = StringUtils.getStringFromJson(result, "msg");
        if (code != 0) {
            UIUtil.showMessage(this, msg);
        } else {
            String data = StringUtils.getStringFromJson(result, "data");
            // A null bean, for example when "data" cannot be parsed into UnitollToListBean, ends
            // the flow with no message.
            UnitollToListBean toListBean = StringUtils.getObjFromJsonString(data, UnitollToListBean.class);
            if (toListBean != null) {
                //option_type	是否可全条流水 0：可以，1：不能
                if (toListBean.getOption_type() == 1) {
                    // option_type 1 stops the service-counter path and tells the user to write the
                    // card with a device or a dash camera instead.
                    String title = "半条流水不能切换到营业厅写卡,请选择充值设备或行车记录仪进行充值";
                    showNotoDialog(title);
                } else {
                    //判断是否能退款到营业所

                    doPostisRewive();
                }
            }
        }

    }

    /**
     * 判断是否已拥有ETC行车记录仪
     */
    private static final int REQUEST_IS_HAVE_ETC = 0x08;

    public void doPostIsHaveEtc() {
        String url = "https://api-unitoll.example/user/userRechargeInfo";
        RequestParams params = new RequestParams();
        params.addBodyParameter("token", LoginManager.token);
        params.addBodyParameter("version", FileUtils.getVersionName(this));
        sendRequest(url, params, REQUEST_IS_HAVE_ETC, -1);
    }

    private void handPostIsHaveEtc(String result) {
        int code = StringUtils.getIntFromJson(result, "code");
        String msg = StringUtils.getStringFromJson(result, "msg");
        if (code != 0) {
            UIUtil.showMessage(this, msg);
        } else {
            String data = StringUtils.getStringFromJson(result, "data");
            //是否已拥有ETC行车记录仪 0. 无;　1. 有
            int has_etc_tachograph = StringUtils.getIntFromJson(data, "has_etc_tachograph");
            // An owner goes to the ETC write screen with this screen's backType and isFinish set
            // to true. A user without the device is sent to an in-app web page for buying one
            // instead.
            if (has_etc_tachograph == 1) {
                Intent intent = new Intent(UnitollPaySuccessActivity.this, DepositETCWriteActivity.class);
                intent.putExtra("order_id", order_id);
                intent.putExtra("backType", backType);
                intent.putExtra("isFinish", true);
                startActivity(intent);
            } else {
                String buyDeviceUrl = "https://zt.unitoll-topics.example/ztTemplate.html?setShareBtn=2&ztId=638";
                UIUtil.gotoJpWeb(UnitollPaySuccessActivity.this, buyDeviceUrl, "", "");
            }
        }
    }

    private void handleByOrderIdGif(String result) {
        int code = StringUtils.getIntFromJson(result, "code");
        String msg = StringUtils.getStringFromJson(result, "msg");

        if (code != 0) {
            // A failure here is shown as a long toast, but the rest of the screen stays usable.
            MyToast.getInstance(this).show(msg, Toast.LENGTH_LONG);
        } else {
            String data = StringUtils.getStringFromJson(result, "data");
            String imageUrl = StringUtils.getStringFromJson(data, "imageUrl");
            // A null or empty imageUrl leaves the GIF view as it is.
            if (imageUrl != null && !imageUrl.equals("")) {
                unitoll_pay_success_gifview.displayWebGif(imageUrl);
            }

        }
    }

    private void handleByOrderIdPayImgResult(String result) {
        int code = StringUtils.getIntFromJson(result, "code");
        String msg = StringUtils.getStringFromJson(result, "msg");
        if (code != 0) {
            MyToast.getInstance(this).show(msg, Toast.LENGTH_LONG);
        } else {
            String data = StringUtils.getStringFromJson(result, "data");
            String paymentIcon = StringUtils.getStringFromJson(data, "paymentIcon");
            // A null or empty paymentIcon leaves the icon view as it is, and bitmapUtils shows its
            // default image while a real icon loads.
            if (paymentIcon != null && !paymentIcon.equals("")) {
                bitmapUtils.display(untioll_image_pay_type, paymentIcon);
            }
        }
    }

    private void handleResult(String result) {
        int code = StringUtils.getIntFromJson(result, "code");
        String msg = StringUtils.getStringFromJson(result, "msg");
        if (code != 0) {
            MyToast.getInstance(this).show(msg, Toast.LENGTH_LONG);
        } else {
            // Here "data" is read from the top level as a boolean: true opens the device write
            // screen with backType 1, and false opens the screen for users without a device.
            boolean isDevice = StringUtils.getBooleanFromJson(result, "data");
            if (isDevice) {

                Intent intent = new Intent(UnitollPaySuccessActivity.this, DepositCardActivity.class);
                intent.putExtra("order_id", order_id);
                intent.putExtra("backType", 1);
                startActivity(intent);
            } else {

                Intent intent = new Intent(UnitollPaySuccessActivity.this, RechargeSuccessNotDeviceActivity.class);
                intent.putExtra("order_id", order_id);
                startActivity(intent);
            }


        }
    }

    private void handleSplitResult(String result) {
        int code = StringUtils.getIntFromJson(result, "code");
        String msg = StringUtils.getStringFromJson(result, "msg");
        if (code != 0) {
            MyToast.getInstance(this).show(msg, Toast.LENGTH_LONG);
        } else {
            //到营业所写卡
            Intent intent = new Intent(UnitollPaySuccessActivity.this, UnitollOrderDelActivity.class);
            intent.putExtra("unitollorder_id", order_id);
            intent.putExtra("unitollorder_type", "11");
            intent.putExtra("unitoll_back", BACK_TYPE_PREVIOUS);
            intent.putExtra("isSplit", 1);
            startActivity(intent);

        }
    }

    /**
     * @param result
     * @param loadType （1：设备写卡、2：营业厅写卡）
     */
    private void handleUpdateOrders(String result, String loadType) {
        int code = StringUtils.getIntFromJson(result, "code");
        String msg = StringUtils.getStringFromJson(result, "msg");
        if (code != 0) {
            MyToast.getInstance(this).show(msg, Toast.LENGTH_LONG);
        } else {
            // The next request is sent only when "data" is true. A false value with code 0 ends
            // the flow with no message.
            boolean isSuccess = StringUtils.getBooleanFromJson(result, "data");
            if (isSuccess) {

                // loadType is the string tag built in sendRequest, so it is compared as text.
                // Example: "1" leads to doPostFetchMac, "2" leads to doPostSplit, and "-1" never
                // reaches this method.
                if (loadType.equals("1")) {
                    doPostFetchMac();
                } else if (loadType.equals("2")) {
                    doPostSplit();
                }
            }
        }
    }

    /**
     * Each request shows the loading indicator, and onSuccess or onFailure hides it. The int
     * loadType is turned into text here, so CallbackParams carries it as value for
     * handleUpdateOrders to compare.
     */
    private void sendRequest(String url, RequestParams params, int type, int loadType) {
        showLoading();
        HttpUtil.sendRequest(url, params, new CallbackParams(type, loadType + ""),
                HttpRequest.HttpMethod.POST, this, this);
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, CallbackParams params) {
        hideLoading();
        // params.type is the request-code constant given to sendRequest. A code with no case, or a
        // null params, only hides the loading indicator.
        if (params != null) {
            switch (params.type) {
                case REQUEST_UPDATE_ORDER:
                    handleUpdateOrders(responseInfo.result, params.value);
                    break;
                case REQUEST_CHECK_USER_DEVICE:
                    handleResult(responseInfo.result);
                    break;
                case REQUEST_SPLIT_RULE:
                    handleSplitResult(responseInfo.result);
                    break;
                case REQUEST_LOGO_BY_ORDERID:
                    handleByOrderIdPayImgResult(responseInfo.result);
                    break;
                case REQUEST_GIF_BY_ORDERID:
                    handleByOrderIdGif(responseInfo.result);
                    break;
                case REQUEST_IS_ALL_LOAD_CARD:
                    handPostisHalf(responseInfo.result);
                    break;
                //判断行车记录仪是否已开售
                case REQUEST_ISSALE_DEVICE:
                    handPostIsSaleDevice(responseInfo.result);
                    break;
                //判断是否已拥有ETC行车记录仪
                case REQUEST_IS_HAVE_ETC:
                    handPostIsHaveEtc(responseInfo.result);
                    break;
                case REQUEST_SWITCH_WRITE_TYPE:
                    handleSwift(responseInfo.result);
                    break;
                case REQUEST_CHECK_ORDER_ISREVIEW:
                    handPostIsReview(responseInfo.result);
                    break;
            }
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        hideLoading();
        // Falls back to a generic retry message when the error text is null or empty. The failing
        // request's code is not available here, so every failure looks the same to the user.
        MyToast.getInstance(this).show(msg != null && !msg.equals("") ? msg : "网络请求失败，请重试", Toast.LENGTH_LONG);
    }

    @Override
    protected void onDestroy() {
        // Each dialog that was ever created is cancelled so that no dialog window stays attached
        // after the activity is destroyed.
        super.onDestroy();
        if (myDialogExit != null) {
            myDialogExit.cancel();
        }
        if (tipsDialog != null) {
            tipsDialog.cancel();
        }
        if (hintDialog != null) {
            hintDialog.cancel();
        }
    }
}
