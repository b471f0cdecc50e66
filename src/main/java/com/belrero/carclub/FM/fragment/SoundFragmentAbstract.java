/*
 * Shows audio content for one account in a web view. It reads the account id and name from the
 * hosting activity, posts the id to fetch a page URL, then loads that URL or shows an empty-state
 * layout. A progress dialog built in initView is shown around the request through the overridden
 * showLoading and hideLoading, so initView must run before doPostGetSoundUrl. On destroy it calls
 * the page's pause function and destroys the web view.
 */
package com.belrero.carclub.FM.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belrero.carclub.FM.activity.FmPublicNumActivity;
import com.belrero.carclub.FM.viewUtils.AbstractScrollAbleFragment;
import com.belrero.carclub.FM.viewUtils.ScrollableHelper;
import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.util.AndroidUtil;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.ProgressWebView;
import com.belrero.carclub.widget.dialog.MyProgressDialog;

import java.util.HashMap;

import okhttp3.Call;

/**
 * 语音资讯
 */
public class SoundFragmentAbstract extends AbstractScrollAbleFragment implements OKHttpUtil.CustomRequestCallback, ScrollableHelper.ScrollableContainer {
	private Unbinder unbinder;
	@BindView(R.id.fm_fragment_sound) ProgressWebView soundWebView;
	@BindView(R.id.nodata_interface) LinearLayout nodata_interface_id;
	@BindView(R.id.nodata_view_image) ImageView nodata_interface_image;
	@BindView(R.id.nodata_view_description)	TextView nodata_interface_description;

	private View view;

	private FragmentActivity mActivity;
	private MyProgressDialog dialog;
	/**
	 * Starts as an empty string until onCreateView reads the id from the activity.
	 */
	String m_acountId="";

	private String accountName;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The inflated view is kept across view recreations. It is first detached from its old
		// parent, because a view can have only one parent.
		if(view==null){
			view = inflater.inflate(R.layout.fragment_sound, container, false);
		}else{
			ViewGroup parent=(ViewGroup) view.getParent();
			if(parent!=null){
				parent.removeView(view);
			}
		}
		// mActivity is set in onAttach. Each onCreateView that gets this far binds the views again
		// and sends a new request.
		FmPublicNumActivity publicNumActivity=(FmPublicNumActivity)mActivity;
		if(publicNumActivity!=null){
			m_acountId= publicNumActivity.getAccountID();
			accountName=publicNumActivity.getAccountName();
			initView();
			doPostGetSoundUrl();
		}
		return view;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		mActivity = (FragmentActivity) context;
	}

	public void doPostGetSoundUrl(){
		HashMap<String,String> params = new HashMap<>();
		params.put("accountId",m_acountId);
		sendRequest("https://fm.api.example/fm/voiceList", params);
	}

	private void sendRequest(String url, HashMap<String, String> params) {
		showLoading();
		OKHttpUtil.sendRequest(url, OKHttpUtil.HttpMethod.POST, params, new CallbackMessage(0, mActivity, this));
	}

	private void initView() {
		unbinder = ButterKnife.bind(this, view);
		soundWebView.removeProgressBar();
		nodata_interface_id.setVisibility(View.GONE);
		nodata_interface_image.setBackgroundResource(R.drawable.bj_no_public_number_data);
		nodata_interface_description.setText("一大波优质音频正在来袭");
		dialog = MyProgressDialog.createLoadingDialog (mActivity,"玩命加载中,请稍后...");
	}

	private void handleListData(String json){
		int code= StringUtils.getIntFromJson(json,"code");
		String msg=StringUtils.getStringFromJson(json,"msg");
		// On a nonzero code, the server's msg is shown as a long toast and the empty-state layout
		// replaces the web view.
		if(code!=0){
			MyToast.show(mActivity,msg,Toast.LENGTH_LONG);
			showNodataLayout();
			return;
		}

		String dataJson=StringUtils.getStringFromJson(json,"data");
		String url=StringUtils.getStringFromJson(dataJson,"webUrl");
		if(TextUtils.isEmpty(url)){
			showNodataLayout();
			return;
		}
		soundWebView.setVisibility(View.VISIBLE);
		nodata_interface_id.setVisibility(View.GONE);

		// Both checks are plain substring searches, so a parameter is appended only when its name
		// appears nowhere in the URL. The account name is URL-encoded; the device id is not.
		if(url.indexOf("account_name")<0){
			url=StringUtils.urlAppendParam(url,"account_name",
					StringUtils.urlEncoded(accountName));
		}
		if(url.indexOf("deviceId")<0){
			String deviceID= AndroidUtil.getUDID(mActivity);
			url=StringUtils.urlAppendParam(url,"deviceId",deviceID);
		}
		soundWebView.loadUrl(url);
	}

	private void showNodataLayout() {
		soundWebView.setVisibility(View.GONE);
		nodata_interface_id.setVisibility(View.VISIBLE);
	}

	@Override
	public void onSuccess(String successStr, CallbackMessage callbackMessage) {
		hideLoading();
		handleListData(successStr);
	}

	@Override
	public void onFailure(Call call, Exception e, CallbackMessage callbackMessage) {
		hideLoading();
	}

	@Override
	public View getScrollableView() {
		return soundWebView;
	}

	@Override
	protected void showLoading() {
		UIUtil.showDialog (mActivity, dialog);
	}
	@Override
	protected void hideLoading() {
		UIUtil.dismissDialog(mActivity, dialog);
	}


	@Override
	public void onPause() {
		super.onPause();
		// Hides the dialog so it is not left showing while the fragment is paused.
		hideLoading();
	}


	@Override
	public void onDestroy() {
		super.onDestroy();
		UIUtil.cancelDialog(dialog);

		if(soundWebView!=null) {
			// Calls a pause() function defined by the loaded page before the web view is
			// destroyed.
			soundWebView.loadUrl("javascript:pause()");
			soundWebView.destroy();
		}
	}
	
}
