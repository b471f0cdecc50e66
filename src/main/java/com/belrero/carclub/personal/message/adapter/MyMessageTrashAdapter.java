/*
 * Binds a list of trashed delivery-template messages into list rows, each showing the removal time
 * above a shared DeliveryView switched to trash style. The list is held by reference and replaced
 * through setDatas, which triggers a redraw. getView reuses rows through a tagged ViewHolder, so
 * findViewById runs only when a row is first inflated.
 */
package com.belrero.carclub.personal.message.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belrero.carclub.R;
import com.belrero.carclub.delivery.bean.DeliveryTemplateBean;
import com.belrero.carclub.delivery.view.DeliveryView;

import java.util.List;

public class MyMessageTrashAdapter extends BaseAdapter {
    private Context context;
    private List<DeliveryTemplateBean> datas;


    public MyMessageTrashAdapter(Context context, List<DeliveryTemplateBean> datas){
        this.context = context;
        this.datas = datas;
    }


    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows instead of failing.
        if(datas != null)
            return datas.size();
        else
            return 0;
    }

    @Override
    public Object getItem(int position) {
        // A position at or past the end, or a null list, yields null instead of throwing.
        if(datas != null && position < datas.size())
            return datas.get(position);
        else
            return null;
    }

    @Override
    public long getItemId(int position) {
        // The position itself serves as the id, so an id stays tied to an item only while the list
        // order is unchanged.
        if(datas != null)
            return position;
        else
            return 0;
    }

    public void setDatas(List<DeliveryTemplateBean> dataBeans){
        // Swapping the reference alone would not refresh the screen; notifyDataSetChanged makes
        // the list call getCount and getView again.
        this.datas = dataBeans;
        notifyDataSetChanged();
    }



    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // Passing the parent with attachToRoot false gives the row the parent's layout params
            // without adding it to the parent twice.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_my_message_trash_layout, parent, false);
            holder.paddingView = convertView.findViewById(R.id.padding_view);
            holder.item_my_message_subclass_date = (TextView) convertView.findViewById(R.id.item_my_message_subclass_date);
            holder.common_delivery_view = (DeliveryView)convertView.findViewById(R.id.common_delivery_view);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        DeliveryTemplateBean messageTrash = datas.get(position);
        // A null entry returns the row without binding any fields.
        if (messageTrash == null) {
            return convertView;
        }


        // Only the first row shows the padding view, which gives the list a top gap; both states
        // are set because a recycled row may carry either one.
        holder.paddingView.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        holder.item_my_message_subclass_date.setText(messageTrash.getRemove_Time());
        // 设置模板类型
        holder.common_delivery_view.setTemplateType(messageTrash);
        // 设置模板背景
        holder.common_delivery_view.setLayoutBackGround(false);
        // 隐藏关闭按钮
        holder.common_delivery_view.setHideCloseButton(true);
        // 模板样式 - 回收站消息
        holder.common_delivery_view.setTrashStyle();

        return convertView;
    }



    private static class ViewHolder {
        private View paddingView;
        private TextView item_my_message_subclass_date;
        private DeliveryView common_delivery_view;


    }
}
