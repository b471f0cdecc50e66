/*
 * Wraps the item_mine_pending_task layout, whose root is a RelativeLayout holding a divider view
 * and three text views, and exposes each child as a final public field. inflate creates the tree
 * and delegates to bind. bind can also be called directly on an existing root; it looks up the
 * four children by ID in a fixed order and builds the binding only if all of them exist. Otherwise
 * it throws and names the first missing ID.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class ItemMinePendingTaskBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field is typed as plain View, so a child of any view class with the split_line ID
   * satisfies the lookup.
   */
  @NonNull
  public final View splitLine;

  @NonNull
  public final TextView taskActionBtn;

  @NonNull
  public final TextView taskNameTv;

  @NonNull
  public final TextView taskPrizeTv;

  private ItemMinePendingTaskBinding(@NonNull RelativeLayout rootView, @NonNull View splitLine,
      @NonNull TextView taskActionBtn, @NonNull TextView taskNameTv, @NonNull TextView taskPrizeTv) {
    this.rootView = rootView;
    this.splitLine = splitLine;
    this.taskActionBtn = taskActionBtn;
    this.taskNameTv = taskNameTv;
    this.taskPrizeTv = taskPrizeTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The same RelativeLayout passed to the constructor is returned on every call.
    return rootView;
  }

  @NonNull
  public static ItemMinePendingTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving the caller to add the returned root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMinePendingTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to produce layout params here; the next step adds the root
    // explicitly, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_mine_pending_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMinePendingTaskBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    // Lookups run in field order, and id is overwritten before each one, so the ID reported after
    // a break is the one that just failed.
    missingId: {
      id = R.id.split_line;
      View splitLine = rootView.findViewById(id);
      if (splitLine == null) {
        break missingId;
      }

      id = R.id.task_action_btn;
      TextView taskActionBtn = rootView.findViewById(id);
      if (taskActionBtn == null) {
        break missingId;
      }

      id = R.id.task_name_tv;
      TextView taskNameTv = rootView.findViewById(id);
      if (taskNameTv == null) {
        break missingId;
      }

      id = R.id.task_prize_tv;
      TextView taskPrizeTv = rootView.findViewById(id);
      if (taskPrizeTv == null) {
        break missingId;
      }

      // All four children are known to be non-null here; the root cast still throws
      // ClassCastException if the layout's root is not a RelativeLayout.
      return new ItemMinePendingTaskBinding((RelativeLayout) rootView, splitLine, taskActionBtn,
          taskNameTv, taskPrizeTv);
    }
    // If task_prize_tv were absent, this would read "Missing required view with ID:
    // com.belrero.carclub:id/task_prize_tv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
