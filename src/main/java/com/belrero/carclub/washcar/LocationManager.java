/*
 * Caches location and address data as strings in two private SharedPreferences files: one for
 * address data and one for location data. Each file holds a province entry, city entries keyed per
 * province code and area entries keyed per city code. Every method opens its file handle lazily
 * from the first non-null Context and keeps it in a static field. A null Context turns saves into
 * no-ops and makes reads return "". getProvinceCode and getCityCode parse the cached JSON, require
 * a top-level "code" of 0, and scan the "data" array for a name match.
 */
package com.belrero.carclub.washcar;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.washcar.bean.Citybean;
import com.belrero.carclub.washcar.bean.ProvinceBean;

import java.util.List;

public class LocationManager {
    /**
     * Address data lives in its own preferences file, so the same province, city and area suffixes
     * never collide with the location keys below.
     */
    private final static String ADDRESS_DATA_FILE_NAME = "address_locationData";
    private final static String ADDRESS_PROVINCE_DATA = "address_locationData_province";
    private final static String ADDRESS_CITY_DATA = "address_locationData_city";
    private final static String ADDRESS_AREA_DATA = "address_locationData_area";

    private final static String DATA_FILE_NAME = "locationData";
    private final static String PROVINCE_DATA = "locationData_province";
    private final static String CITY_DATA = "locationData_city";
    private final static String AREA_DATA = "locationData_area";

    /**
     * Opened lazily on the first call and then shared by every location method below.
     */
    private static SharedPreferences sp;

    /**
     * Opened lazily on the first call and then shared by every address method below.
     */
    private static SharedPreferences addressSp;

    /**
     * Stores the province data under one fixed key, overwriting any earlier value.
     */
    public static void saveAddressProvinceData(Context context, String data) {
        if (context == null) return;
        if (addressSp == null) {
            addressSp = context.getSharedPreferences(ADDRESS_DATA_FILE_NAME, Context.MODE_PRIVATE);
        }
        // commit() writes to disk synchronously on the calling thread, so a read straight after
        // this call sees the new value.
        addressSp.edit().putString(ADDRESS_PROVINCE_DATA, data).commit();
    }

    public static String getAddressProvinceData(Context context) {
        if (context == null) return "";
        if (addressSp == null) {
            addressSp = context.getSharedPreferences(ADDRESS_DATA_FILE_NAME, Context.MODE_PRIVATE);
        }
        // Returns "" both when nothing has been saved and when the Context is null, so callers
        // cannot tell the two cases apart.
        return addressSp.getString(ADDRESS_PROVINCE_DATA, "");
    }

    public static void saveAddressCityData(Context context, String data, String provinceCode) {
        if (context == null) return;
        if (addressSp == null) {
            addressSp = context.getSharedPreferences(ADDRESS_DATA_FILE_NAME, Context.MODE_PRIVATE);
        }
        // The key is the prefix joined directly to the code, e.g. provinceCode "11" gives
        // "address_locationData_city11", so each province's cities are stored separately.
        addressSp.edit().putString(ADDRESS_CITY_DATA + provinceCode, data).commit();
    }

    public static String getAddressCityData(Context context, String provinceCode) {
        if (context == null) return "";
        if (addressSp == null) {
            addressSp = context.getSharedPreferences(ADDRESS_DATA_FILE_NAME, Context.MODE_PRIVATE);
        }
        return addressSp.getString(ADDRESS_CITY_DATA + provinceCode, "");
    }

    public static void saveAddressAreaData(Context context, String data, String cityCode) {
        if (context == null) return;
        if (addressSp == null) {
            addressSp = context.getSharedPreferences(ADDRESS_DATA_FILE_NAME, Context.MODE_PRIVATE);
        }
        // Area data is keyed per city code in the same way as city data is keyed per province.
        addressSp.edit().putString(ADDRESS_AREA_DATA + cityCode, data).commit();
    }

