/*
 * Binds a list of video entries to rows showing a cover image and a formatted like count, and
 * reports taps by position. The adapter keeps the list it is given rather than a copy. The caller
 * changes that list and then calls the notify methods. A listener set with setOnItemClickListener
 * receives the tapped index into that same list.
 */
package com.aliyun.apsara.alivclittlevideo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.apsara.alivclittlevideo.net.data.LittleMineVideoInfo;
import com.belrero.carclub.databinding.ItemAlivcMineListBinding;
import com.belrero.carclub.util.ImageLoader;
import com.belrero.carclub.util.MathUtil;

import java.util.List;

/**
 * 作者主页的视频列表
 */
public class AlivcMineListAdapter extends RecyclerView.Adapter<AlivcMineListAdapter.ViewHolder> {

    private Context mContext;
    private List<LittleMineVideoInfo.VideoListBean> mVideoList;
    private OnItemClickListener mOnItemClickListener;

    public AlivcMineListAdapter(Context context, List<LittleMineVideoInfo.VideoListBean> videoList) {
        mContext = context;
        mVideoList = videoList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attach false gives the row layout params from the RecyclerView,
        // which then adds the row itself.
        ItemAlivcMineListBinding binding = ItemAlivcMineListBinding.inflate(LayoutInflater.from(mContext), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        LittleMineVideoInfo.VideoListBean bean = mVideoList.get(position);
        ImageLoader.load(mContext, holder.binding.coverIv, bean.getCoverUrl());
        holder.binding.likeCountTv.setText(MathUtil.formatNo(bean.getLikeCount()));
        // The index is the one captured at bind time, and the listener is looked up on each click,
        // so it can be set after rows are bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows nothing, which also keeps onBindViewHolder from being called on it.
        return mVideoList == null ? 0 : mVideoList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ItemAlivcMineListBinding binding;

        ViewHolder(ItemAlivcMineListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
