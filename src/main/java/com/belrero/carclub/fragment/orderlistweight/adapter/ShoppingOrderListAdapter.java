/*
 * Binds shopping orders to rows of the shared order_list layout, showing the order id, order time
 * and trade_num as the price. Each row also shows a pay button or a status label, chosen from the
 * order status. The list comes from the constructor or changeStatue, and getCount returns zero
 * while it is null. Tapping a row opens ShoppingOrderDelActivity with only the order id, passed as
 * a string extra.
 */
package com.belrero.carclub.fragment.orderlistweight.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.belrero.carclub.R;
import com.belrero.carclub.fragment.orderlistweight.ShoppingOrderDelActivity;
import com.belrero.carclub.fragment.orderlistweight.bean.ShoppingOrderBean;
import com.belrero.carclub.util.StringUtils;

import java.util.List;

public class ShoppingOrderListAdapter extends BaseAdapter {
    /**
     * Created once from the constructor's context and reused for every row.
     */
    private LayoutInflater inflater;
    private List<ShoppingOrderBean> mShoppingOrders;

    /**
     * Kept so the row click listener can start the detail activity.
     */
    private Context context;

    @Override
    public int getCount() {
        // A null list counts as zero rows, so getView and getItem are not asked for any position
        // until a list is set.
        return mShoppingOrders != null && mShoppingOrders.size() > 0 ? mShoppingOrders
                .size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mShoppingOrders.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions and do not follow an order after the list is replaced.
        return position;
    }

    public ShoppingOrderListAdapter(Context context,
                                    List<ShoppingOrderBean> mShoppingOrders) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.mShoppingOrders = mShoppingOrders;

    }

    /**
     * Stores the caller's list reference and makes the list view rebuild its rows.
     */
    public void changeStatue(List<ShoppingOrderBean> mShoppingOrders) {
        this.mShoppingOrders = mShoppingOrders;
        this.notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHodlerShopping viewHodler = null;

        final ShoppingOrderBean shoppingOrder = mShoppingOrders.get(position);

        // Views are inflated and looked up only for a fresh row; recycled rows reuse the holder
        // kept in their tag.
        if (convertView == null) {
            convertView = inflater
                    .inflate(R.layout.order_list, parent, false);
            viewHodler = new ViewHodlerShopping();
            viewHodler.order_carwash_name = (TextView) convertView
                    .findViewById(R.id.order_carwash_name);
            viewHodler.order_carwash_ordername = (TextView) convertView
                    .findViewById(R.id.order_carwash_ordername);
            viewHodler.order_carwash_time = (TextView) convertView
                    .findViewById(R.id.order_carwash_time);
            viewHodler.order_carwash_price = (TextView) convertView
                    .findViewById(R.id.order_carwash_price);
            viewHodler.order_carwash_textstauts = (TextView) convertView
                    .findViewById(R.id.order_carwash_textstauts);
            viewHodler.order_carwash_btnbd = (Button) convertView
                    .findViewById(R.id.order_carwash_btnbd);
            convertView.setTag(viewHodler);
        } else {
            viewHodler = (ViewHodlerShopping) convertView.getTag();
        }

        if (shoppingOrder != null) {
            viewHodler.order_carwash_name.setText("购物订单 : ");
            viewHodler.order_carwash_ordername.setText(StringUtils
                    .getStringText(shoppingOrder.getOrder_id()));
            viewHodler.order_carwash_time.setText(StringUtils
                    .getStringText(shoppingOrder.getOrder_time()));
            viewHodler.order_carwash_price.setText("¥"
                    + StringUtils.getStringText(shoppingOrder.getTrade_num()));
            // Both the button and the label get a visibility in every branch, because a recycled
            // row keeps the state of the order it showed before.
            if ("6".equals(shoppingOrder.getOrder_status())) {
                viewHodler.order_carwash_btnbd.setVisibility(View.VISIBLE);
                viewHodler.order_carwash_textstauts.setVisibility(View.GONE);
                viewHodler.order_carwash_btnbd.setText("支付");
            } else if ("0".equals(shoppingOrder.getOrder_status())) {
                viewHodler.order_carwash_btnbd.setVisibility(View.GONE);
                viewHodler.order_carwash_textstauts.setVisibility(View.VISIBLE);
                viewHodler.order_carwash_textstauts.setText("已付款");
            } else if ("2".equals(shoppingOrder.getOrder_status())) {
                viewHodler.order_carwash_btnbd.setVisibility(View.GONE);
                viewHodler.order_carwash_textstauts.setVisibility(View.VISIBLE);
                viewHodler.order_carwash_textstauts.setText("待评价");
            } else {
                // Every status other than 6, 0 and 2 shows "退款中", not the raw status string.
                viewHodler.order_carwash_btnbd.setVisibility(View.GONE);
                viewHodler.order_carwash_textstauts.setVisibility(View.VISIBLE);
                viewHodler.order_carwash_textstauts.setText("退款中");
            }

        }

        // Set on every bind so a recycled row opens the order now at this position.
        convertView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (shoppingOrder != null) {
                    Intent intent = new Intent(context, ShoppingOrderDelActivity.class);
                    // The detail screen gets the id, converted with String.valueOf, under
                    // "shoppingorder_id", not the whole bean.
                    intent.putExtra("shoppingorder_id", String.valueOf(shoppingOrder.getOrder_id()));
                    context.startActivity(intent);
                }

            }
        });

        return convertView;
    }

    /**
     * Caches the six views of one order_list row and is stored as the row's tag.
     */
    public class ViewHodlerShopping {
        public TextView order_carwash_name;
        public TextView order_carwash_ordername;
        public TextView order_carwash_time;
        public TextView order_carwash_price;
        public TextView order_carwash_textstauts;
        public Button order_carwash_btnbd;
    }

    public interface ScrollToLastCallBack {
        void onScrollToLast(Integer testPosition);
    }

}
