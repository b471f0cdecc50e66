/*
 * Holds typed references to the views of the activity_new_order_list_pager layout, so callers skip
 * repeated findViewById lookups. Both inflate overloads build the view tree from that layout and
 * pass its root to bind. bind looks up nine child views by ID in a fixed order. It either wraps
 * them all in a new instance or throws if any is absent. The constructor is private and only bind
 * calls it, so every final field is set once and non-null, and getRoot returns the RelativeLayout
 * that bind received.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.belrero.carclub.R;
import com.belrero.carclub.widget.PagerSlidingTabStrip;

public final class ActivityNewOrderListPagerBinding implements ViewBinding {
  /**
   * The layout's top-level view, private and reached only through getRoot; bind casts the view it
   * gets to RelativeLayout, so a tree with any other root type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below refers to the child view whose layout ID matches its name, for example
   * actionBarRl to action_bar_rl; bind checks each one for null before the constructor runs.
   */
  @NonNull
  public final RelativeLayout actionBarRl;

  @NonNull
  public final LinearLayout actionbarLeftLl;

  @NonNull
  public final LinearLayout actionbarTitleLl;

  @NonNull
  public final ImageView actionbarTitleRightIv;

  @NonNull
  public final TextView actionbarTitleTv;

  @NonNull
  public final ViewPager newOrderViewpager;

  @NonNull
  public final PagerSlidingTabStrip pagerTabStrip;

  @NonNull
  public final LinearLayout pagerTabStripLl;

  @NonNull
  public final View viewNewOrderTypePopWindowBg;

  private ActivityNewOrderListPagerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionBarRl, @NonNull LinearLayout actionbarLeftLl,
      @NonNull LinearLayout actionbarTitleLl, @NonNull ImageView actionbarTitleRightIv,
      @NonNull TextView actionbarTitleTv, @NonNull ViewPager newOrderViewpager,
      @NonNull PagerSlidingTabStrip pagerTabStrip, @NonNull LinearLayout pagerTabStripLl,
      @NonNull View viewNewOrderTypePopWindowBg) {
    this.rootView = rootView;
    this.actionBarRl = actionBarRl;
    this.actionbarLeftLl = actionbarLeftLl;
    this.actionbarTitleLl = actionbarTitleLl;
    this.actionbarTitleRightIv = actionbarTitleRightIv;
    this.actionbarTitleTv = actionbarTitleTv;
    this.newOrderViewpager = newOrderViewpager;
    this.pagerTabStrip = pagerTabStrip;
    this.pagerTabStripLl = pagerTabStripLl;
    this.viewNewOrderTypePopWindowBg = viewNewOrderTypePopWindowBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewOrderListPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no parent-derived layout parameters and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewOrderListPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters from the parent without
    // attaching; attaching is done below, so bind always gets the layout's own root rather than
    // the parent.
    View root = inflater.inflate(R.layout.activity_new_order_list_pager, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewOrderListPagerBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when a required view is missing.
    int id;
    // The labeled block lets any failed lookup jump past the return; id always holds the ID of the
    // lookup that failed, so the error names the first missing view in this order.
    missingId: {
      id = R.id.action_bar_rl;
      RelativeLayout actionBarRl = rootView.findViewById(id);
      if (actionBarRl == null) {
        break missingId;
      }

      id = R.id.actionbar_left_ll;
      LinearLayout actionbarLeftLl = rootView.findViewById(id);
      if (actionbarLeftLl == null) {
        break missingId;
      }

      id = R.id.actionbar_title_ll;
      LinearLayout actionbarTitleLl = rootView.findViewById(id);
      if (actionbarTitleLl == null) {
        break missingId;
      }

      id = R.id.actionbar_title_right_iv;
      ImageView actionbarTitleRightIv = rootView.findViewById(id);
      if (actionbarTitleRightIv == null) {
        break missingId;
      }

      id = R.id.actionbar_title_tv;
      TextView actionbarTitleTv = rootView.findViewById(id);
      if (actionbarTitleTv == null) {
        break missingId;
      }

      id = R.id.new_order_viewpager;
      ViewPager newOrderViewpager = rootView.findViewById(id);
      if (newOrderViewpager == null) {
        break missingId;
      }

      id = R.id.pager_tab_strip;
      PagerSlidingTabStrip pagerTabStrip = rootView.findViewById(id);
      if (pagerTabStrip == null) {
        break missingId;
      }

      id = R.id.pager_tab_strip_ll;
      LinearLayout pagerTabStripLl = rootView.findViewById(id);
      if (pagerTabStripLl == null) {
        break missingId;
      }

      id = R.id.view_new_order_type_pop_window_bg;
      View viewNewOrderTypePopWindowBg = rootView.findViewById(id);
      if (viewNewOrderTypePopWindowBg == null) {
        break missingId;
      }

      return new ActivityNewOrderListPagerBinding((RelativeLayout) rootView, actionBarRl,
          actionbarLeftLl, actionbarTitleLl, actionbarTitleRightIv, actionbarTitleTv,
          newOrderViewpager, pagerTabStrip, pagerTabStripLl, viewNewOrderTypePopWindowBg);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, such as a name ending
    // in id/action_bar_rl, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
