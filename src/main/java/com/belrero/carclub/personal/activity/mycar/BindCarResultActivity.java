/*
 * Shows the outcome of a car-binding attempt, either success or failure, using values passed in
 * the launching intent. onCreate calls init to find the views, set up the back bar and read the
 * intent bundle through getBundleData. It then calls initDatas to choose the success or failure
 * display from entranceType, and last initListener to hook up the result button. getBundleData has
 * to run inside init before initDatas, because initDatas only reads the fields that getBundleData
 * fills. Both the back bar and the result button just finish the screen.
 */
package com.belrero.carclub.personal.activity.mycar;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.util.StringUtils;

/**
 * @desc 绑定车辆结果
 *
 */
public class BindCarResultActivity extends BaseActivity implements OnClickListener{
	/**
	 * "0" selects the success display and "1" the failure display. Any other value, including the
	 * empty default left when no bundle arrives, leaves the layout as inflated and sets only the
	 * plate number.
	 */
	private String entranceType="";
	private String number="";
	private String cardNumber="";
	private TextView carNumber;
	private LinearLayout m_bindYue;
	private TextView cardNumberTv;
	private LinearLayout fail_reason_ll;
	private TextView fail_reason_tv;
	private Button reuslt_show;
	/**
	 * Read from the bundle only when entranceType is "1", so on success it stays empty.
	 */
	private String my_car_errmsg="";
	private ImageView result_iconiv;
	private TextView result_tv;
	private TextView m_cardText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bind_car_result);
		isShowTabActionBar(false);
		init();
		initDatas();
		initListener();
	}

	private void init() {
		m_cardText=(TextView)findViewById(R.id.my_car_succe_content);
		carNumber=(TextView)findViewById(R.id.bind_car_result_number);
		m_bindYue=(LinearLayout)findViewById(R.id.my_car_result_yuetong);
		cardNumberTv=(TextView)findViewById(R.id.my_care_result_card);
		fail_reason_ll = (LinearLayout) findViewById(R.id.my_car_result_fail_reason_ll);
		fail_reason_tv = (TextView) findViewById(R.id.my_car_result_fail_reason_tv);
		reuslt_show=(Button)findViewById(R.id.bind_car_reuslt_show);
		result_iconiv=(ImageView)findViewById(R.id.my_car_bind_result_iconiv);
		result_tv=(TextView)findViewById(R.id.my_car_bind_result_tv);

		((TextView)findViewById(R.id.tab_actiobar_title)).setText("绑定车辆");
		LinearLayout tabActionLeft = (LinearLayout)findViewById(R.id.tab_actiobar_left);
		tabActionLeft.setVisibility(View.VISIBLE);
		tabActionLeft.setVisibility(View.VISIBLE);
		tabActionLeft.setOnClickListener(tabActionLeftClick);
		// Must run before initDatas in onCreate, because initDatas branches on the fields filled
		// here.
		getBundleData();
	}

	private void initDatas() {
		carNumber.setText(StringUtils.getStringText(number));
		if(entranceType.equals("0")){
			result_iconiv.setImageResource(R.drawable.my_car_bind_succ);
			result_tv.setText("绑定成功");
			result_tv.setTextColor(getResources().getColor(R.color.my_28bc93));
			// A literal "null" string counts as no card, so the card row and its text are hidden
			// rather than showing the word "null".
			if(!TextUtils.isEmpty(cardNumber) && !cardNumber.equals("null")){
				m_bindYue.setVisibility(View.VISIBLE);
				m_cardText.setVisibility(View.VISIBLE);
				cardNumberTv.setText(cardNumber);
			}else{
				m_bindYue.setVisibility(View.GONE);
				m_cardText.setVisibility(View.GONE);
			}
			
		}else if(entranceType.equals("1")){
			result_iconiv.setImageResource(R.drawable.my_car_bind_fail);
			result_tv.setText("绑定失败");
			result_tv.setTextColor(getResources().getColor(R.color.my_fa4e4e));
			reuslt_show.setText("继续绑定");
			fail_reason_ll.setVisibility(View.VISIBLE);
			m_bindYue.setVisibility(View.GONE);
			m_cardText.setVisibility(View.GONE);
			// An empty message still shows the label, for example "失败原因：" with nothing after the
			// colon.
			fail_reason_tv.setText("失败原因：" + my_car_errmsg);
		}
	}

	private void initListener() {
		reuslt_show.setOnClickListener(this);
	}
	
	private void getBundleData() {
		// If the bundle is missing, every field keeps its "" default and initDatas matches neither
		// branch.
		Bundle b = getIntent().getBundleExtra("my_car_bind_result_bundle");
		if(b!=null){
			entranceType=StringUtils.getStringText(b.getString("entranceType"));
			number=StringUtils.getStringText(b.getString("number"));
			cardNumber=StringUtils.getStringText(b.getString("cardNumber"));
			if(entranceType.equals("1")){
				my_car_errmsg=StringUtils.getStringText(b.getString("my_car_errmsg"));
			}
		}
	}
	
	private OnClickListener tabActionLeftClick =new OnClickListener() {         
        @Override
        public void onClick(View v) {
      	  BindCarResultActivity.this.finish();  
        }
    };
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// On failure the button is relabelled "继续绑定", but it still only finishes, which returns to
		// the previous screen so the user can try binding again.
		case R.id.bind_car_reuslt_show:
			finish();
			break;

		default:
			break;
		}
	}


}
