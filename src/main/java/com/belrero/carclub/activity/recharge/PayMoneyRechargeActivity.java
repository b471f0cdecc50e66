/*
 * Collects a payment password for an amount passed in through the intent. Once the password grid
 * reaches its maximum length, the password and amount are stored in DepositManager and
 * BluetoothConnectActivity opens to use them.
 */
package com.belrero.carclub.activity.recharge;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.manager.DepositManager;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.autopasssword.GridPasswordView;

import java.util.Timer;
import java.util.TimerTask;

public class PayMoneyRechargeActivity extends BaseActivity {
	@ViewInject(R.id.tab_actiobar_title)
	private TextView actiobarTitle;
	@ViewInject(R.id.tab_actiobar_left)
	private LinearLayout tabActionLeft;
	@ViewInject(R.id.gv)
	private GridPasswordView gv;
	@ViewInject(R.id.paymoeny_num)
	private TextView paymoeny_num;
	@ViewInject(R.id.tab_actiobar_leftimage)
	private ImageView tab_actiobar_leftimage;
	/**
	 * Defaults to 300 and is replaced by the walletmoeny_num extra, which also falls back to 300.
	 */
	int money=300;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_paymenoypassword);
		init();
	}

	private void init() {
		ViewUtils.inject(this);
		actiobarTitle.setText("确认交易");
		tabActionLeft.setVisibility(View.VISIBLE);
		tab_actiobar_leftimage.setBackgroundResource(R.drawable.fanhui_my_car);
		tabActionLeft.setOnClickListener(tabActionLeftClick);
		money=getIntent().getExtras().getInt("walletmoeny_num", 300);
		paymoeny_num.setText("¥"+money);
		gv.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onMaxLength(String psw) {
            	// Both values are stored before the next screen starts, because
            	// BluetoothConnectActivity reads them when it places the pay order. Finishing
            	// removes this screen from the back stack.
            	DepositManager.getInstance().setPassword(psw);
            	DepositManager.getInstance().setMoney(money);
            	startActivity(new Intent(PayMoneyRechargeActivity.this, BluetoothConnectActivity.class));
            	PayMoneyRechargeActivity.this.finish();
            }
            @Override
            public void onChanged(String psw) {
            }
        });

		autoFocus();
	}

	private void autoFocus() {
		gv.requestFocus();
		// The keyboard is shown 500 ms later from the Timer's thread, after focus has been
		// requested on the grid.
		Timer timer = new Timer();
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				UIUtil.showKeyboard(PayMoneyRechargeActivity.this);
			}
		}, 500);
	}

	private View.OnClickListener tabActionLeftClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			finish();
		}
	};
}