    public static String getAddressAreaData(Context context, String cityCode) {
        if (context == null) return "";
        if (addressSp == null) {
            addressSp = context.getSharedPreferences(ADDRESS_DATA_FILE_NAME, Context.MODE_PRIVATE);
        }
        return addressSp.getString(ADDRESS_AREA_DATA + cityCode, "");
    }


    public static void saveProvinceData(Context context, String data) {
        if (context == null) return;
        if (sp == null) {
            sp = context.getSharedPreferences(DATA_FILE_NAME, Context.MODE_PRIVATE);
        }
        sp.edit().putString(PROVINCE_DATA, data).commit();
    }

    public static String getProvinceData(Context context) {
        if (context == null) return "";
        if (sp == null) {
            sp = context.getSharedPreferences(DATA_FILE_NAME, Context.MODE_PRIVATE);
        }
        return sp.getString(PROVINCE_DATA, "");
    }

    /**
     * Maps a province name to its id using the JSON cached by saveProvinceData, and returns ""
     * when nothing is cached, the code field is not 0, or no entry matches.
     */
    public static String getProvinceCode(Context context, String provinceName) {
        String provinceData = getProvinceData(context);
        if (TextUtils.isEmpty(provinceData)) return "";
        int code = StringUtils.getIntFromJson(provinceData, "code");
        // A nonzero "code" is treated as a failed response, so its "data" is never read.
        if (code != 0) return "";
        String provinceCode = "";
        List<ProvinceBean> provinceBeanList = StringUtils.getArrayFromJson(provinceData, "data", ProvinceBean.class);
        for (ProvinceBean bean : provinceBeanList) {
            // The name match is exact and case-sensitive; the loop stops at the first match, so
            // later duplicates are ignored.
            if (provinceName.equals(bean.getArea())) {
                provinceCode = bean.getProvinceId();
                break;
            }
        }
        return provinceCode;
    }

    public static void saveCityData(Context context, String data,String provinceCode) {
        if (context == null) return;
        if (sp == null) {
            sp = context.getSharedPreferences(DATA_FILE_NAME, Context.MODE_PRIVATE);
        }
        sp.edit().putString(CITY_DATA+provinceCode, data).commit();
    }

    /**
     * Reads the city JSON saved under this provinceCode, so the city list must have been stored
     * with the same code for a lookup to succeed.
     */
    public static String getCityCode(Context context,String cityName, String provinceCode) {
        String cityData = getCityData(context,provinceCode);
        if (TextUtils.isEmpty(cityData)) return "";
        int code = StringUtils.getIntFromJson(cityData, "code");
        // The same rule as for provinces applies: only a "code" of 0 lets the "data" array be
        // searched.
        if (code != 0) return "";
        String cityCode = "";
        List<Citybean> cityBeanList = StringUtils.getArrayFromJson(cityData, "data", Citybean.class);
        for (Citybean bean : cityBeanList) {
            // The first city whose area equals cityName exactly supplies the result; with no match
            // the method returns "".
            if (cityName.equals(bean.getArea())) {
                cityCode = bean.getCityId();
                break;
            }
        }
        return cityCode;
    }

    public static String getCityData(Context context,String provinceCode) {
        if (context == null) return "";
        if (sp == null) {
            sp = context.getSharedPreferences(DATA_FILE_NAME, Context.MODE_PRIVATE);
        }
        return sp.getString(CITY_DATA+provinceCode, "");
    }

    public static void saveAreaData(Context context, String data,String cityCode) {
        if (context == null) return;
        if (sp == null) {
            sp = context.getSharedPreferences(DATA_FILE_NAME, Context.MODE_PRIVATE);
        }
        sp.edit().putString(AREA_DATA+cityCode, data).commit();
    }

    public static String getAreaData(Context context,String cityCode) {
        if (context == null) return "";
        if (sp == null) {
            sp = context.getSharedPreferences(DATA_FILE_NAME, Context.MODE_PRIVATE);
        }
        return sp.getString(AREA_DATA+cityCode, "");
    }
}
