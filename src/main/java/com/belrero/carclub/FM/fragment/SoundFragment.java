/*
 * Loads an audio page for one public account into a web view. When the view is created, it reads
 * the account id and name from the hosting FmPublicNumActivity and asks the server for a page
 * address. The loading dialog stays up until onSuccess or onFailure arrives. On success,
 * handleListData adds the account_name and deviceId query parameters if they are missing and loads
 * the address; an error code or an empty address shows the no-data layout instead.
 */
package com.belrero.carclub.FM.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.belrero.carclub.FM.activity.FmPublicNumActivity;
import com.belrero.carclub.FM.viewUtils.ScrollAbleFragment;
import com.belrero.carclub.FM.viewUtils.ScrollableHelper;
import com.belrero.carclub.R;
import com.belrero.carclub.util.AndroidUtil;
import com.belrero.carclub.util.CallbackParams;
import com.belrero.carclub.util.HttpUtil;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.widget.ProgressWebView;
import com.belrero.carclub.widget.dialog.MyProgressDialog;

/**
 * 声音fragment
 * 
 * 
 */
public class SoundFragment extends ScrollAbleFragment implements
		HttpUtil.CustomRequestCallback, ScrollableHelper.ScrollableContainer {
	/**
	 * Cached across onCreateView calls, so the web view and its loaded page survive when the
	 * fragment's view is recreated.
	 */
	private View view;
	@ViewInject(R.id.fm_fragment_sound)
	private ProgressWebView soundWebView; // 声音webview
	@ViewInject(R.id.nodata_interface)
	private LinearLayout nodata_interface_id;// 没有数据页面
	@ViewInject(R.id.nodata_view_image)
	private ImageView nodata_interface_image;// 没有数据提示图标
	@ViewInject(R.id.nodata_view_description)
	private TextView nodata_interface_description;// 没有数据提示描述
	private String accountName;// 公众号名字
	private MyProgressDialog dialog;// 进度条

	/**
	 * Stays empty until a host activity supplies the account id.
	 */
	String m_acountId = "";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (view == null) {
			view = inflater.inflate(R.layout.fragment_sound, container, false);
		} else {
			ViewGroup parent = (ViewGroup) view.getParent();
			if (parent != null) {
				parent.removeView(view);
			}
		}
		FmPublicNumActivity parentActivity = (FmPublicNumActivity) getActivity();
		// Without a host activity the views are not injected and no request is sent.
		if (parentActivity != null) {
			m_acountId = parentActivity.getAccountID();
			accountName = parentActivity.getAccountName();
			initView();
			doPostGetSoundUrl();
		}
		return view;
	}

	public void doPostGetSoundUrl() {
		String url = "https://api.fmservice.example/list/voice";
		RequestParams params = new RequestParams();
		params.addBodyParameter("account_id", m_acountId);
		sendRequest(url, params);
	}

	/**
	 * 发送网络请求
	 * 
	 * @param requestUrl
	 * @param params
	 */
	private void sendRequest(String requestUrl, RequestParams params) {
		showLoading();
		HttpUtil.sendRequest(requestUrl, params, new CallbackParams(0),
				HttpRequest.HttpMethod.POST, this, getActivity());
	}

	/**
	 * 初始化布局
	 */
	private void initView() {
		ViewUtils.inject(this, view);
		soundWebView.removeProgressBar();
		nodata_interface_id.setVisibility(View.GONE);
		nodata_interface_image
				.setBackgroundResource(R.drawable.bj_no_public_number_data);
		nodata_interface_description.setText("一大波优质音频正在来袭");
		dialog = MyProgressDialog.createLoadingDialog(getActivity(),
				"玩命加载中,请稍后...");
	}

	/**
	 * 处理获取的列表数据
	 */
	private void handleListData(String result) {
		int code = StringUtils.getIntFromJson(result, "code");
		String msg = StringUtils.getStringFromJson(result, "msg");
		if (code == 0) {
			String dataString = StringUtils.getStringFromJson(result, "data");
			// The address is read from the web_url field nested under data.
			String url = StringUtils.getStringFromJson(dataString, "web_url");
			if (url != null && !url.equals("")) {
				soundWebView.setVisibility(View.VISIBLE);
				nodata_interface_id.setVisibility(View.GONE);

				// Each parameter is appended only if its name does not already occur in the
				// address; the check is a plain substring search, so the name appearing anywhere
				// in the address counts.
				if (url.indexOf("account_name") < 0) {
					// The account name is URL-encoded before it is appended; the device value from
					// AndroidUtil.getMD5IMEI is appended as returned.
					url = StringUtils.urlAppendParam(url, "account_name",
							StringUtils.urlEncoded(accountName));
				}

				if (url.indexOf("deviceId") < 0) {
					url = StringUtils.urlAppendParam(url, "deviceId",
							AndroidUtil.getMD5IMEI(getActivity()));
				}
				soundWebView.loadUrl(url);
			} else {
				showNodataLayout();
			}
		} else {
			// A non-zero code shows the server's msg in a toast.
			MyToast.getInstance(getActivity()).show(msg, Toast.LENGTH_LONG);
			showNodataLayout();
		}
	}

	/**
	 * 显示无数据布局
	 */
	private void showNodataLayout() {
		soundWebView.setVisibility(View.GONE);
		nodata_interface_id.setVisibility(View.VISIBLE);
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo,
			CallbackParams params) {
		hideLoading();
		handleListData(responseInfo.result);
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		// A failed request only closes the dialog; the web view keeps what it showed and the
		// no-data layout does not appear.
		hideLoading();
	}

	@Override
	public View getScrollableView() {
		return soundWebView;
	}

	/**
	 * 打开loading框
	 */
	protected void showLoading() {
		if (dialog != null) {
			dialog.show();
		}
	}

	/**
	 * 关闭loading框
	 */
	protected void hideLoading() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		hideLoading();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		dialog.cancel();
		if (soundWebView != null) {
			// The page's pause() function is invoked before the web view is destroyed, while the
			// page can still run scripts.
			soundWebView.loadUrl("javascript:pause()");
			soundWebView.destroy();
		}
	}

}
