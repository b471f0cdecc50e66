/*
 * Shows a list of MeshShopInfo shops as rows with name, address, service time and distance, and
 * picks each row's background from outside-set state. Rows are inflated once and then reused
 * through a ViewHolder stored in the view's tag. The background depends on defaultStyle and
 * clickPosition. Their setters do not redraw anything, so after changing either one the caller has
 * to trigger notifyDataSetChanged, or call changeStatue, before rows update.
 */
package com.belrero.carclub.unitollrecharge.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.belrero.carclub.R;
import com.belrero.carclub.meshpoint.bean.MeshShopInfo;

import java.util.List;

public class BusinesshallAdapter extends BaseAdapter {

    /**
     * Backing list, swapped as a whole by changeStatue; it may be null, and getCount then reports
     * zero rows.
     */
    private List<MeshShopInfo> meshShopInfos;
    private LayoutInflater inflater;

    //选中项的位置
    private int clickPosition = -1;
    //未选中的背景样式
    private int defaultStyle = -1;

    /**
     * Kept so that changeLayoutBackGround can resolve color resources for each row.
     */
    private Context context;

    //默认样式 - 白色实心
    public static final int DEFAULT_STYLE_WHITE = -1;
    //默认样式 - 灰色实心
    public static final int DEFAULT_STYLE_GRAY = -2;


    public BusinesshallAdapter(Context context, List<MeshShopInfo> meshShopInfos) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.meshShopInfos = meshShopInfos;
    }

    /**
     * 用于刷新数据
     *
     * @param meshShopInfos
     */
    public void changeStatue(List<MeshShopInfo> meshShopInfos) {
        // Replaces the reference instead of copying the list, then asks the list view to rebind
        // every visible row.
        this.meshShopInfos = meshShopInfos;
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        // Null or empty lists both give 0, so getView and getItem are never asked for a row when
        // there is no data.
        return meshShopInfos != null && meshShopInfos.size() > 0 ? meshShopInfos.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return meshShopInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // The shop is read by position before the view is prepared; position is always below
        // getCount, so the list is non-null here.
        final MeshShopInfo meshShopInfo = meshShopInfos.get(position);

        ViewHolder holder;

        // A new row is inflated only when no recycled view is offered; a recycled view already
        // carries its ViewHolder in its tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.businesshall_item, parent, false);
            holder = new ViewHolder();
            holder.meshpoint_item_shopname = (TextView) convertView.findViewById(R.id.businesshall_item_shopname);
            holder.meshpoint_item_address = (TextView) convertView.findViewById(R.id.businesshall_item_address);
            holder.meshpoint_item_time = (TextView) convertView.findViewById(R.id.businesshall_item_time);
            holder.meshpoint_item_distance = (TextView) convertView.findViewById(R.id.businesshall_item_distance);
            holder.item_business_hall_layout = convertView.findViewById(R.id.item_business_hall_layout);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.meshpoint_item_shopname.setText(meshShopInfo.getName());
        holder.meshpoint_item_address.setText(meshShopInfo.getAddress());
        holder.meshpoint_item_time.setText(meshShopInfo.getService_time());
        // Adds a unit suffix only when a distance exists, e.g. "3.2" shows as "3.2km", while a
        // null or empty distance shows blank text.
        holder.meshpoint_item_distance.setText(!TextUtils.isEmpty(meshShopInfo.getDistance()) ? meshShopInfo.getDistance() + "km" : "");

        // Must run on every bind, because recycled rows would otherwise keep the previous row's
        // background.
        changeLayoutBackGround(holder, position);

        return convertView;
    }


    public int getClickPosition() {
        return clickPosition;
    }

    /**
     * Use -1 for no selection; the value only matters in gray mode and takes effect on the next
     * rebind.
     */
    public void setClickPosition(int clickPosition) {
        this.clickPosition = clickPosition;
    }

    public int getDefaultStyle() {
        return defaultStyle;
    }

    /**
     * Expects DEFAULT_STYLE_WHITE or DEFAULT_STYLE_GRAY; any value other than DEFAULT_STYLE_GRAY
     * renders white.
     */
    public void setDefaultStyle(int defaultStyle) {
        this.defaultStyle = defaultStyle;
    }

    /**
     * Every path sets a background explicitly, so reused rows never keep an old highlight. Only
     * gray mode distinguishes the selected row: with clickPosition 2, row 2 gets the shadow
     * drawable and the other rows get the f9f9f9 color.
     */
    private void changeLayoutBackGround(ViewHolder viewHolder, int position) {

        if (viewHolder == null) {
            return;
        }


        //非灰色样式 - 背景白色实心
        if (getDefaultStyle() != DEFAULT_STYLE_GRAY) {
            viewHolder.item_business_hall_layout.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            return;
        }


        //默认样式 - 灰色实心

        //高亮显示（选中项）
        if (getClickPosition() != -1 && getClickPosition() == position) {
            viewHolder.item_business_hall_layout.setBackgroundResource(R.drawable.businesshall_background_shadow);
        } else {//非选中项
            viewHolder.item_business_hall_layout.setBackgroundColor(ContextCompat.getColor(context, R.color.my_f9f9f9));
        }
    }


    private static class ViewHolder {
        private TextView meshpoint_item_shopname;
        private TextView meshpoint_item_address;
        private TextView meshpoint_item_time;
        private TextView meshpoint_item_distance;

        private LinearLayout item_business_hall_layout;
    }

}
