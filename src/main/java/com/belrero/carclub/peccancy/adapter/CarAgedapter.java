/*
 * Adapts a list of CarAgeOneBean groups for a ListView, where each row shows the group's
 * brand_type as a header above a nested CustomListView of its brand_list items. All nested lists
 * share the one MyClickListener passed in, and each nested list carries its outer position as a
 * tag. In onItemClick the listener can therefore read parent.getTag() to learn which group the
 * tapped item belongs to.
 */
package com.belrero.carclub.peccancy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belrero.carclub.R;
import com.belrero.carclub.peccancy.bean.CarAgeOneBean;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.widget.CustomListView;

import java.util.List;

public class CarAgedapter extends BaseAdapter {
    /**
     * Overwritten on every getView call, so it only ever refers to the adapter of the row bound
     * last.
     */
    private CarAgeTwoadapter carAgeTwoadapter;
    private List<CarAgeOneBean> list;
    private LayoutInflater inflater;
    private Context context;
    private MyClickListener mListener;

    public CarAgedapter(Context context, List<CarAgeOneBean> list, MyClickListener listener) {
        this.list = list;
        this.context = context;
        inflater = LayoutInflater.from(context);
        mListener = listener;
    }

    /**
     * Replaces the backing list and redraws. The new list must be non-null, because getCount calls
     * size() on it.
     */
    public void changeStatue(List<CarAgeOneBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        CarAgeOneBean bean = list.get(position);
        // Inflates only when there is no recycled row, and keeps the two child views in a
        // ViewHolder tag to avoid repeated lookups.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.carage_itemone, null);
            viewHolder = new ViewHolder();
            viewHolder.carageitemone_alp_indextext = (TextView) convertView.findViewById(R.id.carageitemone_alp_indextext);
            viewHolder.carageitemone_list = (CustomListView) convertView.findViewById(R.id.carageitemone_list);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.carageitemone_alp_indextext.setText(StringUtils.getStringText(bean.getBrand_type()));

        // A fresh inner adapter is built on every bind, because a recycled row may now show a
        // different group.
        carAgeTwoadapter = new CarAgeTwoadapter(context, list.get(position).getBrand_list());

        viewHolder.carageitemone_list.setAdapter(carAgeTwoadapter);

        viewHolder.carageitemone_list.setOnItemClickListener(mListener);

        // This tag is reset on every bind, so a recycled row's nested list reports its current
        // outer position and not the one it had before.
        viewHolder.carageitemone_list.setTag(position);

        return convertView;
    }

    private final class ViewHolder {
        public TextView carageitemone_alp_indextext;
        public CustomListView carageitemone_list;
    }

    /**
     * Declares no members, so subclasses must supply onItemClick.
     */
    public static abstract class MyClickListener implements AdapterView.OnItemClickListener {

    }

}
