/*
 * Plain list adapter that shows each HPTabTemplateScrollViewBean's name in one text view, reusing
 * rows through a ViewHolder stored in the view tag. changeData swaps in a new list and triggers a
 * full rebind, and a null list reports zero items.
 */
package com.belrero.carclub.homepage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belrero.carclub.R;
import com.belrero.carclub.homepage.bean.HPTabTemplateScrollViewBean;

import java.util.List;

public class HPTabTemplateScrollViewAdapter extends BaseAdapter {
    private Context context;
    private List<HPTabTemplateScrollViewBean> dataList;

    public HPTabTemplateScrollViewAdapter(Context context, List<HPTabTemplateScrollViewBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    public void changeData(List<HPTabTemplateScrollViewBean> dataList) {
        this.dataList = dataList;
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
        // The position doubles as the id.
        return dataList != null ? position : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The layout is inflated and the text view looked up only once per new row. Later calls
        // read the holder back from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_hp_template_tab_scrollview, parent, false);
            holder.tv_item_text = convertView.findViewById(R.id.tv_item_text);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        HPTabTemplateScrollViewBean data = dataList.get(position);
        // A null bean leaves the text that the recycled row showed before.
        if (data != null) {
            holder.tv_item_text.setText(data.getName());
        }

        return convertView;
    }

    private class ViewHolder {
        private TextView tv_item_text;
    }
}
