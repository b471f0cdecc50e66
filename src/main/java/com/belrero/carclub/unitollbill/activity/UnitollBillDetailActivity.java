/*
 * Shows one toll card's bill for a chosen month. It reads the card id, bank name, month and card
 * type from the "unitollbill_bundle" intent extra and presets the layout for that card type. It
 * then POSTs the card number and month to the six-month bill endpoint. On success, handleResult
 * parses the JSON and fills the single-month block, the environmental block and the line chart.
 * The bundle values kept in fields (cardId, m_bankNameStr, m_fromMonth) are read later by the
 * request and by the response handlers, so getCardId must run before initData.
 */
package com.belrero.carclub.unitollbill.activity;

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
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.unitollbill.bean.BillSixMonthBean;
import com.belrero.carclub.unitollbill.bean.UnitollBIllSixMonth;
import com.belrero.carclub.unitollbill.view.UnitollBillBroken;
import com.belrero.carclub.unitollbill.view.UnitollBillCircle;
import com.belrero.carclub.unitollbill.view.UnitollBillInfoDialog;
import com.belrero.carclub.util.CallbackParams;
import com.belrero.carclub.util.HttpUtil;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.StringUtils;

import java.util.ArrayList;

/**
 * Description: 粤通卡账单详情
 */
public class UnitollBillDetailActivity extends BaseActivity implements View.OnClickListener, HttpUtil.CustomRequestCallback {
    /**
     * 页面标题的控件
     */
    @ViewInject(R.id.tab_actiobar_title)
    private TextView actiobarTitle;
    /**
     * 返回的按钮的布局
     */
    @ViewInject(R.id.tab_actiobar_left)
    private LinearLayout tabActionLeft;
    /**
     * 返回的按钮
     */
    @ViewInject(R.id.tab_actiobar_leftimage)
    private ImageView tab_actiobar_leftimage;

    // 自定义的View
    @ViewInject(R.id.unitoll_bill_circle)
    private UnitollBillCircle m_circle;
    /**
     * Shows the selected month as year and month text; it is set only once, from the bundle, in
     * getCardId.
     */
    @ViewInject(R.id.union_bill_textview_out_month)
    private TextView curMonth;

    @ViewInject(R.id.bill_now_info)
    private RelativeLayout m_clickRel;      // 当月的布局
    // 其他的显示
    @ViewInject(R.id.unitoll_bill_another_num)
    private TextView m_monthMoney;      // 当前月份的消费
    @ViewInject(R.id.id_untioll_details_card_num)
    private TextView m_cardId;          // 卡号的文字
    @ViewInject(R.id.bill_now_dialog)
    private TextView m_noticeText;       // 显示当前展示的文字
    // 折线图
    @ViewInject(R.id.unitoll_bill_broken)
    private UnitollBillBroken m_broken;
    @ViewInject(R.id.unitoll_bill_broken_date_text)
    private TextView m_dateText;        // 显示几月份份到几月份的标志text

    @ViewInject(R.id.bill_detail_dialog)
    private ImageView m_showDialog;

    // 为您节省了多少钱
    @ViewInject(R.id.unitoll_bill_savce_num)
    private TextView m_saveNum;

    @ViewInject(R.id.untioll_bill_card1_rel)
    private RelativeLayout m_card1Rel;

    // 银行的信息
    @ViewInject(R.id.unitoll_bill_detail_bank_icon)
    private ImageView m_bankIcon;
    @ViewInject(R.id.unitoll_bill_detail_bank_name)
    private TextView m_bankName;
    @ViewInject(R.id.unitoll_bill_bank_date)
    private TextView m_bankDate;
    @ViewInject(R.id.untioll_bill_bank_pay)
    private TextView m_bankPay;

    @ViewInject(R.id.unitoll_bill_circle_rel)
    private LinearLayout m_circleRel;
    @ViewInject(R.id.button_show_month_card123)
    private ImageView m_img;
    @ViewInject(R.id.button_show_month_text)
    private TextView m_textMonth;
    /**
     * A single instance loads both the bank logo and the environmental image. The failure image
     * configured in updateOneMonth therefore stays set on this instance for the environmental
     * image load that handleResult runs afterwards.
     */
    BitmapUtils m_bitmapUtils;
    // 卡号
    private String cardId = "";

