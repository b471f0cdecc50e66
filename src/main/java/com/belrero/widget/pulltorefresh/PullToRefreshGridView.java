/*
 * The pull library builds the grid through createRefreshableView and asks isReadyForPullStart and
 * isReadyForPullEnd before letting a pull begin at either end.
 */
package com.belrero.widget.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListAdapter;

/**
 * Pull-to-refresh layout hosting a GridView; the grid takes the layout's attributes (columns,
 * spacing) and the adapter and item clicks are passed on to it.
 */
public class PullToRefreshGridView extends PullToRefreshBase<GridView> {

    public PullToRefreshGridView(Context context) {
        super(context);
    }

    public PullToRefreshGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected GridView createRefreshableView(Context context, AttributeSet attrs) {
        GridView gridView = new GridView(context, attrs);
        // android.R.id.list gives the grid a fixed id, so it can be found by that id and its state
        // saved with the view hierarchy.
        gridView.setId(android.R.id.list);
        return gridView;
    }

    @Override
    protected boolean isReadyForPullStart() {
        GridView gridView = getRefreshableView();
        // A pull from the top may start when the grid is empty or cannot scroll further up (-1);
        // isReadyForPullEnd is the same test at the bottom (1).
        return gridView.getCount() == 0 || !gridView.canScrollVertically(-1);
    }

    @Override
    protected boolean isReadyForPullEnd() {
        GridView gridView = getRefreshableView();
        return gridView.getCount() == 0 || !gridView.canScrollVertically(1);
    }

    public void setAdapter(ListAdapter adapter) {
        getRefreshableView().setAdapter(adapter);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        getRefreshableView().setOnItemClickListener(listener);
    }
}
