/*
 * Shows a short preview list of articles or videos for one home-page news tab and loads it lazily.
 * The tab id and type come from the fragment arguments, and only types 0, 1 and 4 get an adapter.
 * Both onViewCreated and setUserVisibleHint call refreshData, which acts only once both flags are
 * set. It either redraws cached items or posts a request whose type code routes the reply through
 * onSuccess into the matching handler, which fills the shared list.
 */
package com.belrero.carclub.homepage.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.belrero.carclub.FM.bean.FMArticleBean;
import com.belrero.carclub.FM.bean.FMVideoBean;
import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.base.fragment.BaseFragment;
import com.belrero.carclub.homepage.adapter.HPNewsRvAdapter;
import com.belrero.carclub.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class HPNewsFragment extends BaseFragment implements OKHttpUtil.CustomRequestCallback {

    private static final int REQUEST_ARTICLE_LIST = 1;
    private static final int REQUEST_VIDEO_LIST = 2;
    private RecyclerView mRecyclerView;
    private int mTabId;
    private String mTabType;
    private boolean mIsViewCreated;//界面是否已创建完成
    private boolean mIsVisible;//是否可见状态
    /**
     * Shared by the adapter and both handlers; it holds article or video beans depending on the
     * tab, and stays null for unsupported types.
     */
    private List<Object> mList;
    private HPNewsRvAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_hp_news, container, false);
        initView(root);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mIsViewCreated = true;
        refreshData();
    }

    private void initView(View root) {

        mRecyclerView = (RecyclerView) root.findViewById(R.id.fragment_hp_news_rv);

        Bundle bundle = getArguments();
        if (bundle != null) {
            mTabId = bundle.getInt("tabId");
            // The type is kept as text, so an int tabType of 4 becomes "4"; a bundle lacking
            // either key yields 0 and thus "0".
            mTabType = String.valueOf(bundle.getInt("tabType"));
        }

        //暂时只支持0 1 4
        if ("0".equals(mTabType) || "1".equals(mTabType) || "4".equals(mTabType)) {

            mList = new ArrayList<>();
            mAdapter = new HPNewsRvAdapter(getActivity(), mList);
            mRecyclerView.setAdapter(mAdapter);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mIsVisible = isVisibleToUser;
        refreshData();
    }

    private void refreshData() {
        if ("0".equals(mTabType) || "1".equals(mTabType) || "4".equals(mTabType)) {
            // setUserVisibleHint can arrive before the view exists, and onViewCreated can come
            // after the tab is already visible. Both paths call here, so this check waits for
            // whichever comes later.
            if (mIsVisible && mIsViewCreated) {
                // A non-empty list means an earlier load succeeded, so only a redraw is needed. An
                // empty list, for example after an empty reply, triggers a fresh request.
                if(mList != null && mList.size() > 0) {
                    mAdapter.notifyDataSetChanged();
                } else {
                    // Types 0 and 1 load articles for mTabId; type 4 loads videos, whose request
                    // carries no tab id.
                    if ("0".equals(mTabType) || "1".equals(mTabType)) {
                        doPostFMArticlesData();
                    } else {
                        requestFMVideosData();
                    }
                }
            }
        }
    }

    private void doPostFMArticlesData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("tabId", String.valueOf(mTabId));
        // Always the first page with at most three items, as a short preview.
        params.put("pageNumber", String.valueOf(1));
        params.put("pageSize", String.valueOf(3));
        sendRequest("https://fm-api.example/fm/articleList", params, REQUEST_ARTICLE_LIST);
    }

    private void requestFMVideosData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(1));
        params.put("pageSize", String.valueOf(3));
        sendRequest("https://fm-api.example/fm/tabVideoList", params, REQUEST_VIDEO_LIST);
    }

    private void sendRequest(String baseUrl, HashMap<String, String> params, int requestType) {
        showLoading();

        // The CallbackMessage carries requestType back to onSuccess, which uses it to pick the
        // handler.
        OKHttpUtil.sendRequest(baseUrl, OKHttpUtil.HttpMethod.POST, params, new CallbackMessage(
                requestType, getActivity(), this));
    }

    @Override
    public void onSuccess(String result, CallbackMessage bean) {
        switch (bean.type) {
            case REQUEST_ARTICLE_LIST:
                handleArticlesData(result);
                break;
            case REQUEST_VIDEO_LIST:
                handleVideosData(result);
                break;
        }
    }

    @Override
    public void onFailure(Call request, Exception e, CallbackMessage bean) {

    }

    private void handleArticlesData(String result) {
        int code = StringUtils.getIntFromJson(result, "code");
        // Any nonzero code drops the reply and leaves the current list untouched.
        if(code != 0) {
            return;
        }

        String data = StringUtils.getStringFromJson(result, "data");
        List<FMArticleBean> list = StringUtils.getArrayFromJson(data, "list", FMArticleBean.class);
        // Only a non-empty list replaces the contents. The same list object is cleared and
        // refilled because the adapter holds that reference.
        if (list != null && list.size() > 0) {
            mList.clear();
            mList.addAll(list);
            mAdapter.notifyDataSetChanged();
        }
    }

    private void handleVideosData(String result) {
        int code = StringUtils.getIntFromJson(result, "code");
        if(code != 0) {
            return;
        }

        String data = StringUtils.getStringFromJson(result, "data");
        List<FMVideoBean> list = StringUtils.getArrayFromJson(data, "list", FMVideoBean.class);
        if (list != null && list.size() > 0) {
            mList.clear();
            mList.addAll(list);
            mAdapter.notifyDataSetChanged();
        }
    }
}
