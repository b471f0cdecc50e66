/*
 * Collects a payment password in a full-screen popup. KeyboardView taps reach onKeyClick and
 * onDeleteClick, which fill or clear the passwordView's numbers array and its dot images together.
 * When the last slot fills, the listener receives the password and the platform code given to
 * setOnPasswordFinishedListener; the forget link passes that code as well. Tapping the password
 * field shows the keypad again.
 */
package com.belrero.carclub.businessloan;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.belrero.carclub.businessloan.widget.KeyboardView;
import com.belrero.carclub.databinding.LayoutEtcPayBinding;

/**
 * Payment password popup of the ETC business loan. Digits come from the app's own keypad; the
 * sixth digit hands the password to the listener with the platform code.
 */
public class EtcPayWindow extends PopupWindow implements View.OnClickListener, KeyboardView.OnKeyClickListener {
    private Activity mContext;
    private LayoutEtcPayBinding binding;
    private OnPasswordFinishedListener mPasswordFinishedListener;
    /**
     * Handed back unchanged in each listener call; 0 until setOnPasswordFinishedListener runs.
     */
    private int mPaymentPlatform;

    public EtcPayWindow(Activity context) {
        super(context);
        mContext = context;
        binding = LayoutEtcPayBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        // The 0xb3 alpha on black dims the screen behind the popup.
        setBackgroundDrawable(new ColorDrawable(0xb3000000));
        binding.ivClose.setOnClickListener(this);
        binding.forgetPassword.setOnClickListener(this);
        binding.passwordView.setOnClickListener(this);
        binding.keyboardView.setOnKeyClickListener(this);
        binding.passwordView.clear();
    }

    public void setOnPasswordFinishedListener(OnPasswordFinishedListener listener, int paymentPlatform) {
        this.mPasswordFinishedListener = listener;
        this.mPaymentPlatform = paymentPlatform;
    }

    public void show(View parent) {
        // A finishing activity's window may already be gone, so showing is skipped rather than
        // risking a window token error.
        if (mContext.isFinishing()) {
            return;
        }
        showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    public void onKeyClick(String key) {
        // Fills the first null slot: with slots 0 to 2 set, the key goes into slot 3 and its dot
        // shows; a full array ignores the tap.
        String[] numbers = binding.passwordView.getNumbers();
        ImageView[] points = binding.passwordView.getPoints();
        for (int i = 0; i < numbers.length; i++) {
            if (numbers[i] == null) {
                numbers[i] = key;
                points[i].setVisibility(View.VISIBLE);
                // Fires only as the last slot fills; later taps find no null slot, so the listener
                // runs once per full entry.
                if (i == numbers.length - 1 && mPasswordFinishedListener != null) {
                    mPasswordFinishedListener.onPasswordInputCompleted(binding.passwordView.getPassword(), mPaymentPlatform, "");
                }
                return;
            }
        }
    }

    @Override
    public void onDeleteClick() {
        String[] numbers = binding.passwordView.getNumbers();
        ImageView[] points = binding.passwordView.getPoints();
        // Clears from the end: the highest filled slot empties and its dot hides; with no slot
        // filled, nothing happens.
        for (int i = numbers.length - 1; i >= 0; i--) {
            if (numbers[i] != null) {
                numbers[i] = null;
                points[i].setVisibility(View.GONE);
                return;
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v == binding.ivClose) {
            dismiss();
        } else if (v == binding.forgetPassword) {
            if (mPasswordFinishedListener != null) {
                mPasswordFinishedListener.onForgetPassword(mPaymentPlatform);
            }
        } else if (v == binding.passwordView) {
            binding.keyboardView.setVisibility(View.VISIBLE);
        }
    }
}
