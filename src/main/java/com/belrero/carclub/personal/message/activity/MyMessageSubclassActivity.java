/*
 * Shows one category of in-app messages as a pull-to-refresh list, chosen by the messageType,
 * messageID and messageName intent extras. Type 5 loads one recycling-content list into
 * MyMessageTrashAdapter. Every other type pages through messages into MyMessageSubclassAdapter
 * and, on each refresh, rebuilds the menu bar, icon row, banner carousel and background from the
 * same response. Every request goes through sendRequest and comes back to onSuccess or onFailure,
 * which dispatch on the request-type tag in CallbackMessage. For type 3 a refresh also asks an
 * ad-status endpoint whether to show an ad; if so a placeholder row is inserted, and the activity,
 * registered as the adapter's LoadAdListener, tries the primary ad source in loadAd and then one
 * backup before dropping the row.
 */
package com.belrero.carclub.personal.message.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.base.listener.ReloadInterface;
import com.belrero.carclub.common.manager.MoreDataManager;
import com.belrero.carclub.common.manager.NewDataCountManager;
import com.belrero.carclub.common.util.PermissionManager;
import com.belrero.carclub.common.widget.RoundImageView;
import com.belrero.carclub.common.widget.RoundedCornerImageView;
import com.belrero.carclub.config.Constant;
import com.belrero.carclub.delivery.bean.DeliveryTemplateBean;
import com.belrero.carclub.dspad.AdManager;
import com.belrero.carclub.dspad.DspAdNative;
import com.belrero.carclub.homepage.adapter.HPBannerAdapter;
import com.belrero.carclub.homepage.widget.HPBannerView;
import com.belrero.carclub.personal.message.adapter.MyMessageSubclassAdapter;
import com.belrero.carclub.personal.message.adapter.MyMessageTrashAdapter;
import com.belrero.carclub.personal.message.bean.BannerBean;
import com.belrero.carclub.personal.message.bean.IconBean;
import com.belrero.carclub.personal.message.bean.MenuBean;
import com.belrero.carclub.personal.message.bean.MessageSubclassBean;
import com.belrero.carclub.personal.message.widget.DislikeDialog;
import com.belrero.carclub.personal.message.widget.MsgCenterMenuPopupWindow;
import com.belrero.carclub.util.DisplayUtil;
import com.belrero.carclub.util.ImageLoader;
import com.belrero.carclub.util.StatusUtil;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.MabangPullToRefresh;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class MyMessageSubclassActivity extends BaseActivity implements ReloadInterface,
		OKHttpUtil.CustomRequestCallback, MyMessageSubclassAdapter.LoadAdListener, View.OnClickListener {
	//消息中心请求接口（碰一票卡）
	public static final String MESSAGE_ID_UNITOLL_CARD = "29";

	@BindView(R.id.action_bar_view)
	View mActionBarView;
	@BindView(R.id.bg_iv)
	ImageView mBgIv;
	@BindView(R.id.back_iv)
	ImageView mBackIv;
	@BindView(R.id.title_tv)
	TextView mTitleTv;
	@BindView(R.id.message_subclass_listview)
	MabangPullToRefresh message_subclass_listview;
	@BindView(R.id.nodata_interface_id)
	LinearLayout nodata_interface_id;
	@BindView(R.id.no_data_interface_image)
	ImageView nodata_interface_image;
	@BindView(R.id.no_data_interface_description)
	TextView nodata_interface_description;

	/**
	 * Both event IDs are set by setPageEventName(int) for types 1 to 3 and sent by clickBack; for
	 * other types they stay null.
	 */
	private String pageEventId;//页面功能id
	private String clickEventId;//返回按钮功能点
	/**
	 * Primary ad source name from the ad-status response; loadAd matches it against the
	 * DspAdNative source constants, and adCount reports it as the advertiser.
	 */
	private String adTarget;//广告目标
	private TTAdNative mTTAdNative;
	private TTNativeExpressAd mTTAd;
	private UnifiedBannerView mGDTBannerView;//GDT广告

	/**
	 * Backs MyMessageSubclassAdapter: message rows plus, for type 3, ad placeholder rows marked
	 * with setAd(true).
	 */
	private List<MessageSubclassBean> dataList = new ArrayList<MessageSubclassBean>();
	/**
	 * Backs MyMessageTrashAdapter, which is used only for type 5.
	 */
	private List<DeliveryTemplateBean> dataList_trash = new ArrayList<DeliveryTemplateBean>();
	private String messageName;
	private int messageType;
	private MyMessageSubclassAdapter adapter;
	private MyMessageTrashAdapter adapter_trash;
	
	private String messageID;
	/**
	 * 1-based number of the last requested message page; raised before a load-more request and
	 * lowered again in onFailure if that request fails.
	 */
	private int page = 1;
	private int page_size = 10;
	/**
	 * Total pages reported by the last non-empty message response; load-more stops once page
	 * reaches it.
	 */
	private int page_total = 0;
	/**
	 * Request-type tags carried in CallbackMessage so onSuccess and onFailure know which response
	 * they hold.
	 */
	private static final int REQUEST_MESSAGE_DATA = 1;
	
	private static final int REQUEST_TRASH_DELIVERY_CONTENT = 2;//投递内容(废品的)

	private static final int REQUEST_AD_STATUS = 110;//请求广告状态接口

	/**
	 * Ad sources tried for the current placeholder: 1 is the primary target, 2 the backup, and
	 * anything higher means both were used up.
	 */
	private int mAdLoadedNum;
	/**
	 * Containers last passed in through loadAd; the no-argument loadAd reuses them when an ad
	 * source fails.
	 */
	private RelativeLayout adContainerRl;
	private FrameLayout adContainerFl;
	/**
	 * List index of the ad placeholder; removeAdContainer deletes the row at this index.
	 */
	private int mInsertPosition;
	/**
	 * Ad ID from the ad-status response, reported as AD_id in adCount.
	 */
	private String mBottomAdId;
	/**
	 * Backup ad source, tried on the second attempt.
	 */
	private String mFirstAlternateAd;
	/**
	 * Ad width in px, computed in initView as the screen width minus 20dp.
	 */
	private int mAdContainerWidth;

	//banner图
	private HPBannerView mBannerVp;
	private ArrayList<BannerBean> mBannerList;

	@BindView(R.id.menu_ll)
	LinearLayout mMenuLl;
	@BindView(R.id.menu_one_rl)
	RelativeLayout mMenuOneRl;
	@BindView(R.id.menu_one_tv)
	TextView mMenuOneTv;
	@BindView(R.id.menu_one_guide_iv)
	ImageView mMenuOneGuideIv;
	@BindView(R.id.menu_two_rl)
	RelativeLayout mMenuTwoRl;
	@BindView(R.id.menu_two_tv)
	TextView mMenuTwoTv;
	@BindView(R.id.menu_two_guide_iv)
	ImageView mMenuTwoGuideIv;
	@BindView(R.id.menu_three_rl)
	RelativeLayout mMenuThreeRl;
	@BindView(R.id.menu_three_tv)
	TextView mMenuThreeTv;
	@BindView(R.id.menu_three_guide_iv)
	ImageView mMenuThreeGuideIv;
	//菜单
	private ArrayList<MenuBean> mMenuList;

	/**
	 * Header views are bound only for types other than 5, because only those types inflate the
	 * list header; for type 5 they stay null.
	 */
	private LinearLayout mIconLl;
	private LinearLayout mIconOneLl;
	private RoundedCornerImageView mIconOneIv;
	private TextView mIconOneTv;
	private LinearLayout mIconTwoLl;
	private RoundedCornerImageView mIconTwoIv;
	private TextView mIconTwoTv;
	private LinearLayout mIconThreeLl;
	private RoundedCornerImageView mIconThreeIv;
	private TextView mIconThreeTv;
	private LinearLayout mIconFourLl;
	private RoundedCornerImageView mIconFourIv;
	private TextView mIconFourTv;
	//按钮栏，最多四个
	private ArrayList<IconBean> mIconList;

	@BindView(R.id.split_line)
	View mSplitLine;

	/**
	 * Order matters: initView reads messageType and binds the header before setListener wires the
	 * icon views, and the first refresh goes out only after the adapter is attached.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personal_message_subclass);
		initView();
		setListener();
		doPostData(true);
	}

	private void initView() {
		ButterKnife.bind(this);
		isShowTabActionBar(false);
		StatusUtil.setStatusBar(this);
		setStatusBarTextDark(true);
		// On KITKAT and newer the back button is moved down by the status bar height so it sits
		// below the status bar.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			ConstraintLayout.LayoutParams actionBarParams = (ConstraintLayout.LayoutParams) mBackIv.getLayoutParams();
			actionBarParams.topMargin = DisplayUtil.getStatusBarHeight(this);
			mBackIv.setLayoutParams(actionBarParams);
		}
		// These extras decide the whole screen: messageType picks adapter, header and event names,
		// and messageID is sent as plate_id. A missing messageType defaults to 0, which gets the
		// message adapter and header but no empty-state text or event names.
		messageName = getIntent().getStringExtra("messageName");
		messageType = getIntent().getIntExtra("messageType", 0);
		messageID = getIntent().getStringExtra("messageID");
		setReloadInterface(this);
		mTitleTv.setText(StringUtils.getStringText(messageName));
		initNoDataView();
		initRefreshList();
		// Type 5 has no header, so none of the header views below are bound for it.
		if (messageType == 5) {
			adapter_trash = new MyMessageTrashAdapter(this, dataList_trash);
			message_subclass_listview.setAdapter(adapter_trash);
		} else {
			adapter = new MyMessageSubclassAdapter(this, dataList, messageType, messageID);
			// Only type 3 registers this activity as LoadAdListener, so only that list can ask for
			// ads.
			if (messageType == 3) {//资产类消息列表中加载广告
				adapter.setLoadAdListener(this);
			}
			message_subclass_listview.setAdapter(adapter);
			ListView mListView = message_subclass_listview.getRefreshableView();
			// Inflated against the ListView without attaching it, then added as a list header so
			// the icon row and banner scroll with the messages.
			View headerView = LayoutInflater.from(this).inflate(R.layout.header_msg_sub_list, mListView, false);
			mListView.addHeaderView(headerView);
			mIconLl = headerView.findViewById(R.id.icon_ll);
			mIconOneLl = headerView.findViewById(R.id.icon_one_ll);
			mIconOneIv = headerView.findViewById(R.id.icon_one_iv);
			mIconOneTv = headerView.findViewById(R.id.icon_one_tv);
			mIconTwoLl = headerView.findViewById(R.id.icon_two_ll);
			mIconTwoIv = headerView.findViewById(R.id.icon_two_iv);
			mIconTwoTv = headerView.findViewById(R.id.icon_two_tv);
			mIconThreeLl = headerView.findViewById(R.id.icon_three_ll);
			mIconThreeIv = headerView.findViewById(R.id.icon_three_iv);
			mIconThreeTv = headerView.findViewById(R.id.icon_three_tv);
			mIconFourLl = headerView.findViewById(R.id.icon_four_ll);
			mIconFourIv = headerView.findViewById(R.id.icon_four_iv);
			mIconFourTv = headerView.findViewById(R.id.icon_four_tv);
			mBannerVp = headerView.findViewById(R.id.banner_vp);
		}
		setPageEventName(messageType);
		// Example: a 1080px-wide screen at density 3 gives 1080 - 60 = 1020px.
		mAdContainerWidth = DisplayUtil.getScreenWidthInPx(this) - DisplayUtil.formatDipToPx(this,20);
	}

	private void setListener() {
		mBackIv.setOnClickListener(this);
		mMenuOneRl.setOnClickListener(this);
		mMenuTwoRl.setOnClickListener(this);
		mMenuThreeRl.setOnClickListener(this);
		// The icon views are null for type 5, so attaching listeners to them there would throw a
		// NullPointerException.
		if (messageType != 5) {//四个按钮都需要点击事件
			mIconOneLl.setOnClickListener(this);
			mIconTwoLl.setOnClickListener(this);
			mIconThreeLl.setOnClickListener(this);
			mIconFourLl.setOnClickListener(this);
		}
	}

	private void initNoDataView() {
		nodata_interface_id.setVisibility(View.GONE);
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) nodata_interface_image.getLayoutParams();
		layoutParams.topMargin = DisplayUtil.formatDipToPx(this, 20);
		// Types without a case here keep the description the layout already has.
		if (messageType == 1) {
			nodata_interface_description.setText("目前还没有优惠活动哦");
		} else if (messageType == 2) {
			nodata_interface_description.setText("目前还没有系统通知哦");
		} else if (messageType == 3) {
			nodata_interface_description.setText("暂时没有资产变动通知");
		} else if (messageType == 5) {
			nodata_interface_description.setText("暂无回收信息哦");
		} else if (messageType == 8) {
			nodata_interface_description.setText("暂无消息哦");
		}
	}

	/**
	 * Fills clickEventId and pageEventId for types 1 to 3 and hands pageEventId to the inherited
	 * setPageEventName(String); other types set neither field.
	 */
	private void setPageEventName(int messageType) {
		switch (messageType) {
		case 1:
			clickEventId = "Activity_Top_Whole_Other_20_Page_close_89";
			pageEventId = "Whole_ActivitiesList_20";
			setPageEventName(pageEventId);
			break;
		case 2:
			clickEventId = "SysNoti_Top_Whole_Other_22_Page_close_91";
			pageEventId = "Whole_NotificationList_22";
			if (MESSAGE_ID_UNITOLL_CARD.equals(messageID)) {
				pageEventId = "InMail_YTKNoticeList";
			}
			setPageEventName(pageEventId);
			break;
		case 3:
			clickEventId = "Assets_Top_Whole_Other_23_Page_close_93";
			pageEventId = "Whole_AssetList_23";
			setPageEventName(pageEventId);
			break;
		}
	}

	/**
	 * Entry point for the first load, pull-to-refresh, load-more and reload. Type 5 always
	 * requests with isRefresh true, so its list is replaced rather than appended.
	 */
	private void doPostData(boolean isRefresh) {
		if (messageType == 5) {//回收类
			doPostTrashDeliveryContent(true);
		} else {
			doPostMessageData(isRefresh);
		}
	}

	//界面的数据请求
	private void doPostMessageData(boolean isRefresh) {
		// Example: after pages 1 and 2 have loaded, page is 2; load-more sets it to 3 before
		// sending, while a refresh resets it to 1.
		if (isRefresh) {
			page = 1;
		} else {
			page += 1;
		}

		String path = "https://api-growup.example/v1/member/plateMail";
		HashMap<String, String> params = new HashMap<>();
		params.put("plate_id", messageID);
		// page_size and page go out as decimal strings; city comes from the shared
		// Constant.currentCity.
		params.put("pageSize", page_size +"");
		params.put("page", page +"");
		params.put("city", Constant.currentCity);
		sendRequest(path, params, REQUEST_MESSAGE_DATA, isRefresh);
	}

	private void doPostTrashDeliveryContent(boolean isRefresh){
		String path = "https://api-dsp.example/v1/trashContent";
		// The recycling endpoint takes no parameters and is not paged.
		sendRequest(path, null, REQUEST_TRASH_DELIVERY_CONTENT, isRefresh);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed here so it runs through clickBack, which records the close event with
		// the page event before finishing.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			clickBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	private void clickBack() {
		NewDataCountManager.getInstance(this).clickCount(clickEventId, "page_event", pageEventId);
		finish();
	}

	private void initRefreshList() {
		message_subclass_listview.init(this);
		// Pulling works only from the top; later pages come from the last-item listener below, not
		// from pulling up.
		message_subclass_listview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		message_subclass_listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				count(getRefreshEventName(), null);
				doPostData(true);
			}
		});
		message_subclass_listview.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {

			@Override
			public void onLastItemVisible() {
				// page starts at 1 and page_total at 0, so no load-more fires before a non-empty
				// page has arrived; after that it stops at the last page. For type 5 page_total
				// never changes, so load-more never fires.
				if (page >= page_total) {
					return;
				}
				doPostData(false);
			}
		});
	}

	/**
	 * Shows the loading indicator and POSTs the form parameters; CallbackMessage brings
	 * requestType and isRefresh back to onSuccess or onFailure.
	 */
	private void sendRequest(String url, HashMap<String, String> parames,
			int requestType, boolean isRefresh) {
		showLoading();
		OKHttpUtil.sendRequest(url, OKHttpUtil.HttpMethod.POST, parames,
				new CallbackMessage(requestType, this, this, isRefresh));
	}

	private void handleMessageData(String data, boolean isRefresh) {
		//资产变动一进来就会去请求广告
		if (messageType == 3 && isRefresh) {
			// The ad-status request is sent before the code check, so a type-3 refresh asks for an
			// ad even when the message response reports an error.
			getAdStatus();
		}
		int code = StringUtils.getIntFromJson(data, "code");
		// A non-zero code shows the empty view but leaves the current rows and header unchanged.
		if (code != 0) {
			showNodataLayout();
			return;
		}
		// From here on, data is the inner data object, and every later field is read from it.
		data = StringUtils.getStringFromJson(data, "data");
		// Background, menus, icons and banner come only with refreshes; load-more pages leave them
		// as they are.
		if (isRefresh) {
			updateBackgroundStyle(StringUtils.getStringFromJson(data, "bg_img"));
			showMenu(data);
			showIcons(data);
			showBanner(data);
		}
		if (isRefresh) {
			dataList.clear();
		}
		List<MessageSubclassBean> list = StringUtils.getArrayFromJson(data, "list", MessageSubclassBean.class);
		if (list != null && list.size() > 0) {
			if (dataList == null) {
				showNodataLayout();
				return;
			}
			page_total = StringUtils.getIntFromJson(data, "totalPage");
			nodata_interface_id.setVisibility(View.GONE);
			dataList.addAll(list);
			showDatas();
			// Example: with totalPage 3, page 3 reports no more data and page 2 reports more.
			if (page >= page_total) {
				message_subclass_listview.setHasMoreData(false);
			} else {
				message_subclass_listview.setHasMoreData(true);
			}
		} else {
			// An empty refresh shows the empty view and notifies the adapter so the cleared rows
			// disappear; an empty load-more page changes nothing.
			if (isRefresh) {
				showNodataLayout();
				showDatas();
			}
		}
	}

	//更新背景样式
	private void updateBackgroundStyle(String bgImg) {
		// With an image, the solid action bar is hidden and the title bar sits over the picture
		// with light status-bar text, a white back icon and a white title. Without one, the plain
		// bar and dark text return. The back-icon padding is 9dp by 11.5dp over an image and 15dp
		// by 14dp otherwise.
		if (!TextUtils.isEmpty(bgImg)) {//如果有背景图片，背景大图展示
			mActionBarView.setVisibility(View.GONE);
			mBgIv.setVisibility(View.VISIBLE);
			ImageLoader.load(this, mBgIv, bgImg);
			setStatusBarTextDark(false);
			mBackIv.setImageResource(R.drawable.white_back_btn_icon);
			mTitleTv.setTextColor(ContextCompat.getColor(this, R.color.white));
			int paddingLeftAndRight = DisplayUtil.formatDipToPx(this, 9);
			int paddingTopAndBottom = DisplayUtil.formatDipToPx(this, 11.5f);
			mBackIv.setPadding(paddingLeftAndRight, paddingTopAndBottom, paddingLeftAndRight, paddingTopAndBottom);
		} else {
			mActionBarView.setVisibility(View.VISIBLE);
			mBgIv.setVisibility(View.GONE);
			setStatusBarTextDark(true);
			mBackIv.setImageResource(R.drawable.back_icon);
			mTitleTv.setTextColor(ContextCompat.getColor(this, R.color.my_222222));
			int paddingLeftAndRight = DisplayUtil.formatDipToPx(this, 15);
			int paddingTopAndBottom = DisplayUtil.formatDipToPx(this, 14);
			mBackIv.setPadding(paddingLeftAndRight, paddingTopAndBottom, paddingLeftAndRight, paddingTopAndBottom);
		}
	}

	//展示菜单
	private void showMenu(String data) {
		// Up to three menus get a slot, and entries beyond the third are not shown. Example: two
		// menus show slots one and two and hide the third.
		mMenuList = StringUtils.getArrayFromJson(data, "menus", MenuBean.class);
		if (mMenuList != null && mMenuList.size() > 0) {
			mSplitLine.setVisibility(View.VISIBLE);
			mMenuLl.setVisibility(View.VISIBLE);
			mMenuOneRl.setVisibility(View.VISIBLE);
			int size = mMenuList.size();
			mMenuTwoRl.setVisibility(size > 1 ? View.VISIBLE : View.GONE);
			mMenuThreeRl.setVisibility(size > 2 ? View.VISIBLE : View.GONE);
			//更新菜单UI
			updateMenuUI(mMenuOneTv,mMenuOneGuideIv,0);
			updateMenuUI(mMenuTwoTv,mMenuTwoGuideIv,1);
			updateMenuUI(mMenuThreeTv,mMenuThreeGuideIv,2);
		} else {
			mSplitLine.setVisibility(View.GONE);
			mMenuLl.setVisibility(View.GONE);
		}
	}

	//展示按钮
	private void showIcons(String data) {
		// Same scheme as showMenu but with four slots; icons past the fourth are not shown.
		mIconList = StringUtils.getArrayFromJson(data, "icons", IconBean.class);
		if (mIconList != null && mIconList.size() > 0) {
			mIconLl.setVisibility(View.VISIBLE);
			int size = mIconList.size();
			mIconOneLl.setVisibility(View.VISIBLE);
			mIconTwoLl.setVisibility(size > 1 ? View.VISIBLE : View.GONE);
			mIconThreeLl.setVisibility(size > 2 ? View.VISIBLE : View.GONE);
			mIconFourLl.setVisibility(size > 3 ? View.VISIBLE : View.GONE);
			//更新图标UI
			updateIconUI(mIconOneIv,mIconOneTv,0);
			updateIconUI(mIconTwoIv,mIconTwoTv,1);
			updateIconUI(mIconThreeIv,mIconThreeTv,2);
			updateIconUI(mIconFourIv,mIconFourTv,3);
		} else {
			mIconLl.setVisibility(View.GONE);
		}
	}

	//展示Banner
	private void showBanner(String data) {
		mBannerList = StringUtils.getArrayFromJson(data, "carousel", BannerBean.class);
		if (mBannerList != null && mBannerList.size() > 0) {
			mBannerVp.setVisibility(View.VISIBLE);
			// Only non-null banners add an image URL; each page's picture and click target are
			// then set through displayBannerImage.
			List<String> bannerImageList = new ArrayList<>();
			for (int i = 0; i < mBannerList.size(); i++) {
				BannerBean bannerBean = mBannerList.get(i);
				if (bannerBean != null) {
					bannerImageList.add(bannerBean.getImg());
				}
			}
			HPBannerAdapter bannerVpPageAdapter = new HPBannerAdapter(this, bannerImageList, 7);
			bannerVpPageAdapter.addImagePageAdapterListener(new HPBannerAdapter.ImagePageAdapterListener() {
				@Override
				public void displayImage(RoundImageView iv, int position) {
					if (iv == null || position < 0 || position >= mBannerList.size()) {
						return;
					}
					displayBannerImage(iv, position, mBannerList);
				}
			});
			mBannerVp.setBannerAdapter(bannerVpPageAdapter);
			// Auto-scroll starts only when there is more than one banner.
			if (mBannerList.size() > 1) {
				mBannerVp.startAutoScroll();
			}
		} else {
			mBannerVp.setVisibility(View.GONE);
		}
	}

	//更新菜单UI
	private void updateMenuUI(TextView menuTv, ImageView guideIv, int index) {
		// A slot with no matching entry keeps what it showed before; showMenu hides such slots.
		if (mMenuList == null || mMenuList.size() < index + 1) {
			//说明头部数据还没请求回来，不往下执行，否则报错
			return;
		}
		MenuBean menuBean = mMenuList.get(index);
		if (menuBean == null) {
			return;
		}
		menuTv.setText(menuBean.getName());
		List<MenuBean.SubButtonBean> subButtonList = menuBean.getSub_button();
		// The guide arrow marks menus that open a sub-menu popup instead of jumping;
		// handleMenuClick makes the same test.
		boolean showGuide = (subButtonList != null && subButtonList.size() > 0);
		guideIv.setVisibility(showGuide ? View.VISIBLE : View.GONE);
	}

	//更新按钮UI
	private void updateIconUI(ImageView iconIv, TextView nameTv, int index) {
		if (mIconList == null || mIconList.size() < index + 1) {
			return;
		}
		IconBean iconBean = mIconList.get(index);
		if (iconBean == null) {
			return;
		}
		ImageLoader.load(this, iconIv, iconBean.getImg());
		nameTv.setText(iconBean.getName());
	}

	/**
	 * Loads the image with a default placeholder drawable and makes the banner jump through
	 * UIUtil.handlePageJump on click, counting the click with its jump URL.
	 */
	private void displayBannerImage(RoundImageView bannerIv, int position, final List<BannerBean> bannerList) {
		final BannerBean bannerBean = bannerList.get(position);
		if (bannerBean == null) {
			return;
		}
		ImageLoader.load(this, bannerIv, bannerBean.getImg(), R.drawable.default_img_710_226);
		bannerIv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				UIUtil.handlePageJump(v.getContext(), bannerBean.getJump_type(), bannerBean.getJump_url());
				HashMap<String, String> otherParams = new HashMap<>();
				otherParams.put("url", bannerBean.getJump_url());
				count(getBannerClickEventName(), otherParams);
			}
		});
	}

	//请求广告开关状态
	private void getAdStatus() {
		// Once the user has closed the ad, no further status is requested; each close path in this
		// class sets this MoreDataManager flag.
		if (MoreDataManager.getInstance().isMyAssetsAdClosed()) {//点击X后，用户手动关闭广告
			return;
		}
		HashMap<String, String> params = new HashMap<>();
		params.put("city", Constant.currentCity);
		params.put("location", "my_middle");
		sendRequest("https://api-mc.example/v3/home/adStatus", params, REQUEST_AD_STATUS, false);
	}

	/**
	 * Here the data field holds the array itself. Unlike the message list, any failed or empty
	 * response shows the empty view, while existing rows stay in the list.
	 */
	private void handleTrashDeliveryContent(String data, boolean isRefresh) {
		int code = StringUtils.getIntFromJson(data, "code");
		if (code != 0) {
			showNodataLayout();
			return;
		}
		//投递列表数据
		List<DeliveryTemplateBean> listDate = StringUtils.getArrayFromJson(data, "data", DeliveryTemplateBean.class);

		if (listDate != null && listDate.size() > 0) {
			nodata_interface_id.setVisibility(View.GONE);
			if(isRefresh){
				dataList_trash.clear();
			}
			dataList_trash.addAll(listDate);
			showTrashDatas();
		} else {
			showNodataLayout();
		}
	}
	
	private void showDatas(){
		adapter.notifyDataSetChanged();
	}

	private void showTrashDatas(){
		adapter_trash.notifyDataSetChanged();
	}
	
	private void showNodataLayout(){
		nodata_interface_id.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Each response first clears the loading and refresh indicators and restores the normal page
	 * state, then is dispatched by request type.
	 */
	@Override
	public void onSuccess(String data, CallbackMessage callbackMessage) {
		hideLoading();
		message_subclass_listview.onRefreshComplete();
		changePageState(PageState.NORMAL);
		switch (callbackMessage.type) {
		case REQUEST_MESSAGE_DATA:
			handleMessageData(data, callbackMessage.isRefresh);
			break;
		case REQUEST_TRASH_DELIVERY_CONTENT:
			handleTrashDeliveryContent(data, callbackMessage.isRefresh);
			break;
		case REQUEST_AD_STATUS:
			handleAdStatus(data);
			break;
		}
	}
	
	
	@Override
	public void onFailure(Call call, Exception e,
			CallbackMessage callbackMessage) {
		hideLoading();
		message_subclass_listview.onRefreshComplete();
		// A failed load-more lowers page again so the next attempt asks for the same page.
		if (callbackMessage.type == REQUEST_MESSAGE_DATA && !callbackMessage.isRefresh) {
			page -= 1;
		}
		if (callbackMessage.type == -1) {
			return;
		}
		changePageState(PageState.ERROR);
	}

	@Override
	public void reloadClickListener() {
		doPostData(true);
	}

	//处理广告
	private void handleAdStatus(String data) {
		// The attempt count and ad fields are cleared first, so a failed or disabled status leaves
		// no stale target for loadAd.
		mAdLoadedNum = 0;
		adTarget = null;
		mFirstAlternateAd = null;
		mBottomAdId = null;
		int code = StringUtils.getIntFromJson(data, "code");
		if (code != 0) {
			return;
		}
		data = StringUtils.getStringFromJson(data, "data");
		if (TextUtils.isEmpty(data)) {
			return;
		}
		int status = StringUtils.getIntFromJson(data, "status");
		if (status != 1) {
			return;
		}
		adTarget = StringUtils.getStringFromJson(data, "target");
		mBottomAdId = StringUtils.getStringFromJson(data,"id");
		mFirstAlternateAd = StringUtils.getStringFromJson(data, "ad_type_backup_first");
		// The primary target must be present; a backup alone does not insert a placeholder.
		if (TextUtils.isEmpty(adTarget)) {//目标不存在
			return;
		}
		MessageSubclassBean messageSubclassBean = new MessageSubclassBean();
		//先把广告内容添加到dataList里
		messageSubclassBean.setAd(true);
		// The insertion index is min(size, 2): an empty list gives 0, one row gives 1, two or more
		// give 2. Example: with 10 messages the ad sits between the second and third message.
		int size = dataList.size();
		//没有数据插入在第一个，有一条数据插入在第二个，否则插入在第三个
		if (size == 0) {
			mInsertPosition = 0;//第一个
		} else if (size == 1) {
			mInsertPosition = 1;//第二个
		} else {
			mInsertPosition = 2;//第三个
		}
		dataList.add(mInsertPosition, messageSubclassBean);
		showDatas();
	}

	private void loadGdtAd() {
		// getBanner puts the view into the current container before the load starts.
		UnifiedBannerView banner = getBanner();
		banner.loadAD();
	}

	private UnifiedBannerView getBanner() {
		//广告条宽高比为6.4:1
		if (null != mGDTBannerView) {//不为null
			adContainerFl.removeAllViews();
			adContainerFl.addView(mGDTBannerView);
			return mGDTBannerView;
		}
		setAdContainerHeight((int) (mAdContainerWidth / 6.4));
		this.mGDTBannerView = new UnifiedBannerView(this, "YOUR_GDT_BANNER_POS_ID", new UnifiedBannerADListener() {
			@Override
			public void onADReceive() {}

			@Override
			public void onNoAD(AdError err) {
				// No ad from this source moves on to the next attempt through loadAd.
				loadAd();
			}

			@Override
			public void onADExposure() {
				adCount("Assets_AD_AD_Other_23_Banner_show");
			}

			@Override
			public void onADClosed() {
				// Closing drops the placeholder row and sets the flag that stops later ad-status
				// requests.
				removeAdContainer();
				adCount("Assets_AD_AD_Other_23_Banner_close");
				MoreDataManager.getInstance().setMyAssetsAdClosed(true);
			}

			@Override
			public void onADClicked() {
				adCount("Assets_AD_AD_Other_23_Banner_click");
			}

			@Override
			public void onADLeftApplication() {}

			@Override
			public void onADOpenOverlay() {}

			@Override
			public void onADCloseOverlay() {}

		});
		this.mGDTBannerView.setRefresh(0);
		adContainerFl.removeAllViews();
		adContainerFl.addView(mGDTBannerView);
		return mGDTBannerView;
	}

	private void loadPangolinAd() {
		// Example: 1020px wide gives 1020 * 77 / 355 = 221px in integer arithmetic.
		int adContainerHeight = mAdContainerWidth * 77 / 355;
		setAdContainerHeight(adContainerHeight);
		// The native loader is created once and then reused; the SDK permission request runs only
		// when PermissionManager.neverShowPermissionOneDay returns false.
		if(mTTAdNative == null) {
			TTAdManager ttAdManager = AdManager.get();
			if (ttAdManager == null) {//广告SDK不可用时，加载下一个广告
				adContainerFl.removeAllViews();
				loadAd();
				return;
			}
			mTTAdNative = ttAdManager.createAdNative(this);
			if(!PermissionManager.neverShowPermissionOneDay()) {
				ttAdManager.requestPermissionIfNecessary(this);
			}
		}
		// The express view size is given in dp, converted from the px width and height computed
		// above.
		AdSlot adSlot = new AdSlot.Builder()
				.setCodeId("YOUR_PANGOLIN_CODE_ID")
				.setSupportDeepLink(true)
				.setAdCount(1)
				.setExpressViewAcceptedSize(DisplayUtil.formatPxToDip(this, mAdContainerWidth), DisplayUtil.formatPxToDip(this, adContainerHeight)) // 期望模板广告view的size,单位dp
				.setImageAcceptedSize(640, 320)//这个参数设置即可，不影响模板广告的size
				.setAdLoadType(TTAdLoadType.PRELOAD)
				.build();
		mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
			@Override
			public void onError(int code, String message) {
				adContainerFl.removeAllViews();
				loadAd();
			}

			@Override
			public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
				// An empty result counts as a failure and moves on to the next source.
				if (ads == null || ads.size() == 0) {
					adContainerFl.removeAllViews();
					loadAd();
					return;
				}
				// Only the first ad is used, matching setAdCount(1); it reaches the screen only
				// when onRenderSuccess adds its view.
				mTTAd = ads.get(0);
				bindAdListener(mTTAd);
				mTTAd.render();
			}
		});
	}

	private void bindAdListener(TTNativeExpressAd ad) {
		ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
			@Override
			public void onAdClicked(View view, int type) {
				adCount("Assets_AD_AD_Other_23_Banner_click");
			}

			@Override
			public void onAdShow(View view, int type) {
				adCount("Assets_AD_AD_Other_23_Banner_show");
			}

			@Override
			public void onRenderFail(View view, String msg, int code) {
				// A render failure also moves on to the next attempt.
				loadAd();
			}

			@Override
			public void onRenderSuccess(View view, float width, float height) {
				//返回view的宽高 单位 dp
				adContainerFl.removeAllViews();
				// Replaces whatever the container held with the rendered ad view.
				adContainerFl.addView(view);
			}
		});
		if(ad.getInteractionType() == 4){
		}
		// Passed as false, so only the SDK's default dislike callback is installed here, and the
		// DislikeDialog branch is not reached from this call.
		boolean customStyle = false;
		bindDislike(ad, customStyle);
	}

	/**
	 * 设置广告的不喜欢, 注意：强烈建议设置该逻辑，如果不设置dislike处理逻辑，则模板广告中的 dislike区域不响应dislike事件。
	 * @param ad
	 * @param customStyle 是否自定义样式，true:样式自定义
	 */
	private void bindDislike(TTNativeExpressAd ad, boolean customStyle) {
		// In the custom branch, an ad with no filter words gets no dislike handling at all.
		if (customStyle) {
			//使用自定义样式
			DislikeInfo dislikeInfo = ad.getDislikeInfo();
			if (dislikeInfo == null || dislikeInfo.getFilterWords() == null || dislikeInfo.getFilterWords().isEmpty()) {
				return;
			}
			final DislikeDialog dislikeDialog = new DislikeDialog(this, dislikeInfo);
			dislikeDialog.setOnDislikeItemClick(new DislikeDialog.OnDislikeItemClick() {
				@Override
				public void onItemClick(FilterWord filterWord) {
					adContainerFl.removeAllViews();
					MoreDataManager.getInstance().setMyAssetsAdClosed(true);
					removeAdContainer();
					adCount("Assets_AD_AD_Other_23_Banner_close");
				}
			});
			ad.setDislikeDialog(dislikeDialog);
			return;
		}

		//使用默认模板中默认dislike弹出样式
		ad.setDislikeCallback(this, new TTAdDislike.DislikeInteractionCallback() {
			@Override
			public void onSelected(int position, String value, boolean enforce) {
				// Choosing a reason clears the view, drops the placeholder row and sets the closed
				// flag, like the other close paths.
				adContainerFl.removeAllViews();
				removeAdContainer();
				MoreDataManager.getInstance().setMyAssetsAdClosed(true);
				adCount("Assets_AD_AD_Other_23_Banner_close");
			}

			@Override
			public void onCancel() {

			}

			@Override
			public void onShow() {

			}


		});
	}

	/**
	 * Adds AD_id when it is known and the advertiser in every case, even when it is null. Option
	 * is set to the backup target only on the second attempt; example: the primary fails and the
	 * backup shows, so mAdLoadedNum is 2 and option carries mFirstAlternateAd.
	 */
	private void adCount(String event) {
		HashMap<String, String> otherParams = new HashMap<>();
		if (!TextUtils.isEmpty(mBottomAdId)) {
			otherParams.put("AD_id", mBottomAdId);
		}
		otherParams.put("advertiser", adTarget);
		String adParameter = null;
		if (mAdLoadedNum == 2) {//第二次加载的是备选广告
			adParameter = mFirstAlternateAd;
		}
		if (!TextUtils.isEmpty(adParameter)) {
			otherParams.put("option", adParameter);
		}
		count(event, otherParams);
	}

	private void count(String event, HashMap<String, String> otherParams) {
		NewDataCountManager.getInstance(this).doPostClickCount(event, otherParams);
	}

	private void removeAdContainer() {
		if (null == dataList) {
			return;
		}
		// The row at mInsertPosition is removed only when that index lies inside the list;
		// otherwise nothing changes.
		if (dataList.size() > 0 && mInsertPosition <= dataList.size() - 1) {
			dataList.remove(mInsertPosition);
			showDatas();
		}
	}

	/**
	 * Retries with the containers stored by the last call and does not reset the count, so each
	 * failure moves to the next source.
	 */
	private void loadAd() {
		loadAd(adContainerRl, adContainerFl, false);
	}

	@Override
	public void loadAd(RelativeLayout adContainerRl, FrameLayout adContainerFl, boolean resetNum) {
		// resetNum restarts at the primary target. The containers are stored even when null, so a
		// later retry with null containers returns before counting an attempt.
		if (resetNum) {
			mAdLoadedNum = 0;
		}
		this.adContainerRl = adContainerRl;
		this.adContainerFl = adContainerFl;
		if (adContainerRl == null || adContainerFl == null) {
			return;
		}
		// Attempt 1 uses adTarget, attempt 2 mFirstAlternateAd, and any later attempt gets null,
		// which removes the placeholder. Example: primary and backup both fail, so the third call
		// finds no target and drops the row.
		mAdLoadedNum++;
		String adTarget = null;
		switch (mAdLoadedNum) {
			case 1:
				adTarget = this.adTarget;
				break;
			case 2:
				adTarget = mFirstAlternateAd;
				break;
		}
		if (TextUtils.isEmpty(adTarget)) {//目标不存在
			removeAdContainer();
			return;
		}
		// A target matching neither source constant loads nothing and leaves the placeholder in
		// the list.
		switch (adTarget) {
			case DspAdNative.AD_SOURCE_GDT: // 优量汇
				loadGdtAd();
				break;
			case DspAdNative.AD_SOURCE_PANGOLIN: // 穿山甲
				loadPangolinAd();
				break;
		}
	}

	private void setAdContainerHeight(int adContainerHeight) {
		// Requires adContainerFl to have RelativeLayout.LayoutParams, or the cast throws. The
		// frame gets the ad height, the ad width and a 20dp top margin, and the outer layout gets
		// the ad height plus 32.5dp.
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) adContainerFl.getLayoutParams();
		layoutParams.height = adContainerHeight;
		layoutParams.width = mAdContainerWidth;
		layoutParams.topMargin = DisplayUtil.formatDipToPx(this, 20);
		adContainerFl.setLayoutParams(layoutParams);
		ViewGroup.LayoutParams outLayoutParams = adContainerRl.getLayoutParams();
		outLayoutParams.height = adContainerHeight + DisplayUtil.formatDipToPx(this, 32.5f);
		adContainerRl.setLayoutParams(outLayoutParams);
	}

	@Override
	public void onClick(View v) {
		// Icon clicks arrive only for types other than 5, since setListener wires the icons only
		// for them.
		switch (v.getId()) {
			case R.id.back_iv:
				clickBack();
				break;
			case R.id.menu_one_rl:
				handleMenuClick(0);
				break;
			case R.id.menu_two_rl:
				handleMenuClick(1);
				break;
			case R.id.menu_three_rl:
				handleMenuClick(2);
				break;
			case R.id.icon_one_ll:
				handleIconClick(0);
				break;
			case R.id.icon_two_ll:
				handleIconClick(1);
				break;
			case R.id.icon_three_ll:
				handleIconClick(2);
				break;
			case R.id.icon_four_ll:
				handleIconClick(3);
				break;
		}
	}

	//处理菜单点击动作
	private void handleMenuClick(int index) {
		if (mMenuList == null || mMenuList.size() < index + 1) {
			return;
		}
		final MenuBean menuBean = mMenuList.get(index);
		if (menuBean == null) {
			return;
		}
		HashMap<String, String> otherParams = new HashMap<>();
		otherParams.put("menu", menuBean.getName());
		count(getMenuClickEventName(), otherParams);
		//处理子按钮
		List<MenuBean.SubButtonBean> subButtonList = menuBean.getSub_button();
		// A menu with sub-buttons opens a popup anchored to the menu bar, placed by menu count and
		// index; a sub-item click is counted as the menu name, an underscore and the sub-button
		// name. A menu without sub-buttons jumps straight to its URL.
		if (subButtonList != null && subButtonList.size() > 0) {
			MsgCenterMenuPopupWindow subButtonPopupWindow = new MsgCenterMenuPopupWindow(this, subButtonList);
			subButtonPopupWindow.show(mMenuLl, mMenuList.size(), index);
			subButtonPopupWindow.setOnItemClickListener(new MsgCenterMenuPopupWindow.OnItemClickListener() {
				@Override
				public void onItemClick(String subButtonName) {
					HashMap<String, String> otherParams = new HashMap<>();
					otherParams.put("menu", menuBean.getName() + "_" + subButtonName);
					count(getMenuClickEventName(), otherParams);
				}
			});
		} else {
			UIUtil.handlePageJump(this, menuBean.getJump_type(), menuBean.getUrl());
		}
	}

	//处理图标列表点击动作
	private void handleIconClick(int index) {
		if (mIconList == null || mIconList.size() < index + 1) {
			return;
		}
		IconBean iconBean = mIconList.get(index);
		if (iconBean == null) {
			return;
		}
		// The click is counted with the icon URL before the page jump.
		HashMap<String, String> otherParams = new HashMap<>();
		otherParams.put("url", iconBean.getUrl());
		count(getIconClickEventName(), otherParams);
		UIUtil.handlePageJump(this, iconBean.getJump_type(), iconBean.getUrl());
	}

	/**
	 * Each event-name getter returns a fixed name for types 1 to 3 and null for any other type,
	 * and the null goes to count unchanged.
	 */
	private String getRefreshEventName() {
		String eventName = null;
		switch (messageType) {
			case 1://活动类
				eventName = "Activity_Other_InMail_Other_20_Page_pulldown";
				break;
			case 2://通知类
				eventName = "SysNoti_Other_InMail_Other_22_Page_pulldown";
				break;
			case 3://资产类
				eventName = "Assets_Other_InMail_Other_23_Page_pulldown";
				break;
		}
		return eventName;
	}

	private String getIconClickEventName() {
		String eventName = null;
		switch (messageType) {
			case 1://活动类
				eventName = "Activity_Icon_InMail_Other_20_Icon_click";
				break;
			case 2://通知类
				eventName = "SysNoti_Icon_InMail_Other_22_Icon_click";
				break;
			case 3://资产类
				eventName = "Assets_Icon_InMail_Other_23_Icon_click";
				break;
		}
		return eventName;
	}

	private String getBannerClickEventName() {
		String eventName = null;
		switch (messageType) {
			case 1://活动类
				eventName = "Activity_Swiper_InMail_Other_20_Swiper_click";
				break;
			case 2://通知类
				eventName = "SysNoti_Swiper_InMail_Other_22_Swiper_click";
				break;
			case 3://资产类
				eventName = "Assets_Swiper_InMail_Other_23_Swiper_click";
				break;
		}
		return eventName;
	}

	private String getMenuClickEventName() {
		String eventName = null;
		switch (messageType) {
			case 1://活动类
				eventName = "Activity_Bottom_InMail_Other_20_Tab_click";
				break;
			case 2://通知类
				eventName = "SysNoti_Bottom_InMail_Other_22_Tab_click";
				break;
			case 3://资产类
				eventName = "Assets_Bottom_InMail_Other_23_Tab_click";
				break;
		}
		return eventName;
	}

	private void setStatusBarTextDark(boolean isDark) {
		// Dark text is used with the plain action bar, light text over a background image.
		StatusUtil.setStatusBarTextDark(this, isDark);
	}

}
