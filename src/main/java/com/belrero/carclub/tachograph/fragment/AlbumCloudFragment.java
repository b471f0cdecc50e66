/*
 * Shows a paged, pull-to-refresh list of comment items fetched by POST and keeps an empty-state
 * layout in step with it. initView injects the annotated views, prepares the empty-state text and
 * the loading dialog, then initDatas builds the filter popup and loads page 1. doPostList moves
 * the shared page counter, sendRequest tags the call with type 1 and the refresh flag, and
 * onSuccess hands the result to handleOrderList, which replaces or extends mCommentItems and
 * updates the adapter and footer. onFailure steps the counter back. The filter toggle opens
 * AlbumScreenPopWindow, whose doConfirm callback shows the chosen time text.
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

/**
 * 相册云文件
 */
public class AlbumCloudFragment extends ScrollAbleFragment implements HttpUtil.CustomRequestCallback, View.OnClickListener, AlbumScreenPopWindow.ScreenInterfaces {
    /**
     * Kept across onCreateView calls so the same inflated layout is reused when the fragment's
     * view is recreated.
     */
    private View view;
    /**
     * One list instance for the fragment's lifetime: it is cleared on refresh, appended to on
     * load-more, and handed to the adapter.
     */
    private List<CommentItem> mCommentItems;
    private AlbumsAdapter albumsAdapter;
    private ListView actualListView;
    private MyProgressDialog dialog;//加载进度
    /**
     * The page starts at 1, and page_total comes from the latest response. Together they decide
     * whether reaching the last row loads more.
     */
    private int page = 1;//页码
    private int page_total;//总页码
    private int pageSize = 10;//页码条数
    @ViewInject(R.id.fragment_albums_freshlistview)
    private MabangPullToRefresh fragment_albums_freshlistview;

    @ViewInject(R.id.nodata_interface)
    private LinearLayout nodata_interface_id;
    @ViewInject(R.id.nodata_interface_image)
    private ImageView nodata_interface_image;
    @ViewInject(R.id.nodata_interface_description)
    private TextView nodata_interface_description;

