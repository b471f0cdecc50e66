/*
 * Hosts the FM section: it fetches a tab list from the server, builds one child page per
 * recognised tab type, and wires them into a ViewPager driven by a sliding tab strip. Network
 * replies come back through onSuccess, which dispatches on a request type number to either tab
 * building or the red-dot check. The current page index and the audio and radio station positions
 * are recorded while pages are built or selected. They are later used to forward play state to the
 * visible channel page, to jump to the audio station, and to pick analytics events. getData must
 * run after onCreateView, since building pages touches the injected views.
 */
package com.belrero.carclub.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;
import com.belrero.carclub.audio.activity.AudioPlayActivity;
import com.belrero.carclub.common.adapter.CustomFragmentPagerAdapter;
import com.belrero.carclub.FM.bean.FMArticleTabBean;
import com.belrero.carclub.FM.fragment.FMAudioStationFragment;
import com.belrero.carclub.FM.fragment.FMChannelFragment;
import com.belrero.carclub.FM.fragment.FMRadioStationFragment;
import com.belrero.carclub.FM.manager.PlayerManager;
import com.belrero.carclub.R;
import com.belrero.carclub.base.fragment.BaseFragment;
import com.belrero.carclub.common.manager.CountClickManager;
import com.belrero.carclub.login.manager.LoginManager;
import com.belrero.carclub.main.activity.MainActivity;
import com.belrero.carclub.util.CallbackParams;
import com.belrero.carclub.util.HttpUtil;
import com.belrero.carclub.util.SharedPreferencesUtils;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FMMainFragment extends BaseFragment implements View.OnClickListener, HttpUtil.CustomRequestCallback {

    /**
     * The inflated root is kept across onCreateView calls so the same view tree is reused; it is
     * detached from its old parent before being returned again.
     */
    private View view;
    @ViewInject(R.id.fm_main_viewpager)
    private ViewPager fm_fine_articles_viewpager;
    @ViewInject(R.id.fm_main_tabstrip)
    private PagerSlidingTabStrip pagerSlidingTabStrip;

    @ViewInject(R.id.pager_sliding_tab_left_edge_iv)
    private ImageView pagerSlidingTabLeftEdgeIV;
    @ViewInject(R.id.pager_sliding_tab_right_edge_iv)
    private ImageView pagerSlidingTabRightEdgeIV;

    @ViewInject(R.id.tab_actionbar_play)
    private ImageView tabActionBarPlayIV;

    private List<String> tabTitleList = new ArrayList<String>();
    private List<BaseFragment> fragmentList = new ArrayList<BaseFragment>();

    /**
     * Guards getData so the tab list is requested only until a reply arrives.
     */
    private boolean isLoadData = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_fmmain, container, false);
        } else {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }

        // initView runs on every onCreateView, so injection, the click listener and the animation
        // are set up again even when the view is reused.
        initView();
        return view;
    }

    private void initView() {
        ViewUtils.inject(this, view);

        tabActionBarPlayIV.setOnClickListener(this);

        initPagerTabStrip();

        mPlayAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.audio_play_btn_rotate);
        LinearInterpolator lir = new LinearInterpolator();
        mPlayAnimation.setInterpolator(lir);
    }


    private void initPagerTabStrip() {
        pagerSlidingTabStrip.setTextSize(15);
        pagerSlidingTabStrip.setSelectedTextColor(-1392816);
        pagerSlidingTabStrip.setTextColor(-3355444);
        pagerSlidingTabStrip.setDividerSelectWidth(7.5f);
        pagerSlidingTabStrip.setOnScrollChangeListener(new PagerSlidingTabStrip.OnScrollChangeListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                // Edge hints are shown only while more tabs can be scrolled in that direction
                int scrollX = pagerSlidingTabStrip.getScrollX();
                // The strip's first child holds all the tabs, so its width minus the strip's
                // visible width is the furthest scroll position, e.g. 900 - 360 = 540.
                int maxScrollX = pagerSlidingTabStrip.getChildAt(0).getMeasuredWidth() - pagerSlidingTabStrip.getMeasuredWidth();
                pagerSlidingTabLeftEdgeIV.setVisibility(scrollX == 0 ? View.GONE : View.VISIBLE);
                pagerSlidingTabRightEdgeIV.setVisibility(scrollX == maxScrollX ? View.GONE : View.VISIBLE);
            }
        });

    }

    /**
     * Does nothing once a tab-list reply has been received.
     */
    public void getData() {
        if (!isLoadData) {
            doPostTabList();
        }
    }

    /**
     * Clears both lists first so titles and pages stay index-aligned. Tabs whose type is not 0 to
     * 3 are skipped, so page indices can differ from indices in articleTabList.
     */
    private void initFragments(List<FMArticleTabBean> articleTabList) {
        tabTitleList.clear();
        fragmentList.clear();

        for (int i = 0; i < articleTabList.size(); i++) {
            FMArticleTabBean fmArticleTabBean = articleTabList.get(i);
            int tabType = StringUtils.stringToInt(fmArticleTabBean.getType());
            BaseFragment subFragment = null;
            switch (tabType) {
                case 0:
                case 1:
                    subFragment = new FMChannelFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("articleTabBean", fmArticleTabBean);
                    // tabPosition is the index in the server list, not the page index; the two
                    // differ when an earlier tab was skipped.
                    bundle.putInt("tabPosition", i);
                    subFragment.setArguments(bundle);
                    break;
                case 2:
                    subFragment = new FMAudioStationFragment();
                    // These positions index the pages in the pager and stay -1 when no tab
                    // of that type is present.
                    mAudioStationPosition = fragmentList.size();
                    break;
                case 3:
                    subFragment = new FMRadioStationFragment();
                    mRadioStationPosition = fragmentList.size();
                    break;
                default:
                    break;
            }
            if (subFragment != null) {
                tabTitleList.add(fmArticleTabBean.getName());
                fragmentList.add(subFragment);
            }
        }

        initFragmentPager(fm_fine_articles_viewpager, pagerSlidingTabStrip);
        // The limit equals the number of server tabs, which is never less than the page count, so
        // every created page is kept alive and its state survives swiping.
        fm_fine_articles_viewpager.setOffscreenPageLimit(articleTabList.size());
    }

    public void initFragmentPager(ViewPager viewPager, PagerSlidingTabStrip pagerSlidingTabStrip) {
        // A new adapter is installed each time tabs are rebuilt, over the freshly filled
        // fragmentList and tabTitleList.
        viewPager.setAdapter(new CustomFragmentPagerAdapter(getChildFragmentManager(), fragmentList, tabTitleList));
        pagerSlidingTabStrip.setViewPager(viewPager);
        pagerSlidingTabStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }

            @Override
            public void onPageSelected(int i) {
                // Each selection can send two analytics events: an umeng event when the audio or
                // radio station page is chosen, and a counted event whose suffix is the one-based
                // page number, so selecting index 2 sends FM_INDEX_CAT_3.
                countFMTabXMLY(i);
                countFM("FM_INDEX_CAT_" + (i + 1));

                // Only the selected channel page is told to play; every other channel page is told
                // to stop.
                for (int j = 0; j < fragmentList.size(); j++) {
                    BaseFragment fragment = fragmentList.get(j);
                    if (fragment != null && fragment instanceof FMChannelFragment) {
                        if (i != j) {
                            ((FMChannelFragment) fragment).checkVideoPlay(false);
                        } else {
                            ((FMChannelFragment) fragment).checkVideoPlay(true);
                        }
                    }
                }

                // getCurFragment reads this index when the fragment is hidden or shown and when
                // play state is forwarded from outside.
                m_curPageIndex = i;
            }
        });
        viewPager.setCurrentItem(0);
        // The first page's counted event is sent here directly.
        countFM("FM_INDEX_CAT_1");
    }

    private void countFM(String event) {
        HashMap<String, String> paramMap = new HashMap<>();
        // The event name is wrapped as a one-element JSON array string, e.g. FM_INDEX_CAT_1
        // becomes ["FM_INDEX_CAT_1"].
        String eventName = "[\"" + event + "\"]";
        paramMap.put("event", eventName);
        CountClickManager.getInstance().doPostCountInterface(getActivity(), CountClickManager.COUNT_FM, paramMap);
    }

    private void countFMTabXMLY(int position) {
        // Both positions start at -1, so before tabs are built no page index matches and nothing
        // is sent.
        if (position == mAudioStationPosition) {
            MobclickAgent.onEvent(getActivity(), "FMZJLB_186");
        } else if (position == mRadioStationPosition) {
            MobclickAgent.onEvent(getActivity(), "FMDTLB_186");
        }
    }

    private int mAudioStationPosition = -1;
    private int mRadioStationPosition = -1;

    private void doPostTabList() {
        String url = "https://api.fm-service.example/home/tabList";
        // Type 1 routes the reply to handleTabResult in onSuccess; no body parameters are sent.
        sendRequest(url, null, 1);
    }

    private void handleTabResult(String result) {
        int code = StringUtils.getIntFromJson(result, "code");
        if (code == 0) {
            List<FMArticleTabBean> articleTabList = StringUtils.getArrayFromJson(result, "data", FMArticleTabBean.class);
            // An empty or missing data array leaves the existing pages untouched.
            if (articleTabList != null && articleTabList.size() > 0) {
                initFragments(articleTabList);
            }
        }
    }

    public void dopostHintRedDot() {
        String url = "https://api.fm-service.example/voice/isRead";
        RequestParams params = new RequestParams();
        params.addBodyParameter("token", LoginManager.token);
        // Type 2 routes the reply to handleFMRedDot.
        sendRequest(url, params, 2);
    }

    private void handleFMRedDot(String result) {
        int code = StringUtils.getIntFromJson(result, "code");
        if (code == 0) {
            // When the server reports true, the activity's current voice id is stored under
            // voiceID and passed to the activity to update the red dot; a detached fragment skips
            // both.
            boolean data = StringUtils.getBooleanFromJson(result, "data");
            if (data) {
                MainActivity mActivity = (MainActivity) getActivity();
                if (mActivity != null) {
                    String voiceId = mActivity.getVoiceId();
                    SharedPreferencesUtils.getInstance().saveData("voiceID", voiceId);
                    mActivity.updateFMRedDot(voiceId);
                }
            }
        }
    }

    private void sendRequest(String url, RequestParams params, int type) {
        // All requests are POST and share this fragment as the callback; the CallbackParams type
        // number is how onSuccess tells them apart.
        HttpUtil.sendRequest(url, params, new CallbackParams(type), HttpRequest.HttpMethod.POST, this, getActivity());
    }

    private long tsTime;//时间戳
    private String inTime;

    public void setInFMPageTime() {
        // Takes the first ten digits of the millisecond clock, which for a thirteen-digit value is
        // the time in whole seconds.
        String timeStr = String.valueOf(System.currentTimeMillis()).substring(0, 10);
        tsTime = Long.parseLong(timeStr);
        inTime = UIUtil.getTime();

        HashMap<String, String> paramMap = new HashMap<String, String>();
        String eventName = "[\"tab_fm\"]";
        paramMap.put("event", eventName);
        paramMap.put("_ts", tsTime + "");
        // time_spend compares inTime with a fresh clock reading taken right after it was set.
        paramMap.put("time_spend", String.valueOf(UIUtil.getCompareDate(inTime, UIUtil.getTime())));
        CountClickManager.getInstance().doPostCountInterface(getActivity(), CountClickManager.COUNT_FM, paramMap);
    }

    /**
     * After this reset, getInFMPageTimeStamp returns "0".
     */
    public void clearInFMPageTime() {
        tsTime = 0;
        inTime = "";
    }

    public String getInFMPageTime() {
        return inTime;
    }

    public String getInFMPageTimeStamp() {
        return tsTime + "";
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, CallbackParams params) {
        if (params.type == 1) {
            // The flag is set before parsing, so a reply with an error code or no tabs still stops
            // further getData requests.
            isLoadData = true;
            handleTabResult(responseInfo.result);
        } else if (params.type == 2) {
            handleFMRedDot(responseInfo.result);
        }

    }

    @Override
    public void onFailure(HttpException error, String msg) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tab_actionbar_play:
                MobclickAgent.onEvent(getActivity(), "FMKJBF_186");
                startActivity(new Intent(getActivity(), AudioPlayActivity.class));
                break;

        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // When this fragment is hidden or shown, the current page is paused or resumed if it is a
        // channel page.
        super.onHiddenChanged(hidden);

        FMChannelFragment fragment = getCurFragment();
        if (fragment != null) {
            if (hidden) {
                fragment.checkVideoPlay(false);
            } else {
                fragment.checkVideoPlay(true);
            }
        }
    }

    public void checkVideoPlay(boolean isPlaying) {
        FMChannelFragment fragment = getCurFragment();
        if (fragment != null) {
            fragment.checkVideoPlay(isPlaying);
        }
    }

    int m_curPageIndex = 0;

    /**
     * Returns null when no pages exist, when the index is out of range, or when the current page
     * is an audio or radio station page.
     */
    FMChannelFragment getCurFragment() {
        FMChannelFragment fragment = null;
        if (fragmentList != null && m_curPageIndex >= 0 && m_curPageIndex < fragmentList.size()) {
            BaseFragment fragment1 = fragmentList.get(m_curPageIndex);
            if (fragment1 instanceof  FMChannelFragment) {
                fragment = (FMChannelFragment) fragment1;
            }
        }

        return fragment;
    }

    public void showPlayIcon() {
        int showPlayCount = PlayerManager.getInstance().getShowPlayIcon();
        // The play button shows only when PlayerManager reports exactly 1.
        tabActionBarPlayIV.setVisibility(showPlayCount == 1 ? View.VISIBLE : View.GONE);
    }

    public void switchToAudioStation() {
        // Does nothing when the tab list held no type-2 tab.
        if (mAudioStationPosition != -1) {
            fm_fine_articles_viewpager.setCurrentItem(mAudioStationPosition);
        }
    }

    private Animation mPlayAnimation;


    public void startRotateAnimation() {
        // mPlayAnimation is loaded in initView, so this must not run before the view is created.
        tabActionBarPlayIV.startAnimation(mPlayAnimation);
    }

    public void stopRotateAnimation() {
        tabActionBarPlayIV.clearAnimation();
    }

}
