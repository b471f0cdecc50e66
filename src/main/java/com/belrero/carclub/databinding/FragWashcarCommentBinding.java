/*
 * Binds the frag_washcar_comment layout, a LinearLayout root holding an included layout and a
 * MabangPullToRefresh, to typed fields. inflate loads the layout and passes the root to bind. bind
 * finds the include by id, wraps it through LayoutNoDataInterfaceBinding.bind, then finds the list
 * view. The first id not found ends binding with a NullPointerException naming it.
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
import com.belrero.carclub.widget.MabangPullToRefresh;

public final class FragWashcarCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the nested binding built from the view found under no_data_interface_id, not the view
   * itself.
   */
  @NonNull
  public final LayoutNoDataInterfaceBinding noDataInterfaceId;

  @NonNull
  public final MabangPullToRefresh washcarCommentRefreshListview;

  private FragWashcarCommentBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutNoDataInterfaceBinding noDataInterfaceId,
      @NonNull MabangPullToRefresh washcarCommentRefreshListview) {
    this.rootView = rootView;
    this.noDataInterfaceId = noDataInterfaceId;
    this.washcarCommentRefreshListview = washcarCommentRefreshListview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragWashcarCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragWashcarCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false makes inflate return the layout root, not parent.
    View root = inflater.inflate(R.layout.frag_washcar_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragWashcarCommentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    missingId: {
      id = R.id.no_data_interface_id;
      View noDataInterfaceId = rootView.findViewById(id);
      if (noDataInterfaceId == null) {
        break missingId;
      }
      // The nested bind runs before the list view is checked, so any exception it throws
      // propagates before washcar_comment_refresh_listview is looked up.
      LayoutNoDataInterfaceBinding binding_noDataInterfaceId = LayoutNoDataInterfaceBinding.bind(noDataInterfaceId);

      id = R.id.washcar_comment_refresh_listview;
      // This MabangPullToRefresh is the one from com.belrero.carclub.widget, not the tachograph
      // class of the same name used by the albums bindings.
      MabangPullToRefresh washcarCommentRefreshListview = rootView.findViewById(id);
      if (washcarCommentRefreshListview == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException for any other root type.
      return new FragWashcarCommentBinding((LinearLayout) rootView, binding_noDataInterfaceId,
          washcarCommentRefreshListview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
