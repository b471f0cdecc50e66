/*
 * Draws a refund's progress as a vertical timeline of title and time rows, with the first entry
 * highlighted. Every branch in getView sets the icon, the text colour and both connector lines, so
 * a recycled row never keeps state from the row it showed before. The inflater is made once in the
 * constructor and reused for every row. changeStatue swaps in a new list and redraws.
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
import com.belrero.carclub.personal.orders.bean.RefundProgress;
import com.belrero.carclub.util.StringUtils;

import java.util.List;

public class RefundProgressAdapter extends BaseAdapter {
    private Context context;
    /**
     * Built once from the context; it stays null when the constructor returns early.
     */
    private LayoutInflater inflater;
    private List<RefundProgress> refundProgresses;

    public RefundProgressAdapter(Context context, List<RefundProgress> refundProgresses) {
        // A null context leaves every field null, and getCount then returns 0, so getView is never
        // reached.
        if (null == context) {
            return;
        }
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.refundProgresses = refundProgresses;
    }

    /**
     * Replaces the list reference rather than copying entries, then refreshes the visible rows.
     */
    public void changeStatue(List<RefundProgress> refundProgresses) {
        this.refundProgresses = refundProgresses;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return (null == refundProgresses || refundProgresses.size() <= 0) ? 0 : refundProgresses.size();
    }

    @Override
    public Object getItem(int i) {
        // Assumes a list that is not null and an index inside it, which holds for positions below
        // getCount.
        return refundProgresses.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // Row data is read before the holder lookup; only the title and time come from it.
        RefundProgress refundProgress = refundProgresses.get(i);

        if (null == view) {
            view = inflater.inflate(R.layout.layout_refund_progress, viewGroup, false);

            holder = new ViewHolder();
            holder.refund_progress_text = (TextView) view.findViewById(R.id.refund_progress_text);
            holder.refund_progress_time = (TextView) view.findViewById(R.id.refund_progress_time);
            holder.refund_progress_falseimage = (ImageView) view.findViewById(R.id.refund_progress_falseimage);
            holder.refund_progress_linearone = view.findViewById(R.id.refund_progress_linearone);
            holder.refund_progress_lineartwo = view.findViewById(R.id.refund_progress_lineartwo);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.refund_progress_text.setText(StringUtils.getStringText(refundProgress.getTitle()));
        holder.refund_progress_time.setText(StringUtils.getStringText(refundProgress.getTime()));

        // Example with four entries: row 0 gets the true icon, highlight colour and no upper line;
        // rows 1 and 2 show both lines; row 3 hides its lower line.
        if(i==0){
            holder.refund_progress_falseimage.setImageResource(R.drawable.icon_refund_progress_true);
            holder.refund_progress_text.setTextColor(ContextCompat.getColor(context,R.color.my_28bc93));
            holder.refund_progress_linearone.setVisibility(View.GONE);
            holder.refund_progress_lineartwo.setVisibility(View.VISIBLE);
        }else {
            // The last row hides its lower line so the timeline ends at this entry. A single-entry
            // list never reaches this branch, because its only row takes the first-row branch.
            if (i==refundProgresses.size()-1){
                holder.refund_progress_falseimage.setImageResource(R.drawable.icon_refund_progress_false);
                holder.refund_progress_text.setTextColor(ContextCompat.getColor(context,R.color.my_222222));
                holder.refund_progress_linearone.setVisibility(View.VISIBLE);
                holder.refund_progress_lineartwo.setVisibility(View.GONE);
            }else {
                holder.refund_progress_falseimage.setImageResource(R.drawable.icon_refund_progress_false);
                holder.refund_progress_text.setTextColor(ContextCompat.getColor(context,R.color.my_222222));
                holder.refund_progress_linearone.setVisibility(View.VISIBLE);
                holder.refund_progress_lineartwo.setVisibility(View.VISIBLE);
            }
        }

        return view;
    }

    /**
     * Caches the row's views; the two connector lines are plain Views whose visibility is the only
     * thing changed.
     */
    private static class ViewHolder {
        private TextView refund_progress_text, refund_progress_time;
        private ImageView refund_progress_falseimage;
        private View refund_progress_linearone, refund_progress_lineartwo;
    }
}
