/*
 * Feeds a RecyclerView with one row per CongestionPrivilegeBean, inflating
 * item_congestion_privilege and filling a name view and an expiry-date view. The list is held by
 * reference, and a null list counts as zero rows.
 */
package com.belrero.carclub.unitollbill.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrero.carclub.R;
import com.belrero.carclub.unitollbill.bean.CongestionPrivilegeBean;

import java.util.List;

public class CongestionPrivilegeAdapter extends RecyclerView.Adapter<CongestionPrivilegeAdapter.CongestionPrivilegeHolder> {

    private Context mContext;
    private List<CongestionPrivilegeBean> mPrivileges;

    public CongestionPrivilegeAdapter(Context context, List<CongestionPrivilegeBean> mPrivileges) {
        mContext = context;
        this.mPrivileges = mPrivileges;
    }

    @Override
    public CongestionPrivilegeHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_congestion_privilege,
                parent,false);
        return new CongestionPrivilegeHolder(view);
    }

    @Override
    public void onBindViewHolder(CongestionPrivilegeHolder holder, int i) {
        // A null entry still takes up a row, but binding returns before any text is set.
        CongestionPrivilegeBean privilege = mPrivileges.get(i);
        if(privilege == null){
            return;
        }
        // The title is wrapped in 【】 brackets, and the expire time follows a fixed label prefix.
        holder.privilegeNameTv.setText("【" + privilege.getTitle() + "】");
        holder.deadlineTv.setText("到期日：" + privilege.getExpire_time());
    }

    @Override
    public int getItemCount() {
        if(mPrivileges == null){
            return 0;
        }
        return mPrivileges.size();
    }


    /**
     * Looks up the two TextViews once per inflated row, so binding only has to set text.
     */
    static class CongestionPrivilegeHolder extends RecyclerView.ViewHolder {

        private TextView privilegeNameTv, deadlineTv;

        public CongestionPrivilegeHolder(View itemView) {
            super(itemView);
            privilegeNameTv = itemView.findViewById(R.id.privilege_name_tv);
            deadlineTv = itemView.findViewById(R.id.deadline_tv);
        }
    }
}
