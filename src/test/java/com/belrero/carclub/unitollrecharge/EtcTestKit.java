package com.belrero.carclub.unitollrecharge;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.belrero.carclub.common.JScommand.JavaScriptHelper;
import com.belrero.carclub.login.bean.LoginInfo;
import com.belrero.carclub.login.manager.LoginManager;
import com.google.gson.Gson;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLDecoder;

/** What the ETC-card tests share: a signed-in user, the H5 command router, screen texts, list rows and dialogs. */
public final class EtcTestKit {

    private EtcTestKit() {
    }

    /** Signs in as the login screen does after the server accepts the user. */
    public static void signIn() {
        LoginManager.saveLoginInfo(new Gson().fromJson(
                "{\"token\":\"tk-1\",\"username\":\"13800000000\",\"userid\":\"u-1\",\"expire_in\":86400}",
                LoginInfo.class));
    }

    /** Sends an H5 / server jump command from a screen and returns the screen it started, or null. */
    public static Intent command(String command, String args) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new JavaScriptHelper(host).sendCommand(command, args);
        return shadowOf(host).getNextStartedActivity();
    }

    /** True when a shown TextView under view reads text. */
    public static boolean shows(View view, String text) {
        return has(view, text, true);
    }

    /** True when one of the list's rows reads text. */
    public static boolean listed(ListView list, String text) {
        return row(list, text) != null;
    }

    /** The showing dialog that reads text, or null. */
    public static Dialog shownDialog(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.getWindow() != null && shows(dialog.getWindow().getDecorView(), text)) {
                return dialog;
            }
        }
        return null;
    }

    private static boolean has(View view, String text, boolean shownOnly) {
        if (view instanceof TextView && (!shownOnly || view.isShown()) && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (has(((ViewGroup) view).getChildAt(i), text, shownOnly)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The row of a list that reads text, or null: the one on screen, else the one its adapter makes
     * (screens whose placeholder layout leaves the list no height still bind their rows).
     */
    public static View row(ListView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (row != null && has(row, text, false)) {
                return row;
            }
        }
        return null;
    }

    /** The value of one form field in a recorded POST body (or query), decoded. */
    public static String field(String form, String name) throws Exception {
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(name)) {
                return URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            }
        }
        return null;
    }
}
