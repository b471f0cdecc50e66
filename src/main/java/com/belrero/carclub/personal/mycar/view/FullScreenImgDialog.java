/*
 * Shows a single drawable resource full screen, with an optional title above it, and closes only
 * through its close button. The constructor stores the image id and title. onCreate sets up the
 * window and then calls initView, which fills the views and wires the close button to onClick.
 */
package com.belrero.carclub.personal.mycar.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrero.carclub.R;

public class FullScreenImgDialog extends AlertDialog implements View.OnClickListener{
    private Context mContext;
    private int imageId;
    private String title;
    private ImageView closeBtn;

    public FullScreenImgDialog(Context context, int imageId, String title){
        super(context, R.style.viewDialog);
        this.mContext = context;
        this.imageId = imageId;
        this.title = title;
        // Back presses and outside taps do not dismiss the dialog, so the close button is the only
        // way to close it.
        setCancelable(false);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so this comes before
        // super.onCreate and setContentView.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_image_with_close_btn);
        // Applied after setContentView so the window fills the screen instead of taking the dialog
        // style's default size.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        initView();
    }


    private void initView() {
        TextView titleTV = findViewById(R.id.dialog_show_title);
        // A null or empty title removes the title view from the layout, so the image takes its
        // space.
        titleTV.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        titleTV.setText(title);

        ImageView imageIV = findViewById(R.id.dialog_show_image);
        imageIV.setImageResource(imageId);

        closeBtn = findViewById(R.id.dialog_close_btn);
        closeBtn.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.dialog_close_btn){
            dismiss();
        }
    }
}
