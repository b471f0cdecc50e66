/*
 * Creates the presenter in onCreate, places the subclass content under a network error view, and
 * releases the presenter in onDestroy. changePageState switches the error view, and the reload
 * button inside it forwards clicks to the ReloadInterface set by the subclass. One loading dialog
 * is created lazily and reused. Permission results are passed on to EasyPermissions with this
 * fragment as the receiver.
 */
package com.belrero.carclub.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.belrero.carclub.R;
import com.belrero.carclub.base.IPresenter;
import com.belrero.carclub.base.listener.ReloadInterface;
import com.belrero.carclub.common.PageState;
import com.belrero.carclub.util.DisplayUtil;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.dialog.MyProgressDialog;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 基类Fragment
 * Like BaseActivity for fragments: layout fragment_base holds the network error view and, below
 * it, the view of onCreateContentView. Subclasses that override onCreateView build their view
 * themselves and have no error view.
 */
public class BaseFragment<P extends IPresenter> extends Fragment {

    /**
     * Set once from getPresenter in onCreate, before any view exists, and cleared after its
     * onDestroy has run; it is null for pages without a presenter.
     */
    protected P mPresenter;//presenter
    /**
     * Parent of the content view; this is the inflated root itself when the layout has no
     * fragment_base_root view.
     */
    private LinearLayout mRootBaseView;
    /**
     * Stays null when a subclass overrides onCreateView or when the layout lacks the view;
     * changePageState then does nothing.
     */
    private View mNetworkConnectStateLayout;
    private ReloadInterface reloadInterface;
    /**
     * Created on the first showLoading and kept for the fragment's lifetime, so repeated calls
     * show the same dialog.
     */
    private MyProgressDialog dialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = getPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_base, container, false);
        mRootBaseView = (LinearLayout) rootView.findViewById(R.id.fragment_base_root);
        // In the fallback case the root itself is cast, so it must be a LinearLayout.
        if (mRootBaseView == null) {
            mRootBaseView = (LinearLayout) rootView;
        }
        mNetworkConnectStateLayout = rootView.findViewById(R.id.fragment_layout_network_connect_state);
        View reloadBtn = rootView.findViewById(R.id.other_btn_reload);
        if (reloadBtn != null) {
            reloadBtn.setOnClickListener(reloadListener);
        }
        // The container is passed only so layout params can be resolved; the returned view is
        // attached here, below the error view, and a null return leaves only the error view.
        View contentView = onCreateContentView(inflater, mRootBaseView, savedInstanceState);
        if (contentView != null) {
            mRootBaseView.addView(contentView);
        }
        // Without arguments, or with the flag false, no top padding is added.
        if (getArguments() != null && getArguments().getBoolean("setTopPadding")) {
            // A home page tab: room for the 40dp tab row that lies over the top of the pager.
            rootView.setPadding(0, DisplayUtil.formatDipToPx(getActivity(), 40), 0, 0);
        }
        return rootView;
    }

    /**
     * The page's own view, added below the network error view.
     */
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /**
     * The presenter kept in mPresenter; null for pages without one.
     */
    protected P getPresenter() {
        return null;
    }

    /**
     * NORMAL hides the error view and ERROR shows it; any other PageState is ignored. Visibility
     * only flips between VISIBLE and GONE, so a view left INVISIBLE is never changed.
     */
    public void changePageState(PageState pageState) {
        if (mNetworkConnectStateLayout == null) return;
        switch (pageState) {
            case NORMAL:
                if (mNetworkConnectStateLayout.getVisibility() == View.VISIBLE) {
                    mNetworkConnectStateLayout.setVisibility(View.GONE);
                }
                break;
            case ERROR:
                if (mNetworkConnectStateLayout.getVisibility() == View.GONE) {
                    mNetworkConnectStateLayout.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Attached to other_btn_reload in onCreateView; clicks that arrive before setReloadInterface
     * has been called are dropped.
     */
    private View.OnClickListener reloadListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (reloadInterface != null) {
                reloadInterface.reloadClickListener();
            }
        }
    };

    protected void setReloadInterface(ReloadInterface reloadInterface) {
        this.reloadInterface = reloadInterface;
    }

    /**
     * Does nothing while the fragment is not attached to an Activity. The loading text is fixed by
     * the first call that creates the dialog.
     */
    protected void showLoading() {
        if (getActivity() == null) return;
        if (dialog == null) {
            dialog = MyProgressDialog.createLoadingDialog(getActivity(), "玩命加载中,请稍后...");
        }
        UIUtil.showDialog(getActivity(), dialog);
    }

    /**
     * dialog is still null if showLoading never ran, and it is passed to UIUtil as it is.
     */
    protected void hideLoading() {
        UIUtil.dismissDialog(getActivity(), dialog);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // super runs first. EasyPermissions then receives the same result, so callbacks this
        // fragment implements for that library are invoked.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dialog is cancelled before the presenter is released. The presenter's onDestroy runs
        // only while the reference is set, and clearing the reference keeps a second pass from
        // calling it again.
        UIUtil.cancelDialog(dialog);
        if (mPresenter != null) {
            mPresenter.onDestroy();
            mPresenter = null;
        }
    }
}
