/*
 * Names the barcode formats each scan mode accepts; the scan view passes them to zxing as its
 * possible formats.
 */
package com.talriza.core.zxing;

import com.google.zxing.BarcodeFormat;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;

/**
 * Which barcode formats a scan view decodes.
 */
public enum ScanTypeConfig {
    /**
     * 高频码：QR码和常用条形码
     */
    HIGH_FREQUENCY(BarcodeFormat.QR_CODE, BarcodeFormat.CODE_128, BarcodeFormat.EAN_13, BarcodeFormat.UPC_A);

    private final Collection<BarcodeFormat> formats;

    ScanTypeConfig(BarcodeFormat... formats) {
        // Wrapped as unmodifiable, so no caller of getFormats can change the list that every user
        // of the constant shares.
        this.formats = Collections.unmodifiableList(Arrays.asList(formats));
    }

    public Collection<BarcodeFormat> getFormats() {
        return formats;
    }
}
