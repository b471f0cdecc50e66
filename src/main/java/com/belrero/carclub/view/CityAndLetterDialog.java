/*
 * Pops up a list of either city names or letters from string resources and reports the tapped
 * entry to a callback, closing itself afterwards.
 */
package com.belrero.carclub.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.belrero.carclub.R;
import com.belrero.carclub.adapter.CityAndLetterAdpater;

public class CityAndLetterDialog extends Dialog implements AdapterView.OnItemClickListener {
    private CityAndLetterInterface mInterfaces;
    public static final int CITY_TYPE = 0x01;
    public static final int LETTER_TYPE = 0x02;
    String[] array;

    public CityAndLetterDialog(Context context, int type, CityAndLetterInterface clInterface) {
        super(context, R.style.dialog);
        setContentView(R.layout.layout_license_number_dialog);
        ListView license_lv = (ListView) findViewById(R.id.license_number_listview);
        license_lv.setBackgroundResource(R.drawable.dialog_shape);
        license_lv.setOnItemClickListener(this);
        mInterfaces = clInterface;
        CityAndLetterAdpater cAdapter = null;
        // Any type other than CITY_TYPE or LETTER_TYPE leaves array and the adapter null, so the
        // list is empty.
        if (type == CITY_TYPE) {
            array = context.getResources().getStringArray(
                    R.array.city);
            cAdapter = new CityAndLetterAdpater(context, array);
        } else if (type == LETTER_TYPE) {
            array = context.getResources().getStringArray(
                    R.array.letter);
            cAdapter = new CityAndLetterAdpater(context, array);
        }
        license_lv.setAdapter(cAdapter);
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View v, int arg2, long arg3) {
        // The tapped position indexes the same array the adapter was built from, so a tap on the
        // third row passes array[2]. The callback must be non-null.
        mInterfaces.getCityAndLetter(array[arg2]);
        dismiss();
    }

    public interface CityAndLetterInterface {
        void getCityAndLetter(String letter);
    }

}
