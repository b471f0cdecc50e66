/*
 * Loads and edits a "more services" page: a four-column grid whose first section holds the user's
 * followed services, followed by an optional recommendation banner and then titled groups of app
 * services. A GET request rebuilds mDataList from the response, and each successful load then
 * requests corner badges that are copied onto matching service beans. A long press, or a tap on
 * the add placeholder, switches to an edit state where services can be added (up to 8), removed or
 * dragged in the follow section. Several methods rely on that section sitting at indices 1..N of
 * mDataList. Ending the edit either saves through a request or restores the saved list.
 */
package com.belrero.carclub.homepage.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.base.fragment.BaseFragment;
import com.belrero.carclub.base.listener.ReloadInterface;
import com.belrero.carclub.common.PageState;
import com.belrero.carclub.common.manager.CountClickManager;
import com.belrero.carclub.common.manager.NewDataCountManager;
import com.belrero.carclub.homepage.activity.HomePageMoreActivity;
import com.belrero.carclub.homepage.adapter.HomePageMoreAdapter;
import com.belrero.carclub.homepage.adapter.HomepageMoreBannerAdapter;
import com.belrero.carclub.homepage.bean.HomeCornerBean;
import com.belrero.carclub.homepage.bean.HomeMoreBaseBean;
import com.belrero.carclub.homepage.bean.HomeMoreServiceBean;
import com.belrero.carclub.homepage.bean.HomePageMoreBean;
import com.belrero.carclub.homepage.bean.MoreTitleBean;
import com.belrero.carclub.homepage.manager.CornerManager;
import com.belrero.carclub.homepage.widget.helper.ItemTouchHelperCallback;
import com.belrero.carclub.login.manager.LoginManager;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.dialog.UnifiedPromptDialog;
import com.belrero.carclub.widget.gallery.views.BannerViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class HomePageMoreFragment extends BaseFragment implements CornerManager.CornerReadCallback, ReloadInterface, OKHttpUtil.CustomRequestCallback
                                                                  , HomePageMoreAdapter.OnItemClickListener, ViewPager.OnPageChangeListener {

    /**
     * Request codes travel in each CallbackMessage and come back as message.type in onSuccess and
     * onFailure, which is how the responses are told apart.
     */
    private static final int REQUEST_HOMEPAGE_MORE_DATA = 1;
    private static final int REQUEST_CORNER_LIST        = 2;
    private static final int REQUEST_SAVE_USER_FOLLOW   = 3;

    /**
     * Set in onCreate by casting the host activity, so the fragment only works inside
     * HomePageMoreActivity; initView uses it, so onCreate must run first.
     */
    private HomePageMoreActivity mActivity;
    @BindView(R.id.homepage_more_recycler_view)
    RecyclerView mRecyclerView;

    private boolean mIsLogin;

    /**
     * Shared with the grid adapter and the drag callback. Index 0 is the follow title, indices
     * 1..N are the followed services (or the add placeholder when N is 0), then the recommendation
     * item outside edit state, then each group's title and items.
     */
    private List<HomeMoreBaseBean> mDataList = new ArrayList<>();
    /**
     * Follow list as last loaded or saved; cancelFollow restores the grid from it and
     * switchEditState copies it when editing starts.
     */
    private List<HomeMoreBaseBean> mUserFollowList;
    /**
     * Working copy while editing; getFollowListInEditState rebuilds it from grid indices 1..N, and
     * its ids are what saveFollow sends.
     */
    private List<HomeMoreBaseBean> mUserFollowListInEditState;
    private List<HomePageMoreBean.RecommendBean> mBannerList;
    private HomePageMoreAdapter adapter;
    private boolean               mIsInEditState;
    private ItemTouchHelperCallback mTouchHelperCallback;
    /**
     * Saved follow count; switchEditState uses it to place the recommendation item when leaving
     * edit state.
     */
    private int mUserFollowNum;
    /**
     * Number of follow items at indices 1..N of mDataList while editing; adding, removing,
     * reverting and rebuilding all index by it.
     */
    private int mUserFollowNumInEditState;
    /**
     * True after a load with a non-empty recommend list; entering edit state then removes
     * recommendedTodayBean from the grid.
     */
    private boolean    mRecommendedToday;
    private Unbinder   unbinder;
    /**
     * Type 5 placeholder that fills index 1 whenever the follow section is empty; remove calls
     * find it by identity, so the instance in the list must be this field's.
     */
    private HomeMoreBaseBean addUserFollowBean;
    /**
     * Type 3 item marking the banner's place; taken out while editing and put back after the
     * follow section on exit.
     */
    private HomeMoreBaseBean recommendedTodayBean;
    private UnifiedPromptDialog          mDialog;
    private View                         mBannerView;
    private HomepageMoreBannerAdapter    mBannerAdapter;
    private BannerViewPager              mBannerVp;
    private TextView                      mCurrentPositionTv;
    private TextView                      mTotalRecommendNumTv;
    private ConstraintLayout              mRecommendCl;
    private TextView                      mRecommendTv, mAddAttentionTv, mMyAttentionTv;
    private ConstraintLayout              mMyAttentionCl;


    /**
     * The lists are created once and only cleared and refilled afterwards, so the adapters built
     * in initView keep seeing the same instances.
     */
    public HomePageMoreFragment() {
        mUserFollowList             = new ArrayList<>();
        mUserFollowListInEditState  = new ArrayList<>();
        mBannerList                 = new ArrayList<>();
    }

    @Override
    protected View onCreateContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_homepage_more, container, false);
        // initView must run before initData, because the response handler uses adapter, mBannerVp
        // and mTouchHelperCallback.
        initView(view);
        initData();
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = (HomePageMoreActivity) getActivity();
    }

    private void initView(@NonNull View view) {
        unbinder        = ButterKnife.bind(this, view);

        // The banner header is inflated without a parent, so its layout params are set by hand
        // below before it is handed to the grid adapter.
        mBannerView     = LayoutInflater.from(mActivity).inflate(R.layout.homepage_more_banner, null);
        mMyAttentionCl = mBannerView.findViewById(R.id.my_attention_cl);
        mTotalRecommendNumTv = mBannerView.findViewById(R.id.total_recommend_num_tv);
        mCurrentPositionTv = mBannerView.findViewById(R.id.current_position_tv);
        mBannerVp = mBannerView.findViewById(R.id.banner_vp);
        mBannerAdapter = new HomepageMoreBannerAdapter(mActivity, mBannerList);
        mBannerVp.setAdapter(mBannerAdapter);
        mBannerVp.addOnPageChangeListener(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 4);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        adapter = new HomePageMoreAdapter(mActivity, mDataList);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        mBannerView.setLayoutParams(params);
        adapter.addBannerView(mBannerView);
        // The drag helper works directly on mDataList and the adapter; dragging stays off until
        // switchEditState turns edit state on.
        mTouchHelperCallback = new ItemTouchHelperCallback(mDataList, adapter, 2);
        mTouchHelperCallback.setDragEnable(false);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(mTouchHelperCallback);
        itemTouchHelper.attachToRecyclerView(mRecyclerView);

        // The page's reload action calls reloadClickListener, which runs initData again.
        setReloadInterface(this);
    }

    private void initData(){
        // Login snapshot that onResume compares against.
        mIsLogin = !TextUtils.isEmpty(LoginManager.token);
        requestHomePageMoreData();

        // The placeholder beans are created anew on each initData call, reloads included.
        addUserFollowBean = new HomeMoreBaseBean();
        addUserFollowBean.setItemType(5);
        recommendedTodayBean = new HomeMoreBaseBean();
        recommendedTodayBean.setItemType(3);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches only when the login state has flipped since the last check, e.g. the token
        // went from empty to set while the page was paused.
        boolean isLogin = !TextUtils.isEmpty(LoginManager.token);
        if (mIsLogin != isLogin) {
            requestHomePageMoreData();
            mIsLogin = isLogin;
        }
    }

    private void requestHomePageMoreData(){
        sendRequest("https://g.service.example/main/v3/home/more", OKHttpUtil.HttpMethod.GET, null, REQUEST_HOMEPAGE_MORE_DATA);
    }

    private void sendRequest(String url, OKHttpUtil.HttpMethod type, HashMap<String, String> params, int requestCode){
        // Loading is shown for every request, and both callbacks hide it.
        showLoading();
        OKHttpUtil.sendRequest(url, type, params, new CallbackMessage(requestCode, getActivity(), this));
    }

    @Override
    public void onSuccess(String result, CallbackMessage message) {
        hideLoading();
        // Every successful response, corner and save responses included, puts the page back to
        // NORMAL.
        changePageState(PageState.NORMAL);
        switch (message.type){
            case REQUEST_HOMEPAGE_MORE_DATA:
                handleHomePageMoreData(result);
                // Corners are requested only after the list has been rebuilt, so there are service
                // beans to attach them to.
                requestCorner();
                break;
            case REQUEST_CORNER_LIST:
                handleCorner(result);
                break;
            case REQUEST_SAVE_USER_FOLLOW:
                handleSaveResult(result);
                break;
        }
    }

    @Override
    public void onFailure(Call call, Exception e, CallbackMessage message) {
        hideLoading();
        // Only a failed main load shows the error page. A failed corner or save request just hides
        // the loader, and a failed save leaves edit state on.
        if(message.type == REQUEST_HOMEPAGE_MORE_DATA){
            changePageState(PageState.ERROR);
        }
    }

    private void handleHomePageMoreData(@NonNull String result){
        int code = StringUtils.getIntFromJson(result, "code");
        String msg = StringUtils.getStringFromJson(result, "msg");
        // A non-zero code shows the message and leaves the previous list as it was.
        if (code != 0){
            UIUtil.showMessage(mActivity, msg);
            return;
        }
        String data = StringUtils.getStringFromJson(result, "data");
        HomePageMoreBean homePageMoreBean = StringUtils.getObjFromJsonString(data, HomePageMoreBean.class);
        if (null == homePageMoreBean){
            return;
        }
        // A fresh load always leaves edit state and drops unsaved edits, and keeps the adapter,
        // the drag helper and the activity in step.
        mIsInEditState = false;
        mDataList.clear();
        mUserFollowList.clear();
        mUserFollowListInEditState.clear();
        mBannerList.clear();
        adapter.setEditState(mIsInEditState);
        mTouchHelperCallback.setDragEnable(mIsInEditState);
        mActivity.switchEditState(mIsInEditState);

        MoreTitleBean myFollowTitle = new MoreTitleBean("我的关注");
        myFollowTitle.setItemType(1);
        mDataList.add(myFollowTitle);

        // The same follow bean objects go into mDataList and into both follow lists, so a field
        // set on one is seen in all of them.
        List<HomeMoreServiceBean> followList = homePageMoreBean.getUser_follow();
        if (null != followList && followList.size() > 0){
            for (HomeMoreServiceBean bean : followList) {
                if (null == bean) {
                    continue;
                }
                bean.setItemType(2);
            }
            mDataList.addAll(followList);
            mUserFollowList.addAll(followList);

            mUserFollowListInEditState.addAll(followList);

            // Both counts start at the loaded size, e.g. 3 follows fill indices 1..3.
            mUserFollowNum              = followList.size();
            mUserFollowNumInEditState   = mUserFollowNum;
        }else{
            // An empty follow section shows the add placeholder at index 1 and sets both counts to
            // 0.
            mDataList.add(addUserFollowBean);

            mUserFollowNum              = 0;
            mUserFollowNumInEditState   = 0;
        }

        mRecommendedToday = false;
        recommendList = homePageMoreBean.getRecommend();
        //添加今日推荐
        if (null != recommendList && recommendList.size()>0){
            // Added right after the follow section, where switchEditState also puts it back.
            mDataList.add(recommendedTodayBean);
            mBannerList.addAll(recommendList);
            mBannerVp.notifyDataSetChanged();
            mRecommendedToday = true;
            int totalSize = mBannerList.size();
            // The position indicator shows only for more than one banner; e.g. 3 banners show "/3"
            // here and "1" from onPageSelected on the first page.
            mCurrentPositionTv.setVisibility(totalSize > 1 ? View.VISIBLE : View.GONE);
            mTotalRecommendNumTv.setVisibility(totalSize > 1 ? View.VISIBLE : View.GONE);
            mTotalRecommendNumTv.setText("/" + totalSize);
        }

        List<HomePageMoreBean.UserAppBean> userAppList = homePageMoreBean.getUser_app();
        if (null != userAppList && userAppList.size() > 0 ){
            // A group that is null or has no items is skipped together with its title.
            for (HomePageMoreBean.UserAppBean bean : userAppList) {
                if(null == bean || null == bean.getList() || bean.getList().isEmpty()){
                    continue;
                }

                MoreTitleBean title = new MoreTitleBean(bean.getName());
                title.setItemType(1);
                mDataList.add(title);
                mDataList.addAll(bean.getList());
            }
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    private void addCornerToService(List<HomeMoreBaseBean> dataList, List<HomeCornerBean> cornerList){
        if(null != dataList && dataList.size() > 0){
            for (HomeMoreBaseBean bean : dataList) {
                if(!(bean instanceof HomeMoreServiceBean)){
                    continue;
                }
                HomeMoreServiceBean homeMoreServiceBean = (HomeMoreServiceBean)bean;
                // Corner fields are cleared first, so badges from an earlier corner list don't
                // linger on a bean.
                homeMoreServiceBean.setCornerImgUrl("");
                homeMoreServiceBean.setCornerContent("");
                homeMoreServiceBean.setCornerType("");
                homeMoreServiceBean.setCornerId("");
                // A bean takes the first corner whose target equals its flag; cornerList must be
                // non-null, which handleCorner checks.
                for (HomeCornerBean cornerBean : cornerList) {
                    if (null == cornerBean || TextUtils.isEmpty(cornerBean.getTarget()) || !cornerBean.getTarget().equals(homeMoreServiceBean.getFlag())){
                        continue;
                    }
                    String imgUrl = cornerBean.getImg_url();
                    String content = cornerBean.getCorner_content();
                    String type = cornerBean.getType();
                    String id   = cornerBean.getId();
                    if (!TextUtils.isEmpty(imgUrl) && !TextUtils.isEmpty(type) && !TextUtils.isEmpty(id)){//多个角标匹配时只取第一个
                        homeMoreServiceBean.setCornerImgUrl(imgUrl);
                        homeMoreServiceBean.setCornerContent(content);
                        homeMoreServiceBean.setCornerType(type);
                        homeMoreServiceBean.setCornerId(id);
                    }
                    // The loop stops at the first target match even when that corner lacks an
                    // image, type or id, so such a bean stays without a badge.
                    break;
                }
            }
        }
    }

    private void handleSaveResult(@NonNull String result){
        int code = StringUtils.getIntFromJson(result, "code");
        String msg = StringUtils.getStringFromJson(result, "msg");
        // A non-zero code makes cancelFollow put the saved follows back and leave edit state.
        if (code != 0){
            cancelFollow();
            MyToast.show(mActivity, msg, Toast.LENGTH_SHORT);
            return;
        }
        boolean isSuccess = StringUtils.getBooleanFromJson(result, "data");
        // Code 0 with data false only shows the message; the grid stays in edit state and keeps
        // the edits.
        if (!isSuccess){
            MyToast.show(mActivity, msg, Toast.LENGTH_SHORT);
            return;
        }
        MyToast.show(mActivity, getString(R.string.save_success), Toast.LENGTH_SHORT);

        // The working copy becomes the saved follow list.
        mUserFollowList.clear();
        mUserFollowList.addAll(mUserFollowListInEditState);
        mUserFollowNum              = mUserFollowList.size();
        mUserFollowNumInEditState   = mUserFollowNum;

        // Called while editing, so this leaves edit state and puts the recommendation item back
        // using the new count.
        switchEditState();
    }

    @Override
    public void itemClickListener(View view, int position) {
        HomeMoreBaseBean bean = mDataList.get(position);
        if (null == bean){
            return;
        }
        // Titles (type 1) and the recommendation item (type 3) have no case, so taps on them do
        // nothing.
        switch (bean.getItemType()) {
            case 4:
                //应用服务
                handleServiceClicked(bean);
                break;
            case 2:
                //我的关注
                handleUserFollowClicked(position, bean);
                break;
            case 5:
                if (mIsInEditState){//编辑态下点击新增时不处理
                    return;
                }
                // Edit state opens only when isLogin reports a logged-in user.
                if(LoginManager.getInstance().isLogin(mActivity)) {
                    switchEditState();
                }
                break;
        }
    }

    private void handleServiceClicked(HomeMoreBaseBean bean) {
        if (mIsInEditState){
            HomeMoreServiceBean itemBean = (HomeMoreServiceBean) bean;
            clickCount("ManageApplication_Edit_Whole_Other_201_Icon_select", "" + itemBean.getIcon_id());

            // Follows are capped at 8; with items at indices 1..8, a further tap only shows the
            // toast.
            if (mUserFollowNumInEditState >= 8){
                MyToast.show(getActivity(), "关注的服务已达到最大数量", Toast.LENGTH_SHORT);
                return;
            }else if (mUserFollowNumInEditState <= 0) {
                mDataList.remove(1);
                mUserFollowNumInEditState = 0;
            } else if (itemBean.isFollowed()) {
                MyToast.show(getActivity(), "您已关注该服务", Toast.LENGTH_SHORT);
                return;
            }
            addUserFollow(bean);
        }else{
            handleItemClickJump(bean);
        }
    }

    private void handleUserFollowClicked(int position, HomeMoreBaseBean bean){
        if (mIsInEditState){
            if (bean instanceof HomeMoreServiceBean){
                HomeMoreServiceBean itemBean = (HomeMoreServiceBean) bean;
                clickCount("ManageApplication_Edit_Whole_Other_201_Icon_close", "" + itemBean.getIcon_id());
            }
            // In edit state the group services start right after the follow section at index N+1.
            // The first one with the same id loses its followed flag so it can be added again.
            for (int i = mUserFollowNumInEditState + 1; i < mDataList.size(); i++){
                HomeMoreBaseBean follow = mDataList.get(i);
                if(follow.getId() == bean.getId()){
                    if (follow instanceof HomeMoreServiceBean){
                        HomeMoreServiceBean service = (HomeMoreServiceBean) follow;
                        service.setFollowed(false);
                    }
                    break;
                }
            }
            // The count drops before the removal; at 0 the placeholder fills the freed slot, e.g.
            // removing the only follow at index 1 puts the placeholder back at 1.
            mUserFollowNumInEditState -= 1;
            mDataList.remove(position);
            if (mUserFollowNumInEditState <= 0){
                mDataList.add(position, addUserFollowBean);
            }
            adapter.notifyDataSetChanged();
        }else{
            handleItemClickJump(bean);
        }
    }

    @Override
    public void itemLongClickListener(View view, int position) {
        if (!LoginManager.getInstance().isLogin(mActivity)) {
            return;
        }
        // A long press only opens edit state; in edit state it does nothing.
        if (!mIsInEditState){
            switchEditState();
        }
    }

    /**
     * A clone, with its corner fields cleared and type 2, goes into the follow section, while the
     * group item only gets its followed flag. Removing the follow later leaves the group item in
     * place.
     */
    private void addUserFollow(HomeMoreBaseBean bean){
        if (!(bean instanceof HomeMoreServiceBean)){
            return;
        }
        HomeMoreServiceBean itemBean = null;
        try {
            itemBean = (HomeMoreServiceBean) bean.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        itemBean.setCornerId("");
        itemBean.setCornerType("");
        itemBean.setCornerImgUrl("");
        itemBean.setCornerContent("");
        itemBean.setItemType(2);
        // The count is raised before inserting: with follows at indices 1..2, the clone goes to
        // index 3 and the count becomes 3.
        mDataList.add(++mUserFollowNumInEditState, itemBean);
        HomeMoreServiceBean homeMoreServiceBean = (HomeMoreServiceBean) bean;
        homeMoreServiceBean.setFollowed(true);
        adapter.notifyDataSetChanged();
    }

    private void checkServiceData(){
        // Group services start at index 2 when the placeholder sits at 1, otherwise at N+1; e.g. 3
        // follows give 4.
        int dataIndex = mUserFollowNumInEditState == 0 ? mUserFollowNumInEditState + 2 : mUserFollowNumInEditState + 1;
        // All followed flags are cleared first, so flags left by a cancelled edit are reset before
        // the saved follows mark them again.
        for (int i = dataIndex; i < mDataList.size(); i++){
            HomeMoreBaseBean bean = mDataList.get(i);
            if (bean instanceof HomeMoreServiceBean){
                HomeMoreServiceBean service = (HomeMoreServiceBean) bean;
                service.setFollowed(false);
            }
        }
        for (int i = 0; i < mUserFollowNumInEditState; i++){
            // For each working follow, only the first group service with the same id is flagged;
            // the cast expects every follow to be a HomeMoreServiceBean.
            HomeMoreServiceBean bean = (HomeMoreServiceBean) mUserFollowListInEditState.get(i);
            for (int j = dataIndex; j < mDataList.size(); j++){
                HomeMoreBaseBean follow = mDataList.get(j);
                if (follow instanceof  HomeMoreServiceBean){
                    HomeMoreServiceBean followBean = (HomeMoreServiceBean) follow;
                    if(bean.getId() == followBean.getId()) {
                        followBean.setFollowed(true);
                        break;
                    }
                }
            }
        }
    }

    private void handleItemClickJump(Object object){
        if(!(object instanceof HomeMoreServiceBean)){
            return;
        }
        HomeMoreServiceBean service = (HomeMoreServiceBean) object;
        clickCount("MyApplication_Hot_Whole_Other_200_Icon_click", "" + service.getIcon_id());
        String isOpen = service.getIs_open();
        String prompt = service.getPrompt();
        String jumpType = service.getJump_type();
        String jumpUrl = service.getJump_url();
        String eventId = service.getEventId();
        int iconId = service.getIcon_id();
        String flag     = service.getFlag();
        String cornerId = service.getCornerId();
        // An is_open that isn't 1 counts as closed and only shows the prompt, if there is one;
        // jump type "APP" maps to 2 and anything else to 1.
        if (StringUtils.stringToInt(isOpen, 0) != 1){
            if(!TextUtils.isEmpty(prompt)){
                MyToast.show(getActivity(), prompt, Toast.LENGTH_SHORT);
            }
        } else {
            int type = "APP".equals(jumpType) ? 2 : 1;
            UIUtil.handlePageJump(mActivity, type, jumpUrl, null, "jumpCmd", null);
        }

        if (!TextUtils.isEmpty(cornerId) && !TextUtils.isEmpty(flag)) {
            // The part of flag after the last "_" is the position, and the part before it is the
            // flag that gets reported. E.g. "home_more_3" gives last "3" and index 10, so flag
            // "home_more" and position 3.
            String[] array = flag.split("_");
            // These early returns end the method, so the icon click count below is not sent for
            // such a click; a flag with no "_" gives index 0 and returns.
            if (null == array || array.length <= 0) {
                return;
            }
            String last = array[array.length - 1];
            int index = flag.lastIndexOf(last);
            if (index <= 0) {
                return;
            }
            flag = flag.substring(0, index - 1);
            int postion = StringUtils.stringToInt(last);
            CornerManager.getInstance().doPostCornerRead(mActivity, cornerId, flag, postion, object, this);
        }

        // Sent for both open and closed services, after the toast or the jump.
        CountClickManager.getInstance().countIconClick(mActivity, eventId, "iconId", "" + iconId);
    }

    private void requestCorner(){
        HashMap<String, String> params = new HashMap<>();
        params.put("os", "1");
        params.put("come_from", "2");
        sendRequest("https://api-mc.service.example/v1/corner/list", OKHttpUtil.HttpMethod.POST, params, REQUEST_CORNER_LIST);
    }

    private void handleCorner(@NonNull String result){
        if (null == adapter){
            return;
        }
        int code = StringUtils.getIntFromJson(result, "code");
        if (code != 0){
            return;
        }
        String data = StringUtils.getStringFromJson(result, "data");
        // The data string is checked before the array is parsed from the whole response under the
        // same key; any failed check keeps the current badges.
        if (TextUtils.isEmpty(data)){
            return;
        }
        List<HomeCornerBean> list = StringUtils.getArrayFromJson(result, "data", HomeCornerBean.class);
        if (null == list || list.size() <= 0){
            return;
        }
        // Badges go to every service bean in the grid, follow items and group items alike.
        addCornerToService(mDataList, list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCornerRead(Object object) {
        // CornerManager hands back the bean that was clicked; only that object loses its badge,
        // and other beans with the same flag keep theirs.
        if(null == adapter || !(object instanceof HomeMoreServiceBean)){
            return;
        }
        HomeMoreServiceBean homeMoreServiceBean = (HomeMoreServiceBean) object;
        homeMoreServiceBean.setCornerImgUrl("");
        homeMoreServiceBean.setCornerContent("");
        homeMoreServiceBean.setCornerType("");
        homeMoreServiceBean.setCornerId("");
        adapter.notifyDataSetChanged();
    }

    @Override
    public void reloadClickListener() {
        // Reload takes a new login snapshot, makes new placeholder instances and sends a new main
        // request.
        initData();
    }

    public void switchEditState(){
        // Entering copies the saved follows and count into the working state, takes out the
        // recommendation item and recomputes followed flags.
        mIsInEditState = !mIsInEditState;
        if (mIsInEditState) {
            mUserFollowNumInEditState = mUserFollowNum;
            mUserFollowListInEditState.clear();
            mUserFollowListInEditState.addAll(mUserFollowList);
            if(mRecommendedToday){
                mDataList.remove(recommendedTodayBean);
            }
            checkServiceData();
        }else {
            // Leaving puts the recommendation item back at index 2 after the placeholder, or at
            // N+1 after N follows. Callers must first make indices 1..N match mUserFollowNum, as
            // handleSaveResult and cancelFollow do.
            if (null != recommendList && recommendList.size() > 0) {
                int position = mUserFollowNum <= 0 ? 2 : mUserFollowNum + 1;
                mDataList.add(position, recommendedTodayBean);
            }
        }
        adapter.setEditState(mIsInEditState);
        mTouchHelperCallback.setDragEnable(mIsInEditState);
        mActivity.switchEditState(mIsInEditState);
    }

    private void saveFollow() {
        // Ids are joined with commas in grid order, e.g. "12,7,30", so a reorder is saved too.
        // This relies on isFollowListChanged having just rebuilt the working copy, which complete
        // and cancelEdit call first.
        StringBuilder sb = new StringBuilder();
        HomeMoreBaseBean itemBean;
        for(int i=0;i<mUserFollowListInEditState.size();i++){
            itemBean = mUserFollowListInEditState.get(i);
            if(itemBean == null)
                continue;

            sb.append(itemBean.getId());
            if(i<mUserFollowListInEditState.size()-1)
                sb.append(",");

        }
        HashMap<String, String> params = new HashMap<>();
        params.put("ids", sb.toString());
        sendRequest("https://g.service.example/main/v3/home/save-user-follow", OKHttpUtil.HttpMethod.GET, params, REQUEST_SAVE_USER_FOLLOW);
    }

    public void cancelEdit(){
        // Unchanged follows leave edit state at once; otherwise the dialog asks whether to save,
        // confirm saves and cancel restores.
        if(!isFollowListChanged()){
            switchEditState();
            return;
        }
        // The dialog is built once and reused; its texts are set again each time it is shown.
        if(mDialog == null){
            mDialog = new UnifiedPromptDialog(getActivity());
            mDialog.setClicklistener(new UnifiedPromptDialog.ClickListenerInterfaces() {
                @Override
                public void doConfirm() {
                    UIUtil.dismissDialog(getActivity(), mDialog);
                    saveFollow();
                }

                @Override
                public void doCancel() {
                    UIUtil.dismissDialog(getActivity(), mDialog);
                    cancelFollow();
                }
            });
        }
        UIUtil.showDialog(getActivity(), mDialog);
        mDialog.setTitle(getString(R.string.save_tips));
        mDialog.setTitleText(getString(R.string.save_or_not));
        mDialog.setFirstbtnText(getString(R.string.str_btn_cancel));
        mDialog.setSecondbtnText(getString(R.string.str_btn_sure));
    }

    private boolean isFollowListChanged(){
        // This rebuilds the working copy from the grid as a side effect, and saveFollow sends that
        // copy.
        getFollowListInEditState();
        int oldSize = mUserFollowList.size();
        int newSize = mUserFollowListInEditState.size();
        if(oldSize == 0 && newSize == 0){
            return false;
        }
        if(oldSize != newSize){
            return true;
        }
        // Ids are compared position by position, so [1,2] against [2,1] counts as changed; a null
        // at a position is skipped.
        for(int i=0;i<oldSize;i++){
            HomeMoreServiceBean oldBean = (HomeMoreServiceBean) mUserFollowList.get(i);
            HomeMoreServiceBean newBean = (HomeMoreServiceBean) mUserFollowListInEditState.get(i);
            if(oldBean == null || newBean == null)
                continue;

            if (oldBean.getId() != newBean.getId()) {
                return true;
            }
        }
        return false;
    }

    private void getFollowListInEditState(){
        mUserFollowListInEditState.clear();
        // Copies grid indices 1..N; with N of 0 the list ends up empty and the placeholder is not
        // copied.
        for(int i=1;i<=mUserFollowNumInEditState;i++){
            if(mDataList.get(i) != null){
                mUserFollowListInEditState.add(mDataList.get(i));
            }
        }
    }

    public void cancelFollow() {
        // With no working follows the placeholder sits at 1, and it is replaced by the saved list
        // only if there was one.
        if (mUserFollowNumInEditState <= 0){
            if (mUserFollowNum > 0){
                mDataList.remove(addUserFollowBean);
                mDataList.addAll(1, mUserFollowList);
            }
        }else {
            // Takes the N working items from index 1 one at a time, then puts back the saved list,
            // or the placeholder if none was saved.
            for (int i = 1; i <= mUserFollowNumInEditState; i++){
                mDataList.remove(1);
            }
            if (mUserFollowNum <= 0){
                mDataList.add(1, addUserFollowBean);
            }else {
                mDataList.addAll(1, mUserFollowList);
            }
        }
        // Group followed flags are left as they are; checkServiceData resets them when the next
        // edit starts.
        switchEditState();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    @Override
    public void onPageSelected(int position) {
        // Pages count from 0, and the indicator shows them counting from 1.
        mCurrentPositionTv.setText(position + 1 + "");
    }

    @Override
    public void onPageScrollStateChanged(int state) {}

    private void clickCount(String key, String iconValueId) {
        NewDataCountManager.getInstance(getActivity()).clickCount(key, "icon_id", iconValueId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        UIUtil.cancelDialog(mDialog);
        mBannerVp.removeMsg();
    }

    public void complete() {
        // A changed list stays in edit state until the save response arrives; handleSaveResult
        // leaves edit state on success.
        if(!isFollowListChanged()){
            switchEditState();
            return;
        }
        saveFollow();
    }

    /**
     * Recommend list from the last load; switchEditState checks it before putting
     * recommendedTodayBean back.
     */
    List<HomePageMoreBean.RecommendBean> recommendList;
}
