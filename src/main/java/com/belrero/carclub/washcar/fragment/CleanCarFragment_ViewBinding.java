/*
 * Binds the views of a CleanCarFragment layout into that fragment's fields and wires seven click
 * handlers, then undoes both in unbind. The constructor looks up each id in the source view.
 * Utils.findRequiredView throws when a view is absent, and castView or findRequiredViewAsType
 * throws when the view has the wrong type, with the quoted description naming the field and method
 * in the error. Each clickable view is also kept in a private field so unbind can detach its
 * listener. unbind works once: it clears target first, so a second call throws
 * IllegalStateException.
 */
package com.belrero.carclub.washcar.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrero.carclub.R;
import com.belrero.carclub.widget.MabangPullToRefresh;
import com.belrero.carclub.widget.VerticalScrollView;

public class CleanCarFragment_ViewBinding implements Unbinder {
  /**
   * Fragment receiving the views; unbind sets it to null, which also marks the binding as already
   * cleared.
   */
  private CleanCarFragment target;

  /**
   * The seven views stored in these fields have click listeners, and they are kept only so unbind
   * can remove those listeners.
   */
  private View actionbarLlView;

  private View tabActionbarRightLlView;

  private View llGlobalSearchView;

  private View washcarRefreshLocationLayoutView;

  private View washCarAreaLayoutView;

  private View washCarServiceLayoutView;

  private View washCarIntelligenceLayoutView;

