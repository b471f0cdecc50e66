/*
 * Binds a list of short-video items, each showing a cover image and a title. Tapping an item opens
 * VideoListActivity for that item's video and posts a click-count event with its id. setData
 * replaces the list and rebinds everything. onBindViewHolder stores each item's position as the
 * view tag, and onClick reads that tag back to find the bean.
 */
package com.belrero.carclub.main.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.apsara.alivclittlevideo.activity.VideoListActivity;
import com.belrero.carclub.FM.bean.FMSmallVideoBean;
import com.belrero.carclub.R;
import com.belrero.carclub.common.manager.NewDataCountManager;
import com.belrero.carclub.common.widget.RoundImageView;
import com.belrero.carclub.util.DisplayUtil;
import com.belrero.carclub.util.ImageLoader;
import com.belrero.carclub.widget.CornerConstraintLayout;

import java.util.HashMap;
import java.util.List;

public class FMSmallVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private Context mContext;

    /**
     * Holds the caller's list itself, not a copy; it is null until setData, which getItemCount
     * reports as zero items.
     */
    private List<FMSmallVideoBean> list;

    public FMSmallVideoAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<FMSmallVideoBean> data) {
        list = data;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(mContext).inflate(R.layout.item_fm_small_video, parent, false);

        return new ViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof ViewHolder)) {
            return;
        }
        ViewHolder viewHolder = (ViewHolder) holder;
        // The cast holds only when wholeCl is the item's root view, laid out directly by the
        // RecyclerView.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) viewHolder.wholeCl.getLayoutParams();
        // The first item gets a 15dp left margin and the rest 5dp; for example, items at positions
        // 0, 1 and 2 get 15, 5 and 5 dp.
        if (position == 0) {
            layoutParams.leftMargin = DisplayUtil.formatDipToPx(mContext, 15f);
        } else {
            layoutParams.leftMargin = DisplayUtil.formatDipToPx(mContext, 5f);
        }

        FMSmallVideoBean bean = list.get(position);
        // A null entry keeps its margin and has its cover, text and click handler cleared.
        if (bean == null) {
            viewHolder.coverIv.setImageDrawable(null);
            viewHolder.descTv.setText("");
            viewHolder.itemView.setOnClickListener(null);
            viewHolder.itemView.setTag(null);
            return;
        }

        ImageLoader.load(mContext, viewHolder.coverIv, bean.getMinImage());
        viewHolder.descTv.setText(bean.getTitle());
        // The adapter itself is the listener; the tag set next is the position onClick uses to
        // find this bean.
        viewHolder.itemView.setOnClickListener(this);
        viewHolder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The listener is set on itemView, so this matches only if the item layout's root carries
        // the id whole_cl.
        if (id == R.id.whole_cl) {
            // A null bean is bound with no listener and a null tag, so a click only ever arrives
            // from a row bound with a real bean.
            int position = (int) v.getTag();
            FMSmallVideoBean bean = list.get(position);
            if (bean != null) {
                VideoListActivity.newInstance(mContext, bean.getVideoId(), 1, 1);
                HashMap<String, String> map = new HashMap<>();
                // The video id is turned into a string because the count map takes only strings.
                map.put("video_id", "" + bean.getVideoId());
                NewDataCountManager.getInstance(mContext).doPostClickCount("FMVideo_Hotsmallvideo_FM_Other_34_Image_click", map);
            }
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private CornerConstraintLayout wholeCl;
        private RoundImageView coverIv;
        private TextView descTv;

        public ViewHolder(View itemView) {
            super(itemView);
            wholeCl = itemView.findViewById(R.id.whole_cl);
            coverIv = itemView.findViewById(R.id.video_cover_iv);
            descTv = itemView.findViewById(R.id.video_desc_tv);
        }
    }
}
