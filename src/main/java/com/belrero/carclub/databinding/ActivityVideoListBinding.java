/*
 * Gives typed access to the activity_video_list layout: a close ImageView, an AlivcVideoPlayView
 * and the root FrameLayout. inflate builds the tree and passes its root to bind. bind looks up the
 * two child views by ID and treats the root itself as the content frame, so flContent and getRoot
 * refer to the same object.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aliyun.apsara.alivclittlevideo.view.video.AlivcVideoPlayView;
import com.belrero.carclub.R;

public final class ActivityVideoListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeIv;

  /**
   * This is the root view itself, not a separate child, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final AlivcVideoPlayView videoPlay;

  private ActivityVideoListBinding(@NonNull FrameLayout rootView, @NonNull ImageView closeIv,
      @NonNull FrameLayout flContent, @NonNull AlivcVideoPlayView videoPlay) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.flContent = flContent;
    this.videoPlay = videoPlay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoListBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.close_iv;
      ImageView closeIv = (ImageView) rootView.findViewById(id);
      if (closeIv == null) {
        break missingId;
      }

      // No lookup is done for this view; the root is reused, so it can never be missing. id still
      // holds the close button's ID at this point.
      FrameLayout flContent = (FrameLayout) rootView;

      // id is only updated here, so if the video view is missing the error names this ID and not
      // the close button.
      id = R.id.video_play;
      AlivcVideoPlayView videoPlay = (AlivcVideoPlayView) rootView.findViewById(id);
      if (videoPlay == null) {
        break missingId;
      }

      // Both root casts assume the layout's top-level element is a FrameLayout; a different root
      // type throws a ClassCastException.
      return new ActivityVideoListBinding((FrameLayout) rootView, closeIv, flContent, videoPlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
