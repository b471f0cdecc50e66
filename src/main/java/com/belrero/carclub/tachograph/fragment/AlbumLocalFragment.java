/*
 * Shows a pull-to-refresh list of CommentItem entries, fetched page by page from a fixed comments
 * endpoint, with an empty-state layout and a filter popup. Each onCreateView reuses one inflated
 * view and runs initView, which injects fields, builds the dialog and popup, creates a new empty
 * list, wires the refresh and last-item listeners and then requests page 1 at once. Replies come
 * back through HttpUtil to onSuccess, which passes type 1 replies to handleOrderList. That method
 * updates page, page_total and mCommentItems, then refreshes the adapter and the more-data footer.
 * The popup reports filter choices through doConfirm.
 */
package com.belrero.carclub.tachograph.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.belrero.carclub.FM.viewUtils.ScrollAbleFragment;
import com.belrero.carclub.R;
import com.belrero.carclub.bean.CommentItem;
import com.belrero.carclub.bean.CommentItemData;
import com.belrero.carclub.tachograph.adapter.AlbumsAdapter;
import com.belrero.carclub.tachograph.view.AlbumScreenPopWindow;
import com.belrero.carclub.util.CallbackParams;
import com.belrero.carclub.util.HttpUtil;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.widget.MabangPullToRefresh;
import com.belrero.carclub.widget.dialog.MyProgressDialog;

import java.util.ArrayList;
import java.util.List;

