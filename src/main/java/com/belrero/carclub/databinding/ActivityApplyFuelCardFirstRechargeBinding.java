/*
 * Holds final references to the views of the fuel card first-recharge layout, so callers can use
 * them without repeated lookups. The inflate overloads inflate
 * R.layout.activity_apply_fuel_card_first_recharge and pass the root to bind. bind finds each
 * required child by id and either builds the binding or throws, naming the first id it could not
 * find. Every field is set once in the private constructor, which only bind calls, so each
 * instance reflects one inflated view tree.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class ActivityApplyFuelCardFirstRechargeBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot. bind casts whatever view it is given to
   * LinearLayout just before construction, so a root of another type fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox agreePayAgreementBtn;

  @NonNull
  public final LinearLayout agreePayAgreementLayout;

  @NonNull
  public final TextView applyFuelCardPayBtn;

  @NonNull
  public final TextView applyFuelCardPayProtocol1;

  @NonNull
  public final TextView applyFuelCardPayProtocol2;

  private ActivityApplyFuelCardFirstRechargeBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox agreePayAgreementBtn, @NonNull LinearLayout agreePayAgreementLayout,
      @NonNull TextView applyFuelCardPayBtn, @NonNull TextView applyFuelCardPayProtocol1,
      @NonNull TextView applyFuelCardPayProtocol2) {
    this.rootView = rootView;
    this.agreePayAgreementBtn = agreePayAgreementBtn;
    this.agreePayAgreementLayout = agreePayAgreementLayout;
    this.applyFuelCardPayBtn = applyFuelCardPayBtn;
    this.applyFuelCardPayProtocol1 = applyFuelCardPayProtocol1;
    this.applyFuelCardPayProtocol2 = applyFuelCardPayProtocol2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplyFuelCardFirstRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached;
    // the caller must add getRoot() to the screen itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplyFuelCardFirstRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching, so parent only supplies layout params here;
    // attaching is done by hand below, and when attachToParent is true parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.activity_apply_fuel_card_first_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplyFuelCardFirstRechargeBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this labeled block to the throw, with id still holding the id
    // that failed, so reaching the return means all five views were found. Example: if
    // apply_fuel_card_pay_btn is absent, the first two lookups succeed, the break leaves id as
    // R.id.apply_fuel_card_pay_btn, and the message names that resource.
    missingId: {
      id = R.id.agree_pay_agreement_btn;
      CheckBox agreePayAgreementBtn = (CheckBox) rootView.findViewById(id);
      if (agreePayAgreementBtn == null) {
        break missingId;
      }

      id = R.id.agree_pay_agreement_layout;
      LinearLayout agreePayAgreementLayout = (LinearLayout) rootView.findViewById(id);
      if (agreePayAgreementLayout == null) {
        break missingId;
      }

      id = R.id.apply_fuel_card_pay_btn;
      TextView applyFuelCardPayBtn = (TextView) rootView.findViewById(id);
      if (applyFuelCardPayBtn == null) {
        break missingId;
      }

      id = R.id.apply_fuel_card_pay_protocol1;
      TextView applyFuelCardPayProtocol1 = (TextView) rootView.findViewById(id);
      if (applyFuelCardPayProtocol1 == null) {
        break missingId;
      }

      id = R.id.apply_fuel_card_pay_protocol2;
      TextView applyFuelCardPayProtocol2 = (TextView) rootView.findViewById(id);
      if (applyFuelCardPayProtocol2 == null) {
        break missingId;
      }

      return new ActivityApplyFuelCardFirstRechargeBinding((LinearLayout) rootView, agreePayAgreementBtn,
          agreePayAgreementLayout, applyFuelCardPayBtn, applyFuelCardPayProtocol1,
          applyFuelCardPayProtocol2);
    }
    // getResourceName turns the int id back into its full resource name, of the form
    // package:type/entry, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
