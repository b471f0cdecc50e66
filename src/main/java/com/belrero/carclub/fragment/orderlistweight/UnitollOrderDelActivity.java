/*
 * Shows the details of one toll-card recharge order. Each time the screen resumes it posts the
 * order id, order type and login token to the order-detail endpoint. The response handler fills
 * the text views and stores is_go_load in loadType. loadType decides whether the continue button
 * shows and which screen its click opens. The order id and type come from the launching intent,
 * and loadType stays 0 until a successful response sets it.
 */
package com.belrero.carclub.fragment.orderlistweight;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.config.Constant;
import com.belrero.carclub.fragment.orderlistweight.bean.UnitollOrderDel;
import com.belrero.carclub.manager.LoginManager;
import com.belrero.carclub.unitollrecharge.activity.DepositCardActivity;
import com.belrero.carclub.unitollrecharge.activity.DepositOrderDetailActivity;
import com.belrero.carclub.util.CallbackParams;
import com.belrero.carclub.util.HttpUtil;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;

/**
 * @ClassName: UnitollOrderDelActivity
 */
public class UnitollOrderDelActivity extends BaseActivity implements
        HttpUtil.CustomRequestCallback{
	/**
	 * These fields are filled by ViewUtils.inject in init, so nothing may touch them before init
	 * runs.
	 */
	@ViewInject(R.id.tab_actiobar_left)
	private LinearLayout tabActionLeft;
	@ViewInject(R.id.tab_actiobar_leftimage)
	private ImageView tab_actiobar_leftimage;
	@ViewInject(R.id.tab_actiobar_title)
	private TextView actiobarTitle;
	@ViewInject(R.id.order_unitoll_detail_stauts)
	private TextView order_unitoll_detail_stauts;
	@ViewInject(R.id.order_unitoll_detail_order_id)
	private TextView order_unitoll_detail_order_id;
	@ViewInject(R.id.order_unitoll_detail_true)
	private TextView order_unitoll_detail_true;
	@ViewInject(R.id.order_unitoll_detail_payday)
	private TextView order_unitoll_detail_payday;
	@ViewInject(R.id.order_unitoll_detail_cardnum)
	private TextView order_unitoll_detail_cardnum;
	@ViewInject(R.id.order_unitoll_detail_orderstauts)
	private TextView order_unitoll_detail_orderstauts;
	@ViewInject(R.id.order_unitoll_detail_price)
	private TextView order_unitoll_detail_price;
	@ViewInject(R.id.order_unitoll_detail_ubitext)
	private TextView order_unitoll_detail_ubitext;
	@ViewInject(R.id.order_unitoll_detail_counp)
	private TextView order_unitoll_detail_counp;
	@ViewInject(R.id.order_unitoll_detail_pay_time)
	private TextView order_unitoll_detail_pay_time;
	@ViewInject(R.id.goon_deposit_btn)
    private Button depositBtn;//继续充值_按钮

	@ViewInject(R.id.untioll_detail_pay_button)
	private RelativeLayout depositBtnLin;

	/**
	 * Read once from the launching intent's extras in init and reused for every request; the
	 * intent must carry extras or getExtras() returns null and init fails.
	 */
	private String unitollorder_id;
	private String unitollorder_type;;

	/**
	 * Only handleDepositOrderDetial sets this, from is_go_load, with 0 as the fallback passed to
	 * stringToInt. Values 1 and 2 choose the click target; any other nonzero value shows the
	 * button but a click does nothing.
	 */
	private int loadType; //值为0时不显示，否则显示
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_unitoll_detail_layout);
		isShowTabActionBar(false);
		init();
	}
	private void init(){
		ViewUtils.inject(this);
		actiobarTitle.setText("订单详情");
        tabActionLeft.setVisibility(View.VISIBLE);
        tab_actiobar_leftimage.setBackgroundResource(R.drawable.fanhui_my_car);
		tabActionLeft.setOnClickListener(tabActionLeftClick);
		// Both values may be null if the extras lack these keys, and they are then sent as-is in
		// the request.
		unitollorder_id=getIntent().getExtras().getString("unitollorder_id");
		unitollorder_type=getIntent().getExtras().getString("unitollorder_type");
		
		}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Reloading here rather than in onCreate refreshes the status and button after returning
		// from either deposit screen.
		doPostWashCarDel(unitollorder_id,unitollorder_type);
	}
	private View.OnClickListener tabActionLeftClick=new View.OnClickListener(){

		@Override
		public void onClick(View v) {
			finish();
		}
		
	};
	/**
	 * Before the first successful response loadType is 0, so an early click does nothing.
	 */
	@OnClick(R.id.goon_deposit_btn)
    private void depositClick(View view){
		if(loadType==1){
			Intent intent = new Intent(UnitollOrderDelActivity.this,
                    DepositOrderDetailActivity.class);
			// The order reaches the detail screen through the shared Constant instance rather than
			// intent extras, so both setters must run before startActivity.
			Constant.getInstance().setDepositOrder_type(1);
			Constant.getInstance().setOrder_id(unitollorder_id);
            startActivity(intent);
		}else if(loadType==2){
			Intent intent = new Intent(UnitollOrderDelActivity.this,
                    DepositCardActivity.class);
			intent.putExtra("halfDeposit",true);
            startActivity(intent);
		}

		

    }
	/**
	 * Every call shows the loading indicator; onSuccess and onFailure each hide it, so each
	 * request ends with exactly one of them.
	 */
	private void sendRequest(String url,RequestParams params ) {
		showLoading();
		HttpUtil.sendRequest(url, params,
				new CallbackParams(0), HttpRequest.HttpMethod.POST,
				this, this);
	}

	/**
	 * The values travel as query-string parameters even though the request method is POST, and the
	 * token is read from LoginManager at call time.
	 */
	public void doPostWashCarDel(String orderId,String ordertype) {
		String LOGIN_URL = "https://m.carservice.example/usercenter/order/orderDetail";
		RequestParams params = new RequestParams();
		params.addQueryStringParameter("orderId", orderId);
		params.addQueryStringParameter("token", LoginManager.token);
		params.addQueryStringParameter("orderType", ordertype);
		sendRequest(LOGIN_URL, params);
	}

	/**
	 * A code of 0 means success; any other code only shows the server's msg. If data does not
	 * parse into an object, no view changes and the button keeps its previous visibility. Example:
	 * is_go_load "2" sets loadType to 2, shows the button, and a click opens the card screen with
	 * halfDeposit true.
	 */
	private void handleDepositOrderDetial(String result) {
		int code = StringUtils.getIntFromJson(result, "code");
		String msg = StringUtils.getStringFromJson(result, "msg");
		String dataStr = StringUtils.getStringFromJson(result, "data");
		if (code == 0) {
			UnitollOrderDel.UnitollOrderData m = StringUtils.getObjFromJsonString(dataStr, UnitollOrderDel.UnitollOrderData.class);
			if(m!=null){
				String order_stauts=StringUtils.getStringText(m.getOrder_status());
				order_unitoll_detail_stauts.setText(order_stauts);
				// The order id shown comes from the intent, not from the response.
				order_unitoll_detail_order_id.setText(StringUtils.getStringText(unitollorder_id));
				order_unitoll_detail_true.setText("¥"+StringUtils.getStringText(m.getRecharge_money()));
				order_unitoll_detail_payday.setText(StringUtils.getStringText(m.getOrder_time()));
				order_unitoll_detail_cardnum.setText(StringUtils.getStringText(m.getCard_num()));
				order_unitoll_detail_orderstauts.setText(StringUtils.getStringText(m.getOrder_type()));
				order_unitoll_detail_price.setText("¥"+StringUtils.getStringText(m.getLoad_money()));
				order_unitoll_detail_ubitext.setText("¥"+StringUtils.getStringText(m.getMoney()));
				order_unitoll_detail_counp.setText("¥"+StringUtils.getStringText(m.getCoupon()));
				// loadType must be set before the visibility check below and before any click,
				// since both read it.
				loadType=StringUtils.stringToInt(m.getIs_go_load(),0);
				order_unitoll_detail_pay_time.setText(StringUtils.getStringText(m.getTrade_time()));
                // The button and its container are hidden or shown together, so the layout leaves
                // no empty bar.
                if(loadType==0){
                    depositBtn.setVisibility(View.GONE);
					depositBtnLin.setVisibility(View.GONE);
                }else{
                    depositBtn.setVisibility(View.VISIBLE);
					depositBtnLin.setVisibility(View.VISIBLE);
                }
			}
		} else {
			UIUtil.ShowMessage(this, msg);
		}
	}
	@Override
	public void onSuccess(ResponseInfo<String> responseInfo, CallbackParams params) {
		hideLoading();
		String result = responseInfo.result;
		// Loading is hidden before parsing, so a parse error does not leave the indicator showing.
		handleDepositOrderDetial(result);
	}
	@Override
	public void onFailure(HttpException error, String msg) {
		// A failed request hides the loading indicator and tells the user the request failed.
		hideLoading();
		// loadType and the views keep their earlier values when a request fails.
		UIUtil.ShowMessage(this, "网络请求失败,请检查网络!");
	}
	
}
