/*
 * Lets the user pick a top-up amount for order type 9, either from five preset buttons or by
 * typing it, and pays it through an embedded PayFragment. Every way of choosing an amount writes
 * the shared moneyString field and then calls setPayFragmentData, which copies the parsed value
 * into the fragment's needPayNum and realPayNum. As a result, the fragment shows the latest
 * choice. The pay button checks moneyString and sends it with the order parameters through the
 * fragment. The activity registers itself with MyPayUtils when created, removes itself on back or
 * destroy, and forwards activity results to UnionPayManager.
 */
package com.belrero.carclub.activity;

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
import com.belrero.carclub.alipay.PayFragment;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.unionpay.UnionPayManager;
import com.belrero.carclub.util.MyPayUtils;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.StringUtils;

import java.util.HashMap;

public class WalletRechangeActivity extends BaseActivity implements View.OnClickListener{
	@ViewInject(R.id.tab_actiobar_left)
	private LinearLayout tabActionLeft;
	@ViewInject(R.id.tab_actiobar_leftimage)
	private ImageView tab_actiobar_leftimage;
	@ViewInject(R.id.tab_actiobar_title)
	private TextView actiobarTitle;
	@ViewInject(R.id.btn_pay)
	private Button btn_pay;
	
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
	@ViewInject(R.id.wallet_edittext)
	private EditText wallet_edittext;
	
	/**
	 * Amount last chosen, as text: a preset label without "¥", the typed text, or null before any
	 * choice; read by setPayFragmentData and by the pay button.
	 */
	private String moneyString;
	
	/**
	 * Gate for the touch listener; it starts at 2 and the text watcher only ever assigns 2, so the
	 * check in onTouch passes on every touch.
	 */
	private int touch_flag=2;
	
	/**
	 * Found in the layout by fragment id during init; every amount update and the payment request
	 * go through it.
	 */
	PayFragment payFragment;
	
	/**
	 * Taken from the "isBuyGoods" extra in initUPayData; stays false when the intent has no extras
	 * or the extra is absent.
	 */
	boolean m_isBuyGoods = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_walletrechange);
		isShowTabActionBar(false);
		init();
		initUPayData();
	}
	
	private void init(){
		// Fills the @ViewInject fields; every view access below depends on this running first.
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
		
		// The fragment must be found before setPayFragmentData, which writes into it; the calls
		// after it configure the fragment, with order type 9 matching the order_type parameter
		// sent on pay.
		payFragment = (PayFragment) getFragmentManager().findFragmentById(R.id.id_fragment_pay);
		setPayFragmentData();
		payFragment.setNoUCur();
		payFragment.setNoCard();
		payFragment.setAliPayInfo("U币充值", "商城商品的详细描述");
		payFragment.setOrderType(9);
		
	}
	
	
	private void setPayFragmentData(){
		// Parses the text with 0 as the fallback default, then sets the real amount equal to the
		// needed amount; for example "50" gives 50.0 for both.
		payFragment.needPayNum = StringUtils.stringToDoubleWithDefault(moneyString, 0);
		payFragment.realPayNum = payFragment.needPayNum;
	}
	
	
	// Touching the input field deselects all preset amount buttons
	@SuppressLint("ClickableViewAccessibility")
	private View.OnTouchListener mOnTouchListener = new View.OnTouchListener() {
		
		// On touch, the field's current trimmed text becomes the amount and all five presets are
		// drawn unselected. Buttons 1 and 2, button 3, and buttons 4 and 5 each use their own
		// unselected background.
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			
			if(touch_flag == 2){
				moneyString=wallet_edittext.getText().toString().trim();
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
			// Returning false leaves the event to the EditText, so it still takes focus and places
			// the cursor.
			return false;
		}
	};
	
	
	class OnTextChangeListener implements TextWatcher
	{
		@Override
		public void afterTextChanged(Editable s) {
			// Stores the raw, untrimmed text, so each edit replaces any preset amount and the
			// fragment is updated at once.
			moneyString = s.toString();
			setPayFragmentData();
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
									  int after) {
			touch_flag = 2;
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
								  int count) {
			touch_flag = 2;
		}
		
	}
	
	private View.OnClickListener tabActionLeftClick = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// Unregisters from MyPayUtils before finishing; onDestroy also calls removeOneActivity
			// for this activity.
			MyPayUtils.getInstance().removeOneActivity(WalletRechangeActivity.this);
			WalletRechangeActivity.this.finish();
		}
	};
	
	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
		case R.id.btn_pay:
			// A null, empty or non-positive amount is rejected here. Otherwise the string goes out
			// unchanged as trade_num.
			if(moneyString != null && !moneyString.equals("") && StringUtils.stringToDoubleWithDefault(moneyString, 0) > 0){
				// The request itself is built by the fragment from this URL and map; order_type
				// "9" matches setOrderType(9) in init.
				String url = "https://pay.appservice.example";
				HashMap<String, String> param = new HashMap<String, String>();
				param.put("order_type","9");
				param.put("trade_num",moneyString);
				param.put("goods_name","U币充值");
				payFragment.payOrderIdWithNoParam(url,param);
				
			}else{
				MyToast.getInstance(WalletRechangeActivity.this).show("充值金额必须大于0!", Toast.LENGTH_LONG);
			}
			break;
		// Each preset case draws its own button selected (btn_bg_1_s, white text) and the other
		// four unselected, then takes the amount from the button label. A label such as "¥100" is
		// trimmed and loses the "¥" to give "100", which setPayFragmentData parses to 100.0. The
		// edit text is left unchanged.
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
			moneyString = wallet_btn01.getText().toString().trim().replace("¥", "");
			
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
			moneyString = wallet_btn02.getText().toString().trim().replace("¥", "");
			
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
			moneyString = wallet_btn03.getText().toString().trim().replace("¥", "");
			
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
			moneyString = wallet_btn04.getText().toString().trim().replace("¥", "");
			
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
			moneyString = wallet_btn05.getText().toString().trim().replace("¥", "");
			setPayFragmentData();
			break;
		default:
			break;
		}
	}

	/**
	 * Called right after init in onCreate. Registers this activity with MyPayUtils, which
	 * onDestroy and the back handler undo.
	 */
	public void initUPayData() {
		MyPayUtils.getInstance().pushActivity(this);

         Bundle bundle = getIntent().getExtras();
          if(bundle != null){
        	   m_isBuyGoods = bundle.getBoolean("isBuyGoods");
          }
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results from any started activity go to UnionPayManager with this activity as context;
		// request and result codes are not checked here.
		UnionPayManager.getInstance().handlePayResult(data, this);
	}

	@Override
	protected void onDestroy() {
		// Removes this activity from MyPayUtils before the base class teardown.
		MyPayUtils.getInstance().removeOneActivity(this);
		super.onDestroy();
	}
}
