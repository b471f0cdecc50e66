/*
 * Gives typed access to the image and the title text of the item_fm_audio_recommendation layout
 * under a LinearLayout root. inflate produces the tree and passes it to bind. bind looks up the
 * image, then the title, and either constructs the binding or throws naming the first id not
 * found.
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

public final class ItemFmAudioRecommendationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView audioImgIv;

  @NonNull
  public final TextView audioTitleTv;

  /**
   * Called only from bind with both views present.
   */
  private ItemFmAudioRecommendationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView audioImgIv, @NonNull TextView audioTitleTv) {
    this.rootView = rootView;
    this.audioImgIv = audioImgIv;
    this.audioTitleTv = audioTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFmAudioRecommendationBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is unattached; the caller must add it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFmAudioRecommendationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only sets the root's layout params; with attachToParent true it must be non-null
    // or addView throws.
    View root = inflater.inflate(R.layout.item_fm_audio_recommendation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFmAudioRecommendationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The image is checked first, so if both are absent the exception names audio_img_iv.
      id = R.id.audio_img_iv;
      ImageView audioImgIv = rootView.findViewById(id);
      if (audioImgIv == null) {
        break missingId;
      }

      id = R.id.audio_title_tv;
      TextView audioTitleTv = rootView.findViewById(id);
      if (audioTitleTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemFmAudioRecommendationBinding((LinearLayout) rootView, audioImgIv,
          audioTitleTv);
    }
    // Builds the message from the resource name of the last id tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
