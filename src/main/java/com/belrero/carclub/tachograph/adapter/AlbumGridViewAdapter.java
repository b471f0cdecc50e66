/*
 * Fills a grid of file thumbnails for one date group and sends each tap either to selection or to
 * a full-screen preview. getView reuses cells through a ViewHolder, shows a video badge for mp4
 * files, loads the thumbnail, formats the duration, and shows the checkbox only in edit mode,
 * checked from the Callbacks selection. In edit mode a tap toggles the box and reports the new
 * state through Callbacks. Otherwise the tap flattens every date group in mCommentItems into one
 * list, finds the tapped file's index and opens AlbumsPreviewActivity on that list.
 */
package com.belrero.carclub.tachograph.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrero.carclub.R;
import com.belrero.carclub.tachograph.activity.AlbumsActivity;
import com.belrero.carclub.tachograph.activity.AlbumsPreviewActivity;
import com.belrero.carclub.tachograph.bean.DateViewItem;
import com.belrero.carclub.tachograph.bean.PicturePreviewBean;
import com.belrero.carclub.util.StringUtils;
import com.belrero.library.ftp.bean.FileInfo;
import com.belrero.library.ftp.util.Imageloader;

import java.util.ArrayList;
import java.util.List;

public class AlbumGridViewAdapter extends BaseAdapter {

    private List<FileInfo> fileInfos;
    private Context mContext;
    /**
     * Read on every bind and again inside the cell's tap handler, so a change takes effect at the
     * next getView or the next tap.
     */
    public boolean isEditMode;
    public boolean isChekedAll;
    AdapterSelect.Callbacks callbacks = null;
    /**
     * The value 2 marks the files as local for the preview; it is also passed through unchanged as
     * the bean's tabIndex.
     */
    private int tabIndex;

    /**
     * Holds all date groups of the album and is used only to build the flat preview list, while
     * fileInfos is the single group this grid shows.
     */
    public List<DateViewItem> mCommentItems;

    public AlbumGridViewAdapter(List<FileInfo> files, Context mContext, int tabIndex,AdapterSelect.Callbacks callbacks,List<DateViewItem> mCommentItems) {
        this.fileInfos = files;
        this.mContext = mContext;
        this.tabIndex = tabIndex;
        this.callbacks = callbacks;
        this.mCommentItems=mCommentItems;
    }

    @Override
    public int getCount() {
        return fileInfos != null ? fileInfos.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Past the end of the list, or with no list, this returns null instead of throwing.
        if (fileInfos != null && position < fileInfos.size())
            return fileInfos.get(position);
        return null;
    }

    @Override
    public long getItemId(int position) {
        return fileInfos != null ? position : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder=null;
        if (convertView == null) {
            holder=new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.item_album_gridview_layout, parent, false);
            holder.item_album_gridview_iv = (ImageView) convertView.findViewById(R.id.item_album_gridview_iv);
            holder.item_album_gridview_tv = (TextView) convertView.findViewById(R.id.item_album_gridview_tv);
            holder.item_ablum_gridview_video_img = (ImageView) convertView.findViewById(R.id.item_ablum_gridview_video_img);
            holder.item_album_gridview_selectbox = (CheckBox) convertView.findViewById(R.id.item_album_gridview_selectbox);
            convertView.setTag(holder);
        }else{
            holder=(ViewHolder) convertView.getTag();
        }
        FileInfo fileInfo = fileInfos.get(position);
        // Only the exact lowercase string mp4 shows the badge. Both branches set visibility
        // because the cell may be reused from another file.
        if (fileInfo.getFile_type().equals("mp4")) {
            holder.item_ablum_gridview_video_img.setVisibility(View.VISIBLE);
        } else {
            holder.item_ablum_gridview_video_img.setVisibility(View.GONE);
        }
        Imageloader.display(holder.item_album_gridview_iv, fileInfo.getTs_thumbnail_path(), R.drawable.albums_gridview_defualt_icon);
        // The duration must be a numeric string, since Double.valueOf throws otherwise. It is
        // rounded to a whole number before makeTimeString formats it, so "12.6" gives 13.
        if(!TextUtils.isEmpty(fileInfo.getDuration())){
            int dur = (int) Math.round(Double.valueOf(fileInfo.getDuration()));
            holder.item_album_gridview_tv.setText(StringUtils.makeTimeString(dur));
        }else{
            // Cleared explicitly so a reused cell does not keep another file's duration.
            holder.item_album_gridview_tv.setText("");
        }

