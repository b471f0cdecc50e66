/*
 * BaseAdapter over Data8Bean entries for the daily lottery strip, where each row shows an image,
 * an award name and a lottery time. Views are recycled through a ViewHolder stored in each view's
 * tag, so the child views are looked up only when a new view is inflated. changeData swaps in a
 * new list and invalidates the adapter's data.
 */
package com.belrero.carclub.homepage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belrero.carclub.R;
import com.belrero.carclub.common.widget.RoundImageView;
import com.belrero.carclub.homepage.bean.Data8Bean;
import com.belrero.carclub.util.ImageLoader;

import java.util.List;

public class HPDailyLotteryScrollViewAdapter extends BaseAdapter {

    private Context context;
    private List<Data8Bean> dataList;

    public HPDailyLotteryScrollViewAdapter(Context context, List<Data8Bean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    /**
     * notifyDataSetInvalidated rather than notifyDataSetChanged, so observers treat the old data
     * as no longer valid instead of just changed.
     */
    public void changeData(List<Data8Bean> dataList) {
        this.dataList = dataList;
        notifyDataSetInvalidated();
    }

    @Override
    public int getCount() {
        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Out-of-range positions and a null list return null instead of throwing.
        if (dataList != null && position > -1 && position < dataList.size()) {
            return dataList.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The position itself serves as the id, so ids are not stable when the list changes.
        return dataList != null ? position : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new view is inflated only when nothing is recycled, and its holder is stored in the
        // tag so later calls skip findViewById.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_hp_daily_lottery_bannerview, parent, false);
            holder.iconIV = (RoundImageView) convertView.findViewById(R.id.item_hp_daily_lottery_bannerview_icon);
            holder.textTV1 = (TextView) convertView.findViewById(R.id.item_hp_daily_lottery_bannerview_text1);
            holder.textTV2 = (TextView) convertView.findViewById(R.id.item_hp_daily_lottery_bannerview_text2);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Unlike getItem, this reads the list without checks, so the list must be non-null and
        // position must be within its size.
        Data8Bean bean = dataList.get(position);
        // default_img_460_220 is passed as the fallback image for the icon.
        ImageLoader.load(context, holder.iconIV, bean.getImgUrl(), R.drawable.default_img_460_220);
        holder.textTV1.setText(bean.getAwardName());
        holder.textTV2.setText(bean.getLotteryTime());

        return convertView;
    }

    private class ViewHolder {
        private RoundImageView iconIV;
        private TextView textTV1;
        private TextView textTV2;
    }
}
