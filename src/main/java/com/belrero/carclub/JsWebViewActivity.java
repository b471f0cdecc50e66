/*
 * Hosts a web page in a WebView and gives the page's scripts a bridge object named "cyyhtml",
 * whose calls are turned into work on the UI thread. Bridge methods in PayMethod package their
 * arguments into a Message and post it to mHandler. mHandler then closes the loading dialog,
 * starts a payment through PayUtil, or copies the values into editText when it is present. In-page
 * navigation stays in this WebView only while the target host matches test_URL's host. The page is
 * reloaded from test_URL on every onResume.
 */
package com.belrero.carclub;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.Toast;

import com.belrero.carclub.common.BaseActivity;
import com.belrero.carclub.util.DialogHelper;
import com.belrero.upay.IUPayTransferCallbackInterface;
import com.belrero.upay.util.PayUtil;

import in.srain.cube.views.ptr.util.PtrCLog;

public class JsWebViewActivity extends BaseActivity {

	/**
	 * Holds the activity itself, so the handler and bridge can show dialogs and toasts and start
	 * activities without an outer-class reference.
	 */
	protected Context context;
	private static final String TAG = "JsWebViewActivity";
	
	private WebView webView;
	private WebSettings webSettings;//Settings对象	

	/**
	 * Serves two roles: the page loaded on every resume, and the reference host for the navigation
	 * filter in shouldOverrideUrlLoading.
	 */
	String test_URL = "http://shop.example/app/product/h5test?type=0";
	private EditText editText;
	
	/**
	 * Message.what codes posted by PayMethod to mHandler; msg.obj is a String for every code
	 * except MSG_PAY, which carries a String[4].
	 */
	private static final int MSG_SHOW_LOADING = 0;
	private static final int MSG_HIDE_LOADING = 1;
	private static final int MSG_PAY = 2;
	private static final int MSG_BIND_CAR = 3;
	private static final int MSG_ADD_ADDRESS = 4;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setBaseContentLayout(R.layout.activity_js_webview_activity);
		super.onCreate(savedInstanceState);
		
		context = this;
		
		init();
	}
	
	@SuppressLint("JavascriptInterface")
	private void init() {
		webView = (WebView) findViewById(R.id.webView);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setAllowFileAccess(true);     
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		//支持自动加载图片
		webView.getSettings().setLoadsImagesAutomatically(true);
		webView.getSettings().setAllowFileAccess(true);
		webView.getSettings().setAppCacheEnabled(true);
		webView.getSettings().setDomStorageEnabled(true);
		
		// Page scripts reach PayMethod's @JavascriptInterface methods through a global object with
		// this name.
		webView.addJavascriptInterface(new PayMethod(), "cyyhtml");
		
		webView.setWebChromeClient(new WebChromeClient(){  
	            @Override  
	            public boolean onJsAlert(WebView view, String url, String message,  
	                    JsResult result) {  
	                return super.onJsAlert(view, url, message, result);  
	            }  
	              
	        });  
	  
	        webView.setWebViewClient(new WebViewClient(){  
	            @Override  
	            public void onPageFinished(WebView view, String url) {  
	                  
	                super.onPageFinished(view, url);  
	            }  
	              
	            @Override  
	            public boolean shouldOverrideUrlLoading(WebView view, String url) {  
	            	// Returning true in both branches means the WebView never navigates on its
	            	// own. A URL with the same host as test_URL is loaded here explicitly, while
	            	// any other host, or a URL with no host such as "mailto:x", is silently
	            	// dropped.
	            	PtrCLog.e(TAG, "url:" + url);
	            	String host = Uri.parse(url).getHost();
	            	if (host == null || !host.equals(Uri.parse(test_URL).getHost())) {
	            		return true;
	            	}
	            	
	                view.loadUrl(url);  
	                  
	                return true;  
	            }  
	        });  
	}
	
	/**
	 * Created while the activity is being constructed on the main thread, so handleMessage runs on
	 * the UI thread. Bridge calls arrive on a WebView thread, where dialogs, views and activity
	 * starts must not be touched.
	 */
	private Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch(msg.what){
			case MSG_SHOW_LOADING:
				String text = (String) msg.obj;
				DialogHelper.showDialog(context, text);
				if (editText != null) editText.setText(text);
				break;
			case MSG_HIDE_LOADING:
				DialogHelper.closeLoading();
				break;
			case MSG_PAY:
				// The index order comes from PayMethod.pay: 0 orderno, 1 desc, 2 price, 3 orderid.
				// desc is only displayed and is not passed to PayUtil.pay.
				String[] args = (String[]) msg.obj;
				if (editText != null) editText.setText(" orderno:" + args[0] + "\ndesc:" + args[1] + "\nprice:" + args[2] + "\norderid:" + args[3]);
				// Both the success and failure callbacks open MyOrderActivity after a toast, so
				// the user lands on the order list whatever the payment outcome.
				PayUtil.pay(context, args[0], args[2], args[3], new IUPayTransferCallbackInterface() {
					
					@Override
					public void onSuccess(String message, String callbackstr) {
						DialogHelper.showTost(context, "支付成功");
						
						startActivity(new Intent(context, MyOrderActivity.class));
					}
					
					@Override
					public void onFail(String error) {
						DialogHelper.showTost(context, "支付失败");
						
						startActivity(new Intent(context, MyOrderActivity.class));
					}
				});
				break;
			case MSG_BIND_CAR:
				String memberid = (String) msg.obj;
				if (editText != null) editText.setText(memberid);
				break;
			case MSG_ADD_ADDRESS:
				String addr = (String) msg.obj;
				if (editText != null) editText.setText(addr);
				break;
			}
		}
	};
	
	@Override
	protected void onResume() {
		super.onResume();
		
		// Because this runs on each resume, coming back from MyOrderActivity or from the
		// background restarts the page at test_URL and drops any in-page navigation.
		webView.loadUrl(test_URL);
	}
	
	class MyWebViewClient extends WebViewClient{    
        @Override    
        public boolean shouldOverrideUrlLoading(WebView view, String url) {    
            view.loadUrl(url);    
            return true;    
        }          
    }
	
	/**
	 * The bridge exposed to JavaScript; its methods run off the UI thread, which is why most of
	 * them only build a Message for mHandler.
	 */
	class PayMethod{
		/**
		 * show loading dialog
		 */
		@JavascriptInterface
		public void showLoading(String msg){
			PtrCLog.e(TAG, "msg:" + msg);
			Toast.makeText(context, "msg:" + msg, Toast.LENGTH_LONG).show();
		}
		
		/**
		 * hide loading dialog
		 */
		@JavascriptInterface
		public void hideLoading(){
			Message message = Message.obtain();
			message.what = MSG_HIDE_LOADING;
			mHandler.sendMessage(message);
		}
		
		@JavascriptInterface
		public void pay(String orderno, String desc, String price, String orderid){
			// The element order here is the contract read by the MSG_PAY case.
			String[] args = new String[]{orderno,desc,price,orderid};
			Message message = Message.obtain();
			message.obj = args;
			message.what = MSG_PAY;
			mHandler.sendMessage(message);
		}
		
		/**
		 * 绑定车辆
		 * @param memberid
		 */
		@JavascriptInterface
		public void bindCar(String memberid){
			Message message = Message.obtain();
			message.obj = memberid;
			message.what = MSG_BIND_CAR;
			mHandler.sendMessage(message);
		}
		
		@JavascriptInterface
		public void addAddress(String addr){
			Message message = Message.obtain();
			message.obj = addr;
			message.what = MSG_ADD_ADDRESS;
			mHandler.sendMessage(message);
		}
	}

}
