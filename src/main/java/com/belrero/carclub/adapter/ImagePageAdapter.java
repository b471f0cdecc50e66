/*
 * Adapts the homepage ImagePageAdapter for callers that implement this package's own listener
 * interface. addImagePageAdapterListener wraps such a listener in the superclass's listener type,
 * so each displayImage request the superclass makes is passed unchanged to dispalyImage with the
 * same view and position.
 */
package com.belrero.carclub.adapter;

import android.content.Context;
import android.widget.ImageView;

/**
 * 轮播图片页，图片由监听器 dispalyImage 填充（循环页的排布同 homepage.adapter.ImagePageAdapter）
 */
public class ImagePageAdapter extends com.belrero.carclub.homepage.adapter.ImagePageAdapter {

    public interface ImagePageAdapterListener {
        void dispalyImage(ImageView banner, int position);
    }

    public ImagePageAdapter(Context context, int size) {
        super(context, size);
    }

    public void addImagePageAdapterListener(final ImagePageAdapterListener listener) {
        // Each call builds a new wrapper around the given listener, so a listener passed twice is
        // wrapped twice.
        addImagePageAdapterListener(new com.belrero.carclub.homepage.adapter.ImagePageAdapter.ImagePageAdapterListener() {
            @Override
            public void displayImage(ImageView imageView, int position) {
                listener.dispalyImage(imageView, position);
            }
        });
    }
}
