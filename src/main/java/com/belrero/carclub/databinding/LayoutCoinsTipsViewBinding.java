/*
 * Holds typed references to the views of the layout_coins_tips_view layout, so callers reach them
 * without repeated lookups. Either inflate overload inflates the layout and hands the root to
 * bind. bind looks up six required children by id, stops at the first one that is absent, and
 * otherwise builds the binding through the private constructor. The root is kept as a
 * RelativeLayout and returned from getRoot, so the layout's top-level element must be a
 * RelativeLayout or bind fails on the cast.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.belrero.carclub.R;

public final class LayoutCoinsTipsViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout coinsJumpLl;

  @NonNull
  public final LottieAnimationView coinsLav;

  @NonNull
  public final LinearLayout coinsLl;

  @NonNull
  public final TextView coinsMessage;

  @NonNull
  public final RelativeLayout coinsRootRl;

  @NonNull
  public final TextView coinsTv;

  private LayoutCoinsTipsViewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout coinsJumpLl, @NonNull LottieAnimationView coinsLav,
      @NonNull LinearLayout coinsLl, @NonNull TextView coinsMessage,
      @NonNull RelativeLayout coinsRootRl, @NonNull TextView coinsTv) {
    this.rootView = rootView;
    this.coinsJumpLl = coinsJumpLl;
    this.coinsLav = coinsLav;
    this.coinsLl = coinsLl;
    this.coinsMessage = coinsMessage;
    this.coinsRootRl = coinsRootRl;
    this.coinsTv = coinsTv;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCoinsTipsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout attributes are not turned into layout params, and the
    // result is left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCoinsTipsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that match it, and attaching is
    // left to the next step. Because of that, attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_coins_tips_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCoinsTipsViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // The id is written before each lookup so that, after a break, it still names the view that
      // was not found. For example, if coins_lav is absent, id holds R.id.coins_lav when the block
      // is left.
      id = R.id.coins_jump_ll;
      LinearLayout coinsJumpLl = rootView.findViewById(id);
      if (coinsJumpLl == null) {
        break missingId;
      }

      id = R.id.coins_lav;
      LottieAnimationView coinsLav = rootView.findViewById(id);
      if (coinsLav == null) {
        break missingId;
      }

      id = R.id.coins_ll;
      LinearLayout coinsLl = rootView.findViewById(id);
      if (coinsLl == null) {
        break missingId;
      }

      id = R.id.coins_message;
      TextView coinsMessage = rootView.findViewById(id);
      if (coinsMessage == null) {
        break missingId;
      }

      id = R.id.coins_root_rl;
      RelativeLayout coinsRootRl = rootView.findViewById(id);
      if (coinsRootRl == null) {
        break missingId;
      }

      id = R.id.coins_tv;
      TextView coinsTv = rootView.findViewById(id);
      if (coinsTv == null) {
        break missingId;
      }

      // The cast requires the bound root itself to be a RelativeLayout, so any other root type
      // throws ClassCastException here even when every child was found.
      return new LayoutCoinsTipsViewBinding((RelativeLayout) rootView, coinsJumpLl, coinsLav,
          coinsLl, coinsMessage, coinsRootRl, coinsTv);
    }
    // getResourceName gives the full package:type/entry name, so a missing coins_tv is reported as
    // <package>:id/coins_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
