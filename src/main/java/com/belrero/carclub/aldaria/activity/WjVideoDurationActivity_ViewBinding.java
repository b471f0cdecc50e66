/*
 * Binds the six views of a recording-duration screen (a row layout and an icon for each of the 1,
 * 3 and 5 minute choices) onto fields of the activity, and clears them again. The two-argument
 * constructor looks up each id under the given root with Butter Knife's
 * Utils.findRequiredViewAsType, which throws if a view is missing or has another type. The
 * one-argument form uses the window's decor view as that root. unbind drops the target reference
 * before clearing the fields, so a second call throws IllegalStateException.
 */
package com.belrero.carclub.aldaria.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.carclub.R;

public class WjVideoDurationActivity_ViewBinding implements Unbinder {
  private WjVideoDurationActivity target;

  public WjVideoDurationActivity_ViewBinding(WjVideoDurationActivity target) {
    // Views are searched under the decor view, so the activity's layout must already be set when
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public WjVideoDurationActivity_ViewBinding(WjVideoDurationActivity target, View source) {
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
    WjVideoDurationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what makes any repeated unbind fail at the check above.
    this.target = null;

    // From here on the activity's view fields read null, so code touching them after unbind gets a
    // NullPointerException.
    target.ll_video_recording_duration_1min = null;
    target.iv_video_recording_duration_1min = null;
    target.ll_video_recording_duration_3min = null;
    target.iv_video_recording_duration_3min = null;
    target.ll_video_recording_duration_5min = null;
    target.iv_video_recording_duration_5min = null;
  }
}
