package com.belrero.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Scales a picture picked from the gallery down in proportion before it is uploaded.
 */
public class ClipImage {

    /**
     * Decodes the image bytes, sampled down by powers of two while the image stays at least
     * width x height. Returns null when the bytes are no image.
     */
    public Bitmap getImageByByte(byte[] data, float width, float height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        int sampleSize = 1;
        while (options.outWidth / (sampleSize * 2) >= width
                && options.outHeight / (sampleSize * 2) >= height) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }
}
