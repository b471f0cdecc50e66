/* Stand-in for xUtils 2 (not served by any registry): what BitmapUtils.display does with a loaded or failed image; subclasses override it. */
package com.lidroid.xutils.bitmap.callback;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.lidroid.xutils.bitmap.BitmapDisplayConfig;

public class DefaultBitmapLoadCallBack<T extends View> {

    public DefaultBitmapLoadCallBack() {
    }

    /** Called once the image's bytes are read from the network. */
    public void onLoading(T container, String uri, BitmapDisplayConfig config, long total, long current) {
    }

    /** Sets the bitmap on an ImageView, or as the background of any other view. */
    public void onLoadCompleted(T container, String uri, Bitmap bitmap, BitmapDisplayConfig config,
            BitmapLoadFrom from) {
        if (container instanceof ImageView) {
            ((ImageView) container).setImageBitmap(bitmap);
        } else {
            container.setBackground(new BitmapDrawable(container.getResources(), bitmap));
        }
    }

    /** Shows the configured failure image (none if not configured). */
    public void onLoadFailed(T container, String uri, Drawable drawable) {
        setDrawable(container, drawable);
    }

    /** Sets the drawable on an ImageView, or as the background of any other view. */
    public void setDrawable(T container, Drawable drawable) {
        if (container instanceof ImageView) {
            ((ImageView) container).setImageDrawable(drawable);
        } else {
            container.setBackground(drawable);
        }
    }
}
