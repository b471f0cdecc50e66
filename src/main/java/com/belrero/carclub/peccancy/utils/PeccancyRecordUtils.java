/*
 * Helpers for lists of PeccancyRecordBean: picking the selected records by list position, deciding
 * whether user info must be filled in, summing fine plus znj and violation points, and writing
 * those totals into TextViews. Selection state arrives as a map from list position to status. The
 * summing methods parse the beans' string fields through StringUtils with 0 as the fallback, so a
 * missing or unparsable value adds nothing. Every method is static and no state is kept between
 * calls.
 */
package com.belrero.carclub.peccancy.utils;

import android.text.TextUtils;
import android.widget.TextView;

import com.belrero.carclub.peccancy.bean.PeccancyRecordBean;
import com.belrero.carclub.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PeccancyRecordUtils {
    /**
     * Keeps records whose status is 1, in the HashMap's iteration order, which need not follow
     * position order; e.g. {0:1, 2:0, 5:1} over a 3-item list gives only item 0, since 2 has
     * status 0 and 5 is past the end. A null map or list gives an empty list, never null.
     */
    public static List<PeccancyRecordBean> getSelectDatas(HashMap<Integer, Integer> selectDatas, List<PeccancyRecordBean> list) {
        List<PeccancyRecordBean> temps = new ArrayList<>();
        if(selectDatas == null) {
            return temps;
        }
        if(list == null) {
            return temps;
        }
        for(Map.Entry<Integer, Integer> entry : selectDatas.entrySet()) {
            int position = entry.getKey();
            int status = entry.getValue();

            if(status == 1 && position < list.size()) {
                PeccancyRecordBean peccancyBean = list.get(position);
                if(null == peccancyBean) {
                    continue;
                }
                temps.add(peccancyBean);
            }
        }
        return temps;
    }

    /**
     * 返回是否需要填写用户信息 0不需要，1需要，列表为空或无有效数据时返回-1
     */
    public static int isToWriteDatas(List<PeccancyRecordBean> list) {
        //初始化返回参数，表示不需要填写用户信息
        int flag = -1;
        if(null == list) {//没数据，不需要填写
            return -1;
        }
        // flag only becomes 0 once a non-null item has been checked, so an empty list or one
        // holding only nulls still returns -1.
        for(int i = 0; i < list.size(); i++) {
            PeccancyRecordBean item = list.get(i);
            if(null == item) {
                continue;
            }

            //只要有一个需要填写就行
            if("1".equals(StringUtils.getStringText(item.getPayable()))) {
                return 1;//因为只要需要填写就行了，所以就直接返回
            }
            flag = 0;//不需要填写
        }
        return flag;
    }

    /**
     * 功能描述：获取所有选中项的金额和扣分,键为总金额，值为总扣分
     */
    public static HashMap<String, String> getAllSelectMoneyAndPonit(List<PeccancyRecordBean> list) {
        if(null == list) {
            return null;
        }
        HashMap<String, String> selectInfoMap = new HashMap<>();
        //1、初始化总金额等信息
        float totalMoney = 0;
        int totalPoints = 0;

        PeccancyRecordBean recordBean = null;
        for(int i = 0; i < list.size(); i++) {
            recordBean = list.get(i);
            if(recordBean == null) {
                continue;
            }

            // Each record adds fine plus znj; e.g. fine "200" and znj "15.5" add 215.5.
            totalMoney += StringUtils.stringToFloat(recordBean.getFine(), 0) + StringUtils.stringToFloat(recordBean.getZnj(), 0);
            totalPoints += StringUtils.stringToInt(recordBean.getViolationpoints(), 0);
        }

        // The only entry has total money as its key and total points as its value, so callers read
        // the single entry rather than a fixed key; money is float text, e.g. 200 becomes "200.0".
        selectInfoMap.put(String.valueOf(totalMoney), String.valueOf(totalPoints));
        return selectInfoMap;
    }

    //设置已选中的金额
    public static void setPeccancySelectMoneyTv(String money, TextView tv_money) {
        if(null == tv_money) {
            return;
        }
        tv_money.setText(TextUtils.isEmpty(money) ? "0":money);
    }

    //设置已选中的笔数和扣分
    public static void setPeccancyPointTv(String count, String points, TextView tv_point) {
        if(null == tv_point) {
            return;
        }
        // E.g. count "2" and points "6" give "已选2笔 扣6分"; a null or empty part shows 0.
        tv_point.setText("已选" + (TextUtils.isEmpty(count) ? "0":count) + "笔 " + "扣" + (TextUtils.isEmpty(points) ? "0":points) + "分");
    }

    /**
     * Same points sum as getAllSelectMoneyAndPonit, but a null list returns -1, which callers can
     * tell apart from an empty list's 0.
     */
    public static int getSelectPoint(List<PeccancyRecordBean> listData){
        if(null == listData) {
            return -1;
        }
        //1、初始化总扣分
        int totalPoints = 0;

        PeccancyRecordBean recordBean = null;
        for(PeccancyRecordBean record:listData){
            recordBean = record;
            if(recordBean == null) {
                continue;
            }
            totalPoints += StringUtils.stringToInt(recordBean.getViolationpoints(), 0);
        }

        return totalPoints;
    }
}
