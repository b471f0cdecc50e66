/*
 * Shows one toll card's details, lets the user open a web page to edit the plate, certificate or
 * reminder settings, and unbinds the card after a confirmation dialog. onCreate sets the layout,
 * binds the views and reads the card number from the intent, and onResume then posts a detail
 * request, so the data reloads each time the screen resumes, including on return from the edit
 * page. Both requests go through sendRequest, whose type tag routes the response in onSuccess to
 * handleUnitollInfo or handleDeleteUnitoll. The detail handler fills the cached fields that
 * gotoJSWebView later copies into the edit URL. It also decides, through showRightArrow, which
 * rows get an arrow and become clickable.
 */
package com.belrero.carclub.personal.unitollcard.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.util.ImageLoader;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.dialog.UnifiedPromptDialog;

import java.util.HashMap;

import okhttp3.Call;

/**
 * Acts as its own HTTP callback and row click listener; the toolbar buttons use the separate
 * listeners declared below.
 */
public class MyUnitollDetailActivity extends BaseActivity implements OKHttpUtil.CustomRequestCallback,View.OnClickListener{

    /**
     * Request type tags: sendRequest puts one in the CallbackMessage, and onSuccess switches on it
     * to pick the handler.
     */
    private static final int UN_BIND_UNITOLL = 1;
    private static final int UNITOLL_DETAIL_INFO = 2;   //粤通卡详细信息

    @BindView(R.id.unitoll_detail_top_base_bg)
    RelativeLayout unitoll_detail_top_base_bg;    //顶部logo的背景，根据不同卡显示不同的背景图
    @BindView(R.id.tab_actionbar_left_back)
    ImageView tab_actionbar_left_back;
    @BindView(R.id.tab_actionbar_right_delete)
    TextView tab_actionbar_right_delete;

    @BindView(R.id.unitoll_detail_icon)
    ImageView unitoll_detail_icon;

    @BindView(R.id.unitoll_detail_card_type)
    TextView unitoll_detail_card_type;        //卡类型名称
    @BindView(R.id.unitoll_detail_card_number)
    TextView unitoll_detail_card_number;      //卡号

    @BindView(R.id.unitoll_detail_plate_number_layout)
    RelativeLayout unitoll_detail_plate_number_layout;    //绑定的车牌号
    @BindView(R.id.unitoll_detail_plate_number)
    TextView unitoll_detail_plate_number;
    @BindView(R.id.unitoll_detail_certificate_type_layout)
    RelativeLayout unitoll_detail_certificate_type_layout;    //证件类型
    @BindView(R.id.unitoll_detail_certificate_type)
    TextView unitoll_detail_certificate_type;
    @BindView(R.id.unitoll_detail_certificate_number)
    TextView unitoll_detail_certificate_number;              //证件号

    @BindView(R.id.unitoll_detail_receive_notify_layout)
    RelativeLayout unitoll_detail_receive_notify_layout;   //出行接受提醒
    @BindView(R.id.unitoll_detail_receive_notify)
    TextView unitoll_detail_receive_notify;      //接受提醒开关状态
    @BindView(R.id.unitoll_detail_receive_notify_phone_layout)
    RelativeLayout unitoll_detail_receive_notify_phone_layout;    // 接收提醒 手机号
    @BindView(R.id.unitoll_detail_receive_notify_phone)
    TextView unitoll_detail_receive_notify_phone;      // 提醒手机号


