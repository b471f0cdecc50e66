/*
 * Wraps one digit-only, masked field capped at six characters. A text watcher on it forwards every
 * change to the registered listener and fires onMaxLength whenever the text reaches exactly six
 * digits. getPassWord reads the field directly, so it works without a listener.
 */
package com.belrero.carclub.widget.autopasssword;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.belrero.carclub.databinding.GridpasswordviewBinding;

/**
 * Six-digit payment password input. The listener hears every change and, once all six digits are
 * in, onMaxLength with the password.
 */
public class GridPasswordView extends LinearLayout {

    private static final int PASSWORD_LENGTH = 6;

    public interface OnPasswordChangedListener {
        void onChanged(String psw);

        void onMaxLength(String psw);
    }

    private final ImeDelBugFixedEditText inputView;
    private OnPasswordChangedListener listener;

    public GridPasswordView(Context context) {
        this(context, null);
    }

    public GridPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inputView = GridpasswordviewBinding.inflate(LayoutInflater.from(context), this).inputView;
        inputView.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // The length filter cuts off anything past six, so typing or pasting never leaves more
        // than six characters.
        inputView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(PASSWORD_LENGTH)});
        inputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Changes made before a listener is set are not replayed later.
                if (listener == null) {
                    return;
                }
                String psw = s.toString();
                listener.onChanged(psw);
                // This fires each time the length reaches six, so deleting one digit and typing
                // another calls onMaxLength again. onChanged also fires on deletions, down to an
                // empty string.
                if (psw.length() == PASSWORD_LENGTH) {
                    listener.onMaxLength(psw);
                }
            }
        });
    }

    public void setOnPasswordChangedListener(OnPasswordChangedListener listener) {
        this.listener = listener;
    }

    public String getPassWord() {
        return inputView.getText().toString();
    }
}
