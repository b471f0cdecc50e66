/*
 * Adapts a list of CarageTwoBean brands to rows showing a name, an icon and a divider. Row views
 * are reused through a ViewHolder kept in each view's tag.
 */
package com.belrero.carclub.peccancy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrero.carclub.R;
import com.belrero.carclub.peccancy.bean.CarageTwoBean;
import com.belrero.carclub.util.ImageLoader;
import com.belrero.carclub.util.StringUtils;

import java.util.List;

/**
 * Inner list of the brand picker: the brands (icon and name) of one brand_type group.
 */
public class CarAgeTwoadapter extends BaseAdapter {
    private List<CarageTwoBean> list;
    private LayoutInflater inflater;

    public CarAgeTwoadapter(Context context, List<CarageTwoBean> list) {
        this.list = list;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so a list view asks this adapter for no rows.
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id does not stay with its brand when the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        CarageTwoBean bean = list.get(position);
        ViewHolder holder;
        // Child views are looked up only for a freshly inflated row. A recycled row takes its
        // holder from the tag, which skips findViewById.
        if (view == null) {
            // With a null root, the layout_ attributes on the XML root are not applied to the row.
            view = inflater.inflate(R.layout.carage_itemtwo, null);
            holder = new ViewHolder();
            holder.caragetwo_image = (ImageView) view.findViewById(R.id.caragetwo_image);
            holder.caragetwo_textview = (TextView) view.findViewById(R.id.caragetwo_textview);
            holder.car_line_view = view.findViewById(R.id.car_line_view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.caragetwo_textview.setText(StringUtils.getStringText(bean.getBrand_name()));
        ImageLoader.load(view.getContext(), holder.caragetwo_image, bean.getBrand_icon(), R.drawable.default_car_icon);
        // Visibility is set in both directions because a recycled row keeps its last state. With 3
        // brands, rows 0 and 1 show the divider and row 2 hides it.
        holder.car_line_view.setVisibility(position == getCount() - 1 ? View.GONE : View.VISIBLE);
        return view;
    }

    private static final class ViewHolder {
        public ImageView caragetwo_image;
        public TextView caragetwo_textview;
        public View car_line_view;
    }
}
