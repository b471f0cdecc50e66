/*
 * Binds the wash car shop comment layout to its `PagerSlidingTabStrip` and `ViewPager`. `inflate`
 * loads the layout and passes its root to `bind`. `bind` looks up both children by ID and throws,
 * naming the first one missing, before the constructor can run. A binding that is returned
 * therefore holds both views and the root `LinearLayout`.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.belrero.carclub.R;
import com.belrero.carclub.widget.PagerSlidingTabStrip;

public final class ActivityWashcarShopdelCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PagerSlidingTabStrip pagerSlidingTabStrip;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Only `bind` calls this, and only after both lookups have returned non-null views.
   */
  private ActivityWashcarShopdelCommentBinding(@NonNull LinearLayout rootView,
      @NonNull PagerSlidingTabStrip pagerSlidingTabStrip, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.pagerSlidingTabStrip = pagerSlidingTabStrip;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWashcarShopdelCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWashcarShopdelCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching happens separately below, so the
    // inflated root itself comes back.
    View root = inflater.inflate(R.layout.activity_washcar_shopdel_comment, parent, false);
    // `parent` must be non-null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWashcarShopdelCommentBinding bind(@NonNull View rootView) {
    int id;
    // If the tab strip is missing, the break happens with `id` equal to
    // `R.id.pager_sliding_tab_strip`, and the view pager is never looked up.
    missingId: {
      id = R.id.pager_sliding_tab_strip;
      PagerSlidingTabStrip pagerSlidingTabStrip = (PagerSlidingTabStrip) rootView.findViewById(id);
      if (pagerSlidingTabStrip == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = (ViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityWashcarShopdelCommentBinding((LinearLayout) rootView,
          pagerSlidingTabStrip, viewPager);
    }
    // Turns the numeric ID into its resource name, so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
