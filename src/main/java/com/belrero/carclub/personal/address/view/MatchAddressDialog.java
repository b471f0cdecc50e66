/*
 * Shows a fixed layout with one button whose click is forwarded to the registered
 * ClickListenerAddress. The dialog never dismisses itself, so without a listener the button does
 * nothing.
 */
package com.belrero.carclub.personal.address.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.belrero.carclub.R;

/**
 * Tells the user that addresses used elsewhere have been matched into the address list. The
 * "know" button goes to the listener, which dismisses the dialog.
 */
public class MatchAddressDialog extends Dialog {
    private ClickListenerAddress clickListenerInterface;

    public interface ClickListenerAddress {
        public void doKnow();
    }

    public MatchAddressDialog(Context context) {
        super(context, R.style.viewDialog);
        // A transparent window background leaves only the layout's own shape visible; touches
        // outside do not cancel the dialog, though the back key still can.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.match_address_dialog);
        TextView knowButton = (TextView) findViewById(R.id.i_know_button);
        knowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListenerInterface != null) {
                    clickListenerInterface.doKnow();
                }
            }
        });
    }

    /**
     * Can be set before or after show, since the click reads this field at the moment it happens.
     */
    public void setClicklistener(ClickListenerAddress clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }
}
