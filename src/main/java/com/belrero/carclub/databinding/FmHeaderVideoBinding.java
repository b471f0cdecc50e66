/*
 * Binds the fm_header_video layout, whose root must be a ConstraintLayout, to six typed view
 * fields. inflate builds the view tree and hands its root to bind. bind looks up each child by id
 * in a fixed order and calls the private constructor only if all are present. The first missing id
 * stops binding with a NullPointerException naming that id, so callers get either a fully
 * populated instance or none.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class FmHeaderVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView coverIv;

  @NonNull
  public final TextView leftTimeTv;

  @NonNull
  public final RelativeLayout splashPlayerMaster;

  @NonNull
  public final ImageView videoFullscreenIv;

  @NonNull
  public final ImageView videoPlayOrPauseIv;

  @NonNull
  public final TextView videoTitleTv;

  /**
   * Private, so that only bind, after every lookup succeeds, can create an instance.
   */
  private FmHeaderVideoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView coverIv,
      @NonNull TextView leftTimeTv, @NonNull RelativeLayout splashPlayerMaster,
      @NonNull ImageView videoFullscreenIv, @NonNull ImageView videoPlayOrPauseIv,
      @NonNull TextView videoTitleTv) {
    this.rootView = rootView;
    this.coverIv = coverIv;
    this.leftTimeTv = leftTimeTv;
    this.splashPlayerMaster = splashPlayerMaster;
    this.videoFullscreenIv = videoFullscreenIv;
    this.videoPlayOrPauseIv = videoPlayOrPauseIv;
    this.videoTitleTv = videoTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmHeaderVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmHeaderVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root itself, which bind requires;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.fm_header_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmHeaderVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // Lookups run in field order, so with left_time_tv and video_title_tv both absent the message
    // names left_time_tv.
    missingId: {
      id = R.id.cover_iv;
      ImageView coverIv = rootView.findViewById(id);
      if (coverIv == null) {
        break missingId;
      }

      id = R.id.left_time_tv;
      TextView leftTimeTv = rootView.findViewById(id);
      if (leftTimeTv == null) {
        break missingId;
      }

      id = R.id.splash_player_master;
      RelativeLayout splashPlayerMaster = rootView.findViewById(id);
      if (splashPlayerMaster == null) {
        break missingId;
      }

      id = R.id.video_fullscreen_iv;
      ImageView videoFullscreenIv = rootView.findViewById(id);
      if (videoFullscreenIv == null) {
        break missingId;
      }

      id = R.id.video_play_or_pause_iv;
      ImageView videoPlayOrPauseIv = rootView.findViewById(id);
      if (videoPlayOrPauseIv == null) {
        break missingId;
      }

      id = R.id.video_title_tv;
      TextView videoTitleTv = rootView.findViewById(id);
      if (videoTitleTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view handed to bind is not a ConstraintLayout,
      // even when all six children were found.
      return new FmHeaderVideoBinding((ConstraintLayout) rootView, coverIv, leftTimeTv,
          splashPlayerMaster, videoFullscreenIv, videoPlayOrPauseIv, videoTitleTv);
    }
    // getResourceName gives the full name, of the form package:id/entry, for the id left by the
    // failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
