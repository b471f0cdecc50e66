package com.belrero.carclub.unitollbill.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.belrero.carclub.R;

/**
 * 账单说明弹框, opened from the question icon of the bill; the close button or a touch outside
 * dismisses it.
 */
public class UnitollBillInfoDialog extends Dialog {

    public UnitollBillInfoDialog(Context context) {
        super(context, R.style.viewDialog);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_unitoll_bill_info);
        findViewById(R.id.unitoll_bill_info_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
