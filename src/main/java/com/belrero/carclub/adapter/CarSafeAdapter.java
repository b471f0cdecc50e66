/*
 * Shows a list of Myorderpage insurance orders in the shared myorder_carwash row layout.
 * changeStatue swaps in a new list and calls notifyDataSetChanged, so the ListView asks again for
 * getCount and getView. getView reuses rows through a ViewHodler stored in the view tag. It fills
 * the name from the order id, the status text from the order state and the time from the creation
 * time. It also hides the price and card-number views that this layout carries for other order
 * types.
 */
package com.belrero.carclub.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.belrero.carclub.R;
import com.belrero.carclub.bean.Myorderpage;
import com.belrero.carclub.widget.RoundAngleImageView;

import java.util.List;

/**
 *  ListView的适配器
 */
public class CarSafeAdapter extends BaseAdapter {
	// 动态布局映射
	private LayoutInflater inflater;

	// 加载数据 数据集合
	private List<Myorderpage> myorderpages;

	public CarSafeAdapter(Context context, List<Myorderpage> myorderpages) {
		this.inflater = LayoutInflater.from(context);
		this.myorderpages = myorderpages;
	}

	// 刷新数据
	public void changeStatue(List<Myorderpage> myorderpages) {
		// The list is replaced by reference, not copied, so later changes to the passed list
		// appear at the next redraw.
		this.myorderpages = myorderpages;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list and an empty list both give zero rows, so getView is never asked for a row
		// in either case.
		if (myorderpages != null && myorderpages.size() > 0) {
			return myorderpages.size();
		}
		return 0;
	}

	@Override
	public Object getItem(int position) {
		// Unlike getCount, this has no null check. It is valid only for positions below getCount.
		return myorderpages.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	// convertView 表示是可重用的视图 滑动一个item到屏幕之外 当另外一个item出现时 convertView视图就用于赋新值依次循环
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		final Myorderpage mCarSafe = myorderpages.get(position);
		ViewHodler viewHodler = null;
		// 判断当前条目是否存在
		if (convertView == null) {
			// 加载动态布局转换为view对象 并且赋值布局对象全部值
			convertView = inflater.inflate(R.layout.myorder_carwash, parent,
					false);
			// 当convertView实现缓存 viewHodler会将convertView视图保存起来并赋值 并只初始化一次 提升性能
			viewHodler = new ViewHodler();
			// 初始化布局
			viewHodler.order_carwash_image = (RoundAngleImageView) convertView
					.findViewById(R.id.order_carwash_image);
			// 订单名称
			viewHodler.order_carwash_name = (TextView) convertView
					.findViewById(R.id.order_carwash_name);
			// 订单状态
			viewHodler.order_carwash_comment = (TextView) convertView
					.findViewById(R.id.order_carwash_comment);
			// 保险类型
			viewHodler.order_carwash_nombur = (TextView) convertView
					.findViewById(R.id.order_carwash_nombur);
			viewHodler.order_carwash_price = (TextView) convertView
					.findViewById(R.id.order_carwash_price);
			// 开始时间
			viewHodler.order_carwash_time = (TextView) convertView
					.findViewById(R.id.order_carwash_time);

			// 按钮
			viewHodler.order_carwash_btntext = (Button) convertView
					.findViewById(R.id.order_carwash_btntext);
			// 卡号
			viewHodler.order_carwash_numprice = (TextView) convertView
					.findViewById(R.id.order_carwash_numprice);
			// 设置缓存类型 设置新的viewholder类型
			convertView.setTag(viewHodler);

		} else {

			// 把viewHodler赋值给viewHodler
			viewHodler = (ViewHodler) convertView.getTag();
		}
		
		// 订单名称
		viewHodler.order_carwash_name.setText(mCarSafe.getId());
		
		// State 0 shows the waiting-for-push label. Every other state clears the text, so a
		// recycled row does not keep the label of an earlier order.
		if(mCarSafe.getOrderState() == 0){
			viewHodler.order_carwash_comment.setText("等待推送");
		} else {
			viewHodler.order_carwash_comment.setText("");
		}
		//保险类型
		viewHodler.order_carwash_nombur.setText("车险");
		// Price and card number are hidden on every bind, not only at inflation, so the hidden
		// state holds whichever row is reused.
		viewHodler.order_carwash_price.setVisibility(View.GONE);
		// 隐藏卡号
		viewHodler.order_carwash_numprice.setVisibility(View.GONE);			
		// Swapping T for a space turns a value shaped like yyyy-MM-ddTHH:mm:ss into yyyy-MM-dd
		// HH:mm:ss for display. The creation time must be non-null, because replace is called on
		// it.
		viewHodler.order_carwash_time.setText(mCarSafe.getCreateTime().replace("T", " "));
		viewHodler.order_carwash_btntext.setVisibility(View.VISIBLE);
		viewHodler.order_carwash_btntext.setText("险种录入");
		convertView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {	
				
			}
		});

		return convertView;
	}


	public interface ScrollToLastCallBack {
		void onScrollToLast(Integer scrollState);
	}

	/**
	 * Caches the row's child views, so a recycled row is rebound without calling findViewById
	 * again.
	 */
	public class ViewHodler {
		public RoundAngleImageView order_carwash_image;
		// 订单名称
		public TextView order_carwash_name;
		// 订单状态
		public TextView order_carwash_comment;
		// 订单种类
		public TextView order_carwash_nombur;
		// 订单商品价格
		public TextView order_carwash_price;
		// 开始时间
		public TextView order_carwash_time;
		// 按钮
		public Button order_carwash_btntext;
		// 新加一行数据
		public TextView order_carwash_numprice;

	}

}
