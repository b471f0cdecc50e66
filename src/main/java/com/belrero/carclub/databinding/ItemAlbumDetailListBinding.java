/*
 * Gathers the views of one item_album_detail_list row: a RelativeLayout root, nine children found
 * by ID, and a tenth field that is the root again. inflate creates the row and passes it to bind,
 * or bind is called on an existing row. bind resolves the nine IDs in order, wraps the root, and
 * only then calls the private constructor, so no field of a returned binding is null. The view
 * classes declared in the layout must match the RoundedCornerImageView and RoundProgressBar field
 * types, because findViewById's generic result is cast on assignment.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.FM.view.RoundProgressBar;
import com.belrero.carclub.R;
import com.belrero.carclub.common.widget.RoundedCornerImageView;

public final class ItemAlbumDetailListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedCornerImageView playOrPauseIv;

  @NonNull
  public final RoundProgressBar playProgressPb;

  @NonNull
  public final RoundedCornerImageView trackCoverIv;

  @NonNull
  public final TextView trackDurationTv;

  @NonNull
  public final RelativeLayout trackLeftRl;

  @NonNull
  public final TextView trackNameTv;

  @NonNull
  public final TextView trackPlayCountTv;

  @NonNull
  public final RelativeLayout trackRightRl;

  @NonNull
  public final TextView trackUpdateTimeTv;

  /**
   * Same object as rootView; bind takes it from the root instead of looking it up by ID.
   */
  @NonNull
  public final RelativeLayout wholeRl;

  private ItemAlbumDetailListBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedCornerImageView playOrPauseIv, @NonNull RoundProgressBar playProgressPb,
      @NonNull RoundedCornerImageView trackCoverIv, @NonNull TextView trackDurationTv,
      @NonNull RelativeLayout trackLeftRl, @NonNull TextView trackNameTv,
      @NonNull TextView trackPlayCountTv, @NonNull RelativeLayout trackRightRl,
      @NonNull TextView trackUpdateTimeTv, @NonNull RelativeLayout wholeRl) {
    this.rootView = rootView;
    this.playOrPauseIv = playOrPauseIv;
    this.playProgressPb = playProgressPb;
    this.trackCoverIv = trackCoverIv;
    this.trackDurationTv = trackDurationTv;
    this.trackLeftRl = trackLeftRl;
    this.trackNameTv = trackNameTv;
    this.trackPlayCountTv = trackPlayCountTv;
    this.trackRightRl = trackRightRl;
    this.trackUpdateTimeTv = trackUpdateTimeTv;
    this.wholeRl = wholeRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlbumDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here. Attaching happens in the next step and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_album_detail_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlbumDetailListBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by resource name.
    int id;
    // A break leaves the block with id set to the failing lookup. For example, if the row lacks
    // track_play_count_tv, the first six lookups succeed, the seventh breaks, and the thrown
    // message names track_play_count_tv.
    missingId: {
      id = R.id.play_or_pause_iv;
      RoundedCornerImageView playOrPauseIv = rootView.findViewById(id);
      if (playOrPauseIv == null) {
        break missingId;
      }

      id = R.id.play_progress_pb;
      RoundProgressBar playProgressPb = rootView.findViewById(id);
      if (playProgressPb == null) {
        break missingId;
      }

      id = R.id.track_cover_iv;
      RoundedCornerImageView trackCoverIv = rootView.findViewById(id);
      if (trackCoverIv == null) {
        break missingId;
      }

      id = R.id.track_duration_tv;
      TextView trackDurationTv = rootView.findViewById(id);
      if (trackDurationTv == null) {
        break missingId;
      }

      id = R.id.track_left_rl;
      RelativeLayout trackLeftRl = rootView.findViewById(id);
      if (trackLeftRl == null) {
        break missingId;
      }

      id = R.id.track_name_tv;
      TextView trackNameTv = rootView.findViewById(id);
      if (trackNameTv == null) {
        break missingId;
      }

      id = R.id.track_play_count_tv;
      TextView trackPlayCountTv = rootView.findViewById(id);
      if (trackPlayCountTv == null) {
        break missingId;
      }

      id = R.id.track_right_rl;
      RelativeLayout trackRightRl = rootView.findViewById(id);
      if (trackRightRl == null) {
        break missingId;
      }

      id = R.id.track_update_time_tv;
      TextView trackUpdateTimeTv = rootView.findViewById(id);
      if (trackUpdateTimeTv == null) {
        break missingId;
      }

      // No lookup or null check is needed: this is the root itself, which the caller supplies
      // non-null, so the field cannot be missing.
      RelativeLayout wholeRl = (RelativeLayout) rootView;

      // rootView is cast a second time here for the private rootView field; both casts need the
      // root to be a RelativeLayout.
      return new ItemAlbumDetailListBinding((RelativeLayout) rootView, playOrPauseIv,
          playProgressPb, trackCoverIv, trackDurationTv, trackLeftRl, trackNameTv, trackPlayCountTv,
          trackRightRl, trackUpdateTimeTv, wholeRl);
    }
    // Turns the int ID left in id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
