/*
 * Shows the detail of one car insurance order. It reads the order id and type from the launching
 * intent and, each time the screen starts, posts them with the session token to the order-detail
 * endpoint, then fills the views from the parsed response. For unpaid statuses that still have
 * seconds left, a one-second Timer posts messages to a main-thread Handler. The Handler decrements
 * countDown and updates the pay button until the count reaches zero and the order shows as
 * expired. onStop and onDestroy cancel the timer. The pay button opens the car insurance screen
 * with the order id and logs an analytics event.
 */
package com.belrero.carclub.fragment.orderlistweight;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;
import com.belrero.carclub.R;
import com.belrero.carclub.activity.carinsure.CarinsureMainActivity;
import com.belrero.carclub.activity.carinsure.bean.CarinsuerDetailBean;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.config.Constant;
import com.belrero.carclub.util.HttpUtil;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.dialog.MyProgressDialog;

import java.util.Timer;
import java.util.TimerTask;

public class InsuranceyOrderDelActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Read from the intent extras in initView. It is sent as orderId, shown as the order number
     * and passed to the payment screen as "order_id".
     */
    private String insuranceyorder_id;
    private Dialog mDialog;
    /**
     * Read from the intent extras and sent unchanged as the orderType request parameter.
     */
    private String insuranceyorder_type;
    //支付倒计时
    private Timer timer = null;
    private TimerTask timerTask = null;
    /**
     * Seconds left to pay. handCainsureDetail sets it from the server's count_down, and mHandler
     * lowers it by one on each timer tick.
     */
    private int countDown = 0;

    @ViewInject(R.id.order_insurance_del_ordername)
    private TextView order_insurance_del_ordername;

    @ViewInject(R.id.order_insurance_del_price)
    private TextView order_insurance_del_price;

    @ViewInject(R.id.order_insurance_also_need_money)
    private TextView orderInsuranceAlsoNeedMoney;

    @ViewInject(R.id.order_insurance_ubi_deduction)
    private TextView orderInsuranceUbiDeduction;

    @ViewInject(R.id.order_insurance_del_shoper)
    private TextView order_insurance_del_shoper;

    @ViewInject(R.id.order_insurance_del_type)
    private TextView order_insurance_del_type;

    @ViewInject(R.id.order_insurance_del_xiadan_time)
    private TextView order_insurance_del_xiadan_time;

    @ViewInject(R.id.order_insurance_also_need_money_ll)
    private LinearLayout orderInsuranceAlsoNeedMoneyLl;

    @ViewInject(R.id.order_insurance_del_btnpj)
    private Button order_insurance_del_btnpj;

    @ViewInject(R.id.order_insurance_jqx_text)
    private TextView order_insurance_jqx_text;    //交强险

    @ViewInject(R.id.order_insurance_ccs_text)
    private TextView order_insurance_ccs_text;  //车船税

    @ViewInject(R.id.order_insurance_csx_text)
    private TextView order_insurance_csx_text;   //车损险

    @ViewInject(R.id.order_insurance_dszrx_text)
    private TextView order_insurance_dszrx_text;   //第三者责任险

    @ViewInject(R.id.order_insurance_sjzwx_text)
    private TextView order_insurance_sjzwx_text;   //司机责任险

    @ViewInject(R.id.order_insurance_ckzwx_text)
    private TextView order_insurance_ckzwx_text;   //乘客责任险

    @ViewInject(R.id.order_insurance_blpsx_text)
    private TextView order_insurance_blpsx_text;   //玻璃破碎险

    @ViewInject(R.id.order_insurance_csghx_text)
    private TextView order_insurance_csghx_text;   //车身划痕险

    @ViewInject(R.id.order_insurance_dqx_text)
    private TextView order_insurance_dqx_text;   //盗抢险


    @ViewInject(R.id.order_insurance_bjmp_csx_text)
    private TextView order_insurance_bjmp_csx_text;   //不计免赔(车损险)

    @ViewInject(R.id.order_insurance_bjmp_csryx_text)
    private TextView order_insurance_bjmp_csryx_text;   //不计免赔（乘坐人员险）

    @ViewInject(R.id.order_insurance_bjmp_dqx_text)
    private TextView order_insurance_bjmp_dqx_text;   //不计免赔（盗抢险）

    @ViewInject(R.id.order_insurance_bjmp_dszrx_text)
    private TextView order_insurance_bjmp_dszrx_text;   //不计免赔（第三者责任险）

    @ViewInject(R.id.tab_actiobar_left)
    private LinearLayout tabActionLeft;
    @ViewInject(R.id.tab_actiobar_leftimage)
    private ImageView tab_actiobar_leftimage;
    @ViewInject(R.id.tab_actiobar_title)
    private TextView actiobarTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insurance_del_layout);
        isShowTabActionBar(false);
        initView();
        initListener();
    }

    private void initView() {
        // The @ViewInject fields stay null until this call, so it must run before any of them is
        // used below.
        ViewUtils.inject(this);
        actiobarTitle.setText("订单详情");
        tabActionLeft.setVisibility(View.VISIBLE);
        tab_actiobar_leftimage.setBackgroundResource(R.drawable.fanhui_my_car);
        tabActionLeft.setOnClickListener(tabActionLeftClick);
        // getExtras() returns null when the intent carries no extras, so the launcher must supply
        // a bundle with both keys or this line throws.
        insuranceyorder_id = getIntent().getExtras().getString("insuranceyorder_id");
        insuranceyorder_type =getIntent().getExtras().getString("insuranceyorder_type");
        // A single dialog is created here. sendRequest shows it on every fetch, and both request
        // callbacks dismiss it.
        mDialog = MyProgressDialog.createLoadingDialog(this, "玩命加载中,请稍后...");
    }

    private void initData() {
        doPostWashCarDel(insuranceyorder_id,insuranceyorder_type);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every return to the foreground, not only on creation, so the order is fetched
        // again after the user comes back from payment; the countdown then restarts from the
        // server's count_down value, because onStop has already stopped the timer.
        initData();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancelling here stops ticks while the screen is hidden. The refetch in onStart then
        // resets countDown from the server instead of a locally drifted value.
        stopTimer();
    }

    @Override
    protected void onDestroy() {
        // Cancels the timer again so its thread can't keep posting to mHandler after the activity
        // is gone.
        stopTimer();
        super.onDestroy();
    }

    /**
     * A TimerTask can be scheduled only once, so this first calls stopTimer to set both fields
     * to null; it then builds a new Timer and a new task.
     */
    public void startTimer() {
        stopTimer();
        // stopTimer has just set both fields to null, so these checks always create fresh objects.
        if (timer == null) {
            timer = new Timer();
        }
        if (timerTask == null) {
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    Message message = Message.obtain();
                    message.what = 1;
                    mHandler.sendMessage(message);
                }
            };
        }
        if (timer != null && timerTask != null) {
            // The first tick comes one second after scheduling, then one per second. With
            // countDown 90, the first tick shows 1分29秒.
            timer.schedule(timerTask, 1000, 1000);
        }
    }

    public void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }

    /**
     * Splits seconds into minutes and remaining seconds, with no zero padding: 125 gives 2分5秒 and
     * 59 gives 0分59秒.
     */
    private String getTimeStr(int time) {
        int minute = time / 60;
        int second = time % 60;
        return minute + "分" + second + "秒";
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // The text is updated before the zero check. With countDown 1 the button
                    // briefly reads 0分0秒, then it is hidden, the status becomes 已过期 and the timer
                    // is cancelled.
                    countDown--;
                    order_insurance_del_btnpj.setText("去支付(剩余"+getTimeStr(countDown)+")");
                    if(countDown <= 0) {
                        order_insurance_del_btnpj.setVisibility(View.GONE);
                        order_insurance_del_type.setText(getStringText("已过期"));
                        stopTimer();
                    }
                    break;
            }
        }
    };

    private void initListener() {
        order_insurance_del_btnpj.setOnClickListener(this);
    }

    private void sendRequest(String url, RequestParams params) {
        // The dialog is shown before the request. onSuccess dismisses it after parsing and
        // onFailure dismisses it before the toast.
        mDialog.show();
        HttpUtils http = HttpUtil.createHttpUtils();
        http.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // Parsing runs first. Because handCainsureDetail catches its own exceptions,
                // dimissDialog is still reached when the response is malformed.
                handCainsureDetail(responseInfo.result);
                dimissDialog();
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                // Any exception while dismissing or showing the toast is printed, not propagated
                // to the callback.
                try {
                    dimissDialog();
                    UIUtil.ShowMessage(getApplicationContext(), "网络请求失败,请检查网络!");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 订单详情
     *
     * @param orderId
     * @param orderType
     */
    public void doPostWashCarDel(String orderId, String orderType) {

        // The parameters are added as query-string values even though the method is POST.
        // Constant.token is read at call time, so each refetch uses the current token.
        String url = "https://m.app-host.example/usercenter/order/orderDetail";
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("orderId", orderId);
        params.addQueryStringParameter("token", Constant.token);
        params.addQueryStringParameter("orderType", orderType);
        sendRequest(url, params);
    }

    private void handCainsureDetail(String result) {
        try {

            // A null bean, for example from unparsable text, falls through and leaves every view
            // unchanged.
            CarinsuerDetailBean carinsuerDetailBean = StringUtils.getObjFromJsonString(result, CarinsuerDetailBean.class);
            if (carinsuerDetailBean != null) {
                String msg = carinsuerDetailBean.getMsg();
                int code = carinsuerDetailBean.getCode();
                // A non-zero code only shows the server's message as a toast. No views are updated
                // in that case.
                if (code != 0) {
                    MyToast.getInstance(InsuranceyOrderDelActivity.this).show(StringUtils.getStringText(msg), Toast.LENGTH_SHORT);
                } else {
                    CarinsuerDetailBean.CarinsuerDetailData carinsuerDetailData = carinsuerDetailBean.getData();
                    if(carinsuerDetailData != null) {
                        // err_type decides the order status. getStringText turns null into "", so
                        // the equals checks below can't throw on a null status.
                        String status = carinsuerDetailData.getErr_type();
                        status=getStringText(status);
                        // countDown is set before the status branch so that startTimer, if
                        // reached, counts from the server's value.
                        countDown = carinsuerDetailData.getCount_down();    //支付剩余时间
                        String shoppingname="¥"+carinsuerDetailData.getUbi_amount();
                        orderInsuranceUbiDeduction.setText(getStringText(shoppingname));    //Ubi抵扣
                        // Statuses 0, 5 and 2 show as paid: the pay button is hidden and the pay
                        // time shown. Statuses 8 and 6 show as unpaid. Any other status leaves the
                        // button and status text as they were.
                        if((status.equals("0"))||(status.equals("5"))||(status.equals("2"))){
                            order_insurance_del_btnpj.setVisibility(View.GONE);
                            order_insurance_del_xiadan_time.setVisibility(View.VISIBLE);
                            order_insurance_del_type.setText(getStringText("已付款"));
                        }else if((status.equals("8"))||(status.equals("6"))){
                            order_insurance_del_btnpj.setVisibility(View.VISIBLE);
                            order_insurance_del_xiadan_time.setVisibility(View.GONE);
                            String typet = "未支付";
                            order_insurance_del_type.setText(getStringText(typet));
                            // A positive count starts the timer, but the button text changes only
                            // on the first tick. With count_down 300 it first reads 4分59秒. A count
                            // of zero or less marks the order expired at once.
                            if (countDown > 0) {
                                startTimer();
                            } else {
                                order_insurance_del_btnpj.setVisibility(View.GONE);
                                order_insurance_del_type.setText("已过期");
                            }
                        }

                        // getStringText makes a null amount show as just "¥".
                        String  alsoneedmoney= "¥"+getStringText(carinsuerDetailData.getPay_amount());
                        orderInsuranceAlsoNeedMoney.setText(alsoneedmoney);
                        //保险开通渠道渠道
                        order_insurance_del_shoper.setText(getStringText(carinsuerDetailData.getCheck_corp()));
                        //支付时间
                        order_insurance_del_xiadan_time.setText(getStringText(carinsuerDetailData.getPay_time()));
                        //订单号
                        order_insurance_del_ordername.setText(getStringText(insuranceyorder_id));
                        //价格
                        String  orderprice= "¥"+getStringText(carinsuerDetailData.getPay_money());
                        order_insurance_del_price.setText(getStringText(orderprice));
                        // When record is null, the coverage views keep whatever text they already
                        // had.
                        CarinsuerDetailBean.Record record=carinsuerDetailData.getRecord();

                        if(record != null){
                            // Each coverage value is normalised to "" so the setChexianTextView
                            // helpers can call equals on it. An empty value ends up as blank text
                            // or an unchanged view.
                            String companulsory = getStringText(record.getCompulsory());
                            String chechuanshuix = getStringText(record.getTravel_tax());
                            String cansunx = getStringText(record.getBasic());
                            String diasanzhexianx = getStringText(record.getThird_part_liability());
                            String dqx = getStringText(record.getTheft_robbery());
                            String siijiwx = getStringText(record.getDriver_liability());
                            String cikezwx = getStringText(record.getPassenger_liability());
                            String bolipsuix = getStringText(record.getGlass_breakage());
                            String chesnhechenx = getStringText(record.getCar_body_scratches());

                            String buji_cansun = getStringText(record.getWaiver_of_car_damage());
                            String buji_dszrx = getStringText(record.getWaiver_of_third_part_liability());
                            String buji_cszrx = getStringText(record.getWaiver_of_theft_robbery());
                            String buji_dqx = getStringText(record.getWaiver_of_passenger());

                            // The two-argument overload handles bought/not-bought fields. The
                            // three-argument overload, with a flag of 0 to 4, picks a string array
                            // for fields that carry a level.
                            setChexianTextView(companulsory,order_insurance_jqx_text);
                            setChexianTextView(chechuanshuix,order_insurance_ccs_text);
                            setChexianTextView(cansunx,order_insurance_csx_text);
                            setChexianTextView(diasanzhexianx,order_insurance_dszrx_text,0);
                            setChexianTextView(siijiwx,order_insurance_sjzwx_text,1);
                            setChexianTextView(cikezwx,order_insurance_ckzwx_text,2);
                            setChexianTextView(bolipsuix,order_insurance_blpsx_text,3);
                            setChexianTextView(chesnhechenx,order_insurance_csghx_text,4);
                            setChexianTextView(dqx,order_insurance_dqx_text);


                            // Each waiver view is paired by the getter its value came from, not by
                            // the local variable's name. For example, getWaiver_of_theft_robbery
                            // feeds the bjmp_dqx view.
                            setChexianTextView(buji_cszrx,order_insurance_bjmp_dqx_text);
                            setChexianTextView(buji_dqx,order_insurance_bjmp_csryx_text);
                            setChexianTextView(buji_dszrx,order_insurance_bjmp_dszrx_text);
                            setChexianTextView(buji_cansun,order_insurance_bjmp_csx_text);
                        }


                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * "0" shows 未买 and "1" shows 已买. Any other value, including "", clears the view.
     */
    private void setChexianTextView(String tagString,TextView targetView){
        if(tagString.equals("0")){
            targetView.setText("未买");
        }else if(tagString.equals("1")){
            targetView.setText("已买");
        }else {
            targetView.setText("");
        }
    }


    /**
     * The flag chooses which string-array resource maps the code to text. A flag outside 0 to 4
     * leaves the array null, so the view is not touched.
     */
    private void setChexianTextView(String tagString,TextView targetView,int flag){
        String[] carinsure_xianzhong = null;
        switch (flag){
            case 0:
                carinsure_xianzhong = getResources().getStringArray(R.array.carinsure_xianzhong_third_party_risks);
                break;
            case 1:
                carinsure_xianzhong = getResources().getStringArray(R.array.carinsure_xianzhong_seat_driver_liability);
                break;
            case 2:
                carinsure_xianzhong = getResources().getStringArray(R.array.carinsure_xianzhong_seat_passenger_liability);
                break;
            case 3:
                carinsure_xianzhong = getResources().getStringArray(R.array.carinsure_xianzhong_glass_breakage);
                break;
            case 4:
                carinsure_xianzhong = getResources().getStringArray(R.array.carinsure_xianzhong_car_body_scratchese);
                break;
        }
        if(carinsure_xianzhong != null){
            refreshCheckDatas(tagString,carinsure_xianzhong,targetView);
        }
    }

    /**
     * "0" always shows 未买, whatever the array holds. Any other value is parsed as an index, so "2"
     * shows res[2].
     */
    private void refreshCheckDatas(String type,String[] res,TextView textView){
        if(type.equals("0")){
            textView.setText("未买");
        }else {
            int index = 0;
            try{
                index = Integer.parseInt(type);
            }catch (NumberFormatException e){
                e.printStackTrace();
                return;
            }
            // An index at or past the array's end leaves the view unchanged. With a three-entry
            // array, "3" shows nothing new.
            if(index<res.length){
                String text = res[index];
                if(text != null){
                    textView.setText(text);
                }
            }

        }
    }

    private void dimissDialog(){
        // The isShowing check lets both request callbacks call this without caring whether the
        // dialog is still up.
        if(mDialog != null && mDialog.isShowing()){
            mDialog.dismiss();
        }
    }

    private View.OnClickListener tabActionLeftClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Finishing triggers onStop and onDestroy, which cancel the countdown timer.
            InsuranceyOrderDelActivity.this.finish();
        }
    };


    private String getStringText(String str) {
        // Maps null or empty input to "", so callers can call equals on the result and setText
        // never shows "null".
        return TextUtils.isEmpty(str) ? "" : str;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.order_insurance_del_btnpj://去支付
                // The payment screen gets the order id inside a nested bundle under
                // "carinsure_push_bundle". When the user comes back, onStart fetches the order
                // again.
                Intent toIntent = new Intent(InsuranceyOrderDelActivity.this, CarinsureMainActivity.class);
                Bundle toBundle = new Bundle();
                toBundle.putString("order_id", insuranceyorder_id);
                toIntent.putExtra("carinsure_push_bundle", toBundle);
                startActivity(toIntent);
                MobclickAgent.onEvent(InsuranceyOrderDelActivity.this,
                        "OrderDetailPayBtnClick");

                break;
            default:
                break;
        }
    }
}
