/*
 * Fills a popup menu list with order actions, one text row each, showing each action's description
 * and coloring highlighted actions. The list comes in through the constructor or setData. Rows are
 * bound in onBindViewHolder. Taps are forwarded, with the bean and its position, to the
 * OnItemClickListener set through setOnItemClickListener.
 */
package com.belrero.carclub.personal.neworder.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.belrero.carclub.R;
import com.belrero.carclub.personal.orders.bean.OrderAllBean;

import java.util.List;

public class OrderMenuPopWindowAdapter extends RecyclerView.Adapter<OrderMenuPopWindowAdapter.ViewHolder> {

    private List<OrderAllBean.OrderStatusActionBean> mData;
    private Context mContext;

    private OnItemClickListener mOnItemClickListener;

    public OrderMenuPopWindowAdapter(Context context, List<OrderAllBean.OrderStatusActionBean> data) {
        this.mContext = context;
        this.mData = data;
    }

    /**
     * Keeps the caller's list itself rather than a copy; the rows show its contents when the
     * RecyclerView next binds them.
     */
    public void setData(List<OrderAllBean.OrderStatusActionBean> data) {
        this.mData = data;
    }

    @NonNull
    @Override
    public OrderMenuPopWindowAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_pop_window_menu, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final OrderMenuPopWindowAdapter.ViewHolder viewHolder, final int position) {
        final OrderAllBean.OrderStatusActionBean orderMenuBean = mData.get(position);
        if (orderMenuBean == null) {
            return;
        }
        // The divider is hidden only on the last row; for example, with three actions, rows 0 and
        // 1 show it and row 2 does not.
        viewHolder.splitLine.setVisibility(position == mData.size() - 1 ? View.GONE : View.VISIBLE);
        viewHolder.nameTV.setText(orderMenuBean.getBtnDesc());
        boolean highLight = orderMenuBean.isIsHighlight();
        // Highlighted actions use the accent color and the rest use the standard text color. Both
        // are set on every bind, so recycled rows are reset.
        viewHolder.nameTV.setTextColor(ContextCompat.getColor(mContext, highLight? R.color.my_d1a86a: R.color.my_222222));
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // The position captured at bind time is passed on, so it matches the item as
                    // it was when the row was bound.
                    mOnItemClickListener.onItemClick(orderMenuBean, position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null or empty list yields 0 rows.
        return mData != null && mData.size() > 0 ? mData.size() : 0;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView nameTV;
        private View splitLine;

        public ViewHolder(@NonNull View view) {
            super(view);
            nameTV = view.findViewById(R.id.item_tv_name);
            splitLine = view.findViewById(R.id.split_line);

        }
    }

    public interface OnItemClickListener {
        void onItemClick(OrderAllBean.OrderStatusActionBean orderMenuBean, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

}
