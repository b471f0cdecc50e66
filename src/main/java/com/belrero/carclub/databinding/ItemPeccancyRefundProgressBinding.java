/*
 * Wraps one refund-progress row: an icon, two text views, an inner LinearLayout, and three views
 * typed only as View whose ids name lines, all under a LinearLayout root. The inflate overloads
 * build the row from item_peccancy_refund_progress and pass it to bind. bind resolves the seven
 * ids one after another and fails on the first that is absent. Callers then use the fields
 * directly; the three line fields allow only View methods such as visibility or background unless
 * cast.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class ItemPeccancyRefundProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View itemRefundProgressBottomLine;

  @NonNull
  public final ImageView itemRefundProgressIcon;

  @NonNull
  public final LinearLayout itemRefundProgressLayout;

  @NonNull
  public final View itemRefundProgressLineOne;

  @NonNull
  public final View itemRefundProgressLineTwo;

  @NonNull
  public final TextView itemRefundProgressText;

  @NonNull
  public final TextView itemRefundProgressTime;

  /**
   * Order matters: three parameters share the type View, so swapping bottom line, line one and
   * line two would compile but point the fields at the wrong views.
   */
  private ItemPeccancyRefundProgressBinding(@NonNull LinearLayout rootView,
      @NonNull View itemRefundProgressBottomLine, @NonNull ImageView itemRefundProgressIcon,
      @NonNull LinearLayout itemRefundProgressLayout, @NonNull View itemRefundProgressLineOne,
      @NonNull View itemRefundProgressLineTwo, @NonNull TextView itemRefundProgressText,
      @NonNull TextView itemRefundProgressTime) {
    this.rootView = rootView;
    this.itemRefundProgressBottomLine = itemRefundProgressBottomLine;
    this.itemRefundProgressIcon = itemRefundProgressIcon;
    this.itemRefundProgressLayout = itemRefundProgressLayout;
    this.itemRefundProgressLineOne = itemRefundProgressLineOne;
    this.itemRefundProgressLineTwo = itemRefundProgressLineTwo;
    this.itemRefundProgressText = itemRefundProgressText;
    this.itemRefundProgressTime = itemRefundProgressTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPeccancyRefundProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the row unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPeccancyRefundProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView keeps attaching under this method's control
    // while still using the parent for layout params.
    View root = inflater.inflate(R.layout.item_peccancy_refund_progress, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPeccancyRefundProgressBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with the id last looked up.
    int id;
    missingId: {
      id = R.id.item_refund_progress_bottom_line;
      // Assigned as plain View, so this step checks only that a view with the id exists, not its
      // type.
      View itemRefundProgressBottomLine = rootView.findViewById(id);
      if (itemRefundProgressBottomLine == null) {
        break missingId;
      }

      id = R.id.item_refund_progress_icon;
      // The generic findViewById casts to ImageView on assignment, so a view with this id of
      // another type throws ClassCastException instead of the missing-view error.
      ImageView itemRefundProgressIcon = rootView.findViewById(id);
      if (itemRefundProgressIcon == null) {
        break missingId;
      }

      id = R.id.item_refund_progress_layout;
      // findViewById searches the whole subtree, so this inner LinearLayout is found at any depth
      // below the root.
      LinearLayout itemRefundProgressLayout = rootView.findViewById(id);
      if (itemRefundProgressLayout == null) {
        break missingId;
      }

      id = R.id.item_refund_progress_line_one;
      View itemRefundProgressLineOne = rootView.findViewById(id);
      if (itemRefundProgressLineOne == null) {
        break missingId;
      }

      id = R.id.item_refund_progress_line_two;
      View itemRefundProgressLineTwo = rootView.findViewById(id);
      if (itemRefundProgressLineTwo == null) {
        break missingId;
      }

      id = R.id.item_refund_progress_text;
      TextView itemRefundProgressText = rootView.findViewById(id);
      if (itemRefundProgressText == null) {
        break missingId;
      }

      id = R.id.item_refund_progress_time;
      TextView itemRefundProgressTime = rootView.findViewById(id);
      if (itemRefundProgressTime == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ItemPeccancyRefundProgressBinding((LinearLayout) rootView,
          itemRefundProgressBottomLine, itemRefundProgressIcon, itemRefundProgressLayout,
          itemRefundProgressLineOne, itemRefundProgressLineTwo, itemRefundProgressText,
          itemRefundProgressTime);
    }
    // Example: if the icon is found but the inner layout is not, id holds
    // item_refund_progress_layout and the message names it; later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
