/*
 * Binds pending tasks into rows that show a name, a remark and an optional action button. A tap
 * anywhere on a row is reported to the listener given at construction, along with the task and its
 * row index. The button shows a gift icon only for tasks of tip type 0 in status 2.
 */
package com.belrero.carclub.homepage.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrero.carclub.R;
import com.belrero.carclub.homepage.bean.VipInfoBean;

import java.util.List;

public class MinePendingTaskAdapter extends RecyclerView.Adapter<MinePendingTaskAdapter.ViewHolder> {
    /**
     * May be null, in which case getItemCount reports zero rows and nothing is bound.
     */
    private List<VipInfoBean.TipItemsBean> mTaskList;
    private OnTaskActionBtnClickListener mListener;

    public interface OnTaskActionBtnClickListener {
        /**
         * 当点击按钮时
         *
         * @param task     当前所在行显示的task
         * @param position 当前所在行下标
         */
        void onTaskActionBtnClicked(VipInfoBean.TipItemsBean task, int position);
    }

    public MinePendingTaskAdapter(List<VipInfoBean.TipItemsBean> mTaskList, OnTaskActionBtnClickListener mListener) {
        this.mTaskList = mTaskList;
        this.mListener = mListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mine_pending_task, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final VipInfoBean.TipItemsBean bean = mTaskList.get(position);
        if (bean == null)
            return;
        holder.taskNameTv.setText(bean.getName());
        holder.taskPrizeTv.setText(bean.getRemark());

        String btnText = bean.getBtnText();
        // A gift marker is shown only when tipType is 0 and status is 2 together. Any other pair
        // shows plain text.
        boolean hasGift = bean.getTipType() == 0 && bean.getStatus() == 2;
        // A null or empty button text hides the button, and the remaining button setup is skipped.
        holder.taskActionBtn.setVisibility(TextUtils.isEmpty(btnText) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(btnText)) {
            holder.taskActionBtn.setText(btnText);
            // With a gift, the icon sits at the left edge with no padding. Without one, the left
            // padding copies the right padding so the text stays balanced.
            int leftPadding = hasGift ? 0 : holder.taskActionBtn.getPaddingRight();
            int drawable = hasGift ? R.drawable.gift_icon : 0;
            holder.taskActionBtn.setCompoundDrawablesWithIntrinsicBounds(drawable, 0, 0, 0);
            holder.taskActionBtn.setPadding(leftPadding, 0, holder.taskActionBtn.getPaddingRight(), 0);
        }

        // The click is on the whole row, not on taskActionBtn. The position passed is the one
        // captured when the row was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onTaskActionBtnClicked(bean, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        if (mTaskList == null) {
            return 0;
        }
        return mTaskList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView taskPrizeTv, taskActionBtn, taskNameTv;

        private ViewHolder(View itemView) {
            super(itemView);
            taskActionBtn = (TextView) itemView.findViewById(R.id.task_action_btn);
            taskNameTv = itemView.findViewById(R.id.task_name_tv);
            taskPrizeTv = itemView.findViewById(R.id.task_prize_tv);
        }
    }
}
