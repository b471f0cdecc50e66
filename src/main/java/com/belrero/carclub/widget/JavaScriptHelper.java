/*
 * Bridges a WebView page to native screens. A page calls sendCommand with a command name and a
 * parameter string, and the helper maps the name to one private handler. The parameter string is
 * passed through StringUtils.Utf8URLdecode once. Each handler then pulls the values it needs with
 * getValueFromParamStr, which parses "key==value" pairs joined by "||". Most handlers build an
 * Intent and start a screen from the stored context, and some first test LoginManager.token and
 * send the user to LoginMainActivity when it is empty. Handlers that retitle, hide the header or
 * close the page act on the hosting activity itself, and the shop pay handler leaves its goods
 * list in the static ShoppingCList.list.
 */
package com.belrero.carclub.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;

import com.belrero.carclub.FM.activity.ArticleDetailCommentActivity;
import com.belrero.carclub.activity.MyUntiollCardListActivity;
import com.belrero.carclub.activity.WebViewActivity;
import com.belrero.carclub.activity.opencard.bank.BankOpenCardActivity;
import com.belrero.carclub.activity.shopcar.ShopCarDetailActivity;
import com.belrero.carclub.activity.shopcar.ShopcarConfirmOrderActivity;
import com.belrero.carclub.activity.shopcar.ShoppingCartActivity;
import com.belrero.carclub.activity.shopcar.bean.ShopBean;
import com.belrero.carclub.activity.shopcar.bean.ShoppingCList;
import com.belrero.carclub.activity.unitoll.BindUnitollActivity;
import com.belrero.carclub.unitollbill.activity.UnitollBillActivity;
import com.belrero.carclub.config.Constant;
import com.belrero.carclub.login.activity.LoginMainActivity;
import com.belrero.carclub.main.activity.MainActivity;
import com.belrero.carclub.manager.LoginManager;
import com.belrero.carclub.meshpoint.MeshPointActivity;
import com.belrero.carclub.peccancy.PeccancyListActivity;
import com.belrero.carclub.peccancy.view.MyWxShareDialog;
import com.belrero.carclub.personal.device.activity.DeviceBindingActivity;
import com.belrero.carclub.personal.setting.activity.MyMessageActivity;
import com.belrero.carclub.personal.activity.mycar.CarAuthenActivity;
import com.belrero.carclub.personal.address.activity.AddToAddressActivity;
import com.belrero.carclub.publicnumber.activity.PublicNumberActivity;
import com.belrero.carclub.unitollrecharge.activity.DepositActivity;
import com.belrero.carclub.util.MyPayUtils;
import com.belrero.carclub.util.SharedPreferenceUtils;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.washcar.activity.CleanCarActivity;
import com.belrero.carclub.washcar.activity.PayaliActivity;
import com.belrero.carclub.washcar.activity.WashShopDelActivity;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class JavaScriptHelper {
    /**
     * The screen that hosts the page. Every handler starts activities from it, and several cast it
     * to Activity or WebViewActivity, so those commands need an Activity host.
     */
    private Context context;

    /**
     * Command names are compared against sendCommand's cmd with case-sensitive equals, so the page
     * must send each string exactly as written here.
     */
    public static final String JS_CMD_LOGIN = "login";//登录

    public static final String JS_CMD_MERCHANTS = "merchants";

    public static final String JS_CMD_SHOPGOODS = "shopGoods";

    public static final String JS_CMD_REGISTER = "register";

    public static final String JS_CMD_UNITOLL_CARVERIFY = "unitollCarVerify";
    public static final String JS_CMD_CARVERIFY = "carVerify";
    public static final String JS_CMD_RECEIVEADDRESS = "receiveAddress";
    public static final String JS_CMD_BINDCARD = "bindCard";
    public static final String JS_CMD_PECCANCYQUERY = "peccancyQuery";
    public static final String JS_CMD_CARWASH = "carWash";
    public static final String JS_CMD_CARDRECHARGE = "cardRecharge";
    /**
     * Matched in sendCommand by an empty branch, so a page sending it is accepted and nothing
     * happens.
     */
    public static final String JS_CMD_CARINSURANCE = "carInsurance";
    public static final String JS_CMD_SHOPPING_MALL = "shoppingMall";//积分商城
    public static final String JS_CMD_BACK_HOME = "backHome";//app首页
    public static final String JS_CMD_UNITOLL_SHOPSIT = "unitollShopsit";//服务网点
    public static final String JS_CMD_UNITOLL_BILL = "unitollBill";//一卡通账单

    public static final String JS_CMD_MY_ORDER_LIST = "myOrderlist";//我的订单
    public static final String JS_CMD_MY_DISCOVERTY = "myDiscovery";//发现
    public static final String JS_CMD_MY_UCR = "myUcur";//U车咔
    public static final String JS_CMD_MY_INTEGRAL = "myIntegral";//积分
    public static final String JS_CMD_MY_CARD = "myCoupon";//优惠券
    /**
     * The four order-status commands go to handleOrderListType with codes 6, 0, 2 and 12, while
     * the plain order list uses -1.
     */
    public static final String JS_CMD_MY_ORDER_LIST_NEED_PAY = "myOrderNeedPay";
    public static final String JS_CMD_MY_ORDER_LIST_SERVICING = "myOrderService";
    public static final String JS_CMD_MY_ORDER_LIST_APPRAISE = "myOrderAppraise";
    public static final String JS_CMD_MY_ORDER_LIST_REFUND = "myOrderRefund";
    public static final String JS_CMD_MY_ORDER_DO_SHARE = "doShare";
    public static final String JS_CMD_PUBLIC_NUMBER_CENTER = "publicNumberCenter";
    public static final String JS_CMD_MY_CARE = "myCare";
    public static final String JS_CMD_COMPLIETE_NAME = "completeName";
    public static final String JS_CMD_COMPLIETE_HEAD = "completeHead";
    public static final String JS_CMD_BIND_CARD_DEVICE ="bindCardDevice";
    public static final String JS_CMD_CRECORDER_PAY="buyCRecorder";
    public static final String JS_CMD_CHANGE_TITLE="changeTitle";
    public static final String JS_CMD_PAY_SUCC_CMB="cmbpaysuccess";
    public static final String JS_CMD_SET_CLOSE_BTN="setCloseBtn";	//控制右上角的关闭按钮
    public static final String JS_CMD_SET_HEAD_VIEW="setHeadView";	//控制头部是否隐藏

    public static final String JS_CMD_CLOSE_WEB_VIEW="closeWebView";	//关闭webview
    public static final String JS_CMD_OPEN_WITH_APP="openWithApp";	//唤起新页面
    public static final String JS_CMD_OPEN_SHOPPING_CART="openShoppingCart";	//跳到购物车页面
    public static final String JS_CMD_OPEN_SHOPPING_PAY="openShoppingPay";	//跳到购物的支付
    public static final String JS_CMD_ORDER_SHOPPING_PAY="shoppingOrderPay";	//跳到等待支付订单的支付

    public static final String JS_CMD_FM_SHOW_REDDOT = "showFMRedDot"; //即知音频控制我的红点显示
    public static final String JS_CMD_MY_UNTIOLL_CARD = "myUntiollCard"; //即知音频跳转我的一卡通
    public static final String JS_CMD_FM_RADIO_TO_DETAIL = "toVoiceDetail"; //音频主界面跳转音频详情
    public static final String JS_CMD_OPEN_COMMENT = "openComment";

    /**
     * Extra names under which handleLogin forwards the page's url and title to the login screen.
     */
    public static final String JS_HTML5_BACK_TITLE = "backH5Title";
    public static final String JS_HTML5_BACK_URL = "backH5Url";

    /**
     * No null check is made here; sendCommand instead returns at once when context is null.
     */
    public JavaScriptHelper(Context context) {
        this.context = context;
    }

    /**
     * The if-else chain runs at most one handler per call, and an unknown cmd falls through every
     * branch and does nothing. Several names share a handler: myUcur, myIntegral and myCoupon all
     * go to handleGotoMyPerson.
     */
    @JavascriptInterface
    public void sendCommand(String cmd, String param) {
        if (context == null) return;
        // Converted once here, so every handler receives the same already converted string.
        String cmdParam = StringUtils.Utf8URLdecode(param);
        if (cmd.equals(JS_CMD_LOGIN)) {//登录
            handleLogin(cmdParam);
        }else if(cmd.equals(JS_CMD_SHOPGOODS)){//消费商品详情
            handleShopGoods(cmdParam);
        } else if (cmd.equals(JS_CMD_REGISTER)) {//注册
            handleRegister(cmdParam);
        } else if (cmd.equals(JS_CMD_CARVERIFY)) {//车辆认证
            handleCarVerify(cmdParam);
        } else if (cmd.equals(JS_CMD_RECEIVEADDRESS)) {//收货地址
            handleReceiveAddress(cmdParam);
        } else if (cmd.equals(JS_CMD_BINDCARD)) {//添加U卡
            handleBindCard(cmdParam);
        } else if (cmd.equals(JS_CMD_PECCANCYQUERY)) {//违章查询
            handlePeccancyQuery(cmdParam);
        } else if (cmd.equals(JS_CMD_CARWASH)) {//地图找洗车
            handleCarWash(cmdParam);
        } else if (cmd.equals(JS_CMD_CARDRECHARGE)) {//一卡通充值
            handleCardRecharge(cmdParam);
        } else if (cmd.equals(JS_CMD_CARINSURANCE)) {//车险登陆，不做处理
        } else if (cmd.equals(JS_CMD_SHOPPING_MALL)) {//积分商城
            handleShoppingMall(cmdParam);
        } else if (cmd.equals(JS_CMD_MY_ORDER_LIST)) {//我的订单
            handleOrderList(cmdParam);
        } else if (cmd.equals(JS_CMD_MY_DISCOVERTY)) {//发现
            handleMyDiscoverty(cmdParam);
        } else if (cmd.equals(JS_CMD_MY_UCR)) {//U宝
            handleGotoMyPerson(cmdParam);
        } else if (cmd.equals(JS_CMD_MY_INTEGRAL)) {//积分
            handleGotoMyPerson(cmdParam);
        } else if (cmd.equals(JS_CMD_MY_CARD)) {//优惠券
            handleGotoMyPerson(cmdParam);
        } else if (cmd.equals(JS_CMD_MY_ORDER_LIST_NEED_PAY)) {//待支付
            // Status codes handed to UIUtil.isOrderToStatus, per the branch comments: 6 pending
            // payment, 0 in service, 2 awaiting review, 12 refunding.
            handleOrderListType(cmdParam, 6);
        } else if (cmd.equals(JS_CMD_MY_ORDER_LIST_SERVICING)) {//服务中
            handleOrderListType(cmdParam, 0);
        } else if (cmd.equals(JS_CMD_MY_ORDER_LIST_APPRAISE)) {//待评价
            handleOrderListType(cmdParam, 2);
        } else if (cmd.equals(JS_CMD_MY_ORDER_LIST_REFUND)) {//退款中
            handleOrderListType(cmdParam, 12);
        } else if (cmd.equals(JS_CMD_MY_ORDER_DO_SHARE)) {//分享信息
            handleDoShare(cmdParam);
        } else if (cmd.equals(JS_CMD_MERCHANTS)) {//商户
            handleMerchants(cmdParam);
        } else if (cmd.equals(JS_CMD_UNITOLL_SHOPSIT)) {//服务网点
            handleUnitollShopsit(cmdParam);
        } else if (cmd.equals(JS_CMD_BACK_HOME)) {//app首页
            handleAppHomePage(cmdParam);
        } else if (cmd.equals(JS_CMD_UNITOLL_CARVERIFY)) {//一卡通认证
            handleUnitollCarVerify(cmdParam);
        } else if (cmd.equals(JS_CMD_UNITOLL_BILL)) {//一卡通账单
            handleUnitollBill(cmdParam);
        } else if (cmd.equals(JS_CMD_PUBLIC_NUMBER_CENTER)) {//发现页面的公众号中心
            // PublicNumberActivity gets pos 1 for the centre opened from discovery and pos 0 for
            // the followed list.
            handlePublicCenter(cmdParam, 1);
        } else if (cmd.equals(JS_CMD_MY_CARE)) {//公众号中心 有关注
            handlePublicCenter(cmdParam, 0);
        } else if (cmd.equals(JS_CMD_COMPLIETE_NAME)) {//设置昵称
            // MyMessageActivity receives h5Click 2 for setting the nickname and 1 for setting the
            // avatar.
            handleComplieteName(cmdParam, 2);
        } else if (cmd.equals(JS_CMD_COMPLIETE_HEAD)) {//设置头像
            handleComplieteName(cmdParam, 1);
        } else if (cmd.equals(JS_CMD_BIND_CARD_DEVICE)) {//绑定设备
            handleMyDevice(cmdParam);
        }else if(JS_CMD_CRECORDER_PAY.equals(cmd)){
            handleCrecorderPay(cmdParam);
        }else if(JS_CMD_CHANGE_TITLE.equals(cmd)){
            handleChangeTitle(cmdParam);
        }else if(JS_CMD_PAY_SUCC_CMB.equals(cmd)){
            handleCMB(cmdParam);
        }else if(JS_CMD_SET_CLOSE_BTN.equals(cmd)){
            handleSetCloseBtn(cmdParam);
        }else if(JS_CMD_SET_HEAD_VIEW.equals(cmd)){
            handleSetHeadView(cmdParam);
        }else if(JS_CMD_CLOSE_WEB_VIEW.equals(cmd)){
            handleCloseWebView(cmdParam);
        }else if(JS_CMD_OPEN_WITH_APP.equals(cmd)){
            handleOpenWithApp(cmdParam);
        }else if(JS_CMD_OPEN_SHOPPING_CART.equals(cmd)){
            handleOpenShoppingCart(cmdParam);
        }else if(JS_CMD_OPEN_SHOPPING_PAY.equals(cmd)){
            handleOpenShoppingPay(cmdParam);
        }else if(JS_CMD_ORDER_SHOPPING_PAY.equals(cmd)){
            handleOrderShoppingPay(cmdParam);
        }else if(JS_CMD_FM_SHOW_REDDOT.equals(cmd)){
            handleFMRedDot(cmdParam);
        }else if(JS_CMD_MY_UNTIOLL_CARD.equals(cmd)){
            // This command ignores the page's parameters.
            handleMyCard();
        }else if(JS_CMD_FM_RADIO_TO_DETAIL.equals(cmd)){
            handleFMtoVoiceDetail(cmdParam);
        }else if(JS_CMD_OPEN_COMMENT.equals(cmd)){
            handleOpenComment(cmdParam);
        }
    }

    /**
     * Reads url and title and forwards them with type 1 and islogin 1. A key the page did not send
     * is forwarded as an empty string, because getValueFromParamStr returns "" for it.
     */
    private void handleLogin(String cmdParam){
        String backH5Url = getValueFromParamStr(cmdParam, "url");
        String backH5Title = getValueFromParamStr(cmdParam, "title");
        Intent intent = new Intent(context, LoginMainActivity.class);
        intent.putExtra(JS_HTML5_BACK_URL, backH5Url);
        intent.putExtra(JS_HTML5_BACK_TITLE, backH5Title);
        intent.putExtra("type", 1);
        intent.putExtra("islogin", 1);
        if (intent != null) {
            context.startActivity(intent);
        }
        // Only a WebViewActivity host is flagged for refresh; any other host just gets the login
        // screen.
        if (context instanceof WebViewActivity) {
            ((WebViewActivity) context).setIsRefresh(true);
        }
    }

    /**
     * The flags isShow, isCart and isEditNum arrive as text and are converted with
     * StringUtils.stringToInt before going into the bundle. The goods id travels as the string
     * extra shopgoodid, and isFromActivity is always true on this path.
     */
    private void handleShopGoods(String cmdParam){
        String shopID = getValueFromParamStr(cmdParam, "goodsID");
        int isShow = StringUtils.stringToInt(getValueFromParamStr(cmdParam, "isShow"));
        int isCart = StringUtils.stringToInt(getValueFromParamStr(cmdParam, "isCart"));
        int isEditNum = StringUtils.stringToInt(getValueFromParamStr(cmdParam, "isEditNum"));
        Intent intent = new Intent(context, ShopCarDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("shopgoodid",shopID);
        bundle.putInt("isShow",isShow);
        bundle.putInt("isCart",isCart);
        bundle.putInt("isEditNum",isEditNum);
        bundle.putBoolean("isFromActivity",true);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 商户详情
     * @param cmdParam
     */
    private void handleMerchants(String cmdParam) {
        // The page key shopID is forwarded under the different extra name shopIds.
        String washID =getValueFromParamStr(cmdParam, "shopID");
        Intent intent = new Intent(context, WashShopDelActivity.class);
        intent.putExtra("shopIds", washID);
        context.startActivity(intent);
    }

    /**
     * Ignores cmdParam; PayaliActivity only gets the fixed crecorder flag 1.
     */
    private void handleCrecorderPay(String cmdParam){
        Intent intent=new Intent(context,PayaliActivity.class);
        intent.putExtra("crecorder",1);
        context.startActivity(intent);
    }

    /**
     * Opens the login screen with no extras, unlike handleLogin, so no return url or title is
     * passed.
     */
    private void handleRegister(String cmdParam){
        Intent intent = new Intent(context, LoginMainActivity.class);
        context.startActivity(intent);
    }

    /**
     * Any login gating for these screens is left to UIUtil.checkLogin, which receives only the
     * context and the target class.
     */
    private void handleCarVerify(String cmdParam){
        UIUtil.checkLogin(context, CarAuthenActivity.class);
    }

    private void handleReceiveAddress(String cmdParam){
        UIUtil.checkLogin(context, AddToAddressActivity.class);
    }

    private void handleBindCard(String cmdParam){
        // Resets the shared Constant instance before the launch call, whereas handleUnitollBill
        // sets the same value to 0 before its own launch.
        Constant.getInstance().resetToType();
        UIUtil.checkLogin(context, BindUnitollActivity.class);
    }

    private void handlePeccancyQuery(String cmdParam){
        UIUtil.checkLogin(context, PeccancyListActivity.class);
    }

    private void handleCarWash(String cmdParam){
        UIUtil.checkLogin(context, CleanCarActivity.class);
    }

    private void handleCardRecharge(String cmdParam){
        // An empty LoginManager.token is treated as logged out: the user goes to login and the
        // recharge screen is not opened. The same test guards several handlers below.
        if (LoginManager.token.equals("")) {
            Intent it = new Intent(context, LoginMainActivity.class);
            context.startActivity(it);
        } else {
            Intent it = new Intent(context, DepositActivity.class);
            context.startActivity(it);
        }
    }

    private void handleShoppingMall(String cmdParam){
        // MainActivity tab indexes used in this class: pos 1 is the points mall, 2 the personal
        // page, 3 home and 4 discovery.
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("pos", 1);
        context.startActivity(intent);
    }

    private void handleAppHomePage(String cmdParam){
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("pos", 3);
        context.startActivity(intent);
    }

    private void handleUnitollCarVerify(String cmdParam){
        // Starts the bank card screen directly, with no login check.
        context.startActivity(new Intent(context, BankOpenCardActivity.class));
    }

    private void handleUnitollShopsit(String cmdParam){
        UIUtil.checkLogin(context, MeshPointActivity.class);
    }

    /**
     * 通过键获取参数字符串的值
     *
     * @param strUrlParam
     * @param key
     * @return
     */
    public static String getValueFromParamStr(String strUrlParam, String key) {
        // Parses the whole string on every call, so a handler reading four keys parses it four
        // times. A missing key or null input gives "", never null. Example:
        // "url==a.html||title==News" with key "title" returns "News".
        Map<String, String> mapRequest = JavaScriptHelper.parseURLParam(strUrlParam);
        Iterator<String> iter = mapRequest.keySet().iterator();
        while (iter.hasNext()) {
            String strName = iter.next();
            String strValue = mapRequest.get(strName);
            if (strName.equals(key)) {
                return strValue;
            }
        }
        return "";
    }

    /**
     * 将参数字符串解析成key-value形式
     *
     * @param strUrlParam
     * @return
     */
    public static Map<String, String> parseURLParam(String strUrlParam) {
        // Pairs are split on the literal "||" (escaped because | is a regex metacharacter) and
        // then on "==". A value that contains either separator is cut at that point. For a
        // duplicate key the last value wins, because put overwrites.
        Map<String, String> mapRequest = new HashMap<String, String>();
        if (strUrlParam != null) {
            //每个键值为一组
            String[] arrSplit = strUrlParam.split("\\|\\|");
            for (String strSplit : arrSplit) {
                // Example: "id==7" gives [id, 7]; "id==7==8" gives [id, 7, 8] and keeps only 7;
                // "id==" gives [id] because split drops trailing empty strings, so it takes the
                // else branch with value "".
                String[] arrSplitEqual = strSplit.split("==");
                //解析出键值
                if (arrSplitEqual.length > 1) {
                    //正确解析  
                    mapRequest.put(arrSplitEqual[0], arrSplitEqual[1]);
                } else {
                    if (arrSplitEqual[0] != "") {//只有参数没有值，值记为空串
                        mapRequest.put(arrSplitEqual[0], "");
                    }
                }
            }
        }
        return mapRequest;
    }

    private void handleUnitollBill(String cmdParam){
        // Sets the shared type to 0 before checkLogin, so the value is in place when the bill flow
        // starts.
        Constant.getInstance().setToType(0);
        UIUtil.checkLogin(context, UnitollBillActivity.class);
    }

    private void handleOrderList(String cmdParam){
        // -1 is the code passed for the unfiltered order list.
        UIUtil.isOrderToStatus(context, -1);
    }

    private void handleMyDiscoverty(String cmdParam){
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("pos", 4);
        context.startActivity(intent);
    }

    private void handleGotoMyPerson(String cmdParam){
        // Serves three commands; once logged in, all of them open MainActivity at pos 2.
        if (LoginManager.token.equals("")) {
            Intent it = new Intent(context, LoginMainActivity.class);
            context.startActivity(it);
        } else {
            Intent intent = new Intent(context, MainActivity.class);
            intent.putExtra("pos", 2);
            context.startActivity(intent);
        }
    }

    private void handleMyDevice(String cmdParam) {
        UIUtil.checkLogin(context, DeviceBindingActivity.class);
    }

    private void handleOrderListType(String cmdParam, int type){
        UIUtil.isOrderToStatus(context, type);
    }

    private void handleDoShare(String cmdParam){
        // The key is spelled sharUrl, so the page must send that spelling. The context must be an
        // Activity, because the cast below throws ClassCastException otherwise.
        String url = getValueFromParamStr(cmdParam, "sharUrl");
        String title = getValueFromParamStr(cmdParam, "title");
        String content = getValueFromParamStr(cmdParam, "content");
        String imgUrl = getValueFromParamStr(cmdParam, "imageUrl");
        // A page's command arrives on the WebView's bridge thread: the dialog belongs on the UI
        // thread.
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The last two constructor arguments, 2 and 3, are fixed for every share made from
                // a page.
                MyWxShareDialog msDialog = new MyWxShareDialog(context,  url, content, title, imgUrl, 2, 3);
                msDialog.show();
            }
        });
    }

    private void handlePublicCenter(String cmdParam, int pos){
        Intent intent=new Intent(context,PublicNumberActivity.class);
        intent.putExtra("pos",pos);
        context.startActivity(intent);
    }

    private void handleComplieteName(String cmdParam, int type) {
        if (LoginManager.token.equals("")) {
            Intent it = new Intent(context, LoginMainActivity.class);
            context.startActivity(it);
        } else {
            Intent intent = new Intent(context, MyMessageActivity.class);
            intent.putExtra("h5Click", type);
            context.startActivity(intent);
        }
    }

    private void handleChangeTitle(String cmdParam){
        // These three handlers do nothing unless the host is a WebViewActivity, so the same page
        // script has no effect in other hosts.
        if(!(context instanceof WebViewActivity)){
            return;
        }
        String title=getValueFromParamStr(cmdParam,"title");
        WebViewActivity wActivity=(WebViewActivity)context;
        wActivity.changeTitle(title);
    }

    private void handleSetCloseBtn(String cmdParam){
        if(!(context instanceof WebViewActivity)){
            return;
        }
        String isShow=getValueFromParamStr(cmdParam,"isShow");
        WebViewActivity wActivity=(WebViewActivity)context;
        // The isShow text becomes an int via stringToInt and goes straight to setRightBtn; what
        // each value means is decided there.
        wActivity.setRightBtn(StringUtils.stringToInt(isShow));
    }

    private void handleSetHeadView(String cmdParam){
        if(!(context instanceof WebViewActivity)){
            return;
        }
        String isShow=getValueFromParamStr(cmdParam,"isShow");
        WebViewActivity wActivity=(WebViewActivity)context;
        wActivity.setHeadView(StringUtils.stringToInt(isShow));
    }

    private void handleOpenShoppingCart(String cmdParam){
        if (LoginManager.token.equals("")) {
            Intent it = new Intent(context, LoginMainActivity.class);
            context.startActivity(it);
        }else{
            Intent shoppingCartIntent=new Intent(context,ShoppingCartActivity.class);
            context.startActivity(shoppingCartIntent);
        }
    }

    /**
     * totalAmount is saved to preferences as popTotalPrice before the login check, so it is stored
     * even when the user is sent to login.
     */
    private void handleOpenShoppingPay(String cmdParam){
        String goodsList=getValueFromParamStr(cmdParam,"goodsList");
        String totalPrice=getValueFromParamStr(cmdParam,"totalAmount");
        SharedPreferenceUtils.putString("popTotalPrice", totalPrice);
        if (LoginManager.token.equals("")) {
            Intent it = new Intent(context, LoginMainActivity.class);
            context.startActivity(it);
        }else {
            Intent checkOutIntent=new Intent(context,ShopcarConfirmOrderActivity.class);
            // goodsList is JSON whose data array is mapped to ShopBean objects; a null or empty
            // result starts nothing.
            List<ShopBean> lst= StringUtils.getArrayFromJson(goodsList,"data",ShopBean.class);
            if(lst!=null&&lst.size()>0){
                // Kept in the static ShoppingCList.list. This shared state outlives the call and
                // replaces any earlier list.
                ShoppingCList.list=lst;

                // A single item is passed as the bean itself, with type "2" and the total set on
                // it. Several items are passed as type "1" with their indexes and the total as a
                // separate extra.
                if(lst.size()==1){
                    ShopBean bean=lst.get(0);
                    bean.setTot_price(totalPrice);
                    checkOutIntent.putExtra("shopIndexes_type", "2");
                    checkOutIntent.putExtra("shopIndexes_bean", bean);
                }else{
                    // Builds the indexes 0..n-1. For 3 items the loop writes "0,1,2," and
                    // deleteCharAt drops the final comma, giving "0,1,2". The list is non-empty
                    // here, so there is always a comma to drop.
                    StringBuffer sb=new StringBuffer();
                    for(int i=0;i<ShoppingCList.list.size();i++){
                        sb.append(i);
                        sb.append(",");
                    }
                    sb.deleteCharAt(sb.length()-1);

                    checkOutIntent.putExtra("shopIndexes", sb.toString());
                    checkOutIntent.putExtra("shopIndexes_type", "1");
                    checkOutIntent.putExtra("popTotalPrice", totalPrice);
                }
                context.startActivity(checkOutIntent);
            }
        }
    }

    private void handleOrderShoppingPay(String cmdParam){
        String orderID=getValueFromParamStr(cmdParam,"orderID");
        // orderID is passed as both the first and third argument. The context must be an Activity
        // for the cast.
        MyPayUtils.getInstance().requstShopNeedPayNum(orderID, (Activity) context, orderID);
    }

    /**
     * Finishes the host activity, closing the page; cmdParam is unused.
     */
    private void handleCloseWebView(String cmdParam){
        ((Activity)context).finish();
    }

    private void handleOpenWithApp(String cmdParam){
        String url=getValueFromParamStr(cmdParam,"url");
        String title=getValueFromParamStr(cmdParam,"title");
        // Opens the link in a new WebViewActivity on top of the current one. An empty url or title
        // is forwarded as an empty string.
        Intent intent=new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**
     * When logged in, the result is handed to MyPayUtils with orderId and then the host is
     * finished, so the page closes right after. When logged out, the host stays open and login is
     * shown.
     */
    private void handleCMB(String cmdParam){
        if (LoginManager.token.equals("")) {
            Intent it = new Intent(context, LoginMainActivity.class);
            context.startActivity(it);
        }else{ //确认支付
            String orderId=getValueFromParamStr(cmdParam, "orderId");
            MyPayUtils.getInstance().handCMBResult((Activity) context, orderId);
            ((Activity)context).finish();
        }
    }

    /**
     * 即知音频红点命令，当前不做处理
     * @param cmdParam
     */
    private void handleFMRedDot(String cmdParam){
    }

    /**
     * Takes no parameter; sendCommand calls it without cmdParam.
     */
    private void handleMyCard(){
        if (LoginManager.token.equals("")) {
            Intent it = new Intent(context, LoginMainActivity.class);
            context.startActivity(it);
        } else {
            Intent intent = new Intent(context, MyUntiollCardListActivity.class);
            context.startActivity(intent);
        }
    }

    private void handleFMtoVoiceDetail(String cmdParam) {
        String detailUrl = getValueFromParamStr(cmdParam, "detailUrl");
        getValueFromParamStr(cmdParam, "title");
        String accountName = getValueFromParamStr(cmdParam, "account_name");
        // Only a non-empty detailUrl opens the screen, with a fixed title and the ToVoiceDetail
        // flag 1. Otherwise the command does nothing.
        if (detailUrl != null && !detailUrl.equals("")) {
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("url", detailUrl);
            intent.putExtra("title", "音频详情");
            intent.putExtra("ToVoiceDetail", 1);
            intent.putExtra("accountName",accountName);
            context.startActivity(intent);
        }


    }

    private void handleOpenComment(String cmdParam){
        String article_id = getValueFromParamStr(cmdParam,"article_id");
        String myTYPE = getValueFromParamStr(cmdParam,"myTYPE");
        String accountID = getValueFromParamStr(cmdParam,"accountID");
        String sourceType = getValueFromParamStr(cmdParam,"sourceType");
        Intent intent = new Intent(context, ArticleDetailCommentActivity.class);
        intent.putExtra("article_id", article_id);
        // myTYPE is converted with a second argument of 0, while sourceType uses the one-argument
        // form of stringToInt.
        intent.putExtra("myTYPE", StringUtils.stringToInt(myTYPE,0));
        intent.putExtra("accountID", accountID);
        intent.putExtra("sourceType", StringUtils.stringToInt(sourceType));
        context.startActivity(intent);
    }
}
