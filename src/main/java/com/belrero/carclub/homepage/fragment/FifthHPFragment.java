/*
 * Hosts one page inside a FifthHPViewPager, chosen from a tab bean's jump type and jump URL.
 * setPageData rebuilds the page list only when the URL differs from the current bean's.
 * initFragments then maps the URL's command to a fragment and installs the pager adapter.
 * onHiddenChanged tracks visibility and broadcasts it over EventBus. setNavigationBarVisibility
 * uses the bound bottom-fill view, so it needs onCreateContentView to have run first.
 */
package com.belrero.carclub.homepage.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belrero.carclub.FM.adapter.ScrollFragmentPagerAdapter;
import com.belrero.carclub.R;
import com.belrero.carclub.base.fragment.BaseFragment;
import com.belrero.carclub.homepage.bean.HomeTabBean;
import com.belrero.carclub.homepage.event.FifthHPFragmentHiddenChangedEvent;
import com.belrero.carclub.homepage.widget.FifthHPViewPager;
import com.belrero.carclub.main.activity.MainActivity;
import com.belrero.carclub.main.manager.DataManager;
import com.belrero.carclub.peccancy.fragment.PeccancyHomeFragment;
import com.belrero.carclub.personal.cardcoupon.fragment.CardCouponsFragment;
import com.belrero.carclub.personal.message.MessageCenterFragment;
import com.belrero.carclub.personal.mycar.fragment.CarArchivesFragment;
import com.belrero.carclub.personal.neworder.fragment.NewOrderMainFragment;
import com.belrero.carclub.unitollbill.fragment.UnitollCardBillFragment;
import com.belrero.carclub.unitollrecharge.fragment.UnitollCardListFragment;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.washcar.fragment.CleanCarFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 第五个TAB页, 按跳转链接封装对应的页面
 */
public class FifthHPFragment extends BaseFragment {

    @BindView(R.id.viewpager)
    FifthHPViewPager viewPager;

    @BindView(R.id.view_bottom_fill)
    View viewBottomFill;

    /**
     * Pages for the pager, cleared and refilled on every accepted setPageData; the adapter is
     * installed only when the list ends up with exactly one entry.
     */
    private List<BaseFragment> fragmentList = new ArrayList<>();

    private Unbinder unbinder;

    /**
     * Last accepted tab; its jump URL is the key that makes setPageData skip repeated calls.
     */
    private HomeTabBean mTabBean;

