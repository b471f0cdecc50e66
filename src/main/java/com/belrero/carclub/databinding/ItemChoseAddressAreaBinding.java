/*
 * Binds the item_chose_address_area layout, exposing its LinearLayout root, one ImageView and one
 * TextView as final fields. Either inflate overload builds the tree and calls bind, which finds
 * the two children by ID and builds the instance only if both exist; otherwise it throws a
 * NullPointerException naming the missing ID.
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

public final class ItemChoseAddressAreaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView areaChooseImg;

  @NonNull
  public final TextView provinceName;

  private ItemChoseAddressAreaBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView areaChooseImg, @NonNull TextView provinceName) {
    this.rootView = rootView;
    this.areaChooseImg = areaChooseImg;
    this.provinceName = provinceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChoseAddressAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChoseAddressAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent for layout params but never attaches here, so the item root rather than parent
    // is returned.
    View root = inflater.inflate(R.layout.item_chose_address_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChoseAddressAreaBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its ID for the error below.
    int id;
    missingId: {
      // The ImageView is checked first, so if both children are absent the error names
      // area_choose_img.
      id = R.id.area_choose_img;
      ImageView areaChooseImg = rootView.findViewById(id);
      if (areaChooseImg == null) {
        break missingId;
      }

      id = R.id.province_name;
      TextView provinceName = rootView.findViewById(id);
      if (provinceName == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout, or bind throws ClassCastException.
      return new ItemChoseAddressAreaBinding((LinearLayout) rootView, areaChooseImg, provinceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
