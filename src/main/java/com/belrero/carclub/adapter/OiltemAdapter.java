/*
 * Binds a list of OilPageInfo orders into rows of the myorder_carwash layout for an AdapterView.
 * The constructor keeps the caller's list and builds one BitmapUtils loader with a default
 * drawable. changeStatue swaps in a new list and asks the view to redraw. getView reuses recycled
 * rows through a ViewHodler kept in each row's tag, then fills the image, title, status-dependent
 * comment and buttons, the fixed service label, the price and the order time.
 */
package com.belrero.carclub.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.belrero.carclub.R;
import com.belrero.carclub.bean.OilPageInfo;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.RoundAngleImageView;

import java.util.List;

public class OiltemAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<OilPageInfo> mOilPageInfos;
	BitmapUtils bitmapUtils;

	/**
	 * Callback contract that receives the position of a row, boxed as an Integer.
	 */
	public interface ScrollToLastCallBack {
		public void onScrollToLast(Integer position);
	}

	public OiltemAdapter(Context context, List<OilPageInfo> mOilPageInfos) {
		this.inflater = LayoutInflater.from(context);
		this.mOilPageInfos = mOilPageInfos;
		// The loader is built once per adapter and shared by every getView call, so each row's
		// image goes through the same BitmapUtils instance.
		bitmapUtils = UIUtil.bitmapUtils(context, R.drawable.image_rtyu);
	}

	/**
	 * Stores the new list by reference with no copy, and notifyDataSetChanged makes the view call
	 * getCount and getView again.
	 */
	public void changeStatue(List<OilPageInfo> mOilPageInfos) {
		this.mOilPageInfos = mOilPageInfos;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null or empty list gives 0 rows, so nothing is drawn; a list of 3 orders gives 3.
		return mOilPageInfos != null && mOilPageInfos.size() > 0 ? mOilPageInfos
				.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return mOilPageInfos.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position is the id, so an id names a place in the list rather than an order and can
		// point elsewhere after changeStatue.
		return position;
	}

	@SuppressWarnings("unused")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final OilPageInfo oilPageInfo = mOilPageInfos.get(position);
		ViewHodler viewHodler = null;
		// With no recycled row, inflate one with attachToRoot false, because the AdapterView adds
		// the row itself, and cache every child lookup in a ViewHodler tag so findViewById runs
		// once per row.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.myorder_carwash, parent,
					false);
			viewHodler = new ViewHodler();
			viewHodler.order_carwash_image = (RoundAngleImageView) convertView.findViewById(R.id.order_carwash_image);
			viewHodler.order_carwash_name = (TextView) convertView.findViewById(R.id.order_carwash_name);
			viewHodler.order_carwash_comment = (TextView) convertView.findViewById(R.id.order_carwash_comment);
			viewHodler.order_carwash_nombur = (TextView) convertView.findViewById(R.id.order_carwash_nombur);
			viewHodler.order_carwash_fw = (TextView) convertView.findViewById(R.id.order_carwash_fw);
			viewHodler.order_carwash_price = (TextView) convertView.findViewById(R.id.order_carwash_price);
			viewHodler.order_carwash_time = (TextView) convertView.findViewById(R.id.order_carwash_time);
			viewHodler.order_carwash_btntext = (Button) convertView.findViewById(R.id.order_carwash_btntext);
			viewHodler.order_carwash_btnbd = (Button) convertView.findViewById(R.id.order_carwash_btnbd);
			convertView.setTag(viewHodler);
		} else {
			// A recycled row already carries its holder, and its views still show the previous
			// order until they are written below.
			viewHodler = (ViewHodler) convertView.getTag();
		}

		// BitmapUtils loads the image URL into the rounded image view.
		bitmapUtils.display(viewHodler.order_carwash_image, oilPageInfo.getImageUrl());
		viewHodler.order_carwash_name.setText(oilPageInfo.getId());
		// Status 0 shows and labels both buttons. Status 1 changes the comment text and hides both
		// buttons, and other values set none of these views.
		if (oilPageInfo.getStatus() == 0) {
			viewHodler.order_carwash_comment.setText("已付款");
			viewHodler.order_carwash_btntext.setVisibility(View.VISIBLE);
			viewHodler.order_carwash_btntext.setText("已付款");
			viewHodler.order_carwash_btnbd.setVisibility(View.VISIBLE);
			viewHodler.order_carwash_btnbd.setText("已绑定地址");
		}
		if (oilPageInfo.getStatus() == 1) {
			
			viewHodler.order_carwash_comment.setText("待配送");
			viewHodler.order_carwash_btntext.setVisibility(View.GONE);
			viewHodler.order_carwash_btnbd.setVisibility(View.GONE);
			
		}
		viewHodler.order_carwash_fw.setText("油卡");
		// The comment-count view is hidden on every row of this adapter.
		viewHodler.order_carwash_nombur.setVisibility(View.GONE);
		// The amount gets a yen sign in front, so an amount of 25 shows as ¥25.
		viewHodler.order_carwash_price.setText("¥" + oilPageInfo.getAmount());
		viewHodler.order_carwash_time.setText(oilPageInfo.getOrderTime());
		// Each bind sets a new listener, replacing whatever listener the recycled row held.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

			}
		});
		return convertView;
	}
	
	public class ViewHodler {
		public RoundAngleImageView order_carwash_image;// 服务图片
		public TextView order_carwash_name;// 标题
		public TextView order_carwash_comment;
		public TextView order_carwash_nombur;// 评论数量
		public TextView order_carwash_fw;
		public TextView order_carwash_price;
		public Button order_carwash_btnbd;// 点击按钮2
		public Button order_carwash_btntext;// 点击按钮1
		public TextView order_carwash_time;
	}

}
