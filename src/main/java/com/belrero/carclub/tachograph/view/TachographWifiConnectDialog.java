package com.belrero.carclub.tachograph.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.belrero.carclub.R;
import com.belrero.carclub.util.UIUtil;

/**
 * Asks the user to connect the phone to the recorder's WiFi; the button opens the system WiFi
 * settings.
 */
public class TachographWifiConnectDialog extends Dialog {

    public TachographWifiConnectDialog(Context context) {
        super(context, R.style.viewDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tachograph_wifi_connect_dialog);
        findViewById(R.id.tachograph_wifi_connect_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                UIUtil.openWiFiSettings(getContext());
            }
        });
    }
}
