/*
 * Holds the LinearLayout root of item_audio_station_header and its two children, an ImageView and
 * a TextView. Inflating passes the tree to bind, which looks up both IDs and reports the first
 * missing one in a NullPointerException with its resource name. Otherwise bind returns a binding
 * whose fields are all non-null.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class ItemAudioStationHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView albumCoverIv;

  @NonNull
  public final TextView albumTitleTv;

  private ItemAudioStationHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView albumCoverIv, @NonNull TextView albumTitleTv) {
    this.rootView = rootView;
    this.albumCoverIv = albumCoverIv;
    this.albumTitleTv = albumTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAudioStationHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudioStationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout params come from parent during inflation. Attaching is done below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_audio_station_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudioStationHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by resource name.
    int id;
    // When album_cover_iv exists but album_title_tv does not, the second check breaks with id
    // equal to album_title_tv, which the message then names.
    missingId: {
      id = R.id.album_cover_iv;
      ImageView albumCoverIv = rootView.findViewById(id);
      if (albumCoverIv == null) {
        break missingId;
      }

      id = R.id.album_title_tv;
      TextView albumTitleTv = rootView.findViewById(id);
      if (albumTitleTv == null) {
        break missingId;
      }

      // Succeeds only if the root is a LinearLayout.
      return new ItemAudioStationHeaderBinding((LinearLayout) rootView, albumCoverIv, albumTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
