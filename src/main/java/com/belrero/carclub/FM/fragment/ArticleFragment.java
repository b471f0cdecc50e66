/*
 * Shows a paged list of articles for one public account, whose id and name come from the hosting
 * FmPublicNumActivity. The first page loads when the view is created. More pages load when the
 * last row becomes visible while page is below page_total. Each request posts account_id, page and
 * page_size, and the response returns through onSuccess or onFailure, which close the loading
 * dialog and pass the JSON on to handleResult. page is advanced before a load-more request and
 * stepped back when that request fails, or when its response carries an error code or no data
 * object.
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

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.belrero.carclub.FM.activity.FmPublicNumActivity;
import com.belrero.carclub.FM.adapter.FineArticleAdapter;
import com.belrero.carclub.FM.bean.FineArticleBean;
import com.belrero.carclub.FM.viewUtils.ScrollAbleFragment;
import com.belrero.carclub.FM.viewUtils.ScrollableHelper;
import com.belrero.carclub.R;
import com.belrero.carclub.common.manager.CountClickManager;
import com.belrero.carclub.util.CallbackParams;
import com.belrero.carclub.util.HttpUtil;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.widget.MabangPullToRefresh;
import com.belrero.carclub.widget.dialog.MyProgressDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 文章fragment
 * 
 * 
 */
