package com.belrero.carclub.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

/**
 * Marker pictures of the bubble map (PaoPaoTu): cropped, given an alpha channel and marked.
 */
public class PptImageUtils {

    /**
     * The middle of source, scaled so that it covers width by height, cut to that size.
     */
    public static Bitmap cropCenter(Bitmap source, int width, int height) {
        float scale = Math.max((float) width / source.getWidth(), (float) height / source.getHeight());
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate((width - source.getWidth() * scale) / 2f, (height - source.getHeight() * scale) / 2f);
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        new Canvas(result).drawBitmap(source, matrix, null);
        return result;
    }

    /**
     * A copy of source with an alpha layer (ARGB_8888), so that what is drawn over it keeps its
     * transparency.
     */
    public static Bitmap alphaLayer(Context context, Bitmap source) {
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        new Canvas(result).drawBitmap(source, 0, 0, null);
        return result;
    }

    /**
     * source with mark drawn over its bottom-right corner.
     */
    public static Bitmap addWatermark(Bitmap source, Bitmap mark) {
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(source, 0, 0, null);
        canvas.drawBitmap(mark, source.getWidth() - mark.getWidth(), source.getHeight() - mark.getHeight(), null);
        return result;
    }
}
