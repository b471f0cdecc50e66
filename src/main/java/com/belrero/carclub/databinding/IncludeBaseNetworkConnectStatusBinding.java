/*
 * Binds a small status layout, with a LinearLayout root, made of a reload TextView, a state
 * ImageView and a tips TextView. inflate builds it from
 * R.layout.include_base_network_connect_status and bind finds the three children by ID, throwing
 * with the resource name of the first one missing. The other network-state binding has the same
 * shape but looks up different IDs.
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

import com.belrero.carclub.R;

public final class IncludeBaseNetworkConnectStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnReload;

  @NonNull
  public final ImageView imgNetworkState;

  @NonNull
  public final TextView textNetworkStateTips;

  private IncludeBaseNetworkConnectStatusBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnReload, @NonNull ImageView imgNetworkState,
      @NonNull TextView textNetworkStateTips) {
    this.rootView = rootView;
    this.btnReload = btnReload;
    this.imgNetworkState = imgNetworkState;
    this.textNetworkStateTips = textNetworkStateTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeBaseNetworkConnectStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeBaseNetworkConnectStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the new root rather than parent goes to bind; attaching
    // happens next only on request, and it then needs a non-null parent.
    View root = inflater.inflate(R.layout.include_base_network_connect_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeBaseNetworkConnectStatusBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its ID is reported.
    int id;
    missingId: {
      // Lookup order decides which ID is reported: if both btn_reload and img_network_state are
      // absent, only btn_reload is named.
      id = R.id.btn_reload;
      TextView btnReload = rootView.findViewById(id);
      if (btnReload == null) {
        break missingId;
      }

      id = R.id.img_network_state;
      ImageView imgNetworkState = rootView.findViewById(id);
      if (imgNetworkState == null) {
        break missingId;
      }

      id = R.id.text_network_state_tips;
      TextView textNetworkStateTips = rootView.findViewById(id);
      if (textNetworkStateTips == null) {
        break missingId;
      }

      // The LinearLayout cast runs after the three lookups, so a missing child is reported before
      // a wrong root type would throw ClassCastException.
      return new IncludeBaseNetworkConnectStatusBinding((LinearLayout) rootView, btnReload,
          imgNetworkState, textNetworkStateTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
