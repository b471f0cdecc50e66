/*
 * Binds top-up (recharge) orders to rows of the shared order_list layout, showing the order id,
 * order time and amount. Each row also shows a button or a status label, chosen from the order
 * status. The list comes from the constructor or changeStatue, and getCount returns zero while it
 * is null. Tapping a row opens UnitollOrderDelActivity with only the order id, passed as a string
 * extra.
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
import com.belrero.carclub.fragment.orderlistweight.UnitollOrderDelActivity;
import com.belrero.carclub.fragment.orderlistweight.bean.UnitollRechargeOrderBean;
import com.belrero.carclub.util.StringUtils;

import java.util.List;

public class UnitollRechargeOrderListAdapter extends BaseAdapter {
    /**
     * Created once from the constructor's context and reused for every row.
     */
    private LayoutInflater inflater;
    private List<UnitollRechargeOrderBean> mUnitollOrders;

    /**
     * Kept so the row click listener can start the detail activity.
     */
    private Context context;

    @Override
    public int getCount() {
        // A null list counts as zero rows, so getView and getItem are not asked for any position
        // until a list is set.
        return mUnitollOrders != null && mUnitollOrders.size() > 0 ? mUnitollOrders
                .size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mUnitollOrders.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions and do not follow an order after the list is replaced.
        return position;
    }

    public UnitollRechargeOrderListAdapter(Context context,
                                           List<UnitollRechargeOrderBean> UnitollOrders) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.mUnitollOrders = UnitollOrders;

    }

    /**
     * Stores the caller's list reference and makes the list view rebuild its rows.
     */
    public void changeStatue(List<UnitollRechargeOrderBean> UnitollOrders) {
        this.mUnitollOrders = UnitollOrders;
        this.notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHodlerShopping viewHodler = null;

        final UnitollRechargeOrderBean unitollOrder = mUnitollOrders.get(position);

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

        if (unitollOrder != null) {
            viewHodler.order_carwash_name.setText("充值订单 : ");
            viewHodler.order_carwash_ordername.setText(StringUtils
                    .getStringText(unitollOrder.getOrder_id()));
            viewHodler.order_carwash_time.setText(StringUtils
                    .getStringText(unitollOrder.getOrder_time()));
            viewHodler.order_carwash_price.setText("¥"
                    + StringUtils.getStringText(unitollOrder.getAmount()));
            // Statuses 6, 0 and 2 all show the button, with labels "支付", "确认洗完" and "待评价"; only
            // other statuses show the label. Each branch sets both visibilities because recycled
            // rows keep the previous state.
            if ("6".equals(unitollOrder.getOrder_status())) {
                viewHodler.order_carwash_btnbd.setVisibility(View.VISIBLE);
                viewHodler.order_carwash_textstauts.setVisibility(View.GONE);
                viewHodler.order_carwash_btnbd.setText("支付");
            } else if ("0".equals(unitollOrder.getOrder_status())) {
                viewHodler.order_carwash_btnbd.setVisibility(View.VISIBLE);
                viewHodler.order_carwash_textstauts.setVisibility(View.GONE);
                viewHodler.order_carwash_btnbd.setText("确认洗完");
            } else if ("2".equals(unitollOrder.getOrder_status())) {
                viewHodler.order_carwash_btnbd.setVisibility(View.VISIBLE);
                viewHodler.order_carwash_textstauts.setVisibility(View.GONE);
                viewHodler.order_carwash_btnbd.setText("待评价");
            } else {
                // Any status other than 6, 0 and 2 shows "退款中", not the raw status string.
                viewHodler.order_carwash_btnbd.setVisibility(View.GONE);
                viewHodler.order_carwash_textstauts.setVisibility(View.VISIBLE);
                viewHodler.order_carwash_textstauts.setText("退款中");
            }
        }

        // Set on every bind so a recycled row opens the order now at this position.
        convertView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (unitollOrder != null) {
                    Intent intent = new Intent(context, UnitollOrderDelActivity.class);
                    // The detail screen gets the id, converted with String.valueOf, under
                    // "unitollorder_id", not the whole bean.
                    intent.putExtra("unitollorder_id", String.valueOf(unitollOrder.getOrder_id()));
                    context.startActivity(intent);
                }

            }
        });

        return convertView;
    }

    /**
     * Caches the six views of one order_list row and is stored as the row's tag; it is a separate
     * class from the shopping adapter's holder of the same name.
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
