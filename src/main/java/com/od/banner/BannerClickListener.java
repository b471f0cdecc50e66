/*
 * A tap sends two reports for the same impression data. First the shared HTTP client posts a click
 * event to the fixed event endpoint. Then EventReporter reports the data under the label "点击". The
 * tap opens nothing itself.
 */
package com.od.banner;

import android.content.Context;
import android.view.View;

import com.od.util.EventReporter;
import com.od.util.HttpClient;
import com.od.util.ODData;
import com.od.util.ODListener;

/**
 * A tap on the banner image: reports the click of its impression to the ad server.
 */
class BannerClickListener implements View.OnClickListener {
    private final BannerHolder holder;
    private final ODData.Data data;
    private final Context context;
    private final ODListener listener;

    BannerClickListener(BannerHolder holder, ODData.Data data, Context context, ODListener listener) {
        this.holder = holder;
        this.data = data;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        HttpClient.getInstance().postEvent("http://ads.example/event/click", data);
        EventReporter.getInstance().report(data, "点击");
    }
}
