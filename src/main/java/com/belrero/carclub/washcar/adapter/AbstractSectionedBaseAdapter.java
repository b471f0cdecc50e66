/*
 * Flattens sections into one list for ListView: each section takes one header row followed by its
 * items. Every flat position is mapped back to a section and an in-section index by walking the
 * section sizes from the first section. getView, getItem, getItemId and the view type all rely on
 * this mapping, with an in-section index of -1 marking a header. Each lookup walks the sections
 * from the start, so its cost grows with the section count.
 */
package com.belrero.carclub.washcar.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.belrero.carclub.washcar.view.PinnedHeaderListView;

/**
 * 分组列表适配器：每组先是一行组标题，再是该组的各项。子类按组提供数据和视图
 */
public abstract class AbstractSectionedBaseAdapter extends BaseAdapter implements PinnedHeaderListView.PinnedSectionedHeaderAdapter {

    /**
     * Two view types let ListView recycle header rows and item rows separately, matching
     * getViewTypeCount.
     */
    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_ITEM = 1;

    public abstract Object getItem(int section, int position);

    public abstract long getItemId(int section, int position);

    public abstract int getSectionCount();

    public abstract int getCountForSection(int section);

    public abstract View getItemView(int section, int position, View convertView, ViewGroup parent);

    public abstract View getSectionHeaderView(int section, View convertView, ViewGroup parent);

    @Override
    public int getCount() {
        int count = 0;
        for (int i = 0; i < getSectionCount(); i++) {
            // The +1 counts each section's header row. For example, sections of 2 and 3 items give
            // 3 + 4 = 7 rows.
            count += getCountForSection(i) + 1;
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        int section = getSectionForPosition(position);
        int positionInSection = getPositionInSectionForPosition(position);
        // A header row has no item, so null is returned without calling the subclass.
        return positionInSection < 0 ? null : getItem(section, positionInSection);
    }

    @Override
    public long getItemId(int position) {
        int section = getSectionForPosition(position);
        int positionInSection = getPositionInSectionForPosition(position);
        // Header rows get the id -1.
        return positionInSection < 0 ? -1 : getItemId(section, positionInSection);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int section = getSectionForPosition(position);
        int positionInSection = getPositionInSectionForPosition(position);
        if (positionInSection < 0) {
            // Passing convertView on is sound here because getItemViewType keeps header and item
            // views in separate recycle pools.
            return getSectionHeaderView(section, convertView, parent);
        }
        return getItemView(section, positionInSection, convertView, parent);
    }

    @Override
    public int getItemViewType(int position) {
        return isSectionHeader(position) ? VIEW_TYPE_HEADER : VIEW_TYPE_ITEM;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public boolean isSectionHeader(int position) {
        return getPositionInSectionForPosition(position) < 0;
    }

    @Override
    public int getSectionForPosition(int position) {
        int start = 0;
        for (int i = 0; i < getSectionCount(); i++) {
            // With sizes 2 and 3, section 0 spans [0, 3) and section 1 spans [3, 7), so position 4
            // falls in section 1.
            int end = start + getCountForSection(i) + 1;
            if (position >= start && position < end) {
                return i;
            }
            start = end;
        }
        // A position past the last row, or an adapter with no sections, falls back to section 0.
        return 0;
    }

    /**
     * 组内位置；组标题行返回 -1
     */
    public int getPositionInSectionForPosition(int position) {
        int start = 0;
        for (int i = 0; i < getSectionCount(); i++) {
            int end = start + getCountForSection(i) + 1;
            if (position >= start && position < end) {
                // Subtracting the header row: position 4 in the example above gives 4 - 3 - 1 = 0,
                // the first item of section 1, while position 3 gives -1, its header.
                return position - start - 1;
            }
            start = end;
        }
        // Positions outside every section also return -1, so the callers treat them as header
        // rows.
        return -1;
    }
}
