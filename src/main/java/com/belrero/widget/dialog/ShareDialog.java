/*
 * Shows a dialog with four social share targets and a cancel button, and reports successful shares
 * to the user service. Each target tap dismisses the dialog and passes title, text, image URL and
 * link to ShareUtil along with a PlatformActionListener. Paths that count as shared call task().
 * task() posts MSG_SHARE to mHandler. The handler notifies the optional TopicShareCallback and
 * starts shareTask, which sends the member id in the background and may show a credit notice from
 * the reply. The views and click listeners only exist after onCreate has run.
 */
package com.belrero.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.belrero.carclub.R;
import com.belrero.carclub.callback.TopicShareCallback;
import com.belrero.carclub.common.CurrApplication;
import com.belrero.carclub.util.JUtil;
import com.belrero.carclub.util.ShareUtil;
import com.belrero.util.DensityHelper;
import com.belrero.webservice.UserService;

import in.srain.cube.views.ptr.util.PtrCLog;

import java.util.HashMap;

import org.json.JSONObject;

public class ShareDialog extends Dialog {
	Context ct;
	LinearLayout llqq, llsina, llwechat, llwechatfrend;
	Button btncancel;

	/**
	 * Share content handed unchanged to ShareUtil; with the one-argument constructor all four stay
	 * null.
	 */
	String contxt, url, imageurl, title;

	private final int MSG_SHARE = 1;

	public ShareDialog(Context context) {
		super(context);
		this.ct = context;
	}

	/**
	 * @param context
	 * @param title
	 * @param contxt
	 * @param imageurl
	 * @param url
	 */
	public ShareDialog(Context context, int theme, String title, String contxt,
			String imageurl, String url) {
		super(context, theme);
		this.ct = context;
		this.title = title;
		this.contxt = contxt;
		this.imageurl = imageurl;
		this.url = url;
	}

	/**
	 * 带回调
	 *
	 * @param context
	 * @param title
	 * @param contxt
	 * @param imageurl
	 * @param url
	 * @param topicShareCallback
	 */
	public ShareDialog(Context context, int theme, String title, String contxt,
					   String imageurl, String url, TopicShareCallback topicShareCallback) {
		super(context, theme);
		this.ct = context;
		this.title = title;
		this.contxt = contxt;
		this.imageurl = imageurl;
		this.url = url;
		// Only this constructor sets mTopicShareCallback; with the others it stays null and the
		// handler skips the notification.
		mTopicShareCallback = topicShareCallback;
	}

