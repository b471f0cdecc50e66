/*
 * Shows a timed bubble ad as a small popup anchored to a view. show loads the image, posts a
 * delayed dismiss message to the weak handler and reports an impression. Either the timer, through
 * handleMessage2, or a tap on the image or the close icon removes the popup. Taps report a click
 * and may open a page. The bubble type, set before show, switches the counting keys: type 112 also
 * sends analytics events and posts to the message-count manager instead of the close-ad request.
 */
package com.belrero.carclub.personal.setting.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.umeng.analytics.MobclickAgent;
import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.common.manager.CountClickManager;
import com.belrero.carclub.config.Constant;
import com.belrero.carclub.main.activity.MainActivity;
import com.belrero.carclub.personal.message.manager.MessageCountManager;
import com.belrero.carclub.support.handler.IWeakHandler;
import com.belrero.carclub.support.handler.WeakHandler;
import com.belrero.carclub.util.DisplayUtil;
import com.belrero.carclub.util.ImageLoader;
import com.belrero.carclub.util.MyAnimationUtil;
import com.belrero.carclub.util.UIUtil;

import java.util.HashMap;

import okhttp3.Call;

public class BubbleAdPopupWindow
		extends PopupWindow
		implements IWeakHandler, View.OnClickListener, OKHttpUtil.CustomRequestCallback {
	/**
	 * The only message code handled in handleMessage2. removeMessages cancels it when the user
	 * closes the popup first.
	 */
	private static final int DISMISS_POPUP_WINDOW = 110;

	private final Context mContext;
	private int bubbleType;
	private ImageView mGifView;
	private ImageView mCloseIV;
	/**
	 * Created with this window as its IWeakHandler, so the delayed dismiss message comes back to
	 * handleMessage2.
	 */
	private WeakHandler<BubbleAdPopupWindow> mHandler;
	private String mGifUrl;
	private String mId;
	private String mJumpType;
	private String mJumpUrl;
	private int mStayTime;
	private String batch;
	private View mView;

	public BubbleAdPopupWindow(Context context, String id, String gifUrl,
	                           String jumpType,
	                           String jumpUrl, int stayTime, String batch) {
		mContext = context;
		mId = id;
		mGifUrl = gifUrl;
		mJumpType = jumpType;
		mJumpUrl = jumpUrl;
		mStayTime = stayTime;
		this.batch = batch;
		init();
	}

	private void init() {
		View contentView = LayoutInflater.from(mContext).inflate(R.layout.popup_window_bubble_ad, null);
		setContentView(contentView);
		setWidth(DisplayUtil.formatDipToPx(mContext, 295));
		setHeight(DisplayUtil.formatDipToPx(mContext, 53));
		// The popup takes no focus and outside touches do not close it, so the screen underneath
		// stays usable while the ad shows.
		setFocusable(false);
		setOutsideTouchable(false);
		setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		setAnimationStyle(R.style.bubble_ad_popwin_anim_style);
		mGifView = contentView.findViewById(R.id.ad_gif_view);
		mCloseIV = contentView.findViewById(R.id.close_ad_iv);
		mGifView.setOnClickListener(this);
		mCloseIV.setOnClickListener(this);
		mHandler = new WeakHandler<>(this);
	}

	public void setBubbleType(int bubbleType) {
		this.bubbleType = bubbleType;
	}

	/**
	 * Keeps the anchor even if it then shows nothing, because dismissPop later uses it for the
	 * shake animation.
	 */
	public void show(View view) {
		mView = view;
		// An empty image URL or a stay time of zero or less shows nothing, starts no timer and
		// counts no impression.
		if (TextUtils.isEmpty(mGifUrl) || mStayTime <= 0) {
			return;
		}
		int[] xy = new int[2];
		view.getLocationOnScreen(xy);
		// The x offset is a fixed 39dp. The y offset is the anchor's on-screen top plus 15dp, so
		// an anchor at y=200px on a 3x screen gives 245px.
		showAtLocation(view, 53, DisplayUtil.formatDipToPx(mContext, 39),
				xy[1] + DisplayUtil.formatDipToPx(mContext, 15));
		ImageLoader.load(mContext, mGifView, mGifUrl);
		// The stay time is in seconds; 5 becomes a 5000 ms delay.
		mHandler.sendEmptyMessageDelayed(DISMISS_POPUP_WINDOW, mStayTime * 1000);
		String countKey = "GGTXCS";
		// Type 112 uses its own impression key and also reports it to MobclickAgent; every other
		// type uses the default key only.
		if (bubbleType == 112) {
			countKey = "ZNXQP_View_240";
		}
		countBubbleMsg(countKey);
		if (bubbleType == 112) {
			MobclickAgent.onEvent(mContext, countKey);
		}
	}

	private void countBubbleMsg(String eventIdentify) {
		CountClickManager.getInstance().doPostPushCount(mContext, eventIdentify,
				batch, null, CountClickManager.FROM_MAIL);
	}

	/**
	 * Must run whenever the popup is closed by hand, or the pending message would still fire
	 * dismissPop later.
	 */
	public void removeMessages() {
		mHandler.removeMessages(DISMISS_POPUP_WINDOW);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.close_ad_iv:
				dismiss();
				removeMessages();
				// Close-icon taps send click type 2, image taps send type 1, and the message count
				// on the home screen is refreshed only on close.
				doPostClickAd(2);
				refreshHomeMsgNum();
				break;
			case R.id.ad_gif_view:
				dismiss();
				removeMessages();
				doPostClickAd(1);
				// The click is counted before this check, so an ad with no jump URL is still
				// reported as clicked.
				if (TextUtils.isEmpty(mJumpUrl)) return;
				// Only the exact string "APP" maps to 2; null or any other value maps to 1.
				int jumpType = "APP".equals(mJumpType) ? 2 : 1;
				UIUtil.handlePageJump(mContext, jumpType, mJumpUrl, "",
						"jumpCmd", "");
				break;
		}
	}

	/**
	 * For type 112 the clickType argument is unused: the click goes to the message-count manager
	 * and no HTTP request is sent. For other types the ad id and click type are posted to the
	 * close-ad endpoint.
	 */
	private void doPostClickAd(int clickType) {
		String countKey = "GGTXDJ";
		if (bubbleType == 112) {
			countKey = "ZNXQP_Click_240";
		}
		countBubbleMsg(countKey);
		if (bubbleType == 112) {
			MobclickAgent.onEvent(mContext, countKey);
			// Casts the context to Activity, so type 112 popups need an Activity context.
			MessageCountManager.getInstance().doPostCountClick(((Activity) mContext), mId);
			return;
		}
		HashMap<String, String> params = new HashMap<>();
		params.put("id", mId);
		params.put("type", String.valueOf(clickType));
		// Both callbacks below are empty, so the server reply and any network error are ignored.
		sendRequest("https://api.app.example/v1/home/close-ad", params, 0);
	}

	private void sendRequest(String url, HashMap<String, String> params, int requestCode) {
		OKHttpUtil.sendRequest(url, OKHttpUtil.HttpMethod.POST, params,
				new CallbackMessage(requestCode, mContext, this));
	}

	@Override
	public void onSuccess(String data, CallbackMessage message) {

	}

	@Override
	public void onFailure(Call call, Exception error, CallbackMessage message) {

	}

	@Override
	public void handleMessage2(Message msg) {
		if (msg.what == DISMISS_POPUP_WINDOW) {
			dismissPop();
		}
	}

	private void dismissPop() {
		removeMessages();
		// Needs an Activity context for the cast. Once the activity is finishing, the popup is
		// left as is, with no shake and no refresh.
		if (mContext == null || ((Activity) mContext).isFinishing()) return;
		// The shake and the refresh run only if the popup is still showing when the timer fires.
		if (isShowing()) {
			dismiss();
			MyAnimationUtil.shakeMessageCenter(mContext, mView);
			refreshHomeMsgNum();
		}
	}

	/**
	 * Refreshes only when this popup lives in a MainActivity, and then it calls the instance
	 * registered in Constant rather than mContext itself.
	 */
	private void refreshHomeMsgNum() {
		MainActivity mainActivity = Constant.getInstance().getMainActivity();
		if (mContext == null || mainActivity == null)
			return;
		if (mContext instanceof MainActivity) {
			mainActivity.refreshHomeMsgNum();
		}
	}
}
