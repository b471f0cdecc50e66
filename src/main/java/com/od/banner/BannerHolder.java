package com.od.banner;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * The views of one banner (layout od_view_banner).
 */
class BannerHolder {
    RelativeLayout areaLayout;
    ImageView imageView;
    ScrollView logoScrollView;
    TextView logoTextView;
    TextView closeTextView;
}
