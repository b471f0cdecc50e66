/*
 * Lists order categories as an icon, a name and a count badge. Tapping a row follows the
 * category's jump target and logs the click. Each holder binds its own bean in `updateUI` and also
 * installs its own click handler there.
 */
package com.belrero.carclub.homepage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrero.carclub.R;
import com.belrero.carclub.common.manager.NewDataCountManager;
import com.belrero.carclub.homepage.bean.MineOrderInfoBean;
import com.belrero.carclub.util.ImageLoader;
import com.belrero.carclub.util.UIUtil;

import java.util.List;

public class MineOrderInfoAdapter extends RecyclerView.Adapter<MineOrderInfoAdapter.ServiceViewHolder> {

    private Context context;

    /**
     * Replaced as a whole by changeData. It is read by index in onBindViewHolder, which only runs
     * when getItemCount is above zero.
     */
    private List<MineOrderInfoBean.OrderInfosBean> dataList;

    public MineOrderInfoAdapter(Context context, List<MineOrderInfoBean.OrderInfosBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    /**
     * 更新数据并刷新列表
     *
     * @param datas
     */
    public void changeData(List<MineOrderInfoBean.OrderInfosBean> datas) {
        this.dataList = datas;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ServiceViewHolder holder, int position) {
        MineOrderInfoBean.OrderInfosBean serviceBean = dataList.get(position);
        holder.updateUI(serviceBean);
    }

    @Override
    public ServiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_mine_order_info, parent, false);
        return new ServiceViewHolder(view);
    }

    @Override
    public int getItemCount() {
        if (dataList != null && dataList.size() > 0) {
            return dataList.size();
        }
        return 0;
    }

    static class ServiceViewHolder extends RecyclerView.ViewHolder {
        private ImageView iconImageView;
        private TextView msgTextView,nameTextView;

        public ServiceViewHolder(View itemView) {
            super(itemView);
            iconImageView = itemView.findViewById(R.id.item_mine_order_iv);
            msgTextView = itemView.findViewById(R.id.item_mine_order_msg);
            nameTextView = itemView.findViewById(R.id.item_mine_order_tv);
        }

        /**
         * A null bean returns at once, leaving the view as it was last bound.
         */
        public void updateUI(final MineOrderInfoBean.OrderInfosBean bean) {
            if (bean == null) {
                return;
            }

            ImageLoader.load(itemView.getContext(), iconImageView, bean.getStateIcon());
            nameTextView.setText(bean.getOrderName());

            String msgCount = "";

            // Counts up to 99 are shown as numbers and larger ones as "99+". For example, 150
            // shows "99+" and 42 shows "42".
            if(bean.getDisplayValue()<=99){
                msgCount = msgCount + bean.getDisplayValue();
            }else {
                msgCount = "99+";
            }


            msgTextView.setText(msgCount);
            // The badge text is always set, but it is shown only when the display flag is on and
            // the count is positive, so 0 or a negative count stays hidden.
            boolean visible = bean.isIsDisplayValue() && (bean.getDisplayValue() > 0);
            msgTextView.setVisibility(visible?View.VISIBLE:View.GONE);

            // The listener is set again on every bind and replaces the earlier one, so a tap
            // always uses the bean currently shown.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    MineOrderInfoBean.OrderInfosBean.OrderRepBean orderRep = bean.getOrderRep();
                    // A bean with no order target ignores the tap and is not counted.
                    if(orderRep==null){
                        return;
                    }

                    UIUtil.jump(itemView.getContext(), orderRep.getJumpType(), orderRep.getJumpUrl());

                    NewDataCountManager.getInstance(itemView.getContext()).clickCount("WD_Order_Whole_Other_4_Icon_click_29","url",orderRep.getJumpUrl());
                }
            });
        }

    }
}
