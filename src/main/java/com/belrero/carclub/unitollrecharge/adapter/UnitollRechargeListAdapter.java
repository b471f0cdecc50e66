/*
 * Lists the user's toll cards and drives what happens after a card is tapped, through a chain of
 * network and event callbacks. A tap stores the card as the pending click and asks UnitollManager
 * to check the card status. A UnitollCardEvent received on the main thread then continues with
 * that stored card: it first asks the server whether to show a recharge tutorial, then whether the
 * card is bound. The bound-check answer opens the deposit payment page, a new-user flow or the
 * add-card page. The constructor registers with EventBus, and unRegisterEventBus removes that
 * registration.
 */
package com.belrero.carclub.unitollrecharge.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.common.widget.RoundedCornerImageView;
import com.belrero.carclub.config.Constant;
import com.belrero.carclub.personal.neworder.activity.NewOrderActivity;
import com.belrero.carclub.personal.orders.activity.UnitollOrderDelActivity;
import com.belrero.carclub.unitollrecharge.activity.AddUnitollCardActivity;
import com.belrero.carclub.unitollrecharge.activity.DepositPayMoneyActivity;
import com.belrero.carclub.unitollrecharge.bean.UntiollCardListBean;
import com.belrero.carclub.unitollrecharge.event.UnitollCardEvent;
import com.belrero.carclub.unitollrecharge.manager.DepositManager;
import com.belrero.carclub.unitollrecharge.manager.UnitollManager;
import com.belrero.carclub.unitollrecharge.view.RechargeCourseTipsDialog;
import com.belrero.carclub.util.AndroidUtil;
import com.belrero.carclub.util.ImageLoader;
import com.belrero.carclub.util.SharedPreferencesUtils;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UnitollRechargeListAdapter extends BaseAdapter implements OKHttpUtil.CustomRequestCallback {
    private Context context;
    private List<UntiollCardListBean> datas;
    /**
     * Tutorial page address handed to RechargeCourseTipsDialog when the tutorial prompt is shown.
     */
    private String courseUrl;

    public UnitollRechargeListAdapter(Context mContext, List<UntiollCardListBean> list, String courseUrl) {
        this.context = mContext;
        this.datas = list;
        this.courseUrl = courseUrl;
        // From here on this instance receives UnitollCardEvent posts until unRegisterEventBus is
        // called.
        EventBus.getDefault().register(this);
    }

    public void changeStatue(List<UntiollCardListBean> list) {
        this.datas = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (datas != null) {
            Log.i("unitollList","getCount: "+datas.size());
            return datas.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        if (datas != null && position < datas.size()) {
            return datas.get(position);
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        if (datas != null) {
            return position;
        } else {
            return 0;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder mViewHolder;
        if (convertView == null) {
            mViewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_unitoll_recharge_list_layout, parent, false);
            mViewHolder.item_unitoll_recharge_account_balance = convertView.findViewById(R.id.item_unitoll_recharge_account_balance);
            mViewHolder.unitoll_recharge_card_name = convertView.findViewById(R.id.unitoll_recharge_card_name);
            mViewHolder.unitoll_recharge_card_number = convertView.findViewById(R.id.unitoll_recharge_card_number);
            mViewHolder.unitoll_recharge_plate_number = convertView.findViewById(R.id.unitoll_recharge_plate_number);
            mViewHolder.item_unitoll_recharge_logo = convertView.findViewById(R.id.item_unitoll_recharge_logo);
            mViewHolder.item_unitoll_recharge_btn = convertView.findViewById(R.id.item_unitoll_recharge_btn);
            mViewHolder.item_background_ll = convertView.findViewById(R.id.item_background_ll);

            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        final UntiollCardListBean cardInfo = datas.get(position);

        //做一下兼容图片地址为空白字符的时候。
        String logo = StringUtils.getStringText(cardInfo.getUrl());

        if (TextUtils.isEmpty(logo)) {
            mViewHolder.item_unitoll_recharge_logo.setImageResource(R.drawable.logo_bill);
        } else {
            ImageLoader.load(context, mViewHolder.item_unitoll_recharge_logo, logo, R.drawable.default_image);
        }

        final String baseUrl = cardInfo.getBase_img_url();
        if (TextUtils.isEmpty(baseUrl)) {
            mViewHolder.item_background_ll.setBackgroundResource(R.drawable.unitoll_recharge_list_bj_img);
        } else {
            ImageLoader.loadBackground(context, mViewHolder.item_background_ll, baseUrl, R.drawable.default_image);
        }

        //卡名
        mViewHolder.unitoll_recharge_card_name.setText(cardInfo.getCard_name());

        //卡号
        final String cardJtz = cardInfo.getCardno();
        String number = StringUtils.getStringText(cardJtz);
        StringUtils.setStringText(mViewHolder.unitoll_recharge_card_number, number);

        //车牌号
        String plate = cardInfo.getPlate();
        mViewHolder.unitoll_recharge_plate_number.setText(plate);
        mViewHolder.unitoll_recharge_plate_number.setVisibility(TextUtils.isEmpty(plate) ? View.GONE : View.VISIBLE);

        //未写卡金额
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        double cardSum = cardInfo.getSum();
        double cardTotalMoney = cardSum / 100.0;//未写卡金额

        String strCardTotalMoney = decimalFormat.format(cardTotalMoney);
        StringUtils.setStringText(mViewHolder.item_unitoll_recharge_account_balance, "未写卡金额：" + "¥" + strCardTotalMoney);
        mViewHolder.item_unitoll_recharge_account_balance.setVisibility(cardSum > 0 ? View.VISIBLE : View.GONE);

        //未处理订单个数提示
        int num = cardInfo.getNum();
        String orderTip = "有" + num + "笔订单未处理";
        if (num >= 1) {
            mViewHolder.item_unitoll_recharge_btn.setVisibility(View.VISIBLE);
            mViewHolder.item_unitoll_recharge_btn.setText(orderTip);
        } else {
            mViewHolder.item_unitoll_recharge_btn.setVisibility(View.GONE);
        }
        mViewHolder.item_unitoll_recharge_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //未处理订单个数按钮点击逻辑
                clickBtnToOrder(cardInfo);
            }
        });
        // Stores this card as the pending click before the status check, because handleItemClick
        // reads it back when the UnitollCardEvent arrives; a later tap on another row replaces it.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //保存点击item的数据bean ,用以eventbus接收事件后请求/v3/bind-car/is-show-course接口用
                setItemClickInfoBean(cardInfo);
                UnitollManager manager = UnitollManager.getInstance();
                manager.doPostCheckCardStatus(context,cardInfo.getCardno(),cardInfo.getPlate(),false,"5","2",null,null);
            }
        });
        return convertView;
    }

    /**
     * The analytics events are recorded before the null check, so they are sent even for a null
     * bean. With no order id it opens the order list filtered to this card's number; with an order
     * id it opens that order's detail page directly.
     */
    private void clickBtnToOrder(UntiollCardListBean bean) {
        MobclickAgent.onEvent(context, "YTKCZ_APP_003_200");
        UnitollManager.getInstance().doPostPvUv(context, "YTKCZ04_181");
        MobclickAgent.onEvent(context, "YTKCZ04_181");

        if (bean == null) {
            return;
        }
        String order_id = bean.getOrder_id();
        if (TextUtils.isEmpty(order_id)) {//跳订单列表
            Intent intent = new Intent(context, NewOrderActivity.class);
            intent.putExtra("isNeedToMain", true);
            intent.putExtra("myOrderType", "11");
            intent.putExtra("filterType","1");
            intent.putExtra("cardNumber", StringUtils.getStringText(bean.getCardno()));
            intent.putExtra("lastPage", "YTKCZ_Cardlist_01_V210");
            context.startActivity(intent);
        } else {
            Intent intent = new Intent(context, UnitollOrderDelActivity.class);
            intent.putExtra("unitollorder_id", order_id);
            intent.putExtra("unitollorder_type", "11");
            context.startActivity(intent);
        }
    }


    private static class ViewHolder {
        private TextView item_unitoll_recharge_account_balance;
        private TextView unitoll_recharge_card_name;
        private TextView unitoll_recharge_card_number;
        private TextView unitoll_recharge_plate_number;
        private RoundedCornerImageView item_unitoll_recharge_logo;
        private TextView item_unitoll_recharge_btn;
        private LinearLayout item_background_ll;
    }

    /**
     * Sends the bound-card check tagged as request type 1 and carries the card number, so
     * handPostUnitoll gets it back through onSuccess.
     */
    private void doPostUnitoll(String jtzNumber) {
        HashMap<String, String> requestParams = new HashMap<>();
        requestParams.put("cardNo", jtzNumber);
        sendRequest("https://api.carservice.example/card/isBindCard", requestParams,1,jtzNumber);
    }

    //查询是否显示粤通卡充值教程
    private void doPostIsShowCourse(String jtzNumber) {
        HashMap<String, String> requestParams = new HashMap<>();
        // open_nfc is 1 when the device supports NFC and 0 otherwise; the request is tagged type
        // 2, so onSuccess routes it to handleShowCourse with the card number.
        boolean supportNfc = AndroidUtil.isSupportNfc(context);//判断是否支持NFC功能
        int open_nfc = 0;
        if (supportNfc) {
            open_nfc = 1;
        } else {
            open_nfc = 0;
        }
        requestParams.put("open_nfc", String.valueOf(open_nfc));
        sendRequest("https://api.carservice.example/v3/bind-car/is-show-course", requestParams,2,jtzNumber);
    }
    /**
     * The type tag and value go into the CallbackMessage with this adapter as the callback;
     * onSuccess and onFailure switch on message.type and pass message.value on as the card number.
     */
    private void sendRequest(String requestURL,HashMap<String, String> requestParams, int type, String value) {
        OKHttpUtil.sendRequest(requestURL, OKHttpUtil.HttpMethod.POST, requestParams, new CallbackMessage(type, context, this, value));
    }
    /**
     * A non-zero code shows the server message and stops, leaving the pending click stored.
     * Otherwise the phone from data is saved in Constant before the pending click is checked, so
     * it is saved even when no card is pending.
     */
    private void handPostUnitoll(String result, String cardNo) {
        int code = StringUtils.getIntFromJson(result, "code");
        String msg = StringUtils.getStringFromJson(result, "msg");
        if (code != 0) {
            UIUtil.showMessage(context, msg);
            return;
        }
        String data = StringUtils.getStringFromJson(result, "data");
        int type = StringUtils.getIntFromJson(data, "type");
        String phone = StringUtils.getStringFromJson(data, "phone");

        // 保存电话号码
        Constant.getInstance().setTelPhones(phone);
        UntiollCardListBean currentClickedInfoBean = getItemClickInfoBean();
        if (currentClickedInfoBean == null) {
            return;
        }
        // A data type of 1 records the card in DepositManager. On NFC devices it then opens the
        // deposit payment page, adding this card's number and unhandled order id only when the
        // card has at least one pending order; devices without NFC go to the new-user flow. Types
        // 2 and 9 open the add-card page with this card, the returned phone and the type. Any
        // other type opens nothing.
        switch (type) {
            case 1:
                DepositManager.getInstance().setCardNum(cardNo);
                boolean supportNfc = AndroidUtil.isSupportNfc(context);
                if (supportNfc) {
                    Intent intent = new Intent(context, DepositPayMoneyActivity.class);
                    intent.putExtra("lastPage", "YTKCZ_Cardlist_01_V210");
                    if(currentClickedInfoBean.getNum()>=1){
                        intent.putExtra("cardNumber", currentClickedInfoBean.getCardno());
                        intent.putExtra("notHandleOrderId", currentClickedInfoBean.getOrder_id());
                    }
                    context.startActivity(intent);
                } else {
                    UnitollManager.getInstance().doPostFetchNewUser(context, cardNo, false, "YTKCZ_Cardlist_01_V210");
                }
                break;
            case 2:
            case 9:
                Intent intent = new Intent(context, AddUnitollCardActivity.class);
                intent.putExtra("pageViewShowType", 3);
                intent.putExtra("bindCardOrCarSource", "5");
                // These are the same "5" and "2" values that the row click passes to
                // doPostCheckCardStatus.
                intent.putExtra("bindCardOrCarPriority", "2");

                intent.putExtra("unitollCardNum", currentClickedInfoBean.getCardno());
                intent.putExtra("phoneNumber", phone);
                intent.putExtra("BIND_CARD_TYPE_NAME", type);
                context.startActivity(intent);
                break;
        }
        // Clears the pending click after a successful response with a pending card, whatever its
        // type, so a later response finds no card to act on.
        setItemClickInfoBean(null);
    }
    //处理是否显示教程提示弹窗逻辑
    private void handleShowCourse(String result, String cardNo) {
        // The tutorial prompt runs only when code is 0 and data.is_show is 1; any other
        // combination goes straight to the bound-card check.
        int code = StringUtils.getIntFromJson(result, "code");
        String data = StringUtils.getStringFromJson(result, "data");
        int showCourse = StringUtils.getIntFromJson(data, "is_show");
        if (code == 0 && showCourse == 1) {//判断教程的显示与隐藏
            showRechargeCourseTipsDialog(cardNo);
        }else{
            doPostUnitoll(cardNo);
        }
    }
    //显示教程提示弹窗
    private void showRechargeCourseTipsDialog(final String cardNo) {
        // Either the saved do-not-remind preference or the manager's close flag skips the dialog
        // and moves on to the bound-card check. Otherwise the dialog is shown, and the check runs
        // only when its close listener fires.
        boolean isDoNotRemindAgain = SharedPreferencesUtils.getInstance().getBoolean("isSetDoNotRemindAgain", false);
        if (isDoNotRemindAgain) {//判断的是是否勾选了'不再提醒'
            doPostUnitoll(cardNo);
            return;
        }
        boolean isCloseCourse = UnitollManager.getInstance().isCloseCourseTips();
        if (isCloseCourse) {//是否关闭教程显示
            doPostUnitoll(cardNo);
            return;
        }
        RechargeCourseTipsDialog rechargeCourseTipsDialog = new RechargeCourseTipsDialog(context, courseUrl);
        UIUtil.showDialog(context, rechargeCourseTipsDialog);
        rechargeCourseTipsDialog.setCloseCourseListener(new RechargeCourseTipsDialog.CloseCourseListener() {
            @Override
            public void closeCourseListener() {
                doPostUnitoll(cardNo);
            }
        });
    }
    /**
     * Card of the most recent row tap, shared by the click handler, the event subscriber and the
     * bound-card response. Only one pending click is kept at a time, and it is null when none is
     * pending.
     */
    private UntiollCardListBean clickInfoBean;

    public UntiollCardListBean getItemClickInfoBean() {
        return clickInfoBean;
    }

    public void setItemClickInfoBean(UntiollCardListBean itemClickInfoBean) {
        this.clickInfoBean = itemClickInfoBean;
    }
    @Override
    public void onSuccess(String response, CallbackMessage message) {
        switch (message.type) {
            case 1:
                handPostUnitoll(response, message.value);
                break;
            case 2:
                handleShowCourse(response, message.value);
                break;
        }
    }

    /**
     * Only a failed tutorial query (type 2) goes on to the bound-card check, so the flow continues
     * without the tutorial; a failed bound-card check (type 1) does nothing here.
     */
    @Override
    public void onFailure(Call call, Exception e, CallbackMessage message) {
        if (message.type == 2) {
            doPostUnitoll(message.value);
        }
    }
    /**
     * Runs on the main thread. Only events whose markStr is "code" continue the tap flow, and the
     * values -144, -145 and -146 stop it with the pending click still stored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleCheckCardStatusEvent(UnitollCardEvent unitollCardEvent) {
        if (unitollCardEvent == null) {
            return;
        }
        String markStr = unitollCardEvent.getMarkStr();
        if ("code".equals(markStr)) {
            int paramValueInt = unitollCardEvent.getParamValueInt();
            //卡状态为-144、-145、-146时不继续处理点击
            if (-144 == paramValueInt || -145 == paramValueInt || -146 == paramValueInt) {
                return;
            }
            handleItemClick();
        }
    }

    /**
     * Card type 2 only shows a message that the card needs no recharge; types 1 and 3 start the
     * tutorial query and record analytics; any other type does nothing. The pending click is not
     * cleared here.
     */
    private void handleItemClick() {
        UntiollCardListBean clickInfoBean = getItemClickInfoBean();
        if (clickInfoBean == null) {
            return;
        }
        if (clickInfoBean.getType() == 2) {
            UIUtil.showMessage(context,  "记账卡无需充值");
        } else if (clickInfoBean.getType() == 1 || clickInfoBean.getType() == 3) {
            doPostIsShowCourse(clickInfoBean.getCardno());
            MobclickAgent.onEvent(context, "YTKCZ01_181");
            UnitollManager.getInstance().doPostPvUv(context, "YTKCZ01_181");
        }
    }
    /**
     * Checks registration first, so calls after the first do nothing.
     */
    public void unRegisterEventBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
