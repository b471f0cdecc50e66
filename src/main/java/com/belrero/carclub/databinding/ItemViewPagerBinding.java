/*
 * Inflates or wraps the item_view_pager layout and exposes its FrameLayout root, with two views
 * standing in for the root. The binding holds an ad container, a thumbnail, a play icon, a SeekBar
 * and a player FrameLayout. inflate creates the tree and calls bind. bind finds the five children
 * in order and throws on the first that is absent. Unlike the children, the public rootView field
 * is not looked up by id. It is the root passed to bind, so rootView and getRoot refer to one
 * object.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class ItemViewPagerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final FrameLayout adContainerFl;

  @NonNull
  public final ImageView imgThumb;

  @NonNull
  public final ImageView ivPlayIcon;

  @NonNull
  public final SeekBar playProgressSb;

  @NonNull
  public final FrameLayout playerView;

  @NonNull
  public final FrameLayout rootView;

  private ItemViewPagerBinding(@NonNull FrameLayout rootView_, @NonNull FrameLayout adContainerFl,
      @NonNull ImageView imgThumb, @NonNull ImageView ivPlayIcon, @NonNull SeekBar playProgressSb,
      @NonNull FrameLayout playerView, @NonNull FrameLayout rootView) {
    this.rootView_ = rootView_;
    this.adContainerFl = adContainerFl;
    this.imgThumb = imgThumb;
    this.ivPlayIcon = ivPlayIcon;
    this.playProgressSb = playProgressSb;
    this.playerView = playerView;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attachment happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_view_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewPagerBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported.
    int id;
    // Lookup order is ad_container_fl, img_thumb, iv_play_icon, play_progress_sb, player_view.
    // Example: if img_thumb and player_view are both missing, the error names img_thumb.
    missingId: {
      id = R.id.ad_container_fl;
      FrameLayout adContainerFl = rootView.findViewById(id);
      if (adContainerFl == null) {
        break missingId;
      }

      id = R.id.img_thumb;
      ImageView imgThumb = rootView.findViewById(id);
      if (imgThumb == null) {
        break missingId;
      }

      id = R.id.iv_play_icon;
      ImageView ivPlayIcon = rootView.findViewById(id);
      if (ivPlayIcon == null) {
        break missingId;
      }

      id = R.id.play_progress_sb;
      // A SeekBar is required here. A view with this id of another class throws ClassCastException
      // instead of breaking out.
      SeekBar playProgressSb = rootView.findViewById(id);
      if (playProgressSb == null) {
        break missingId;
      }

      id = R.id.player_view;
      FrameLayout playerView = rootView.findViewById(id);
      if (playerView == null) {
        break missingId;
      }

      // Runs only after all five children are found. Casting the argument gives the value for the
      // public rootView field.
      FrameLayout rootLayout = (FrameLayout) rootView;

      // The same root is passed twice, once for getRoot and once for the public field. A
      // non-FrameLayout root throws ClassCastException at the first cast.
      return new ItemViewPagerBinding((FrameLayout) rootView, adContainerFl, imgThumb, ivPlayIcon,
          playProgressSb, playerView, rootLayout);
    }
    // Uses the id of the lookup that broke the block, giving its full resource name in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
