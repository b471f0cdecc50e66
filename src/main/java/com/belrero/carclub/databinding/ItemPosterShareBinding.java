/*
 * Inflates or wraps the item_poster_share layout and keeps typed references to its
 * CornerConstraintLayout root, a RoundImageView and a NestedScrollView. Both inflate overloads end
 * in bind, which finds every child once and throws if any is absent, so a returned binding never
 * holds a null view. Callers then use the public fields and getRoot instead of searching the tree
 * again.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;
import com.belrero.carclub.common.widget.RoundImageView;
import com.belrero.carclub.widget.CornerConstraintLayout;

public final class ItemPosterShareBinding implements ViewBinding {
  @NonNull
  private final CornerConstraintLayout rootView;

  @NonNull
  public final RoundImageView imageView;

  @NonNull
  public final NestedScrollView scrollView;

  private ItemPosterShareBinding(@NonNull CornerConstraintLayout rootView,
      @NonNull RoundImageView imageView, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public CornerConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPosterShareBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params derived from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPosterShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for the parent's type
    // without attaching the view. Attachment happens only below, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_poster_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPosterShareBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.imageView;
      RoundImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the view is a CornerConstraintLayout, so bind
      // must receive the layout's root and not one of its children.
      return new ItemPosterShareBinding((CornerConstraintLayout) rootView, imageView, scrollView);
    }
    // id still holds the last lookup tried. For example, if imageView is found but scroll_view is
    // not, the message names scroll_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
