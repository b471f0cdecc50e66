/*
 * Holds the four views of the fragment_write_card_way_tachograph layout, whose root is a
 * LinearLayout. inflate creates the tree and calls bind. bind looks up each view by ID and builds
 * the instance through the private constructor, or throws a NullPointerException naming the first
 * absent ID.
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

public final class FragmentWriteCardWayTachographBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout tachographRechargeArrivalLayout;

  @NonNull
  public final TextView tachographRechargeArrivalTips;

  @NonNull
  public final ImageView tachographRechargePayWayIv;

  @NonNull
  public final TextView writeCardToHome;

  private FragmentWriteCardWayTachographBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout tachographRechargeArrivalLayout,
      @NonNull TextView tachographRechargeArrivalTips,
      @NonNull ImageView tachographRechargePayWayIv, @NonNull TextView writeCardToHome) {
    this.rootView = rootView;
    this.tachographRechargeArrivalLayout = tachographRechargeArrivalLayout;
    this.tachographRechargeArrivalTips = tachographRechargeArrivalTips;
    this.tachographRechargePayWayIv = tachographRechargePayWayIv;
    this.writeCardToHome = writeCardToHome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached; the caller adds getRoot to a container
   * itself.
   */
  @NonNull
  public static FragmentWriteCardWayTachographBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWriteCardWayTachographBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated view as the return value handed to bind; a non-null parent still
    // shapes its LayoutParams.
    View root = inflater.inflate(R.layout.fragment_write_card_way_tachograph, parent, false);
    // parent must be non-null when this is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of lookups decides which ID is reported when several are absent. If both the arrival
   * tips and write_card_to_home are missing, the tips ID is named.
   */
  @NonNull
  public static FragmentWriteCardWayTachographBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.tachograph_recharge_arrival_layout;
      LinearLayout tachographRechargeArrivalLayout = (LinearLayout) rootView.findViewById(id);
      if (tachographRechargeArrivalLayout == null) {
        break missingId;
      }

      id = R.id.tachograph_recharge_arrival_tips;
      TextView tachographRechargeArrivalTips = (TextView) rootView.findViewById(id);
      if (tachographRechargeArrivalTips == null) {
        break missingId;
      }

      id = R.id.tachograph_recharge_pay_way_iv;
      ImageView tachographRechargePayWayIv = (ImageView) rootView.findViewById(id);
      if (tachographRechargePayWayIv == null) {
        break missingId;
      }

      id = R.id.write_card_to_home;
      TextView writeCardToHome = (TextView) rootView.findViewById(id);
      if (writeCardToHome == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws ClassCastException if bind was given a view of
      // another type.
      return new FragmentWriteCardWayTachographBinding((LinearLayout) rootView,
          tachographRechargeArrivalLayout, tachographRechargeArrivalTips,
          tachographRechargePayWayIv, writeCardToHome);
    }
    // This line is reached only through a break, so id names a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
