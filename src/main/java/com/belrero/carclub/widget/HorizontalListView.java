/*
 * Shows every adapter view in a horizontal LinearLayout inside a HorizontalScrollView, with no
 * view recycling. fillItems removes all children and asks the adapter for a new view for each
 * position, passing null as convertView. setAdapter moves the DataSetObserver from the old adapter
 * to the new one, so only the current adapter's changes rebuild the row.
 */
package com.belrero.carclub.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * A row of the adapter's item views that scrolls sideways. The row is rebuilt whenever the
 * adapter reports a change.
 */
public class HorizontalListView extends HorizontalScrollView {

    /**
     * The one child a HorizontalScrollView may hold. Its WRAP_CONTENT width lets it grow wider
     * than the view, which is what makes the row scroll.
     */
    private final LinearLayout itemsLayout;
    private ListAdapter adapter;

    /**
     * A change and an invalidation are handled the same way: the whole row is rebuilt, at a cost
     * that grows with the adapter's count.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            fillItems();
        }

        @Override
        public void onInvalidated() {
            fillItems();
        }
    };

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        itemsLayout = new LinearLayout(context);
        itemsLayout.setOrientation(LinearLayout.HORIZONTAL);
        addView(itemsLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(ListAdapter adapter) {
        // Unregistering first stops the old adapter's changes from rebuilding this row.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        fillItems();
    }

    private void fillItems() {
        // Clearing happens before the null check, so setting a null adapter leaves an empty row.
        itemsLayout.removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            // Passing null as convertView means the adapter inflates a new view for every position
            // on every rebuild.
            itemsLayout.addView(adapter.getView(i, null, itemsLayout));
        }
    }
}
