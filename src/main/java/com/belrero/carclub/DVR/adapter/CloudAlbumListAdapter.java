/*
 * Shows a cloud album in a RecyclerView as date header rows mixed with media thumbnail rows. Each
 * list element reports its own view type through getItemType, and getItemViewType passes that
 * value through. onCreateViewHolder inflates the layout for that type, and onBindViewHolder casts
 * the element to the bean class that goes with it. Bind stores the adapter position as the row's
 * tag, and a data row's click handler reads that tag back to report the position to the listener.
 * When the adapter is attached to a grid, it installs a span lookup that gives each row a span of
 * 3 or 1.
 */
package com.belrero.carclub.DVR.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrero.carclub.DVR.bean.AlbumBaseBean;
import com.belrero.carclub.DVR.bean.AlbumDataBean;
import com.belrero.carclub.DVR.bean.AlbumTitleBean;
import com.belrero.carclub.R;
import com.belrero.carclub.common.widget.RoundImageView;
import com.belrero.carclub.util.DisplayUtil;
import com.belrero.carclub.util.ImageLoader;

import java.util.List;

public class CloudAlbumListAdapter extends RecyclerView.Adapter
{

    public static final int CLOUD_ALBUM_TYPE_PICTURE = 0;
    public static final int CLOUD_ALBUM_TYPE_RADIO = 1;
    public static final int CLOUD_ALBUM_TYPE_VIDEO = 2;

    /**
     * These are the values elements return from getItemType. DATE rows must be AlbumTitleBean and
     * DATA rows must be AlbumDataBean.AlbumBean, because bind casts to those classes and any other
     * class throws ClassCastException.
     */
    public static final int ITEM_VIEW_TYPE_DATE = 1;
    public static final int ITEM_VIEW_TYPE_DATA = 2;
    /**
     * getItemViewType returns this for a null list, an out-of-range position or a null element,
     * including the position -1 that the span lookup asks about for the first row.
     */
    private static final int ITEM_VIEW_TYPE_DEFAULT = 3;

    private Context context;
    private List<AlbumBaseBean> dataList;

    /**
     * 屏幕宽度
     */
    private int mScreenWidth;

    /**
     * This is the album kind passed to the constructor. It only chooses the corner icon:
     * CLOUD_ALBUM_TYPE_PICTURE gets the picture icon and any other value gets the video icon.
     */
    private int cloudAlbumType;

    /**
     * Each data ViewHolder receives this when it is created. Set it before rows are first laid
     * out, because holders created earlier keep whatever value, even null, they were given.
     */
    private OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * The list is kept as given, not copied, so changes to it show only after the caller notifies
     * the adapter. The screen width is read once here, and every thumbnail size is derived from
     * it.
     */
    public CloudAlbumListAdapter(Context context, List<AlbumBaseBean> dataList, int type) {
        this.context = context;
        this.dataList = dataList;
        cloudAlbumType = type;
        mScreenWidth = DisplayUtil.getScreenWidthInPx(context);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A null element returns before the tag is set, so the recycled row keeps the content and
        // tag of its previous binding.
        AlbumBaseBean albumBaseBean = dataList.get(position);
        if (albumBaseBean == null){
            return;
        }
        // This is the position at bind time, which the data row's click handler reads back. It is
        // not updated when a row moves without being rebound.
        holder.itemView.setTag(position);
        switch (getItemViewType(position)){
            case ITEM_VIEW_TYPE_DATE: {
                AlbumTitleBean albumTitleBean = (AlbumTitleBean) albumBaseBean;
                TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
                titleViewHolder.dateTextView.setText(albumTitleBean.getDate());
                break;
            }
            case ITEM_VIEW_TYPE_DATA: {
                CloudAlbumViewHolder viewHolder = (CloudAlbumViewHolder) holder;
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) viewHolder.imgIV.getLayoutParams();
                // Three cells share the screen width minus the px value returned for 30. For
                // example, a 1080 px screen with a return value of 90 gives (1080 - 90) / 3 = 330
                // px.
                layoutParams.width = (int) ((mScreenWidth - DisplayUtil.formatDipToPx(context, 30)) / 3.0);
                // The height keeps a fixed ratio to the width: 330 / 1.7692307692307692 ≈ 186.5,
                // which truncates to 186 px.
                layoutParams.height = (int) (layoutParams.width / 1.7692307692307692);
                viewHolder.imgIV.setLayoutParams(layoutParams);
                AlbumDataBean.AlbumBean albumBean = (AlbumDataBean.AlbumBean) albumBaseBean;
                viewHolder.timeTV.setText(albumBean.getRecv_time_time());
                int mediaType = albumBean.getMedia_type();
                String imgUrl;
                // For media type 2 the thumbnail comes from the icon URL; every other media type
                // loads the media URL itself.
                if (mediaType == 2) {
                    imgUrl = albumBean.getIcon_url();
                } else {
                    imgUrl = albumBean.getMedia_url();
                }
                ImageLoader.load(context, viewHolder.imgIV, imgUrl, R.drawable.default_img_460_220);
                // The corner badge is hidden only for media type 1. Its image depends on the
                // adapter's album kind, not on the item.
                viewHolder.cornerIV.setVisibility(mediaType == 1 ? View.GONE : View.VISIBLE);
                viewHolder.cornerIV.setImageResource(cloudAlbumType == CLOUD_ALBUM_TYPE_PICTURE ? R.drawable.icon_cloud_album_picture : R.drawable.icon_cloud_album_video);

                String evtTypeTag = albumBean.getEvt_type_tag();
                // One background is used when the tag equals the fixed literal and the other for
                // any other tag, including null. The label is hidden when the tag is null or
                // empty.
                viewHolder.typeTV.setBackgroundResource("紧急".equals(evtTypeTag) ? R.drawable.bg_ff6232_corners5 : R.drawable.bg_4acaa8_corners5);
                viewHolder.typeTV.setText(albumBean.getEvt_type_tag());
                viewHolder.typeTV.setVisibility(!TextUtils.isEmpty(evtTypeTag) ? View.VISIBLE : View.GONE);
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
                view = LayoutInflater.from(context).inflate(R.layout.item_cloud_album_title_layout, parent, false);
                viewHolder = new TitleViewHolder(view);
                break;
            case ITEM_VIEW_TYPE_DATA:
                view = LayoutInflater.from(context).inflate(R.layout.item_cloud_album_data_layout, parent, false);
                viewHolder = new CloudAlbumViewHolder(view, itemClickListener);
                break;
            default:
                break;
        }
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        // A null or empty list reports zero rows.
        if (dataList != null && dataList.size() > 0){
            return dataList.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        int itemViewType;
        // This guard lets getItemViewType be called with any position, including the -1 from the
        // span lookup, without throwing.
        if (dataList == null || position < 0 || position >= dataList.size() || dataList.get(position) == null) {
            itemViewType = ITEM_VIEW_TYPE_DEFAULT;
        } else {
            itemViewType = dataList.get(position).getItemType();
        }
        return itemViewType;
    }


    /**
     * Holds the views of one media cell. The click handler unboxes the Integer tag set in bind, so
     * a row must be bound before it can be clicked.
     */
    private static class CloudAlbumViewHolder extends RecyclerView.ViewHolder {
        private RoundImageView imgIV;
        private ImageView cornerIV;
        private TextView timeTV, typeTV;

        public CloudAlbumViewHolder(@NonNull View itemView, OnItemClickListener itemClickListener) {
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
        // The lookup is installed only if the RecyclerView already has a GridLayoutManager when
        // the adapter is attached; other layout managers keep their own spans.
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
