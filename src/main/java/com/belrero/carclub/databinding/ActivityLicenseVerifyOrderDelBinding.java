/*
 * Binds the views of the license verification order detail layout into one object of typed, final
 * fields, so callers reach each view without their own lookups. Callers either inflate the layout,
 * which hands the new root to bind, or call bind on a view tree they already hold. bind looks up
 * each required id in a fixed order, stops at the first one not found and throws with that view's
 * resource name, so an instance exists only when every field was found. The action bar part is
 * kept as a nested TabActionbarBinding built from the view found under its id.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class ActivityLicenseVerifyOrderDelBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, returned by getRoot so the caller can set it as content
   * or add it to a parent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView carOwnerNameTv;

  @NonNull
  public final TextView licenseColorTv;

  @NonNull
  public final TextView licenseNumberTv;

  @NonNull
  public final TextView orderNumberTv;

  @NonNull
  public final TextView phoneNumberTv;

  @NonNull
  public final TextView placeOrderTimeTv;

  @NonNull
  public final RelativeLayout reasonForNotPassRl;

  @NonNull
  public final TextView reasonForNotPassTv;

  /**
   * Holds the nested binding rather than the raw view, so the action bar's own children are
   * reached through that binding's fields.
   */
  @NonNull
  public final TabActionbarBinding tabActionbarId;

  @NonNull
  public final TextView verificationStatusTv;

  private ActivityLicenseVerifyOrderDelBinding(@NonNull LinearLayout rootView,
      @NonNull TextView carOwnerNameTv, @NonNull TextView licenseColorTv,
      @NonNull TextView licenseNumberTv, @NonNull TextView orderNumberTv,
      @NonNull TextView phoneNumberTv, @NonNull TextView placeOrderTimeTv,
      @NonNull RelativeLayout reasonForNotPassRl, @NonNull TextView reasonForNotPassTv,
      @NonNull TabActionbarBinding tabActionbarId, @NonNull TextView verificationStatusTv) {
    this.rootView = rootView;
    this.carOwnerNameTv = carOwnerNameTv;
    this.licenseColorTv = licenseColorTv;
    this.licenseNumberTv = licenseNumberTv;
    this.orderNumberTv = orderNumberTv;
    this.phoneNumberTv = phoneNumberTv;
    this.placeOrderTimeTv = placeOrderTimeTv;
    this.reasonForNotPassRl = reasonForNotPassRl;
    this.reasonForNotPassTv = reasonForNotPassTv;
    this.tabActionbarId = tabActionbarId;
    this.verificationStatusTv = verificationStatusTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLicenseVerifyOrderDelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build the root's layout params from, and the
    // caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLicenseVerifyOrderDelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params for the root. Attaching
    // is always false here and is done by the addView below, so the root is added to the parent at
    // most once.
    View root = inflater.inflate(R.layout.activity_license_verify_order_del, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLicenseVerifyOrderDelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in this order, and the order decides which id is reported. If both
      // license_color_tv and order_number_tv are absent, the break at license_color_tv ends the
      // block and order_number_tv is never searched.
      id = R.id.car_owner_name_tv;
      TextView carOwnerNameTv = (TextView) rootView.findViewById(id);
      if (carOwnerNameTv == null) {
        break missingId;
      }

      id = R.id.license_color_tv;
      TextView licenseColorTv = (TextView) rootView.findViewById(id);
      if (licenseColorTv == null) {
        break missingId;
      }

      id = R.id.license_number_tv;
      TextView licenseNumberTv = (TextView) rootView.findViewById(id);
      if (licenseNumberTv == null) {
        break missingId;
      }

      id = R.id.order_number_tv;
      TextView orderNumberTv = (TextView) rootView.findViewById(id);
      if (orderNumberTv == null) {
        break missingId;
      }

      id = R.id.phone_number_tv;
      TextView phoneNumberTv = (TextView) rootView.findViewById(id);
      if (phoneNumberTv == null) {
        break missingId;
      }

      id = R.id.place_order_time_tv;
      TextView placeOrderTimeTv = (TextView) rootView.findViewById(id);
      if (placeOrderTimeTv == null) {
        break missingId;
      }

      id = R.id.reason_for_not_pass_rl;
      RelativeLayout reasonForNotPassRl = (RelativeLayout) rootView.findViewById(id);
      if (reasonForNotPassRl == null) {
        break missingId;
      }

      id = R.id.reason_for_not_pass_tv;
      TextView reasonForNotPassTv = (TextView) rootView.findViewById(id);
      if (reasonForNotPassTv == null) {
        break missingId;
      }

      id = R.id.tab_actionbar_id;
      View tabActionbarId = rootView.findViewById(id);
      if (tabActionbarId == null) {
        break missingId;
      }
      // This is reached only after the action bar view was found, so the nested bind always
      // receives a non-null view. Anything that bind throws passes straight out of this method.
      TabActionbarBinding binding_tabActionbarId = TabActionbarBinding.bind(tabActionbarId);

      id = R.id.verification_status_tv;
      TextView verificationStatusTv = (TextView) rootView.findViewById(id);
      if (verificationStatusTv == null) {
        break missingId;
      }

      // The cast to LinearLayout happens after all lookups, so a root of another type fails with
      // ClassCastException instead of a missing-id message.
      return new ActivityLicenseVerifyOrderDelBinding((LinearLayout) rootView, carOwnerNameTv,
          licenseColorTv, licenseNumberTv, orderNumberTv, phoneNumberTv, placeOrderTimeTv,
          reasonForNotPassRl, reasonForNotPassTv, binding_tabActionbarId, verificationStatusTv);
    }
    // getResourceName returns "package:type/entry", e.g. "com.belrero.carclub:id/order_number_tv",
    // which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
