/*
 * Lists province names for a selectable side list in which exactly one row, selectedPosition, is
 * highlighted with a marker image, an accent text color and a white background. All other rows get
 * the default text color and a light background. The selection starts at row 0.
 * setSelectedPosition only stores the new index, so the caller must trigger a redraw (for example
 * with notifyDataSetChanged) for the highlight to move.
 */
package com.belrero.carclub.washcar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.belrero.carclub.R;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.washcar.bean.ProvinceBean;

import java.util.List;

public class ProvinceAdapter extends BaseAdapter {

	private Context context;
	private List<ProvinceBean> list;
	
	private int selectedPosition = 0;
	public ProvinceAdapter(Context context, List<ProvinceBean> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		// A null list reports 0 rows, so getView below is never reached with a null list.
		return list==null?0:list.size();
	}

	@Override
	public Object getItem(int position) {
		// Guards against a null list and indexes past the end, but not against negative positions.
		if(list!=null && position < list.size()){
			return list.get(position);
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.citysadapter_listview_item,
					parent, false);
			holder = new ViewHolder();
			holder.nameTV = (TextView) convertView.findViewById(R.id.left_item_name);
			holder.visimage = (ImageView) convertView.findViewById(R.id.visimage);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Every visual property is set in both branches, so a recycled row never keeps an old
		// highlight.
		holder.visimage.setVisibility(View.INVISIBLE);
		if(position == selectedPosition){
			holder.visimage.setVisibility(View.VISIBLE);
			holder.nameTV.setTextColor(ContextCompat.getColor(context,R.color.my_d6ab75));
			convertView.setBackgroundColor(ContextCompat.getColor(context,R.color.white));
		} else {
			holder.visimage.setVisibility(View.INVISIBLE);
			holder.nameTV.setTextColor(ContextCompat.getColor(context,R.color.my_222222));
			convertView.setBackgroundColor(ContextCompat.getColor(context,R.color.my_f9f9f9));
		}
		ProvinceBean datas = list.get(position);

		// A null entry leaves the recycled view's old name text in place.
		if (datas != null) {
			holder.nameTV.setText(StringUtils.getStringText(datas.getArea()));
		}
		return convertView;
	}

	public void setSelectedPosition(int position) {
		selectedPosition = position;
	}

	public int getSelectedPosition() {
		return selectedPosition;
	}

	private static class ViewHolder {
		TextView nameTV;
		ImageView visimage;
	}
}
