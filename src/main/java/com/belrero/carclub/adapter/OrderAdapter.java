/*
 * Shows a list of orders. Each row has the order number, merchant, price and time, one nested line
 * per product, and a status label and colour picked from the order's status code. Both action
 * buttons share one click listener, which reads the row position from the button's tag. The cancel
 * button's current label decides whether a cancel or a refund confirmation dialog opens.
 * Confirming starts a UserService task that removes the order from the shared list on success. The
 * pay button fetches payment details and hands them to PayUtil with a callback that drops the
 * order once payment succeeds.
 */
package com.belrero.carclub.adapter;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.belrero.carclub.R;
import com.belrero.carclub.common.CurrApplication;
import com.belrero.carclub.model.OrderMDL;
import com.belrero.carclub.model.ProductMDL;
import com.belrero.carclub.model.UserMDL;
import com.belrero.carclub.util.DialogHelper;
import com.belrero.carclub.util.JUtil;
import com.belrero.upay.IUPayTransferCallbackInterface;
import com.belrero.upay.util.PayUtil;
import com.belrero.webservice.UserService;

import in.srain.cube.views.ptr.util.PtrCLog;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONObject;

public class OrderAdapter extends BaseAdapter {
	Context mContext;
	/**
	 * Holds the caller's list object itself, so every removal below also changes the caller's
	 * list. This stays true until loadUnFinishOrder assigns a fresh list here.
	 */
	List<OrderMDL> mylist;
	/**
	 * Position of the row whose button was tapped last, or -1 before any tap. The cancel, refund
	 * and pay results act on the order that started them, not on this position.
	 */
	int index=-1;
	/**
	 * The most recent confirmation dialog. Both of its buttons dismiss through this field, so
	 * opening a second dialog before the first closes makes the first one's buttons dismiss the
	 * second.
	 */
	Dialog dialog;

	public OrderAdapter(Context mCon, List<OrderMDL> data) {
		mContext=mCon;
		mylist=data;
	}

	@Override
	public int getCount() {
		return mylist.size();
	}

