/*
 * Binds view_pager_sliding_tab_text, which holds a plain View under redDotView and a TextView
 * under textView inside a RelativeLayout root; that root is also stored as textRL. bind resolves
 * the two ids in that order and throws a NullPointerException on the first one that is missing.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class ViewPagerSlidingTabTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up as a plain View, so only View methods such as setVisibility are available on it
   * without a cast.
   */
  @NonNull
  public final View redDotView;

  @NonNull
  public final RelativeLayout textRL;

  @NonNull
  public final TextView textView;

  private ViewPagerSlidingTabTextBinding(@NonNull RelativeLayout rootView,
      @NonNull View redDotView, @NonNull RelativeLayout textRL, @NonNull TextView textView) {
    this.rootView = rootView;
    this.redDotView = redDotView;
    this.textRL = textRL;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPagerSlidingTabTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPagerSlidingTabTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_pager_sliding_tab_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPagerSlidingTabTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.redDotView;
      View redDotView = rootView.findViewById(id);
      if (redDotView == null) {
        break missingId;
      }

      // The cast sits between the two lookups, so a root that is not a RelativeLayout raises
      // ClassCastException only after redDotView has been found.
      RelativeLayout textRL = (RelativeLayout) rootView;

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      return new ViewPagerSlidingTabTextBinding((RelativeLayout) rootView, redDotView, textRL,
          textView);
    }
    // Example: a root that lacks redDotView never reaches the cast or the textView lookup, and the
    // message names R.id.redDotView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
