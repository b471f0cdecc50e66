package com.belrero.carclub.util;

import android.graphics.Bitmap;

/**
 * Turns a photo upright by the EXIF orientation of its file.
 */
public class ImageRotateUtil {

    public static Bitmap rotateBitmap(Bitmap bitmap, String path) {
        return FileUtils.ratingImage(path, bitmap);
    }
}
