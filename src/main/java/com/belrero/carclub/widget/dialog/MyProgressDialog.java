package com.belrero.carclub.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.belrero.carclub.R;

/**
 * Loading dialog: a turning image (layout loading_dialog) that cannot be touched away. The
 * layout has no text, so the message given to createLoadingDialog is not shown.
 */
public class MyProgressDialog extends Dialog {

    private ImageView img;
    private Animation operatingAnim;

    protected MyProgressDialog(Context context, int theme) {
        super(context, theme);
    }

    public static MyProgressDialog createLoadingDialog(Context context, String msg) {
        MyProgressDialog dialog = new MyProgressDialog(context, R.style.viewDialog);
        dialog.initLoading(context);
        return dialog;
    }

    protected void initLoading(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.loading_dialog, null);
        img = (ImageView) view.findViewById(R.id.img);
        operatingAnim = AnimationUtils.loadAnimation(context, R.anim.loading_anim);
        operatingAnim.setInterpolator(new LinearInterpolator());
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        setContentView(view);
    }

    /**
     * Shows the dialog and starts turning the image.
     */
    public void showWithAnime() {
        show();
        if (img != null && operatingAnim != null) {
            img.startAnimation(operatingAnim);
        }
    }

    /**
     * Stops the image and dismisses the dialog.
     */
    public void dismissWithAnime() {
        if (img != null) {
            img.clearAnimation();
        }
        dismiss();
    }
}
