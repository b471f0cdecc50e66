/*
 * Binds R.layout.fragment_card_coupon, a RelativeLayout root with eight required views. These are
 * three TextViews, two LinearLayouts, an ImageView, a MabangPullToRefresh and an included layout
 * kept as its own binding. inflate creates the tree, and bind resolves the views one by one in
 * alphabetical id order before the private constructor stores them. Any absent view makes bind
 * throw NullPointerException naming that id, so callers get either every field set or no binding
 * at all.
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
import com.belrero.carclub.widget.MabangPullToRefresh;

public final class FragmentCardCouponBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView canUseCardCouponNum;

  @NonNull
  public final LinearLayout canUseCardCouponNumLayout;

  @NonNull
  public final MabangPullToRefresh cardCouponRefreshListview;

  @NonNull
  public final TextView lookOvertimeCardCoupon;

  /**
   * This is the binding of the included layout, not a View; its root and inner views are reached
   * through it.
   */
  @NonNull
  public final LayoutNoDataInterfaceBinding noDataInterfaceId;

  @NonNull
  public final TextView notUseCardCoupon;

  @NonNull
  public final ImageView stealRedEnvelopesIv;

  @NonNull
  public final LinearLayout useCardCouponLayout;

  /**
   * The three TextView parameters and the two LinearLayout parameters share types. The call in
   * bind must therefore keep this order, or views land in the wrong fields without a compile
   * error.
   */
  private FragmentCardCouponBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView canUseCardCouponNum,
      @NonNull LinearLayout canUseCardCouponNumLayout,
      @NonNull MabangPullToRefresh cardCouponRefreshListview,
      @NonNull TextView lookOvertimeCardCoupon,
      @NonNull LayoutNoDataInterfaceBinding noDataInterfaceId,
      @NonNull TextView notUseCardCoupon, @NonNull ImageView stealRedEnvelopesIv,
      @NonNull LinearLayout useCardCouponLayout) {
    this.rootView = rootView;
    this.canUseCardCouponNum = canUseCardCouponNum;
    this.canUseCardCouponNumLayout = canUseCardCouponNumLayout;
    this.cardCouponRefreshListview = cardCouponRefreshListview;
    this.lookOvertimeCardCoupon = lookOvertimeCardCoupon;
    this.noDataInterfaceId = noDataInterfaceId;
    this.notUseCardCoupon = notUseCardCoupon;
    this.stealRedEnvelopesIv = stealRedEnvelopesIv;
    this.useCardCouponLayout = useCardCouponLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached and added by hand only when asked. That step requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_card_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardCouponBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step stores its id before searching, so the throw after the block reports exactly the
    // lookup that failed.
    missingId: {
      id = R.id.can_use_card_coupon_num;
      TextView canUseCardCouponNum = rootView.findViewById(id);
      if (canUseCardCouponNum == null) {
        break missingId;
      }

      id = R.id.can_use_card_coupon_num_layout;
      LinearLayout canUseCardCouponNumLayout = rootView.findViewById(id);
      if (canUseCardCouponNumLayout == null) {
        break missingId;
      }

      id = R.id.card_coupon_refresh_listview;
      MabangPullToRefresh cardCouponRefreshListview = rootView.findViewById(id);
      if (cardCouponRefreshListview == null) {
        break missingId;
      }

      id = R.id.look_overtime_card_coupon;
      TextView lookOvertimeCardCoupon = rootView.findViewById(id);
      if (lookOvertimeCardCoupon == null) {
        break missingId;
      }

      id = R.id.no_data_interface_id;
      // The include is fetched as a plain View because only its binding is kept. The View is
      // passed straight to LayoutNoDataInterfaceBinding.bind.
      View noDataInterfaceId = rootView.findViewById(id);
      if (noDataInterfaceId == null) {
        break missingId;
      }
      // This runs before the later lookups, so a problem inside the include is reported before
      // not_use_card_coupon and the rest are checked.
      LayoutNoDataInterfaceBinding binding_noDataInterfaceId = LayoutNoDataInterfaceBinding.bind(noDataInterfaceId);

      id = R.id.not_use_card_coupon;
      TextView notUseCardCoupon = rootView.findViewById(id);
      if (notUseCardCoupon == null) {
        break missingId;
      }

      id = R.id.steal_red_envelopes_iv;
      // An ImageView is required here; another view class under steal_red_envelopes_iv throws
      // ClassCastException.
      ImageView stealRedEnvelopesIv = rootView.findViewById(id);
      if (stealRedEnvelopesIv == null) {
        break missingId;
      }

      id = R.id.use_card_coupon_layout;
      LinearLayout useCardCouponLayout = rootView.findViewById(id);
      if (useCardCouponLayout == null) {
        break missingId;
      }

      // This is reached only after all eight lookups succeed. The cast needs the layout root to be
      // a RelativeLayout.
      return new FragmentCardCouponBinding((RelativeLayout) rootView, canUseCardCouponNum,
          canUseCardCouponNumLayout, cardCouponRefreshListview, lookOvertimeCardCoupon,
          binding_noDataInterfaceId, notUseCardCoupon, stealRedEnvelopesIv,
          useCardCouponLayout);
    }
    // Example: with look_overtime_card_coupon absent, the first three lookups succeed and the
    // fourth breaks. The message names look_overtime_card_coupon, and the included layout is never
    // bound.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
