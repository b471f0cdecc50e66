/*
 * Binds the views of the item_my_message_subclass_layout layout, whose root must be a
 * LinearLayout, into eleven public final fields. Both inflate methods build the layout and hand
 * its root to bind. bind finds each child by id in declaration order and stops at the first one
 * absent. Otherwise it passes all eleven views to the private constructor. The fields and the root
 * are set once and never reassigned, and getRoot returns the same root that bind received.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;
import com.belrero.carclub.common.widget.RoundImageView;

public final class ItemMyMessageSubclassLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * RoundImageView is the app's own widget type. bind requires the view with this id to be that
   * class or a subclass, or the assignment there throws ClassCastException.
   */
  @NonNull
  public final RoundImageView itemMyMessageSubclassAssetsIcon;

  @NonNull
  public final TextView itemMyMessageSubclassContent;

  @NonNull
  public final TextView itemMyMessageSubclassDate;

  @NonNull
  public final TextView itemMyMessageSubclassDetails;

  @NonNull
  public final TextView itemMyMessageSubclassMask;

  /**
   * Declared as plain View, so bind accepts any view class under this id without a cast failure.
   */
  @NonNull
  public final View itemMyMessageSubclassOneline;

  @NonNull
  public final ImageView itemMyMessageSubclassPreferentialIcon;

  @NonNull
  public final RelativeLayout itemMyMessageSubclassPreferentialLayout;

  @NonNull
  public final TextView itemMyMessageSubclassTitle;

  @NonNull
  public final TextView rightBtn;

  /**
   * Also declared as View, so whatever view type the layout uses for split_line is accepted.
   */
  @NonNull
  public final View splitLine;

  private ItemMyMessageSubclassLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView itemMyMessageSubclassAssetsIcon,
      @NonNull TextView itemMyMessageSubclassContent, @NonNull TextView itemMyMessageSubclassDate,
      @NonNull TextView itemMyMessageSubclassDetails, @NonNull TextView itemMyMessageSubclassMask,
      @NonNull View itemMyMessageSubclassOneline,
      @NonNull ImageView itemMyMessageSubclassPreferentialIcon,
      @NonNull RelativeLayout itemMyMessageSubclassPreferentialLayout,
      @NonNull TextView itemMyMessageSubclassTitle, @NonNull TextView rightBtn,
      @NonNull View splitLine) {
    this.rootView = rootView;
    this.itemMyMessageSubclassAssetsIcon = itemMyMessageSubclassAssetsIcon;
    this.itemMyMessageSubclassContent = itemMyMessageSubclassContent;
    this.itemMyMessageSubclassDate = itemMyMessageSubclassDate;
    this.itemMyMessageSubclassDetails = itemMyMessageSubclassDetails;
    this.itemMyMessageSubclassMask = itemMyMessageSubclassMask;
    this.itemMyMessageSubclassOneline = itemMyMessageSubclassOneline;
    this.itemMyMessageSubclassPreferentialIcon = itemMyMessageSubclassPreferentialIcon;
    this.itemMyMessageSubclassPreferentialLayout = itemMyMessageSubclassPreferentialLayout;
    this.itemMyMessageSubclassTitle = itemMyMessageSubclassTitle;
    this.rightBtn = rightBtn;
    this.splitLine = splitLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyMessageSubclassLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is created without a parent, so it stays detached and its XML layout attributes
    // have no LayoutParams to land in.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyMessageSubclassLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root rather than the
    // parent, and the addView below does the attaching. A null parent with attachToParent true
    // throws at addView.
    View root = inflater.inflate(R.layout.item_my_message_subclass_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyMessageSubclassLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The checks run in field order, so when several views are absent only the first is reported,
    // for example item_my_message_subclass_assets_icon before right_btn. Each lookup searches the
    // tree under rootView, including rootView itself.
    missingId: {
      id = R.id.item_my_message_subclass_assets_icon;
      RoundImageView itemMyMessageSubclassAssetsIcon = rootView.findViewById(id);
      if (itemMyMessageSubclassAssetsIcon == null) {
        break missingId;
      }

      id = R.id.item_my_message_subclass_content;
      // findViewById returns the first match in a depth-first walk, so if an id appears twice, the
      // one earlier in the tree is bound.
      TextView itemMyMessageSubclassContent = rootView.findViewById(id);
      if (itemMyMessageSubclassContent == null) {
        break missingId;
      }

      id = R.id.item_my_message_subclass_date;
      TextView itemMyMessageSubclassDate = rootView.findViewById(id);
      if (itemMyMessageSubclassDate == null) {
        break missingId;
      }

      id = R.id.item_my_message_subclass_details;
      TextView itemMyMessageSubclassDetails = rootView.findViewById(id);
      if (itemMyMessageSubclassDetails == null) {
        break missingId;
      }

      id = R.id.item_my_message_subclass_mask;
      TextView itemMyMessageSubclassMask = rootView.findViewById(id);
      if (itemMyMessageSubclassMask == null) {
        break missingId;
      }

      id = R.id.item_my_message_subclass_oneline;
      View itemMyMessageSubclassOneline = rootView.findViewById(id);
      if (itemMyMessageSubclassOneline == null) {
        break missingId;
      }

      id = R.id.item_my_message_subclass_preferential_icon;
      ImageView itemMyMessageSubclassPreferentialIcon = rootView.findViewById(id);
      if (itemMyMessageSubclassPreferentialIcon == null) {
        break missingId;
      }

      id = R.id.item_my_message_subclass_preferential_layout;
      RelativeLayout itemMyMessageSubclassPreferentialLayout = rootView.findViewById(id);
      if (itemMyMessageSubclassPreferentialLayout == null) {
        break missingId;
      }

      id = R.id.item_my_message_subclass_title;
      TextView itemMyMessageSubclassTitle = rootView.findViewById(id);
      if (itemMyMessageSubclassTitle == null) {
        break missingId;
      }

      id = R.id.right_btn;
      TextView rightBtn = rootView.findViewById(id);
      if (rightBtn == null) {
        break missingId;
      }

      id = R.id.split_line;
      View splitLine = rootView.findViewById(id);
      if (splitLine == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast still throws ClassCastException
      // if the root is not a LinearLayout.
      return new ItemMyMessageSubclassLayoutBinding((LinearLayout) rootView,
          itemMyMessageSubclassAssetsIcon, itemMyMessageSubclassContent, itemMyMessageSubclassDate,
          itemMyMessageSubclassDetails, itemMyMessageSubclassMask, itemMyMessageSubclassOneline,
          itemMyMessageSubclassPreferentialIcon, itemMyMessageSubclassPreferentialLayout,
          itemMyMessageSubclassTitle, rightBtn, splitLine);
    }
    // Converts the int id to its resource name, in package:id/entry form, before putting it in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
