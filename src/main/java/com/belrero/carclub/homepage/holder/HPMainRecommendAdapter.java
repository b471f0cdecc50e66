/*
 * Shows recommended entries in a RecyclerView as images only. setData supplies the list, and
 * setCountEventName supplies the statistics event name. Tapping a row jumps to the entry's target
 * and posts a click count under that event name. The name is read when the tap happens, not when
 * the row is bound, so setting it after binding still applies.
 */
package com.belrero.carclub.homepage.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.belrero.carclub.R;
import com.belrero.carclub.common.manager.NewDataCountManager;
import com.belrero.carclub.common.widget.RoundImageView;
import com.belrero.carclub.homepage.bean.Data2Bean;
import com.belrero.carclub.util.ImageLoader;
import com.belrero.carclub.util.UIUtil;

import java.util.List;

/**
 * 首页推荐列表的Adapter
 */
class HPMainRecommendAdapter extends RecyclerView.Adapter<HPMainRecommendAdapter.ViewHolder> {

    /**
     * Stays null until setCountEventName is called, and the tap handler passes whatever it holds
     * at that moment.
     */
    private String countEventName;//点击效率统计事件名称
    //数据源
    private List<Data2Bean> mData;

    /**
     * 设置数据源
     *
     * @param data 数据源
     */
    public void setData(List<Data2Bean> data) {
        mData = data;
    }

    /**
     * 设置点击效率统计事件名称
     *
     * @param countEventName 点击效率统计事件名称
     */
    public void setCountEventName(String countEventName) {
        this.countEventName = countEventName;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hp_main_recommend_rv, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A null entry returns early, leaving the row with its previous image and listener.
        final Data2Bean bean = mData.get(position);
        if (null == bean) {
            return;
        }

        final Context context = holder.itemView.getContext();

        ImageLoader.load(context, holder.goodsIv, bean.getImgUrl(), R.drawable.default_img_210);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIUtil.jump(context, bean.getJumpType(), bean.getJumpUrl());
                // No entry id is attached here, so only the event name set on the adapter is
                // counted.
                NewDataCountManager.getInstance(context).doPostClickCount(countEventName);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Without a list the adapter reports zero rows, so binding is never attempted.
        return mData == null ? 0 : mData.size();
    }

    /**
     * 自定义ViewHolder类
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private RoundImageView goodsIv;

        public ViewHolder(View itemView) {
            super(itemView);
            goodsIv = itemView.findViewById(R.id.goods_iv);
        }
    }
}
