/*
 * Binds layout dialog_unitoll_continue_pay to ten typed fields: six TextViews, one Button and
 * three LinearLayout groups, under a LinearLayout root. Both inflate overloads route to bind,
 * which checks the ids in the same order as the fields are declared and constructs the binding
 * only after all ten are found. The first absent id ends the lookup and becomes the subject of a
 * NullPointerException. Callers therefore receive either a fully populated binding or no binding
 * at all.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class DialogUnitollContinuePayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView continuePayAddress;

  /**
   * The only field typed as Button. continue_pay_cancel_btn is a TextView, so code handling both
   * must not assume a common Button type.
   */
  @NonNull
  public final Button continuePayBtn;

  @NonNull
  public final TextView continuePayBusinessHall;

  @NonNull
  public final TextView continuePayCancelBtn;

  @NonNull
  public final TextView continuePayDistance;

  /**
   * continue_pay_fail_ll, continue_pay_success_ll and continue_pay_update_ll are bound as
   * containers. Their children that are not listed here are reachable only through these groups.
   */
  @NonNull
  public final LinearLayout continuePayFailLl;

  @NonNull
  public final TextView continuePayFailText;

  @NonNull
  public final LinearLayout continuePaySuccessLl;

  @NonNull
  public final TextView continuePayTime;

  @NonNull
  public final LinearLayout continuePayUpdateLl;

  /**
   * Private, so the single way to build an instance is through bind with all ten views already
   * resolved.
   */
  private DialogUnitollContinuePayBinding(@NonNull LinearLayout rootView,
      @NonNull TextView continuePayAddress, @NonNull Button continuePayBtn,
      @NonNull TextView continuePayBusinessHall, @NonNull TextView continuePayCancelBtn,
      @NonNull TextView continuePayDistance, @NonNull LinearLayout continuePayFailLl,
      @NonNull TextView continuePayFailText, @NonNull LinearLayout continuePaySuccessLl,
      @NonNull TextView continuePayTime, @NonNull LinearLayout continuePayUpdateLl) {
    this.rootView = rootView;
    this.continuePayAddress = continuePayAddress;
    this.continuePayBtn = continuePayBtn;
    this.continuePayBusinessHall = continuePayBusinessHall;
    this.continuePayCancelBtn = continuePayCancelBtn;
    this.continuePayDistance = continuePayDistance;
    this.continuePayFailLl = continuePayFailLl;
    this.continuePayFailText = continuePayFailText;
    this.continuePaySuccessLl = continuePaySuccessLl;
    this.continuePayTime = continuePayTime;
    this.continuePayUpdateLl = continuePayUpdateLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnitollContinuePayBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is created detached and without parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnitollContinuePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that the returned root is the layout's own LinearLayout,
    // which bind then casts. Attaching is left to the explicit addView.
    View root = inflater.inflate(R.layout.dialog_unitoll_continue_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnitollContinuePayBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block acts as a single exit for all ten checks. For example, with
    // continue_pay_distance missing, the first four lookups succeed, id is left at
    // continue_pay_distance, and the break skips the remaining five.
    missingId: {
      id = R.id.continue_pay_address;
      TextView continuePayAddress = rootView.findViewById(id);
      if (continuePayAddress == null) {
        break missingId;
      }

      id = R.id.continue_pay_btn;
      // The assignment casts to Button. A plain TextView under continue_pay_btn would throw
      // ClassCastException here, not the missing-view error.
      Button continuePayBtn = rootView.findViewById(id);
      if (continuePayBtn == null) {
        break missingId;
      }

      id = R.id.continue_pay_business_hall;
      TextView continuePayBusinessHall = rootView.findViewById(id);
      if (continuePayBusinessHall == null) {
        break missingId;
      }

      id = R.id.continue_pay_cancel_btn;
      TextView continuePayCancelBtn = rootView.findViewById(id);
      if (continuePayCancelBtn == null) {
        break missingId;
      }

      id = R.id.continue_pay_distance;
      TextView continuePayDistance = rootView.findViewById(id);
      if (continuePayDistance == null) {
        break missingId;
      }

      id = R.id.continue_pay_fail_ll;
      // A view found under continue_pay_fail_ll must be a LinearLayout. Another ViewGroup type
      // throws ClassCastException at this assignment.
      LinearLayout continuePayFailLl = rootView.findViewById(id);
      if (continuePayFailLl == null) {
        break missingId;
      }

      id = R.id.continue_pay_fail_text;
      TextView continuePayFailText = rootView.findViewById(id);
      if (continuePayFailText == null) {
        break missingId;
      }

      id = R.id.continue_pay_success_ll;
      LinearLayout continuePaySuccessLl = rootView.findViewById(id);
      if (continuePaySuccessLl == null) {
        break missingId;
      }

      id = R.id.continue_pay_time;
      TextView continuePayTime = rootView.findViewById(id);
      if (continuePayTime == null) {
        break missingId;
      }

      id = R.id.continue_pay_update_ll;
      LinearLayout continuePayUpdateLl = rootView.findViewById(id);
      if (continuePayUpdateLl == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException before any binding
      // exists.
      return new DialogUnitollContinuePayBinding((LinearLayout) rootView, continuePayAddress,
          continuePayBtn, continuePayBusinessHall, continuePayCancelBtn, continuePayDistance,
          continuePayFailLl, continuePayFailText, continuePaySuccessLl, continuePayTime,
          continuePayUpdateLl);
    }
    // getResourceName converts the stored numeric id into its package:type/name text for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
