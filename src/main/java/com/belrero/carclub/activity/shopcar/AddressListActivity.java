/*
 * Shows the signed-in user's delivery addresses and lets them add, edit or delete them. Each time
 * the screen starts, onStart posts a match request; its reply may show a notice dialog and then
 * always triggers the address-list request, whose reply fills the list or shows the empty layout.
 * All requests go through sendRequest, and onSuccess routes each reply by the numeric type carried
 * in its CallbackParams. Edit mode is toggled by one checkbox, which also writes 1 or 2 to the
 * shared preference key "istrue". Selection state lives in AddressListAdapter's static
 * index-to-boolean map, which the select-all, edit and delete paths read by list position.
 */
package com.belrero.carclub.activity.shopcar;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.belrero.carclub.R;
import com.belrero.carclub.activity.shopcar.adapter.AddressListAdapter;
import com.belrero.carclub.activity.shopcar.bean.ShopAddress;
import com.belrero.carclub.activity.shopcar.bean.ShopAddressCanst;
import com.belrero.carclub.activity.shopcar.weight.ShopGoodsDialog;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.manager.LoginManager;
import com.belrero.carclub.personal.address.activity.AddToAddressActivity;
import com.belrero.carclub.personal.address.activity.EditAddressActivity;
import com.belrero.carclub.util.CallbackParams;
import com.belrero.carclub.util.HttpUtil;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.SharedPreferenceUtils;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.UnifiedPromptDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AddressListActivity extends BaseActivity implements HttpUtil.CustomRequestCallback {
	@ViewInject(R.id.tab_actiobar_title)
	private TextView actiobarTitle;
	@ViewInject(R.id.shopcar_addresslist_allbox)
	private CheckBox addresslist_allbox;
	@ViewInject(R.id.shopcar_addresslist_delete)
	private Button addresslist_delete;

	@ViewInject(R.id.shopcar_addresslist_xiugai)
	private Button addresslist_xiugai;

	@ViewInject(R.id.shopcar_addresslist_ll)
	private LinearLayout addresslist_ll;

	@ViewInject(R.id.shopcar_addresslist_btnbj)
	private CheckBox addresslist_btnbj;

	@ViewInject(R.id.shopcar_addresslist_listview)
	private ListView addresslist_listview;

	@ViewInject(R.id.shopcar_addresslist_imagebutton)
	private Button addresslist_imagebutton;

	@ViewInject(R.id.tab_actiobar_leftimage)
	private ImageView tab_actiobar_leftimage;

	@ViewInject(R.id.tab_actiobar_right_texttrue)
	private TextView tab_actiobar_right_texttrue;// 右边按钮

	@ViewInject(R.id.tab_actiobar_left)
	private LinearLayout tabActionLeft;

	@ViewInject(R.id.my_address_nodata)
	private LinearLayout my_address_nodata;
	@ViewInject(R.id.my_address_hasdata)
	private LinearLayout my_address_hasdata;
	@ViewInject(R.id.nodata_interface_image)
	private ImageView nodata_interface_image;
	@ViewInject(R.id.nodata_interface_description)
	private TextView nodata_interface_description;
	@ViewInject(R.id.my_address_addbtn_ll)
	private LinearLayout my_address_addbtn_ll;

	private AddressListAdapter adapter;
	private List<ShopAddress> list;
	/**
	 * Read once from the "isEnabled" intent extra, default false, and passed to the adapter when
	 * it is first created.
	 */
	private boolean isEnabled;
	/**
	 * The value the next select-all click writes into every position; it starts true, so the first
	 * click selects everything.
	 */
	private boolean flag = true;
	/**
	 * Set by idAddress from the single selected row; it is sent to the edit screen both as an
	 * extra and as the lookup key for the full record.
	 */
	private String addressId;// 修改地址的ID
	private UnifiedPromptDialog dialogMessage;
	/**
	 * onFailure receives no CallbackParams, so this is how it tells which request failed; each new
	 * request overwrites it.
	 */
	private int lastRequestType;// 最近一次请求的类型

	/**
	 * 左上角按钮监听
	 */
	private View.OnClickListener tabActionLeftClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Same effect as the hardware back key in onKeyDown.
			finishActivity();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shopcar_addresslist);
		isShowTabActionBar(false);
		// Must run after setContentView so the annotated fields exist before initView and
		// initListener touch them.
		ViewUtils.inject(this);
		initView();
		initListener();
	}

	private void initView() {
		actiobarTitle.setText("地址管理");
		tab_actiobar_right_texttrue.setVisibility(View.VISIBLE);
		tab_actiobar_right_texttrue.setText("添加");
		tab_actiobar_right_texttrue.setTextSize(15);
		tab_actiobar_right_texttrue.setTextColor(-1);
		/** 地址列表 **/
		list = new ArrayList<ShopAddress>();
		SharedPreferenceUtils.initSharedPreference(this);
		// Entering the page always resets the stored mode to 1, matching the unchecked edit box
		// set in initListener.
		SharedPreferenceUtils.putInt("istrue", 1);// 列表页面进来初始化状态
		isEnabled = getIntent().getBooleanExtra("isEnabled", false);// 是否是可选状态
		tabActionLeft.setVisibility(View.VISIBLE);
		tab_actiobar_leftimage.setBackgroundResource(R.drawable.fanhui_my_car);
		dialogMessage = new UnifiedPromptDialog(this);

		initNoDataSetting();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Runs on every return to the page, including after the add or edit screens close, so the
		// list reflects their changes.
		doPostMatchAddress();// 回到页面，请求列表，刷新数据展示页面
	}

	private void initListener() {
		ClickListener clickListener = new ClickListener();
		tabActionLeft.setOnClickListener(tabActionLeftClick);
		addresslist_btnbj.setOnClickListener(clickListener);
		// The unchecked state must agree with "istrue" = 1 written in initView; isVisibility and
		// showNodataLayout keep the two in step.
		addresslist_btnbj.setChecked(false);// 默认不选中
		addresslist_btnbj.setText("编辑");
		addresslist_ll.setVisibility(View.GONE);// 默认不显示按钮布局
		addresslist_allbox.setOnClickListener(clickListener);
		my_address_addbtn_ll.setVisibility(View.VISIBLE);// 显示添加按钮布局
		addresslist_delete.setOnClickListener(clickListener);
		tab_actiobar_right_texttrue.setOnClickListener(clickListener);
		addresslist_xiugai.setOnClickListener(clickListener);
	}

	// 判断编辑按钮是否选中
	private void isVisibility() {
		// Called after the click has already flipped the checkbox, so checked means the user just
		// entered edit mode: the label becomes "完成", the edit and delete bar replaces the add bar,
		// and "istrue" becomes 2.
		if (addresslist_btnbj != null) {
			if (!addresslist_btnbj.isChecked()) {
				addresslist_btnbj.setText("编辑");
				addresslist_ll.setVisibility(View.GONE);
				my_address_addbtn_ll.setVisibility(View.VISIBLE);
				SharedPreferenceUtils.putInt("istrue", 1);// 编辑时改变sharedPreferences中状态
															// 1=编辑，2=完成
			} else {
				addresslist_btnbj.setText("完成");
				addresslist_ll.setVisibility(View.VISIBLE);
				my_address_addbtn_ll.setVisibility(View.GONE);
				SharedPreferenceUtils.putInt("istrue", 2);
			}

			// The adapter is null until the first list reply arrives, so toggling before then only
			// changes the bar layout.
			if (adapter != null) {
				adapter.notifyDataSetChanged();
			}
		}

	}

	// 全选按钮
	private void selectedAll() {
		// Writes the same flag into positions 0 through size-1 of the adapter's static map; with
		// three addresses and flag true, positions 0, 1 and 2 all become true.
		for (int i = 0; i < list.size(); i++) {
			AddressListAdapter.getIsSelected().put(i, flag);
		}
		adapter.notifyDataSetChanged();
	}

	private void sendRequest(String url, RequestParams params, int type) {
		// Recorded before sending so a failure can be matched to this request.
		lastRequestType = type;
		showLoading();
		// Every request is a POST and this activity receives both callbacks; the CallbackParams
		// type is what onSuccess switches on.
		HttpUtil.sendRequest(url, params, new CallbackParams(type),
				HttpRequest.HttpMethod.POST, this, this);
	}

	// 地址请求 1
	public void doPostAddressList(String token) {
		String url = "https://api-mall.example/receiveraddress/getAddressList";
		RequestParams params = new RequestParams();
		params.addQueryStringParameter("token", token);
		// Type 1 replies go to handleAddressList.
		sendRequest(url, params, 1);
	}

	// 设置默认地址 2
	public void doPostSetDefault(String token, String id) {
	}

	// 删除地址 3
	public void doPostdeleteAdress(String token, String id) {
		String url = "https://m.example/receiveraddress/delAddress";
		RequestParams params = new RequestParams();
		params.addQueryStringParameter("token", token);
		params.addQueryStringParameter("id", id);
		// The id value may be several address ids joined by commas, as built in deleteAddress.
		sendRequest(url, params, 3);
	}

	/** 匹配收货地址 请求 4 **/
	private void doPostMatchAddress() {
		String url = "https://m.example/msg/addr";
		RequestParams params = new RequestParams();
		params.addQueryStringParameter("token", LoginManager.token);
		// Type 4 replies go to handleMatchAddress; on failure onFailure still requests the list.
		sendRequest(url, params, 4);
	}

	private void handleMatchAddress(final String result) {
		int code = StringUtils.getIntFromJson(result, "code");
		// Any non-zero code, or missing data, skips the dialog, but the list request below runs in
		// every case.
		if (code == 0) {
			String data = StringUtils.getStringFromJson(result, "data");
			if (data != null) {
				// The dialog is shown only when the nested data object has has_new_address equal
				// to 1.
				if (StringUtils.getIntFromJson(data, "has_new_address") == 1) {// 匹配到新收货地址
					ShowDialog();
				}
			}
		}
		doPostAddressList(LoginManager.token);// 请求地址列表
	}

	private void ShowDialog() {
		// Its only action, doKnow, dismisses it; no state in this activity changes.
		final ShopGoodsDialog sDialog = new ShopGoodsDialog(this);
		sDialog.show();
		sDialog.setClicklistener(new ShopGoodsDialog.ClickListenerAddress() {
			@Override
			public void doKnow() {
				sDialog.dismiss();
			}
		});
	}

	/** 处理地址列表 **/
	private void handleAddressList(String result) {
		ShopAddressCanst mShopAddressCanst = StringUtils
				.getObjFromJsonString(result, ShopAddressCanst.class);
		// If the reply cannot be parsed into ShopAddressCanst, nothing is shown and the layouts
		// stay as they were.
		if (mShopAddressCanst != null) {
			String msg = mShopAddressCanst.getMsg();
			int code = mShopAddressCanst.getCode();
			// A non-zero code shows the server's message and falls back to the empty layout, which
			// also leaves edit mode.
			if (code != 0) {
				UIUtil.ShowMessage(this, msg);
				showNodataLayout();
			} else {
				// The list field is replaced here, so later index lookups in deleteOutShop,
				// idAddress and getAddressByID use this reply's order.
				list = mShopAddressCanst.getData();
				if (list == null) {
					list = new ArrayList<ShopAddress>();
				}
				if (list != null && list.size() > 0) {
					my_address_nodata.setVisibility(View.GONE);
					my_address_hasdata.setVisibility(View.VISIBLE);
					showData();
				} else {
					showNodataLayout();// 显示地址为空界面
				}
			}
		}
	}

	// 处理设置默认
	private void handleSetDefault(String result) {
		int code = StringUtils.getIntFromJson(result, "code");
		if (code == 0) {
			// Success needs both code 0 and a boolean data of true; only then is the list
			// reloaded.
			boolean data = StringUtils.getBooleanFromJson(result, "data");
			if (data) {
				MyToast.getInstance(AddressListActivity.this).show("设置默认成功", Toast.LENGTH_LONG);
				doPostAddressList(LoginManager.token);
			} else {
				MyToast.getInstance(AddressListActivity.this).show(
						"设置默认失败,请检查！", Toast.LENGTH_LONG);
			}
		}
	}

	// 处理删除地址
	private void handleDeleteAdress(String result) {
		int code = StringUtils.getIntFromJson(result, "code");
		if (code == 0) {
			// Here data is an integer, and only 1 counts as success and reloads the list; a
			// non-zero code shows nothing.
			int data = StringUtils.getIntFromJson(result, "data");
			if (data == 1) {
				MyToast.getInstance(AddressListActivity.this).show("删除成功", Toast.LENGTH_LONG);
				doPostAddressList(LoginManager.token);
			} else {
				MyToast.getInstance(AddressListActivity.this).show(
						"删除失败,请重新删除!", Toast.LENGTH_LONG);
			}
		}
	}

	public void showData() {

		// The adapter is built once with the handler and isEnabled; later replies hand it the new
		// list through changeStatue instead of creating a new adapter.
		if (adapter == null) {
			adapter = new AddressListAdapter(this, list, handler, isEnabled);
			addresslist_listview.setAdapter(adapter);
		} else {
			adapter.changeStatue(list);
		}
	}

	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Message 11 carries a Boolean: the all-selected box mirrors it and flag becomes its
			// negation, so when true arrives the next select-all click clears every row.
			if (msg.what == 11) {
				flag = !(Boolean) msg.obj;
				addresslist_allbox.setChecked((Boolean) msg.obj);
			}
		}
	};

	/**
	 * 获取选中地址的下标，以逗号分隔
	 */
	private String deleteOutShop() {
		// Walks positions 0 through size-1, reading each one's entry from the adapter's static
		// map; with rows 0 and 2 selected the result is "0,2", and with none it is an empty
		// string.
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < list.size(); i++) {
			HashMap<Integer, Boolean> isSelected = AddressListAdapter
					.getIsSelected();
			boolean booleanF = isSelected.get(i);
			if (booleanF) {
				sb.append(i);
				sb.append(",");
			}
		}
		// Drops the trailing comma so the string splits cleanly.
		if (sb.length() > 0) {
			sb.deleteCharAt(sb.length() - 1);
		}
		return sb.toString();
	}

	/** 删除地址 **/
	private void deleteAddress() {
		String shopIndex = deleteOutShop();// 选中的地址index集合
		if (shopIndex.equals("")) {
			MyToast.getInstance(getApplicationContext()).show("请先选择要删除的地址!",
					Toast.LENGTH_LONG);
		} else {
			StringBuffer sb = new StringBuffer();
			// Positions are turned back into server ids; for positions "0,2" holding ids a and b
			// the request sends "a,b".
			String[] shopIndexs = shopIndex.split(",");
			int position;
			for (String s : shopIndexs) {
				position = Integer.valueOf(s);
				ShopAddress bean = list.get(position);
				sb.append(bean.getId());
				sb.append(",");
			}
			if (sb.length() > 0) {
				String goodid = sb.deleteCharAt(sb.length() - 1).toString();
				doPostdeleteAdress(LoginManager.token, goodid);
			}
		}
	}

	/** 跳转到修改地址页面 **/
	private void idAddress() {
		String shopIndex = deleteOutShop();// 选中的地址index集合
		if (shopIndex == null || shopIndex.equals("")) {
			MyToast.getInstance(this).show("请先选择一条记录", Toast.LENGTH_SHORT);
		} else {
			StringBuffer sb = new StringBuffer();
			String[] shopIndexs = shopIndex.split(",");
			// Editing needs exactly one selected row; two or more only show a message.
			if (shopIndexs.length > 1) {// 多条记录选中
				MyToast.getInstance(this).show("请只选择一条记录进行修改", Toast.LENGTH_SHORT);
			} else {
				int position;
				for (String s : shopIndexs) {
					position = Integer.valueOf(s);
					ShopAddress bean = list.get(position);
					sb.append(bean.getId());
					sb.append(",");
				}
				// With a single row the trailing comma is the only one, so this leaves just that
				// address's id.
				addressId = sb.deleteCharAt(sb.length() - 1).toString();
				// The full record is looked up again by id and sent as a Serializable extra beside
				// the id; the lookup can return null.
				ShopAddress address = getAddressByID(addressId);
				Intent intent = new Intent(this, EditAddressActivity.class);
				intent.putExtra("updateaddress_id", addressId);

				Bundle bundle = new Bundle();
				bundle.putSerializable("shopAddress", address);
				intent.putExtras(bundle);
				startActivity(intent);
			}
		}

	}

	/** 确认删除地址,点击删除按钮 **/
	private void sureDelete() {
		String shopIndex = deleteOutShop();// 选中的地址index集合
		// The selection is checked here before the dialog opens, and deleteAddress reads it again
		// when the user confirms.
		if (shopIndex.equals("")) {
			MyToast.getInstance(getApplicationContext()).show("请先选择要删除的地址!",
					Toast.LENGTH_LONG);
		} else {
			// The listener is set again on each click, replacing the previous one on the shared
			// dialog created in initView.
			dialogMessage
					.setClicklistener(new UnifiedPromptDialog.ClickListenerInterfaces() {
						public void doConfirm() {
							dialogMessage.dismiss();
							deleteAddress();
						}

						public void doCancel() {
							dialogMessage.dismiss();
						}
					});
			dialogMessage.show();
			// Title and button text are set after show.
			dialogMessage.setTitleText("确认要删除该地址吗？");
			dialogMessage.setSecondbtnText("删除");
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (dialogMessage != null) {
			// Cancels the shared delete-confirmation dialog as the activity is destroyed.
			dialogMessage.cancel();
		}
	}

	/**
	 * 根据地址ID在地址列表中获取 当前地址详细信息
	 */
	private ShopAddress getAddressByID(String addressId) {
		ShopAddress addressList = null;
		// Per its comment, a null id becomes a string first so equals can be called; rows that are
		// null are skipped and the first id match wins, otherwise null is returned.
		String addressIdText = StringUtils.getStringText(addressId);// 如果传入的为null,改为字符串
		for (int i = 0; i < list.size(); i++) {
			ShopAddress shopAddress = list.get(i);
			if (shopAddress != null) {
				String id2 = shopAddress.getId();
				if (addressIdText.equals(id2)) {
					addressList = shopAddress;
					break;
				}
			}
		}
		return addressList;
	}

	/**
	 * 点击返回键时关闭页面
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean onKeyDown;
		// Only the first back event closes the page; repeats from a held key and all other keys go
		// to the default handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
			finishActivity();
			onKeyDown = true;
		} else {
			onKeyDown = super.onKeyDown(keyCode, event);
		}
		return onKeyDown;
	}

	private void finishActivity() {
		finish();
	}

	/** 显示没有地址的界面 **/
	private void showNodataLayout() {
		my_address_nodata.setVisibility(View.VISIBLE);
		my_address_hasdata.setVisibility(View.GONE);
		// Besides swapping layouts, this leaves edit mode: bar hidden, box unchecked, label "编辑"
		// and "istrue" back to 1, the same state isVisibility sets when unchecked.
		addresslist_ll.setVisibility(View.GONE);// 默认不显示按钮布局
		my_address_addbtn_ll.setVisibility(View.VISIBLE);
		addresslist_btnbj.setText("编辑");
		addresslist_btnbj.setChecked(false);// 默认不选中
		SharedPreferenceUtils.putInt("istrue", 1);
	}

	private void initNoDataSetting() {
		nodata_interface_description.setText("您没有收货地址哦！");
		nodata_interface_image.setBackgroundResource(R.drawable.bj_no_address);
	}

	private final class ClickListener implements View.OnClickListener {
		public void onClick(View v) {
			// Views are matched by resource id; all five buttons share this one listener instance
			// from initListener.
			switch (v.getId()) {
			case R.id.shopcar_addresslist_btnbj:// 编辑按钮
				isVisibility();
				break;
			case R.id.shopcar_addresslist_allbox:// 全选
				selectedAll();
				break;
			case R.id.shopcar_addresslist_xiugai:// 修改
				idAddress();
				break;
			case R.id.shopcar_addresslist_delete:// 删除
				sureDelete();
				break;
			case R.id.tab_actiobar_right_texttrue:// 添加按钮
				// The add screen is opened without expecting a result; onStart reloads the list
				// when the user comes back.
				startActivity(new Intent(AddressListActivity.this,
						AddToAddressActivity.class));
				break;

			default:
				break;
			}
		}
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo,
			CallbackParams params) {
		// The loading indicator shown in sendRequest is hidden before any routing, including for
		// unknown types.
		hideLoading();
		if (params.type == 1) {
			handleAddressList(responseInfo.result);
		} else if (params.type == 2) {
			handleSetDefault(responseInfo.result);
		} else if (params.type == 3) {
			handleDeleteAdress(responseInfo.result);
		} else if (params.type == 4) {
			handleMatchAddress(responseInfo.result);
		}
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		hideLoading();
		MyToast.getInstance(AddressListActivity.this).show("网络请求失败,请稍后重试", Toast.LENGTH_LONG);
		// A failed match request still loads the list, so the page is not left empty; other
		// failures only show the toast.
		if (lastRequestType == 4) {
			doPostAddressList(LoginManager.token);// 匹配失败时仍请求地址列表
		}
	}
}
