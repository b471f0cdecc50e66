/*
 * A full-width drop-down popup offering sort choices built in place, with no network request. Four
 * labels are always present and a fifth, for ongoing activities, is added only when status equals
 * 1, so click positions 0 to 3 mean the same either way and position 4 exists only then. Clicks go
 * straight to the caller's listener.
 */
package com.belrero.carclub.washcar.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.belrero.carclub.R;
import com.belrero.carclub.washcar.adapter.IntelligentAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 洗车商家智能排序选择；有优惠活动（status 为 1）时多一项“正在活动”
 */
public class WashCarIntelPopWindow extends PopupWindow {

    public WashCarIntelPopWindow(Activity context, AdapterView.OnItemClickListener itemsOnClick, int status) {
        View conentView = LayoutInflater.from(context).inflate(R.layout.popupwindow_washcarlist, null);
        setContentView(conentView);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        setBackgroundDrawable(new ColorDrawable(0x90000000));
        setAnimationStyle(R.style.AnimTop);

        // Order matters: the caller's click listener receives positions in this order.
        List<String> sorts = new ArrayList<>();
        sorts.add("智能排序");
        sorts.add("距离最近");
        sorts.add("评分最高");
        sorts.add("价格最低");
        if (status == 1) {
            sorts.add("正在活动");
        }
        ListView listView = (ListView) conentView.findViewById(R.id.washcar_listview);
        listView.setOnItemClickListener(itemsOnClick);
        listView.setAdapter(new IntelligentAdapter(context, sorts));
    }

    /**
     * Toggles: shows below parent, or dismisses when already shown.
     */
    public void showPopupWindow(View parent) {
        if (!isShowing()) {
            showAsDropDown(parent, parent.getLayoutParams().width, 2);
        } else {
            dismiss();
        }
    }
}
