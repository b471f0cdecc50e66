/*
 * Shows a list of popup options, where each row has an icon, a type name and a radio button whose
 * checked state comes from the item.
 */
package com.belrero.carclub.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.belrero.carclub.R;
import com.belrero.carclub.model.UnitollPopupData;

import java.util.List;

public class UnitollPopupAdapter extends BaseAdapter{
	
	private List<UnitollPopupData> mList;
	private Context mContext;
	private LayoutInflater mInflater;
	public UnitollPopupAdapter(Context context, List<UnitollPopupData> list){
		this.mList = list;
		this.mContext=context;
		mInflater=(LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Each call inflates a new row and looks up its views, then binds that row from the item
		// at this position.
		View view=mInflater.inflate(R.layout.list_unitoll_popupwindow, null);
		ImageView imgType=(ImageView) view.findViewById(R.id.imgType);
		TextView tvType=(TextView) view.findViewById(R.id.tvType);
		RadioButton rbCheck=(RadioButton) view.findViewById(R.id.rbCheck);
		UnitollPopupData popup=mList.get(position);
		imgType.setImageResource(popup.getImgId());
		tvType.setText(popup.getTypeName());
		// The button shows the item's flag as it was when the row was bound. A click is not
		// written back here, so after a redraw only the flag in the data counts.
		rbCheck.setChecked(popup.isCheck());
		return view;
	}

}
