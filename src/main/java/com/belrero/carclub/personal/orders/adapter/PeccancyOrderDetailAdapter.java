/*
 * Binds each violation of a fine-payment order to one detail row: a refund label, order status
 * text, notice number, behaviour, place, time, points, fine, service fee and late fee. The order
 * status arrives as a string, is parsed to an int with -1 as the default, and setOrderStatus maps
 * it to a label. The refund status int does double duty: getRefundStatus turns it into the button
 * text, and handleRefundBtnClickListener uses it to choose which screen a click opens. When the
 * violation has a privilege, the discounted fee replaces the service fee and the original fee is
 * shown beside it, passed through UIUtil.setCenOrBotLine. changeDatas swaps the list and redraws.
 */
package com.belrero.carclub.personal.orders.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belrero.carclub.R;
import com.belrero.carclub.personal.orders.activity.PeccancyApplyRefundActivity;
import com.belrero.carclub.personal.orders.activity.PeccancyRefundProgressActivity;
import com.belrero.carclub.personal.orders.bean.PeccancyOrderBean;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;

import java.util.List;

/**
 * 详情适配器
 */

public class PeccancyOrderDetailAdapter extends BaseAdapter {
    /**
     * May be null; getCount then reports 0 rows.
     */
    private List<PeccancyOrderBean.PeccancyViolation> datas;
    private Context context;

    public PeccancyOrderDetailAdapter(List<PeccancyOrderBean.PeccancyViolation> datas,Context context){
        this.datas=datas;
        this.context=context;
    }

    @Override
    public int getCount() {
        return datas==null?0:datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas != null && position < datas.size() ? datas.get(position) : null;
    }

    @Override
    public long getItemId(int i) {
        return datas == null ? 0 : i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view==null){
            holder=new ViewHolder();
            view= LayoutInflater.from(context).inflate(R.layout.item_peccancyorderdetails,viewGroup,false);
            holder.item_peccancyorderdel_status =view.findViewById(R.id.item_peccancyorderdel_status);
            holder.item_peccancyorderdel_bookid =view.findViewById(R.id.item_peccancyorderdel_bookid);
            holder.item_peccancyorderdel_content =view.findViewById(R.id.item_peccancyorderdel_content);
            holder.item_peccancyorderdel_address =view.findViewById(R.id.item_peccancyorderdel_address);
            holder.item_peccancyorderdel_date =view.findViewById(R.id.item_peccancyorderdel_date);
            holder.item_peccancyorderdel_point =view.findViewById(R.id.item_peccancyorderdel_point);
            holder.item_peccancyorderdel_fine =view.findViewById(R.id.item_peccancyorderdel_fine);
            holder.item_peccancyorderdel_servicepay =view.findViewById(R.id.item_peccancyorderdel_servicepay);
            holder.item_peccancyorderdel_discountservice =view.findViewById(R.id.item_peccancyorderdel_discountservice);
            holder.item_peccancyorderdel_znj =view.findViewById(R.id.item_peccancyorderdel_znj);
            holder.item_peccancy_order_detail_refund =view.findViewById(R.id.item_peccancy_order_detail_refund);
            view.setTag(holder);
        }else {
            holder=(ViewHolder)view.getTag();
        }
        // Rows are recycled, so the discount view is hidden first and shown again only for beans
        // that have a privilege.
        holder.item_peccancyorderdel_discountservice.setVisibility(View.GONE);
        final PeccancyOrderBean.PeccancyViolation bean = datas.get(i);
        if (bean != null) {
            // Status 0 and any unknown code give an empty string, and the button is then hidden.
            String refundStatus = getRefundStatus(bean.getRefund_status());
            holder.item_peccancy_order_detail_refund.setText(refundStatus);
            holder.item_peccancy_order_detail_refund.setVisibility(TextUtils.isEmpty(refundStatus) ? View.GONE : View.VISIBLE);
            // A missing or unparseable status becomes -1, which has no case in setOrderStatus and
            // so shows empty text.
            int paymentStatus = StringUtils.stringToInt(bean.getOrder_status(),-1);
            String point = StringUtils.getStringText(bean.getViolationpoints());
            String fine = StringUtils.getStringText(bean.getFine());
            String serviceCost = StringUtils.getStringText(bean.getDbf());
            String zlj=StringUtils.getStringText(bean.getZnj());
            String dbf=StringUtils.getStringText(bean.getPrivilege_dbf ());
            boolean hasPrivilege=bean.isHas_privilege();
            setOrderStatus(holder.item_peccancyorderdel_status, paymentStatus);
            holder.item_peccancyorderdel_bookid.setText("通知书号  " + bean.getDecisionnumber());
            holder.item_peccancyorderdel_content.setText(bean.getViolationbehavior());
            holder.item_peccancyorderdel_address.setText(bean.getViolationlocation());
            holder.item_peccancyorderdel_date.setText(bean.getViolationtime());
            // An empty value is shown as zero, and the unit is appended otherwise; for example "3"
            // becomes "3分". The fine and late-fee lines follow the same pattern.
            holder.item_peccancyorderdel_point.setText(TextUtils.isEmpty(point) ? "0分" : point + "分");
            holder.item_peccancyorderdel_fine.setText(TextUtils.isEmpty(fine) ? "0元" : fine + "元");
            // Both branches below set this view again, so the text set here is always replaced.
            holder.item_peccancyorderdel_servicepay.setText(
                    TextUtils.isEmpty(serviceCost) ? "0分" : serviceCost + "元");
            // Example: dbf "20" and privilege_dbf "15" show "15元" as the service fee and "20元" in
            // the discount view, with 1 passed to UIUtil.setCenOrBotLine.
            if(hasPrivilege){//支持优惠
                holder.item_peccancyorderdel_discountservice.setVisibility(View.VISIBLE);
                holder.item_peccancyorderdel_servicepay.setText(
                        TextUtils.isEmpty(dbf) ? "0元" : dbf + "元");
                holder.item_peccancyorderdel_discountservice.setText(serviceCost+"元");
                UIUtil.setCenOrBotLine(holder.item_peccancyorderdel_discountservice,1);
            }else {
                holder.item_peccancyorderdel_discountservice.setVisibility(View.GONE);
                holder.item_peccancyorderdel_servicepay.setText(
                        TextUtils.isEmpty(serviceCost) ? "0元" : serviceCost + "元");
            }
            holder.item_peccancyorderdel_znj.setText(TextUtils.isEmpty(zlj) ? "0元" : zlj + "元");
            //处理退款点击事件
            handleRefundBtnClickListener(holder, bean);
        }

