/*
 * Shows albums read from a memory card in a RecyclerView as date header rows and thumbnail rows,
 * using the same two layouts as the cloud album. Each element's getItemType picks the row kind,
 * and onBindViewHolder casts the element to the bean class for that kind. Thumbnails are loaded
 * with Picasso from each item's thumb URL, the event-type label is always hidden, and the corner
 * icon depends on the album kind string given to the constructor. Bind stores the position as the
 * row's tag, and a data row's click reports that tag to the listener. On a grid, a span lookup
 * gives each row a span of 3 or 1.
 */
package com.belrero.carclub.DVR.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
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

public class MemoryCardAlbumListAdapter extends RecyclerView.Adapter
{

    /**
     * These are album kind strings. Only the picture value is compared in this adapter; any other
     * string, including the two video values, gets the video corner icon.
     */
    public static final String MEMORY_CARD_ALBUM_TYPE_PICTURE = "photo";
    public static final String MEMORY_CARD_ALBUM_TYPE_ORDINARY_VIDEO = "0";
    public static final String MEMORY_CARD_ALBUM_TYPE_EMERGENCY_VIDEO = "1";

    /**
     * Elements return these from getItemType. DATE rows must be AlbumTitleBean and DATA rows
     * AlbumDataBean.AlbumBean, or the casts in bind throw ClassCastException.
     */
    public static final int ITEM_VIEW_TYPE_DATE = 1;
    public static final int ITEM_VIEW_TYPE_DATA = 2;
    /**
     * getItemViewType returns this for a null list, an out-of-range position or a null element,
     * which covers the position -1 asked about by the span lookup.
     */
    private static final int ITEM_VIEW_TYPE_DEFAULT = 3;

    private Context context;
    private List<AlbumBaseBean> dataList;

    /**
     * 屏幕宽度
     */
    private int mScreenWidth;

    private String memoryCardAlbumType;

    /**
     * Data holders capture this when they are created. Set it before rows are first laid out,
     * because earlier holders keep the value they were given.
     */
    private OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * The list is stored as given, not copied, and the screen width is read once to size every
     * thumbnail.
     */
    public MemoryCardAlbumListAdapter(Context context, List<AlbumBaseBean> dataList, String type) {
        this.context = context;
        this.dataList = dataList;
        memoryCardAlbumType = type;
        mScreenWidth = DisplayUtil.getScreenWidthInPx(context);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A null element returns early, so the recycled row keeps the content and tag of its
        // previous binding.
        AlbumBaseBean albumBaseBean = dataList.get(position);
        if (albumBaseBean == null){
            return;
        }
        // This bind-time position is what the click handler reports. A row that moves without
        // being rebound still carries its old position.
        holder.itemView.setTag(position);
        switch (getItemViewType(position)){
            case ITEM_VIEW_TYPE_DATE: {
                AlbumTitleBean albumTitleBean = (AlbumTitleBean) albumBaseBean;
                TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
                titleViewHolder.dateTextView.setText(albumTitleBean.getDate());
                break;
            }
            case ITEM_VIEW_TYPE_DATA: {
                AlbumViewHolder viewHolder = (AlbumViewHolder) holder;
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) viewHolder.imgIV.getLayoutParams();
                // Three cells share the screen width minus the px value returned for 30. For
                // example, 720 px with a return of 60 gives (720 - 60) / 3 = 220 px.
                layoutParams.width = (int) ((mScreenWidth - DisplayUtil.formatDipToPx(context, 30)) / 3.0);
                // Height = 220 / 1.7692307692307692 ≈ 124.3, which truncates to 124 px.
                layoutParams.height = (int) (layoutParams.width / 1.7692307692307692);
                viewHolder.imgIV.setLayoutParams(layoutParams);
                AlbumDataBean.AlbumBean albumBean = (AlbumDataBean.AlbumBean) albumBaseBean;
                viewHolder.timeTV.setText(albumBean.getRecv_time_time());
                int mediaType = albumBean.getMedia_type();
                // The badge is hidden only for media type 1. Unlike the cloud adapter, the
                // thumbnail URL here does not depend on media type.
                viewHolder.cornerIV.setVisibility(mediaType == 1 ? View.GONE : View.VISIBLE);
                // The same drawable is shown while loading and on failure, so a failed thumbnail
                // looks like one still loading.
                Picasso.get()
                        .load(albumBean.getThumb_url())
                        .placeholder(R.drawable.default_img_460_220)
                        .error(R.drawable.default_img_460_220)
                        .into(viewHolder.imgIV);

                viewHolder.cornerIV.setImageResource(
                        MEMORY_CARD_ALBUM_TYPE_PICTURE.equals(memoryCardAlbumType) ?
                                R.drawable.icon_cloud_album_picture : R.drawable.icon_cloud_album_video);
                // The shared layout's event-type label is always hidden for memory card items.
                viewHolder.typeTV.setVisibility(View.GONE);
                break;
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View view;
        switch (viewType) {
            case ITEM_VIEW_TYPE_DATE:
                // This reuses the cloud album layouts and view ids, so both adapters depend on the
                // same XML.
                view = LayoutInflater.from(context).inflate(R.layout.item_cloud_album_title_layout, parent, false);
                viewHolder = new TitleViewHolder(view);
                break;
            case ITEM_VIEW_TYPE_DATA:
                view = LayoutInflater.from(context).inflate(R.layout.item_cloud_album_data_layout, parent, false);
                viewHolder = new AlbumViewHolder(view, itemClickListener);
                break;
            default:
                break;
        }
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        if (dataList != null && dataList.size() > 0){
            return dataList.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        int itemViewType;
        // This guard lets the span lookup ask about position -1 without throwing.
        if (dataList == null || position < 0 || position >= dataList.size() || dataList.get(position) == null) {
            itemViewType = ITEM_VIEW_TYPE_DEFAULT;
        } else {
            itemViewType = dataList.get(position).getItemType();
        }
        return itemViewType;
    }


    /**
     * The click handler unboxes the Integer tag set in bind, so a row must be bound before it is
     * clicked.
     */
    private static class AlbumViewHolder extends RecyclerView.ViewHolder {
        private RoundImageView imgIV;
        private ImageView cornerIV;
        private TextView timeTV, typeTV;

        public AlbumViewHolder(@NonNull View itemView, OnItemClickListener itemClickListener) {
            super(itemView);
            imgIV = (RoundImageView) itemView.findViewById(R.id.item_cloud_album_img_iv);
            cornerIV = (ImageView) itemView.findViewById(R.id.item_cloud_album_corner_iv);
            timeTV = (TextView) itemView.findViewById(R.id.item_cloud_album_time_tv);
            typeTV = (TextView) itemView.findViewById(R.id.item_cloud_album_type_tv);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null){
                        itemClickListener.itemClickListener((Integer) itemView.getTag());
                    }
                }
            });
        }
    }


    private static class TitleViewHolder extends RecyclerView.ViewHolder{

        private TextView dateTextView;

        public TitleViewHolder(@NonNull View itemView) {
            super(itemView);
            dateTextView = (TextView) itemView.findViewById(R.id.item_cloud_album_date);
        }
    }

    public interface OnItemClickListener {
        void itemClickListener(int position);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // The lookup is installed only if a GridLayoutManager is already set when the adapter is
        // attached; any other layout manager keeps its own spans.
        if (manager instanceof GridLayoutManager) {
            ((GridLayoutManager) manager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (getItemViewType(position - 1) != ITEM_VIEW_TYPE_DATA) {
                        return 3;
                    } else {
                        return 1;
                    }
                }
            });
        }
    }


}
