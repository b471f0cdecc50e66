/*
 * Shows a paged, pull-to-refresh list of comments for one shop inside a CommentActivity. That
 * activity supplies the shop id, a picture filter taken from its current fragment index, and the
 * loading dialog. Each request is a POST with id, page, page_size and pic_state. The reply arrives
 * in onSuccess or onFailure, which hide the dialog and then rebuild the list or roll back the page
 * counter. When the last item becomes visible, the next page loads until page reaches page_total,
 * and the footer shows whether more pages remain.
 */
package com.belrero.carclub.washcar.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.base.fragment.BaseFragment;
import com.belrero.carclub.bean.CommentItem;
import com.belrero.carclub.bean.CommentItemData;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.washcar.activity.CommentActivity;
import com.belrero.carclub.washcar.adapter.CommentDelAdapter;
import com.belrero.carclub.widget.MabangPullToRefresh;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class WashCarCommentFragment extends BaseFragment implements OKHttpUtil.CustomRequestCallback {

    private View mView;
    private CommentActivity context;
    private Unbinder unbinder;
    private CommentDelAdapter mCommentDelAdapter;
    private List<CommentItem> mCommentItems = new ArrayList<>();
    private View footerView;
    private TextView noMoreDataView, getMoreDataView;
    /**
     * page is the last requested page: it moves forward before a request is sent and steps back
     * when a load-more request fails. page_total comes from the last successful reply.
     */
    private int page = 1, page_total;
    /**
     * Sent unchanged as the page_size parameter, so each page holds at most five comments if the
     * server honours it.
     */
    private String page_size = "5";
    private ListView actualListView;
    /**
     * Set in initDatas from the activity's currentFragmentIndex and sent unchanged with every
     * request.
     */
    private String pic_state = "";
    private String shopID = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.frag_washcar_comment, container, false);
        // The cast throws ClassCastException under any other activity. When the fragment is
        // detached, getActivity is null, so the view returns unbound and nothing loads.
        context = (CommentActivity) getActivity();
        if (context == null) return mView;
        initView();
        initDatas();
        return mView;
    }

    @BindView(R.id.no_data_interface_id)
    LinearLayout no_data_interface_id;
    @BindView(R.id.no_data_interface_description)
    TextView no_data_interface_description;//说明文词
    @BindView(R.id.no_data_interface_image)
    ImageView no_data_interface_image;//背景图
    @BindView(R.id.washcar_comment_refresh_listview)
    MabangPullToRefresh mabangPullToRefresh;

    private void initView() {
        unbinder = ButterKnife.bind(this, mView);
        // The empty-state layout starts hidden until a reply shows there is nothing to list.
        no_data_interface_id.setVisibility(View.GONE);
        no_data_interface_description.setText("还没有评论哦");
        no_data_interface_image.setBackgroundResource(R.drawable.no_data_interface_comment_icon);
    }

    private void initDatas() {
        pic_state = String.valueOf(context.currentFragmentIndex);
        shopID = context.shopIds;
        // dataPull must run before the first request because handleCommentList uses footerView,
        // which addFooter creates.
        dataPull();
        doPostCommentList(true, shopID);
    }

    /**
     * With isRefresh true the page resets to 1; otherwise it moves forward, for example from 2 to
     * 3, before the request is built.
     */
    public void doPostCommentList(boolean isRefresh, String mID) {
        if (isRefresh)
            page = 1;
        else
            page += 1;
        HashMap<String, String> params = new HashMap<>();
        params.put("id", mID);
        params.put("page", "" + page);
        params.put("page_size", page_size);
        params.put("pic_state", pic_state);
        sendRequest("https://g.service.example/m/washcar/wash/washcomments", params, isRefresh);
    }

    private void handleCommentList(String result, boolean isRefresh) {
        // The refresh spinner is stopped first so it ends whatever the reply contains.
        mabangPullToRefresh.onRefreshComplete();
        int code = StringUtils.getIntFromJson(result, "code");
        String msg = StringUtils.getStringFromJson(result, "msg");
        // On a non-zero code, a load-more request undoes its page step (3 back to 2), so the next
        // scroll asks for the same page again.
        if (code != 0) {
            if (!isRefresh)
                page -= 1;
            UIUtil.showMessage(getActivity(), msg);
            showNoDataLayout(true);
            return;
        }
        String data = StringUtils.getStringFromJson(result, "data");
        CommentItemData mCommentItemData = StringUtils.getObjFromJsonString(data, CommentItemData.class);
        if (mCommentItemData == null) {
            showNoDataLayout(true);
            return;
        }
        showCommentCount(String.valueOf(mCommentItemData.getTotal()), mCommentItemData.getPic_count());
        List<CommentItem> commentItems = mCommentItemData.getInfo();
        page_total = mCommentItemData.getPage_total();
        // The list is cleared only on refresh, so load-more appends the new page to the existing
        // rows.
        if (isRefresh) {
            mCommentItems.clear();
        }
        // A missing or empty info list shows the empty layout, also when a later page is being
        // appended.
        if (commentItems == null || commentItems.size() <= 0) {
            showNoDataLayout(true);
            return;
        }
        mCommentItems.addAll(commentItems);
        if (mCommentItems.size() <= 0) {
            showNoDataLayout(true);
            return;
        }
        showNoDataLayout(false);
        showData();
        footerView.setVisibility(View.VISIBLE);
        // For example, page 2 with page_total 2 shows the no-more text, while page 1 with
        // page_total 3 shows the load-more text.
        if (page >= page_total) {
            getMoreDataView.setVisibility(View.GONE);
            noMoreDataView.setVisibility(View.VISIBLE);
        } else {
            getMoreDataView.setVisibility(View.VISIBLE);
            noMoreDataView.setVisibility(View.GONE);
        }
    }

    private void showNoDataLayout(boolean isShow) {
        no_data_interface_id.setVisibility(isShow ? View.VISIBLE : View.GONE);
        mabangPullToRefresh.setVisibility(isShow ? View.GONE : View.VISIBLE);
    }

    private void addFooter(ListView listView) {
        // The footer is added only when none exists, so calling dataPull again does not stack
        // duplicate footers.
        if (actualListView.getFooterViewsCount() < 1) {
            footerView = LayoutInflater.from(getActivity()).inflate(R.layout.list_bottom_view, null, false);
            noMoreDataView = (TextView) footerView.findViewById(R.id.nomore_data_text);
            getMoreDataView = (TextView) footerView.findViewById(R.id.get_more_data_text);
            footerView.setVisibility(View.GONE);
            actualListView.addFooterView(footerView);
        }
    }

    private void dataPull() {
        // Only pull-down is enabled; further pages load through the last-item listener instead of
        // a pull-up gesture.
        mabangPullToRefresh.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        actualListView = mabangPullToRefresh.getRefreshableView();
        addFooter(actualListView);
        mabangPullToRefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                //下拉更新
                doPostCommentList(true, shopID);
            }
        });
        mabangPullToRefresh.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                // Stops at the last page so scrolling to the bottom sends no request past
                // page_total.
                if (page >= page_total)
                    return;
                doPostCommentList(false, shopID);
            }
        });
    }

    private void showCommentCount(String total, String pic_count) {
        if (context == null) return;
        context.showCommentCount(total, pic_count);//总数回调
    }

    public void showData() {
        // Skipped when the fragment is detached, since the adapter needs an activity context.
        if (getActivity() == null) return;
        if (mCommentDelAdapter == null) {
            // The adapter is created once with the shared mCommentItems list, and later calls pass
            // that same list to changeStatue.
            mCommentDelAdapter = new CommentDelAdapter(getActivity(), mCommentItems);
            mabangPullToRefresh.setAdapter(mCommentDelAdapter);
        } else {
            mCommentDelAdapter.changeStatue(mCommentItems);
        }
    }

    private void sendRequest(final String url, HashMap<String, String> params, final boolean isRefresh) {
        context.showDialog();
        // CallbackMessage carries isRefresh, so the callbacks know whether to replace the rows or
        // roll back a load-more step.
        OKHttpUtil.sendRequest(url, OKHttpUtil.HttpMethod.POST, params, new CallbackMessage(0, context, this, isRefresh));
    }

    @Override
    public void onSuccess(String result, CallbackMessage message) {
        context.hidingDialog();
        handleCommentList(result, message.isRefresh);
    }

    @Override
    public void onFailure(Call call, Exception e, CallbackMessage message) {
        context.hidingDialog();
        mabangPullToRefresh.onRefreshComplete();
        if (!message.isRefresh)
            page -= 1;
    }
}
