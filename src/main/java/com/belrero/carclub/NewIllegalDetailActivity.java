/*
 * Hosts a WebView showing the 违章办理 pages for the current member and exposes payment calls to the
 * page's JavaScript. The memberid from the application user model is built into the detail URL.
 * onResume reloads only when that URL differs from indexUrl, so a change of login reloads the page
 * while a plain return does not. The WebViewClient keeps navigation within two hosts and shows the
 * back control tvleft only when the WebView has history. PayMethod, registered under two script
 * names, passes order data to PayUtil.pay and then opens the order list or reloads the detail
 * page.
 */
package com.belrero.carclub;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.belrero.carclub.common.BaseActivity;
import com.belrero.carclub.common.CurrApplication;
import com.belrero.carclub.util.DialogHelper;
import com.belrero.carclub.util.UIUtil;
import com.belrero.upay.IUPayTransferCallbackInterface;
import com.belrero.upay.util.PayUtil;

import in.srain.cube.views.ptr.util.PtrCLog;

public class NewIllegalDetailActivity extends BaseActivity
{
	WebView wv;
	String memberid = "0";
	Dialog dialog = null;
	private int DIALOG_SHOW_PROMPT = 1;
	private String TAG = NewIllegalDetailActivity.class.getSimpleName();
	/**
	 * Last detail URL loaded for a memberid; onResume compares against it to decide whether to
	 * reload.
	 */
	private String indexUrl;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setBaseContentLayout(R.layout.newillegaldetaillayout);
		super.onCreate(savedInstanceState);
		init();
		// A logged-in user whose model has no plate is offered the car binding screen.
		if(CurrApplication.getInstance_2().islogin&&CurrApplication.getInstance_2().getUsermdl().getPlate()==null){
			showNoCar() ;
		}
		tvleft.setVisibility(View.GONE);
		String type = getIntent().getStringExtra("type");
		// Presetting indexUrl to the URL built from init's memberid makes the first onResume build
		// an equal string and skip a second load; for any other type indexUrl is null, so onResume
		// loads the detail page.
		if ("jtwf".equals(type) || "np".equals(type) || "ccs".equals(type)) {
			indexUrl = "http://cyy.example/cyy/illegal/illegalDetails?memberid="+memberid+"&paytype=0";
		}
	}
	
	
	@Override
	@Deprecated
	protected Dialog onCreateDialog(int id) {
		Dialog dialog=null;
		if (id == DIALOG_SHOW_PROMPT) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setPositiveButton("尚未登录",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialogInterface, int which) {
							// The single button hands off to UIUtil.isLogin.
							UIUtil.isLogin(NewIllegalDetailActivity.this); 
						}
					});
			 dialog = builder.create();
		}else {
			dialog = super.onCreateDialog(id);
		}
		
		return dialog;
	}


	@Override
	public void leftclicklistener() {
		// Steps back one page only when WebView history exists; otherwise the tap does nothing.
		if(wv.canGoBack()) {
			wv.goBack();
		}
	}


	@Override
	protected void onResume() {
		super.onResume();
		// With no user, memberid falls back to "0", and the detail URL is built with memberid=0.
		if (CurrApplication.getInstance_2().getUsermdl() != null) {
			memberid = CurrApplication.getInstance_2().getUsermdl().getMemberid();
		} else {
			memberid = "0";
		}
		String url = "http://cyy.example/cyy/illegal/illegalDetails?memberid="+memberid+"&paytype=0";
		if (!url.equals(indexUrl)) {
			indexUrl = url;
			wv.loadUrl(indexUrl);
		}
	}


	@Override
	protected void onPause() {
		super.onPause();
	}


	@SuppressLint("JavascriptInterface")
	private void init() {
		setCenterTitle("违章办理");
		wv = (WebView) findViewById(R.id.wv);
		WebSettings set = wv.getSettings();
		set.setJavaScriptEnabled(true);// 设置可以使用java脚本
		wv.getSettings().setAllowFileAccess(true);// 设置允许访问文件数据
		wv.getSettings().setJavaScriptCanOpenWindowsAutomatically(true); 
		wv.getSettings().setLoadsImagesAutomatically(true);//支持自动加载图片
		wv.getSettings().setAllowFileAccess(true); //启用或禁止WebView访问文件数据 
		wv.getSettings().setAppCacheEnabled(true);
		wv.getSettings().setDomStorageEnabled(true);
		// Two separate PayMethod instances, so page scripts can call pay and paywechat through
		// either the "pay" or the "cyyhtml" object.
		wv.addJavascriptInterface(new PayMethod(), "pay");
		wv.addJavascriptInterface(new PayMethod(), "cyyhtml");
		wv.setWebChromeClient(new WebChromeClient() {
			@Override
			public boolean onJsAlert(WebView view, String url, String message,
			        final JsResult result) {
			    return super.onJsAlert(view, url, message, result);
			}
			});
		String type = getIntent().getStringExtra("type");
		if (CurrApplication.getInstance_2().getUsermdl() != null) {
			memberid = CurrApplication.getInstance_2().getUsermdl().getMemberid();
		} 
		// The type extra selects the start page; types other than these three load nothing here
		// and get the detail page from onResume.
		if ("jtwf".equals(type)) {
			wv.loadUrl("http://wx.example/nshpoc/index.php?/newillegalfm1052/queryIllegalPageForApp/OPENID_PLACEHOLDER");
			wv.loadUrl("http://cyy.example/cyy/illegal/illegalDetails?memberid="+memberid+"&paytype=0");
		} else if ("np".equals(type)) {
			wv.loadUrl("http://wx.example/nshpoc/index.php?/newillegalfm1052/queryYearticketPageForApp/OPENID_PLACEHOLDER");
		}else if ("ccs".equals(type)) {
			wv.loadUrl("http://wx.example/nshpoc/index.php?/newillegalfm1052/queryVehicleTaxPageForApp/OPENID_PLACEHOLDER");
		}
		wv.setWebViewClient(new WebViewClient() {

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				PtrCLog.e(TAG,"url:"+url);
				String host = Uri.parse(url).getHost();
				// Links with no host, or a host that is neither the literal one here nor
				// indexUrl's host, are swallowed by returning true without loading.
				if (host == null || !(host.equals("wx.example") || host.equals(Uri.parse(indexUrl).getHost()))) {
					return true;
				}
				view.loadUrl(url);
				// Hides the back control when navigating to indexUrl itself; onPageFinished then
				// resets it from canGoBack.
				if(indexUrl.equals(url)) {
					tvleft.setVisibility(View.GONE);
				}
				else {
					tvleft.setVisibility(View.VISIBLE);
				}
				return true;
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				 if(wv.canGoBack()) {
					 tvleft.setVisibility(View.VISIBLE);
				 }
				 else {
					 tvleft.setVisibility(View.GONE);
				 }
			}
		});


	}
	
	private void showNoCar() {
		// Confirm opens CarBrandSearchActivity; cancel only dismisses the prompt.
		dialog = DialogHelper.showCustomComfirmDialog(
				this, "您还没绑定车辆，现在去绑定？",
				"确定", "取消", new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(NewIllegalDetailActivity.this,CarBrandSearchActivity.class);
						startActivity(intent);
					}
				}, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				});
	}
	
	class PayMethod 
	{

		
		@JavascriptInterface
		public void pay(String orderno,String desc,String price) {
			PtrCLog.e("TAG","pay");
			PayUtil.pay(NewIllegalDetailActivity.this, orderno, price, desc, new IUPayTransferCallbackInterface() {
				
				@Override
				public void onSuccess(String msg, String callbackstr) {
					DialogHelper.showTost(NewIllegalDetailActivity.this, "支付成功");
					startActivity(new Intent(NewIllegalDetailActivity.this,MyOrderActivity.class));
				}
				
				@Override
				public void onFail(String error) {
					DialogHelper.showTost(NewIllegalDetailActivity.this, "支付失败");
					startActivity(new Intent(NewIllegalDetailActivity.this,MyOrderActivity.class));
				}
			     });
		}
		 
		@JavascriptInterface
		public void paywechat(String mid,String orderno,String price,String desc) {
			PayUtil.pay(NewIllegalDetailActivity.this, orderno, price, desc, new IUPayTransferCallbackInterface() {
				
				@Override
				public void onSuccess(String msg, String callbackstr) {
					wv.loadUrl("http://cyy.example/cyy/illegal/illegalDetails?memberid="+memberid+"&paytype=0");
				}
				
				@Override
				public void onFail(String error) {
					
				}
			     });
		}
	
	}

}
