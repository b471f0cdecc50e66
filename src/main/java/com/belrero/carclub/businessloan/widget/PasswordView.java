/*
 * Six-slot password display in which each slot has a digit string, a dot image and a frame, held
 * in parallel arrays indexed 0 to 5. The getters hand out the arrays themselves, so callers fill
 * in the digits and show the dots. This class only builds the views, joins the entered digits and
 * resets them.
 */
package com.belrero.carclub.businessloan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.belrero.carclub.R;

public class PasswordView extends RelativeLayout {

    private String[] numbers;
    private ImageView[] points;
    private FrameLayout[] frameLayouts;

    public PasswordView(Context context) {
        this(context, null);
    }

    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }


    private void init(Context context) {
        numbers = new String[6];
        points = new ImageView[6];
        frameLayouts = new FrameLayout[6];

        // The layout must be inflated into this view before the lookups below, since findViewById
        // searches only this view's own children.
        LayoutInflater.from(context).inflate(R.layout.layout_password, this);

        points[0] = findViewById(R.id.password_iv_0);
        points[1] = findViewById(R.id.password_iv_1);
        points[2] = findViewById(R.id.password_iv_2);
        points[3] = findViewById(R.id.password_iv_3);
        points[4] = findViewById(R.id.password_iv_4);
        points[5] = findViewById(R.id.password_iv_5);

        frameLayouts[0] = findViewById(R.id.password_fl_0);
        frameLayouts[1] = findViewById(R.id.password_fl_1);
        frameLayouts[2] = findViewById(R.id.password_fl_2);
        frameLayouts[3] = findViewById(R.id.password_fl_3);
        frameLayouts[4] = findViewById(R.id.password_fl_4);
        frameLayouts[5] = findViewById(R.id.password_fl_5);
    }




    public String[] getNumbers() {
        return numbers;
    }

    public ImageView[] getPoints() {
        return points;
    }

    public FrameLayout[] getFrameLayouts() {
        return frameLayouts;
    }

    /**
     * Concatenates the non-null slots in index order and skips gaps, so slots "1", null, "3" yield
     * "13" and an empty entry yields an empty string.
     */
    public String getPassword() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < numbers.length; i++) {
            if (numbers[i] != null)
                sb.append(numbers[i]);
        }
        return sb.toString();
    }

    /**
     * Nulls every digit and hides every dot, but leaves the frames untouched.
     */
    public void clear() {
        for (int i = 0; i < numbers.length; i++) {
            numbers[i] = null;
        }
        for (int i = 0; i < points.length; i++) {
            points[i].setVisibility(View.GONE);
        }
    }
}
