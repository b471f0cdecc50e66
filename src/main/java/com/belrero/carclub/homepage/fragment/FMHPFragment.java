/*
 * Builds a discovery page made of a top bar and a ViewPager of child pages, one per tab in a
 * server-sent tab list. requestData posts the tab-list request. onSuccess marks the data as
 * loaded, shows the content and passes the JSON to initFragments, which builds one child page per
 * known tab type and wires up the tab strip. onFailure shows the reload layout while no pages
 * exist. m_curPageIndex and isFMHPFragmentVisible together decide which channel page may play
 * video. Other code drives the top bar through showPlayIcon, the play-animation methods,
 * showMsgRedDot and showTabVideoEntry, and reports visits through the count methods.
 */
package com.belrero.carclub.homepage.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.aliyun.apsara.alivclittlevideo.activity.VideoListActivity;
import com.belrero.carclub.audio.activity.AudioPlayActivity;
import com.belrero.carclub.FM.fragment.FMAudioStationFragment;
import com.belrero.carclub.FM.fragment.FMAutoHomeFragment;
import com.belrero.carclub.FM.fragment.FMChannelFragment;
import com.belrero.carclub.FM.fragment.FMRadioStationFragment;
import com.belrero.carclub.FM.fragment.FMVideoStationFragment;
import com.belrero.carclub.FM.manager.PlayerManager;
import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.base.fragment.BaseFragment;
import com.belrero.carclub.common.manager.CountClickManager;
import com.belrero.carclub.common.manager.JumpManager;
import com.belrero.carclub.common.manager.PushManager;
import com.belrero.carclub.homepage.event.FMHPFragmentHiddenChangedEvent;
import com.belrero.carclub.login.manager.LoginManager;
import com.belrero.carclub.main.activity.MainActivity;
import com.belrero.carclub.personal.message.activity.MyMessageCenterActivity;
import com.belrero.carclub.support.handler.IWeakHandler;
import com.belrero.carclub.support.handler.WeakHandler;
import com.belrero.carclub.util.DisplayUtil;
import com.belrero.carclub.util.ImageLoader;
import com.belrero.carclub.util.MyAnimationUtil;
import com.belrero.carclub.util.SharedPreferencesUtils;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.PagerSlidingTabStrip;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 发现(FM)页：顶部栏 + 服务端配置的频道tab，每个tab一个子页面
 * Tab 3 of MainActivity, a tab of HPFragment (jump command myDiscovery) and the content of
 * FMActivity. The channel pages (FMChannelFragment, FMAutoHomeFragment, FMVideoStationFragment ...)
 * are its child fragments and call back into it.
 */
public class FMHPFragment extends BaseFragment implements OKHttpUtil.CustomRequestCallback, View.OnClickListener, IWeakHandler {

    /**
     * View fields read only after initView. The public top-bar methods null-check one of them
     * first, because they can be called while the views are not set.
     */
    ImageView backIv;
    TextView tabActionBarFMTitle;
    ImageView tabVideoEntryIV;
    ImageView tabRightVideoEntryIv;
    ImageView tabActionBarPlayIV;
    LottieAnimationView tabActionBarPlayAnim;
    ImageView tabActionBarSearch;
    RelativeLayout chebao_message_center;//消息中心
    ImageView message_center_iv;
    TextView message_center_unread_msg_num;//未读消息数
    PagerSlidingTabStrip pagerSlidingTabStrip;
    ImageView pagerSlidingTabLeftEdgeIV;
    ImageView pagerSlidingTabRightEdgeIV;
    ViewPager fm_fine_articles_viewpager;
    ScrollView preload_view;//首次加载的占位图
    ImageView preload_img;
    RelativeLayout tabActionBar;
    View viewBottomFill;
    View fmMainRLayout;
    View mNetworkConnectStateLayout;
    View reloadBtn;

    /**
     * Request type codes carried in CallbackMessage. onSuccess and onFailure switch on them to
     * tell the answers apart.
     */
    private static final int REQUEST_TAB_LIST = 1;// FM tab列表
    private static final int REQUEST_HINT_RED_DOT = 2;// FM红点已读
    /**
     * What-code of the delayed shake message. It only needs to differ from any other message on
     * mHandler.
     */
    private static final int SHAKE_MESSAGE_CENTER = 97;

    private FragmentActivity mActivity;
    private View view;
    private Unbinder unbinder;
    private WeakHandler mHandler;

