/*
 * Feeds a list view with sign-in tasks, each shown as its name and its point value. It keeps the
 * classic pattern of reusing a row view and caching its text views in a holder stored in the
 * view's tag.
 */
package com.belrero.carclub.homepage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belrero.carclub.R;
import com.belrero.carclub.homepage.bean.SingInSuccessTaskBean;

import java.util.List;

public class SignInSuccessTaskAdapter extends BaseAdapter {
    private Context context;
    /**
     * May be null; getCount then returns 0, so getView is never asked for a row.
     */
    private List<SingInSuccessTaskBean> datas;
    private static class ViewHolder {
        private TextView item_sign_in_task_content;
        private TextView item_sign_in_task_integral;
    }
    public SignInSuccessTaskAdapter(Context context, List<SingInSuccessTaskBean> datas) {
        this.context=context;
        this.datas=datas;
    }

    @Override
    public int getCount() {
        if(datas!=null){
            return datas.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        // An index at or beyond the size returns null instead of throwing.
        if(datas!=null&&position<datas.size()){
            return datas.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The row index doubles as the item id.
        if(datas!=null){
            return position;
        }
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A new row is inflated and its holder cached in the tag only when no recycled view is
        // given. Otherwise the cached holder is reused, which avoids repeated view lookups.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_sign_in_task, parent, false);
            viewHolder.item_sign_in_task_content = (TextView) convertView.findViewById(R.id.item_sign_in_task_content);
            viewHolder.item_sign_in_task_integral = (TextView) convertView.findViewById(R.id.item_sign_in_task_integral);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // This assumes every entry in the list is non-null.
        SingInSuccessTaskBean taskBean=datas.get(position);
        viewHolder.item_sign_in_task_content.setText(taskBean.getName());
        viewHolder.item_sign_in_task_integral.setText(taskBean.getPoint());
        return convertView;
    }
}
