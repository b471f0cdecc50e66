/*
 * Binds R.layout.fragment_base, whose LinearLayout root is returned by getRoot() and also exposed
 * as fragmentBaseRoot. It also holds an included layout, wrapped in
 * IncludeOtherNetworkConnectStateBinding. Since there is only one lookup to make, bind uses no
 * labelled block and throws at once when that view is absent.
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

public final class FragmentBaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fragmentBaseRoot;

  @NonNull
  public final IncludeOtherNetworkConnectStateBinding fragmentLayoutNetworkConnectState;

  private FragmentBaseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fragmentBaseRoot,
      @NonNull IncludeOtherNetworkConnectStateBinding fragmentLayoutNetworkConnectState) {
    this.rootView = rootView;
    this.fragmentBaseRoot = fragmentBaseRoot;
    this.fragmentLayoutNetworkConnectState = fragmentLayoutNetworkConnectState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseBinding bind(@NonNull View rootView) {
    // This is the same object as rootView. The cast throws ClassCastException if the layout's root
    // is not a LinearLayout.
    LinearLayout fragmentBaseRoot = (LinearLayout) rootView;
    int id = R.id.fragment_layout_network_connect_state;
    View fragmentLayoutNetworkConnectState = rootView.findViewById(id);
    if (fragmentLayoutNetworkConnectState == null) {
      // getResourceName turns the numeric id into its full resource name for the message.
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(id)));
    }
    // The included layout is bound through its own class, which can fail on its own missing inner
    // views.
    IncludeOtherNetworkConnectStateBinding binding_fragmentLayoutNetworkConnectState = IncludeOtherNetworkConnectStateBinding.bind(fragmentLayoutNetworkConnectState);
    return new FragmentBaseBinding((LinearLayout) rootView, fragmentBaseRoot,
        binding_fragmentLayoutNetworkConnectState);
  }
}
