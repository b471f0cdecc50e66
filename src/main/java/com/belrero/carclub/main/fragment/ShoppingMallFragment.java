/*
 * Hosts the mall web page in a ProgressWebView and refreshes its state each time the fragment
 * becomes visible. onHiddenChanged(false), or onResume while not hidden, runs initData, then calls
 * the page's onMallVisible JavaScript function. initData loads the mall URL with its query
 * parameters only on the first call, then requests the "shoppingMall" global dialog with the
 * current source and resets that source. Load failures reported through PageLoadStatusListener
 * swap the web view for a network error panel, and that panel's reload button swaps them back. For
 * a source to reach the dialog request, setComeFrom must be called before the fragment is shown.
 */
package com.belrero.carclub.main.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belrero.carclub.R;
import com.belrero.carclub.base.fragment.BaseFragment;
import com.belrero.carclub.common.listener.PageLoadStatusListener;
import com.belrero.carclub.common.manager.CountClickManager;
import com.belrero.carclub.common.manager.GlobalDialogManager;
import com.belrero.carclub.login.manager.LoginManager;
import com.belrero.carclub.main.activity.MainActivity;
import com.belrero.carclub.main.manager.DataManager;
import com.belrero.carclub.util.AndroidUtil;
import com.belrero.carclub.util.FileUtils;
import com.belrero.carclub.util.NetworkErrorToast;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.widget.ProgressWebView;

public class ShoppingMallFragment extends BaseFragment implements View.OnClickListener, PageLoadStatusListener {

    @BindView(R.id.shopping_mall_jump)
    ProgressWebView shoppingMallWebView;
    @BindView(R.id.view_bottom_fill)
    View viewBottomFill;
    @BindView(R.id.shopping_network_connect_state)
    View shoppingNetworkConnectState;
    @BindView(R.id.other_btn_reload)
    TextView reloadBtn;

    private Unbinder unbinder;
    private View view;
    private FragmentActivity mActivity;
    private String shoppingMall_main_url;
    private String shopMallUrl;
    /**
     * Starts true, so onResume loads nothing until onHiddenChanged(false) has reported the
     * fragment visible.
     */
    private boolean mIsHidden = true;
    private int mComeFrom;//来源

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept across view recreation; when it is reused it is detached from
        // its old parent first, because adding a view that still has a parent throws.
        if (view == null) {
            view = inflater.inflate(R.layout.activity_shopping_mall_main, container, false);
        } else {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }
        initView();
        initListener();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (FragmentActivity) context;
    }

    private void initView() {
        // Binding runs on every onCreateView, so the fields point at the children of the current
        // view.
        unbinder = ButterKnife.bind(this, view);
        shoppingMallWebView.setPageLoadStatusListener(this);
        viewBottomFill.setVisibility(View.VISIBLE);
    }

    private void initListener() {
        reloadBtn.setOnClickListener(this);
    }

    /**
     * Guards loadUrl, so the token and timestamps in the query are fixed at the first visible
     * load; later visibility changes only notify the page through JavaScript.
     */
    private boolean isFirstLoad = true;

    private void initData() {
        loadUrl();
        GlobalDialogManager.getInstance().requestDialog(mActivity, "shoppingMall", false,mComeFrom);
        // The source set through setComeFrom is therefore used by one dialog request only, and
        // later requests report CountClickManager.FROM_OTHER.
        mComeFrom = CountClickManager.FROM_OTHER;
    }

    private void loadUrl() {
        if (!isFirstLoad) return;
        shoppingMall_main_url = DataManager.getInstance().getStore_url();
        shopMallUrl = DataManager.getInstance().getShoppingMall_url();
        // An empty or unset mall URL falls back to the store URL, which DataManager itself
        // replaces with a built-in address when it is unset.
        if (TextUtils.isEmpty(shopMallUrl)) {
            shopMallUrl = shoppingMall_main_url;
        }
        String url= shopMallUrl;
        url=StringUtils.urlAppendParam(url,"platform","app_android");
        url=StringUtils.urlAppendParam(url,"clientVersion", FileUtils.getVersionName(mActivity));
        url=StringUtils.urlAppendParam(url,"token", LoginManager.token);
        url=StringUtils.urlAppendParam(url,"distinct_id", AndroidUtil.getUDID(mActivity));
        url=StringUtils.urlAppendParam(url,"timestamp", System.currentTimeMillis()+"");
        // 秒级时间戳
        long etc_store_times = Long.parseLong(String.valueOf(System.currentTimeMillis()).substring(0,10));
        url=StringUtils.urlAppendParam(url,"etc_store_times",etc_store_times+"");

        shopMallUrl = url;

        shoppingMallWebView.loadUrl(shopMallUrl);
        isFirstLoad = false;
    }



    /**
     * 显示或隐藏底部导航栏
     *
     * @param isVisible true:显示，false：隐藏
     */
   public void setNavigationBarVisibility(boolean isVisible) {
        // Does nothing under any other host activity; the bottom filler view is shown or removed
        // together with the bar.
        if (mActivity instanceof MainActivity) {
            ((MainActivity) mActivity).setNavigationBarVisibility(isVisible);
            viewBottomFill.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    public void refresh(){
        // Reloads whatever page the web view currently shows, which may be one navigated to after
        // the mall home, with its query unchanged.
        String refreshUrl = shoppingMallWebView.getUrl();
        shoppingMallWebView.loadUrl(refreshUrl);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        mIsHidden = hidden;
        if (!hidden) {
            initData();
            shoppingMallWebView.loadUrl("javascript:onMallVisible()");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!mIsHidden) {
            initData();
            shoppingMallWebView.loadUrl("javascript:onMallVisible()");
        }
    }

    /**
     * Handles a back press by stepping back in the web view history and returning true; false
     * tells the caller there was no history to go back to.
     */
    public boolean isCanGoBack() {
        if (shoppingMallWebView.canGoBack()) {
            shoppingMallWebView.goBack();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.other_btn_reload) {
            shoppingMallWebView.setVisibility(View.VISIBLE);
            shoppingNetworkConnectState.setVisibility(View.GONE);
            // reload repeats the current page's request directly, since initData would skip
            // loading after the first load.
            shoppingMallWebView.reload();
        }
    }

    @Override
    public void pageLoadError() {
        shoppingMallWebView.setVisibility(View.GONE);
        shoppingNetworkConnectState.setVisibility(View.VISIBLE);
        NetworkErrorToast.getInstance().showNetworkErrorToast(mActivity);
    }

    public int getComeFrom() {
        return mComeFrom;
    }

    public void setComeFrom(int comeFrom) {
        mComeFrom = comeFrom;
    }
}
