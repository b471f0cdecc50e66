/*
 * Shows a two-wheel picker for a plate prefix. The left wheel lists province names and the right
 * wheel lists the city codes of the selected province, both built from the CarCodeMessage list
 * passed in. onCreate fills the string lists, turns the default selection into indexes and
 * installs one adapter per wheel. Turning the province wheel rebuilds the city list and swaps in a
 * fresh city adapter. strProvince and strPlate hold the current choice; the confirm button reports
 * them together with the matching CityMessage looked up through PeccancyManager.
 */
package com.belrero.carclub.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.belrero.carclub.R;
import com.belrero.carclub.peccancy.bean.PeccanyCarCodeBean;
import com.belrero.carclub.peccancy.manager.PeccancyManager;
import com.belrero.widget.androidwheel.OnWheelChangedListener;
import com.belrero.widget.androidwheel.OnWheelScrollListener;
import com.belrero.carclub.wheel.WheelView;
import com.belrero.carclub.wheel.adapter.ArrayWheelAdapter;

import java.util.ArrayList;

/**
 * 描述：违章车牌城市代码选择对话框
 */
public class ChosePlatePrefixDialog extends Dialog implements View.OnClickListener{

    /**
     * All three entries have zero alpha; both wheels receive them as their top and bottom shade
     * colors.
     */
    private static final int[] SHADOWS_COLORS = new int[] {
            0x00FFFFFF, 0x00FFFFFF, 0x00FFFFFF
    };

    private Context context;

    /**
     * Source rows, each giving a province name and its list of CityMessage entries; when null,
     * both wheels stay empty.
     */
    private ArrayList<PeccanyCarCodeBean.CarCodeMessage> datas;
    /**
     * Receives confirm and cancel; when it is null, both buttons do nothing.
     */
    private PeccancyCityCodeListener cityCodeListener;

    private WheelView wvProvince, wvPlate;

    private TextView btnSure, btnCancel;

    /**
     * Display lists that are copied into arrays for the adapters; arrCity is cleared and refilled
     * each time a province is chosen.
     */
    private ArrayList<String> arrProvinces = new ArrayList<>();
    private ArrayList<String> arrCity = new ArrayList<>();
    /**
     * Each adapter holds its own array snapshot, so the city adapter is replaced, not updated,
     * whenever the city list changes.
     */
    private ArrayWheelAdapter<String> provinceAdapter, cityAdapter;
    /**
     * Last index reported by the province wheel's change listener; only that listener reads it.
     */
    private int provinceCurrentItem;
    /**
     * These are the default selection. getCityItem writes its default back whenever a lookup
     * fails; getProvinceItem falls back to the first province in the list.
     */
    private String strProvince = "粤", strPlate = "A";
    private static final int PROVINCE_MAX_VISIBLE_COUNT = 5,CITY_MAX_VISIBLE_COUNT = 5;

    private Window window;

    public interface PeccancyCityCodeListener{
        void onSureClick(String province, String plate, PeccanyCarCodeBean.CityMessage messageBean);
        void onCancelClick();
    }

    public ChosePlatePrefixDialog(Context context, ArrayList<PeccanyCarCodeBean.CarCodeMessage> datas, PeccancyCityCodeListener cityCodeListener){
        super(context, R.style.viewDialog);
        this.context = context;
        this.cityCodeListener = cityCodeListener;
        this.datas = datas;
        // The back key cannot close the dialog, so closing it is left to the caller.
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custom_peccancy_carcode_dialog);

        wvProvince = findViewById(R.id.peccancy_carcode_province_wv);
        wvPlate = findViewById(R.id.peccancy_carcode_city_wv);
        wvProvince.setTopBottomColor(SHADOWS_COLORS);
        wvPlate.setTopBottomColor(SHADOWS_COLORS);

        btnSure = findViewById(R.id.peccancy_carcode_sure_btn);
        btnCancel = findViewById(R.id.peccancy_carcode_cancel_btn);
        window = getWindow();
        // initData must run before the adapters are built, because the arrays handed to them are
        // copied from arrProvinces and arrCity.
        initData();
        initListener();