	@Override
	public Object getItem(int position) {
		return mylist.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the row position, so it does not follow an order when rows are removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Recycled rows keep their ViewHolder in the view tag, so findViewById runs only when a
		// row is first inflated.
		if(convertView==null){
			convertView = LayoutInflater.from(mContext).inflate(R.layout.view_item_order, null);
			holder = new ViewHolder();
			holder.tvOrderid=(TextView) convertView.findViewById(R.id.tvOrderid);
			holder.tvMerchants=(TextView) convertView.findViewById(R.id.tvMerchants);
			holder.tvTime=(TextView) convertView.findViewById(R.id.tvTime);
			holder.tvStatus=(TextView) convertView.findViewById(R.id.tvStatus);
			holder.tvMoney=(TextView) convertView.findViewById(R.id.tvMoney);
			holder.tvOK=(TextView) convertView.findViewById(R.id.tvOK);
			holder.tvCancel=(TextView) convertView.findViewById(R.id.tvCancel);
			holder.llProduct=(LinearLayout) convertView.findViewById(R.id.llProduct);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();  
		}
		
		OrderMDL order=mylist.get(position);
		holder.tvOrderid.setText("订单："+order.getOrderno());
		holder.tvMerchants.setText(order.getMerchants());
		holder.tvMoney.setText("￥"+order.getPrice()+"元");
		holder.tvTime.setText(order.getOrdertime());
		
		// A recycled row still holds the product lines of the order it showed before. Without this
		// clear, reusing a row that listed 3 products for an order with 1 product would show 4
		// lines.
		holder.llProduct.removeAllViews();
		for (int i = 0; i < order.getProduct().size(); i++) {
			View view = getProduct(order.getProduct().get(i));
			holder.llProduct.addView(view);
		}

		String status = order.getStatus();
		// The status "2" branch leaves the cancel button invisible. This resets a recycled row
		// before its new status is applied.
		if(holder.tvCancel.getVisibility()==View.INVISIBLE){
			holder.tvCancel.setVisibility(View.VISIBLE);
		}
		// Status codes are strings, "0" to "8". A code not matched here keeps whatever labels and
		// visibility the recycled row already had.
		if (status.equalsIgnoreCase("1")) {
			holder.tvOK.setVisibility(View.VISIBLE);
			holder.tvCancel.setVisibility(View.VISIBLE);
			// The click listener compares against this exact label text, so changing the text here
			// changes which action a tap starts.
			holder.tvCancel.setText("取消订单");
			holder.tvStatus.setText("未支付");
			holder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.textbrown));
		} else if (status.equalsIgnoreCase("2")) {
			holder.tvOK.setVisibility(View.GONE);
			holder.tvCancel.setVisibility(View.VISIBLE);
			holder.tvCancel.setVisibility(View.INVISIBLE);
			holder.tvStatus.setText("已支付");
			holder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.textblue));
		} else if (status.equalsIgnoreCase("3")) {
			holder.tvOK.setVisibility(View.GONE);
			holder.tvCancel.setVisibility(View.GONE);
			// The label is set even though the button is hidden, so the row still carries the
			// refund action text.
			holder.tvCancel.setText("申请退款");
			holder.tvStatus.setText("退款中");
			holder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.textbrown));
		} else if (status.equalsIgnoreCase("4")) {
			holder.tvOK.setVisibility(View.GONE);
			holder.tvCancel.setVisibility(View.VISIBLE);
			// A failed order can be refunded: this label routes the tap to the refund dialog.
			holder.tvCancel.setText("申请退款");
			holder.tvStatus.setText("处理失败");
			holder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.textbrown));
		} else if (status.equalsIgnoreCase("5")) {
			holder.tvOK.setVisibility(View.GONE);
			holder.tvCancel.setVisibility(View.GONE);
			holder.tvStatus.setText("已受理");
			holder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.textblue));
		} else if (status.equalsIgnoreCase("6")) {
			holder.tvOK.setVisibility(View.GONE);
			holder.tvCancel.setVisibility(View.GONE);
			holder.tvStatus.setText("已完成");
			holder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.textblue));
		} else if (status.equalsIgnoreCase("7")) {
			holder.tvOK.setVisibility(View.GONE);
			holder.tvCancel.setVisibility(View.GONE);
			holder.tvStatus.setText("已取消");
			holder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.textblue));
		} else if (status.equalsIgnoreCase("8")) {
			holder.tvOK.setVisibility(View.GONE);
			holder.tvCancel.setVisibility(View.GONE);
			holder.tvStatus.setText("已退款");
			holder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.textblue));
		} else if (status.equalsIgnoreCase("0")) {
			holder.tvOK.setVisibility(View.GONE);
			holder.tvCancel.setVisibility(View.GONE);
			holder.tvStatus.setText("已取消");
			holder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.textblue));
		}
		// The row position is stored on both buttons, because the shared listener has no other way
		// to find the order.
		holder.tvCancel.setTag(position);
		holder.tvOK.setTag(position);
		holder.tvCancel.setOnClickListener(clickListener);
		holder.tvOK.setOnClickListener(clickListener);
		return convertView;
	}

	/**
	 * Inflates one product line, with the name on the left and the count on the right. For
	 * example, num 2 shows "×2".
	 */
	private View getProduct(ProductMDL product) {
		View view = LayoutInflater.from(mContext).inflate(R.layout.view_item_order_product, null);
		TextView tvLeft = (TextView) view.findViewById(R.id.tvleft);
		TextView tvRight = (TextView) view.findViewById(R.id.tvright);
		tvLeft.setText(product.getName());
		tvRight.setText("×" + product.getNum());
		return view;
	}
	
	private OnClickListener clickListener=new OnClickListener() {
		@Override
		public void onClick(View v) {
			// The tag is read on every tap, so it always points at the row as last bound by
			// getView.
			index=(Integer) v.getTag();
			OrderMDL order=mylist.get(index);
			if(v.getId()==R.id.tvCancel){
				// The action comes from the button's text, not from the order status. A label
				// matching neither string does nothing.
				String op=((TextView)v).getText().toString();
				if(op.equalsIgnoreCase("取消订单")){
					showCancelDialog(order);
				}else if(op.equalsIgnoreCase("申请退款")){
					showRefundDialog(order);
				}
			}else if(v.getId()==R.id.tvOK){
				PtrCLog.e("Main_", "order.getId()"+order.getId());
				PtrCLog.e("Main_", "order.getPrice()"+order.getPrice());
				PtrCLog.e("Main_", "order.getProductname()"+order.getProductname());
				// The order object goes to the task so the payment callback can later remove that
				// exact order. Its id is the request parameter.
				new AgainPay(order).execute(order.getId());
				
			}
		}
	};
	
	/**
	 * On confirm, the refund request uses the current user's member id and the order id. The
	 * dialog is dismissed whether or not the order is null.
	 */
	private void showRefundDialog(final OrderMDL order){
		dialog=DialogHelper.showCustomComfirmDialog(mContext, "是否申请退款？", "确定", "取消", new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(order!=null){
					UserMDL user=CurrApplication.getInstance().getUsermdl();
					new refundOrderDetail(order).execute(user.getMemberid(),order.getId());
				}
				dialog.dismiss();
			}
		}, new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
	}
	
	/**
	 * Same flow as the refund dialog, but confirming starts a cancellation instead.
	 */
	private void showCancelDialog(final OrderMDL order){
		dialog=DialogHelper.showCustomComfirmDialog(mContext, "是否取消订单？", "确定", "取消", new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(order!=null){
					UserMDL user=CurrApplication.getInstance().getUsermdl();
					new cancelOrderDetail(order).execute(user.getMemberid(),order.getId());
				}
				dialog.dismiss();
			}
		}, new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
	}

	class ViewHolder{
		TextView tvOrderid,tvMerchants,tvTime,tvStatus,tvMoney,tvOK,tvCancel;
		LinearLayout llProduct;
	}
	
	/**
	 * Params are member id, status, page index and page size, in that order. A non-empty result
	 * replaces the whole list. An empty one only shows a toast, though the adapter is still
	 * refreshed. A null result just closes the loading dialog.
	 */
	private class loadUnFinishOrder extends AsyncTask<String, Integer, JSONObject> {
		@Override
		protected JSONObject doInBackground(String... params) {
			String memberid=params[0];
			String status=params[1];
			String index=params[2];
			String size=params[3];
			JSONObject result=null;
			UserService service=new UserService(mContext);
			result=service.getMyOrders(memberid,status,index,size);
			return result;
		}

		@Override
		protected void onPostExecute(JSONObject result) {
			super.onPostExecute(result);
			DialogHelper.closeLoading();
			if(result!=null){
				if(JUtil.GetJsonStatu(result)){
					PtrCLog.e("Main_", "result:"+result.toString());
					Type type = new TypeToken<List<OrderMDL>>() {}.getType();
					List<OrderMDL> orders = (List<OrderMDL>) JUtil.fromJson(result, type);
					if(orders!=null&&orders.size()>0){
						mylist=orders;
					}else{
						DialogHelper.showTost(mContext, "没有更多数据");
					}
					notifyDataSetChanged();
				}else{
					String errormsg=JUtil.GetErrorString(result,"msg");
					DialogHelper.showTost(mContext, errormsg);
				}
			}
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			DialogHelper.showLoading(mContext, "加载中...");
		}
	}

	private class cancelOrderDetail extends AsyncTask<String, Integer, JSONObject> {
		private final OrderMDL order;

		cancelOrderDetail(OrderMDL order) {
			this.order = order;
		}

		@Override
		protected JSONObject doInBackground(String... params) {
			String memberid=params[0];
			String id=params[1];
			JSONObject result=null;
			UserService service=new UserService(mContext);
			result=service.cancelOrder(memberid, id);
			return result;
		}

		@Override
		protected void onPostExecute(JSONObject result) {
			super.onPostExecute(result);
			DialogHelper.closeLoading();
			if(JUtil.GetJsonStatu(result)){
				DialogHelper.showTost(mContext, "订单取消成功");
				// The cancelled order is looked up in the list, so a later tap on another row does
				// not change which row is removed. An order no longer in the list is skipped.
				int pos=mylist.indexOf(order);
				if(pos>-1){
					mylist.remove(pos);
					notifyDataSetChanged();
				}
			}else{
				String errormsg=JUtil.GetErrorString(result,"msg");
				DialogHelper.showTost(mContext, errormsg);
			}
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			DialogHelper.showLoading(mContext, "加载中...");
		}
	}
	
	private class refundOrderDetail extends AsyncTask<String, Integer, JSONObject> {
		private final OrderMDL order;

		refundOrderDetail(OrderMDL order) {
			this.order = order;
		}

		@Override
		protected JSONObject doInBackground(String... params) {
			String memberid=params[0];
			String id=params[1];
			JSONObject result=null;
			UserService service=new UserService(mContext);
			result=service.refundOrder(memberid, id);
			return result;
		}

		@Override
		protected void onPostExecute(JSONObject result) {
			super.onPostExecute(result);
			DialogHelper.closeLoading();
			if(JUtil.GetJsonStatu(result)){
				DialogHelper.showTost(mContext, "申请退款成功");
				// Same lookup as for cancel. After the row is removed, the list is fetched
				// again with member id, status "0", index "1", size "10".
				int pos=mylist.indexOf(order);
				if(pos>-1){
					mylist.remove(pos);
					notifyDataSetChanged();
					UserMDL user=CurrApplication.getInstance().getUsermdl();
					new loadUnFinishOrder().execute(user.getMemberid(),"0","1","10");
				}
			}else{
				String errormsg=JUtil.GetErrorString(result,"msg");
				DialogHelper.showTost(mContext, errormsg);
			}
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			DialogHelper.showLoading(mContext, "加载中...");
		}
	}
	
	/**
	 * The order id is passed to againPay. The response's "orderno", "price" and "desc" fields
	 * become the payment number, amount and description.
	 */
	private class AgainPay extends AsyncTask<String, Void, JSONObject> {
	    private final OrderMDL order;

	    AgainPay(OrderMDL order) {
	        this.order = order;
	    }

	    @Override
	    protected JSONObject doInBackground(String... param) {
	    	JSONObject result=null;
			String orederid=param[0];
			UserService service = new UserService(mContext);
			result = service.againPay(orederid);
			return result;
	    }
	    @Override
	    protected void onPostExecute(JSONObject result) {
	        super.onPostExecute(result);
	        DialogHelper.closeLoading();
	        PtrCLog.e("Main_", "result"+result);
			if(result!=null){
		        if(JUtil.GetJsonStatu(result)){
		        	String payno = JUtil.GetString(result, "orderno");
					String paymoney = JUtil.GetString(result, "price");
					String paydesc = JUtil.GetString(result, "desc");
					// The callback keeps the order that was tapped.
					PayUtil.pay(mContext, payno, paymoney, paydesc, new PayCallback(order));
		        }else{
					DialogHelper.showTost(mContext,JUtil.GetErrorString(result,"msg"));
		        }
			}
	    }
	    @Override
	    protected void onPreExecute() {
	        super.onPreExecute();
	        // Shows the loading dialog with no message. onPostExecute closes it before the result
	        // is checked.
	        DialogHelper.showLoading(mContext, "");
	    }
	}
	
	/**
	 * Payment result handler. It holds the order to drop on success.
	 */
	private class PayCallback implements IUPayTransferCallbackInterface {

		private OrderMDL order;

		public PayCallback(OrderMDL order) {
			this.order = order;
		}

		@Override
		public void onSuccess(String msg, final String callbackstr) {
			DialogHelper.showTost(mContext, "支付成功");
			// The order is removed as an object, so a later tap or a changed list does not change
			// which row goes. A failed removal is only logged, and the list is still refreshed.
			try {
				mylist.remove(order);
			} catch (Exception e) {
				e.printStackTrace();
			}
			notifyDataSetChanged();
		}

		@Override
		public void onFail(final String error) {
			// A failed or cancelled payment only shows a toast; the order stays in the list.
			DialogHelper.showTost(mContext, "支付取消");
		}
	}
}
