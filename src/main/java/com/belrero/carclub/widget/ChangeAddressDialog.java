/*
 * A dialog with two wheels for picking a plate prefix: a province string and a city code, both
 * taken from the PeccanyCarCodeBean list passed in. onCreate fills the province list and the city
 * list for strProvince, then places each wheel on the index of the stored choice, using default
 * values when a choice is not found. Turning the province wheel rebuilds the city list and resets
 * the city wheel to its first entry. Turning either wheel updates the stored choice and enlarges
 * the text of the item whose text matches it. The sure button looks up the matching CityMessage
 * and passes the province, the city and that object to the listener; cancel only notifies the
 * listener.
 */
package com.belrero.carclub.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.belrero.carclub.R;
import com.belrero.carclub.peccancy.bean.PeccanyCarCodeBean;
import com.belrero.carclub.util.StringUtils;
import com.belrero.widget.androidwheel.OnWheelChangedListener;
import com.belrero.widget.androidwheel.OnWheelScrollListener;
import com.belrero.carclub.wheel.WheelView;
import com.belrero.carclub.wheel.adapter.AbstractWheelTextAdapter;

import java.util.ArrayList;

public class ChangeAddressDialog extends Dialog implements View.OnClickListener {

    private Context context;

    private AddressTextAdapter provinceAdapter;
    private AddressTextAdapter cityAdapter;
    /**
     * Both lists are filled in place and passed by reference to the wheel adapters, so refilling
     * arrCitys changes what the city adapter reports.
     */
    private ArrayList<String> arrProvinces = new ArrayList<String>();
    private ArrayList<String> arrCitys = new ArrayList<String>();

    /**
     * Starting selection and the fallback values: the province string when getProvinceItem finds
     * no match, and "A" when getCityItem finds no match or a province has no cities.
     */
    private String strProvince = "粤";
    private String strCity = "A";

    private WheelView wvProvince;
    private WheelView wvCitys;
    private TextView btnSure;
    private TextView btnCancel;

    private int provinceCurrentItem;

    private Window window;
    private PeccancyCityCodeListener cityCodeListener;
    private ArrayList<PeccanyCarCodeBean.CarCodeMessage> datas;

    private static final int PROVINCE_MAX_VISIABLE_COUNT = 7;
    private static final int CITY_MAX_VISIABLE_COUNT = 7;
    public int color_eabf50;
    public int color_six;
    /**
     * These sizes go to TextView.setTextSize, which takes scaled pixels. The item matching the
     * choice uses the max size and all others the min size.
     */
    private final int maxsize = 19;
    private final int minsize = 14;
    private final int letterMaxsize = 20;
    private final int letterMinsize = 14;

    /**
     * Only stores references and resolves colours. The views are created in onCreate, which runs
     * on the first show, so setAddress has to be called before then to change the starting wheel
     * positions.
     */
    public ChangeAddressDialog(Context context, ArrayList<PeccanyCarCodeBean.CarCodeMessage> datas, PeccancyCityCodeListener listener) {
        super(context, R.style.viewDialog);
        this.context = context;
        this.cityCodeListener = listener;
        this.datas = datas;
        Resources resources = context.getResources();
        color_eabf50 = resources.getColor(R.color.my_eabf50);
        color_six = resources.getColor(R.color.my_666666);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custom_peccancy_carcode_dialog);
        wvProvince = (WheelView) findViewById(R.id.peccancy_carcode_province_wv);
        wvCitys = (WheelView) findViewById(R.id.peccancy_carcode_city_wv);
        btnSure = (TextView) findViewById(R.id.peccancy_carcode_sure_btn);
        btnCancel = (TextView) findViewById(R.id.peccancy_carcode_cancel_btn);
        window = this.getWindow();
        initDatas();
        initListener();

        // getProvinceItem runs first because it can replace an unknown strProvince with the
        // default. initCitys then builds the city list for the province the wheel will actually
        // show.
        int initProvinceIndex = getProvinceItem(strProvince);
        initCitys(strProvince);
        provinceAdapter = new AddressTextAdapter(context, arrProvinces, initProvinceIndex, maxsize, minsize);
        wvProvince.setVisibleItems(PROVINCE_MAX_VISIABLE_COUNT);
        wvProvince.setViewAdapter(provinceAdapter);
        wvProvince.setCurrentItem(initProvinceIndex);

