/*
 * Shows a red-packet coupon in a dialog with a transparent window that stays open when the user
 * touches outside it. The constructor stores the coupon info. onCreate inflates the layout, looks
 * up the views, fills them from that info and then wires the close and share buttons. Taps on
 * those two buttons go to the ClickListenerCardCoupons set through setClicklistener, so the caller
 * decides what closing or sharing does.
 */
package com.belrero.carclub.redbag.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrero.carclub.R;
import com.belrero.carclub.redbag.bean.RedbagBean;
import com.belrero.carclub.util.StringUtils;

public class RedBagDialog extends Dialog {
	
	private TextView card_volume_one_price;

	private TextView card_volume_one_type1;

	private TextView card_volume_one_type2;

	private TextView card_volume_one_text2;

	private TextView card_volume_one_text1;

	private ImageView card_volume_one_close;

	private TextView card_volume_one_share;
	/**
	 * Coupon data is fixed at construction and read once, in setDatas, when the dialog is first
	 * created.
	 */
	private RedbagBean.RedBagInfo couponInfo;

	// 提供接口
	private ClickListenerCardCoupons clickListenerInterface;

	// 监听按钮
	private class clickListener implements View.OnClickListener {
		/**
		 * Routes clicks by view id and ignores ids other than close and share. A listener must be
		 * set with setClicklistener before either button is tapped.
		 */
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.card_volume_one_close:
				clickListenerInterface.doClose();
				break;
			case R.id.card_volume_one_share:
				clickListenerInterface.doShare();
				break;

			default:
				break;
			}
		}

	}

	// 接口
	public interface ClickListenerCardCoupons {
		public void doClose();
		public void doShare();
	}

	public RedBagDialog(Context context, RedbagBean.RedBagInfo couponInfo) {
		super(context);
		this.couponInfo = couponInfo;
		getWindow().setBackgroundDrawable(new ColorDrawable(0));// 背景透明
		setCanceledOnTouchOutside(false);//点击Dialog外部区域不关闭Dialog
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The content view must be set before initViewOne, because findViewById searches this
		// layout.
		setContentView(R.layout.get_cardvolume_one);
		initViewOne();
		setDatas();
		// Each button gets its own clickListener instance. They hold no state, so both behave the
		// same.
		card_volume_one_close.setOnClickListener(new clickListener());// 关闭
		card_volume_one_share.setOnClickListener(new clickListener());// 分享
	}

	private void setDatas() {
		StringUtils.setStringText(card_volume_one_text1, couponInfo.getGain_num());
		StringUtils.setStringText(card_volume_one_text2, couponInfo.getDescription());
		
		
		StringUtils.setStringText(card_volume_one_type1, couponInfo.getCoupon_service());// 优惠券类型与优惠券范围
		StringUtils.setStringText(card_volume_one_type2, couponInfo.getCoupon_title());

		// Concatenating with an empty string turns the coupon amount into its text form before it
		// is displayed.
		card_volume_one_price.setText(couponInfo.getCoupon_money()+"");
	}

	private void initViewOne() {
		card_volume_one_price = (TextView) findViewById(R.id.card_volume_one_price);
		card_volume_one_type1 = (TextView) findViewById(R.id.card_volume_one_type1);
		card_volume_one_type2 = (TextView) findViewById(R.id.card_volume_one_type2);
		card_volume_one_text1 = (TextView) findViewById(R.id.card_volume_one_text1);
		card_volume_one_text2 = (TextView) findViewById(R.id.card_volume_one_text2);
		card_volume_one_close = (ImageView) findViewById(R.id.card_volume_one_close);
		card_volume_one_share = (TextView) findViewById(R.id.card_volume_one_share);
	}

	// 自定义按钮被点击事件的方法
	public void setClicklistener(ClickListenerCardCoupons clickListenerInterface) {
		// The listener is read only when a button is tapped, so it can be set before or after the
		// dialog is shown.
		this.clickListenerInterface = clickListenerInterface;
	}

}
