/*
 * Keeps one shared Toast built from a custom layout and reuses it to show text messages. Callers
 * get it through getInstance and then call show.
 */
package com.belrero.carclub.util;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.belrero.carclub.R;

public class IllegalToastUtils {
    private Toast mToast = null;
    private TextView chapterNameTV;
    private static Context mContext = null;
    private static IllegalToastUtils myToast = null;

    /**
     * Only the first call creates the instance, so the layout resource passed on later calls is
     * ignored. Each call still replaces the stored application context.
     */
    public static IllegalToastUtils getInstance(Context context, int resource) {
        mContext = context.getApplicationContext();
        if (myToast == null) {
            myToast = new IllegalToastUtils(mContext, resource);
        }
        return myToast;
    }

    public IllegalToastUtils(Context context, int resource) {
        mContext = context.getApplicationContext();
        mToast = new Toast(mContext);
        View toastView = LayoutInflater.from(mContext).inflate(resource,
                null);
        // The layout must contain a TextView with id toast_fail_percentage, because show writes
        // its text into it.
        chapterNameTV = (TextView) toastView
                .findViewById(R.id.toast_fail_percentage);
        mToast.setGravity(Gravity.FILL_HORIZONTAL, 0, 0);
        mToast.setView(toastView);
    }

    public void show(String text, int _duration) {
        chapterNameTV.setText(StringUtils.getStringText(text));
        mToast.setDuration(_duration);
        mToast.show();
    }

}
