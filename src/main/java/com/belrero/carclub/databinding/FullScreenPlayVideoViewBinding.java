/*
 * Binds nine views of full_screen_play_video_view under a ConstraintLayout root: a SeekBar, a
 * CheckBox, a LinearLayout, a RelativeLayout, a TextView and several ImageViews. inflate inflates
 * the layout and passes the root to bind. bind resolves every ID before calling the private
 * constructor; if any lookup returns null, it throws a NullPointerException naming that ID and
 * creates no binding. The fields are final, so a binding always points at the same view objects.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class FullScreenPlayVideoViewBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so callers get getRoot's result without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView coverIv;

  @NonNull
  public final SeekBar fullScreenVideoSeekBar;

  @NonNull
  public final LinearLayout llVideoBottomControlView;

  @NonNull
  public final RelativeLayout playerMasterRl;

  @NonNull
  public final TextView showTimeTv;

  @NonNull
  public final ImageView videoCenterPlayOrPauseIv;

  @NonNull
  public final ImageView videoFullscreenIv;

  @NonNull
  public final ImageView videoPlayOrPauseIv;

  @NonNull
  public final CheckBox videoSoundCheckBox;

  /**
   * Reached only from bind, once every view has been found.
   */
  private FullScreenPlayVideoViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView coverIv, @NonNull SeekBar fullScreenVideoSeekBar,
      @NonNull LinearLayout llVideoBottomControlView, @NonNull RelativeLayout playerMasterRl,
      @NonNull TextView showTimeTv, @NonNull ImageView videoCenterPlayOrPauseIv,
      @NonNull ImageView videoFullscreenIv, @NonNull ImageView videoPlayOrPauseIv,
      @NonNull CheckBox videoSoundCheckBox) {
    this.rootView = rootView;
    this.coverIv = coverIv;
    this.fullScreenVideoSeekBar = fullScreenVideoSeekBar;
    this.llVideoBottomControlView = llVideoBottomControlView;
    this.playerMasterRl = playerMasterRl;
    this.showTimeTv = showTimeTv;
    this.videoCenterPlayOrPauseIv = videoCenterPlayOrPauseIv;
    this.videoFullscreenIv = videoFullscreenIv;
    this.videoPlayOrPauseIv = videoPlayOrPauseIv;
    this.videoSoundCheckBox = videoSoundCheckBox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attach; the caller must add getRoot to a container.
   */
  @NonNull
  public static FullScreenPlayVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullScreenPlayVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout's own root, which bind needs. When a
    // parent is given, that parent still generates the LayoutParams.
    View root = inflater.inflate(R.layout.full_screen_play_video_view, parent, false);
    // A null parent with attachToParent set to true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById matches rootView or any descendant. Each result is cast to the expected widget
   * class, so a view with the right ID but the wrong type throws ClassCastException.
   */
  @NonNull
  public static FullScreenPlayVideoViewBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one is reported by its ID.
    int id;
    // id is reassigned before each lookup so that, on a break, it holds the missing ID. For
    // example, with show_time_tv absent, the four views found before it are discarded and
    // show_time_tv is reported.
    missingId: {
      id = R.id.cover_iv;
      ImageView coverIv = (ImageView) rootView.findViewById(id);
      if (coverIv == null) {
        break missingId;
      }

      id = R.id.full_screen_video_seekBar;
      SeekBar fullScreenVideoSeekBar = (SeekBar) rootView.findViewById(id);
      if (fullScreenVideoSeekBar == null) {
        break missingId;
      }

      id = R.id.ll_video_bottom_control_view;
      LinearLayout llVideoBottomControlView = (LinearLayout) rootView.findViewById(id);
      if (llVideoBottomControlView == null) {
        break missingId;
      }

      id = R.id.player_master_rl;
      RelativeLayout playerMasterRl = (RelativeLayout) rootView.findViewById(id);
      if (playerMasterRl == null) {
        break missingId;
      }

      id = R.id.show_time_tv;
      TextView showTimeTv = (TextView) rootView.findViewById(id);
      if (showTimeTv == null) {
        break missingId;
      }

      id = R.id.video_center_play_or_pause_iv;
      ImageView videoCenterPlayOrPauseIv = (ImageView) rootView.findViewById(id);
      if (videoCenterPlayOrPauseIv == null) {
        break missingId;
      }

      id = R.id.video_fullscreen_iv;
      ImageView videoFullscreenIv = (ImageView) rootView.findViewById(id);
      if (videoFullscreenIv == null) {
        break missingId;
      }

      id = R.id.video_play_or_pause_iv;
      ImageView videoPlayOrPauseIv = (ImageView) rootView.findViewById(id);
      if (videoPlayOrPauseIv == null) {
        break missingId;
      }

      id = R.id.video_sound_checkBox;
      CheckBox videoSoundCheckBox = (CheckBox) rootView.findViewById(id);
      if (videoSoundCheckBox == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; this cast runs only after all nine lookups have
      // succeeded.
      return new FullScreenPlayVideoViewBinding((ConstraintLayout) rootView, coverIv,
          fullScreenVideoSeekBar, llVideoBottomControlView, playerMasterRl, showTimeTv,
          videoCenterPlayOrPauseIv, videoFullscreenIv, videoPlayOrPauseIv, videoSoundCheckBox);
    }
    // getResourceName renders id as package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
