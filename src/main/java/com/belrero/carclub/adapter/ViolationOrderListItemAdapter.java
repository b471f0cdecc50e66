/*
 * Shows a list of violation orders, one row each with plate number, a status label, decision
 * number, je amount and last update time. The owning screen passes the list at construction and
 * replaces it through changeStatue, which triggers a redraw.
 */
package com.belrero.carclub.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belrero.carclub.R;
import com.belrero.carclub.bean.ViolationOrderList;
import com.belrero.carclub.util.StringUtils;

import java.util.List;

@SuppressLint("ResourceAsColor") public class ViolationOrderListItemAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	/**
	 * Read directly by getItem and getView; getCount reports zero when it is null.
	 */
	private List<ViolationOrderList.Orderlist> orderlists;


	public ViolationOrderListItemAdapter(Context context, List<ViolationOrderList.Orderlist> orderlists) {
		this.inflater = LayoutInflater.from(context);
		this.orderlists = orderlists;
	}

	/**
	 * Swaps in the new list and asks the attached list view to rebind its visible rows.
	 */
	public void changeStatue(List<ViolationOrderList.Orderlist> orderlists) {
		this.orderlists = orderlists;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return orderlists != null && orderlists.size() > 0 ? orderlists.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return orderlists.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViolationOrderList.Orderlist orderlist = orderlists.get(position);
		ViewHodler viewHodler;
		// Only a new row is inflated and has its child views cached in a ViewHodler; a recycled
		// row reuses the holder stored as its tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.violationorderlist_item, parent, false);

			viewHodler = new ViewHodler();

			viewHodler.violationorderlist_item_platenum = (TextView) convertView.findViewById(R.id.violationorderlist_item_platenum);
			viewHodler.violationorderlist_item_type = (TextView) convertView.findViewById(R.id.violationorderlist_item_type);
			viewHodler.violationorderlist_item_num = (TextView) convertView.findViewById(R.id.violationorderlist_item_num);
			viewHodler.violationorderlist_item_fakuan = (TextView) convertView.findViewById(R.id.violationorderlist_item_fakuan);
			viewHodler.violationorderlist_item_time = (TextView) convertView.findViewById(R.id.violationorderlist_item_time);
			convertView.setTag(viewHodler);
		} else {
			viewHodler = (ViewHodler) convertView.getTag();
		}
		
		// A null order leaves the recycled row's previous texts in place.
		if (null != orderlist) {
			viewHodler.violationorderlist_item_platenum.setText(StringUtils.getStringText(orderlist.getPlatenumber()));
			// The status label is the same fixed text for every row; nothing in the order changes
			// it.
			viewHodler.violationorderlist_item_type.setText("已付款");
			viewHodler.violationorderlist_item_num.setText(StringUtils.getStringText(orderlist.getDecisionnumber()));
			viewHodler.violationorderlist_item_fakuan.setText(StringUtils.getStringText(orderlist.getJe()));
			viewHodler.violationorderlist_item_time.setText(StringUtils.getStringText(orderlist.getLast_update_time()));
		}
		
		// Setting a listener makes the row clickable, and its handler runs nothing.
		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
			}
		});

		return convertView;
	}

	public class ViewHodler {
		public TextView violationorderlist_item_platenum;
		public TextView violationorderlist_item_type;
		public TextView violationorderlist_item_num;
		public TextView violationorderlist_item_fakuan;
		public TextView violationorderlist_item_time;
	}

	/**
	 * Declares one callback that takes a page number as an Integer.
	 */
	public interface ScrollToLastCallBack {

		public abstract void onScrollToLast(Integer page);
	}
	
	
}
