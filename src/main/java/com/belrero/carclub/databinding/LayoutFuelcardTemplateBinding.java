/*
 * Holds typed references to the views of the fuel card template layout, so callers can reach them
 * without repeated lookups. A caller either inflates the layout through one of the two inflate
 * overloads, which both end in bind, or passes an already inflated view straight to bind. bind
 * finds eight child views by ID and builds the instance, and getRoot hands back the outer
 * LinearLayout.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;
import com.belrero.carclub.common.widget.RoundedCornerImageView;

public final class LayoutFuelcardTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fuelcardTemplateAddress;

  @NonNull
  public final TextView fuelcardTemplateBalance;

  @NonNull
  public final TextView fuelcardTemplateBalanceName;

  @NonNull
  public final ImageView fuelcardTemplateCodeImg;

  @NonNull
  public final TextView fuelcardTemplateCodeName;

  @NonNull
  public final RoundedCornerImageView fuelcardTemplateIcon;

  @NonNull
  public final RelativeLayout fuelcardTemplateLayout;

  @NonNull
  public final TextView fuelcardTemplateTitle;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found.
   */
  private LayoutFuelcardTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fuelcardTemplateAddress, @NonNull TextView fuelcardTemplateBalance,
      @NonNull TextView fuelcardTemplateBalanceName, @NonNull ImageView fuelcardTemplateCodeImg,
      @NonNull TextView fuelcardTemplateCodeName,
      @NonNull RoundedCornerImageView fuelcardTemplateIcon,
      @NonNull RelativeLayout fuelcardTemplateLayout, @NonNull TextView fuelcardTemplateTitle) {
    this.rootView = rootView;
    this.fuelcardTemplateAddress = fuelcardTemplateAddress;
    this.fuelcardTemplateBalance = fuelcardTemplateBalance;
    this.fuelcardTemplateBalanceName = fuelcardTemplateBalanceName;
    this.fuelcardTemplateCodeImg = fuelcardTemplateCodeImg;
    this.fuelcardTemplateCodeName = fuelcardTemplateCodeName;
    this.fuelcardTemplateIcon = fuelcardTemplateIcon;
    this.fuelcardTemplateLayout = fuelcardTemplateLayout;
    this.fuelcardTemplateTitle = fuelcardTemplateTitle;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFuelcardTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFuelcardTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can work out layout params for the root. Attaching
    // is left to addView below, so the inflater returns the layout root itself rather than the
    // parent.
    View root = inflater.inflate(R.layout.layout_fuelcard_template, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFuelcardTemplateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so the first null result breaks out with
    // id naming exactly that view. If the balance view is absent, for example, id holds
    // R.id.fuelcard_template_balance at the throw, and the six later lookups never run.
    missingId: {
      id = R.id.fuelcard_template_address;
      TextView fuelcardTemplateAddress = rootView.findViewById(id);
      if (fuelcardTemplateAddress == null) {
        break missingId;
      }

      id = R.id.fuelcard_template_balance;
      TextView fuelcardTemplateBalance = rootView.findViewById(id);
      if (fuelcardTemplateBalance == null) {
        break missingId;
      }

      id = R.id.fuelcard_template_balance_name;
      TextView fuelcardTemplateBalanceName = rootView.findViewById(id);
      if (fuelcardTemplateBalanceName == null) {
        break missingId;
      }

      id = R.id.fuelcard_template_code_img;
      ImageView fuelcardTemplateCodeImg = rootView.findViewById(id);
      if (fuelcardTemplateCodeImg == null) {
        break missingId;
      }

      id = R.id.fuelcard_template_code_name;
      TextView fuelcardTemplateCodeName = rootView.findViewById(id);
      if (fuelcardTemplateCodeName == null) {
        break missingId;
      }

      id = R.id.fuelcard_template_icon;
      RoundedCornerImageView fuelcardTemplateIcon = rootView.findViewById(id);
      if (fuelcardTemplateIcon == null) {
        break missingId;
      }

      id = R.id.fuelcard_template_layout;
      RelativeLayout fuelcardTemplateLayout = rootView.findViewById(id);
      if (fuelcardTemplateLayout == null) {
        break missingId;
      }

      id = R.id.fuelcard_template_title;
      TextView fuelcardTemplateTitle = rootView.findViewById(id);
      if (fuelcardTemplateTitle == null) {
        break missingId;
      }

      // The cast requires the root of the bound tree to be a LinearLayout; a root of any other
      // type raises ClassCastException here even though all the children were found.
      return new LayoutFuelcardTemplateBinding((LinearLayout) rootView, fuelcardTemplateAddress,
          fuelcardTemplateBalance, fuelcardTemplateBalanceName, fuelcardTemplateCodeImg,
          fuelcardTemplateCodeName, fuelcardTemplateIcon, fuelcardTemplateLayout,
          fuelcardTemplateTitle);
    }
    // Turns the numeric ID left in id into its resource name, so the exception message says which
    // view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
