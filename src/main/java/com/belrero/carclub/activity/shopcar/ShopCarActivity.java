/*
 * Shows a paged, sortable list of shop goods fetched over HTTP, with a full-screen popup for
 * picking a category in two levels. onCreate wires the views, then initData reads the intent
 * extras and issues the first goods request, initRefreshList hooks pull-to-refresh and last-item
 * paging, initPopup builds the category popup, and initSetAdapter fills the first-level list and
 * asks for the second level of its first entry. Every request goes through sendRequest, which
 * shows one shared progress dialog and routes the response by a result type: 1 to the second-level
 * category handler, 2 to the goods list handler. The fields page, page_total, priceSort,
 * salesSort, shopcaritemid and type are shared state that each goods request reads, so click
 * handlers set them before calling doPostShopgoodlist.
 */
package com.belrero.carclub.activity.shopcar;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.belrero.carclub.R;
import com.belrero.carclub.activity.shopcar.adapter.FirstClassAdapter;
import com.belrero.carclub.activity.shopcar.adapter.ShopGoodsAdapter;
import com.belrero.carclub.activity.shopcar.bean.ShopCarBobyData;
import com.belrero.carclub.activity.shopcar.bean.ShopCarDataBean;
import com.belrero.carclub.activity.shopcar.bean.ShopGoods;
import com.belrero.carclub.activity.shopcar.bean.ShopGoodsListData;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.bean.SecondClassAdapter;
import com.belrero.carclub.bean.SecondClassItem;
import com.belrero.carclub.config.Constant;
import com.belrero.carclub.util.HttpUtil;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.SharedPreferenceUtils;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.CustomGirdView;
import com.belrero.carclub.widget.MabangPullToRefresh;
import com.belrero.carclub.widget.dialog.MyProgressDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 商城商品列表页面
 */
public class ShopCarActivity extends BaseActivity {
	private ListView leftLV;
	private CustomGirdView rightLV;
	private PopupWindow popupWindow;

	private FirstClassAdapter firstAdapter;
	private SecondClassAdapter secondAdapter;

	private List<ShopCarDataBean> firstList;
	private List<SecondClassItem> secondList;

	private ShopGoodsAdapter mShopGoodAdapter;
	private List<ShopGoods> mShopGoods;

	private MyProgressDialog mDialog;

	@ViewInject(R.id.nodatatext)
	private TextView nodatatext;

	@ViewInject(R.id.activity_nomeshshopdata)
	private LinearLayout activity_noshopgooddata;

	@ViewInject(R.id.shopcar_good_refresh)
	private MabangPullToRefresh shopGoodsRefreshlistview;
	/**
	 * One-based page of the goods list. getData increments it before a load-more request, and
	 * sendRequest decrements it again if that request fails, so the same page is asked for next
	 * time.
	 */
	private int page = 1;
	private String page_size = "10";
	private String priceSort = "DESC";
	private String salesSort = "DESC";
	/**
	 * Parsed from each successful goods response; the last-item listener only loads more while
	 * page is below this value.
	 */
	private int page_total;
	/**
	 * Category id sent as the "id" parameter of goods requests; it starts from the intent extra
	 * and is replaced by the id of a tapped second-level item.
	 */
	private String shopcaritemid;
	private String shopcaritemname;
	private String shopcaritemname_car;

	@ViewInject(R.id.shopcar_button01)
	private ToggleButton shopcar_button01;

	@ViewInject(R.id.shopcar_button02)
	private ToggleButton shopcar_button02;

	@ViewInject(R.id.shopcar_button03)
	private ToggleButton shopcar_button03;

	@ViewInject(R.id.tab_actiobar_title)
	private TextView actiobarTitle;

	/**
	 * Not injected: init looks it up with findViewById after injection.
	 */
	private LinearLayout tabActionLeft;

	@ViewInject(R.id.tab_actiobar_leftimage)
	private ImageView tab_actiobar_leftimage;

	@ViewInject(R.id.rl_tab)
	private LinearLayout rl_tab;

