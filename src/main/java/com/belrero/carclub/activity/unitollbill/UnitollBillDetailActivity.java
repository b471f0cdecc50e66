/*
 * Shows one month's bill and a six-month chart for a single card whose details arrive in the
 * intent bundle "unitollbill_bundle". onCreate injects the views, then getCardId presets the
 * labels from the bundle and picks a layout by card type. initData then POSTs the card number and
 * month. The activity is its own HTTP callback: onSuccess passes the JSON to handleResult, which
 * fills the single-month section, the emission image and text, and the chart. getCardId must run
 * after injection because it writes into injected views, and before initData because it sets the
 * request values.
 */
package com.belrero.carclub.activity.unitollbill;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.belrero.carclub.activity.unitollbill.bean.BillSixMonthBean;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.unitollbill.view.UnitollBillInfoDialog;
import com.belrero.carclub.util.CallbackParams;
import com.belrero.carclub.util.HttpUtil;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.StringUtils;

import java.util.ArrayList;

/**
 * Acts as both the click listener for the info icon and row and the receiver of its own HTTP
 * responses, so no separate callback objects hold state.
 */
public class UnitollBillDetailActivity extends BaseActivity implements View.OnClickListener, HttpUtil.CustomRequestCallback {
    @ViewInject(R.id.tab_actiobar_title)
    private TextView actiobarTitle;
    @ViewInject(R.id.tab_actiobar_left)
    private LinearLayout tabActionLeft;
    @ViewInject(R.id.tab_actiobar_leftimage)
    private ImageView tab_actiobar_leftimage;
    @ViewInject(R.id.union_bill_textview_out_month)
    private TextView curMonth;
    @ViewInject(R.id.unitoll_bill_bank_date)
    private TextView m_bankDate;
    @ViewInject(R.id.unitoll_bill_detail_bank_icon)
    private ImageView m_bankIcon;
    @ViewInject(R.id.untioll_bill_bank_pay)
    private TextView m_bankPay;
    @ViewInject(R.id.unitoll_bill_broken)
    private UnitollBillBroken m_broken;
    @ViewInject(R.id.unitoll_bill_circle)
    private UnitollBillCircle m_circle;
    @ViewInject(R.id.unitoll_bill_savce_num)
    private TextView m_saveNum;
    @ViewInject(R.id.untioll_bill_card1_rel)
    private RelativeLayout m_card1Rel;
    @ViewInject(R.id.unitoll_bill_circle_rel)
    private LinearLayout m_circleRel;
    @ViewInject(R.id.unitoll_bill_detail_bank_name)
    private TextView m_bankName;
    @ViewInject(R.id.unitoll_bill_another_num)
    private TextView m_monthMoney;
    @ViewInject(R.id.id_untioll_details_card_num)
    private TextView m_cardId ;
    @ViewInject(R.id.unitoll_bill_broken_date_text)
    private TextView m_dateText ;
    @ViewInject(R.id.bill_detail_dialog)
    private ImageView m_showDialog ;
    @ViewInject(R.id.bill_now_dialog)
    private TextView m_noticeText ;
    @ViewInject(R.id.bill_now_info)
    private RelativeLayout m_clickRel ;
    @ViewInject(R.id.button_show_month_card123)
    private ImageView m_img ;
    @ViewInject(R.id.button_show_month_text)
    private TextView m_textMonth ;
    /**
     * The response is expected to carry a "data" object with "singleMonth", "envPro" and
     * "sixMonth" members, each read by handleResult and its helpers.
     */
    private String url = "https://m.billing.example/unitoll/card/getBillSixMonth";
    /**
     * Stays empty unless the bundle holds a "cardid" value; the request is still sent with the
     * empty value, since getUnitollBillListMessage skips only null.
     */
    private String cardId = "";
    /**
     * The bundle's "month" string, sent as the "month" body parameter; it remains null when the
     * bundle or card id is absent.
     */
    String m_fromMonth ;
    String m_year ;
    String m_month ;
    String m_bankNameStr ;
    String  m_fromActivity ;
    int m_lastClick = -1 ;
    /**
     * Shared by the bank icon and the emission image; the load-failure image is configured only in
     * the non-type-1 branch of updateOneMonth.
     */
    BitmapUtils m_bitmapUtils ;
    /**
     * Built on the first qualifying click and reused for later clicks.
     */
    private UnitollBillInfoDialog m_infoDialog = null ;

