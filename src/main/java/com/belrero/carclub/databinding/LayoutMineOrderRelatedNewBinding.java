/*
 * Binds layout_mine_order_related_new to typed fields. inflate inflates the resource, may add it
 * to a parent and hands the root to bind, which checks six child ids in order and throws, naming
 * the first one absent. The root must be a LinearLayout and is kept both as rootView and as
 * mineOrderInfoLl.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class LayoutMineOrderRelatedNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind assigns the cast root to it.
   */
  @NonNull
  public final LinearLayout mineOrderInfoLl;

  @NonNull
  public final LinearLayout mineOrderListLayout;

  /**
   * Typed as RecyclerView; a view of another type under rv_my_order_info makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final RecyclerView rvMyOrderInfo;

  @NonNull
  public final ImageView shoppingCarIv;

  @NonNull
  public final LinearLayout shoppingCarLl;

  @NonNull
  public final TextView shoppingCarMsg;

  @NonNull
  public final TextView shoppingCarTv;

  private LayoutMineOrderRelatedNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mineOrderInfoLl, @NonNull LinearLayout mineOrderListLayout,
      @NonNull RecyclerView rvMyOrderInfo, @NonNull ImageView shoppingCarIv,
      @NonNull LinearLayout shoppingCarLl, @NonNull TextView shoppingCarMsg,
      @NonNull TextView shoppingCarTv) {
    this.rootView = rootView;
    this.mineOrderInfoLl = mineOrderInfoLl;
    this.mineOrderListLayout = mineOrderListLayout;
    this.rvMyOrderInfo = rvMyOrderInfo;
    this.shoppingCarIv = shoppingCarIv;
    this.shoppingCarLl = shoppingCarLl;
    this.shoppingCarMsg = shoppingCarMsg;
    this.shoppingCarTv = shoppingCarTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMineOrderRelatedNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMineOrderRelatedNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; attaching is left to the code below, so
    // the returned view stays the layout root.
    View root = inflater.inflate(R.layout.layout_mine_order_related_new, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMineOrderRelatedNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a LinearLayout throws ClassCastException
      // rather than the missing-view error.
      LinearLayout mineOrderInfoLl = (LinearLayout) rootView;

      id = R.id.mine_order_list_layout;
      LinearLayout mineOrderListLayout = rootView.findViewById(id);
      if (mineOrderListLayout == null) {
        break missingId;
      }

      id = R.id.rv_my_order_info;
      RecyclerView rvMyOrderInfo = rootView.findViewById(id);
      if (rvMyOrderInfo == null) {
        break missingId;
      }

      id = R.id.shopping_car_iv;
      ImageView shoppingCarIv = rootView.findViewById(id);
      if (shoppingCarIv == null) {
        break missingId;
      }

      id = R.id.shopping_car_ll;
      LinearLayout shoppingCarLl = rootView.findViewById(id);
      if (shoppingCarLl == null) {
        break missingId;
      }

      id = R.id.shopping_car_msg;
      TextView shoppingCarMsg = rootView.findViewById(id);
      if (shoppingCarMsg == null) {
        break missingId;
      }

      id = R.id.shopping_car_tv;
      TextView shoppingCarTv = rootView.findViewById(id);
      if (shoppingCarTv == null) {
        break missingId;
      }

      return new LayoutMineOrderRelatedNewBinding((LinearLayout) rootView, mineOrderInfoLl,
          mineOrderListLayout, rvMyOrderInfo, shoppingCarIv, shoppingCarLl, shoppingCarMsg,
          shoppingCarTv);
    }
    // Only the first missing id is named. If rv_my_order_info and shopping_car_tv are both absent,
    // the message names rv_my_order_info, because the lookups stop there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