        // Looked up in the filled province list. If the value is absent, the first province is
        // selected and its cities are loaded.
        int provinceItem = getProvinceItem(strProvince);
        String[] province_array = arrProvinces.toArray(new String[arrProvinces.size()]);
        provinceAdapter = new ArrayWheelAdapter<>(
                context, province_array, R.layout.item_peccany_carcode_layout, R.id.peccancy_carcode_item_text,16, 14);
        wvProvince.setVisibleItems(PROVINCE_MAX_VISIBLE_COUNT);
        wvProvince.setViewAdapter(provinceAdapter);
        // The wheel position and the adapter's current index are set to the same value; the
        // listeners below always reset both together.
        wvProvince.setCurrentItem(provinceItem);
        provinceAdapter.setCurrentIndex(provinceItem);
        provinceAdapter.initTextStyle(0xFF222222, 0xFF666666, true);

        // Runs after getProvinceItem, so arrCity already holds the codes of the province actually
        // selected; a strPlate missing from it yields index 0.
        int cityItem = getCityItem(strPlate);
        String[] city_array = arrCity.toArray(new String[arrCity.size()]);
        cityAdapter = new ArrayWheelAdapter<>(
                context, city_array, R.layout.item_peccany_carcode_layout, R.id.peccancy_carcode_item_text,16, 14);
        wvPlate.setVisibleItems(CITY_MAX_VISIBLE_COUNT);
        wvPlate.setViewAdapter(cityAdapter);
        wvPlate.setCurrentItem(cityItem);
        cityAdapter.setCurrentIndex(cityItem);
        cityAdapter.initTextStyle(0xFF222222, 0xFF666666, true);
    }

    private void initListener(){
        btnSure.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        // Turning the province wheel records the new province, rebuilds arrCity and installs a new
        // city adapter positioned at the first code. Example: moving from 粤 to a province whose
        // codes are [A, B, C] leaves strPlate = "A" and the city wheel at 0; a province with no
        // codes leaves an empty wheel and strPlate = "A".
        wvProvince.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                //保存当前的选中值，防止滑动时还原
                provinceCurrentItem = wheel.getCurrentItem();

                String strCurValue = (String) provinceAdapter.getItemText(provinceCurrentItem);
                strProvince = strCurValue;

                int provinceItem = getProvinceItem(strCurValue);
                provinceAdapter.setCurrentIndex(provinceItem);
                provinceAdapter.notifyDataChangedEvent();

                initCitys(strCurValue);
                String[] city_array = arrCity.toArray(new String[arrCity.size()]);

                cityAdapter = new ArrayWheelAdapter<>(context, city_array, R.layout.item_peccany_carcode_layout, R.id.peccancy_carcode_item_text, 16, 14);
                wvPlate.setVisibleItems(CITY_MAX_VISIBLE_COUNT);
                wvPlate.setViewAdapter(cityAdapter);
                wvPlate.setCurrentItem(0);
                strPlate = arrCity.isEmpty() ? "A" : arrCity.get(0);
                cityAdapter.setCurrentIndex(0);
                cityAdapter.initTextStyle(0xFF222222, 0xFF666666, true);
                cityAdapter.notifyDataChangedEvent();
            }
        });

        wvProvince.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            // When scrolling stops, the settled item is read again so strProvince and the
            // highlight match it; the city list is not reloaded here because onChanged already did
            // that.
            @Override
            public void onScrollingFinished(WheelView wheel) {
                String strCurValue = (String) provinceAdapter.getItemText(wheel.getCurrentItem());
                strProvince = strCurValue;
                int provinceItem = getProvinceItem(strCurValue);
                provinceAdapter.setCurrentIndex(provinceItem);
                provinceAdapter.notifyDataChangedEvent();
            }
        });

        // The city wheel only updates strPlate and its own highlight; province state is left
        // untouched.
        wvPlate.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                String strCurValue = (String) cityAdapter.getItemText(wheel.getCurrentItem());
                strPlate = strCurValue;
                int provinceItem = getCityItem(strCurValue);
                cityAdapter.setCurrentIndex(provinceItem);
                cityAdapter.notifyDataChangedEvent();
            }
        });

        wvPlate.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                String strCurValue = (String) cityAdapter.getItemText(wheel.getCurrentItem());
                strPlate = strCurValue;
                int cityItem = getCityItem(strCurValue);
                cityAdapter.setCurrentIndex(cityItem);
                cityAdapter.notifyDataChangedEvent();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.peccancy_carcode_sure_btn:
                if(cityCodeListener == null){
                    return;
                }

                // The CityMessage is looked up at confirm time, so it reflects the last wheel
                // positions; neither branch dismisses the dialog.
                PeccanyCarCodeBean.CityMessage cityMessage = PeccancyManager.getInstance().getCityObject(strProvince, strPlate);
                cityCodeListener.onSureClick(strProvince, strPlate, cityMessage);
                break;
            case R.id.peccancy_carcode_cancel_btn:
                if(cityCodeListener == null){
                    return;
                }
                cityCodeListener.onCancelClick();
                break;
        }
    }

    /**
     * Order matters: provinces come first, then the cities of the default strProvince, which
     * getProvinceItem may later replace.
     */
    private void initData(){
        initProvinces();
        initCitys(strProvince);
    }

    /** 初始化省份 */
    private void initProvinces(){
        // Null entries and blank province names are skipped. Duplicates are kept in order, so
        // later index lookups find the first copy.
        if (datas == null){
            return;
        }
        for (int i = 0; i < datas.size(); i++){
            PeccanyCarCodeBean.CarCodeMessage messageBean = datas.get(i);
            if(messageBean == null){
                continue;
            }
            String province = messageBean.getProvince();
            if (TextUtils.isEmpty(province))
                continue;
            arrProvinces.add(province);
        }
    }

    /**
     * 初始化指定省份下的城市代码
     * @param province  省份
     */
    private void initCitys(String province){
        // Cleared first, so a province with no matching entry or no city list leaves arrCity empty
        // instead of holding the previous codes.
        if(arrCity != null){
            arrCity.clear();
        }
        PeccanyCarCodeBean.CarCodeMessage messageBean = null;
        if (datas == null){
            return;
        }
        for (int i = 0; i < datas.size(); i++){
            PeccanyCarCodeBean.CarCodeMessage tempMessageBean = datas.get(i);
            if(tempMessageBean == null){
                continue;
            }
            String tempProvince = tempMessageBean.getProvince();

            // Only the first entry whose province equals the argument is used; later entries with
            // the same name are ignored.
            if (TextUtils.isEmpty(tempProvince) || !province.equals(tempProvince)){
                continue;
            }
            messageBean = tempMessageBean;
            break;
        }
        if (messageBean == null){
            return;
        }

        ArrayList<PeccanyCarCodeBean.CityMessage> messages = messageBean.getCitys();
        if (messages == null)
            return;
        for (int i = 0; i < messages.size(); i++){
            PeccanyCarCodeBean.CityMessage cityMessage = messages.get(i);
            if(cityMessage == null){
                continue;
            }
            // Null CityMessage objects and blank codes are dropped, so wheel indexes need not
            // match positions in getCitys().
            String cityCode = cityMessage.getCityCode();
            if (TextUtils.isEmpty(cityCode))
                continue;

            arrCity.add(cityCode);
        }
    }

    /** 获取指定省所在ArrayList中的位置 */
    private int getProvinceItem(String str){
        // Returns the first index whose text equals str. On no match it returns 0, resets
        // strProvince to the first province ("粤" if the list is empty) and reloads its cities.
        int i = 0;
        for(String provinceSource : arrProvinces){
            if(str.equals(provinceSource)){
                return i;
            }
            i++;
        }
        strProvince = arrProvinces.isEmpty() ? "粤" : arrProvinces.get(0);
        initCitys(strProvince);
        return 0;
    }

    /** 获取指定城市代码所在ArrayList中位置 */
    private int getCityItem(String str){
        // Linear scan for the first equal code. Example: arrCity [A, B, C] with "B" returns 1, and
        // with "Z" it returns 0.
        int i = 0;
        for (String citySource : arrCity){
            if(str.equals(citySource)){
                return i;
            }
            i++;
        }
        strPlate = "A";
        return 0;
    }

    /**
     * 设置 dialog 高度和宽度
     */
    public void setDialogWidthAndHeight() {
        // window is only assigned in onCreate, so calling this before the dialog is first shown
        // does nothing. Otherwise the width fills the screen and the height wraps the content.
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    /**
     * 设置位置
     * @param gravity
     */
    public void setGravity(int gravity ){
        // No effect until onCreate has stored the window; gravity decides where the window sits on
        // screen.
        if(window == null){
            return;
        }
        window.setGravity(gravity);
    }

    /**
     * 设置出现、隐藏的动画效果
     * @param style
     */
    public void setWindowAnimations(int style){
        // Same precondition as above; style is a window animation style resource.
        if (window == null){
            return;
        }
        window.setWindowAnimations(style);
    }
}
