/*
 * Binds the activity_neworder_pager layout, whose root is a LinearLayout, to typed references for
 * its ViewPager and PagerSlidingTabStrip. inflate creates the view tree and passes its root to
 * bind. bind finds both children by ID and throws if either is missing, and the private
 * constructor only stores what bind found.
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

public final class ActivityNeworderPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager activityArticleViewpager;

  @NonNull
  public final PagerSlidingTabStrip pagerTabStrip;

  private ActivityNeworderPagerBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager activityArticleViewpager, @NonNull PagerSlidingTabStrip pagerTabStrip) {
    this.rootView = rootView;
    this.activityArticleViewpager = activityArticleViewpager;
    this.pagerTabStrip = pagerTabStrip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNeworderPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNeworderPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; attaching happens in the next step so the
    // binding wraps the inflated root, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_neworder_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNeworderPagerBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when a required view is missing.
    int id;
    // Lookups run ViewPager first, then tab strip; if both are absent, the error reports
    // activity_article_viewpager, because the block exits at the first failure.
    missingId: {
      id = R.id.activity_article_viewpager;
      ViewPager activityArticleViewpager = rootView.findViewById(id);
      if (activityArticleViewpager == null) {
        break missingId;
      }

      id = R.id.pager_tab_strip;
      PagerSlidingTabStrip pagerTabStrip = rootView.findViewById(id);
      if (pagerTabStrip == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type makes bind throw
      // ClassCastException instead of the missing-view error.
      return new ActivityNeworderPagerBinding((LinearLayout) rootView, activityArticleViewpager,
          pagerTabStrip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
