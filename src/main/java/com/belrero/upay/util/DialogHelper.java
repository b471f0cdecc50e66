/*
 * Shows long toasts and a single progress dialog the user cannot dismiss; the dialog sits in a
 * static field, so showing a new one first closes the old one.
 */
package com.belrero.upay.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

/**
 * 支付过程中的提示和进度框
 */
public class DialogHelper {

    private static ProgressDialog progressDialog;

    public static void showTost(Context context, String mess) {
        Toast.makeText(context, mess, Toast.LENGTH_LONG).show();
    }

    public static void showProgressDialog(Context context, String mess) {
        closeProgressDialog();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(mess);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public static void closeProgressDialog() {
        if (progressDialog != null) {
            // dismiss is guarded because it can throw when the dialog's window is already gone;
            // the field is cleared either way so the next show starts fresh.
            try {
                progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            progressDialog = null;
        }
    }
}
