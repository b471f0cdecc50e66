/*
 * Gives typed access to the guide_follow_wx_account_floating_window layout: a ConstraintLayout
 * root, aliased as guideFollowWxAccountCl, plus a close ImageView and a RoundImageView. Its fields
 * and R.id constants match GuideFollowWxAccountBinding, but it inflates a different layout
 * resource. Code written against one class needs the same view names in the other's layout. The
 * flow is the same: inflate, then bind, then either the constructor or a NullPointerException
 * naming the missing id.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;
import com.belrero.carclub.common.widget.RoundImageView;

public final class GuideFollowWxAccountFloatingWindowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout guideFollowWxAccountCl;

  @NonNull
  public final ImageView guideFollowWxAccountCloseIv;

  @NonNull
  public final RoundImageView guideFollowWxAccountIv;

  private GuideFollowWxAccountFloatingWindowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout guideFollowWxAccountCl,
      @NonNull ImageView guideFollowWxAccountCloseIv,
      @NonNull RoundImageView guideFollowWxAccountIv) {
    this.rootView = rootView;
    this.guideFollowWxAccountCl = guideFollowWxAccountCl;
    this.guideFollowWxAccountCloseIv = guideFollowWxAccountCloseIv;
    this.guideFollowWxAccountIv = guideFollowWxAccountIv;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideFollowWxAccountFloatingWindowBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Detached inflate; the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideFollowWxAccountFloatingWindowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout parameters from that parent
    // without adding it yet.
    View root = inflater.inflate(R.layout.guide_follow_wx_account_floating_window, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideFollowWxAccountFloatingWindowBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // The root serves as both rootView and guideFollowWxAccountCl. No lookup is needed, but a
      // root that is not a ConstraintLayout throws ClassCastException.
      ConstraintLayout guideFollowWxAccountCl = (ConstraintLayout) rootView;

      id = R.id.guide_follow_wx_account_close_iv;
      // The first check to fail decides the reported id; with both children absent, the close
      // image's id is named.
      ImageView guideFollowWxAccountCloseIv = rootView.findViewById(id);
      if (guideFollowWxAccountCloseIv == null) {
        break missingId;
      }

      id = R.id.guide_follow_wx_account_iv;
      // The assignment casts to RoundImageView, so a plain image view under this id throws
      // ClassCastException rather than counting as missing.
      RoundImageView guideFollowWxAccountIv = rootView.findViewById(id);
      if (guideFollowWxAccountIv == null) {
        break missingId;
      }

      return new GuideFollowWxAccountFloatingWindowBinding((ConstraintLayout) rootView,
          guideFollowWxAccountCl, guideFollowWxAccountCloseIv, guideFollowWxAccountIv);
    }
    // getResourceName expands the failing int id into its full "package:type/entry" name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
