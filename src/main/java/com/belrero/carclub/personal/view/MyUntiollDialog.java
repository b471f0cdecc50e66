/*
 * Shows a dialog with one confirm text and passes a tap on it to the listener given at
 * construction. The layout and click wiring happen in onCreate, and the dialog itself handles the
 * click, routing by view id.
 */
package com.belrero.carclub.personal.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.belrero.carclub.R;

public class MyUntiollDialog extends Dialog implements
        View.OnClickListener {
    private TextView myuntioll_sure_text;
    private OnMyUntiollDialogListener dialogListener;

    public MyUntiollDialog(Context context,
                           OnMyUntiollDialogListener dialogListener) {
        super(context, R.style.viewDialog);
        this.dialogListener = dialogListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_myuntioll);

        myuntioll_sure_text = (TextView) findViewById(R.id.myuntioll_sure_text);
        myuntioll_sure_text.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.myuntioll_sure_text:
                // The dialog does not dismiss itself here, so whether it closes is up to the
                // listener's onSure.
                dialogListener.onSure();
                break;

            default:
                break;
        }

    }

    public interface OnMyUntiollDialogListener {
        void onSure();
    }

}
