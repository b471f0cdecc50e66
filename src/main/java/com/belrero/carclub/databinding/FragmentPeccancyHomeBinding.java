/*
 * Gives callers typed fields for the views of the fragment_peccancy_home layout, so they do not
 * need repeated findViewById calls. There are two ways to get an instance: inflate builds the
 * layout from its resource and passes the new root to bind, or a caller hands an already inflated
 * root straight to bind. bind looks up eighteen child views by id in a fixed order and creates the
 * object only when it finds every one, so no public field is ever null. The root and the fields
 * are final, so each instance stays tied to the one view tree it was built from.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.belrero.carclub.R;
import com.belrero.carclub.common.widget.CustomViewPager;
import com.belrero.carclub.peccancy.view.DragImageView;
import com.belrero.carclub.widget.CornerFrameLayout;
import com.belrero.carclub.widget.PagerSlidingTabStrip;

public final class FragmentPeccancyHomeBinding implements ViewBinding {
  /**
   * Root of the view tree that bind searched, returned by getRoot with its concrete RelativeLayout
   * type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CornerFrameLayout adContainerFl;

  @NonNull
  public final RelativeLayout adContainerRl;

  @NonNull
  public final ImageView closeGuideBtn;

  @NonNull
  public final TextView openNotificationBtn;

  @NonNull
  public final LinearLayout openNotificationGuideLayout;

  @NonNull
  public final TextView openNotificationTv;

  @NonNull
  public final LinearLayout pagerSlidingAbTripLl;

  @NonNull
  public final LinearLayout peccancyAddCarInfoLl;

  @NonNull
  public final LinearLayout peccancyCarListLayout;

  @NonNull
  public final CustomViewPager peccancyCarListViewpager;

  @NonNull
  public final LinearLayout peccancyDotLayout;

  @NonNull
  public final RecyclerView peccancyHelperRv;

  @NonNull
  public final LinearLayout peccancyHelperTitleLayout;

  @NonNull
  public final DragImageView peccancyListDragView;

  @NonNull
  public final PagerSlidingTabStrip peccancyPagerTabStrip;

  @NonNull
  public final RelativeLayout peccancylistAdRl;

  @NonNull
  public final ViewPager peccancylistVp;

  @NonNull
  public final PullToRefreshScrollView pullRefreshScrollview;

  /**
   * Private, so bind is the only way to create an instance, and bind null-checks every argument
   * before calling it.
   */
  private FragmentPeccancyHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull CornerFrameLayout adContainerFl, @NonNull RelativeLayout adContainerRl,
      @NonNull ImageView closeGuideBtn, @NonNull TextView openNotificationBtn,
      @NonNull LinearLayout openNotificationGuideLayout, @NonNull TextView openNotificationTv,
      @NonNull LinearLayout pagerSlidingAbTripLl, @NonNull LinearLayout peccancyAddCarInfoLl,
      @NonNull LinearLayout peccancyCarListLayout,
      @NonNull CustomViewPager peccancyCarListViewpager, @NonNull LinearLayout peccancyDotLayout,
      @NonNull RecyclerView peccancyHelperRv, @NonNull LinearLayout peccancyHelperTitleLayout,
      @NonNull DragImageView peccancyListDragView,
      @NonNull PagerSlidingTabStrip peccancyPagerTabStrip, @NonNull RelativeLayout peccancylistAdRl,
      @NonNull ViewPager peccancylistVp, @NonNull PullToRefreshScrollView pullRefreshScrollview) {
    this.rootView = rootView;
    this.adContainerFl = adContainerFl;
    this.adContainerRl = adContainerRl;
    this.closeGuideBtn = closeGuideBtn;
    this.openNotificationBtn = openNotificationBtn;
    this.openNotificationGuideLayout = openNotificationGuideLayout;
    this.openNotificationTv = openNotificationTv;
    this.pagerSlidingAbTripLl = pagerSlidingAbTripLl;
    this.peccancyAddCarInfoLl = peccancyAddCarInfoLl;
    this.peccancyCarListLayout = peccancyCarListLayout;
    this.peccancyCarListViewpager = peccancyCarListViewpager;
    this.peccancyDotLayout = peccancyDotLayout;
    this.peccancyHelperRv = peccancyHelperRv;
    this.peccancyHelperTitleLayout = peccancyHelperTitleLayout;
    this.peccancyListDragView = peccancyListDragView;
    this.peccancyPagerTabStrip = peccancyPagerTabStrip;
    this.peccancylistAdRl = peccancylistAdRl;
    this.peccancylistVp = peccancylistVp;
    this.pullRefreshScrollview = pullRefreshScrollview;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers can use layout-specific
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout parameters from a
   * container; the three-argument form supplies a parent for that.
   */
  @NonNull
  public static FragmentPeccancyHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true requires a non-null parent, since the root is added to it with
   * addView.
   */
  @NonNull
  public static FragmentPeccancyHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters of the parent's type
    // for the root. Attaching is done by hand below because inflating with attach set to true
    // would return the parent instead of the layout root, and bind would then search the wrong
    // view and fail the cast to RelativeLayout.
    View root = inflater.inflate(R.layout.fragment_peccancy_home, parent, false);
    // With attachToParent false the parent is left untouched and the caller decides when, or
    // whether, to add the root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose own type is RelativeLayout and whose subtree holds the required ids.
   * The cast at the end throws ClassCastException for any other root type, and only after every
   * lookup has passed.
   */
  @NonNull
  public static FragmentPeccancyHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that, when a break leaves the block, it names the view
      // just found missing. For example, if ad_container_fl resolves but ad_container_rl does not,
      // the exception reports ad_container_rl and the later lookups never run.
      id = R.id.ad_container_fl;
      // findViewById also matches the root itself and searches its whole subtree, so a duplicate
      // id deeper in the tree yields whichever match the search reaches first.
      CornerFrameLayout adContainerFl = rootView.findViewById(R.id.ad_container_fl);
      if (adContainerFl == null) {
        break missingId;
      }

      id = R.id.ad_container_rl;
      RelativeLayout adContainerRl = rootView.findViewById(R.id.ad_container_rl);
      if (adContainerRl == null) {
        break missingId;
      }

      id = R.id.close_guide_btn;
      ImageView closeGuideBtn = rootView.findViewById(R.id.close_guide_btn);
      if (closeGuideBtn == null) {
        break missingId;
      }

      id = R.id.open_notification_btn;
      TextView openNotificationBtn = rootView.findViewById(R.id.open_notification_btn);
      if (openNotificationBtn == null) {
        break missingId;
      }

      id = R.id.open_notification_guide_layout;
      LinearLayout openNotificationGuideLayout = rootView.findViewById(R.id.open_notification_guide_layout);
      if (openNotificationGuideLayout == null) {
        break missingId;
      }

      id = R.id.open_notification_tv;
      TextView openNotificationTv = rootView.findViewById(R.id.open_notification_tv);
      if (openNotificationTv == null) {
        break missingId;
      }

      id = R.id.pager_sliding_ab_trip_ll;
      LinearLayout pagerSlidingAbTripLl = rootView.findViewById(R.id.pager_sliding_ab_trip_ll);
      if (pagerSlidingAbTripLl == null) {
        break missingId;
      }

      id = R.id.peccancy_add_car_info_ll;
      LinearLayout peccancyAddCarInfoLl = rootView.findViewById(R.id.peccancy_add_car_info_ll);
      if (peccancyAddCarInfoLl == null) {
        break missingId;
      }

      id = R.id.peccancy_car_list_layout;
      LinearLayout peccancyCarListLayout = rootView.findViewById(R.id.peccancy_car_list_layout);
      if (peccancyCarListLayout == null) {
        break missingId;
      }

      id = R.id.peccancy_car_list_viewpager;
      CustomViewPager peccancyCarListViewpager = rootView.findViewById(R.id.peccancy_car_list_viewpager);
      if (peccancyCarListViewpager == null) {
        break missingId;
      }

      id = R.id.peccancy_dot_layout;
      LinearLayout peccancyDotLayout = rootView.findViewById(R.id.peccancy_dot_layout);
      if (peccancyDotLayout == null) {
        break missingId;
      }

      id = R.id.peccancy_helper_rv;
      RecyclerView peccancyHelperRv = rootView.findViewById(R.id.peccancy_helper_rv);
      if (peccancyHelperRv == null) {
        break missingId;
      }

      id = R.id.peccancy_helper_title_layout;
      LinearLayout peccancyHelperTitleLayout = rootView.findViewById(R.id.peccancy_helper_title_layout);
      if (peccancyHelperTitleLayout == null) {
        break missingId;
      }

      id = R.id.peccancy_list_dragView;
      DragImageView peccancyListDragView = rootView.findViewById(R.id.peccancy_list_dragView);
      if (peccancyListDragView == null) {
        break missingId;
      }

      id = R.id.peccancy_pager_tab_strip;
      PagerSlidingTabStrip peccancyPagerTabStrip = rootView.findViewById(R.id.peccancy_pager_tab_strip);
      if (peccancyPagerTabStrip == null) {
        break missingId;
      }

      id = R.id.peccancylist_ad_rl;
      RelativeLayout peccancylistAdRl = rootView.findViewById(R.id.peccancylist_ad_rl);
      if (peccancylistAdRl == null) {
        break missingId;
      }

      id = R.id.peccancylist_vp;
      ViewPager peccancylistVp = rootView.findViewById(R.id.peccancylist_vp);
      if (peccancylistVp == null) {
        break missingId;
      }

      id = R.id.pull_refresh_scrollview;
      PullToRefreshScrollView pullRefreshScrollview = rootView.findViewById(R.id.pull_refresh_scrollview);
      if (pullRefreshScrollview == null) {
        break missingId;
      }

      // Reached only when none of the eighteen lookups broke out, so every argument here is
      // non-null.
      return new FragmentPeccancyHomeBinding((RelativeLayout) rootView, adContainerFl,
          adContainerRl, closeGuideBtn, openNotificationBtn, openNotificationGuideLayout,
          openNotificationTv, pagerSlidingAbTripLl, peccancyAddCarInfoLl, peccancyCarListLayout,
          peccancyCarListViewpager, peccancyDotLayout, peccancyHelperRv, peccancyHelperTitleLayout,
          peccancyListDragView, peccancyPagerTabStrip, peccancylistAdRl, peccancylistVp,
          pullRefreshScrollview);
    }
    // getResourceName turns the numeric id into its readable package:type/entry form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces here as a NullPointerException carrying the resource name, so a
    // layout that drops or renames one of these ids fails at bind time rather than at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
