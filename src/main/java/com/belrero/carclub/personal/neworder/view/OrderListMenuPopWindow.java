/*
 * Shows a small floating menu of order actions beside a tapped row, with a triangle above or below
 * the content. The constructor copies the caller's action list into its own list and drops the
 * first operatorCount entries. It then builds the window around an OrderMenuPopWindowAdapter bound
 * to that copy. show sizes the list to at most three rows and places the window at the left or
 * right edge, above or below a y coordinate. notifyDataSetChanged repeats the copy-and-trim step
 * and refreshes the adapter, and row taps go through the adapter to the MenuItemClickListener.
 */
package com.belrero.carclub.personal.neworder.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.belrero.carclub.R;
import com.belrero.carclub.personal.neworder.adapter.OrderMenuPopWindowAdapter;
import com.belrero.carclub.personal.orders.bean.OrderAllBean;
import com.belrero.carclub.util.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Des:订单操作菜单
 */
public class OrderListMenuPopWindow extends PopupWindow {

    private Activity mContext;
    private LinearLayout menuContentLl;
    private RecyclerView recyclerView;
    private View menuTopTriangle, menuBottomTriangle;
    /**
     * This list belongs to the window and is given to the adapter; removeData refills it in place
     * rather than replacing it.
     */
    private List<OrderAllBean.OrderStatusActionBean> mTempData = new ArrayList<>();
    private OrderMenuPopWindowAdapter adapter;
    private MenuItemClickListener itemClickListener;
    /**
     * Screen width in pixels, read once in the constructor and used to right-align the window in
     * show.
     */
    private int screenWidth;

    public OrderListMenuPopWindow(Activity mContext, List<OrderAllBean.OrderStatusActionBean> mData, int operatorCount, MenuItemClickListener itemClickListener) {
        this.mContext = mContext;
        this.itemClickListener = itemClickListener;
        screenWidth = DisplayUtil.getScreenWidthInPx(mContext);
        // removeData must run before init, because init hands mTempData to the adapter.
        removeData(mData, operatorCount);
        init();
    }

    /**
     * 因为外面传入进来的是同一个集合对象
     * 所以干脆创建个新的集合对象
     */
    private void removeData(List<OrderAllBean.OrderStatusActionBean> mData, int operatorCount) {
        // Clearing and then adding everything makes a fresh copy, so the removals below never
        // change the caller's list.
        mTempData.clear();
        mTempData.addAll(mData);
        // With operatorCount entries or fewer nothing is removed; e.g. 5 actions with
        // operatorCount 2 keep the last 3, while 2 actions with operatorCount 2 keep both.
        if (mTempData == null || mTempData.size() <= operatorCount) {
            return;
        }
        // Each removal at index 0 shifts the rest forward, so operatorCount passes drop the first
        // operatorCount actions.
        for (int i = 0; i < operatorCount; i++) {
            mTempData.remove(0);
        }
    }

    private void init() {
        View mMenuView = LayoutInflater.from(mContext).inflate(R.layout.popup_window_order_list_menu, null);
        //导入布局
        setContentView(mMenuView);
        //设置宽度
        setWidth(DisplayUtil.formatDipToPx(mContext, 159));
        //设置高度
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        //设置弹出窗体可点击
        setFocusable(true);
        //控件外部可触碰，可使得点击控件外部可使得pop弹窗消失（响应外部点击事件）
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //设置弹窗消失的动画事件
        setAnimationStyle(R.style.AnimationAlpha);


        menuContentLl = (LinearLayout) mMenuView.findViewById(R.id.menu_content_ll);
        recyclerView = (RecyclerView) mMenuView.findViewById(R.id.recycler_view);
        menuTopTriangle = mMenuView.findViewById(R.id.menu_top_triangle);
        menuBottomTriangle = mMenuView.findViewById(R.id.menu_bottom_triangle);
        adapter = new OrderMenuPopWindowAdapter(mContext, mTempData);
        recyclerView.setAdapter(adapter);
        // Adapter taps are forwarded to the listener with the action and its position; with a null
        // listener a tap does nothing.
        adapter.setOnItemClickListener(new OrderMenuPopWindowAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(OrderAllBean.OrderStatusActionBean actionBean, int position) {
                if (itemClickListener != null) {
                    itemClickListener.onMenuItemClick(actionBean, position);
                }
            }
        });
    }

    public void show(View parent, boolean showTop, boolean left, int y) {
        if (mContext == null || mTempData == null || mTempData.size() <= 0) {
            return;
        }
        final int actionLength = mTempData.size();
        int showHeight;//项目显示高度
        // At most three rows get height; more actions share that height inside the list.
        if (actionLength > 3) {
            showHeight = 3;
        } else {
            showHeight = actionLength;
        }
        // Height in dp is 53 per shown row plus half a dp per action minus 1; e.g. 5 actions give
        // 3*53 + (2.5 - 1) = 160.5dp, and 2 actions give 106 + 0 = 106dp.
        int height = DisplayUtil.formatDipToPx(mContext, showHeight * 53 * 1f + (actionLength * 0.5f - 1));
        LinearLayout.LayoutParams recyclerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
        recyclerView.setLayoutParams(recyclerParams);
        // The triangles and margin are set before placement so the window appears in its final
        // shape.
        showView(showTop);
        // x is 15dp from the left, or the screen width minus 174dp, which is the 159dp width plus
        // a 15dp right margin. Shown above, the top is y minus the list height; shown below, the
        // top is 33dp under y.
        showAtLocation(parent, Gravity.NO_GRAVITY, left ? DisplayUtil.formatDipToPx(mContext, 15) : screenWidth - DisplayUtil.formatDipToPx(mContext, 174), showTop ? y - height : y + DisplayUtil.formatDipToPx(mContext, 33));
    }

    private void showView(boolean showTop) {
        // Only one triangle is visible: the bottom one when shown above, the top one when shown
        // below.
        menuTopTriangle.setVisibility(showTop ? View.GONE : View.VISIBLE);
        menuBottomTriangle.setVisibility(showTop ? View.VISIBLE : View.GONE);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) menuContentLl.getLayoutParams();
        // When shown below, the content is moved up by half a dp; when shown above, the margin is
        // zero.
        layoutParams.topMargin = showTop ? 0 : DisplayUtil.formatDipToPx(mContext, -0.5f);
    }

    /**
     * Returns early if init has not built the adapter; otherwise copies and trims the new list
     * with the same rule as the constructor.
     */
    public void notifyDataSetChanged(List<OrderAllBean.OrderStatusActionBean> mData, int operatorCount) {
        if (adapter == null) {
            return;
        }
        removeData(mData, operatorCount);
        // setData receives the refilled mTempData before the rows are redrawn.
        adapter.setData(mTempData);
        adapter.notifyDataSetChanged();
    }

    public interface MenuItemClickListener {
        void onMenuItemClick(OrderAllBean.OrderStatusActionBean actionBean, int position);
    }
}
