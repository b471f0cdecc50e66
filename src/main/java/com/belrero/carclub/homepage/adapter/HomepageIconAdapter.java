/*
 * Shows one page of home-screen shortcut icons in a grid and routes each tap to a feature. The
 * constructor and setData copy just one page's slice of the full icon list into homeIcons. getView
 * binds text, image and red dot, then attaches a click handler. A tap is stopped by a switched-off
 * business, opens a web page, or is dispatched by numeric type to an activity. Recharge, bill and
 * invoice taps first call an OBU-present endpoint with a "from" tag; onSuccess/onFailure then show
 * a join-or-skip prompt or go straight to the normal page, and skipping also posts a
 * non-participation record.
 */
package com.belrero.carclub.homepage.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.activity.opencard.bank.BankOpenCardActivity;
import com.belrero.carclub.config.Constant;
import com.belrero.carclub.homepage.bean.HomepageIconBean;
import com.belrero.carclub.login.manager.LoginManager;
import com.belrero.carclub.main.activity.MainActivity;
import com.belrero.carclub.main.manager.DataManager;
import com.belrero.carclub.meshpoint.MeshPointActivity;
import com.belrero.carclub.unitollbill.manager.UnitollBillManager;
import com.belrero.carclub.unitollrecharge.manager.DepositManager;
import com.belrero.carclub.unitollrecharge.manager.UnitollManager;
import com.belrero.carclub.util.ImageLoader;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.washcar.activity.CleanCarActivity;
import com.belrero.carclub.widget.MyGridView;
import com.belrero.carclub.widget.dialog.MyProgressDialog;
import com.belrero.carclub.widget.dialog.UnifiedPromptDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class HomepageIconAdapter extends BaseAdapter implements OKHttpUtil.CustomRequestCallback {

    /**
     * Holds only the current page's slice; setData clears it before refilling, otherwise pages
     * would pile up.
     */
    private List<HomepageIconBean> homeIcons = new ArrayList<>();
    private Context context;
    /**
     * Not shown by this class; it is passed to DepositManager when the recharge flow continues to
     * its normal page.
     */
    private MyProgressDialog mDialog;//跳转中的dialog
    /**
     * These "from" tags ride in CallbackMessage.value so the async callback knows which of the
     * three flows to resume.
     */
    private static final String FROM_VALUE_RECHARGE = "unitoll_card_recharge";
    private static final String FROM_VALUE_BILL = "unitoll_card_bill";
    private static final String FROM_VALUE_FAPIAO = "unitoll_card_fapiao";
    /**
     * Consulted only for type-1 icons whose bean flag is off; setPeccancyPointState does not
     * refresh, so a change shows on the next getView.
     */
    private boolean isShowPeccancyRedPoint;

    /**
     * The only message type onSuccess acts on; a REQUEST_NOTE_NOT_JOIN response falls through the
     * switch unhandled.
     */
    private static final int REQUEST_ACT_OBU_PRESENT = 1;
    private static final int REQUEST_NOTE_NOT_JOIN = 2;
    /**
     * Set by gotoWeb for type 16 before the OBU request and read back in handleCancelAct, because
     * the callback carries only the "from" tag.
     */
    private String fapiaoUrl, fapiaoTitle;

    /**
     * pagePos is zero-based; page pagePos covers indices pagePos*pageSize up to the next page
     * start or the list end.
     */
    public HomepageIconAdapter(Context context, List<HomepageIconBean> homeIcons, int pagePos, int pageSize) {
        super();
        this.context = context;
        setDataValue(homeIcons, pagePos, pageSize);
        mDialog = MyProgressDialog.createLoadingDialog(context, "正在为您跳转,请稍后...");
    }

    public void setData(List<HomepageIconBean> homeIcons, int pagePos, int pageSize) {
        this.homeIcons.clear();
        setDataValue(homeIcons, pagePos, pageSize);
        notifyDataSetChanged();
    }

    private void setDataValue(List<HomepageIconBean> homeIcons, int pagePos, int pageSize) {
        // Example: 20 icons, pageSize 8: page 1 copies indices 8–15, page 2 gets count 4 and
        // copies 16–19.
        int startIndex = pagePos * pageSize;
        int count = getPageCount(pagePos, pageSize, homeIcons.size());
        for (int i = startIndex; i < startIndex + count; i++) {
            this.homeIcons.add(homeIcons.get(i));
        }
    }

    @Override
    public int getCount() {
        return homeIcons == null ? 0 : homeIcons.size();
    }

    @Override
    public Object getItem(int location) {
        return homeIcons.get(location);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int location, View convertView, ViewGroup v) {
        final HomepageIconBean homeIcon = homeIcons.get(location);
        Holder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_homepage_icons, null);
            holder = new Holder();

            holder.tv = (TextView) convertView.findViewById(R.id.item_homepage_icons_tv);
            holder.iv = (ImageView) convertView.findViewById(R.id.item_homepage_icons_iv);
            holder.redDot = (ImageView) convertView.findViewById(R.id.item_homepage_icons_reddot);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        // While MyGridView is measuring, the view is returned unbound, skipping image loading and
        // listener setup.
        if (v instanceof MyGridView) {
            MyGridView gridView = (MyGridView) v;
            if (gridView.isOnMeasure()) {
                return convertView;
            }
        }

        showView(homeIcon, holder);
        showReddot(homeIcon, holder);

        // A new listener on every bind, so a recycled view captures this position's bean rather
        // than a stale one.
        convertView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                UIUtil.animScale(context, arg0);
                handleClickIcon(homeIcon);
            }

        });

        return convertView;
    }

    /**
     * The bean's own flag wins; otherwise only type 1 can show the dot. Every other branch sets
     * GONE, which also clears a dot left on a recycled view.
     */
    private void showReddot(HomepageIconBean bean, Holder holder) {
        if (bean.isShowRedPoint()) {
            holder.redDot.setVisibility(View.VISIBLE);
            return;
        }
        int type = StringUtils.stringToInt(bean.getType(), 9);
        if (type == 1) {
            if (isShowPeccancyRedPoint)
                holder.redDot.setVisibility(View.VISIBLE);
            else
                holder.redDot.setVisibility(View.GONE);
        } else
            holder.redDot.setVisibility(View.GONE);
    }

    private void showView(HomepageIconBean bean, Holder holder) {
        String img = StringUtils.getStringText(bean.getImg());//图标
        int iconSwitch = StringUtils.stringToInt(bean.getIconSwitch());//1-显示，2-隐藏
        // A value other than 1 or 2 leaves text, image and visibility untouched, so a recycled
        // view keeps the previous icon's content.
        if (iconSwitch == 2) {
            holder.iv.setVisibility(View.GONE);
            holder.tv.setVisibility(View.GONE);
        } else if (iconSwitch == 1) {
            holder.tv.setText(bean.getName());
            holder.tv.setVisibility(View.VISIBLE);
            holder.iv.setVisibility(View.VISIBLE);
            ImageLoader.load(context, holder.iv, img);
        }
    }

    /**
     * The business-switch check comes before showtype, so a switched-off icon only toasts its
     * prompt, even a web one; a showtype other than 1 or 2 does nothing.
     */
    private void handleClickIcon(HomepageIconBean bean) {
        int type = StringUtils.stringToInt(bean.getType(), 9);
        int showtype = bean.getShowtype();
        String weburl = StringUtils.getStringText(bean.getH5Url());//web地址
        String title = StringUtils.getStringText(bean.getName());//标题
        String businessSwitch = StringUtils.getStringText(bean.getBusinessSwitch());//开关状态 1-开 2-关
        String prompt = StringUtils.getStringText(bean.getPrompt());//提示语
        if (!TextUtils.isEmpty(businessSwitch) && "2".equals(businessSwitch)) {
            MyToast.show(context, prompt, Toast.LENGTH_LONG);
            return;
        }
        if (showtype == 2) { //跳转web
            gotoWeb(weburl, title, type);
        } else if (showtype == 1) { //特殊跳转
            handleBusiness(type, bean.getState());
        }
    }

    /**
     * state is used only by the car-wash case, passed on as the "activityState" extra.
     */
    private void handleBusiness(int type, int state) {
        switch (type) {
            case 1://查违章
                MobclickAgent.onEvent(context, "peccancy_1");
                UIUtil.isVerifyCar(context);
                break;
            case 2://洗车
                MobclickAgent.onEvent(context, "washcar_2");
                MobclickAgent.onEvent(context, "XC04_171");
                Intent cleanCar = new Intent(context, CleanCarActivity.class);
                cleanCar.putExtra("activityState", state);
                context.startActivity(cleanCar);
                break;
            case 5://不停车绑卡
                MobclickAgent.onEvent(context, "unitollcard_5");
                LoginManager.getInstance().checkLogin(context, BankOpenCardActivity.class);
                break;
            case 6://不停车充值
                MobclickAgent.onEvent(context, "unitollcardrecharge_6");
                requestActObuPresent(FROM_VALUE_RECHARGE);
                break;
            case 7://不停车点位
                MobclickAgent.onEvent(context, "unitollpoint_7");
                LoginManager.getInstance().checkLogin(context, MeshPointActivity.class);
                break;
            case 8://不停车帐单
                MobclickAgent.onEvent(context, "unitollcardbill_8");
                requestActObuPresent(FROM_VALUE_BILL);
                break;
            case 9://商城
                //商城首页url
                String mallhomeurl = DataManager.getInstance().getStore_url();
                //将商城url保存在全局变量
                DataManager.getInstance().setShoppingMall_url(mallhomeurl);
                Intent mIntent = new Intent(context, MainActivity.class);
                mIntent.putExtra("pos", 2);
                context.startActivity(mIntent);
                MobclickAgent.onEvent(context, "carshop_1");
                break;
            default:
                break;
        }
    }

    /**
     * The parameters are named for invoices, but every web icon passes its URL and title through
     * here.
     */
    private void gotoWeb(String fapiaoUrl, String fapiaoTitle, int type) {
        if (TextUtils.isEmpty(fapiaoUrl)) {
            return;
        }
        //过滤京东链接
        if (fapiaoUrl.indexOf("jd.com") > 0) {
            return;
        }
        // This switch only records analytics and, for types 16 and 20, stops when not logged in;
        // an unknown type logs an error but still opens the page.
        switch (type) {
            case 4://保险
                MobclickAgent.onEvent(context, "InsuranceClick_188");
                break;
            case 5://不停车绑卡_bind
                MobclickAgent.onEvent(context, "unitollcard_5");
                break;
            case 13://桃车有车
                MobclickAgent.onEvent(context, "TC01_180");
                break;
            case 14://烽车救援
                MobclickAgent.onEvent(context, "JY01_180");
                break;
            case 16://不停车发票_invoice
                MobclickAgent.onEvent(context, "YTKFP01_181");
                UnitollManager.getInstance().doPostPvUv(context, "YTKFP01_181");
                if (!LoginManager.getInstance().isLogin(context)) {
                    return;
                }
                break;
            case 20://陪车加油
                MobclickAgent.onEvent(context, "YYTYY_001_186");
                if (!LoginManager.getInstance().isLogin(context)) {
                    return;
                }
                break;
            case 22://汇车返利_car_present
                MobclickAgent.onEvent(context, "HCFLZQ_001_185");
                break;
            default:
                Log.e("HomepageIconAdapter", "error appType = " + type);
                break;
        }
        // The invoice page is deferred to the OBU check; its URL and title are saved so
        // handleCancelAct can open it later.
        if (type == 16) {
            this.fapiaoUrl = fapiaoUrl;
            this.fapiaoTitle = fapiaoTitle;
            requestActObuPresent(FROM_VALUE_FAPIAO);
            return;
        }
        UIUtil.gotoJpWeb(context, fapiaoUrl, fapiaoTitle, "");
    }


    public void setPeccancyPointState(boolean state) {
        isShowPeccancyRedPoint = state;
    }

    public static class Holder {
        private TextView tv;
        private ImageView iv;
        private ImageView redDot;
    }

    /**
     * Example: 20 icons, page 2, size 8: remain = 20 − 16 = 4, returned as-is; with remain 12 it
     * is capped at 8.
     */
    private int getPageCount(int pagePos, int pageSize, int listSize) {
        int remain = listSize - (pagePos * pageSize);
        return (remain <= pageSize ? remain : pageSize);
    }

    @Override
    public void onSuccess(String json, CallbackMessage message) {
        // A non-zero code shows the server message and stops, so the normal page does not open;
        // only onFailure falls back to it.
        int code = StringUtils.getIntFromJson(json, "code");
        String msg = StringUtils.getStringFromJson(json, "msg");
        if (code != 0) {
            UIUtil.showMessage(context, msg);
            return;
        }
        switch (message.type) {
            case REQUEST_ACT_OBU_PRESENT:
                handleActObuPresent(json, message.value);
                break;
        }
    }

    /**
     * On failure of the OBU request the tapped recharge, bill or invoice icon opens its usual page.
     */
    @Override
    public void onFailure(Call call, Exception e, CallbackMessage message) {
        // Any other request failure, including the non-participation record, is ignored.
        if (message != null && message.type == REQUEST_ACT_OBU_PRESENT) {
            handleCancelAct(message.value, false);
        }
    }

    private void requestActObuPresent(String value) {
        String url = "https://api.carapp.example/act/getObuPresent";
        // A GET with no parameters; the "from" tag goes in as the message value for
        // onSuccess/onFailure.
        sendRequest(url, null, REQUEST_ACT_OBU_PRESENT, value);
    }

    private void requestNoteNotJoin() {
        String url = "https://api.carapp.example/act/noteNotJoinActivity";
        HashMap<String, String> params = new HashMap<>();
        params.put("act_type", "1");
        // The response comes back through onSuccess but no case handles it.
        sendRequest(url, params, REQUEST_NOTE_NOT_JOIN, "");
    }

    private void sendRequest(String url, HashMap<String, String> params, int what, String value) {
        // This adapter is the callback target; what and value come back unchanged in the
        // CallbackMessage.
        OKHttpUtil.sendRequest(url, OKHttpUtil.HttpMethod.GET, params, new CallbackMessage(what, context, this, value));
    }

    /**
     * "data" is read as a nested JSON string. is_open 1 shows the prompt; any other value,
     * including a missing field, goes straight to the normal page without analytics.
     */
    private void handleActObuPresent(String json, String from) {
        String dataValue = StringUtils.getStringFromJson(json, "data");
        int is_open = StringUtils.getIntFromJson(dataValue, "is_open");
        String content = StringUtils.getStringFromJson(dataValue, "content");//提示文案
        String url = StringUtils.getStringFromJson(dataValue, "url");
        String url_title = StringUtils.getStringFromJson(dataValue, "url_title");
        if (is_open == 1) {//展示提示dialog
            UnifiedPromptDialog hintDialog = new UnifiedPromptDialog(context);
            hintDialog.setClicklistener(new UnifiedPromptDialog.ClickListenerInterfaces() {

                @Override
                public void doConfirm() {
                    UIUtil.dismissDialog(context, hintDialog);
                    handleConfirmAct(url, url_title, from);
                }

                @Override
                public void doCancel() {
                    UIUtil.dismissDialog(context, hintDialog);
                    // Skipping both continues to the normal page with its analytics event and
                    // posts the non-participation record.
                    handleCancelAct(from, true);
                    //请求记录接口
                    requestNoteNotJoin();
                }
            });
            // Title and button texts are set after the dialog is shown.
            UIUtil.showDialog(context, hintDialog);
            hintDialog.setTitleText(content);
            hintDialog.setFirstbtnText("暂不参与");
            hintDialog.setSecondbtnText("我要参与");
        } else {//不展示
            handleCancelAct(from, false);
        }
    }

    /**
     * Joining opens the server-supplied activity URL instead of the normal page, then records an
     * event chosen by the "from" tag.
     */
    private void handleConfirmAct(String url, String url_title, String from) {
        UIUtil.gotoJpWeb(context, url, url_title, "");

        if (FROM_VALUE_RECHARGE.equals(from)) {//不停车充值
            MobclickAgent.onEvent(context, "YTKCZ＿OBU_001_187");
        } else if (FROM_VALUE_BILL.equals(from)) {//账单
            MobclickAgent.onEvent(context, "YTKCZ＿OBU_003_187");
        } else if (FROM_VALUE_FAPIAO.equals(from)) {//获取发票地址
            MobclickAgent.onEvent(context, "YTKCZ＿OBU_005_187");
        }
    }

    /**
     * isUmeng is true only from the dialog's cancel button; a failed request or is_open ≠ 1 opens
     * the page without the event. An unknown "from" does nothing.
     */
    private void handleCancelAct(String from, boolean isUmeng) {
        if (FROM_VALUE_RECHARGE.equals(from)) {//不停车充值
            Constant.getInstance().setToType(1);
            DepositManager.getInstance().doPostisUnitollToList(context, mDialog, null);
            if (isUmeng)
                MobclickAgent.onEvent(context, "YTKCZ＿OBU_002_187");
        } else if (FROM_VALUE_BILL.equals(from)) {//账单
            Constant.getInstance().setToType(0);
            UnitollBillManager.getInstance().toUnitollBill(context, null, null, "monthBill");
            if (isUmeng)
                MobclickAgent.onEvent(context, "YTKCZ＿OBU_004_187");
        } else if (FROM_VALUE_FAPIAO.equals(from)) {//获取发票地址
            UIUtil.gotoJpWeb(context, fapiaoUrl, fapiaoTitle, "");
            if (isUmeng)
                MobclickAgent.onEvent(context, "YTKCZ＿OBU_006_187");
        }
    }
}
