/*
 * Generated view binding for the verification screen. It finds four views by id and assigns them
 * to the activity's package-visible fields, and unbind sets those fields back to null.
 */
package com.belrero.carclub.activity.unitoll;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.carclub.R;

public class UnitollVerifyAccountActivity_ViewBinding implements Unbinder {
  private UnitollVerifyAccountActivity target;

  public UnitollVerifyAccountActivity_ViewBinding(UnitollVerifyAccountActivity target) {
    // Uses the window's decor view as the lookup root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public UnitollVerifyAccountActivity_ViewBinding(UnitollVerifyAccountActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // requested type.
    target.get_unitoll_verify_code = Utils.findRequiredViewAsType(source, R.id.get_unitoll_verify_code, "field 'get_unitoll_verify_code'", TextView.class);
    target.unitoll_verify_phone_number = Utils.findRequiredViewAsType(source, R.id.unitoll_verify_phone_number, "field 'unitoll_verify_phone_number'", TextView.class);
    target.sure_verify_unitoll_phone = Utils.findRequiredViewAsType(source, R.id.sure_verify_unitoll_phone, "field 'sure_verify_unitoll_phone'", TextView.class);
    target.unitoll_input_verify_code = Utils.findRequiredViewAsType(source, R.id.unitoll_input_verify_code, "field 'unitoll_input_verify_code'", EditText.class);
  }

  @Override
  public void unbind() {
    UnitollVerifyAccountActivity target = this.target;
    // A second call to unbind throws, because the target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.get_unitoll_verify_code = null;
    target.unitoll_verify_phone_number = null;
    target.sure_verify_unitoll_phone = null;
    target.unitoll_input_verify_code = null;
  }
}
