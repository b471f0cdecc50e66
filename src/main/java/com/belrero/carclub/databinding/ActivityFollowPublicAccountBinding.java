/*
 * Exposes the views of the activity_follow_public_account layout, rooted in a NestedScrollView, as
 * ten final fields. bind resolves each one by id in sequence inside the labelled block, and any
 * absent view turns into a NullPointerException naming its resource. There are no included
 * layouts, so every field is a plain widget or View. The inflate overloads only create the tree
 * and delegate to bind, so a tree inflated elsewhere can be bound directly as long as its root is
 * a NestedScrollView.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class ActivityFollowPublicAccountBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView bindExplanationIv;

  @NonNull
  public final TextView bindExplanationTv;

  @NonNull
  public final TextView bindWxTv;

  /**
   * Declared as plain View, so only View methods such as visibility or background are available
   * without a cast.
   */
  @NonNull
  public final View bottomView;

  @NonNull
  public final TextView explanationTv;

  @NonNull
  public final TextView followPublicAccountTv;

  @NonNull
  public final ImageView prizeIv;

  @NonNull
  public final View taskOneBgView;

  @NonNull
  public final TextView taskTv;

  @NonNull
  public final View taskTwoBgView;

  private ActivityFollowPublicAccountBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView bindExplanationIv, @NonNull TextView bindExplanationTv,
      @NonNull TextView bindWxTv, @NonNull View bottomView, @NonNull TextView explanationTv,
      @NonNull TextView followPublicAccountTv, @NonNull ImageView prizeIv,
      @NonNull View taskOneBgView, @NonNull TextView taskTv, @NonNull View taskTwoBgView) {
    this.rootView = rootView;
    this.bindExplanationIv = bindExplanationIv;
    this.bindExplanationTv = bindExplanationTv;
    this.bindWxTv = bindWxTv;
    this.bottomView = bottomView;
    this.explanationTv = explanationTv;
    this.followPublicAccountTv = followPublicAccountTv;
    this.prizeIv = prizeIv;
    this.taskOneBgView = taskOneBgView;
    this.taskTv = taskTv;
    this.taskTwoBgView = taskTwoBgView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the NestedScrollView that bind received; every field was found by searching this
    // view.
    return rootView;
  }

  @NonNull
  public static ActivityFollowPublicAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFollowPublicAccountBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is handled by addView rather than by the inflater, so bind always receives the
    // layout's root; when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_follow_public_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFollowPublicAccountBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.bind_explanation_iv;
      ImageView bindExplanationIv = rootView.findViewById(id);
      if (bindExplanationIv == null) {
        break missingId;
      }

      id = R.id.bind_explanation_tv;
      TextView bindExplanationTv = rootView.findViewById(id);
      if (bindExplanationTv == null) {
        break missingId;
      }

      id = R.id.bind_wx_tv;
      TextView bindWxTv = rootView.findViewById(id);
      if (bindWxTv == null) {
        break missingId;
      }

      id = R.id.bottom_view;
      // Typed as View, so any widget class with this id satisfies the lookup. The typed lookups
      // around it would instead throw ClassCastException on a widget of a different class.
      View bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.explanation_tv;
      TextView explanationTv = rootView.findViewById(id);
      if (explanationTv == null) {
        break missingId;
      }

      id = R.id.follow_public_account_tv;
      TextView followPublicAccountTv = rootView.findViewById(id);
      if (followPublicAccountTv == null) {
        break missingId;
      }

      id = R.id.prize_iv;
      ImageView prizeIv = rootView.findViewById(id);
      if (prizeIv == null) {
        break missingId;
      }

      id = R.id.task_one_bg_view;
      View taskOneBgView = rootView.findViewById(id);
      if (taskOneBgView == null) {
        break missingId;
      }

      id = R.id.task_tv;
      TextView taskTv = rootView.findViewById(id);
      if (taskTv == null) {
        break missingId;
      }

      id = R.id.task_two_bg_view;
      View taskTwoBgView = rootView.findViewById(id);
      if (taskTwoBgView == null) {
        break missingId;
      }

      // Reached only if all ten lookups succeed; the NestedScrollView cast is checked last, after
      // those lookups.
      return new ActivityFollowPublicAccountBinding((NestedScrollView) rootView, bindExplanationIv,
          bindExplanationTv, bindWxTv, bottomView, explanationTv, followPublicAccountTv, prizeIv,
          taskOneBgView, taskTv, taskTwoBgView);
    }
    // For example, if bind_wx_tv is absent, id still equals R.id.bind_wx_tv here and the seven
    // later lookups never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
