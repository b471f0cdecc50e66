/*
 * Shows a two-wheel picker built from a list of CarCodeMessage entries: the left wheel lists each
 * entry's province text and the right wheel lists the city codes of the selected province.
 * onCreate builds the province list, loads cities for the current province, registers listeners
 * and then positions both wheels, falling back to defaults when the preset values are absent.
 * strProvince and strCity are the shared selection state, and the wheel listeners update them and
 * rebuild the city wheel whenever the province changes. The sure button resolves the pair back to
 * a CityMessage and hands all three to the caller's listener.
 */
package com.belrero.carclub.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.belrero.carclub.R;
import com.belrero.carclub.peccancy.bean.PeccanyCarCodeBean.CarCodeMessage;
import com.belrero.carclub.peccancy.bean.PeccanyCarCodeBean.CityMessage;
import com.belrero.carclub.util.StringUtils;
import com.belrero.widget.androidwheel.OnWheelChangedListener;
import com.belrero.widget.androidwheel.OnWheelScrollListener;
import com.belrero.carclub.wheel.WheelView;
import com.belrero.carclub.wheel.adapter.AbstractWheelTextAdapter;

import java.util.ArrayList;

public class ChangeAddressDialog extends Dialog implements OnClickListener {

    /**
     * Callback pair for the two buttons. onSureClicck receives the current strProvince and strCity
     * plus the matching CityMessage, which is null when no entry has that province and city code.
     * The dialog does not dismiss itself in either case.
     */
    public interface PeccancyCityCodeListener {
        void onCancelClick();

        void onSureClicck(String province, String city, CityMessage citymessage);
    }

    private PeccancyCityCodeListener cityCodeListener;
    /**
     * Province labels in datas order; also the backing list of provinceAdapter, which keeps a
     * reference to it rather than a copy.
     */
    private ArrayList<String> arrProvinces = new ArrayList<String>();
    /**
     * City codes of the currently selected province. Every cityAdapter is built over this same
     * list object, so initCitys clearing and refilling it changes what the city wheel reports
     * through getItemsCount and getItemText.
     */
    private ArrayList<String> arrCitys = new ArrayList<String>();
    // 当前省的名称
    private String strProvince = "粤";
    // 当前市的名称
    private String strCity = "A";
    private TextView btnSure;
    private TextView btnCancel;
    /**
     * Text sizes for the selected (max) and other (min) province rows, applied with
     * TextView.setTextSize, which treats them as scaled pixels.
     */
    private final int maxsize = 19;
    private final int minsize = 14;
    /**
     * Same pair for the city-code wheel, whose selected row is drawn one unit larger than a
     * selected province row.
     */
    private final int letterMaxsize = 20;
    private final int letterMinsize = 14;

    /**
     * Passed to setVisibleItems in onCreate and again each time the province listener replaces the
     * city adapter.
     */
    private static final int PROVINCE_MAX_VISIABLE_COUNT = 7;
    private static final int CITY_MAX_VISIABLE_COUNT = 7;
    private Context context;
    /**
     * Source data supplied by the caller and may be null, in which case both wheels stay empty and
     * the sure button reports a null CityMessage.
     */
    private ArrayList<CarCodeMessage> datas;
    /**
     * 滚轮控件信息
     */
    private WheelView wvProvince;
    private WheelView wvCitys;

    /**
     * 滚轮控件adapter
     */
    private AddressTextAdapter provinceAdapter;
    private AddressTextAdapter cityAdapter;
    private int provinceCurrentItem;
    /**
     * Captured in onCreate; setDialogWidthAndHeight and setGravity do nothing while it is still
     * null.
     */
    private Window window;

