/*
 * Binds the tachograph_wifi_connect_dialog layout, a RelativeLayout root holding a single Button,
 * to a typed field. Both inflate overloads funnel into bind, which looks up the button by id and
 * throws a NullPointerException with its resource name if it is absent.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class TachographWifiConnectDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button tachographWifiConnectBtn;

  private TachographWifiConnectDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull Button tachographWifiConnectBtn) {
    this.rootView = rootView;
    this.tachographWifiConnectBtn = tachographWifiConnectBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TachographWifiConnectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TachographWifiConnectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null, since the view is attached with
    // parent.addView after inflating unattached.
    View root = inflater.inflate(R.layout.tachograph_wifi_connect_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TachographWifiConnectDialogBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.tachograph_wifi_connect_btn;
      Button tachographWifiConnectBtn = rootView.findViewById(id);
      if (tachographWifiConnectBtn == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new TachographWifiConnectDialogBinding((RelativeLayout) rootView,
          tachographWifiConnectBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
