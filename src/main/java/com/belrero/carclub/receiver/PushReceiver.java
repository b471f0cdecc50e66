package com.belrero.carclub.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.belrero.carclub.activity.WebViewActivity;
import com.belrero.carclub.unitollbill.activity.UnitollBillActivity;
import com.belrero.carclub.config.Constant;
import com.belrero.carclub.fragment.orderlistweight.WashCarOrderDelActivity;
import com.belrero.carclub.login.activity.LoginMainActivity;
import com.belrero.carclub.main.activity.MainActivity;
import com.belrero.carclub.main.manager.DataManager;
import com.belrero.carclub.manager.LoginManager;
import com.belrero.carclub.peccancy.PeccancyListActivity;
import com.belrero.carclub.peccancy.PeccancyQueryCarActivity;
import com.belrero.carclub.peccancy.PeccancyRecordActivity;
import com.belrero.carclub.personal.activity.myuntioll.MyBindUnitollActivity;
import com.belrero.carclub.personal.cardcoupon.activity.CardCouponsActivity;
import com.belrero.carclub.personal.orders.activity.OrderActivity;
import com.belrero.carclub.personal.ucurrency.activity.MyUCoinActivity;
import com.belrero.carclub.unitollrecharge.activity.DepositActivity;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.washcar.activity.CleanCarActivity;

/**
 * Handles JPush broadcasts. Only notification arrival and notification taps do anything; a tap is
 * routed by the "type" field in the extras JSON.
 */
