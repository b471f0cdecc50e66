/*
 * Holds the inflated full-screen video layout: its ConstraintLayout root, an ImageView and a
 * PlayVideoView. inflate inflates the layout and passes the root to bind. bind finds both views by
 * id and builds the object, or throws a NullPointerException naming the first id it could not
 * find.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;
import com.belrero.carclub.common.widget.PlayVideoView;

public final class ActivityFullScreenPlayVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView fullScreenCloseIv;

  @NonNull
  public final PlayVideoView fullScreenSvPlayer;

  private ActivityFullScreenPlayVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView fullScreenCloseIv, @NonNull PlayVideoView fullScreenSvPlayer) {
    this.rootView = rootView;
    this.fullScreenCloseIv = fullScreenCloseIv;
    this.fullScreenSvPlayer = fullScreenSvPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullScreenPlayVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullScreenPlayVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root rather than the parent; the
    // view is added to the parent separately.
    View root = inflater.inflate(R.layout.activity_full_screen_play_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullScreenPlayVideoBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block with id still set to that view's id, skipping the
    // return and reaching the throw.
    missingId: {
      id = R.id.full_screen_close_iv;
      ImageView fullScreenCloseIv = rootView.findViewById(id);
      if (fullScreenCloseIv == null) {
        break missingId;
      }

      id = R.id.full_screen_sv_player;
      PlayVideoView fullScreenSvPlayer = rootView.findViewById(id);
      if (fullScreenSvPlayer == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, and this cast is the only check of that.
      return new ActivityFullScreenPlayVideoBinding((ConstraintLayout) rootView, fullScreenCloseIv,
          fullScreenSvPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