public class AlbumLocalFragment extends ScrollAbleFragment implements
		HttpUtil.CustomRequestCallback, View.OnClickListener,AlbumScreenPopWindow.ScreenInterfaces {
	private View view;
	@ViewInject(R.id.fragment_albums_freshlistview)
	private MabangPullToRefresh fragment_albums_freshlistview;
	private ListView actualListView;
	private List<CommentItem> mCommentItems;
	/**
	 * Holds the last page loaded: handleOrderList raises it after an accepted load-more reply, and
	 * a failed request leaves it unchanged.
	 */
	private int page = 1;
	private int pageSize=10;
	private AlbumsAdapter albumsAdapter;

	@ViewInject(R.id.device_album_screen_result)
	private TextView device_album_screen_result;
	@ViewInject(R.id.device_album_screen_condition)
	private ToggleButton device_album_screen_condition;
	
	private MyProgressDialog dialog;
	private AlbumScreenPopWindow screenPopWindow;
	@ViewInject(R.id.nodata_interface)
	private LinearLayout nodata_interface_id;
	@ViewInject(R.id.nodata_interface_image)
	private ImageView nodata_interface_image;
	@ViewInject(R.id.nodata_interface_description)
	private TextView nodata_interface_description;
	/**
	 * Set from each accepted reply and compared with page, it decides whether the last-item
	 * listener loads more and whether the list reports more data.
	 */
	private int page_total;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The view is inflated only once; on later calls it is first detached from its old parent,
		// because a view that still has a parent cannot be added to the new container.
		if (view == null) {
			view = inflater.inflate(R.layout.fragment_albums_file, container,
					false);
		} else {
			ViewGroup vg = (ViewGroup) view.getParent();
			if (vg != null) {
				vg.removeView(view);
			}
		}
		initView();
		return view;
	}

	private void initView() {
		// Injection has to run first, because every @ViewInject field used below is null until it
		// has run.
		ViewUtils.inject(this, view);
		nodata_interface_id.setVisibility(View.GONE);
		nodata_interface_image.setBackgroundResource(R.drawable.bj_img_album);
		nodata_interface_description
				.setText("没有找到任何内容！");
		nodata_interface_id.setBackgroundColor(0xffefefef);
		
		device_album_screen_condition.setOnClickListener(this);
		
		dialog = MyProgressDialog
				.createLoadingDialog(getActivity(), "玩命加载中,请稍后...");
		initDatas();
	}

	private void initDatas() {
		screenPopWindow = new AlbumScreenPopWindow(getActivity(),
				2);
		screenPopWindow.setClickListener(this);
		// The list is replaced on every view creation, so items from an earlier view are dropped
		// before the initial refresh fills it again.
		mCommentItems = new ArrayList<CommentItem>();
		pullToRefreshView();
		// The first load is a refresh, so page becomes 1 and the reply clears the list before
		// filling it.
		doPostList(true, "");
	}

	/**
	 * 
	 * @param isRefresh
	 *            是否清空列表
	 */
	public void doPostList(boolean isRefresh, String status_type) {
		String id = "166";
		// page is the last page loaded: a refresh resets it to 1, and load-more requests the
		// next one and advances page only once that response succeeds, so the second page goes
		// out as page=2 with page_size=10.
		if (isRefresh) {
			page = 1;
		}
		String url = "https://m.app.example/washcar/wash/washcomments";
		RequestParams params = new RequestParams();
		params.addQueryStringParameter("id", id);
		params.addQueryStringParameter("page", (isRefresh ? page : page + 1) + "");
		params.addQueryStringParameter("page_size", pageSize + "");
		params.addQueryStringParameter("pic_state", "0");
		sendRequest(url, params, isRefresh, 1);
	}

	private void sendRequest(String url, RequestParams params,
			boolean isRefreshing, int type) {
		// The dialog shown here is dismissed by hideLoading in onSuccess or onFailure, and also in
		// onPause.
		showLoading();
		HttpUtil.sendRequest(url, params, new CallbackParams(type,
				isRefreshing), HttpRequest.HttpMethod.POST, AlbumLocalFragment.this,
				getActivity());

	}

	private void handleOrderList(String jsonString, boolean isRefreshing) {
		// The refresh indicator is completed before any branch, so every outcome below, including
		// the early returns, ends it.
		fragment_albums_freshlistview.onRefreshComplete();
		int resultCode = StringUtils.getIntFromJson(jsonString, "code");
		// Any non-zero code hides the list and shows the empty layout; page is not raised, so a
		// later load-more asks for the same page again.
		if (resultCode != 0) {
			showNodataLayout();
			return;
		} else {
			String data = StringUtils.getStringFromJson(jsonString, "data");
			CommentItemData commentBean = StringUtils.getObjFromJsonString(
					data, CommentItemData.class);
			if (commentBean == null) {
				showNodataLayout();
				return;
			} else {
				List<CommentItem> orderList = commentBean.getInfo();
				page_total = commentBean.getPage_total();
				// page advances for every accepted load-more reply, even one with an empty info
				// list: from page 1, a second page of 10 items makes page 2 and leaves 20 items
				// shown.
				if (!isRefreshing) {
					page++;
				}
				if (isRefreshing) {
					mCommentItems.clear();
				}
				if (orderList != null && orderList.size() > 0) {
					mCommentItems.addAll(orderList);
					nodata_interface_id.setVisibility(View.GONE);
					fragment_albums_freshlistview.setVisibility(View.VISIBLE);
					showData();
					showFootView();
				} else if (mCommentItems.isEmpty()) {
					showNodataLayout();
				}
			}
		}
	}
	private void showNodataLayout() {
		nodata_interface_id.setVisibility(View.VISIBLE);
		fragment_albums_freshlistview.setVisibility(View.GONE);
	}
	private void showFootView() {
		// With page_total 3, pages 1 and 2 report more data and page 3 reports none.
		if (page < page_total) {
			fragment_albums_freshlistview.setHasMoreData(true);
		} else {
			fragment_albums_freshlistview.setHasMoreData(false);
		}
	}
	private void pullToRefreshView() {
		fragment_albums_freshlistview.init(getActivity());
		// Only pulling from the top is enabled; further pages come from the last-item listener
		// instead.
		fragment_albums_freshlistview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		actualListView = fragment_albums_freshlistview.getRefreshableView();
		fragment_albums_freshlistview
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
					@Override
					public void onRefresh(
							PullToRefreshBase<ListView> refreshView) {
						doPostList(true, "");
					}
				});
		fragment_albums_freshlistview
				.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
					@Override
					public void onLastItemVisible() {
						// The guard stops requests past the last page, so none is sent once page
						// reaches 3 of 3.
						if (page < page_total) {
							doPostList(false, "");
						}
					}
				});
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo,
			CallbackParams params) {
		hideLoading();
		// sendRequest is called here only with type 1, so this is the one branch that handles
		// replies.
		if (params.type == 1) {
			handleOrderList(responseInfo.result, params.isRefresh);
		}
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		hideLoading();
		fragment_albums_freshlistview.onRefreshComplete();
	}

	//刷新状态
	public void showData() {
		// The adapter outlives view recreation while mCommentItems is replaced, so later calls
		// hand the current list to changeStatue rather than building a new adapter.
		if (albumsAdapter ==null) {
			albumsAdapter = new AlbumsAdapter(getActivity(), mCommentItems);
			fragment_albums_freshlistview.setAdapter(albumsAdapter);
		} else {
			albumsAdapter.changeStatue(mCommentItems);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.device_album_screen_condition://筛选
			// The toggle stays checked while the popup is open, and the dismiss listener
			// registered right after showing it unchecks it again.
			device_album_screen_condition.setChecked(true);
			screenPopWindow.showPopupWindow(device_album_screen_condition);
			closePopupWindow();
			break;

		default:
			break;
		}
	}
	
    /**
     * 关闭PopupWindow的回调接口
     */
    private void closePopupWindow() {
        screenPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            	device_album_screen_condition.setChecked(false);
            }
        });
    }

	@Override
	public View getScrollableView() {
		return fragment_albums_freshlistview;
	}
	/**
	 * 显示等待提示框
	 */
	protected void showLoading() {
		if (dialog != null) {
			dialog.show();
		}
	}

	/**
	 * 隐藏等待提示框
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
		if (dialog != null) {
			// onPause only dismisses the dialog; here it is cancelled as the fragment is
			// destroyed.
			dialog.cancel();
		}
	}
	/**
	 * 状态选择
	 */
	@Override
	public void doConfirm(String text, String type) {
		MyToast.getInstance(getActivity()).show(text+type, Toast.LENGTH_LONG);
		// An empty selection hides the result label and any other selection shows its text; the
		// toast shows text and type joined together.
		device_album_screen_result.setVisibility(TextUtils.isEmpty(text)?View.GONE:View.VISIBLE);
		device_album_screen_result.setText(text);
		if (screenPopWindow!=null) {
			screenPopWindow.dismiss();
		}
	}
}
