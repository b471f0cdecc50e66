/*
 * Shows two linked checkboxes and saves each change as "1" or "0" under carinsure_forced_one and
 * carinsure_forced_two in the "automobile_insurance" SharedPreferences store.
 * ParityContrastPriceTwoFragment reads these keys when it submits. Checking either box checks the
 * other. Unchecking the forced box also unchecks the travel box, while unchecking the travel box
 * leaves the forced box checked.
 */
package com.belrero.carclub.fragment.parityfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.belrero.carclub.R;
import com.belrero.carclub.base.fragment.BaseFragment;
import com.belrero.carclub.util.SharedPreferencesUtil;

public class ParityInsuranceTypeOneFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Cached root; a reused view is detached from its old parent before being returned, since a
     * View can have only one parent.
     */
    private View view;
    @ViewInject(R.id.parity_type_one_travel_checkbox)
    private CheckBox parity_type_one_travel_checkbox;//车船税
    @ViewInject(R.id.parity_type_one_forced_checkbox)
    private CheckBox parity_type_one_forced_checkbox;//交强险
    private SharedPreferencesUtil spUtils;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (null == view) {
            view = inflater.inflate(R.layout.fragment_parity_insurance_type_one, container, false);
        } else {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }
        init();
        return view;
    }

    private void init() {
        ViewUtils.inject(this, view);
        initListener();
    }

    private void initListener() {
        // Calling setChecked on the other box runs its listener too. Checking forced writes
        // forced_one "1", and ticking travel then writes forced_two "1". Travel's call to check
        // forced again does nothing because forced is already checked.
        parity_type_one_forced_checkbox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    saveParityMessage("carinsure_forced_one", "1");
                    parity_type_one_travel_checkbox.setChecked(true);
                    saveParityMessage("carinsure_forced_two", "1");
                } else {
                    saveParityMessage("carinsure_forced_one", "0");
                    parity_type_one_travel_checkbox.setChecked(false);
                    saveParityMessage("carinsure_forced_two", "0");
                }
            }
        });
        parity_type_one_travel_checkbox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    saveParityMessage("carinsure_forced_two", "1");
                    parity_type_one_forced_checkbox.setChecked(true);
                    saveParityMessage("carinsure_forced_one", "1");
                } else {
                    // Only forced_two changes here, so after unchecking travel alone forced_one
                    // stays "1".
                    saveParityMessage("carinsure_forced_two", "0");
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Creates the store on first use under the same name the submitting fragment reads from.
     */
    private void saveParityMessage(String key, String text) {
        if (spUtils == null) {
            spUtils = new SharedPreferencesUtil(getActivity(), "automobile_insurance");
            spUtils.setString(key, text);
        } else {
            spUtils.setString(key, text);
        }
    }

}
