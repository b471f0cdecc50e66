/*
 * Hands taps on URL spans in a TextView to UIUtil.gotoJpWeb, through one shared movement method
 * whose activity is swapped on each getInstance call; touches off a link fall back to
 * LinkMovementMethod.
 */
package com.belrero.carclub.homepage.viewutils;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.belrero.carclub.util.UIUtil;

import java.lang.ref.WeakReference;

/**
 * Link handling for text with URL spans (the user and privacy agreements): a tapped link opens in
 * the app's web page instead of a browser.
 */
public class WebLinkMethod extends LinkMovementMethod {

    private static WebLinkMethod sInstance;
    private WeakReference<FragmentActivity> mActivity;

    /**
     * The instance is shared by every caller, and each call overwrites the held activity, so a
     * later tap uses the activity passed last; once that activity is collected, the tap passes
     * null.
     */
    public static WebLinkMethod getInstance(FragmentActivity activity) {
        if (sInstance == null) {
            sInstance = new WebLinkMethod();
        }
        sInstance.mActivity = new WeakReference<>(activity);
        return sInstance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            // Converts the touch to layout coordinates by removing padding and adding scroll; a
            // tap at x=50 with 10 px left padding and no scroll lands at layout x=40.
            int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
            int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);
            URLSpan[] links = buffer.getSpans(off, off, URLSpan.class);
            if (links.length > 0) {
                // DOWN highlights the span and UP opens it and clears the highlight; returning
                // true consumes both, so the superclass never handles the link too.
                if (action == MotionEvent.ACTION_UP) {
                    FragmentActivity activity = mActivity == null ? null : mActivity.get();
                    UIUtil.gotoJpWeb(activity, links[0].getURL(), null, null);
                    Selection.removeSelection(buffer);
                } else {
                    Selection.setSelection(buffer, buffer.getSpanStart(links[0]), buffer.getSpanEnd(links[0]));
                }
                return true;
            }
        }
        return super.onTouchEvent(widget, buffer, event);
    }
}
