/*
 * Backs a list of mixed order rows. getView inflates or recycles a row and binds the fields every
 * order shares. initView and updatePayButton then shape the row by order type and status, and
 * initListen wires the tap, button and long-press handlers. Actions either start a detail or
 * payment screen or send a POST through sendRequest, which tags each request with a kind (1
 * delete, 2 confirm finished, 3 comment, 4 wash pay amount, 5 order detail) that onSuccess uses to
 * route the reply. Each bound row view is also kept in viewList so updateCountDown can refresh
 * pending-payment timers without a full rebind.
 */
package com.belrero.carclub.fragment.orderlistweight.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;
import com.lidroid.xutils.bitmap.callback.DefaultBitmapLoadCallBack;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.umeng.analytics.MobclickAgent;
import com.belrero.carclub.R;
import com.belrero.carclub.activity.opencard.bank.BankDetailActivity;
import com.belrero.carclub.activity.opencard.gf.GfOpenCardPayDetailActivity;
import com.belrero.carclub.fragment.orderlistweight.CommentWashCarDialog;
import com.belrero.carclub.personal.orders.activity.PeccancyOrderDetailsActivity;
import com.belrero.carclub.fragment.orderlistweight.ShoppingOrderDelActivity;
import com.belrero.carclub.fragment.orderlistweight.UnitollOrderDelActivity;
import com.belrero.carclub.fragment.orderlistweight.WashCarCommentActivity;
import com.belrero.carclub.fragment.orderlistweight.WashCarOrderDelActivity;
import com.belrero.carclub.fragment.orderlistweight.bean.OrderAllBean;
import com.belrero.carclub.fragment.orderlistweight.bean.PeccancyOrderBean;
import com.belrero.carclub.fragment.orderlistweight.pay.PeccancyPayOrderActivity;
import com.belrero.carclub.manager.LoginManager;
import com.belrero.carclub.pay.PayActivity;
import com.belrero.carclub.personal.crecorder.activity.CRecorderOrderDelActivity;
import com.belrero.carclub.util.CallbackParams;
import com.belrero.carclub.util.HttpUtil;
import com.belrero.carclub.util.MyPayUtils;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.SharedPreferenceUtils;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.DeleteOrderDialogMessage;
import com.belrero.carclub.widget.dialog.MyProgressDialog;
import com.belrero.carclub.widget.UnifiedPromptDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The adapter is its own HTTP callback, so every request it sends returns to onSuccess or
 * onFailure below, and the request kind alone tells the replies apart.
 */
