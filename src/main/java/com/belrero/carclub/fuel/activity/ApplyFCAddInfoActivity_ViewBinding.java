/*
 * Connects the views of ApplyFCAddInfoActivity's layout to that activity's fields, and can later
 * release them. The one-argument constructor searches the activity window's decor view. The
 * two-argument constructor looks up each id under the given root, checks that the view exists and
 * has the expected widget type, and stores it in the matching activity field. unbind() drops the
 * activity and sets every one of those fields back to null. It may run only once per binding, and
 * a second call throws.
 */
package com.belrero.carclub.fuel.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.carclub.R;
import com.belrero.carclub.fuel.view.PlateNumScrollView;

public class ApplyFCAddInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind() sets this to null, which is how a repeated
   * unbind is detected.
   */
  private ApplyFCAddInfoActivity target;

  @UiThread
  public ApplyFCAddInfoActivity_ViewBinding(ApplyFCAddInfoActivity target) {
    // Uses the whole window hierarchy as the search root, so the activity's content view must
    // already be set or the required lookups below will fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyFCAddInfoActivity_ViewBinding(ApplyFCAddInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is not found under source or the view is not an instance of the
    // given class. The quoted text names the field in that error message.
    target.fuel_card_receive_address_rl = Utils.findRequiredViewAsType(source, R.id.fuel_card_receive_address_rl, "field 'fuel_card_receive_address_rl'", RelativeLayout.class);
    target.add_fuel_card_receive_address = Utils.findRequiredViewAsType(source, R.id.add_fuel_card_receive_address, "field 'add_fuel_card_receive_address'", TextView.class);
    target.modify_fuel_card_receive_address = Utils.findRequiredViewAsType(source, R.id.modify_fuel_card_receive_address, "field 'modify_fuel_card_receive_address'", LinearLayout.class);
    target.fuel_card_receive_name = Utils.findRequiredViewAsType(source, R.id.fuel_card_receive_name, "field 'fuel_card_receive_name'", TextView.class);
    target.fuel_card_receive_phone = Utils.findRequiredViewAsType(source, R.id.fuel_card_receive_phone, "field 'fuel_card_receive_phone'", TextView.class);
    target.fuel_card_receive_address = Utils.findRequiredViewAsType(source, R.id.fuel_card_receive_address, "field 'fuel_card_receive_address'", TextView.class);
    target.apply_fuel_card_person_name = Utils.findRequiredViewAsType(source, R.id.apply_fuel_card_person_name, "field 'apply_fuel_card_person_name'", EditText.class);
    // The field names here and on the next line differ from their ids. The error text uses the
    // field name, not the id.
    target.licensePlatePrefix = Utils.findRequiredViewAsType(source, R.id.apply_fuel_card_license_plate_prefix, "field 'licensePlatePrefix'", TextView.class);
    target.applyFuelCardPlateNumber = Utils.findRequiredViewAsType(source, R.id.apply_fuel_card_plate_number, "field 'applyFuelCardPlateNumber'", EditText.class);
    target.plate_number_scrollview_layout = Utils.findRequiredViewAsType(source, R.id.plate_number_scrollview_layout, "field 'plate_number_scrollview_layout'", RelativeLayout.class);
    // The type check works the same for the project's own PlateNumScrollView as for the stock
    // widgets.
    target.plate_number_scrollview = Utils.findRequiredViewAsType(source, R.id.plate_number_scrollview, "field 'plate_number_scrollview'", PlateNumScrollView.class);
    target.apply_fuel_card_ID_number = Utils.findRequiredViewAsType(source, R.id.apply_fuel_card_ID_number, "field 'apply_fuel_card_ID_number'", EditText.class);
    target.apply_fuel_card_phone_number = Utils.findRequiredViewAsType(source, R.id.apply_fuel_card_phone_number, "field 'apply_fuel_card_phone_number'", EditText.class);
    target.apply_fuel_card_verify_code_get = Utils.findRequiredViewAsType(source, R.id.apply_fuel_card_verify_code_get, "field 'apply_fuel_card_verify_code_get'", TextView.class);
    target.apply_fuel_card_verify_code_number = Utils.findRequiredViewAsType(source, R.id.apply_fuel_card_verify_code_number, "field 'apply_fuel_card_verify_code_number'", EditText.class);
    target.commit_apply_fuel_card = Utils.findRequiredViewAsType(source, R.id.commit_apply_fuel_card, "field 'commit_apply_fuel_card'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyFCAddInfoActivity target = this.target;
    // A second unbind fails loudly instead of quietly nulling fields on an activity that was
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding stops holding the activity first. The local copy is then used to clear its
    // fields.
    this.target = null;

    // The fields cleared here match the ones assigned in the constructor one for one, so the
    // activity keeps no view references after unbinding.
    target.fuel_card_receive_address_rl = null;
    target.add_fuel_card_receive_address = null;
    target.modify_fuel_card_receive_address = null;
    target.fuel_card_receive_name = null;
    target.fuel_card_receive_phone = null;
    target.fuel_card_receive_address = null;
    target.apply_fuel_card_person_name = null;
    target.licensePlatePrefix = null;
    target.applyFuelCardPlateNumber = null;
    target.plate_number_scrollview_layout = null;
    target.plate_number_scrollview = null;
    target.apply_fuel_card_ID_number = null;
    target.apply_fuel_card_phone_number = null;
    target.apply_fuel_card_verify_code_get = null;
    target.apply_fuel_card_verify_code_number = null;
    target.commit_apply_fuel_card = null;
  }
}
