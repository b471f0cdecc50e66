/*
 * Supplies ListView rows for a list of MeshShopInfo entries, each showing name, address, distance
 * in km and service time. The list is given at construction and can be swapped through
 * changeStatue, which refreshes the attached view. getView inflates meshpoint_item once per new
 * row, caches its child views in a ViewHodler stored as the view tag, and reuses them for recycled
 * rows. Tapping a row opens MeshShopDetailActivity with that entry's id under the extra key
 * meshShopInfo_id.
 */
package com.belrero.carclub.meshpoint.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belrero.carclub.R;
import com.belrero.carclub.meshpoint.MeshShopDetailActivity;
import com.belrero.carclub.meshpoint.bean.MeshShopInfo;
import com.belrero.carclub.util.MathUtil;
import com.belrero.carclub.util.StringUtils;

import java.util.List;

public class MeshPointAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;

    private List<MeshShopInfo> meshShopInfos;

    public MeshPointAdapter(Context context, List<MeshShopInfo> meshShopInfos) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.meshShopInfos = meshShopInfos;
    }

    /**
     * Replaces the backing list reference rather than copying into it, then notifies the adapter
     * so visible rows are rebuilt from the new list.
     */
    public void changeStatue(List<MeshShopInfo> meshShopInfos) {
        this.meshShopInfos = meshShopInfos;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so getItem and getView are not called for it.
        return (meshShopInfos != null && meshShopInfos.size() > 0) ? meshShopInfos.size() : 0;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHodler hodler = null;
        final MeshShopInfo meshShopInfo = meshShopInfos.get(position);
        // Only a freshly inflated row pays for the findViewById lookups; recycled rows read the
        // cached holder back from their tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.meshpoint_item, parent, false);
            hodler = new ViewHodler();
            hodler.headSplitLine = convertView.findViewById(R.id.head_split_line);
            hodler.meshpoint_item_shopname = (TextView) convertView.findViewById(R.id.meshpoint_item_shopname);
            hodler.meshpoint_item_address = (TextView) convertView.findViewById(R.id.meshpoint_item_address);
            hodler.distanceTV = (TextView) convertView.findViewById(R.id.distance_tv);
            hodler.meshpoint_item_time = (TextView) convertView.findViewById(R.id.meshpoint_item_time);
            convertView.setTag(hodler);
        } else {
            hodler = (ViewHodler) convertView.getTag();
        }

        // A null entry returns the row as is, so a recycled view keeps the texts and click handler
        // of whatever row it showed last.
        if (meshShopInfo == null) {
            return convertView;
        }
        // Only the first row shows the top divider; every other row hides it.
        hodler.headSplitLine.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        hodler.meshpoint_item_shopname.setText(meshShopInfo.getName());
        hodler.meshpoint_item_address.setText(meshShopInfo.getAddress());
        // The distance string is turned into a double and passed with 2 to
        // MathUtil.getDoubleStrByNum, and the result gets a km suffix.
        String distanceStr = MathUtil.getDoubleStrByNum(StringUtils.stringToDouble(meshShopInfo.getDistance()), 2);
        hodler.distanceTV.setText(distanceStr + "km");
        hodler.meshpoint_item_time.setText(meshShopInfo.getService_time());

        // The listener is set again on every bind because the row view is recycled, and it
        // captures this position's entry.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MeshShopDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("meshShopInfo_id", meshShopInfo.getId());
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });

        return convertView;
    }

    /**
     * Caches the child views of one inflated row so rebinding skips the lookups.
     */
    private static class ViewHodler {
        private View headSplitLine;
        private TextView meshpoint_item_shopname;//门店名称
        private TextView meshpoint_item_address;//门店地址
        private TextView distanceTV;//距离
        private TextView meshpoint_item_time;//服务时间
    }
}
