/*
 * Wraps the item_deposit_vip_package layout so callers reach its ten named child views through
 * typed final fields instead of searching the tree each time. Both inflate overloads build the
 * view tree and pass it to bind. bind resolves every child once, and the private constructor only
 * stores what bind found. A binding therefore exists only when every listed child was present;
 * otherwise bind throws before construction. The root is typed as LinearLayout, so a layout whose
 * top element is another class fails at the cast in bind.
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

public final class ItemDepositVipPackageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView vipDiscountDescribeTv;

  @NonNull
  public final TextView vipPackageAmountTv;

  @NonNull
  public final ImageView vipPackageBgIv;

  @NonNull
  public final ImageView vipPackageChoseIv;

  @NonNull
  public final RelativeLayout vipPackageDescribeRl;

  @NonNull
  public final TextView vipPackageName;

  @NonNull
  public final RelativeLayout vipPackageNormalStyleRl;

  @NonNull
  public final ImageView vipPackageTypeIv;

  @NonNull
  public final TextView vipTipsTv;

  /**
   * Held as a plain View, so callers get only View methods on it unless they cast.
   */
  @NonNull
  public final View vipTipsTvBottomTriangle;

  /**
   * Called only from bind, after each argument has been checked for null, which is what makes the
   * NonNull annotations on the fields hold.
   */
  private ItemDepositVipPackageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView vipDiscountDescribeTv, @NonNull TextView vipPackageAmountTv,
      @NonNull ImageView vipPackageBgIv, @NonNull ImageView vipPackageChoseIv,
      @NonNull RelativeLayout vipPackageDescribeRl, @NonNull TextView vipPackageName,
      @NonNull RelativeLayout vipPackageNormalStyleRl, @NonNull ImageView vipPackageTypeIv,
      @NonNull TextView vipTipsTv, @NonNull View vipTipsTvBottomTriangle) {
    this.rootView = rootView;
    this.vipDiscountDescribeTv = vipDiscountDescribeTv;
    this.vipPackageAmountTv = vipPackageAmountTv;
    this.vipPackageBgIv = vipPackageBgIv;
    this.vipPackageChoseIv = vipPackageChoseIv;
    this.vipPackageDescribeRl = vipPackageDescribeRl;
    this.vipPackageName = vipPackageName;
    this.vipPackageNormalStyleRl = vipPackageNormalStyleRl;
    this.vipPackageTypeIv = vipPackageTypeIv;
    this.vipTipsTv = vipTipsTv;
    this.vipTipsTvBottomTriangle = vipTipsTvBottomTriangle;
  }

  /**
   * Returns the inflated top-level layout, narrowed from the View that ViewBinding declares, so
   * LinearLayout methods need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDepositVipPackageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the tree is detached and its root gets no layout params
    // from a parent; the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDepositVipPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true, so the parent only
    // supplies the root's layout params and inflate returns the layout root rather than the
    // parent. Attachment happens on the next line, so a true flag with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.item_deposit_vip_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds after any attachment, so the returned fields point at the same views now inside the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ItemDepositVipPackageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checks run in field order. For example, if vip_package_amount_tv is absent, id still holds
      // R.id.vip_package_amount_tv at the break, and the exception names that view even if later
      // views are also missing.
      id = R.id.vip_discount_describe_tv;
      // findViewById searches rootView and its descendants, so a matching id anywhere in the tree
      // satisfies the check. The assignment casts to TextView, so a view of another class under
      // this id throws ClassCastException.
      TextView vipDiscountDescribeTv = rootView.findViewById(id);
      if (vipDiscountDescribeTv == null) {
        break missingId;
      }

      id = R.id.vip_package_amount_tv;
      TextView vipPackageAmountTv = rootView.findViewById(id);
      if (vipPackageAmountTv == null) {
        break missingId;
      }

      id = R.id.vip_package_bg_iv;
      ImageView vipPackageBgIv = rootView.findViewById(id);
      if (vipPackageBgIv == null) {
        break missingId;
      }

      id = R.id.vip_package_chose_iv;
      ImageView vipPackageChoseIv = rootView.findViewById(id);
      if (vipPackageChoseIv == null) {
        break missingId;
      }

      id = R.id.vip_package_describe_rl;
      RelativeLayout vipPackageDescribeRl = rootView.findViewById(id);
      if (vipPackageDescribeRl == null) {
        break missingId;
      }

      id = R.id.vip_package_name;
      TextView vipPackageName = rootView.findViewById(id);
      if (vipPackageName == null) {
        break missingId;
      }

      id = R.id.vip_package_normal_style_rl;
      RelativeLayout vipPackageNormalStyleRl = rootView.findViewById(id);
      if (vipPackageNormalStyleRl == null) {
        break missingId;
      }

      id = R.id.vip_package_type_iv;
      ImageView vipPackageTypeIv = rootView.findViewById(id);
      if (vipPackageTypeIv == null) {
        break missingId;
      }

      id = R.id.vip_tips_tv;
      TextView vipTipsTv = rootView.findViewById(id);
      if (vipTipsTv == null) {
        break missingId;
      }

      id = R.id.vip_tips_tv_bottom_triangle;
      View vipTipsTvBottomTriangle = rootView.findViewById(id);
      if (vipTipsTvBottomTriangle == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new ItemDepositVipPackageBinding((LinearLayout) rootView, vipDiscountDescribeTv,
          vipPackageAmountTv, vipPackageBgIv, vipPackageChoseIv, vipPackageDescribeRl,
          vipPackageName, vipPackageNormalStyleRl, vipPackageTypeIv, vipTipsTv,
          vipTipsTvBottomTriangle);
    }
    // Turns the numeric id into its full resource name, so the message identifies the view by its
    // layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a missing view as a NullPointerException, so a caller catching a different exception
    // type will not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
