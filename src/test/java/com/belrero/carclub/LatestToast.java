package com.belrero.carclub;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.shadows.ShadowToast;

/** The text of the latest toast; util.MyToast draws its toasts in its own layout, not as plain text. */
public final class LatestToast {

    private LatestToast() {
    }

    public static String text() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || toast.getView() == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        TextView message = toast.getView().findViewById(R.id.toast_message);
        if (message == null || message.getVisibility() != View.VISIBLE) {
            message = toast.getView().findViewById(R.id.toast_message2);
        }
        return message == null ? null : message.getText().toString();
    }
}
