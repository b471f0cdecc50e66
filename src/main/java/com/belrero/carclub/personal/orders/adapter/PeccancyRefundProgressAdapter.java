/*
 * Draws refund progress as a vertical timeline, with each row showing a status text and a creation
 * time. Every row is first reset to its default icon, colour and lines, and the first and last
 * positions then adjust that state. The first row gets the true icon, the highlight colour and no
 * upper line. The last row hides its lower line and bottom separator.
 */
package com.belrero.carclub.personal.orders.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.belrero.carclub.R;
import com.belrero.carclub.personal.orders.bean.PeccancyRefundProgress;
import com.belrero.carclub.util.StringUtils;

import java.util.List;

/**
 * 违章退款进度适配器
 */

public class PeccancyRefundProgressAdapter extends BaseAdapter {
    private Context context;
    private List<PeccancyRefundProgress> progressList;

    public PeccancyRefundProgressAdapter(Context context, List<PeccancyRefundProgress> progressList) {
        // With a null context both fields stay null, so getCount returns 0 and no row is drawn.
        if (null == context) {
            return;
        }
        this.context = context;
        this.progressList = progressList;
    }

    @Override
    public int getCount() {
        // size() is never negative, so this test amounts to an empty check.
        return (null == progressList || progressList.size() <= 0) ? 0 : progressList.size();
    }

    @Override
    public Object getItem(int position) {
        // An empty list gives null instead of an index error.
        return (null == progressList || progressList.size() <= 0) ? null : progressList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The entry is fetched before the holder, since only its text fields vary per row.
        PeccancyRefundProgress progress = progressList.get(position);

        ViewHolder holder;
        if (null == convertView) {
            convertView = LayoutInflater.from(context).
                    inflate(R.layout.item_peccancy_refund_progress, parent, false);

            holder = new ViewHolder();
            holder.item_refund_progress_text = (TextView) convertView.findViewById(R.id.item_refund_progress_text);
            holder.item_refund_progress_time = (TextView) convertView.findViewById(R.id.item_refund_progress_time);
            holder.item_refund_progress_icon = (ImageView) convertView.findViewById(R.id.item_refund_progress_icon);
            holder.item_refund_progress_line_one = convertView.findViewById(R.id.item_refund_progress_line_one);
            holder.item_refund_progress_line_two = convertView.findViewById(R.id.item_refund_progress_line_two);
            holder.item_refund_progress_bottom_line = convertView.findViewById(R.id.item_refund_progress_bottom_line);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.item_refund_progress_text.setText(StringUtils.getStringText(progress.getStatus()));
        holder.item_refund_progress_time.setText(StringUtils.getStringText(progress.getCreate_time()));

        // Recycled views keep whatever state they had last, so this reset stops a reused first row
        // from keeping its highlight and hidden upper line.
        holder.item_refund_progress_text.setTextColor(ContextCompat.getColor(context, R.color.my_666666));
        holder.item_refund_progress_icon.setImageResource(R.drawable.icon_refund_progress_false);
        holder.item_refund_progress_line_one.setVisibility(View.VISIBLE);
        holder.item_refund_progress_line_two.setVisibility(View.VISIBLE);
        holder.item_refund_progress_bottom_line.setVisibility(View.VISIBLE);
        // Example with three entries: row 0 is highlighted with no upper line, row 1 keeps all its
        // lines, and row 2 hides both lower lines. With a single entry only the first branch runs,
        // so its lower lines stay visible.
        if (position == 0) {
            holder.item_refund_progress_icon.setImageResource(R.drawable.icon_refund_progress_true);
            holder.item_refund_progress_text.setTextColor(ContextCompat.getColor(context, R.color.my_28bc93));
            holder.item_refund_progress_line_one.setVisibility(View.GONE);
        } else if (position == progressList.size() - 1) {
            holder.item_refund_progress_line_two.setVisibility(View.GONE);
            holder.item_refund_progress_bottom_line.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Holds the row's views; the three lines are plain Views whose visibility is their only
     * changing state.
     */
    private static class ViewHolder {
        private TextView item_refund_progress_text, item_refund_progress_time;
        private ImageView item_refund_progress_icon;
        private View item_refund_progress_line_one, item_refund_progress_line_two, item_refund_progress_bottom_line;
    }
}
