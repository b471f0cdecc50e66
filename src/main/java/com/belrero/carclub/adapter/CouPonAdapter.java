package com.belrero.carclub.adapter;

import android.content.Context;

import com.belrero.carclub.model.CouPonMDL;

import java.util.List;

/**
 * The coupons a product's order can use, shown as the card page shows coupons.
 */
public class CouPonAdapter extends CardPageAdapter {

	public CouPonAdapter(List<CouPonMDL> data, Context ct) {
		super(ct, data);
	}
}
