/*
 * Wraps the album_detail_share_style_dialog layout, whose LinearLayout root holds two
 * LinearLayouts with the ids album_detail_share_video_plaza and album_detail_share_weixin. The
 * inflate methods and direct callers reach the same bind. bind creates the binding only when both
 * views are found and otherwise names the first missing id.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class AlbumDetailShareStyleDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout albumDetailShareVideoPlaza;

    @NonNull
    public final LinearLayout albumDetailShareWeixin;

    private AlbumDetailShareStyleDialogBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout albumDetailShareVideoPlaza,
            @NonNull LinearLayout albumDetailShareWeixin) {
        this.rootView = rootView;
        this.albumDetailShareVideoPlaza = albumDetailShareVideoPlaza;
        this.albumDetailShareWeixin = albumDetailShareWeixin;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same LinearLayout that bind received and cast.
        return rootView;
    }

    @NonNull
    public static AlbumDetailShareStyleDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlbumDetailShareStyleDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate yields the layout root; with a parent, the root still
        // gets layout params from it.
        View root = inflater.inflate(R.layout.album_detail_share_style_dialog, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true, since addView is called on
            // it unchecked.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlbumDetailShareStyleDialogBinding bind(@NonNull View rootView) {
        // Leaving the block reports the id of the first view that was not found.
        int id;
        missingId: {
            // Checked first, so when both views are missing the exception names
            // album_detail_share_video_plaza.
            id = R.id.album_detail_share_video_plaza;
            LinearLayout albumDetailShareVideoPlaza = rootView.findViewById(id);
            if (albumDetailShareVideoPlaza == null) {
                break missingId;
            }

            id = R.id.album_detail_share_weixin;
            LinearLayout albumDetailShareWeixin = rootView.findViewById(id);
            if (albumDetailShareWeixin == null) {
                break missingId;
            }

            return new AlbumDetailShareStyleDialogBinding((LinearLayout) rootView,
                    albumDetailShareVideoPlaza, albumDetailShareWeixin);
        }
        // Reached only by breaking out of the block, with id set to the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
