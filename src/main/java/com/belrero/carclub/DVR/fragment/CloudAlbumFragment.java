/*
 * Shows two tabs of cloud album lists, videos first and photos second. Each tab is a
 * CloudAlbumListFragment that gets this fragment's own arguments nested inside its bundle, plus a
 * type value. The tabs are built lazily and only once, after the view exists and the fragment is
 * visible. If the "parentIsActivity" argument is true, onActivityCreated builds them at once
 * instead of waiting for a visibility hint. Selecting a page posts a click statistic naming the
 * chosen tab.
 */
package com.belrero.carclub.DVR.fragment;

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
import com.belrero.carclub.common.manager.NewDataCountManager;
import com.belrero.carclub.widget.ViewPagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @Description 云相册
 */

public class CloudAlbumFragment extends BaseFragment implements ViewPager.OnPageChangeListener {

    private Unbinder unbinder;

    private View view;

    private boolean isVisible;
    private boolean isPrepared;
    /**
     * Cleared only after the pager adapter is installed, so later visibility hints do not build
     * the tabs again.
     */
    private boolean isFirstLoad = true;
    /**
     * True when the arguments ask for the tabs to be built without waiting for setUserVisibleHint.
     */
    private boolean parentIsActivity = false;

    @BindView(R.id.multimedia_cloud_album_tabstrip)
    ViewPagerSlidingTabStrip mSlidingTabStrip;
    @BindView(R.id.multimedia_cloud_album_viewpager)
    ViewPager mViewpager;

    private FragmentActivity mActivity;

    public CloudAlbumFragment() {
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_multimedia_cloud_album, container, false);
        initView();
        return view;
    }

    private void initView() {
        unbinder = ButterKnife.bind(this, view);
        if (getArguments() != null) {
            parentIsActivity = getArguments().getBoolean("parentIsActivity", false);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isPrepared = true;
        // The visibility hint may arrive before the view exists, when isPrepared is still false;
        // calling initData here runs that deferred first load.
        if (!parentIsActivity) {
            initData();
        } else {
            // Builds the tabs regardless of visibility. Because this sets isFirstLoad to false, a
            // later visible hint does not rebuild them.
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
        // initData only acts if the view is already prepared; otherwise onActivityCreated does the
        // load.
        if (isVisibleToUser) {
            isVisible = true;
            initData();
        } else {
            isVisible = false;
        }
    }

    private void initData() {
        // All three flags must hold. For example, a hint arriving before onActivityCreated leaves
        // isPrepared false, so nothing is built yet.
        if (isPrepared && isVisible && isFirstLoad) {
            initFragments();
        }
    }

    private void initFragments() {
        mSlidingTabStrip.setDividerSelectWidth(7f);
        ArrayList<BaseFragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        titles.add("视频");
        titles.add("照片");

        CloudAlbumListFragment videoFragment = new CloudAlbumListFragment();
        Bundle videoBundle = new Bundle();
        // The child reads "jlyNo" from this nested bundle and "cloudAlbumType" from its own
        // bundle.
        videoBundle.putBundle("allBundleData", getArguments());
        // Type 2 selects the video list; the photo tab below uses 0. The same value is sent as
        // midea_type in the child's request.
        videoBundle.putInt("cloudAlbumType", 2);
        videoFragment.setArguments(videoBundle);
        fragments.add(videoFragment);

        CloudAlbumListFragment photoFragment = new CloudAlbumListFragment();
        Bundle photoBundle = new Bundle();
        photoBundle.putBundle("allBundleData", getArguments());
        photoBundle.putInt("cloudAlbumType", 0);
        photoFragment.setArguments(photoBundle);
        fragments.add(photoFragment);

        // If the fragment is detached, this returns before isFirstLoad is cleared, so a later
        // visible hint can try again.
        if (!isAdded()) return;
        mViewpager.setAdapter(new CustomFragmentPagerAdapter(getChildFragmentManager(), fragments, titles));
        mSlidingTabStrip.setViewPager(mViewpager);
        mViewpager.setCurrentItem(0);
        mViewpager.addOnPageChangeListener(this);
        isFirstLoad = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        clickCount(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Position 0 is reported as the video tab and any other position as the photo tab, matching
     * the order of the titles list.
     */
    private void clickCount(int position) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", position == 0 ? "视频" : "照片");
        NewDataCountManager.getInstance(getActivity()).doPostClickCount("Recorder-Cloud-services_VPIcon_Recorder_Other_465_Button_click", map);
    }
}
