/*
 * Shows the detail page of one goods item. It reads display flags and the goods id from the
 * launching intent, sets which quantity and cart controls are visible, then posts a detail request
 * whose callback fills the banner, texts, price and big-image list. The quantity lives in the
 * shared field num: the plus and less buttons change it through the handler, and the text watcher
 * reads it back once detail data has arrived. The cart and pay buttons check LoginManager.token
 * first, then either send an add-to-cart request or open the order-confirm screen with a ShopBean
 * built from fields that the detail response set.
 */
package com.belrero.carclub.activity.shopcar;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.belrero.carclub.R;
import com.belrero.carclub.activity.shopcar.bean.GoodsBigImage;
import com.belrero.carclub.activity.shopcar.bean.ShopBean;
import com.belrero.carclub.activity.shopcar.bean.ShopGoodsDetail;
import com.belrero.carclub.activity.shopcar.bean.ShopGoodsDetailData;
import com.belrero.carclub.adapter.ImagePageAdapterShop;
import com.belrero.carclub.adapter.ShopCarDetailListAdapter;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.login.activity.LoginMainActivity;
import com.belrero.carclub.manager.LoginManager;
import com.belrero.carclub.test.OpenCardWriteDataActivity;
import com.belrero.carclub.util.CallbackParams;
import com.belrero.carclub.util.HttpUtil;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.washcar.view.BannerViewWashCar;
import com.belrero.carclub.widget.LinearLayoutForListView;

import java.util.ArrayList;
import java.util.List;