    /**
     * Read once from the intent; it is the key for both the detail request and the unbind request.
     */
    private String cardNum;
    private String phoneNum;     //接受提醒手机号
    /**
     * Holds is_remind from the last detail response, where 1 means on; it stays 0 until a
     * successful response arrives.
     */
    private int receiveStatus;   //接受提醒状态
    /**
     * Like the other card fields here, this starts null and is set only by a successful detail
     * response; gotoJSWebView forwards whatever it holds.
     */
    private String certificateCode;   //证件号
    private String certificateType;   //证件类型名称
    private String certificateTypeID;   //证件类型ID
    private String plateNum;    //车牌号

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, since ButterKnife.bind looks the views up in it.
        setContentView(R.layout.activity_myunitoll_detail);
        UIUtil.initStatusBar(this);
        initView();
        // Runs after initView because it uses the row fields that binding fills in.
        initListener();
    }

    private void initListener(){
        unitoll_detail_plate_number_layout.setOnClickListener(this);   //绑定车牌
        unitoll_detail_certificate_type_layout.setOnClickListener(this);  //证件信息
        unitoll_detail_receive_notify_layout.setOnClickListener(this);   //接收提醒
        // setOnClickListener makes the rows clickable; they stay disabled until the detail response
        // enables them.
        unitoll_detail_plate_number_layout.setClickable(false);
        unitoll_detail_certificate_type_layout.setClickable(false);
        unitoll_detail_receive_notify_layout.setClickable(false);
    }

    /**
     * Binds the views, hides the standard action bar and wires the back and delete buttons. It
     * then removes the arrow from each editable row and makes the row unclickable until the server
     * allows editing.
     */
    private void initView(){
        ButterKnife.bind(this);
        isShowTabActionBar(false);
        tab_actionbar_right_delete.setOnClickListener(tabRightListener);  //删除
        tab_actionbar_left_back.setOnClickListener(tabLeftListener);      //返回

        //默认隐藏箭头
        showRightArrow(false,unitoll_detail_plate_number,unitoll_detail_plate_number_layout);
        showRightArrow(false,unitoll_detail_certificate_type,unitoll_detail_certificate_type_layout);
        showRightArrow(false,unitoll_detail_receive_notify,unitoll_detail_receive_notify_layout);

        // Reads the card number last because it writes into a TextView that only exists after
        // binding.
        getIntentData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each resume, not only at creation, so returning from the edit web page shows the
        // updated values.
        doPostUnitollInfo(cardNum);   //粤通卡详细信息
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides a loading indicator left by a request still in flight when the screen goes to the
        // background.
        hideLoading();
    }

    private void getIntentData(){
        cardNum = getIntent().getStringExtra("cardNum");
        // The raw extra is null when the intent carries no card number; it is passed through
        // getStringText before it is shown and sent.
        cardNum = StringUtils.getStringText(cardNum);
        unitoll_detail_card_number.setText(cardNum);    //卡号
    }

    @Override
    public void onClick(View view) {
        // Each row maps to one modify type for the edit page. A click only arrives after
        // showRightArrow has made that row clickable.
        switch (view.getId()){
            case R.id.unitoll_detail_plate_number_layout:   //绑定车牌号
                gotoJSWebView(1);
                break;
            case R.id.unitoll_detail_certificate_type_layout:  //证件类型
                gotoJSWebView(2);
                break;
            case R.id.unitoll_detail_receive_notify_layout:   //接收提醒
                gotoJSWebView(3);
                break;
        }
    }

    //type  1 :绑定车牌号.  2:证件类型  3 :接收信息设置
    private void gotoJSWebView(int modifyType){
        String url = "https://user.tollapp.example/unitoll/edit_detail.html";
        url = StringUtils.urlAppendParam(url,"modify_type",modifyType+"");
        url = StringUtils.urlAppendParam(url,"card_num",cardNum);
        url = StringUtils.urlAppendParam(url,"plate_num",plateNum);
        url = StringUtils.urlAppendParam(url,"certificate_type_id",certificateTypeID);
        url = StringUtils.urlAppendParam(url,"certificate_type",certificateType);
        url = StringUtils.urlAppendParam(url,"certificate_code",certificateCode);
        url = StringUtils.urlAppendParam(url,"receive_status",receiveStatus+"");
        url = StringUtils.urlAppendParam(url,"phone_num",phoneNum);
        UIUtil.gotoJpWeb(this, url, null, null);
    }

    /**
     * The back arrow only closes this screen.
     */
    private View.OnClickListener tabLeftListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    /**
     * Delete first asks for confirmation. Only doConfirm sends the unbind request, and it
     * dismisses the dialog before doing so.
     */
    private View.OnClickListener tabRightListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final UnifiedPromptDialog deleteDialog = new UnifiedPromptDialog(MyUnitollDetailActivity.this);
            deleteDialog.setClicklistener(new UnifiedPromptDialog.ClickListenerInterfaces() {
                @Override
                public void doConfirm() {
                    UIUtil.dismissDialog(MyUnitollDetailActivity.this, deleteDialog);
                    doPostUnBindCard(cardNum);  //解绑卡
                }
                @Override
                public void doCancel() {
                    UIUtil.dismissDialog(MyUnitollDetailActivity.this, deleteDialog);
                }
            });
            // The button and title texts are set after the dialog is shown.
            UIUtil.showDialog(MyUnitollDetailActivity.this, deleteDialog);
            deleteDialog.setSecondbtnText("确定");
            deleteDialog.setTitleText("是否删除该粤通卡？");
        }
    };

    //解绑卡
    private void doPostUnBindCard(String cardNo) {
        HashMap<String, String> params = new HashMap<>();
        // The key is cardNo here but cardno in doPostUnitollInfo.
        params.put("cardNo", cardNo);   //卡号
        sendRequest("https://g.tollapp.example/m/unitoll/card/unBindCard",params,UN_BIND_UNITOLL);
    }

    //粤通卡详细信息
    private void doPostUnitollInfo(String cardNo){
        HashMap<String,String> params = new HashMap<>();
        params.put("cardno",cardNo);
        sendRequest("https://api.tollapp.example/cardinfo/load-cardinfo",params,UNITOLL_DETAIL_INFO);
    }

    //处理卡详细信息
    private void handleUnitollInfo(String msg){
        int code = StringUtils.getIntFromJson(msg,"code");   //状态
        if(code!=0){
            return;
        }
        String data = StringUtils.getStringFromJson(msg,"data");
        String cardInfo = StringUtils.getStringFromJson(data,"cardInfo");    //卡信息
        String cardName = StringUtils.getStringFromJson(cardInfo,"card_name");    //卡名称
        unitoll_detail_card_type.setText(cardName);        //卡类型名称
        //卡图标
        String iconUrl = StringUtils.getStringFromJson(cardInfo,"icon_img");
        ImageLoader.load(this,unitoll_detail_icon,iconUrl,R.drawable.unitoll_detail_logo_icon);

        //base背景图
        String baseBgUrl = StringUtils.getStringFromJson(cardInfo,"base_img");
        ImageLoader.loadBackground(this,unitoll_detail_top_base_bg,baseBgUrl,R.drawable.unitoll_detail_bg);


        //绑定的车牌号
        plateNum = StringUtils.getStringFromJson(cardInfo,"plate");
        unitoll_detail_plate_number.setText(plateNum);

        //证件类型
        certificateTypeID = StringUtils.getStringFromJson(cardInfo,"type");  //证件类型ID
        certificateType = StringUtils.getStringFromJson(cardInfo,"id_type");  //证件类型名称
        unitoll_detail_certificate_type.setText(certificateType);

        //证件号
        certificateCode = StringUtils.getStringFromJson(cardInfo,"id_code");   //证件号
        unitoll_detail_certificate_number.setText(certificateCode);

        // One edit flag from cardInfo controls both the plate row and the certificate row; the
        // reminder row uses its own flag from remindInfo below.
        boolean canEdit = StringUtils.getBooleanFromJson(cardInfo,"edit");     //true:可修改.  false:不可修改
        showRightArrow(canEdit,unitoll_detail_plate_number,unitoll_detail_plate_number_layout);  //车牌号
        showRightArrow(canEdit,unitoll_detail_certificate_type,unitoll_detail_certificate_type_layout);  //证件类型


        //接受提醒
        String remindInfo = StringUtils.getStringFromJson(data,"remindInfo");
        receiveStatus = StringUtils.getIntFromJson(remindInfo,"is_remind");    //是否提醒   1：提醒.   0 ：不提醒
        // Only 1 counts as on; 0 or any other value shows the off text.
        String statusText = receiveStatus==1 ? "开启" : "关闭";      //是否接收提醒文字
        unitoll_detail_receive_notify.setText(statusText);
        boolean canReceive = StringUtils.getBooleanFromJson(remindInfo,"edit");
        showRightArrow(canReceive,unitoll_detail_receive_notify,unitoll_detail_receive_notify_layout);
        phoneNum = StringUtils.getStringFromJson(remindInfo,"phone");
        // Example: with is_remind 1 the phone row shows, and with 0 it hides. The phone text is
        // set either way, so it is ready when the row appears.
        unitoll_detail_receive_notify_phone_layout.setVisibility(receiveStatus==1 ? View.VISIBLE : View.GONE);
        unitoll_detail_receive_notify_phone.setText(phoneNum);
    }

    //处理解绑结果
    private void handleDeleteUnitoll(String msg){
        int code = StringUtils.getIntFromJson(msg,"code");   //状态
        String info = StringUtils.getStringFromJson(msg,"msg");
        if(code!=0){
            UIUtil.showMessage(this,info);
            return;
        }
        UIUtil.showMessage(this,"粤通卡解绑成功");
        finish();
    }

    /**
     * Shows the loading indicator before posting, and onSuccess and onFailure both hide it. The
     * type travels in the CallbackMessage with this activity as the callback.
     */
    private void sendRequest(String url,HashMap<String,String> params,int type){
        showLoading();
        OKHttpUtil.sendRequest(url,OKHttpUtil.HttpMethod.POST,params,new CallbackMessage(type,this,this));

    }

    /**
     * Keeps the arrow and clickability in step. With true the row shows the right arrow and
     * accepts taps; with false both are removed. The phone row is never passed here.
     */
    private void showRightArrow(boolean arrow,TextView textView,View view){
        if(arrow){
            textView.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.icon_right_arrow_999999,0);
            view.setClickable(true);
        }else {
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            view.setClickable(false);
        }
    }

    @Override
    public void onSuccess(String msg, CallbackMessage message) {
        // Hides loading first, so any response ends the indicator whatever its type.
        hideLoading();
        switch (message.type){
            case UN_BIND_UNITOLL:  //解绑卡
                handleDeleteUnitoll(msg);
                break;
            case UNITOLL_DETAIL_INFO:
                handleUnitollInfo(msg);
                break;
        }
    }

    @Override
    public void onFailure(Call call, Exception error, CallbackMessage message) {
        // Only hides the loading indicator; no message is shown and the screen keeps its current
        // values.
        hideLoading();
    }


}
