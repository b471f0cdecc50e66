/*
 * Shows a paged list of articles for one account inside a scrollable container, loaded by POST
 * requests. The account id and name come from the hosting FmPublicNumActivity when the view is set
 * up; initView binds the views, builds the loading dialog, requests page 1 and wires up load-more.
 * Each response comes back through onSuccess or onFailure, and the refresh flag carried in
 * CallbackMessage tells handleResult whether to replace or append dataList. It also tells the
 * callbacks whether a failed load-more must undo its page increment. The shared page and
 * page_total fields decide when the list stops asking for more.
 */
package com.belrero.carclub.FM.fragment;

import android.content.Context;
import android.os.Bundle;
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

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.belrero.carclub.FM.activity.FmPublicNumActivity;
import com.belrero.carclub.FM.adapter.FineArticleAdapter;
import com.belrero.carclub.FM.bean.FineArticleBean;
import com.belrero.carclub.FM.viewUtils.AbstractScrollAbleFragment;
import com.belrero.carclub.FM.viewUtils.ScrollableHelper;
import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.common.manager.CountClickManager;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.MabangPullToRefresh;
import com.belrero.carclub.widget.dialog.MyProgressDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

//展示精选文章列表
public class ArticleFragmentAbstract extends AbstractScrollAbleFragment implements OKHttpUtil.CustomRequestCallback, ScrollableHelper.ScrollableContainer {
    /**
     * Kept across onCreateView calls so that a recreated view hierarchy reuses the same inflated
     * layout.
     */
    private View view;
    private Unbinder unbinder;
    @BindView(R.id.article_pulltorefreshlistview)
    MabangPullToRefresh article_pulltorefreshlistview;
    @BindView(R.id.nodata_interface)
    LinearLayout nodata_interface_id;
    @BindView(R.id.nodata_view_image)
    ImageView nodata_interface_image;
    @BindView(R.id.nodata_view_description)
    TextView nodata_interface_description;

