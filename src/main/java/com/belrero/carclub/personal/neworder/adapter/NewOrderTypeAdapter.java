/*
 * Lays out order types as a grid of section titles and selectable type cells, where each bean's
 * item type chooses the kind of row. getItemViewType feeds both onCreateViewHolder and the span
 * lookup installed in onAttachedToRecyclerView, so titles span a full row while type cells share
 * one. The selection is held in selectPosition. The first bound cell whose child type equals
 * defaultOrderType takes the selection. Later clicks move it and report the bean to
 * NewOrderTypeListener.
 */
package com.belrero.carclub.personal.neworder.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrero.carclub.R;
import com.belrero.carclub.personal.neworder.bean.NewOrderTypeBean;

import java.util.List;

/**
 * des:新版订单的订单类型adapter
 */
public class NewOrderTypeAdapter extends RecyclerView.Adapter {
    public static final int ITEM_VIEW_TYPE_TITLE = 1;//表头的item的type
    public static final int ITEM_VIEW_TYPE_ORDER_TYPE = 2;//工单类型 item的type
    public static final int ITEM_VIEW_TYPE_DEFAULT = 3;//默认返回值
    private Context context;
    private List<NewOrderTypeBean> dataList;
    private NewOrderTypeListener listener;
    /**
     * -1 means no cell is selected; only bound order-type cells and clicks change it.
     */
    private int selectPosition=-1;//选中的位置
    /**
     * Cleared to "" once it is matched, so the default selects a cell only the first time such a
     * cell is bound.
     */
    private String defaultOrderType;//默认订单

    public void setItemClickListener(NewOrderTypeListener listener) {
        this.listener = listener;
    }

    public NewOrderTypeAdapter(Context context, List<NewOrderTypeBean> dataList, String defaultOrderType) {
        this.context = context;
        this.dataList = dataList;
        this.defaultOrderType = defaultOrderType;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // getItemCount returns 0 for a null list, so binding never happens while dataList is null.
        final NewOrderTypeBean bean = dataList.get(position);
        // Null entries get ITEM_VIEW_TYPE_DEFAULT and an empty view, so there is nothing to bind
        // for them.
        if (null == bean) return;
        int itemViewType = getItemViewType(position);
        switch (itemViewType){
            case ITEM_VIEW_TYPE_TITLE:
                NewOrderTitleViewHolder newOrderTitleViewHolder = (NewOrderTitleViewHolder) holder;
                newOrderTitleViewHolder.titleTV.setText(bean.getTitleName());
                break;
            case ITEM_VIEW_TYPE_ORDER_TYPE:

                // Example: with defaultOrderType "5" and a cell at position 4 whose child type is
                // "5", selectPosition becomes 4 and the default is cleared. A later bind of
                // another "5" cell is then not highlighted.
                if (!TextUtils.isEmpty(bean.getChildType())&&bean.getChildType().equals(defaultOrderType)){
                    selectPosition=position;
                    defaultOrderType="";
                }
                final  NewOrderTypeViewHolder typeViewHolder = (NewOrderTypeViewHolder) holder;
                typeViewHolder.nameTV.setText(bean.getChildName());
                // Only the cell at selectPosition gets the highlight color and every other cell
                // gets the normal color, which also resets recycled holders.
                typeViewHolder.nameTV.setTextColor(ContextCompat.getColor(context,selectPosition==position?R.color.my_d1a86a:R.color.my_222222));
                typeViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (null != listener) {
                            // The selection moves only when a listener is set, and the new color
                            // appears when the cells are next bound.
                            selectPosition=position;
                            listener.onClickNewOrderType(bean);
                        }
                    }
                });
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        RecyclerView.ViewHolder holder=null;
        View itemView = null;
        switch (type) {
            case ITEM_VIEW_TYPE_TITLE:
                itemView = LayoutInflater.from(context).inflate(R.layout.item_new_order_type_title_layout, viewGroup, false);
                holder=new NewOrderTitleViewHolder(itemView);
                break;
            case ITEM_VIEW_TYPE_ORDER_TYPE:
                itemView = LayoutInflater.from(context).inflate(R.layout.item_new_order_type_layout, viewGroup, false);
                holder=new NewOrderTypeViewHolder(itemView);
                break;
            // Unknown types still get a holder backed by a bare View, because this method must not
            // return null.
            default:
                itemView = new View(context);
                holder=new RecyclerView.ViewHolder(itemView) {};
                break;


        }
        return holder;
    }

    @Override
    public int getItemCount() {
        return dataList != null && dataList.size() > 0 ? dataList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The bean's own item type decides the layout; only ITEM_VIEW_TYPE_TITLE and
        // ITEM_VIEW_TYPE_ORDER_TYPE get a laid-out view holder, any other type an empty view.
        NewOrderTypeBean newOrderTypeBean = dataList.get(position);
        if (newOrderTypeBean == null) {
            return ITEM_VIEW_TYPE_DEFAULT;
        }
        return newOrderTypeBean.getItemType();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // The span rules apply only when a GridLayoutManager is set before the adapter is
        // attached; other layout managers keep their own sizing.
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) layoutManager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Span sizes follow the same types as the holders: a title takes the full span
                    // count, a type cell takes 1, and anything else takes 3. With a span count of
                    // 3, a title fills a row and three type cells sit side by side.
                    int itemViewType = getItemViewType(position);
                    switch (itemViewType) {
                        default:
                            return 3;
                        case ITEM_VIEW_TYPE_TITLE:
                            return gridManager.getSpanCount();
                        case ITEM_VIEW_TYPE_ORDER_TYPE:
                            return 1;
                    }
                }
            });
        }
    }




    private static class NewOrderTypeViewHolder extends RecyclerView.ViewHolder {
        private TextView nameTV;

        public NewOrderTypeViewHolder(View itemView) {
            super(itemView);
            nameTV = itemView.findViewById(R.id.new_order_type_name_tv);

        }
    }
    private static class NewOrderTitleViewHolder extends RecyclerView.ViewHolder {
        private TextView titleTV;

        public NewOrderTitleViewHolder(View itemView) {
            super(itemView);
            titleTV = itemView.findViewById(R.id.new_order_type_title_tv);
        }
    }



    public interface NewOrderTypeListener {
        void onClickNewOrderType(NewOrderTypeBean newOrderTypeBean);
    }



}
