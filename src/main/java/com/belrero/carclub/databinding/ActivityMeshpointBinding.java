/*
 * Binds a layout whose LinearLayout root holds three button sets (each a LinearLayout, an
 * ImageView and a TextView), a PullToRefreshListView, a nested layout, a VerticalScrollView, and
 * further LinearLayouts and plain Views. inflate creates the tree and passes its root to bind,
 * which resolves sixteen children in declaration order. bind wraps the nested layout in its own
 * binding class and builds the instance from all of them. If any lookup returns null, construction
 * stops and the first missing ID is reported by resource name.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belrero.carclub.R;
import com.belrero.carclub.widget.VerticalScrollView;

public final class ActivityMeshpointBinding implements ViewBinding {
  /**
   * Private root, exposed only through getRoot; it is typed LinearLayout because bind casts the
   * view it is given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llGlobalSearch;

  /**
   * Declared as plain View, so any view class at this ID is accepted without a cast.
   */
  @NonNull
  public final View meshpointBlackBgview;

  @NonNull
  public final LinearLayout meshpointButton01;

  @NonNull
  public final LinearLayout meshpointButton02;

  @NonNull
  public final LinearLayout meshpointButton03;

  @NonNull
  public final ImageView meshpointButtonImg01;

  @NonNull
  public final ImageView meshpointButtonImg02;

  @NonNull
  public final ImageView meshpointButtonImg03;

  @NonNull
  public final TextView meshpointButtonText01;

  @NonNull
  public final TextView meshpointButtonText02;

  @NonNull
  public final TextView meshpointButtonText03;

  @NonNull
  public final PullToRefreshListView meshpointRefresh;

  /**
   * Holds the object returned by LayoutNoDataInterfaceBinding.bind for the view at this ID, not
   * the View itself.
   */
  @NonNull
  public final LayoutNoDataInterfaceBinding noDataInterfaceId;

  @NonNull
  public final LinearLayout rlTab;

  @NonNull
  public final VerticalScrollView viewFlipperTopMeshPoint;

  @NonNull
  public final View viewGlobalSearchTopLine;

  private ActivityMeshpointBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llGlobalSearch, @NonNull View meshpointBlackBgview,
      @NonNull LinearLayout meshpointButton01, @NonNull LinearLayout meshpointButton02,
      @NonNull LinearLayout meshpointButton03, @NonNull ImageView meshpointButtonImg01,
      @NonNull ImageView meshpointButtonImg02, @NonNull ImageView meshpointButtonImg03,
      @NonNull TextView meshpointButtonText01, @NonNull TextView meshpointButtonText02,
      @NonNull TextView meshpointButtonText03, @NonNull PullToRefreshListView meshpointRefresh,
      @NonNull LayoutNoDataInterfaceBinding noDataInterfaceId, @NonNull LinearLayout rlTab,
      @NonNull VerticalScrollView viewFlipperTopMeshPoint, @NonNull View viewGlobalSearchTopLine) {
    this.rootView = rootView;
    this.llGlobalSearch = llGlobalSearch;
    this.meshpointBlackBgview = meshpointBlackBgview;
    this.meshpointButton01 = meshpointButton01;
    this.meshpointButton02 = meshpointButton02;
    this.meshpointButton03 = meshpointButton03;
    this.meshpointButtonImg01 = meshpointButtonImg01;
    this.meshpointButtonImg02 = meshpointButtonImg02;
    this.meshpointButtonImg03 = meshpointButtonImg03;
    this.meshpointButtonText01 = meshpointButtonText01;
    this.meshpointButtonText02 = meshpointButtonText02;
    this.meshpointButtonText03 = meshpointButtonText03;
    this.meshpointRefresh = meshpointRefresh;
    this.noDataInterfaceId = noDataInterfaceId;
    this.rlTab = rlTab;
    this.viewFlipperTopMeshPoint = viewFlipperTopMeshPoint;
    this.viewGlobalSearchTopLine = viewGlobalSearchTopLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeshpointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeshpointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned value equal to the layout's own root, which
    // bind requires; the parent, when given, still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_meshpoint, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeshpointBinding bind(@NonNull View rootView) {
    // id is updated before each lookup so the throw after the block knows which lookup failed. The
    // order of steps therefore decides which ID is reported when several are missing: if both
    // rl_tab and meshpoint_refresh are absent, meshpoint_refresh is named because it is checked
    // first.
    int id;
    missingId: {
      id = R.id.ll_global_search;
      LinearLayout llGlobalSearch = (LinearLayout) rootView.findViewById(id);
      if (llGlobalSearch == null) {
        break missingId;
      }

      id = R.id.meshpoint_black_bgview;
      View meshpointBlackBgview = rootView.findViewById(id);
      if (meshpointBlackBgview == null) {
        break missingId;
      }

      id = R.id.meshpoint_button01;
      LinearLayout meshpointButton01 = (LinearLayout) rootView.findViewById(id);
      if (meshpointButton01 == null) {
        break missingId;
      }

      id = R.id.meshpoint_button02;
      LinearLayout meshpointButton02 = (LinearLayout) rootView.findViewById(id);
      if (meshpointButton02 == null) {
        break missingId;
      }

      id = R.id.meshpoint_button03;
      LinearLayout meshpointButton03 = (LinearLayout) rootView.findViewById(id);
      if (meshpointButton03 == null) {
        break missingId;
      }

      id = R.id.meshpoint_button_img_01;
      ImageView meshpointButtonImg01 = (ImageView) rootView.findViewById(id);
      if (meshpointButtonImg01 == null) {
        break missingId;
      }

      id = R.id.meshpoint_button_img_02;
      ImageView meshpointButtonImg02 = (ImageView) rootView.findViewById(id);
      if (meshpointButtonImg02 == null) {
        break missingId;
      }

      id = R.id.meshpoint_button_img_03;
      ImageView meshpointButtonImg03 = (ImageView) rootView.findViewById(id);
      if (meshpointButtonImg03 == null) {
        break missingId;
      }

      id = R.id.meshpoint_button_text_01;
      TextView meshpointButtonText01 = (TextView) rootView.findViewById(id);
      if (meshpointButtonText01 == null) {
        break missingId;
      }

      id = R.id.meshpoint_button_text_02;
      TextView meshpointButtonText02 = (TextView) rootView.findViewById(id);
      if (meshpointButtonText02 == null) {
        break missingId;
      }

      id = R.id.meshpoint_button_text_03;
      TextView meshpointButtonText03 = (TextView) rootView.findViewById(id);
      if (meshpointButtonText03 == null) {
        break missingId;
      }

      id = R.id.meshpoint_refresh;
      // As with the other casts, a view of a different class at this ID raises ClassCastException
      // here rather than the missing-view error.
      PullToRefreshListView meshpointRefresh = (PullToRefreshListView) rootView.findViewById(id);
      if (meshpointRefresh == null) {
        break missingId;
      }

      id = R.id.no_data_interface_id;
      View noDataInterfaceId = rootView.findViewById(id);
      if (noDataInterfaceId == null) {
        break missingId;
      }
      // The nested binding is created only after the null check, so a missing container is
      // reported under no_data_interface_id; any exception from the nested bind is not caught here
      // and passes to the caller.
      LayoutNoDataInterfaceBinding binding_noDataInterfaceId = LayoutNoDataInterfaceBinding.bind(noDataInterfaceId);

      id = R.id.rl_tab;
      LinearLayout rlTab = (LinearLayout) rootView.findViewById(id);
      if (rlTab == null) {
        break missingId;
      }

      id = R.id.viewFlipperTopMeshPoint;
      VerticalScrollView viewFlipperTopMeshPoint = (VerticalScrollView) rootView.findViewById(id);
      if (viewFlipperTopMeshPoint == null) {
        break missingId;
      }

      id = R.id.view_global_search_top_line;
      View viewGlobalSearchTopLine = rootView.findViewById(id);
      if (viewGlobalSearchTopLine == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all children are found, so a root of another
      // type fails with ClassCastException at this point.
      return new ActivityMeshpointBinding((LinearLayout) rootView, llGlobalSearch,
          meshpointBlackBgview, meshpointButton01, meshpointButton02, meshpointButton03,
          meshpointButtonImg01, meshpointButtonImg02, meshpointButtonImg03, meshpointButtonText01,
          meshpointButtonText02, meshpointButtonText03, meshpointRefresh,
          binding_noDataInterfaceId, rlTab, viewFlipperTopMeshPoint, viewGlobalSearchTopLine);
    }
    // Reached only by a break; getResourceName yields a package:type/entry name, so a failed
    // rl_tab lookup produces a message ending in id/rl_tab.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
