/*
 * Shows CarwashOrder service orders in the myorder_carwash row layout. Each row shows the
 * supplier, status, service name, original amount and order time as text. The order status string
 * decides which of the two buttons appear and what they say. changeStatue replaces the list and
 * triggers notifyDataSetChanged, and getView recycles rows through a ViewHodler kept in the view
 * tag.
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
import com.belrero.carclub.fragment.orderlistweight.bean.CarwashOrder;

import java.util.List;

/**
 *  ListView的适配器洗车等其他订单
 */
public class CarWashOrderAdapter extends BaseAdapter {
	// 动态布局映射
	private LayoutInflater inflater;

	// 加载数据 数据集合
	private List<CarwashOrder> mCarwashOrders;

	public CarWashOrderAdapter(Context context, List<CarwashOrder> mCarwashOrders) {
		this.inflater = LayoutInflater.from(context);
		this.mCarwashOrders = mCarwashOrders;
	}

	// 刷新数据
	public void changeStatue(List<CarwashOrder> mCarwashOrders) {
		// The new list is kept by reference, and the redraw reads from it directly.
		this.mCarwashOrders = mCarwashOrders;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list and an empty list both report zero rows.
		if (mCarwashOrders != null && mCarwashOrders.size() > 0) {
			return mCarwashOrders.size();
		}
		return 0;
	}

	@Override
	public Object getItem(int position) {
		// There is no null check here, so this is only valid for positions below getCount.
		return mCarwashOrders.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	// convertView 表示是可重用的视图 滑动一个item到屏幕之外 当另外一个item出现时 convertView视图就用于赋新值依次循环
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		final CarwashOrder mCarwashOrder = mCarwashOrders.get(position);
		ViewHodler viewHodler = null;
		// 判断当前条目是否存在
		if (convertView == null) {
			// 加载动态布局转换为view对象 并且赋值布局对象全部值
			convertView = inflater.inflate(R.layout.myorder_carwash, parent,
					false);
			// 当convertView实现缓存 viewHodler会将convertView视图保存起来并赋值 并只初始化一次 提升性能
			viewHodler = new ViewHodler();
			// 初始化布局
			// 名称
			viewHodler.order_carwash_name = (TextView) convertView
					.findViewById(R.id.order_carwash_name);
			// 退款
			viewHodler.order_carwash_shenqingexit = (TextView) convertView
					.findViewById(R.id.order_carwash_shenqingexit);

			// 订单状态
			viewHodler.order_carwash_comment = (TextView) convertView
					.findViewById(R.id.order_carwash_comment);
			// 服务名称
			viewHodler.order_carwash_nombur = (TextView) convertView
					.findViewById(R.id.order_carwash_nombur);
			viewHodler.order_carwash_price = (TextView) convertView
					.findViewById(R.id.order_carwash_price);
			// 开始时间
			viewHodler.order_carwash_time = (TextView) convertView
					.findViewById(R.id.order_carwash_time);

			// 按钮
			viewHodler.order_carwash_btnbd = (Button) convertView
					.findViewById(R.id.order_carwash_btnbd);

			viewHodler.order_carwash_btntext = (Button) convertView
					.findViewById(R.id.order_carwash_btntext);
			// 设置缓存类型 设置新的viewholder类型
			convertView.setTag(viewHodler);

		} else {

			// 把viewHodler赋值给viewHodler
			viewHodler = (ViewHodler) convertView.getTag();
		}
		
		viewHodler.order_carwash_name.setText(mCarwashOrder.getSup_name());
		viewHodler.order_carwash_comment.setText(mCarwashOrder.getOrder_status());
		viewHodler.order_carwash_nombur.setText(mCarwashOrder.getServer_name());
		// The original amount is shown exactly as returned, with no formatting or currency added.
		viewHodler.order_carwash_price.setText(mCarwashOrder.getOriginal_amount());
		viewHodler.order_carwash_time.setText(mCarwashOrder.getOrder_time());
		// Both buttons are hidden first, so a recycled row never keeps buttons from an earlier
		// order's status. The branches below then show only the buttons the current status needs.
		viewHodler.order_carwash_btntext.setVisibility(View.GONE);
		viewHodler.order_carwash_btnbd.setVisibility(View.GONE);
		// The status must be non-null here, because equals is called on it. A pending-payment
		// order shows a single pay button.
		if (mCarwashOrder.getOrder_status().equals("待付款")) {
			viewHodler.order_carwash_btntext.setText("支付");
			viewHodler.order_carwash_btntext.setVisibility(View.VISIBLE);
			viewHodler.order_carwash_btnbd.setVisibility(View.GONE);
		}
		
		// This chain is separate from the check above, but the statuses are distinct strings, so
		// at most one branch matches. A paid order shows only the confirm-washed button, and an
		// order awaiting review shows both the reorder and review buttons. Any other status leaves
		// both buttons hidden.
		if (mCarwashOrder.getOrder_status().equals("已付款")) {
			viewHodler.order_carwash_btntext.setText("确认洗完");
			viewHodler.order_carwash_btntext.setVisibility(View.VISIBLE);
			viewHodler.order_carwash_btnbd.setVisibility(View.GONE);
		}else if (mCarwashOrder.getOrder_status().equals("待评价")) {
			viewHodler.order_carwash_btntext.setText("再来一单");
			viewHodler.order_carwash_btnbd.setText("评价");
			viewHodler.order_carwash_btntext.setVisibility(View.VISIBLE);
			viewHodler.order_carwash_btnbd.setVisibility(View.VISIBLE);
		}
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
	 * Caches the row's child views, so recycled rows are rebound without calling findViewById
	 * again.
	 */
	public class ViewHodler {
		// 名称
		public TextView order_carwash_name;
		// 退款
		public TextView order_carwash_shenqingexit;
		// 订单状态
		public TextView order_carwash_comment;
		// 服务名称
		public TextView order_carwash_nombur;
		// 价格
		 public TextView order_carwash_price;

		// 开始时间
		public TextView order_carwash_time;

		// 按钮
		public Button order_carwash_btnbd;
		public Button order_carwash_btntext;

	}
}
