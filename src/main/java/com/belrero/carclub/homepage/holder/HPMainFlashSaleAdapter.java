/*
 * Shows flash-sale goods in a RecyclerView. The caller passes the goods list through setData, and
 * each bound row gets an image, a name and a price, with the homepage number font on the price and
 * its symbol. setData only swaps the list reference and notifies nothing, so the caller must tell
 * the adapter the data changed for new rows to show. Tapping a row jumps to the item's target and
 * then records a click event keyed by the item's id.
 */
package com.belrero.carclub.homepage.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrero.carclub.R;
import com.belrero.carclub.common.manager.NewDataCountManager;
import com.belrero.carclub.homepage.bean.Data6Bean;
import com.belrero.carclub.util.FontUtil;
import com.belrero.carclub.util.ImageLoader;
import com.belrero.carclub.util.UIUtil;

import java.util.List;

/**
 * 首页秒杀列表的Adapter
 */
class HPMainFlashSaleAdapter extends RecyclerView.Adapter<HPMainFlashSaleAdapter.ViewHolder> {

    //数据源
    private List<Data6Bean.GoodsBean> mData;

    /**
     * 设置数据源
     *
     * @param data 数据源
     */
    public void setData(List<Data6Bean.GoodsBean> data) {
        mData = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hp_main_flash_sale_rv, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // A null entry returns early, so a recycled row keeps the image, text and listener it last
        // had.
        final Data6Bean.GoodsBean bean = mData.get(position);
        if (null == bean) {
            return;
        }

        final Context context = holder.itemView.getContext();

        ImageLoader.load(context, holder.goodsIv, bean.getImgUrl(), R.drawable.default_img_210);
        holder.descTv.setText(bean.getName());
        FontUtil.setHomepageNumberFont(context, holder.priceTvSymbol);
        FontUtil.setHomepageNumberFont(context, holder.priceTv);
        // Shows the price with two decimals, so a price of 12.5 is displayed as 12.50.
        holder.priceTv.setText(String.format("%.02f", Double.valueOf(bean.getPrice())));

        // A new listener is set on every bind and captures this row's bean, so a recycled row
        // reports the item it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIUtil.jump(context, bean.getJumpType(), bean.getJumpUrl());
                // Counted after the jump, under a fixed event name, with the item id sent as
                // goods_id.
                NewDataCountManager.getInstance(context).clickCount("SY_FlashSale_Mall_SCOrder_2_List_click", "goods_id", bean.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        // Before setData is called, or after it is given null, the list shows zero rows and
        // onBindViewHolder is never reached.
        return mData == null ? 0 : mData.size();
    }

    /**
     * 自定义ViewHolder类
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView goodsIv;
        private TextView descTv;
        private TextView priceTvSymbol;
        private TextView priceTv;

        /**
         * Child views are found once per holder, so binding a row needs no further lookups.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            goodsIv = itemView.findViewById(R.id.goods_iv);
            descTv = itemView.findViewById(R.id.desc_tv);
            priceTvSymbol = itemView.findViewById(R.id.price_tv_symbol);
            priceTv = itemView.findViewById(R.id.price_tv);
        }
    }
}
