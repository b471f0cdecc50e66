/*
 * Handles a UnionPay payment result by showing the returned message in a dialog, whatever the
 * result code is.
 */
package com.belrero.carclub.unionpay;

import android.content.Context;

import com.belrero.carclub.util.UIUtil;

/** 
 * 银联支付结果监听 
 * 
 */
public class UnionPayListen extends UnionPayListener {	
	public void payResult(Context context, String msg, int result) {
		UIUtil.showDialog(context, msg);
	}
	
}
