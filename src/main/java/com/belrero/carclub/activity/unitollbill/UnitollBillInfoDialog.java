package com.belrero.carclub.activity.unitollbill;

import android.content.Context;

/**
 * 账单说明弹框 of the older bill screens; the same dialog as the current bill screens'.
 */
public class UnitollBillInfoDialog extends com.belrero.carclub.unitollbill.view.UnitollBillInfoDialog {

	public UnitollBillInfoDialog(Context context) {
		super(context);
	}
}
