/*
 * Shows a paged list of VideoBean items for the account ID taken from the host
 * FmPublicNumActivity, or a "no orders" panel when nothing can be shown. onCreateView reuses one
 * inflated root view, and initView injects the widgets and posts the first page as a refresh
 * request. Reaching the last visible item posts the next page while page is below page_total.
 * HttpUtil reports back through onSuccess or onFailure, and the refresh flag carried in
 * CallbackParams tells handleResult whether to replace or append the shared dataList.
 */
package com.belrero.carclub.personal.orders.Fragment;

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
import com.belrero.carclub.FM.adapter.VideoAdapter;
import com.belrero.carclub.FM.bean.VideoBean;
import com.belrero.carclub.FM.viewUtils.ScrollAbleFragment;
import com.belrero.carclub.FM.viewUtils.ScrollableHelper;
import com.belrero.carclub.R;
import com.belrero.carclub.util.CallbackParams;
import com.belrero.carclub.util.HttpUtil;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.widget.MabangPullToRefresh;
import com.belrero.carclub.widget.dialog.MyProgressDialog;

import java.util.ArrayList;
import java.util.List;

public class OwnerCarOrderFragment extends ScrollAbleFragment implements HttpUtil.CustomRequestCallback, ScrollableHelper.ScrollableContainer {
    /**
     * Created in initView and shown only for load-more requests; it is dismissed on every response
     * and on pause, and cancelled in onDestroy.
     */
    private MyProgressDialog dialog;

    /**
     * Kept across onCreateView calls so the layout is inflated only once per fragment instance.
     */
    private View view;
    @ViewInject(R.id.video_pulltorefreshlistview)
    private MabangPullToRefresh video_pulltorefreshlistview;
    @ViewInject(R.id.nodata_interface_description)
    private TextView nodata_interface_description;
    @ViewInject(R.id.nodata_interface)
    private LinearLayout nodata_interface_id;
    @ViewInject(R.id.nodata_interface_image)
    private ImageView nodata_interface_image;

