/*
 * Shows a list of menu sub buttons as RecyclerView rows, one name per row, with a divider under
 * every row except the last. The constructor keeps the given list itself rather than a copy. A row
 * tap goes to the listener set through setOnItemClickListener. That listener is read when the tap
 * happens, not when the row is bound.
 */
package com.belrero.carclub.personal.message.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrero.carclub.R;
import com.belrero.carclub.personal.message.bean.MenuBean;

import java.util.List;

/**
 * Rows of the message center menu popup: one sub button per row, with a divider between rows.
 */
public class MsgCenterMenuPopWindowAdapter extends RecyclerView.Adapter<MsgCenterMenuPopWindowAdapter.ViewHolder> {
    /**
     * May be null; getItemCount then reports zero rows.
     */
    private List<MenuBean.SubButtonBean> mDataList;
    /**
     * Optional; a tap with no listener set does nothing.
     */
    private OnItemClickListener mListener;

    public MsgCenterMenuPopWindowAdapter(List<MenuBean.SubButtonBean> dataList) {
        this.mDataList = dataList;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_center_menu_pop, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A null entry still gets a row with empty text, and tapping it passes null to the
        // listener.
        final MenuBean.SubButtonBean subButtonBean = mDataList.get(position);
        holder.contentTv.setText(subButtonBean == null ? "" : subButtonBean.getName());
        // With 3 items, positions 0 and 1 show the divider and position 2 hides it.
        holder.splitLine.setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);
        // A new listener is set on every bind, so a recycled row always reports the bean it
        // currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(subButtonBean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    public interface OnItemClickListener {
        void onItemClick(MenuBean.SubButtonBean subButtonBean);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView contentTv;
        View splitLine;

        ViewHolder(View itemView) {
            super(itemView);
            contentTv = (TextView) itemView.findViewById(R.id.content_tv);
            splitLine = itemView.findViewById(R.id.split_line);
        }
    }
}