        if(this.isEditMode){
            holder.item_album_gridview_selectbox.setVisibility(View.VISIBLE);
            // The box follows the caller's selection, which select-all fills and deselect-all
            // empties.
            holder.item_album_gridview_selectbox.setChecked(callbacks.isSelected(fileInfo));

        }else{
            holder.item_album_gridview_selectbox.setVisibility(View.GONE);
        }
        final ViewHolder viewHolder = holder;
        // Listeners are set again on every bind so they capture this position's fileInfo; a reused
        // cell would otherwise report the file it showed before.
        holder.item_album_gridview_selectbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The CheckBox has already toggled itself when onClick runs, so isChecked is the
                // state after the tap, as Callbacks expects.
                callbacks.onItemSelected(fileInfo, viewHolder.item_album_gridview_selectbox.isChecked());
            }
        });
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isEditMode){
                    // A tap on the cell does not toggle the box by itself, so the box is flipped
                    // here first and the new state is reported, the same as a direct tap on the
                    // box.
                    viewHolder.item_album_gridview_selectbox.setChecked(!viewHolder.item_album_gridview_selectbox.isChecked());
                    callbacks.onItemSelected(fileInfo, viewHolder.item_album_gridview_selectbox.isChecked());
                }else {
                    List<FileInfo> mlist= new ArrayList<FileInfo>();
                    int pos=0;
                    int index=0;
                    // Example: with groups of 3 and 4 files, tapping the second file of the second
                    // group makes index run 0 to 2 through the first group and reach 4 at the
                    // tapped file. So pos is 4, and mlist holds all 7 files.
                    for (DateViewItem mCommentItem :mCommentItems ) {
                        for(int i=0;i<mCommentItem.fileInfos.size();i++){
                            // Files whose isLocal is 2 are matched by id and all others by file
                            // name. The last match wins, and with no match pos stays 0, so the
                            // preview opens at the first file.
                            if(fileInfo.isLocal==2){
                                if(mCommentItem.fileInfos.get(i).getId()==fileInfo.getId()){
                                    pos=index;
                                }
                            }else{
                                if(mCommentItem.fileInfos.get(i).getFile_name().equals(fileInfo.getFile_name())){
                                    pos=index;
                                }
                            }
                            index++;
                            mlist.add(mCommentItem.fileInfos.get(i));
                        }
                    }
                    toPicturePreview(pos,mlist);
                }
            }
        });
        return convertView;
    }

    /**
     * 大图预览
     * @param clickPosition  点击图片的位置
     * @param datas   所有的数据源
     */
    private void toPicturePreview(int clickPosition,List<FileInfo> datas) {
        PicturePreviewBean bean = new PicturePreviewBean();
        // Returns without opening the preview when no list is given; getView always passes a newly
        // built list.
        if(datas==null){
            return;
        }
        bean.clickPosition = clickPosition;
        bean.datas = datas;
        // Tab 2 marks the files as local for the preview.
        bean.isLocal = tabIndex == 2;
        bean.tabIndex = this.tabIndex;
        // The context must be an AlbumsActivity or this cast throws; any nonzero isShare sets the
        // bean's isShare to true.
        bean.isShare = ((AlbumsActivity)this.mContext).isShare == 0 ? false : true;
        Intent intent = new Intent(this.mContext, AlbumsPreviewActivity.class);
        Bundle bundle = new Bundle();
        // The bean travels in a nested Bundle, under key "data" inside the extra "bundle", so the
        // receiving activity has to read both keys.
        bundle.putSerializable("data", bean);
        intent.putExtra("bundle", bundle);
        mContext.startActivity(intent);
    }

    private class ViewHolder{
        private ImageView item_album_gridview_iv,item_ablum_gridview_video_img;
        private TextView item_album_gridview_tv;
        private CheckBox item_album_gridview_selectbox;
    }

    /**
     * Stores both lists by reference and redraws, so later changes to the caller's lists appear on
     * the next redraw.
     */
    public void resetDatas(List<FileInfo> datas,List<DateViewItem> mCommentItems){
        this.fileInfos = datas;
        this.mCommentItems=mCommentItems;
        notifyDataSetChanged();
    }
}
