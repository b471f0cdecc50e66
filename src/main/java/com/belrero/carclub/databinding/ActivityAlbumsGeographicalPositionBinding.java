/*
 * Inflates the activity_albums_geographical_position layout and holds its LinearLayout root, a
 * MabangPullToRefresh view and two nested binding objects built from child views. bind finds each
 * child by id in turn. Each of the two nested children is wrapped by its own binding's bind before
 * the next lookup, so inner and outer holders are built in one pass. A missing outer id stops the
 * pass and is reported by resource name.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;
import com.belrero.carclub.tachograph.utils.MabangPullToRefresh;

public final class ActivityAlbumsGeographicalPositionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MabangPullToRefresh geographicalPositionFreshlistview;

  /**
   * Holds the result of NodataInterfaceBinding.bind on the view found under nodata_interface, not
   * that view itself.
   */
  @NonNull
  public final NodataInterfaceBinding nodataInterface;

  @NonNull
  public final TabActionbarBinding tabActionbarId;

  private ActivityAlbumsGeographicalPositionBinding(@NonNull LinearLayout rootView,
      @NonNull MabangPullToRefresh geographicalPositionFreshlistview,
      @NonNull NodataInterfaceBinding nodataInterface,
      @NonNull TabActionbarBinding tabActionbarId) {
    this.rootView = rootView;
    this.geographicalPositionFreshlistview = geographicalPositionFreshlistview;
    this.nodataInterface = nodataInterface;
    this.tabActionbarId = tabActionbarId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlbumsGeographicalPositionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the returned root is unattached and its root layout attributes are
    // not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlbumsGeographicalPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. With attachToRoot false, the returned view is
    // the layout root, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_albums_geographical_position, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlbumsGeographicalPositionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // A null lookup leaves id at the missing view's id and jumps past the block to the error
    // message below.
    missingId: {
      id = R.id.geographical_position_freshlistview;
      MabangPullToRefresh geographicalPositionFreshlistview = rootView.findViewById(id);
      if (geographicalPositionFreshlistview == null) {
        break missingId;
      }

      id = R.id.nodata_interface;
      // Taken as a plain View because only its presence is checked here; typed access comes from
      // the nested bind that follows.
      View nodataInterface = rootView.findViewById(id);
      if (nodataInterface == null) {
        break missingId;
      }
      // This nested bind runs before tab_actionbar_id is looked up. Anything it throws surfaces
      // first and propagates directly, without passing through the missingId label.
      NodataInterfaceBinding binding_nodataInterface = NodataInterfaceBinding.bind(nodataInterface);

      id = R.id.tab_actionbar_id;
      View tabActionbarId = rootView.findViewById(id);
      if (tabActionbarId == null) {
        break missingId;
      }
      TabActionbarBinding binding_tabActionbarId = TabActionbarBinding.bind(tabActionbarId);

      return new ActivityAlbumsGeographicalPositionBinding((LinearLayout) rootView,
          geographicalPositionFreshlistview, binding_nodataInterface, binding_tabActionbarId);
    }
    // Converts the recorded id into its full resource name. It throws Resources.NotFoundException
    // if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
