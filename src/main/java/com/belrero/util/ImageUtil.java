package com.belrero.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

/**
 * Bitmap helpers of the first version's picture uploads.
 */
public class ImageUtil {

    /** Longest side, in pixels, a decoded picture is sampled down to at most. */
    private static final int MAX_SIDE = 1024;

    /**
     * Decodes the picture file, sampled down by powers of two until its longest side is at most
     * MAX_SIDE. Returns null when the file is missing or no image.
     */
    public static Bitmap decodeFile(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        int longSide = Math.max(options.outWidth, options.outHeight);
        int sampleSize = 1;
        while (longSide / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(file.getAbsolutePath(), options);
    }
}
