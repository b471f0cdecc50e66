/*
 * Binds a list of car-insurance orders to rows of the shared order_list layout. Each row shows the
 * order id, creation time and amount, plus either a pay button or a status label chosen from the
 * order's status string. The list comes from the constructor and is swapped by changeStatue, after
 * which the list view calls getCount and getView again. Tapping a row opens
 * InsuranceyOrderDelActivity with the whole order. Tapping the pay button goes through toPay and
 * toCarinsure to CarinsureMainActivity, which needs a non-empty token, status "6" and a non-empty
 * order id.
 */
package com.belrero.carclub.fragment.orderlistweight.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.belrero.carclub.R;
import com.belrero.carclub.activity.carinsure.CarinsureMainActivity;
import com.belrero.carclub.config.Constant;
import com.belrero.carclub.fragment.orderlistweight.InsuranceyOrderDelActivity;
import com.belrero.carclub.fragment.orderlistweight.bean.InsuranceOrderBean;
import com.belrero.carclub.login.activity.LoginMainActivity;
import com.belrero.carclub.util.StringUtils;

import java.util.List;

/**
 * 车险
 */
public class InsuranceOrderListAdapter extends BaseAdapter {
    /**
     * Created once from the constructor's context and reused for every row inflation.
     */
    private LayoutInflater inflater;
    private List<InsuranceOrderBean> mInsuranceOrders;

    /**
     * Kept so the click listeners can start the detail, login and payment activities.
     */
    private Context context;

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the list view does not ask getView or getItem for
        // any position until a list is set.
        return mInsuranceOrders != null && mInsuranceOrders.size() > 0 ? mInsuranceOrders
                .size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mInsuranceOrders.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so after changeStatue the same id can belong to a different
        // order.
        return position;
    }

    public InsuranceOrderListAdapter(Context context,
                                     List<InsuranceOrderBean> mInsuranceOrders) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.mInsuranceOrders = mInsuranceOrders;

    }

    /**
     * Stores the caller's list reference, not a copy, so later edits the caller makes to that list
     * show after the next notify; notifyDataSetChanged makes the list view ask for counts and rows
     * again.
     */
    public void changeStatue(List<InsuranceOrderBean> mInsuranceOrders) {
        this.mInsuranceOrders = mInsuranceOrders;
        this.notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHodlerPanceey viewHodler = null;

        final InsuranceOrderBean InsuranceOrder = mInsuranceOrders.get(position);

        // A row is inflated and its six views looked up only when no recycled view is offered;
        // recycled rows get the holder back from their tag.
        if (convertView == null) {
            convertView = inflater
                    .inflate(R.layout.order_list, parent, false);
            viewHodler = new ViewHodlerPanceey();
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
            viewHodler = (ViewHodlerPanceey) convertView.getTag();
        }

        if (InsuranceOrder != null) {
            viewHodler.order_carwash_name.setText("车险订单 : ");
            viewHodler.order_carwash_ordername.setText(StringUtils
                    .getStringText(InsuranceOrder.getOrder_id()));
            viewHodler.order_carwash_time.setText(StringUtils
                    .getStringText(InsuranceOrder.getCreate_time()));
            viewHodler.order_carwash_price.setText("¥"
                    + StringUtils.getStringText(InsuranceOrder.getAmount()));
            // Each branch sets the visibility of both the button and the label, because a recycled
            // row keeps what the previous order left: a row that showed the pay button for status
            // "6" and is reused for status "0" must hide the button and show "已付款".
            if ("6".equals(InsuranceOrder.getOrder_status())) {
                viewHodler.order_carwash_btnbd.setVisibility(View.VISIBLE);
                viewHodler.order_carwash_textstauts.setVisibility(View.GONE);
                viewHodler.order_carwash_btnbd.setText("支付");
            } else if ("0".equals(InsuranceOrder.getOrder_status())) {
                viewHodler.order_carwash_btnbd.setVisibility(View.GONE);
                viewHodler.order_carwash_textstauts.setVisibility(View.VISIBLE);
                viewHodler.order_carwash_textstauts.setText("已付款");
            } else if ("2".equals(InsuranceOrder.getOrder_status())) {
                viewHodler.order_carwash_btnbd.setVisibility(View.GONE);
                viewHodler.order_carwash_textstauts.setVisibility(View.VISIBLE);
                viewHodler.order_carwash_textstauts.setText("待评价");
            } else {
                // Any status other than 6, 0 or 2 is shown as the raw status string.
                viewHodler.order_carwash_btnbd.setVisibility(View.GONE);
                viewHodler.order_carwash_textstauts.setVisibility(View.VISIBLE);
                viewHodler.order_carwash_textstauts.setText(InsuranceOrder.getOrder_status());
            }
        }

        // Listeners are set again on every bind, so a recycled row acts on the order now at this
        // position, not the one it was first built for.
        convertView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (InsuranceOrder != null) {
                    Intent intent = new Intent(context, InsuranceyOrderDelActivity.class);
                    Bundle bundle = new Bundle();
                    // The detail screen must read the order back with these two keys: the
                    // serializable bean sits inside the bundle stored as the intent extra.
                    bundle.putSerializable("insuranceOrder_bean", InsuranceOrder);
                    intent.putExtra("insuranceOrder_bundle", bundle);
                    context.startActivity(intent);
                }

            }
        });

        viewHodler.order_carwash_btnbd.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // When Constant.token is empty, the login screen opens instead of payment;
                // otherwise toPay checks the status again before leaving this screen.
                if (Constant.token.equals("")) {
                    Intent intent = new Intent(context, LoginMainActivity.class);
                    context.startActivity(intent);
                } else {
                    toPay(InsuranceOrder);
                }
            }
        });

        return convertView;
    }

    /**
     * Caches the six views of one order_list row and is stored as the row's tag.
     */
    public class ViewHodlerPanceey {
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

    //跳转到支付界面
    private void toPay(InsuranceOrderBean insuranceOrder) {
        // Goes on only for status "6", read through StringUtils.getStringText, so a tap does
        // nothing for orders in any other state.
        if (insuranceOrder == null) return;
        String orderStatu = StringUtils.getStringText(insuranceOrder.getOrder_status());
        if (orderStatu.equals("6")) {//待支付
            String order_id = StringUtils.getStringText(insuranceOrder.getOrder_id());
            toCarinsure(context, order_id);
        }
    }

    /**
     * 跳转保险支付界面
     */
    private void toCarinsure(Context context, String order_id) {
        // An empty order id stops the jump. Otherwise the id is stored under "order_id" in a
        // bundle passed as the "carinsure_push_bundle" extra, the keys CarinsureMainActivity has
        // to read.
        if (!TextUtils.isEmpty(order_id)) {
            Intent toIntent = new Intent(context, CarinsureMainActivity.class);
            Bundle toBundle = new Bundle();
            toBundle.putString("order_id", order_id);
            toIntent.putExtra("carinsure_push_bundle", toBundle);
            context.startActivity(toIntent);
        }
    }

}