    /**
     * False until the first onHiddenChanged, then always the inverse of the hidden flag.
     */
    private boolean isFifthHPFragmentVisible;
    private View view;
    //fragment所在的activity，在onAttach()方法中获取保存
    private FragmentActivity mActivity;
    //来源
    private int mComeFrom;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be a FragmentActivity; any other Context throws
        // ClassCastException here.
        mActivity = (FragmentActivity) context;
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without attaching it to the container, and binding runs before
        // the bottom filler is forced visible.
        view = inflater.inflate(R.layout.fragment_fifth_hp, container, false);
        initView();
        return view;
    }

    private void initView() {
        unbinder = ButterKnife.bind(this, view);
        viewBottomFill.setVisibility(View.VISIBLE);
    }

    /**
     * Forgetting the current tab makes the next setPageData call rebuild the pages even for the
     * same jump URL.
     */
    public void clearPageData() {
        this.mTabBean = null;
    }

    public void setPageData(HomeTabBean tabBean) {
        if (tabBean == null)
            return;
        // TextUtils.equals treats two null URLs as equal, so a bean with a null URL is skipped
        // while the stored one's URL is also null.
        if (mTabBean != null && TextUtils.equals(mTabBean.getJumpUrl(), tabBean.getJumpUrl()))
            return;
        //切换tab的时候，移除原来的fragment
        fragmentList.clear();
        // The bean is stored before initFragments runs, so an empty URL still replaces the
        // remembered tab even though no page is built.
        mTabBean = tabBean;
        initFragments(mTabBean.getJumpType(), mTabBean.getJumpUrl());
    }

    private void initFragments(String jumpType, String jumpUrl) {
        if (TextUtils.isEmpty(jumpUrl))
            return;
        // The needLogin== prefix is stripped, so needLogin==X becomes X and both the command
        // lookup and the H5 page see the bare URL.
        if (jumpUrl.startsWith("needLogin==")) {
            jumpUrl = jumpUrl.substring("needLogin==".length());
        }

        // An H5 tab adds a web page that loads the URL itself. The command switch still runs
        // afterwards.
        if ("H5".equals(jumpType)) {
            SCHPFragment h5Fragment = new SCHPFragment();
            Bundle bundle = new Bundle();
            bundle.putString("pageLoadUrl", jumpUrl);
            h5Fragment.setArguments(bundle);
            fragmentList.add(h5Fragment);
        }
        // An unparsable URL yields the empty string, which matches no case and adds nothing.
        switch (getJumpUrlCmd(jumpUrl)) {
            case "shoppingMall":
                // Falls back to the store URL when the shopping mall URL is empty.
                String shoppingMall_url = DataManager.getInstance().getShoppingMall_url();
                if (TextUtils.isEmpty(shoppingMall_url))
                    shoppingMall_url = DataManager.getInstance().getStore_url();
                SCHPFragment shoppingMallFragment = new SCHPFragment();
                Bundle bundle = new Bundle();
                bundle.putString("pageLoadUrl", shoppingMall_url);
                shoppingMallFragment.setArguments(bundle);
                fragmentList.add(shoppingMallFragment);
                break;
            case "carWash":
                fragmentList.add(new CleanCarFragment());
                break;
            case "cardRecharge":
                fragmentList.add(new UnitollCardListFragment());
                break;
            case "peccancyQuery":
                fragmentList.add(new PeccancyHomeFragment());
                break;
            case "myCoupon":
                fragmentList.add(new CardCouponsFragment());
                break;
            case "myOrderlist":
                fragmentList.add(new NewOrderMainFragment());
                break;
            case "myMsgCenter":
                fragmentList.add(new MessageCenterFragment());
                break;
            case "myCarList":
                fragmentList.add(new CarArchivesFragment());
                break;
            case "unitollBill":
                fragmentList.add(new UnitollCardBillFragment());
                break;
            case "toPersonal":
                MineFragment mineFragment = new MineFragment();
                // Reuses the bundle variable declared in the shoppingMall case, which stays in
                // scope across the switch but gets a fresh value here.
                bundle = new Bundle();
                bundle.putBoolean("isHomePageTab", true);
                mineFragment.setArguments(bundle);
                fragmentList.add(mineFragment);
                break;
        }
        // With an empty list the pager keeps its previous adapter. isAdded is checked because
        // getChildFragmentManager throws on a fragment that is not attached.
        if (fragmentList.size() == 1 && isAdded())
            viewPager.setAdapter(new ScrollFragmentPagerAdapter(getChildFragmentManager(), fragmentList, null));
    }

    private String getJumpUrlCmd(String jumpUrl) {
        // Only a two-element result is accepted. Element zero is taken as the command, and any
        // other result maps to the empty string.
        String[] jumpUrlCmds = UIUtil.getCmdAndParamsFromJumpUrl(jumpUrl, "jumpCmd");
        if (jumpUrlCmds != null && jumpUrlCmds.length == 2) {
            return jumpUrlCmds[0];
        }
        return "";
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The flag is updated before posting, so subscribers that call isFifthHPFragmentVisible
        // already see the new state.
        setFifthHPFragmentVisible(!hidden);
        EventBus.getDefault().post(new FifthHPFragmentHiddenChangedEvent(hidden, this));
    }

    public boolean isFifthHPFragmentVisible() {
        return isFifthHPFragmentVisible;
    }

    private void setFifthHPFragmentVisible(boolean fifthHPFragmentVisible) {
        isFifthHPFragmentVisible = fifthHPFragmentVisible;
    }

    public int getComeFrom() {
        return mComeFrom;
    }

    public void setComeFrom(int comeFrom) {
        this.mComeFrom = comeFrom;
    }

    public void setNavigationBarVisibility(boolean visible) {
        // Does nothing under any host other than MainActivity. Under MainActivity the bottom
        // filler mirrors the navigation bar and is set to GONE when the bar is hidden.
        if (mActivity instanceof MainActivity) {
            ((MainActivity) mActivity).setNavigationBarVisibility(visible);
            viewBottomFill.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
