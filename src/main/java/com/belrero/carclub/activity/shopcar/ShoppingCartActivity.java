/*
 * Shows the signed-in user's shopping cart as a list, keeps a running total of the selected lines,
 * and lets the user change quantities, select everything, check out or delete selected goods. Cart
 * data lives in the static ShoppingCList.list, and selection state lives in the static map
 * returned by ShopAdapter.getIsSelected(); both are indexed by list position, so every
 * position-based step depends on them staying aligned. Loading and deleting go through one POST
 * helper, and onSuccess routes each reply by its callback type. The adapter reports total and
 * select-all changes back through the handler field.
 */
package com.belrero.carclub.activity.shopcar;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.belrero.carclub.R;
import com.belrero.carclub.activity.shopcar.adapter.ShopAdapter;
import com.belrero.carclub.activity.shopcar.bean.ShopBean;
import com.belrero.carclub.activity.shopcar.bean.ShoppingCList;
import com.belrero.carclub.activity.shopcar.bean.ShoppingCanst;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.manager.LoginManager;
import com.belrero.carclub.util.CallbackParams;
import com.belrero.carclub.util.DelShoppingDialog;
import com.belrero.carclub.util.HttpUtil;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.SharedPreferenceUtils;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own HTTP callback and also as the quantity +/- click listener handed to the adapter;
 * the bottom bar and the select-all boxes use the separate ClickListener instead.
 */
public class ShoppingCartActivity extends BaseActivity implements View.OnClickListener, HttpUtil.CustomRequestCallback{
	@ViewInject(R.id.cart_shopping_listview)
	private ListView shopping_listview;
	// 右边总价
	@ViewInject(R.id.shopcar_popTotalPrice)
	private TextView popTotalPrice;
	// 全选
	@ViewInject(R.id.allcheckbox)
	private CheckBox allcheckbox;

	@ViewInject(R.id.allcheckboxtwo)
	private CheckBox allcheckboxtwo;

	@ViewInject(R.id.jiesuan_button)
	private Button popCheckOut;

	@ViewInject(R.id.jiesuan_buttontwo)
	private Button jiesuan_buttontwo;

	@ViewInject(R.id.shopcar_gwc_no_data)
	private TextView shopcar_gwc_no_data;

	@ViewInject(R.id.shopcar_delrl2)
	private LinearLayout delayout;

	@ViewInject(R.id.rl1)
	private RelativeLayout rl1;
	private ShopAdapter adapter;

	@ViewInject(R.id.tab_actiobar_title)
	private TextView actiobarTitle;
	@ViewInject(R.id.tab_actiobar_leftimage)
	private ImageView tab_actiobar_leftimage;
	@ViewInject(R.id.tab_actiobar_left)
	private LinearLayout tabActionLeft;
	@ViewInject(R.id.tab_actiobar_right_text)
	private CheckBox right_text;
	/**
	 * Value written into every selection slot on the next select-all click; starts true and is set
	 * to the opposite of the adapter's reported all-selected state when a what == 11 message
	 * arrives.
	 */
	private boolean flag = true;

	private DelShoppingDialog delShoppingDialog; // 删除商品确认对话框

