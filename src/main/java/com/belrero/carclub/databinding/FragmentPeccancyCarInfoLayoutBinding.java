/*
 * Binds the fragment_peccancy_car_info_layout layout, a LinearLayout root, to typed fields for its
 * text views, nested linear layouts, an image view and a plain divider view. inflate builds the
 * view tree from the layout resource and hands the root to bind. bind resolves eighteen children
 * by id in a fixed order, and the first missing one aborts with an exception naming its resource.
 * Only a complete set reaches the private constructor, so callers can use any public field without
 * a null check once they hold a binding.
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

/**
 * FragmentPeccancyCarInfoLayoutBinding是fragment_peccancy_car_info_layout布局的专门用于ViewBinding的类.
 */
public final class FragmentPeccancyCarInfoLayoutBinding implements ViewBinding {
  /**
   * Private and returned by getRoot typed as LinearLayout, the class bind casts the root to.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so its lookup succeeds for any view class carrying this id.
   */
  @NonNull
  public final View carInfoSecondViewLine;

  @NonNull
  public final TextView insuranceMaturityDate;

  @NonNull
  public final TextView insuranceMaturityDateTv;

  @NonNull
  public final LinearLayout peccancyCarInfoBottomLayout;

  @NonNull
  public final TextView peccancyCarInfoModel;

  @NonNull
  public final TextView peccancyCarInfoPlateNumber;

  /**
   * The only ImageView in this binding. A view of another class at this id makes the generic
   * findViewById assignment in bind throw ClassCastException.
   */
  @NonNull
  public final ImageView peccancyCarInfoVipIv;

  @NonNull
  public final TextView peccancyCount;

  @NonNull
  public final LinearLayout peccancyHandleViolationLl;

  @NonNull
  public final TextView peccancyHandleViolationTv;

  @NonNull
  public final LinearLayout peccancyQuery;

  @NonNull
  public final TextView peccancyUntreatedViolationDeduction;

  @NonNull
  public final TextView peccancyUntreatedViolationFine;

  @NonNull
  public final LinearLayout setAnnualReminder;

  @NonNull
  public final LinearLayout setAutoInsuranceExpires;

  @NonNull
  public final TextView tipsTv;

  @NonNull
  public final TextView yearlyInspectionAppointmentDate;

  @NonNull
  public final TextView yearlyInspectionAppointmentDateTv;

