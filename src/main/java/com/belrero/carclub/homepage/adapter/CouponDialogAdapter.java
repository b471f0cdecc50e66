/*
 * RecyclerView adapter that lists coupons from RewardBean entries in a dialog. Each row shows the
 * money, title, remark, expiry and type name, and a tap on a row passes that coupon's jump type
 * and value to UIUtil.handlePageJump. The list is kept by reference and its size drives
 * getItemCount.
 */
package com.belrero.carclub.homepage.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrero.carclub.R;
import com.belrero.carclub.homepage.bean.RewardBean;
import com.belrero.carclub.util.UIUtil;

import java.util.List;

public class CouponDialogAdapter extends RecyclerView.Adapter<CouponDialogAdapter.ViewHolder> {

    /**
     * The caller's list is stored without copying, so changes made to it later show only after the
     * caller notifies the adapter.
     */
    private List<RewardBean.EntityListBean> mCouponList;

    public CouponDialogAdapter(List<RewardBean.EntityListBean> couponList) {
        mCouponList = couponList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coupon_dialog, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        RewardBean.EntityListBean bean = mCouponList.get(position);
        // A null entry returns before binding, so a recycled holder keeps the previous coupon's
        // text and click handler.
        if (bean == null) return;
        // The spacer is hidden only for the first row, so gaps appear between coupons but not
        // above the first.
        holder.spaceView.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        holder.couponAmountTv.setText(bean.getMoney());
        holder.couponDescTv.setText(bean.getTitle());
        holder.useThresholdTv.setText(bean.getRemark());
        holder.expirationDateTv.setText(bean.getExpire());
        holder.couponTypeTv.setText(bean.getTypeName());
        // The listener captures this position's bean, so each rebind replaces it with the current
        // coupon's jump target.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UIUtil.handlePageJump(holder.itemView.getContext(), bean.getJumpType(), bean.getJumpValue());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than failing.
        return mCouponList == null ? 0 : mCouponList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView couponAmountTv, useThresholdTv, couponTypeTv, couponDescTv, expirationDateTv;
        View spaceView;

        public ViewHolder(View itemView) {
            super(itemView);

            spaceView = itemView.findViewById(R.id.space_view);
            couponAmountTv = itemView.findViewById(R.id.coupon_amount_tv);
            useThresholdTv = itemView.findViewById(R.id.use_threshold_tv);
            couponTypeTv = itemView.findViewById(R.id.coupon_type_tv);
            couponDescTv = itemView.findViewById(R.id.coupon_desc_tv);
            expirationDateTv = itemView.findViewById(R.id.expiration_date_tv);
        }
    }
}
