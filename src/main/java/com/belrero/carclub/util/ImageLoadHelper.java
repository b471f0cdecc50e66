package com.belrero.carclub.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

/**
 * Universal Image Loader set-up and display options for the first app's screens. Every option set
 * caches in memory and on disk; a corner radius is given in dp and 0 means square corners.
 */
public class ImageLoadHelper {

    private static ImageLoadHelper instance;

    private ImageLoadHelper() {
    }

    public static ImageLoadHelper getInstance() {
        if (instance == null) {
            instance = new ImageLoadHelper();
        }
        return instance;
    }

    /**
     * Must run once before ImageLoader.getInstance() displays anything.
     */
    public static void initImageLoader(Context context) {
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context));
    }

    public static DisplayImageOptions getoptions(Context context) {
        return builder(0, context).build();
    }

    public static DisplayImageOptions getoptions(float radiusDp, Context context) {
        return builder(radiusDp, context).build();
    }

    /**
     * Scaled to fill the view exactly, for pictures shown in full.
     */
    public static DisplayImageOptions getOptions(Context context) {
        return builder(0, context).imageScaleType(ImageScaleType.EXACTLY).build();
    }

    public static DisplayImageOptions getCenterOptions(float radiusDp, Context context) {
        return builder(radiusDp, context).imageScaleType(ImageScaleType.EXACTLY).build();
    }

    public static DisplayImageOptions getMainPageOptions(int radiusDp, Context context) {
        return builder(radiusDp, context).build();
    }

    private static DisplayImageOptions.Builder builder(float radiusDp, Context context) {
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565);
        if (radiusDp > 0) {
            builder.displayer(new RoundedBitmapDisplayer(DisplayUtil.formatDipToPx(context, radiusDp)));
        }
        return builder;
    }
}
