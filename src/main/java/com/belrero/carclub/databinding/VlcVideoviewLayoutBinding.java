/*
 * Ties the views of the vlc_videoview_layout layout to typed fields under a RelativeLayout root: a
 * VlcVideoView, plus the video_gesture image, text and LinearLayout. inflate creates the layout
 * and passes its root to bind. bind resolves each child by ID in a fixed order and throws on the
 * first one missing, so every public field of a returned instance is non-null. rootLayoutVlc and
 * the private root are the same object.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;
import com.daldeno.lib.VlcVideoView;

public final class VlcVideoviewLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Same view as rootView; it comes from the root itself rather than from a lookup, so it can
     * never trigger the missing-ID failure.
     */
    @NonNull
    public final RelativeLayout rootLayoutVlc;

    @NonNull
    public final ImageView videoGestureImg;

    @NonNull
    public final LinearLayout videoGestureLayout;

    @NonNull
    public final TextView videoGestureText;

    @NonNull
    public final VlcVideoView vlcVideoView;

    private VlcVideoviewLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout rootLayoutVlc, @NonNull ImageView videoGestureImg,
            @NonNull LinearLayout videoGestureLayout, @NonNull TextView videoGestureText,
            @NonNull VlcVideoView vlcVideoView) {
        this.rootView = rootView;
        this.rootLayoutVlc = rootLayoutVlc;
        this.videoGestureImg = videoGestureImg;
        this.videoGestureLayout = videoGestureLayout;
        this.videoGestureText = videoGestureText;
        this.vlcVideoView = vlcVideoView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VlcVideoviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attach is always false during inflation so the parent only supplies layout parameters; the
     * root is added afterwards when asked, which requires a non-null parent.
     */
    @NonNull
    public static VlcVideoviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.vlc_videoview_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VlcVideoviewLayoutBinding bind(@NonNull View rootView) {
        // Records the ID being looked up so the exception can name it. If video_gesture_layout is
        // absent, the image lookup has already passed, id still holds R.id.video_gesture_layout at
        // the break, the message reports that name, and the later lookups never run.
        int id;
        missingId: {
            // Runs before any lookup, so a root that is not a RelativeLayout throws
            // ClassCastException here instead of reporting a missing ID.
            RelativeLayout rootLayoutVlc = (RelativeLayout) rootView;

            id = R.id.video_gesture_img;
            ImageView videoGestureImg = rootView.findViewById(id);
            if (videoGestureImg == null) {
                break missingId;
            }

            id = R.id.video_gesture_layout;
            LinearLayout videoGestureLayout = rootView.findViewById(id);
            if (videoGestureLayout == null) {
                break missingId;
            }

            id = R.id.video_gesture_text;
            TextView videoGestureText = rootView.findViewById(id);
            if (videoGestureText == null) {
                break missingId;
            }

            id = R.id.vlc_video_view;
            VlcVideoView vlcVideoView = rootView.findViewById(id);
            if (vlcVideoView == null) {
                break missingId;
            }

            return new VlcVideoviewLayoutBinding((RelativeLayout) rootView, rootLayoutVlc,
                    videoGestureImg, videoGestureLayout, videoGestureText, vlcVideoView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
