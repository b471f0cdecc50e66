/*
 * Holds the views of the activity_myunitoll_detail layout, so its TextViews, ImageViews and
 * RelativeLayouts can be reached without further lookups. The two inflate overloads both inflate
 * that layout and pass the result to bind, and bind can also be given an existing tree. bind
 * resolves the fifteen views in alphabetical order of their ids and throws naming the first absent
 * one. Otherwise it builds the instance through the private constructor, leaving every field final
 * and non-null.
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

/**
 * The two tab_actionbar views are held directly as fields typed ImageView and TextView. This
 * differs from ActivityMyunitollBindresultBinding, which wraps its bar in a nested
 * TabActionbarBinding.
 */
public final class ActivityMyunitollDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView tabActionbarLeftBack;

  /**
   * Typed TextView, so the view under tab_actionbar_right_delete must be a TextView or subclass.
   * Any other class fails with ClassCastException in bind.
   */
  @NonNull
  public final TextView tabActionbarRightDelete;

  @NonNull
  public final TextView unitollDetailCardNumber;

  @NonNull
  public final TextView unitollDetailCardType;

  @NonNull
  public final TextView unitollDetailCertificateNumber;

  @NonNull
  public final TextView unitollDetailCertificateType;

  @NonNull
  public final RelativeLayout unitollDetailCertificateTypeLayout;

  @NonNull
  public final ImageView unitollDetailIcon;

  @NonNull
  public final TextView unitollDetailPlateNumber;

  @NonNull
  public final RelativeLayout unitollDetailPlateNumberLayout;

  @NonNull
  public final TextView unitollDetailReceiveNotify;

  @NonNull
  public final RelativeLayout unitollDetailReceiveNotifyLayout;

  @NonNull
  public final TextView unitollDetailReceiveNotifyPhone;

  @NonNull
  public final RelativeLayout unitollDetailReceiveNotifyPhoneLayout;

  @NonNull
  public final RelativeLayout unitollDetailTopBaseBg;

  /**
   * Called only from bind once all fifteen lookups are non-null. Many parameters share the
   * TextView or RelativeLayout type, so reordering them here without matching bind would still
   * compile but would put views into the wrong fields.
   */
  private ActivityMyunitollDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView tabActionbarLeftBack, @NonNull TextView tabActionbarRightDelete,
      @NonNull TextView unitollDetailCardNumber, @NonNull TextView unitollDetailCardType,
      @NonNull TextView unitollDetailCertificateNumber,
      @NonNull TextView unitollDetailCertificateType,
      @NonNull RelativeLayout unitollDetailCertificateTypeLayout,
      @NonNull ImageView unitollDetailIcon, @NonNull TextView unitollDetailPlateNumber,
      @NonNull RelativeLayout unitollDetailPlateNumberLayout,
      @NonNull TextView unitollDetailReceiveNotify,
      @NonNull RelativeLayout unitollDetailReceiveNotifyLayout,
      @NonNull TextView unitollDetailReceiveNotifyPhone,
      @NonNull RelativeLayout unitollDetailReceiveNotifyPhoneLayout,
      @NonNull RelativeLayout unitollDetailTopBaseBg) {
    this.rootView = rootView;
    this.tabActionbarLeftBack = tabActionbarLeftBack;
    this.tabActionbarRightDelete = tabActionbarRightDelete;
    this.unitollDetailCardNumber = unitollDetailCardNumber;
    this.unitollDetailCardType = unitollDetailCardType;
    this.unitollDetailCertificateNumber = unitollDetailCertificateNumber;
    this.unitollDetailCertificateType = unitollDetailCertificateType;
    this.unitollDetailCertificateTypeLayout = unitollDetailCertificateTypeLayout;
    this.unitollDetailIcon = unitollDetailIcon;
    this.unitollDetailPlateNumber = unitollDetailPlateNumber;
    this.unitollDetailPlateNumberLayout = unitollDetailPlateNumberLayout;
    this.unitollDetailReceiveNotify = unitollDetailReceiveNotify;
    this.unitollDetailReceiveNotifyLayout = unitollDetailReceiveNotifyLayout;
    this.unitollDetailReceiveNotifyPhone = unitollDetailReceiveNotifyPhone;
    this.unitollDetailReceiveNotifyPhoneLayout = unitollDetailReceiveNotifyPhoneLayout;
    this.unitollDetailTopBaseBg = unitollDetailTopBaseBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyunitollDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false, the parent only provides layout parameters. With true, the root is
   * added to the parent before bind runs, so a failed lookup leaves the root already attached.
   */
  @NonNull
  public static ActivityMyunitollDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_myunitoll_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, suppose unitoll_detail_icon and unitoll_detail_top_base_bg are both absent. The
   * lookups up to unitoll_detail_certificate_type_layout succeed and the icon lookup returns null,
   * so the exception names unitoll_detail_icon. unitoll_detail_top_base_bg is never checked on
   * that call.
   */
  @NonNull
  public static ActivityMyunitollDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Leaving the block by break skips the return, so control reaches the throw with id still set
    // to the failing lookup.
    missingId: {
      id = R.id.tab_actionbar_left_back;
      ImageView tabActionbarLeftBack = rootView.findViewById(id);
      if (tabActionbarLeftBack == null) {
        break missingId;
      }

      id = R.id.tab_actionbar_right_delete;
      TextView tabActionbarRightDelete = rootView.findViewById(id);
      if (tabActionbarRightDelete == null) {
        break missingId;
      }

      id = R.id.unitoll_detail_card_number;
      TextView unitollDetailCardNumber = rootView.findViewById(id);
      if (unitollDetailCardNumber == null) {
        break missingId;
      }

      id = R.id.unitoll_detail_card_type;
      TextView unitollDetailCardType = rootView.findViewById(id);
      if (unitollDetailCardType == null) {
        break missingId;
      }

      id = R.id.unitoll_detail_certificate_number;
      TextView unitollDetailCertificateNumber = rootView.findViewById(id);
      if (unitollDetailCertificateNumber == null) {
        break missingId;
      }

      id = R.id.unitoll_detail_certificate_type;
      TextView unitollDetailCertificateType = rootView.findViewById(id);
      if (unitollDetailCertificateType == null) {
        break missingId;
      }

      id = R.id.unitoll_detail_certificate_type_layout;
      RelativeLayout unitollDetailCertificateTypeLayout = rootView.findViewById(id);
      if (unitollDetailCertificateTypeLayout == null) {
        break missingId;
      }

      id = R.id.unitoll_detail_icon;
      ImageView unitollDetailIcon = rootView.findViewById(id);
      if (unitollDetailIcon == null) {
        break missingId;
      }

      id = R.id.unitoll_detail_plate_number;
      TextView unitollDetailPlateNumber = rootView.findViewById(id);
      if (unitollDetailPlateNumber == null) {
        break missingId;
      }

      id = R.id.unitoll_detail_plate_number_layout;
      RelativeLayout unitollDetailPlateNumberLayout = rootView.findViewById(id);
      if (unitollDetailPlateNumberLayout == null) {
        break missingId;
      }

      id = R.id.unitoll_detail_receive_notify;
      TextView unitollDetailReceiveNotify = rootView.findViewById(id);
      if (unitollDetailReceiveNotify == null) {
        break missingId;
      }

      id = R.id.unitoll_detail_receive_notify_layout;
      RelativeLayout unitollDetailReceiveNotifyLayout = rootView.findViewById(id);
      if (unitollDetailReceiveNotifyLayout == null) {
        break missingId;
      }

      id = R.id.unitoll_detail_receive_notify_phone;
      TextView unitollDetailReceiveNotifyPhone = rootView.findViewById(id);
      if (unitollDetailReceiveNotifyPhone == null) {
        break missingId;
      }

      id = R.id.unitoll_detail_receive_notify_phone_layout;
      RelativeLayout unitollDetailReceiveNotifyPhoneLayout = rootView.findViewById(id);
      if (unitollDetailReceiveNotifyPhoneLayout == null) {
        break missingId;
      }

      id = R.id.unitoll_detail_top_base_bg;
      RelativeLayout unitollDetailTopBaseBg = rootView.findViewById(id);
      if (unitollDetailTopBaseBg == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout. Otherwise ClassCastException is
      // thrown here instead of the missing-view message.
      return new ActivityMyunitollDetailBinding((LinearLayout) rootView, tabActionbarLeftBack,
          tabActionbarRightDelete, unitollDetailCardNumber, unitollDetailCardType,
          unitollDetailCertificateNumber, unitollDetailCertificateType,
          unitollDetailCertificateTypeLayout, unitollDetailIcon, unitollDetailPlateNumber,
          unitollDetailPlateNumberLayout, unitollDetailReceiveNotify,
          unitollDetailReceiveNotifyLayout, unitollDetailReceiveNotifyPhone,
          unitollDetailReceiveNotifyPhoneLayout, unitollDetailTopBaseBg);
    }
    // getResourceName expands the numeric id into its package-qualified name, in the form
    // package:id/unitoll_detail_icon, so the message names the view as written in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
