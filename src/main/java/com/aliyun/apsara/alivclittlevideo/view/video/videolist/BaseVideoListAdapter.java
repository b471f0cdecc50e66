/*
 * Base RecyclerView adapter for the video feed. It owns a mutable list of entries, shows each
 * entry's cover when a row is bound, and offers whole-replace, append and insert-at operations
 * that each fire the matching change notification. Subclasses create the holders and bind the rest
 * of each row. Holders expose their views through the abstract accessors so the list view can
 * reach them.
 */
package com.aliyun.apsara.alivclittlevideo.view.video.videolist;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.apsara.alivclittlevideo.view.video.BaseVideoSourceModel;
import com.belrero.carclub.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频列表adapter基类：持有数据列表，绑定时加载封面
 */
public abstract class BaseVideoListAdapter<VH extends BaseVideoListAdapter.BaseHolder, T extends BaseVideoSourceModel>
        extends RecyclerView.Adapter<VH> {

    protected Context context;
    /**
     * Never reassigned, so callers of getDataList keep seeing the current data.
     */
    protected List<T> list;

    public BaseVideoListAdapter(Context context) {
        this.context = context;
        this.list = new ArrayList<>();
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        ImageView coverView = holder.getCoverView();
        if (coverView != null) {
            // Set visible on every bind so a recycled holder shows the new cover; a holder without
            // a cover view is skipped.
            coverView.setVisibility(View.VISIBLE);
            ImageLoader.load(context, coverView, list.get(position).getCoverUrl());
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * 替换全部数据，列表对象保持不变
     */
    public void refreshData(List<T> data) {
        list.clear();
        list.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Notifies only the new tail, so existing rows are not rebound. For example, 10 existing items
     * plus 5 new ones gives an insert of range 10 to 14.
     */
    public void addMoreData(List<T> data) {
        int start = list.size();
        list.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }

    /**
     * 在position处插入广告
     */
    public void insertAd(List<T> data, int position) {
        // position must lie between 0 and the current size, or List.addAll throws
        // IndexOutOfBoundsException.
        list.addAll(position, data);
        notifyItemRangeInserted(position, data.size());
    }

    /**
     * Returns the live list; changing it directly bypasses the change notifications.
     */
    public List<T> getDataList() {
        return list;
    }

    /**
     * 播放一段时间后显示商品信息
     */
    public void showGoodsInfo(BaseHolder holder) {
    }

    public abstract static class BaseHolder extends RecyclerView.ViewHolder {

        public BaseHolder(@NonNull View itemView) {
            super(itemView);
        }

        public abstract ImageView getCoverView();

        public abstract ViewGroup getContainerView();

        public abstract ImageView getPlayIcon();

        public abstract SeekBar getSeekBar();

        public abstract ViewGroup getAdContainer();

        public abstract ConstraintLayout getGoodsCl();

        public abstract ImageView getLikeIv();

        public abstract TextView getLikeCountTv();

        public abstract TextView getShareCountTv();
    }
}
