/*
 * Exposes the item_my_car_list layout as eleven typed fields: text views, image views and nested
 * layouts, plus the root LinearLayout under a second name. inflate builds the tree and passes the
 * root to bind, and bind may also be called on an existing root. bind performs ten ID lookups in
 * order. The itemMyCarLayout field is not looked up: it is the root itself, cast in place. The
 * binding is constructed only after every lookup succeeds, and the first missing ID is reported in
 * the exception.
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

/**
 * getRoot and itemMyCarLayout return the same LinearLayout object, so changing one changes the
 * other.
 */
public final class ItemMyCarListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnMyCarToSure;

  @NonNull
  public final ImageView carIconImageView;

  /**
   * This field holds the root view itself rather than a descendant, which is why bind has no
   * lookup or null check for it.
   */
  @NonNull
  public final LinearLayout itemMyCarLayout;

  @NonNull
  public final TextView itemMyCarModels;

  @NonNull
  public final TextView itemMyCarPlateNum;

  /**
   * Declared as ImageView, so bind requires the view with this ID to be an ImageView or a subclass
   * of it.
   */
  @NonNull
  public final ImageView ivCertificationState;

  @NonNull
  public final ImageView ivNoUnitollCardShow;

  @NonNull
  public final LinearLayout llMyCardInfo;

  /**
   * The root is a LinearLayout, but this nested container is a RelativeLayout; bind expects each
   * ID to resolve to the class declared here.
   */
  @NonNull
  public final RelativeLayout rlMyCarInfo;

  @NonNull
  public final TextView tvItemCarWithCardName;

  @NonNull
  public final TextView tvItemCarWithCardNumber;

  private ItemMyCarListBinding(@NonNull LinearLayout rootView, @NonNull TextView btnMyCarToSure,
      @NonNull ImageView carIconImageView, @NonNull LinearLayout itemMyCarLayout,
      @NonNull TextView itemMyCarModels, @NonNull TextView itemMyCarPlateNum,
      @NonNull ImageView ivCertificationState, @NonNull ImageView ivNoUnitollCardShow,
      @NonNull LinearLayout llMyCardInfo, @NonNull RelativeLayout rlMyCarInfo,
      @NonNull TextView tvItemCarWithCardName, @NonNull TextView tvItemCarWithCardNumber) {
    this.rootView = rootView;
    this.btnMyCarToSure = btnMyCarToSure;
    this.carIconImageView = carIconImageView;
    this.itemMyCarLayout = itemMyCarLayout;
    this.itemMyCarModels = itemMyCarModels;
    this.itemMyCarPlateNum = itemMyCarPlateNum;
    this.ivCertificationState = ivCertificationState;
    this.ivNoUnitollCardShow = ivNoUnitollCardShow;
    this.llMyCardInfo = llMyCardInfo;
    this.rlMyCarInfo = rlMyCarInfo;
    this.tvItemCarWithCardName = tvItemCarWithCardName;
    this.tvItemCarWithCardNumber = tvItemCarWithCardNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The returned object is also stored in itemMyCarLayout.
    return rootView;
  }

  @NonNull
  public static ItemMyCarListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyCarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; the next step does that, and it throws a
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_my_car_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyCarListBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    // Ten lookups assign id before each search, so after a break id holds the ID that was not
    // found.
    missingId: {
      // findViewById can return the root itself if it carries this ID, as well as any descendant.
      id = R.id.btn_my_car_to_sure;
      TextView btnMyCarToSure = rootView.findViewById(id);
      if (btnMyCarToSure == null) {
        break missingId;
      }

      id = R.id.car_icon_imageView;
      ImageView carIconImageView = rootView.findViewById(id);
      if (carIconImageView == null) {
        break missingId;
      }

      // This cast runs before the remaining lookups, so a root that is not a LinearLayout fails
      // here with ClassCastException even if later children are missing.
      LinearLayout itemMyCarLayout = (LinearLayout) rootView;

      id = R.id.item_my_car_models;
      TextView itemMyCarModels = rootView.findViewById(id);
      if (itemMyCarModels == null) {
        break missingId;
      }

      id = R.id.item_my_car_plate_num;
      TextView itemMyCarPlateNum = rootView.findViewById(id);
      if (itemMyCarPlateNum == null) {
        break missingId;
      }

      id = R.id.iv_certification_state;
      ImageView ivCertificationState = rootView.findViewById(id);
      if (ivCertificationState == null) {
        break missingId;
      }

      id = R.id.iv_no_unitoll_card_show;
      ImageView ivNoUnitollCardShow = rootView.findViewById(id);
      if (ivNoUnitollCardShow == null) {
        break missingId;
      }

      id = R.id.ll_my_card_info;
      LinearLayout llMyCardInfo = rootView.findViewById(id);
      if (llMyCardInfo == null) {
        break missingId;
      }

      id = R.id.rl_my_car_info;
      RelativeLayout rlMyCarInfo = rootView.findViewById(id);
      if (rlMyCarInfo == null) {
        break missingId;
      }

      id = R.id.tv_item_car_with_card_name;
      TextView tvItemCarWithCardName = rootView.findViewById(id);
      if (tvItemCarWithCardName == null) {
        break missingId;
      }

      id = R.id.tv_item_car_with_card_number;
      TextView tvItemCarWithCardNumber = rootView.findViewById(id);
      if (tvItemCarWithCardNumber == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as itemMyCarLayout, and ends up in two
      // fields.
      return new ItemMyCarListBinding((LinearLayout) rootView, btnMyCarToSure, carIconImageView,
          itemMyCarLayout, itemMyCarModels, itemMyCarPlateNum, ivCertificationState,
          ivNoUnitollCardShow, llMyCardInfo, rlMyCarInfo, tvItemCarWithCardName,
          tvItemCarWithCardNumber);
    }
    // For example, a layout without the ll_my_card_info child produces "Missing required view with
    // ID: com.belrero.carclub:id/ll_my_card_info".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
