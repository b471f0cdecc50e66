/*
 * Loads a paged list of items for one category id from a server and shows them in a
 * pull-to-refresh list, or a no-data text when nothing comes back. getListMessage sets the page (1
 * on refresh, one more on load-more) and builds the query. sendRequest then shows the loading
 * dialog and posts the request with a CallbackParams carrying the refresh flag. onSuccess and
 * onFailure close the dialog; on success handleResult either replaces or extends numCentItems,
 * which the adapter shares, and records page_total to gate later load-more requests.
 */
package com.belrero.carclub.publicnumber.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.belrero.carclub.R;
import com.belrero.carclub.bean.PubNumCentItem;
import com.belrero.carclub.manager.LoginManager;
import com.belrero.carclub.publicnumber.adapter.PubNumCenterItemListAdapter;
import com.belrero.carclub.util.CallbackParams;
import com.belrero.carclub.util.HttpUtil;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.widget.MabangPullToRefresh;
import com.belrero.carclub.widget.dialog.MyProgressDialog;

import java.util.ArrayList;
import java.util.List;

public class PublicNumCenterItemActivity extends Activity implements HttpUtil.CustomRequestCallback {
    @ViewInject(R.id.publicnumbercenitem_pulltorefresh)
    private MabangPullToRefresh pulltorefresh;
    @ViewInject(R.id.publicnum_nodata)
    private TextView publicNumNodata;
    private ImageView tab_actiobar_leftimage;
    private LinearLayout tabActionLeft;
    private TextView actiobarTitle;
    private MyProgressDialog dialog;
    /**
     * page is moved before each request and moved back when a load-more fails, so between requests
     * it is the last page that loaded.
     */
    private int page = 1;
    private int page_size = 10;
    /**
     * Taken from each successful response that has data; while it is 0, load-more never fires
     * because page is at least 1.
     */
    private int page_total = 0;
    private List<PubNumCentItem> numCentItems;
    private PubNumCenterItemListAdapter pubNumCenterItemListAdapter;
    private int pubnumcenterId;