    /**
     * 银行的名称
     */
    String m_bankNameStr;
    /**
     * Month string in yyyyMM form, as in 201411; it stays null unless the bundle has a "cardid",
     * and it is sent unchanged as the "month" parameter.
     */
    String m_fromMonth;         // 当前选择月份
    String m_fromActivity;      // 从哪个界面进入的

    /**
     * Created lazily on the first tap and reused for later taps.
     */
    private UnitollBillInfoDialog m_infoDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order here matters: the layout must be set before inject, and inject must run before
        // getCardId, which writes to injected views. getCardId must also finish before initData,
        // because the request reads cardId and m_fromMonth.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unitollbill_detail_layout);
        isShowTabActionBar(false);
        ViewUtils.inject(this);

        m_bitmapUtils = new BitmapUtils(this);
        getCardId();
        initView();
        initData();
    }

    private void initData() {
        getUnitollBillListMessage(cardId);
        MobclickAgent.onEvent(UnitollBillDetailActivity.this, "YTKZD05_171");
    }

    /**
     * 请求详细信息
     * param cardno 卡号
     * month  请求月份
     */
    private void getUnitollBillListMessage(String cardId) {
        // Only null is rejected, and cardId is never null here, so an empty card number is still
        // sent.
        if (cardId != null) {
            RequestParams params = new RequestParams();
            params.addBodyParameter("cardno", cardId);
            params.addBodyParameter("month", m_fromMonth);
            String url = "https://m.service.example/unitoll/card/getBillSixMonth";
            sendRequest(url, params);
        }
    }

    /**
     * 此界面传过来的有卡的id
     */
    private void getCardId() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getBundleExtra("unitollbill_bundle");
            if (bundle != null) {
                String cardidString = bundle.getString("cardid");
                if (cardidString != null) {
                    cardId = cardidString;
                    m_bankNameStr = StringUtils.getStringText(bundle.getString("bankName"));
                    m_fromActivity = StringUtils.getStringText(bundle.getString("fromActivity"));
                    String month = bundle.getString("month");
                    // A month such as "201411" is shown as 2014年11月 in both the header and the
                    // bank date view.
                    changeMonthText(month, curMonth);
                    changeMonthText(month, m_bankDate);
                    m_cardId.setText(String.format("卡号: %s", cardId));
                    m_fromMonth = month;
                    // A missing cardType defaults to 0 and takes the 记账卡 branch. This preset
                    // layout is redone in updateOneMonth from the cardType that the server
                    // returns.
                    int cardType = bundle.getInt("cardType", 0);
                    if (cardType == 1) {
                        m_circleRel.setVisibility(View.VISIBLE);
                        m_card1Rel.setVisibility(View.GONE);
                        // 储值卡
                        String bankStr = m_bankNameStr + "储值卡";
                        m_bankName.setText(StringUtils.getStringText(bankStr));
                    } else {
                        // 记账卡
                        m_circleRel.setVisibility(View.GONE);
                        m_card1Rel.setVisibility(View.VISIBLE);
                        // Placeholder text that reads 为您节省：0.00 until the response replaces it.
                        String savMon = String.format("为您节省：%.02f", 0.0f);
                        m_saveNum.setText(savMon);
                        String sp = m_bankNameStr + "记账卡";
                        m_bankName.setText(StringUtils.getStringText(sp));
                    }
                }
            }
        }
    }

    /**
     * 更改月份显示item.
     *
     * @param month    月份，如 201411
     * @param curMonth 显示月份的控件
     */
    private void changeMonthText(final String month, TextView curMonth) {
        // Strings shorter than 6 characters leave the view unchanged. substring(4) takes
        // everything after the year, so "2014111" would show month "111".
        if (month != null && month.length() >= 6) {
            String yearStr = month.substring(0, 4);
            String monthStr = month.substring(4);
            if (curMonth != null)
                curMonth.setText(yearStr + "年" + monthStr + "月");
        }
    }

    /**
     * 发送请求的方法
     *
     * @param url    服务器地址
     * @param params 发送的参数
     */
    private void sendRequest(String url, RequestParams params) {
        showLoading();
        // The activity is both the context and the callback, so onSuccess and onFailure are what
        // hide the loading indicator shown here.
        HttpUtil.sendRequest(url, params, new CallbackParams(0), HttpRequest.HttpMethod.POST, this, this);
    }

    /**
     * 初始化界面
     */
    private void initView() {
        actiobarTitle.setText("粤通卡账单");
        tabActionLeft.setVisibility(View.VISIBLE);
        tab_actiobar_leftimage.setBackgroundResource(R.drawable.tab_actionbar_back_icon);// 返回按钮
        tabActionLeft.setOnClickListener(tabActionLeftClick);
        m_clickRel.setOnClickListener(this);
        m_showDialog.setOnClickListener(this);
    }

    /**
     * 顶部部分返回的按钮的点击事件
     */
    private View.OnClickListener tabActionLeftClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    /**
     * 处理返回的信息,并更新界面
     *
     * @param result:字符串“{……}”
     */
    private void handleResult(String result) {
        // A nonzero code only shows the server message as a toast and leaves the screen as it was.
        // A code of 0 runs the three updates in turn.
        int code = StringUtils.getIntFromJson(result, "code");
        String msg = StringUtils.getStringFromJson(result, "msg");
        if (code != 0) {
            MyToast.getInstance(this).show(msg, Toast.LENGTH_LONG);
        } else {
            String data = StringUtils.getStringFromJson(result, "data");
            String singleMonthStr = StringUtils.getStringFromJson(data, "singleMonth");
            BillSixMonthBean.SingleBillMonth mBean = StringUtils.getObjFromJsonString(singleMonthStr, BillSixMonthBean.SingleBillMonth.class);
            // If singleMonth cannot be parsed, the month block keeps its preset values, but the
            // environmental data and the chart are still updated.
            if (mBean != null)
                updateOneMonth(mBean);
            String envPro = StringUtils.getStringFromJson(data, "envPro");
            updateEnvPro(envPro);
            updateBroken(data);
        }
    }

    /**
     * environment protect.更新环保数据
     *
     * @param envPro 有两个字段值
     *               param envProurl  图片地址
     *               envPorCabon   克数
     */
    private void updateEnvPro(String envPro) {
        String imgUrl = StringUtils.getStringFromJson(envPro, "envProurl");
        String ke = StringUtils.getStringFromJson(envPro, "envPorCabon");
        // The image is loaded only for a non-empty URL; the gram text is set in every case.
        if (!TextUtils.isEmpty(imgUrl))
            m_bitmapUtils.display(m_img, StringUtils.getStringText(imgUrl));
        m_textMonth.setText(ke + "克");
    }

    /**
     * 更新折线图信息。
     *
     * @param data 拿到data。在此字符串里拿出 sixMonth.
     */
    private void updateBroken(String data) {
        // Entries are read from last to first, so the chart lists are in the reverse of the JSON
        // order.
        ArrayList<UnitollBIllSixMonth> sixMonth = StringUtils.getArrayFromJson(data, "sixMonth",
                UnitollBIllSixMonth.class);
        if (sixMonth != null) {
            // These are starting values for a plain string comparison. Fixed-width yyyyMM digit
            // strings sort in date order, so "201406" through "201411" give a min of 201406 and a
            // max of 201411.
            String max = "000000";
            String min = "999999";
            ArrayList<Double> array = new ArrayList<Double>();
            ArrayList<Integer> months = new ArrayList<Integer>();
            for (int i = sixMonth.size() - 1; i >= 0; i--) {
                UnitollBIllSixMonth oneMonth = sixMonth.get(i);
                if (oneMonth != null) {
                    String monthStr = oneMonth.month;
                    // Entries with a null month are skipped. A value and a month number are added
                    // together, so both lists always have the same length.
                    if (monthStr != null) {
                        if (monthStr.compareTo(max) > 0)
                            max = monthStr;
                        if (monthStr.compareTo(min) < 0)
                            min = monthStr;
                        // The sum is in cents, so 12345 is plotted as 123.45.
                        array.add(oneMonth.sum / 100d);
                        // Only the month part is kept, so "201411" becomes 11; text that is not a
                        // number becomes 0.
                        months.add(StringUtils.stringToInt(monthStr.substring(4), 0));
                    }
                }
            }
            // With no usable entries, neither the date range text nor the chart is touched.
            if (!months.isEmpty()) {
                // With the example above this shows "2014.06~2014.11".
                m_dateText.setText(getMonthYears(min, ".") + "~" + getMonthYears(max, "."));
                // The month number of the latest month, 11 in the example, is passed along with
                // the data.
                m_broken.setData(array, months, StringUtils.stringToInt(max.substring(4), 0));
            }
        }
    }

    /**
     * Splits a date after the year and joins the parts with sp, so "201411" with "." gives
     * "2014.11". Null input or input shorter than 4 characters gives "".
     */
    String getMonthYears(String date, String sp) {
        String s = "";
        if (date != null && sp != null) {
            if (date.length() < 4)
                s = "";
            else {
                String year = date.substring(0, 4);
                String mont = date.substring(4);
                s = year + sp + mont;
            }
        }
        return s;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bill_now_info:
            case R.id.bill_detail_dialog:
                // Both the month block and the icon open the dialog only while the icon is not
                // GONE. updateOneMonth makes the icon visible only when billType is 1.
                if (m_showDialog.getVisibility() != View.GONE){
                    if (m_infoDialog == null) {
                        m_infoDialog = new UnitollBillInfoDialog(this);
                    }
                    m_infoDialog.show();
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back calls finish() and still passes the event to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, CallbackParams params) {
        hideLoading();
        handleResult(responseInfo.result);
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // A failure only hides the loading indicator; no message is shown, and the views keep the
        // values preset from the bundle.
        hideLoading();
    }

    /**
     * 此账单有多少消费。如果是记账卡，计算省了多少钱
     */
    public void updateOneMonth(BillSixMonthBean.SingleBillMonth jsonDatas) {
        // The server's cardType here overrides the one from the bundle. A value of 1 is a 储值卡; any
        // other value is a 记账卡.
        if (jsonDatas.cardType == 1) {
            // 1 表示储值卡 其他是记账卡
            m_circleRel.setVisibility(View.VISIBLE);
            m_card1Rel.setVisibility(View.GONE);
            m_circle.setData(jsonDatas);
            // Both amounts are in cents, so 1500 + 250 = 1750 shows as "消费: 17.50".
            int pay = jsonDatas.consume + jsonDatas.other;
            m_monthMoney.setText(String.format("消费: %.02f", pay / 100f));
            String bankStr = m_bankNameStr + "储值卡";
            m_bankName.setText(StringUtils.getStringText(bankStr));
        } else {
            // 记账卡
            m_circleRel.setVisibility(View.GONE);
            m_card1Rel.setVisibility(View.VISIBLE);

            // Sets the image shown if the bank logo fails to load.
            m_bitmapUtils.configDefaultLoadFailedImage(R.drawable.yuetongcard_icon);
            m_bitmapUtils.display(m_bankIcon, StringUtils.getStringText(jsonDatas.logoUrl));
            m_bankPay.setText(String.format("%.02f", jsonDatas.consume / 100f));
            // The saving is |consume / 4900 − 0.001|. A consume of 49000 gives 10.0 − 0.001 =
            // 9.999, which is shown as 10.00. A consume of 0 gives 0.001, which is shown as 0.00.
            double savedAmount = StrictMath.abs((jsonDatas.consume / 4900f) - 0.001d);
            String savMon = String.format("为您节省：%.02f", savedAmount);
            m_saveNum.setText(savMon);
            String sp = m_bankNameStr + "记账卡";
            m_bankName.setText(StringUtils.getStringText(sp));
        }

        // The notice text is set for both card types.
        m_noticeText.setText(StringUtils.getStringText(jsonDatas.notice));

        // Only a billType of 1 shows the icon, and a visible icon is what lets the taps in onClick
        // open the dialog.
        if (jsonDatas.billType == 1)
            m_showDialog.setVisibility(View.VISIBLE);
        else
            m_showDialog.setVisibility(View.GONE);
    }

}
