/*
 * Lists ExchangeInfo items as shop rows, each with an image, a description and a button. One
 * BitmapUtils from UIUtil.bitmapUtils is built per adapter with image_rtyu passed in. getView uses
 * it to load each item's icon URL, and shows that same drawable directly when the URL is empty.
 * changeStatue replaces the list and redraws.
 */
package com.belrero.carclub.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.belrero.carclub.R;
import com.belrero.carclub.bean.ExchangeInfo;
import com.belrero.carclub.util.UIUtil;

import java.util.List;

public class MbShopAdapter extends BaseAdapter {
	// 动态布局映射
	private LayoutInflater inflater;
	BitmapUtils bitmapUtils;
	// 加载数据 数据集合
	private List<ExchangeInfo> exchange_info;

	public MbShopAdapter(Context context, List<ExchangeInfo> exchange_info) {
		this.inflater = LayoutInflater.from(context);
		this.exchange_info = exchange_info;
		// A single loader is created here and shared by every row the adapter binds.
		bitmapUtils = UIUtil.bitmapUtils(context,R.drawable.image_rtyu);
	}

	// 刷新数据
	public void changeStatue(List<ExchangeInfo> exchange_info) {
		this.exchange_info = exchange_info;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list and an empty list both report zero rows.
		if (exchange_info != null && exchange_info.size() > 0) {
			return exchange_info.size();
		}
		return 0;
	}

	@Override
	public Object getItem(int position) {
		// There is no null check here, so this is only valid for positions below getCount.
		return exchange_info.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	// convertView 表示是可重用的视图 滑动一个item到屏幕之外 当另外一个item出现时 convertView视图就用于赋新值依次循环
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		final ExchangeInfo mExchangeInfos = exchange_info.get(position);
		ViewHodler viewHodler = null;
		// 判断当前条目是否存在
		if (convertView == null) {
			// 加载动态布局转换为view对象 并且赋值布局对象全部值
			convertView = inflater.inflate(
					R.layout.mabang_shop, parent, false);
			// 当convertView实现缓存 viewHodler会将convertView视图保存起来并赋值 并只初始化一次 提升性能
			viewHodler = new ViewHodler();
			// 初始化布局
			viewHodler.shop_image = (ImageView) convertView.findViewById(R.id.shop_image);
			viewHodler.shop_deptext = (TextView) convertView.findViewById(R.id.shop_deptext);
			viewHodler.shop_btnbd = (Button) convertView.findViewById(R.id.shop_btnbd);

			// 设置缓存类型 设置新的viewholder类型
			convertView.setTag(viewHodler);

		} else {
			// 把viewHodler赋值给viewHodler
			viewHodler = (ViewHodler) convertView.getTag();
		}

		viewHodler.shop_deptext.setText(mExchangeInfos.getDiscription());
		// The icon URL must be non-null, because equals is called on it. When the URL is empty,
		// the drawable is set directly; without that else, a recycled row would keep the image of
		// an earlier item.
		if(!mExchangeInfos.getIcon_url().equals("")){
			bitmapUtils.display(viewHodler.shop_image, mExchangeInfos.getIcon_url());
		} else {
			viewHodler.shop_image.setImageResource(R.drawable.image_rtyu);
		}
		return convertView;
	}


	public class ViewHodler {
		public ImageView shop_image;
		public TextView shop_deptext;
		public Button shop_btnbd;
	}
}
