/*
 * Gives typed, final references to the views of the activity_audio_play layout, so screen code
 * reads fields instead of repeating lookups. Either inflate overload builds the view tree and
 * passes its root to bind. bind resolves sixteen required IDs in a fixed order and calls the
 * private constructor only if every one is found. The first missing ID aborts with an exception
 * that names it. The root must be a RelativeLayout because bind casts it, and getRoot hands back
 * that same object.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;
import com.belrero.carclub.common.widget.RoundedCornerImageView;

/**
 * A view binding class for the layout file R.layout.activity_audio_play.
 */
public final class ActivityAudioPlayBinding implements ViewBinding {
  /**
   * Top of the inflated tree; it is private and reached only through getRoot, which the
   * ViewBinding interface requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as the app's RoundedCornerImageView, so bind fails with a ClassCastException, not the
   * missing-ID exception, if the layout puts a different view class under audio_cover_iv.
   */
  @NonNull
  public final RoundedCornerImageView audioCoverIv;

  @NonNull
  public final RelativeLayout audioCoverRl;

  @NonNull
  public final TextView audioDescTv;

  @NonNull
  public final TextView audioNameTv;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TextView endTimeTv;

  @NonNull
  public final ImageView nextAudioIv;

  /**
   * Each pressed image view is a separate required entry: dropping one from the layout makes bind
   * throw even when its plain counterpart is present.
   */
  @NonNull
  public final ImageView nextAudioIvPressed;

  @NonNull
  public final RelativeLayout playControlRl;

  @NonNull
  public final ImageView playOrPauseIv;

  @NonNull
  public final ImageView playOrPauseIvPressed;

  @NonNull
  public final RelativeLayout playOrPauseRl;

  /**
   * Typed as SeekBar, so callers can set progress and listeners on it without casting.
   */
  @NonNull
  public final SeekBar playProgressSb;

  @NonNull
  public final ImageView preAudioIv;

  @NonNull
  public final ImageView preAudioIvPressed;

  @NonNull
  public final TextView startTimeTv;