        // getCityItem runs after initCitys, so it searches the cities of the final province. An
        // unknown strCity becomes "A" at index 0. Example: if strCity "Z" is absent, the result is
        // index 0 and strCity "A", even when arrCitys[0] holds another code.
        int initCityIndex = getCityItem(strCity);
        cityAdapter = new AddressTextAdapter(context, arrCitys, initCityIndex, letterMaxsize, letterMinsize);
        wvCitys.setVisibleItems(CITY_MAX_VISIABLE_COUNT);
        wvCitys.setViewAdapter(cityAdapter);
        wvCitys.setCurrentItem(initCityIndex);
    }

    private void initListener() {
        btnSure.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        wvProvince.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // When the province changes, the city list is rebuilt and a new adapter starting
                // at item 0 replaces the old one. strCity follows the first new entry, or "A" when
                // the province has no cities.
                provinceCurrentItem = wheel.getCurrentItem();
                String currisCarda = (String) provinceAdapter.getItemText(provinceCurrentItem);
                strProvince = currisCarda;
                // Sizes are applied during the change as well as when scrolling ends, so the
                // enlarged text follows the current item.
                setTextviewSize(currisCarda, provinceAdapter, maxsize, minsize);
                initCitys(currisCarda);
                cityAdapter = new AddressTextAdapter(context, arrCitys, 0, letterMaxsize, letterMinsize);
                wvCitys.setVisibleItems(CITY_MAX_VISIABLE_COUNT);
                wvCitys.setViewAdapter(cityAdapter);
                wvCitys.setCurrentItem(0);
                strCity = arrCitys.isEmpty() ? "A" : arrCitys.get(0);
            }

        });
        wvProvince.addScrollingListener(new OnWheelScrollListener() {

            public void onScrollingStarted(WheelView wheel) {

            }

            public void onScrollingFinished(WheelView wheel) {
                String currisCarda = (String) provinceAdapter.getItemText(wheel.getCurrentItem());
                setTextviewSize(currisCarda, provinceAdapter, maxsize, minsize);
            }
        });
        wvCitys.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Keeps strCity in step with the wheel; the sure button reads this value.
                String currisCarda = (String) cityAdapter.getItemText(wheel.getCurrentItem());
                strCity = currisCarda;
                setTextviewSize(currisCarda, cityAdapter, letterMaxsize, letterMinsize);
            }

        });
        wvCitys.addScrollingListener(new OnWheelScrollListener() {

            public void onScrollingStarted(WheelView wheel) {

            }

            public void onScrollingFinished(WheelView wheel) {
                String currisCarda = (String) cityAdapter.getItemText(wheel.getCurrentItem());
                setTextviewSize(currisCarda, cityAdapter, letterMaxsize, letterMinsize);
            }
        });
    }

    /**
     * A wheel adapter over a string list that uses the item_peccany_carcode_layout rows. It passes
     * the starting item and the two text sizes to AbstractWheelTextAdapter.
     */
    private class AddressTextAdapter extends AbstractWheelTextAdapter {
        private ArrayList<String> list;

        protected AddressTextAdapter(Context context, ArrayList<String> list, int currentItem, int maxsize, int minsize) {
            super(context, R.layout.item_peccany_carcode_layout, 0, currentItem, maxsize, minsize);
            this.list = list;
            setItemTextResource(R.id.peccancy_carcode_item_text);
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            return super.getItem(index, cachedView, parent);
        }

        @Override
        public int getItemsCount() {
            // Reads the shared list on each call, so after initCitys refills arrCitys the count
            // reflects the new contents.
            return list.size();
        }

        @Override
        protected CharSequence getItemText(int index) {
            // Concatenation means a null entry shows as the text "null" instead of throwing.
            return list.get(index) + "";
        }
    }

    /**
     * Matches by text, not by index: each view the adapter reports whose text equals the chosen
     * item gets maxsize, and all others get minsize. Entries with the same text are enlarged
     * together.
     */
    public void setTextviewSize(String curriteItemText, AddressTextAdapter adapter, int maxsize, int minsize) {
        ArrayList<View> arrayList = adapter.getTestViews();
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            TextView textvew = (TextView) arrayList.get(i);
            String currentText = textvew.getText().toString();
            if (curriteItemText.equals(currentText)) {
                textvew.setTextSize(maxsize);
            } else {
                textvew.setTextSize(minsize);
            }
        }
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.peccancy_carcode_sure_btn:
                if (cityCodeListener != null) {
                    // getCityObject returns null when no CityMessage of that province has the
                    // code, and the listener receives that null along with the two strings.
                    PeccanyCarCodeBean.CityMessage cityObject = getCityObject(strProvince, strCity);
                    cityCodeListener.onSureClicck(strProvince, strCity, cityObject);
                }
                break;
            case R.id.peccancy_carcode_cancel_btn:
                if (cityCodeListener != null) {
                    cityCodeListener.onCancelClick();
                }
                break;
        }
    }

    private void initDatas() {
        initProvinces();
        initCitys(strProvince);
    }

    /**
     * 得到省
     */
    public void initProvinces() {
        // Provinces keep the order of the data, with null entries and empty names skipped, so a
        // wheel index can differ from the matching index in datas.
        if (datas != null) {
            for (int i = 0; i < datas.size(); i++) {
                PeccanyCarCodeBean.CarCodeMessage carCodeMessage = datas.get(i);
                if (carCodeMessage != null) {
                    String province = carCodeMessage.getProvince();
                    if (!TextUtils.isEmpty(province)) {
                        arrProvinces.add(province);
                    }
                }
            }
        }
    }

    /**
     * 根据省名称 得到城市简称
     *
     * @param currisCarda 省名称
     */
    public void initCitys(String currisCarda) {
        // The list is cleared first, so a province name with no match leaves it empty. Only the
        // first CarCodeMessage whose province equals the name supplies cities, and empty codes are
        // skipped.
        if (arrCitys != null) {
            arrCitys.clear();
        }
        PeccanyCarCodeBean.CarCodeMessage result = null;
        if (datas != null) {
            for (int i = 0; i < datas.size(); i++) {
                PeccanyCarCodeBean.CarCodeMessage carCodeMessage = datas.get(i);
                if (carCodeMessage != null) {
                    String province = carCodeMessage.getProvince();
                    if (!TextUtils.isEmpty(province)) {
                        if (currisCarda.equals(province)) {
                            result = carCodeMessage;
                            break;
                        }
                    }
                }
            }

            if (result != null) {
                ArrayList<PeccanyCarCodeBean.CityMessage> citys = result.getCitys();
                if (citys != null) {
                    for (int i = 0; i < citys.size(); i++) {
                        PeccanyCarCodeBean.CityMessage cityMessage = citys.get(i);
                        if (cityMessage != null) {
                            String city_code = cityMessage.getCity_code();
                            if (!TextUtils.isEmpty(city_code)) {
                                arrCitys.add(city_code);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 设置当前的省和城市简称
     *
     * @param province 省简称
     * @param city 城市简称
     */
    public void setAddress(String province, String city) {
        // A null or empty argument keeps the previous value. The values are checked against the
        // data only later, in onCreate.
        if (province != null && province.length() > 0) {
            strProvince = province;
        }
        if (city != null && city.length() > 0) {
            strCity = city;
        }
    }

    /**
     * 得到截取到相同的数据对应的index
     *
     * @param province 省简称
     */
    public int getProvinceItem(String province) {
        // Returns the index of the first entry equal to the argument. With no match, strProvince
        // is reset to the default and that default's index is returned, or 0 if the default is
        // also missing. Example: in a list whose second entry is the default, an unknown name
        // gives index 1.
        int size = arrProvinces.size();
        int provinceIndex = 0;
        boolean noprovince = true;
        for (int i = 0; i < size; i++) {
            if (province.equals(arrProvinces.get(i))) {
                return provinceIndex;
            } else {
                provinceIndex++;
            }
        }
        if (noprovince) {
            strProvince = "粤";
            provinceIndex = Math.max(0, arrProvinces.indexOf(strProvince));
        }
        return provinceIndex;
    }

    private int getCityItem(String city) {
        int size = arrCitys.size();
        int cityIndex = 0;
        boolean nocity = true;
        for (int i = 0; i < size; i++) {
            if (city.equals(arrCitys.get(i))) {
                return cityIndex;
            } else {
                cityIndex++;
            }
        }

        if (nocity) {
            strCity = "A";
            cityIndex = 0;
        }
        return cityIndex;
    }

    /**
     * 得到当前的实体类
     *
     * @param currentProvince 省简称
     * @param currentCity 城市简称
     */
    private PeccanyCarCodeBean.CityMessage getCityObject(String currentProvince, String currentCity) {
        // Returns null when there is no data, when either argument is empty, or when no province
        // and city-code pair matches. The province name is passed through
        // StringUtils.getStringText before the comparison.
        if (datas == null) {
            return null;
        } else {
            if (TextUtils.isEmpty(currentProvince)) {
                return null;
            } else if (TextUtils.isEmpty(currentCity)) {
                return null;
            } else {
                for (int i = 0; i < datas.size(); i++) {
                    PeccanyCarCodeBean.CarCodeMessage carCodeMessage = datas.get(i);
                    if (carCodeMessage != null) {
                        String province = StringUtils.getStringText(carCodeMessage.getProvince());
                        if (province.equals(currentProvince)) {
                            ArrayList<PeccanyCarCodeBean.CityMessage> citys = carCodeMessage.getCitys();
                            if (citys != null) {
                                for (int j = 0; j < citys.size(); j++) {
                                    PeccanyCarCodeBean.CityMessage cityMessage = citys.get(j);
                                    if (cityMessage != null) {
                                        String city_code = cityMessage.getCity_code();
                                        if (!TextUtils.isEmpty(city_code)) {
                                            if (city_code.equals(currentCity)) {
                                                return cityMessage;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return null;
            }
        }
    }

    /**
     * 设置宽高
     */
    public void setDialogWidthAndHeight() {
        // Takes effect only after onCreate, because the window field is assigned there; before
        // that, this method and setGravity do nothing.
        if (window != null) {
            WindowManager.LayoutParams p = window.getAttributes();
            p.width = WindowManager.LayoutParams.MATCH_PARENT;
            p.height = WindowManager.LayoutParams.WRAP_CONTENT;
            this.getWindow().setAttributes(p);
        }

    }

    public void setGravity(int gravity) {
        if (window != null) {
            window.setGravity(gravity);
        }
    }

    /**
     * Callbacks for the two buttons. onSureClicck receives the chosen strings and the matching
     * CityMessage, which can be null.
     */
    public interface PeccancyCityCodeListener {
        public void onSureClicck(String provinceStr, String cityStr, PeccanyCarCodeBean.CityMessage message);

        public void onCancelClick();
    }

}
