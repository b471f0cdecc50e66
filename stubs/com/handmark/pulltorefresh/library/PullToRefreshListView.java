/* Stand-in for Chris Banes' Android-PullToRefresh (not served by any registry): a PullToRefreshBase
 * hosting a real ListView, which passes on the adapter and listeners and reports the last item
 * (and the visible positions) when a scroll comes to rest. */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * Wraps a ListView, hands it the adapter and item clicks, and acts as its scroll listener.
 * onScroll marks whether the last row is near the screen, and a scroll coming to rest reports that
 * and the visible positions, before it is passed on to the caller's scroll listener.
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> implements AbsListView.OnScrollListener {

    private boolean mLastItemVisible;
    private AbsListView.OnScrollListener mOnScrollListener;
    private OnLastItemVisibleListener mOnLastItemVisibleListener;
    private OnItemVisibleListener mOnItemVisibleListener;

    public PullToRefreshListView(Context context) {
        this(context, null);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ListView listView = getRefreshableView();
        // The list's first row is the (empty, unselectable) frame of the loading header, so item
        // positions handed to listeners count it: the first adapter item is at position 1.
        listView.addHeaderView(new FrameLayout(context), null, false);
        listView.setOnScrollListener(this);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        ListView listView = new ListView(context, attrs);
        listView.setId(android.R.id.list);
        return listView;
    }

    @Override
    protected boolean isReadyForPullStart() {
        ListView listView = getRefreshableView();
        return listView.getCount() == 0 || !listView.canScrollVertically(-1);
    }

    @Override
    protected boolean isReadyForPullEnd() {
        ListView listView = getRefreshableView();
        return listView.getCount() == 0 || !listView.canScrollVertically(1);
    }

    public void setAdapter(ListAdapter adapter) {
        getRefreshableView().setAdapter(adapter);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        getRefreshableView().setOnItemClickListener(listener);
    }

    public void setOnScrollListener(AbsListView.OnScrollListener listener) {
        mOnScrollListener = listener;
    }

    public void setOnLastItemVisibleListener(OnLastItemVisibleListener listener) {
        mOnLastItemVisibleListener = listener;
    }

    public void setmOnItemVisibleListener(OnItemVisibleListener listener) {
        mOnItemVisibleListener = listener;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        mLastItemVisible = totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount - 1;
        if (mOnScrollListener != null) {
            mOnScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            if (mLastItemVisible && mOnLastItemVisibleListener != null) {
                mOnLastItemVisibleListener.onLastItemVisible();
            }
            if (mOnItemVisibleListener != null) {
                ArrayList<Integer> visibleList = new ArrayList<>();
                for (int i = view.getFirstVisiblePosition(); i <= view.getLastVisiblePosition(); i++) {
                    visibleList.add(i);
                }
                mOnItemVisibleListener.onItemVisible(visibleList);
            }
        }
        if (mOnScrollListener != null) {
            mOnScrollListener.onScrollStateChanged(view, scrollState);
        }
    }
}
