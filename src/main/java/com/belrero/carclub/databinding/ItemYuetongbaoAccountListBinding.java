/*
 * Provides typed fields for the six child views of the item_yuetongbao_account_list layout plus
 * its RelativeLayout root. inflate creates the layout and passes its top view to bind. bind finds
 * each child by ID in a fixed order and constructs the binding only when all six exist; otherwise
 * it throws a NullPointerException naming the first missing ID.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class ItemYuetongbaoAccountListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout accountRl;

  @NonNull
  public final TextView accountTv;

  @NonNull
  public final TextView balanceNotEnoughTv;

  @NonNull
  public final TextView balanceTv;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final ImageView isCheckedIv;

  /**
   * Called only from bind; the arguments must follow the parameter order, since three are
   * TextViews and two are ImageViews, and a swap would still compile.
   */
  private ItemYuetongbaoAccountListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout accountRl, @NonNull TextView accountTv,
      @NonNull TextView balanceNotEnoughTv, @NonNull TextView balanceTv, @NonNull ImageView iconIv,
      @NonNull ImageView isCheckedIv) {
    this.rootView = rootView;
    this.accountRl = accountRl;
    this.accountTv = accountTv;
    this.balanceNotEnoughTv = balanceNotEnoughTv;
    this.balanceTv = balanceTv;
    this.iconIv = iconIv;
    this.isCheckedIv = isCheckedIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemYuetongbaoAccountListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemYuetongbaoAccountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns this layout's root, which bind needs. The optional
    // parent only provides layout params, and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_yuetongbao_account_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemYuetongbaoAccountListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.account_rl;
      // findViewById searches the root and all its descendants, so how deeply a view is nested in
      // the layout does not matter.
      RelativeLayout accountRl = rootView.findViewById(id);
      if (accountRl == null) {
        break missingId;
      }

      id = R.id.account_tv;
      TextView accountTv = rootView.findViewById(id);
      if (accountTv == null) {
        break missingId;
      }

      id = R.id.balance_not_enough_tv;
      TextView balanceNotEnoughTv = rootView.findViewById(id);
      if (balanceNotEnoughTv == null) {
        break missingId;
      }

      id = R.id.balance_tv;
      TextView balanceTv = rootView.findViewById(id);
      if (balanceTv == null) {
        break missingId;
      }

      id = R.id.icon_iv;
      ImageView iconIv = rootView.findViewById(id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.is_checked_iv;
      ImageView isCheckedIv = rootView.findViewById(id);
      if (isCheckedIv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a RelativeLayout.
      return new ItemYuetongbaoAccountListBinding((RelativeLayout) rootView, accountRl, accountTv,
          balanceNotEnoughTv, balanceTv, iconIv, isCheckedIv);
    }
    // Example: if balance_tv is missing, the three earlier lookups succeed, id stays
    // R.id.balance_tv, and the message carries that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
