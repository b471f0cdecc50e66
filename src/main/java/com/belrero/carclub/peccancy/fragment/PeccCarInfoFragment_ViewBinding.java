/*
 * Finds each view that PeccCarInfoFragment uses inside a root view and stores it in the fragment's
 * matching field. The constructor does the lookups, and unbind() later clears the same fields. The
 * constructor must run first, and unbind() can succeed only once. Each lookup is required, so a
 * missing id or a view of the wrong class fails with an exception that names the field from its
 * description string.
 */
package com.belrero.carclub.peccancy.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.carclub.R;

public class PeccCarInfoFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment from construction until unbind(). Null here means the bindings were already
   * cleared, and unbind() checks for that.
   */
  private PeccCarInfoFragment target;

  /**
   * source must be the inflated root that contains every id below. The fragment's fields are
   * written directly, so they must be visible to this class.
   */
  public PeccCarInfoFragment_ViewBinding(PeccCarInfoFragment target, View source) {
    this.target = target;

    // The quoted string is only used in the error message when the view is absent or has another
    // type. It does not affect the lookup.
    target.peccancy_car_info_plate_number = Utils.findRequiredViewAsType(source, R.id.peccancy_car_info_plate_number, "field 'peccancy_car_info_plate_number'", TextView.class);
    target.peccancy_car_info_model = Utils.findRequiredViewAsType(source, R.id.peccancy_car_info_model, "field 'peccancy_car_info_model'", TextView.class);
    target.peccancy_car_info_vip_iv = Utils.findRequiredViewAsType(source, R.id.peccancy_car_info_vip_iv, "field 'peccancy_car_info_vip_iv'", ImageView.class);
    target.peccancy_count = Utils.findRequiredViewAsType(source, R.id.peccancy_count, "field 'peccancy_count'", TextView.class);
    target.peccancy_untreated_violation_deduction = Utils.findRequiredViewAsType(source, R.id.peccancy_untreated_violation_deduction, "field 'peccancy_untreated_violation_deduction'", TextView.class);
    target.peccancy_untreated_violation_fine = Utils.findRequiredViewAsType(source, R.id.peccancy_untreated_violation_fine, "field 'peccancy_untreated_violation_fine'", TextView.class);
    target.peccancy_query = Utils.findRequiredViewAsType(source, R.id.peccancy_query, "field 'peccancy_query'", LinearLayout.class);
    target.peccancy_handle_violation_ll = Utils.findRequiredViewAsType(source, R.id.peccancy_handle_violation_ll, "field 'peccancy_handle_violation_ll'", LinearLayout.class);
    target.peccancy_handle_violation_tv = Utils.findRequiredViewAsType(source, R.id.peccancy_handle_violation_tv, "field 'peccancy_handle_violation_tv'", TextView.class);
    target.peccancy_car_info_bottom_layout = Utils.findRequiredViewAsType(source, R.id.peccancy_car_info_bottom_layout, "field 'peccancy_car_info_bottom_layout'", LinearLayout.class);
    // Kept as a plain View with no type check, so any view class with this id will bind.
    target.car_info_second_view_line = Utils.findRequiredView(source, R.id.car_info_second_view_line, "field 'car_info_second_view_line'");
    target.set_annual_reminder = Utils.findRequiredViewAsType(source, R.id.set_annual_reminder, "field 'set_annual_reminder'", LinearLayout.class);
    target.yearly_inspection_appointment_date_tv = Utils.findRequiredViewAsType(source, R.id.yearly_inspection_appointment_date_tv, "field 'yearly_inspection_appointment_date_tv'", TextView.class);
    target.yearly_inspection_appointment_date = Utils.findRequiredViewAsType(source, R.id.yearly_inspection_appointment_date, "field 'yearly_inspection_appointment_date'", TextView.class);
    target.set_auto_insurance_expires = Utils.findRequiredViewAsType(source, R.id.set_auto_insurance_expires, "field 'set_auto_insurance_expires'", LinearLayout.class);
    target.insurance_maturity_date_tv = Utils.findRequiredViewAsType(source, R.id.insurance_maturity_date_tv, "field 'insurance_maturity_date_tv'", TextView.class);
    target.insurance_maturity_date = Utils.findRequiredViewAsType(source, R.id.insurance_maturity_date, "field 'insurance_maturity_date'", TextView.class);
    // Field and id names differ here (tipsTv and tips_tv), so a rename on either side needs a
    // matching change on this line.
    target.tipsTv = Utils.findRequiredViewAsType(source, R.id.tips_tv, "field 'tipsTv'", TextView.class);
  }

  @Override
  public void unbind() {
    // The reference is copied to a local and the field is cleared before the views are nulled, so
    // a second call sees null and throws.
    PeccCarInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the fragment's references to views from this layout. Any code that
    // reads these fields afterwards gets null.
    target.peccancy_car_info_plate_number = null;
    target.peccancy_car_info_model = null;
    target.peccancy_car_info_vip_iv = null;
    target.peccancy_count = null;
    target.peccancy_untreated_violation_deduction = null;
    target.peccancy_untreated_violation_fine = null;
    target.peccancy_query = null;
    target.peccancy_handle_violation_ll = null;
    target.peccancy_handle_violation_tv = null;
    target.peccancy_car_info_bottom_layout = null;
    target.car_info_second_view_line = null;
    target.set_annual_reminder = null;
    target.yearly_inspection_appointment_date_tv = null;
    target.yearly_inspection_appointment_date = null;
    target.set_auto_insurance_expires = null;
    target.insurance_maturity_date_tv = null;
    target.insurance_maturity_date = null;
    target.tipsTv = null;
  }
}
