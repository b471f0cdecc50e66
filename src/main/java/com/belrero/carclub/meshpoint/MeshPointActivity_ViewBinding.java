/*
 * Connects MeshPointActivity's search bar, scroll view, pull-to-refresh list, dimming background
 * and empty-state views to their ids, and routes taps on the search bar to globalSearchClick. The
 * one-argument constructor uses the activity window's decor view as the root, so the activity's
 * content view must already be set. unbind clears every field, detaches the click listener, and
 * may be called only once.
 */
package com.belrero.carclub.meshpoint;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belrero.carclub.R;
import com.belrero.carclub.widget.VerticalScrollView;

public class MeshPointActivity_ViewBinding implements Unbinder {
  private MeshPointActivity target;

  /**
   * Held apart from target.llGlobalSearch, so unbind can still remove the click listener after
   * that field has been nulled.
   */
  private View llGlobalSearchView;

  @UiThread
  public MeshPointActivity_ViewBinding(MeshPointActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeshPointActivity_ViewBinding(final MeshPointActivity target, View source) {
    this.target = target;

    target.viewGlobalSearchTopLine = Utils.findRequiredView(source, R.id.view_global_search_top_line, "field 'viewGlobalSearchTopLine'");
    View view;
    // The view is looked up once, then cast to LinearLayout for the field and reused as the click
    // source; the error text names both the field and the method that depend on it.
    view = Utils.findRequiredView(source, R.id.ll_global_search, "field 'llGlobalSearch' and method 'globalSearchClick'");
    target.llGlobalSearch = Utils.castView(view, R.id.ll_global_search, "field 'llGlobalSearch'", LinearLayout.class);
    llGlobalSearchView = view;
    // DebouncingOnClickListener ignores further taps until the main thread has handled the first,
    // so a burst of taps reaches globalSearchClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.globalSearchClick(clickedView);
      }
    });
    target.viewFlipperTopMeshPoint = Utils.findRequiredViewAsType(source, R.id.viewFlipperTopMeshPoint, "field 'viewFlipperTopMeshPoint'", VerticalScrollView.class);
    target.refreshListView = Utils.findRequiredViewAsType(source, R.id.meshpoint_refresh, "field 'refreshListView'", PullToRefreshListView.class);
    target.meshpoint_black_bgview = Utils.findRequiredView(source, R.id.meshpoint_black_bgview, "field 'meshpoint_black_bgview'");
    target.no_data_interface_id = Utils.findRequiredViewAsType(source, R.id.no_data_interface_id, "field 'no_data_interface_id'", LinearLayout.class);
    target.no_data_interface_description = Utils.findRequiredViewAsType(source, R.id.no_data_interface_description, "field 'no_data_interface_description'", TextView.class);
    target.no_data_interface_image = Utils.findRequiredViewAsType(source, R.id.no_data_interface_image, "field 'no_data_interface_image'", ImageView.class);
  }

  @Override
  public void unbind() {
    MeshPointActivity target = this.target;
    // A second unbind throws instead of touching a binding that has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewGlobalSearchTopLine = null;
    target.llGlobalSearch = null;
    target.viewFlipperTopMeshPoint = null;
    target.refreshListView = null;
    target.meshpoint_black_bgview = null;
    target.no_data_interface_id = null;
    target.no_data_interface_description = null;
    target.no_data_interface_image = null;

    // Removing the listener drops the anonymous class's captured reference to the activity.
    llGlobalSearchView.setOnClickListener(null);
    llGlobalSearchView = null;
  }
}
