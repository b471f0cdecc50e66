/*
 * Binds the fm_radio_station_header layout to a RadioGroup and four RadioButton fields, with a
 * LinearLayout as root. inflate loads the layout and forwards its root to bind, which resolves
 * each id in order and constructs the binding only when all five views exist. A missing id ends
 * binding with a NullPointerException naming it. getRoot returns the LinearLayout passed to bind.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class FmRadioStationHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton countryStationRb;

  @NonNull
  public final RadioButton localStationRb;

  @NonNull
  public final RadioButton netStationRb;

  @NonNull
  public final RadioButton provinceStationRb;

  @NonNull
  public final RadioGroup stationRg;

  private FmRadioStationHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton countryStationRb, @NonNull RadioButton localStationRb,
      @NonNull RadioButton netStationRb, @NonNull RadioButton provinceStationRb,
      @NonNull RadioGroup stationRg) {
    this.rootView = rootView;
    this.countryStationRb = countryStationRb;
    this.localStationRb = localStationRb;
    this.netStationRb = netStationRb;
    this.provinceStationRb = provinceStationRb;
    this.stationRg = stationRg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmRadioStationHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the inflated root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmRadioStationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fm_radio_station_header, parent, false);
    if (attachToParent) {
      // parent must be non-null here, since it is dereferenced without a check when attachToParent
      // is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmRadioStationHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    missingId: {
      id = R.id.country_station_rb;
      // Each button is searched from the root, not from stationRg, so bind finds it wherever it
      // sits in the tree.
      RadioButton countryStationRb = rootView.findViewById(id);
      if (countryStationRb == null) {
        break missingId;
      }

      id = R.id.local_station_rb;
      RadioButton localStationRb = rootView.findViewById(id);
      if (localStationRb == null) {
        break missingId;
      }

      id = R.id.net_station_rb;
      RadioButton netStationRb = rootView.findViewById(id);
      if (netStationRb == null) {
        break missingId;
      }

      id = R.id.province_station_rb;
      RadioButton provinceStationRb = rootView.findViewById(id);
      if (provinceStationRb == null) {
        break missingId;
      }

      // The group is looked up last, so a missing station_rg is reported only when all four
      // buttons were found.
      id = R.id.station_rg;
      RadioGroup stationRg = rootView.findViewById(id);
      if (stationRg == null) {
        break missingId;
      }

      // Casting to LinearLayout fails with ClassCastException for any other root type.
      return new FmRadioStationHeaderBinding((LinearLayout) rootView, countryStationRb,
          localStationRb, netStationRb, provinceStationRb, stationRg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
