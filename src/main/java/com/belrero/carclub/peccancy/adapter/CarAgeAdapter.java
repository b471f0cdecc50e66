/*
 * Lists car groups, each row showing a header from getBrand_type above a nested CustomListView
 * filled by a CarAgeTwoadapter over that group's getBrand_list. The AbstractMyClickListener given
 * at construction is attached to the nested list in every bound row. Each nested list is also
 * tagged with its outer position, so that listener can tell which group a click came from.
 * changeStatue swaps the whole list and redraws.
 */
package com.belrero.carclub.peccancy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belrero.carclub.R;
import com.belrero.carclub.peccancy.bean.CarAgeOneBean;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.widget.CustomListView;

import java.util.List;

public class CarAgeAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	private List<CarAgeOneBean> list;
	private AbstractMyClickListener mListener;

	public CarAgeAdapter(Context context, List<CarAgeOneBean> list, AbstractMyClickListener mListener) {
		this.list = list;
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
		this.mListener = mListener;
	}

	/**
	 * Stores the caller's list by reference rather than copying it, then notifies so every visible
	 * row is rebound.
	 */
	public void changeStatue(List<CarAgeOneBean> list) {
		this.list = list;
		this.notifyDataSetChanged();
	}

	/**
	 * The list must be non-null here; an empty list yields zero rows.
	 */
	public int getCount() {
		return list.size();
	}

	public Object getItem(int position) {
		return list.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View view, ViewGroup parent) {
		CarAgeOneBean bean = list.get(position);
		ViewHolder holder;
		if (view == null) {
			view = inflater.inflate(R.layout.carage_itemone, null);
			holder = new ViewHolder();
			holder.carageitemone_alp_indextext = (TextView) view.findViewById(R.id.carageitemone_alp_indextext);
			holder.carageitemone_list = (CustomListView) view.findViewById(R.id.carageitemone_list);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		holder.carageitemone_alp_indextext.setText(StringUtils.getStringText(bean.getBrand_type()));
		// A fresh nested adapter is built on every bind, so a recycled row never keeps the brands
		// of the group it showed before.
		CarAgeTwoadapter twoadapter = new CarAgeTwoadapter(context, list.get(position).getBrand_list());
		holder.carageitemone_list.setAdapter(twoadapter);
		holder.carageitemone_list.setOnItemClickListener(mListener);
		// onItemClick receives the nested list as its parent view, so reading this tag gives the
		// outer position, e.g. 2 for the third group.
		holder.carageitemone_list.setTag(position);
		return view;
	}

	private static final class ViewHolder {
		public TextView carageitemone_alp_indextext;// 字母索引
		public CustomListView carageitemone_list;// 详细
	}
	
	/**
	 * Has no members of its own; a caller passes a subclass that implements onItemClick.
	 */
	public abstract static class AbstractMyClickListener implements AdapterView.OnItemClickListener{
	}
}