        return view;
    }

    /**
     * 处理退款按钮点击事件
     */
    private void handleRefundBtnClickListener(ViewHolder holder, PeccancyOrderBean.PeccancyViolation bean) {
        // Guards against direct calls; getView only calls this with a bean that is not null.
        if (holder == null || bean == null) return;

        // The values are copied into finals when the row binds. setOnClickListener replaces the
        // recycled row's old listener, so a click always uses the bean bound most recently.
        final int refundStatusType = bean.getRefund_status();
        final String refundOrderId = bean.getOrder_id();

        holder.item_peccancy_order_detail_refund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 1 opens the apply-refund screen, while 2 and 3 open the progress screen; both
                // pass the order id under "refundOrderId". Any other value does nothing, and its
                // button is hidden anyway.
                switch (refundStatusType) {
                    case 1://申请退款
                        Intent toApplyRefund = new Intent(context, PeccancyApplyRefundActivity.class);
                        toApplyRefund.putExtra("refundOrderId", refundOrderId);
                        context.startActivity(toApplyRefund);
                        break;
                    case 2://退款中
                    case 3://已退款
                        Intent toRefundProgress = new Intent(context, PeccancyRefundProgressActivity.class);
                        toRefundProgress.putExtra("refundOrderId", refundOrderId);
                        context.startActivity(toRefundProgress);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Replaces the list reference and redraws every visible row.
     */
    public void changeDatas(List<PeccancyOrderBean.PeccancyViolation> datas){
        this.datas=datas;
        notifyDataSetChanged();
    }

    /**
     * Maps order status codes to labels; 12 and 19 share one label, and any unlisted code,
     * including the -1 parse default, clears the text.
     */
    private void setOrderStatus(TextView tv_Item, int order_status) {
        if (null == tv_Item) {
            return;
        }
        // The initial empty string is replaced by every case, including the default.
        String status = "";
        switch (order_status) {
            case 27:
                status = "处理中";
                break;
            case 28:
                status = "已处理";
                break;
            case 29:
                status = "处理失败";
                break;
            case 6:
                status = "待付款";
                break;
            case 0:
                status = "已付款";
                break;
            case -88:
                status = "已过期";
                break;
            case 12:
            case 19:
                status = "退款中";
                break;
            case 13:
                status = "已退款";
                break;
            default:
                status = "";
                break;
        }
        tv_Item.setText(status);
    }

    /**
     * Caches the row's views so a recycled row skips findViewById.
     */
    private static class ViewHolder{
        private TextView item_peccancyorderdel_status;
        private TextView item_peccancyorderdel_bookid;
        private TextView item_peccancyorderdel_content;
        private TextView item_peccancyorderdel_address;
        private TextView item_peccancyorderdel_date;
        private TextView item_peccancyorderdel_point;
        private TextView item_peccancyorderdel_fine;
        private TextView item_peccancyorderdel_servicepay;
        private TextView item_peccancyorderdel_discountservice;
        private TextView item_peccancyorderdel_znj;
        private TextView item_peccancy_order_detail_refund;
    }

    /**
     * 获取退款状态
     */
    private String getRefundStatus(int refundStatus) {
        switch (refundStatus) {
            case 0:
                return "";
            case 1:
                return "退款";
            case 2:
                return "退款中";
            case 3:
                return "已退款";
            default:
                return "";
        }
    }
}
