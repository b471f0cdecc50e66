/*
 * Lets the user choose or type a top-up amount and pay it through an embedded PayFragment. The
 * five preset buttons, touches on the amount field and every text change each set moneyString and
 * then copy its parsed value into the fragment's needPayNum and realPayNum, so the fragment holds
 * whichever amount was set last. The pay button checks that amount and sends order type 9 with it
 * to the fragment. The activity registers itself with MyPayUtils when created, removes itself on
 * back or destroy, and forwards activity results to UnionPayManager.
 */
package com.belrero.carclub.personal.ucurrency.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.pay.PayFragment;
import com.belrero.carclub.unionpay.UnionPayManager;
import com.belrero.carclub.util.MyPayUtils;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.StringUtils;

import java.util.HashMap;

/**充值页面
 */
public class WalletRechangeActivity extends BaseActivity implements View.OnClickListener{
    @ViewInject(R.id.tab_actiobar_left)
    private LinearLayout tabActionLeft;
    @ViewInject(R.id.tab_actiobar_leftimage)
    private ImageView tab_actiobar_leftimage;
    @ViewInject(R.id.tab_actiobar_title)
    private TextView actiobarTitle;

    @ViewInject(R.id.wallet_btn01)
    private Button wallet_btn01;
    @ViewInject(R.id.wallet_btn02)
    private Button wallet_btn02;
    @ViewInject(R.id.wallet_btn03)
    private Button wallet_btn03;
    @ViewInject(R.id.wallet_btn04)
    private Button wallet_btn04;
    @ViewInject(R.id.wallet_btn05)
    private Button wallet_btn05;
    @ViewInject(R.id.btn_pay)
    private Button btn_pay;
    //充值金额
    @ViewInject(R.id.wallet_edittext)
    private EditText wallet_edittext;

    /**
     * Amount text without a currency sign. It starts null, and setPayFragmentData passes it to
     * stringToDoubleWithDefault with 0.0 as the default.
     */
    private String moneyString;
    /**
     * Starts at 2, and the text watcher only ever writes 2, so the touch listener's branch runs on
     * every touch event.
     */
    private int touch_flag = 2;
    /**
     * Read from the "isBuyGoods" extra in initUPayData; stays false when the intent has no extras.
     */
    boolean m_isBuyGoods = false;

