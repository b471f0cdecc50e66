/*
 * Shows the menu for choosing how to load money onto the card: over the air, self-service, two
 * tutorial pages, an outlet search and a shop link. On creation it asks the server whether
 * over-the-air loading is privileged and fetches the mall link. On every resume it fetches the
 * price lines that decide whether self-service looks open. Every request, including the card-list
 * lookup behind the self-service button, goes through sendRequest with a type tag of 2, 3 or 4,
 * and onSuccess routes each reply to its handler by that tag. The handlers only restyle buttons,
 * store mall_link, toast server messages or start the next screen.
 */
package com.belrero.carclub.unitollrecharge.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.umeng.analytics.MobclickAgent;
import com.belrero.carclub.R;
import com.belrero.carclub.activity.WebViewActivity;
import com.belrero.carclub.activity.unitoll.BindUnitollActivity;
import com.belrero.carclub.activity.unitollbill.bean.BillCardListBean;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.config.Constant;
import com.belrero.carclub.main.activity.MainActivity;
import com.belrero.carclub.main.manager.DataManager;
import com.belrero.carclub.manager.DepositManager;
import com.belrero.carclub.manager.LoginManager;
import com.belrero.carclub.meshpoint.MeshPointActivity;
import com.belrero.carclub.unitollrecharge.bean.DepositMoneyData;
import com.belrero.carclub.unitollrecharge.view.DepositAdDialog;
import com.belrero.carclub.util.CallbackParams;
import com.belrero.carclub.util.FileUtils;
import com.belrero.carclub.util.HttpUtil;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.dialog.MyProgressDialog;

import java.util.List;

/**
 * 圈存充值界面
 */
public class DepositActivity extends BaseActivity implements HttpUtil.CustomRequestCallback{
    @ViewInject(R.id.tab_actiobar_title)
    private TextView actiobarTitle;//标题
    @ViewInject(R.id.tab_actiobar_left)
    private LinearLayout tabActionLeft;//返回键
    @ViewInject(R.id.tab_actiobar_leftimage)
    private ImageView tab_actiobar_leftimage;
    @ViewInject(R.id.deposit_offonline)
    private RelativeLayout deposit_offonline;
    @ViewInject(R.id.deposit_recharge)
    private Button deposit_recharge;
    @ViewInject(R.id.deposit_selfhelp)
    private Button deposit_selfhelp;
    @ViewInject(R.id.deposit_recharge_text)
    private RelativeLayout deposit_recharge_text;
    @ViewInject(R.id.deposit_coustomer_phone)
    private TextView deposit_coustomer_phone;
    @ViewInject(R.id.shop_buy_kc_decive)
    private RelativeLayout shop_buy_kc_decive;//商城买卡器
    @ViewInject(R.id.deposit_query)
    private RelativeLayout deposit_query;//查询

