package com.belrero.carclub.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.belrero.carclub.databinding.LayoutTextImageToastBinding;
import com.belrero.carclub.databinding.LayoutTextToastBinding;
import com.belrero.carclub.databinding.LayoutWithImageToastHorizontalBinding;
import com.belrero.carclub.databinding.LayoutWithImageToastVerticalBinding;

/**
 * The app's toasts, drawn from the layout_*_toast layouts. One toast is on screen at a time: a new
 * one cancels the one still showing. duration is passed to Toast as it is (Toast.LENGTH_SHORT or
 * Toast.LENGTH_LONG; other values show for the short time).
 */
public class MyToast {

    private static MyToast instance;
    private static Toast lastToast;

    private Context mContext;

    private MyToast(Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * The toasts use the application context, so any context may be passed.
     */
    public static MyToast getInstance(Context context) {
        if (instance == null) {
            instance = new MyToast(context);
        }
        return instance;
    }

    /**
     * Text in the middle of the screen.
     */
    public void show(String text, int duration) {
        LayoutTextToastBinding binding = LayoutTextToastBinding.inflate(LayoutInflater.from(mContext));
        binding.toastMessage.setText(StringUtils.getStringText(text));
        binding.toastMessage.setVisibility(View.VISIBLE);
        binding.toastMessage2.setVisibility(View.GONE);
        showView(mContext, binding.getRoot(), Gravity.CENTER, 0, duration);
    }

    public static void show(Context context, String text, int duration) {
        getInstance(context).show(text, duration);
    }

    /**
     * Text at the system's default toast position near the bottom.
     */
    public static void showBottom(Context context, String text, int duration) {
        Context appContext = getInstance(context).mContext;
        LayoutTextToastBinding binding = LayoutTextToastBinding.inflate(LayoutInflater.from(appContext));
        binding.toastMessage.setVisibility(View.GONE);
        binding.toastMessage2.setText(StringUtils.getStringText(text));
        binding.toastMessage2.setVisibility(View.VISIBLE);
        showView(appContext, binding.getRoot(), -1, 0, duration);
    }

    /**
     * Near the bottom with an image on the left and a title above the text. An imageRes of 0 hides
     * the image and an empty title hides the title.
     */
    public static void showBottomWithImage(Context context, int imageRes, String text, String title, int duration) {
        Context appContext = getInstance(context).mContext;
        LayoutTextImageToastBinding binding = LayoutTextImageToastBinding.inflate(LayoutInflater.from(appContext));
        if (imageRes != 0) {
            binding.toastLeftImage.setImageResource(imageRes);
            binding.toastLeftImage.setVisibility(View.VISIBLE);
        } else {
            binding.toastLeftImage.setVisibility(View.GONE);
        }
        binding.toastTitle.setText(StringUtils.getStringText(title));
        binding.toastTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        binding.toastContent.setText(StringUtils.getStringText(text));
        showView(appContext, binding.getRoot(), -1, 0, duration);
    }

    /**
     * A centred image and text: orientation 0 puts the image above the text, 1 beside it. yOffset
     * moves the toast down from the centre, in px.
     */
    public static void showWithImage(Context context, String text, int imageRes, int orientation, int yOffset, int duration) {
        Context appContext = getInstance(context).mContext;
        LayoutInflater inflater = LayoutInflater.from(appContext);
        View root;
        if (orientation == 1) {
            LayoutWithImageToastHorizontalBinding binding = LayoutWithImageToastHorizontalBinding.inflate(inflater);
            binding.toastImage.setImageResource(imageRes);
            binding.toastText.setText(StringUtils.getStringText(text));
            root = binding.getRoot();
        } else {
            LayoutWithImageToastVerticalBinding binding = LayoutWithImageToastVerticalBinding.inflate(inflater);
            binding.toastImage.setImageResource(imageRes);
            binding.toastText.setText(StringUtils.getStringText(text));
            root = binding.getRoot();
        }
        showView(appContext, root, Gravity.CENTER, yOffset, duration);
    }

    /**
     * The toast NetworkErrorToast shows; NetworkErrorToast keeps it from repeating.
     */
    public static void showNetworkErrorToast(Context context, String text, int duration) {
        show(context, text, duration);
    }

    /**
     * gravity -1 keeps the system's default position.
     */
    private static void showView(Context context, View view, int gravity, int yOffset, int duration) {
        if (lastToast != null) {
            lastToast.cancel();
        }
        Toast toast = new Toast(context);
        toast.setView(view);
        toast.setDuration(duration);
        if (gravity != -1) {
            toast.setGravity(gravity, 0, yOffset);
        }
        toast.show();
        lastToast = toast;
    }
}
