/*
 * Displays one page of a list of Data10Bean items as rows in an AdapterView: each row has an
 * image, a title and up to three tag rows, each tag row made of two text views. The constructor
 * keeps only the slice of the given list that belongs to page `index` when each page holds
 * `screenSize` items, while `changeData` later swaps in a whole list as it is. `getView` binds a
 * row through a cached ViewHolder, and a tap on a row opens the bean's jump target and posts a
 * click count under `countEventName`.
 */
package com.belrero.carclub.homepage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrero.carclub.R;
import com.belrero.carclub.common.manager.NewDataCountManager;
import com.belrero.carclub.homepage.bean.Data10Bean;
import com.belrero.carclub.util.ImageLoader;
import com.belrero.carclub.util.UIUtil;

import java.util.ArrayList;
import java.util.List;

public class HPFinancialDistrictTemplateAdapter extends BaseAdapter {
    private Context context;
    private int index = 0;//加载的第几组数据，从0开始
    private List<Data10Bean> dataList = new ArrayList<>();
    private String countEventName;//关联的埋点名称，用于区分某些不同的地方

    public HPFinancialDistrictTemplateAdapter(Context context, List<Data10Bean> dataList, int index, int screenSize, String countEventName) {
        this.context = context;
        this.index = index;
        this.countEventName = countEventName;
        setDataValue(dataList, index, screenSize);
    }

    /**
     * Copies items from `index * screenSize` up to the page length given by `getPageCount`. For
     * example, with 10 items and a page size of 4, page 2 starts at 8, 2 items remain, and the
     * page holds items 8 and 9. A null source list leaves the page empty.
     */
    private void setDataValue(List<Data10Bean> dataList, int index, int screenSize) {
        if (this.dataList == null || dataList == null) {
            return;
        }
        this.dataList.clear();
        int startIndex = index * screenSize;
        // A page past the end gives a negative count, so the loop below adds nothing and the page
        // stays empty.
        int count = getPageCount(index, screenSize, dataList.size());
        for (int i = startIndex; i < startIndex + count; i++) {
            this.dataList.add(dataList.get(i));
        }
    }

    /**
     * The given list is used as is, with no page slicing, and the adapter holds the caller's list
     * reference rather than a copy made here.
     */
    public void changeData(List<Data10Bean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (dataList != null && dataList.size() > 0) {
            return dataList.size();
        }
        return 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Object getItem(int position) {
        if (dataList != null && dataList.size() > 0 && position < dataList.size()) {
            return dataList.get(position);
        }
        return null;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The position comes from `getCount`, so it falls within `dataList`.
        final Data10Bean bean = dataList.get(position);
        ViewHolder holder;
        // A new row inflates the layout and caches its child views in a ViewHolder held in the
        // view tag. A recycled row reads them back from the tag instead of calling `findViewById`
        // again.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_hp_template_financial_district_view, parent, false);
            holder = new ViewHolder();
            holder.iconIV = convertView.findViewById(R.id.item_hp_template_financial_district_view_icon);
            holder.textTV1 = convertView.findViewById(R.id.item_hp_template_financial_district_view_text1);
            holder.textTV2Left = convertView.findViewById(R.id.item_hp_template_financial_district_view_text2_left);
            holder.textTV2Right = convertView.findViewById(R.id.item_hp_template_financial_district_view_text2_right);
            holder.textTV3Left = convertView.findViewById(R.id.item_hp_template_financial_district_view_text3_left);
            holder.textTV3Right = convertView.findViewById(R.id.item_hp_template_financial_district_view_text3_right);
            holder.textTV4Left = convertView.findViewById(R.id.item_hp_template_financial_district_view_text4_left);
            holder.textTV4Right = convertView.findViewById(R.id.item_hp_template_financial_district_view_text4_right);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ImageLoader.load(context, holder.iconIV, bean.getImgUrl());
        holder.textTV1.setText(bean.getTitle());
        showTagData(holder, bean.getTagData());
        // The listener is set again on each bind, so a recycled row acts on its current bean, not
        // on the one it showed before.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleIconClick(bean);
            }
        });
        return convertView;
    }

    /**
     * All three tag rows are hidden first, so a recycled row never keeps tags from its previous
     * bean. Then the first, second and third tags fill rows 2, 3 and 4 in order, stopping when the
     * list runs out. Tags after the third are not shown.
     */
    private void showTagData(ViewHolder holder, List<Data10Bean.TagDataBean> tagData) {
        hideTagView(holder.textTV2Left, holder.textTV2Right);
        hideTagView(holder.textTV3Left, holder.textTV3Right);
        hideTagView(holder.textTV4Left, holder.textTV4Right);
        if (holder == null || tagData == null || tagData.size() <= 0) {
            return;
        }
        setTagText(tagData.get(0), holder.textTV2Left, holder.textTV2Right);
        if (tagData.size() < 2) {
            return;
        }
        setTagText(tagData.get(1), holder.textTV3Left, holder.textTV3Right);
        if (tagData.size() < 3) {
            return;
        }
        setTagText(tagData.get(2), holder.textTV4Left, holder.textTV4Right);
    }

    /**
     * A null tag returns early, so its row stays hidden from the earlier hide step. Otherwise the
     * tag text goes in the left view and the depict text in the right view.
     */
    private void setTagText(Data10Bean.TagDataBean tagDataBean, TextView textTV1, TextView textTV2) {
        if (tagDataBean == null) {
            return;
        }
        textTV1.setText(tagDataBean.getTag());
        textTV1.setVisibility(View.VISIBLE);
        textTV2.setText(tagDataBean.getDepict());
        textTV2.setVisibility(View.VISIBLE);
    }

    private void hideTagView(TextView textTV1, TextView textTV2) {
        textTV1.setVisibility(View.GONE);
        textTV2.setVisibility(View.GONE);
    }

    /**
     * The navigation runs first, and then a click event is posted under `countEventName`.
     */
    private void handleIconClick(Data10Bean bean) {
        if (bean == null) {
            return;
        }
        UIUtil.jump(context, bean.getJumpType(), bean.getJumpUrl());
        NewDataCountManager.getInstance(context).doPostClickCount(countEventName);
    }

    /**
     * Returns how many items page `pager` holds: a full `rows` when enough remain, otherwise the
     * rest. For example, pager 1 with rows 4 and total 6 gives 2.
     */
    private int getPageCount(int pager, int rows, int total) {
        int remain = total - (pager * rows);
        return remain > rows ? rows : remain;
    }

    private static class ViewHolder {
        private ImageView iconIV;
        private TextView textTV1;
        private TextView textTV2Left;
        private TextView textTV2Right;
        private TextView textTV3Left;
        private TextView textTV3Right;
        private TextView textTV4Left;
        private TextView textTV4Right;
    }
}
