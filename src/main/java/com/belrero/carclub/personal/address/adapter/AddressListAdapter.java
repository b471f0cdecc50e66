/*
 * Adapts a list of address beans to rows showing name, phone, detail and a default marker, and
 * recycles row views through a holder kept in each view's tag. changeStatue swaps in a new list
 * reference and refreshes the rows. A choose flag decides what a tap on a row does: when set, the
 * tapped bean goes back to the hosting activity as its result and that activity finishes;
 * otherwise only the edit area reacts, opening the edit screen with that bean.
 */
package com.belrero.carclub.personal.address.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrero.carclub.R;
import com.belrero.carclub.common.manager.NewDataCountManager;
import com.belrero.carclub.personal.address.activity.MyAddressEditActivity;
import com.belrero.carclub.personal.address.bean.AddressBean;
import com.belrero.carclub.util.StringUtils;

import java.util.List;

/**
 * 地址管理适配器
 */
public class AddressListAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<AddressBean> list;
    private Context context;
    /**
     * Defaults to false, so taps on a row are ignored unless isChooseAddress(true) is called.
     */
    private boolean isChoose = false;

    public AddressListAdapter(Context context,List<AddressBean> list) {
        this.context=context;
        this.list=list;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the caller's list reference as given; it must not be null, because getCount reads its
     * size.
     */
    public void changeStatue(List<AddressBean> list){
        this.list=list;
        notifyDataSetChanged();
    }

    public void isChooseAddress(boolean flag){
        isChoose = flag;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they shift whenever the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        final AddressBean bean=list.get(position);
        // A null convertView means there is no row to recycle, so one is inflated and its child
        // views are cached in a holder stored as the tag; recycled rows reuse that holder.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_my_address_list_layout, null);
            holder = new ViewHolder();
            holder.item_my_address_list_phone = (TextView) convertView.findViewById(R.id.item_my_address_list_phone);
            holder.item_my_address_list_name = (TextView) convertView.findViewById(R.id.item_my_address_list_name);
            holder.item_my_address_list_detail = (TextView) convertView
                    .findViewById(R.id.item_my_address_list_detail);
            holder.item_my_address_list_default = (TextView) convertView
                    .findViewById(R.id.item_my_address_list_default);
            holder.item_my_address_list_edit=(LinearLayout)convertView.findViewById(R.id.item_my_address_list_edit);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.item_my_address_list_name.setText(bean.getName());
        holder.item_my_address_list_phone.setText(bean.getTelephone());
        holder.item_my_address_list_detail.setText(bean.getAddress());
        // Only a type that converts to 1 shows the default marker; both branches set visibility
        // because a recycled row may still show the marker from the address it held before.
        if(StringUtils.stringToInt(bean.getType())==1){
            holder.item_my_address_list_default.setVisibility(View.VISIBLE);
        }else{
            holder.item_my_address_list_default.setVisibility(View.GONE);
        }
        // Listeners are set again on every call so a recycled row acts on the bean at its current
        // position, not on the one it first showed.
        holder.item_my_address_list_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, MyAddressEditActivity.class);
                intent.putExtra("modifyAddress", bean);
                context.startActivity(intent);
                NewDataCountManager.getInstance(context).clickCount("Address_List_Whole_Other_14_Button_click_66","text","编辑地址");
            }
        });

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isChoose){
                    // The cast requires the adapter's context to be an Activity; the caller
                    // receives the bean under addressInfo with result code 101.
                    Intent intent = new Intent();
                    intent.putExtra("addressInfo", bean);
                    ((Activity)context).setResult(101, intent);
                    ((Activity)context).finish();
                }
            }
        });
        return convertView;
    }

    /**
     * Static, so a holder keeps no reference to the adapter.
     */
    private final static class ViewHolder {
        private TextView item_my_address_list_phone;
        private TextView item_my_address_list_name;
        private TextView item_my_address_list_detail;
        private TextView item_my_address_list_default;
        private LinearLayout item_my_address_list_edit;
    }
}
