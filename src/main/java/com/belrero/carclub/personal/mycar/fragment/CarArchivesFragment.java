/*
 * Shows the user's car archive screen: a pager of bound cars with reminders for each car,
 * recommended and extra car services, an advert carousel, a configurable background and an
 * optional prompt to turn on system notifications. The data comes from two HTTP requests whose
 * results return through onSuccess, which dispatches on the request code to the matching handler,
 * and each handler shows or hides its own section. Loading is lazy: initData fires only once the
 * view is ready, the page is visible and no response has arrived yet. onResume reloads whenever
 * the fragment is hosted directly by an activity or is visible. Adapters are created on first data
 * and reused, then dropped in onDestroyView together with the EventBus registration made in
 * initView.
 */
package com.belrero.carclub.personal.mycar.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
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
import com.belrero.carclub.common.adapter.CustomBannerAdapter;
import com.belrero.carclub.common.manager.ActivityCallbacksManager;
import com.belrero.carclub.common.manager.GlobalDialogManager;
import com.belrero.carclub.common.manager.JumpManager;
import com.belrero.carclub.common.manager.MoreDataManager;
import com.belrero.carclub.common.manager.NewDataCountManager;
import com.belrero.carclub.common.widget.CustomBannerView;
import com.belrero.carclub.homepage.widget.HPPullToRefreshRelativeLayout;
import com.belrero.carclub.common.widget.RoundImageView;
import com.belrero.carclub.config.Constant;
import com.belrero.carclub.homepage.bean.HPBindCarGuideBean;
import com.belrero.carclub.main.activity.MainActivity;
import com.belrero.carclub.personal.mycar.activity.MyCarArchivesActivity;
import com.belrero.carclub.personal.mycar.activity.MyCarListActivity;
import com.belrero.carclub.personal.mycar.adapter.CarArchivesBannerAdapter;
import com.belrero.carclub.personal.mycar.adapter.MsgRemindAdapter;
import com.belrero.carclub.personal.mycar.adapter.MyCarServiceAdapter;
import com.belrero.carclub.personal.mycar.adapter.VehicleServiceAdapter;
import com.belrero.carclub.personal.mycar.bean.CarArchivesBannerBean;
import com.belrero.carclub.personal.mycar.bean.CarArchivesServiceBean;
import com.belrero.carclub.redbag.manager.RedBagManager;
import com.belrero.carclub.unitollrecharge.event.UnitollCardEvent;
import com.belrero.carclub.util.AndroidUtil;
import com.belrero.carclub.util.DisplayUtil;
import com.belrero.carclub.util.ImageLoader;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.gallery.views.BannerViewPager;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 爱车档案Fragment
 */
