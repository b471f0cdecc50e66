/*
 * Groups FTP file entries by the first ten characters of their file date and returns one
 * DateViewItem per distinct date, with the newest date first.
 */
package com.belrero.carclub.tachograph.utils;

import com.belrero.carclub.tachograph.bean.DateViewItem;
import com.belrero.library.ftp.bean.FileInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SortUtil {

    /**
     * Entries whose date is null or shorter than ten characters throw inside the loop, are logged
     * and skipped, so they appear in no group.
     */
    public static List<DateViewItem> groupByDate(List<FileInfo> datas) {
        List<DateViewItem> groupby = new ArrayList<DateViewItem>();
        List<FileInfo> group = null;
        String preDate = "";
        Map<String, List<FileInfo>> map = new HashMap<String, List<FileInfo>>();

        for (int i = 0; i < datas.size(); i++) {
            try {
                FileInfo mb = datas.get(i);
                String date = mb.getFile_date().substring(0, 10);
                // Only an entry whose date equals the previous entry's date joins the current
                // list, so the input should already be ordered by date for each day to form one
                // group.
                if (date.equals(preDate)) {
                    group.add(mb);
                    map.put(preDate, group);
                } else {
                    group = new ArrayList<FileInfo>();
                    group.add(mb);
                    map.put(date, group);
                    preDate = date;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Empty input, or input where every entry failed, returns the empty list.
        if (map.size() == 0) {
            return groupby;
        }

        Set<String> set = map.keySet();
        Iterator<String> it = set.iterator();

        while (it.hasNext()) {
            DateViewItem date = new DateViewItem();
            date.date = it.next();
            // The cast holds because every map value was created as an ArrayList above.
            date.fileInfos = (ArrayList<FileInfo>) map.get(date.date);
            groupby.add(date);
        }

        // HashMap key order is arbitrary, so the groups are sorted afterwards to fix their order.
        sortMap(groupby);

        return groupby;
    }

    /**
     * 按日期倒序排列
     *
     * @param sortList
     */
    public static void sortMap(List<DateViewItem> sortList) {
        // Sorts the given list in place.
        Collections.sort(sortList, new Comparator<DateViewItem>() {

            @Override
            public int compare(DateViewItem lhs, DateViewItem rhs) {
                // Reversing the operands gives descending string order; for fixed-width year-first
                // date strings that puts later days first.
                return rhs.date.compareTo(lhs.date);
            }

        });

    }
}
