package com.belrero.carclub.yuetongbao.bean;

import java.io.Serializable;

/**
 * The payment code: bar code and QR code as Base64 images, the code number, and minutes until it expires.
 */
public class PaymentCodeBean implements Serializable {
    private String code;
    private String barcode;
    private String qrcode;
    private String expireTime;

    public String getCode() {
        return code;
    }

    public String getBarcode() {
        return barcode;
    }

    public String getQrcode() {
        return qrcode;
    }

    public String getExpireTime() {
        return expireTime;
    }
}
