/*
 * One-line headline ticker built on TextSwitcher. makeView supplies the single-line,
 * end-ellipsized TextViews the switcher flips between. setText(title, msg) joins the two parts
 * into one line. Until next() is called no animations are set, so text changes appear at once;
 * after it, every later change slides the new line up.
 */
package com.belrero.carclub.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

/**
 * One-line headline ticker: setText shows a headline's title and message; after next() the
 * following setText scrolls the new headline in from below.
 */
public class AutoTextView extends TextSwitcher implements ViewSwitcher.ViewFactory {

    public AutoTextView(Context context) {
        this(context, null);
    }

    public AutoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The factory has to be set here, before any setText, because the switcher builds its two
        // child views by calling makeView.
        setFactory(this);
    }

    @Override
    public View makeView() {
        TextView textView = new TextView(getContext());
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        return textView;
    }

    public void setText(String title, String msg) {
        // A title is followed by one space and then the message: ("Notice", "Road closed") gives
        // "Notice Road closed", and ("", "Road closed") gives just "Road closed".
        String text = TextUtils.isEmpty(title) ? StringUtils.getStringText(msg)
                : title + " " + StringUtils.getStringText(msg);
        setText(text);
    }

    /**
     * The next headline scrolls up into place.
     */
    public void next() {
        // The new line enters from one view height below (1f) and settles in place (0f); the old
        // line moves from its place up one height (-1f). Each move takes 500 ms.
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private Animation slide(float fromY, float toY) {
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(500);
        return animation;
    }
}
