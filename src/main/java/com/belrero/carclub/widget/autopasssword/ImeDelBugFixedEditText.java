/*
 * Plain EditText subclass: its three constructors pass their arguments straight through and it
 * adds no behavior, so it acts as a standard EditText wherever GridPasswordView uses it.
 */
package com.belrero.carclub.widget.autopasssword;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The input field inside GridPasswordView.
 */
public class ImeDelBugFixedEditText extends EditText {

    public ImeDelBugFixedEditText(Context context) {
        super(context);
    }

    public ImeDelBugFixedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImeDelBugFixedEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
