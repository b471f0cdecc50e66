/*
 * Backs a row of side-by-side store entries, each an icon, a text label and a divider, built from
 * a list of HPTabTemplateScrollViewBean. The constructor and changeData both recompute the shared
 * itemWidth before any views are bound, and getView applies that width to every view it returns,
 * so item widths follow the current list size. Text colour falls back to a fixed grey whenever the
 * bean's colour string cannot be used.
 */
package com.belrero.carclub.homepage.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrero.carclub.R;
import com.belrero.carclub.homepage.bean.HPTabTemplateScrollViewBean;
import com.belrero.carclub.util.DisplayUtil;
import com.belrero.carclub.util.ImageLoader;
import com.belrero.carclub.util.StringUtils;

import java.util.List;

public class HPStoreTemplateScrollViewAdapter extends BaseAdapter {
    private Context context;
    private List<HPTabTemplateScrollViewBean> dataList;
    /**
     * Pixel width given to each item view. It stays 0 until calculateItemWidth sees a non-empty
     * list, and it keeps its previous value when a later list is null or empty.
     */
    private int itemWidth;

    public HPStoreTemplateScrollViewAdapter(Context context, List<HPTabTemplateScrollViewBean> dataList) {
        this.context = context;
        this.dataList = dataList;
        calculateItemWidth(context, dataList);
    }

    /**
     * The width is recomputed before notifyDataSetChanged, so the getView calls that follow
     * already use the width for the new item count.
     */
    public void changeData(List<HPTabTemplateScrollViewBean> dataList) {
        this.dataList = dataList;
        calculateItemWidth(context, dataList);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        if (dataList != null && position > -1 && position < dataList.size()) {
            return dataList.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across changeData calls.
        return dataList != null ? position : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_hp_template_store_scrollview, parent, false);
            holder.icon_iv = convertView.findViewById(R.id.icon_iv);
            holder.tv_item_text = convertView.findViewById(R.id.tv_item_text);
            holder.splitLine = convertView.findViewById(R.id.split_line);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ViewGroup.LayoutParams layoutParams = convertView.getLayoutParams();
        // This edits the view's own params object in place. Inflating with a parent gives the view
        // params, and without this line the item keeps the layout's declared width.
        layoutParams.width = itemWidth;

        // The first item hides its divider, so lines appear only between neighbouring items.
        holder.splitLine.setVisibility(position == 0 ? View.GONE : View.VISIBLE);

        HPTabTemplateScrollViewBean data = dataList.get(position);
        if (data != null) {

            holder.tv_item_text.setText(StringUtils.substring1(data.getName(), 4));

            String textColor = data.getTextColor();
            // An empty colour or one without the leading '#' becomes #999999, and so does one
            // that Color.parseColor refuses.
            if (TextUtils.isEmpty(textColor) || !textColor.startsWith("#")) {
                textColor = "#999999";
            }

            int color;
            try {
                color = Color.parseColor(textColor);
            } catch (IllegalArgumentException e) {
                color = Color.parseColor("#999999");
            }
            holder.tv_item_text.setTextColor(color);

            String imgUrl = data.getImgUrl();
            ImageLoader.load(context, holder.icon_iv, imgUrl);

        }

        return convertView;
    }

    private class ViewHolder {
        private ImageView icon_iv;
        private TextView tv_item_text;
        private View splitLine;
    }

    /**
     * Divides the content width (screen width minus the padding on both sides) by 4 when there is
     * one item or four or more, otherwise by the item count. For example, with a 1080 px screen
     * and 30 px padding the content is 1020 px: 1 or 5 items give 255 each, 2 give 510 and 3 give
     * 340. A single item therefore takes a quarter rather than the full width, more than four
     * items together exceed the content width, and integer division drops leftover pixels (1000 /
     * 3 gives 333).
     */
    private void calculateItemWidth(Context context, List<HPTabTemplateScrollViewBean> dataList) {
        if (dataList != null && dataList.size() > 0) {
            int dataSize = dataList.size();
            int maxItemCount = 4;
            int screenWidth = DisplayUtil.getScreenWidthInPx(context);
            int contentPadding = DisplayUtil.formatDipToPx(context, 10);
            int contentWidth = screenWidth - contentPadding * 2;

            if (dataSize == 1 || dataSize >= maxItemCount) {
                itemWidth = contentWidth / maxItemCount;
            } else {
                itemWidth = contentWidth / dataSize;
            }

        }
    }
}