    private String accountID;
    private String url = "https://api.shop.example/list/video";
    private VideoAdapter adapter;
    private List<VideoBean> dataList = new ArrayList<>();
    /**
     * Stays at 1 until a load-more advances it; page_total is 0 until a successful response
     * carries "pager", so the last-item listener cannot request more before the first page
     * arrives.
     */
    private int page = 1;
    private int page_size = 5;
    private int page_total = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_video, container, false);
        } else {
            // A view can have only one parent, so the cached view is detached from its previous
            // container before it is returned again.
            ViewGroup viewGroup = (ViewGroup) view.getParent();
            if (viewGroup != null) {
                viewGroup.removeView(view);
            }
        }
        // Runs on every onCreateView, so view injection, dialog creation and the first-page
        // request repeat each time the view is recreated.
        initView();
        return view;
    }

    private void initView() {
        ViewUtils.inject(this, view);
        nodata_interface_id.setVisibility(View.GONE);
        nodata_interface_image.setBackgroundResource(R.drawable.bj_img_order);
        nodata_interface_description.setText("您没有订单哦!");

        dialog = MyProgressDialog.createLoadingDialog(getActivity(), "玩命加载中,请稍后...");
        // The list stays hidden behind the empty panel until a first page with items arrives.
        showNodataLayout();
        initRefreshList();
        initDatas();
    }

    private void initDatas() {
        // The host must be a FmPublicNumActivity, or this cast throws; accountID must be set
        // before getArticlesData because it is posted with every request.
        FmPublicNumActivity activity = (FmPublicNumActivity) getActivity();
        accountID = activity.getAccountID();
        getArticlesData(true);
    }

    /**
     * A refresh resets to page 1. Otherwise page is advanced before the request, so it holds the
     * last page asked for until a failed load-more steps it back. For example, with page 2 and page_total 3, page 3 is
     * requested and the list then reports no more data.
     */
    private void getArticlesData(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }
        RequestParams params = new RequestParams();
        params.addBodyParameter("account_id", accountID);
        params.addBodyParameter("page", String.valueOf(page));
        params.addBodyParameter("page_size", String.valueOf(page_size));

        sendRequest(url, params, isRefresh);
    }

    private void sendRequest(String url, RequestParams params, boolean isRefresh) {
        // Only load-more requests show the dialog; the first-page refresh loads without it.
        if (!isRefresh) {
            showLoading();
        }
        // CallbackParams carries type 0 and the refresh flag back to onSuccess, which hands the
        // flag to handleResult.
        HttpUtil.sendRequest(url, params, new CallbackParams(0, isRefresh),
                HttpRequest.HttpMethod.POST, OwnerCarOrderFragment.this, getActivity());
    }

    /**
     * A nonzero code shows the server msg in a toast. An empty result shows the no-data panel only
     * for a refresh, and a load-more keeps the current list. For example, a load-more for page 2
     * that returns 5 items with a page_total of 3 appends them and leaves more data enabled.
     */
    private void handleResult(String result, boolean isRefresh) {
        int code = StringUtils.getIntFromJson(result, "code");
        String msg = StringUtils.getStringFromJson(result, "msg");
        if (code != 0) {
            MyToast.getInstance(getActivity()).show(msg, Toast.LENGTH_LONG);
            if (isRefresh) {
                showNodataLayout();
            }
        } else {
            String data = StringUtils.getStringFromJson(result, "data");
            if (data == null) {
                if (isRefresh) {
                    showNodataLayout();
                }
            } else {
                List<VideoBean> list = StringUtils.getArrayFromJson(data, "list", VideoBean.class);
                if (list != null && list.size() > 0) {
                    // page_total changes only when the response list has items.
                    String pageStr = StringUtils.getStringFromJson(data, "pager");
                    page_total = StringUtils.getIntFromJson(pageStr, "page_total");
                    if (dataList == null) {
                        showNodataLayout();
                    } else {
                        video_pulltorefreshlistview.setVisibility(View.VISIBLE);
                        nodata_interface_id.setVisibility(View.GONE);
                        if (isRefresh) {
                            // The list is cleared first so that page 1 replaces the earlier
                            // contents instead of being appended to them.
                            dataList.clear();
                        }
                        dataList.addAll(list);
                        showDatas();
                        // With page 3 and page_total 3, the list is told there is no more data.
                        if (page >= page_total) {
                            video_pulltorefreshlistview.setHasMoreData(false);
                        } else {
                            video_pulltorefreshlistview.setHasMoreData(true);
                        }
                    }
                } else {
                    if (isRefresh) {
                        showNodataLayout();
                    }
                }
            }
        }
    }

    private void showDatas() {
        // The adapter is created once, bound to dataList; later calls pass the same list back to
        // it.
        if (adapter == null) {
            adapter = new VideoAdapter(getActivity(), dataList);
            video_pulltorefreshlistview.setAdapter(adapter);
        } else {
            adapter.setDatas(dataList);
        }
    }

    private void showNodataLayout() {
        video_pulltorefreshlistview.setVisibility(View.GONE);
        nodata_interface_id.setVisibility(View.VISIBLE);
    }

    private void initRefreshList() {
        video_pulltorefreshlistview.init(getActivity());
        // Pull gestures are off, so new pages load only through the last-item listener.
        video_pulltorefreshlistview.setMode(PullToRefreshBase.Mode.DISABLED);
        video_pulltorefreshlistview.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                if (page < page_total) {
                    getArticlesData(false);
                }
            }
        });
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, CallbackParams params) {
        hideLoading();
        // Runs on both success and failure, so the list's refresh state is reset whatever the
        // outcome.
        video_pulltorefreshlistview.onRefreshComplete();
        handleResult(responseInfo.result, params.isRefresh);
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        hideLoading();
        video_pulltorefreshlistview.onRefreshComplete();
        // A refresh sets page to 1, so a page above 1 means a load-more request failed.
        if (page > 1) {
            page--;
        }
        MyToast.getInstance(getActivity()).show("加载失败,请检查网络", Toast.LENGTH_LONG);
    }

    @Override
    public View getScrollableView() {
        return video_pulltorefreshlistview;
    }


    protected void showLoading() {
        if (dialog != null) {
            dialog.show();
        }
    }

    protected void hideLoading() {
        // For refresh requests the dialog was never shown, so the isShowing check skips the
        // dismiss.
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
        // dialog is assigned in initView, so this relies on onCreateView having run.
        dialog.cancel();
    }
}
