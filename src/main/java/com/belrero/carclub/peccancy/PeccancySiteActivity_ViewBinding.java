/*
 * Binds the views of PeccancySiteActivity and sends clicks on the query button to target.queryBtn.
 * The button is kept in queryBtnView so unbind() can detach its listener after nulling the fields.
 * The one-argument constructor searches from the activity's window, and a second unbind() throws.
 */
package com.belrero.carclub.peccancy;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrero.carclub.R;

public class PeccancySiteActivity_ViewBinding implements Unbinder {
  private PeccancySiteActivity target;

  /**
   * Kept only so unbind() can remove the click listener it installs.
   */
  private View queryBtnView;

  public PeccancySiteActivity_ViewBinding(PeccancySiteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PeccancySiteActivity_ViewBinding(final PeccancySiteActivity target, View source) {
    this.target = target;

    View view;
    // The button is needed both as a field and as a click source, so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.violation_query_btn, "field 'violation_query_btn' and method 'queryBtn'");
    target.violation_query_btn = Utils.castView(view, R.id.violation_query_btn, "field 'violation_query_btn'", TextView.class);
    queryBtnView = view;
    // ButterKnife's debouncing listener ignores a click that arrives right after another, which
    // cuts down duplicate query requests from rapid taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.queryBtn(clicked);
      }
    });
    target.querysite_cartype_ll = Utils.findRequiredViewAsType(source, R.id.querysite_cartype_ll, "field 'querysite_cartype_ll'", LinearLayout.class);
    target.querysite_cartype_tv = Utils.findRequiredViewAsType(source, R.id.querysite_cartype_tv, "field 'querysite_cartype_tv'", TextView.class);
    target.querySiteCheckCityCarCode = Utils.findRequiredViewAsType(source, R.id.querysite_check_city_carcode, "field 'querySiteCheckCityCarCode'", TextView.class);
    target.violation_plate_numbe = Utils.findRequiredViewAsType(source, R.id.violation_plate_numbe, "field 'violation_plate_numbe'", EditText.class);
    target.violationIdentificationNumber = Utils.findRequiredViewAsType(source, R.id.violation_identification_number, "field 'violationIdentificationNumber'", EditText.class);
    target.querysiteCjhQuestionIcon = Utils.findRequiredViewAsType(source, R.id.querysite_cjh_question_icon, "field 'querysiteCjhQuestionIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    PeccancySiteActivity target = this.target;
    // Makes unbind one-shot; calling it again reports the misuse.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.violation_query_btn = null;
    target.querysite_cartype_ll = null;
    target.querysite_cartype_tv = null;
    target.querySiteCheckCityCarCode = null;
    target.violation_plate_numbe = null;
    target.violationIdentificationNumber = null;
    target.querysiteCjhQuestionIcon = null;

    // Removing the listener drops the anonymous class's reference to the activity, which the field
    // nulling above does not reach.
    queryBtnView.setOnClickListener(null);
    queryBtnView = null;
  }
}
