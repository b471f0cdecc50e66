package com.belrero.carclub.personal.address.adapter;

import android.content.Context;

import com.belrero.carclub.personal.address.bean.Area;

import java.util.List;

/**
 * District rows of the area picker; the chosen row is highlighted.
 */
public class AreaAdapter extends AddressPickerAdapter<Area> {

    public AreaAdapter(Context context, List<? extends Area> areas) {
        super(context, areas);
    }

    @Override
    protected String getName(Area area) {
        return area.getAreaName();
    }
}