	@ViewInject(R.id.tab_actiobar_right)
	private ImageView tab_actiobar_right;

	/**
	 * 返回
	 */
	private View.OnClickListener tabActionLeftClick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			finish();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shopcar);
		isShowTabActionBar(false);
		// Order matters: init injects the views that initData writes to, and initPopup creates
		// leftLV and rightLV, which initSetAdapter then gives adapters.
		init();
		initData();
		initRefreshList();
		initPopup();
		initSetAdapter();

	}

	private void init() {
		ViewUtils.inject(this);
		tabActionLeft = (LinearLayout) this.findViewById(R.id.tab_actiobar_left);
		tabActionLeft.setVisibility(View.VISIBLE);
		tab_actiobar_right.setVisibility(View.VISIBLE);
		tab_actiobar_leftimage.setBackgroundResource(R.drawable.fanhui_my_car);
		tab_actiobar_right.setBackgroundResource(R.drawable.sousuo);
		tabActionLeft.setOnClickListener(tabActionLeftClick);
		// One dialog is reused by every sendRequest call and cancelled in onDestroy.
		mDialog = MyProgressDialog.createLoadingDialog(ShopCarActivity.this, "正在加载请稍后...");
	}

	/**
	 * 初始化数据
	 */
	private void initData() {
		// The single list that backs the goods adapter; handlers clear and append to it rather
		// than replace it, so the adapter keeps pointing at the same list.
		mShopGoods = new ArrayList<ShopGoods>();
		firstList = new ArrayList<ShopCarDataBean>();
		// First-level categories come from the Constant singleton and may be null, which
		// initSetAdapter checks before using the first entry.
		firstList = Constant.getInstance().getShopTypeData();
		SharedPreferenceUtils.initSharedPreference(this);
		// Read before getBundleData because it picks which title extra is shown, and later which
		// URL doPostShopgoodlist uses: 1 selects the second URL, 2 the first, and any other value
		// sends no goods request.
		type = SharedPreferenceUtils.getInt("shouye_type", 0);

		getBundleData();
		shopcar_ides = getIntent().getExtras().getString("shopcar_ides");
		// When shopcar_ides is "7", the sort tab row and search icon are hidden, the title is
		// fixed, and goods come from doPostUnitolllist with no parameters; initRefreshList also
		// turns pulling off for this case.
		if (shopcar_ides != null && shopcar_ides.equals("7")) {
			rl_tab.setVisibility(View.GONE);
			tab_actiobar_right.setVisibility(View.GONE);
			actiobarTitle.setText("粤通卡");
			doPostUnitolllist();
		} else {
			doPostShopgoodlist(shopcaritemid, priceSort, salesSort, String.valueOf(page), page_size, true);
		}

	}

	/**
	 * 读取传入的分类参数并设置标题
	 */
	private void getBundleData() {
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			shopcaritemid = bundle.getString("shopcaritemid");
			shopcaritemname = bundle.getString("shopcaritemname");
			shopcaritemname_car = bundle.getString("shopcaritemname_car");
			// With type 1 the title comes from the "shopcaritemname_car" extra, otherwise from
			// "shopcaritemname".
			if (type == 1) {
				actiobarTitle.setText(StringUtils.getStringText(shopcaritemname_car));
			} else {
				actiobarTitle.setText(StringUtils.getStringText(shopcaritemname));
			}

		}
	}

	/**
	 * 下拉刷新布局
	 */
	private void initRefreshList() {
		shopGoodsRefreshlistview.init(ShopCarActivity.this);
		if (shopcar_ides != null && shopcar_ides.equals("7")) {
			shopGoodsRefreshlistview.setMode(PullToRefreshBase.Mode.DISABLED);
		} else {
			shopGoodsRefreshlistview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		}

		shopGoodsRefreshlistview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				getData(true);
			}
		});
		shopGoodsRefreshlistview.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
			public void onLastItemVisible() {
				// Paging stops at the last page: with page 3 and page_total 3 nothing more is
				// requested.
				if (page < page_total) {
					getData(false);
				}
			}
		});
	}

	@OnClick(value = { R.id.shopcar_button02 })
	private void goodpriceClick(View view) {
		// Clearing first empties the visible list while the re-sorted first page loads. A checked
		// button asks for ascending price and an unchecked one for descending; salesSort is
		// blanked so only one ordering is sent.
		clearData();
		if (shopcar_button02.isChecked()) {
			page = 1;
			priceSort = "asc";
			salesSort = "";
			doPostShopgoodlist(shopcaritemid, priceSort, salesSort, String.valueOf(page), page_size, true);
		}
		if (!shopcar_button02.isChecked()) {
			page = 1;
			priceSort = "desc";
			salesSort = "";
			doPostShopgoodlist(shopcaritemid, priceSort, salesSort, String.valueOf(page), page_size, true);
		}

	}

	@OnClick(value = { R.id.shopcar_button03 })
	private void goodNumClick(View view) {
		// Same as the price toggle, but sorts by sales and blanks priceSort.
		clearData();
		if (shopcar_button03.isChecked()) {
			page = 1;
			salesSort = "asc";
			priceSort = "";
			doPostShopgoodlist(shopcaritemid, priceSort, salesSort, String.valueOf(page), page_size, true);
		}
		if (!shopcar_button03.isChecked()) {
			page = 1;
			salesSort = "desc";
			priceSort = "";
			doPostShopgoodlist(shopcaritemid, priceSort, salesSort, String.valueOf(page), page_size, true);
		}
	}

	@OnClick(value = { R.id.shopcar_button01 })
	private void shopCarBtn(View view) {
		// The button is held checked while the popup is open; the popup's dismiss listener
		// unchecks it.
		shopcar_button01.setChecked(true);
		if (popupWindow.isShowing()) {
			popupWindow.dismiss();
		} else {
			popupWindow.showAsDropDown(shopcar_button01);
		}
	}

	@OnClick(value = { R.id.tab_actiobar_right })
	private void rightClick(View view) {
		startActivity(new Intent(this, ShopCarSearchActivity.class));
	}

	private AdapterView.OnItemClickListener leftClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// Asks the server for the second-level items of the tapped category; the response
			// replaces secondList through handleBobyShopcar and showData, and the tapped row is
			// marked selected.
			ShopCarDataBean firstItem = firstList.get(position);
			doPostShopCarBoby(firstItem.getId());

			FirstClassAdapter adapter = (FirstClassAdapter) parent.getAdapter();
			adapter.setSelectedPosition(position);
			adapter.notifyDataSetChanged();

		}
	};

	private AdapterView.OnItemClickListener rightClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// The popup is closed and the goods list cleared before the selection check, so
			// tapping the item that is already selected only closes the popup and empties the
			// list, with no new request.
			popupWindow.dismiss();
			clearData();
			SecondClassItem secondClassItem = secondList.get(position);
			SecondClassAdapter adapter = (SecondClassAdapter) parent.getAdapter();

			if (adapter.getSelectedPosition() != position) {
				adapter.setSelectedPosition(position);
				adapter.notifyDataSetChanged();
				String category_name = secondClassItem.getCategory_name();
				actiobarTitle.setText(StringUtils.getStringText(category_name));
				shopcaritemid = String.valueOf(secondClassItem.getId());
				// Setting type to 2 makes doPostShopgoodlist use its first URL from now on; page
				// goes back to 1 while the current sort values are kept.
				type = 2;
				page = 1;
				doPostShopgoodlist(shopcaritemid, priceSort, salesSort, String.valueOf(page), page_size, true);

			}

		}
	};

	private void initPopup() {
		popupWindow = new PopupWindow(this);
		View view = LayoutInflater.from(this).inflate(R.layout.shopcar_pop_layout, null);
		leftLV = (ListView) view.findViewById(R.id.pop_listview_left);
		rightLV = (CustomGirdView) view.findViewById(R.id.pop_listview_right);
		popupWindow.setContentView(view);

		// The popup is sized to the screen's pixel width and height, and a tap on its root view
		// outside the lists dismisses it.
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int width = dm.widthPixels;
		int height = dm.heightPixels;
		view.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				popupWindow.dismiss();
			}
		});

		popupWindow.setWidth(width);
		popupWindow.setHeight(height);
		popupWindow.setFocusable(true);// 允许获取焦点
		popupWindow.setOutsideTouchable(true);// 允许触摸外部消失
		popupWindow.update();

		ColorDrawable dw = new ColorDrawable(0x90000000);
		popupWindow.setBackgroundDrawable(dw);
		popupWindow.setAnimationStyle(R.style.AnimTop); // 设置动画

		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				// Each dismissal scrolls both lists back to the top and unchecks the category
				// button.
				leftLV.setSelection(0);
				rightLV.setSelection(0);
				shopcar_button01.setChecked(false);
			}
		});

		leftLV.setOnItemClickListener(leftClickListener);
		rightLV.setOnItemClickListener(rightClickListener);
	}

	private void initSetAdapter() {
		firstAdapter = new FirstClassAdapter(this, firstList);
		leftLV.setAdapter(firstAdapter);
		secondList = new ArrayList<SecondClassItem>();
		// The second-level list starts empty and is filled only when the request for the first
		// category's children succeeds.
		if (firstList != null) {
			doPostShopCarBoby(firstList.get(0).getId());
		}

		leftLV.setSelection(0);
		rightLV.setSelection(0);

	}

	/**
	 * Selects the goods URL in doPostShopgoodlist; it is set from shared preferences in initData
	 * and to 2 after a second-level category is chosen.
	 */
	private int type;

	/**
	 * @param url
	 *            请求接口
	 * @param params
	 *            请求的参数
	 * @param type
	 *            请求的结果类型
	 */
	private void sendRequest(String url, RequestParams params, final int type, final boolean isRefresh) {
		// The type parameter hides the field of the same name; here it only routes the response to
		// a handler. The dialog is shown for each request and dismissed on success and on failure.
		mDialog.show();
		HttpUtils http = HttpUtil.createHttpUtils();
		http.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				if (type == 1) {
					handleBobyShopcar(responseInfo.result);
				} else if (type == 2) {
					handleShopgoodlist(responseInfo.result, isRefresh);
				}
				mDialog.dismiss();
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				mDialog.dismiss();
				shopGoodsRefreshlistview.onRefreshComplete();
				// Rolls back a failed load-more: if page went from 2 to 3 and the request fails,
				// page returns to 2, so the next time the last item is reached page 3 is asked for
				// again. Refresh and category requests already set page to 1.
				if (type == 2 && !isRefresh) {
					page--;
				}
				UIUtil.ShowMessage(getApplicationContext(), "网络请求失败,请检查网络!");

			}
		});
	}

	public void doPostShopCarBoby(String id) {
		String url = "http://m.shop.example/unitoll/mall/getchild";
		RequestParams params = new RequestParams();
		params.addQueryStringParameter("id", id);
		sendRequest(url, params, 1, false);
	}

	public void doPostShopgoodlist(String id, String priceSort, String salesSort, String page, String page_size,
			final boolean isRefresh) {
		String url = "http://m.shop.example/unitoll/mall/getgoods";
		String url2 = "http://m.shop.example/unitoll/mall/getlist";
		RequestParams params = new RequestParams();
		params.addQueryStringParameter("id", id);
		params.addQueryStringParameter("priceSort", priceSort);
		params.addQueryStringParameter("salesSort", salesSort);
		params.addQueryStringParameter("page", page);
		params.addQueryStringParameter("page_size", page_size);

		// The URL is picked from the type field; since these are two separate ifs, a type other
		// than 1 or 2 leaves the request unsent.
		if (type == 1) {
			sendRequest(url2, params, 2, isRefresh);
		}
		if (type == 2) {
			sendRequest(url, params, 2, isRefresh);
		}

	}
	
	public void doPostUnitolllist() {
		String url = "http://m.shop.example/unitoll/mall/cardgoods";
		// No parameters; isRefresh is true so the response replaces the list instead of appending
		// to it.
		sendRequest(url, null, 2, true);
	}

	private void handleBobyShopcar(String result) {
		try {
			ShopCarBobyData shopCarBobyData = StringUtils.getObjFromJsonString(result, ShopCarBobyData.class);
			String msg = shopCarBobyData.getMsg();
			int code = shopCarBobyData.getCode();
			// A non-zero code shows the server message as a toast and keeps the old second-level
			// list; a parse error is caught and printed, with the same result.
			if (code != 0) {
				MyToast.getInstance(this).show(msg, Toast.LENGTH_SHORT);
			} else {
				secondList = shopCarBobyData.getData();
				if (secondList != null) {
					showData();
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void handleShopgoodlist(String result, final boolean isRefresh) {
		// The refresh indicator stops before parsing, whatever code the response carries.
		shopGoodsRefreshlistview.onRefreshComplete();
		int code = StringUtils.getIntFromJson(result, "code");
		if (code == 0) {
			String data = StringUtils.getStringFromJson(result, "data");
			List<ShopGoods> shopGoodspd = new ArrayList<ShopGoods>();
			ShopGoodsListData mShopGoodlistData = StringUtils.getObjFromJsonString(data, ShopGoodsListData.class);
			if (mShopGoodlistData != null) {
				shopGoodspd = mShopGoodlistData.getInfo();
				page_total = StringUtils.stringToInt(mShopGoodlistData.getPage_total());
				if (shopGoodspd != null && shopGoodspd.size() != 0) {
					activity_noshopgooddata.setVisibility(View.GONE);
					// A refresh replaces the list while a load-more appends: page 1 with 10 items
					// then page 2 with 10 items leaves 20 in the list.
					if (isRefresh) {
						mShopGoods.clear();
					}
					mShopGoods.addAll(shopGoodspd);
					showDataGood();
					// Tells the refresh view whether more pages exist, for example false when page
					// 3 of 3 has just loaded.
					if (page >= page_total) {
						shopGoodsRefreshlistview.setHasMoreData(false);
					} else {
						shopGoodsRefreshlistview.setHasMoreData(true);
					}
				} else {
					// An empty page shows the no-data view instead of changing the list.
					activity_noshopgooddata.setVisibility(View.VISIBLE);
					nodatatext.setText("没有商品信息！");
				}
			}
		}
	}

	private void getData(boolean isRefresh) {
		// A refresh restarts at page 1; a load-more moves to the next page before the request, and
		// sendRequest undoes that step on failure.
		if (isRefresh) {
			page = 1;
		} else {
			page++;
		}
		doPostShopgoodlist(shopcaritemid, priceSort, salesSort, String.valueOf(page), page_size, isRefresh);
	}

	/**
	 * Overwritten in initData by the "shopcar_ides" extra; compared with "7" in initData and
	 * initRefreshList.
	 */
	private String shopcar_ides = "";

	/**
	 * 刷新数据
	 */
	public void showDataGood() {
		// The adapter is created on the first non-empty page; later calls hand it the same list
		// through changeStatue.
		if (mShopGoodAdapter == null) {
			mShopGoodAdapter = new ShopGoodsAdapter(this, mShopGoods);
			shopGoodsRefreshlistview.setAdapter(mShopGoodAdapter);
		} else {
			mShopGoodAdapter.changeStatue(mShopGoods);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (mDialog != null)
			mDialog.cancel();
	}

	public void clearData() {
		// Acts only when goods are shown; the adapter can still be null if no page has loaded yet.
		if (mShopGoods != null && mShopGoods.size() > 0) {
			mShopGoods.clear();
			if (mShopGoodAdapter != null) {
				mShopGoodAdapter.changeStatue(mShopGoods);
			}
		}

	}

	public void showData() {
		// The second-level adapter is created on the first successful category response and is
		// refreshed with the new list after that.
		if (secondAdapter == null) {
			secondAdapter = new SecondClassAdapter(this, secondList);
			rightLV.setAdapter(secondAdapter);
		} else {
			secondAdapter.changeStatue(secondList);
		}
	}
}
