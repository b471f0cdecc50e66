/*
 * Binds the popup_window_bubble_ad layout, a RelativeLayout root holding the ad image and a close
 * icon. inflate reads the layout resource and passes the result to bind, and bind finds both
 * children by id before it builds the binding through the private constructor. A binding therefore
 * exists only when both images were found, and the root is kept as getRoot's value.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class PopupWindowBubbleAdBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * 广告GIF
     */
    @NonNull
    public final ImageView adGifView;

    /**
     * 关闭
     */
    @NonNull
    public final ImageView closeAdIv;

    /**
     * Called only from bind, after both lookups have succeeded.
     */
    private PopupWindowBubbleAdBinding(@NonNull RelativeLayout rootView,
                                       @NonNull ImageView adGifView, @NonNull ImageView closeAdIv) {
        this.rootView = rootView;
        this.adGifView = adGifView;
        this.closeAdIv = closeAdIv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupWindowBubbleAdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupWindowBubbleAdBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the method can return the layout root; it adds the root
        // to parent itself when asked, and parent must then be non-null.
        View root = inflater.inflate(R.layout.popup_window_bubble_ad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupWindowBubbleAdBinding bind(@NonNull View rootView) {
        // Any missing view breaks out to the exception below.
        int id;
        // Lookups run ad_gif_view first, then close_ad_iv; if both are missing, only ad_gif_view
        // is reported because the first break ends the search.
        missingId:
        {
            id = R.id.ad_gif_view;
            ImageView adGifView = rootView.findViewById(id);
            if (adGifView == null) {
                break missingId;
            }

            // id is reassigned before this search so that a failure here names close_ad_iv and not
            // the previous id.
            id = R.id.close_ad_iv;
            ImageView closeAdIv = rootView.findViewById(id);
            if (closeAdIv == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout; a different root type throws ClassCastException
            // instead of the missing-view exception.
            return new PopupWindowBubbleAdBinding((RelativeLayout) rootView, adGifView, closeAdIv);
        }
        // Reached only by a break; resolves the failed id to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
