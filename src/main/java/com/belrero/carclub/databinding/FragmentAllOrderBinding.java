/*
 * Wraps the view tree of R.layout.fragment_all_order in an object with one final field per
 * required view, so callers need no lookups of their own. Both inflate methods create the tree and
 * hand its root to bind. bind finds each view by id and wraps the two included layouts in their
 * own binding classes. Only then does it call the private constructor, so a returned binding never
 * has a null field.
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

public final class FragmentAllOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutNoDataInterfaceBinding noDataInterfaceId;

  @NonNull
  public final IncludeOtherNetworkConnectStateBinding orderFragmentNetworkConnectState;

  @NonNull
  public final MabangPullToRefresh orderRefreshListView;

  private FragmentAllOrderBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutNoDataInterfaceBinding noDataInterfaceId,
      @NonNull IncludeOtherNetworkConnectStateBinding orderFragmentNetworkConnectState,
      @NonNull MabangPullToRefresh orderRefreshListView) {
    this.rootView = rootView;
    this.noDataInterfaceId = noDataInterfaceId;
    this.orderFragmentNetworkConnectState = orderFragmentNetworkConnectState;
    this.orderRefreshListView = orderRefreshListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added by hand below, while the parent still
    // shapes its layout params. With attachToParent true, parent must be non-null because addView
    // is called on it.
    View root = inflater.inflate(R.layout.fragment_all_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.no_data_interface_id;
      View noDataInterfaceId = rootView.findViewById(id);
      if (noDataInterfaceId == null) {
        break missingId;
      }
      // The include is bound through its own bind, which can throw in turn if one of its inner
      // views is absent.
      LayoutNoDataInterfaceBinding binding_noDataInterfaceId = LayoutNoDataInterfaceBinding.bind(noDataInterfaceId);

      id = R.id.order_fragment_network_connect_state;
      View orderFragmentNetworkConnectState = rootView.findViewById(id);
      if (orderFragmentNetworkConnectState == null) {
        break missingId;
      }
      IncludeOtherNetworkConnectStateBinding binding_orderFragmentNetworkConnectState = IncludeOtherNetworkConnectStateBinding.bind(orderFragmentNetworkConnectState);

      id = R.id.orderRefreshListView;
      // The generic lookup takes its type from the variable, so a view of another class under this
      // id throws ClassCastException here.
      MabangPullToRefresh orderRefreshListView = rootView.findViewById(id);
      if (orderRefreshListView == null) {
        break missingId;
      }

      return new FragmentAllOrderBinding((LinearLayout) rootView, binding_noDataInterfaceId,
          binding_orderFragmentNetworkConnectState, orderRefreshListView);
    }
    // id still holds the lookup that failed. Example: if order_fragment_network_connect_state is
    // absent, the message names it and orderRefreshListView is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
