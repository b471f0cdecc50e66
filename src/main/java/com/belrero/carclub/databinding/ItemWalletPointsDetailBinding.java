/*
 * Binds the item_wallet_points_detail layout, whose LinearLayout root holds four TextViews, to an
 * object with one public field per view. inflate creates the views and delegates to bind. bind
 * resolves the children in a fixed order and throws on the first one that is absent. It then wraps
 * the cast root and the found views in a new instance that cannot be changed afterwards.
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

public final class ItemWalletPointsDetailBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. This is the view a caller adds to a list row or
   * container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemWalletJf;

  @NonNull
  public final TextView itemWalletTime;

  @NonNull
  public final TextView itemWalletType;

  @NonNull
  public final TextView itemWalletYe;

  /**
   * Reached only from bind, after all four lookups have succeeded.
   */
  private ItemWalletPointsDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemWalletJf, @NonNull TextView itemWalletTime,
      @NonNull TextView itemWalletType, @NonNull TextView itemWalletYe) {
    this.rootView = rootView;
    this.itemWalletJf = itemWalletJf;
    this.itemWalletTime = itemWalletTime;
    this.itemWalletType = itemWalletType;
    this.itemWalletYe = itemWalletYe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalletPointsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment. The caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletPointsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached here, so the returned view is always the layout root, not
    // parent. It is attached manually afterwards only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_wallet_points_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletPointsDetailBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // Lookup order decides which ID is reported: jf, then time, type and ye. If both type and ye
      // are absent, only type is named.
      id = R.id.item_wallet_jf;
      TextView itemWalletJf = rootView.findViewById(id);
      if (itemWalletJf == null) {
        break missingId;
      }

      id = R.id.item_wallet_time;
      TextView itemWalletTime = rootView.findViewById(id);
      if (itemWalletTime == null) {
        break missingId;
      }

      id = R.id.item_wallet_type;
      TextView itemWalletType = rootView.findViewById(id);
      if (itemWalletType == null) {
        break missingId;
      }

      id = R.id.item_wallet_ye;
      TextView itemWalletYe = rootView.findViewById(id);
      if (itemWalletYe == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException instead of the
      // NullPointerException below.
      return new ItemWalletPointsDetailBinding((LinearLayout) rootView, itemWalletJf,
          itemWalletTime, itemWalletType, itemWalletYe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