    private MyProgressDialog dialog;
    private List<FineArticleBean> dataList = new ArrayList<>();
    private String accountID;
    private String accountName;
    /**
     * The 1-based page last requested. It is incremented before a load-more request and
     * decremented again if that request fails.
     */
    private int page = 1;
    private int page_size = 5;
    /**
     * Page count reported by the server. It stays 0 until the first successful response, so
     * load-more does nothing before then because page (1) is already >= 0.
     */
    private int page_total = 0;
    private FineArticleAdapter adapter;
    private FragmentActivity mActivity;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // A reused view is detached from its old parent before being returned, because a View can
        // have only one parent and adding it again would throw.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_article, container, false);
        } else {
            ViewGroup mGroup = (ViewGroup) view.getParent();
            if (mGroup != null) {
                mGroup.removeView(view);
            }
        }

        initView();

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast assumes the host is a FragmentActivity; initDatas casts it further to
        // FmPublicNumActivity.
        this.mActivity = (FragmentActivity) context;
    }


    private void initView() {
        unbinder = ButterKnife.bind(this, view);
        nodata_interface_id.setVisibility(View.GONE);
        nodata_interface_image.setBackgroundResource(R.drawable.bj_no_public_number_data);
        nodata_interface_description.setText("一大波优质文章正在来袭");

        // The dialog is created with the activity from onAttach, which the fragment lifecycle runs
        // before onCreateView.
        dialog = MyProgressDialog.createLoadingDialog(mActivity, "玩命加载中,请稍后...");
        initDatas();
        initRefreshList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-applies the like count from CountClickManager each time the fragment returns to the
        // foreground.
        updateCommentNum();
    }


    private void updateCommentNum() {
        if (adapter == null)
            return;
        String commentNum = CountClickManager.getInstance().getPublicArticleLikeNum();
        // A missing or non-numeric count becomes 0.
        int clickComment = StringUtils.stringToInt(commentNum, 0);
        adapter.updateItemData(clickComment);
    }


    /**
     * 初始获取数据
     */
    private void initDatas() {
        // If mActivity is null the cast yields null, and the method returns without requesting
        // anything.
        FmPublicNumActivity fmPublicNumActivity = (FmPublicNumActivity) mActivity;
        if (fmPublicNumActivity == null)
            return;
        accountID = fmPublicNumActivity.getAccountID();
        accountName = fmPublicNumActivity.getAccountName();
        getArticlesData(true);
    }

    private void getArticlesData(boolean isRefresh) {
        // A refresh restarts at page 1. A load-more advances first, so the request for page 2 is
        // sent with page already set to 2.
        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("accountId", accountID);
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(page_size));
        String requestUrl = "https://fm.example/fm/getAppArticle";
        sendRequest(requestUrl, params, isRefresh);
    }

    private void sendRequest(String requestUrl, HashMap<String, String> params, boolean isRefresh) {
        // Only load-more shows the blocking dialog; the initial refresh loads without it.
        if (!isRefresh) {
            showLoading();
        }
        // The refresh flag travels in the CallbackMessage so the callbacks can tell the two kinds
        // of request apart.
        OKHttpUtil.sendRequest(requestUrl, OKHttpUtil.HttpMethod.POST, params, new CallbackMessage(0, mActivity, this, isRefresh));
    }

    private void handleResult(String res, boolean isRefresh) {
        int code = StringUtils.getIntFromJson(res, "code");
        String msg = StringUtils.getStringFromJson(res, "msg");

        // Each of these early exits hides the list and shows the empty layout on a refresh. During a
        // load-more the list already shown stays visible.
        if (code != 0) {
            MyToast.show(mActivity, msg, Toast.LENGTH_LONG);
            // Rolling page back makes the next load-more ask for the same page again; for example,
            // a failed request for page 3 leaves page at 2.
            if (isRefresh) showNodataLayout(); else page--;
            return;
        }
        String content = StringUtils.getStringFromJson(res, "data");
        if (content == null) {
            if (isRefresh) showNodataLayout(); else page--;
            return;
        }
        List<FineArticleBean> articles = StringUtils.getArrayFromJson(content, "list", FineArticleBean.class);
        if (articles == null || articles.size() <= 0) {
            if (isRefresh) showNodataLayout();
            return;
        }
        String pager = StringUtils.getStringFromJson(content, "pager");
        // With page_size 5 and, for example, a reported pageTotal of 3, the footer is told there
        // is no more data once page reaches 3.
        page_total = StringUtils.getIntFromJson(pager, "pageTotal");
        if (dataList == null) {
            showNodataLayout();
            return;
        }
        article_pulltorefreshlistview.setVisibility(View.VISIBLE);
        nodata_interface_id.setVisibility(View.GONE);
        if (isRefresh) {
            // A refresh replaces the list; a load-more appends to the rows already shown.
            dataList.clear();
        }
        dataList.addAll(articles);
        showDatas();

        if (page >= page_total) {
            article_pulltorefreshlistview.setHasMoreData(false);
        } else {
            article_pulltorefreshlistview.setHasMoreData(true);
        }
    }

    private void showDatas() {
        if (adapter == null) {
            // The adapter is built once over dataList; later results are passed to setDatas
            // instead.
            adapter = new FineArticleAdapter(mActivity, dataList, 1, "app_article_", accountName);
            article_pulltorefreshlistview.setAdapter(adapter);
        } else {
            adapter.setDatas(dataList);
        }
    }


    private void showNodataLayout() {
        article_pulltorefreshlistview.setVisibility(View.GONE);
        nodata_interface_id.setVisibility(View.VISIBLE);
    }

    private void initRefreshList() {
        article_pulltorefreshlistview.init(mActivity);
        // Pull gestures are turned off, so new pages arrive only when the last row becomes
        // visible.
        article_pulltorefreshlistview.setMode(PullToRefreshBase.Mode.DISABLED);
        //上拉加载更多
        article_pulltorefreshlistview.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                // Stops once the current page reaches the server's total, so no request goes past
                // the last page.
                if (page >= page_total)
                    return;
                getArticlesData(false);
            }
        });
    }

    @Override
    public View getScrollableView() {
        return article_pulltorefreshlistview;
    }

    @Override
    public void onSuccess(String res, CallbackMessage msg) {
        hideLoading();
        // Ends any refresh indicator before parsing, so the list is released even when the
        // response reports an error.
        article_pulltorefreshlistview.onRefreshComplete();
        handleResult(res, msg.isRefresh);
    }

    @Override
    public void onFailure(Call call, Exception e, CallbackMessage msg) {
        // Undoes the increment from getArticlesData so the failed page is requested again on the
        // next load-more.
        if (!msg.isRefresh) page--;
        hideLoading();
        article_pulltorefreshlistview.onRefreshComplete();
    }

    @Override
    protected void showLoading() {
        UIUtil.showDialog(mActivity, dialog);
    }

    @Override
    protected void hideLoading() {
        UIUtil.dismissDialog(mActivity, dialog);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismisses the dialog so it does not stay on screen while the fragment is paused.
        hideLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the dialog, rather than only hiding it, once the fragment is destroyed.
        UIUtil.cancelDialog(dialog);
    }
}