    /**
     * Kept in step with fragmentList: entry i is the title of page i. FMPagerAdapter gets these
     * same list objects, not copies.
     */
    private List<String> tabTitleList = new ArrayList<>();
    private List<BaseFragment> fragmentList = new ArrayList<>();
    /**
     * Index of the selected page. getCurFragment reads it to find the page whose video to start or
     * stop.
     */
    private int m_curPageIndex = 0;
    /**
     * Page indexes of the audio and radio station tabs, or -1 when the current tab list has no
     * such tab.
     */
    private int mAudioStationPosition = -1;
    private int mRadioStationPosition = -1;
    /**
     * Set true by the first tab-list answer that arrives while the view exists; after that
     * requestData sends nothing.
     */
    private boolean isLoadData = false;
    private boolean isFMHPFragmentVisible = true;
    /**
     * Read from the "isHomePageTab" argument in initView. It is true when this page sits inside
     * HPFragment.
     */
    private boolean isHomePageTab;

    /**
     * tsTime is in whole seconds and inTime is a UIUtil.getTime string. Both are set by
     * setInFMPageTime and reset by clearInFMPageTime.
     */
    private long tsTime;//时间戳
    private String inTime;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host is not a FragmentActivity.
        mActivity = (FragmentActivity) context;
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_fmmain, container, false);
        // initView must run first, because it reads isHomePageTab from the arguments and the test
        // below depends on it.
        initView();
        // FMActivity and the home tab show the page at once; MainActivity asks through
        // requestData when its FM tab is chosen.
        if (!(mActivity instanceof MainActivity) || isHomePageTab) {
            requestData();
        }
        return view;
    }

    private void initView() {
        // Binds and keeps the Unbinder so onDestroyView can release it.
        unbinder = ButterKnife.bind(this, view);
        // The handler calls back into handleMessage2 of this fragment.
        mHandler = new WeakHandler(this);
        if (getArguments() != null) {
            isHomePageTab = getArguments().getBoolean("isHomePageTab", false);
        }
        boolean inMainActivity = mActivity instanceof MainActivity;
        // The back arrow only where the page is an activity of its own; the bottom fill only above
        // MainActivity's navigation bar.
        backIv.setVisibility(inMainActivity ? View.GONE : View.VISIBLE);
        viewBottomFill.setVisibility(inMainActivity && !isHomePageTab ? View.VISIBLE : View.GONE);
        // Inside HPFragment the home page's own top bar is shown instead of this one.
        tabActionBar.setVisibility(isHomePageTab ? View.GONE : View.VISIBLE);
        if (!isHomePageTab) {
            // Pads the bar by the status bar height so its content starts below the status bar.
            tabActionBar.setPadding(0, DisplayUtil.getStatusBarHeight(mActivity), 0, 0);
        }

        backIv.setOnClickListener(this);
        tabActionBarPlayIV.setOnClickListener(this);
        tabActionBarPlayAnim.setOnClickListener(this);
        tabActionBarSearch.setOnClickListener(this);
        chebao_message_center.setOnClickListener(this);
        tabVideoEntryIV.setOnClickListener(this);
        tabRightVideoEntryIv.setOnClickListener(this);
        reloadBtn.setOnClickListener(this);

        // These stay hidden until showTabVideoEntry, startPlayAnimation or a failed tab request
        // shows them.
        tabVideoEntryIV.setVisibility(View.GONE);
        tabRightVideoEntryIv.setVisibility(View.GONE);
        tabActionBarPlayAnim.setVisibility(View.GONE);
        mNetworkConnectStateLayout.setVisibility(View.GONE);
        initPagerTabStrip();
        // The play animation was just hidden, so the play icon shows exactly when the player
        // reports 1.
        showPlayIcon();
    }

    private void initPagerTabStrip() {
        pagerSlidingTabStrip.setTextSize(15);
        pagerSlidingTabStrip.setSelectedTextColor(-1392816);
        pagerSlidingTabStrip.setTextColor(-3355444);
        pagerSlidingTabStrip.setDividerSelectWidth(7.5f);
        pagerSlidingTabStrip.setOnScrollChangeListener(new PagerSlidingTabStrip.OnScrollChangeListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                // Edge hints show only while more tabs can be scrolled in on that side.
                if (pagerSlidingTabStrip.getChildCount() <= 0) {
                    return;
                }
                int scrollX = pagerSlidingTabStrip.getScrollX();
                // Furthest scroll position. For example, a 1000 px tab row in a 720 px strip gives
                // 280: scrollX 0 hides the left hint and 280 hides the right one.
                int maxScrollX = pagerSlidingTabStrip.getChildAt(0).getMeasuredWidth() - pagerSlidingTabStrip.getMeasuredWidth();
                pagerSlidingTabLeftEdgeIV.setVisibility(scrollX <= 0 ? View.GONE : View.VISIBLE);
                pagerSlidingTabRightEdgeIV.setVisibility(scrollX >= maxScrollX ? View.GONE : View.VISIBLE);
            }
        });
    }

    /**
     * Requests the tab list until one request has succeeded.
     */
    public void requestData() {
        if (!isLoadData) {
            // The request sends no parameters. Each call made before the first answer sends a new
            // request.
            sendRequest("https://fm.app.example/fm/tabList", null, REQUEST_TAB_LIST);
        }
    }

    private void handleTabResult(String result) {
        // A non-zero code, empty data or an empty array returns quietly and leaves the page
        // without tabs. isLoadData is already true by then, so requestData will not ask again.
        if (StringUtils.getIntFromJson(result, "code") != 0) {
            return;
        }
        String data = StringUtils.getStringFromJson(result, "data");
        if (TextUtils.isEmpty(data)) {
            return;
        }
        try {
            JSONArray array = new JSONArray(data);
            if (array.length() > 0) {
                initFragments(array);
            }
        } catch (JSONException e) {
            // Malformed data is only logged, and the page stays without tabs.
            e.printStackTrace();
        }
    }

    /**
     * One child page per tab, by tab type: 0 and 1 channels (0 with the banner header), 2 audio
     * station, 3 radio station, 4 videos, 5 and 6 Autohome content.
     */
    private void initFragments(JSONArray tabs) {
        // Starts from empty lists and -1 positions, so a second call rebuilds everything rather
        // than appending to or pointing into the old pages.
        tabTitleList.clear();
        fragmentList.clear();
        mAudioStationPosition = -1;
        mRadioStationPosition = -1;
        for (int i = 0; i < tabs.length(); i++) {
            JSONObject tab = tabs.optJSONObject(i);
            if (tab == null) {
                continue;
            }
            // The raw type string is kept for the child's arguments. The default case skips any
            // type the switch does not list, so such a tab gets no page and no title.
            String tabType = tab.optString("type");
            // Counts only the tabs kept so far. Tabs of types 1, 9 and 2 put the audio station at
            // position 1, not 2, because type 9 is skipped.
            int position = fragmentList.size();
            BaseFragment subFragment;
            switch (StringUtils.stringToInt(tabType, -1)) {
                case 0:
                case 1:
                    subFragment = new FMChannelFragment();
                    break;
                case 2:
                    subFragment = new FMAudioStationFragment();
                    mAudioStationPosition = position;
                    break;
                case 3:
                    subFragment = new FMRadioStationFragment();
                    mRadioStationPosition = position;
                    break;
                case 4:
                    subFragment = new FMVideoStationFragment();
                    break;
                case 5:
                case 6:
                    subFragment = new FMAutoHomeFragment();
                    break;
                default:
                    subFragment = null;
                    break;
            }
            if (subFragment == null) {
                continue;
            }
            Bundle bundle = new Bundle();
            // Each child page receives its own index, id and type through these arguments.
            bundle.putInt("tabPosition", position);
            bundle.putString("tabId", tab.optString("id"));
            bundle.putString("tabType", tabType);
            subFragment.setArguments(bundle);
            fragmentList.add(subFragment);
            tabTitleList.add(tab.optString("name"));
        }
        // With no usable tab, no adapter is set and the pager stays empty.
        if (fragmentList.size() <= 0) {
            return;
        }
        fm_fine_articles_viewpager.setAdapter(new FMPagerAdapter(getChildFragmentManager(), fragmentList, tabTitleList));
        // Every page stays alive, so switching tabs keeps each page's state.
        fm_fine_articles_viewpager.setOffscreenPageLimit(fragmentList.size());
        pagerSlidingTabStrip.setViewPager(fm_fine_articles_viewpager);
        pagerSlidingTabStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Page indexes start at 0, event names at 1: page 2 sends FM_INDEX_CAT_3.
                countFM("FM_INDEX_CAT_" + (position + 1));
                m_curPageIndex = position;
                // Only the selected channel page may play its video.
                for (int j = 0; j < fragmentList.size(); j++) {
                    BaseFragment fragment = fragmentList.get(j);
                    if (fragment instanceof FMChannelFragment) {
                        ((FMChannelFragment) fragment).checkVideoPlay(j == position && isFMHPFragmentVisible);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Starts on the first page and counts it here directly, so FM_INDEX_CAT_1 is sent even if
        // selecting page 0 raises no onPageSelected call.
        m_curPageIndex = 0;
        fm_fine_articles_viewpager.setCurrentItem(0);
        countFM("FM_INDEX_CAT_1");
    }

    private void countFM(String event) {
        HashMap<String, String> paramMap = new HashMap<>();
        // The event goes out as JSON array text: FM_INDEX_CAT_2 becomes ["FM_INDEX_CAT_2"].
        paramMap.put("event", "[\"" + event + "\"]");
        CountClickManager.getInstance().doPostCountInterface(mActivity, CountClickManager.COUNT_FM, paramMap);
    }

    /**
     * 上报FM首页的访问：event 为页面，source 为入口（TAB、PUSH、PM ...）
     */
    public void countEntryFMHomepage(String event, int comeFrom, String source, String extra) {
        // A null or empty source is reported as "TAB".
        String lastPage = TextUtils.isEmpty(source) ? "TAB" : source;
        CountClickManager.getInstance().doPostPageCount(mActivity, event, lastPage, comeFrom, "", "", "", extra);
    }

    /**
     * FM红点已读
     */
    public void doPostHintRedDot() {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", LoginManager.token);
        sendRequest("https://fm.app.example/voice/isRead", params, REQUEST_HINT_RED_DOT);
    }

    private void handleFMRedDot(String result) {
        if (StringUtils.getIntFromJson(result, "code") != 0) {
            return;
        }
        // Acts only when data is true and the host is MainActivity. It stores MainActivity's voice
        // id under "voiceID" and refreshes its red dot. Other hosts ignore the answer.
        if (StringUtils.getBooleanFromJson(result, "data") && mActivity instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) mActivity;
            String voiceId = mainActivity.getVoiceId();
            SharedPreferencesUtils.getInstance().saveData("voiceID", voiceId);
            mainActivity.updateFMRedDot(voiceId);
        }
    }

    private void sendRequest(String url, HashMap<String, String> params, int type) {
        // Every request is a POST. CallbackMessage carries the type code and this fragment, so the
        // answer comes back to onSuccess or onFailure.
        OKHttpUtil.sendRequest(url, OKHttpUtil.HttpMethod.POST, params, new CallbackMessage(type, mActivity, this));
    }

    @Override
    public void onSuccess(String result, CallbackMessage callbackMessage) {
        switch (callbackMessage.type) {
            case REQUEST_TAB_LIST:
                // A null layout means the view is gone. The answer is then dropped and isLoadData
                // stays false, so a later requestData asks again.
                if (fmMainRLayout == null) {
                    break;
                }
                // Any answer counts as loaded; only a failed request is asked again.
                isLoadData = true;
                mNetworkConnectStateLayout.setVisibility(View.GONE);
                fmMainRLayout.setVisibility(View.VISIBLE);
                handleTabResult(result);
                break;
            case REQUEST_HINT_RED_DOT:
                handleFMRedDot(result);
                break;
        }
    }

    @Override
    public void onFailure(Call call, Exception e, CallbackMessage callbackMessage) {
        // The error layout appears only for a failed tab-list request while no pages exist, so
        // pages from an earlier load stay visible. A failed red-dot request is ignored. The null
        // check skips the case where the view is gone.
        if (callbackMessage.type == REQUEST_TAB_LIST && fragmentList.isEmpty() && mNetworkConnectStateLayout != null) {
            showPreloadView(false);
            mNetworkConnectStateLayout.setVisibility(View.VISIBLE);
            fmMainRLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Records the entry time, then posts a tab_fm count with _ts and the time spent between inTime
     * and a fresh UIUtil.getTime.
     */
    public void setInFMPageTime() {
        // Whole seconds of the millisecond clock: 1234567890123 gives 1234567890.
        String timeStr = String.valueOf(System.currentTimeMillis()).substring(0, 10);
        tsTime = Long.parseLong(timeStr);
        inTime = UIUtil.getTime();

        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("event", "[\"tab_fm\"]");
        paramMap.put("_ts", tsTime + "");
        paramMap.put("time_spend", String.valueOf(UIUtil.getCompareDate(inTime, UIUtil.getTime())));
        CountClickManager.getInstance().doPostCountInterface(mActivity, CountClickManager.COUNT_FM, paramMap);
    }

    /**
     * After this, getInFMPageTimeStamp returns "0" and getInFMPageTime returns "".
     */
    public void clearInFMPageTime() {
        tsTime = 0;
        inTime = "";
    }

    public String getInFMPageTime() {
        return inTime;
    }

    /**
     * Returns "0" before setInFMPageTime runs and after clearInFMPageTime.
     */
    public String getInFMPageTimeStamp() {
        return tsTime + "";
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tab_actionbar_back_iv:
                // The back arrow that leads here is visible only outside MainActivity, where
                // finishing the host closes this page.
                mActivity.finish();
                break;
            case R.id.tab_actionbar_play:
            case R.id.tab_actionbar_play_anim:
                startActivity(new Intent(mActivity, AudioPlayActivity.class));
                break;
            case R.id.tab_actionbar_search:
                JumpManager.jumpToSearchPage(mActivity, "", "", "");
                break;
            case R.id.chebao_message_center:
                // checkLogin receives the target class and decides whether to open the message
                // center.
                LoginManager.checkLogin(mActivity, MyMessageCenterActivity.class);
                break;
            case R.id.tab_actionbar_video_entry_iv:
            case R.id.tab_actionbar_right_video_entry_iv:
                VideoListActivity.newInstance(mActivity, 0, 1, 2);
                break;
            case R.id.other_btn_reload:
                // The retry does nothing once isLoadData is true.
                requestData();
                break;
        }
    }

    /**
     * Hiding this page stops the current channel's video and showing it starts it again. The first
     * channel page also hears of it through FMHPFragmentHiddenChangedEvent.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The flag is stored so that later tab switches in onPageSelected also keep video off
        // while this page is hidden.
        isFMHPFragmentVisible = !hidden;
        checkVideoPlay(!hidden);
        EventBus.getDefault().post(new FMHPFragmentHiddenChangedEvent(hidden));
    }

    public boolean isFMHPFragmentVisible() {
        return isFMHPFragmentVisible;
    }

    public void checkVideoPlay(boolean isVisible) {
        FMChannelFragment fragment = getCurFragment();
        if (fragment != null) {
            fragment.checkVideoPlay(isVisible);
        }
    }

    /**
     * Null when the current page is not a channel page.
     */
    private FMChannelFragment getCurFragment() {
        // Also covers an empty fragmentList before any tab list has loaded.
        if (m_curPageIndex >= 0 && m_curPageIndex < fragmentList.size()) {
            BaseFragment fragment = fragmentList.get(m_curPageIndex);
            if (fragment instanceof FMChannelFragment) {
                return (FMChannelFragment) fragment;
            }
        }
        return null;
    }

    public void showPreloadView(boolean show) {
        if (preload_view != null) {
            preload_view.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The play button shows only while the player reports 1.
     */
    public void showPlayIcon() {
        if (tabActionBarPlayIV == null) {
            return;
        }
        // "Playing" is judged by whether the animation is visible. For example, with a report of 1
        // and the animation showing, the icon stays hidden; with any other report, both the icon
        // and the animation are hidden.
        boolean show = PlayerManager.getInstance().getShowPlayIcon() == 1;
        boolean playing = tabActionBarPlayAnim.getVisibility() == View.VISIBLE;
        tabActionBarPlayIV.setVisibility(show && !playing ? View.VISIBLE : View.GONE);
        if (!show) {
            // Cancels the animation before hiding it so it does not keep running unseen.
            tabActionBarPlayAnim.cancelAnimation();
            tabActionBarPlayAnim.setVisibility(View.GONE);
        }
    }

    public void startPlayAnimation() {
        if (tabActionBarPlayAnim == null) {
            return;
        }
        // Swaps the static icon for the animation.
        tabActionBarPlayIV.setVisibility(View.GONE);
        tabActionBarPlayAnim.setVisibility(View.VISIBLE);
        tabActionBarPlayAnim.playAnimation();
    }

    public void stopPlayAnimation() {
        if (tabActionBarPlayAnim == null) {
            return;
        }
        tabActionBarPlayAnim.cancelAnimation();
        tabActionBarPlayAnim.setVisibility(View.GONE);
        // Called after the animation is hidden, so the icon comes back if the player still reports
        // 1.
        showPlayIcon();
    }

    /**
     * 切到 “音电集” tab；无此tab时不动
     */
    public void switchToAudioStation() {
        // Stays -1 before a tab list loads or when the list has no type 2 tab; in that case
        // nothing happens.
        if (mAudioStationPosition != -1) {
            fm_fine_articles_viewpager.setCurrentItem(mAudioStationPosition);
        }
    }

    /**
     * 顶部栏的小视频入口，数据为 /fm/videoConfig 的 data：leftTopSwitch/leftTopIcon 与
     * rightTopSwitch/rightTopIcon，"1" 时显示
     */
    public void showTabVideoEntry(String dataJson) {
        if (tabVideoEntryIV == null) {
            return;
        }
        // The left and right entries are decided independently from their own switch and icon
        // values.
        showVideoEntry(tabVideoEntryIV, StringUtils.getStringFromJson(dataJson, "leftTopSwitch"),
                StringUtils.getStringFromJson(dataJson, "leftTopIcon"));
        showVideoEntry(tabRightVideoEntryIv, StringUtils.getStringFromJson(dataJson, "rightTopSwitch"),
                StringUtils.getStringFromJson(dataJson, "rightTopIcon"));
    }

    private void showVideoEntry(ImageView entryIv, String entrySwitch, String iconUrl) {
        // Only the exact text "1" shows the entry; null, "0" or any other value hides it. The
        // built-in video icon is passed to ImageLoader.load along with the URL.
        boolean show = "1".equals(entrySwitch);
        entryIv.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            ImageLoader.load(mActivity, entryIv, iconUrl, R.drawable.icon_video_entry);
        }
    }

    public void showMsgRedDot(int unread, boolean isReceiveMsgActive) {
        if (message_center_unread_msg_num == null) {
            return;
        }
        // A burst of messages shakes the icon once, 200 ms after the last one.
        if (unread > 0 && isReceiveMsgActive) {
            // Removing the pending message before posting a new one restarts the 200 ms delay on
            // each call. handleMessage2 then also needs PushManager's show-anime flag.
            mHandler.removeMessages(SHAKE_MESSAGE_CENTER);
            mHandler.sendEmptyMessageDelayed(SHAKE_MESSAGE_CENTER, 200);
        }
        if (unread <= 0) {
            message_center_unread_msg_num.setVisibility(View.GONE);
        } else {
            message_center_unread_msg_num.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams params = message_center_unread_msg_num.getLayoutParams();
            // Uses a 15 dp round badge for 1 to 9 and a 26 dp pill for larger counts, and caps the
            // text at "99+". For example, 7 shows "7", 42 shows "42" and 150 shows "99+".
            params.width = DisplayUtil.formatDipToPx(mActivity, unread > 9 ? 26 : 15);
            message_center_unread_msg_num.setBackgroundResource(unread > 9 ?
                    R.drawable.bg_ff5c2a_corners30_stroke2 : R.drawable.bg_ff5c2a_corners100_stroke2);
            message_center_unread_msg_num.setText(unread > 99 ? "99+" : unread + "");
        }
    }

    @Override
    public void handleMessage2(Message msg) {
        if (msg.what == SHAKE_MESSAGE_CENTER && PushManager.getInstance().getShowAnime()) {
            // Clears the flag before shaking, so the icon shakes once per time the flag is set.
            PushManager.getInstance().setShowAnime(false);
            MyAnimationUtil.shakeMessageCenter(mActivity, chebao_message_center);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mHandler != null) {
            // Drops a pending shake so it cannot run after the views are released.
            mHandler.removeCallbacksAndMessages(null);
        }
        if (unbinder != null) {
            unbinder.unbind();
            // Set to null so a second onDestroyView does not unbind again.
            unbinder = null;
        }
    }

    /**
     * One page per tab, titled by the tab name.
     */
    private static class FMPagerAdapter extends FragmentPagerAdapter {
        /**
         * Holds the fragment's own list objects, so any change to those lists also changes what
         * the adapter reports.
         */
        private final List<BaseFragment> fragments;
        private final List<String> titles;

        FMPagerAdapter(FragmentManager fm, List<BaseFragment> fragments, List<String> titles) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Returns an empty title for any page without a matching entry in the title list.
            return position < titles.size() ? titles.get(position) : "";
        }
    }
}
