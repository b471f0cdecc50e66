/*
 * Single-method callback interface; CarinsureInsuranceTypeOneFragment implements refreshData as an
 * empty method.
 */
package com.belrero.carclub.fragment.carinsurefragment;

public interface RefreshInsureListener {
	public void refreshData();
}
