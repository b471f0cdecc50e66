/*
 * Wraps one numeric EditText, capped at CODE_LENGTH characters, in this LinearLayout and reports
 * every edit to an optional listener. After each change the text watcher compares the length with
 * CODE_LENGTH and picks one of the two callbacks. getEditContent reads the same text back.
 */
package com.belrero.carclub.common.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Input of a six-digit SMS verification code. The listener hears inputComplete once all six
 * digits are in and invalidContent when the code is incomplete again.
 */
public class CustomVerifyCodeView extends LinearLayout {

    private static final int CODE_LENGTH = 6;

    public interface InputCompleteListener {
        void inputComplete();

        void invalidContent();
    }

    private final EditText editText;
    private InputCompleteListener inputCompleteListener;

    public CustomVerifyCodeView(Context context) {
        this(context, null);
    }

    public CustomVerifyCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The length filter trims any insert past six characters, so pasting 12345678 into an
        // empty field keeps 123456 and fires inputComplete.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Edits made before a listener is set are dropped and are not replayed later.
                if (inputCompleteListener == null) {
                    return;
                }
                // Fires on every edit, not only when the state changes: each keystroke from one to
                // five digits calls invalidContent again.
                if (s.length() == CODE_LENGTH) {
                    inputCompleteListener.inputComplete();
                } else {
                    inputCompleteListener.invalidContent();
                }
            }
        });
    }

    public void setInputCompleteListener(InputCompleteListener inputCompleteListener) {
        this.inputCompleteListener = inputCompleteListener;
    }

    /**
     * The code typed so far.
     */
    public String getEditContent() {
        // No length check here; before inputComplete this can be shorter than six characters or
        // empty.
        return editText.getText().toString();
    }
}
