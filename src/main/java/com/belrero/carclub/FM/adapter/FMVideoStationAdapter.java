/*
 * Binds a list of video beans to list rows built from item_fm_video_station, caching each row's
 * child views in a ViewHolder stored as the row's tag. getView inflates or reuses a row, sets the
 * filler view's visibility by position, fills text and images through showItemData, and attaches a
 * click listener that opens VideoListActivity and posts a click-count event. That event carries
 * the tab id from setTabId, so setTabId should run before rows can be clicked; otherwise "tab_id"
 * is sent as null. setDataList swaps in a new list and redraws.
 */
package com.belrero.carclub.FM.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.aliyun.apsara.alivclittlevideo.activity.VideoListActivity;
import com.belrero.carclub.FM.bean.FMVideoBean;
import com.belrero.carclub.R;
import com.belrero.carclub.common.manager.NewDataCountManager;
import com.belrero.carclub.common.widget.RoundImageView;
import com.belrero.carclub.common.widget.RoundedCornerImageView;
import com.belrero.carclub.util.ImageLoader;
import com.belrero.carclub.util.StringUtils;

import java.util.HashMap;
import java.util.List;

public class FMVideoStationAdapter extends BaseAdapter {

    private Context context;
    private List<FMVideoBean> dataList;
    /**
     * Sent as "tab_id" in every click event; stays null until setTabId is called.
     */
    private String tabID;

    public FMVideoStationAdapter(Context context, List<FMVideoBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    public void setTabId(String id){
        this.tabID = id;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so the list draws nothing instead of indexing into null.
        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public FMVideoBean getItem(int position) {
        return dataList != null ? dataList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The row id is the position itself, so ids are not stable when the list is replaced.
        return dataList != null ? position : 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Child views are looked up only when a row is first inflated; a recycled row reads them
        // back from its tag instead of calling findViewById again.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_fm_video_station, parent, false);
            holder.item_fm_video_fill_view = convertView.findViewById(R.id.item_fm_video_fill_view);
            holder.item_fm_video_avatar_iv = (RoundedCornerImageView) convertView.findViewById(R.id.item_fm_video_avatar_iv);
            holder.item_fm_video_name_tv = (TextView) convertView.findViewById(R.id.item_fm_video_name_tv);
            holder.item_fm_video_img_iv = (RoundImageView) convertView.findViewById(R.id.item_fm_video_img_iv);
            holder.item_fm_video_content_tv = (TextView) convertView.findViewById(R.id.item_fm_video_content_tv);
            holder.item_fm_video_time_tv = (TextView) convertView.findViewById(R.id.item_fm_video_time_tv);
            holder.item_fm_video_like_num_tv = (TextView) convertView.findViewById(R.id.item_fm_video_like_num_tv);
            holder.item_fm_video_comment_num_tv = (TextView) convertView.findViewById(R.id.item_fm_video_comment_num_tv);
            holder.item_fm_video_share_num_tv = (TextView) convertView.findViewById(R.id.item_fm_video_share_num_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Both branches set visibility because a recycled row keeps whatever state its previous
        // position left. The filler is hidden only on position 0 and shown on every other row.
        if (position == 0){
            holder.item_fm_video_fill_view.setVisibility(View.GONE);
        }else {
            holder.item_fm_video_fill_view.setVisibility(View.VISIBLE);
        }
        // The list is read directly because the list view only asks for positions below getCount,
        // which is zero when the list is null.
        final FMVideoBean bean = dataList.get(position);
        showItemData(holder, bean);
        // A new listener replaces the old one on every bind, so the captured bean always matches
        // the row's current position.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean != null) {
                    String id = bean.getId();
                    // The string id is converted with stringToInt, and the bean's page is passed
                    // along with a fixed 0.
                    VideoListActivity.newInstance(context, StringUtils.stringToInt(id), bean.getPage(),0);
                    HashMap<String, String> paraMap = new HashMap<>();
                    paraMap.put("tab_id", tabID);
                    paraMap.put("video_id", id);
                    // contentFrom 1 and 2 each select their own source label. Any other number
                    // keeps the default label set on the next line.
                    int from = StringUtils.stringToInt(bean.getContentFrom());
                    String sourceStr = "ETC车宝";
                    if (from == 1){
                        sourceStr = "汽车之家";
                    }else if(from == 2){
                        sourceStr = "老司机";
                    }
                    paraMap.put("source", sourceStr);
                    // The count event is posted after the screen is launched, with the tab id,
                    // video id and source in one map.
                    NewDataCountManager.getInstance(context).doPostClickCount("FM_Video_FM_Other_34_List_click",paraMap);
                }
            }
        });
        return convertView;
    }


    private void showItemData(ViewHolder holder, FMVideoBean bean) {
        // A null holder or bean leaves the row with whatever the recycled view last showed.
        if (holder == null || bean == null) {
            return;
        }
        ImageLoader.load(context, holder.item_fm_video_img_iv, bean.getFrontImage());//封面图

        holder.item_fm_video_content_tv.setText(bean.getTitle());//标题
        holder.item_fm_video_time_tv.setText(bean.getCreateTime());//时间
        holder.item_fm_video_like_num_tv.setText(bean.getLikeCount());
        holder.item_fm_video_comment_num_tv.setText(bean.getCommentCount());
        holder.item_fm_video_share_num_tv.setText(bean.getShareCount());

        // A missing artist clears the avatar and name, so a recycled row does not keep the
        // previous row's artist.
        FMVideoBean.ArtistBean artistBean = bean.getArtist();
        if (artistBean != null) {
            ImageLoader.load(context, holder.item_fm_video_avatar_iv, artistBean.getAvatar());
            holder.item_fm_video_name_tv.setText(artistBean.getName());
        } else {
            holder.item_fm_video_avatar_iv.setImageDrawable(null);
            holder.item_fm_video_name_tv.setText("");
        }

    }

    private static class ViewHolder {
        private View item_fm_video_fill_view;
        private RoundedCornerImageView item_fm_video_avatar_iv;
        private TextView item_fm_video_name_tv;//名字

        private RoundImageView item_fm_video_img_iv;//封面图
        private TextView item_fm_video_content_tv;//标题

        private TextView item_fm_video_time_tv;//时间
        private TextView item_fm_video_like_num_tv;
        private TextView item_fm_video_comment_num_tv;
        private TextView item_fm_video_share_num_tv;


    }


    /**
     * 设置数据，更新界面
     *
     * @param dataList
     */
    public void setDataList(List<FMVideoBean> dataList) {
        // The adapter keeps the caller's list reference, so later changes to that list show up on
        // the next redraw.
        this.dataList = dataList;
        notifyDataSetChanged();
    }


}