	/**
	 * Comma-joined goods ids waiting for delete confirmation; kept in a field so the dialog
	 * callback reads the value set by the latest click.
	 */
	private String goodid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shopcar_gwc);
		isShowTabActionBar(false);
		init();
	}

	private void init() {
		// Injection must run before any annotated view is touched below, otherwise those fields
		// are still null.
		ViewUtils.inject(this);
		tabActionLeft.setVisibility(View.VISIBLE);
		right_text.setVisibility(View.VISIBLE);
		actiobarTitle.setText("购物车");
		tab_actiobar_leftimage.setBackgroundResource(R.drawable.fanhui_my_car);
		tabActionLeft.setOnClickListener(tabActionLeftClick);
		ClickListener cl = new ClickListener();
		allcheckbox.setOnClickListener(cl);
		allcheckboxtwo.setOnClickListener(cl);
		jiesuan_buttontwo.setOnClickListener(cl);
		popCheckOut.setOnClickListener(cl);

		// Resets the shared list before the first fetch so getChooseNum and deleteOutShop see an
		// empty cart rather than a list left over from an earlier screen.
		ShoppingCList.list = new ArrayList<>();
		doPostShop(LoginManager.token);
		delShoppingDialog = new DelShoppingDialog(ShoppingCartActivity.this);

		// Colour value 0 is fully transparent, so only the dialog's own layout is drawn.
		delShoppingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
	}
	@OnClick(R.id.tab_actiobar_right_text)
	private void rightTextClick(View v) {
		// Checked means edit mode: the price/checkout row (rl1) is hidden and the delete row is
		// shown; unchecked restores the checkout row.
		if (!right_text.isChecked()) {
			right_text.setText("编辑");
			rl1.setVisibility(View.VISIBLE);
			delayout.setVisibility(View.GONE);
		} else if (right_text.isChecked()) {
			right_text.setText("完成");
			rl1.setVisibility(View.GONE);
			delayout.setVisibility(View.VISIBLE);
		}
		// The adapter exists only after the first non-empty cart reply, so a toggle before that
		// skips the total refresh.
		if (adapter != null) {
			updateTotalPrice(adapter.getTotalPrice());
		}

	}

	/**
	 * 结算监听
	 */
	private void handleBuy() {
		// Counts choices from each bean's isChoosed flag, while deleteOutShop reads the adapter's
		// selection map.
		if (getChooseNum() <= 0) {
			UIUtil.ShowMessage(ShoppingCartActivity.this,"您还没有选择待结算的商品，请您先选择商品。");
		} else {
			String shopIndexes = deleteOutShop();

			Intent checkOutIntent = new Intent(ShoppingCartActivity.this,
					ShopcarConfirmOrderActivity.class); // 跳转到提交订单
			// Passes list positions, not goods ids, so the next screen must read the same static
			// list in the same order.
			checkOutIntent.putExtra("shopIndexes", shopIndexes);
			checkOutIntent.putExtra("shopIndexes_type", "1");
			checkOutIntent.putExtra("popTotalPrice", popTotalPrice.getText().toString());
			startActivity(checkOutIntent);
		}

	}

	/**
	 * Handles the two select-all boxes (one per bottom row) and the two action buttons.
	 */
	private final class ClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
				case R.id.allcheckbox:
					selectedAll();
					break;
				case R.id.jiesuan_button:
					handleBuy();
					break;
				case R.id.allcheckboxtwo:
					selectedAll();
					break;
				case R.id.jiesuan_buttontwo:
					// 删除商品
					// 获得选中的商品position
					String shopIndex = deleteOutShop();
					// deleteOutShop already showed a toast when nothing is selected and returned
					// an empty string, so nothing more happens here.
					if (shopIndex == null || shopIndex.equals("")) {
						return;
					}
					String[] shopIndexs = shopIndex.split(",");
					if (shopIndexs.length == 0) {
						return;
					}
					StringBuffer sb = new StringBuffer();
					for (String s : shopIndexs) {
						// Positions map back to beans; for example selections "0,2" append the ids
						// of beans 0 and 2, giving "idA,idC," before the trailing comma is
						// removed.
						int index = Integer.valueOf(s);
						ShopBean bean = ShoppingCList.list.get(index);
						sb.append(bean.getId());
						sb.append(",");
					}
					goodid = sb.deleteCharAt(sb.length() - 1).toString();
					delShoppingDialog.show();
					// The listener is replaced on every delete click, and confirm sends whatever
					// goodid holds at that moment.
					delShoppingDialog.setClicklistener(new DelShoppingDialog.ClickListenerInterface() {
						@Override
						public void doConfirm() {
							doDeleteShopcart(LoginManager.token,goodid);
						}
						@Override
						public void doCancel() {
							delShoppingDialog.dismiss();
						}
					});
					break;
				default:
					break;
			}

		}
	}

	/**
	 * Writes flag for every position in the shared selection map, so one click either selects or
	 * clears the whole cart.
	 */
	private void selectedAll() {
		for (int i = 0; i < ShoppingCList.list.size(); i++) {
			// 选中全部/全部不选中
			ShopAdapter.getIsSelected().put(i, flag);
		}
		// 刷新listview不设置adapter只刷新setAdapter适配器
		if (adapter != null) {
			// Redraws rows from the updated map; the total is then recomputed by the adapter from
			// the same flag.
			adapter.notifyDataSetChanged();
			// 重新设置总价
			adapter.updateSelectAllPrice(flag);
		}
	}

	/**
	 * Shows the loading indicator first; onSuccess and onFailure both hide it. The type number is
	 * carried back in CallbackParams to pick the reply handler.
	 */
	private void sendRequest(String url, RequestParams params,int type) {
		showLoading();
		HttpUtil.sendRequest(url, params, new CallbackParams(type), HttpRequest.HttpMethod.POST,this,this);
	}

	public void doPostShop(String token) {
		String url = "https://m.mall.example/unitoll/mall/getCartInfo";
		RequestParams params = new RequestParams();
		params.addQueryStringParameter("token",token);
		// Type 1 replies are handled by handleShopcar.
		sendRequest(url,params,1);
	}

	public void doDeleteShopcart(String token,String goodsId) {
		String url = "https://m.mall.example/unitoll/mall/delCartGoods";
		RequestParams params = new RequestParams();
		params.addQueryStringParameter("token",token);
		params.addQueryStringParameter("goodsId", goodsId);
		// Type 2 replies are handled by handleShopDelete; goodsId may hold several comma-separated
		// ids.
		sendRequest(url,params,2);
	}


	/**
	 * Parses the reply into ShoppingCanst; a non-zero code shows the server message and keeps the
	 * current list unchanged.
	 */
	private void handleShopcar(String result) {
		ShoppingCanst mShoppingCanst = StringUtils.getObjFromJsonString(result,ShoppingCanst.class);
		String msg = mShoppingCanst.getMsg();
		int code =mShoppingCanst.getCode();
		if(code!=0){
			UIUtil.ShowMessage(ShoppingCartActivity.this,msg);
		}else{
			ShoppingCList.list = mShoppingCanst.getData();
			// A missing data array is replaced by an empty list so later size checks and loops
			// stay valid.
			if (ShoppingCList.list == null) {
				ShoppingCList.list = new ArrayList<>();
			}

			if (ShoppingCList.list != null && ShoppingCList.list.size() > 0) {
				showData();
				right_text.setVisibility(View.VISIBLE);
			} else {
				// 如果没有任何商品时隐藏控件
				if (adapter != null) {
					// Passes the empty list to an existing adapter so old rows disappear.
					adapter.changeStatue(ShoppingCList.list);
				}
				right_text.setVisibility(View.GONE);
				delayout.setVisibility(View.GONE);
				rl1.setVisibility(View.GONE);
			}

			isHasDatas();
		}
	}

	/**
	 * Closes the dialog before parsing, so it is gone even when the reply is malformed.
	 */
	private void handleShopDelete(String result) {
		delShoppingDialog.dismiss();
		try {
			JSONObject jsonObject = new JSONObject(result);
			int code = jsonObject.getInt("code");
			// On success the cart is fetched again, which rebuilds the list and the total; a
			// non-zero code shows nothing.
			if(code==0){
				boolean  data= jsonObject.getBoolean("data");
				if (data) {
					MyToast.getInstance(ShoppingCartActivity.this).show("删除成功",Toast.LENGTH_LONG);
					doPostShop(LoginManager.token); // 重新获取
				} else {
					MyToast.getInstance(ShoppingCartActivity.this).show("删除失败，请重新删除",Toast.LENGTH_LONG);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}


	/**
	 * Creates the adapter once and registers this activity for quantity clicks; later replies only
	 * swap the data.
	 */
	public void showData() {
		if (adapter == null) {
			adapter = new ShopAdapter(ShoppingCartActivity.this,
					ShoppingCList.list, handler);
			shopping_listview.setAdapter(adapter);
			adapter.setOnAddNum(this);
			adapter.setOnSubNum(this);
		} else {
			adapter.changeStatue(ShoppingCList.list);
		}
		updateTotalPrice(adapter.getTotalPrice());
	}


	/**
	 * 更新底部工具栏中的价格信息
	 *
	 * @param totalPrice
	 */
	private void updateTotalPrice(float totalPrice) {
		String str = "";
		// 基本合计信息
		if (getChooseNum() <= 0) {
			str = "0";
		} else {
			DecimalFormat df = new DecimalFormat("0.00");
			str = df.format(totalPrice);
		}

		popTotalPrice.setText(str);
		// 更新Preference中的信息,方便结算时使用
		SharedPreferenceUtils.initSharedPreference(ShoppingCartActivity.this);
		SharedPreferenceUtils.putString("popTotalPrice", str);
	}

	/**
	 * 得到选择的商品数量
	 *
	 * @return
	 */
	private int getChooseNum() {
		int chooseNum = 0;
		for (int i = 0; i < ShoppingCList.list.size(); i++) {
			ShopBean bean = ShoppingCList.list.get(i);
			if (bean.isChoosed()) {
				chooseNum++;
			}
		}
		return chooseNum;
	}

	/**
	 * Runs on the main thread, so the view updates inside it are allowed.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// what == 10 carries the new total as text; showing rl1 makes the price row visible
			// even if edit mode had hidden it.
			if (msg.what == 10) {
				float totalPrice = StringUtils.stringToFloat(msg.obj.toString());
				updateTotalPrice(totalPrice);
				rl1.setVisibility(View.VISIBLE); // 从选中后 下面的价格显示
			} else if (msg.what == 11) {
				// what == 11 carries whether all lines are selected; both boxes mirror it, and
				// flag becomes the opposite so the next select-all click reverses the state.
				flag = !(Boolean) msg.obj;
				allcheckbox.setChecked(((Boolean) msg.obj));
				allcheckboxtwo.setChecked(((Boolean) msg.obj));
			}
		}
	};


	@Override
	public void onClick(View view) {
		// The adapter tags each +/- view with its row position as an Integer; any other tag is
		// ignored.
		Object obj = view.getTag();
		switch (view.getId()) {
			case R.id.shopcar_numSub:
				if (obj != null && obj instanceof Integer) {
					int curr = (Integer) obj;
					int num = Integer.valueOf(ShoppingCList.list.get(curr).getNum());
					// Quantity never goes below 1: a minus click at 1 changes nothing.
					if (num > 1) {
						num = num - 1;
						ShoppingCList.list.get(curr).setNum(String.valueOf(num));
						adapter.notifyDataSetChanged();
						updateTotalPrice(adapter.getTotalPrice());
					}
				}
				break;
			case R.id.shopcar_numAdd:
				if (obj != null && obj instanceof Integer) {
					int curr = (Integer) obj;
					int num = Integer.valueOf(ShoppingCList.list.get(curr).getNum());
					// There is no upper limit here; the count is stored back as a string, e.g. "3"
					// becomes "4".
					num += 1;
					ShoppingCList.list.get(curr).setNum(String.valueOf(num));
					adapter.notifyDataSetChanged();
					updateTotalPrice(adapter.getTotalPrice());
				}
				break;
			default:
				break;
		}
	}


	/**
	 * 获得选中商品的位置，以逗号分隔
	 */
	private String deleteOutShop() {
		// Builds positions of selected rows, e.g. rows 1 and 3 give "1,3" once the trailing comma
		// is removed.
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < ShoppingCList.list.size(); i++) {
			// 判断该商品 是否选中
			if (ShopAdapter.getIsSelected().get(i)) {
				sb.append(i);
				sb.append(",");
			}
		}
		String shopIndexs = "";
		// An empty selection returns an empty string after the toast, which both callers treat as
		// "do nothing".
		if (sb.length() == 0) {
			MyToast.getInstance(ShoppingCartActivity.this).show("请先选择要删除的商品!",Toast.LENGTH_SHORT);
			return shopIndexs;
		}
		sb.deleteCharAt(sb.length() - 1);
		shopIndexs = sb.toString();
		return shopIndexs;
	}

	/**
	 * 判断购物车是否有数据
	 */
	private void isHasDatas() {
		// Toggles the empty-cart message; it is called after each successful cart load.
		if (ShoppingCList.list == null || ShoppingCList.list.size() == 0) {
			shopcar_gwc_no_data.setVisibility(View.VISIBLE);
		} else {
			shopcar_gwc_no_data.setVisibility(View.GONE);
		}
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo, CallbackParams params) {
		hideLoading();
		if(params.type==1){
			handleShopcar(responseInfo.result);
		}else if(params.type==2){
			handleShopDelete(responseInfo.result);
		}
	}

	/**
	 * Only the loading indicator is hidden; the list and total keep their previous values.
	 */
	@Override
	public void onFailure(HttpException error, String msg) {
		hideLoading();
	}

	/**
	 * The back area just closes this screen.
	 */
	private View.OnClickListener tabActionLeftClick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			finish();
		}
	};


}
