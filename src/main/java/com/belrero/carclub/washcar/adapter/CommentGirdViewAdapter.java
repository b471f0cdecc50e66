/*
 * Shows a grid of image URLs, one picture per cell, and opens PicturePreviewActivity when a cell
 * is tapped. The URLs come from the constructor or from resetDatas, which replaces the list and
 * redraws. A tap passes the tapped index and the full current list to toPicturePreview. That
 * method wraps every URL in a preview bean and starts the preview screen with the beans in the
 * same order, so the index points to the tapped picture.
 */
package com.belrero.carclub.washcar.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.belrero.carclub.R;
import com.belrero.carclub.common.widget.RoundImageView;
import com.belrero.carclub.personal.orders.activity.PicturePreviewActivity;
import com.belrero.carclub.personal.orders.bean.PicturePreviewBean;
import com.belrero.carclub.personal.orders.bean.PicturePreviewListBean;
import com.belrero.carclub.util.ImageLoader;
import com.belrero.carclub.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论图片展示
 */
public class CommentGirdViewAdapter extends BaseAdapter {

    private List<String> dataStrings;
    private Context mContext;

    public CommentGirdViewAdapter(List<String> dataStrings, Context context) {
        this.dataStrings = dataStrings;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        // A null list counts as zero cells.
        if (dataStrings != null) {
            return dataStrings.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        // Returns null for a null list or an index at or beyond the size, instead of reading past
        // the end.
        if (dataStrings != null && position < dataStrings.size()) {
            return dataStrings.get(position);
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        if (dataStrings != null) {
            return position;
        } else {
            return 0;
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_comment_picturegirdview, parent, false);
            holder.item_comment_picturegridview_iv = (RoundImageView) convertView.findViewById(R.id.item_comment_picturegridview_iv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Each URL is passed through StringUtils.getStringText before loading, with default_image
        // passed to ImageLoader.load.
        ImageLoader.load(mContext, holder.item_comment_picturegridview_iv, StringUtils.getStringText(dataStrings.get(position)), R.drawable.default_image);

        // The listener is replaced on every bind, so a recycled cell opens the index it now shows;
        // position is final so the anonymous listener can capture it.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toPicturePreview(position, dataStrings);
            }
        });
        return convertView;
    }

    /**
     * URLs are wrapped in order, so clickPosition indexes the same bean list: tapping the third of
     * four images gives clickPosition 2 and four beans. A null or empty list starts nothing.
     */
    private void toPicturePreview(int clickPosition, List<String> list) {
        PicturePreviewBean picturePreviewBean = new PicturePreviewBean();
        if (list != null && list.size() > 0) {
            List<PicturePreviewListBean> mPicturePreviewListBeans = new ArrayList<PicturePreviewListBean>();
            for (int i = 0; i < list.size(); i++) {
                PicturePreviewListBean mPicturePreviewListBean = new PicturePreviewListBean(StringUtils.getStringText(list.get(i)));
                mPicturePreviewListBeans.add(mPicturePreviewListBean);
            }
            picturePreviewBean.setClickPosition(clickPosition);
            picturePreviewBean.setDatas(mPicturePreviewListBeans);
            Intent intent = new Intent(mContext, PicturePreviewActivity.class);
            Bundle mBundle = new Bundle();
            // The bean is nested twice, first in a Bundle under "picturePreviewBean" and then in
            // the intent under "picturePreviewBundle", so the receiving screen has to unwrap both
            // keys in that order.
            mBundle.putSerializable("picturePreviewBean", picturePreviewBean);
            intent.putExtra("picturePreviewBundle", mBundle);
            mContext.startActivity(intent);
        }
    }

    private static class ViewHolder {
        private RoundImageView item_comment_picturegridview_iv;
    }

    /**
     * Swaps the list reference and redraws; later taps preview the new list.
     */
    public void resetDatas(List<String> list) {
        this.dataStrings = list;
        notifyDataSetChanged();
    }

}
