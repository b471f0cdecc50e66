/*
 * Gives typed access to the views of item_alivc_mine_list: a ConstraintLayout root, a
 * RoundImageView and a TextView. inflate builds the tree and calls bind. bind finds both children
 * by ID and throws a NullPointerException naming the first missing one, so a constructed binding
 * has no null fields.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;
import com.belrero.carclub.common.widget.RoundImageView;

public final class ItemAlivcMineListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView coverIv;

  @NonNull
  public final TextView likeCountTv;

  private ItemAlivcMineListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView coverIv, @NonNull TextView likeCountTv) {
    this.rootView = rootView;
    this.coverIv = coverIv;
    this.likeCountTv = likeCountTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlivcMineListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlivcMineListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here. The root is added to it below when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_alivc_mine_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlivcMineListBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by resource name.
    int id;
    // If cover_iv is missing, the break fires with id still at cover_iv, and like_count_tv is
    // never looked up.
    missingId: {
      id = R.id.cover_iv;
      RoundImageView coverIv = rootView.findViewById(id);
      if (coverIv == null) {
        break missingId;
      }

      id = R.id.like_count_tv;
      TextView likeCountTv = rootView.findViewById(id);
      if (likeCountTv == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. The view with ID cover_iv must also
      // be a RoundImageView, or the assignment above fails with a ClassCastException.
      return new ItemAlivcMineListBinding((ConstraintLayout) rootView, coverIv, likeCountTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
