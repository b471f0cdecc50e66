/*
 * Holds violation-related data for the whole process in one lazily created instance: car code data
 * that callers set, and a list of violation ads. getCityObject searches the car code data for a
 * city by province name and city code. It returns null until setPeccanyCarCodeBean has supplied
 * data.
 */
package com.belrero.carclub.peccancy.manager;

import android.text.TextUtils;

import com.belrero.carclub.peccancy.bean.PeccancyAd;
import com.belrero.carclub.peccancy.bean.PeccanyCarCodeBean;
import com.belrero.carclub.util.StringUtils;

import java.util.ArrayList;

/**
 * 违章数据管理
 */
public class PeccancyManager {

    /**
     * Created on the first getInstance() call and then shared by every caller.
     */
    private static PeccancyManager instance;

    private PeccanyCarCodeBean peccanyCarCodeBean;

    /**
     * Only exposed through getIllegal(), which returns the list itself, not a copy.
     */
    private ArrayList<PeccancyAd> illegal;

    private PeccancyManager(){}

    public static PeccancyManager getInstance(){
        if(instance == null){
            instance = new PeccancyManager();
        }
        return  instance;
    }

    public ArrayList<PeccancyAd> getIllegal() {
        return illegal;
    }

    public PeccanyCarCodeBean getPeccanyCarCodeBean() {
        return peccanyCarCodeBean;
    }

    public void setPeccanyCarCodeBean(PeccanyCarCodeBean peccanyCarCodeBean) {
        this.peccanyCarCodeBean = peccanyCarCodeBean;
    }

    /**
     * 根据省份和城市代码 获取城市对象
     */
    public PeccanyCarCodeBean.CityMessage getCityObject(String province, String cityCode){
        // Stays null when the data, its list, the province or the city code is missing or empty,
        // or when nothing matches.
        PeccanyCarCodeBean.CityMessage mCityObject = null;
        if(peccanyCarCodeBean != null && peccanyCarCodeBean.getData() != null
                && !TextUtils.isEmpty(province)
                && !TextUtils.isEmpty(cityCode)){
            ArrayList<PeccanyCarCodeBean.CarCodeMessage> carCodeMessages = peccanyCarCodeBean.getData();
            for(int i = 0; i < carCodeMessages.size(); i++){
                PeccanyCarCodeBean.CarCodeMessage carCodeMessage = carCodeMessages.get(i);
                if(carCodeMessage != null
                        && province.equals(StringUtils.getStringText(carCodeMessage.getProvince()))){
                    ArrayList<PeccanyCarCodeBean.CityMessage> cityMessages = carCodeMessage.getCitys();
                    if(cityMessages != null){
                        for(int j = 0; j < cityMessages.size(); j++){
                            PeccanyCarCodeBean.CityMessage cityMessage = cityMessages.get(j);
                            if(cityMessage != null
                                    && !TextUtils.isEmpty(cityMessage.getCityCode())
                                    && cityMessage.getCityCode().equals(cityCode)){
                                mCityObject = cityMessage;
                                // The first matching city wins. For example, with cities coded
                                // "01" and "02" under the province and cityCode "02", the second
                                // city is returned.
                                break;
                            }
                        }
                    }
                }
                // Stops the outer loop too. If a province appears in several entries, later ones
                // are searched only when earlier ones had no match.
                if(mCityObject != null){
                    break;
                }
            }
        }
        return mCityObject;
    }
}
