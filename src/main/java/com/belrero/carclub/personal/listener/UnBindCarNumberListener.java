/*
 * Handles the confirm and cancel buttons of a prompt dialog for unbinding a car number. Both
 * buttons close the dialog first. Confirm then picks the stored Activity by type, 0 for
 * MyCarActivity and 1 for QueryListActivity, and calls its doPostUnBindCarNumber with the car
 * number.
 */
package com.belrero.carclub.personal.listener;

import android.app.Activity;

import com.belrero.carclub.activity.QueryListActivity;
import com.belrero.carclub.personal.activity.mycar.MyCarActivity;
import com.belrero.carclub.widget.UnifiedPromptDialog;

public class UnBindCarNumberListener implements UnifiedPromptDialog.ClickListenerInterfaces {
    private String carNumber;
    private UnifiedPromptDialog dialogMessage;

    private Activity context;
    private int type;

    public UnBindCarNumberListener(String carNumber, UnifiedPromptDialog dialogMessage, Activity context, int type) {
        this.carNumber = carNumber;
        this.dialogMessage = dialogMessage;
        this.context = context;
        this.type = type;
    }

    @Override
    public void doConfirm() {
        dimissDialog();
        // Any other type value only closes the dialog.
        if(type == 0){
            MyCarAdapterOnLongClick();
        }else if(type == 1){
            QueryCarListAdapterOnLongClick();
        }

    }

    private void MyCarAdapterOnLongClick() {
        if (context != null) {
            // For type 0 the Activity passed in must be a MyCarActivity, or this cast throws
            // ClassCastException; type 1 needs a QueryListActivity in the same way.
            MyCarActivity myCarActivity = (MyCarActivity) context;
            myCarActivity.doPostUnBindCarNumber(carNumber);
        }
    }

    private void QueryCarListAdapterOnLongClick() {
        if (context != null) {
            QueryListActivity queryListActivity = (QueryListActivity) context;
            queryListActivity.doPostUnBindCarNumber(carNumber);
        }
    }

    @Override
    public void doCancel() {
        dimissDialog();
    }

    public void dimissDialog() {
        // The isShowing check lets both buttons share this method without dismissing a dialog that
        // is already closed.
        if (dialogMessage != null && dialogMessage.isShowing()) {
            dialogMessage.dismiss();
        }
    }
}
