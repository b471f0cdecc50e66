/*
 * Hosts the personal-center card coupon screen as a tabbed pager: a coupon tab always, plus locked
 * and gift bag tabs when isShowMyGiftBag is true. Creating the view reads the launch arguments and
 * styles the tab strip. The pager and its child fragments are then built once, directly in
 * onActivityCreated when the host is an activity, or otherwise only after both onActivityCreated
 * and a visible hint have happened. onDestroyView resets the build flag so that a recreated view
 * builds its pager again.
 */
package com.belrero.carclub.personal.cardcoupon.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belrero.carclub.R;
import com.belrero.carclub.base.fragment.BaseFragment;
import com.belrero.carclub.common.adapter.CustomFragmentPagerAdapter;
import com.belrero.carclub.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

/**
 * @类 描 述：个人中心-卡券列表
 */
public class CouponsMainFragment extends BaseFragment {

    private FragmentActivity mActivity;
    private View view;
    private Unbinder unbinder;

    /**
     * Stays true until initFragments has attached the adapter, so the pager is built once per view
     * even if visibility toggles repeatedly.
     */
    private boolean isFirstLoad = true;
    /**
     * isPrepared marks that onActivityCreated ran, so the bound views exist. isVisible follows the
     * last setUserVisibleHint, and initData needs both to be true.
     */
    private boolean isPrepared;
    private boolean isVisible;
    private boolean parentIsActivity = false;//父页面是否用的Activity

    private int position = 0;//定位的位置 0:卡券 1:待解锁 2:礼包
    //是否展示待解锁和礼包
    private boolean isShowMyGiftBag = true;
    private boolean showUnuseCoupon;//是否显示未使用的卡券

    @BindView(R.id.pager_tab_strip)
    PagerSlidingTabStrip pagerTabStrip;
    @BindView(R.id.coupon_main_viewpager)
    ViewPager couponMainViewpager;

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_coupon_main, container, false);
        initView();
        return view;
    }

    private void initView() {
        unbinder = ButterKnife.bind(this, view);
        if (getArguments() != null) {
            parentIsActivity = getArguments().getBoolean("parentIsActivity", false);
            isShowMyGiftBag = getArguments().getBoolean("isShowMyGiftBag", true);
            position = getArguments().getInt("defaultPosition");
            showUnuseCoupon = getArguments().getBoolean("showUnuseCoupon", false);
            // defaultPosition numbers 1 and 2 the other way round from the tab order built in
            // initFragments, so they are swapped here; for example defaultPosition 1 selects pager
            // index 2, the third tab.
            if (position == 1) {
                position = 2;
            } else if (position == 2) {
                position = 1;
            }
        }
        pagerTabStrip.setTextSize(15);
        pagerTabStrip.setTextColor(0xff222222);
        pagerTabStrip.setDividerSelectWidth(10);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isPrepared = true;
        if (!parentIsActivity) {
            initData();
        } else {
            initFragments();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (FragmentActivity) context;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isVisible = true;
            initData();
        } else {
            isVisible = false;
        }
    }

    /**
     * Called from both onActivityCreated and setUserVisibleHint because either can come first;
     * whichever call finds the other one already done builds the pager.
     */
    private void initData() {
        if (isPrepared && isVisible) {
            if (isFirstLoad) {
                initFragments();
            }
        }
    }

    private void initFragments() {
        ArrayList<BaseFragment> fragmentList = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        titles.add("卡券");
        if (isShowMyGiftBag) {
            titles.add("待解锁");
            titles.add("礼包");
        }

        Bundle bundle = new Bundle();
        // Every child receives the same Bundle, which wraps this fragment's own arguments under
        // allBundleData.
        bundle.putBundle("allBundleData", getArguments());
        CardCouponsFragment useCardFragment = new CardCouponsFragment();
        useCardFragment.setArguments(bundle);
        fragmentList.add(useCardFragment);

        if (isShowMyGiftBag) {
            LockedCouponsFragment notUseCardFragment = new LockedCouponsFragment();
            notUseCardFragment.setArguments(bundle);
            fragmentList.add(notUseCardFragment);

            GiftBagFragment giftBagFragment = new GiftBagFragment();
            giftBagFragment.setArguments(bundle);
            fragmentList.add(giftBagFragment);
        }

        // The child list is built first, but no view or getChildFragmentManager is touched unless
        // the fragment is still added; an early return leaves isFirstLoad true.
        if (!isAdded()) {
            return;
        }
        couponMainViewpager.setAdapter(new CustomFragmentPagerAdapter(getChildFragmentManager(), fragmentList, titles));
        pagerTabStrip.setViewPager(couponMainViewpager);
        pagerTabStrip.setVisibility(isShowMyGiftBag ? View.VISIBLE : View.GONE);
        // An out-of-range index falls back to 0. With only the coupon tab the list has size 1, so
        // a requested index 2 becomes 0.
        position = position < fragmentList.size() ? position : 0;
        couponMainViewpager.setCurrentItem(isShowMyGiftBag ? position : 0);
        isFirstLoad = false;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isFirstLoad = true;
        isPrepared = false;
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
