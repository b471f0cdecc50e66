/*
 * Wraps the item_hp_main_news layout, whose top element is itself an HPNewsView. bind does no id
 * lookups: it casts the given root and stores that one object in both rootView and
 * itemviewHpNewsView. A root of another class fails the cast with a ClassCastException.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;
import com.belrero.carclub.homepage.widget.HPNewsView;

public final class ItemHpMainNewsBinding implements ViewBinding {
  @NonNull
  private final HPNewsView rootView;

  /**
   * This field holds the same object as rootView, so changes made through either reference act on
   * one view.
   */
  @NonNull
  public final HPNewsView itemviewHpNewsView;

  private ItemHpMainNewsBinding(@NonNull HPNewsView rootView,
      @NonNull HPNewsView itemviewHpNewsView) {
    this.rootView = rootView;
    this.itemviewHpNewsView = itemviewHpNewsView;
  }

  @Override
  @NonNull
  public HPNewsView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHpMainNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHpMainNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added by hand, which makes the returned view the
    // HPNewsView root rather than parent. Attaching with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_hp_main_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHpMainNewsBinding bind(@NonNull View rootView) {
    // There are no lookups here that could raise the missing-view message. A null root is instead
    // rejected here, with a NullPointerException whose message is "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    HPNewsView itemviewHpNewsView = (HPNewsView) rootView;

    return new ItemHpMainNewsBinding((HPNewsView) rootView, itemviewHpNewsView);
  }
}
