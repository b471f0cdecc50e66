/*
 * Builds a dropdown menu popup that lists sub-buttons in a fixed recycler list and places it under
 * the tapped slot of an evenly divided menu bar. The list is sized to show at most four rows. With
 * a null list the constructor inflates nothing. A tapped row reaches onItemClick through the
 * adapter, which runs the page jump, dismisses the popup and then passes the item's name to an
 * optional listener.
 */
package com.belrero.carclub.personal.message.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.belrero.carclub.R;
import com.belrero.carclub.personal.message.adapter.MsgCenterMenuPopWindowAdapter;
import com.belrero.carclub.personal.message.bean.MenuBean;
import com.belrero.carclub.util.DisplayUtil;
import com.belrero.carclub.util.UIUtil;

import java.util.List;

/**
 * Description:消息中心菜单弹窗 <br>
 */
public class MsgCenterMenuPopupWindow extends PopupWindow implements MsgCenterMenuPopWindowAdapter.OnItemClickListener {

    private Context mContext;
    private XRecyclerView mXRecyclerView;
    private MsgCenterMenuPopWindowAdapter mAdapter;

    private OnItemClickListener mListener;

    public MsgCenterMenuPopupWindow(Context context, List<MenuBean.SubButtonBean> subButton) {
        this.mContext = context;
        // With a null list the window gets no content view and no width or height.
        if (subButton == null)
            return;
        init(subButton);
    }

    private void init(List<MenuBean.SubButtonBean> subButton) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.popup_window_message_center_menu, null);
        setContentView(view);
        setFocusable(true);
        setOutsideTouchable(true);

        mXRecyclerView = (XRecyclerView) view.findViewById(R.id.recycler_view);
        LinearLayout wholeLL = (LinearLayout) view.findViewById(R.id.whole_ll);
        //popupWindow的高度最多显示4排
        int rowCount = subButton.size() > 4 ? 4 : subButton.size();
        // Each row is 43dp, with a 0.5dp divider between rows; for 3 items this is 3 × 43dp plus 2
        // dividers, each term converted to px separately.
        int listViewHeight = DisplayUtil.formatDipToPx(mContext, 43) * rowCount + DisplayUtil.formatDipToPx(mContext, 0.5f) * (rowCount - 1);
        int popWidth = DisplayUtil.formatDipToPx(mContext, 127);
        // The 31dp added to the list height covers the rest of the layout around the list.
        int popHeight = listViewHeight + DisplayUtil.formatDipToPx(mContext, 31);
        setWidth(popWidth);
        setHeight(popHeight);

        // The root layout gets the window's exact size so the content matches the popup bounds.
        wholeLL.setLayoutParams(new ViewGroup.LayoutParams(popWidth, popHeight));
        // The cast requires the recycler view's parent in the layout to be a LinearLayout.
        LinearLayout.LayoutParams listParams = (LinearLayout.LayoutParams) mXRecyclerView.getLayoutParams();
        listParams.height = listViewHeight;
        mXRecyclerView.setLayoutParams(listParams);

        // With pull-refresh and load-more turned off, the list acts as a plain static menu.
        mXRecyclerView.setPullRefreshEnabled(false);
        mXRecyclerView.setLoadingMoreEnabled(false);

        mAdapter = new MsgCenterMenuPopWindowAdapter(subButton);
        mAdapter.setOnItemClickListener(this);
        mXRecyclerView.setAdapter(mAdapter);
    }

    /**
     * 在指定的view下显示
     *
     * @param anchor     锚定的view
     * @param totalCount 总共有几个菜单
     * @param positon    当前点击是那个
     */
    public void show(View anchor, int totalCount, int positon) {
        // Only positions in 0..totalCount-1 are shown; anything else returns without displaying.
        if (anchor == null || totalCount <= 0 || positon < 0 || positon > totalCount - 1)
            return;
        int eachWidth = DisplayUtil.getScreenWidthInPx(mContext) / totalCount; //每个菜单占的宽度
        // Example: a 1080px screen with 3 menus gives eachWidth 360, so position 1 centres at 540;
        // subtracting half the 127dp popup width moves the popup's centre onto that point,
        // measured from the anchor's left edge.
        int xOff = eachWidth * positon + eachWidth / 2 - DisplayUtil.formatDipToPx(anchor.getContext(), 127) / 2; //这里让popuwindow居中，减去popuwindow宽度的一半
        this.showAsDropDown(anchor, xOff, 0);
    }

    @Override
    public void onItemClick(MenuBean.SubButtonBean subButtonBean) {
        if (subButtonBean == null)
            return;
        // The jump runs before the dismiss, and the listener is told last.
        UIUtil.handlePageJump(mContext, subButtonBean.getJump_type(), subButtonBean.getUrl());
        dismiss();
        if (mListener != null)
            mListener.onItemClick(subButtonBean.getName());
    }

    /**
     * Receives only the tapped item's name, after the popup is already dismissed.
     */
    public interface OnItemClickListener {
        void onItemClick(String name);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

}