public class OrderListAdapter extends BaseAdapter implements
        HttpUtil.CustomRequestCallback {

	/**
	 * Several click paths cast this to Activity, so the adapter must be built with an Activity
	 * when those paths can run.
	 */
	private Context context;
	/**
	 * This is the caller's list object itself, so a successful delete in handleDelOrder removes
	 * the order from the caller's list as well; changeStatue swaps in a new list.
	 */
	private List<OrderAllBean> mOrderAllBeans;

	/**
	 * Shown before kind 4 and kind 5 requests and dismissed when they return, or when any request
	 * fails.
	 */
	private MyProgressDialog m_dialog;

	/**
	 * Replaced on every long press so the delete dialog acts on the row pressed last.
	 */
	private DeleteListener deleteListener;
	private DeleteOrderDialogMessage dialogMessage;

	private UnifiedPromptDialog upDialog;

	/**
	 * Shared by all rows; setBitmapUtils changes its default loading and failed images per row
	 * type, and those defaults apply to whatever load comes next.
	 */
	private BitmapUtils bitmapUtils;

	/**
	 * Fully transparent first layer of the fade-in transition drawable.
	 */
	private static final ColorDrawable TRANSPARENT_DRAWABLE = new ColorDrawable(
			0); // 设置过渡动画

	/**
	 * Dropped to null after a cancel or after the server accepts a comment.
	 */
	private CommentWashCarDialog commitCommentDialog;

	/**
	 * getView appends its row view on every bind, recycled views included, so one view can appear
	 * more than once; only changeStatue clears it.
	 */
	private ArrayList<View> viewList = new ArrayList<View>();

	/**
	 * The holder and bean of the row last picked for confirm or comment; the dialog listeners take
	 * no arguments and read these fields instead.
	 */
	private ViewHodler viewHodler;

	private OrderAllBean washorder;

	public OrderListAdapter(Context context, List<OrderAllBean> mOrderAllBeans) {
		this.context = context;
		this.mOrderAllBeans = mOrderAllBeans;
		dialogMessage = new DeleteOrderDialogMessage(context);
		upDialog = new UnifiedPromptDialog(context);
		bitmapUtils = new BitmapUtils(context);// 加载图片
		viewHodler = null;
		washorder = null;
		m_dialog = MyProgressDialog.createLoadingDialog(context, "玩命加载中,请稍后...");
	}

	/**
	 * viewList is cleared before the new data is bound so updateCountDown does not walk rows from
	 * the old list.
	 */
	public void changeStatue(List<OrderAllBean> mOrderAllBeans) {
		viewList.clear();
		this.mOrderAllBeans = mOrderAllBeans;
		notifyDataSetChanged();
	}

	/**
	 * Returns the live list rather than a copy, so callers see later additions.
	 */
	public ArrayList<View> getViewList() {
		return viewList;
	}

	@Override
	public int getCount() {
		// A null or empty list both count as zero rows.
		if (mOrderAllBeans != null && mOrderAllBeans.size() > 0) {
			return mOrderAllBeans.size();
		}
		return 0;
	}

	@Override
	public Object getItem(int position) {
		// Out-of-range or missing data yields null instead of throwing; updateCountDown relies on
		// this to skip rows whose stored position is stale.
		if (mOrderAllBeans != null && mOrderAllBeans.size() > 0
				&& position >= 0 && position < mOrderAllBeans.size()) {
			return mOrderAllBeans.get(position);
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the item id, so ids are not stable across changes to the list.
		return position;
	}

	/**
	 * Cached sub-views of one row, stored as the row's tag. position records which item the row
	 * shows now, so updateCountDown can fetch its bean later.
	 */
	public class ViewHodler {
		public TextView order_carwash_name, order_carwash_time,order_carwash_ordername;
		public LinearLayout order_carwash_time_lin,order_carwash_price_lin,m_orderNumLin;
		public TextView order_carwash_price;
		public TextView order_carwash_textstauts;
		public ImageView m_orderImge;
		public TextView m_orderNum;
		public Button m_orderButton;
		public RelativeLayout m_buttonRel,m_timeRel;
		public TextView m_downText;
		public ImageView m_redPoint;
		public int position;
		public TextView m_orderPriceTitle;
		public TextView m_orderNumTitle;
	}

	public interface ScrollToLastCallBack {
		void onScrollToLast(Integer position);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHodler hodler;
		// Unlike getItem this indexes without a range check, relying on the list view asking only
		// for positions below getCount.
		final OrderAllBean orderAllBean = mOrderAllBeans.get(position);
		// Sub-views are looked up only when a row is first inflated; recycled rows reuse the
		// holder from the tag.
		if (convertView == null) {
			hodler = new ViewHodler();
			convertView = View.inflate(context, R.layout.order_list, null);
			hodler.order_carwash_name = (TextView) convertView
					.findViewById(R.id.order_carwash_name_1);
			hodler.order_carwash_ordername = (TextView) convertView.findViewById(
					R.id.order_carwash_ordername);
			hodler.order_carwash_time_lin = (LinearLayout) convertView
					.findViewById(R.id.order_list_order_text_time);
			hodler.order_carwash_price_lin = (LinearLayout) convertView
					.findViewById(R.id.order_list_order_text_all);
			hodler.m_orderNumLin = (LinearLayout) convertView
					.findViewById(R.id.order_list_order_text_num);
			hodler.order_carwash_time = (TextView) convertView
					.findViewById(R.id.order_list_order_time);
			hodler.order_carwash_price = (TextView) convertView
					.findViewById(R.id.order_list_order_all);
			hodler.order_carwash_textstauts = (TextView) convertView
					.findViewById(R.id.order_carwash_state);
			hodler.m_orderImge = (ImageView) convertView
					.findViewById(R.id.order_list_order_image);
			hodler.m_orderNum = (TextView) convertView
					.findViewById(R.id.order_list_order_num);

       		hodler.m_orderButton = (Button) convertView
					.findViewById(R.id.order_list_pay_button);
       		
       		hodler.m_buttonRel = (RelativeLayout) convertView.findViewById(R.id.order_list_button_rel);
       		hodler.m_downText = (TextView) convertView.findViewById(R.id.order_list_time_down_text);
       		hodler.m_timeRel = (RelativeLayout) convertView.findViewById(R.id.order_list_time_rel);
            hodler.m_redPoint = (ImageView)convertView.findViewById(R.id.order_type_red_point);
            hodler.m_orderPriceTitle = (TextView) convertView.findViewById(R.id.order_list_order_all_title);
            hodler.m_orderNumTitle = (TextView) convertView.findViewById(R.id.order_list_order_num_title);
			convertView.setTag(hodler);
		} else {
			hodler = (ViewHodler) convertView.getTag();
		}

		// A null bean returns the view without rebinding it.
		if (orderAllBean != null) {
			hodler.position = position;
			// The view is recorded on every bind so the countdown refresh can reach it.
			viewList.add(convertView);

			final String statusText = StringUtils.getStringText(orderAllBean.getOrder_status());
			final int orderType = orderAllBean.getOrder_type();
			final String orderID = StringUtils.getStringText(orderAllBean.getOrder_id());
			final String url_jump = StringUtils.getStringText(orderAllBean.getJump_url());
			final String order_num = StringUtils.getStringText(orderAllBean.getItem_count());
			final String jump_type = StringUtils.getStringText(orderAllBean.getJump_type());

			// Visibilities and titles are reset to defaults first, because a recycled row may
			// still carry changes a different order type made in initView.
			hodler.m_timeRel.setVisibility(View.VISIBLE);
			hodler.m_buttonRel.setVisibility(View.GONE);
			hodler.m_orderButton.setVisibility(View.VISIBLE);
			hodler.order_carwash_ordername.setVisibility(View.VISIBLE);
			hodler.m_orderPriceTitle.setText("总价 ");
			hodler.m_orderNumTitle.setText("数量 ");

			hodler.order_carwash_textstauts.setText(statusText);

			hodler.order_carwash_time.setText(StringUtils.getStringText(orderAllBean.getOrder_time()));

			hodler.order_carwash_ordername.setText(StringUtils.getStringText(orderID));
			
			hodler.m_orderNumLin.setVisibility(View.VISIBLE);
			hodler.order_carwash_price_lin.setVisibility(View.VISIBLE);
			
			// The amount is shown prefixed with the yuan sign, for example "¥12.5".
			hodler.order_carwash_price.setText("¥"+ StringUtils.getStringText(orderAllBean.getAmount()));
			
			String itemCount =  orderAllBean.getItem_count() ;
			
			hodler.m_orderNum.setText(StringUtils.getStringText(itemCount));

			// initView runs first so the button area is set up before initListen captures this
			// row's values in its handlers.
			initView(hodler, orderType,statusText, order_num, orderAllBean,jump_type);
			initListen(convertView, hodler, orderType,statusText, orderID, orderAllBean,url_jump,jump_type);

			// Runs after initView, so the default images set there by setBitmapUtils apply to this
			// load; an empty image URL keeps the placeholder from initView.
			if (bitmapUtils != null && !TextUtils.isEmpty(orderAllBean.getImg())) {
				bitmapUtils.display(hodler.m_orderImge, StringUtils.getStringText(orderAllBean.getImg()), new CustomBitmapLoadCallBack(orderAllBean));
			}
			
			// A read status of 1 hides the dot; any other value shows it.
			if(orderAllBean.getReadStatus() == 1){
				hodler.m_redPoint.setVisibility(View.GONE);
			}else{
				hodler.m_redPoint.setVisibility(View.VISIBLE);
			}
		}

		return convertView;
	}

	/**
	 * Fades from transparent to the bitmap over 500 ms, then marks the bean so later loads of the
	 * same order set the bitmap directly and scrolling back does not replay the fade.
	 */
	private void fadeInDisplay(ImageView imageView, Bitmap bitmap,OrderAllBean order) {
		final TransitionDrawable transitionDrawable = new TransitionDrawable(new Drawable[] {TRANSPARENT_DRAWABLE,new BitmapDrawable(imageView.getResources(), bitmap) });
		imageView.setImageDrawable(transitionDrawable);
		transitionDrawable.startTransition(500);
		order.setIsLocalImg(true);
	}

	/**
	 * Carries the bean of the row being loaded so the completion can check and set its local-image
	 * flag.
	 */
	public class CustomBitmapLoadCallBack extends DefaultBitmapLoadCallBack<ImageView> {
		private OrderAllBean order;

		public CustomBitmapLoadCallBack(OrderAllBean order) {
			this.order = order;
		}

		@Override
		public void onLoadCompleted(ImageView imageview, String uri,
				Bitmap bitmap, BitmapDisplayConfig config, BitmapLoadFrom from) {
			// The first completed load for an order fades in; later ones are shown at once.
			if (order.getIsLocalImg() == true) {
				imageview.setImageBitmap(bitmap);
			} else {
				fadeInDisplay(imageview, bitmap,order);
			}
		}

	}
	
	/**
	 * Sets the shared default images for the next load. Type 10 sets only the failed image, so its
	 * loading image stays whatever was set last; types not listed leave both defaults as they
	 * were.
	 */
	private void setBitmapUtils(int type){
		switch (type) {
		case 17:// 广发发卡
			bitmapUtils.configDefaultLoadingImage(R.drawable.order_icon_list_guangfa);
			bitmapUtils.configDefaultLoadFailedImage(R.drawable.order_icon_list_guangfa);
			break;
		case 8:
			bitmapUtils.configDefaultLoadingImage(R.drawable.order_icon_list_weizhang);
			bitmapUtils.configDefaultLoadFailedImage(R.drawable.order_icon_list_weizhang);
			break;
		case 0:
			bitmapUtils.configDefaultLoadingImage(R.drawable.order_icon_list_xiche);
			bitmapUtils.configDefaultLoadFailedImage(R.drawable.order_icon_list_xiche);
			break;
		case 3:
			bitmapUtils.configDefaultLoadingImage(R.drawable.order_icon_list_chexian);
			bitmapUtils.configDefaultLoadFailedImage(R.drawable.order_icon_list_chexian);
			break;
		case 15:
		case 16:
			bitmapUtils.configDefaultLoadingImage(R.drawable.order_icon_list_chepai);
			bitmapUtils.configDefaultLoadFailedImage(R.drawable.order_icon_list_chepai);
			break;
		case 24:
			bitmapUtils.configDefaultLoadingImage(R.drawable.order_icon_list_chezhuka);
			bitmapUtils.configDefaultLoadFailedImage(R.drawable.order_icon_list_chezhuka);
			break;
		case 25:
			bitmapUtils.configDefaultLoadingImage(R.drawable.order_icon_list_chexianshangcheng);
			bitmapUtils.configDefaultLoadFailedImage(R.drawable.order_icon_list_chexianshangcheng);
			break;
		case 11:
			bitmapUtils.configDefaultLoadingImage(R.drawable.order_icon_list_eserve);
			bitmapUtils.configDefaultLoadFailedImage(R.drawable.order_icon_list_eserve);
			break;
		case 10:
			bitmapUtils.configDefaultLoadFailedImage(R.drawable.order_icon_list_shangcheng);
			break;
		default:
			break;
		}

	}

	/**
	 * Applies the per-type layout. Types 0 and 8 delegate to their own methods; types 15 and 16
	 * reuse the count and price slots for a number and a colour; unlisted types keep the defaults
	 * from getView. Every path ends in updatePayButton.
	 */
	private void initView(ViewHodler hodler, int orderType, String statusText, String order_num, OrderAllBean orderAllBean,String jump_type) {
		switch (orderType) {
		case 0:
			showCarWash(hodler, statusText);
			break;
		case 8:
			showIllegalQuery(hodler, statusText, order_num);
			break;
		case 24:// 车主卡
			hodler.order_carwash_name.setText("车主卡");
			hodler.m_orderNumLin.setVisibility(View.GONE);
			hodler.m_buttonRel.setVisibility(View.GONE);
			hodler.m_orderImge.setImageResource(R.drawable.order_icon_list_chezhuka);
			setBitmapUtils(orderType);
			break;
		case 25:
			String desc = orderAllBean.getOrderTypeDesc();
			hodler.order_carwash_name.setText(StringUtils.getStringText(desc));
			hodler.m_orderImge.setImageResource(R.drawable.order_icon_list_chexianshangcheng);
			setBitmapUtils(orderType);
			break;
		case 17:// 广发发卡
			hodler.order_carwash_name.setText("广发发卡");
			hodler.order_carwash_price_lin.setVisibility(View.GONE);
			hodler.m_orderNumLin.setVisibility(View.GONE);
			hodler.m_orderImge.setImageResource(R.drawable.order_icon_list_guangfa);
			setBitmapUtils(orderType);
			break;
		case 11://粤通卡
			hodler.order_carwash_name.setText("粤通卡");
			hodler.m_orderNumTitle.setText("类型 ");
			hodler.m_orderNum.setText(orderAllBean.getLoad_type());
			hodler.m_buttonRel.setVisibility(View.GONE);
			hodler.m_orderImge.setImageResource(R.drawable.order_icon_list_eserve);
			setBitmapUtils(orderType);
			break;
		case 3:// 车险
			hodler.order_carwash_name.setText("车险");
			hodler.m_orderImge.setImageResource(R.drawable.order_icon_list_chexian);
			setBitmapUtils(orderType);
			break;
		case 10:// 商城
			hodler.order_carwash_name.setText("商城");
			hodler.m_orderImge.setImageResource(R.drawable.order_icon_list_shangcheng);
			setBitmapUtils(orderType);
			break;
		case 15://车牌认证
		case 16://车牌认证
			hodler.order_carwash_name.setText("车牌认证");
			hodler.m_orderNumTitle.setText("号码 ");
			hodler.m_orderNum.setText(orderAllBean.getCar_number());
			hodler.m_orderPriceTitle.setText("颜色 ");
			hodler.order_carwash_price.setText(orderAllBean.getPlateColor());
			hodler.m_orderImge.setImageResource(R.drawable.order_icon_list_chepai);
			setBitmapUtils(orderType);
			break;
		default:
			break;
		}

		updatePayButton(hodler, orderType,statusText,orderAllBean,jump_type);
	}

	
	
	/**
	 * Acts only on status "待付款". Types 3 and 11 hide the button area. Other types show "去支付" with
	 * the remaining time, for example a count_down of 125 gives "剩余2分5秒". Once count_down is 0 or
	 * below, the button is hidden and the text becomes "已过期", replacing any time text.
	 */
	private void updateNoPayOrder(ViewHodler hodler,int orderType,OrderAllBean orderAllBean,String statusText){
		if(!TextUtils.isEmpty(statusText) && statusText.equals("待付款")){
			if(orderType == 3 || orderType == 11){
				hodler.m_buttonRel.setVisibility(View.GONE);
			}else{
				hodler.m_buttonRel.setVisibility(View.VISIBLE);
				hodler.m_orderButton.setText("去支付");
				hodler.m_downText.setText("剩余"+getTimeStr(orderAllBean.getCount_down()));
			}
			
			if(orderAllBean.getCount_down() <= 0){
				if(orderType == 3 || orderType == 11){
					hodler.m_buttonRel.setVisibility(View.GONE);
				}else{
					hodler.m_buttonRel.setVisibility(View.VISIBLE);
					hodler.m_orderButton.setVisibility(View.GONE);
					hodler.m_downText.setText("已过期");
				}
			}
		}
	}


	

	/**
	 * Runs after the type layout so it has the final say. An "h5" jump type hides the button area
	 * for every type except 10. Type 25 is checked last, so its button, labelled with the
	 * server-given text, shows even for "h5" rows, and its time area is hidden.
	 */
	private	void updatePayButton(ViewHodler hodler,int orderType,  String statusText,OrderAllBean orderAllBean,String jump_type){
		updateNoPayOrder(hodler, orderType, orderAllBean, statusText);
		
		if(jump_type.equals("h5")){
			if(orderType != 10){
				hodler.m_buttonRel.setVisibility(View.GONE);
			}
		}
		if(orderType == 25){
			hodler.m_buttonRel.setVisibility(View.VISIBLE);
			hodler.m_orderButton.setText(StringUtils.getStringText(orderAllBean.getJumpBtnDesc()));
			hodler.m_timeRel.setVisibility(View.GONE);
		 }
	}

	/**
	 * Listeners are set again on every bind, replacing those a recycled row held, so each captures
	 * the current order's values. The button and its container share one listener.
	 */
	private void initListen(View convertView, final ViewHodler hodler,
			final int orderType,final String statusText, final String orderID,final OrderAllBean orderAllBean,final String url_jump,
			final String jump_type) {

		View.OnClickListener listen = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				handleBtnClick(hodler, orderAllBean, orderType, statusText, orderID,orderAllBean.getAmount(),url_jump);
			}
		};

		hodler.m_buttonRel.setOnClickListener(listen);

		hodler.m_orderButton.setOnClickListener(listen);

		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				 handleItemClick(orderType, statusText, orderID, orderAllBean, url_jump, jump_type);
			}
		});

		convertView.setOnLongClickListener(new View.OnLongClickListener() {

			@Override
			public boolean onLongClick(View v) {
				// A fresh DeleteListener binds this order to the shared delete dialog. Returning
				// true consumes the long press so the plain click handler does not also fire.
				deleteListener = new DeleteListener(orderID, String.valueOf(orderType),
						orderAllBean);
				dialogMessage.setClicklistener(deleteListener);
				if (dialogMessage != null) {
					dialogMessage.show();
				}
				return true;
			}
		});

	}

	
	/**
	 * Splits seconds into minutes and seconds by integer division and remainder, for example 125
	 * gives "2分5秒".
	 */
	public String getTimeStr(int time){
		int minute = time / 60;
		 int second = time % 60;
		return minute + "分" + second + "秒";
	}
	/**
	 * description:点击事件处理
	 * @param hodler
	 * @param washorder
	 * @param orderType
	 * @param statusText
	 * @param orderID
	 */
	private void handleBtnClick(ViewHodler hodler,OrderAllBean washorder,int orderType,String statusText,String orderID,String amount,String url){
		
		// Any tap on a "待付款" row logs an analytics event before the type-specific dispatch below;
		// type and status pairs not handled below do nothing more.
		if(statusText.equals("待付款")){
			MobclickAgent.onEvent(context,"OrderListPayBtnClick");
		}
		
		// Type 0: "待付款" asks the server for the amount due (kind 4), "已付款" opens the
		// confirm-finished dialog, "待评价" opens the comment screen with entrance "0", and any other
		// status opens the order detail.
		if(orderType == 0){
			
			if (statusText.equals("待付款")) {
				requestWashCarNeedPayNum(orderID,orderType);
			}else if(statusText.equals("已付款")){
				sureReallyBtn(hodler, washorder);
			}else if(statusText.equals("待评价")){
				Intent intent = new Intent(context,WashCarCommentActivity.class);
				intent.putExtra("washCommentCarorderID", String.valueOf(orderID));
				intent.putExtra("washCommentCarorderType",
						String.valueOf(orderType));
				intent.putExtra("washCommentEntranceType", "0");
				context.startActivity(intent);
			}else{
				Intent intent = new Intent(context,WashCarOrderDelActivity.class);
				intent.putExtra("carorder_id", String.valueOf(orderID));
				intent.putExtra("carorder_type", String.valueOf(orderType));
				context.startActivity(intent);
			}
		}else if(orderType == 8){
			if (statusText.equals("待付款")) {
				Intent intent = new Intent(context,PeccancyPayOrderActivity.class);
				intent.putExtra("paneccyOrderorder_id", String.valueOf(orderID));
				intent.putExtra("paneccyOrderorder_type",
						String.valueOf(orderType));
				context.startActivity(intent);
				MobclickAgent.onEvent(context,"WZ14_165");
			}else if (statusText.equals("查看结果")) {
				Intent intent = new Intent(context,PeccancyOrderDetailsActivity.class);
				intent.putExtra("peccancyOrderorder_id", String.valueOf(orderID));
				intent.putExtra("peccancyOrderorder_type",
						String.valueOf(orderType));
				context.startActivity(intent);
				MobclickAgent.onEvent(context,"WZ15_165");
			}
		}
		else if(orderType == 10){

            if (statusText.equals("待付款")) {
            	// Type 10 hands pending payment to MyPayUtils, passing the order id twice and the
            	// context cast to Activity.
            	MyPayUtils.getInstance().requstShopNeedPayNum(orderID, (Activity)context, orderID);
			}
		}else if(orderType == 25){
			// Type 25 opens its jump URL in the web page only when one is present.
			if(!TextUtils.isEmpty(url)){
				 UIUtil.gotoJpWeb((Activity) context, url, "ETC车宝", null);
			}
		}
	}
	
	

	/**
	 * The row is stored in fields before the dialog is shown, because sureFinishedListener reads
	 * them when the user confirms. The title and button text are set after show.
	 */
	private void sureReallyBtn(ViewHodler hodler, OrderAllBean washorder) {
		viewHodler = hodler;
		this.washorder = washorder;
		upDialog.setClicklistener(sureFinishedListener);
		upDialog.show();

		upDialog.setTitleText("是否确认完成本次服务");
		upDialog.setSecondbtnText("确认");
	}

	private void commitCommentBtn(ViewHodler hodler, OrderAllBean washorder) {
		viewHodler = hodler;
		this.washorder = washorder;
		commitCommentDialog.setClicklistener(commitCommentListener);
		commitCommentDialog.show();
	}

	private UnifiedPromptDialog.ClickListenerInterfaces sureFinishedListener = new UnifiedPromptDialog.ClickListenerInterfaces() {

		@Override
		public void doConfirm() {
			// The dialog is dismissed before posting, so a second tap cannot confirm twice from
			// the same dialog.
			upDialog.dismiss();
			doPostSureWashFinish(viewHodler, washorder);
		}

		@Override
		public void doCancel() {
			upDialog.dismiss();
		}
	};

	private CommentWashCarDialog.CommitCommentInterface commitCommentListener = new CommentWashCarDialog.CommitCommentInterface() {

		@Override
		public void doConfirm() {
			// Confirm leaves the dialog open; handleCommitComment dismisses it only after the
			// server accepts the comment, so a rejected comment can be edited and sent again.
			commitComment(viewHodler, washorder);
		}

		@Override
		public void doCancle() {
			commitCommentDialog.dismiss();
			commitCommentDialog = null;
		}
	};

	/**
	 * The comment is trimmed, so whitespace-only text counts as empty and shows a toast without
	 * sending. Otherwise the star count is sent as a string, for example 4 becomes "4", with order
	 * status "9".
	 */
	private void commitComment(ViewHodler hodler, OrderAllBean washorder) {
		String orderID = StringUtils.getStringText(washorder.getOrder_id());
		String comment = commitCommentDialog.m_editText.getText().toString()
				.trim();
		int rating = commitCommentDialog.getChoseStar();
		String rat = rating + "";
		if (comment.equals("")) {
			MyToast.getInstance(context).show("评论内容不能为空,请输入不超过30个字的内容", Toast.LENGTH_LONG);
		} else {
			doPostOrderComment(hodler, washorder, orderID, rat, comment, "9");
		}
	}

	private void doPostSureWashFinish(ViewHodler hodler, OrderAllBean washorder) {
		// Kind 2 carries both the bean and the holder, so handleSureWashFinish can update both.
		String orderID = StringUtils.getStringText(washorder.getOrder_id());
		String url = "https://m.orders.example/usercenter/order/uporderStatus";
		RequestParams params = new RequestParams();
		params.addQueryStringParameter("token", LoginManager.token);
		params.addQueryStringParameter("orderId", orderID);
		// Sent as type 2 with the bean and the holder.
		sendRequest(url, params, washorder, hodler, 2);
	}

	public void doPostOrderComment(ViewHodler hodler, OrderAllBean washorder,
			String orderId, String score, String content, String orderstatus) {
		String url = "https://m.orders.example/usercenter/order/submitcomments";
		RequestParams params = new RequestParams();
		params.addQueryStringParameter("token", LoginManager.token);
		params.addQueryStringParameter("orderId", orderId);
		params.addQueryStringParameter("score", score);
		params.addQueryStringParameter("content", content);
		params.addQueryStringParameter("orderstatus", orderstatus);
		// Kind 3 carries the bean and the holder so handleCommitComment can update the row and the
		// data.
		sendRequest(url, params, washorder, hodler, 3);
	}

	/**
	 * An "h5" jump type opens the URL for any order type. Otherwise one detail intent is built per
	 * type. Type 25 opens the web page only when pending and builds no intent. The type 24 check
	 * stands as its own if after the chain, and since the chain's types differ from 24, at most
	 * one intent is built. Unlisted types leave intent null and nothing starts.
	 */
	private void handleItemClick(int orderType, String statusText,
			String orderID, OrderAllBean orderAllBean, final String url,String jumpType) {
		if (mOrderAllBeans != null) {
			if (jumpType.equals("h5")) {
				UIUtil.gotoJpWeb((Activity) context , url, "ETC车宝", null);
			} else {
				Intent intent = null;
				if (orderType == 0) {
					intent = new Intent(context, WashCarOrderDelActivity.class);
					intent.putExtra("carorder_id", String.valueOf(orderID));
					intent.putExtra("carorder_type",
							String.valueOf(orderType));

				} else if (orderType == 8) {
					intent = new Intent(context, PeccancyOrderDetailsActivity.class);
					intent.putExtra("peccancyOrderorder_id", String.valueOf(orderID));
					intent.putExtra("peccancyOrderorder_type",
							String.valueOf(orderType));
					MobclickAgent.onEvent(context,"WZ16_165");
				} else if (orderType == 10) {
					intent = new Intent(context, ShoppingOrderDelActivity.class);
					intent.putExtra("shoporder_id", String.valueOf(orderID));
					intent.putExtra("shoporder_type",
							String.valueOf(orderType));
				}else if(orderType == 25){
					if(statusText.equals("待付款")){
						UIUtil.gotoJpWeb((Activity) context , url, "ETC车宝", null);
					}
				}else if(orderType == 11){
					intent = new Intent(context, UnitollOrderDelActivity.class);
					intent.putExtra("unitollorder_id", String.valueOf(orderID));
					intent.putExtra("unitollorder_type",String.valueOf(orderType));
				}else if(orderType == 17){//广发发卡
					intent = new Intent(context, GfOpenCardPayDetailActivity.class);
					intent.putExtra("order_id",String.valueOf(orderID));
				}else if(orderType == 15 || orderType == 16){
					intent = new Intent(context, BankDetailActivity.class);
					intent.putExtra("order_id",String.valueOf(orderID));
				}if(orderType==24){
					//车主卡
					intent = new Intent(context, CRecorderOrderDelActivity.class);
					intent.putExtra("cReOrderId",String.valueOf(orderID));
				}

				if (intent != null) {
					context.startActivity(intent);
				}
			}
		}
	}

	/**
	 * Holds one order's id, its type as a string, and its bean. The bean is passed on so the
	 * delete reply can remove exactly that item.
	 */
	private class DeleteListener implements
			DeleteOrderDialogMessage.DeleteListenerInterfaces {

		private String orderID = "";
		private String orderType = "";
		private OrderAllBean orderAllBean;

		public DeleteListener(String orderID, String orderType,
				OrderAllBean orderAllBean) {
			this.orderID = orderID;
			this.orderType = orderType;
			this.orderAllBean = orderAllBean;
		}

		@Override
		public void doConfirm() {
			// Both buttons dismiss the dialog only when it is still showing; only confirm sends
			// the delete request.
			if (dialogMessage != null && dialogMessage.isShowing()) {
				dialogMessage.dismiss();
			}
			doPostma(orderID, orderType, orderAllBean);
		}

		@Override
		public void doCancel() {
			if (dialogMessage != null && dialogMessage.isShowing()) {
				dialogMessage.dismiss();
			}
		}
	}

	/**
	 * Kind 1 carries only the bean; the delete reply removes it from the list rather than editing
	 * a row.
	 */
	public void doPostma(String orderId, String orderType,
			OrderAllBean orderAllBean) {
		String url = "https://m.orders.example/usercenter/order/del";
		RequestParams params = new RequestParams();
		params.addQueryStringParameter("orderId", orderId);
		params.addQueryStringParameter("token", LoginManager.token);
		params.addQueryStringParameter("orderType", orderType);
		sendRequest(url, params, orderAllBean, null, 1);
	}

	/**
	 * Wraps the kind, bean and holder in CallbackParams. onSuccess casts objects[0] to the bean
	 * and objects[1] to the holder, so the argument order here must match that.
	 */
	private void sendRequest(String url, RequestParams params,
			OrderAllBean orderAllBean, ViewHodler hodler, int type) {
		HttpUtil.sendRequest(url, params, new CallbackParams(type,
				orderAllBean, hodler), HttpRequest.HttpMethod.POST, this, context);
	}

	/**
	 * description:处理确认完成事件
	 * @param json
	 * @param hodler
	 */
	private void handleSureWashFinish(String json,ViewHodler hodler,OrderAllBean washorder){
		// A nonzero code is handed to UIUtil.isNeedLogin with the message. On code 0 the reply's
		// data string is saved under "othertime". The row text is changed at once, and the bean
		// status is updated so the next rebind also shows "待评价".
		int code = StringUtils.getIntFromJson(json, "code");
		String msg = StringUtils.getStringFromJson(json, "msg");
		if (code != 0) {
			UIUtil.isNeedLogin(context, code, msg);
		} else {
			String otherData = StringUtils.getStringFromJson(json, "data");
			SharedPreferenceUtils.putString("othertime",otherData);
			hodler.order_carwash_textstauts.setText("待评价");
			hodler.m_orderButton.setText("去评价");
			// The bean is the one the request was sent for.
			changeStatusText(washorder,"待评价");
		}
	}
	
	private void handleCommitComment(String json,OrderAllBean washorder,ViewHodler hodler){
		
		// A nonzero code goes to UIUtil.isNeedLogin. With code 0, data must equal 1 for success;
		// any other value shows the server message. On success the dialog is dismissed and
		// dropped, the row shows "已评价" with its button hidden, and the bean is updated to match.
		int code = StringUtils.getIntFromJson(json, "code");
		String msg = StringUtils.getStringFromJson(json, "msg");
		if(code != 0){
			UIUtil.isNeedLogin(context, code, msg);
		}else{
			int data = StringUtils.getIntFromJson(json, "data");
			if (data != 1) {
				MyToast.getInstance(context).show(msg, Toast.LENGTH_LONG);
			} else {
				commitCommentDialog.dismiss();
				commitCommentDialog = null;
				MyToast.getInstance(context)
						.show("评论成功", Toast.LENGTH_LONG);
				hodler.order_carwash_textstauts.setText("已评价");
				hodler.m_orderButton.setVisibility(View.GONE);
				changeStatusText(washorder,"已评价");
			}
		}
	}

	/**
	 * Changing the bean before notifying means getView rebinds the row from the new status, so
	 * initView and updatePayButton recompute its buttons.
	 */
	private void changeStatusText(OrderAllBean washorder,String stauts) {
		washorder.setOrder_status(stauts);

		notifyDataSetChanged();
	}
	
	private void handleDelOrder(String json,OrderAllBean orderAllBean){
		// A nonzero code shows the server message. On success the bean is removed from the backing
		// list by equals and the list is refreshed. The success toast shows even when no bean was
		// passed.
		int code = StringUtils.getIntFromJson(json, "code");
		String msg = StringUtils.getStringFromJson(json, "msg");
		if (code != 0) {
			UIUtil.ShowMessage(context, msg);
		} else {
			if (orderAllBean != null) {
				mOrderAllBeans.remove(orderAllBean);
				notifyDataSetChanged();
			}
			MyToast.getInstance(context).show("删除订单成功!", Toast.LENGTH_LONG);
		}
	}

	/**
	 * description:洗车展示
	 * @param hodler
	 * @param statusText
	 */
	private void showCarWash(ViewHodler hodler,String statusText){
		
		// The button shows only for "已付款" ("确认洗完") and "待评价", and the time area is hidden for
		// both; other statuses hide the button area. The name is overwritten at the end, so these
		// rows show "汽车服务".
		hodler.order_carwash_name.setText("洗车单号 : ");
		if (statusText.equals("已付款")) {
			hodler.m_buttonRel.setVisibility(View.VISIBLE);
			hodler.m_orderButton.setText("确认洗完");
			
			hodler.m_timeRel.setVisibility(View.GONE);
		}else if(statusText.equals("待评价")){
			hodler.m_buttonRel.setVisibility(View.VISIBLE);
			hodler.m_orderButton.setText("待评价");
			hodler.m_timeRel.setVisibility(View.GONE);
		}else{
			hodler.m_buttonRel.setVisibility(View.GONE);
		}
		
		hodler.order_carwash_name.setText("汽车服务");
		
	}
	
	/**
	 * description:处理违章展示
	 * @param hodler
	 * @param statusText
	 * @param order_num
	 */
	private void showIllegalQuery(ViewHodler hodler,String statusText,
			String order_num) {
		// Only status "查看结果" shows the button. These rows hide the order-number line and set their
		// own placeholder image.
		if(statusText.equals("查看结果")){
			hodler.m_buttonRel.setVisibility(View.VISIBLE);
			hodler.m_orderButton.setText("查看结果");
		}
		hodler.order_carwash_name.setText("违章代办");
			hodler.order_carwash_ordername.setVisibility(View.GONE);
		hodler.m_orderImge
				.setImageResource(R.drawable.order_icon_list_weizhang);
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo,
			CallbackParams params) {
		// Routes by the kind set in sendRequest; unknown kinds are ignored. Only kinds 4 and 5
		// dismiss the loading dialog, since only they show it.
		if(params.type == 1){
			handleDelOrder(responseInfo.result,(OrderAllBean)params.objects[0]);
		}else if(params.type == 2){
			handleSureWashFinish(responseInfo.result,(ViewHodler)params.objects[1],(OrderAllBean)params.objects[0]);
		}else if(params.type == 3){
			handleCommitComment(responseInfo.result,(OrderAllBean)params.objects[0],(ViewHodler)params.objects[1]);
		}else if(params.type == 4){
			handleWashCarPay(responseInfo.result);
			m_dialog.dismiss();
		}else if(params.type == 5){
			handlePeccPay(responseInfo.result);
			m_dialog.dismiss();
		}
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		// Any failed request just dismisses the loading dialog; no message is shown and no row
		// changes.
		m_dialog.dismiss();
	}

    /**
     * Re-runs only updateNoPayOrder on each stored row view, using the holder's position to fetch
     * the current bean, so pending rows update without a full notifyDataSetChanged. Rows whose
     * position no longer maps to an item are skipped. It only reads count_down, so the displayed
     * time changes only if the bean's value has changed.
     */
    public void updateCountDown(){
    	ArrayList<View> viewList = getViewList();
		int showAcount = viewList.size();
		if (viewList != null && showAcount > 0) {
			for (int j = 0; j < showAcount; j++) {
				View gridChildView = viewList.get(j);
				ViewHodler temp = (ViewHodler)gridChildView.getTag();
				OrderAllBean item = (OrderAllBean) getItem(temp.position);
				if(item != null){
					int orderType =  item.getOrder_type();
					String statusText = StringUtils.getStringText(item.getOrder_status());
					updateNoPayOrder(temp, orderType, item, statusText);
				}
			}
		}
    }

	/**
	 * description:获得洗车待支付费用
	 * @param order_id
	 * @param order_type
	 */
	private void requestWashCarNeedPayNum(String order_id, int order_type) {
		// The loading dialog is shown before the kind 4 request; onSuccess or onFailure dismisses
		// it.
		String url = "https://m.orders.example/usercenter/order/toPayOpt";
		RequestParams params = new RequestParams();
		params.addQueryStringParameter("orderId", order_id);
		params.addQueryStringParameter("token", LoginManager.token);
		params.addQueryStringParameter("orderType", order_type + "");
		m_dialog.show();
		sendRequest(url, params, null, null, 4);
	}

	private void handleWashCarPay(String json) {
		// The code is compared as the string "0"; any other code returns without a message. A
		// pay_amount that compares equal to 0.0 sets m_isUseUCur to true, for example "0.00" gives
		// true and "12.5" gives false. The pay screen gets the token and order id in a map, order
		// type 0, and isRepeat set to true.
		String code = StringUtils.getStringFromJson(json, "code");
		if (code.equals("0")) {
			String data = StringUtils.getStringFromJson(json, "data");
			String order_id = StringUtils.getStringFromJson(data, "order_id");
			String pay_amount = StringUtils.getStringFromJson(data, "pay_amount");
			String url = "https://pay.orders.example/washcar/init/repeat";
			HashMap<String, String> map = new HashMap<String, String>();
			double needPay = StringUtils.stringToDoubleWithDefault(pay_amount, 0.0);
			boolean isUcur = false;
			if (MyPayUtils.isSameDouble(needPay, 0.0)) {
				isUcur = true;
			}
			map.put("token",LoginManager.token);
			map.put("order_id",order_id);
			Intent intent = new Intent(context,PayActivity.class);
			intent.putExtra("mapData", map);
			intent.putExtra("url", url);
			intent.putExtra("orderType", 0);
			intent.putExtra("m_isUseUCur", isUcur);
			intent.putExtra("realPayNum", needPay);
			intent.putExtra("isRepeat", true);
			context.startActivity(intent);
		}
	}
	
	/**
	 * description:请求详情
	 * @param orderId
	 * @param order_type
	 */
	private void doPostPeccancyRecordList(String orderId, String order_type) {

		// Sends body parameters rather than query parameters; the kind 5 reply goes to
		// handlePeccPay.
		String url = "https://m.orders.example/usercenter/v1/order/orderDetail";
		RequestParams params = new RequestParams();
		params.addBodyParameter("token", LoginManager.token);
		params.addBodyParameter("orderId", orderId);
		params.addBodyParameter("order_type", order_type);
		m_dialog.show();
		sendRequest(url, params, null, null, 5);
	}

	private void handlePeccPay(String json) {
		// A nonzero code shows the server message as a short toast. On success a missing bean or
		// order_info stops without a message. Otherwise it builds the same pay intent as the wash
		// path, with order type 8, and a zero amount sets m_isUseUCur to true.
		int code = StringUtils.getIntFromJson(json, "code");
		String msg = StringUtils.getStringFromJson(json, "msg");
		if (code != 0) {
			MyToast.getInstance(context).show(msg, Toast.LENGTH_SHORT);
		} else {
			String data = StringUtils.getStringFromJson(json, "data");
			PeccancyOrderBean bean = StringUtils.getObjFromJsonString(data,
					PeccancyOrderBean.class);		
			if (bean != null) {
				PeccancyOrderBean.PeccancyOrderInfo order_info = bean.getOrder_info();
				if (order_info != null) {
					double realPayNum = StringUtils
							.stringToDoubleWithDefault(StringUtils
									.getStringText(order_info.getPay_amount()),
									0.0);// 待支付费用
					String url = "https://pay.orders.example/violation/init/repeat";
					HashMap<String, String> map = new HashMap<String, String>();
					String order_id = StringUtils.getStringText(order_info
							.getOrder_id());
					boolean isUcur = false;
					if (MyPayUtils.isSameDouble(realPayNum, 0.0)) {
						isUcur = true;
					}
					map.put("token",LoginManager.token);
					map.put("order_id",order_id);
					Intent intent = new Intent(context,PayActivity.class);
					intent.putExtra("mapData", map);
					intent.putExtra("url", url);
					intent.putExtra("orderType", 8);
					intent.putExtra("m_isUseUCur", isUcur);
					intent.putExtra("realPayNum", realPayNum);
					intent.putExtra("isRepeat", true);
					context.startActivity(intent);
				}
			}
		}
	}
	
}
