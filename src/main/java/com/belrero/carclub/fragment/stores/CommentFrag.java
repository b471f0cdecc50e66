/*
 * Shows a shop's comments in a list. The shop id comes from the host activity's intent extras, and
 * each onStart posts it to the comments endpoint. A successful reply replaces mCommentItems and
 * feeds the adapter. A loading dialog stays up for the length of each request and is cancelled
 * when the fragment is destroyed.
 */
package com.belrero.carclub.fragment.stores;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.belrero.carclub.R;
import com.belrero.carclub.adapter.CommentDelAdapter;
import com.belrero.carclub.base.fragment.BaseFragment;
import com.belrero.carclub.bean.CommentBean;
import com.belrero.carclub.bean.CommentItem;
import com.belrero.carclub.util.HttpUtil;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.dialog.MyProgressDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 项目名称：项目主页--评论的FRa
 * 
 */
public class CommentFrag extends BaseFragment {
	@ViewInject(R.id.shopdelcomment_refresh)
	private ListView shopdelcomment_refresh;
	private MyProgressDialog mLoadingDialog;
	int lastItem;
	private View view;
	private CommentDelAdapter mCommentDelAdapter;
	private List<CommentItem> mCommentItems;
	private String shopIds;
	private Bundle bundle;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The inflated view is kept across onCreateView calls. When it is reused, it is first
		// detached from its old parent, since a View can have only one parent and the container
		// could not add it while it is still attached.
		if (view == null) {

			view = inflater
					.inflate(R.layout.shopdel_comment, container, false);
		} else {
			ViewGroup parent = (ViewGroup) view.getParent();
			if (parent != null) {
				parent.removeView(view);
			}
		}
		// init runs on every onCreateView, so views are re-injected, the item list and loading
		// dialog are replaced, and shopIds is read again from the intent.
		init();
		return view;
	}

	private void init() {
		ViewUtils.inject(this, view);
		mCommentItems = new ArrayList<CommentItem>();
		mLoadingDialog = MyProgressDialog.createLoadingDialog(getActivity(),
				"玩命加载中,请稍后...");
		bundle = getActivity().getIntent().getExtras();
		shopIds = bundle.getString("shopIds");
	}

	@Override
	public void onStart() {
		super.onStart();
		// This runs on each start, so returning to the fragment reloads the comments.
		doPostCommentList(shopIds);

	}

	/*
	 * 发送请求
	 */
	private void sendRequest(String url, RequestParams params) {
		mLoadingDialog.show();
		HttpUtils http = HttpUtil.createHttpUtils();

		http.send(HttpRequest.HttpMethod.POST, url, params,
				new RequestCallBack<String>() {
					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						mLoadingDialog.dismiss();
						handlCommentList(responseInfo.result);
					}

					@Override
					public void onFailure(HttpException error, String msg) {
						mLoadingDialog.dismiss();
						UIUtil.ShowMessage(getActivity(), "网络请求失败,请检查网络");
					}
				});
	}

	/*
	 * 请求评论信息
	 */
	public void doPostCommentList(String id) {
		String url = "http://m.host.example/washcar/wash/washcomments";
		RequestParams params = new RequestParams();
		params.addQueryStringParameter("id", id);
		sendRequest(url, params);
	}

	/*
	 * 处理评论列表
	 */
	private void handlCommentList(String result) {

		CommentBean commentBean = StringUtils.getObjFromJsonString(result,
				CommentBean.class);
		if (commentBean != null) {
			// Only code "0" with a non-empty data list changes the display. An error code, an
			// unparsable reply or an empty list leaves whatever was shown before.
			if (commentBean.getCode().equals("0")) {
				mCommentItems = commentBean.getData();
				if (mCommentItems.size() != 0) {
					showData();
				}
			}
		}

	}

	/*
	 * 更新ListView视图
	 */
	public void showData() {
		// The adapter is built once and bound to the ListView; later loads pass the new list to
		// changeStatue instead of replacing the adapter.
		if (mCommentDelAdapter == null) {
			mCommentDelAdapter = new CommentDelAdapter(getActivity(),
					mCommentItems);
			shopdelcomment_refresh.setAdapter(mCommentDelAdapter);
		} else {
			mCommentDelAdapter.changeStatue(mCommentItems);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		mLoadingDialog.cancel();
	}
}