  /**
   * target is final because each anonymous listener captures it to forward clicks to the fragment.
   */
  public CleanCarFragment_ViewBinding(final CleanCarFragment target, View source) {
    this.target = target;

    View view;
    // The description string appears in the exception thrown if R.id.actionbar_ll is missing,
    // naming both the field and the handler that needed it.
    view = Utils.findRequiredView(source, R.id.actionbar_ll, "field 'tabActionbar' and method 'washCarCityClick'");
    target.tabActionbar = Utils.castView(view, R.id.actionbar_ll, "field 'tabActionbar'", RelativeLayout.class);
    actionbarLlView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still pending, so a quick double tap calls washCarCityClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.washCarCityClick(clicked);
      }
    });
    // Views without a handler use findRequiredViewAsType, which finds and casts in one call and
    // needs no retained reference.
    target.actionbarTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_title, "field 'actionbarTitle'", TextView.class);
    target.actionBarImage = Utils.findRequiredViewAsType(source, R.id.actionbar_city, "field 'actionBarImage'", ImageView.class);
    target.tabActionLeft = Utils.findRequiredViewAsType(source, R.id.actionbar_left_ll, "field 'tabActionLeft'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tab_actionbar_right_ll, "field 'tabActionRightLl' and method 'shareClick'");
    target.tabActionRightLl = Utils.castView(view, R.id.tab_actionbar_right_ll, "field 'tabActionRightLl'", LinearLayout.class);
    tabActionbarRightLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.shareClick(clicked);
      }
    });
    // This view is bound as a plain View, so no cast or type check is done.
    target.viewGlobalSearchTopLine = Utils.findRequiredView(source, R.id.view_global_search_top_line, "field 'viewGlobalSearchTopLine'");
    view = Utils.findRequiredView(source, R.id.ll_global_search, "field 'llGlobalSearch' and method 'globalSearchClick'");
    target.llGlobalSearch = Utils.castView(view, R.id.ll_global_search, "field 'llGlobalSearch'", LinearLayout.class);
    llGlobalSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.globalSearchClick(clicked);
      }
    });
    // The custom VerticalScrollView type is checked here, so a layout that uses another class for
    // this id fails at bind time.
    target.viewFlipperTopCleanCar = Utils.findRequiredViewAsType(source, R.id.viewFlipperTopCleanCar, "field 'viewFlipperTopCleanCar'", VerticalScrollView.class);
    target.washcar_current_location_layout = Utils.findRequiredViewAsType(source, R.id.washcar_current_location_layout, "field 'washcar_current_location_layout'", LinearLayout.class);
    target.washcar_current_location = Utils.findRequiredViewAsType(source, R.id.washcar_current_location, "field 'washcar_current_location'", TextView.class);
    // Tapping this layout calls refreshLocationClick on the fragment. The layout is also stored in
    // a field so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.washcar_refresh_location_layout, "field 'washcar_refresh_location_layout' and method 'refreshLocationClick'");
    target.washcar_refresh_location_layout = Utils.castView(view, R.id.washcar_refresh_location_layout, "field 'washcar_refresh_location_layout'", LinearLayout.class);
    washcarRefreshLocationLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.refreshLocationClick(clicked);
      }
    });
    target.washcar_refresh_location_img = Utils.findRequiredViewAsType(source, R.id.washcar_refresh_location_img, "field 'washcar_refresh_location_img'", ImageView.class);
    // The area, service and intelligence layouts follow the same pattern: field, retained view and
    // click handler each.
    view = Utils.findRequiredView(source, R.id.wash_car_area_layout, "field 'areaLayout' and method 'washCarAreaClick'");
    target.areaLayout = Utils.castView(view, R.id.wash_car_area_layout, "field 'areaLayout'", LinearLayout.class);
    washCarAreaLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.washCarAreaClick(clicked);
      }
    });
    target.areaTextView = Utils.findRequiredViewAsType(source, R.id.wash_car_area_tv, "field 'areaTextView'", TextView.class);
    target.areaImageView = Utils.findRequiredViewAsType(source, R.id.wash_car_area_iv, "field 'areaImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.wash_car_service_layout, "field 'serviceLayout' and method 'washCarServiceClick'");
    target.serviceLayout = Utils.castView(view, R.id.wash_car_service_layout, "field 'serviceLayout'", LinearLayout.class);
    washCarServiceLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.washCarServiceClick(clicked);
      }
    });
    target.serviceTextView = Utils.findRequiredViewAsType(source, R.id.wash_car_service_tv, "field 'serviceTextView'", TextView.class);
    target.serviceImageView = Utils.findRequiredViewAsType(source, R.id.wash_car_service_iv, "field 'serviceImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.wash_car_intelligence_layout, "field 'intelligenceLayout' and method 'washCarIntClick'");
    target.intelligenceLayout = Utils.castView(view, R.id.wash_car_intelligence_layout, "field 'intelligenceLayout'", LinearLayout.class);
    washCarIntelligenceLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.washCarIntClick(clicked);
      }
    });
    target.intelligenceTextView = Utils.findRequiredViewAsType(source, R.id.wash_car_intelligence_tv, "field 'intelligenceTextView'", TextView.class);
    target.intelligenceImageView = Utils.findRequiredViewAsType(source, R.id.wash_car_intelligence_iv, "field 'intelligenceImageView'", ImageView.class);
    // The pull-to-refresh list is bound with its custom type, so the fragment can use its refresh
    // methods without casting.
    target.refreshListView = Utils.findRequiredViewAsType(source, R.id.wash_car_refresh_listview, "field 'refreshListView'", MabangPullToRefresh.class);
    target.preload_view = Utils.findRequiredViewAsType(source, R.id.preload_view, "field 'preload_view'", ScrollView.class);
    // Bound as a plain View with no type check, like viewGlobalSearchTopLine.
    target.meshpoint_black_bgview = Utils.findRequiredView(source, R.id.meshpoint_black_bgview, "field 'meshpoint_black_bgview'");
  }

  @Override
  public void unbind() {
    // A local copy of target is taken so the field can be cleared before the fragment's fields are
    // nulled.
    CleanCarFragment target = this.target;
    // Guards against a second unbind, which would otherwise null fields on a fragment that may
    // have been bound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the check above.
    this.target = null;

    // Nulling every bound field drops the fragment's references to views that are no longer in
    // use.
    target.tabActionbar = null;
    target.actionbarTitle = null;
    target.actionBarImage = null;
    target.tabActionLeft = null;
    target.tabActionRightLl = null;
    target.viewGlobalSearchTopLine = null;
    target.llGlobalSearch = null;
    target.viewFlipperTopCleanCar = null;
    target.washcar_current_location_layout = null;
    target.washcar_current_location = null;
    target.washcar_refresh_location_layout = null;
    target.washcar_refresh_location_img = null;
    target.areaLayout = null;
    target.areaTextView = null;
    target.areaImageView = null;
    target.serviceLayout = null;
    target.serviceTextView = null;
    target.serviceImageView = null;
    target.intelligenceLayout = null;
    target.intelligenceTextView = null;
    target.intelligenceImageView = null;
    target.refreshListView = null;
    target.preload_view = null;
    target.meshpoint_black_bgview = null;

    // Removing each listener breaks the link from the view back to the fragment through the
    // captured target, and the stored view reference is dropped next.
    actionbarLlView.setOnClickListener(null);
    actionbarLlView = null;
    tabActionbarRightLlView.setOnClickListener(null);
    tabActionbarRightLlView = null;
    llGlobalSearchView.setOnClickListener(null);
    llGlobalSearchView = null;
    washcarRefreshLocationLayoutView.setOnClickListener(null);
    washcarRefreshLocationLayoutView = null;
    washCarAreaLayoutView.setOnClickListener(null);
    washCarAreaLayoutView = null;
    washCarServiceLayoutView.setOnClickListener(null);
    washCarServiceLayoutView = null;
    washCarIntelligenceLayoutView.setOnClickListener(null);
    washCarIntelligenceLayoutView = null;
  }
}
