/*
 * Binds the six duration-choice views of a VideoRecordingDurationActivity (one row layout and one
 * mark image each for the 1, 3 and 5 minute options) into the activity's fields, and clears them
 * again. The constructor looks each view up by id under a root view and writes it into the
 * matching field of the target. unbind nulls those same fields and drops the target, so it can
 * succeed only once per binding.
 */
package com.belrero.carclub.DVR.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.carclub.R;

public class VideoRecordingDurationActivity_ViewBinding implements Unbinder {
  private VideoRecordingDurationActivity target;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set or the required lookups below fail.
   */
  public VideoRecordingDurationActivity_ViewBinding(VideoRecordingDurationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a view of the wrong class aborts binding with an
   * exception that names the field given in the quoted text.
   */
  public VideoRecordingDurationActivity_ViewBinding(VideoRecordingDurationActivity target,
      View source) {
    this.target = target;

    target.ll_video_recording_duration_1min = Utils.findRequiredViewAsType(source, R.id.ll_video_recording_duration_1min, "field 'll_video_recording_duration_1min'", LinearLayout.class);
    target.iv_video_recording_duration_1min = Utils.findRequiredViewAsType(source, R.id.iv_video_recording_duration_1min, "field 'iv_video_recording_duration_1min'", ImageView.class);
    target.ll_video_recording_duration_3min = Utils.findRequiredViewAsType(source, R.id.ll_video_recording_duration_3min, "field 'll_video_recording_duration_3min'", LinearLayout.class);
    target.iv_video_recording_duration_3min = Utils.findRequiredViewAsType(source, R.id.iv_video_recording_duration_3min, "field 'iv_video_recording_duration_3min'", ImageView.class);
    target.ll_video_recording_duration_5min = Utils.findRequiredViewAsType(source, R.id.ll_video_recording_duration_5min, "field 'll_video_recording_duration_5min'", LinearLayout.class);
    target.iv_video_recording_duration_5min = Utils.findRequiredViewAsType(source, R.id.iv_video_recording_duration_5min, "field 'iv_video_recording_duration_5min'", ImageView.class);
  }

  @Override
  public void unbind() {
    VideoRecordingDurationActivity target = this.target;
    // A second call finds the target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_video_recording_duration_1min = null;
    target.iv_video_recording_duration_1min = null;
    target.ll_video_recording_duration_3min = null;
    target.iv_video_recording_duration_3min = null;
    target.ll_video_recording_duration_5min = null;
    target.iv_video_recording_duration_5min = null;
  }
}
