package com.belrero.carclub.view.washcarimagebanner;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 商家/商品图片轮播，即 washcar.view.BannerViewWashCar
 */
public class BannerViewWashCar extends com.belrero.carclub.washcar.view.BannerViewWashCar {

    public BannerViewWashCar(Context context) {
        super(context);
    }

    public BannerViewWashCar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BannerViewWashCar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
