/*
 * Binds the audio play screen's views to the activity's fields and later releases them. A binding
 * is built with the activity and, if given, the root view to search. The constructor fills each
 * view field and unbind() clears them again. unbind() may run only once per binding, because it
 * empties the stored target and throws on any later call.
 */
package com.belrero.carclub.FM.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.carclub.R;

public class XmAudioPlayActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills; it is set in the constructor and set to null by
   * unbind(), which marks the binding as cleared.
   */
  private XmAudioPlayActivity target;

  @UiThread
  public XmAudioPlayActivity_ViewBinding(XmAudioPlayActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set when
    // this runs or the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XmAudioPlayActivity_ViewBinding(XmAudioPlayActivity target, View source) {
    this.target = target;

    // Each lookup finds the id under source and casts the view to the field's type. A missing view
    // or a wrong type ends in an exception whose message includes the quoted field text, so layout
    // ids and field types must stay in step.
    target.backLL = Utils.findRequiredViewAsType(source, R.id.back_ll, "field 'backLL'", RelativeLayout.class);
    target.audioCoverRL = Utils.findRequiredViewAsType(source, R.id.audio_cover_rl, "field 'audioCoverRL'", RelativeLayout.class);
    target.audioCoverIV = Utils.findRequiredViewAsType(source, R.id.audio_cover_iv, "field 'audioCoverIV'", ImageView.class);
    target.radioCoverRL = Utils.findRequiredViewAsType(source, R.id.radio_cover_rl, "field 'radioCoverRL'", RelativeLayout.class);
    target.radioCoverIV = Utils.findRequiredViewAsType(source, R.id.radio_cover_iv, "field 'radioCoverIV'", ImageView.class);
    target.audioNameTV = Utils.findRequiredViewAsType(source, R.id.audio_name_tv, "field 'audioNameTV'", TextView.class);
    target.audioDescTV = Utils.findRequiredViewAsType(source, R.id.audio_desc_tv, "field 'audioDescTV'", TextView.class);
    target.startTimeTV = Utils.findRequiredViewAsType(source, R.id.start_time_tv, "field 'startTimeTV'", TextView.class);
    target.endTimeTV = Utils.findRequiredViewAsType(source, R.id.end_time_tv, "field 'endTimeTV'", TextView.class);
    target.preAudioIV = Utils.findRequiredViewAsType(source, R.id.pre_audio_iv, "field 'preAudioIV'", ImageView.class);
    target.preAudioIVPressed = Utils.findRequiredViewAsType(source, R.id.pre_audio_iv_pressed, "field 'preAudioIVPressed'", ImageView.class);
    target.nextAudioIV = Utils.findRequiredViewAsType(source, R.id.next_audio_iv, "field 'nextAudioIV'", ImageView.class);
    target.nextAudioIVPressed = Utils.findRequiredViewAsType(source, R.id.next_audio_iv_pressed, "field 'nextAudioIVPressed'", ImageView.class);
    target.playOrPauseRL = Utils.findRequiredViewAsType(source, R.id.play_or_pause_rl, "field 'playOrPauseRL'", RelativeLayout.class);
    target.playOrPauseIV = Utils.findRequiredViewAsType(source, R.id.play_or_pause_iv, "field 'playOrPauseIV'", ImageView.class);
    target.playOrPauseIVPressed = Utils.findRequiredViewAsType(source, R.id.play_or_pause_iv_pressed, "field 'playOrPauseIVPressed'", ImageView.class);
    target.bottomRL = Utils.findRequiredViewAsType(source, R.id.bottom_rl, "field 'bottomRL'", RelativeLayout.class);
    target.audioCoverBottomIV = Utils.findRequiredViewAsType(source, R.id.audio_cover_bottom_iv, "field 'audioCoverBottomIV'", ImageView.class);
    target.audioNameBottomTV = Utils.findRequiredViewAsType(source, R.id.audio_name_bottom_tv, "field 'audioNameBottomTV'", TextView.class);
    target.audioDescBottomTV = Utils.findRequiredViewAsType(source, R.id.audio_desc_bottom_tv, "field 'audioDescBottomTV'", TextView.class);
    target.playCountTV = Utils.findRequiredViewAsType(source, R.id.play_count_tv, "field 'playCountTV'", TextView.class);
    target.playProgressSB = Utils.findRequiredViewAsType(source, R.id.play_progress_sb, "field 'playProgressSB'", SeekBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is cleared before the views are released. A
    // second unbind() then hits the null check and throws instead of clearing twice.
    XmAudioPlayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views; any field added to the
    // constructor needs a matching line here.
    target.backLL = null;
    target.audioCoverRL = null;
    target.audioCoverIV = null;
    target.radioCoverRL = null;
    target.radioCoverIV = null;
    target.audioNameTV = null;
    target.audioDescTV = null;
    target.startTimeTV = null;
    target.endTimeTV = null;
    target.preAudioIV = null;
    target.preAudioIVPressed = null;
    target.nextAudioIV = null;
    target.nextAudioIVPressed = null;
    target.playOrPauseRL = null;
    target.playOrPauseIV = null;
    target.playOrPauseIVPressed = null;
    target.bottomRL = null;
    target.audioCoverBottomIV = null;
    target.audioNameBottomTV = null;
    target.audioDescBottomTV = null;
    target.playCountTV = null;
    target.playProgressSB = null;
  }
}
