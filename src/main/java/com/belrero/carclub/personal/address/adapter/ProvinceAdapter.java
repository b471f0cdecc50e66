package com.belrero.carclub.personal.address.adapter;

import android.content.Context;

import com.belrero.carclub.personal.address.bean.Province;

import java.util.List;

/**
 * Province rows of the area picker; the chosen row is highlighted.
 */
public class ProvinceAdapter extends AddressPickerAdapter<Province> {

    public ProvinceAdapter(Context context, List<? extends Province> provinces) {
        super(context, provinces);
    }

    @Override
    protected String getName(Province province) {
        return province.getProvinceName();
    }
}
