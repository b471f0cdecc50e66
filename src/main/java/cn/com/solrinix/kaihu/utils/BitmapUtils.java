/*
 * Shrinks bitmaps by JPEG quality alone; pixel dimensions stay the same, only the encoded size
 * drops.
 */
package cn.com.solrinix.kaihu.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

public class BitmapUtils {

    /**
     * Re-encodes the bitmap as JPEG, lowering the quality until it fits in size kilobytes.
     */
    public static Bitmap compressImage(Bitmap image, int size) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 100;
        image.compress(Bitmap.CompressFormat.JPEG, options, baos);
        // Quality steps 100, 90, down to 10 and stops there even if still too big; integer
        // division floors, so 2047 bytes counts as 1 KB and fits size 1.
        while (baos.toByteArray().length / 1024 > size && options > 10) {
            baos.reset();
            options -= 10;
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        return BitmapFactory.decodeStream(isBm, null, null);
    }
}
