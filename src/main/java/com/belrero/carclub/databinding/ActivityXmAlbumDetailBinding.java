/*
 * Collects the views of the activity_xm_album_detail layout into final, non-null fields under a
 * LinearLayout root. Inflation through either inflate method ends in bind, which can also be given
 * a tree inflated elsewhere. bind looks up seven views by id in a set order and creates the
 * binding only when all are found; otherwise it throws with the name of the first one missing. The
 * root and the seven views then stay fixed for the life of the binding.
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

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belrero.carclub.R;

public final class ActivityXmAlbumDetailBinding implements ViewBinding {
    /**
     * bind casts its argument to LinearLayout, so the layout's root must be a LinearLayout or the
     * cast fails after all lookups pass.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView albumCoverIv;

    @NonNull
    public final RelativeLayout albumCoverRl;

    @NonNull
    public final TextView albumDescTv;

    @NonNull
    public final TextView albumPlayCountTv;

    /**
     * Typed as the imported PullToRefreshListView, so the view with id pull_to_refresh_lv must be
     * of that class for bind's assignment to succeed.
     */
    @NonNull
    public final PullToRefreshListView pullToRefreshLv;

    @NonNull
    public final TextView trackSortingTv;

    @NonNull
    public final TextView trackTotalCountTv;

    /**
     * Arguments are positional and four of them are TextViews, so a changed call order still
     * compiles but wires the wrong views to the fields.
     */
    private ActivityXmAlbumDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView albumCoverIv,
            @NonNull RelativeLayout albumCoverRl, @NonNull TextView albumDescTv,
            @NonNull TextView albumPlayCountTv, @NonNull PullToRefreshListView pullToRefreshLv,
            @NonNull TextView trackSortingTv, @NonNull TextView trackTotalCountTv) {
        this.rootView = rootView;
        this.albumCoverIv = albumCoverIv;
        this.albumCoverRl = albumCoverRl;
        this.albumDescTv = albumDescTv;
        this.albumPlayCountTv = albumPlayCountTv;
        this.pullToRefreshLv = pullToRefreshLv;
        this.trackSortingTv = trackSortingTv;
        this.trackTotalCountTv = trackTotalCountTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityXmAlbumDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the inflater has no container to build layout params from, so the root is
        // returned without them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityXmAlbumDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_xm_album_detail, parent, false);
        // parent is dereferenced here, so passing true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityXmAlbumDetailBinding bind(@NonNull View rootView) {
        // Leaving the block reports the id of the first view that was not found.
        int id;
        missingId: {
            // Lookups run in this order and stop at the first miss, so with both album_desc_tv and
            // track_sorting_tv absent only album_desc_tv is named.
            id = R.id.album_cover_iv;
            ImageView albumCoverIv = rootView.findViewById(id);
            if (albumCoverIv == null) {
                break missingId;
            }

            id = R.id.album_cover_rl;
            RelativeLayout albumCoverRl = rootView.findViewById(id);
            if (albumCoverRl == null) {
                break missingId;
            }

            id = R.id.album_desc_tv;
            TextView albumDescTv = rootView.findViewById(id);
            if (albumDescTv == null) {
                break missingId;
            }

            id = R.id.album_play_count_tv;
            TextView albumPlayCountTv = rootView.findViewById(id);
            if (albumPlayCountTv == null) {
                break missingId;
            }

            id = R.id.pull_to_refresh_lv;
            PullToRefreshListView pullToRefreshLv = rootView.findViewById(id);
            if (pullToRefreshLv == null) {
                break missingId;
            }

            id = R.id.track_sorting_tv;
            TextView trackSortingTv = rootView.findViewById(id);
            if (trackSortingTv == null) {
                break missingId;
            }

            id = R.id.track_total_count_tv;
            TextView trackTotalCountTv = rootView.findViewById(id);
            if (trackTotalCountTv == null) {
                break missingId;
            }

            return new ActivityXmAlbumDetailBinding((LinearLayout) rootView, albumCoverIv, albumCoverRl,
                    albumDescTv, albumPlayCountTv, pullToRefreshLv, trackSortingTv, trackTotalCountTv);
        }
        // id still holds the value of the failed lookup; getResourceName maps it to the
        // package-qualified name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