    private View.OnClickListener tabActionLeftClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            doFinish();
        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unitollbill_detail_layout);
        isShowTabActionBar(false);
        ViewUtils.inject(this);
        m_bitmapUtils = new BitmapUtils(this) ;
        // Must follow ViewUtils.inject, because it sets text and visibility on injected fields
        // that are null before injection.
        getCardId();
        initView();
        // Runs last so the request uses the cardId and m_fromMonth that getCardId just set.
        initData();
    }



    /**
     * Sends one bill request and records one analytics event each time the activity is created.
     */
    private void initData() {
        getUnitollBillListMessage(cardId) ;
        MobclickAgent.onEvent(this,"YTKZD05_171");
    }
    private void getUnitollBillListMessage(String cardId){
        if(cardId != null){
            //请求
            RequestParams params = new RequestParams();
            params.addBodyParameter("cardno", cardId);
            // May be null when the bundle had no "month" entry.
            params.addBodyParameter("month", m_fromMonth);

            sendRequest(url, params);
        }
    }





    /**
     * Every step is guarded, so a missing intent, bundle or "cardid" leaves all labels at their
     * layout defaults and cardId empty. Otherwise the bundle's bank name and card type choose a
     * provisional layout, and updateOneMonth later replaces that choice with the server's card
     * type.
     */
    private void getCardId() {
        Intent intent = getIntent() ;
        if(intent != null){
            Bundle bundle = intent.getBundleExtra("unitollbill_bundle") ;
            if(bundle != null){
                String id = bundle.getString("cardid") ;
                if(id!= null){
                    cardId = id ;
                    m_bankNameStr=  StringUtils.getStringText(bundle.getString("bankName")) ;
                    m_fromActivity = StringUtils.getStringText(bundle.getString("fromActivity"));
                    String month = bundle.getString("month") ;
                    // The same month string formats both the header month and the bank-date label
                    // through UnitollNowBillActivity's static helper.
                    UnitollNowBillActivity.changeMonthText(month, curMonth);
                    UnitollNowBillActivity.changeMonthText(month, m_bankDate);
                    m_cardId.setText(String.format("卡号: %s", cardId));
                    //单月
                    m_fromMonth = month ;

                    // A missing "cardType" defaults to 0, which falls into the else branch.
                    int cardType = bundle.getInt("cardType",0) ;
                    if(cardType == 1){
                        m_circleRel.setVisibility(View.VISIBLE);
                        m_card1Rel.setVisibility(View.GONE);
                        String bankName = m_bankNameStr + "储值卡" ;
                        m_bankName.setText(StringUtils.getStringText(bankName));

                    }else{
                        m_circleRel.setVisibility(View.GONE);
                        m_card1Rel.setVisibility(View.VISIBLE);
                        // Shows a zero saving until updateOneMonth replaces it with a computed
                        // value.
                        String text = String.format("为您节省：%.02f", 0.00f) ;
                        m_saveNum.setText(text);
                        String bankName = m_bankNameStr + "记账卡" ;
                        m_bankName.setText(StringUtils.getStringText(bankName));
                    }
                }
            }
        }
    }

    private void sendRequest(String url, RequestParams parmas) {
        // The loading indicator is hidden in both onSuccess and onFailure, so every request ends
        // with it dismissed.
        showLoading();
        // The request code 0 in CallbackParams is not read back in onSuccess; this activity is
        // passed as both the context and the callback.
        HttpUtil.sendRequest(url, parmas, new CallbackParams(0),
                HttpRequest.HttpMethod.POST, this, this);
    }

    private void initView() {
        actiobarTitle.setText("粤通卡账单");
        tabActionLeft.setVisibility(View.VISIBLE);
        tab_actiobar_leftimage.setBackgroundResource(R.drawable.fanhui_my_car);
        tabActionLeft.setOnClickListener(tabActionLeftClick);
        m_clickRel.setOnClickListener(this);
        m_showDialog.setOnClickListener(this);
    }



    public void doFinish() {
        finish();
    }


    /**
     * A non-zero "code" shows the server's "msg" as a long toast and changes nothing else. With
     * code 0, the emission and chart sections are updated even when "singleMonth" fails to parse.
     */
    private void handleResult(String returnJson) {
        int code = StringUtils.getIntFromJson(returnJson, "code");
        if (code != 0) {
            String msg = StringUtils.getStringFromJson(returnJson, "msg");
            MyToast.getInstance(UnitollBillDetailActivity.this).show(msg, Toast.LENGTH_LONG);
        } else {
            String data = StringUtils.getStringFromJson(returnJson, "data");
            String singleMonth = StringUtils.getStringFromJson(data, "singleMonth");
            BillSixMonthBean.SingleBillMonth object = StringUtils.getObjFromJsonString(singleMonth, BillSixMonthBean.SingleBillMonth.class);
            // If parsing fails, the layout chosen in getCardId stays in place.
            if (object != null)
                updateOneMonth(object);
            String envPro = StringUtils.getStringFromJson(data,"envPro") ;
            updateEnvPro(envPro);
            updateBroken(data) ;

        }
    }


    /**
     * The image loads only for a non-empty URL, but the gram label is rewritten on every call.
     */
    private void updateEnvPro(String envPro) {
        String url = StringUtils.getStringFromJson(envPro, "envProurl");
        String num = StringUtils.getStringFromJson(envPro, "envPorCabon");
        if (!TextUtils.isEmpty(url))
            m_bitmapUtils.display(m_img, StringUtils.getStringText(url));
        m_textMonth.setText(num + "克");
    }

    /**
     * The list is walked from last to first, so the chart receives values in reverse of server
     * order. Each "sum" is divided by 100, so a sum of 12345 is plotted as 123.45.
     */
    private void updateBroken(String data) {

        ArrayList<UnitollBIllSixMonth> jsonDatas = StringUtils.getArrayFromJson(data, "sixMonth", UnitollBIllSixMonth.class);
        if (jsonDatas != null) {
            // Sentinels for a plain string comparison, which orders fixed-width yyyyMM values
            // correctly ("201712" < "201801"). With no usable month the label and the chart are
            // left as they are.
            String maxStr = "000000" ;
            String minStr = "999999" ;
            ArrayList<Double> m_datas = new ArrayList<Double>() ;
            int lastIndex = jsonDatas.size() - 1 ;
            for(int i = lastIndex ; i >= 0 ; i --){
                UnitollBIllSixMonth monthData = jsonDatas.get(i);
                 if(monthData != null){
                     String month = monthData.month;
                    if(month != null){
                        if(month.compareTo(maxStr) > 0){
                            maxStr = month ;
                        }
                        if(month.compareTo(minStr) < 0){
                            minStr = month;
                        }
                        // Entries with a null month are skipped before their value is added, so
                        // the plotted values and the date range come from the same months.
                        m_datas.add(monthData.sum / 100.0);
                    }
                 }
            }
            if (!m_datas.isEmpty()) {
                // For months ranging from "201707" to "201712", the label reads "2017.07~2017.12".
                m_dateText.setText(getMonthYears(minStr,".") + "~" + getMonthYears(maxStr,"."));
                m_broken.setData(m_datas);
            }

        }
    }

    /**
     * Splits after the fourth character, so "201803" with "." gives "2018.03" and "2018" gives
     * "2018.". Null input, a null separator or fewer than four characters returns an empty string.
     */
    String getMonthYears(String str,String sp){
        if(str != null && sp != null){
            if(str.length() >=4){
                String year = str.substring(0,4) ;
                String mont = str.substring(4) ;
                return year + sp + mont;
            }
        }
        return "" ;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.bill_detail_dialog:
            case R.id.bill_now_info:{
                // The icon is shown only when the last response had billType 1; before any
                // response, its visibility comes from the layout.
                if(m_showDialog.getVisibility() != View.GONE ){
                    if(m_infoDialog == null){
                        m_infoDialog = new UnitollBillInfoDialog(this) ;
                    }
                    m_infoDialog.show();
                }
            }
            break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The activity is finished here, and the key event is still passed to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            doFinish();
        }
        return super.onKeyDown(keyCode, event);
    }

   
	@Override
	public void onSuccess(ResponseInfo<String> responseInfo, CallbackParams params) {
		// Hiding the loader before parsing keeps it from staying up if the result shows an error
		// toast.
		hideLoading();
		handleResult(responseInfo.result);				
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		// Only the loader is hidden; no message is shown, and the screen keeps the values derived
		// from the bundle.
		hideLoading();		
	}


    /**
     * Chooses the visible layout again from the server's cardType, overriding the choice getCardId
     * made from the bundle.
     */
    public void updateOneMonth(BillSixMonthBean.SingleBillMonth jsonData) {

        if(jsonData.cardType == 1 ){
            m_circleRel.setVisibility(View.VISIBLE);
            m_card1Rel.setVisibility(View.GONE);
            //set data ;
            m_circle.setData(jsonData);
            //set top num data;
            int data = jsonData.consume + jsonData.other ;
            // Amounts are integer cents; consume 1500 plus other 250 gives 1750, displayed as
            // "17.50".
            m_monthMoney.setText(String.format("消费: %.02f", data / 100.0f));
            String bankName = m_bankNameStr + "储值卡" ;
            m_bankName.setText(StringUtils.getStringText(bankName));
        }else {
            m_circleRel.setVisibility(View.GONE);
            m_card1Rel.setVisibility(View.VISIBLE);
            // Set before display so that a failed logo load falls back to the default card icon.
            m_bitmapUtils.configDefaultLoadFailedImage(R.drawable.yuetongcard_icon);
            m_bitmapUtils.display(m_bankIcon,StringUtils.getStringText(jsonData.logoUrl) );
            m_bankPay.setText(String.format("%.02f", jsonData.consume / 100.0f));
            // Consume 9800 gives 9800 / 4900 = 2.0, then 1.999, shown as "2.00". Consume 0 gives
            // an absolute value of 0.001, shown as "0.00" rather than "-0.00".
            double savedAmount = Math.abs(jsonData.consume / 4900.0f - 0.001) ;
            String text = String.format("为您节省：%.02f", savedAmount) ;
            m_saveNum.setText(text);
            String bankName = m_bankNameStr + "记账卡" ;
            m_bankName.setText(StringUtils.getStringText(bankName));
        }

        m_noticeText.setText(StringUtils.getStringText(jsonData.notice));
        // Controls the icon that onClick checks, so only billType 1 makes the info dialog
        // reachable.
        if(jsonData.billType == 1){
            m_showDialog.setVisibility(View.VISIBLE);
        }else{
            m_showDialog.setVisibility(View.GONE);
        }
    }
}