public class CarArchivesFragment extends BaseFragment implements ReloadInterface, OKHttpUtil.CustomRequestCallback,
        View.OnClickListener, ViewPager.OnPageChangeListener {
    @BindView(R.id.tab_actionbar_rl)
    RelativeLayout tabActionbarRl;
    @BindView(R.id.tab_actionbar_right_btn)
    TextView tabActionbarLeftRightBtn;

    @BindView(R.id.car_archives_bg_iv)
    ImageView carArchivesBgIV;
    @BindView(R.id.my_car_service_title_tv)
    TextView my_car_service_title_tv;
    @BindView(R.id.add_my_car_info_ll)
    RelativeLayout addMyCarInfoLl;
    @BindView(R.id.car_archives_banner_vp)
    BannerViewPager carArchivesBannerVp;
    @BindView(R.id.pull_to_refresh_layout)
    HPPullToRefreshRelativeLayout pullToRefreshLayout;
    @BindView(R.id.tab_actionbar_left_back_ll)
    LinearLayout tabActionbarLeftBack;
    @BindView(R.id.my_car_service_ll)
    LinearLayout my_car_service_ll;
    @BindView(R.id.vehicle_service_recyclerview)
    RecyclerView mVehicleServiceRecyclerView;
    @BindView(R.id.my_car_service_recyclerview)
    RecyclerView myCarServiceRecyclerView;
    @BindView(R.id.msg_remind_recyclerview)
    RecyclerView msgRemindRecyclerView;
    @BindView(R.id.banner_vp)
    CustomBannerView mBannerViewPager;

    @BindView(R.id.open_notification_guide_layout)
    LinearLayout openNotificationGuideLayout;
    @BindView(R.id.close_guide_btn)
    ImageView closeGuideBtn;
    @BindView(R.id.open_notification_tv)
    TextView openNotificationTv;
    @BindView(R.id.open_notification_btn)
    TextView openNotificationBtn;
    /**
     * Request codes carried in each CallbackMessage so onSuccess can tell which response arrived;
     * the two values must stay distinct.
     */
    private static final int REQUEST_MY_CAR_ARCHIVES = 1;//爱车档案
    private static final int REQUEST_NOTIFICATION_GUIDE = 2;//开启通知引导
    /**
     * Cleared by any successful response, after which initData no longer requests anything; later
     * reloads come from onResume, pull-to-refresh, the reload callback and card events.
     */
    private boolean isFirstLoad = true;
    private FragmentActivity mActivity;
    private Unbinder unbinder;
    private VehicleServiceAdapter vehicleServiceAdapter;
    private MyCarServiceAdapter myCarServiceAdapter;
    private MsgRemindAdapter msgRemindAdapter;
    private CarArchivesBannerAdapter carArchivesBannerAdapter;
    /**
     * Page of the car pager last selected; kept across refreshes so the same car stays shown, and
     * reset to 0 when a new list is too short for it.
     */
    private int mLastPosition;
    private boolean isPrepared; //fragment视图初始化完成
    private boolean isVisible; //用户是否可见
    /**
     * Read from the "parentIsActivity" argument; when true, loading is driven by onResume and the
     * global dialog request in initData is skipped.
     */
    private boolean parentIsActivity = false;//父级是否为Activity（跳转进入的标识）

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_car_archives, container,
                false);
        // initView must run first: it binds the views that initListener and initRefresh use, and
        // it reads parentIsActivity before onActivityCreated checks it.
        initView(view);
        initListener();
        initRefresh();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a FragmentActivity, otherwise this cast throws ClassCastException.
        mActivity = (FragmentActivity) context;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Marks the view as ready; a visibility hint that arrived earlier was ignored by initData,
        // so the load is retried here.
        isPrepared = true;
        if (!parentIsActivity)
            initData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {   //和ViewPager同步显示
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isVisible = true;
            // Triggers the lazy first load; initData itself ignores the call while the view is not
            // ready.
            initData();
        } else {
            isVisible = false;
        }
    }

    private void initData() {
        // All three flags are required: for example, a tab made visible before onActivityCreated
        // has isPrepared false and loads nothing until that callback calls initData again.
        if (isPrepared && isVisible && isFirstLoad) {
            requestCarArchives();
            // The dialog is requested only in the tab case; a fragment hosted by an activity has
            // parentIsActivity true and skips it.
            if (!parentIsActivity) {//防止重复调用
                GlobalDialogManager.getInstance().requestDialog(mActivity, "myCarArchives",
                        true, 0);
            }
        }
    }

    private void initView(View view) {
        unbinder = ButterKnife.bind(this, view);
        setReloadInterface(this);
        // Paired with the unregister in onDestroyView; registering the same subscriber twice makes
        // EventBus throw, so each view creation needs a matching teardown.
        EventBus.getDefault().register(this); //eventbus注册
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Offsets the action bar by the status bar height so it starts below the status bar.
            RelativeLayout.LayoutParams rl_params = (RelativeLayout.LayoutParams) tabActionbarRl
                    .getLayoutParams();
            rl_params.setMargins(0, DisplayUtil.getStatusBarHeight(mActivity), 0, 0);
            tabActionbarRl.setLayoutParams(rl_params);
        }
        if (getArguments() != null) {
            parentIsActivity = getArguments().getBoolean("parentIsActivity", false);
        }
    }

    private void initListener() {
        addMyCarInfoLl.setOnClickListener(this);
        tabActionbarLeftBack.setOnClickListener(this);
        tabActionbarLeftRightBtn.setOnClickListener(this);
        closeGuideBtn.setOnClickListener(this);
        openNotificationTv.setOnClickListener(this);
        openNotificationBtn.setOnClickListener(this);
    }

    /**
     * 列表下拉刷新
     */
    private void initRefresh() {
        pullToRefreshLayout.hideFooterView();
        pullToRefreshLayout.setOpenPullDownActive(false, 1, "#00000000");
        // Pull-down reloads only the car archives; the spinner is ended by refreshComplete in
        // onSuccess or onFailure.
        pullToRefreshLayout.setOnHeaderRefreshListener(new HPPullToRefreshRelativeLayout.OnHeaderRefreshListener() {

            @Override
            public void onHeaderRefresh(HPPullToRefreshRelativeLayout view) {
                requestCarArchives();
            }

            @Override
            public void onHeaderRefreshEnding() {

            }
        });
    }

    /**
     * 请求爱车档案列表
     */
    private void requestCarArchives() {
        HashMap<String, String> params = new HashMap<>();
        // Sends the global current city as city_code; the response is handled by
        // handleCarArchives.
        params.put("city_code", Constant.currentCity);
        sendRequest("https://api-unitoll.example/v3/bind-car/mylovelycar", OKHttpUtil.HttpMethod.GET, params,
                REQUEST_MY_CAR_ARCHIVES);
    }

    /**
     * 请求开启通知引导
     */
    private void requestNotificationGuide() {
        // When notifications are already on, the prompt is hidden and no request is sent, so the
        // guide is only fetched while notifications are off.
        if (AndroidUtil.areNotificationsEnabled(mActivity)) {
            openNotificationGuideLayout.setVisibility(View.GONE);
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("city", Constant.currentCity);
        params.put("is_permission", AndroidUtil.areNotificationsEnabled(mActivity) ? "1" : "0");
        params.put("page_type", "love_car");
        sendRequest("https://api-mc.example/v3/home/suspend", OKHttpUtil.HttpMethod.POST, params,
                REQUEST_NOTIFICATION_GUIDE);
    }

    private void sendRequest(String url, OKHttpUtil.HttpMethod httpMethod, HashMap<String, String> params, int type) {
        // Every request shows the loading indicator and both callbacks hide it, so each request
        // must end in onSuccess or onFailure.
        showLoading();
        OKHttpUtil.sendRequest(url, httpMethod,
                params, new CallbackMessage(type, mActivity, this));
    }

    @Override
    public void onSuccess(String result, CallbackMessage callbackMessage) {
        // Ends the refresh spinner and the loading indicator, whichever of the two requests
        // finished.
        pullToRefreshLayout.refreshComplete();
        hideLoading();
        // Set by any successful response, including the notification guide, so later visibility
        // changes no longer trigger the load in initData.
        isFirstLoad = false;
        switch (callbackMessage.type) {
            case REQUEST_MY_CAR_ARCHIVES:
                handleCarArchives(result);
                break;
            case REQUEST_NOTIFICATION_GUIDE:
                handleNotificationGuide(result);
                break;
        }
    }

    @Override
    public void onFailure(Call call, Exception e, CallbackMessage callbackMessage) {
        // Failures show nothing to the user; the page keeps its previous content.
        pullToRefreshLayout.refreshComplete();
        hideLoading();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A tab reloads only while it is visible, while a fragment hosted by an activity reloads
        // on every resume, for example after coming back from the car list opened in onClick.
        if (parentIsActivity || isVisible) {
            requestCarArchives();
            requestNotificationGuide();
            boolean isSuccess = true;
            String bindCarIntegralData = MoreDataManager.getInstance().getBindCarIntegralData();
            // Pending integral data is handled once and then cleared. In that case isSuccess
            // becomes false, which handleBindCardSuccess passes on to the reward request.
            if (!TextUtils.isEmpty(bindCarIntegralData)) { //第一次绑车成功，获取积分
                RedBagManager.getInstance().handleIntegral(mActivity, bindCarIntegralData, null);
                MoreDataManager.getInstance().setBindCarIntegralData(null);
                isSuccess = false;
            }
            handleBindCardSuccess(isSuccess);
        }
    }

    /**
     * 绑卡成功，获取积分红包
     *
     * @param isSucc 本次未处理绑车积分时为true
     */
    private void handleBindCardSuccess(boolean isSucc) {
        // The global flag is reset before posting, so the reward request runs once per bind result
        // even if onResume fires again.
        if (Constant.bindCardResult) {
            Constant.bindCardResult = false;
            RedBagManager.getInstance().doPostPaySuccToOrder(mActivity, null, null, RedBagManager.GET_INTEGRAL_SCENE_BIND_CARD,
                    false, RedBagManager.GET_TYPE_INTEGRAL, isSucc);
        }
    }

    /**
     * 处理爱车列表数据
     *
     * @param result
     */
    private void handleCarArchives(String result) {
        int code = StringUtils.getIntFromJson(result, "code");
        String msg = StringUtils.getStringFromJson(result, "msg");
        // Code 0 fills every section; any other code shows the server message and leaves the
        // current sections unchanged.
        if (code == 0) {
            String dataJson = StringUtils.getStringFromJson(result, "data");
            String partTwoTitle = StringUtils.getStringFromJson(dataJson, "part_two_title");
            my_car_service_title_tv.setText(partTwoTitle);
            // The background is a nested JSON object that setPageBackground parses.
            setPageBackground(StringUtils.getStringFromJson(dataJson, "background"));
            List<CarArchivesBannerBean> carBeans = StringUtils.getArrayFromJson(dataJson, "cars", CarArchivesBannerBean.class);
            showCarArchivesBannerData(carBeans);
            List<CarArchivesServiceBean> serviceBeans = StringUtils.getArrayFromJson(dataJson, "recommend_service",
                    CarArchivesServiceBean.class);
            showVehicleServiceData(serviceBeans);
            List<CarArchivesServiceBean> myCarServiceBeans = StringUtils.getArrayFromJson(dataJson, "car_service",
                    CarArchivesServiceBean.class);
            showMyCarServiceData(myCarServiceBeans);
            // Advert items reuse the service bean type; displayBannerImage reads only their icon,
            // jump type and jump URL.
            List<CarArchivesServiceBean> bannerBeans = StringUtils.getArrayFromJson(dataJson, "banner",
                    CarArchivesServiceBean.class);
            setAdvertBannerData(bannerBeans);
        } else {
            UIUtil.showMessage(mActivity, msg);
        }
    }

    private void handleNotificationGuide(String result) {
        int code = StringUtils.getIntFromJson(result, "code");
        if (code != 0) {
            return;
        }
        String dataStr = StringUtils.getStringFromJson(result, "data");
        HPBindCarGuideBean bean = StringUtils.getObjFromJsonString(dataStr, HPBindCarGuideBean.class);
        if (bean == null) {
            return;
        }
        // The prompt is shown only when status is "1"; any other status hides it even though
        // notifications are off.
        openNotificationGuideLayout.setVisibility("1".equals(bean.getStatus()) ? View.VISIBLE : View.GONE);
        // With an empty desc a fixed default text is shown; otherwise title and desc are joined
        // with a full-width comma, so title A and desc B give "A，B".
        openNotificationTv.setText(TextUtils.isEmpty(bean.getDesc()) ? "开启系统通知，以免错过违章通知" : bean.getTitle() + "，" + bean.getDesc());
        openNotificationBtn.setText(bean.getButton_text());
    }

    /**
     * 设置页面背景
     */
    private void setPageBackground(String bgJson) {
        // A missing or unparsable type falls back to 2, the image case, as passed to stringToInt.
        int backgroundType = StringUtils.stringToInt(StringUtils.getStringFromJson(bgJson, "background_type"), 2);
        String background = StringUtils.getStringFromJson(bgJson, "background");
        // Type 2 loads an image, with a bundled drawable passed as fallback. Any other type uses a
        // colour if the value is non-empty and is type 1 or starts with "#": type 3 with "#FF0000"
        // paints red, while type 3 with a value not starting with "#" changes nothing.
        if (backgroundType == 2) {
            ImageLoader.load(mActivity, carArchivesBgIV, background, R.drawable.bg_car_archives_img);
        } else if (!TextUtils.isEmpty(background) && (backgroundType == 1 || background.startsWith("#"))) {
            int bgColor;
            try {
                bgColor = Color.parseColor(background);
            } catch (IllegalArgumentException e) {
                return;
            }
            // Clears any previously loaded image so the colour behind it shows.
            carArchivesBgIV.setImageResource(0);
            carArchivesBgIV.setBackgroundColor(bgColor);
        }
    }

    /**
     * 展示爱车档案列表
     */
    private void showCarArchivesBannerData(List<CarArchivesBannerBean> dataBeanList) {
        // Starts from the no-car state, with the pager hidden and the add-car entry shown; this
        // state stays when the list is null or empty.
        carArchivesBannerVp.setVisibility(View.GONE);
        addMyCarInfoLl.setVisibility(View.VISIBLE);
        if (dataBeanList != null && dataBeanList.size() > 0) {
            // Appends one extra bean built with 1 after the server's cars, so two cars give a
            // three-page pager; the parsed list is changed in place.
            CarArchivesBannerBean bean = new CarArchivesBannerBean(1);
            dataBeanList.add(bean);
            addMyCarInfoLl.setVisibility(View.GONE);
            carArchivesBannerVp.setVisibility(View.VISIBLE);
            carArchivesBannerVp.addOnPageChangeListener(this);
            // The adapter is created once per view. Later responses only replace its data.
            if (carArchivesBannerAdapter == null) {
                carArchivesBannerAdapter = new CarArchivesBannerAdapter(mActivity);
                carArchivesBannerVp.setAdapter(carArchivesBannerAdapter);
            }
            // Clamps the remembered page: with mLastPosition 3 and a new list of size 3, it
            // becomes 0.
            mLastPosition = mLastPosition < dataBeanList.size() ? mLastPosition : 0;
            carArchivesBannerVp.setCurrentPosition(mLastPosition);
            carArchivesBannerAdapter.setData(dataBeanList);
            carArchivesBannerVp.notifyDataSetChanged();
            // The reminders shown belong to the car on the restored page.
            showMsgRemindData(dataBeanList.get(mLastPosition));
        }
    }

    /**
     * 展示车辆服务数据
     *
     * @param serviceBeans
     */
    private void showVehicleServiceData(List<CarArchivesServiceBean> serviceBeans) {
        // The section is hidden first so a missing or empty list removes it; the adapter is
        // created with the first data and later only receives new data.
        mVehicleServiceRecyclerView.setVisibility(View.GONE);
        if (serviceBeans != null && serviceBeans.size() > 0) {
            mVehicleServiceRecyclerView.setVisibility(View.VISIBLE);
            if (vehicleServiceAdapter == null) {
                vehicleServiceAdapter = new VehicleServiceAdapter(mActivity, serviceBeans);
                mVehicleServiceRecyclerView.setAdapter(vehicleServiceAdapter);
            } else {
                vehicleServiceAdapter.setData(serviceBeans);
            }
        }
    }

    /**
     * 展示车辆提醒数据
     */
    private void showMsgRemindData(CarArchivesBannerBean bean) {
        // A null bean, or one with no reminders, leaves the reminder list hidden.
        msgRemindRecyclerView.setVisibility(View.GONE);
        if (bean == null) {
            return;
        }
        List<CarArchivesBannerBean.RemindBean> beans = bean.getRemind();
        if (beans != null && beans.size() > 0) {
            msgRemindRecyclerView.setVisibility(View.VISIBLE);
            if (msgRemindAdapter == null) {
                // The car's icon and car_num go to the adapter together with its reminders, both
                // when it is created and on every update.
                msgRemindAdapter = new MsgRemindAdapter(mActivity, beans, bean.getIcon(), bean.getCar_num());
                msgRemindRecyclerView.setAdapter(msgRemindAdapter);
            } else {
                msgRemindAdapter.setData(beans, bean.getIcon(), bean.getCar_num());
            }
        }
    }

    /**
     * 展示更多车辆服务数据
     *
     * @param myCarServiceBeans
     */
    private void showMyCarServiceData(List<CarArchivesServiceBean> myCarServiceBeans) {
        // The whole service block, title included, is hidden unless the list has items.
        my_car_service_ll.setVisibility(View.GONE);
        if (myCarServiceBeans != null && myCarServiceBeans.size() > 0) {
            my_car_service_ll.setVisibility(View.VISIBLE);
            if (myCarServiceAdapter == null) {
                myCarServiceAdapter = new MyCarServiceAdapter(mActivity, myCarServiceBeans);
                myCarServiceRecyclerView.setAdapter(myCarServiceAdapter);
            } else {
                myCarServiceAdapter.setData(myCarServiceBeans);
            }
        }
    }

    /**
     * 设置广告轮播图
     */
    private void setAdvertBannerData(List<CarArchivesServiceBean> advertList) {
        mBannerViewPager.setVisibility(View.GONE);
        if (advertList != null && advertList.size() > 0) {
            mBannerViewPager.setVisibility(View.VISIBLE);
            // Auto-scroll starts only with at least two adverts; a single advert stays still.
            if (advertList.size() > 1) {
                mBannerViewPager.startAutoScroll();
            }
            // A new adapter is built for each response and captures this advertList for the image
            // callback below.
            CustomBannerAdapter ba = new CustomBannerAdapter(mActivity, advertList, 7);
            ba.addImagePageAdapterListener(new CustomBannerAdapter.ImagePageAdapterListener() {
                @Override
                public void displayImage(RoundImageView imageView, int position) {
                    // Positions outside the captured list are ignored, for example position 3 for
                    // a three-item list.
                    if (imageView == null || position >= advertList.size() || position < 0)
                        return;
                    displayBannerImage(imageView, position, advertList);
                }
            });
            mBannerViewPager.setBannerAdapter(ba);
        }
    }

    /**
     * 展示banner页图片
     *
     * @param imageView
     * @param position
     * @param bannerList
     */
    private void displayBannerImage(ImageView imageView, int position, List<CarArchivesServiceBean> bannerList) {
        final CarArchivesServiceBean bean = bannerList.get(position);
        if (bean == null) {
            return;
        }
        // Loads the advert icon, with a default drawable passed as fallback.
        ImageLoader.load(mActivity, imageView, bean.getIcon(), R.drawable.default_img_710_226);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // jump_type is converted to an int before the jump; the click is then logged with
                // the jump URL as a parameter.
                UIUtil.jump(mActivity, StringUtils.stringToInt(bean.getJump_type()), bean.getJump_url());
                HashMap<String, String> params = new HashMap<>();
                params.put("url", bean.getJump_url());
                NewDataCountManager.getInstance(mActivity).doPostClickCount(
                        "Car_AD_AD_Other_277_Banner_click", params);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tab_actionbar_left_back_ll: {
                // Back closes whichever activity hosts this fragment.
                mActivity.finish();
            }
            break;
            case R.id.tab_actionbar_right_btn: {
                // Opens the car list; onResume refreshes the page when the user returns, if the
                // fragment is hosted by an activity or visible.
                startActivity(new Intent(mActivity, MyCarListActivity.class));
                NewDataCountManager.getInstance(mActivity).doPostClickCount(
                        "Car_Top_Whole_Other_277_Button_click");
            }
            break;
            case R.id.add_my_car_info_ll: {
                // Opens the add-car page; only the sixth argument is set, to "1".
                JumpManager.jumpToAddCarInfoPage(mActivity,null,null,null,null,"1",null,
                        null,null);
                NewDataCountManager.getInstance(mActivity).doPostClickCount(
                        "Car_Car_Whole_BindCar_277_Button_click");
            }
            break;
            case R.id.close_guide_btn:
                // Closing hides the prompt for this view only; the next onResume can show it again
                // from a new guide response.
                openNotificationGuideLayout.setVisibility(View.GONE);
                NewDataCountManager.getInstance(mActivity).doPostClickCount(
                        "Car_SysNoti_SysNoti_Other_277_Icon_close");
                break;
            case R.id.open_notification_tv:
            case R.id.open_notification_btn:
                // The text and the button lead to the same settings page; on return, onResume
                // checks the permission again and hides the prompt once notifications are on.
                AndroidUtil.toNotificationSettings(mActivity);
                NewDataCountManager.getInstance(mActivity).doPostClickCount(
                        "Car_SysNoti_SysNoti_Other_277_Button_click");
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Remembered so the next refresh keeps this car selected.
        mLastPosition = position;
        // Reminders switch to the car on the newly selected page.
        showMsgRemindData(carArchivesBannerAdapter.getCurrentItemBean(position));
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void reloadClickListener() {
        // The base fragment's reload action, registered in initView, re-requests only the car
        // archives.
        requestCarArchives();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Auto-scroll could only have started while the carousel was shown, so stopping it is
        // limited to that case.
        if (mBannerViewPager != null && mBannerViewPager.getVisibility() == View.VISIBLE) {
            mBannerViewPager.stopAutoScroll();
        }
        if (carArchivesBannerAdapter != null) {
            // The pager adapter has its own EventBus registration, released here before the
            // reference is dropped.
            carArchivesBannerAdapter.unRegisterEventBus();
            carArchivesBannerAdapter = null;
        }
        // Dropping the adapters makes the next view create fresh ones attached to its new
        // RecyclerViews, instead of updating adapters that belong to the destroyed views.
        vehicleServiceAdapter = null;
        myCarServiceAdapter = null;
        msgRemindAdapter = null;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 接收删除粤通卡成功、解绑提醒事件，刷新爱车档案
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleCheckCardStatusEvent(UnitollCardEvent event) {
        if (event == null)
            return;
        String markStr = event.getMarkStr();
        String paramValueString = event.getParamValueString();
        // Only text events carrying one of the two listed values, card deleted or reminder
        // unbound, can trigger a refresh.
        if ("textStr".equals(markStr)) {
            if ("删除粤通卡成功".equals(paramValueString) || "解绑提醒".equals(paramValueString)) {
                Activity currentActivity = ActivityCallbacksManager.getInstance().getCurrentActivity();
                // Refreshes only when this fragment is on screen: hosted by an activity while
                // MyCarArchivesActivity is current, or as the visible tab while MainActivity is
                // current.
                if (((parentIsActivity && currentActivity instanceof MyCarArchivesActivity) || (isVisible && currentActivity instanceof MainActivity))) {
                    requestCarArchives();
                }
            }
        }
    }
}
