/*
 * Starts a stored-value card recharge and sends the user to the right screen. doPostisUnitoll
 * posts the login token to an eligibility endpoint while the given dialog is showing. The code
 * inside the response's data picks the next screen; code 7 triggers a second request, with no
 * dialog, for the first page of bound cards. Whether that list is empty then chooses between the
 * recharge screen and card binding. Both request paths share the same session-expiry handling, and
 * the single shared instance also keeps the card number, amount, password and device list that
 * callers set for later steps.
 */
package com.belrero.carclub.manager;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.belrero.carclub.activity.unitoll.BindUnitollActivity;
import com.belrero.carclub.activity.unitoll.bean.UnitollrechangeBean;
import com.belrero.carclub.activity.unitollbill.bean.BillCardListBean;
import com.belrero.carclub.config.Constant;
import com.belrero.carclub.login.activity.LoginMainActivity;
import com.belrero.carclub.personal.device.activity.DeviceBindingActivity;
import com.belrero.carclub.unitollrecharge.activity.CheckDeviceActivity;
import com.belrero.carclub.unitollrecharge.activity.DepositCardActivity;
import com.belrero.carclub.unitollrecharge.activity.DepositQcActivity;
import com.belrero.carclub.util.CallbackParams;
import com.belrero.carclub.util.HttpUtil;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.HintDialog;

import java.util.List;

public class DepositManager implements HttpUtil.CustomRequestCallback{

    /**
     * Nothing in this class assigns page or page_size, so the card list request always asks for
     * page 1 with 5 entries.
     */
    private int page = 1;
    private int page_size = 5;
    /**
     * Card list endpoint, used only by getUnitollBillListMessage.
     */
    private String url = "https://m.service.example/unitoll/card/getCardListLoad";
    /**
     * Created on the first getInstance call and reused afterwards, so values set through the
     * setters stay available to any screen that later calls getInstance.
     */
    private static DepositManager instance;

    private String cardNum;
    private int money;//充值金额
    private String password;//充值密码
    private List<String> deviceList;