  /**
   * Private: bind is the only caller, and only once all eighteen lookups are non-null, which is
   * what backs the NonNull marks on the fields.
   */
  private FragmentPeccancyCarInfoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull View carInfoSecondViewLine, @NonNull TextView insuranceMaturityDate,
      @NonNull TextView insuranceMaturityDateTv, @NonNull LinearLayout peccancyCarInfoBottomLayout,
      @NonNull TextView peccancyCarInfoModel, @NonNull TextView peccancyCarInfoPlateNumber,
      @NonNull ImageView peccancyCarInfoVipIv, @NonNull TextView peccancyCount,
      @NonNull LinearLayout peccancyHandleViolationLl,
      @NonNull TextView peccancyHandleViolationTv, @NonNull LinearLayout peccancyQuery,
      @NonNull TextView peccancyUntreatedViolationDeduction,
      @NonNull TextView peccancyUntreatedViolationFine, @NonNull LinearLayout setAnnualReminder,
      @NonNull LinearLayout setAutoInsuranceExpires, @NonNull TextView tipsTv,
      @NonNull TextView yearlyInspectionAppointmentDate,
      @NonNull TextView yearlyInspectionAppointmentDateTv) {
    this.rootView = rootView;
    this.carInfoSecondViewLine = carInfoSecondViewLine;
    this.insuranceMaturityDate = insuranceMaturityDate;
    this.insuranceMaturityDateTv = insuranceMaturityDateTv;
    this.peccancyCarInfoBottomLayout = peccancyCarInfoBottomLayout;
    this.peccancyCarInfoModel = peccancyCarInfoModel;
    this.peccancyCarInfoPlateNumber = peccancyCarInfoPlateNumber;
    this.peccancyCarInfoVipIv = peccancyCarInfoVipIv;
    this.peccancyCount = peccancyCount;
    this.peccancyHandleViolationLl = peccancyHandleViolationLl;
    this.peccancyHandleViolationTv = peccancyHandleViolationTv;
    this.peccancyQuery = peccancyQuery;
    this.peccancyUntreatedViolationDeduction = peccancyUntreatedViolationDeduction;
    this.peccancyUntreatedViolationFine = peccancyUntreatedViolationFine;
    this.setAnnualReminder = setAnnualReminder;
    this.setAutoInsuranceExpires = setAutoInsuranceExpires;
    this.tipsTv = tipsTv;
    this.yearlyInspectionAppointmentDate = yearlyInspectionAppointmentDate;
    this.yearlyInspectionAppointmentDateTv = yearlyInspectionAppointmentDateTv;
  }

  /**
   * Returns the same root instance bind received, not a copy, so changes made through it show in
   * the inflated tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPeccancyCarInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is returned detached
    // for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPeccancyCarInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind always receives the inflated root itself. When
    // attachToParent is true, the root is appended with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_peccancy_car_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPeccancyCarInfoLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.car_info_second_view_line;
      // Lookups follow this fixed order, and the first one to fail ends the block, so later ids
      // are neither checked nor named.
      View carInfoSecondViewLine = rootView.findViewById(id);
      if (carInfoSecondViewLine == null) {
        break missingId;
      }

      id = R.id.insurance_maturity_date;
      TextView insuranceMaturityDate = rootView.findViewById(id);
      if (insuranceMaturityDate == null) {
        break missingId;
      }

      id = R.id.insurance_maturity_date_tv;
      TextView insuranceMaturityDateTv = rootView.findViewById(id);
      if (insuranceMaturityDateTv == null) {
        break missingId;
      }

      id = R.id.peccancy_car_info_bottom_layout;
      LinearLayout peccancyCarInfoBottomLayout = rootView.findViewById(id);
      if (peccancyCarInfoBottomLayout == null) {
        break missingId;
      }

      id = R.id.peccancy_car_info_model;
      TextView peccancyCarInfoModel = rootView.findViewById(id);
      if (peccancyCarInfoModel == null) {
        break missingId;
      }

      id = R.id.peccancy_car_info_plate_number;
      TextView peccancyCarInfoPlateNumber = rootView.findViewById(id);
      if (peccancyCarInfoPlateNumber == null) {
        break missingId;
      }

      id = R.id.peccancy_car_info_vip_iv;
      ImageView peccancyCarInfoVipIv = rootView.findViewById(id);
      if (peccancyCarInfoVipIv == null) {
        break missingId;
      }

      id = R.id.peccancy_count;
      TextView peccancyCount = rootView.findViewById(id);
      if (peccancyCount == null) {
        break missingId;
      }

      id = R.id.peccancy_handle_violation_ll;
      LinearLayout peccancyHandleViolationLl = rootView.findViewById(id);
      if (peccancyHandleViolationLl == null) {
        break missingId;
      }

      id = R.id.peccancy_handle_violation_tv;
      TextView peccancyHandleViolationTv = rootView.findViewById(id);
      if (peccancyHandleViolationTv == null) {
        break missingId;
      }

      id = R.id.peccancy_query;
      LinearLayout peccancyQuery = rootView.findViewById(id);
      if (peccancyQuery == null) {
        break missingId;
      }

      id = R.id.peccancy_untreated_violation_deduction;
      TextView peccancyUntreatedViolationDeduction = rootView.findViewById(id);
      if (peccancyUntreatedViolationDeduction == null) {
        break missingId;
      }

      id = R.id.peccancy_untreated_violation_fine;
      TextView peccancyUntreatedViolationFine = rootView.findViewById(id);
      if (peccancyUntreatedViolationFine == null) {
        break missingId;
      }

      id = R.id.set_annual_reminder;
      LinearLayout setAnnualReminder = rootView.findViewById(id);
      if (setAnnualReminder == null) {
        break missingId;
      }

      id = R.id.set_auto_insurance_expires;
      LinearLayout setAutoInsuranceExpires = rootView.findViewById(id);
      if (setAutoInsuranceExpires == null) {
        break missingId;
      }

      id = R.id.tips_tv;
      TextView tipsTv = rootView.findViewById(id);
      if (tipsTv == null) {
        break missingId;
      }

      id = R.id.yearly_inspection_appointment_date;
      TextView yearlyInspectionAppointmentDate = rootView.findViewById(id);
      if (yearlyInspectionAppointmentDate == null) {
        break missingId;
      }

      id = R.id.yearly_inspection_appointment_date_tv;
      TextView yearlyInspectionAppointmentDateTv = rootView.findViewById(id);
      if (yearlyInspectionAppointmentDateTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Another root class throws ClassCastException here, only
      // after every child lookup has passed.
      return new FragmentPeccancyCarInfoLayoutBinding((LinearLayout) rootView,
          carInfoSecondViewLine, insuranceMaturityDate, insuranceMaturityDateTv,
          peccancyCarInfoBottomLayout, peccancyCarInfoModel, peccancyCarInfoPlateNumber,
          peccancyCarInfoVipIv, peccancyCount, peccancyHandleViolationLl, peccancyHandleViolationTv,
          peccancyQuery, peccancyUntreatedViolationDeduction, peccancyUntreatedViolationFine,
          setAnnualReminder, setAutoInsuranceExpires, tipsTv, yearlyInspectionAppointmentDate,
          yearlyInspectionAppointmentDateTv);
    }
    // Example: if every view up to tips_tv is found but yearly_inspection_appointment_date is
    // missing, id still holds that id. The exception then reports its resource name, and the last
    // id is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
