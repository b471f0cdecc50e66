/*
 * Lists the album by date, with one row per DateViewItem holding a formatted date header and a
 * nested grid of that day's files. Each inflated row creates one AlbumGridViewAdapter and keeps it
 * in the row's holder. On every bind the row copies the edit flags into that adapter, resets its
 * data to the day's files and the full group list, and attaches it to the grid. changeStatue swaps
 * the group list and redraws, and the shared Callbacks reach every grid, so the caller keeps the
 * selection.
 */
package com.belrero.carclub.tachograph.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belrero.carclub.R;
import com.belrero.carclub.tachograph.bean.DateViewItem;
import com.belrero.carclub.tachograph.utils.CustomGirdView;
import com.belrero.library.ftp.bean.FileInfo;

import java.util.List;

public class AlbumsAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<DateViewItem> mCommentItems;
    private Context mContext;
    public boolean isEditMode;
    public boolean isChekedAll;
    /**
     * Handed to each grid adapter only when its row is inflated, so replacing this field later
     * does not reach rows that already exist.
     */
    public AdapterSelect.Callbacks mCallbacks;
    private int tabIndex;

    public AlbumsAdapter(Context mContext, List<DateViewItem> mCommentItems, int tabIndex, AdapterSelect.Callbacks callbacks,boolean isEditMode) {
        this.mContext = mContext;
        this.inflater = LayoutInflater.from(mContext);
        this.mCommentItems = mCommentItems;
        this.tabIndex = tabIndex;
        this.isEditMode = isEditMode;
        this.mCallbacks = callbacks;
    }

    /**
     * 改变
     */
    public void changeStatue(List<DateViewItem> mCommentItems) {
        this.mCommentItems = mCommentItems;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list and an empty list both give 0 rows.
        return mCommentItems != null && mCommentItems.size() > 0 ? mCommentItems.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mCommentItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void remove(Object object) {

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        try {
            DateViewItem dItem = mCommentItems.get(position);
            if (dItem == null) {
                return rowView;
            }
            List<FileInfo> list = dItem.fileInfos;
            ViewHodler viewHodler = null;
            if (rowView == null) {
                rowView = inflater.inflate(R.layout.tachograph_album_item, parent, false);
                viewHodler = new ViewHodler();
                viewHodler.album_item_date = (TextView) rowView.findViewById(R.id.album_item_date);
                viewHodler.album_item_girdview = (CustomGirdView) rowView.findViewById(R.id.album_item_girdview);
                // The grid adapter is created once per inflated row and then reused for whichever
                // group the recycled row shows next.
                viewHodler.gridViewAdapter = new AlbumGridViewAdapter(list, mContext, this.tabIndex, this.mCallbacks,mCommentItems);
                rowView.setTag(viewHodler);

            } else {

                viewHodler = (ViewHodler) rowView.getTag();
            }
            AlbumGridViewAdapter gridViewAdapter = viewHodler.gridViewAdapter;
            // The edit flag is copied on every bind, so recycled rows follow the current mode; the
            // boxes follow the fragment's selection.
            gridViewAdapter.isEditMode=this.isEditMode;
            gridViewAdapter.isChekedAll=this.isChekedAll;
            // resetDatas calls notifyDataSetChanged, so the reused grid redraws with this day's
            // files.
            gridViewAdapter.resetDatas(list,mCommentItems);
            // The grid is hidden first and shown again only when the day has a file list, so a
            // recycled row does not keep showing another day's grid.
            viewHodler.album_item_girdview.setVisibility(View.GONE);
            String dates = formatDate(dItem.date);
            viewHodler.album_item_date.setText(dates);
            if (list != null) {
                viewHodler.album_item_girdview.setVisibility(View.VISIBLE);
                viewHodler.album_item_girdview.setAdapter(gridViewAdapter);
            }

        } catch (Exception e) {
            // Any exception while binding, such as a null date reaching formatDate, is logged, and
            // the row view is returned in whatever state it has reached.
            Log.e("AlbumsAdapter", "getView failed at position " + position, e);
        }

        return rowView;
    }

    private class ViewHodler {
        public TextView album_item_date;
        public CustomGirdView album_item_girdview;
        public AlbumGridViewAdapter gridViewAdapter;

    }

    /**
     * Divides by screen density and adds 0.5 before truncating, which rounds positive values to
     * the nearest dip: 45 px at density 2.0 gives 22.5 + 0.5, so 23.
     */
    public int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * The first dash becomes 年, every later dash becomes 月, and 日 is appended after trimming, so
     * "a-b-c" becomes "a年b月c日". A string without dashes just gets 日 appended.
     */
    public String formatDate(String date) {

        String y = date.replaceFirst("-", "年");
        String m = y.replace("-", "月");

        return m.trim()+"日";
    }
}
