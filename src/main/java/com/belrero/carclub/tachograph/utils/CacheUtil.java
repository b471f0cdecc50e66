/*
 * Keeps one lazily created, shared list of share labels, and cacheShareLabel appends incoming
 * labels to it after unchecking each one.
 */
package com.belrero.carclub.tachograph.utils;

import com.belrero.carclub.tachograph.bean.ShareLabel;

import java.util.ArrayList;
import java.util.List;

public class CacheUtil {

    public static CacheUtil cacheUtil;

    public static CacheUtil getInstance() {
        if (cacheUtil == null) {
            cacheUtil = new CacheUtil();
        }
        return cacheUtil;
    }

    /**
     * Null until the first cacheShareLabel call; callers read it directly.
     */
    public List<ShareLabel> mShareLabels;


    /**
     * 缓存朋友圈标签
     */
    public void cacheShareLabel(List<ShareLabel> shareLabelList) {
        if (mShareLabels == null) {
            mShareLabels = new ArrayList<>();
        }
        // A null or empty input leaves the list as it is. Labels already cached are never removed,
        // so passing the same list twice adds each label twice.
        if (shareLabelList != null && shareLabelList.size() > 0) {
            for (ShareLabel shareLabel : shareLabelList) {
                shareLabel.isChecked = false;
                mShareLabels.add(shareLabel);
            }
        }
    }

}
