/*
 * Shows a paged list of comments for one article and lets a logged-in user post a new comment or
 * reply to an existing one. Intent extras fix the article, type and source; the source picks
 * between two endpoint sets. List fetches and comment posts both go through sendRequest, and their
 * results come back in onSuccess or onFailure, which dispatch on the request type (1 = list page,
 * 2 = post). Shared paging fields (page, page_total, loadMorePending) tie refresh, load-more and
 * failure rollback together. Reply fields are filled by tapping a comment and read when the post
 * is built. Leaving returns the comment total to the caller.
 */
package com.belrero.carclub.FM.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;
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
import com.belrero.carclub.FM.adapter.ArticleCommentAdapter;
import com.belrero.carclub.FM.view.ReleaseCommentDialog;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.bean.DiscoverCommentDataInfo;
import com.belrero.carclub.bean.DiscoveryComment;
import com.belrero.carclub.common.manager.CountClickManager;
import com.belrero.carclub.login.manager.LoginManager;
import com.belrero.carclub.util.CallbackParams;
import com.belrero.carclub.util.HttpUtil;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.widget.MabangPullToRefresh;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * FM文章评论列表
 *
 */
public class ArticleDetailCommentActivity extends BaseActivity implements View.OnClickListener, HttpUtil.CustomRequestCallback {
    /**
     * Source types choose the endpoint path: SOURCE_TYPE_INSURANCE switches both list and post
     * URLs to the chexianfm paths, and any other value uses the default paths.
     */
    private static final int SOURCE_TYPE_FM = 1;//FM
    private static final int SOURCE_TYPE_INSURANCE = 2;//车险
    private List<DiscoverCommentDataInfo> dataList = new ArrayList<>();
    private String article_id, accountID, accountName, articleTitle, articleUrl, articleCat;
    /**
     * Pages are 1-based; page is the last page requested, and page_total comes from the server's
     * list response.
     */
    private int page = 1;
    private int page_size = 10;
    /**
     * Sent unchanged as the "type" body parameter of both the list and post requests; defaults to
     * 0 when the extra is absent.
     */
    private int myTYPE;
    private int page_total = 0;
    private int sourceType = SOURCE_TYPE_FM;
    /**
     * Parsed from the list response and handed back to the caller as the "commentNum" extra in
     * handleBack.
     */
    private int comment_total;
    /**
     * True only while a load-more list request is outstanding, so onFailure knows whether to undo
     * the page increment.
     */
    private boolean loadMorePending;

    @ViewInject(R.id.tab_actiobar_title)
    private TextView actiobarTitle;
    @ViewInject(R.id.tab_actiobar_leftimage)
    private ImageView tab_actiobar_leftimage;
    @ViewInject(R.id.tab_actiobar_left)
    private LinearLayout tabActionLeft;
    @ViewInject(R.id.comment_content)
    private TextView comment_content;
    @ViewInject(R.id.discovery_comment_total)
    private TextView discovery_comment_total;
    @ViewInject(R.id.nodata_interface_image)
    private ImageView nodata_interface_image;
    @ViewInject(R.id.nodata_interface_description)
    private TextView nodata_interface_description;
    @ViewInject(R.id.nodata_interface_id)
    private LinearLayout nodata_interface_id;

