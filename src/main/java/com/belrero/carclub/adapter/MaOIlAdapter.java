/*
 * Lists GasolineCardList entries by name, one TextView per maoil_item row. changeStatue replaces
 * the list and redraws. getView inflates a row once and then reuses it through the ViewHodler held
 * in the view tag.
 */
package com.belrero.carclub.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belrero.carclub.R;
import com.belrero.carclub.bean.GasolineCardList;

import java.util.List;

public class MaOIlAdapter extends BaseAdapter {
	// 动态布局映射
	private LayoutInflater inflater;
	
	// 加载数据 数据集合
	private List<GasolineCardList> mGasolineCardLists;

	public MaOIlAdapter(Context context, List<GasolineCardList> mGasolineCardLists) {
		this.inflater = LayoutInflater.from(context);
		this.mGasolineCardLists = mGasolineCardLists;
	}



	// 刷新数据
	public void changeStatue(List<GasolineCardList> mGasolineCardLists) {
		// The list is kept by reference, and notifyDataSetChanged makes the ListView call getCount
		// and getView again.
		this.mGasolineCardLists = mGasolineCardLists;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list and an empty list both give zero rows.
		if (mGasolineCardLists != null && mGasolineCardLists.size() > 0) {
			return mGasolineCardLists.size();
		}
		return 0;
	}

	@Override
	public Object getItem(int position) {
		// There is no null check here, so this is only valid for positions below getCount.
		return mGasolineCardLists.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	// convertView 表示是可重用的视图 滑动一个item到屏幕之外 当另外一个item出现时 convertView视图就用于赋新值依次循环
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		final GasolineCardList mMaOIlInfo = mGasolineCardLists.get(position);
		ViewHodler viewHodler = null;
		// 判断当前条目是否存在
		if (convertView == null) {
			// 加载动态布局转换为view对象 并且赋值布局对象全部值
			convertView = inflater.inflate(
					R.layout.maoil_item, parent, false);
			// 当convertView实现缓存 viewHodler会将convertView视图保存起来并赋值 并只初始化一次 提升性能
			viewHodler = new ViewHodler();
			// 初始化布局
			viewHodler.maoil_text = (TextView) convertView.findViewById(R.id.maoil_text);

			// 设置缓存类型 设置新的viewholder类型
			convertView.setTag(viewHodler);

		} else {
			// 把viewHodler赋值给viewHodler
			viewHodler = (ViewHodler) convertView.getTag();
		}

		// Only the name is bound, so reusing a recycled row just replaces its text.
		viewHodler.maoil_text.setText(mMaOIlInfo.getGasolineCardName());
		return convertView;
	}


	public class ViewHodler {
		public TextView maoil_text;
	
	}
}
