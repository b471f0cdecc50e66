/*
 * Binds view_pager_sliding_tab_layout, exposing one TextView under cornerView and another under
 * textView. The RelativeLayout root is available both through getRoot and as textRL. bind checks
 * cornerView before textView and throws a NullPointerException naming the first of them it cannot
 * find.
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

public final class ViewPagerSlidingTabLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cornerView;

  /**
   * This field refers to the root itself: bind assigns the cast root view here, not a view found
   * by id.
   */
  @NonNull
  public final RelativeLayout textRL;

  @NonNull
  public final TextView textView;

  private ViewPagerSlidingTabLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cornerView, @NonNull RelativeLayout textRL, @NonNull TextView textView) {
    this.rootView = rootView;
    this.cornerView = cornerView;
    this.textRL = textRL;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPagerSlidingTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPagerSlidingTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_pager_sliding_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPagerSlidingTabLayoutBinding bind(@NonNull View rootView) {
    int id;
    // cornerView is checked first, and if it is null the block is left before the root cast. So a
    // missing cornerView is reported even when the root is not a RelativeLayout.
    missingId: {
      id = R.id.cornerView;
      TextView cornerView = rootView.findViewById(id);
      if (cornerView == null) {
        break missingId;
      }

      RelativeLayout textRL = (RelativeLayout) rootView;

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      return new ViewPagerSlidingTabLayoutBinding((RelativeLayout) rootView, cornerView, textRL,
          textView);
    }
    // Example: if cornerView is present but textView is absent, id was last set to R.id.textView,
    // so that is the name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
