/*
 * Turns text into a black-on-white Code 128 barcode bitmap using ZXing. The writer produces a bit
 * matrix, which is copied pixel by pixel into an int array and then into an ARGB_8888 bitmap.
 */
package com.belrero.carclub.util;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

/**
 * Barcode pictures (ZXing).
 */
public class BarcodeUtil {

    /**
     * contents as a black-on-white Code 128 barcode of width by height pixels.
     */
    public static Bitmap writeCode128(String contents, int width, int height) throws WriterException {
        // The matrix can come out wider than the requested width when the code needs more modules.
        // The loops therefore use the matrix's own size and not the arguments.
        BitMatrix matrix = new MultiFormatWriter().encode(contents, BarcodeFormat.CODE_128, width, height);
        int w = matrix.getWidth();
        int h = matrix.getHeight();
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // The array is row-major: pixel (x, y) sits at y * w + x, which matches the stride
                // w passed to setPixels.
                pixels[y * w + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }
}
