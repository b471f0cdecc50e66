/*
 * Binds the item_yuetongbao_accounts layout: its RelativeLayout root and four child views, two
 * TextViews and two ImageViews. inflate builds the layout and hands the root to bind. bind finds
 * the children by ID in order and either returns a binding with every field set or throws a
 * NullPointerException naming the first missing ID.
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

public final class ItemYuetongbaoAccountsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView accountTv;

  @NonNull
  public final TextView balanceTv;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final ImageView isCheckedIv;

  /**
   * Only bind calls this. accountTv and balanceTv share a type, as do iconIv and isCheckedIv, so
   * swapping either pair would compile but attach the wrong views.
   */
  private ItemYuetongbaoAccountsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView accountTv, @NonNull TextView balanceTv, @NonNull ImageView iconIv,
      @NonNull ImageView isCheckedIv) {
    this.rootView = rootView;
    this.accountTv = accountTv;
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
  public static ItemYuetongbaoAccountsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemYuetongbaoAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the item's own root because attachToRoot is false; attaching is then done by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_yuetongbao_accounts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemYuetongbaoAccountsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.account_tv;
      TextView accountTv = rootView.findViewById(id);
      if (accountTv == null) {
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

      // Throws ClassCastException if the root is not a RelativeLayout, even with all four children
      // present.
      return new ItemYuetongbaoAccountsBinding((RelativeLayout) rootView, accountTv, balanceTv,
          iconIv, isCheckedIv);
    }
    // Example: with icon_iv missing, id stays R.id.icon_iv after accountTv and balanceTv are
    // found, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
