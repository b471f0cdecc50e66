/*
 * Applies a typeface loaded from app assets to a TextView, TickerView or Paint, choosing the
 * target by its run-time type; any other object is ignored. Each call reads the font file again
 * with Typeface.createFromAsset, and no typeface is kept between calls.
 */
package com.belrero.carclub.util;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.widget.TextView;

import com.robinhood.ticker.TickerView;

public class FontUtil {
    /**
     * 账单数字字体
     */
    public static void setUnitollBillFont(Context context, Object view) {
        // A null context or view returns before the asset is read.
        if (context == null || view == null)
            return;

        Typeface typeFace = Typeface.createFromAsset(context.getAssets(), "fonts/UnitollBillNumberWR.ttf");
        if (view instanceof TextView) {
            ((TextView) view).setTypeface(typeFace);
        } else if (view instanceof TickerView) {
            ((TickerView) view).setTypeface(typeFace);
        } else if (view instanceof Paint) {
            ((Paint) view).setTypeface(typeFace);
        }
    }

    /**
     * 加油卡字体
     */
    public static void setFuelCardNumberFont(Context context, Object view) {
        // Same guard as the bill font, so nothing is loaded for a null context or view.
        if (context == null || view == null)
            return;

        Typeface typeFace = Typeface.createFromAsset(context.getAssets(), "fonts/FuelCardNumberWR.ttf");
        if (view instanceof TextView) {
            ((TextView) view).setTypeface(typeFace);
        } else if (view instanceof TickerView) {
            ((TickerView) view).setTypeface(typeFace);
        } else if (view instanceof Paint) {
            ((Paint) view).setTypeface(typeFace);
        }
    }

    /**
     * 首页字体
     */
    public static void setHomepageNumberFont(Context context, Object view) {
        // Only the context is checked here; a null view fails every instanceof test, so the font
        // is loaded and then applied to nothing.
        if (context == null)
            return;

        Typeface typeFace = Typeface.createFromAsset(context.getAssets(), "fonts/HomepageNumber.ttf");
        if (view instanceof TextView) {
            ((TextView) view).setTypeface(typeFace);
        } else if (view instanceof TickerView) {
            ((TickerView) view).setTypeface(typeFace);
        } else if (view instanceof Paint) {
            ((Paint) view).setTypeface(typeFace);
        }
    }

}