    /**
     * Only stores its arguments. No views exist until onCreate runs, so setAddress must be called
     * before the first show to set the initial wheel positions.
     */
    public ChangeAddressDialog(Context context, ArrayList<CarCodeMessage> datas, PeccancyCityCodeListener cityCodeListener) {
        super(context, R.style.viewDialog);
        this.context = context;
        this.cityCodeListener = cityCodeListener;
        this.datas = datas;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custom_peccancy_carcode_dialog);
        wvProvince = (WheelView) findViewById(R.id.peccancy_carcode_province_wv);
        wvCitys = (WheelView) findViewById(R.id.peccancy_carcode_city_wv);
        btnSure = (TextView) this.findViewById(R.id.peccancy_carcode_sure_btn);
        btnCancel = (TextView) this.findViewById(R.id.peccancy_carcode_cancel_btn);
        window = this.getWindow();
        // The lists must be filled before the index lookups below, because getProvinceItem and
        // getCityItem search arrProvinces and arrCitys.
        initDatas();
        // Listeners are attached before any adapter exists; their bodies read the adapters only
        // when they fire, and the province listener builds its own cityAdapter before using it.
        initListener();
        // May rewrite strProvince and reload arrCitys when the preset province is not in the list,
        // so the city index must be computed after this call. Example: preset "P9" with provinces
        // ["P1", "粤"] yields index 1 and strProvince "粤".
        int initProvinceIndex = getProvinceItem(strProvince);

        provinceAdapter = new AddressTextAdapter(context, arrProvinces, initProvinceIndex, maxsize, minsize);
        wvProvince.setVisibleItems(PROVINCE_MAX_VISIABLE_COUNT);
        wvProvince.setViewAdapter(provinceAdapter);
        wvProvince.setCurrentItem(initProvinceIndex);

