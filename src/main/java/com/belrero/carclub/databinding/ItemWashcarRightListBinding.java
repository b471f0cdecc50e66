/*
 * Gives typed access to the views of the item_washcar_right_list layout. The inflate overloads
 * build the layout and pass its top view to bind. bind finds nine child views by ID in a fixed
 * order and hands them, with the root, to the private constructor. If any child is absent, bind
 * throws a NullPointerException naming the first missing ID, so a binding is only ever built with
 * every field set. The top view must be a LinearLayout, as bind casts it.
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

public final class ItemWashcarRightListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView shopdelItemBtn;

  @NonNull
  public final TextView shopdelItemDetailText;

  @NonNull
  public final TextView shopdelItemOriginalPrice;

  @NonNull
  public final RelativeLayout shopdelItemRl;

  @NonNull
  public final LinearLayout shopdelItemServiceDetail;

  @NonNull
  public final TextView shopdelItemShijia;

  @NonNull
  public final TextView shopdelItemText1;

  @NonNull
  public final TextView shopdelItemText2;

  @NonNull
  public final ImageView shopdelItemVipImg;

  /**
   * Called only from bind once all nine lookups succeed; six parameters are TextViews, so argument
   * order alone decides which view each of them gets.
   */
  private ItemWashcarRightListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView shopdelItemBtn, @NonNull TextView shopdelItemDetailText,
      @NonNull TextView shopdelItemOriginalPrice, @NonNull RelativeLayout shopdelItemRl,
      @NonNull LinearLayout shopdelItemServiceDetail, @NonNull TextView shopdelItemShijia,
      @NonNull TextView shopdelItemText1, @NonNull TextView shopdelItemText2,
      @NonNull ImageView shopdelItemVipImg) {
    this.rootView = rootView;
    this.shopdelItemBtn = shopdelItemBtn;
    this.shopdelItemDetailText = shopdelItemDetailText;
    this.shopdelItemOriginalPrice = shopdelItemOriginalPrice;
    this.shopdelItemRl = shopdelItemRl;
    this.shopdelItemServiceDetail = shopdelItemServiceDetail;
    this.shopdelItemShijia = shopdelItemShijia;
    this.shopdelItemText1 = shopdelItemText1;
    this.shopdelItemText2 = shopdelItemText2;
    this.shopdelItemVipImg = shopdelItemVipImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWashcarRightListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWashcarRightListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the item's own LinearLayout, not the parent; the
    // parent, if any, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.item_washcar_right_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWashcarRightListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.shopdel_item_btn;
      // Each check runs only if the previous one found its view, so with two views missing the
      // exception names whichever comes first in this order.
      TextView shopdelItemBtn = rootView.findViewById(id);
      if (shopdelItemBtn == null) {
        break missingId;
      }

      id = R.id.shopdel_item_detail_text;
      TextView shopdelItemDetailText = rootView.findViewById(id);
      if (shopdelItemDetailText == null) {
        break missingId;
      }

      id = R.id.shopdel_item_original_price;
      TextView shopdelItemOriginalPrice = rootView.findViewById(id);
      if (shopdelItemOriginalPrice == null) {
        break missingId;
      }

      id = R.id.shopdel_item_rl;
      RelativeLayout shopdelItemRl = rootView.findViewById(id);
      if (shopdelItemRl == null) {
        break missingId;
      }

      id = R.id.shopdel_item_service_detail;
      LinearLayout shopdelItemServiceDetail = rootView.findViewById(id);
      if (shopdelItemServiceDetail == null) {
        break missingId;
      }

      id = R.id.shopdel_item_shijia;
      TextView shopdelItemShijia = rootView.findViewById(id);
      if (shopdelItemShijia == null) {
        break missingId;
      }

      id = R.id.shopdel_item_text1;
      TextView shopdelItemText1 = rootView.findViewById(id);
      if (shopdelItemText1 == null) {
        break missingId;
      }

      id = R.id.shopdel_item_text2;
      TextView shopdelItemText2 = rootView.findViewById(id);
      if (shopdelItemText2 == null) {
        break missingId;
      }

      id = R.id.shopdel_item_vip_img;
      ImageView shopdelItemVipImg = rootView.findViewById(id);
      if (shopdelItemVipImg == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws ClassCastException if bind is given a tree whose
      // top view is another type.
      return new ItemWashcarRightListBinding((LinearLayout) rootView, shopdelItemBtn,
          shopdelItemDetailText, shopdelItemOriginalPrice, shopdelItemRl, shopdelItemServiceDetail,
          shopdelItemShijia, shopdelItemText1, shopdelItemText2, shopdelItemVipImg);
    }
    // Example: if shopdel_item_rl is absent but the three views before it exist, id still holds
    // R.id.shopdel_item_rl, and getResourceName puts its full name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
