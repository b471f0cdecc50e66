/*
 * Shows a popup list of HomeActiveBean items in a RecyclerView, dropped below an anchor view, and
 * forwards taps on rows to a caller-supplied listener. The constructor stores the context, data
 * and listener and then builds the content view, adapter and click bridge once in init. show sizes
 * the list to at most five rows before displaying it, and notifyDataSetChanged swaps the list held
 * by both the popup and its adapter, so a later show sizes itself by the new data.
 */
package com.belrero.carclub.unitollbill.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.belrero.carclub.R;
import com.belrero.carclub.homepage.bean.HomeActiveBean;
import com.belrero.carclub.unitollbill.adapter.UnitollBillPopWindowAdapter;
import com.belrero.carclub.util.DisplayUtil;

import java.util.List;

public class UnitollBillPopupWindow extends PopupWindow {
    private Activity mContext;
    private RecyclerView recyclerView;
    private UnitollBillPopWindowAdapter adapter;
    private List<HomeActiveBean> mData;
    private BillPopItemClickListener itemClickListener;

    public UnitollBillPopupWindow(Activity mContext, List<HomeActiveBean> mData,BillPopItemClickListener listener) {
        this.mContext = mContext;
        this.mData=mData;
        this.itemClickListener=listener;
        init();
    }

    private void init() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.popup_window_unitoll_bill, null);
        setContentView(view);

        // The width is fixed at 159 dp while the height wraps; show later pins the RecyclerView
        // height explicitly.
        setWidth(DisplayUtil.formatDipToPx(mContext, 159));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);


        /** 不获取焦点 */
        setFocusable(false);
        /** 点击弹窗外部不关闭 */
        setOutsideTouchable(false);
        /** 透明背景 */
        ColorDrawable dw = new ColorDrawable(0);
        setBackgroundDrawable(dw);
        setAnimationStyle(R.style.AnimationAlpha);

        recyclerView=view.findViewById(R.id.recycler_view);
        adapter = new UnitollBillPopWindowAdapter(mContext,mData);

        recyclerView.setAdapter(adapter);
        // Bridges the adapter's callback to the popup's own listener so callers only deal with
        // BillPopItemClickListener.
        adapter.setOnItemClickListener(new UnitollBillPopWindowAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(HomeActiveBean data, int position) {
                // The listener may be null, in which case taps are ignored.
                if (null!=itemClickListener){
                    itemClickListener.onMenuItemClick(data,position);
                }
            }
        });

    }

    public void show(View view){
        // Without a context or with a null or empty list, the popup is not shown at all.
        if (null==mContext||null==mData||mData.size()<=0) {
            return;
        }
        int count=mData.size();
        // The row count is capped at 5 for sizing, e.g. 3 items give 3*0.5-1+3*54 = 162.5 dp and 8
        // items are treated as 5, giving 271.5 dp, so longer lists scroll inside that height.
        count=mData.size()>5?5:count;
        // 最多显示5项的高度，每项54dp加分隔线
        int itemHeight=DisplayUtil.formatDipToPx(mContext,count*0.5F-1.0F+count*54);
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight);
        recyclerView.setLayoutParams(linearParams);
        // The negative x offset of 90 dp shifts the popup left of the anchor's left edge.
        showAsDropDown(view,DisplayUtil.formatDipToPx(mContext,-90),0);
    }

    public void notifyDataSetChanged(List<HomeActiveBean> mData){
        if(null==adapter){
            return;
        }
        // The field is updated as well as the adapter so the next show computes its height from
        // the new list.
        this.mData=mData;
        adapter.setData(mData);
        adapter.notifyDataSetChanged();
    }

    public interface BillPopItemClickListener{
        void onMenuItemClick(HomeActiveBean data, int position);
    }

}
