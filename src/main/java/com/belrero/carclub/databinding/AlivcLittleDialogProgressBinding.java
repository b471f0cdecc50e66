/*
 * Binds the alivc_little_dialog_progress layout, a FrameLayout root holding an ImageView, a
 * LinearLayout, the imported CircleProgressBar and a TextView. bind, reached from both inflate
 * methods or called directly, looks up those four children by id and then uses the root itself as
 * the fifth view, so five public fields come from four lookups. The binding is created only if all
 * four lookups succeed; otherwise the first missing id is named in a NullPointerException.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aliyun.apsara.alivclittlevideo.view.CircleProgressBar;
import com.belrero.carclub.R;

public final class AlivcLittleDialogProgressBinding implements ViewBinding {
    /**
     * Same object as alivcTittleFlDownloadContent; both are set from the view passed to bind.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView alivcLittleIvCancelDownload;

    @NonNull
    public final LinearLayout alivcLittleLlDownload;

    /**
     * Typed as the imported CircleProgressBar, so the view with id alivc_little_progress must be
     * that class for bind's assignment to succeed.
     */
    @NonNull
    public final CircleProgressBar alivcLittleProgress;

    @NonNull
    public final TextView alivcLittleTvProgress;

    /**
     * Not a child view: bind fills it with the root itself, so this field and getRoot return the
     * same FrameLayout.
     */
    @NonNull
    public final FrameLayout alivcTittleFlDownloadContent;

    private AlivcLittleDialogProgressBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView alivcLittleIvCancelDownload, @NonNull LinearLayout alivcLittleLlDownload,
            @NonNull CircleProgressBar alivcLittleProgress, @NonNull TextView alivcLittleTvProgress,
            @NonNull FrameLayout alivcTittleFlDownloadContent) {
        this.rootView = rootView;
        this.alivcLittleIvCancelDownload = alivcLittleIvCancelDownload;
        this.alivcLittleLlDownload = alivcLittleLlDownload;
        this.alivcLittleProgress = alivcLittleProgress;
        this.alivcLittleTvProgress = alivcLittleTvProgress;
        this.alivcTittleFlDownloadContent = alivcTittleFlDownloadContent;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlivcLittleDialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlivcLittleDialogProgressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the FrameLayout root that bind casts.
        View root = inflater.inflate(R.layout.alivc_little_dialog_progress, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true, since addView is called on
            // it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlivcLittleDialogProgressBinding bind(@NonNull View rootView) {
        // Leaving the block reports the id of the first view that was not found.
        int id;
        missingId: {
            id = R.id.alivc_little_iv_cancel_download;
            ImageView alivcLittleIvCancelDownload = rootView.findViewById(id);
            if (alivcLittleIvCancelDownload == null) {
                break missingId;
            }

            id = R.id.alivc_little_ll_download;
            LinearLayout alivcLittleLlDownload = rootView.findViewById(id);
            if (alivcLittleLlDownload == null) {
                break missingId;
            }

            id = R.id.alivc_little_progress;
            CircleProgressBar alivcLittleProgress = rootView.findViewById(id);
            if (alivcLittleProgress == null) {
                break missingId;
            }

            id = R.id.alivc_little_tv_progress;
            TextView alivcLittleTvProgress = rootView.findViewById(id);
            if (alivcLittleTvProgress == null) {
                break missingId;
            }

            // No lookup and no null check here: the field is the root cast to FrameLayout, so it
            // cannot be the missing view reported below.
            FrameLayout alivcTittleFlDownloadContent = (FrameLayout) rootView;

            return new AlivcLittleDialogProgressBinding((FrameLayout) rootView,
                    alivcLittleIvCancelDownload, alivcLittleLlDownload, alivcLittleProgress,
                    alivcLittleTvProgress, alivcTittleFlDownloadContent);
        }
        // id is the one of the four looked-up ids whose lookup failed, never an id of the root,
        // since the root is not searched by id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
