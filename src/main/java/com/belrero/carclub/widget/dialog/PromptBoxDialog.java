/*
 * Shows a dialog whose only content is one image, taken from the resource id given to the
 * three-argument constructor.
 */
package com.belrero.carclub.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.ImageView;

import com.belrero.carclub.R;

public class PromptBoxDialog extends Dialog {
    private int imageId ;
    public PromptBoxDialog(Context context, int theme,int ImageId) {
        super(context, theme);
        this.imageId = ImageId;

    }

    protected PromptBoxDialog(Context context, boolean cancelable,
                              DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public PromptBoxDialog(Context context) {
        super(context, R.style.viewDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_parity_driving_license_dialog);

        ImageView  image_view = findViewById(R.id.parity_driving_license_prompt_image);
        // imageId stays 0 when another constructor was used, and an id of 0 shows no image.
        image_view.setImageResource(imageId);

    }



}
