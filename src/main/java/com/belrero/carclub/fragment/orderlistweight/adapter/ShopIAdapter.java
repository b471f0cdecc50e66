/*
 * Shows the goods of one shop order as rows with a picture, name, price and quantity. Logos are
 * loaded through a BitmapUtils instance built in the constructor with R.drawable.image_rtyu, the
 * same drawable getView falls back to when a good has no logo.
 */
package com.belrero.carclub.fragment.orderlistweight.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.belrero.carclub.R;
import com.belrero.carclub.fragment.orderlistweight.bean.ShopGoodsInfo;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;

import java.util.List;

public class ShopIAdapter extends BaseAdapter
{
    private LayoutInflater inflater;
    private List<ShopGoodsInfo> list;

    /**
     * Created once per adapter and shared by all rows for loading logo images.
     */
    BitmapUtils bitmapUtils;

    public ShopIAdapter(Context context, List<ShopGoodsInfo> list)
    {
        this.list = list;
        this.inflater = LayoutInflater.from(context);

        bitmapUtils = UIUtil.bitmapUtils(context, R.drawable.image_rtyu);
    }

    /**
     * Keeps the caller's list reference and asks the list view to fetch counts and rows again.
     */
    public void changeStatue(List<ShopGoodsInfo> list)
    {
        this.list = list;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount()
    {
        return list.size();
    }

    @Override
    public Object getItem(int position)
    {
        return list.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // Row ids are positions, so they do not stay with a good when the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ShopGoodsInfo bean = list.get(position);
        ViewHolder viewHolder;
        // A row is inflated only when no recycled view is offered; the ViewHolder in its tag then
        // saves the four lookups on later binds.
        if (convertView == null)
        {
            convertView = inflater.inflate(R.layout.activity_shopcar_order_item, null);
            viewHolder = new ViewHolder();
            viewHolder.shop_item_image = (ImageView) convertView.findViewById(R.id.shop_item_image);
            viewHolder.shop_item_name = (TextView) convertView.findViewById(R.id.shop_item_name);
            viewHolder.shop_item_price = (TextView) convertView.findViewById(R.id.shop_item_price);
            viewHolder.shop_item_num = (TextView) convertView.findViewById(R.id.shop_item_num);
            convertView.setTag(viewHolder);
        } else
        {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // An empty logo string skips the image load, and the image view shows the default image
        // instead.
        if(bean.getGood_logo() != null && !bean.getGood_logo().equals("")){
            bitmapUtils.display(viewHolder.shop_item_image, StringUtils.getStringText(bean.getGood_logo()));
        } else {
            // Setting the image explicitly also matters for recycled rows, which would otherwise
            // keep the previous good's picture.
            viewHolder.shop_item_image.setImageResource(R.drawable.image_rtyu);
        }

        viewHolder.shop_item_name.setText(StringUtils.getStringText(bean.getGoods_name()));
        viewHolder.shop_item_price.setText("￥"+StringUtils.getStringText(bean.getGoods_price()));
        // The quantity text is placed between "数量：" and "件".
        viewHolder.shop_item_num.setText("数量："+StringUtils.getStringText(bean.getGoods_num())+"件");
        return convertView;
    }

    /**
     * Holds the four views of one row and is stored as the row's tag.
     */
    private final class ViewHolder
    {
        public ImageView shop_item_image;
        public TextView shop_item_name;
        public TextView shop_item_price;
        public TextView shop_item_num;
    }

}