	/******** 主题分享任务回调 *******/
	private TopicShareCallback mTopicShareCallback;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sharedialog);
		llqq = (LinearLayout) this.findViewById(R.id.llshareqq);
		llsina = (LinearLayout) this.findViewById(R.id.llsina);
		llwechat = (LinearLayout) this.findViewById(R.id.llwechat);
		llwechatfrend = (LinearLayout) this.findViewById(R.id.llwechatfrend);
		btncancel = (Button) this.findViewById(R.id.btn_share_cancel);

		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) btncancel
				.getLayoutParams(); 
		// Stretches the cancel button to the screen width reported by DensityHelper; the cast
		// above holds only while the button's parent in sharedialog is a LinearLayout.
		lp.width = DensityHelper.getScreenWidth(ct);  // 设置宽度
		btncancel.setLayoutParams(lp);

		llqq.setOnClickListener(onclick);
		llsina.setOnClickListener(onclick);
		llwechat.setOnClickListener(onclick);
		llwechatfrend.setOnClickListener(onclick);
		btncancel.setOnClickListener(onclick);

	}

	private View.OnClickListener onclick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// The dialog closes before any share screen opens; the dismiss calls repeated in each
			// branch act on an already closed dialog.
			ShareDialog.this.dismiss();
			if (v.getId() == R.id.llshareqq) {

				ShareUtil.shareToQQ(ct, title, url, imageurl, contxt,new PlatformActionListener() {
					
					@Override
					public void onError(Platform arg0, int arg1, Throwable arg2) {
						PtrCLog.e("MainActivity", "onError QQ");
					}
					
					@Override
					public void onComplete(Platform arg0, int arg1, HashMap<String, Object> arg2) {
						PtrCLog.e("MainActivity", "onComplete QQ");
					}
					
					@Override
					public void onCancel(Platform arg0, int arg1) {
						PtrCLog.e("MainActivity", "onCancel QQ");
					}
				});
				// For QQ the share is recorded as soon as it is started, not on onComplete, so a
				// cancelled or failed QQ share still triggers the share task; the listener above
				// only logs.
				task();
				ShareDialog.this.dismiss();

			} else if (v.getId() == R.id.llsina) {

				// Weibo receives text and link joined with no separator, e.g. contxt "Nice" and
				// url "x" give "Nicex"; only onComplete records the share.
				ShareUtil.shareToSinaWeibo(contxt + url, imageurl,new PlatformActionListener() {
					
					@Override
					public void onError(Platform arg0, int arg1, Throwable arg2) {
						PtrCLog.e("MainActivity", "onError WEIbo");
					}
					
					@Override
					public void onComplete(Platform arg0, int arg1, HashMap<String, Object> arg2) {
						PtrCLog.e("MainActivity", "onComplete SinaWeibo");
						task();
					}
					
					@Override
					public void onCancel(Platform arg0, int arg1) {
						PtrCLog.e("MainActivity", "onCancel SinaWeibo");
					}
				});
				ShareDialog.this.dismiss();

			} else if (v.getId() == R.id.llwechatfrend) {

					// For both WeChat targets only onComplete records the share; errors and
					// cancels are dropped without logging.
					ShareUtil.shareToWechatMoments(title, url, imageurl, contxt,new PlatformActionListener() {
						
						@Override
						public void onError(Platform arg0, int arg1, Throwable arg2) {
							
						}
						
						@Override
						public void onComplete(Platform arg0, int arg1, HashMap<String, Object> arg2) {
							task();
						}
						
						@Override
						public void onCancel(Platform arg0, int arg1) {
							
						}
					});
					ShareDialog.this.dismiss();
			} else if (v.getId() == R.id.llwechat) {

				ShareUtil.shareToWeChat(title, url, imageurl, contxt,new PlatformActionListener() {
					
					@Override
					public void onError(Platform arg0, int arg1, Throwable arg2) {
						
					}
					
					@Override
					public void onComplete(Platform arg0, int arg1, HashMap<String, Object> arg2) {
						task();
					}
					
					@Override
					public void onCancel(Platform arg0, int arg1) {
						
					}
				});
				
					ShareDialog.this.dismiss();
			} else if (v.getId() == R.id.btn_share_cancel) {
				// cancel() rather than dismiss(), so an OnCancelListener registered on the dialog
				// is also notified.
				ShareDialog.this.cancel();

			}

		}
	};
	/**
	 * The no-argument Handler binds to the looper of the thread that creates the dialog, so
	 * whichever thread a listener calls task() from, the callback and the AsyncTask start run on
	 * that thread.
	 */
	private Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case MSG_SHARE:
				PtrCLog.e("ShareDialog", "MSG_SHARE");
				if(mTopicShareCallback!=null){
					mTopicShareCallback.onShareSuccess();
				}
				// When no user model is loaded, the share is reported under member id "0".
				new shareTask()
						.execute(CurrApplication.getInstance().getUsermdl() == null ? "0"
								: CurrApplication.getInstance().getUsermdl().getMemberid());
				break;

			default:
				break;
			}
		}
	};

	/**
	 * Routes every share success through mHandler instead of acting directly inside the platform
	 * listener.
	 */
	private void task(){
		mHandler.sendEmptyMessage(MSG_SHARE);
	}

	/**
	 * 分享成功后添加分享任务
	 */
	private class shareTask extends AsyncTask<String, Void, JSONObject> {

		@Override
		protected void onPostExecute(JSONObject result) {
			super.onPostExecute(result);
			if (result != null) {
				PtrCLog.e("MainActivity", "result:" + result);
				// The credit message appears only when the reply is non-null and JUtil accepts its
				// status; otherwise the reply is only logged or ignored.
				if (JUtil.GetJsonStatu(result)) {
					JUtil.showCreditNews(result, ct, false, null);
				}
			}
		}

		@Override
		protected JSONObject doInBackground(String... params) {
			// The handler always passes exactly one argument, so params[0] is the member id or
			// "0".
			String memberid = params[0];
			return new UserService(ct).shareTask(memberid);
		}

	}

}
