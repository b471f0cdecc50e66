/*
 * Gives typed access to the children of R.layout.activity_unitoll_recharge_list, whose root is a
 * LinearLayout. inflate builds the tree and passes its root to bind. bind finds five ids in order
 * and wraps bottom_id and nodata_interface_id in their own nested bindings. It throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;
import com.belrero.carclub.widget.MabangPullToRefresh;

public final class ActivityUnitollRechargeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding built in bind by passing the view found at bottom_id to
   * ListviewBottomViewLayoutBinding.bind.
   */
  @NonNull
  public final ListviewBottomViewLayoutBinding bottomId;

  @NonNull
  public final ImageView ivBottomIcon;

  @NonNull
  public final LinearLayout noCardShowLayout;

  @NonNull
  public final LayoutNoDataInterfaceBinding nodataInterfaceId;

  /**
   * Typed as the app's MabangPullToRefresh widget. The view at pullToRefresh must be of that
   * class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MabangPullToRefresh pullToRefresh;

  private ActivityUnitollRechargeListBinding(@NonNull LinearLayout rootView,
      @NonNull ListviewBottomViewLayoutBinding bottomId, @NonNull ImageView ivBottomIcon,
      @NonNull LinearLayout noCardShowLayout,
      @NonNull LayoutNoDataInterfaceBinding nodataInterfaceId,
      @NonNull MabangPullToRefresh pullToRefresh) {
    this.rootView = rootView;
    this.bottomId = bottomId;
    this.ivBottomIcon = ivBottomIcon;
    this.noCardShowLayout = noCardShowLayout;
    this.nodataInterfaceId = nodataInterfaceId;
    this.pullToRefresh = pullToRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnitollRechargeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnitollRechargeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is false even when attaching, so the inflater returns the inflated root, which
    // bind needs, rather than the parent. Attaching happens with addView afterwards.
    View root = inflater.inflate(R.layout.activity_unitoll_recharge_list, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnitollRechargeListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so a break leaves the first missing id for the message
    // below.
    missingId: {
      id = R.id.bottom_id;
      View bottomId = rootView.findViewById(id);
      if (bottomId == null) {
        break missingId;
      }
      // The nested binding is created right after its lookup succeeds, before iv_bottom_icon is
      // checked.
      ListviewBottomViewLayoutBinding binding_bottomId = ListviewBottomViewLayoutBinding.bind(bottomId);

      id = R.id.iv_bottom_icon;
      ImageView ivBottomIcon = rootView.findViewById(id);
      if (ivBottomIcon == null) {
        break missingId;
      }

      id = R.id.no_card_show_layout;
      LinearLayout noCardShowLayout = rootView.findViewById(id);
      if (noCardShowLayout == null) {
        break missingId;
      }

      id = R.id.nodata_interface_id;
      View nodataInterfaceId = rootView.findViewById(id);
      if (nodataInterfaceId == null) {
        break missingId;
      }
      LayoutNoDataInterfaceBinding binding_nodataInterfaceId = LayoutNoDataInterfaceBinding.bind(nodataInterfaceId);

      id = R.id.pullToRefresh;
      MabangPullToRefresh pullToRefresh = rootView.findViewById(id);
      if (pullToRefresh == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all five lookups pass, so a missing id is
      // reported even when the root is of another class.
      return new ActivityUnitollRechargeListBinding((LinearLayout) rootView, binding_bottomId,
          ivBottomIcon, noCardShowLayout, binding_nodataInterfaceId, pullToRefresh);
    }
    // getResourceName turns the last id assigned before the break into its package:type/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
