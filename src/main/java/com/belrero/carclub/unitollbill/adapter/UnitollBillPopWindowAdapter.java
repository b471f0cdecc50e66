/*
 * Feeds a RecyclerView list of HomeActiveBean rows, each showing the bean's title and a divider
 * that is hidden on the last row. Item type "1" also shows a right-hand toggle image. The caller
 * supplies the list through the constructor or setData and may register a click listener, which
 * gets the bean and its adapter position when a row is tapped. setData only swaps the list
 * reference and does not notify the RecyclerView, so the caller must trigger a refresh.
 */
package com.belrero.carclub.unitollbill.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrero.carclub.R;
import com.belrero.carclub.homepage.bean.HomeActiveBean;

import java.util.List;

public class UnitollBillPopWindowAdapter extends RecyclerView.Adapter<UnitollBillPopWindowAdapter.ViewHolder> {
    private Context mContext;
    private List<HomeActiveBean> mData;
    private UnitollBillPopWindowAdapter.OnItemClickListener mOnItemClickListener;

    public UnitollBillPopWindowAdapter(Context context, List<HomeActiveBean> data) {
        this.mContext = context;
        this.mData = data;
    }

    public void setData(List<HomeActiveBean> data) {
        this.mData = data;
    }

    @NonNull
    @Override
    public UnitollBillPopWindowAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_unitoll_bill_pop_window, parent, false);
        return new UnitollBillPopWindowAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // A null entry returns before any view is touched, so the holder keeps whatever was last
        // bound to it.
        final HomeActiveBean bean = mData.get(position);
        if (bean == null) {
            return;
        }

        // Only the final row hides its divider; with 3 items, position 2 gets GONE and positions 0
        // and 1 stay VISIBLE.
        holder.splitLine.setVisibility(position == mData.size() - 1 ? View.GONE : View.VISIBLE);
        holder.advertIV.setVisibility(View.GONE);
        holder.nameTV.setVisibility(View.VISIBLE);
        holder.nameTV.setText(bean.getTitle());

        // A null or empty item type is normalised to "0" and written back into the bean, so the
        // switch never receives null and such rows take the default branch.
        bean.setItemType(TextUtils.isEmpty(bean.getItemType()) ? "0" : bean.getItemType());
        int imageID = 0;
        switch (bean.getItemType()) {
            case "1":
                // Type "1" picks one of two images depending on whether notificationState equals
                // 1.
                imageID = bean.getNotificationState() == 1 ? R.drawable.set_default_image_y : R.drawable.set_default_image_n;
                holder.nameTV.setCompoundDrawablesWithIntrinsicBounds(0, 0, imageID, 0);
                break;
            case "2":
            case "3":
                // For types "2" and "3", imageID is still 0 here, so this call clears any right
                // drawable left on a recycled row rather than setting one.
                holder.nameTV.setCompoundDrawablesWithIntrinsicBounds(0, 0, imageID, 0);
                break;
            default:
                holder.nameTV.setText(bean.getTitle());
                holder.nameTV.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                break;
        }

        // Without a listener no click handler is attached; a listener set later only reaches rows
        // bound after that call.
        if (null == mOnItemClickListener) return;

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemClick(bean, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both report 0 items.
        if (mData != null && mData.size() > 0) {
            return mData.size();
        } else {
            return 0;
        }
    }

    static public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView nameTV;
        private ImageView advertIV;
        private View splitLine;

        public ViewHolder(View itemView) {
            super(itemView);
            nameTV = (TextView) itemView.findViewById(R.id.item_tv_name);
            advertIV = (ImageView) itemView.findViewById(R.id.item_iv_advert);
            splitLine = itemView.findViewById(R.id.split_line);
        }
    }

    public void setOnItemClickListener(UnitollBillPopWindowAdapter.OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(HomeActiveBean bean, int position);
    }

}
