/*
 * Feeds a RecyclerView with a mixed list of date headings and album thumbnails, where each entry's
 * getItemType picks a title row or a data cell. onCreateViewHolder inflates the layout for the
 * type and onBindViewHolder fills it. Each bound item view is tagged with its position, so the
 * click handler in AlbumViewHolder can pass that position to the registered OnItemClickListener.
 * When attached to a grid, a span lookup sets how many columns each row takes. The wjAlbumType
 * given at construction picks the video or picture corner badge for every cell.
 */
package com.belrero.carclub.aldaria.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.belrero.carclub.DVR.bean.AlbumBaseBean;
import com.belrero.carclub.DVR.bean.AlbumDataBean;
import com.belrero.carclub.DVR.bean.AlbumTitleBean;
import com.belrero.carclub.R;
import com.belrero.carclub.common.widget.RoundImageView;
import com.belrero.carclub.util.DisplayUtil;

import java.util.List;

public class WjAlbumListAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<AlbumBaseBean> dataList;
    public static final int ITEM_VIEW_TYPE_DATE = 1;
    public static final int ITEM_VIEW_TYPE_DATA = 2;
    private static final int ITEM_VIEW_TYPE_DEFAULT = 3;
    private int wjAlbumType;
    private int mScreenWidth;
    private OnItemClickListener itemClickListener;

    /**
     * The listener is captured by each AlbumViewHolder when it is created, so set it before the
     * list first lays out.
     */
    public void setOnItemClickListener(OnItemClickListener mItemClickListener) {
        itemClickListener = mItemClickListener;
    }

    public WjAlbumListAdapter(Context context, List<AlbumBaseBean> dataList, int wjAlbumType) {
        this.context = context;
        this.dataList = dataList;
        this.wjAlbumType = wjAlbumType;
        // Read once at construction and used for each cell's width.
        mScreenWidth = DisplayUtil.getScreenWidthInPx(context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AlbumBaseBean albumBaseBean = dataList.get(position);
        // Null entries are skipped, so their item view keeps no new position tag.
        if (albumBaseBean == null) {
            return;
        }
        // The click handler reads this tag as the adapter position.
        holder.itemView.setTag(position);
        int itemViewType = getItemViewType(position);
        switch (itemViewType) {
            case ITEM_VIEW_TYPE_DATE:
                // The cast relies on every entry typed as a date being an AlbumTitleBean.
                AlbumTitleBean albumTitleBean = (AlbumTitleBean) albumBaseBean;
                TitleViewHolder titleHolder = (TitleViewHolder) holder;
                titleHolder.dateTextView.setText(albumTitleBean.getDate());
                break;
            case ITEM_VIEW_TYPE_DATA:
                AlbumViewHolder dataHolder = (AlbumViewHolder) holder;
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) dataHolder.imgIV.getLayoutParams();
                // The screen width minus 30dp is split into three; on a 1080 px screen at density
                // 3 this is (1080 - 90) / 3 = 330 px wide and 330 / (460 / 260) = 186 px high.
                params.width = (int) ((mScreenWidth - DisplayUtil.formatDipToPx(context, 30))/3d);
                params.height = (int) (params.width / (460/260d));
                dataHolder.imgIV.setLayoutParams(params);
                AlbumDataBean.AlbumBean albumBean = (AlbumDataBean.AlbumBean) albumBaseBean;
                dataHolder.timeTV.setText(albumBean.getRecv_time_time());
                int mediaType = albumBean.getMedia_type();
                // The badge is hidden when media_type is 1 and shown for any other value.
                dataHolder.cornerIV.setVisibility(mediaType == 1 ? View.GONE : View.VISIBLE);
                Picasso.get().load(albumBean.getThumb_url()).placeholder(R.drawable.default_img_460_220).error(R.drawable.default_img_460_220)
                        .into(dataHolder.imgIV);
                // The icon follows the album type of the whole adapter, not the media type of this
                // item.
                dataHolder.cornerIV.setImageResource(isVideo() ? R.drawable.icon_cloud_album_video : R.drawable.icon_cloud_album_picture);
                dataHolder.typeTV.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    public boolean isVideo() {
        // Only album type 4 counts as non-video; any other value gives the video badge.
        return wjAlbumType != 4;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any view type other than date or data.
        RecyclerView.ViewHolder holder = null;
        View view = null;
        switch (viewType) {
            case ITEM_VIEW_TYPE_DATE:
                view = LayoutInflater.from(context).inflate(R.layout.item_cloud_album_title_layout, parent, false);
                holder = new TitleViewHolder(view);
                break;
            case ITEM_VIEW_TYPE_DATA:
                view = LayoutInflater.from(context).inflate(R.layout.item_cloud_album_data_layout, parent, false);
                holder = new AlbumViewHolder(view, itemClickListener);
                break;
            default:
                break;
        }
        return holder;
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows.
        return dataList == null || dataList.size() <= 0 ? 0 : dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Out-of-range positions and null entries get the default type, so callers may pass any
        // index.
        return dataList == null || position < 0 || position >= dataList.size() || dataList.get(position) == null ? ITEM_VIEW_TYPE_DEFAULT :
                dataList.get(position).getItemType();
    }

    private static class AlbumViewHolder extends RecyclerView.ViewHolder {
        private TextView timeTV;
        private RoundImageView imgIV;
        private ImageView cornerIV;
        private TextView typeTV;

        public AlbumViewHolder(View itemView, OnItemClickListener mItemClickListener) {
            super(itemView);
            imgIV = itemView.findViewById(R.id.item_cloud_album_img_iv);
            cornerIV = itemView.findViewById(R.id.item_cloud_album_corner_iv);
            timeTV = itemView.findViewById(R.id.item_cloud_album_time_tv);
            typeTV = itemView.findViewById(R.id.item_cloud_album_type_tv);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null) {
                        // The position is read from the tag set in onBindViewHolder at click time,
                        // so it reflects the last bind of this view.
                        mItemClickListener.itemClickListener((int) itemView.getTag());
                    }
                }
            });
        }
    }


    private static class TitleViewHolder extends RecyclerView.ViewHolder {
        private TextView dateTextView;

        TitleViewHolder(View itemView) {
            super(itemView);
            dateTextView = itemView.findViewById(R.id.item_cloud_album_date);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Other layout managers get no span rules.
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Uses the type of the entry one position earlier: position 0 checks -1, gets
                    // the default type and spans three columns, while a row spans one column only
                    // when the entry before it is a thumbnail.
                    return getItemViewType(position - 1) == ITEM_VIEW_TYPE_DATA ? 1 : 3;
                }
            });
        }
    }

    /**
     * Receives the position stored in the clicked item view's tag.
     */
    public interface OnItemClickListener {
        void itemClickListener(int position);
    }
}
