/*
 * Guides the user onto the recorder's WiFi with a ViewPager of two fragments under a sliding tab
 * strip, and gives each fragment its own copy of the intent extras. The activity is registered
 * with EventBus from onCreate until onDestroy. A SwitchToWifiNotFoundEvent, delivered on the main
 * thread, moves the pager to the second tab. The static wifiName is shared by both fragments
 * across the activity.
 */
package com.belrero.carclub.DVR.activity;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrero.carclub.DVR.event.SwitchToWifiNotFoundEvent;
import com.belrero.carclub.DVR.fragment.WifiConnectTutorialFragment;
import com.belrero.carclub.DVR.fragment.WifiNotFoundFragment;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.base.fragment.BaseFragment;
import com.belrero.carclub.common.adapter.CustomFragmentPagerAdapter;
import com.belrero.carclub.widget.ViewPagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 连接记录仪WiFi教程：tab 0 连接教程 (WifiConnectTutorialFragment), tab 1 找不到WiFi (WifiNotFoundFragment).
 * Both fragments get the intent extras (jlyNo, jlyFactory, targetPage, jlySn) as arguments.
 */
public class WiFiConnectTutorialActivity extends BaseActivity {

    /**
     * The recorder's WiFi name from the wifi-info response, set by WifiConnectTutorialFragment and
     * read by WifiNotFoundFragment.
     */
    public static String wifiName;

    @BindView(R.id.vp_sliding_tab_strip)
    ViewPagerSlidingTabStrip mSlidingTabStrip;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_connect_tutorial);
        // Joining the recorder's WiFi is the point of this screen, so no switch-network prompt.
        setNeedJlyWifiChangeListener(false);
        // wifiName is static and outlives the activity, so it is cleared before the fragments
        // exist. Otherwise the not-found tab could show a name left over from an earlier visit.
        wifiName = null;
        initView();
        // Registration comes after initView, so any event that arrives finds mViewPager already
        // bound and its adapter set.
        EventBus.getDefault().register(this);
    }

    private void initView() {
        ButterKnife.bind(this);
        setTabActionBarTitle("连接记录仪WiFi");
        setTabActionBarLeftBackBtn(tabActionBarLeftClick, true);

        Bundle extras = getIntent().getExtras();
        ArrayList<BaseFragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        titles.add("连接教程");
        titles.add("找不到WiFi");

        WifiConnectTutorialFragment tutorialFragment = new WifiConnectTutorialFragment();
        // Each fragment gets a separate Bundle, so one fragment changing its arguments does not
        // change the other's. A missing extras Bundle becomes an empty one.
        tutorialFragment.setArguments(extras == null ? new Bundle() : new Bundle(extras));
        fragments.add(tutorialFragment);

        WifiNotFoundFragment notFoundFragment = new WifiNotFoundFragment();
        notFoundFragment.setArguments(extras == null ? new Bundle() : new Bundle(extras));
        fragments.add(notFoundFragment);

        // The fragments and titles must stay in the same order: index 0 is the tutorial, and index
        // 1 is the page that onSwitchToWifiNotFound selects.
        mViewPager.setAdapter(new CustomFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles));
        mSlidingTabStrip.setViewPager(mViewPager);
        mViewPager.setCurrentItem(0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchToWifiNotFound(SwitchToWifiNotFoundEvent event) {
        mViewPager.setCurrentItem(1);
    }

    private View.OnClickListener tabActionBarLeftClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the register call in onCreate, so events stop reaching a
        // destroyed activity and its released views.
        EventBus.getDefault().unregister(this);
    }
}
