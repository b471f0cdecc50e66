/*
 * Shows a list of ShareLocation entries, each with a name and an address line, and styles the
 * first two rows differently from the rest. getView reuses rows through a holder, and changeStatue
 * swaps the list and redraws.
 */
package com.belrero.carclub.tachograph.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belrero.carclub.R;
import com.belrero.carclub.tachograph.bean.ShareLocation;

import java.util.List;

public class GeoCodeResultAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    /**
     * Public and replaced by reference in changeStatue; getCount treats null and empty alike.
     */
    public List<ShareLocation> mlist;
    private Context mContext;

    public GeoCodeResultAdapter(Context mContext,List<ShareLocation> mlist) {
        this.mContext = mContext;
        this.inflater = LayoutInflater.from(mContext);
        this.mlist = mlist;

    }

    /**
     * 改变
     */
    public void changeStatue(List<ShareLocation> mlist) {
        this.mlist = mlist;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mlist != null && mlist.size() > 0 ? mlist.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ShareLocation act = mlist.get(position);

        ViewHodler viewHodler = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_location_list_layout, parent, false);
            viewHodler = new ViewHodler();
            viewHodler.name = (TextView) convertView.findViewById(R.id.item_loc_name);
            viewHodler.addr = (TextView) convertView.findViewById(R.id.item_loc_addr);
            convertView.setTag(viewHodler);

        } else {

            viewHodler = (ViewHodler) convertView.getTag();
        }
        // The default color is set first on every bind because a recycled row may come from row 0,
        // which changes it.
        viewHodler.name.setTextColor(mContext.getResources().getColor(R.color.my_333333));
        // Row 0 shows only its name, in the highlight color, and row 1 only its name, in the
        // default color. From row 2 on, the address is shown as well, so position 2 shows both
        // name and addr.
        if(position==0){
            viewHodler.addr.setVisibility(View.GONE);
            viewHodler.name.setTextColor(mContext.getResources().getColor(R.color.my_d27e00));
        }else if(position==1){
            viewHodler.addr.setVisibility(View.GONE);
        }else{
            viewHodler.addr.setVisibility(View.VISIBLE);
            viewHodler.addr.setText(act.addr);
        }
        viewHodler.name.setText(act.name);
        return convertView;
    }

    private class ViewHodler {
        public TextView name;
        public TextView addr;

    }
}