  /**
   * Private, so bind is the only way to get an instance, and every field has already passed its
   * null check when construction runs.
   */
  private ActivityAudioPlayBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedCornerImageView audioCoverIv, @NonNull RelativeLayout audioCoverRl,
      @NonNull TextView audioDescTv, @NonNull TextView audioNameTv, @NonNull ImageView backIv,
      @NonNull TextView endTimeTv, @NonNull ImageView nextAudioIv,
      @NonNull ImageView nextAudioIvPressed, @NonNull RelativeLayout playControlRl,
      @NonNull ImageView playOrPauseIv, @NonNull ImageView playOrPauseIvPressed,
      @NonNull RelativeLayout playOrPauseRl, @NonNull SeekBar playProgressSb,
      @NonNull ImageView preAudioIv, @NonNull ImageView preAudioIvPressed,
      @NonNull TextView startTimeTv) {
    this.rootView = rootView;
    this.audioCoverIv = audioCoverIv;
    this.audioCoverRl = audioCoverRl;
    this.audioDescTv = audioDescTv;
    this.audioNameTv = audioNameTv;
    this.backIv = backIv;
    this.endTimeTv = endTimeTv;
    this.nextAudioIv = nextAudioIv;
    this.nextAudioIvPressed = nextAudioIvPressed;
    this.playControlRl = playControlRl;
    this.playOrPauseIv = playOrPauseIv;
    this.playOrPauseIvPressed = playOrPauseIvPressed;
    this.playOrPauseRl = playOrPauseRl;
    this.playProgressSb = playProgressSb;
    this.preAudioIv = preAudioIv;
    this.preAudioIvPressed = preAudioIvPressed;
    this.startTimeTv = startTimeTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout root's layout_ attributes have nothing to resolve
   * against and no layout params are generated for it; the caller supplies them when adding the
   * root elsewhere.
   */
  @NonNull
  public static ActivityAudioPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent. A non-null parent still lets it build matching layout params, and attaching is
    // done explicitly below.
    View root = inflater.inflate(R.layout.activity_audio_play, parent, false);
    // Passing true with a null parent fails with a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioPlayBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so the code after the block can name whichever one was not
    // found.
    int id;
    // Every failed lookup breaks out of this labeled block. The return at its end is reached only
    // when all sixteen views are found, so falling past the block always means a view was absent.
    missingId: {
      id = R.id.audio_cover_iv;
      // findViewById searches the whole subtree under rootView, and the assignment casts the
      // result to the declared type.
      RoundedCornerImageView audioCoverIv = rootView.findViewById(id);
      if (audioCoverIv == null) {
        break missingId;
      }

      id = R.id.audio_cover_rl;
      RelativeLayout audioCoverRl = rootView.findViewById(id);
      if (audioCoverRl == null) {
        break missingId;
      }

      id = R.id.audio_desc_tv;
      TextView audioDescTv = rootView.findViewById(id);
      if (audioDescTv == null) {
        break missingId;
      }

      id = R.id.audio_name_tv;
      TextView audioNameTv = rootView.findViewById(id);
      if (audioNameTv == null) {
        break missingId;
      }

      id = R.id.back_iv;
      ImageView backIv = rootView.findViewById(id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.end_time_tv;
      TextView endTimeTv = rootView.findViewById(id);
      if (endTimeTv == null) {
        break missingId;
      }

      id = R.id.next_audio_iv;
      ImageView nextAudioIv = rootView.findViewById(id);
      if (nextAudioIv == null) {
        break missingId;
      }

      id = R.id.next_audio_iv_pressed;
      ImageView nextAudioIvPressed = rootView.findViewById(id);
      if (nextAudioIvPressed == null) {
        break missingId;
      }

      id = R.id.play_control_rl;
      RelativeLayout playControlRl = rootView.findViewById(id);
      if (playControlRl == null) {
        break missingId;
      }

      id = R.id.play_or_pause_iv;
      ImageView playOrPauseIv = rootView.findViewById(id);
      if (playOrPauseIv == null) {
        break missingId;
      }

      id = R.id.play_or_pause_iv_pressed;
      ImageView playOrPauseIvPressed = rootView.findViewById(id);
      if (playOrPauseIvPressed == null) {
        break missingId;
      }

      id = R.id.play_or_pause_rl;
      RelativeLayout playOrPauseRl = rootView.findViewById(id);
      if (playOrPauseRl == null) {
        break missingId;
      }

      id = R.id.play_progress_sb;
      SeekBar playProgressSb = rootView.findViewById(id);
      if (playProgressSb == null) {
        break missingId;
      }

      id = R.id.pre_audio_iv;
      ImageView preAudioIv = rootView.findViewById(id);
      if (preAudioIv == null) {
        break missingId;
      }

      id = R.id.pre_audio_iv_pressed;
      ImageView preAudioIvPressed = rootView.findViewById(id);
      if (preAudioIvPressed == null) {
        break missingId;
      }

      id = R.id.start_time_tv;
      TextView startTimeTv = rootView.findViewById(id);
      if (startTimeTv == null) {
        break missingId;
      }

      // This cast runs only after all lookups succeed, so a root that is not a RelativeLayout is
      // rejected here with a ClassCastException.
      return new ActivityAudioPlayBinding((RelativeLayout) rootView, audioCoverIv, audioCoverRl,
          audioDescTv, audioNameTv, backIv, endTimeTv, nextAudioIv, nextAudioIvPressed,
          playControlRl, playOrPauseIv, playOrPauseIvPressed, playOrPauseRl, playProgressSb,
          preAudioIv, preAudioIvPressed, startTimeTv);
    }
    // getResourceName turns the numeric ID into package:type/entry form. For example, an absent
    // start_time_tv gives a message ending in id/start_time_tv rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // As a result, bind never returns a binding with a null field; the problem surfaces at bind
    // time instead of at the field's first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
