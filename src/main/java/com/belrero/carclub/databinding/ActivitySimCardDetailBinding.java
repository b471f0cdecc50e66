/*
 * Binds the SIM-card detail layout's five text views to typed fields under a LinearLayout root.
 * Both inflate overloads end in bind, which requires every id to be present and throws naming the
 * first one missing.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

/**
 * Every field is final and non-null, and instances exist only through bind, so a caller holding
 * one can use each view without null checks.
 */
public final class ActivitySimCardDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSimCardApn;

  @NonNull
  public final TextView tvSimCardIccid;

  @NonNull
  public final TextView tvSimCardNetworkSignalType;

  @NonNull
  public final TextView tvSimCardOperator;

  @NonNull
  public final TextView tvSimCardSignalIntensity;

  private ActivitySimCardDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSimCardApn, @NonNull TextView tvSimCardIccid,
      @NonNull TextView tvSimCardNetworkSignalType, @NonNull TextView tvSimCardOperator,
      @NonNull TextView tvSimCardSignalIntensity) {
    this.rootView = rootView;
    this.tvSimCardApn = tvSimCardApn;
    this.tvSimCardIccid = tvSimCardIccid;
    this.tvSimCardNetworkSignalType = tvSimCardNetworkSignalType;
    this.tvSimCardOperator = tvSimCardOperator;
    this.tvSimCardSignalIntensity = tvSimCardSignalIntensity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySimCardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, giving a free-standing root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySimCardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater size the root from the
    // parent's layout params, while addView below does any attaching.
    View root = inflater.inflate(R.layout.activity_sim_card_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySimCardDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Success returns from within the block; every break lands on the error path after it.
    missingId: {
      id = R.id.tv_sim_card_apn;
      TextView tvSimCardApn = rootView.findViewById(id);
      if (tvSimCardApn == null) {
        break missingId;
      }

      id = R.id.tv_sim_card_iccid;
      TextView tvSimCardIccid = rootView.findViewById(id);
      if (tvSimCardIccid == null) {
        break missingId;
      }

      id = R.id.tv_sim_card_network_signal_type;
      TextView tvSimCardNetworkSignalType = rootView.findViewById(id);
      if (tvSimCardNetworkSignalType == null) {
        break missingId;
      }

      id = R.id.tv_sim_card_operator;
      TextView tvSimCardOperator = rootView.findViewById(id);
      if (tvSimCardOperator == null) {
        break missingId;
      }

      id = R.id.tv_sim_card_signal_intensity;
      TextView tvSimCardSignalIntensity = rootView.findViewById(id);
      if (tvSimCardSignalIntensity == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another type throws ClassCastException instead of
      // the missing-view error.
      return new ActivitySimCardDetailBinding((LinearLayout) rootView, tvSimCardApn, tvSimCardIccid,
          tvSimCardNetworkSignalType, tvSimCardOperator, tvSimCardSignalIntensity);
    }
    // For example, if only tv_sim_card_operator is missing, the first three lookups pass and id
    // keeps R.id.tv_sim_card_operator. The thrown message ends with that resource's full name, and
    // tv_sim_card_signal_intensity is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
