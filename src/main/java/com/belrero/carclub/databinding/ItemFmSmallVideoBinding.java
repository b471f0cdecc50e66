/*
 * Binds the item_fm_small_video layout, rooted at a CornerConstraintLayout, to a RoundImageView
 * cover and a TextView. bind finds the two children by id and throws with the name of the first
 * one missing. The inflate overloads inflate the layout and delegate to bind. The root appears
 * both as getRoot and as wholeCl.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;
import com.belrero.carclub.common.widget.RoundImageView;
import com.belrero.carclub.widget.CornerConstraintLayout;

public final class ItemFmSmallVideoBinding implements ViewBinding {
  @NonNull
  private final CornerConstraintLayout rootView;

  @NonNull
  public final RoundImageView videoCoverIv;

  @NonNull
  public final TextView videoDescTv;

  /**
   * Same object as rootView; bind takes it from the root rather than searching for it.
   */
  @NonNull
  public final CornerConstraintLayout wholeCl;

  private ItemFmSmallVideoBinding(@NonNull CornerConstraintLayout rootView,
      @NonNull RoundImageView videoCoverIv, @NonNull TextView videoDescTv,
      @NonNull CornerConstraintLayout wholeCl) {
    this.rootView = rootView;
    this.videoCoverIv = videoCoverIv;
    this.videoDescTv = videoDescTv;
    this.wholeCl = wholeCl;
  }

  @Override
  @NonNull
  public CornerConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFmSmallVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFmSmallVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching so the root gets parent-built LayoutParams; a true
    // attachToParent then needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.item_fm_small_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFmSmallVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so if video_cover_iv is found but video_desc_tv is not, the
    // exception below names video_desc_tv.
    missingId: {
      id = R.id.video_cover_iv;
      RoundImageView videoCoverIv = rootView.findViewById(id);
      if (videoCoverIv == null) {
        break missingId;
      }

      id = R.id.video_desc_tv;
      TextView videoDescTv = rootView.findViewById(id);
      if (videoDescTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a CornerConstraintLayout; no id
      // lookup is involved.
      CornerConstraintLayout wholeCl = (CornerConstraintLayout) rootView;

      return new ItemFmSmallVideoBinding((CornerConstraintLayout) rootView, videoCoverIv,
          videoDescTv, wholeCl);
    }
    // getResourceName gives the package:type/entry name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
