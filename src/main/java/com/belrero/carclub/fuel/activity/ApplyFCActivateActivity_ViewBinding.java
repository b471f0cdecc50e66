/*
 * Connects the activity's @BindView fields to their views and clears them again. The one-argument
 * constructor searches the window's decor view. The two-argument one looks up each id in source,
 * casts the view to the field's type and assigns it straight into the activity. unbind drops the
 * target reference before nulling the fields.
 */
package com.belrero.carclub.fuel.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.carclub.R;

public class ApplyFCActivateActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared in unbind; a null value marks the bindings as already
     * released.
     */
    private ApplyFCActivateActivity target;

    public ApplyFCActivateActivity_ViewBinding(ApplyFCActivateActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ApplyFCActivateActivity_ViewBinding(ApplyFCActivateActivity target, View source) {
        this.target = target;

        // The description string names the field, so a missing or wrongly typed view can be
        // reported against it.
        target.activate_apply_fuel_card_person_name = Utils.findRequiredViewAsType(source, R.id.activate_apply_fuel_card_person_name, "field 'activate_apply_fuel_card_person_name'", TextView.class);
        target.activate_apply_fuel_card_ID_number = Utils.findRequiredViewAsType(source, R.id.activate_apply_fuel_card_ID_number, "field 'activate_apply_fuel_card_ID_number'", TextView.class);
        target.activate_apply_fuel_card_number = Utils.findRequiredViewAsType(source, R.id.activate_apply_fuel_card_number, "field 'activate_apply_fuel_card_number'", EditText.class);
        target.activate_apply_fuel_card_phone_number = Utils.findRequiredViewAsType(source, R.id.activate_apply_fuel_card_phone_number, "field 'activate_apply_fuel_card_phone_number'", TextView.class);
        target.activate_apply_fuel_card_verify_code_get = Utils.findRequiredViewAsType(source, R.id.activate_apply_fuel_card_verify_code_get, "field 'activate_apply_fuel_card_verify_code_get'", TextView.class);
        target.activate_apply_fuel_card_verify_code_number = Utils.findRequiredViewAsType(source, R.id.activate_apply_fuel_card_verify_code_number, "field 'activate_apply_fuel_card_verify_code_number'", EditText.class);
        target.activate_apply_fuel_card = Utils.findRequiredViewAsType(source, R.id.activate_apply_fuel_card, "field 'activate_apply_fuel_card'", TextView.class);
    }

    @Override
    public void unbind() {
        ApplyFCActivateActivity target = this.target;
        // A second unbind finds target null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field assigned in the constructor is nulled here, so the activity no longer holds
        // its views after unbinding.
        target.activate_apply_fuel_card_person_name = null;
        target.activate_apply_fuel_card_ID_number = null;
        target.activate_apply_fuel_card_number = null;
        target.activate_apply_fuel_card_phone_number = null;
        target.activate_apply_fuel_card_verify_code_get = null;
        target.activate_apply_fuel_card_verify_code_number = null;
        target.activate_apply_fuel_card = null;
    }
}
