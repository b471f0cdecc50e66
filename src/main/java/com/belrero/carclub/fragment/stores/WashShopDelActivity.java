/*
 * Shows one car-wash shop's details: it reads the shop name and id from the launching intent,
 * posts the id and session token to the shop endpoint, and parses the JSON reply into the banner,
 * rating, address, hours, distance and service list. The service-list adapter reports the chosen
 * service back through a Handler, which fills the price, goods name, goods id and recorder price
 * that the pay button forwards. Paying needs a non-empty token and a chosen price. Without a token
 * it opens login and sets clickBtn, so onResume reloads the shop once a token exists.
 */
package com.belrero.carclub.fragment.stores;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.umeng.analytics.MobclickAgent;
import com.belrero.carclub.R;
import com.belrero.carclub.activity.PayaliActivity;
import com.belrero.carclub.adapter.ImagePageAdapter;
import com.belrero.carclub.baidumap.activity.WashCarMapActivity;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.bean.ShopDelBean;
import com.belrero.carclub.bean.ShopDelItem;
import com.belrero.carclub.bean.ShopServer;
import com.belrero.carclub.config.Constant;
import com.belrero.carclub.login.activity.LoginMainActivity;
import com.belrero.carclub.util.HttpUtil;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.SharedPreferenceUtils;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.washcar.view.BannerViewWashCar;
import com.belrero.carclub.widget.CustomListView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class WashShopDelActivity extends BaseActivity {
	@ViewInject(R.id.tab_actiobar_title)
	private TextView actiobarTitle;
	private String shopNames;
	@ViewInject(R.id.viewBanner)
	private BannerViewWashCar viewBanner;
	@ViewInject(R.id.room_ratingbar)
	private RatingBar ratingBar;
	private List<ShopServer> mShopServers;
	private String[] imageUrls;
	/**
	 * 图片队列
	 */
	private List<String> bannerUrls;
	@ViewInject(R.id.shopdetrue_location)
	private TextView shopdetrue_location;
	@ViewInject(R.id.shop_del_time)
	private TextView shop_del_time;
	@ViewInject(R.id.comment_rl)
	private RelativeLayout comment_rl;
	@ViewInject(R.id.shopdeltrue_btn)
	private Button shopdeltrue_btn;
	@ViewInject(R.id.shopdel_item_listview)
	private CustomListView shopdel_item_listview;
	private ImagePageAdapter imagePageAdapter;
	private ShopDelTrueAdapter mDelTrueAdapter;
	@ViewInject(R.id.shop_del_phonebtn)
	private ImageView shop_del_phonebtn;
	private String shopIds;
	@ViewInject(R.id.shopdel_item_trueprice)
	private TextView shopdel_item_trueprice;
	@ViewInject(R.id.shopdel_text_dis)
	private TextView shopdel_text_dis;
	private String shop_price;
	@ViewInject(R.id.map_btn)
	private LinearLayout map_btn;
	BitmapUtils bitmapUtils;
	/**
	 * Starts empty so a dial before the shop reply arrives builds a bare "tel:" URI instead of
	 * concatenating null.
	 */
	private String phone = "";
	private String Location_long;
	private String Location_lat;
	private ShopDelItem mShopDelItems;
	@ViewInject(R.id.shopdel_del_time)
	private TextView shopdel_del_time;
	/**
	 * Empty until the Handler receives a what-10 message; payOrderBtn treats the empty string as
	 * "no service chosen yet".
	 */
	private String price = "";
	private String goodname;
	private String cRecorder_price = "";
	private String goodId;
	/**
	 * Set only when pay was pressed while logged out; onResume uses it to reload after login, and
	 * nothing clears it afterwards.
	 */
	private boolean clickBtn;
	@ViewInject(R.id.tab_actiobar_left)
	private LinearLayout tabActionLeft;
	@ViewInject(R.id.tab_actiobar_leftimage)
	private ImageView tab_actiobar_leftimage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shop_deltrue);
		// Created before init so the banner callback, which runs later, can load remote images
		// with this placeholder drawable.
		bitmapUtils = UIUtil.bitmapUtils(this, R.drawable.image_rtyu);
		init();
	}

	private void init() {
		// Injection must run before initData, because initData writes to the @ViewInject fields
		// and would hit null views otherwise.
		ViewUtils.inject(this);
		initData();
	}

	private void initData() {
		SharedPreferenceUtils.initSharedPreference(this);
		// Assumes the launching intent carries extras; shopIds is sent to the server even if null,
		// while a null shopNames only skips the title.
		shopNames = getIntent().getExtras().getString("shopNames");
		shopIds = getIntent().getExtras().getString("shopIds");
		if (shopNames != null) {
			actiobarTitle.setText(shopNames);
		}
		mShopServers = new ArrayList<ShopServer>();
		doPostComCaiList(shopIds);
		tabActionLeft.setVisibility(View.VISIBLE);
		tab_actiobar_leftimage.setBackgroundResource(R.drawable.fanhui_my_car);
		tabActionLeft.setOnClickListener(tabActionLeftClick);

	}

	@OnClick(R.id.map_btn)
	private void mapBtnClick(View v) {
		Intent intent = new Intent(WashShopDelActivity.this,
				WashCarMapActivity.class);
		startActivity(intent);
	}

	@OnClick(R.id.comment_rl)
	private void commentClick(View v) {
		MobclickAgent.onEvent(this, "shopdeltail_comment");
		Intent intent = new Intent(this, CommentActivity.class);
		intent.putExtra("shopIds", shopIds);
		startActivity(intent);
	}

	@OnClick(R.id.shop_del_phonebtn)
	private void phonebtn(View v) {
		Intent intent = new Intent();
		intent.setAction("android.intent.action.CALL");
		intent.setData(Uri.parse("tel:" + phone));
		startActivity(intent);
	}

	@OnClick(R.id.shopdeltrue_btn)
	private void payOrderBtn(View v) {
		// The token is compared with equals, so Constant.token must never be null here; an empty
		// token means logged out.
		if (Constant.token.equals("")) {
			Intent intent = new Intent(this, LoginMainActivity.class);
			startActivity(intent);
			clickBtn = true;
		} else {

			if (price.equals("")) {
				MyToast.getInstance(this).show("请先选择要购买的服务", Toast.LENGTH_LONG);
				return;
			}
			Intent intent = new Intent(this, PayaliActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("shopNames", shopNames);
			bundle.putString("goodname", goodname);
			bundle.putString("norprice", price);
			bundle.putString("cRecorderPrice", cRecorder_price);
			// goodId and shopIds travel through shared preferences rather than the bundle, so the
			// payment screen must read them from there.
			SharedPreferenceUtils.putString("goodId", goodId);
			SharedPreferenceUtils.putString("shopIds", shopIds);
			intent.putExtras(bundle);
			startActivity(intent);

		}

	}

	public void doPostComCaiList(String id) {

		String url = "https://m.washshop.example/washcar/wash/washmerchants";
		RequestParams params = new RequestParams();
		params.addQueryStringParameter("id", id);
		// The token is read at call time, which is why the reload in onResume picks up a token
		// obtained on the login screen.
		params.addQueryStringParameter("token", Constant.token);
		sendRequest(url, params);
	}

	private void sendRequest(String url, RequestParams params) {
		showLoading();
		HttpUtils http = HttpUtil.createHttpUtils();
		http.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				// Both callbacks hide the loader first so a failed or malformed reply never leaves
				// the spinner showing.
				hideLoading();
				handleshopsList(responseInfo.result);
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				hideLoading();
				UIUtil.ShowMessage(WashShopDelActivity.this, "网络请求失败,请检查网络");
			}
		});

	}

	/**
	 * Silently ignores unparseable replies (null bean); only code "0" fills the screen, and any
	 * other code shows the server's msg and hides the time label.
	 */
	private void handleshopsList(String result) {
		ShopDelBean shopDelBean = StringUtils.getObjFromJsonString(result,
				ShopDelBean.class);

		if (shopDelBean != null) {
			if (shopDelBean.getCode().equals("0")) {
				mShopDelItems = shopDelBean.getData();
				if (mShopDelItems != null) {
					bannerUrls = mShopDelItems.getSup_img();
					// Assumes getSup_img returns a list, possibly empty; with no images the banner
					// adapter is never created.
					if (bannerUrls.size() > 0) {
						imageUrls = bannerUrls
								.toArray(new String[bannerUrls.size()]);
						displayImagePage();
					}

					phone = mShopDelItems.getMod_phone();
					Location_long = mShopDelItems.getLocation_long();
					Location_lat = mShopDelItems.getLocation_lat();
					// Shop coordinates are parsed from strings, so a malformed value depends on
					// stringToDouble's fallback rather than throwing here.
					LatLng pt_start = new LatLng(StringUtils.stringToDouble(Location_lat),
							StringUtils.stringToDouble(Location_long));
					LatLng pt_end = new LatLng(
							StringUtils.stringToDouble(Constant.currentLan),
							StringUtils.stringToDouble(Constant.currentLon));
					// DistanceUtil returns metres, so dividing by 1000.0 gives kilometres; for
					// example, 3456 m becomes 3.456 km.
					double shopcardistance = DistanceUtil
							.getDistance(pt_start, pt_end) / 1000.0;
					// The pattern keeps one decimal and makes the integer digits optional, so
					// 3.456 shows as "3.5" and 0.5 shows as ".5".
					DecimalFormat df = new DecimalFormat("###.0");
					String distance = df.format(shopcardistance);
					shopdel_text_dis.setText(distance + "km");
					shop_del_time.setText(mShopDelItems.getFree_time());
					ratingBar.setRating(mShopDelItems.getCommentsaverage());
					shopdetrue_location.setText(mShopDelItems.getLocation());

					mShopServers = mShopDelItems.getGoods_info();
					SharedPreferenceUtils.putString("shophone", phone);
					SharedPreferenceUtils.putString("Location_long",
							Location_long);
					SharedPreferenceUtils.putString("Location_lat", Location_lat);
					// The displayed price comes from a value stored elsewhere under
					// "shopwashcar_price", not from this reply; "0.00" is shown when it is missing
					// or empty.
					shop_price = SharedPreferenceUtils.getString(
							"shopwashcar_price", null);
					shopdel_del_time.setVisibility(View.VISIBLE);
					if (shop_price != null && !shop_price.equals("")) {
						shopdel_item_trueprice.setText(shop_price);
					} else {
						shopdel_item_trueprice.setText("0.00");
					}
					// Services are shown only when the reply includes goods_info; otherwise the
					// list keeps whatever adapter state it had.
					if (mShopServers != null) {
						showData();
					}

				}
			} else {
				MyToast.getInstance(getApplicationContext()).show(
						shopDelBean.getMsg(), Toast.LENGTH_SHORT);
				shopdel_del_time.setVisibility(View.GONE);
			}

		}
	}

	public void showData() {
		// The first load creates the adapter and hands it the Handler; later loads, such as the
		// reload after login, reuse it through changeStatue.
		if (mDelTrueAdapter == null) {
			mDelTrueAdapter = new ShopDelTrueAdapter(this, mShopServers,
					handler);
			shopdel_item_listview.setAdapter(mDelTrueAdapter);
		} else {
			mDelTrueAdapter.changeStatue(mShopServers);
		}

	}

	/**
	 * Created with the no-argument constructor during field initialization, so it binds to the
	 * looper of the thread that builds the activity, and messages from the adapter update views
	 * there.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Each what code stores msg.obj as a String into one field; only code 10 also
			// refreshes the visible price, and other codes are ignored.
			if (msg.what == 10) {
				price = (String) msg.obj;
				shopdel_item_trueprice.setText(price);
			}

			if (msg.what == 11) {
				goodname = (String) msg.obj;

			}
			if (msg.what == 12) {
				goodId = (String) msg.obj;

			}

			if (msg.what == 14) {
				cRecorder_price = (String) msg.obj;
			}

		};
	};

	private void displayImagePage() {
		if (imagePageAdapter == null) {
			// The page count is fixed from the first image array; a later reload only calls
			// notifyDataSetChanged, while the display callback reads the current imageUrls.
			imagePageAdapter = new ImagePageAdapter(this, imageUrls.length);
			imagePageAdapter
					.addImagePageAdapterListener(new ImagePageAdapter.ImagePageAdapterListener() {
						@Override
						public void dispalyImage(ImageView banner, int position) {
							bitmapUtils.display(banner, imageUrls[position]);
							banner.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View view) {
								}
							});
						}
					});
			viewBanner.setBannerAdapter(imagePageAdapter);
		} else {
			imagePageAdapter.notifyDataSetChanged();
		}
	}

	private View.OnClickListener tabActionLeftClick = new View.OnClickListener() {

		@Override
		public void onClick(View view) {
			finish();
		}
	};

	@Override
	public void onResume() {
		super.onResume();

		viewBanner.startAutoScroll();
		// Because clickBtn stays true, every resume with a non-empty token after the login
		// redirect fetches the shop again.
		if (!Constant.token.equals("") && clickBtn) {
			doPostComCaiList(shopIds);
		}

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Stops the banner's auto-scroll that onResume starts, so scrolling does not continue once
		// the activity is destroyed.
		viewBanner.stopAutoScroll();
	}

}
