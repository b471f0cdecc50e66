/*
 * Gives typed access to the four TextViews of the item_wallet_consumption_detail layout, so
 * callers use fields instead of ID lookups. Both inflate overloads build the view tree and pass
 * its root to bind. bind finds each child by ID, checks that none is missing, casts the root to
 * LinearLayout and creates the instance. bind can also be called directly on a view tree inflated
 * elsewhere. After construction the instance holds fixed references and looks nothing up again.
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

public final class ItemWalletConsumptionDetailBinding implements ViewBinding {
  /**
   * Root of the inflated layout, reachable only through getRoot. bind requires it to be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemWalletconTime;

  @NonNull
  public final TextView itemWalletconWallettext;

  @NonNull
  public final TextView itemWalletconXiaofei;

  @NonNull
  public final TextView itemWalletconYuer;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ItemWalletConsumptionDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemWalletconTime, @NonNull TextView itemWalletconWallettext,
      @NonNull TextView itemWalletconXiaofei, @NonNull TextView itemWalletconYuer) {
    this.rootView = rootView;
    this.itemWalletconTime = itemWalletconTime;
    this.itemWalletconWallettext = itemWalletconWallettext;
    this.itemWalletconXiaofei = itemWalletconXiaofei;
    this.itemWalletconYuer = itemWalletconYuer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalletConsumptionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletConsumptionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets the inflater take layout params from parent,
    // but it returns the layout's own root. With true it would return parent, and bind would
    // search the wrong view. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_wallet_consumption_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletConsumptionDetailBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.item_walletcon_time;
      TextView itemWalletconTime = rootView.findViewById(id);
      if (itemWalletconTime == null) {
        break missingId;
      }

      id = R.id.item_walletcon_wallettext;
      TextView itemWalletconWallettext = rootView.findViewById(id);
      if (itemWalletconWallettext == null) {
        break missingId;
      }

      id = R.id.item_walletcon_xiaofei;
      TextView itemWalletconXiaofei = rootView.findViewById(id);
      if (itemWalletconXiaofei == null) {
        break missingId;
      }

      id = R.id.item_walletcon_yuer;
      TextView itemWalletconYuer = rootView.findViewById(id);
      if (itemWalletconYuer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a LinearLayout, for
      // example one of the child TextViews.
      return new ItemWalletConsumptionDetailBinding((LinearLayout) rootView, itemWalletconTime,
          itemWalletconWallettext, itemWalletconXiaofei, itemWalletconYuer);
    }
    // getResourceName gives the full package:type/entry name. So if a layout has time and
    // wallettext but lacks item_walletcon_xiaofei, the message ends in id/item_walletcon_xiaofei.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
