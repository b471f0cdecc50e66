package com.elrevia.mobads.plugin.pi.util.img;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;

/**
 * Loads an ad image into a view with Glide, through the given transformation.
 */
public class ImageLoadUtils {
    public static void load(String url, ImageView imageView, Transformation<Bitmap> transformation) {
        Glide.with(imageView).load(url).transform(transformation).into(imageView);
    }
}
