/*
 * Shows a dialog with three buttons from its layout: take photo, choose from album and cancel. All
 * three share one click handler that passes the clicked view to the caller's listener. The dialog
 * never dismisses itself; the listener tells the buttons apart by view id and decides what to do.
 */
package com.belrero.carclub.activity.carinsure;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.belrero.carclub.R;

public class CarinsureTakePhotoDialog extends AlertDialog implements
        View.OnClickListener {
    /**
     * Receives the clicked button so the caller can branch on its id.
     */
    public interface TakePhotoDialogListener{
        public void onDialogClick(View v);
    }
    private TakePhotoDialogListener listener;
    private Button take_photo, choose, cancel;

    public CarinsureTakePhotoDialog(Context context,TakePhotoDialogListener listener) {
        super(context);
        this.listener=listener;
    }

    @Override
    public void onClick(View v) {
        // The listener is called directly, so it must be non-null.
        listener.onDialogClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_photo_dialog);
        // The buttons exist only after setContentView, so listeners are attached here rather than
        // in the constructor.
        take_photo = (Button) findViewById(R.id.carinsure_take_photo_btn);
        choose = (Button) findViewById(R.id.carinsure_xiangce_choose_btn);
        cancel = (Button) findViewById(R.id.carinsure_cancel_btn);
        take_photo.setOnClickListener(this);
        choose.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }
}
