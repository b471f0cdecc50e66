/*
 * Gives typed access to the views of the fragment_sc_hp layout, whose root is a LinearLayout.
 * inflate creates the layout and passes its root to bind, which resolves six children by id before
 * calling the private constructor. One child is an included layout, so its field holds a nested
 * binding built from that included root rather than a plain View.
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

public final class FragmentScHpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressWebView shoppingMallJump;

  @NonNull
  public final LinearLayout shoppingMallSearch;

  @NonNull
  public final LinearLayout shoppingMallShopcar;

  /**
   * Holds the binding made from the included layout's root, not the root View itself.
   */
  @NonNull
  public final IncludeOtherNetworkConnectStateBinding shoppingNetworkConnectState;

  @NonNull
  public final LinearLayout tabActionbarSc;

  @NonNull
  public final View viewBottomFill;

  private FragmentScHpBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressWebView shoppingMallJump, @NonNull LinearLayout shoppingMallSearch,
      @NonNull LinearLayout shoppingMallShopcar,
      @NonNull IncludeOtherNetworkConnectStateBinding shoppingNetworkConnectState,
      @NonNull LinearLayout tabActionbarSc, @NonNull View viewBottomFill) {
    this.rootView = rootView;
    this.shoppingMallJump = shoppingMallJump;
    this.shoppingMallSearch = shoppingMallSearch;
    this.shoppingMallShopcar = shoppingMallShopcar;
    this.shoppingNetworkConnectState = shoppingNetworkConnectState;
    this.tabActionbarSc = tabActionbarSc;
    this.viewBottomFill = viewBottomFill;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScHpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScHpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters, and bind must receive the inflated
    // root, which inflating with attach set to true would replace with the parent.
    View root = inflater.inflate(R.layout.fragment_sc_hp, parent, false);
    // A true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScHpBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order, and each result is assigned to its declared type, so a view of
      // another type under this id throws ClassCastException at the assignment.
      id = R.id.shopping_mall_jump;
      ProgressWebView shoppingMallJump = rootView.findViewById(R.id.shopping_mall_jump);
      if (shoppingMallJump == null) {
        break missingId;
      }

      id = R.id.shopping_mall_search;
      LinearLayout shoppingMallSearch = rootView.findViewById(R.id.shopping_mall_search);
      if (shoppingMallSearch == null) {
        break missingId;
      }

      id = R.id.shopping_mall_shopcar;
      LinearLayout shoppingMallShopcar = rootView.findViewById(R.id.shopping_mall_shopcar);
      if (shoppingMallShopcar == null) {
        break missingId;
      }

      id = R.id.shopping_network_connect_state;
      // Found as a plain View, because only its presence is checked here; the typed wrapping comes
      // next.
      View shoppingNetworkConnectState = rootView.findViewById(R.id.shopping_network_connect_state);
      if (shoppingNetworkConnectState == null) {
        break missingId;
      }
      // The nested bind runs before tab_actionbar_sc and view_bottom_fill are checked, so if it
      // throws, those later views are never looked up.
      IncludeOtherNetworkConnectStateBinding binding_shoppingNetworkConnectState = IncludeOtherNetworkConnectStateBinding.bind(shoppingNetworkConnectState);

      id = R.id.tab_actionbar_sc;
      LinearLayout tabActionbarSc = rootView.findViewById(R.id.tab_actionbar_sc);
      if (tabActionbarSc == null) {
        break missingId;
      }

      id = R.id.view_bottom_fill;
      // Kept as a plain View because nothing beyond the base View type is asked of it.
      View viewBottomFill = rootView.findViewById(R.id.view_bottom_fill);
      if (viewBottomFill == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout; any other type throws
      // ClassCastException here.
      return new FragmentScHpBinding((LinearLayout) rootView, shoppingMallJump, shoppingMallSearch,
          shoppingMallShopcar, binding_shoppingNetworkConnectState, tabActionbarSc, viewBottomFill);
    }
    // id still holds the failed lookup's value, because each break follows directly after its own
    // assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