    /**
     * Read from preferences in setVisableAd and used only there to decide whether the ad dialog is
     * shown.
     */
    private boolean isFirstUse;
    private MyProgressDialog mDialog;
    /**
     * Card-list endpoint used by getUnitollBillListMessage; the method-local url variables
     * elsewhere shadow this field.
     */
    private String url = "https://m.service.example/unitoll/card/getCardListLoad";
    /**
     * Paging values are fixed, so the lookup always asks for the first five cards. Only whether
     * the list is empty matters in handleResult.
     */
    private int page =1;
    private int page_size =5;
    private DepositAdDialog depositAdDialog;
    /**
     * Stays empty until handleAirRecharge succeeds; the shop button hands over whatever value is
     * held at click time.
     */
    private String mall_link = "";//圈存商城地址
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deposit);
        isShowTabActionBar(false);
        // The dialog must exist before init runs, because getAirRecharge shows it through
        // sendRequest.
        mDialog = MyProgressDialog.createLoadingDialog(this, "正在为您跳转,请稍后...");
        init();
    }

    private void init(){
        // Binds the @ViewInject fields and the @OnClick methods; every view access below depends
        // on this running first.
        ViewUtils.inject(this);
        actiobarTitle.setText("选择圈存方式");
        tabActionLeft.setVisibility(View.VISIBLE);
        tab_actiobar_leftimage.setBackgroundResource(R.drawable.fanhui_my_car);
        tabActionLeft.setOnClickListener(tabActionLeftClick);
        String num = LoginManager.servicePhone;
        // An empty service number hides the hotline line, although its text is still set below.
        if(!TextUtils.isEmpty(num)){
            deposit_coustomer_phone.setVisibility(View.VISIBLE);
        }else{
            deposit_coustomer_phone.setVisibility(View.GONE);
        }

        deposit_coustomer_phone.setText("求助请致电客服热线"+num);
        // Built once here and shown or dismissed in setVisableAd; onDestroy cancels it.
        depositAdDialog = new DepositAdDialog(this,R.layout.deposit_ad_one,R.layout.deposit_ad_two,0);
        getAirRecharge();
        setVisableAd();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from another screen requests the price lines again
        // and can restyle the self-service button.
        doPostDepositPrice(2);

    }


    /**
     * 广告栏的显示处理
     */
    @SuppressLint("WorldReadableFiles")
    private void setVisableAd(){
        SharedPreferences mySharedPreferences = getSharedPreferences("isFirst",1);
        // The key defaults to true, so a missing preference counts as the first visit.
        isFirstUse = mySharedPreferences.getBoolean("isFirst", true);
        if(isFirstUse){
            depositAdDialog.show();
        }else{
            depositAdDialog.dismiss();
        }
        // The flag is written false after every visit, so the ad dialog appears only while the
        // stored value is still the default true.
        SharedPreferences.Editor editor = mySharedPreferences.edit();
        editor.putBoolean("isFirst", false);
        editor.commit();

    }

    //点击处理
    //空中充值
    @OnClick(R.id.deposit_recharge)
    private void deposiTrechargeClick(View v){
        // Records the chosen mode in the shared Constant singleton (1 here, 0 for self-service)
        // before the next step runs.
        Constant.getInstance().setTypeKq(1);//充值方式为空中充值
      // DepositManager receives the progress dialog so it can show and hide it around its own
      // check.
      DepositManager.getInstance().doPostisUnitoll(this,mDialog);

        MobclickAgent.onEvent(this,"YuetongRechargeAirClick");
    }
    //自助圈存
    @OnClick(R.id.deposit_selfhelp)
    private void deposiTselfhelpClick(View v){
        Constant.getInstance().setTypeKq(0);//充值方式为自助圈存
        // Mode 0 is recorded above; which screen opens next is decided by the card-list reply in
        // handleResult.
        getUnitollBillListMessage();
        MobclickAgent.onEvent(this,"YuetongRechargeOfflineClick");
    }
    //空中圈存充值教程
    @OnClick(R.id.deposit_recharge_text)
    private void depositReTextClick(View v){
        String url = "https://wap.service.example/stored/recharge.html";
        String title  = "空中充值教程";
        toWebUrl(url,title);
        MobclickAgent.onEvent(this,"YuetongRechargeAirGuideClick");
    }
    //自助圈存教程
    @OnClick(R.id.deposit_offonline)
    private void depositOffonlineClick(View v){
        String url = "https://wap.service.example/stored/buffet.html";
        String title  = "自助圈存教程";
        toWebUrl(url,title);
        MobclickAgent.onEvent(this,"YuetongRechargeOfflineGuideClick");
    }

    /**
     * Opens WebViewActivity with the page address and heading passed as the "url" and "title"
     * extras.
     */
    private void toWebUrl(String url,String title){
        Intent intent = new Intent();
        intent.setClass(DepositActivity.this,WebViewActivity.class);
        intent.putExtra("url",url);
        intent.putExtra("title",title);
        startActivity(intent);
    }

    //网点查询
    @OnClick(R.id.deposit_query)
    private void depositQueryClick(View v){
        MobclickAgent.onEvent(this,"YTKCZ01_171");

        Intent inent = new Intent(DepositActivity.this,MeshPointActivity.class);
        startActivity(inent);
    }

    //跳转到商城页面
    @OnClick(R.id.shop_buy_kc_decive)
    private void depositkcClick(View v){
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("pos",1);
        // The mall link is stored in DataManager before MainActivity starts, with "pos" set to 1.
        DataManager.getInstance().setShoppingMall_url(mall_link);
        startActivity(intent);
    }

    /**
     * 获得是否开启自己圈存和空中圈存的功能
     */
    private void doPostDepositPrice(int type){
        RequestParams params = new RequestParams();
        params.addBodyParameter("token", LoginManager.token);
        params.addBodyParameter("version", FileUtils.getVersionName(this));
        // Only type 2 sends anything; any other value builds the parameters and returns without a
        // request.
        if(type==2){
            String url = "https://m.service.example/usercenter/member/linePrice";
            sendRequest(url,params,3);
        }

    }

    /**
     * 获得是否开启空中圈存功能
     */
    private void getAirRecharge(){
        String url = "https://m.service.example/unitoll/card/privilege";
        RequestParams params = new RequestParams();
        params.addBodyParameter("token", LoginManager.token);
        sendRequest(url,params,4);
    }
    /**
     * 网络请求
     * @param url
     * @param params
     * @param type
     */
    private void sendRequest(String url,RequestParams params,int type){
        // Each request shows the shared dialog; onSuccess and onFailure both dismiss it.
        mDialog.show();
        // Sent as POST, with this activity as both context and callback; CallbackParams carries
        // the type tag that onSuccess switches on.
        HttpUtil.sendRequest(url,params,new CallbackParams(type), HttpRequest.HttpMethod.POST,this,this);
    }
    /**
     * 打开自己圈存
     * @param result
     */
    private void handleChargeResultOnline(String result){
        // A null bean means the reply could not be parsed, and nothing changes on screen.
        DepositMoneyData bean = StringUtils.getObjFromJsonString(result,DepositMoneyData.class);
        if(bean != null){
            int code = bean.getCode();
            String msg = bean.getMsg();
            if (code != 0) {
                MyToast.getInstance(this).show(msg, Toast.LENGTH_LONG);
            }else{
                List<DepositMoneyData.PayMoneyLine> list = bean.getData();
                // Acts only when exactly six price lines come back; any other count leaves the
                // self-service button at its default look.
                if(list != null && list.size()>0 && list.size() == 6){
                    isOpenSalePriceOnLine(list);
                }
            }
        }
    }
    /**
     * 打开空中圈存
     * @param result
     */
    private void handleAirRecharge(String result){
        // A nonzero code shows the server message briefly and skips both the privilege check and
        // the mall link.
        int code = StringUtils.getIntFromJson(result, "code");
        String msg = StringUtils.getStringFromJson(result, "msg");
        if (code != 0) {
            MyToast.getInstance(this).show(msg, Toast.LENGTH_SHORT);
        }else{
            String data = StringUtils.getStringFromJson(result, "data");
            int is_privilege = StringUtils.getIntFromJson(data,"is_privilege");
            // Any is_privilege value other than 1 leaves the default background.
            if(is_privilege ==1){//为1时更换空中充值按钮背景
                deposit_recharge.setBackgroundResource(R.drawable.deposit_qc_border_3);
            }

            //获取mall_link
            mall_link = StringUtils.getStringText(StringUtils.getStringFromJson(data, "mall_link"));
        }
    }

    /**
     * 是否是关闭和开启圈存
     * @param pmList
     */
    private void isOpenSalePriceOnLine(List<DepositMoneyData.PayMoneyLine> pmList){
        // Stops at the first open line. For example, open flags 0,0,1,0,0,0 restyle the button at
        // index 2 and never read the last three.
        for(int i=0;i<pmList.size();i++){
            DepositMoneyData.PayMoneyLine pMoney = pmList.get(i);
            int is_open = pMoney.getOpen();
            if(is_open ==1){
                deposit_selfhelp.setBackgroundResource(R.drawable.deposit_qc_border_3);
                break;
            }
        }
    }

    /**
     * 自助充值
     */
    //获取用户绑定的卡列表信息
    private void getUnitollBillListMessage(){
        RequestParams params = new RequestParams();
        params.addBodyParameter("userid", LoginManager.userID);
        params.addBodyParameter("token", LoginManager.token);
        params.addBodyParameter("page", String.valueOf(page));
        params.addBodyParameter("page_size", String.valueOf(page_size));
        sendRequest(url,params,2);
    }

    /**
     * 卡列表请求返回数据
     * @param result
     */
    private void handleResult(String result){
        // msg is read from the raw JSON rather than the bean, so a toast can still be shown when
        // the bean fails to parse.
        BillCardListBean jsonDatas =  StringUtils.getObjFromJsonString(result, BillCardListBean.class);
        String msg = StringUtils.getStringFromJson(result, "msg");
        // A parse failure or a nonzero code shows the message and opens no screen.
        if (jsonDatas == null || jsonDatas.getCode() != 0) {
            MyToast.getInstance(this).show(msg, Toast.LENGTH_LONG);
            return;
        }
        BillCardListBean.CardData data = jsonDatas.getData();
        // With no data object, neither screen is opened.
        if(data != null){
            List<BillCardListBean.CardInfo> list = data.getInfo();
            // One or more bound cards lead to the load screen. A null or empty list leads to
            // binding a card first.
            if(list != null && list.size()>0){//跳至圈存充值界面
                Intent intent = new Intent();
                intent.setClass(DepositActivity.this, DepositQcActivity.class);
                startActivity(intent);
            }else{//跳至绑卡界面

                Intent intent = new Intent(this, BindUnitollActivity.class);
                startActivity(intent);

            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        hideLoading();
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the ad dialog so it does not outlive the activity.
        depositAdDialog.cancel();
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, CallbackParams params) {

        // Tags: 2 is the card list, 3 the price lines, 4 the privilege check. Any other tag only
        // dismisses the dialog.
        UIUtil.dimissDialog(mDialog);
        if(params.type == 2){
            handleResult(responseInfo.result);
        }else if(params.type == 3){
            handleChargeResultOnline(responseInfo.result);
        }else if(params.type == 4){
            handleAirRecharge(responseInfo.result);
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // A failed request only dismisses the dialog; no message is shown, and the buttons keep
        // their default backgrounds.
        UIUtil.dimissDialog(mDialog);
    }

    /**
     * 返回按钮的响应（工具栏的左边按钮）
     */
    private View.OnClickListener tabActionLeftClick = new View.OnClickListener() {
        public void onClick(View v) {
            DepositActivity.this.finish();
        }
    };
}
