/*
 * Binds the item_worth_buying_new layout, whose top view is itself an HPWorthBuyingView and has no
 * children looked up by ID. inflate passes the root to bind, which casts it and stores the same
 * object twice.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;
import com.belrero.carclub.homepage.widget.HPWorthBuyingView;

public final class ItemWorthBuyingNewBinding implements ViewBinding {
  @NonNull
  private final HPWorthBuyingView rootView;

  @NonNull
  public final HPWorthBuyingView hpWorthBuyingView;

  private ItemWorthBuyingNewBinding(@NonNull HPWorthBuyingView rootView,
      @NonNull HPWorthBuyingView hpWorthBuyingView) {
    this.rootView = rootView;
    this.hpWorthBuyingView = hpWorthBuyingView;
  }

  @Override
  @NonNull
  public HPWorthBuyingView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorthBuyingNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorthBuyingNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_worth_buying_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorthBuyingNewBinding bind(@NonNull View rootView) {
    // Checked explicitly because no lookup follows that would fail; a null would otherwise pass
    // the cast unchanged.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException for any other root type; getRoot() and hpWorthBuyingView then
    // return one instance.
    HPWorthBuyingView hpWorthBuyingView = (HPWorthBuyingView) rootView;

    return new ItemWorthBuyingNewBinding((HPWorthBuyingView) rootView, hpWorthBuyingView);
  }
}