    PayFragment payFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_walletrechange);
        // init must run first, because it injects the views and looks up payFragment; initUPayData
        // then registers the activity with MyPayUtils.
        init();
        initUPayData();
    }
    private void init(){
        ViewUtils.inject(this);
        actiobarTitle.setText("U币充值");

        tabActionLeft.setVisibility(View.VISIBLE);
        tab_actiobar_leftimage.setBackgroundResource(R.drawable.fanhui_my_car);
        tabActionLeft.setOnClickListener(tabActionLeftClick);
        wallet_btn01.setOnClickListener(this);
        wallet_btn02.setOnClickListener(this);
        wallet_btn03.setOnClickListener(this);
        wallet_btn04.setOnClickListener(this);
        wallet_btn05.setOnClickListener(this);
        btn_pay.setOnClickListener(this);
        wallet_edittext.addTextChangedListener(new OnTextChangeListener());

        wallet_edittext.setOnTouchListener(mOnTouchListener);
        // The fragment is taken from the layout, and the setter calls that follow are made on it
        // directly.
        payFragment = (PayFragment) getFragmentManager().findFragmentById(R.id.id_fragment_pay);
        // moneyString is still null here, so the fragment starts from the 0.0 default amount.
        setPayFragmentData();//每次重新进来都先设置数据
        payFragment.setNoUCur();
        payFragment.setNoCard();
        // Type 9 matches the order_type put in the map when the pay button is pressed.
        payFragment.setOrderType(9);//充值接口
    }

    private void setPayFragmentData(){
        // Example: moneyString "50" sets needPayNum to 50.0, and realPayNum is copied from it with
        // no change.
        payFragment.needPayNum = StringUtils.stringToDoubleWithDefault(moneyString, 0.0);
        payFragment.realPayNum = payFragment.needPayNum;
    }

    @SuppressLint("ClickableViewAccessibility")
    private View.OnTouchListener mOnTouchListener = new View.OnTouchListener() {//监听输入框被触摸的事件
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            //根据TouchFlag为标识，对其进行指定操作
            if(touch_flag == 2){
                // Touching the field makes its trimmed text the amount and draws all five presets
                // as unselected.
                moneyString = wallet_edittext.getText().toString().trim();
                wallet_btn01.setBackgroundResource(R.drawable.btn_bg_2_n);
                wallet_btn01.setTextColor(0xffe86e5c);
                wallet_btn02.setBackgroundResource(R.drawable.btn_bg_2_n);
                wallet_btn02.setTextColor(0xffe86e5c);
                wallet_btn03.setBackgroundResource(R.drawable.brn_1);
                wallet_btn03.setTextColor(0xffe86e5c);
                wallet_btn04.setBackgroundResource(R.drawable.btn_bg_3_n);
                wallet_btn04.setTextColor(0xffe86e5c);
                wallet_btn05.setBackgroundResource(R.drawable.btn_bg_3_n);
                wallet_btn05.setTextColor(0xffe86e5c);

                setPayFragmentData();
            }
            // Returning false leaves the event unconsumed, so the EditText still handles focus and
            // the cursor.
            return false;
        }
    };

    class OnTextChangeListener implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            touch_flag = 2;
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            touch_flag = 2;
        }
        @Override
        public void afterTextChanged(Editable editable) {
            // Unlike the touch path, this text is not trimmed; each keystroke updates the
            // fragment's amounts.
            moneyString = editable.toString();
            setPayFragmentData();
        }
    }

    @Override
    public void onClick(View v) {
        // Each preset case draws its own button as selected (white text) and the other four as
        // unselected, then takes the button text without "¥" as the amount. For example, a label
        // "¥100" gives "100".
        switch (v.getId()){
            case R.id.wallet_btn01:
                wallet_btn01.setBackgroundResource(R.drawable.btn_bg_1_s);
                wallet_btn01.setTextColor(0xffffffff);
                wallet_btn02.setBackgroundResource(R.drawable.btn_bg_2_n);
                wallet_btn02.setTextColor(0xffe86e5c);
                wallet_btn03.setBackgroundResource(R.drawable.brn_1);
                wallet_btn03.setTextColor(0xffe86e5c);
                wallet_btn04.setBackgroundResource(R.drawable.btn_bg_3_n);
                wallet_btn04.setTextColor(0xffe86e5c);
                wallet_btn05.setBackgroundResource(R.drawable.btn_bg_3_n);
                wallet_btn05.setTextColor(0xffe86e5c);
                moneyString = wallet_btn01.getText().toString().trim().replace("¥","");
                setPayFragmentData();
                break;
            case R.id.wallet_btn02:
                wallet_btn01.setBackgroundResource(R.drawable.btn_bg_2_n);
                wallet_btn01.setTextColor(0xffe86e5c);
                wallet_btn02.setBackgroundResource(R.drawable.btn_bg_1_s);
                wallet_btn02.setTextColor(0xffffffff);
                wallet_btn03.setBackgroundResource(R.drawable.brn_1);
                wallet_btn03.setTextColor(0xffe86e5c);
                wallet_btn04.setBackgroundResource(R.drawable.btn_bg_3_n);
                wallet_btn04.setTextColor(0xffe86e5c);
                wallet_btn05.setBackgroundResource(R.drawable.btn_bg_3_n);
                wallet_btn05.setTextColor(0xffe86e5c);
                moneyString = wallet_btn02.getText().toString().trim().replace("¥","");
                setPayFragmentData();
                break;
            case R.id.wallet_btn03:
                wallet_btn01.setBackgroundResource(R.drawable.btn_bg_2_n);
                wallet_btn01.setTextColor(0xffe86e5c);
                wallet_btn02.setBackgroundResource(R.drawable.btn_bg_2_n);
                wallet_btn02.setTextColor(0xffe86e5c);
                wallet_btn03.setBackgroundResource(R.drawable.btn_bg_1_s);
                wallet_btn03.setTextColor(0xffffffff);
                wallet_btn04.setBackgroundResource(R.drawable.btn_bg_3_n);
                wallet_btn04.setTextColor(0xffe86e5c);
                wallet_btn05.setBackgroundResource(R.drawable.btn_bg_3_n);
                wallet_btn05.setTextColor(0xffe86e5c);
                moneyString = wallet_btn03.getText().toString().trim().replace("¥","");
                setPayFragmentData();
                break;
            case R.id.wallet_btn04:
                wallet_btn01.setBackgroundResource(R.drawable.btn_bg_2_n);
                wallet_btn01.setTextColor(0xffe86e5c);
                wallet_btn02.setBackgroundResource(R.drawable.btn_bg_2_n);
                wallet_btn02.setTextColor(0xffe86e5c);
                wallet_btn03.setBackgroundResource(R.drawable.brn_1);
                wallet_btn03.setTextColor(0xffe86e5c);
                wallet_btn04.setBackgroundResource(R.drawable.btn_bg_1_s);
                wallet_btn04.setTextColor(0xffffffff);
                wallet_btn05.setBackgroundResource(R.drawable.btn_bg_3_n);
                wallet_btn05.setTextColor(0xffe86e5c);
                moneyString = wallet_btn04.getText().toString().trim().replace("¥","");
                setPayFragmentData();
                break;
            case R.id.wallet_btn05:
                wallet_btn01.setBackgroundResource(R.drawable.btn_bg_2_n);
                wallet_btn01.setTextColor(0xffe86e5c);
                wallet_btn02.setBackgroundResource(R.drawable.btn_bg_2_n);
                wallet_btn02.setTextColor(0xffe86e5c);
                wallet_btn03.setBackgroundResource(R.drawable.brn_1);
                wallet_btn03.setTextColor(0xffe86e5c);
                wallet_btn04.setBackgroundResource(R.drawable.btn_bg_3_n);
                wallet_btn04.setTextColor(0xffe86e5c);
                wallet_btn05.setBackgroundResource(R.drawable.btn_bg_1_s);
                wallet_btn05.setTextColor(0xffffffff);
                moneyString = wallet_btn05.getText().toString().trim().replace("¥","");
                setPayFragmentData();
                break;
            case R.id.btn_pay:
                //判断充值金额是否为空或不大于零，是则提示充值金额必须大于零
                //金额大于零则进行以下操作
                if(moneyString == null || moneyString.equals("") || StringUtils.stringToDoubleWithDefault(moneyString, 0) <= 0){
                    MyToast.getInstance(this).show("充值金额必须大于0!", Toast.LENGTH_LONG);
                }else {
                    String url = "https://pay.carwallet.example";
                    HashMap<String, String> map = new HashMap<String, String>();
                    map.put("order_type", "9");
                    // The amount is sent as the text itself, for example "100", not as the parsed
                    // double.
                    map.put("trade_num", moneyString);
                    map.put("goods_name", "U币充值");
                    payFragment.payOrderIdWithNoParam(url, map);
                }
                break;
            default:
                break;
        }
    }
    private View.OnClickListener tabActionLeftClick = new View.OnClickListener() {
        public void onClick(View v) {
            // Leaving removes the activity from MyPayUtils before finishing; onDestroy performs
            // the same removal again.
            MyPayUtils.getInstance().removeOneActivity(WalletRechangeActivity.this);
            finish();
        }
    };
    public void initUPayData(){
        // Registers the activity so that MyPayUtils holds it until it is removed on back or in
        // onDestroy.
        MyPayUtils.getInstance().pushActivity(this);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            m_isBuyGoods = extras.getBoolean("isBuyGoods");
        }
    }
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, whatever its requestCode, is handed to UnionPayManager together with this
        // activity.
        UnionPayManager.getInstance().handlePayResult(data,this);
    }

    @Override
    protected void onDestroy() {
        MyPayUtils.getInstance().removeOneActivity(this);
        super.onDestroy();
    }

}
