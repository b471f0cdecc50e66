/*
 * Bottom-anchored dialog for a three-level province, city and area choice, using one ListView and
 * three tab labels. Each level's list comes from LocationManager's local cache. If the cache
 * returns an empty string, a POST request fetches the list and a successful response is cached.
 * handleResult parses the JSON and posts the list to a Handler, which builds or refreshes that
 * level's adapter and switches the ListView to it. Choosing a province or a city clears the lower
 * levels and loads the next one. Choosing an area, or getting an empty next level, reports the
 * current choices through OnAddressSelectedListener.
 */
package com.belrero.carclub.personal.address.weight;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.belrero.carclub.R;
import com.belrero.carclub.personal.address.bean.Area;
import com.belrero.carclub.personal.address.bean.City;
import com.belrero.carclub.personal.address.bean.Province;
import com.belrero.carclub.personal.address.adapter.AreaAdapter;
import com.belrero.carclub.personal.address.adapter.ProvinceAdapter;
import com.belrero.carclub.personal.address.adapter.ShopcarCityAdapter;
import com.belrero.carclub.util.CallbackParams;
import com.belrero.carclub.util.HttpUtil;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.washcar.LocationManager;

import java.util.List;

/**
 * 区域选择Dialog
 */
public class AreaChoseDialog extends Dialog implements AdapterView.OnItemClickListener,View.OnClickListener,
        HttpUtil.CustomRequestCallback {

    /**
     * Marks a level with no selection. callbackData treats such a level as null.
     */
    private static final int INDEX_INVALID = -1;

    /**
     * These tab codes also serve as the request type passed to doPostToGetAddressRegion and
     * CallbackParams. They match the Handler message codes 1 to 3.
     */
    private static final int INDEX_TAB_PROVINCE = 1;
    private static final int INDEX_TAB_CITY = 2;
    private static final int INDEX_TAB_AREA = 3;

    /**
     * Which level the ListView currently shows. onItemClick uses it to decide whether a click
     * picks a province, a city or an area.
     */
    private int tabIndex=INDEX_TAB_PROVINCE;
    /**
     * Positions into provinces, citys and areas. A higher-level pick resets the lower indexes to
     * INDEX_INVALID.
     */
    private int provinceIndex=INDEX_INVALID;
    private int cityIndex = INDEX_INVALID;
    private int areaIndex = INDEX_INVALID;

    private Context context;
    private ListView arealistView;
    private TextView textViewProvince;
    private TextView textViewCity;
    private TextView textViewArea;
    private View textViewProvince_view;
    private View textViewCity_view;
    private View textViewArea_view;

    private TextView closeAreaDialog;//关闭弹框

    private ProvinceAdapter provinceAdapter;
    private ShopcarCityAdapter cityAdapter;
    private AreaAdapter areaAdapter;

    private List<Province> provinces;
    private List<City> citys;
    private List<Area> areas;

    /**
     * Loading starts with an empty code, which requests the top-level province list.
     */
    public AreaChoseDialog(Context context) {
        super(context, R.style.MyDialogStyleBottom);
        this.context = context;
        init();
        initListener();

        doPostToGetAddressRegion("",INDEX_TAB_PROVINCE);
    }

    private void init(){
        setContentView(R.layout.activity_addto_address_areadialog);
        showDialogStyle();

        arealistView = (ListView) findViewById(R.id.arealistView);
        textViewProvince = (TextView)findViewById(R.id.textViewProvince);
        textViewCity = (TextView)findViewById(R.id.textViewCity);
        textViewArea = (TextView)findViewById(R.id.textViewArea);
        textViewProvince_view = findViewById(R.id.textViewProvince_view);
        textViewCity_view = findViewById(R.id.textViewCity_view);
        textViewArea_view = findViewById(R.id.textViewArea_view);
        closeAreaDialog = (TextView)findViewById(R.id.close_area_dialog);
    }

    private void initListener(){
        arealistView.setOnItemClickListener(this);
        textViewProvince.setOnClickListener(this);
        textViewCity.setOnClickListener(this);
        textViewArea.setOnClickListener(this);
        closeAreaDialog.setOnClickListener(this);
    }

    /**
     * Pins the window to the bottom edge at full width, with height fitted to the content.
     */
    private void showDialogStyle(){
        Window win = getWindow();
        win.setGravity(Gravity.BOTTOM);
        win.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    private OnAddressSelectedListener listener;
    public void setOnAddressSelectedListener(OnAddressSelectedListener listener){
        this.listener = listener;
    }

    public interface OnAddressSelectedListener{
        public void onAddressSelected(Province province, City city,Area area);
    }

    /**
     * Each level is null when its list is null or its index is INDEX_INVALID. Example: if a city's
     * area list comes back empty, the listener receives the province, the city and a null area.
     */
    private void callbackData(){
        if(listener != null){
            Province province = null;
            City city = null;
            Area area = null;

            if(provinces!=null && provinceIndex!=INDEX_INVALID){
                province = provinces.get(provinceIndex);
            }

            if(citys!=null && cityIndex!=INDEX_INVALID){
                city = citys.get(cityIndex);
            }

            if(areas!=null && areaIndex!=INDEX_INVALID){
                area = areas.get(areaIndex);
            }

            listener.onAddressSelected(province,city,area);
        }
    }

    /**
     * A tab label is shown only while its list has items. Clearing the lower lists on a new
     * province pick therefore hides the city and area tabs until the new cities arrive.
     */
    private void changeTabsVisibility(){
        textViewProvince.setVisibility(provinces!=null && provinces.size()>0?View.VISIBLE:View.GONE);
        textViewCity.setVisibility(citys!=null && citys.size()>0?View.VISIBLE:View.GONE);
        textViewArea.setVisibility(areas!=null && areas.size()>0?View.VISIBLE:View.GONE);
    }

    private void changeTextColor(TextView tv,int color,String text){
        tv.setTextColor(color);
        tv.setText(text);
    }

    /**
     * Tab clicks reuse the adapter already built for that level and scroll to its earlier
     * selection, without a new request.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.close_area_dialog:
                dismiss();
                break;
            case R.id.textViewProvince:
                tabIndex = INDEX_TAB_PROVINCE;
                arealistView.setAdapter(provinceAdapter);
                if(provinceIndex != INDEX_INVALID){
                    arealistView.setSelection(provinceIndex);
                }
                changeTabsVisibility();
                break;
            case R.id.textViewCity:
                tabIndex = INDEX_TAB_CITY;
                arealistView.setAdapter(cityAdapter);
                if(cityIndex != INDEX_INVALID){
                    arealistView.setSelection(cityIndex);
                }
                changeTabsVisibility();
                break;
            case R.id.textViewArea:
                tabIndex = INDEX_TAB_AREA;
                arealistView.setAdapter(areaAdapter);
                if(areaIndex != INDEX_INVALID){
                    arealistView.setSelection(areaIndex);
                }
                changeTabsVisibility();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (tabIndex) {
            case INDEX_TAB_PROVINCE:
                // Picking a province turns the city and area labels back to the prompt text and
                // shows only the city indicator.
                Province province = (Province) provinceAdapter.getItem(position);

                textViewProvince.setText(province.getProvinceName());
                changeTextColor(textViewProvince, 0xff333333, province.getProvinceName());
                textViewProvince_view.setVisibility(View.GONE);
                changeTextColor(textViewCity, 0xffeabf50, "请选择");
                textViewCity_view.setVisibility(View.VISIBLE);
                changeTextColor(textViewArea, 0xffeabf50, "请选择");
                textViewArea_view.setVisibility(View.GONE);

                // The lower lists are cleared and their indexes reset, so callbackData cannot
                // return a city or area that belongs to an earlier province.
                if(citys!=null && citys.size()>0) citys.clear();
                if(areas!=null && areas.size()>0) areas.clear();

                provinceIndex = position;
                cityIndex = INDEX_INVALID;
                areaIndex = INDEX_INVALID;

                // Each adapter is given its new selected position so its highlight follows the
                // change; the lower adapters get INDEX_INVALID.
                if(provinceAdapter != null){
                    provinceAdapter.setSelectedPosition(provinceIndex);
                    provinceAdapter.notifyDataSetChanged();
                }
                if(cityAdapter != null){
                    cityAdapter.setSelectedPosition(cityIndex);
                    cityAdapter.notifyDataSetChanged();
                }
                if(areaAdapter != null){
                    areaAdapter.setSelectedPosition(areaIndex);
                    areaAdapter.notifyDataSetChanged();
                }

                // The city list is requested with the province code. The Handler switches tabIndex
                // to the city level only if cities arrive.
                doPostToGetAddressRegion(province.getProvinceCode(),INDEX_TAB_CITY);
                break;
            case INDEX_TAB_CITY:
                // Picking a city keeps the province label, sets the city name and resets only the
                // area level.
                City city = (City) cityAdapter.getItem(position);
                textViewProvince.setTextColor(0xff333333);
                textViewProvince_view.setVisibility(View.GONE);
                changeTextColor(textViewCity, 0xff333333, city.getCityName());
                textViewCity_view.setVisibility(View.GONE);
                changeTextColor(textViewArea, 0xffeabf50, "请选择");
                textViewArea_view.setVisibility(View.GONE);

                if(areas!=null && areas.size()>0) areas.clear();

                cityIndex = position;
                areaIndex = INDEX_INVALID;

                if(cityAdapter != null){
                    cityAdapter.setSelectedPosition(cityIndex);
                    cityAdapter.notifyDataSetChanged();
                }
                if(areaAdapter != null){
                    areaAdapter.setSelectedPosition(areaIndex);
                    areaAdapter.notifyDataSetChanged();
                }

                // The area list is requested with the city code; an empty result ends the choice
                // at the city level.
                doPostToGetAddressRegion(city.getCityCode(),INDEX_TAB_AREA);
                break;
            case INDEX_TAB_AREA:
                Area area = (Area) areaAdapter.getItem(position);
                textViewProvince.setTextColor(0xff333333);
                textViewProvince_view.setVisibility(View.GONE);
                textViewCity.setTextColor(0xff333333);
                textViewCity_view.setVisibility(View.GONE);
                changeTextColor(textViewArea, 0xff333333, area.getAreaName());
                textViewArea_view.setVisibility(View.GONE);

                // Area is the last level, so no further request is sent and the selection is
                // reported at once.
                areaIndex  = position;

                if(areaAdapter != null){
                    areaAdapter.setSelectedPosition(areaIndex);
                    areaAdapter.notifyDataSetChanged();
                }

                //回调
                callbackData();
                break;
        }

        // Runs after every pick so the tab labels match whichever lists are currently filled.
        changeTabsVisibility();
    }

    /**
     * Built with the no-looper Handler constructor, so it runs on the thread that created the
     * dialog, and the adapter and ListView changes requested from handleResult happen there. An
     * empty or null province list leaves the adapter and ListView unchanged.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what){
                case 1://加载省
                    provinces = (List<Province>) msg.obj;
                    if(provinces != null && provinces.size()>0){
                        if(provinceAdapter == null){
                            provinceAdapter = new ProvinceAdapter(context, provinces);
                        }else {
                            provinceAdapter.changeStatue(provinces);
                        }
                        arealistView.setAdapter(provinceAdapter);
                    }
                    break;
                case 2://加载城市
                    citys = (List<City>) msg.obj;

                    if(citys!=null && citys.size()>0){
                        if(cityAdapter == null){
                            cityAdapter = new ShopcarCityAdapter(context, citys);
                        }else {
                            cityAdapter.changeStatue(citys);
                        }

                        arealistView.setAdapter(cityAdapter);

                        // tabIndex moves to the city level only when cities exist. If the list is
                        // empty, callbackData reports the province with null city and area
                        // instead.
                        tabIndex = INDEX_TAB_CITY;
                    }else{
                        callbackData();
                    }
                    break;
                case 3:
                    areas = (List<Area>) msg.obj;

                    if(areas!=null && areas.size()>0){
                        if(areaAdapter == null){
                            areaAdapter = new AreaAdapter(context, areas);
                        }else {
                            areaAdapter.changeStatue(areas);
                        }

                        arealistView.setAdapter(areaAdapter);
                        // With no areas, the tab stays on cities and the chosen province and city
                        // are reported with a null area.
                        tabIndex = INDEX_TAB_AREA;
                    }else {
                        callbackData();
                    }

                    break;
            }

            changeTabsVisibility();
            return true;
        }
    });

    /**
     * type selects which cache getter to read, and code is the parent region code used as the
     * cache key. An empty string from the cache, or a type outside the three tab codes, leads to a
     * network request.
     */
    private void doPostToGetAddressRegion(String code,int type){
        String localData = "";
        if(type == INDEX_TAB_PROVINCE) {
            localData = LocationManager.getAddressProvinceData(context);
        }else if(type == INDEX_TAB_CITY) {
            localData = LocationManager.getAddressCityData(context,code);
        }else if(type == INDEX_TAB_AREA) {
            localData = LocationManager.getAddressAreaData(context,code);
        }

        if(localData.equals("")) {
            String url = "https://api-mall.example/core/data/region";
            RequestParams params = new RequestParams();
            // The parent code goes in the query string; it is empty for the province request.
            params.addQueryStringParameter("code", code);
            sendRequest(url, params, type, code);
        }else {
            handleResult(localData,type);
        }
    }

    private void sendRequest(String url, RequestParams params, int type, String code){
        // CallbackParams carries the level type and parent code, so onSuccess can route the
        // response and cache it under that code.
        HttpUtil.sendRequest(url, params, new CallbackParams(type,code),
                HttpRequest.HttpMethod.POST, this, context);
    }

    /**
     * Only a response whose JSON "code" is 0 is parsed. Any other code is dropped without posting
     * a message, so the current list and tab stay as they were.
     */
    private void handleResult(String result, int type){
        int code = StringUtils.getIntFromJson(result,"code");
        if(code == 0) {
            if (type == INDEX_TAB_PROVINCE) {
                provinces = StringUtils.getArrayFromJson(result, "data", Province.class);
                handler.sendMessage(Message.obtain(handler, 1, provinces));
            } else if (type == INDEX_TAB_CITY) {
                citys  = StringUtils.getArrayFromJson(result,"data",City.class);
                handler.sendMessage(Message.obtain(handler, 2, citys));
            } else if (type == INDEX_TAB_AREA) {
                areas  = StringUtils.getArrayFromJson(result,"data",Area.class);
                handler.sendMessage(Message.obtain(handler, 3, areas));
                // The area indicator becomes visible as soon as the area list is parsed, before
                // the Handler installs its adapter.
                textViewArea_view.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The raw response is cached only when its code is 0. A response with a nonzero code is not
     * stored, so the next open asks the server again.
     */
    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, CallbackParams params) {
        // params.value is the parent code, which the city and area levels use as their cache key.
        boolean ok = StringUtils.getIntFromJson(responseInfo.result,"code") == 0;
        if(ok && params.type == INDEX_TAB_PROVINCE) {
            LocationManager.saveAddressProvinceData(context,responseInfo.result);
        }else if(ok && params.type == INDEX_TAB_CITY){
            LocationManager.saveAddressCityData(context,responseInfo.result,params.value);
        }else if(ok && params.type == INDEX_TAB_AREA) {
            LocationManager.saveAddressAreaData(context,responseInfo.result,params.value);
        }
        handleResult(responseInfo.result,params.type);
    }

    /**
     * A failed request does nothing: no message is posted, the list stays as it was and the
     * listener is not called.
     */
    @Override
    public void onFailure(HttpException error, String msg) {

    }
}