public class PushReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {

		} else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {

		} else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
			doCustumMessage(context, intent);
		} else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
			clickAction(context, bundle);
			// The tapped notification is removed from the tray after navigation has started.
			int notifactionId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
			JPushInterface.clearNotificationById(context, notifactionId);
		}
	}

	private void clickAction(Context context, Bundle bundle) {
		if (bundle != null) {
			String json = bundle.getString(JPushInterface.EXTRA_EXTRA);
			String type = StringUtils.getStringFromJson(json, "type");
			String url = StringUtils.getStringFromJson(json, "url");
			String title = StringUtils.getStringFromJson(json, "title");

			String shoppingUrl = StringUtils.getStringFromJson(json, "html_url");

			// Nothing is opened unless the payload carries a type, even if it has a url.
			if (!TextUtils.isEmpty(type)) {
				// 3：消息、4：违章查询页、6：洗车列表页、7：etc充值页面、8：App首页-首页、9：App首页-发现、10：App首页-我的
				if (type.equals("3")) {
					toMail(context);
				}
				// These checks are not exclusive: one payload with type "3", an html_url and a url
				// starts the message tab, the mall tab and a web page in turn, each as its own
				// activity launch.
				if (!TextUtils.isEmpty(shoppingUrl)) {
					toShoppingMall(context, shoppingUrl);
				}
				// A non-empty url wins over every type route below; only type "3" and html_url
				// still run alongside it.
				if (!TextUtils.isEmpty(url)) {
					goToJpWeb(context, url, title);
				} else {
					// The type codes are compared as exact strings, so the order of these branches
					// does not matter; an unknown type opens nothing.
					if (type.equals("4")) {
						isVerifyCar(context);
					} else if (type.equals("6")) {
						toWashCar(context);
					} else if (type.equals("7")) {
						toUnitollRecharge(context);
					} else if (type.equals("8")) {
						toAppHomePage(context);
					} else if (type.equals("9")) {
						toDiscovery(context);
					} else if (type.equals("10")) {
						toMyself(context);
					}

					else if (type.equals("12")) {
						toBindAllCard(context, json);
					} else if (type.equals("13")) {
						toUnitooBill(context, json);
					} else if (type.equals("14")) {
						toMyOrdes(context);
					} else if (type.equals("41")) {
						String plate_num = StringUtils.getStringFromJson(json, "plate_num");
						toPeccancyRecord(context, plate_num);
					} else if (type.equals("15")) {
						String washcar_order_id = StringUtils.getStringFromJson(json, "order_id");
						toWashcarSureOrder(context, washcar_order_id);
					} else if (type.equals("16")) {
						toUCurActivity(context);
					} else if (type.equals("17")) {
						toCardUpActivity(context);
					} else if (type.equals("18")) {
						toUnitollActivity(context);
					}
				}
			}

		}
	}

	private void isVerifyCar(Context context) {
		Intent intent;
		// An empty LoginManager.token counts as logged out; the protected routes send the user to
		// the login page instead of the target.
		if (!LoginManager.token.equals("")) {
			if (Constant.verifyCar) {
				intent = new Intent(context, PeccancyListActivity.class);
			} else {
				intent = new Intent(context, PeccancyQueryCarActivity.class);
				Bundle bundle = new Bundle();
				bundle.putBoolean("is_no_verifycar", true);
				// The extra key is spelled "verifycar_bunlde" and must match what the query page
				// reads.
				intent.putExtra("verifycar_bunlde", bundle);
			}

		} else {
			intent = new Intent(context, LoginMainActivity.class);
		}
		// The receiver's context is not an Activity, so starting an activity from it needs
		// FLAG_ACTIVITY_NEW_TASK; every launch in this class sets it for that reason.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	private void toMail(Context context) {
		Intent intent = new Intent(context, MainActivity.class);
		// Tab 2 is also the "my" tab; the isPush extra is what makes this launch the message view.
		intent.putExtra("pos", 2);
		intent.putExtra("isPush", "message");
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	private void goToJpWeb(Context context, String url, String title) {
		Intent intent = new Intent(context, WebViewActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("url", url);
		intent.putExtra("title", title);
		context.startActivity(intent);
	}

	private void toShoppingMall(Context context, String shoppingUrl) {
		Intent intent = new Intent(context, MainActivity.class);
		intent.putExtra("pos", 1);
		// The mall address goes through DataManager, not as an intent extra, so it must be stored
		// before MainActivity opens tab 1.
		DataManager.getInstance().setShoppingMall_url(shoppingUrl);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	private void toWashCar(Context context) {
		Intent intent = new Intent(context, CleanCarActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	private void toWashcarSureOrder(Context context, String washcar_order_id) {
		Intent intent = new Intent(context, WashCarOrderDelActivity.class);
		intent.putExtra("carorder_id", washcar_order_id);
		// The order type goes as the string "0", not as an int extra.
		intent.putExtra("carorder_type", String.valueOf(0));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	private void toUnitollRecharge(Context context) {
		Intent intent;
		if (LoginManager.token.equals("")) {
			intent = new Intent(context, LoginMainActivity.class);
		} else {
			intent = new Intent(context, DepositActivity.class);
		}
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	private void toAppHomePage(Context context) {
		Intent intent = new Intent(context, MainActivity.class);
		intent.putExtra("pos", 3);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	private void toDiscovery(Context context) {
		Intent intent = new Intent(context, MainActivity.class);
		intent.putExtra("pos", 4);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	private void toMyself(Context context) {
		Intent intent = new Intent(context, MainActivity.class);
		intent.putExtra("pos", 2);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	private void toBindAllCard(Context context, String json) {
		Intent intent;
		if (LoginManager.token.equals("")) {
			intent = new Intent(context, LoginMainActivity.class);
		} else {
			intent = new Intent(context, MyBindUnitollActivity.class);
			Bundle bundle = new Bundle();
			// The full push JSON is passed on as "station", not a single field from it.
			bundle.putString("station", json);
			bundle.putString("entranceType", "unitollbill");
			intent.putExtra("unbill", bundle);
		}
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	private void toUnitooBill(Context context, String json) {
		if (LoginManager.token.equals("")) {
			Intent intent = new Intent(context, LoginMainActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		} else {
			// The bill route reuses tab 3 (the home tab) and hands over the whole payload JSON as
			// unitollStaion.
			Intent intent = new Intent(context, MainActivity.class);
			intent.putExtra("pos", 3);
			intent.putExtra("isPush", "unitollbill");
			intent.putExtra("unitollStaion", json);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}
	}

	private void toPeccancyRecord(Context context, String plate_num) {
		Intent intent = new Intent(context, PeccancyRecordActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("plate_num", StringUtils.getStringText(plate_num));
		intent.putExtra("peccancy_bundle", bundle);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	private void toMyOrdes(Context context) {
		Intent intent = new Intent(context, OrderActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/**
	 * Runs when a notification arrives, before any tap. Type "3" turns on the message marker of
	 * the main activity, but only while one is registered in Constant.
	 */
	private void doCustumMessage(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		String json = bundle.getString(JPushInterface.EXTRA_EXTRA);
		String type = StringUtils.getStringFromJson(json, "type");
		if (type.equals("3")) {
			if (Constant.getMainActivity() != null) {
				Constant.getMainActivity().addOneToMsgNum();
			}
		} else if (type.equals("13")) {
			Constant.getMainActivity();
		}
	}

	private void toUCurActivity(Context context) {
		if (LoginManager.token.equals("")) {
			Intent intent = new Intent(context, LoginMainActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		} else {
			Intent intent = new Intent(context, MyUCoinActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}
	}

	private void toCardUpActivity(Context context) {
		if (LoginManager.token.equals("")) {
			Intent intent = new Intent(context, LoginMainActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		} else {
			Intent intent = new Intent(context, CardCouponsActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}
	}

	private void toUnitollActivity(Context context) {
		if (LoginManager.token.equals("")) {
			Intent intent = new Intent(context, LoginMainActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		} else {
			Intent intent = new Intent(context, UnitollBillActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}
	}

}
