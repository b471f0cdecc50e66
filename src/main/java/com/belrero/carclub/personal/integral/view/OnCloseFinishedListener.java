/*
 * Called by the dialog's close icon, with its context, before dismissal.
 */
package com.belrero.carclub.personal.integral.view;

import android.content.Context;

public interface OnCloseFinishedListener {
	
	void onCloseFinish(Context context);

}