public class ArticleFragment extends ScrollAbleFragment implements
		HttpUtil.CustomRequestCallback, ScrollableHelper.ScrollableContainer {
	/**
	 * Kept across onCreateView calls, so the inflated layout and its state survive when the
	 * fragment's view is recreated.
	 */
	private View view;
	@ViewInject(R.id.article_pulltorefreshlistview)
	private MabangPullToRefresh article_pulltorefreshlistview;// 下拉刷新list
	private List<FineArticleBean> dataList = new ArrayList<FineArticleBean>();// 数据源
	private FineArticleAdapter adapter;// 数据适配器
	/**
	 * 1-based index of the most recently requested page; page_total is read from the response's
	 * pager object.
	 */
	private int page = 1;// 当前页，默认为1
	private int page_size = 5;// 页长，默认为5
	private int page_total = 0; // 总页数
	@ViewInject(R.id.nodata_interface)
	private LinearLayout nodata_interface_id;// 没有数据页面
	@ViewInject(R.id.nodata_view_image)
	private ImageView nodata_interface_image;// 没有数据提示图标
	@ViewInject(R.id.nodata_view_description)
	private TextView nodata_interface_description;// 没有数据提示描述
	private MyProgressDialog dialog;// 进度条
	
	private String accountID; // 公众号ID
	private String accountName; // 公众号名称

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// A cached view is first detached from its old parent, because a View can have only one
		// parent and adding it again while still attached would throw.
		if (view == null) {
			view = inflater
					.inflate(R.layout.fragment_article, container, false);
		} else {
			ViewGroup parent = (ViewGroup) view.getParent();
			if (parent != null) {
				parent.removeView(view);
			}
		}
		// Runs on every onCreateView, so injection, the dialog and the first-page request are
		// repeated each time the view is recreated.
		initView();
		return view;
	}

	/**
	 * 初始化布局
	 */
	private void initView() {
		ViewUtils.inject(this, view);
		nodata_interface_id.setVisibility(View.GONE);
		nodata_interface_image
				.setBackgroundResource(R.drawable.bj_no_public_number_data);
		nodata_interface_description.setText("一大波优质文章正在来袭");
		dialog = MyProgressDialog.createLoadingDialog(getActivity(),
				"玩命加载中,请稍后...");
		initDatas();
		initRefreshList();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume, including the first, and does nothing until the adapter exists.
		updateCommentNum();
	}

	/**
	 * 更新文章的评论数
	 */
	private void updateCommentNum() {
		if(adapter!=null){
			String num= CountClickManager.getInstance().getPublicArticleLikeNum();
			// The text from CountClickManager is converted by StringUtils.stringToInt, with 0 as
			// its fallback argument, before the adapter applies it.
			adapter.updateItemData(StringUtils.stringToInt(num,0));
		}
	}


	/**
	 * 初始化数据
	 */
	private void initDatas() {
		FmPublicNumActivity parentActivity = (FmPublicNumActivity) getActivity();
		// Without a host activity nothing is loaded and the list stays empty.
		if (parentActivity != null) {
			accountID = parentActivity.getAccountID();
			accountName = parentActivity.getAccountName();
			getArticlesData(true);
		}
	}

	/**
	 * 网络请求相关参数
	 */
	private void getArticlesData(boolean isRefresh) {
		// A refresh restarts at page 1; a load-more moves to the next page before its request, so
		// page 2 becomes 3.
		if (isRefresh) {
			page = 1;
		} else {
			page++;
		}
		RequestParams params = new RequestParams();
		params.addBodyParameter("account_id", accountID);
		params.addBodyParameter("page", String.valueOf(page));
		params.addBodyParameter("page_size", String.valueOf(page_size));
		String url = "https://api.fmservice.example/list/article";
		sendRequest(url, params, isRefresh);
	}

	/**
	 * 发送网络请求
	 * 
	 * @param requestUrl
	 * @param params
	 */
	private void sendRequest(String requestUrl, RequestParams params,
			boolean isRefresh) {
		// Only a load-more shows the dialog; the initial refresh request runs without it.
		if (!isRefresh) {
			showLoading();
		}
		// The CallbackParams carry the isRefresh flag, so onSuccess can tell the two kinds of
		// response apart.
		HttpUtil.sendRequest(requestUrl, params,
				new CallbackParams(0, isRefresh), HttpRequest.HttpMethod.POST, this,
				getActivity());
	}

	/**
	 * 处理获取的数据
	 * 
	 * @param result
	 */
	private void handleResult(String result, boolean isRefresh) {
		int code = StringUtils.getIntFromJson(result, "code");
		String msg = StringUtils.getStringFromJson(result, "msg");
		// A code of 0 marks success; any other code shows the server's msg in a toast.
		if (code == 0) {
			String dataString = StringUtils.getStringFromJson(result, "data");
			if (dataString == null) {
				if (isRefresh) {
					showNodataLayout();
				} else {
					// A load-more with no data object undoes the increment, so the same page is
					// requested next time.
					page--;
				}
			} else {
				List<FineArticleBean> data = StringUtils.getArrayFromJson(
						dataString, "list", FineArticleBean.class);
				if (data != null && data.size() > 0) {
					String pagerJson = StringUtils.getStringFromJson(
							dataString, "pager");
					page_total = StringUtils
							.getIntFromJson(pagerJson, "page_total");
					if (dataList == null) {
						showNodataLayout();
					} else {
						article_pulltorefreshlistview.setVisibility(View.VISIBLE);
						nodata_interface_id.setVisibility(View.GONE);
						if (isRefresh) {
							// A refresh replaces the rows; a load-more appends to them.
							dataList.clear();
						}
						dataList.addAll(data);
						showDatas();
						// With page_total 3, loading page 3 sets hasMoreData to false, and the
						// last-item listener also stops requesting because page is no longer below
						// page_total.
						if (page >= page_total) {
							article_pulltorefreshlistview.setHasMoreData(false);
						} else {
							article_pulltorefreshlistview.setHasMoreData(true);
						}
					}
				} else {
					// An empty page hides the list on a refresh; a load-more keeps the rows shown.
					if (isRefresh) {
						showNodataLayout();
					}
				}
			}
		} else {
			MyToast.getInstance(getActivity()).show(msg, Toast.LENGTH_LONG);
			if (isRefresh) {
				showNodataLayout();
			} else {
				page--;
			}
		}
	}

	/**
	 * 处理文章数据
	 */
	private void showDatas() {
		// The adapter is created on the first result and reused afterwards, receiving the same
		// dataList instance each time.
		if (adapter == null) {
			adapter = new FineArticleAdapter(getActivity(), dataList, 1,
					"app_article_", accountName);
			article_pulltorefreshlistview.setAdapter(adapter);
		} else {
			adapter.setDatas(dataList);
		}
	}

	/**
	 * 显示无数据布局
	 */
	private void showNodataLayout() {
		article_pulltorefreshlistview.setVisibility(View.GONE);
		nodata_interface_id.setVisibility(View.VISIBLE);
	}

	/**
	 * 展示文章的listview
	 */
	private void initRefreshList() {
		article_pulltorefreshlistview.init(getActivity());
		// Pull gestures are disabled; paging is driven only by the last-item listener.
		article_pulltorefreshlistview.setMode(PullToRefreshBase.Mode.DISABLED);
		article_pulltorefreshlistview
				.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {

					@Override
					public void onLastItemVisible() {
						// While page_total is still 0, before any result has set it, no further
						// page is requested.
						if (page < page_total) {
							getArticlesData(false);
						}
					}
				});
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo,
			CallbackParams params) {
		hideLoading();
		// Ends any refresh indicator before the result is processed, whether or not it contains
		// rows.
		article_pulltorefreshlistview.onRefreshComplete();
		handleResult(responseInfo.result, params.isRefresh);
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		hideLoading();
		// A failed request on page 1 keeps page at 1; on a later page it undoes the increment made
		// in getArticlesData.
		if (page > 1) {
			page--;
		}
		article_pulltorefreshlistview.onRefreshComplete();
	}

	@Override
	public View getScrollableView() {
		// Exposes the article list as this fragment's scrollable view for ScrollableHelper.
		return article_pulltorefreshlistview;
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
		// The dialog is closed on pause, so it is not left showing while the fragment is paused.
		hideLoading();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		dialog.cancel();
	}

}
