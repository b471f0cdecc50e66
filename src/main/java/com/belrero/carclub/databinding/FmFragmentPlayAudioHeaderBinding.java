/*
 * Binds the fm_fragment_play_audio_header layout to typed fields. Both inflate overloads load the
 * layout and pass its root to bind. bind finds each of seven child views by id and only then calls
 * the private constructor, so a returned instance never holds a null view. The root must be a
 * RelativeLayout. The first id that is not found aborts binding with a NullPointerException that
 * names it, and getRoot hands back the same root that bind received.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.belrero.carclub.R;
import com.belrero.carclub.common.widget.RoundImageView;

public final class FmFragmentPlayAudioHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView audioDescTv;

  @NonNull
  public final LinearLayout audioInfoLl;

  @NonNull
  public final TextView audioPlayCountTv;

  @NonNull
  public final TextView audioTitleTv;

  @NonNull
  public final RoundImageView coverIv;

  @NonNull
  public final LottieAnimationView playAnimView;

  @NonNull
  public final ImageView playIv;

  /**
   * Private, so instances come only from bind after all seven lookups have succeeded.
   */
  private FmFragmentPlayAudioHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView audioDescTv, @NonNull LinearLayout audioInfoLl,
      @NonNull TextView audioPlayCountTv, @NonNull TextView audioTitleTv,
      @NonNull RoundImageView coverIv, @NonNull LottieAnimationView playAnimView,
      @NonNull ImageView playIv) {
    this.rootView = rootView;
    this.audioDescTv = audioDescTv;
    this.audioInfoLl = audioInfoLl;
    this.audioPlayCountTv = audioPlayCountTv;
    this.audioTitleTv = audioTitleTv;
    this.coverIv = coverIv;
    this.playAnimView = playAnimView;
    this.playIv = playIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmFragmentPlayAudioHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmFragmentPlayAudioHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false keeps the
    // return value the layout root rather than the parent, which is what bind expects.
    View root = inflater.inflate(R.layout.fm_fragment_play_audio_header, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmFragmentPlayAudioHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // A break jumps past the return to the error path with id still set to the failed lookup; if
    // both cover_iv and play_iv are absent, cover_iv is named because it is checked first.
    missingId: {
      id = R.id.audio_desc_tv;
      TextView audioDescTv = rootView.findViewById(id);
      if (audioDescTv == null) {
        break missingId;
      }

      id = R.id.audio_info_ll;
      LinearLayout audioInfoLl = rootView.findViewById(id);
      if (audioInfoLl == null) {
        break missingId;
      }

      id = R.id.audio_play_count_tv;
      TextView audioPlayCountTv = rootView.findViewById(id);
      if (audioPlayCountTv == null) {
        break missingId;
      }

      id = R.id.audio_title_tv;
      TextView audioTitleTv = rootView.findViewById(id);
      if (audioTitleTv == null) {
        break missingId;
      }

      id = R.id.cover_iv;
      RoundImageView coverIv = rootView.findViewById(id);
      if (coverIv == null) {
        break missingId;
      }

      id = R.id.play_anim_view;
      LottieAnimationView playAnimView = rootView.findViewById(id);
      if (playAnimView == null) {
        break missingId;
      }

      id = R.id.play_iv;
      ImageView playIv = rootView.findViewById(id);
      if (playIv == null) {
        break missingId;
      }

      return new FmFragmentPlayAudioHeaderBinding((RelativeLayout) rootView, audioDescTv,
          audioInfoLl, audioPlayCountTv, audioTitleTv, coverIv, playAnimView, playIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
