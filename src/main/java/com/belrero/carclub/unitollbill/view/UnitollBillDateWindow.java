/*
 * Shows a popup list of selectable dates that spans the screen width and drops below an anchor
 * view, and keeps a separate mask layout visible only while the popup is open. The constructor
 * inflates the layout, sizes the window and wires the caller's item listener to the list. setData
 * fills or refreshes the list adapter. showPopupWindow toggles the popup open or closed, and the
 * dismiss override hides the mask on every close path.
 */
package com.belrero.carclub.unitollbill.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.belrero.carclub.R;
import com.belrero.carclub.unitollbill.adapter.UnitollBillDateAdapter;
import com.belrero.carclub.util.DisplayUtil;

import java.util.ArrayList;

public class UnitollBillDateWindow extends PopupWindow {
    private ListView unitoll_bill_date_listview;
    private Context context;
    private RelativeLayout maskerLayout;
    private UnitollBillDateAdapter adapter;
    private ArrayList<String> dateList;
    private int listHeightPx;

    /**
     * initView casts the context to Activity, so it must be an Activity.
     */
    public UnitollBillDateWindow(Context mContext, AdapterView.OnItemClickListener listener,
                                 RelativeLayout masker) {
        this.context = mContext;
        this.maskerLayout = masker;
        View view = LayoutInflater.from(mContext).inflate(R.layout.window_unitoll_bill_date, null);
        setContentView(view);
        initView();

        unitoll_bill_date_listview = (ListView) view.findViewById(R.id.unitoll_bill_date_listview);
        unitoll_bill_date_listview.setOnItemClickListener(listener);

    }

    private void initView() {
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        int winWidth = dm.widthPixels;
        int winHeight = dm.heightPixels;
        float density = context.getResources().getDisplayMetrics().density;
        listHeightPx = DisplayUtil.dip2px(247.5f,density);

        // Full screen width and a fixed 247.5 dp height; focusable plus outside-touchable lets a
        // tap outside close the popup.
        this.setWidth(winWidth);
        this.setHeight(listHeightPx);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.update();
        // Translucent black background behind the list.
        this.setBackgroundDrawable(new ColorDrawable(0xB3000000));
        this.setAnimationStyle(R.style.AnimationTop);

    }

    /**
     * 显示popupWindow
     */
    public void showPopupWindow(View parent) {
        // Works as a toggle: a second call while the popup is open closes it.
        if (!this.isShowing()) {
            showAsDropDown(parent,parent.getLayoutParams().width - UnitollBillCircle.dip2px(context, 10),0);
            maskerLayout.setVisibility(View.VISIBLE);
        } else {
            dismiss();
            maskerLayout.setVisibility(View.GONE);
        }
    }

    public void setData(ArrayList<String> dataList,String currentDate) {
        // Null or empty lists are ignored, and the old contents stay.
        if (dataList == null || dataList.size() <= 0) {
            return;

        }
        this.dateList = dataList;
        // currentDate is only used when the adapter is first created; later calls hand the adapter
        // just the new list.
        if (adapter == null) {
            adapter = new UnitollBillDateAdapter(context, dataList, currentDate);
            unitoll_bill_date_listview.setAdapter(adapter);
        } else {
            adapter.changeStatue(dataList);
        }
        // The list height is pinned to the window height on every call.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.
                LayoutParams.MATCH_PARENT, listHeightPx);
        unitoll_bill_date_listview.setLayoutParams(params);
    }

    public ArrayList<String> getData(){
        // Last accepted list; null before the first valid setData.
        return dateList;
    }

    @Override
    public void dismiss() {
        // Because dismiss is overridden, outside taps and the back key also hide the mask, not
        // just showPopupWindow.
        super.dismiss();
        maskerLayout.setVisibility(View.GONE);
    }
}
