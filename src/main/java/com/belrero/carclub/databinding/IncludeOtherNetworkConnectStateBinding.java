/*
 * Binds an alternative network-state layout with a LinearLayout root: a reload TextView, a state
 * ImageView and a tips TextView, all looked up under other_-prefixed IDs. inflate creates the tree
 * from R.layout.include_other_network_connect_state, and bind resolves the three views in order,
 * throwing on the first absent one. These IDs are distinct from the ones the base network-status
 * binding looks up.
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

public final class IncludeOtherNetworkConnectStateBinding implements ViewBinding {
  /**
   * Same object bind received, stored after its cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView otherBtnReload;

  @NonNull
  public final ImageView otherImgNetworkState;

  @NonNull
  public final TextView otherTextNetworkStateTips;

  private IncludeOtherNetworkConnectStateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView otherBtnReload, @NonNull ImageView otherImgNetworkState,
      @NonNull TextView otherTextNetworkStateTips) {
    this.rootView = rootView;
    this.otherBtnReload = otherBtnReload;
    this.otherImgNetworkState = otherImgNetworkState;
    this.otherTextNetworkStateTips = otherTextNetworkStateTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeOtherNetworkConnectStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and without attaching, so the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeOtherNetworkConnectStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here; when attachToParent is true the root is added below, and a
    // null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.include_other_network_connect_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeOtherNetworkConnectStateBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its ID is reported.
    int id;
    missingId: {
      id = R.id.other_btn_reload;
      TextView otherBtnReload = rootView.findViewById(id);
      if (otherBtnReload == null) {
        break missingId;
      }

      // Example: if other_btn_reload is found but other_img_network_state is not, id keeps that
      // second ID at the break, the message names it, and the tips view is never looked up.
      id = R.id.other_img_network_state;
      ImageView otherImgNetworkState = rootView.findViewById(id);
      if (otherImgNetworkState == null) {
        break missingId;
      }

      id = R.id.other_text_network_state_tips;
      TextView otherTextNetworkStateTips = rootView.findViewById(id);
      if (otherTextNetworkStateTips == null) {
        break missingId;
      }

      return new IncludeOtherNetworkConnectStateBinding((LinearLayout) rootView, otherBtnReload,
          otherImgNetworkState, otherTextNetworkStateTips);
    }
    // getResourceName gives the full resource name for the message, and the failure surfaces as a
    // NullPointerException rather than a lookup-specific exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