    @ViewInject(R.id.device_album_screen_condition)
    private ToggleButton device_album_screen_condition;
    @ViewInject(R.id.device_album_screen_result)
    private TextView device_album_screen_result;
    private AlbumScreenPopWindow screenPopWindow;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A reused view must be detached from its old parent before it is returned, since a view
        // can have only one parent. initView still runs each time, so injection and the page 1
        // request repeat.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_albums_file, container, false);
        } else {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }
        initView();
        return view;
    }

    private void initView() {
        // Injection must run before any @ViewInject field is touched below.
        ViewUtils.inject(this, view);
        // The empty state stays hidden until a response shows there is nothing to list.
        nodata_interface_id.setVisibility(View.GONE);
        nodata_interface_image.setBackgroundResource(R.drawable.bj_img_album);
        nodata_interface_description.setText("没有找到任何内容！");
        nodata_interface_id.setBackgroundColor(0xffefefef);
        device_album_screen_condition.setOnClickListener(this);
        dialog = MyProgressDialog.createLoadingDialog(getActivity(), "玩命加载中,请稍后...");
        initDatas();
    }

    private void initDatas() {
        screenPopWindow = new AlbumScreenPopWindow(getActivity(), 2);
        screenPopWindow.setClickListener(this);
        mCommentItems = new ArrayList<CommentItem>();
        pullToRefreshView();
        doPostList(true, "");
    }

    public void doPostList(boolean isRefresh, String id) {
        String id2 = "166";
        // A refresh always sends page 1. A load-more sent from page 2 sends page 3.
        if (isRefresh)
            page = 1;
        else
            page++;
        String url = "https://m.api.example/washcar/wash/washcomments";
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("id", id2);
        params.addQueryStringParameter("page", page + "");
        params.addQueryStringParameter("page_size", pageSize + "");
        params.addQueryStringParameter("pic_state", "0");
        // Type 1 is the tag onSuccess checks to route the response to handleOrderList.
        sendRequest(url, params, isRefresh, 1);
    }

    private void sendRequest(String url, RequestParams params, boolean isRefresh, int type) {
        showLoading();
        HttpUtil.sendRequest(url, params, new CallbackParams(type, isRefresh), HttpRequest.HttpMethod.POST, this, getActivity());
    }

    private void handleOrderList(String result, boolean isRefresh) {
        // Called first so the refresh spinner stops on every outcome, including error codes and
        // empty data.
        fragment_albums_freshlistview.onRefreshComplete();
        int code = StringUtils.getIntFromJson(result, "code");
        if (code != 0) {
            showNodataLayout();
        } else {
            String dataStr = StringUtils.getStringFromJson(result, "data");
            CommentItemData commentBean = StringUtils.getObjFromJsonString(dataStr, CommentItemData.class);
            if (commentBean == null) {
                showNodataLayout();
            } else {
                List<CommentItem> dataList = commentBean.getInfo();
                page_total = commentBean.getPage_total();
                // A refresh clears old items before new ones are added. A refresh that returns
                // nothing therefore ends in the empty state.
                if (isRefresh) {
                    mCommentItems.clear();
                }
                // A load-more page that comes back empty leaves existing items in place, because
                // showNodataLayout returns early while the list has entries.
                if (dataList != null && dataList.size() > 0) {
                    mCommentItems.addAll(dataList);
                    nodata_interface_id.setVisibility(View.GONE);
                    fragment_albums_freshlistview.setVisibility(View.VISIBLE);
                    showData();
                    showFootView();
                } else {
                    showNodataLayout();
                }
            }
        }
    }

    private void showNodataLayout() {
        // The empty state is shown only when nothing at all has been loaded.
        if (!mCommentItems.isEmpty()) {
            return;
        }
        nodata_interface_id.setVisibility(View.VISIBLE);
        fragment_albums_freshlistview.setVisibility(View.GONE);
    }

    private void showFootView() {
        // For example, page 2 of 3 keeps the load-more footer, while page 3 of 3 turns it off.
        if (page < page_total) {
            fragment_albums_freshlistview.setHasMoreData(true);
        } else
            fragment_albums_freshlistview.setHasMoreData(false);
    }

    private void pullToRefreshView() {
        fragment_albums_freshlistview.init(getActivity());
        // Only pull-down is enabled. Later pages are loaded by the last-item listener instead of a
        // pull-up.
        fragment_albums_freshlistview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        actualListView = fragment_albums_freshlistview.getRefreshableView();
        fragment_albums_freshlistview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                doPostList(true, "");
            }
        });
        fragment_albums_freshlistview.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                // page_total is 0 before the first response, so no load-more fires until a page
                // count is known, and none is sent past the last page.
                if (page < page_total) {
                    doPostList(false, "");
                }
            }
        });
    }

    //回调数据处理
    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, CallbackParams params) {
        hideLoading();
        // Only type 1 responses are handled.
        if (params.type == 1) {
            handleOrderList(responseInfo.result, params.isRefresh);
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        hideLoading();
        fragment_albums_freshlistview.onRefreshComplete();
        // This undoes the increment from a failed load-more, so the next scroll retries the same
        // page. A failed refresh leaves page at 1.
        if (page > 1)
            page--;
    }

    public void showData() {
        // The adapter is created on the first data and later only told to refresh from the same
        // list.
        if (albumsAdapter == null) {
            albumsAdapter = new AlbumsAdapter(getActivity(), mCommentItems);
            fragment_albums_freshlistview.setAdapter(albumsAdapter);
        } else {
            albumsAdapter.changeStatue(mCommentItems);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.device_album_screen_condition:
                // The toggle stays checked while the popup is open, and the dismiss listener
                // unchecks it.
                device_album_screen_condition.setChecked(true);
                screenPopWindow.showPopupWindow(device_album_screen_condition);
                closePopupWindow();
                break;
        }
    }

    private void closePopupWindow() {
        // The listener is set again on each open and replaces the previous one.
        screenPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                device_album_screen_condition.setChecked(false);
            }
        });
    }

    @Override
    public View getScrollableView() {
        // Gives the base class the pull-to-refresh widget as the view it treats as scrollable.
        return fragment_albums_freshlistview;
    }

    protected void showLoading() {
        if (dialog != null) {
            dialog.show();
        }
    }

    protected void hideLoading() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the dialog when the fragment pauses so it is not left on screen while a request is
        // still pending.
        hideLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (dialog != null)
            dialog.cancel();
    }

    @Override
    public void doConfirm(String timeSelectText, String automaticSelectText) {
        MyToast.getInstance(getActivity()).show(timeSelectText + automaticSelectText, Toast.LENGTH_LONG);
        // The toast shows both selections joined together, while the result label shows only the
        // time text and is hidden when that text is empty.
        device_album_screen_result.setVisibility(TextUtils.isEmpty(timeSelectText) ? View.GONE : View.VISIBLE);
        device_album_screen_result.setText(timeSelectText);
        if (screenPopWindow != null) {
            screenPopWindow.dismiss();
        }
    }
}
