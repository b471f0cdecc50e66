/*
 * Full-screen, non-cancelable dialog that fills in an account, a registration time, a channel
 * message, an app icon and a countdown number through its setters. The views are looked up in
 * onCreate, so the setters work only after the dialog has been shown; called earlier, their fields
 * are still null.
 */
package com.belrero.carclub.login.widget.Dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrero.carclub.R;
import com.belrero.carclub.util.ImageLoader;

public class AccountHasBeenRegisteredDialog extends AlertDialog {

    private TextView channelTV;
    private ImageView appIconIV;

    private TextView countdownTV;
    private TextView accountTV;

    private TextView registrationTimeTV;

    public AccountHasBeenRegisteredDialog(Context context) {
        super(context, R.style.viewDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_account_has_been_registered);

        channelTV = findViewById(R.id.channel_tv);
        appIconIV = findViewById(R.id.app_icon_iv);
        countdownTV = findViewById(R.id.countdown_tv);
        accountTV = findViewById(R.id.account_value_tv);
        registrationTimeTV = findViewById(R.id.registration_time_value_tv);

        Window window = getWindow();

        int screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
        // Sets the window to the display width in pixels and the parent's full height, replacing
        // the window size the style would otherwise give.
        window.setLayout(screenWidth, WindowManager.LayoutParams.MATCH_PARENT);

        setCancelable(false);
    }

    public void setAccount(String account) {
        accountTV.setText(account);
    }

    /**
     * Only writes the number; the caller has to run the timer and call this on each tick.
     */
    public void updateCountdown(int second) {
        countdownTV.setText(Integer.toString(second));
    }

    public void setRegisterTime(String ucpRegisterTime) {
        registrationTimeTV.setText(ucpRegisterTime);
    }

    public void setChannel(String ucpRegisterChannel) {
        // Wraps the channel name in a fixed message rather than showing the name alone.
        channelTV.setText("检测到您的账号已在" + ucpRegisterChannel + "注册");
    }

    public void setUcpIcon(String iconUrl) {
        ImageLoader.load(getContext(), appIconIV, iconUrl);
    }
}
