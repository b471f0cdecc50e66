/*
 * Wraps Glide loads into ImageViews and view backgrounds behind null and lifecycle checks. Each
 * loading method first returns for a null context or view and for an Activity that isDestroy
 * reports as finishing or destroyed, since Glide refuses loads for a destroyed activity. Loads go
 * through GlideApp.with(context), tying them to that context's lifecycle. IllegalArgumentException
 * from Glide is caught and printed, except in loadCoverImage. An empty URL in the placeholder and
 * background methods skips Glide and shows a fallback resource directly.
 */
package com.belrero.carclub.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

public class ImageLoader {

    /**
     * Private so the class is used only through its static methods.
     */
    private ImageLoader(){

    }

    public static void load(Context context, ImageView view, String url){
        if (context == null || view == null) {
            return;
        }
        if (context instanceof Activity && isDestroy((Activity) context)) {
            return;
        }
        // Glide.with throws IllegalArgumentException for a destroyed Activity; the catch covers
        // teardown that the isDestroy check above did not see.
        try {
            GlideApp.with(context)
                    .load(url)
                    .into(view);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * resId is boxed to Integer and loaded as a raw or drawable resource.
     */
    public static void load(Context context, ImageView view, int resId){
        if (context == null || view == null) {
            return;
        }
        if (context instanceof Activity && isDestroy((Activity) context)) {
            return;
        }
        try {
            GlideApp.with(context)
                    .load(resId)
                    .into(view);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    public static void load(Context context, ImageView view, String url, int placeholder){
        if (context == null || view == null) {
            return;
        }
        if (context instanceof Activity && isDestroy((Activity) context)) {
            return;
        }
        // An empty or null URL never reaches Glide. Any earlier request on the view is cleared
        // and the placeholder is set directly.
        if (TextUtils.isEmpty(url)) {
            GlideApp.with(context).clear(view);
            view.setImageResource(placeholder);
            return;
        }
        try {
            GlideApp.with(context)
                    .load(url)
                    .placeholder(placeholder)
                    .into(view);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Like the placeholder overload, with error shown when the load fails; an empty url still
     * shows placeholder, not error.
     */
    public static void load(Context context, ImageView view, String url, int placeholder, int error){
        if (context == null || view == null) {
            return;
        }
        if (context instanceof Activity && isDestroy((Activity) context)) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            GlideApp.with(context).clear(view);
            view.setImageResource(placeholder);
            return;
        }
        try {
            GlideApp.with(context)
                    .load(url)
                    .placeholder(placeholder)
                    .error(error)
                    .into(view);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts a bitmap into the view's background rather than an image, so any View works; a
     * defaultResId of 0 means no fallback, leaving the background unchanged on an empty url or
     * failed load.
     */
    public static void loadBackground(Context context, final View view, String url, final int defaultResId){
        if (context == null || view == null) {
            return;
        }
        if (context instanceof Activity && isDestroy((Activity) context)) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            if (defaultResId != 0) {
                view.setBackgroundResource(defaultResId);
            }
            return;
        }
        try {
            // asBitmap makes the target receive a Bitmap, which onResourceReady wraps in a
            // BitmapDrawable.
            GlideApp.with(context)
                    .asBitmap()
                    .load(url)
                    .into(new CustomViewTarget<View, Bitmap>(view) {
                        // The loaded background is removed when the request is cleared, since
                        // the bitmap may be reused afterwards.
                        @Override
                        protected void onResourceCleared(@Nullable Drawable placeholder) {
                            view.setBackground(placeholder);
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            if (defaultResId != 0) {
                                view.setBackgroundResource(defaultResId);
                            }
                        }

                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            if (view == null || resource == null) {
                                return;
                            }
                            Drawable drawable = new BitmapDrawable(null, resource);
                            view.setBackground(drawable);
                        }
                    });
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the application context, so the load is not tied to the Activity lifecycle, and there
     * is no try/catch around it. The frame and center crop options apply to this request only,
     * not to later loads made through the application-wide manager.
     * frame(1000000) takes the video frame at one second.
     */
    public static void loadCoverImage(Context context, ImageView view, String url) {
        if (context == null || view == null) {
            return;
        }
        if (context instanceof Activity && isDestroy((Activity) context)) {
            return;
        }
        GlideApp.with(context.getApplicationContext())
                .load(url)
                .apply(
                        new RequestOptions()
                                .frame(1000000)
                                .centerCrop())
                .into(view);
    }

    /**
     * True for a null, finishing or destroyed activity; isDestroyed exists only from API 17, so on
     * older versions only finishing is checked.
     */
    public static boolean isDestroy(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return true;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed()) {
            return true;
        }
        return false;
    }
}
