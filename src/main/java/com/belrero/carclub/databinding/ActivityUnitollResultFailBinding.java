/*
 * Holds typed references to the views of the activity_unitoll_result_fail layout so callers can
 * reach them without doing their own lookups. A caller gets an instance from inflate, which builds
 * the view tree from that layout, or from bind, which takes a tree that already exists. Both paths
 * end in bind, which finds each child by ID, wraps the included action bar in its own
 * TabActionbarBinding and hands everything to the private constructor. Every reference is final
 * and set once, so an instance stays tied to the tree it was bound from.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class ActivityUnitollResultFailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button resultFailGotoMain;

  /**
   * The included action bar is exposed as its own binding rather than as a raw view, so its
   * children are reached through this object.
   */
  @NonNull
  public final TabActionbarBinding tabActionbarId;

  @NonNull
  public final TextView unitollFailMessage;

  @NonNull
  public final LinearLayout unitollFailMessageLl;

  @NonNull
  public final TextView unitollFailProvince;

  @NonNull
  public final TextView unitollFailTime;

  @NonNull
  public final View unitollFailView;

  @NonNull
  public final ImageView unitollResultFailiv;

  @NonNull
  public final TextView unitollResultFailtv;

  /**
   * Private so that instances come only from bind, which has already checked that each argument
   * was found.
   */
  private ActivityUnitollResultFailBinding(@NonNull LinearLayout rootView,
      @NonNull Button resultFailGotoMain, @NonNull TabActionbarBinding tabActionbarId,
      @NonNull TextView unitollFailMessage, @NonNull LinearLayout unitollFailMessageLl,
      @NonNull TextView unitollFailProvince, @NonNull TextView unitollFailTime,
      @NonNull View unitollFailView, @NonNull ImageView unitollResultFailiv,
      @NonNull TextView unitollResultFailtv) {
    this.rootView = rootView;
    this.resultFailGotoMain = resultFailGotoMain;
    this.tabActionbarId = tabActionbarId;
    this.unitollFailMessage = unitollFailMessage;
    this.unitollFailMessageLl = unitollFailMessageLl;
    this.unitollFailProvince = unitollFailProvince;
    this.unitollFailTime = unitollFailTime;
    this.unitollFailView = unitollFailView;
    this.unitollResultFailiv = unitollResultFailiv;
    this.unitollResultFailtv = unitollResultFailtv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnitollResultFailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout parameters from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnitollResultFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root, which bind needs. The parent
    // only supplies layout parameters, and the addView below does the attaching. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_unitoll_result_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnitollResultFailBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // The first lookup that returns null breaks out of this block, leaving id set to that view's
    // ID. The lookups run in a fixed order, so only the first missing view is named, even when
    // several are missing.
    missingId: {
      id = R.id.result_fail_goto_main;
      Button resultFailGotoMain = (Button) rootView.findViewById(id);
      if (resultFailGotoMain == null) {
        break missingId;
      }

      id = R.id.tab_actionbar_id;
      View tabActionbarId = rootView.findViewById(id);
      if (tabActionbarId == null) {
        break missingId;
      }
      // The included layout is bound through its own binding class, which checks the action bar's
      // children by its own rules.
      TabActionbarBinding binding_tabActionbarId = TabActionbarBinding.bind(tabActionbarId);

      id = R.id.unitoll_fail_message;
      TextView unitollFailMessage = (TextView) rootView.findViewById(id);
      if (unitollFailMessage == null) {
        break missingId;
      }

      id = R.id.unitoll_fail_message_ll;
      LinearLayout unitollFailMessageLl = (LinearLayout) rootView.findViewById(id);
      if (unitollFailMessageLl == null) {
        break missingId;
      }

      id = R.id.unitoll_fail_province;
      TextView unitollFailProvince = (TextView) rootView.findViewById(id);
      if (unitollFailProvince == null) {
        break missingId;
      }

      id = R.id.unitoll_fail_time;
      TextView unitollFailTime = (TextView) rootView.findViewById(id);
      if (unitollFailTime == null) {
        break missingId;
      }

      id = R.id.unitoll_fail_view;
      View unitollFailView = rootView.findViewById(id);
      if (unitollFailView == null) {
        break missingId;
      }

      id = R.id.unitoll_result_failiv;
      ImageView unitollResultFailiv = (ImageView) rootView.findViewById(id);
      if (unitollResultFailiv == null) {
        break missingId;
      }

      id = R.id.unitoll_result_failtv;
      TextView unitollResultFailtv = (TextView) rootView.findViewById(id);
      if (unitollResultFailtv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root is another type fails here with a
      // ClassCastException instead of the missing-view error.
      return new ActivityUnitollResultFailBinding((LinearLayout) rootView, resultFailGotoMain,
          binding_tabActionbarId, unitollFailMessage, unitollFailMessageLl, unitollFailProvince,
          unitollFailTime, unitollFailView, unitollResultFailiv, unitollResultFailtv);
    }
    // This point is reached only through a break. getResourceName turns the numeric ID into its
    // full resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
