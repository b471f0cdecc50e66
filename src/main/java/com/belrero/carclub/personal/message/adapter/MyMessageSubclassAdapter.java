/*
 * Builds the rows of a ListView-style adapter over one message category, using two view types so
 * message views and ad views are recycled separately. Message rows look up their children once,
 * keep them in a ViewHolder stored in the view's tag, and set every visibility on each bind. Which
 * image shows depends on mMessageType and on which bean fields are empty. Ad rows are handed to
 * the LoadAdListener each time they are shown. Tapping a message row or its right button first
 * counts the click through MessageCountManager, then follows the jump link if there is one.
 */
package com.belrero.carclub.personal.message.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belrero.carclub.R;
import com.belrero.carclub.common.widget.RoundImageView;
import com.belrero.carclub.personal.message.bean.MessageSubclassBean;
import com.belrero.carclub.personal.message.manager.MessageCountManager;
import com.belrero.carclub.util.ImageLoader;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;

import java.util.List;

/**
 * Messages of one category (1 活动, 2 通知, 3 资产, 8 其他). A row marked as ad is an empty
 * container that the LoadAdListener fills.
 */
public class MyMessageSubclassAdapter extends BaseAdapter {
    /**
     * View type values must run from 0 to getViewTypeCount() - 1, so these two go with a count of
     * 2.
     */
    private static final int VIEW_TYPE_MESSAGE = 0;
    private static final int VIEW_TYPE_AD = 1;

    private Activity mActivity;
    private List<MessageSubclassBean> mDataList;
    /**
     * Value 1 shows the large image and the expired mask; any other value shows the small left
     * icon instead.
     */
    private int mMessageType;
    private String mMessageID;
    private LoadAdListener mLoadAdListener;

    public MyMessageSubclassAdapter(Activity activity, List<MessageSubclassBean> dataList, int messageType, String messageID) {
        this.mActivity = activity;
        this.mDataList = dataList;
        this.mMessageType = messageType;
        this.mMessageID = messageID;
    }

    public void setLoadAdListener(LoadAdListener loadAdListener) {
        this.mLoadAdListener = loadAdListener;
    }

