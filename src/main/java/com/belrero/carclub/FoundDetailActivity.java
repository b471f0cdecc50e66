/*
 * Shows one product's detail. init reads the product id and an optional share image URL from the
 * launching intent, sets up the WebView, and starts getProductById with that id and the current
 * member id. When the request succeeds, the parsed model is kept in pdetailmdl and its URL is
 * loaded into the WebView. The share button and the buy button both do nothing until that model
 * exists. Buying either shows a "not open yet" dialog, opens order confirmation for a logged-in
 * user, or starts login. setviewpager can fill the image pager from a comma-separated URL list.
 */
package com.belrero.carclub;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.belrero.carclub.adapter.ViewPageAdapter;
import com.belrero.carclub.common.BaseActivity;
import com.belrero.carclub.common.CurrApplication;
import com.belrero.carclub.model.ProductDetailMDL;
import com.belrero.carclub.util.DialogHelper;
import com.belrero.carclub.util.ImageLoadHelper;
import com.belrero.carclub.util.JUtil;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.CustomViewPager;
import com.belrero.webservice.ProductService;

import in.srain.cube.views.ptr.util.PtrCLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class FoundDetailActivity extends BaseActivity {
	/**
	 * Stays null until getProductById succeeds, and rightclicklistener and the buy listener check
	 * for null first. A tap made while loading, or after a failed load, is ignored.
	 */
	ProductDetailMDL pdetailmdl = null;
	CustomViewPager cvpager;
	TextView tvpname;
	Button btnbuy;
	WebView wvdetails;

	private static final int DIALOG_EXPECT = 1;

	ViewPageAdapter viewpageradapter;
	/**
	 * Pages for cvpager; setviewpager appends to this list and does not clear it first.
	 */
	List<View> vpagers = new ArrayList<View>();

	private ImageLoader imageloader = ImageLoader.getInstance();
	/**
	 * Replaced in init by the "pid" intent extra, which is null when the launcher did not supply
	 * it.
	 */
	String pid = "0";
	private String shareImgUrl = null;

	protected String TAG = "FoundDetailActivity";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout goes to BaseActivity before super.onCreate runs, and init runs afterwards
		// because it looks up views with findViewById.
		setBaseContentLayout(R.layout.founddetaillayout);
		super.onCreate(savedInstanceState);
		init();

	}

	@Override
	public void rightclicklistener() {
		// 分享
		if (pdetailmdl != null) {
			// When the launcher passed no share image (null or empty), a fixed logo image is used.
			// The fallback is stored in the field, so later shares reuse it without checking
			// again.
			if (TextUtils.isEmpty(shareImgUrl)) {
				shareImgUrl = "http://app.example/CYYAppServer/images/logo.png";
			}
			// Title and text come from the loaded model's name and remark, and the shared link is
			// a product page keyed by the model's id.
			UIUtil.ShowShare(this, pdetailmdl.getItemname(),
					pdetailmdl.getRemark(), shareImgUrl,
					"http://app.example/CYYAppServer/share/showProduct?id=" + pdetailmdl.getId());
		}
	}

	private void init() {
		this.setCenterTitle("详情");
		this.setrightstyle("分享", 0);
		// Both values come from the intent extras that the launching screen set.
		pid = getIntent().getStringExtra("pid");
		shareImgUrl = getIntent().getStringExtra("shareImgUrl");
		cvpager = (CustomViewPager) this.findViewById(R.id.cvpager);
		tvpname = (TextView) this.findViewById(R.id.tvpname);
		btnbuy = (Button) this.findViewById(R.id.btnbuy);
		wvdetails = (WebView) this.findViewById(R.id.wvdetails);
		wvdetails.getSettings().setJavaScriptEnabled(true);
		wvdetails.getSettings().setDefaultTextEncodingName("utf-8");
		wvdetails.getSettings().setAllowFileAccess(true);
		// 允许 javascript 自动打开窗口
		wvdetails.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		wvdetails.getSettings().setLoadsImagesAutomatically(true);
		wvdetails.getSettings().setAllowFileAccess(true); // 允许访问文件
		// 开启application cache功能
		wvdetails.getSettings().setAppCacheEnabled(true); // 应用可以有缓存
		// 开启DOM storage功能(localStorage)
		wvdetails.getSettings().setDomStorageEnabled(true);
		wvdetails.setWebChromeClient(new WebChromeClient() {
			@Override
			public boolean onJsAlert(WebView view, String url, String message,
					JsResult result) {
				return super.onJsAlert(view, url, message, result);
			}
		});

		// Parameters are (product id, member id); the member id is "0" when no user model exists.
		// The result is applied in onPostExecute on the UI thread.
		new getProductById().execute(
				pid,
				CurrApplication.getInstance().getUsermdl() == null ? "0"
						: CurrApplication.getInstance().getUsermdl()
								.getMemberid());
		btnbuy.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// There are three outcomes. A loaded model with a non-empty pay message shows
				// DIALOG_EXPECT. A loaded model without one goes to order confirmation when logged
				// in, or to login otherwise. With no model, nothing happens. finish() after
				// starting confirmation removes this screen from the back stack.
				if (pdetailmdl != null
						&& !TextUtils.isEmpty(pdetailmdl.getPaymsg())) {
					showDialog(DIALOG_EXPECT);
				} else if (pdetailmdl != null) {
					if (CurrApplication.getInstance().islogin) {
						Intent intent = new Intent(FoundDetailActivity.this,
								OrderInfoConfirmActivity.class);
						intent.putExtra("pdetailmdl", pdetailmdl);
						startActivity(intent);
						finish();
					} else {
						UIUtil.LoginNormal(FoundDetailActivity.this);
					}
				}

			}
		});

	}

	/**
	 * Legacy managed-dialog callback reached through showDialog. DIALOG_EXPECT builds a message
	 * dialog ("not open yet, stay tuned") whose OK button has a null listener, so it only
	 * dismisses. Any other id gets the default dialog.
	 */
	@Deprecated
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		case DIALOG_EXPECT:
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage("活动暂未开放，敬请期待");
			builder.setPositiveButton("确定", null);
			dialog = builder.create();
			break;

		default:
			dialog = super.onCreateDialog(id);
			break;
		}
		return dialog;
	}

	/**
	 * onPreExecute shows the loading dialog on the UI thread, doInBackground calls the product
	 * service off it, and onPostExecute closes the dialog and applies the JSON.
	 */
	private class getProductById extends AsyncTask<String, Void, JSONObject> {

		@Override
		protected JSONObject doInBackground(String... params) {
			String id = params[0];
			String memberid = params[1];
			return new ProductService(FoundDetailActivity.this)
					.getProductById(id, memberid);
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			DialogHelper.showLoading(FoundDetailActivity.this, "");
		}

		@Override
		protected void onPostExecute(JSONObject result) {
			super.onPostExecute(result);
			DialogHelper.closeLoading();
			// A null result only closes the loading dialog, with no message. A result whose status
			// check fails shows its "msg" field as a toast and leaves pdetailmdl null.
			if (result != null) {
				PtrCLog.e("MainActivity", "result:" + result);
				if (JUtil.GetJsonStatu(result)) {
					pdetailmdl = JUtil.fromJson(result, ProductDetailMDL.class);
					wvdetails.loadUrl(pdetailmdl.getUrl());
				} else {
					DialogHelper.showTost(FoundDetailActivity.this,
							JUtil.GetErrorString(result, "msg"));
				}
			}
		}

	}

	/**
	 * Each comma-separated entry becomes a center-cropped ImageView that the image loader fills
	 * asynchronously; the adapter is then rebuilt over all pages. For example, "a.jpg,b.jpg" gives
	 * two pages, and "a.jpg,,b.jpg" gives three, the middle one with an empty URL. Null or empty
	 * input leaves the pager untouched.
	 */
	private void setviewpager(String urls) {
		if (urls != null && !"".equals(urls)) {
			String[] imgurls = urls.split(",");
			for (int i = 0; i < imgurls.length; i++) {
				String urlimg = imgurls[i];
				ImageView image = new ImageView(this);
				image.setScaleType(ImageView.ScaleType.CENTER_CROP);
				image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT));
				imageloader.displayImage(urlimg, image,
						ImageLoadHelper.getCenterOptions(0, FoundDetailActivity.this));
				vpagers.add(image);
			}
			viewpageradapter = new ViewPageAdapter(FoundDetailActivity.this,
					vpagers);
			cvpager.setAdapter(viewpageradapter);

		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

}