    private View.OnClickListener tabActionLeftClick = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publicnumber_item);
        init();
        initRefreshList();
    }

    private void init() {
        ViewUtils.inject(this);
        actiobarTitle = (TextView) findViewById(R.id.tab_actiobar_title);
        tab_actiobar_leftimage = (ImageView) findViewById(R.id.tab_actiobar_leftimage);
        tabActionLeft = (LinearLayout) findViewById(R.id.tab_actiobar_left);

        String titleStr = StringUtils.getStringFromBundle("pubnumcenterStr", PublicNumCenterItemActivity.this);
        actiobarTitle.setText(titleStr);
        tabActionLeft.setVisibility(View.VISIBLE);
        tab_actiobar_leftimage.setBackgroundResource(R.drawable.fanhui_my_car);
        tabActionLeft.setOnClickListener(tabActionLeftClick);
        numCentItems = new ArrayList<>();
        dialog = MyProgressDialog.createLoadingDialog(PublicNumCenterItemActivity.this,
                "数据加载中，请稍后...");
        Bundle b = this.getIntent().getExtras();
        // With no extra the id falls back to -1, which is still sent as category_id.
        pubnumcenterId = b.getInt("pubnumcenterId", -1);
        getListMessage(true);
    }

    private void getListMessage(boolean isRefresh) {
        String url = "https://api-mp.example/account/list";
        // Example: a refresh followed by three load-mores asks for pages 1, 2, 3 and 4; the token
        // is read from LoginManager at the moment of each call.
        if (isRefresh)
            page = 1;
        else
            page++;
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("token", LoginManager.token);
        params.addQueryStringParameter("category_id", pubnumcenterId + "");
        params.addQueryStringParameter("page", String.valueOf(page));
        params.addQueryStringParameter("page_size", String.valueOf(page_size));

        sendRequest(url, isRefresh, params);
    }

    private void initRefreshList() {
        pulltorefresh.init(PublicNumCenterItemActivity.this);
        pulltorefresh.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pulltorefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> listViewPullToRefreshBase) {
                getListMessage(true);
            }
        });
        pulltorefresh.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                // Example: with page_total 3, load-more fires at page 1 and 2, asking for 2 and
                // then 3; once page is 3, reaching the end does nothing.
                if (page < page_total) {
                    getListMessage(false);
                }
            }
        });
    }

    private void sendRequest(String url, boolean isRefresh,
                             RequestParams params) {
        dialog.show();
        // Only the isRefresh flag of this CallbackParams is read back in onSuccess, and that is
        // how handleResult knows whether to replace or append.
        HttpUtil.sendRequest(url, params, new CallbackParams(0, isRefresh),
                HttpRequest.HttpMethod.POST, this, this);
    }

    private void handleResult(String result, boolean isRefresh) {
        // Stops the pull indicator first, so it ends whatever the response holds.
        pulltorefresh.onRefreshComplete();

        int code = StringUtils.getIntFromJson(result, "code");
        String msg = StringUtils.getStringFromJson(result, "msg");

        // A non-zero code shows the server message, and on a refresh the no-data view. A load-more
        // keeps the items already shown and steps page back.
        if (code != 0) {
            MyToast.getInstance(PublicNumCenterItemActivity.this).show(msg, Toast.LENGTH_LONG);
            if (isRefresh)
                showNodataLayout();
            else
                page--;
        } else {
            String data = StringUtils.getStringFromJson(result, "data");
            if (data == null || data.equals("")) {
                if (isRefresh)
                    showNodataLayout();
            } else {
                List<PubNumCentItem> dataLists = StringUtils
                        .getArrayFromJson(data, "list", PubNumCentItem.class);
                String pagerResult = StringUtils.getStringFromJson(data, "pager");
                // page_total comes from data.pager.page_total and is read before the list is
                // checked, so even an empty page updates it.
                page_total = StringUtils.getIntFromJson(pagerResult, "page_total");

                if (dataLists != null && dataLists.size() > 0) {
                    publicNumNodata.setVisibility(View.GONE);
                    pulltorefresh.setVisibility(View.VISIBLE);
                    if (isRefresh) {
                        // A refresh clears first so the list holds only page 1; a load-more
                        // appends to what is already shown.
                        numCentItems.clear();
                    }
                    numCentItems.addAll(dataLists);
                    showDatas();

                    // Example: page 2 of page_total 2 turns further loading off, while page 1 of 2
                    // leaves it on.
                    if (page >= page_total) {
                        pulltorefresh.setHasMoreData(false);
                    } else {
                        pulltorefresh.setHasMoreData(true);
                    }

                } else {
                    // An empty page stops loading; only on a refresh does it switch to the no-data
                    // view.
                    pulltorefresh.setHasMoreData(false);
                    if (isRefresh)
                        showNodataLayout();
                }
            }
        }
    }

    private void showDatas() {
        // The adapter is created once around numCentItems; later calls hand it the same list so
        // that it notifies the view.
        if (pubNumCenterItemListAdapter == null) {
            pubNumCenterItemListAdapter = new PubNumCenterItemListAdapter(PublicNumCenterItemActivity.this, numCentItems);
            pulltorefresh.setAdapter(pubNumCenterItemListAdapter);
        } else {
            pubNumCenterItemListAdapter.changeStatue(numCentItems);
        }
    }

    private void dimissDialog() {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }

    private void showNodataLayout() {
        publicNumNodata.setVisibility(View.VISIBLE);
        pulltorefresh.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, CallbackParams params) {
        dimissDialog();
        handleResult(responseInfo.result, params.isRefresh);
    }

    /**
     * No refresh flag reaches this callback, so it goes by page alone: a refresh has set page to
     * 1, and it stays there.
     */
    @Override
    public void onFailure(HttpException error, String msg) {
        dimissDialog();
        // A failed load-more goes back to the last page that loaded, so the next one asks again.
        if (page > 1)
            page--;
        pulltorefresh.onRefreshComplete();
    }
}