public class ShopCarDetailActivity extends BaseActivity implements
		HttpUtil.CustomRequestCallback {

	@ViewInject(R.id.tab_actiobar_title)
	private TextView actiobarTitle;

	@ViewInject(R.id.tab_actiobar_left)
	private LinearLayout tabActionLeft;

	@ViewInject(R.id.viewBanner)
	private BannerViewWashCar viewBanner;

	@ViewInject(R.id.shopgood_item_vip_img)
	private ImageView shopgood_item_vip_img;

	@ViewInject(R.id.shop_xq_names)
	private TextView shop_xq_names;// 商品名字

	@ViewInject(R.id.shop_xq_dis)
	private TextView shop_xq_dis;// 信息

	@ViewInject(R.id.shopcar_xq_money)
	private TextView shopcar_xq_money;// 价格

	@ViewInject(R.id.shopcar_xq_guizhe)
	private TextView shopcar_xq_guizhe;// 规则

	@ViewInject(R.id.shopcar_xq_num)
	private TextView shopcar_xq_num;// 购买人数

	@ViewInject(R.id.shopcardel_ll)
	private LinearLayout shopcardel_ll;

	@ViewInject(R.id.tab_actiobar_leftimage)
	private ImageView tab_actiobar_leftimage;// 返回

	@ViewInject(R.id.tab_actiobar_right)
	private ImageView tab_actiobar_right;// 购物车图片

	@ViewInject(R.id.shopcar_xq_gwc)
	private Button shopcar_xq_gwc;// 购物车

	@ViewInject(R.id.shopcar_xq_jkzhifu)
	private Button shopcar_xq_jkzhifu;

	@ViewInject(R.id.shopcar_xq_bigplistview)
	private LinearLayoutForListView shopcar_xq_bigplistview;// 查看大图

	@ViewInject(R.id.showInfo_layout)
	private LinearLayout showInfoLayout;// 提示信息
	
	@ViewInject(R.id.image_buffer_layout)
	private LinearLayout imageBufferLayout;// 图片加载

	private ShopCarDetailListAdapter mShopCarDelListAdapter;

	/**
	 * Image URLs of the last detail entry handled; they are copied into imageUrls for the banner
	 * adapter.
	 */
	private List<String> bannerUrls;// 图片

	/**
	 * Id taken from the detail response, unlike shopgoodid, which comes from the intent; the
	 * add-to-cart request and the order bean both send this one.
	 */
	private String shoppingid;

	/**
	 * Starts as "" so the equals checks work before the detail response sets it from the goods
	 * mark; "1" blocks the plus button, hides add-to-cart and selects a separate pay path.
	 */
	private String shopgood_types = "";

	BitmapUtils bitmapUtils;

	private List<ShopGoodsDetail> shopGoodsList;

	/**
	 * Array form of bannerUrls, indexed by the banner display callback, which checks bounds first.
	 */
	private String[] imageUrls;
	private List<GoodsBigImage> good_bigimg;

	private String shopgood_month_sales;
	private String shopgoodid;
	private String good_name;
	private String good_logo;
	private String good_price;

	@ViewInject(R.id.plus)
	private ImageButton plus;

	@ViewInject(R.id.shopcar_xq_editText)
	private EditText shopcar_xq_editText;

	@ViewInject(R.id.less)
	private ImageButton less;
	/**
	 * Quantity shared by the plus/less buttons, the text watcher and the handler; it starts at 1,
	 * and the less button never takes it below 1.
	 */
	private int num = 1;

	/**
	 * getBundleDatas sets these flags from the intent extras and updateUI applies them once; any
	 * value other than 1 hides the related views.
	 */
	private int isShow;// 0,不显示，1显示,默认显示
	private int isCart;// 0,不显示，1显示,默认显示
	private int isEditNum;// 0,不显示，1显示,默认显示
	/**
	 * Chooses between the two wordings of the buyer-count text in the detail callback.
	 */
	private boolean isFromActivity = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shopcar_detail);
		isShowTabActionBar(false);
		// Built before init so the banner callback has it when the detail response arrives; the
		// drawable is passed to the helper as its image.
		bitmapUtils = UIUtil.bitmapUtils(this, R.drawable.image_rtyu);
		init();
	}

	private void init() {
		// Must run first, because every @ViewInject field is null until injection and the lines
		// below use them.
		ViewUtils.inject(this);
		shopGoodsList = new ArrayList<ShopGoodsDetail>();
		good_bigimg = new ArrayList<GoodsBigImage>();
		actiobarTitle.setText("商品详情");
		tabActionLeft.setVisibility(View.VISIBLE);
		tab_actiobar_right.setVisibility(View.GONE);
		tab_actiobar_leftimage.setBackgroundResource(R.drawable.fanhui_my_car);
		tab_actiobar_right.setBackgroundResource(R.drawable.gwc);
		tabActionLeft.setOnClickListener(tabActionLeftClick);
		// The @OnClick numbers below are the ids of an older build, which no view here carries;
		// the handlers are bound to their views by name.
		shopcardel_ll.setOnClickListener(v -> shopcardBtn(v));
		shopcar_xq_gwc.setOnClickListener(v -> gwClick(v));
		shopcar_xq_jkzhifu.setOnClickListener(v -> jkPayClick(v));
		shopgood_item_vip_img.setVisibility(View.GONE);

		// Extras are read before updateUI and before the request, since both depend on the flags
		// and on shopgoodid.
		getBundleDatas();
		updateUI();

		doPostShopGoodDel(shopgoodid);

		less.setOnClickListener(new ButtonClickListener());
		plus.setOnClickListener(new ButtonClickListener());
		// The watcher is added after setup, so only later edits, including those made through the
		// handler, reach num.
		shopcar_xq_editText.addTextChangedListener(new OnTextChangeListener());
		shopcar_xq_editText.setSelection(shopcar_xq_editText.getText()
				.toString().length());
	}

	private void getBundleDatas() {
		// Missing flags default to 1 (shown) and isFromActivity defaults to false.
		Bundle bundle = getIntent().getExtras();
		shopgoodid = bundle.getString("shopgoodid");
		isShow = bundle.getInt("isShow", 1);
		isCart = bundle.getInt("isCart", 1);
		isEditNum = bundle.getInt("isEditNum", 1);
		isFromActivity = bundle.getBoolean("isFromActivity", false);
	}

	private void updateUI() {
		if (isShow == 1)
			showInfoLayout.setVisibility(View.VISIBLE);
		else
			showInfoLayout.setVisibility(View.GONE);

		// With isEditNum other than 1, only the step buttons are hidden; the edit text stays.
		if (isEditNum == 1) {
			less.setVisibility(View.VISIBLE);
			plus.setVisibility(View.VISIBLE);
		} else {
			less.setVisibility(View.GONE);
			plus.setVisibility(View.GONE);
		}

		// isCart controls both the add-to-cart button and the cart-icon layout.
		if (isCart == 1) {
			shopcar_xq_gwc.setVisibility(View.VISIBLE);
			shopcardel_ll.setVisibility(View.VISIBLE);
		} else {
			shopcar_xq_gwc.setVisibility(View.GONE);
			shopcardel_ll.setVisibility(View.GONE);
		}
	}

	/**
	 * Changes go through handler message 2, which writes num into the edit text and so fires the
	 * text watcher; for example, num 3 plus a less click gives num 2 and the text "2".
	 */
	private final class ButtonClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			// Keeps the cursor at the end of the quantity text before it is rewritten.
			shopcar_xq_editText.setSelection(shopcar_xq_editText.getText()
					.toString().length());
			if (v.getId() == R.id.less) {
				if (num > 1) {
					num--;
					handler.sendEmptyMessage(2);
				}
			} else if (v.getId() == R.id.plus) {
				if (shopgood_types.equals("1")) {
					MyToast.getInstance(ShopCarDetailActivity.this).show(
							"只能买一张粤通卡！", Toast.LENGTH_SHORT);
				} else {
					num++;
					handler.sendEmptyMessage(2);
				}
			}
		}
	}

	/**
	 * Steps num by the view tag, "+" or "-", and writes the result back to the edit text; an empty
	 * field resets both to 1.
	 */
	class OnButtonClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			String numString = shopcar_xq_editText.getText().toString();
			if (numString == null || numString.equals("")) {
				num = 1;
				shopcar_xq_editText.setText("1");
			} else {
				if (v.getTag().equals("+")) {
					num++;
					// If num has wrapped past Integer.MAX_VALUE, the increment is undone.
					if (num <= 0)
						num--;
					else
						shopcar_xq_editText.setText(String.valueOf(num));
				} else if (v.getTag().equals("-")) {
					num--;
					if (num <= 0) {
						if (shopgood_types.equals("1")) {
							MyToast.getInstance(ShopCarDetailActivity.this)
									.equals("只能买一张粤通卡！");
						} else {
							num++;
						}
					} else
						shopcar_xq_editText.setText(String.valueOf(num));
				}
			}
		}
	}

	/**
	 * Moves the cursor to the end and copies the parsed text into num.
	 */
	class OnTextChangeListener implements TextWatcher {

		@Override
		public void afterTextChanged(Editable s) {
			String string = s.toString();
			int length = shopcar_xq_editText.getText().toString().length();
			if (length > 0) {
				shopcar_xq_editText.setSelection(length);
			}
			int stringToInt = StringUtils.stringToInt(string);
			// shopGoodsList starts empty and is only filled by a successful detail response, so
			// text typed before that leaves num unchanged.
			if (shopGoodsList != null && shopGoodsList.size() != 0) {
				num = stringToInt;
			}

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
		}

	}

	private View.OnClickListener tabActionLeftClick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			finish();
		}
	};

	/**
	 * An empty token opens the login screen; otherwise the shopping-cart screen opens.
	 */
	@OnClick(2131427910)
	private void shopcardBtn(View v) {
		if (LoginManager.token.equals("")) {
			Intent intent = new Intent(this, LoginMainActivity.class);
			startActivity(intent);
		} else {
			Intent intent = new Intent(this, ShoppingCartActivity.class);
			startActivity(intent);
		}
	}

	@OnClick(2131427911)
	private void gwClick(View v) {
		// The quantity sent is the edit text as typed, not num.
		String num = shopcar_xq_editText.getText().toString();
		if (LoginManager.token.equals("")) {
			Intent intent = new Intent(this, LoginMainActivity.class);
			startActivity(intent);
		} else {
			doPostShopcar(LoginManager.token, shoppingid, num);
		}
	}

	/**
	 * Three paths: no token opens login; goods marked "1" go by the "shopcar_ides" extra; other
	 * goods build an order bean from the on-screen quantity and price.
	 */
	@OnClick(2131427912)
	private void jkPayClick(View v) {
		if (LoginManager.token.equals("")) {
			Intent intent = new Intent(this, LoginMainActivity.class);
			startActivity(intent);
		} else if (shopgood_types.equals("1")) {
			if (!LoginManager.token.equals("")) {
				// When the extra is "7", the bean uses good_price as both the real and the total
				// price; any other value opens the card-data screen instead.
				if ("7".equals(getIntent().getExtras().getString("shopcar_ides"))) {
					String num = shopcar_xq_editText.getText().toString();
					Intent intent2 = new Intent(ShopCarDetailActivity.this,
							ShopcarConfirmOrderActivity.class);
					intent2.putExtra("shopIndexes_type", "2");
					ShopBean bean = new ShopBean();
					bean.setId(shoppingid);
					bean.setNum(num);
					bean.setGood_logo(good_logo);
					bean.setGood_name(good_name);
					bean.setReal_price(good_price);
					bean.setTot_price(good_price);

					intent2.putExtra("shopIndexes_bean", bean);
					startActivity(intent2);
				} else {
					Intent intent = new Intent(ShopCarDetailActivity.this,
							OpenCardWriteDataActivity.class);
					startActivity(intent);
				}
			}
		} else {
			// shoppingid stays null until the detail response has been handled.
			if (shoppingid == null) {
				return;
			}
			String num = shopcar_xq_editText.getText().toString();
			Intent intent2 = new Intent(ShopCarDetailActivity.this,
					ShopcarConfirmOrderActivity.class);
			intent2.putExtra("shopIndexes_type", "2");
			ShopBean bean = new ShopBean();
			bean.setId(shoppingid);
			bean.setNum(num);
			bean.setGood_logo(good_logo);
			bean.setGood_name(good_name);
			// The price text is "¥ " plus the price; getPrice drops only the first character, and
			// parseDouble ignores the leftover leading space. For example, count "3" and "¥ 12.5"
			// give a total of 37.5.
			String count = shopcar_xq_editText.getText().toString().trim();
			String price = shopcar_xq_money.getText().toString().trim();
			String priceStr = getPrice(price);
			double totalPrice = getTotalPrice(count, priceStr);
			bean.setReal_price(priceStr);
			bean.setTot_price(totalPrice + "");
			intent2.putExtra("shopIndexes_bean", bean);
			startActivity(intent2);

		}
	}

	/**
	 * Shows the loading view; both onSuccess and onFailure hide it. The CallbackParams type tells
	 * onSuccess which handler gets the response.
	 */
	private void sendRequest(String url, RequestParams params, int requestType) {
		showLoading();
		HttpUtil.sendRequest(url, params, new CallbackParams(requestType),
				HttpRequest.HttpMethod.POST, this, this);
	}

	/*
	 * token 商品id
	 */
	public void doPostShopGoodDel(String id) {
		// Request type 1, routed to handleBobyShopcar; the token is sent even when it is empty.
		String url = "https://m.shop.example/unitoll/mall/details";
		RequestParams params = new RequestParams();
		params.addQueryStringParameter("token", LoginManager.token);
		params.addQueryStringParameter("id", id);
		sendRequest(url, params, 1);
	}

	/****
	 * 加入进购物车
	 * 
	 * @param token
	 * @param goodsId
	 * @param num
	 */
	public void doPostShopcar(String token, String goodsId, String num) {
		// Request type 2, routed to handleShopCar, which only shows a toast.
		String url = "https://m.shop.example/unitoll/mall/addCart";
		RequestParams params = new RequestParams();
		params.addQueryStringParameter("token", token);
		params.addQueryStringParameter("goodsId", goodsId);
		params.addQueryStringParameter("num", num);
		sendRequest(url, params, 2);
	}

	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Only message 2 is handled; writing num into the edit text also runs the text
			// watcher.
			if (msg.what == 2) {
				shopcar_xq_editText.setText(num + "");
			}
		}
	};

	/**
	 * Unparsable count or price gives 0 after printing the stack trace; for example, "2" and "9.9"
	 * give 19.8.
	 */
	private double getTotalPrice(String count, String price) {
		double total = 0;
		try {
			double countInt = Double.parseDouble(count);
			double priceInt = Double.parseDouble(price);
			total = countInt * priceInt;
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		return total;
	}

	/**
	 * Removes the first character, the currency sign; an empty input returns "".
	 */
	private String getPrice(String price) {
		String priceStr = "";
		try {
			if (price.length() > 0) {
				priceStr = price.substring(1);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return priceStr;
	}

	private void handleShopCar(String result) {
		// Code 0 shows the success toast; any other code shows the server msg.
		int code = StringUtils.getIntFromJson(result, "code");
		String msg = StringUtils.getStringFromJson(result, "msg");
		if (code == 0) {
			MyToast.getInstance(getApplicationContext()).show("成功加入购物车", Toast.LENGTH_SHORT);
		} else {
			MyToast.getInstance(getApplicationContext()).show(msg, Toast.LENGTH_SHORT);
		}
	}

	private void handleBobyShopcar(String result) {
		// If parsing fails, the method returns silently, leaving the page blank.
		ShopGoodsDetailData shopGoodsData = StringUtils.getObjFromJsonString(
				result, ShopGoodsDetailData.class);
		if (shopGoodsData == null) {
			return;
		}
		String msg = shopGoodsData.getMsg();
		int code = shopGoodsData.getCode();
		if (code == 0) {
			shopGoodsList = shopGoodsData.getData();
			// An empty data list returns without touching the views, but shopGoodsList has still
			// been replaced.
			if (shopGoodsList == null || shopGoodsList.size() <= 0) {
				return;
			}
			// Each entry overwrites the same fields and views, so the last entry is what the page
			// shows and what pay uses.
			for (int i = 0; i < shopGoodsList.size(); i++) {
				ShopGoodsDetail goodDel = shopGoodsList.get(i);
				bannerUrls = goodDel.getGood_img();
				good_bigimg = goodDel.getGood_bigimg();
				imageUrls = bannerUrls.toArray(new String[bannerUrls
						.size()]);
				displayImagePage();
				shop_xq_dis.setText(StringUtils.getStringText(goodDel
						.getIntroduction()));
				shopcar_xq_money.setText("¥ "
						+ StringUtils.getStringText(String.valueOf(goodDel
								.getReal_price())));
				shopcar_xq_guizhe.setText(StringUtils.getStringText(goodDel
						.getDescription()));
				shoppingid = StringUtils.getStringText(goodDel.getId());
				shopgood_types = StringUtils.getStringText(goodDel.getMark());// 判断是否是粤通卡
				good_name = StringUtils.getStringText(goodDel.getGood_name());
				good_logo = StringUtils.getStringText(goodDel.getGood_logo());
				good_price = StringUtils.getStringText(goodDel.getReal_price()
						+ "");
				shopgood_month_sales = StringUtils.getStringText(goodDel
						.getMonth_sales());
				shop_xq_names.setText(good_name);
				if (isFromActivity)
					shopcar_xq_num.setText("已换购" + shopgood_month_sales + "人");
				else
					shopcar_xq_num.setText(shopgood_month_sales + "人购买");
				// Only hides the cart button; it is never made visible again here.
				if (shopgood_types.equals("1")) {
					shopcar_xq_gwc.setVisibility(View.GONE);
				}
				// Null big images return before the buffer layout and the list are updated.
				if (good_bigimg == null)
					return;
				// Two or fewer big images keep the buffer layout visible; three or more hide it.
				if (good_bigimg.size() <= 2)
					imageBufferLayout.setVisibility(View.VISIBLE);
				else
					imageBufferLayout.setVisibility(View.GONE);
				showDataImage();
			}
		} else {
			MyToast.getInstance(getApplicationContext()).show(msg, Toast.LENGTH_SHORT);
		}
	}

	/**
	 * A new adapter sized to imageUrls is set on each call.
	 */
	private void displayImagePage() {
		ImagePageAdapterShop imagePageAdapter = new ImagePageAdapterShop(this,
				imageUrls.length);
		imagePageAdapter
				.addImagePageAdapterListener(new ImagePageAdapterShop.ImagePageAdapterListener() {

					@Override
					public void dispalyImage(ImageView banner, int currentPosition) {
						// Out-of-range positions and empty URLs are skipped, so those pages stay
						// blank.
						if (currentPosition < 0
								|| currentPosition >= imageUrls.length
								|| imageUrls[currentPosition].length() == 0) {
							return;
						}
						bitmapUtils.display(banner,
								imageUrls[currentPosition]);
					}
				});
		viewBanner.setBannerAdapter(imagePageAdapter);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo,
			CallbackParams params) {
		hideLoading();
		// Types other than 1 and 2 are ignored after the loading view is hidden.
		if (params.type == 1) {
			handleBobyShopcar(responseInfo.result);
		} else if (params.type == 2) {
			handleShopCar(responseInfo.result);
		}
	}

	/**
	 * Only hides the loading view; no message is shown and the page keeps its current state.
	 */
	@Override
	public void onFailure(HttpException error, String msg) {
		hideLoading();

	}

	/***
	 * 展示图片
	 */
	public void showDataImage() {
		// The first call creates and sets the adapter; later calls pass the new list to the
		// existing adapter through changeStatue.
		if (mShopCarDelListAdapter == null) {
			mShopCarDelListAdapter = new ShopCarDetailListAdapter(this,
					good_bigimg);
			shopcar_xq_bigplistview.setAdapter(mShopCarDelListAdapter);
		} else {
			mShopCarDelListAdapter.changeStatue(good_bigimg);
		}

	}
}