        // On a miss strCity becomes "A" and the city wheel starts at row 0.
        int initCityIndex = getCityItem(strCity);
        cityAdapter = new AddressTextAdapter(context, arrCitys, initCityIndex, letterMaxsize, letterMinsize);
        wvCitys.setVisibleItems(CITY_MAX_VISIABLE_COUNT);
        wvCitys.setViewAdapter(cityAdapter);
        wvCitys.setCurrentItem(initCityIndex);

    }

    private void initListener() {
        btnSure.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        // 注册 wheelview 滚动事件监听
        wvProvince.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Reads the wheel's current item rather than newValue, and that row's text becomes
                // the selected province.
                provinceCurrentItem = wheel.getCurrentItem();
                String currenText = (String) provinceAdapter.getItemText(provinceCurrentItem);
                strProvince = currenText;
                setTextviewSize(currenText, provinceAdapter, maxsize, minsize);
                // Refills the shared arrCitys in place for the new province, then swaps in a fresh
                // adapter starting at row 0, so the city wheel resets instead of keeping an index
                // that may exceed the new list.
                initCitys(currenText);
                cityAdapter = new AddressTextAdapter(context, arrCitys, 0, letterMaxsize, letterMinsize);
                wvCitys.setVisibleItems(CITY_MAX_VISIABLE_COUNT);
                wvCitys.setViewAdapter(cityAdapter);
                wvCitys.setCurrentItem(0);
                // With no city codes for this province the city falls back to "A", the same
                // default getCityItem uses.
                strCity = arrCitys.isEmpty() ? "A" : arrCitys.get(0);
            }
        });

        wvProvince.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                // Re-applies the size highlight to the adapter's views once scrolling stops.
                String currentText = (String) provinceAdapter.getItemText(wheel.getCurrentItem());
                setTextviewSize(currentText, provinceAdapter, maxsize, minsize);
            }
        });

        wvCitys.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Only strCity changes here; strProvince and the city list are left as they are.
                String currenText = (String) cityAdapter.getItemText(wheel
                        .getCurrentItem());
                strCity = currenText;
                setTextviewSize(currenText, cityAdapter, letterMaxsize, letterMinsize);
            }
        });

        wvCitys.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                String currentText = (String) cityAdapter.getItemText(wheel.getCurrentItem());
                setTextviewSize(currentText, cityAdapter, letterMaxsize, letterMinsize);
            }
        });
    }

    /**
     * 选中项字体放大，其余字体缩小
     */
    public void setTextviewSize(String curriteItemText,
                                AddressTextAdapter adapter, int max, int min) {
        // Walks every view the adapter returns from getTestViews and compares by displayed text,
        // so all rows with equal text get the large size. Example: selected "B" with sizes 20/14
        // sets any row showing "B" to 20 and the rest to 14. curriteItemText must not be null.
        ArrayList<View> arrayList = adapter.getTestViews();
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            TextView textvew = (TextView) arrayList.get(i);
            String currentText = textvew.getText().toString();

            if (curriteItemText.equals(currentText)) {
                textvew.setTextSize(max);
            } else {
                textvew.setTextSize(min);
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.peccancy_carcode_cancel_btn:
                if (cityCodeListener != null) {
                    cityCodeListener.onCancelClick();
                }
                break;
            case R.id.peccancy_carcode_sure_btn:
                if (cityCodeListener != null) {
                    // The lookup uses the stored selection strings, not the wheel positions, so
                    // values set through setAddress after the wheels are built are what gets
                    // reported.
                    CityMessage cityMessage = getCityObject(strProvince, strCity);
                    cityCodeListener.onSureClicck(strProvince, strCity, cityMessage);
                }
                break;
        }
    }

    /**
     * 初始化省和当前省的市信息
     */
    private void initDatas() {
        // Cities are loaded for the preset strProvince. If that province turns out to be absent,
        // getProvinceItem reloads them for the fallback.
        initProvinces();
        initCitys(strProvince);
    }


    /***
     * 获取省
     */
    public void initProvinces() {
        // Appends every non-empty province in datas order, without clearing arrProvinces and
        // without removing duplicates; onCreate calls it once, through initDatas.
        if (datas != null) {
            for (int i = 0; i < datas.size(); i++) {
                CarCodeMessage messages = datas.get(i);
                if (messages != null) {
                    String province = messages.getProvince();
                    if (!TextUtils.isEmpty(province)) {
                        arrProvinces.add(province);
                    }
                }
            }
        }

    }

    /***
     * 获取城市信息
     */
    public void initCitys(String currentProvince) {
        // Clearing the list in place rather than replacing it keeps every adapter that holds
        // arrCitys pointing at the current data.
        if (arrCitys != null) {
            arrCitys.clear();
        }

        CarCodeMessage result = null;
        if (datas != null) {
            // Stops at the first entry whose province equals currentProvince, so with duplicate
            // provinces only the first entry's cities are listed. currentProvince must be non-null
            // because equals is called on it.
            for (int i = 0; i < datas.size(); i++) {
                CarCodeMessage messages = datas.get(i);
                if (messages != null) {
                    String province = messages.getProvince();
                    if (!TextUtils.isEmpty(province)) {
                        if (currentProvince.equals(province)) {
                            result = messages;
                            break;
                        }
                    }
                }
            }

            // When no entry matches, arrCitys stays empty after the clear above.
            if (result != null) {
                ArrayList<CityMessage> citys = result.getCitys();
                if (citys != null) {
                    for (int j = 0; j < citys.size(); j++) {
                        CityMessage cityMessage = citys.get(j);
                        if (cityMessage != null) {
                            String city_code = cityMessage.getCity_code();
                            // Only non-empty city codes are listed, so a wheel row index need not
                            // equal the index in the entry's city list.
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
     * Ignores null or empty arguments. Only onCreate turns these values into wheel positions, so
     * calling this after the dialog is first shown changes what the sure button reports without
     * moving the wheels.
     */
    public void setAddress(String province, String city) {
        if (province != null && province.length() > 0) {
            strProvince = province;
        }
        if (city != null && city.length() > 0) {
            strCity = city;
        }
    }

    /**
     * 获取省份所在位置
     */
    public int getProvinceItem(String province) {
        // Linear search by equality. The fallback below runs whenever the loop finds no match,
        // since noprovince is never cleared.
        int size = arrProvinces.size();
        boolean noprovince = true;
        int provinceIndex = 0;
        for (int i = 0; i < size; i++) {
            if (province.equals(arrProvinces.get(i))) {
                return provinceIndex;
            }
            provinceIndex++;
        }
        if (noprovince) {
            strProvince = "粤";
            // indexOf gives -1 when "粤" is absent, and Math.max turns that into 0, the first
            // province.
            provinceIndex = Math.max(arrProvinces.indexOf(strProvince), 0);
            // Guards the empty list: with no provinces size is 0, strProvince stays "粤" and the
            // wheel starts at 0.
            if (provinceIndex < size) {
                strProvince = arrProvinces.get(provinceIndex);
            }
            // strProvince may have changed, so the city list is rebuilt to match before
            // getCityItem searches it.
            initCitys(strProvince);
        }

        return provinceIndex;
    }

    private int getCityItem(String city) {
        int size = arrCitys.size();
        boolean nocity = true;
        int cityIndex = 0;
        for (int i = 0; i < size; i++) {
            // Same search as getProvinceItem, but on a miss the city is reset without reloading
            // anything.
            if (city.equals(arrCitys.get(i))) {
                return cityIndex;
            }
            cityIndex++;
        }
        if (nocity) {
            strCity = "A";
            cityIndex = 0;
        }
        return cityIndex;
    }


    /**
     * Unlike initCitys, which stops at the first matching province, this scans every entry whose
     * province text matches and returns the first city whose code equals currentCity. Province
     * text passes through StringUtils.getStringText before comparison. Returns null for null
     * datas, an empty argument or no match.
     */
    private CityMessage getCityObject(String currentProvince, String currentCity) {
        CityMessage cityMessage = null;
        if (datas == null) {
            return null;
        } else {
            if (!TextUtils.isEmpty(currentProvince) && !TextUtils.isEmpty(currentCity)) {
                for (int i = 0; i < datas.size(); i++) {
                    CarCodeMessage messages = datas.get(i);
                    if (messages != null) {
                        String province = StringUtils.getStringText(messages.getProvince());
                        if (province.equals(currentProvince)) {
                            ArrayList<CityMessage> citys = messages.getCitys();
                            if (citys != null) {
                                for (int j = 0; j < citys.size(); j++) {
                                    cityMessage = citys.get(j);
                                    if (cityMessage != null) {
                                        String city_code = cityMessage.getCity_code();
                                        if (!TextUtils.isEmpty(city_code) && city_code.equals(currentCity)) {
                                            return cityMessage;
                                        }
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

    /**
     * 设置dialog的高度和宽带,需要在show和setContentView后面调用
     */
    public void setDialogWidthAndHeight() {
        // window is only set in onCreate, so before the dialog is first created this does nothing;
        // afterwards it makes the window full-width with content height.
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            getWindow().setAttributes(lp);
        }

    }

    /**
     * Same null guard: this has no effect until onCreate has captured the window.
     */
    public void setGravity(int gravity) {
        if (window != null) {
            window.setGravity(gravity);
        }
    }

    /***
     * 适配器
     *
     */
    private class AddressTextAdapter extends AbstractWheelTextAdapter {
        /**
         * Held by reference, so clearing or refilling the caller's list changes the rows this
         * adapter reports.
         */
        private ArrayList<String> list;

        protected AddressTextAdapter(Context context, ArrayList<String> list,
                                     int currentItem, int max, int min) {
            // Rows are inflated from the item layout, and their text goes into the view set by
            // setItemTextResource; currentItem, max and min are passed through to the base
            // adapter.
            super(context, R.layout.item_peccany_carcode_layout, 0,
                    currentItem, max, min);
            this.list = list;
            setItemTextResource(R.id.peccancy_carcode_item_text);

        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            return super.getItem(index, cachedView, parent);
        }

        @Override
        public int getItemsCount() {
            return list.size();
        }

        @Override
        protected CharSequence getItemText(int index) {
            // Concatenating an empty string turns the element into a CharSequence. Both lists only
            // ever receive non-empty strings, so null rows do not occur.
            return list.get(index) + "";
        }
    }

}
