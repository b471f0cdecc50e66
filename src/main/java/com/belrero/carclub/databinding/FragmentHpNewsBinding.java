/*
 * Binds the fragment_hp_news layout, whose root is a RecyclerView and is also its only bound view,
 * so rootView and fragmentHpNewsRv hold the same object. The inflate overloads hand the tree to
 * bind, which needs no ID lookups.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class FragmentHpNewsBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView fragmentHpNewsRv;

  private FragmentHpNewsBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView fragmentHpNewsRv) {
    this.rootView = rootView;
    this.fragmentHpNewsRv = fragmentHpNewsRv;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHpNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHpNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the RecyclerView root itself, not parent, since attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_hp_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHpNewsBinding bind(@NonNull View rootView) {
    // Without this check, a null would pass through the casts and be stored, because nothing here
    // calls a method on rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup is needed because the list is the root. The cast throws ClassCastException if a
    // view of another class is passed.
    RecyclerView fragmentHpNewsRv = (RecyclerView) rootView;

    return new FragmentHpNewsBinding((RecyclerView) rootView, fragmentHpNewsRv);
  }
}
