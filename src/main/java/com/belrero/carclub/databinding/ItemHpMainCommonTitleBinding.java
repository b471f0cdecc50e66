/*
 * Maps the item_hp_main_common_title layout onto typed fields. inflate builds the view tree from
 * that layout and passes its root to bind. bind looks up three TextViews by id and either returns
 * a binding that holds them or throws a NullPointerException naming the first id it could not
 * find. Callers then read the public fields, or use getRoot to place the tree.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class ItemHpMainCommonTitleBinding implements ViewBinding {
  /**
   * This is the top of the bound tree and is what getRoot returns. bind casts the view it is given
   * to LinearLayout, so a root of any other class fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView moreTv;

  @NonNull
  public final TextView titleDescTv;

  @NonNull
  public final TextView titleTv;

  private ItemHpMainCommonTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView moreTv,
      @NonNull TextView titleDescTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.moreTv = moreTv;
    this.titleDescTv = titleDescTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHpMainCommonTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHpMainCommonTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false and added afterwards. This keeps the layout
    // params computed from parent, and the value returned is the inflated root rather than parent.
    // If attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.item_hp_main_common_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHpMainCommonTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.more_tv;
      TextView moreTv = rootView.findViewById(id);
      if (moreTv == null) {
        break missingId;
      }

      id = R.id.title_desc_tv;
      TextView titleDescTv = rootView.findViewById(id);
      if (titleDescTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      return new ItemHpMainCommonTitleBinding((LinearLayout) rootView, moreTv, titleDescTv, titleTv);
    }
    // This line is reached only through a break, so id still holds the id whose lookup returned
    // null. For example, if title_desc_tv is absent, the message names that id and title_tv is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
