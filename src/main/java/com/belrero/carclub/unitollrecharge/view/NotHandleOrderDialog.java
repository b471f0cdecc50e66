/*
 * Tells the user an order is still waiting to be handled and offers a button to go to it. It is a
 * non-cancellable AlertDialog with a close icon and a handle button. The handle button dismisses
 * the dialog and then starts one of two activities, depending on whether an order id was given.
 */
package com.belrero.carclub.unitollrecharge.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrero.carclub.R;
import com.belrero.carclub.personal.neworder.activity.NewOrderActivity;
import com.belrero.carclub.personal.orders.activity.UnitollOrderDelActivity;

public class NotHandleOrderDialog extends AlertDialog implements View.OnClickListener {

    private Context mContext;

    /**
     * notHandleOrderId decides the destination in onClick; cardNum is used only on the path with
     * no id.
     */
    private String notHandleOrderId, cardNum;

    private int mJumpType;

    public NotHandleOrderDialog(Context context, String cardNumber, String notHandleOrderId) {
        super(context, R.style.viewDialog);
        mContext = context;
        cardNum = cardNumber;
        this.notHandleOrderId = notHandleOrderId;

        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_not_handle_order);

        init();
    }

    public void setIconId(String iconId) {

    }

    private void init() {
        TextView btnHandleOrder = findViewById(R.id.btn_to_handle);
        ImageView btnCancel = findViewById(R.id.btn_close_dialog);

        btnHandleOrder.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_close_dialog) {
            dismiss();

        } else if (id == R.id.btn_to_handle) {
            // The dialog is dismissed before the new activity starts, so it is not left over the
            // host screen.
            dismiss();

            // A null or empty id opens NewOrderActivity filtered by the card number; otherwise
            // UnitollOrderDelActivity opens for that single order id. In both cases fixed string
            // codes are passed as extras for those activities to read.
            if (TextUtils.isEmpty(notHandleOrderId)) {
                Intent it = new Intent(mContext, NewOrderActivity.class);
                it.putExtra("isNeedToMain", true);
                it.putExtra("myOrderType", "11");
                it.putExtra("filterType", "1");
                it.putExtra("cardNumber", cardNum);
                mContext.startActivity(it);

            } else {
                Intent intent = new Intent(mContext, UnitollOrderDelActivity.class);
                intent.putExtra("unitollorder_id", notHandleOrderId);
                intent.putExtra("unitollorder_type", "11");
                mContext.startActivity(intent);
            }
        }
    }
}
