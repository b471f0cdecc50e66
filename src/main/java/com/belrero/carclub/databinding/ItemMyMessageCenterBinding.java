/*
 * Holds references to the nine required children of the item_my_message_center layout under a
 * ConstraintLayout root. The children are image views, including the project's own RoundImageView,
 * text views, and two RelativeLayout containers paired with the bigger and smaller number text
 * views. Both inflate overloads create the tree and pass it to bind, which can also wrap an
 * existing root. bind resolves the nine IDs in a fixed order and constructs the binding through
 * the private constructor only when all of them were found. The first missing ID is named in a
 * NullPointerException.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;
import com.belrero.carclub.common.widget.RoundImageView;

/**
 * All fields are final and assigned once, so the binding continues to point at the original views,
 * even if the hierarchy changes later.
 */
public final class ItemMyMessageCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView clearMsgAnimIv;

  @NonNull
  public final TextView itemMyMessageCenterBiggerNum;

  /**
   * Declared as RelativeLayout, so bind requires the view with this ID to be a RelativeLayout or a
   * subclass of it.
   */
  @NonNull
  public final RelativeLayout itemMyMessageCenterBiggerReddotLayout;

  @NonNull
  public final TextView itemMyMessageCenterContent;

  @NonNull
  public final TextView itemMyMessageCenterDate;

  /**
   * This field uses the project's RoundImageView type rather than ImageView, so the view with this
   * ID must be that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundImageView itemMyMessageCenterIcon;

  @NonNull
  public final TextView itemMyMessageCenterSmallerNum;

  /**
   * Like the bigger layout field, this one must be a RelativeLayout; the two are looked up
   * separately, so each must exist on its own.
   */
  @NonNull
  public final RelativeLayout itemMyMessageCenterSmallerReddotLayout;

  @NonNull
  public final TextView itemMyMessageCenterTitle;

  private ItemMyMessageCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView clearMsgAnimIv, @NonNull TextView itemMyMessageCenterBiggerNum,
      @NonNull RelativeLayout itemMyMessageCenterBiggerReddotLayout,
      @NonNull TextView itemMyMessageCenterContent, @NonNull TextView itemMyMessageCenterDate,
      @NonNull RoundImageView itemMyMessageCenterIcon, @NonNull TextView itemMyMessageCenterSmallerNum,
      @NonNull RelativeLayout itemMyMessageCenterSmallerReddotLayout,
      @NonNull TextView itemMyMessageCenterTitle) {
    this.rootView = rootView;
    this.clearMsgAnimIv = clearMsgAnimIv;
    this.itemMyMessageCenterBiggerNum = itemMyMessageCenterBiggerNum;
    this.itemMyMessageCenterBiggerReddotLayout = itemMyMessageCenterBiggerReddotLayout;
    this.itemMyMessageCenterContent = itemMyMessageCenterContent;
    this.itemMyMessageCenterDate = itemMyMessageCenterDate;
    this.itemMyMessageCenterIcon = itemMyMessageCenterIcon;
    this.itemMyMessageCenterSmallerNum = itemMyMessageCenterSmallerNum;
    this.itemMyMessageCenterSmallerReddotLayout = itemMyMessageCenterSmallerReddotLayout;
    this.itemMyMessageCenterTitle = itemMyMessageCenterTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root as a ConstraintLayout, so constraint-specific API is reachable without a
    // cast.
    return rootView;
  }

  @NonNull
  public static ItemMyMessageCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params derived from a container, and the returned
    // root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyMessageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; any parent given here only contributes layout params to
    // the root.
    View root = inflater.inflate(R.layout.item_my_message_center, parent, false);
    // A true flag with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyMessageCenterBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    // Nine lookups share one labeled block, so each failure jumps past the constructor call, and
    // id still holds the failing ID.
    missingId: {
      id = R.id.clear_msg_anim_iv;
      ImageView clearMsgAnimIv = rootView.findViewById(id);
      if (clearMsgAnimIv == null) {
        break missingId;
      }

      id = R.id.item_my_message_center_bigger_num;
      TextView itemMyMessageCenterBiggerNum = rootView.findViewById(id);
      if (itemMyMessageCenterBiggerNum == null) {
        break missingId;
      }

      id = R.id.item_my_message_center_bigger_reddot_layout;
      RelativeLayout itemMyMessageCenterBiggerReddotLayout = rootView.findViewById(id);
      if (itemMyMessageCenterBiggerReddotLayout == null) {
        break missingId;
      }

      id = R.id.item_my_message_center_content;
      TextView itemMyMessageCenterContent = rootView.findViewById(id);
      if (itemMyMessageCenterContent == null) {
        break missingId;
      }

      id = R.id.item_my_message_center_date;
      TextView itemMyMessageCenterDate = rootView.findViewById(id);
      if (itemMyMessageCenterDate == null) {
        break missingId;
      }

      id = R.id.item_my_message_center_icon;
      // findViewById's generic return is cast to RoundImageView on assignment, so a plain
      // ImageView with this ID throws ClassCastException rather than triggering the missing-view
      // path.
      RoundImageView itemMyMessageCenterIcon = rootView.findViewById(id);
      if (itemMyMessageCenterIcon == null) {
        break missingId;
      }

      id = R.id.item_my_message_center_smaller_num;
      TextView itemMyMessageCenterSmallerNum = rootView.findViewById(id);
      if (itemMyMessageCenterSmallerNum == null) {
        break missingId;
      }

      id = R.id.item_my_message_center_smaller_reddot_layout;
      RelativeLayout itemMyMessageCenterSmallerReddotLayout = rootView.findViewById(id);
      if (itemMyMessageCenterSmallerReddotLayout == null) {
        break missingId;
      }

      id = R.id.item_my_message_center_title;
      TextView itemMyMessageCenterTitle = rootView.findViewById(id);
      if (itemMyMessageCenterTitle == null) {
        break missingId;
      }

      // Every argument is non-null here; the root cast throws ClassCastException unless the
      // layout's root is a ConstraintLayout.
      return new ItemMyMessageCenterBinding((ConstraintLayout) rootView, clearMsgAnimIv,
          itemMyMessageCenterBiggerNum, itemMyMessageCenterBiggerReddotLayout,
          itemMyMessageCenterContent, itemMyMessageCenterDate, itemMyMessageCenterIcon,
          itemMyMessageCenterSmallerNum, itemMyMessageCenterSmallerReddotLayout,
          itemMyMessageCenterTitle);
    }
    // For example, without the date text view the message is "Missing required view with ID:
    // com.belrero.carclub:id/item_my_message_center_date".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
