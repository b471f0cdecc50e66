/*
 * Lets items of one view type be dragged to new places in a grid, reordering the list the adapter
 * shows. getMovementFlags grants dragging in all four directions, with no swiping, only when the
 * grid, type and enable flag all match. onMove then shifts the dragged item through mData and
 * reports the move to the adapter.
 */
package com.belrero.carclub.homepage.widget.helper;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.belrero.carclub.homepage.bean.HomeMoreBaseBean;

import java.util.Collections;
import java.util.List;

public class ItemTouchHelperCallback extends ItemTouchHelper.Callback {
    private RecyclerView.Adapter mAdapter;
    /**
     * Holds the caller's list itself, not a copy, so adapter positions must index it directly.
     */
    private List<HomeMoreBaseBean> mData;
    private boolean mIsDragEnable = true;
    private int mItemTouchViewType;

    public ItemTouchHelperCallback(List<HomeMoreBaseBean> data, RecyclerView.Adapter adapter, int touchViewType) {
        mData = data;
        mAdapter = adapter;
        mItemTouchViewType = touchViewType;
    }

    /**
     * 设置是否可拖拽,默认为true
     */
    public void setDragEnable(boolean enable) {
        // Checked in getMovementFlags. With false, no item can start a drag.
        mIsDragEnable = enable;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int viewType = viewHolder.getItemViewType();
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager && viewType == mItemTouchViewType && mIsDragEnable) {
            return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
        }
        return 0;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {

        int type = target.getItemViewType();
        // Over a target of another type, the move is reported as done, but neither mData nor the
        // adapter changes.
        if (type != mItemTouchViewType) {
            return true;
        }
        //得到当拖拽的viewHolder的Position
        int fromPosition = source.getAdapterPosition();
        //拿到当前拖拽到的item的Position
        int toPosition = target.getAdapterPosition();
        // Adjacent swaps keep the other items in order. Moving from 1 to 4 swaps (1,2), (2,3) and
        // (3,4), so the dragged item lands at 4 and items 2 to 4 shift to 1 to 3.
        if (fromPosition < toPosition) {
            //向下拖动
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(mData, i, i + 1);
            }
        } else {
            //向上拖动
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(mData, i, i - 1);
            }
        }
        mAdapter.notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {

    }

}
