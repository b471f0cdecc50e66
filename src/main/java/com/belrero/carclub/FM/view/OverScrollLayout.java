/*
 * Hosts a horizontal RecyclerView that fills the width and wraps its height. The layout passes the
 * adapter and position scrolling through to the list and its layout manager.
 */
package com.belrero.carclub.FM.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 横向滑动的小视频列表容器
 */
public class OverScrollLayout extends FrameLayout {

    private RecyclerView mRecyclerView;
    private LinearLayoutManager mLayoutManager;

    /**
     * Both shorter constructors chain to the three-argument one, so the list is always built
     * there.
     */
    public OverScrollLayout(Context context) {
        this(context, null);
    }

    public OverScrollLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OverScrollLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRecyclerView = new RecyclerView(context);
        // Items run left to right and the order is not reversed.
        mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // Turns off the edge glow when the list is dragged past either end.
        mRecyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
        // The list takes the full width and only as much height as its items need.
        addView(mRecyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Items appear only after an adapter is set here; until then the list is empty.
     */
    public void setAdapter(RecyclerView.Adapter adapter) {
        mRecyclerView.setAdapter(adapter);
    }

    public RecyclerView.Adapter getAdapter() {
        return mRecyclerView.getAdapter();
    }

    /**
     * Places the item at position so its start edge is offset pixels from the list's start.
     * Passing 0 puts it flush at the left.
     */
    public void scrollToPositionWithOffset(int position, int offset) {
        mLayoutManager.scrollToPositionWithOffset(position, offset);
    }
}
