/*
 * Binds a list of plain strings to RecyclerView rows built from item_service_scope, one string per
 * row. A head view is shown only on the first row and a foot view only on the last, so a list with
 * three entries shows the head at position 0 and the foot at position 2, while a single entry
 * shows both.
 */
package com.belrero.carclub.meshpoint.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrero.carclub.R;

import java.util.List;

public class ServiceScopeListAdapter extends RecyclerView.Adapter<ServiceScopeListAdapter.ViewHolder> {
    private Context mContext;
    private List<String> mData;

    public ServiceScopeListAdapter(Context mContext, List<String> mData) {
        this.mContext = mContext;
        this.mData = mData;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_service_scope, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Visibility is set for both branches because holders are recycled across positions.
        holder.headView.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        holder.serviceContentTV.setText(mData.get(position));
        holder.footView.setVisibility(position == getItemCount() - 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder never reads it.
        return mData == null ? 0 : mData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private View headView;
        private TextView serviceContentTV;
        private View footView;

        public ViewHolder(View itemView) {
            super(itemView);
            headView = itemView.findViewById(R.id.head_view);
            serviceContentTV = (TextView) itemView.findViewById(R.id.service_content_tv);
            footView = itemView.findViewById(R.id.foot_view);
        }
    }
}
