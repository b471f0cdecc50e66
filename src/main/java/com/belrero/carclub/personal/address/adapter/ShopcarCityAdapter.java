package com.belrero.carclub.personal.address.adapter;

import android.content.Context;

import com.belrero.carclub.personal.address.bean.City;

import java.util.List;

/**
 * City rows of the shop-car area picker, drawn like CityAdapter.
 */
public class ShopcarCityAdapter extends CityAdapter {

    public ShopcarCityAdapter(Context context, List<? extends City> citys) {
        super(context, citys);
    }
}
