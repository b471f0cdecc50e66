/*
 * Gives typed access to the views of the fragment_washcar layout, whose root must be a
 * LinearLayout. Either inflate overload creates the view tree and hands its root to bind, which
 * looks up each required view by id in a fixed order and passes them all to the private
 * constructor. As a result, every public field refers to a found view once an instance exists. If
 * any id is absent, bind throws a NullPointerException naming that id rather than returning a
 * partial binding. The included preload layout is exposed as its own binding rather than as a bare
 * view.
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

import com.belrero.carclub.R;
import com.belrero.carclub.widget.MabangPullToRefresh;
import com.belrero.carclub.widget.VerticalScrollView;

public final class FragmentWashcarBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, exposed only through getRoot. bind casts its argument to
   * LinearLayout, so a root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field below, this is final and set once by the constructor, so it keeps
   * pointing at the view found in bind for the life of this binding.
   */
  @NonNull
  public final ImageView actionbarCity;

  @NonNull
  public final ImageView actionbarLeftImg;

  @NonNull
  public final LinearLayout actionbarLeftLl;

  @NonNull
  public final RelativeLayout actionbarLl;

  @NonNull
  public final RelativeLayout actionbarRl;

  @NonNull
  public final TextView actionbarTitle;

  @NonNull
  public final LinearLayout llGlobalSearch;

  @NonNull
  public final View meshpointBlackBgview;

  /**
   * Holds a nested binding, not a View. bind builds it by passing the view found under
   * preload_view to LayoutPreloadInterfaceBinding.bind, so that layout's children are reached
   * through this object rather than by lookups in this class.
   */
  @NonNull
  public final LayoutPreloadInterfaceBinding preloadView;

  @NonNull
  public final ImageView tabActionbarRightIv;

  @NonNull
  public final LinearLayout tabActionbarRightLl;

  @NonNull
  public final VerticalScrollView viewFlipperTopCleanCar;

  @NonNull
  public final View viewGlobalSearchTopLine;

  @NonNull
  public final ImageView washCarAreaIv;

  @NonNull
  public final LinearLayout washCarAreaLayout;

  @NonNull
  public final TextView washCarAreaTv;

  @NonNull
  public final ImageView washCarIntelligenceIv;

  @NonNull
  public final LinearLayout washCarIntelligenceLayout;

  @NonNull
  public final TextView washCarIntelligenceTv;

  @NonNull
  public final MabangPullToRefresh washCarRefreshListview;

  @NonNull
  public final ImageView washCarServiceIv;

  @NonNull
  public final LinearLayout washCarServiceLayout;

  @NonNull
  public final TextView washCarServiceTv;

  @NonNull
  public final TextView washcarCurrentLocation;

  @NonNull
  public final LinearLayout washcarCurrentLocationLayout;

  @NonNull
  public final ImageView washcarRefreshLocationImg;

  @NonNull
  public final LinearLayout washcarRefreshLocationLayout;

  @NonNull
  public final ImageView washcarToMapLocationImg;

  /**
   * Private, so instances come only from bind, after every argument has been checked non-null
   * there. The constructor itself only stores references and checks nothing.
   */
  private FragmentWashcarBinding(@NonNull LinearLayout rootView, @NonNull ImageView actionbarCity,
      @NonNull ImageView actionbarLeftImg, @NonNull LinearLayout actionbarLeftLl,
      @NonNull RelativeLayout actionbarLl, @NonNull RelativeLayout actionbarRl,
      @NonNull TextView actionbarTitle, @NonNull LinearLayout llGlobalSearch,
      @NonNull View meshpointBlackBgview, @NonNull LayoutPreloadInterfaceBinding preloadView,
      @NonNull ImageView tabActionbarRightIv, @NonNull LinearLayout tabActionbarRightLl,
      @NonNull VerticalScrollView viewFlipperTopCleanCar, @NonNull View viewGlobalSearchTopLine,
      @NonNull ImageView washCarAreaIv, @NonNull LinearLayout washCarAreaLayout,
      @NonNull TextView washCarAreaTv, @NonNull ImageView washCarIntelligenceIv,
      @NonNull LinearLayout washCarIntelligenceLayout, @NonNull TextView washCarIntelligenceTv,
      @NonNull MabangPullToRefresh washCarRefreshListview, @NonNull ImageView washCarServiceIv,
      @NonNull LinearLayout washCarServiceLayout, @NonNull TextView washCarServiceTv,
      @NonNull TextView washcarCurrentLocation, @NonNull LinearLayout washcarCurrentLocationLayout,
      @NonNull ImageView washcarRefreshLocationImg,
      @NonNull LinearLayout washcarRefreshLocationLayout,
      @NonNull ImageView washcarToMapLocationImg) {
    this.rootView = rootView;
    this.actionbarCity = actionbarCity;
    this.actionbarLeftImg = actionbarLeftImg;
    this.actionbarLeftLl = actionbarLeftLl;
    this.actionbarLl = actionbarLl;
    this.actionbarRl = actionbarRl;
    this.actionbarTitle = actionbarTitle;
    this.llGlobalSearch = llGlobalSearch;
    this.meshpointBlackBgview = meshpointBlackBgview;
    this.preloadView = preloadView;
    this.tabActionbarRightIv = tabActionbarRightIv;
    this.tabActionbarRightLl = tabActionbarRightLl;
    this.viewFlipperTopCleanCar = viewFlipperTopCleanCar;
    this.viewGlobalSearchTopLine = viewGlobalSearchTopLine;
    this.washCarAreaIv = washCarAreaIv;
    this.washCarAreaLayout = washCarAreaLayout;
    this.washCarAreaTv = washCarAreaTv;
    this.washCarIntelligenceIv = washCarIntelligenceIv;
    this.washCarIntelligenceLayout = washCarIntelligenceLayout;
    this.washCarIntelligenceTv = washCarIntelligenceTv;
    this.washCarRefreshListview = washCarRefreshListview;
    this.washCarServiceIv = washCarServiceIv;
    this.washCarServiceLayout = washCarServiceLayout;
    this.washCarServiceTv = washCarServiceTv;
    this.washcarCurrentLocation = washcarCurrentLocation;
    this.washcarCurrentLocationLayout = washcarCurrentLocationLayout;
    this.washcarRefreshLocationImg = washcarRefreshLocationImg;
    this.washcarRefreshLocationLayout = washcarRefreshLocationLayout;
    this.washcarToMapLocationImg = washcarToMapLocationImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that was passed to bind. For inflate callers that is the layout's own
    // root, never the parent it may have been added to.
    return rootView;
  }

  @NonNull
  public static FragmentWashcarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is created detached. Its layout_ attributes get no
    // parent LayoutParams until the caller attaches it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWashcarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true. With true,
    // LayoutInflater would return the parent instead of the layout's root, and bind would then
    // search and cast the wrong view. Passing parent still lets the inflater build LayoutParams
    // for the root.
    View root = inflater.inflate(R.layout.fragment_washcar, parent, false);
    // Attaching is done by hand after inflation. parent must be non-null whenever attachToParent
    // is true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWashcarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The labeled block gives every failed lookup a single exit to the throw below; only a run
    // where every check passes reaches the return inside it. Because lookups run in this fixed
    // order, only the earliest missing view is reported. For example, if both wash_car_area_iv and
    // washcar_to_map_location_img are absent, the error names wash_car_area_iv and the later views
    // are never searched.
    missingId: {
      // id is reassigned before each lookup so the failure path after the block can name the view
      // that was being searched for.
      id = R.id.actionbar_city;
      // findViewById searches rootView and its descendants. Its generic result is cast to the
      // declared type on assignment, so a view with this id but of an unrelated class throws
      // ClassCastException here instead of breaking out.
      ImageView actionbarCity = rootView.findViewById(id);
      if (actionbarCity == null) {
        break missingId;
      }

      id = R.id.actionbar_left_img;
      ImageView actionbarLeftImg = rootView.findViewById(id);
      if (actionbarLeftImg == null) {
        break missingId;
      }

      id = R.id.actionbar_left_ll;
      LinearLayout actionbarLeftLl = rootView.findViewById(id);
      if (actionbarLeftLl == null) {
        break missingId;
      }

      id = R.id.actionbar_ll;
      RelativeLayout actionbarLl = rootView.findViewById(id);
      if (actionbarLl == null) {
        break missingId;
      }

      id = R.id.actionbar_rl;
      RelativeLayout actionbarRl = rootView.findViewById(id);
      if (actionbarRl == null) {
        break missingId;
      }

      id = R.id.actionbar_title;
      TextView actionbarTitle = rootView.findViewById(id);
      if (actionbarTitle == null) {
        break missingId;
      }

      id = R.id.ll_global_search;
      LinearLayout llGlobalSearch = rootView.findViewById(id);
      if (llGlobalSearch == null) {
        break missingId;
      }

      id = R.id.meshpoint_black_bgview;
      View meshpointBlackBgview = rootView.findViewById(id);
      if (meshpointBlackBgview == null) {
        break missingId;
      }

      id = R.id.preload_view;
      // Looked up as a plain View because typed access to its contents comes from the nested
      // binding created just below.
      View preloadView = rootView.findViewById(id);
      if (preloadView == null) {
        break missingId;
      }
      // Runs only after the null check, so the included layout is bound from a view known to
      // exist. Anything that call throws propagates out of this bind unchanged, without going
      // through the missing-id message.
      LayoutPreloadInterfaceBinding binding_preloadView = LayoutPreloadInterfaceBinding.bind(preloadView);

      id = R.id.tab_actionbar_right_iv;
      ImageView tabActionbarRightIv = rootView.findViewById(id);
      if (tabActionbarRightIv == null) {
        break missingId;
      }

      id = R.id.tab_actionbar_right_ll;
      LinearLayout tabActionbarRightLl = rootView.findViewById(id);
      if (tabActionbarRightLl == null) {
        break missingId;
      }

      id = R.id.viewFlipperTopCleanCar;
      VerticalScrollView viewFlipperTopCleanCar = rootView.findViewById(id);
      if (viewFlipperTopCleanCar == null) {
        break missingId;
      }

      id = R.id.view_global_search_top_line;
      View viewGlobalSearchTopLine = rootView.findViewById(id);
      if (viewGlobalSearchTopLine == null) {
        break missingId;
      }

      id = R.id.wash_car_area_iv;
      ImageView washCarAreaIv = rootView.findViewById(id);
      if (washCarAreaIv == null) {
        break missingId;
      }

      id = R.id.wash_car_area_layout;
      LinearLayout washCarAreaLayout = rootView.findViewById(id);
      if (washCarAreaLayout == null) {
        break missingId;
      }

      id = R.id.wash_car_area_tv;
      TextView washCarAreaTv = rootView.findViewById(id);
      if (washCarAreaTv == null) {
        break missingId;
      }

      id = R.id.wash_car_intelligence_iv;
      ImageView washCarIntelligenceIv = rootView.findViewById(id);
      if (washCarIntelligenceIv == null) {
        break missingId;
      }

      id = R.id.wash_car_intelligence_layout;
      LinearLayout washCarIntelligenceLayout = rootView.findViewById(id);
      if (washCarIntelligenceLayout == null) {
        break missingId;
      }

      id = R.id.wash_car_intelligence_tv;
      TextView washCarIntelligenceTv = rootView.findViewById(id);
      if (washCarIntelligenceTv == null) {
        break missingId;
      }

      id = R.id.wash_car_refresh_listview;
      MabangPullToRefresh washCarRefreshListview = rootView.findViewById(id);
      if (washCarRefreshListview == null) {
        break missingId;
      }

      id = R.id.wash_car_service_iv;
      ImageView washCarServiceIv = rootView.findViewById(id);
      if (washCarServiceIv == null) {
        break missingId;
      }

      id = R.id.wash_car_service_layout;
      LinearLayout washCarServiceLayout = rootView.findViewById(id);
      if (washCarServiceLayout == null) {
        break missingId;
      }

      id = R.id.wash_car_service_tv;
      TextView washCarServiceTv = rootView.findViewById(id);
      if (washCarServiceTv == null) {
        break missingId;
      }

      id = R.id.washcar_current_location;
      TextView washcarCurrentLocation = rootView.findViewById(id);
      if (washcarCurrentLocation == null) {
        break missingId;
      }

      id = R.id.washcar_current_location_layout;
      LinearLayout washcarCurrentLocationLayout = rootView.findViewById(id);
      if (washcarCurrentLocationLayout == null) {
        break missingId;
      }

      id = R.id.washcar_refresh_location_img;
      ImageView washcarRefreshLocationImg = rootView.findViewById(id);
      if (washcarRefreshLocationImg == null) {
        break missingId;
      }

      id = R.id.washcar_refresh_location_layout;
      LinearLayout washcarRefreshLocationLayout = rootView.findViewById(id);
      if (washcarRefreshLocationLayout == null) {
        break missingId;
      }

      id = R.id.washcar_to_map_location_img;
      ImageView washcarToMapLocationImg = rootView.findViewById(id);
      if (washcarToMapLocationImg == null) {
        break missingId;
      }

      // Reached only when all twenty-eight lookups succeeded. Arguments must follow the
      // constructor's parameter order; many neighbours share a type (ImageView, LinearLayout,
      // TextView), so a swap would still compile and silently mislabel fields.
      return new FragmentWashcarBinding((LinearLayout) rootView, actionbarCity, actionbarLeftImg,
          actionbarLeftLl, actionbarLl, actionbarRl, actionbarTitle, llGlobalSearch,
          meshpointBlackBgview, binding_preloadView, tabActionbarRightIv, tabActionbarRightLl,
          viewFlipperTopCleanCar, viewGlobalSearchTopLine, washCarAreaIv, washCarAreaLayout,
          washCarAreaTv, washCarIntelligenceIv, washCarIntelligenceLayout, washCarIntelligenceTv,
          washCarRefreshListview, washCarServiceIv, washCarServiceLayout, washCarServiceTv,
          washcarCurrentLocation, washcarCurrentLocationLayout, washcarRefreshLocationImg,
          washcarRefreshLocationLayout, washcarToMapLocationImg);
    }
    // getResourceName maps the numeric id to its package:type/entry name, so the message
    // identifies the view by a name ending in, for example, id/actionbar_city rather than by a raw
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported at once instead of yielding a binding with a null field, which
    // would break the @NonNull promise on every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
