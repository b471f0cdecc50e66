/*
 * Builds the whole card in code, once, in the constructor; bindData then fills it for one ad and
 * may be called again to rebind. Every image goes through load, which hides a view whose URL is
 * empty so its row collapses. The picture row is rebuilt on each bind and sized from the width the
 * caller passes, not from a layout pass.
 */
package com.elrevia.mobads.plugin.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * A feed ad card: title (with the icon, if any), the pictures side by side across the given
 * width, the description, and a bottom row with the ad and brand logos and a close button.
 */
public class FeedsMaterialTextIcon extends LinearLayout {
    private final ImageView iconView;
    private final TextView titleView;
    private final LinearLayout picsLayout;
    private final TextView descView;
    private final ImageView adLogoView;
    private final ImageView brandLogoView;
    private final TextView closeView;

    public FeedsMaterialTextIcon(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // One 8dp value serves as the card's inner padding and as the gap above the picture row
        // and above the bottom row.
        int pad = dp(8);
        setPadding(pad, pad, pad, pad);

        LinearLayout titleRow = new LinearLayout(context);
        titleRow.setGravity(Gravity.CENTER_VERTICAL);
        iconView = new ImageView(context);
        titleRow.addView(iconView, new LayoutParams(dp(20), dp(20)));
        titleView = new TextView(context);
        titleView.setTextColor(Color.BLACK);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // Zero width with weight 1 lets the title take whatever the 20dp icon leaves, or the whole
        // row when the icon is hidden.
        titleRow.addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(titleRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        picsLayout = new LinearLayout(context);
        LayoutParams picsParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        picsParams.topMargin = pad;
        addView(picsLayout, picsParams);

        descView = new TextView(context);
        descView.setTextColor(Color.GRAY);
        descView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        addView(descView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LinearLayout bottomRow = new LinearLayout(context);
        bottomRow.setGravity(Gravity.CENTER_VERTICAL);
        adLogoView = new ImageView(context);
        bottomRow.addView(adLogoView, new LayoutParams(LayoutParams.WRAP_CONTENT, dp(14)));
        brandLogoView = new ImageView(context);
        bottomRow.addView(brandLogoView, new LayoutParams(LayoutParams.WRAP_CONTENT, dp(14)));
        // An empty weighted spacer pushes the close mark to the right end of the row.
        bottomRow.addView(new View(context), new LayoutParams(0, 0, 1));
        closeView = new TextView(context);
        closeView.setText("×");
        closeView.setTextColor(Color.GRAY);
        closeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        bottomRow.addView(closeView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        LayoutParams bottomParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        bottomParams.topMargin = pad;
        addView(bottomRow, bottomParams);
    }

    public void setCloseListener(OnClickListener listener) {
        closeView.setOnClickListener(listener);
    }

    /**
     * width is the card's width in pixels; each picture's height follows picWidth:picHeight when
     * both are known. isDownloadApp is not shown by this card.
     */
    public void bindData(List<String> picUrls, String iconUrl, String adLogoUrl, String brandLogoUrl, String title,
                         String desc, int picWidth, int picHeight, boolean isDownloadApp, int width) {
        load(iconView, iconUrl);
        titleView.setText(title);
        descView.setText(desc);
        descView.setVisibility(TextUtils.isEmpty(desc) ? GONE : VISIBLE);
        load(adLogoView, adLogoUrl);
        load(brandLogoView, brandLogoUrl);

        // Pictures from an earlier bind are cleared first, so rebinding with fewer or no URLs
        // leaves none behind.
        picsLayout.removeAllViews();
        if (picUrls == null || picUrls.isEmpty()) {
            return;
        }
        // Padding is 8dp on each side. Example: width 1080 at density 3 gives 1080-48=1032; three
        // URLs give 344 each; 690 by 388 pictures give 344*388/690=193 pixels tall. A width no
        // larger than the padding makes each picture wrap content.
        int picsWidth = width - getPaddingLeft() - getPaddingRight();
        int oneWidth = picsWidth > 0 ? picsWidth / picUrls.size() : LayoutParams.WRAP_CONTENT;
        // Both picture sizes must be positive, which avoids dividing by zero. The multiplication
        // comes before the division, so the integer result loses less.
        int oneHeight = picsWidth > 0 && picWidth > 0 && picHeight > 0 ? oneWidth * picHeight / picWidth : LayoutParams.WRAP_CONTENT;
        for (String url : picUrls) {
            ImageView picView = new ImageView(getContext());
            picView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            picsLayout.addView(picView, new LayoutParams(oneWidth, oneHeight));
            load(picView, url);
        }
    }

    /**
     * A missing URL hides the view. A present URL makes the view visible again, which matters when
     * the card is rebound.
     */
    private void load(ImageView view, String url) {
        if (TextUtils.isEmpty(url)) {
            view.setVisibility(GONE);
            return;
        }
        view.setVisibility(VISIBLE);
        Glide.with(view).load(url).into(view);
    }

    /**
     * Truncates toward zero; for example, 14dp at density 2.75 is 38.5 and becomes 38 pixels.
     */
    private int dp(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