    public String getCardNum() {
        return cardNum;
    }

    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }

    public static DepositManager getInstance(){
        if(instance == null)
            instance = new DepositManager();
        return instance;
    }

    /**
     * Shows the dialog before posting and dismisses it in either callback if it is still showing.
     * Successful responses pass the session check and then go to handPostisUnitoll; failures only
     * show a network error toast.
     */
    private void sendRequest(String url, RequestParams params, final Dialog dialog, final Context context){
        dialog.show();
        HttpUtils http= HttpUtil.createHttpUtils();
        http.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                if(dialog != null && dialog.isShowing()){
                    dialog.dismiss();
                }
                int code = StringUtils.getIntFromJson(responseInfo.result, "code");
                String msg = StringUtils.getStringFromJson(responseInfo.result, "msg");
                // A -10001 code while the login flag is false opens the login screen with
                // islogin=1 and then sets the flag. Further -10001 responses, while the flag stays
                // true, fall through to the normal handler instead of opening login again.
                if(code == -10001 && !LoginManager.getInstance().isLoginState()){
                    UIUtil.ShowMessage(context, msg);
                    Intent intent = new Intent(context, LoginMainActivity.class);
                    intent.putExtra("islogin", 1);
                    context.startActivity(intent);
                    LoginManager.getInstance().setLoginState(true);
                }else{
                    handPostisUnitoll(responseInfo.result, context);
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                if(dialog!=null && dialog.isShowing()){
                    dialog.dismiss();
                }
                UIUtil.ShowMessage(context,"网络请求失败,请检查网络!");
            }
        });
    }

    /**
     * Entry point of the recharge flow: only the token is sent, and everything after depends on
     * the response.
     */
    public void doPostisUnitoll(Context context,Dialog dialog){
        String url="https://m.service.example/unitoll/v1/card/isAllowLoadNew";
        RequestParams params=new RequestParams();
        params.addBodyParameter("token",LoginManager.token);
        sendRequest(url,params,dialog,context);
    }

    /**
     * Kept as a field so the click listener created below can dismiss the dialog it belongs to;
     * each code 5 response replaces it.
     */
    HintDialog dialog;
    /**
     * A non-zero top-level code only shows the server's msg. For code 0, the data string is parsed
     * into a bean whose string code is converted to an int, for example "7" becomes 7 and leads to
     * the card list request. A null bean, or any value other than 4, 5, 6, 7 or 8, does nothing.
     */
    private void handPostisUnitoll(String result, final Context context){
        int code=StringUtils.getIntFromJson(result,"code");
        String msg=StringUtils.getStringFromJson(result,"msg");
        if(code!=0){
            UIUtil.ShowMessage(context,msg);
        }else{
            String data=StringUtils.getStringFromJson(result,"data");
            UnitollrechangeBean unitollrechangeBean= StringUtils.getObjFromJsonString(data, UnitollrechangeBean.class);
            if(unitollrechangeBean!=null){
                int codeType=StringUtils.stringToInt(unitollrechangeBean.getCode());
                // Only this branch starts another request; every other handled code opens a screen
                // directly.
                if(codeType==7){
                    //有绑定的储值卡
                    getUnitollBillListMessage(context);
                }else if(codeType == 8){
                    //有绑定的储值卡，无可用的设备
                    Intent intent1=new Intent(context,CheckDeviceActivity.class);
                    context.startActivity(intent1);
                }else if(codeType==4){
                    //有待处理的充值订单
                    Intent intent1=new Intent(context,CheckDeviceActivity.class);
                    context.startActivity(intent1);
                }else if(codeType==5){
                    //订单被中断的弹框
                    dialog = UIUtil.showDialog(context, "由于您上次的充值操作被中断，系统正在尝试为你恢复执行该任务", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            Intent intent=new Intent(context,DepositCardActivity.class);
                            intent.putExtra("halfDeposit",true);
                            context.startActivity(intent);
                        }
                    });
                }else if(codeType==6){
                    // typeKq is set to 1 on the shared Constant before the device binding screen
                    // opens.
                    Constant.getInstance().setTypeKq(1);
                    Intent intent1=new Intent(context,DeviceBindingActivity.class);
                    context.startActivity(intent1);
                }
            }
        }
    }


    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public List<String> getDeviceList() {
        return deviceList;
    }

    public void setDeviceList(List<String> deviceList) {
        this.deviceList = deviceList;
    }

    /**
     * Posts the user id, token and the fixed paging values to the card list endpoint through the
     * overload that has no dialog.
     */
    private void getUnitollBillListMessage(final Context context){

        RequestParams params=new RequestParams();
        params.addBodyParameter("userid", LoginManager.userID);
        params.addBodyParameter("token",LoginManager.token);
        params.addBodyParameter("page",String.valueOf(page));
        params.addBodyParameter("page_size",String.valueOf(page_size));

        sendRequest(url, params, context);
    }
    /**
     * Same session check as the dialog version, but the result goes to handleResultQc and no
     * progress dialog is shown or dismissed.
     */
    private void sendRequest(String url, RequestParams params, final Context context) {
        HttpUtils http = HttpUtil.createHttpUtils();
        http.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                int code = StringUtils.getIntFromJson(responseInfo.result, "code");
                String msg = StringUtils.getStringFromJson(responseInfo.result, "msg");
                if (code == -10001 && !LoginManager.getInstance().isLoginState()) {
                    UIUtil.ShowMessage(context, msg);
                    Intent intent = new Intent(context, LoginMainActivity.class);
                    intent.putExtra("islogin", 1);
                    context.startActivity(intent);
                    LoginManager.getInstance().setLoginState(true);
                } else {
                    handleResultQc(responseInfo.result, context);
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                UIUtil.ShowMessage(context, "网络请求失败,请检查网络!");
            }
        });
    }
    /**
     * Parses the whole response, not just data, into BillCardListBean. With code 0, a non-empty
     * info list opens the recharge screen, and an empty or null list opens card binding. A parse
     * failure, a non-zero code or a null data object ends silently, with no message to the user.
     */
    private void handleResultQc(String result, final Context context){
        BillCardListBean jsonDatas= StringUtils.getObjFromJsonString(result, BillCardListBean.class);
        if(jsonDatas!=null&&jsonDatas.getCode()==0){
            BillCardListBean.CardData data=jsonDatas.getData();
            if(data!=null){
                List<BillCardListBean.CardInfo> list=data.getInfo();
                if(list!=null&&list.size()>0){
                    Intent intent1=new Intent(context,DepositQcActivity.class);
                    context.startActivity(intent1);
                }else{
                    Intent intent2=new Intent(context, BindUnitollActivity.class);
                    context.startActivity(intent2);
                }
            }
        }
    }

    /**
     * The interface's callbacks have empty bodies; both request paths here take their results
     * through their own RequestCallBack instances instead.
     */
    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, CallbackParams callbackParams) {

    }

    @Override
    public void onFailure(HttpException e, String s) {

    }
}
