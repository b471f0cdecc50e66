/*
 * Binds the activity_wifi_live_resolution layout, rooted at a LinearLayout, to four children: two
 * ImageViews and two LinearLayouts, whose IDs carry the 1088 and 720 suffixes. inflate builds the
 * tree and optionally attaches it to a parent. bind returns a binding only when all four children
 * exist and otherwise throws with the name of the first missing ID.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class ActivityWifiLiveResolutionBinding implements ViewBinding {
  /**
   * Returned by getRoot. It holds the same view that was passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivWifiLiveResolution1088;

  @NonNull
  public final ImageView ivWifiLiveResolution720;

  @NonNull
  public final LinearLayout llWifiLiveResolution1088;

  @NonNull
  public final LinearLayout llWifiLiveResolution720;

  /**
   * Private, so every instance comes from bind with all four children already checked for null.
   * The two ImageView and two LinearLayout parameters must stay in the same order as the call in
   * bind.
   */
  private ActivityWifiLiveResolutionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivWifiLiveResolution1088, @NonNull ImageView ivWifiLiveResolution720,
      @NonNull LinearLayout llWifiLiveResolution1088, @NonNull LinearLayout llWifiLiveResolution720) {
    this.rootView = rootView;
    this.ivWifiLiveResolution1088 = ivWifiLiveResolution1088;
    this.ivWifiLiveResolution720 = ivWifiLiveResolution720;
    this.llWifiLiveResolution1088 = llWifiLiveResolution1088;
    this.llWifiLiveResolution720 = llWifiLiveResolution720;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWifiLiveResolutionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWifiLiveResolutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the result. Attachment, if requested, is done by the
    // addView below and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_wifi_live_resolution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWifiLiveResolutionBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // Example: if only ll_wifi_live_resolution_720 is missing, the first three lookups succeed,
    // the fourth breaks out with id set to that ID, and the code after the block throws.
    missingId: {
      id = R.id.iv_wifi_live_resolution_1088;
      ImageView ivWifiLiveResolution1088 = rootView.findViewById(id);
      if (ivWifiLiveResolution1088 == null) {
        break missingId;
      }

      id = R.id.iv_wifi_live_resolution_720;
      ImageView ivWifiLiveResolution720 = rootView.findViewById(id);
      if (ivWifiLiveResolution720 == null) {
        break missingId;
      }

      id = R.id.ll_wifi_live_resolution_1088;
      LinearLayout llWifiLiveResolution1088 = rootView.findViewById(id);
      if (llWifiLiveResolution1088 == null) {
        break missingId;
      }

      id = R.id.ll_wifi_live_resolution_720;
      LinearLayout llWifiLiveResolution720 = rootView.findViewById(id);
      if (llWifiLiveResolution720 == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with a ClassCastException rather than the
      // missing-view exception below.
      return new ActivityWifiLiveResolutionBinding((LinearLayout) rootView,
          ivWifiLiveResolution1088, ivWifiLiveResolution720, llWifiLiveResolution1088,
          llWifiLiveResolution720);
    }
    // getResourceName turns the numeric ID into its full resource name so the message identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