    /**
     * Looked up with findViewById rather than injected, so it is only usable after initView has
     * run.
     */
    private MabangPullToRefresh discovery_comment_pulltorefresh;
    // 评论对话框
    private ReleaseCommentDialog releaseCommentDialog;
    private ArticleCommentAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discovery_commentnum);
        isShowTabActionBar(false);

        // Intent data must be read before initView, because initView immediately sends the first
        // list request using article_id, myTYPE and sourceType.
        getIntentData();
        initView();
    }

    private void getIntentData() {
        Intent intent = getIntent();
        article_id = intent.getStringExtra("article_id");
        myTYPE = intent.getIntExtra("myTYPE", 0);
        accountID = intent.getStringExtra("accountID");
        sourceType = intent.getIntExtra("sourceType", SOURCE_TYPE_FM);
        articleTitle = intent.getStringExtra("articleTitle");
        articleUrl = intent.getStringExtra("articleUrl");
        accountName = intent.getStringExtra("accountName");
        articleCat = intent.getStringExtra("articleCat");
    }

    private void initView() {
        // Injection fills the @ViewInject fields; every view call below depends on it having run
        // first.
        ViewUtils.inject(this);
        actiobarTitle.setText("评论列表");
        tabActionLeft.setVisibility(View.VISIBLE);
        tab_actiobar_leftimage.setBackgroundResource(R.drawable.tab_actionbar_back_icon);
        tabActionLeft.setOnClickListener(tabActionLeftClick);

        discovery_comment_total.setVisibility(View.GONE);

        nodata_interface_id.setVisibility(View.GONE);
        nodata_interface_image.setBackgroundResource(R.drawable.bj_no_comment_data);
        nodata_interface_description.setText("还没有评论哦！");
        discovery_comment_pulltorefresh = (MabangPullToRefresh) findViewById(R.id.discovery_comment_pulltorefresh);
        discovery_comment_pulltorefresh.setOnItemClickListener(commentItemClick);

        comment_content.setOnClickListener(this);

        // The first page is requested here, before initRefreshList wires the pull and last-item
        // listeners.
        initDatats();
        initRefreshList();
    }

    private void initDatats() {
        getDiscoveryCommentMessage(true);
    }

    /**
     * 获取评论信息
     *
     * @param isRefresh 是刷新还是加载
     */
    private void getDiscoveryCommentMessage(boolean isRefresh) {
        // Refresh resets to page 1, load-more advances it: for example, after page 2 a load-more
        // asks for page 3, while a pull always asks for page 1.
        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }
        // Set before the request so a failure can tell a load-more (roll the page back) from a
        // refresh (nothing to undo).
        loadMorePending = !isRefresh;
        String url = "https://api.carclub.example/list/comment";
        if (sourceType == SOURCE_TYPE_INSURANCE) {
            url = "https://api.carclub.example/chexianfm/list/comment";
        }
        RequestParams params = new RequestParams();
        params.addBodyParameter("relate_id", article_id);
        params.addBodyParameter("type", myTYPE + "");
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("page_size", page_size + "");
        // Request type 1 routes the response to handleJSONMessage; isRefresh decides there whether
        // the list is replaced or appended to.
        sendRequest(url, params, 1, isRefresh);
    }

    private void addMyComment(String comment, String userName) {
        // Must run first: it sets the id and user_id fields that the reply parameters below read.
        handReplyParams(userName);
        String addCommenturl = "https://api.carclub.example/edit/addComment";
        if (sourceType == SOURCE_TYPE_INSURANCE) {
            addCommenturl = "https://api.carclub.example/chexianfm/edit/addComment";
        }
        RequestParams params = new RequestParams();
        params.addBodyParameter("token", LoginManager.token);
        params.addBodyParameter("type", myTYPE + "");
        params.addBodyParameter("relate_id", article_id);
        // Both reply ids are "0" for a top-level comment, or the tapped comment's ids when the
        // text began with an @ prefix.
        params.addBodyParameter("reply_comment_id", id);
        params.addBodyParameter("reply_user_id", user_id);
        params.addBodyParameter("content", comment);
        params.addBodyParameter("account_id", accountID);
        // Request type 2 routes the response to handleRequest; isRefresh is false but is not used
        // for posts.
        sendRequest(addCommenturl, params, 2, false);
    }

    /**
     * 处理回复的消息
     *
     * @param userName 回复人
     */
    private void handReplyParams(String userName) {
        // A non-empty name means the comment is a reply, so the ids saved by the last item tap are
        // used.
        if (!TextUtils.isEmpty(userName)) {
            id = at_id;
            user_id = at_user_id;
        } else {
            id = "0";
            user_id = "0";
        }
    }

    private void sendRequest(String url, RequestParams params, int requestType, boolean isRefresh) {
        showLoading();
        HttpUtil.sendRequest(url, params, new CallbackParams(requestType, isRefresh), HttpRequest.HttpMethod.POST, this, this);
    }

    private void handleRequest(String result) {
        // A non-zero code shows the server's msg; with code 0, success needs data.status == 1, and
        // any other status is silently ignored.
        int code = StringUtils.getIntFromJson(result, "code");
        String msg = StringUtils.getStringFromJson(result, "msg");
        if (code != 0) {
            MyToast.getInstance(this).show(msg, Toast.LENGTH_SHORT);
        } else {
            String data = StringUtils.getStringFromJson(result, "data");
            int status = StringUtils.getIntFromJson(data, "status");
            if (status == 1) {
                commentSucc();
            }
        }
    }

    /**
     * After a successful post, the dialog text and @ prefix are cleared, page 1 is reloaded to
     * show the new comment, and a comment_success statistics event is posted.
     */
    private void commentSucc() {
        MyToast.getInstance(this).show("成功", Toast.LENGTH_SHORT);
        if (releaseCommentDialog != null) {
            releaseCommentDialog.setCommentContent("");
        }
        userName = "";
        getDiscoveryCommentMessage(true);

        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("title", StringUtils.urlEncoded(articleTitle));
        paramMap.put("url", StringUtils.urlEncoded(articleUrl));
        // The event value is a JSON array string holding the single event name.
        String eventName = "[\"comment_success\"]";
        paramMap.put("event", eventName);
        paramMap.put("_app", accountName);
        paramMap.put("_cat", articleCat);
        CountClickManager.getInstance().doPostCountInterface(this, CountClickManager.COUNT_FM, paramMap);
    }

    private void handleJSONMessage(String result, boolean isRefresh) {
        // Any missing layer of the response (whole object or data block) falls back to the
        // empty-state layout.
        DiscoveryComment discoverycomment = StringUtils.getObjFromJsonString(result, DiscoveryComment.class);
        if (discoverycomment == null) {
            showNodataLayout();
            return;
        }

        DiscoveryComment.DiscoverCommentData dcData = discoverycomment.getData();
        if (dcData == null) {
            showNodataLayout();
            return;
        }
        List<DiscoverCommentDataInfo> infos = dcData.getData();
        // An empty page on refresh, or with nothing yet shown, means no comments at all. An empty
        // load-more page only stops further loading and keeps the rows already shown.
        if (infos == null || infos.size() <= 0) {
            if (isRefresh || dataList.isEmpty()) {
                showNodataLayout();
            } else {
                discovery_comment_pulltorefresh.setHasMoreData(false);
            }
            return;
        }
        // Updated only when rows arrived, so an empty response leaves the previous page_total in
        // place.
        page_total = discoverycomment.getData().getPage_total();
        if (dataList == null) {
            showNodataLayout();
            return;
        }
        discovery_comment_pulltorefresh.setVisibility(View.VISIBLE);
        // 获取discoverycomment的total值
        comment_total = StringUtils.stringToInt(discoverycomment.getData().getTotal(), 0);
        if (comment_total > 0) {
            discovery_comment_total.setVisibility(View.VISIBLE);
            discovery_comment_total.setText("有" + comment_total + "条评论");
        }

        nodata_interface_id.setVisibility(View.GONE);
        // A refresh replaces the rows; a load-more appends the new page to the existing ones.
        if (isRefresh) {
            dataList.clear();
        }
        dataList.addAll(infos);
        showDatas();

        // For example, page 2 of page_total 2 turns loading off, and page 1 of 3 keeps it on.
        if (page >= page_total) {
            discovery_comment_pulltorefresh.setHasMoreData(false);
        } else {
            discovery_comment_pulltorefresh.setHasMoreData(true);
        }
    }


    private void showDatas() {
        // The adapter is created once around dataList and later only given the same list again
        // after it changes.
        if (adapter == null) {
            adapter = new ArticleCommentAdapter(this, dataList);
            discovery_comment_pulltorefresh.setAdapter(adapter);
        } else {
            adapter.setDatas(dataList);
        }
    }

    private void showNodataLayout() {
        discovery_comment_pulltorefresh.setVisibility(View.GONE);
        nodata_interface_id.setVisibility(View.VISIBLE);
        discovery_comment_total.setVisibility(View.GONE);
    }

    private View.OnClickListener tabActionLeftClick = new View.OnClickListener() {
        public void onClick(View paramView) {
            handleBack();
        }
    };

    /**
     * 列表的刷新和加载listfresh
     */
    private void initRefreshList() {
        discovery_comment_pulltorefresh.init(this);
        // Pulling works only from the top (refresh); further pages are fetched by the last-item
        // listener below.
        discovery_comment_pulltorefresh.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

        discovery_comment_pulltorefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                getDiscoveryCommentMessage(true);
            }
        });

        discovery_comment_pulltorefresh.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                // With page 3 of page_total 3 nothing is sent; with page 1 of 3 the next page is
                // requested.
                if (page < page_total) {
                    getDiscoveryCommentMessage(false);
                }
            }
        });

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.comment_content:
                // The dialog opens only when LoginManager reports a logged-in user.
                if (LoginManager.isLogin(this)) {
                    showCommentDialog();
                }
                break;
        }
    }

    /**
     * 打开评论框的对话框
     */
    private void showCommentDialog() {
        // One dialog is created lazily and reused; its listener is set again on every show.
        if (releaseCommentDialog == null) {
            releaseCommentDialog = new ReleaseCommentDialog(this);
        }
        releaseCommentDialog.show();
        releaseCommentDialog.forceInputViewGetFocus();
        releaseCommentDialog.setReleaseCommentInterface(releaseCommentInterface);
    }

    private ReleaseCommentDialog.ReleaseCommentInterface releaseCommentInterface = new ReleaseCommentDialog.ReleaseCommentInterface() {
        @Override
        public void doCancel() {
            if (releaseCommentDialog != null) {
                releaseCommentDialog.dismiss();
            }
        }

        @Override
        public void doConfirm() {
            if (releaseCommentDialog != null) {
                releaseCommentDialog.dismiss();
                if (LoginManager.isLogin(ArticleDetailCommentActivity.this)) {
                    String comment = releaseCommentDialog.getCommentContent();
                    if (!TextUtils.isEmpty(comment)) {
                        handleComContent(comment);
                    }
                }
            }
        }
    };

    private void handleComContent(String comment) {
        if (releaseCommentDialog != null) {
            String userName = releaseCommentDialog.getUserName();
            if (!TextUtils.isEmpty(userName)) {
                comment = comment.substring(userName.length(), comment.length());
            }
            if (!TextUtils.isEmpty(comment)) {
                addMyComment(comment, userName);
            }
        }
    }

    private String userName = "";
    private String id = "";
    private String at_id = "";
    private String user_id = "";
    private String at_user_id = "";

    private AdapterView.OnItemClickListener commentItemClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View v, int position, long rowId) {
            HeaderViewListAdapter headerAdapter = (HeaderViewListAdapter) parent.getAdapter();
            if (headerAdapter != null) {
                ArticleCommentAdapter discoveryadapter = (ArticleCommentAdapter) headerAdapter.getWrappedAdapter();
                if (discoveryadapter != null) {
                    // The list sits behind a HeaderViewListAdapter, so position is shifted by one
                    // to get the data index.
                    DiscoverCommentDataInfo dcdinfo = (DiscoverCommentDataInfo) discoveryadapter.getItem(position - 1);
                    if (dcdinfo != null) {
                        String username = StringUtils.getStringText(dcdinfo.getUsername());
                        String id = StringUtils.getStringText(dcdinfo.getId());
                        String user_id = StringUtils.getStringText(dcdinfo.getUser_id());
                        clickCommentChange(username, id, user_id);
                    }
                }
            }
        }
    };

    private void clickCommentChange(String userName, String Id, String UserId) {
        if (TextUtils.isEmpty(userName)) {
            this.userName = "";
        } else {
            this.userName = "@" + userName + ":";
        }
        showCommentDialog();
        releaseCommentDialog.setCommentContent(this.userName);
        at_id = Id;
        at_user_id = UserId;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 点击空白位置 隐藏软键盘
        InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(this.INPUT_METHOD_SERVICE);
        if (this.getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null && event.getAction() == MotionEvent.ACTION_DOWN) {
            mInputMethodManager.hideSoftInputFromWindow(this.getCurrentFocus()
                            .getWindowToken(),

                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, CallbackParams params) {
        // Both request types hide the loading view and end any refresh animation; only list
        // responses clear loadMorePending.
        hideLoading();
        discovery_comment_pulltorefresh.onRefreshComplete();
        if (params.type == 1) {
            loadMorePending = false;
            handleJSONMessage(responseInfo.result, params.isRefresh);
        } else if (params.type == 2) {
            handleRequest(responseInfo.result);
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        hideLoading();
        // Undoes the increment from a failed load-more: page 3 failing returns page to 2, so the
        // next load-more asks for 3 again.
        if (loadMorePending) {
            page--;
            loadMorePending = false;
        }
        discovery_comment_pulltorefresh.onRefreshComplete();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through handleBack so the comment count is returned, then the key is passed on
        // to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBack();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Cancels any open dialog, then returns result code 101 with the latest total as a string
     * extra "commentNum" before finishing.
     */
    private void handleBack() {
        if (releaseCommentDialog != null) {
            releaseCommentDialog.cancel();
        }
        Intent intent = new Intent();
        intent.putExtra("commentNum", StringUtils.getStringText(comment_total + ""));
        ArticleDetailCommentActivity.this.setResult(101, intent);
        finish();
    }
}
