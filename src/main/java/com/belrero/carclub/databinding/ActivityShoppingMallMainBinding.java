/*
 * Binds the shopping-mall screen layout: a progress-showing web view, an included
 * network-connection-state layout wrapped in its own binding, and a bottom filler view. The
 * inflate overloads lead into bind, which checks the three ids in order and throws naming the
 * first one absent.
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
import com.belrero.carclub.widget.ProgressWebView;

public final class ActivityShoppingMallMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressWebView shoppingMallJump;

  @NonNull
  public final IncludeOtherNetworkConnectStateBinding shoppingNetworkConnectState;

  @NonNull
  public final View viewBottomFill;

  private ActivityShoppingMallMainBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressWebView shoppingMallJump,
      @NonNull IncludeOtherNetworkConnectStateBinding shoppingNetworkConnectState,
      @NonNull View viewBottomFill) {
    this.rootView = rootView;
    this.shoppingMallJump = shoppingMallJump;
    this.shoppingNetworkConnectState = shoppingNetworkConnectState;
    this.viewBottomFill = viewBottomFill;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShoppingMallMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: with no parent, nothing is attached and no parent layout params are
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShoppingMallMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens through addView when requested,
    // never inside inflate.
    View root = inflater.inflate(R.layout.activity_shopping_mall_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShoppingMallMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Returning inside this block is the only way to succeed; breaking out leads to the exception
    // below.
    missingId: {
      id = R.id.shopping_mall_jump;
      ProgressWebView shoppingMallJump = rootView.findViewById(id);
      if (shoppingMallJump == null) {
        break missingId;
      }

      id = R.id.shopping_network_connect_state;
      View shoppingNetworkConnectState = rootView.findViewById(id);
      if (shoppingNetworkConnectState == null) {
        break missingId;
      }
      // The nested binding is built before view_bottom_fill is checked, so if the filler view is
      // missing, the nested binding is dropped and the exception is still thrown.
      IncludeOtherNetworkConnectStateBinding binding_shoppingNetworkConnectState = IncludeOtherNetworkConnectStateBinding.bind(shoppingNetworkConnectState);

      id = R.id.view_bottom_fill;
      View viewBottomFill = rootView.findViewById(id);
      if (viewBottomFill == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout with another root type fails here with
      // ClassCastException.
      return new ActivityShoppingMallMainBinding((LinearLayout) rootView, shoppingMallJump,
          binding_shoppingNetworkConnectState, viewBottomFill);
    }
    // Lookups stop at the first gap, so a layout lacking both the web view and the filler view
    // reports only shopping_mall_jump.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
