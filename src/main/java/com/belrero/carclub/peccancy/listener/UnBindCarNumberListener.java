/*
 * Handles the two buttons of an unbind prompt dialog for one car. Both buttons first close the
 * dialog. Confirm then forwards the stored car to the hosting PeccancyListActivity's
 * doPostUnBindCarNumber, but only when the listener was built with type 1.
 */
package com.belrero.carclub.peccancy.listener;

import android.app.Activity;

import com.belrero.carclub.peccancy.PeccancyListActivity;
import com.belrero.carclub.peccancy.bean.QueryCarBean;
import com.belrero.carclub.widget.dialog.UnifiedPromptDialog;

public class UnBindCarNumberListener implements UnifiedPromptDialog.ClickListenerInterfaces {
    private UnifiedPromptDialog dialogMessage;
    private Activity context;
    private int type;
    private QueryCarBean carinfo;

    public UnBindCarNumberListener(QueryCarBean carinfo, UnifiedPromptDialog dialogMessage, Activity context, int type) {
        // With a null car nothing is stored, so the dialog and context stay null as well; such a
        // listener neither dismisses the dialog nor posts anything.
        if (carinfo != null) {
            this.carinfo = carinfo;
            this.dialogMessage = dialogMessage;
            this.context = context;
            this.type = type;
        }
    }

    @Override
    public void doConfirm() {
        dimissDialog();
        // Any type other than 1 makes confirm behave like cancel and only close the dialog.
        if(type==1){
            QueryCarListAdapterOnLongClick();
        }

    }

    //解绑车子
    private void QueryCarListAdapterOnLongClick() {
        if (context != null) {
            // The cast requires the supplied Activity to be a PeccancyListActivity; any other
            // Activity throws ClassCastException here.
            PeccancyListActivity queryListActivity = (PeccancyListActivity) context;
            queryListActivity.doPostUnBindCarNumber(carinfo);
        }

    }


    @Override
    public void doCancel() {
        dimissDialog();
    }

    public void dimissDialog() {
        // The isShowing check makes repeated calls harmless when the dialog is already closed.
        if (dialogMessage != null && dialogMessage.isShowing()) {
            dialogMessage.dismiss();
        }
    }
}
