/*
 * Gives typed access to the guide_follow_wx_account layout: a ConstraintLayout root, exposed again
 * as guideFollowWxAccountCl, plus a close ImageView and a RoundImageView found by id. The inflate
 * overloads build the tree and pass it to bind. bind looks up the two children in order and throws
 * a NullPointerException naming the first absent id.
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

public final class GuideFollowWxAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout guideFollowWxAccountCl;

  @NonNull
  public final ImageView guideFollowWxAccountCloseIv;

  @NonNull
  public final RoundImageView guideFollowWxAccountIv;

  private GuideFollowWxAccountBinding(@NonNull ConstraintLayout rootView,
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
  public static GuideFollowWxAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller attaches getRoot() and sets its layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideFollowWxAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching, if requested, happens in the next
    // step.
    View root = inflater.inflate(R.layout.guide_follow_wx_account, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideFollowWxAccountBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // This field is the root cast to ConstraintLayout rather than a lookup result, so it never
      // triggers the missing-view error. It is the same object that getRoot() returns.
      ConstraintLayout guideFollowWxAccountCl = (ConstraintLayout) rootView;

      // The close image is checked before the round image, so if both are absent the close image's
      // id is the one reported.
      id = R.id.guide_follow_wx_account_close_iv;
      ImageView guideFollowWxAccountCloseIv = rootView.findViewById(id);
      if (guideFollowWxAccountCloseIv == null) {
        break missingId;
      }

      id = R.id.guide_follow_wx_account_iv;
      // The lookup result is cast to the project's RoundImageView on assignment; a view with this
      // id of another type throws ClassCastException.
      RoundImageView guideFollowWxAccountIv = rootView.findViewById(id);
      if (guideFollowWxAccountIv == null) {
        break missingId;
      }

      return new GuideFollowWxAccountBinding((ConstraintLayout) rootView, guideFollowWxAccountCl,
          guideFollowWxAccountCloseIv, guideFollowWxAccountIv);
    }
    // The message carries the full resource name of whichever id was being checked when the block
    // exited.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
