/*
 * Holds typed references to the eight child views of a gift-bag list row under a RelativeLayout
 * root: an icon, five TextViews and two LinearLayouts. inflate builds the row and passes its root
 * to bind. bind resolves each child by id in field order and only then constructs the holder, so a
 * returned instance never has an absent view.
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

public final class ItemGiftBagLayoutBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. bind supplies it after casting the given view to
   * RelativeLayout, which throws ClassCastException for any other class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemGiftBagIcon;

  @NonNull
  public final TextView itemGiftBagImmediatelyUseTv;

  @NonNull
  public final TextView itemGiftBagName;

  @NonNull
  public final TextView itemGiftBagStatus;

  @NonNull
  public final TextView itemGiftBagTime;

  @NonNull
  public final TextView itemGiftBagType;

  @NonNull
  public final LinearLayout itemMyGiftBagLayout;

  @NonNull
  public final LinearLayout itemTransferToOthers;

  /**
   * The constructor is private, so bind is the only path to an instance, and bind passes only
   * views it has checked for null.
   */
  private ItemGiftBagLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemGiftBagIcon, @NonNull TextView itemGiftBagImmediatelyUseTv,
      @NonNull TextView itemGiftBagName, @NonNull TextView itemGiftBagStatus,
      @NonNull TextView itemGiftBagTime, @NonNull TextView itemGiftBagType,
      @NonNull LinearLayout itemMyGiftBagLayout, @NonNull LinearLayout itemTransferToOthers) {
    this.rootView = rootView;
    this.itemGiftBagIcon = itemGiftBagIcon;
    this.itemGiftBagImmediatelyUseTv = itemGiftBagImmediatelyUseTv;
    this.itemGiftBagName = itemGiftBagName;
    this.itemGiftBagStatus = itemGiftBagStatus;
    this.itemGiftBagTime = itemGiftBagTime;
    this.itemGiftBagType = itemGiftBagType;
    this.itemMyGiftBagLayout = itemMyGiftBagLayout;
    this.itemTransferToOthers = itemTransferToOthers;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftBagLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout_ attributes on the root are not converted into layout
    // params until a container adds the row.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftBagLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the row root, which bind needs, rather than the
    // parent. The parent still guides the layout params the root receives.
    View root = inflater.inflate(R.layout.item_gift_bag_layout, parent, false);
    // Adding by hand needs a non-null parent when the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftBagLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Eight lookups run in field order, and the first null exits the block with id set to that
    // view. If only the two LinearLayouts were absent, item_my_gift_bag_layout is the one named.
    missingId: {
      id = R.id.item_gift_bag_icon;
      ImageView itemGiftBagIcon = rootView.findViewById(id);
      if (itemGiftBagIcon == null) {
        break missingId;
      }

      id = R.id.item_gift_bag_immediately_use_tv;
      TextView itemGiftBagImmediatelyUseTv = rootView.findViewById(id);
      if (itemGiftBagImmediatelyUseTv == null) {
        break missingId;
      }

      id = R.id.item_gift_bag_name;
      TextView itemGiftBagName = rootView.findViewById(id);
      if (itemGiftBagName == null) {
        break missingId;
      }

      id = R.id.item_gift_bag_status;
      TextView itemGiftBagStatus = rootView.findViewById(id);
      if (itemGiftBagStatus == null) {
        break missingId;
      }

      id = R.id.item_gift_bag_time;
      TextView itemGiftBagTime = rootView.findViewById(id);
      if (itemGiftBagTime == null) {
        break missingId;
      }

      id = R.id.item_gift_bag_type;
      TextView itemGiftBagType = rootView.findViewById(id);
      if (itemGiftBagType == null) {
        break missingId;
      }

      id = R.id.item_my_gift_bag_layout;
      LinearLayout itemMyGiftBagLayout = rootView.findViewById(id);
      if (itemMyGiftBagLayout == null) {
        break missingId;
      }

      id = R.id.item_transfer_to_others;
      LinearLayout itemTransferToOthers = rootView.findViewById(id);
      if (itemTransferToOthers == null) {
        break missingId;
      }

      return new ItemGiftBagLayoutBinding((RelativeLayout) rootView, itemGiftBagIcon,
          itemGiftBagImmediatelyUseTv, itemGiftBagName, itemGiftBagStatus, itemGiftBagTime,
          itemGiftBagType, itemMyGiftBagLayout, itemTransferToOthers);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
