/*
 * Vertical LinearLayoutManager that uses a PagerSnapHelper to snap one item per page and reports
 * page events to an OnViewPagerListener. It records the sign of the last scroll delta so that a
 * page leaving the window can be reported as moving toward the next or the previous page. It fires
 * onPageSelected when scrolling settles, and fires onInitComplete after the first layout with
 * children that follows each full data change. The snap helper and the child listener are hooked
 * up only in onAttachedToWindow.
 */
package com.aliyun.apsara.alivclittlevideo.view.video.videolist;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 竖直方向整页滑动的LayoutManager，回调页面的选中和释放
 */
public class PagerLayoutManager extends LinearLayoutManager implements RecyclerView.OnChildAttachStateChangeListener {

    private PagerSnapHelper mPagerSnapHelper;
    private OnViewPagerListener mOnViewPagerListener;
    /**
     * 滑动方向：大于等于0为向下一页
     */
    private int mDrift;
    /**
     * 数据整体刷新后，下一次布局完成时回调onInitComplete
     */
    private boolean mNeedInit = true;

    public PagerLayoutManager(Context context) {
        super(context, VERTICAL, false);
        mPagerSnapHelper = new PagerSnapHelper();
    }

    public void setOnViewPagerListener(OnViewPagerListener listener) {
        mOnViewPagerListener = listener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        mPagerSnapHelper.attachToRecyclerView(view);
        // Removing first keeps a re-attached view from registering this listener twice and
        // reporting each release twice.
        view.removeOnChildAttachStateChangeListener(this);
        view.addOnChildAttachStateChangeListener(this);
    }

    @Override
    public void onItemsChanged(@NonNull RecyclerView recyclerView) {
        super.onItemsChanged(recyclerView);
        // Called on a full data change such as notifyDataSetChanged, so onInitComplete fires again
        // for the new data.
        mNeedInit = true;
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        // An empty layout leaves the flag set, so the callback waits until there is a page to
        // show.
        if (mNeedInit && getChildCount() > 0) {
            mNeedInit = false;
            if (mOnViewPagerListener != null) {
                mOnViewPagerListener.onInitComplete();
            }
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        View snapView = mPagerSnapHelper.findSnapView(this);
        if (snapView == null || mOnViewPagerListener == null) {
            return;
        }
        int position = getPosition(snapView);
        // isBottom is true only for the last adapter item, for example position 9 of 10 items.
        mOnViewPagerListener.onPageSelected(position, position == getItemCount() - 1);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        mDrift = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public void onChildViewAttachedToWindow(@NonNull View view) {
    }

    @Override
    public void onChildViewDetachedFromWindow(@NonNull View view) {
        if (mOnViewPagerListener != null) {
            // The direction comes from the last scroll delta, not from the position of the
            // detached item.
            mOnViewPagerListener.onPageRelease(mDrift >= 0, getPosition(view));
        }
    }

    public interface OnViewPagerListener {
        /**
         * 首次布局完成
         */
        void onInitComplete();

        /**
         * 页面滑出
         */
        void onPageRelease(boolean isNext, int position);

        /**
         * 页面选中
         */
        void onPageSelected(int position, boolean isBottom);
    }
}
