/*
 * Explains a recognition step and offers an upload-picture button and a close button; back presses
 * and outside taps do not dismiss it. Callers register a RecognizeInfoListener through
 * setClickListener. onClick either dismisses the dialog and logs a close click, or passes the
 * upload tap to that listener and logs it.
 */
package com.belrero.carclub.personal.mycar.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrero.carclub.R;
import com.belrero.carclub.common.manager.NewDataCountManager;

public class RecognizeInfoDialog extends Dialog implements View.OnClickListener {
    private TextView uploadPictureBtn;
    private ImageView closeBtn;
    private Context context;
    private RecognizeInfoListener listener;


    public RecognizeInfoDialog(Context context){
        super(context, R.style.viewDialog);
        this.context = context;
        setCancelable(false);
    }


    /**
     * Set this before the user can tap upload; while no listener is set, the upload tap does
     * nothing and logs nothing.
     */
    public void setClickListener(RecognizeInfoListener listener){
        this.listener = listener;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_recognize_info);
        initView();
    }


    private void initView() {
        uploadPictureBtn = findViewById(R.id.dialog_upload_picture_btn);
        closeBtn = findViewById(R.id.dialog_close_btn);
        uploadPictureBtn.setOnClickListener(this);
        closeBtn.setOnClickListener(this);
    }



    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.dialog_close_btn:
                dismiss();
                // The close click is logged after dismiss, using the context kept from the
                // constructor.
                NewDataCountManager.getInstance(context).doPostClickCount("CarEdit_Popover_Whole_Other_18_Popover_close");
                break;
            // The dialog stays open on upload; closing it is left to the listener or to the close
            // button.
            case R.id.dialog_upload_picture_btn:
                if(listener != null){
                    listener.uploadPictureBtnListener();
                    NewDataCountManager.getInstance(context).doPostClickCount("CarEdit_Popover_Whole_Other_18_Uploader_click");
                }
                break;
        }
    }


    public interface RecognizeInfoListener{
        void uploadPictureBtnListener();
    }
}
