/*
 * Binds the eighteen required views of the activity_apply_fuel_card_add_info layout, including a
 * PlateNumScrollView, to final fields on one holder. inflate produces the layout root and passes
 * it to bind, which performs the eighteen findViewById lookups in field order. The first lookup
 * that returns null ends the labelled block, and its ID is turned into a resource name for the
 * NullPointerException. The constructor is private and called only after every lookup succeeds, so
 * every field of a returned instance is non-null.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;
import com.belrero.carclub.fuel.view.PlateNumScrollView;

public final class ActivityApplyFuelCardAddInfoBinding implements ViewBinding {
  /**
   * bind casts the root it receives to LinearLayout, so any other root type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addFuelCardReceiveAddress;

  @NonNull
  public final EditText applyFuelCardIDNumber;

  /**
   * Held as a TextView, while applyFuelCardPlateNumber is an EditText.
   */
  @NonNull
  public final TextView applyFuelCardLicensePlatePrefix;

  @NonNull
  public final EditText applyFuelCardPersonName;

  @NonNull
  public final EditText applyFuelCardPhoneNumber;

  @NonNull
  public final EditText applyFuelCardPlateNumber;

  @NonNull
  public final TextView applyFuelCardVerifyCodeGet;

  @NonNull
  public final EditText applyFuelCardVerifyCodeNumber;

  @NonNull
  public final TextView commitApplyFuelCard;

  /**
   * An inner layout found by ID. findViewById also tests rootView itself, so this is the root only
   * if the root carries the content_layout ID.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView fuelCardApplyAddressIv;

  @NonNull
  public final TextView fuelCardReceiveAddress;

  @NonNull
  public final RelativeLayout fuelCardReceiveAddressRl;

  @NonNull
  public final TextView fuelCardReceiveName;

  @NonNull
  public final TextView fuelCardReceivePhone;

  @NonNull
  public final LinearLayout modifyFuelCardReceiveAddress;

  /**
   * Custom view type from the fuel package, returned as is from the lookup.
   */
  @NonNull
  public final PlateNumScrollView plateNumberScrollview;

  /**
   * Looked up under its own ID, separately from the scroll view.
   */
  @NonNull
  public final RelativeLayout plateNumberScrollviewLayout;

  /**
   * Parameters follow the same order in which bind finds the views. Many share a type, so a
   * reordering would still compile but mix up the fields.
   */
  private ActivityApplyFuelCardAddInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addFuelCardReceiveAddress, @NonNull EditText applyFuelCardIDNumber,
      @NonNull TextView applyFuelCardLicensePlatePrefix,
      @NonNull EditText applyFuelCardPersonName, @NonNull EditText applyFuelCardPhoneNumber,
      @NonNull EditText applyFuelCardPlateNumber, @NonNull TextView applyFuelCardVerifyCodeGet,
      @NonNull EditText applyFuelCardVerifyCodeNumber, @NonNull TextView commitApplyFuelCard,
      @NonNull LinearLayout contentLayout, @NonNull ImageView fuelCardApplyAddressIv,
      @NonNull TextView fuelCardReceiveAddress, @NonNull RelativeLayout fuelCardReceiveAddressRl,
      @NonNull TextView fuelCardReceiveName, @NonNull TextView fuelCardReceivePhone,
      @NonNull LinearLayout modifyFuelCardReceiveAddress,
      @NonNull PlateNumScrollView plateNumberScrollview,
      @NonNull RelativeLayout plateNumberScrollviewLayout) {
    this.rootView = rootView;
    this.addFuelCardReceiveAddress = addFuelCardReceiveAddress;
    this.applyFuelCardIDNumber = applyFuelCardIDNumber;
    this.applyFuelCardLicensePlatePrefix = applyFuelCardLicensePlatePrefix;
    this.applyFuelCardPersonName = applyFuelCardPersonName;
    this.applyFuelCardPhoneNumber = applyFuelCardPhoneNumber;
    this.applyFuelCardPlateNumber = applyFuelCardPlateNumber;
    this.applyFuelCardVerifyCodeGet = applyFuelCardVerifyCodeGet;
    this.applyFuelCardVerifyCodeNumber = applyFuelCardVerifyCodeNumber;
    this.commitApplyFuelCard = commitApplyFuelCard;
    this.contentLayout = contentLayout;
    this.fuelCardApplyAddressIv = fuelCardApplyAddressIv;
    this.fuelCardReceiveAddress = fuelCardReceiveAddress;
    this.fuelCardReceiveAddressRl = fuelCardReceiveAddressRl;
    this.fuelCardReceiveName = fuelCardReceiveName;
    this.fuelCardReceivePhone = fuelCardReceivePhone;
    this.modifyFuelCardReceiveAddress = modifyFuelCardReceiveAddress;
    this.plateNumberScrollview = plateNumberScrollview;
    this.plateNumberScrollviewLayout = plateNumberScrollviewLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no container layout params.
   */
  @NonNull
  public static ActivityApplyFuelCardAddInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Routes every inflation through bind, so the same checks apply whichever overload is used.
   */
  @NonNull
  public static ActivityApplyFuelCardAddInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false means the inflated root is returned instead of the parent, while the
    // parent can still provide layout params.
    View root = inflater.inflate(R.layout.activity_apply_fuel_card_add_info, parent, false);
    // Attaching happens here instead, so a true flag with a null parent fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplyFuelCardAddInfoBinding bind(@NonNull View rootView) {
    // Assigned right before each lookup, so after a break it names the view that was missing.
    int id;
    missingId: {
      // First lookup. If it fails, none of the later seventeen IDs are checked.
      id = R.id.add_fuel_card_receive_address;
      TextView addFuelCardReceiveAddress = rootView.findViewById(id);
      if (addFuelCardReceiveAddress == null) {
        break missingId;
      }

      id = R.id.apply_fuel_card_ID_number;
      EditText applyFuelCardIDNumber = rootView.findViewById(id);
      if (applyFuelCardIDNumber == null) {
        break missingId;
      }

      id = R.id.apply_fuel_card_license_plate_prefix;
      TextView applyFuelCardLicensePlatePrefix = rootView.findViewById(id);
      if (applyFuelCardLicensePlatePrefix == null) {
        break missingId;
      }

      id = R.id.apply_fuel_card_person_name;
      EditText applyFuelCardPersonName = rootView.findViewById(id);
      if (applyFuelCardPersonName == null) {
        break missingId;
      }

      id = R.id.apply_fuel_card_phone_number;
      EditText applyFuelCardPhoneNumber = rootView.findViewById(id);
      if (applyFuelCardPhoneNumber == null) {
        break missingId;
      }

      id = R.id.apply_fuel_card_plate_number;
      EditText applyFuelCardPlateNumber = rootView.findViewById(id);
      if (applyFuelCardPlateNumber == null) {
        break missingId;
      }

      id = R.id.apply_fuel_card_verify_code_get;
      TextView applyFuelCardVerifyCodeGet = rootView.findViewById(id);
      if (applyFuelCardVerifyCodeGet == null) {
        break missingId;
      }

      id = R.id.apply_fuel_card_verify_code_number;
      EditText applyFuelCardVerifyCodeNumber = rootView.findViewById(id);
      if (applyFuelCardVerifyCodeNumber == null) {
        break missingId;
      }

      id = R.id.commit_apply_fuel_card;
      TextView commitApplyFuelCard = rootView.findViewById(id);
      if (commitApplyFuelCard == null) {
        break missingId;
      }

      // Looked up after the commit view and before the address views, keeping field order.
      id = R.id.content_layout;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.fuel_card_apply_address_iv;
      ImageView fuelCardApplyAddressIv = rootView.findViewById(id);
      if (fuelCardApplyAddressIv == null) {
        break missingId;
      }

      id = R.id.fuel_card_receive_address;
      TextView fuelCardReceiveAddress = rootView.findViewById(id);
      if (fuelCardReceiveAddress == null) {
        break missingId;
      }

      id = R.id.fuel_card_receive_address_rl;
      RelativeLayout fuelCardReceiveAddressRl = rootView.findViewById(id);
      if (fuelCardReceiveAddressRl == null) {
        break missingId;
      }

      id = R.id.fuel_card_receive_name;
      TextView fuelCardReceiveName = rootView.findViewById(id);
      if (fuelCardReceiveName == null) {
        break missingId;
      }

      id = R.id.fuel_card_receive_phone;
      TextView fuelCardReceivePhone = rootView.findViewById(id);
      if (fuelCardReceivePhone == null) {
        break missingId;
      }

      id = R.id.modify_fuel_card_receive_address;
      LinearLayout modifyFuelCardReceiveAddress = rootView.findViewById(id);
      if (modifyFuelCardReceiveAddress == null) {
        break missingId;
      }

      id = R.id.plate_number_scrollview;
      // The generic findViewById infers PlateNumScrollView from this declaration, so another view
      // type under this ID fails with a ClassCastException rather than a null.
      PlateNumScrollView plateNumberScrollview = rootView.findViewById(id);
      if (plateNumberScrollview == null) {
        break missingId;
      }

      id = R.id.plate_number_scrollview_layout;
      RelativeLayout plateNumberScrollviewLayout = rootView.findViewById(id);
      if (plateNumberScrollviewLayout == null) {
        break missingId;
      }

      // Reached only after all eighteen null checks pass. The cast of the root is the last point
      // that can fail.
      return new ActivityApplyFuelCardAddInfoBinding((LinearLayout) rootView,
          addFuelCardReceiveAddress, applyFuelCardIDNumber, applyFuelCardLicensePlatePrefix,
          applyFuelCardPersonName, applyFuelCardPhoneNumber, applyFuelCardPlateNumber,
          applyFuelCardVerifyCodeGet, applyFuelCardVerifyCodeNumber, commitApplyFuelCard,
          contentLayout, fuelCardApplyAddressIv, fuelCardReceiveAddress, fuelCardReceiveAddressRl,
          fuelCardReceiveName, fuelCardReceivePhone, modifyFuelCardReceiveAddress,
          plateNumberScrollview, plateNumberScrollviewLayout);
    }
    // For example, if the plate scroll view is absent, id holds R.id.plate_number_scrollview and
    // the message ends in id/plate_number_scrollview.
    String missingId = rootView.getResources().getResourceName(id);
    // The message pairs a fixed prefix with the resolved name, so it identifies the missing view
    // without a stack walk.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
