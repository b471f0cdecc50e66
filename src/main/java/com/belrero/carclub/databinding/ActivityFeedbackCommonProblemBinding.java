/*
 * Gives typed access to the activity_feedback_common_problem layout: an ExpandableListView and the
 * included action bar. bind connects them once, after either inflate overload has created the
 * tree. Both views are required, and bind fails on the first one that is absent.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class ActivityFeedbackCommonProblemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandableListView expandableLv;

  @NonNull
  public final TabActionbarBinding tabActionbarId;

  private ActivityFeedbackCommonProblemBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableListView expandableLv, @NonNull TabActionbarBinding tabActionbarId) {
    this.rootView = rootView;
    this.expandableLv = expandableLv;
    this.tabActionbarId = tabActionbarId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackCommonProblemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackCommonProblemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so root is the layout's top LinearLayout even when a
    // parent is given; attachToParent true requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.activity_feedback_common_problem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackCommonProblemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.expandable_lv;
      // findViewById checks rootView itself and then its descendants, so the first view carrying
      // this id is the one taken.
      ExpandableListView expandableLv = rootView.findViewById(id);
      if (expandableLv == null) {
        break missingId;
      }

      id = R.id.tab_actionbar_id;
      View tabActionbarId = rootView.findViewById(id);
      if (tabActionbarId == null) {
        break missingId;
      }
      // The include's root is handed to TabActionbarBinding.bind, so the nested binding's fields
      // come from that subtree, not from rootView as a whole.
      TabActionbarBinding binding_tabActionbarId = TabActionbarBinding.bind(tabActionbarId);

      return new ActivityFeedbackCommonProblemBinding((LinearLayout) rootView, expandableLv,
          binding_tabActionbarId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
