package com.belrero.carclub.personal.address.adapter;

import android.content.Context;

import com.belrero.carclub.personal.address.bean.City;

import java.util.List;

/**
 * City rows of the area picker; the chosen row is highlighted.
 */
public class CityAdapter extends AddressPickerAdapter<City> {

    public CityAdapter(Context context, List<? extends City> citys) {
        super(context, citys);
    }

    @Override
    protected String getName(City city) {
        return city.getCityName();
    }
}
