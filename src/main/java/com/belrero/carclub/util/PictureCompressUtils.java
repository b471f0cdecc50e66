/*
 * Recycles a bitmap when it is non-null and not yet recycled, then asks the runtime for garbage
 * collection.
 */
package com.belrero.carclub.util;

import android.graphics.Bitmap;

public class PictureCompressUtils {
    /**
     * 此方法用于回收Bitmap对象，回收无用的引用内存
     */
    public static void recoveryBitmap(Bitmap bp) {
        if (bp != null) {
            if (!bp.isRecycled()) {
                bp.recycle();
            }
        }
        System.gc();
    }
}
