/*
 * Holds typed references to the views of the activity_feedback layout, so callers reach them as
 * fields instead of calling findViewById again. Both inflate overloads build the view tree and
 * pass its root to bind. bind looks up each required child by id, wraps the included action bar in
 * its own TabActionbarBinding and hands everything to the private constructor. The lookups run
 * once, when bind runs, so the fields stay fixed for the life of the object.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout commonFeedback;

  @NonNull
  public final RelativeLayout commonProblem;

  @NonNull
  public final TextView onlineServiceBottomBtn;

  @NonNull
  public final RelativeLayout onlineServiceBottomLayout;

  @NonNull
  public final RelativeLayout personScore;

  @NonNull
  public final TextView personSettintV;

  /**
   * Held as a nested binding rather than a View, so the action bar's children are reached through
   * that binding's own fields.
   */
  @NonNull
  public final TabActionbarBinding tabActionbarId;

  private ActivityFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout commonFeedback, @NonNull RelativeLayout commonProblem,
      @NonNull TextView onlineServiceBottomBtn, @NonNull RelativeLayout onlineServiceBottomLayout,
      @NonNull RelativeLayout personScore, @NonNull TextView personSettintV,
      @NonNull TabActionbarBinding tabActionbarId) {
    this.rootView = rootView;
    this.commonFeedback = commonFeedback;
    this.commonProblem = commonProblem;
    this.onlineServiceBottomBtn = onlineServiceBottomBtn;
    this.onlineServiceBottomLayout = onlineServiceBottomLayout;
    this.personScore = personScore;
    this.personSettintV = personSettintV;
    this.tabActionbarId = tabActionbarId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout parameters are not resolved against any container,
    // and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false, so it returns the layout's own root rather than the
    // parent; bind needs that root, and attaching is done by hand below. When attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.common_feedback;
      RelativeLayout commonFeedback = rootView.findViewById(id);
      if (commonFeedback == null) {
        break missingId;
      }

      id = R.id.common_problem;
      RelativeLayout commonProblem = rootView.findViewById(id);
      if (commonProblem == null) {
        break missingId;
      }

      id = R.id.online_service_bottom_btn;
      TextView onlineServiceBottomBtn = rootView.findViewById(id);
      if (onlineServiceBottomBtn == null) {
        break missingId;
      }

      id = R.id.online_service_bottom_layout;
      RelativeLayout onlineServiceBottomLayout = rootView.findViewById(id);
      if (onlineServiceBottomLayout == null) {
        break missingId;
      }

      id = R.id.person_score;
      RelativeLayout personScore = rootView.findViewById(id);
      if (personScore == null) {
        break missingId;
      }

      id = R.id.person_settint_v;
      TextView personSettintV = rootView.findViewById(id);
      if (personSettintV == null) {
        break missingId;
      }

      id = R.id.tab_actionbar_id;
      View tabActionbarId = rootView.findViewById(id);
      if (tabActionbarId == null) {
        break missingId;
      }
      // The included view is wrapped only after its presence is confirmed, so a missing include is
      // reported with its own id rather than failing inside the nested bind.
      TabActionbarBinding binding_tabActionbarId = TabActionbarBinding.bind(tabActionbarId);

      // The cast runs only after all seven lookups succeed; a root of another type throws
      // ClassCastException here, not the NullPointerException below.
      return new ActivityFeedbackBinding((LinearLayout) rootView, commonFeedback, commonProblem,
          onlineServiceBottomBtn, onlineServiceBottomLayout, personScore, personSettintV,
          binding_tabActionbarId);
    }
    // id still holds the last id tried, so the message names the first view that was not found, in
    // the package:type/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
