/*
 * Shows a full-width drop-down list of new-order types below an anchor view, over a dimmed
 * backdrop. The constructor builds the window and connects a NewOrderTypeAdapter to the caller's
 * list, selected key and item listener. It fixes the window height at 425dp and pushes the given
 * view down by that height. Each call to showPopupWindow then opens or closes the window and
 * refreshes the adapter.
 */
package com.belrero.carclub.personal.neworder.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.belrero.carclub.R;
import com.belrero.carclub.personal.neworder.adapter.NewOrderTypeAdapter;
import com.belrero.carclub.personal.neworder.bean.NewOrderTypeBean;
import com.belrero.carclub.util.DisplayUtil;

import java.util.List;

public class NewOrderTypePopWindow extends PopupWindow {

    private Activity context;
    private RecyclerView recyclerView;
    private List<NewOrderTypeBean> dataList;
    private NewOrderTypeAdapter adapter;

    /**
     * The view must sit in a RelativeLayout, because its layout params are cast to
     * RelativeLayout.LayoutParams; any other parent throws ClassCastException.
     */
    public NewOrderTypePopWindow(Activity context, List<NewOrderTypeBean> dataList, NewOrderTypeAdapter.NewOrderTypeListener listener, String selectedKey, View view) {
        this.context = context;
        this.dataList = dataList;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View mMenuView = inflater.inflate(R.layout.popup_window_new_order_type, null);
        setContentView(mMenuView);

        DisplayMetrics metrics = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        // 0xb3000000 is black at alpha 0xb3 (179 of 255, about 70%), so whatever lies behind the
        // window shows dimmed.
        setBackgroundDrawable(new ColorDrawable(0xb3000000));
        setAnimationStyle(R.style.AnimationAlpha400);//设置弹窗的动画

        recyclerView = (RecyclerView) mMenuView.findViewById(R.id.new_order_type_recyclerview);

        adapter = new NewOrderTypeAdapter(context, dataList, selectedKey);
        adapter.setItemClickListener(listener);
        recyclerView.setAdapter(adapter);

        // This fixed height of 425dp, converted to pixels for the screen density, replaces the
        // WRAP_CONTENT height set earlier.
        int height = DisplayUtil.formatDipToPx(context, 425);
        setHeight(height);

        // A tap on the content view itself also closes the window, as well as touches outside it.
        mMenuView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        RelativeLayout.LayoutParams layoutParams =  (RelativeLayout.LayoutParams) view.getLayoutParams();
        // getHeight() returns the 425dp pixel height set above, so the view is shifted down by
        // exactly the window's height.
        layoutParams.topMargin = getHeight();
    }

    public void showPopupWindow(View view) {
        // Does nothing without an activity, or with a null or empty list, so an empty window never
        // appears.
        if (context == null || dataList == null || dataList.size() <= 0) {
            return;
        }
        // Each call toggles: the first drops the window below the view with zero offset, and the
        // next dismisses it.
        if (!this.isShowing()) {
            this.showAsDropDown(view,0,0);
        } else {
            this.dismiss();
        }
        // The rows are refreshed in both branches, so a changed list or selection shows on the
        // next display.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

}
