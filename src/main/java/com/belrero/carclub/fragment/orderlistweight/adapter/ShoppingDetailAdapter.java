/*
 * Lists the goods of a shopping order, with each row showing a product image, name, price and
 * quantity. Images go through one xUtils BitmapUtils that is created with the adapter and reused
 * for every row. Null or empty text fields become empty strings before formatting. resetDatas
 * swaps the list and refreshes.
 */
package com.belrero.carclub.fragment.orderlistweight.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.belrero.carclub.R;
import com.belrero.carclub.fragment.orderlistweight.bean.ShoppingOrderDel;

import java.util.List;

public class ShoppingDetailAdapter extends BaseAdapter {
    private Context context;
    private List<ShoppingOrderDel.Goods> goods;
    /**
     * Each row's image view and URL are handed to this single instance through display.
     */
    private BitmapUtils utils;
    public ShoppingDetailAdapter(Context context, List<ShoppingOrderDel.Goods> goods){
        this.context=context;
        this.goods=goods;
        utils=new BitmapUtils(context);
    }
    @Override
    public int getCount() {
        return goods!=null?goods.size():0;
    }

    @Override
    public Object getItem(int i) {
        // Guards only against a null list and indices past the end.
        return goods!=null&&i<goods.size()?goods.get(i):null;
    }

    @Override
    public long getItemId(int i) {
        return goods!=null?i:0;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder=null;
        // The holder is built once per inflated row and kept as the tag for reuse.
        if(convertView==null){
            holder=new ViewHolder();
            convertView= LayoutInflater.from(context).inflate(R.layout.item_shopping_goods,viewGroup,false);
            holder.item_shopping_goods_image=(ImageView)convertView.findViewById(R.id.item_shopping_goods_image);
            holder.item_shopping_goods_name=(TextView)convertView.findViewById(R.id.item_shopping_goods_name);
            holder.item_shopping_goods_price=(TextView)convertView.findViewById(R.id.item_shopping_goods_price);
            holder.item_shopping_goods_count=(TextView)convertView.findViewById(R.id.item_shopping_goods_count);
            convertView.setTag(holder);
        }else{
            holder=(ViewHolder)convertView.getTag();
        }
        // Reads goods directly, so the list must be non-null and i must be in range.
        ShoppingOrderDel.Goods goodsMessage=goods.get(i);
        if(goodsMessage!=null){
            String imageUrl=getStringText(goodsMessage.getGood_logo());
            String name=getStringText(goodsMessage.getGood_name());
            String price=getStringText(goodsMessage.getReal_price());
            String num=getStringText(goodsMessage.getNum());
            utils.display(holder.item_shopping_goods_image, imageUrl);
            holder.item_shopping_goods_name.setText(name);
            // Empty fields still format. For example, an empty price shows "¥" alone and num "2"
            // shows "数量：2件".
            holder.item_shopping_goods_price.setText("¥"+price);
            holder.item_shopping_goods_count.setText("数量："+num+"件");
        }

        return convertView;
    }
    public void resetDatas(List<ShoppingOrderDel.Goods> newGoods){
        goods=newGoods;
        notifyDataSetChanged();
    }
    public class ViewHolder{
        ImageView item_shopping_goods_image;
        TextView item_shopping_goods_name;
        TextView item_shopping_goods_price;
        TextView item_shopping_goods_count;
    }
    /**
     * Null and "" both become "", so the concatenations in getView never print "null".
     */
    private String getStringText(String string){
        return TextUtils.isEmpty(string)?"":string;
    }
}
