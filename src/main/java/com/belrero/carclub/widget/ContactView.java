/*
 * Lays a full-size ListView under a 24 dp index bar on the end edge. The letters, and the row each
 * one jumps to, live in static lists shared by every ContactView and emptied whenever one is
 * constructed, so only gankDataSet calls made after construction count. The ListView subclass
 * keeps a data observer on whichever adapter is set, and both a data change and a new adapter
 * redraw the bar. IndexBar lays the letters out in equal slots, centered vertically, and maps a
 * touch back to a slot, then selects that slot's row.
 */
package com.belrero.carclub.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list with an alphabetical index bar on its right edge, as in a contact list. The index letters
 * are collected with gankDataSet, one per list row in the order of the rows; touching a letter
 * scrolls the list to that row. A new ContactView starts with an empty index.
 */
public class ContactView extends FrameLayout {

    /**
     * Parallel lists: INDEX_ROWS.get(i) is the list row for INDEX_LETTERS.get(i).
     */
    private static final List<String> INDEX_LETTERS = new ArrayList<>();
    private static final List<Integer> INDEX_ROWS = new ArrayList<>();
    /**
     * Number of gankDataSet calls since the last construction, which is also the row the next call
     * stands for.
     */
    private static int rowCount;

    private ListView listView;
    private IndexBar indexBar;

    public ContactView(Context context) {
        this(context, null);
    }

    public ContactView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Adds a letter to the index, once; empty letters are left out.
     */
    public static void gankDataSet(String letter) {
        // The row is counted before any check, so skipped and repeated letters still take a row:
        // calls A, A, B give A row 0 and B row 2.
        int row = rowCount++;
        if (letter == null || letter.length() == 0 || INDEX_LETTERS.contains(letter)) {
            return;
        }
        INDEX_LETTERS.add(letter);
        INDEX_ROWS.add(row);
    }

    public ListView getListView() {
        return listView;
    }

    private void init(Context context) {
        INDEX_LETTERS.clear();
        INDEX_ROWS.clear();
        rowCount = 0;
        final DataSetObserver observer = new DataSetObserver() {
            @Override
            public void onChanged() {
                indexBar.invalidate();
            }
        };
        listView = new ListView(context) {
            private ListAdapter registered;

            @Override
            public void setAdapter(ListAdapter adapter) {
                if (registered != null) {
                    registered.unregisterDataSetObserver(observer);
                }
                super.setAdapter(adapter);
                registered = adapter;
                if (adapter != null) {
                    adapter.registerDataSetObserver(observer);
                }
                indexBar.invalidate();
            }
        };
        listView.setVerticalScrollBarEnabled(false);
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        indexBar = new IndexBar(context);
        int barWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24,
                getResources().getDisplayMetrics());
        LayoutParams barParams = new LayoutParams(barWidth, LayoutParams.MATCH_PARENT);
        barParams.gravity = android.view.Gravity.END;
        addView(indexBar, barParams);
    }

    /**
     * Draws the index letters top to bottom and moves the list on touch.
     */
    private class IndexBar extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        IndexBar(Context context) {
            super(context);
            paint.setColor(0xFF666666);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                    getResources().getDisplayMetrics()));
        }

        private float getItemHeight() {
            float textHeight = paint.getFontSpacing();
            if (INDEX_LETTERS.isEmpty()) {
                // With no letters, the font spacing is returned, which avoids dividing by a zero
                // count.
                return textHeight;
            }
            // Slots are 1.4 font spacings tall unless the letters would not fit: font spacing 20
            // px, height 400 px and 26 letters give min(28, 15.4) = 15.4 px per slot.
            return Math.min(textHeight * 1.4f, (float) getHeight() / INDEX_LETTERS.size());
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            int count = INDEX_LETTERS.size();
            if (count == 0) {
                return;
            }
            float itemHeight = getItemHeight();
            // Centers the column: the height the slots don't use is split evenly above and below.
            float top = (getHeight() - itemHeight * count) / 2;
            Paint.FontMetrics metrics = paint.getFontMetrics();
            // FontMetrics.top is negative, so this puts the baseline where the span from top to
            // bottom is centered in the slot.
            float baselineOffset = (itemHeight - metrics.bottom - metrics.top) / 2;
            for (int i = 0; i < count; i++) {
                canvas.drawText(INDEX_LETTERS.get(i), getWidth() / 2f, top + itemHeight * i + baselineOffset, paint);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            int count = INDEX_LETTERS.size();
            if (count == 0) {
                return false;
            }
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE:
                    float itemHeight = getItemHeight();
                    float top = (getHeight() - itemHeight * count) / 2;
                    // Uses the same layout as onDraw: with top 5 and slot height 15, a touch at y
                    // 50 gives (50 − 5) / 15 = 3, the fourth letter.
                    int index = (int) ((event.getY() - top) / itemHeight);
                    // Touches beyond the letters are ignored, and so are rows the current adapter
                    // doesn't have.
                    if (index >= 0 && index < count && listView.getAdapter() != null
                            && INDEX_ROWS.get(index) < listView.getAdapter().getCount()) {
                        listView.setSelection(INDEX_ROWS.get(index));
                    }
                    // Returning true for the down event keeps the move events coming, so dragging
                    // along the bar keeps moving the list.
                    return true;
                default:
                    return true;
            }
        }
    }
}
