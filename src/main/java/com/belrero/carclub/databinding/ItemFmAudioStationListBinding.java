/*
 * Binds the item_fm_audio_station_list layout: a RelativeLayout root with four TextViews, one
 * ImageView and two nested RelativeLayouts, exposed as final fields. Both inflate overloads create
 * the tree and pass it to bind. bind resolves each child once in declaration order and constructs
 * the binding only if all seven exist. Otherwise it throws with the resource name of the first
 * missing id, so a half-filled binding is never returned.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class ItemFmAudioStationListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView albumContentCountTv;

  @NonNull
  public final ImageView albumCoverIv;

  /**
   * Typed as RelativeLayout, so the view with id album_cover_rl must be a RelativeLayout or the
   * lookup in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout albumCoverRl;

  @NonNull
  public final TextView albumDescTv;

  @NonNull
  public final TextView albumPlayCountTv;

  @NonNull
  public final TextView albumTitleTv;

  @NonNull
  public final RelativeLayout leftRl;

  /**
   * Reached only from bind, after every argument has been found.
   */
  private ItemFmAudioStationListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView albumContentCountTv, @NonNull ImageView albumCoverIv,
      @NonNull RelativeLayout albumCoverRl, @NonNull TextView albumDescTv,
      @NonNull TextView albumPlayCountTv, @NonNull TextView albumTitleTv,
      @NonNull RelativeLayout leftRl) {
    this.rootView = rootView;
    this.albumContentCountTv = albumContentCountTv;
    this.albumCoverIv = albumCoverIv;
    this.albumCoverRl = albumCoverRl;
    this.albumDescTv = albumDescTv;
    this.albumPlayCountTv = albumPlayCountTv;
    this.albumTitleTv = albumTitleTv;
    this.leftRl = leftRl;
  }

  /**
   * Narrows the ViewBinding root type to RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFmAudioStationListBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached tree whose root has no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFmAudioStationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that the layout root is returned; attachToParent true requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.item_fm_audio_station_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFmAudioStationListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Example: if album_content_count_tv and album_cover_iv exist but album_cover_rl does not,
      // id is R.id.album_cover_rl at the break and the message names it even if later views are
      // also missing.
      id = R.id.album_content_count_tv;
      TextView albumContentCountTv = rootView.findViewById(id);
      if (albumContentCountTv == null) {
        break missingId;
      }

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

      id = R.id.album_title_tv;
      TextView albumTitleTv = rootView.findViewById(id);
      if (albumTitleTv == null) {
        break missingId;
      }

      // Checked last, so left_rl is reported only when the six earlier views are all present.
      id = R.id.left_rl;
      RelativeLayout leftRl = rootView.findViewById(id);
      if (leftRl == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the top element is a RelativeLayout.
      return new ItemFmAudioStationListBinding((RelativeLayout) rootView, albumContentCountTv,
          albumCoverIv, albumCoverRl, albumDescTv, albumPlayCountTv, albumTitleTv, leftRl);
    }
    // Converts the failing numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
