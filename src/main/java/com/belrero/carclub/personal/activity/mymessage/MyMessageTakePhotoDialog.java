/*
 * Shows a bottom-anchored sheet with take-photo, album and cancel buttons. The first two clicks go
 * to the TakePhotoDialogListener given at construction, and cancel dismisses the sheet. The photo
 * and album callbacks leave the dialog open, so the listener must dismiss it if needed. The
 * buttons are found and wired in onCreate after setContentView, because findViewById on the dialog
 * only finds views once content is set.
 */
package com.belrero.carclub.personal.activity.mymessage;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import com.belrero.carclub.R;

public class MyMessageTakePhotoDialog extends AlertDialog implements View.OnClickListener {

    private Button take_photo, choose, cancel;
    private TakePhotoDialogListener listener;
    private Context mContext;

    /**
     * The listener may be null; then the photo and album buttons do nothing, and only cancel has
     * an effect.
     */
    public MyMessageTakePhotoDialog(Context context, TakePhotoDialogListener listener) {
        super(context);
        this.listener = listener;
        this.mContext = context;
    }

    public interface TakePhotoDialogListener {
        void onAlbumClick(View v);

        void onTakePhotoClick(View v);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.carinsure_take_photo_btn:
                if (listener != null) {
                    listener.onTakePhotoClick(v);
                }
                break;
            case R.id.carinsure_xiangce_choose_btn:
                if (listener != null) {
                    listener.onAlbumClick(v);
                }

                break;
            case R.id.carinsure_cancel_btn:
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_photo_dialog);
        take_photo = (Button) findViewById(R.id.carinsure_take_photo_btn);
        choose = (Button) findViewById(R.id.carinsure_xiangce_choose_btn);
        cancel = (Button) findViewById(R.id.carinsure_cancel_btn);
        Window dialogWindow = getWindow();
        // Width comes from the display metrics in pixels, so the sheet spans the full screen width
        // whatever the theme's default dialog width is.
        DisplayMetrics d = mContext.getResources().getDisplayMetrics();
        int width = d.widthPixels;
        // Bottom gravity, together with the full-width and wrap-content layout on the next line,
        // pins the sheet to the lower edge at only the height its buttons need.
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        take_photo.setOnClickListener(this);
        choose.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }

}
