/*
 * Looks up each view of the violation query screen by id inside a root view, casts it and stores
 * it in the matching field of the activity, and routes clicks on the query button to the
 * activity's queryBtn. unbind reverses this: it nulls every field and detaches the click listener.
 * The one-argument constructor uses the window's decor view as the root, so it must run after the
 * activity's layout has been set. ButterKnife's required-view lookups throw when an id is missing,
 * so the layout must contain every id used here.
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

public class PeccancyQueryCarActivity_ViewBinding implements Unbinder {
  private PeccancyQueryCarActivity target;

  /**
   * Keeps the query button so that unbind can remove the click listener set on it.
   */
  private View view7f0a1063;

  public PeccancyQueryCarActivity_ViewBinding(PeccancyQueryCarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every assignment below writes straight into the activity's fields, so the activity must not
   * read them before this constructor returns.
   */
  public PeccancyQueryCarActivity_ViewBinding(final PeccancyQueryCarActivity target, View source) {
    this.target = target;

    View view;
    target.violation_plate_numbe = Utils.findRequiredViewAsType(source, R.id.violation_plate_numbe, "field 'violation_plate_numbe'", EditText.class);
    target.violationEngineNumber = Utils.findRequiredViewAsType(source, R.id.violation_engine_number, "field 'violationEngineNumber'", EditText.class);
    target.violationIdentificationNumber = Utils.findRequiredViewAsType(source, R.id.violation_identification_number, "field 'violationIdentificationNumber'", EditText.class);
    // The button is fetched once and then used both for the field and for the click handler, so it
    // is not looked up twice.
    view = Utils.findRequiredView(source, R.id.violation_query_btn, "field 'violation_query_btn' and method 'queryBtn'");
    target.violation_query_btn = Utils.castView(view, R.id.violation_query_btn, "field 'violation_query_btn'", TextView.class);
    view7f0a1063 = view;
    // ButterKnife's debouncing listener ignores a click that arrives while an earlier one is still
    // being dispatched, so a quick double tap calls queryBtn only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.queryBtn(clicked);
      }
    });
    target.queryCarCheckCityCarCode = Utils.findRequiredViewAsType(source, R.id.querycar_check_city_carcode, "field 'queryCarCheckCityCarCode'", TextView.class);
    target.querycarCjhQuestionIcon = Utils.findRequiredViewAsType(source, R.id.querycar_cjh_question_icon, "field 'querycarCjhQuestionIcon'", ImageView.class);
    target.querycarCjhLl = Utils.findRequiredViewAsType(source, R.id.querycar_cjh_ll, "field 'querycarCjhLl'", LinearLayout.class);
    target.querycarCjhView = Utils.findRequiredView(source, R.id.querycar_cjh_view, "field 'querycarCjhView'");
    target.querycarFdjhQuestionIcon = Utils.findRequiredViewAsType(source, R.id.querycar_fdjh_question_icon, "field 'querycarFdjhQuestionIcon'", ImageView.class);
    target.querycarFdjhLl = Utils.findRequiredViewAsType(source, R.id.querycar_fdjh_ll, "field 'querycarFdjhLl'", LinearLayout.class);
    target.querycarFdjhView = Utils.findRequiredView(source, R.id.querycar_fdjh_view, "field 'querycarFdjhView'");
    target.querycar_cxydbxz_question_rl = Utils.findRequiredViewAsType(source, R.id.querycar_cxydbxz_question_rl, "field 'querycar_cxydbxz_question_rl'", LinearLayout.class);
    target.querycar_cartype_tv = Utils.findRequiredViewAsType(source, R.id.querycar_cartype_tv, "field 'querycar_cartype_tv'", TextView.class);
    target.querycar_cartype_ll = Utils.findRequiredViewAsType(source, R.id.querycar_cartype_ll, "field 'querycar_cartype_ll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PeccancyQueryCarActivity target = this.target;
    // target is cleared on the first call, so a second call to unbind throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.violation_plate_numbe = null;
    target.violationEngineNumber = null;
    target.violationIdentificationNumber = null;
    target.violation_query_btn = null;
    target.queryCarCheckCityCarCode = null;
    target.querycarCjhQuestionIcon = null;
    target.querycarCjhLl = null;
    target.querycarCjhView = null;
    target.querycarFdjhQuestionIcon = null;
    target.querycarFdjhLl = null;
    target.querycarFdjhView = null;
    target.querycar_cxydbxz_question_rl = null;
    target.querycar_cartype_tv = null;
    target.querycar_cartype_ll = null;

    // Removing the listener ends the button's link back to the activity through the anonymous
    // handler above; only after that is the reference dropped.
    view7f0a1063.setOnClickListener(null);
    view7f0a1063 = null;
  }
}
