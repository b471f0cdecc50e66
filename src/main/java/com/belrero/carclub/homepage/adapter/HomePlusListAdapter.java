/*
 * Binds a list of HomePlusBean entries, each shown as an icon, a title, a divider line and an
 * optional corner image. getItemViewType chooses between two row layouts from the bean's corner
 * type, and the same type sets the corner image width during binding. Clicks are forwarded to an
 * optional listener together with the bean and its position.
 */
package com.belrero.carclub.homepage.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrero.carclub.R;
import com.belrero.carclub.homepage.bean.HomePlusBean;
import com.belrero.carclub.util.DisplayUtil;
import com.belrero.carclub.util.ImageLoader;
import com.belrero.carclub.util.StringUtils;

import java.util.List;

public class HomePlusListAdapter extends RecyclerView.Adapter<HomePlusListAdapter.ViewHolder> {

    private Context mContext;
    /**
     * May be null, which gives zero rows; null entries inside it are left unbound.
     */
    private List<HomePlusBean> mData;
    private OnItemClickListener mOnItemClickListener;
    private static final int ITEM_TYPE_1 = 1;
    private static final int ITEM_TYPE_2 = 2;

    public HomePlusListAdapter(Context context,List<HomePlusBean> data){
        this.mContext = context;
        this.mData = data;
    }
    
    /**
     * This does not notify the RecyclerView, so the caller has to refresh after replacing the
     * list.
     */
    public void setData(List<HomePlusBean> data){
        this.mData = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Any view type other than ITEM_TYPE_2, including the type given to null entries, inflates
        // the first layout.
        if(viewType == ITEM_TYPE_2){
            view = LayoutInflater.from(mContext).inflate(R.layout.item_home_plus_2, parent, false);
        }else{
            view = LayoutInflater.from(mContext).inflate(R.layout.item_home_plus_1, parent, false);
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final HomePlusBean plusBean = mData.get(position);
        if(plusBean == null){
            return;
        }
        ImageLoader.load(mContext,holder.iconIV,plusBean.getImgUrl());
        holder.contentTV.setText(plusBean.getTitle());
        // Only the last row hides its divider; for example, with 5 items the row at position 4
        // shows none.
        holder.splitLine.setVisibility(position == mData.size()-1?View.GONE:View.VISIBLE);
        updateCorner(holder,plusBean);
        // Without a listener this bind attaches no click handler, so the listener has to be set
        // before rows are bound.
        if(mOnItemClickListener == null){
            return;
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the value captured when the row was bound, not one looked up at
                // click time.
                mOnItemClickListener.onItemClick(plusBean,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        if(mData == null || mData.size() <= 0){
            return 0;
        }
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        HomePlusBean plusBean = mData.get(position);
        if(plusBean == null){
            return ITEM_TYPE_1;
        }
        int cornerType = StringUtils.stringToInt(plusBean.getCornerType());
        // Corner types 3, 4 and 5 get the second layout, and every other parsed value gets the
        // first.
        if(cornerType == 3 || cornerType == 4||cornerType==5){
            return ITEM_TYPE_2;
        }else{
            return ITEM_TYPE_1;
        }
    }

    private void updateCorner(ViewHolder holder,HomePlusBean plusBean){
        String imgUrl = plusBean.getCornerImgUrl();
        if(TextUtils.isEmpty(imgUrl)){
            holder.cornerIV.setVisibility(View.GONE);
            return;
        }
        holder.cornerIV.setVisibility(View.VISIBLE);
        int cornerType = StringUtils.stringToInt(plusBean.getCornerType());
        ViewGroup.LayoutParams layoutParams = holder.cornerIV.getLayoutParams();
        // getItemViewType gives types 3 to 5 their own layout, so widths are only rewritten on
        // views of that layout; all other types keep the width defined in the first layout.
        switch (cornerType){
            case 3:
                layoutParams.width = DisplayUtil.formatDipToPx(mContext,15);
                break;
            case 4:
                layoutParams.width = DisplayUtil.formatDipToPx(mContext,30);
                break;
            case 5:
                layoutParams.width = DisplayUtil.formatDipToPx(mContext,39);
                break;
        }
        holder.cornerIV.setLayoutParams(layoutParams);
        ImageLoader.load(mContext,holder.cornerIV,imgUrl);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * One holder class serves both view types, so both layouts must provide all four ids.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{

        private ImageView iconIV;
        private TextView contentTV;
        private View splitLine;
        private ImageView cornerIV;
        public ViewHolder(View itemView) {
            super(itemView);
            iconIV = itemView.findViewById(R.id.icon_iv);
            contentTV = itemView.findViewById(R.id.content_tv);
            splitLine = itemView.findViewById(R.id.split_line);
            cornerIV = itemView.findViewById(R.id.corner_iv);
        }
    }

    public interface OnItemClickListener{
        void onItemClick(HomePlusBean plusBean,int position);
    }
}
