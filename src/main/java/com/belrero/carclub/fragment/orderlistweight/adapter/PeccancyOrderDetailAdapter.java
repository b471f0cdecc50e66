/*
 * Renders one detail row per violation entry of an order, filling a recycled row with the entry's
 * identifiers, place, time, points and amounts. Empty amounts fall back to zero with their unit
 * suffix, and setOrderStatus turns the status code into a label. When an entry has the privilege
 * flag, the service fee cell shows the discounted fee and a second cell shows the regular fee.
 * changeDatas swaps the list and refreshes.
 */
package com.belrero.carclub.fragment.orderlistweight.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belrero.carclub.R;
import com.belrero.carclub.fragment.orderlistweight.bean.PeccancyOrderBean.PeccancyViolation;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;

import java.util.List;

public class PeccancyOrderDetailAdapter extends BaseAdapter {
    /**
     * Held by reference and replaced only through changeDatas.
     */
    private List<PeccancyViolation> datas;
    private Context context;
    public PeccancyOrderDetailAdapter(List<PeccancyViolation> listDatas,Context mContext){
        datas=listDatas;
        context=mContext;
    }
    @Override
    public int getCount() {
        return datas==null?0:datas.size();
    }

    @Override
    public Object getItem(int i) {
        return datas!=null&&i<datas.size()?datas.get(i):null;
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the id whenever a list exists, and 0 otherwise.
        return datas==null?0:i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder=null;
        // Views are looked up once per inflated row and cached in the holder that is stored as the
        // view's tag.
        if(convertView==null){
            holder=new ViewHolder();
            convertView= LayoutInflater.from(context).inflate(R.layout.item_peccancyorderdetails,viewGroup,false);
            holder.item_peccancyorderdel_status=(TextView)convertView.findViewById(R.id.item_peccancyorderdel_status);
            holder.item_peccancyorderdel_id=(TextView)convertView.findViewById(R.id.item_peccancyorderdel_id);
            holder.item_peccancyorderdel_bookid=(TextView)convertView.findViewById(R.id.item_peccancyorderdel_bookid);
            holder.item_peccancyorderdel_content=(TextView)convertView.findViewById(R.id.item_peccancyorderdel_content);
            holder.item_peccancyorderdel_address=(TextView)convertView.findViewById(R.id.item_peccancyorderdel_address);
            holder.item_peccancyorderdel_date=(TextView)convertView.findViewById(R.id.item_peccancyorderdel_date);
            holder.item_peccancyorderdel_point=(TextView)convertView.findViewById(R.id.item_peccancyorderdel_point);
            holder.item_peccancyorderdel_fine=(TextView)convertView.findViewById(R.id.item_peccancyorderdel_fine);
            holder.item_peccancyorderdel_servicepay=(TextView)convertView.findViewById(R.id.item_peccancyorderdel_servicepay);
            holder.item_peccancyorderdel_discountservice=(TextView)convertView.findViewById(R.id.item_peccancyorderdel_discountservice);
            holder.item_peccancyorderdel_znj=(TextView)convertView.findViewById(R.id.item_peccancyorderdel_znj);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        // Hidden before binding so that a recycled row whose entry is null does not keep a
        // discount cell from an earlier entry.
        holder.item_peccancyorderdel_discountservice.setVisibility(View.GONE);
        // Reads datas directly, so the list must be non-null and i must be in range.
        PeccancyViolation peccancyViolation=datas.get(i);
        if(peccancyViolation!=null){
            // Each field passes through StringUtils.getStringText. The TextUtils.isEmpty checks
            // below treat both null and "" as empty.
            String order_status =    StringUtils.getStringText(peccancyViolation.getOrder_status());
            String order_id =        StringUtils.getStringText(peccancyViolation.getOrder_id());
            String decisionnumber =  StringUtils.getStringText(peccancyViolation.getDecisionnumber());
            String violationbehavior=StringUtils.getStringText(peccancyViolation.getViolationbehavior());
            String violationlocation=StringUtils.getStringText(peccancyViolation.getViolationlocation());
            String violationtime =   StringUtils.getStringText(peccancyViolation.getViolationtime());
            String violationpoints = StringUtils.getStringText(peccancyViolation.getViolationpoints());
            String fine =            StringUtils.getStringText(peccancyViolation.getFine());
            String dbf =             StringUtils.getStringText(peccancyViolation.getDbf());
            String znj =             StringUtils.getStringText(peccancyViolation.getZnj());
            String privilege_dbf =   StringUtils.getStringText(peccancyViolation.getPrivilege_dbf());
            boolean has_privilege =peccancyViolation.isHas_privilege();

            setOrderStatus(holder.item_peccancyorderdel_status,order_status);
            holder.item_peccancyorderdel_id.setText(order_id);
            holder.item_peccancyorderdel_bookid.setText(decisionnumber);
            holder.item_peccancyorderdel_content.setText(violationbehavior);
            holder.item_peccancyorderdel_address.setText(violationlocation);
            holder.item_peccancyorderdel_date.setText(violationtime);
            // Points and fine append their unit. For example, points "3" shows "3分" and an empty
            // fine shows "0元".
            holder.item_peccancyorderdel_point.setText(TextUtils.isEmpty(violationpoints)?"0分":violationpoints+"分");
            holder.item_peccancyorderdel_fine.setText(TextUtils.isEmpty(fine)?"0元":fine+"元");
            holder.item_peccancyorderdel_servicepay.setText(TextUtils.isEmpty(dbf)?"0分":dbf+"元");
            // Example: with dbf "20" and privilege_dbf "15", the fee cell reads "15元" and the
            // discount cell, now visible, reads "20元" and is passed to UIUtil.setCenOrBotLine with
            // 1.
            if(has_privilege){
                //有优惠服务费
                holder.item_peccancyorderdel_discountservice.setVisibility(View.VISIBLE);
                holder.item_peccancyorderdel_servicepay.setText(TextUtils.isEmpty(privilege_dbf)?"0元":privilege_dbf+"元");
                holder.item_peccancyorderdel_discountservice.setText(dbf+"元");
                UIUtil.setCenOrBotLine(holder.item_peccancyorderdel_discountservice,1);
            }else{
                //没有优惠服务费
                holder.item_peccancyorderdel_discountservice.setVisibility(View.GONE);
                // Without the flag, the fee cell shows dbf, or "0元" when it is empty, and the
                // discount cell is hidden again.
                holder.item_peccancyorderdel_servicepay.setText(TextUtils.isEmpty(dbf)?"0元":dbf+"元");
            }
            // The znj cell uses the same zero fallback as the fine.
            holder.item_peccancyorderdel_znj.setText(TextUtils.isEmpty(znj)?"0元":znj+"元");
        }
        return convertView;
    }
    public void changeDatas(List<PeccancyViolation> list){
        datas=list;
        notifyDataSetChanged();
    }
    /**
     * Maps status code strings to labels. Empty or unlisted codes clear the view's text, so a
     * recycled row does not keep its previous label.
     */
    private void setOrderStatus(TextView v,String status){
        // Clearing first lets an unmatched code leave the view empty.
        if(v!=null){
            v.setText("");
        }
        if(v!=null&&!TextUtils.isEmpty(status)){
            // Matching uses exact string equality, so a value such as "06" or " 6" gets no label.
            // The negative "-88" is compared as a string like the others.
            if(status.equals("-88")){
                v.setText("已过期");
            }else if(status.equals("0")){
                v.setText("已付款");
            }else if(status.equals("6")){
                v.setText("待付款");
            }else if(status.equals("12")){
                v.setText("退款中");
            }else if(status.equals("13")){
                v.setText("已退款");
            }else if(status.equals("27")){
                v.setText("处理中");
            }else if(status.equals("28")){
                v.setText("已处理");
            }else if(status.equals("29")){
                v.setText("处理失败");
            }
        }

    }
    /**
     * Holds one field per text view of item_peccancyorderdetails, each filled once when the row is
     * inflated.
     */
    private class ViewHolder{
        private TextView item_peccancyorderdel_status;
        private TextView item_peccancyorderdel_id;
        private TextView item_peccancyorderdel_bookid;
        private TextView item_peccancyorderdel_content;
        private TextView item_peccancyorderdel_address;
        private TextView item_peccancyorderdel_date;
        private TextView item_peccancyorderdel_point;
        private TextView item_peccancyorderdel_fine;
        private TextView item_peccancyorderdel_servicepay;
        private TextView item_peccancyorderdel_discountservice;
        private TextView item_peccancyorderdel_znj;
    }
}
