package com.belrero.carclub.washcar.fragment;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.umeng.analytics.MobclickAgent;
import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.base.fragment.BaseFragment;
import com.belrero.carclub.base.listener.ReloadInterface;
import com.belrero.carclub.common.PageState;
import com.belrero.carclub.common.bean.GlobalDialogBean;
import com.belrero.carclub.common.manager.CountClickManager;
import com.belrero.carclub.common.manager.GlobalDialogManager;
import com.belrero.carclub.common.manager.JumpManager;
import com.belrero.carclub.common.manager.NewDataCountManager;
import com.belrero.carclub.common.share.ShareInfoBean;
import com.belrero.carclub.common.share.ShareUtil;
import com.belrero.carclub.common.util.PermissionManager;
import com.belrero.carclub.common.widget.SingleImgDialog;
import com.belrero.carclub.config.Constant;
import com.belrero.carclub.delivery.bean.DeliveryTemplateBean;
import com.belrero.carclub.delivery.listener.DeliveryContentListener;
import com.belrero.carclub.delivery.manager.DeliveryManager;
import com.belrero.carclub.delivery.view.DeliveryView;
import com.belrero.carclub.util.AndroidUtil;
import com.belrero.carclub.util.DateUtils;
import com.belrero.carclub.util.DisplayUtil;
import com.belrero.carclub.util.LocationUtils;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.SharedPreferencesUtils;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.washcar.LocationManager;
import com.belrero.carclub.washcar.activity.CleanCarActivity;
import com.belrero.carclub.washcar.adapter.CityAdapter;
import com.belrero.carclub.washcar.adapter.IntelligentAdapter;
import com.belrero.carclub.washcar.adapter.ProvinceAdapter;
import com.belrero.carclub.washcar.adapter.WashCarAreaAdapter;
import com.belrero.carclub.washcar.adapter.WashCarBussinessAdapter;
import com.belrero.carclub.washcar.adapter.WashCarServerAdapter;
import com.belrero.carclub.washcar.adapter.WashCarStoresAdapter;
import com.belrero.carclub.washcar.bean.AreaBean;
import com.belrero.carclub.washcar.bean.Citybean;
import com.belrero.carclub.washcar.bean.ProvinceBean;
import com.belrero.carclub.washcar.bean.WashCarBean;
import com.belrero.carclub.washcar.bean.WashCarBussiness;
import com.belrero.carclub.washcar.bean.WashCarStoresBean;
import com.belrero.carclub.washcar.bean.WashcarServerBean;
import com.belrero.carclub.washcar.view.WashCarAreaPopWindow;
import com.belrero.carclub.washcar.view.WashCarIntelPopWindow;
import com.belrero.carclub.washcar.view.WashCarServerPopWindow;
import com.belrero.carclub.widget.CustomGirdView;
import com.belrero.carclub.widget.MabangPullToRefresh;
import com.belrero.carclub.widget.VerticalScrollView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class CleanCarFragment extends BaseFragment implements WashCarAreaPopWindow.UpdateAreaListener, ReloadInterface, OKHttpUtil.CustomRequestCallback, DeliveryContentListener, EasyPermissions.PermissionCallbacks {
    private View footerView;           //脚部一个view,当做页脚加载数据完成显示的view
    private WashCarStoresAdapter adapter;
    private WashCarAreaAdapter areaAdapter;
    private WashCarBussinessAdapter bunessinessAdapter;
    private ListView actualListView;
    private ProvinceAdapter provinceAdapter;
    private CityAdapter cityAdapter;
    private LinearLayout washCarViewHead;
    private DeliveryView wash_car_list_delivery;
    private CustomGirdView m_headBussiness_gv;

    /**
     * Request codes come back as CallbackMessage.type and route responses in onSuccess. They must
     * stay distinct and must not be -1, which onFailure ignores.
     */
    private static final int REQUEST_BUSINESS = 1;
    private static final int REQUEST_LOCATION_URL = 2;
    private static final int REQUEST_ICON = 3;
    private static final int REQUEST_WASH_CAR_ACTIVITY = 4;
    private static final int REQUEST_POPUP = 5;
    private static final int REQUEST_PROVINCE = 6;
    private static final int REQUEST_CITY = 7;
    private static final int REQUEST_GLOBAL_SEARCH_WORDS = 8;
    private static final int GET_SERVICE = 9;

    @BindView(R.id.ll_global_search)
    LinearLayout llGlobalSearch;
    @BindView(R.id.viewFlipperTopCleanCar)
    VerticalScrollView viewFlipperTopCleanCar;
    @BindView(R.id.view_global_search_top_line)
    View viewGlobalSearchTopLine;
    @BindView(R.id.washcar_refresh_location_img)
    ImageView washcar_refresh_location_img;
    @BindView(R.id.washcar_refresh_location_layout)
    LinearLayout washcar_refresh_location_layout;
    @BindView(R.id.washcar_current_location_layout)
    LinearLayout washcar_current_location_layout;
    @BindView(R.id.washcar_current_location)
    TextView washcar_current_location;
    @BindView(R.id.preload_view)
    ScrollView preload_view;
    @BindView(R.id.meshpoint_black_bgview)
    View meshpoint_black_bgview;
    @BindView(R.id.tab_actionbar_right_ll)
    LinearLayout tabActionRightLl;
    @BindView(R.id.actionbar_left_ll)
    LinearLayout tabActionLeft;
    @BindView(R.id.actionbar_ll)
    RelativeLayout tabActionbar;
    @BindView(R.id.actionbar_city)
    ImageView actionBarImage;
    @BindView(R.id.actionbar_title)
    TextView actionbarTitle;
    @BindView(R.id.wash_car_area_tv)
    TextView areaTextView;
    @BindView(R.id.wash_car_area_layout)
    LinearLayout areaLayout;
    @BindView(R.id.wash_car_area_iv)
    ImageView areaImageView;
    @BindView(R.id.wash_car_service_tv)
    TextView serviceTextView;
    @BindView(R.id.wash_car_service_layout)
    LinearLayout serviceLayout;
    @BindView(R.id.wash_car_service_iv)
    ImageView serviceImageView;
    @BindView(R.id.wash_car_intelligence_layout)
    LinearLayout intelligenceLayout;
    @BindView(R.id.wash_car_intelligence_iv)
    ImageView intelligenceImageView;
    @BindView(R.id.wash_car_intelligence_tv)
    TextView intelligenceTextView;
    private LinearLayout noDataView;

    private TextView getMoreDataView;
    private TextView noMoreDataView;


    @BindView(R.id.wash_car_refresh_listview)
    MabangPullToRefresh refreshListView;


    private boolean isPrepared;
    private boolean isVisible;
    private boolean isFirstLoad = true;
    private ImageView no_data_interface_image;
    private TextView no_data_interface_description;

    private PopupWindow popupWindow;
    private ListView leftLV;
    private ListView rightLV;
    /**
     * Cached province/city JSON. Empty means the last data came from the network and should be
     * saved.
     */
    private String locationData_province = "";
    private String locationData_city = "";
    private List<ProvinceBean> provincesBeanList = new ArrayList<ProvinceBean>();
    private List<Citybean> washCarCityBeanList = new ArrayList<Citybean>();
    private String mSelectedProvince = Constant.currentProvince;
    private String provinceId = Constant.currentProvinceId;
    private String cityString = Constant.currentCity;
    private String cityId = Constant.currentCityId;

    private Map<String, String> provinceMap = new HashMap<String, String>();
    private Map<String, String> cityMap = new HashMap<String, String>();
    private List<WashCarStoresBean> washCarList = new ArrayList<WashCarStoresBean>();
    private WashCarAreaPopWindow selectPicPopupWindow;
    private WashCarServerPopWindow servicePopupWindow;
    private WashCarIntelPopWindow intelligencePopupWindow;

    private boolean isNeedUpdateArea = false;
    private FragmentActivity mActivity;
    /**
     * pageNum is 1-based; pageSize is sent as text, 5 rows per page.
     */
    private int pageNum = 1;
    private String pageSize = "5";
    private String regionAreaId = "";
    /**
     * serviceId stays "0" until the service list arrives. distance is the sort code, 1 to 4.
     * switchs is "2" only for the highest-rated sort.
     */
    private String serviceId = "0";
    private String distance = "1";
    private String switchs = "1";
    private Unbinder unbinder;

    private List<WashCarBussiness> bussinessBeans = new ArrayList<WashCarBussiness>();

    private LinearLayout m_headBussiness;
    private boolean isFirstReqLocation = true;
    private boolean mFirstLoad = true;
    private boolean parentIsActivity = false;


    private View headBusinessLineOne;
    private View headBusinessLineTwo;


    /**
     * Total pages from the latest store-list response. Load-more stops once pageNum reaches it.
     */
    private int page_total;

    private List<String> posterList = new ArrayList<>();

    private AdapterView.OnItemClickListener leftClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The city column is reloaded before the same-position check, so tapping the
            // already-selected province still refreshes it. Cached city JSON is used when present;
            // otherwise it is requested.
            ProvinceBean bean = provincesBeanList.get(position);
            String data = LocationManager.getCityData(mActivity, bean.getProvinceId());
            if (TextUtils.isEmpty(data)) {
                //请求
                doPostCityList(bean.getProvinceId());
            } else {
                handleCityData(bean.getProvinceId(), data);
            }
            ProvinceAdapter adapter = (ProvinceAdapter) parent.getAdapter();
            if (adapter.getSelectedPosition() == position) {
                return;
            }

            // Writes the selection back to the shared Constant fields, which initialise these
            // members in every new instance of this fragment.
            mSelectedProvince = bean.getArea();
            provinceId = bean.getProvinceId();
            Constant.currentProvince = bean.getArea();
            Constant.currentProvinceId = bean.getProvinceId();
            adapter.setSelectedPosition(position);
            adapter.notifyDataSetChanged();

        }
    };

    /**
     * 城市的列表数据
     */
    private AdapterView.OnItemClickListener rightClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, final int position,
                                long id) {

            // The popup is dismissed and the store list cleared before the null check, so both
            // happen even when the bean is null.
            popupWindow.dismiss();
            // cityTime, areaTime and mapTime are epoch milliseconds of the last pick and stay 0
            // until then.
            cityTime = System.currentTimeMillis();
            clearData();

            Citybean citybean = washCarCityBeanList.get(position);
            if (citybean == null) {
                return;
            }
            cityId = citybean.getCityId();
            cityString = citybean.getArea();
            Constant.currentCityId = citybean.getCityId();
            Constant.currentCity = citybean.getArea();
            actionbarTitle.setText(cityString);
            areaTextView.setText("全部");
            regionAreaId = "";
            // These requests run before the same-position check, so re-picking the current city
            // still reloads everything. The store list itself reloads through getService() and
            // handleService.
            requestWashCarActivity();
            getService();
            getDataWashCar();
            getDataHomeIcons(true, cityId);
            countClick("城市", cityString);
            // The analytics events below fire only when a different city is picked.
            CityAdapter adapter = (CityAdapter) parent.getAdapter();
            if (adapter.getSelectedPosition() == position) {
                return;
            }
            adapter.setSelectedPosition(position);
            adapter.notifyDataSetChanged();
            MobclickAgent.onEvent(mActivity, "XC015_171");
            CountClickManager countClickManager = CountClickManager.getInstance();
            HashMap<String, String> map = new HashMap<>();
            map.put("city", cityString);
            String params = StringUtils.mapAppendToJsonObject(map);
            countClickManager.doPostNewClickCount(mActivity, "xc_citychange_2.6.0", params, CountClickManager.FROM_OTHER);
        }
    };

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_washcar, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (FragmentActivity) context;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isPrepared = true;
        // Hosted by an activity, data loads at once. As a tab, loading waits for initData's
        // visibility gate.
        if (parentIsActivity) {
            requestData();
        } else {
            initData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can be called before onActivityCreated; initData checks isPrepared, and
        // onActivityCreated calls it again.
        if (isVisibleToUser) {
            isVisible = true;
            initData();
        } else {
            isVisible = false;
        }
    }

    private void initView(View view) {
        unbinder = ButterKnife.bind(this, view);
        setReloadInterface(this);
        actionbarTitle.setText(cityString);
        actionBarImage.setVisibility(View.VISIBLE);
        if (mActivity instanceof CleanCarActivity) {
            llGlobalSearch.setVisibility(View.VISIBLE);
            viewGlobalSearchTopLine.setVisibility(View.GONE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llGlobalSearch.getLayoutParams();
            layoutParams.height = DisplayUtil.formatDipToPx(mActivity, 40);
            llGlobalSearch.setLayoutParams(layoutParams);
            // In the standalone activity the search bar starts expanded at 40dp, matching this
            // flag.
            isHideViewCurrent = false;
        }
        tabActionLeft.setVisibility(View.GONE);
        areaTextView.setText("全部");
        preload_view.setVisibility(View.VISIBLE);
        if (getArguments() != null) {
            // Must be read here, before onActivityCreated and onResume consult it.
            parentIsActivity = getArguments().getBoolean("parentIsActivity", false);
        }
        initPopupCity();
        initNoDataView();
        initWashCardLayout();
        initRefreshListener();
    }

    private void initNoDataView() {
        noDataView = (LinearLayout) LayoutInflater.from(mActivity).inflate(R.layout.layout_no_data_interface, null);
        no_data_interface_description = (TextView) noDataView.findViewById(R.id.no_data_interface_description);
        no_data_interface_image = (ImageView) noDataView.findViewById(R.id.no_data_interface_image);
        noDataView.setVisibility(View.GONE);
        final float scale = getResources().getDisplayMetrics().density;
        int offset = DisplayUtil.dip2px(50, scale);
        noDataView.setPadding(0, offset, 0, 0);
        no_data_interface_description.setText("附近暂无商家 请切换到其他区域试试");
        no_data_interface_image.setBackgroundResource(R.drawable.no_data_interface_wash_car_icon);

    }

    private void initWashCardLayout() {
        washCarViewHead = (LinearLayout) LayoutInflater.from(mActivity).inflate(R.layout.item_washcar_layout, null);
        wash_car_list_delivery = (DeliveryView) washCarViewHead.findViewById(R.id.wash_car_list_delivery);
        wash_car_list_delivery.setVisibility(View.GONE);
        wash_car_list_delivery.setClickEventID("XC_DSP_XC_Other_100_List_click_360");
        wash_car_list_delivery.setCloseEventID("XC_DSP_XC_Other_100_List_close_361");
        m_headBussiness = (LinearLayout) washCarViewHead.findViewById(R.id.item_wash_car_head_bussiness);
        m_headBussiness_gv = (CustomGirdView) washCarViewHead.findViewById(R.id.item_wash_car_head_bussiness_gv);

        headBusinessLineOne = washCarViewHead.findViewById(R.id.wash_car_head_business_line_one);
        headBusinessLineTwo = washCarViewHead.findViewById(R.id.wash_car_head_business_line_two);
    }

    private void initPopupCity() {
        if (mActivity == null) {
            return;
        }
        popupWindow = new PopupWindow(mActivity);
        LayoutInflater mLayoutInflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mView = mLayoutInflater.inflate(R.layout.meshpoint_pop_layout, null);
        leftLV = (ListView) mView.findViewById(R.id.pop_listview_left);
        rightLV = (ListView) mView.findViewById(R.id.pop_listview_right);
        final float scale = getResources().getDisplayMetrics().density;
        // The popup is 292dp tall; at density 2 that is 584 px.
        int offset = DisplayUtil.dip2px(292, scale);
        popupWindow.setContentView(mView);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(offset);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
        // Background of 0xb3000000, about 70% opaque black. A non-null background also lets
        // outside touches dismiss the popup on older platform versions.
        ColorDrawable dw = new ColorDrawable(0xb3000000);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setAnimationStyle(R.style.AnimationTop200);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Hides the dim overlay that washCarCityClick shows together with the popup.
                meshpoint_black_bgview.setAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.pop_bg_hidden_anim));
                meshpoint_black_bgview.setVisibility(View.GONE);
            }
        });
        leftLV.setOnItemClickListener(leftClickListener);
        rightLV.setOnItemClickListener(rightClickListener);
    }

    private void countClick(String select_type, String select_value) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("select_type", select_type);
        map.put("select_value", select_value);

        NewDataCountManager.getInstance(mActivity).doPostClickCount("XC_Top_XC_Other_100_Picker_click_358", map, null);
    }

    private void doPostGlobalSearchWords() {
        HashMap<String, String> map = new HashMap<>();
        map.put("position", "4");
        String url = "https://api-search.example/cyclicWords";
        sendPostRequest(url, map, REQUEST_GLOBAL_SEARCH_WORDS, false);
    }

    public void doPostProvinceList() {
        String url = "https://api-washcar.example/base/category/provinceList";
        sendGetRequest(url, null, REQUEST_PROVINCE, false);
    }

    /**
     * An empty province code sends no request.
     */
    public void doPostCityList(String provinceCode) {
        if (TextUtils.isEmpty(provinceCode)) {
            return;
        }
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("code", provinceCode);
        String url = "https://api-washcar.example/base/category/cityList";
        showLoading();
        OKHttpUtil.sendRequest(url, OKHttpUtil.HttpMethod.GET, map, new CallbackMessage(REQUEST_CITY, mActivity, this, provinceCode));
    }

    private void initData() {
        // Runs only once the view exists (isPrepared), the tab is visible and isFirstLoad is set.
        // isFirstLoad is cleared only when a store-list response succeeds, so each visibility
        // change before that runs the whole sequence again.
        if (isPrepared && isVisible && isFirstLoad) {
            initLocation();
            requestPopup();
            requestData();
            // The global dialog is requested only when the fragment is a tab, not when it fills
            // its own activity.
            if (!parentIsActivity) {
                GlobalDialogManager.getInstance().requestDialog(mActivity, "cleanCar", true, 0);
            }
        }
    }

    /**
     * Shows a placeholder search word until the real words arrive. Provinces come from the cache
     * when present, otherwise from the network.
     */
    private void requestData() {
        ArrayList<String> globalSearchDataList = new ArrayList<>();
        globalSearchDataList.add("请搜索");
        setGlobalSearchData(globalSearchDataList);
        if (!posterList.contains("https://image.example/haibao/haibaoxiche.jpg")) {
            posterList.add("https://image.example/haibao/haibaoxiche.jpg");
        }
        requestWashCarActivity();
        doPostGlobalSearchWords();
        getService();
        getDataWashCar();
        getDataHomeIcons(true, cityId);
        locationData_province = LocationManager.getProvinceData(mActivity);
        if (TextUtils.isEmpty(locationData_province)) {

            //请求
            doPostProvinceList();
        } else {
            handleProvinceData(locationData_province);
        }
    }

    private void getService() {
        sendPostRequest("https://api-washcar.example/shengda/store/getServiceList", null, GET_SERVICE, false);
    }

    private void requestPopup() {
        HashMap<String, String> map = new HashMap<>();
        map.put("device", AndroidUtil.getUDID(mActivity));
        String url = "https://api-washcar.example/washcar/home/screen";
        sendGetRequest(url, map, REQUEST_POPUP, false);
    }

    private void initLocation() {
        locationPermission();
    }

    private void startLocationAnimation() {
        washcar_refresh_location_img.clearAnimation();
        washcar_current_location_layout.setVisibility(View.VISIBLE);
        RotateAnimation rotateAnimation = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setInterpolator(new LinearInterpolator()); // 不停顿
        rotateAnimation.setDuration(500);// 设置动画持续时间
        rotateAnimation.setFillAfter(true);// 动画执行完后是否停留在执行完的状态
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        washcar_refresh_location_img.startAnimation(rotateAnimation);
    }

    private void endLocationAnimation() {
        if (washcar_refresh_location_img != null) {
            washcar_refresh_location_img.clearAnimation();
        }
        if (washcar_current_location_layout.getVisibility() == View.GONE) {
            return;
        }
        Handler handler = new Handler();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                washcar_current_location_layout.setVisibility(View.GONE);
            }
        };
        handler.postDelayed(runnable, 3000);
    }

    @OnClick({R.id.actionbar_ll})
    void washCarCityClick(View v) {
        // Rebuilt if initPopupCity returned early because no activity was attached. The same tap
        // toggles the popup.
        if (popupWindow == null) {
            initPopupCity();
        }
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            popupWindow.showAsDropDown(tabActionbar);
            meshpoint_black_bgview.setVisibility(View.VISIBLE);
            meshpoint_black_bgview.setAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.pop_bg_show_anim));
        }
    }

    @OnClick({R.id.wash_car_area_layout})
    void washCarAreaClick(View v) {
        // Rebuilt on every tap so the areas match the current cityId.
        selectPicPopupWindow = new WashCarAreaPopWindow(mActivity, cityId, clickAreaListener, this);
        changeTextColor(areaTextView, areaImageView, true);
        selectPicPopupWindow.showPopupWindow(areaLayout);
        // The dismiss listener is set after showing; it restores the label colour.
        closeAreaWindow();
    }

    @OnClick({R.id.wash_car_service_layout})
    void washCarServiceClick(View v) {
        // The service popup is built once and reused.
        if (servicePopupWindow == null) {
            servicePopupWindow = new WashCarServerPopWindow(mActivity, clickServiceListener);
        }
        changeTextColor(serviceTextView, serviceImageView, true);
        servicePopupWindow.showPopupWindow(serviceLayout);
        closeServiceWindow();
    }

    @OnClick({R.id.wash_car_intelligence_layout})
    void washCarIntClick(View v) {
        // The sort popup exists only after the city-discount response. Taps before that do
        // nothing.
        if (intelligencePopupWindow == null) {
            return;
        }
        changeTextColor(intelligenceTextView, intelligenceImageView, true);
        intelligencePopupWindow.showPopupWindow(intelligenceLayout);
        closeIntelligenceWindow();
    }

    @OnClick(R.id.washcar_refresh_location_layout)
    void refreshLocationClick(View v) {
        // Records the tap time even when GPS is off and no request is made.
        mapTime = System.currentTimeMillis();
        if (LocationUtils.gPSIsOPen(mActivity)) {
            sendGetRequest("https://api-washcar.example/washcar/enhanced/config/locator-map-url", null,
                    REQUEST_LOCATION_URL, false);
        } else {
            UIUtil.showOpenGpsDialog(mActivity);
        }
        CountClickManager countClickManager = CountClickManager.getInstance();
        countClickManager.doPostNewClickCount(mActivity, "xc_mapchoose_2.6.0", null, CountClickManager.FROM_OTHER);
    }


    private AdapterView.OnItemClickListener clickAreaListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
            selectPicPopupWindow.dismiss();
            areaTime = System.currentTimeMillis();
            areaAdapter = (WashCarAreaAdapter) parent.getAdapter();
            AreaBean bean = (AreaBean) areaAdapter.getItem(position);
            countClick("地区", bean.getArea());
            // The analytics click above is always sent. Re-picking the current area ends here
            // without reloading.
            if (areaAdapter.getSelectedPosition() == position) {
                return;
            }
            clearData();
            areaAdapter.setSelectedPosition(position);
            areaAdapter.notifyDataSetChanged();

            // updateByArea applies the area only while this flag is set. Nothing in this class
            // clears it once set.
            isNeedUpdateArea = true;
            updateByArea(bean);

            MobclickAgent.onEvent(mActivity, "XC01_171");
            getDataWashCar();
            getDataHomeIcons(true, cityId);
            CountClickManager countClickManager = CountClickManager.getInstance();
            HashMap<String, String> map = new HashMap<>();
            map.put("area", bean.getArea());
            String params = StringUtils.mapAppendToJsonObject(map);
            countClickManager.doPostNewClickCount(mActivity, "xc_areaselect_2.6.0", params, CountClickManager.FROM_OTHER);
        }
    };

    private AdapterView.OnItemClickListener clickServiceListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
            servicePopupWindow.dismiss();
            WashCarServerAdapter adapter = (WashCarServerAdapter) parent.getAdapter();
            WashcarServerBean bean = (WashcarServerBean) adapter.getItem(position);
            // Service id and label are updated even when the same row is picked again. Only
            // the page reset and the reload are skipped.
            serviceId = bean.getId();
            serviceTextView.setText(bean.getName());
            countClick("服务", bean.getName());
            if (adapter.getSelectedPosition() == position) {
                return;
            }
            pageNum = 1;
            clearData();
            adapter.setSelectedPosition(position);
            adapter.notifyDataSetChanged();
            doPostBusinessData(true, cityId, regionAreaId, serviceId, distance, switchs);
            MobclickAgent.onEvent(mActivity, "XC02_171");
            getDataWashCar();
            getDataHomeIcons(true, cityId);
            CountClickManager countClickManager = CountClickManager.getInstance();
            countClickManager.doPostNewClickCount(mActivity, "xc_serviceselect_2.6.0", null, CountClickManager.FROM_OTHER);
        }
    };

    private AdapterView.OnItemClickListener clickIntelligenceListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {

            intelligencePopupWindow.dismiss();
            // The sort label is read from the tapped row's text, and the branches below match on
            // that text.
            TextView textView = (TextView) view.findViewById(R.id.washcar_area_service_text);
            String data = textView.getText().toString();
            intelligenceTextView.setText(data);
            IntelligentAdapter adapter = (IntelligentAdapter) parent.getAdapter();
            countClick("智能", data);
            if (adapter.getSelectedPosition() == position) {
                return;
            }
            clearData();
            adapter.setSelectedPosition(position);
            adapter.notifyDataSetChanged();
            switchs = "1";
            // switchs was reset to "1" above, so only the highest-rated branch leaves it at "2".
            // Lowest price and ongoing activity both send sort code 3. Any other label sends 4.
            if ("距离最近".equals(data)) {
                distance = "1";
            } else if ("评分最高".equals(data)) {
                switchs = "2";
                distance = "2";
            } else if ("价格最低".equals(data)) {
                distance = "3";
            } else if ("正在活动".equals(data)) {
                distance = "3";
            } else {
                distance = "4";
            }
            doPostBusinessData(true, cityId, regionAreaId, serviceId, distance, switchs);
            getDataWashCar();
            getDataHomeIcons(true, cityId);
            MobclickAgent.onEvent(mActivity, "XC03_171");
            CountClickManager countClickManager = CountClickManager.getInstance();
            countClickManager.doPostNewClickCount(mActivity, "xc_intelligentsorting_2.6.0", null, CountClickManager.FROM_OTHER);
        }
    };

    private void closeAreaWindow() {
        selectPicPopupWindow
                .setOnDismissListener(new android.widget.PopupWindow.OnDismissListener() {

                    @Override
                    public void onDismiss() {
                        changeTextColor(areaTextView, areaImageView, false);
                    }
                });
    }

    private void closeServiceWindow() {
        servicePopupWindow
                .setOnDismissListener(new android.widget.PopupWindow.OnDismissListener() {

                    @Override
                    public void onDismiss() {
                        changeTextColor(serviceTextView, serviceImageView, false);
                    }
                });
    }

    private void closeIntelligenceWindow() {
        intelligencePopupWindow
                .setOnDismissListener(new android.widget.PopupWindow.OnDismissListener() {

                    @Override
                    public void onDismiss() {
                        changeTextColor(intelligenceTextView, intelligenceImageView, false);
                    }
                });
    }

    private void changeTextColor(TextView textView, ImageView imageView, boolean isSelect) {
        if (isSelect) {
            textView.setTextColor(0xffd1a86a);
            UIUtil.setTextStyle(textView, true);
            imageView.setImageResource(R.drawable.icon_cbb_pre);
        } else {
            textView.setTextColor(0xff222222);
            UIUtil.setTextStyle(textView, false);
            imageView.setImageResource(R.drawable.icon_cbb);
        }
    }

    private void sendPostRequest(String url, HashMap<String, String> map, int what, boolean isRefresh) {
        showLoading();
        OKHttpUtil.sendRequest(url, OKHttpUtil.HttpMethod.POST, map, new CallbackMessage(what, mActivity, this, isRefresh));
    }

    private void sendGetRequest(String url, HashMap<String, String> map, int what, boolean isRefresh) {
        showLoading();
        OKHttpUtil.sendRequest(url, OKHttpUtil.HttpMethod.GET, map, new CallbackMessage(what, mActivity, this, isRefresh));
    }

    /**
     * A refresh resets pageNum to 1. A load-more increments it before the request is sent, so
     * pageNum already names the page being requested. Example: with pageNum 2 and page_total 3,
     * load-more sends page=3, and afterwards pageNum >= page_total stops further loads.
     */
    private void doPostBusinessData(boolean isRefresh, String cityId, String continentsIDLt, String serviceID,
                                    String distanceFor, String switchS) {
        if (isRefresh) {
            pageNum = 1;
        } else {
            pageNum++;
        }
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("cityId", cityId);//城市
        map.put("code", continentsIDLt);//区域
        map.put("service_id", serviceID);//服务类型
        // Latitude and longitude come from the shared Constant fields at send time, not from this
        // fragment.
        map.put("lat1", Constant.currentLatitude);//纬度
        map.put("lng1", Constant.currentLongitude);//经度
        map.put("distance", distanceFor);//排序类型
        map.put("switch", switchS);
        map.put("page", pageNum + "");
        map.put("page_size", pageSize);
        String url = "https://g.example/m/washcar/wash/washStores";
        sendGetRequest(url, map, REQUEST_BUSINESS, isRefresh);
    }


    private void getDataWashCar() {
        DeliveryManager.getInstance().doPostDeliveryContent(mActivity, "P1011", this);
    }

    private void getDataHomeIcons(boolean isRefresh, String cityId) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("city_code", cityId);
        String url = "https://api-washcar.example/washcar/home/icons";
        sendGetRequest(url, map, REQUEST_ICON, isRefresh);

    }

    /**
     * A non-zero code or empty data hides the icon strip, and icons that come show it. An empty
     * parsed array leaves its visibility as it is.
     */
    private void handleHomeIcons(String result) {
        int code = StringUtils.getIntFromJson(result, "code");
        if (code != 0) {
            String msg = StringUtils.getStringFromJson(result, "msg");
            UIUtil.showMessage(mActivity, msg);
            m_headBussiness.setVisibility(View.GONE);
            return;
        }
        String data = StringUtils.getStringFromJson(result, "data");
        if (TextUtils.isEmpty(data)) {
            m_headBussiness.setVisibility(View.GONE);
            return;
        }

        bussinessBeans = StringUtils.getArrayFromJson(result, "data", WashCarBussiness.class);
        if (bussinessBeans != null && bussinessBeans.size() > 0) {
            m_headBussiness.setVisibility(View.VISIBLE);

            showDataBusiness();
        }
    }

    /**
     * 洗车列表数据
     */
    private void handleBusinessListData(String result, boolean isRefresh) {
        // Completes the pull-to-refresh first, so the spinner stops even on an error code.
        refreshListView.onRefreshComplete();
        int code = StringUtils.getIntFromJson(result, "code");
        if (code != 0) {
            UIUtil.showMessage(mActivity, "请求数据失败，请您稍后重试!");
            return;
        }
        String data = StringUtils.getStringFromJson(result, "data");
        if (data == null) {
            showOrAddHeadView();
            return;
        }
        WashCarBean washCarBean = StringUtils.getObjFromJsonString(data, WashCarBean.class);
        if (washCarBean == null) {
            showOrAddHeadView();
            return;
        }
        List<WashCarStoresBean> washstores_info = washCarBean.getWashstores_info();
        page_total = washCarBean.getPage_total();
        // A refresh drops old rows before appending. Load-more appends to the rows already shown.
        if (isRefresh) {
            washCarList.clear();
        }
        if (washstores_info == null || washstores_info.size() <= 0) {
            showOrAddHeadView();
        } else {
            washCarList.addAll(washstores_info);
            if (washCarList.size() <= 0) {
                showOrAddHeadView();
                return;
            }
            removeHeadView();
            showData();
            footerView.setVisibility(View.VISIBLE);
            // Footer text: with pageNum 1 and page_total 3 it shows "more"; with pageNum 3 it
            // shows "no more".
            if (pageNum < page_total) {
                getMoreDataView.setVisibility(View.VISIBLE);
                noMoreDataView.setVisibility(View.GONE);
            } else {
                getMoreDataView.setVisibility(View.GONE);
                noMoreDataView.setVisibility(View.VISIBLE);
            }
        }
    }

    private void removeHeadView() {
        // The thresholds here and in showOrAddHeadView assume the list holds exactly two headers
        // besides noDataView. A count above 2 is read as "noDataView is attached". Adding or
        // removing any other header shifts both checks.
        if (refreshListView.getRefreshableView().getHeaderViewsCount() > 2) {
            refreshListView.getRefreshableView().removeHeaderView(noDataView);
            headBusinessLineOne.setVisibility(View.VISIBLE);
            headBusinessLineTwo.setVisibility(View.GONE);
        }
    }

    private void showOrAddHeadView() {
        // Re-adds the empty-state header only when it is not already there (fewer than 3 headers),
        // so repeated empty responses never stack it. Swaps the divider lines opposite to
        // removeHeadView and hides the paging footer.
        if (refreshListView.getRefreshableView().getHeaderViewsCount() < 3) {
            refreshListView.getRefreshableView().addHeaderView(noDataView);
        }
        noDataView.setVisibility(View.VISIBLE);
        headBusinessLineOne.setVisibility(View.GONE);
        headBusinessLineTwo.setVisibility(View.VISIBLE);
        footerView.setVisibility(View.GONE);
    }

    /**
     * 刷新控件监听
     */
    private void initRefreshListener() {
        // Pull only from the top. Further pages load when the last item becomes visible.
        refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        actualListView = refreshListView.getRefreshableView();//实际的ListView
        addFooterView();
        // Footer and both headers are added before showData sets the adapter. This order is also
        // what the header-count thresholds rely on.
        refreshListView.getRefreshableView().addHeaderView(washCarViewHead);
        refreshListView.getRefreshableView().addHeaderView(noDataView);
        showData();
        refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                washcar_current_location_layout.setVisibility(View.VISIBLE);
                doPostBusinessData(true, cityId, regionAreaId, serviceId, distance, switchs);//异步加载
                getDataWashCar();
                getDataHomeIcons(true, cityId);
            }
        });
        refreshListView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                if (pageNum >= page_total) {
                    return;
                }
                doPostBusinessData(false, cityId, regionAreaId, serviceId, distance, switchs);//异步加载
            }
        });
        refreshListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {


            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // In the standalone activity only: position 0 is ignored, 1 shows the search bar,
                // and anything beyond hides it. Header rows count as positions.
                if (firstVisibleItem != 0 && mActivity instanceof CleanCarActivity) {
                    if (firstVisibleItem > 1) {
                        showGlobalSearchView(true);
                    } else {
                        showGlobalSearchView(false);
                    }
                }
            }
        });
    }

    private boolean isHideViewCurrent;

    /**
     * true表示将搜索隐藏
     */
    private void showGlobalSearchView(final boolean isHideView) {
        if (isHideViewCurrent == isHideView) {
            return;
        }
        final LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) llGlobalSearch.getLayoutParams();
        int heightStart = params.height;
        int heightEnd = DisplayUtil.formatDipToPx(mActivity, 40);
        // Nothing starts when the bar is already at the target height. Nothing starts either while
        // the height is strictly between 0 and the full height, which means an earlier animation
        // is still running. This keeps two animators from fighting over the same LayoutParams.
        if (isHideView && heightStart == 0 || !isHideView && heightStart == heightEnd || heightStart > 0 && heightStart < heightEnd) {
            return;
        }
        // Animates the height between 0 and 40dp over 200 ms. At density 3 that is 0 to 120 px.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(heightStart, isHideView ? 0 : DisplayUtil.formatDipToPx(mActivity, 40));
        valueAnimator.setDuration(200);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int height = (int) animation.getAnimatedValue();
                params.height = height;
                llGlobalSearch.setLayoutParams(params);
                if (height == 0 && viewGlobalSearchTopLine.getVisibility() == View.GONE) {
                    viewGlobalSearchTopLine.setVisibility(View.VISIBLE);
                } else {
                    if (viewGlobalSearchTopLine.getVisibility() == View.VISIBLE) {
                        viewGlobalSearchTopLine.setVisibility(View.GONE);
                    }
                }
            }
        });
        valueAnimator.start();
        // The flag records the target state as soon as the animation starts, not when it ends. A
        // repeated call with the same value is ignored even mid-animation.
        isHideViewCurrent = isHideView;
    }

    /**
     * 向下加载更多控件
     */
    private void addFooterView() {
        // Adds the paging footer only once; it stays hidden until a non-empty page arrives.
        if (actualListView.getFooterViewsCount() < 1) {
            footerView = LayoutInflater.from(mActivity).inflate(R.layout.list_bottom_view, null, false);
            noMoreDataView = (TextView) footerView.findViewById(R.id.nomore_data_text);
            getMoreDataView = (TextView) footerView.findViewById(R.id.get_more_data_text);
            footerView.setVisibility(View.GONE);
            actualListView.addFooterView(footerView);
        }
    }

    /**
     * 显示数据
     */
    private void showData() {
        // The adapter is created once around washCarList. Later calls pass the same list back to
        // refresh it.
        if (adapter == null) {
            adapter = new WashCarStoresAdapter(mActivity, washCarList);
            refreshListView.setAdapter(adapter);
        } else {
            adapter.changeStatue(washCarList);
        }

    }

    /**
     * 清空列表数据
     */
    private void clearData() {
        // Only the backing list is cleared; the adapter is not notified here.
        if (washCarList != null && washCarList.size() > 0) {
            washCarList.clear();
        }
    }

    /**
     * 显示数据
     */
    private void showDataBusiness() {
        if (bunessinessAdapter == null) {
            bunessinessAdapter = new WashCarBussinessAdapter(mActivity, bussinessBeans);
            m_headBussiness_gv.setAdapter(bunessinessAdapter);
        } else {
            bunessinessAdapter.changeStatue(bussinessBeans);
        }

    }

    @Override
    public void updateArea(AreaBean areaBean) {
        updateByArea(areaBean);
    }

    private void updateByArea(AreaBean bean) {
        if (bean == null) {
            return;
        }
        if (isNeedUpdateArea) {
            this.regionAreaId = bean.getAreaid();
            areaTextView.setText(bean.getArea());
            pageNum = 1;
            doPostBusinessData(true, cityId, regionAreaId, serviceId, distance, switchs);
        }

    }

    /**
     * Reports the located city when no date has been stored yet, or when the stored date is not
     * today.
     */
    private void locationSuccessTodo() {
        String lastEntranceData = SharedPreferencesUtils.getInstance().getString("lastEntranceTime", "");
        String currentDate = DateUtils.getDateStr(new Date());
        if (TextUtils.isEmpty(lastEntranceData)) {
            SharedPreferencesUtils.getInstance().saveData("lastEntranceTime", currentDate);
            locationStatistics();
            return;
        }
        if (!DateUtils.isToday(lastEntranceData, currentDate)) {
            locationStatistics();
        }
    }

    private void locationStatistics() {
        HashMap<String, String> map = new HashMap<>();
        map.put("city", Constant.currentCity);
        MobclickAgent.onEvent(mActivity, "XC01_172", map);
    }


    @Override
    public void onSuccess(String result, CallbackMessage callbackMessage) {
        // Any successful response clears the preload skeleton, re-enables the city bar and leaves
        // the error page.
        hideLoading();
        preload_view.setVisibility(View.GONE);
        tabActionbar.setClickable(true);
        changePageState(PageState.NORMAL);
        switch (callbackMessage.type) {
            case REQUEST_BUSINESS:
                // Only a store-list response clears isFirstLoad, ending initData's repeats.
                isFirstLoad = false;
                handleBusinessListData(result, callbackMessage.isRefresh);
                break;
            case REQUEST_LOCATION_URL:
                handleLocationJump(result);
                break;
            case REQUEST_ICON:
                handleHomeIcons(result);
                break;
            case REQUEST_WASH_CAR_ACTIVITY:
                handleWashCarActivity(result);
                break;
            case REQUEST_POPUP:
                handlePopup(result);
                break;
            case REQUEST_PROVINCE:
                handleProvinceData(result);
                break;
            case REQUEST_CITY:
                // Cached under the code the request was sent for, not a province tapped since.
                handleCityData(callbackMessage.value, result);
                break;
            case REQUEST_GLOBAL_SEARCH_WORDS:
                handleGlobalSearchWords(result);
                break;

            case GET_SERVICE:
                handleService(result);
                break;
        }
    }

    /**
     * The first entry of the service list becomes the default service, and its id triggers a
     * refresh of the store list. The startup path, the city picker and the location handler never
     * request the store list directly. They call getService(), so the first page of stores only
     * loads once this response succeeds with a non-empty list.
     */
    private void handleService(String result) {
        int code = StringUtils.getIntFromJson(result, "code");
        if (code != 0) {
            return;
        }
        ArrayList<WashcarServerBean> list = StringUtils.getArrayFromJson(result, "data",
                WashcarServerBean.class);
        if (list != null && list.size() > 0) {
            WashcarServerBean bean = list.get(0);
            if (bean == null) {
                return;
            }
            serviceId = bean.getId();
            doPostBusinessData(true, cityId, regionAreaId, serviceId, distance, switchs);
        }
    }

    private void handleGlobalSearchWords(String result) {
        int code = StringUtils.getIntFromJson(result, "code");
        if (code != 0) {
            return;
        }
        ArrayList<String> globalSearchDataList = StringUtils.getStringListFromJson(result, "data");
        setGlobalSearchData(globalSearchDataList);
    }

    /**
     * Blank words are skipped. If none remain, the flipper keeps its previous views.
     */
    private void setGlobalSearchData(ArrayList<String> globalSearchDataList) {
        if (globalSearchDataList != null && globalSearchDataList.size() > 0) {
            ArrayList<View> viewArrayList = new ArrayList<>();
            for (final String word : globalSearchDataList) {
                if (!TextUtils.isEmpty(word)) {
                    LinearLayout topNoticelinearLayout = (LinearLayout) LayoutInflater.from(mActivity).inflate(R.layout.layout_home_page_top_notice_view, null);
                    TextView textView = (TextView) topNoticelinearLayout.findViewById(R.id.topNoticeContent);
                    ImageView imageView = (ImageView) topNoticelinearLayout.findViewById(R.id.leftSearchIV);
                    textView.setTextColor(0xff666666);
                    imageView.setVisibility(View.VISIBLE);
                    StringUtils.setStringText(textView, word);
                    topNoticelinearLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            String srartWord = "";
                            // The placeholder "请搜索" opens search with an empty start word; any
                            // other word is passed as the start word.
                            if ("请搜索".equals(word)) {
                                srartWord = "";
                            } else {
                                srartWord = word;
                            }
                            JumpManager.jumpToSearchPage(mActivity, "4", srartWord, "XC_Top_Whole_Other_100_Input_click");
                        }
                    });
                    viewArrayList.add(topNoticelinearLayout);
                }
            }
            if (viewArrayList.size() >= 1) {
                viewFlipperTopCleanCar.setViews(viewArrayList);
                // A single word does not flip.
                if (viewArrayList.size() == 1) {
                    viewFlipperTopCleanCar.setAutoStart(false);
                    viewFlipperTopCleanCar.stopFlipping();
                }
            }
        }
    }

    @OnClick({R.id.ll_global_search})
    void globalSearchClick(View view) {
        llGlobalSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    @OnClick({R.id.rl_share})
    void shareClick(View view) {
        ShareInfoBean shareInfoBean = new ShareInfoBean("WeiXin", "window", 1, "XC", "示例优选-5折洗车",
                "门店优质，全国10000+合作门店", "",
                "https://act.example/act_sass_v1.0/dist/index.html?id=531&dl_code=CD1", "", "", 0, posterList);
        ShareUtil.showShareDialog(mActivity, true, shareInfoBean);
        HashMap<String, String> map = new HashMap<>();
        map.put("url", "https://act.example/act_sass_v1.0/dist/index.html?id=531&dl_code=CD1");
        map.put("biz_code", "XC");
        NewDataCountManager.getInstance(mActivity).doPostClickCount("Share_Button_click_432", map);
    }

    @Override
    public void onFailure(Call call, Exception e, CallbackMessage callbackMessage) {
        hideLoading();
        preload_view.setVisibility(View.GONE);
        refreshListView.onRefreshComplete();
        if (callbackMessage.type == REQUEST_BUSINESS && !callbackMessage.isRefresh && pageNum > 1) {
            pageNum--;
        }
        // Type -1 only stops the loading indicators. Every other failure switches to the error
        // page and makes the city bar unclickable until some request succeeds.
        if (callbackMessage.type == -1) {
            return;
        }
        changePageState(PageState.ERROR);
        tabActionbar.setClickable(false);
    }

    @Override
    public void getDeliveryContentListener(ArrayList<DeliveryTemplateBean> arrayList) {
        // Only the first template of slot "P1011" is shown. Its id is saved under the slot name,
        // and the slot is marked as shown.
        if (arrayList != null && arrayList.size() > 0) {
            final DeliveryTemplateBean bean = arrayList.get(0);
            if (bean != null && wash_car_list_delivery != null) {
                int template_id = bean.getId();
                SharedPreferencesUtils.getInstance().saveData("P1011", template_id);
                wash_car_list_delivery.setVisibility(View.VISIBLE);
                wash_car_list_delivery.setTemplateType(bean);
                CountClickManager.getInstance().doPostDspClickCount(mActivity, 1, bean);
                final String adzoneid = bean.getCode();
                DeliveryManager.getInstance().doPostMarkDeliveryContent(mActivity, "P1011", adzoneid, null);
                wash_car_list_delivery.setCloseListener(new DeliveryView.CloseListener() {
                    @Override
                    public void closeTemplate() {
                        wash_car_list_delivery.setVisibility(View.GONE);
                        // Closing hides the view and reports the removal for the same adzone code.
                        DeliveryManager.getInstance().doPostRemoveDeliveryContent((Context) mActivity, "P1011", adzoneid, (View) null);
                    }
                });
            }
        }

    }

    private void requestWashCarActivity() {
        HashMap<String, String> map = new HashMap<>();
        map.put("city", Constant.currentCity);
        String url = "https://g.example/m/washcar/wash/getCityDiscount";
        sendPostRequest(url, map, REQUEST_WASH_CAR_ACTIVITY, false);
    }

    /**
     * The discount state decides the sort popup's options. The popup is rebuilt on every response,
     * and only while the activity is alive.
     */
    private void handleWashCarActivity(String result) {
        int code = StringUtils.getIntFromJson(result, "code");
        if (code != 0) {
            return;
        }
        String data = StringUtils.getStringFromJson(result, "data");
        int status = StringUtils.getIntFromJson(data, "state");
        if (mActivity != null && !mActivity.isFinishing()) {
            intelligencePopupWindow = new WashCarIntelPopWindow(mActivity, clickIntelligenceListener, status);
        }
    }


    /**
     * A dialog fragment can only be shown to a live activity, so responses after finishing are
     * dropped. The image dialog shows only when is_show is 1.
     */
    private void handlePopup(String result) {
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        int code = StringUtils.getIntFromJson(result, "code");
        if (code != 0) {
            return;
        }
        String data = StringUtils.getStringFromJson(result, "data");
        int is_show = StringUtils.stringToInt(StringUtils.getStringFromJson(data, "is_show"));
        if (is_show == 1) {
            String pic = StringUtils.getStringFromJson(data, "pic");
            String jump_url = StringUtils.getStringFromJson(data, "jump_url");
            GlobalDialogBean globalDialogBean = new GlobalDialogBean();
            globalDialogBean.setImageUrl(pic);
            globalDialogBean.setJumpType(2);
            globalDialogBean.setJumpUrl(jump_url);
            globalDialogBean.setIsCloseShow(true);
            globalDialogBean.setCloseStyle(1);
            SingleImgDialog singleImgDialog = SingleImgDialog.newInstance(globalDialogBean, 0);
            UIUtil.showDialogFragment(mActivity, singleImgDialog, "dialog");
        }
    }

    private void handleProvinceData(String result) {
        int code = StringUtils.getIntFromJson(result, "code");
        if (code != 0) {
            UIUtil.showMessage(mActivity, "请求数据失败，请您稍后重试!");
            return;
        }
        provincesBeanList = StringUtils.getArrayFromJson(result, "data", ProvinceBean.class);
        if (provincesBeanList == null || provincesBeanList.size() == 0) {
            return;
        }
        // An empty locationData_province means the JSON came from the network, so it is cached.
        // JSON that was read from the cache is not saved again.
        if (TextUtils.isEmpty(locationData_province)) {
            LocationManager.saveProvinceData(mActivity, result);
        }
        for (int i = 0; i < provincesBeanList.size(); i++) {
            // Maps province name to list index stored as text. mSelectedProvince is looked up here
            // to preselect the row.
            provinceMap.put(provincesBeanList.get(i).getArea(), i + "");
        }
        if (provinceAdapter == null) {
            provinceAdapter = new ProvinceAdapter(mActivity, provincesBeanList);
        }
        int position = StringUtils.stringToInt(provinceMap.get(mSelectedProvince));
        // A negative index stops here, before the adapter is attached and the city column is
        // loaded.
        if (position < 0) {
            return;
        }
        provinceAdapter.setSelectedPosition(position);
        leftLV.setAdapter(provinceAdapter);
        leftLV.setSelection(position);
        rightLV.setSelection(0);
        provinceId = LocationManager.getProvinceCode(mActivity, mSelectedProvince);
        if (!TextUtils.isEmpty(provinceId)) {
            Constant.currentProvinceId = provinceId;
            locationData_city = LocationManager.getCityData(mActivity, provinceId);
            if (TextUtils.isEmpty(locationData_city)) {
                doPostCityList(provinceId);
            } else {
                handleCityData(provinceId, locationData_city);
            }
        }
    }

    private void handleCityData(String provinceId, String result) {
        int code = StringUtils.getIntFromJson(result, "code");
        if (code != 0) {
            UIUtil.showMessage(mActivity, "请求数据失败，请您稍后重试!");
            return;
        }
        washCarCityBeanList = StringUtils.getArrayFromJson(result, "data", Citybean.class);
        // An empty city list hides the right column.
        if (washCarCityBeanList == null || washCarCityBeanList.size() == 0) {
            rightLV.setVisibility(View.GONE);
            return;
        }
        rightLV.setVisibility(View.VISIBLE);
        // Saves under the given province code only when locationData_city is empty, meaning the
        // data did not come from the cache in handleProvinceData.
        if (TextUtils.isEmpty(locationData_city)) {
            LocationManager.saveCityData(mActivity, result, provinceId);
        }
        cityMap.clear();
        for (int i = 0; i < washCarCityBeanList.size(); i++) {
            cityMap.put(washCarCityBeanList.get(i).getArea(), i + "");
        }
        if (cityAdapter == null) {
            cityAdapter = new CityAdapter(mActivity, washCarCityBeanList);
        }
        // Preselects the row whose name equals cityString. A negative index selects no row and
        // does not attach this adapter.
        int position = StringUtils.stringToInt(cityMap.get(cityString));
        if (position < 0) {
            cityAdapter.setSelectedPosition(position);
            cityAdapter.changeStatue(washCarCityBeanList);
            return;
        }
        cityAdapter.setSelectedPosition(position);
        rightLV.setAdapter(cityAdapter);
        rightLV.setSelection(position);
        cityAdapter.changeStatue(washCarCityBeanList);// 刷新
    }

    private void handleLocationJump(String result) {
        int code = StringUtils.getIntFromJson(result, "code");
        if (code != 0) {
            UIUtil.showMessage(mActivity, "请求数据失败，请您稍后重试!");
            return;
        }
        String data = StringUtils.getStringFromJson(result, "data");
        if (TextUtils.isEmpty(data)) {
            UIUtil.showMessage(mActivity, "请求数据失败，请您稍后重试!");
            return;
        }
        // The current longitude and latitude are appended to the map URL before it is opened.
        String url = StringUtils.urlAppendParam(data, "lon", Constant.currentLongitude);
        url = StringUtils.urlAppendParam(url, "lat", Constant.currentLatitude);
        UIUtil.gotoJpWeb(mActivity, url, "", "");

        HashMap<String, String> map = new HashMap<>();
        map.put("url", url);
        doPostClickCount("XC_Top_XC_Other_100_Link_click_359", map);
    }

    /**
     * 重连接加载
     */

    @Override
    public void reloadClickListener() {
        // Retry from the error page: re-arms the permission prompt and repeats location, the ad
        // slot and the screen popup.
        isFirstReqLocation = true;
        initLocation();
        getDataWashCar();
        requestPopup();
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Even when location permission is denied, the locator is still started with the same
        // handler.
        if (requestCode == 102) {
            LocationUtils.getInstance().initBaiduMap(mActivity, mHandler, true);
        }
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            if (msg.what == LocationUtils.HANDLE_MESSAGE_CODE_SUCCESS) {
                //定位成功
                locationSuccessTodo();
                washcar_current_location.setText("当前位置：" + Constant.currentAddress);
                areaTextView.setText("全部");
                if (areaAdapter != null) {
                    areaAdapter.setSelectedPosition(0);
                    areaAdapter.notifyDataSetChanged();
                }
            } else if (msg.what == LocationUtils.HANDLE_MESSAGE_CODE_FAIL) {
                MyToast.show(mActivity, "定位失败", Toast.LENGTH_SHORT);
                washcar_current_location.setText("定位失败，请重试");
            }
            // Runs after both the success (100) and failure (101) messages. The city and province
            // shown always come from the shared Constant fields.
            hideLoading();
            cityString = Constant.currentCity;
            actionbarTitle.setText(cityString);
            mSelectedProvince = Constant.currentProvince;
            provinceId = LocationManager.getProvinceCode(mActivity, mSelectedProvince);
            // With no cached code for the province, the province list is fetched. Without a city
            // code, the city list is fetched instead.
            if (TextUtils.isEmpty(provinceId)) {
                //请求
                doPostProvinceList();
            } else {
                Constant.currentProvinceId = provinceId;
                cityId = LocationManager.getCityCode(mActivity, cityString, provinceId);
                if (TextUtils.isEmpty(cityId)) {
                    doPostCityList(provinceId);
                } else {
                    Constant.currentCityId = cityId;
                    // With a known city code, the region resets to "0". Data reloads through
                    // getService() and handleService rather than a direct store-list request.
                    regionAreaId = "0";
                    requestWashCarActivity();
                    getService();
                    getDataHomeIcons(true, cityId);
                    isNeedUpdateArea = true;
                }
            }
        }
    };


    /**
     * Annotated with request code 102, so EasyPermissions calls this again after the user grants
     * location.
     */
    @AfterPermissionGranted(102)
    public void locationPermission() {
        if (PermissionManager.hasLocationPerm(mActivity)) {
            if (LocationUtils.gPSIsOPen(mActivity)) {
                showLoading();
                LocationUtils.getInstance().initBaiduMap(mActivity, mHandler, true);
            } else {
                UIUtil.showOpenGpsDialog(mActivity);
            }
        } else if (isFirstReqLocation) {
            PermissionManager.requestLocationPerm(this);
            isFirstReqLocation = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reads as (parentIsActivity && mFirstLoad) || isVisible. Hosted by an activity, this runs
        // on the first resume only. As a tab, it runs on every resume while the tab is visible.
        if (parentIsActivity && mFirstLoad || isVisible) {
            mFirstLoad = false;
            requestPopup();
            initLocation();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        hideLoading();
    }

    /**
     * Stops the locator started by locationPermission and onPermissionsDenied.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        LocationUtils.getInstance().stopBaiduMap();
    }

    private void doPostClickCount(String id, HashMap<String, String> map) {
        NewDataCountManager.getInstance(mActivity).doPostClickCount(id, map, null);
    }

    private long cityTime;
    private long areaTime;
    private long mapTime;

    public long getCityTime() {
        return cityTime;
    }

    public long getAreaTime() {
        return areaTime;
    }

    public long getMapTime() {
        return mapTime;
    }

    /**
     * The back button is hidden in initView. It finishes the page only when hosted by
     * CleanCarActivity.
     */
    public void showBackBtn() {
        tabActionLeft.setVisibility(View.VISIBLE);
        tabActionLeft.setOnClickListener(tabActionBarLeftClick);
    }

    private View.OnClickListener tabActionBarLeftClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mActivity instanceof CleanCarActivity) {
                ((CleanCarActivity) mActivity).finishPage();
            }
        }
    };
}
