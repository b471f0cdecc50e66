package com.belrero.carclub.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.belrero.carclub.R;

/**
 * The pull-to-refresh list of the app pages: tachograph.utils.MabangPullToRefresh, whose
 * "no more data" footer can here also take another text and background.
 */
public class MabangPullToRefresh extends com.belrero.carclub.tachograph.utils.MabangPullToRefresh {

    public MabangPullToRefresh(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MabangPullToRefresh(Context context) {
        super(context);
    }

    /**
     * Text of the footer; init must have run.
     */
    public void setBottomTvText(String text) {
        if (footerView == null) return;
        TextView textView = (TextView) footerView.findViewById(R.id.nomore_data_tv);
        if (textView != null) {
            textView.setText(text);
        }
    }

    /**
     * Background of the footer; init must have run.
     */
    public void setFooterViewBgColor(int color) {
        if (footerView != null) {
            footerView.setBackgroundColor(color);
        }
    }
}