    @Override
    public int getCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for a null list or a position past the end instead of throwing.
        return mDataList != null && position < mDataList.size() ? mDataList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // Ids follow the position, so an entry's id changes when items are inserted before it.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Must match the number of distinct values getItemViewType returns; the list keeps a
        // separate recycle pool per type.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        MessageSubclassBean bean = mDataList.get(position);
        // A null entry counts as a message row; getView then returns its view without binding it.
        return bean != null && bean.isAd() ? VIEW_TYPE_AD : VIEW_TYPE_MESSAGE;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Ad rows skip the holder path, because views from the ad pool carry no ViewHolder tag.
        if (getItemViewType(position) == VIEW_TYPE_AD) {
            return getAdView(convertView, parent);
        }
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_my_message_subclass_layout, parent, false);
            holder.dateTv = (TextView) convertView.findViewById(R.id.item_my_message_subclass_date);
            holder.titleTv = (TextView) convertView.findViewById(R.id.item_my_message_subclass_title);
            holder.contentTv = (TextView) convertView.findViewById(R.id.item_my_message_subclass_content);
            holder.assetsIcon = (RoundImageView) convertView.findViewById(R.id.item_my_message_subclass_assets_icon);
            holder.preferentialLayout = (RelativeLayout) convertView.findViewById(R.id.item_my_message_subclass_preferential_layout);
            holder.preferentialIcon = (ImageView) convertView.findViewById(R.id.item_my_message_subclass_preferential_icon);
            holder.maskTv = (TextView) convertView.findViewById(R.id.item_my_message_subclass_mask);
            holder.oneLine = convertView.findViewById(R.id.item_my_message_subclass_oneline);
            holder.detailsTv = (TextView) convertView.findViewById(R.id.item_my_message_subclass_details);
            holder.rightBtn = (TextView) convertView.findViewById(R.id.right_btn);
            holder.splitLine = convertView.findViewById(R.id.split_line);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final MessageSubclassBean bean = mDataList.get(position);
        // The view is returned without binding, so whatever a recycled view showed before stays on
        // it.
        if (bean == null) {
            return convertView;
        }
        holder.dateTv.setText(StringUtils.getStringText(bean.getCreate_time()));
        holder.titleTv.setText(StringUtils.getStringText(bean.getTitle()));
        holder.contentTv.setText(StringUtils.getStringText(bean.getContent()));

        // 活动类消息展示大图，资产及其他类消息在左侧展示图标
        boolean hasImg = !TextUtils.isEmpty(bean.getImg());
        // Both image views get a visibility in either branch, because a recycled view still
        // carries the previous row's settings.
        if (mMessageType == 1) {
            holder.assetsIcon.setVisibility(View.GONE);
            holder.preferentialLayout.setVisibility(hasImg ? View.VISIBLE : View.GONE);
            if (hasImg) {
                ImageLoader.load(mActivity, holder.preferentialIcon, bean.getImg());
            }
            // Only is_expire equal to 1 shows the mask; any other value hides it.
            holder.maskTv.setVisibility(bean.getIs_expire() == 1 ? View.VISIBLE : View.GONE);
        } else {
            holder.preferentialLayout.setVisibility(View.GONE);
            holder.assetsIcon.setVisibility(hasImg ? View.VISIBLE : View.GONE);
            if (hasImg) {
                ImageLoader.load(mActivity, holder.assetsIcon, bean.getImg());
            }
        }

        // 有跳转链接时才展示“查看详情”和右侧按钮
        boolean canJump = !TextUtils.isEmpty(bean.getJump_url());
        holder.oneLine.setVisibility(canJump ? View.VISIBLE : View.GONE);
        holder.detailsTv.setVisibility(canJump ? View.VISIBLE : View.GONE);
        holder.rightBtn.setVisibility(canJump && !TextUtils.isEmpty(bean.getBtn_text()) ? View.VISIBLE : View.GONE);
        holder.rightBtn.setText(StringUtils.getStringText(bean.getBtn_text()));
        // The divider is hidden only on the last row, for example at position 4 of 5.
        holder.splitLine.setVisibility(position == getCount() - 1 ? View.GONE : View.VISIBLE);

        // One listener serves both the row and the right button. The click is counted even when
        // there is no jump link, and the jump happens only when the link is non-empty.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageCountManager.getInstance().doPostCountClick(mActivity, bean.getId());
                if (!TextUtils.isEmpty(bean.getJump_url())) {
                    UIUtil.handlePageJump(mActivity, bean.getJump_type(), bean.getJump_url());
                }
            }
        };
        convertView.setOnClickListener(clickListener);
        holder.rightBtn.setOnClickListener(clickListener);
        return convertView;
    }

    /**
     * A recycled view is reused as is. If ad_container_rl is not found, the root itself is cast,
     * so the root must then be a RelativeLayout. The FrameLayout lookup can return null, and that
     * null is passed on. loadAd runs with resetNum true every time the row is displayed, including
     * on reuse.
     */
    private View getAdView(View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_dsp_ad, parent, false);
        }
        RelativeLayout adContainerRl = (RelativeLayout) convertView.findViewById(R.id.ad_container_rl);
        if (adContainerRl == null) {
            adContainerRl = (RelativeLayout) convertView;
        }
        FrameLayout adContainerFl = (FrameLayout) convertView.findViewById(R.id.ad_container_fl);
        if (mLoadAdListener != null) {
            mLoadAdListener.loadAd(adContainerRl, adContainerFl, true);
        }
        return convertView;
    }

    public interface LoadAdListener {
        void loadAd(RelativeLayout adContainerRl, FrameLayout adContainerFl, boolean resetNum);
    }

    private static class ViewHolder {
        TextView dateTv;
        TextView titleTv;
        TextView contentTv;
        RoundImageView assetsIcon;
        RelativeLayout preferentialLayout;
        ImageView preferentialIcon;
        TextView maskTv;
        View oneLine;
        TextView detailsTv;
        TextView rightBtn;
        View splitLine;
    }
}
