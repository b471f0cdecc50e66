/*
 * Shows a paged, pull-to-refresh list of service points from a server, narrowed by three dropdown
 * filters: district (a city list beside that city's districts), point type, and business category.
 * onCreate binds views, asks for location permission, builds the three popups, then initData sends
 * requests for cities, point types, search words, business categories and the first list page.
 * Every reply comes back through onSuccess and is routed by its request-type constant to a handler
 * that fills a list and its adapter. The filter fields areaString, typeString and yewuString,
 * together with page and page_total, are shared state that every list request reads. When a
 * location result reaches mHandler, it reloads the title and button labels from Constant and
 * refreshes the list. Scrolling the list collapses or restores the search bar with an animation.
 */
package com.belrero.carclub.meshpoint;

import android.Manifest;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.base.listener.ReloadInterface;
import com.belrero.carclub.common.manager.GlobalDialogManager;
import com.belrero.carclub.common.manager.JumpManager;
import com.belrero.carclub.common.util.PermissionManager;
import com.belrero.carclub.config.Constant;
import com.belrero.carclub.main.activity.MainActivity;
import com.belrero.carclub.meshpoint.adapter.AreasAdapter;
import com.belrero.carclub.meshpoint.adapter.CitysAdapter;
import com.belrero.carclub.meshpoint.adapter.MeshPointAdapter;
import com.belrero.carclub.meshpoint.adapter.MeshTypeAdapter;
import com.belrero.carclub.meshpoint.adapter.YeWuMeshPointAdapter;
import com.belrero.carclub.meshpoint.bean.AreaBean;
import com.belrero.carclub.meshpoint.bean.CityBean;
import com.belrero.carclub.meshpoint.bean.MeshShopBean;
import com.belrero.carclub.meshpoint.bean.MeshShopInfo;
import com.belrero.carclub.meshpoint.bean.MeshShopYewuBean;
import com.belrero.carclub.meshpoint.bean.MeshTypeBean;
import com.belrero.carclub.util.AndroidUtil;
import com.belrero.carclub.util.DateUtils;
import com.belrero.carclub.util.DisplayUtil;
import com.belrero.carclub.util.LocationUtils;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.SharedPreferencesUtils;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.VerticalScrollView;
import com.belrero.carclub.widget.dialog.UnifiedPromptDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 营业点
 */
public class MeshPointActivity extends BaseActivity implements OKHttpUtil.CustomRequestCallback, ReloadInterface, EasyPermissions.PermissionCallbacks {
    /**
     * Request types are carried in each CallbackMessage and matched in onSuccess to pick a
     * handler. City and district data come from the same endpoint and are told apart only by the
     * id passed to doPostCityMeshPoint.
     */
    private static final int REQUEST_CITY_DATA = 1;//获取城市的接口
    private static final int REQUEST_AREA_DATA = 2;//获取区域的接口
    private static final int REQUEST_BUSINESS_TYPE = 3;//获取营业类型的接口
    private static final int REQUEST_MESH_POINT_LIST = 4;//获取营业点列表
    private static final int REQUEST_MESH_POINT_TYPE = 5;//获取营业点类型
    private static final int REQUEST_GLOBAL_SEARCH_WORDS = 6;//全局搜索词

    /**
     * Replaced whole by handleData, so positions in this list match the rows of leftLV.
     */
    private List<CityBean> cityBeans = new ArrayList<>();
    /**
     * Holds the three filter buttons in a fixed order: 0 is district, 1 is point type, 2 is
     * business. The listeners, the dismiss callbacks and mHandler all index into it by these
     * numbers.
     */
    private ArrayList<MeshButton> m_button = new ArrayList<>();
    private List<AreaBean> areaBeans = new ArrayList<>();
    private List<MeshShopInfo> meshShopInfos = new ArrayList<>();
    private List<MeshShopYewuBean> meshShopYewuBeans = new ArrayList<>();
    private List<MeshTypeBean> meshTypeBeans = new ArrayList<>();

    /**
     * One-based page number of the list. It is reset to 1 on refresh and increased by one for each
     * load-more request, before the reply arrives.
     */
    private int page = 1;
    private String page_size = "10";
    /**
     * Set from Constant when the activity is constructed, and read from Constant again each time
     * the location handler runs.
     */
    private String areaString = Constant.currentQuYU;
    /**
     * typeString is the full type name sent as the "type" parameter, while simpleTypeString is the
     * shorter label shown on button 1.
     */
    private String typeString;
    private String yewuString;
    private String businessType;//页面传入的businessType
    private String simpleTypeString;
    /**
     * Name of the current city, used as the key into cityMap to find the city's id.
     */
    private String nCity = Constant.currentCity;
    private String pageTitle = "城市";
    private PopupWindow popupWindow;
    private PopupWindow mTypePicWindow;
    private PopupWindow yewupopupWindow;

    /**
     * cityMap maps a city name to its id. areaMap and yewuMap map a name to its row index, kept as
     * a string. yewuMap is filled from meshTypeBeans, not from the business list.
     */
    private Map<String, String> cityMap = new HashMap<>();
    private Map<String, String> areaMap = new HashMap<>();
    private Map<String, String> yewuMap = new HashMap<>();
    private ListView rightLV;
    private ListView leftLV;
    private ListView yewuLV;
    private CitysAdapter citysAdapter;
    private AreasAdapter areasAdapter;
    private MeshPointAdapter meshPointAdapter;
    private YeWuMeshPointAdapter mWuMeshPointAdapter;
    /**
     * Set only when a different city row is tapped. It becomes the page title once a district is
     * chosen, and showAreaData compares it with pageTitle.
     */
    private String mSelectedCity;
    /**
     * Total page count reported by the server. The last-item listener stops loading once page
     * reaches this value.
     */
    private int page_total;
    /**
     * Sent as the "unread" parameter. It is "1" only on the first list request of this activity
     * and "0" on every later one.
     */
    private int m_isFirstSe = 1;  //0 不是第一次请求   1 是第一次请求

    private MeshTypeAdapter meshTypeAdapter;
    private ListView list_view;
    /**
     * When true, leaving this screen opens MainActivity at tab position 1 before finishing.
     */
    private boolean isSpecifiedBack;//返回时是否跳转到主页
    /**
     * Largest height shared by the three popups, 292dp converted to pixels. The business popup may
     * be made shorter.
     */
    private int popupHeight;

    @BindView(R.id.meshpoint_refresh)
    PullToRefreshListView refreshListView;
    private ListView actualListView;
    private View footerView;
    private TextView getMoreDataView;
    private TextView noMoreDataView;

    @BindView(R.id.no_data_interface_id)
    LinearLayout no_data_interface_id;

    @BindView(R.id.no_data_interface_description)
    TextView no_data_interface_description;

    @BindView(R.id.no_data_interface_image)
    ImageView no_data_interface_image;

    @BindView(R.id.meshpoint_black_bgview)
    View meshpoint_black_bgview;

    //搜索框布局
    private boolean isHideViewCurrent;//搜索布局当前是否隐藏
    @BindView(R.id.ll_global_search)
    LinearLayout llGlobalSearch;
    @BindView(R.id.viewFlipperTopMeshPoint)
    VerticalScrollView viewFlipperTopMeshPoint;
    @BindView(R.id.view_global_search_top_line)
    View viewGlobalSearchTopLine;

    private UnifiedPromptDialog dialogLocation;//定位提示框
    private UnifiedPromptDialog locateDialog;//定位权限提示框

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meshpoint);
        setPageEventName("YTK_Branch_106");

        // initView must run first because it binds the ButterKnife fields the other steps use. The
        // popups are built before initData, because the reply handlers set adapters on leftLV,
        // rightLV, yewuLV and list_view. getIntentData runs before initData, so defaults are
        // filled in only for extras that are missing.
        initView();
        getIntentData();
        initRefresh();
        initListener();
        initPopupArea();
        initPopupYeWu();
        initPopupSelling();
        initData();
    }

    /**
     * Reads a filter preset from the launching intent. With no extras the fields stay null, and
     * initData then turns them into defaults.
     */
    private void getIntentData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) return;
        typeString = bundle.getString("proxyPointName");
        simpleTypeString = bundle.getString("abbreviation");
        businessType = bundle.getString("businessType");
        yewuString = bundle.getString("businessName");
        isSpecifiedBack = bundle.getBoolean("specifyBack", false);
    }

    private void initView() {
        ButterKnife.bind(this);
        setReloadInterface(this);
        setTabActionBarTitle("城市");
        setTabActionBarLeftBackBtn(tabActionBarLeftClick, true);

        // Fixes the search bar at its full 40dp height, the value showGlobalSearchView animates
        // away from and back to.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) llGlobalSearch.getLayoutParams();
        params.height = DisplayUtil.formatDipToPx(this, 40);
        llGlobalSearch.setLayoutParams(params);
        isHideViewCurrent = false;

        dialogLocation = new UnifiedPromptDialog(this);

        popupHeight = DisplayUtil.formatDipToPx(this, 292);

        // Wraps each of the three filter buttons in a MeshButton. The order of adding sets their
        // indexes 0, 1 and 2.
        LinearLayout ll_layout01 = (LinearLayout) findViewById(R.id.meshpoint_button01);
        TextView m_text01 = (TextView) findViewById(R.id.meshpoint_button_text_01);
        ImageView m_img01 = (ImageView) findViewById(R.id.meshpoint_button_img_01);
        MeshButton meshButton01 = new MeshButton(ll_layout01, m_text01, m_img01);
        m_button.add(meshButton01);

        LinearLayout ll_layout02 = (LinearLayout) findViewById(R.id.meshpoint_button02);
        TextView m_text02 = (TextView) findViewById(R.id.meshpoint_button_text_02);
        ImageView m_img02 = (ImageView) findViewById(R.id.meshpoint_button_img_02);
        MeshButton meshButton02 = new MeshButton(ll_layout02, m_text02, m_img02);
        m_button.add(meshButton02);

        LinearLayout ll_layout03 = (LinearLayout) findViewById(R.id.meshpoint_button03);
        TextView m_text03 = (TextView) findViewById(R.id.meshpoint_button_text_03);
        ImageView m_img03 = (ImageView) findViewById(R.id.meshpoint_button_img_03);
        MeshButton meshButton03 = new MeshButton(ll_layout03, m_text03, m_img03);
        m_button.add(meshButton03);

        initNoDataView();
        // Called last so that the dialog field and the views the location handler touches already
        // exist.
        locationPermission();
    }

    /**
     * Returns at once if either fine or coarse location is granted. Otherwise it shows a prompt
     * whose confirm button closes it and opens the system location-settings screen. The button and
     * title texts are set after the dialog is shown.
     */
    private void checkLocationGranted() {
        boolean granted = false;
        if (AndroidUtil.selfPermissionGranted(this, Manifest.permission.ACCESS_FINE_LOCATION)
                || AndroidUtil.selfPermissionGranted(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            granted = true;
        }
        if (granted) return;

        locateDialog = new UnifiedPromptDialog(this);
        locateDialog.setClicklistener(new UnifiedPromptDialog.ClickListenerInterfaces() {
            @Override
            public void doConfirm() {
                UIUtil.dismissDialog(MeshPointActivity.this, locateDialog);
                Intent locationIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivityForResult(locationIntent, 0);
            }

            @Override
            public void doCancel() {
                UIUtil.dismissDialog(MeshPointActivity.this, locateDialog);
            }
        });
        UIUtil.showDialog(this, locateDialog);
        locateDialog.setFirstbtnText(getString(R.string.str_btn_cancel));
        locateDialog.setSecondbtnText(getString(R.string.set));
        locateDialog.setTitleText(getString(R.string.open_location_permission));
    }


    /**
     * Replaces empty filters with defaults: business type and business name become "", and both
     * type strings become "全部". A one-word placeholder list gives the search flipper content
     * before the server words arrive. It is also the reload action after a failure, so a retry
     * sends every request again with the current filters.
     */
    private void initData() {
        if (TextUtils.isEmpty(businessType)) businessType = "";
        if (TextUtils.isEmpty(yewuString)) yewuString = "";
        if (TextUtils.isEmpty(typeString)) typeString = "全部";
        if (TextUtils.isEmpty(simpleTypeString)) simpleTypeString = "全部";

        ArrayList<String> list = new ArrayList<>();
        list.add("请搜索");
        setGlobalSearchData(list);

        // Id "0" asks for the city list; its reply in handleData then asks for the current city's
        // districts.
        doPostCityMeshPoint("0");
        doPostMeshType("1");
        doPostGlobalSearchWords();
        doPostMeshPointList(true, areaString, typeString, yewuString);
        initSetAdapter();
        GlobalDialogManager.getInstance().requestDialog(this,
                "unitollAddress", false, comeFrom);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == 102) {
            LocationUtils.getInstance().initBaiduMap(MeshPointActivity.this, mHandler, true);
            SharedPreferencesUtils.getInstance().saveData("denyMeshPointLocationPermTime", System.currentTimeMillis());
        }
    }


    /**
     * With permission it shows loading and starts location; mHandler later hides loading and
     * refreshes. Without it, a prompt appears only if no denial was saved (time 0) or
     * DateUtils.isSeveralDaysAgo(time, 1) is true. EasyPermissions calls this method again once
     * request 102 is granted. When the prompt is held back, location is not started on this path.
     */
    @AfterPermissionGranted(102)
    public void locationPermission() {
        if (PermissionManager.hasLocationPerm(this)) {
            showLoading();
            LocationUtils.getInstance().initBaiduMap(MeshPointActivity.this, mHandler, true);
        } else {
            long time = SharedPreferencesUtils.getInstance().getLong("denyMeshPointLocationPermTime", 0);
            if (time <= 0 || DateUtils.isSeveralDaysAgo(time, 1)) {
                PermissionManager.requestLocationPerm(MeshPointActivity.this);
            }
        }
    }

    /**
     * Handles the location result. Success and failure both go on to the same reload; failure only
     * adds a toast. The city and district are read from Constant, and the title falls back to "城市"
     * when the city is empty. Button 2 shows "全部" when no business is chosen, and the list is
     * refreshed from page 1.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case LocationUtils.HANDLE_MESSAGE_CODE_SUCCESS: {
                    break;
                }
                case LocationUtils.HANDLE_MESSAGE_CODE_FAIL: {
                    MyToast.show(MeshPointActivity.this, "定位失败", Toast.LENGTH_SHORT);
                    break;
                }
            }

            hideLoading();

            nCity = Constant.currentCity;
            pageTitle = TextUtils.isEmpty(nCity) ? "城市" : nCity;
            setTabActionBarTitle(pageTitle);

            areaString = Constant.currentQuYU;
            m_button.get(0).setText(areaString);
            m_button.get(1).setText(simpleTypeString);
            if (TextUtils.isEmpty(yewuString)) {
                m_button.get(2).setText("全部");
            } else {
                m_button.get(2).setText(yewuString);
            }

            doPostMeshPointList(true, areaString, typeString, yewuString);
        }
    };

    /**
     * Gives each filter button its own listener, which holds the button's index.
     */
    private void initListener() {
        m_button.get(0).m_layout.setOnClickListener(new MyOnCheckedChangeListener(0));
        m_button.get(1).m_layout.setOnClickListener(new MyOnCheckedChangeListener(1));
        m_button.get(2).m_layout.setOnClickListener(new MyOnCheckedChangeListener(2));
    }


    /**
     * Prepares the empty-state view and keeps it hidden until showNoDataLayout shows it.
     */
    private void initNoDataView() {
        no_data_interface_id.setVisibility(View.GONE);
        no_data_interface_description.setText("这里没有营业厅，试试其他地方");
        no_data_interface_image.setBackgroundResource(R.drawable.no_data_interface_website_icon);
    }

    /**
     * Builds the point-type popup. Its first dismiss listener resets the district lists and button
     * 0. The first tap on button 1 replaces it in closeMeshTypeWindow with one that resets button
     * 1.
     */
    private void initPopupSelling() {
        mTypePicWindow = new PopupWindow(this);
        View contentView = LayoutInflater.from(this).inflate(R.layout.popupwindow_meshtype, null);
        list_view = (ListView) contentView.findViewById(R.id.list_view);
        mTypePicWindow.setContentView(contentView);
        mTypePicWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mTypePicWindow.setHeight(popupHeight);
        mTypePicWindow.setFocusable(true);
        mTypePicWindow.setOutsideTouchable(true);
        mTypePicWindow.update();
        // The alpha byte 0xB3 gives a semi-transparent black behind the popup content.
        ColorDrawable dw = new ColorDrawable(0xB3000000);
        mTypePicWindow.setBackgroundDrawable(dw);
        mTypePicWindow.setAnimationStyle(R.style.AnimationTop);
        mTypePicWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                leftLV.setSelection(0);
                rightLV.setSelection(0);
                m_button.get(0).resetState();
            }
        });
        list_view.setOnItemClickListener(meshTypeItemOnClick);
    }

    /**
     * Builds the district popup: cities on the left, the selected city's districts on the right.
     * On dismiss, both lists scroll back to the top, and resetState on button 0 also hides the
     * shared dim overlay.
     */
    private void initPopupArea() {
        popupWindow = new PopupWindow(this);
        View contentView = LayoutInflater.from(this).inflate(R.layout.meshpoint_pop_layout, null);
        leftLV = (ListView) contentView.findViewById(R.id.pop_listview_left);
        rightLV = (ListView) contentView.findViewById(R.id.pop_listview_right);
        popupWindow.setContentView(contentView);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(popupHeight);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
        ColorDrawable dw = new ColorDrawable(0xB3000000);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setAnimationStyle(R.style.AnimationTop);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                leftLV.setSelection(0);
                rightLV.setSelection(0);
                m_button.get(0).resetState();
            }
        });
        leftLV.setOnItemClickListener(leftClickListener);
        rightLV.setOnItemClickListener(rightClickListener);
    }

    /**
     * Builds the business popup at the shared height. handleMeshYeWu shrinks it to fit a short
     * list.
     */
    private void initPopupYeWu() {
        yewupopupWindow = new PopupWindow(this);
        View contentView = LayoutInflater.from(this).inflate(R.layout.meshpointyewu_pop_layout, null);
        yewuLV = (ListView) contentView.findViewById(R.id.yewu_listview);
        yewupopupWindow.setContentView(contentView);
        yewupopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        yewupopupWindow.setHeight(popupHeight);
        yewupopupWindow.setFocusable(true);
        yewupopupWindow.setOutsideTouchable(true);
        yewupopupWindow.update();
        ColorDrawable dw = new ColorDrawable(0xB3000000);
        yewupopupWindow.setBackgroundDrawable(dw);
        yewupopupWindow.setAnimationStyle(R.style.AnimationTop);
        yewupopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                yewuLV.setSelection(0);
                m_button.get(2).resetState();
            }
        });
        yewuLV.setOnItemClickListener(leftYewuClickListener);
    }

    /**
     * Only asks for business type "2". The adapter for yewuLV is set when the reply reaches
     * handleMeshYeWu.
     */
    private void initSetAdapter() {
        doPostMeshYeWu("2");
        yewuLV.setSelection(0);
    }

    /**
     * Dismisses the popup, clears the loaded rows, stores the tapped type, and refreshes the list
     * from page 1. The highlight is updated after the request is sent, so tapping the row that is
     * already selected still sends a request; the early return only skips redrawing the adapter.
     */
    private AdapterView.OnItemClickListener meshTypeItemOnClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            mTypePicWindow.dismiss();
            clearData();
            MeshTypeBean meshTypeBean = meshTypeBeans.get(position);
            typeString = meshTypeBean.getName();
            simpleTypeString = meshTypeBean.getAbbreviation();
            m_button.get(1).setText(simpleTypeString);

            doPostMeshPointList(true, areaString, typeString, yewuString);

            MeshTypeAdapter meshTypeAdapter = (MeshTypeAdapter) parent.getAdapter();
            int curSelectPosition = meshTypeAdapter.getSelectedPosition();
            if (curSelectPosition == position) {
                return;
            } else {
                meshTypeAdapter.setSelectedPosition(position);
                meshTypeAdapter.notifyDataSetChanged();
            }
        }
    };

    private View.OnClickListener tabActionBarLeftClick = new View.OnClickListener() {
        public void onClick(View v) {
            handleBack();
        }
    };

    /**
     * When isSpecifiedBack is true, MainActivity is started with "pos" 1 before this activity
     * finishes; otherwise it only finishes.
     */
    private void handleBack() {
        if (isSpecifiedBack) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("pos", 1);
            startActivity(intent);
        }
        finish();
    }

    /**
     * The back key runs handleBack, and the event is still passed to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                handleBack();
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * GET variant. Both senders show loading, and onSuccess or onFailure hides it. The
     * CallbackMessage carries the request type, and for POST the refresh flag, back to those
     * callbacks.
     */
    private void sendGetRequest(String url, HashMap<String, String> params, int type) {
        showLoading();
        OKHttpUtil.sendRequest(url, OKHttpUtil.HttpMethod.GET,
                params, new CallbackMessage(type, this, this));
    }

    private void sendRequest(String url, HashMap<String, String> params, int type, boolean isRefresh) {
        showLoading();
        OKHttpUtil.sendRequest(url, OKHttpUtil.HttpMethod.POST,
                params, new CallbackMessage(type, this, this,isRefresh));
    }

    /**
     * Id "0" fetches the city list, routed to handleData. Any other id fetches that city's
     * districts, routed to handleAreaData.
     */
    private void doPostCityMeshPoint(String id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        if ("0".equals(id)) {
            sendGetRequest("https://g.meshpoint.example/m/unitoll/site/city", params, REQUEST_CITY_DATA);
        } else {
            sendGetRequest("https://g.meshpoint.example/m/unitoll/site/city", params, REQUEST_AREA_DATA);
        }
    }

    /**
     * Works out the page before sending. For example, a refresh sets page to 1, and two load-mores
     * after it send page 2 and then page 3. The "unread" flag is read before m_isFirstSe is
     * cleared, so only the first call sends "1". Longitude and latitude come from Constant.
     */
    private void doPostMeshPointList(boolean isRefresh, String area, String mesh_type, String yewu_type) {
        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }
        //是否第一次请求
        String unread = m_isFirstSe + "";
        if (m_isFirstSe == 1) {
            m_isFirstSe = 0;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("unread", unread);
        params.put("district", area);
        params.put("type", mesh_type);
        params.put("service", yewu_type);
        params.put("page", page + "");
        params.put("page_size", page_size);
        params.put("lng", Constant.currentLongitude);
        params.put("lat", Constant.currentLatitude);
        sendRequest("https://g.meshpoint.example/m/unitoll/site/getlist", params, REQUEST_MESH_POINT_LIST,isRefresh);
    }

    /**
     * Every tap on a city asks for its districts, even a tap on the row already selected. Only a
     * different row updates mSelectedCity and the highlight. The page title does not change until
     * a district is chosen.
     */
    private AdapterView.OnItemClickListener leftClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            CityBean cityBean = cityBeans.get(position);
            doPostCityMeshPoint(cityBean.getId());

            CitysAdapter citysAdapter = (CitysAdapter) parent.getAdapter();
            int curSelectedPosition = citysAdapter.getSelectedPosition();
            if (curSelectedPosition == position) {
                return;
            } else {
                mSelectedCity = cityBean.getCity();
                citysAdapter.setSelectedPosition(position);
                citysAdapter.notifyDataSetChanged();
            }
        }
    };

    /**
     * Tapping the row already selected returns before dismissing, so the popup stays open and no
     * request is made. Otherwise it moves the highlight, closes the popup, clears the rows, stores
     * the business name on button 2, and refreshes the list.
     */
    private AdapterView.OnItemClickListener leftYewuClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            YeWuMeshPointAdapter citysAdapter = (YeWuMeshPointAdapter) parent.getAdapter();
            int curSelectedPosition = citysAdapter.getSelectedPosition();
            if (curSelectedPosition == position) {
                return;
            } else {
                citysAdapter.setSelectedPosition(position);
                citysAdapter.notifyDataSetChanged();
            }

            yewupopupWindow.dismiss();
            clearData();
            MeshShopYewuBean bean = meshShopYewuBeans.get(position);
            yewuString = bean.getName();
            m_button.get(2).setText(yewuString);

            doPostMeshPointList(true, areaString, typeString, yewuString);
        }
    };

    /**
     * Takes the tapped district as the filter. If a city was tapped on the left, that city becomes
     * the title. The list request goes out before the highlight check, so tapping the same row
     * again still refreshes.
     */
    private AdapterView.OnItemClickListener rightClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            popupWindow.dismiss();
            clearData();
            AreaBean areaBean = areaBeans.get(position);
            if (areaBean == null) return;
            areaString = areaBean.getCity();
            if (!TextUtils.isEmpty(mSelectedCity)) {
                pageTitle = mSelectedCity;
                setTabActionBarTitle(mSelectedCity);
            }
            m_button.get(0).setText(areaString);
            doPostMeshPointList(true, areaString, typeString, yewuString);

            AreasAdapter areasAdapter = (AreasAdapter) parent.getAdapter();
            int curSelectedPosition = areasAdapter.getSelectedPosition();
            if (curSelectedPosition == position) {
                return;
            } else {
                areasAdapter.setSelectedPosition(position);
                areasAdapter.notifyDataSetChanged();
            }
        }
    };

    /**
     * A nonzero code shows the server message and stops. Otherwise it maps each city name to its
     * id and highlights the current city at its id minus one. For example, id "3" highlights row
     * 2. If the current city is found, its districts are requested so the right list fills.
     */
    private void handleData(String result) {
        int code = StringUtils.getIntFromJson(result, "code");
        String msg = StringUtils.getStringFromJson(result, "msg");
        if (code != 0) {
            UIUtil.showMessage(this, msg);
            return;
        }
        cityBeans = StringUtils.getArrayFromJson(result, "data", CityBean.class);
        if (cityBeans == null || cityBeans.size() == 0) return;
        citysAdapter = new CitysAdapter(this, cityBeans);
        for (int i = 0; i < cityBeans.size(); i++) {
            cityMap.put(cityBeans.get(i).getCity(), cityBeans.get(i).getId());
        }
        String curPos = cityMap.get(nCity);
        citysAdapter.setSelectedPosition(StringUtils.stringToInt(curPos) - 1);
        leftLV.setAdapter(citysAdapter);
        if (curPos != null) doPostCityMeshPoint(curPos);
        leftLV.setSelection(0);
        rightLV.setSelection(0);
    }

    /**
     * An empty district list hides the right column. Otherwise each district name is stored with
     * its row index, so the third district maps to "2". areaMap is not cleared between cities, so
     * names seen earlier keep their entries until the same name is stored again.
     */
    private void handleAreaData(String result) {
        int code = StringUtils.getIntFromJson(result, "code");
        String msg = StringUtils.getStringFromJson(result, "msg");
        if (code != 0) {
            UIUtil.showMessage(this, msg);
            return;
        }
        areaBeans = StringUtils.getArrayFromJson(result, "data", AreaBean.class);
        if (areaBeans == null || areaBeans.size() <= 0) {
            rightLV.setVisibility(View.GONE);
            return;
        }
        for (int i = 0; i < areaBeans.size(); i++) {
            areaMap.put(areaBeans.get(i).getCity(), i + "");
        }
        rightLV.setVisibility(View.VISIBLE);
        showAreaData();
    }

    /**
     * onRefreshComplete runs first so the pull indicator stops on every outcome. An error code, a
     * missing body or a missing info list shows the empty layout. A refresh replaces the rows and
     * a load-more appends them. The footer reads "more" while page is below page_total; for
     * example, page 2 of 3 shows "more" and page 3 of 3 shows "no more".
     */
    private void handleMeshopList(String json, boolean isRefresh) {
        refreshListView.onRefreshComplete();
        int code = StringUtils.getIntFromJson(json, "code");
        String msg = StringUtils.getStringFromJson(json, "msg");
        if (code != 0) {
            showNoDataLayout(true);
            UIUtil.showMessage(this, msg);
            return;
        }
        String data = StringUtils.getStringFromJson(json, "data");
        StringUtils.getStringFromJson(data, "display_type");

        MeshShopBean meshShopBean = StringUtils.getObjFromJsonString(data, MeshShopBean.class);
        if (meshShopBean == null) {
            showNoDataLayout(true);
            return;
        }

        List<MeshShopInfo> mMeshShopInfos = meshShopBean.getInfo();
        if (mMeshShopInfos == null) {
            showNoDataLayout(true);
            return;
        }

        page_total = meshShopBean.getPage_total();
        if (isRefresh) {
            meshShopInfos.clear();
        }

        meshShopInfos.addAll(mMeshShopInfos);
        showMeshShopData();
        footerView.setVisibility(View.VISIBLE);
        if (page < page_total) {
            getMoreDataView.setVisibility(View.VISIBLE);
            noMoreDataView.setVisibility(View.GONE);
        } else {
            getMoreDataView.setVisibility(View.GONE);
            noMoreDataView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Switches between the empty-state layout and the list, so exactly one of the two is visible.
     */
    private void showNoDataLayout(boolean isShow) {
        no_data_interface_id.setVisibility(isShow ? View.VISIBLE : View.GONE);
        refreshListView.setVisibility(isShow ? View.GONE : View.VISIBLE);
    }

    /**
     * Only pull-from-start is enabled. Further pages load through the last-item-visible callback
     * instead. The footer is added here, before any adapter is set, which older ListView versions
     * require.
     */
    private void initRefresh() {
        refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        actualListView = refreshListView.getRefreshableView();
        addfooter();
        refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                doPostMeshPointList(true, areaString, typeString, yewuString);
            }
        });
        refreshListView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                // Stops paging once the last page reported by the server has been loaded.
                if (page >= page_total) {
                    return;
                }
                doPostMeshPointList(false, areaString, typeString, yewuString);
            }
        });

        //监听上拉时隐藏搜索条
        refreshListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // When the first visible item is 0, the bar keeps its state; 1 restores the bar,
                // and 2 or more collapses it.
                if (firstVisibleItem == 0) {
                    return;
                }

                if (firstVisibleItem > 1) {
                    showGlobalSearchView(true);
                } else {
                    showGlobalSearchView(false);
                }
            }
        });
    }

    /**
     * isHide true collapses the bar to 0, false restores 40dp. It returns early if the state is
     * unchanged, the bar is already at its target, or the bar is mid-animation with a height
     * strictly between the two. isHideViewCurrent is set when the animation starts, so a reversed
     * request during the animation meets the mid-height check and is dropped.
     */
    private void showGlobalSearchView(boolean isHide){
        if (isHideViewCurrent == isHide) {
            return;
        }

        final LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)llGlobalSearch.getLayoutParams();
        final int currentGoHeight = params.height;
        final int rightSearchHeight = DisplayUtil.formatDipToPx(this,40);

        if (isHide && currentGoHeight == 0) return;
        if (!isHide && currentGoHeight == rightSearchHeight) return;
        if (currentGoHeight > 0 && currentGoHeight < rightSearchHeight) return;

        // Animates the height linearly over 200ms. For example, at 3x density it runs from 120px
        // down to 0 when hiding.
        final ValueAnimator valueAnimator = ValueAnimator.ofInt(currentGoHeight,
                isHide ? 0 : DisplayUtil.formatDipToPx(this,40));
        valueAnimator.setDuration(200);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                final int value = (int) animation.getAnimatedValue();
                params.height = value;
                llGlobalSearch.setLayoutParams(params);
                // The divider line is shown once the bar reaches 0 height and is hidden at any
                // other height.
                if (value == 0 && viewGlobalSearchTopLine.getVisibility() == View.GONE) {
                    viewGlobalSearchTopLine.setVisibility(View.VISIBLE);
                } else if (viewGlobalSearchTopLine.getVisibility() == View.VISIBLE) {
                    viewGlobalSearchTopLine.setVisibility(View.GONE);
                }
            }
        });
        valueAnimator.start();
        isHideViewCurrent = isHide;
    }

    /**
     * Adds the footer only once, guarded by the footer count, and keeps it hidden until the first
     * page of data arrives.
     */
    private void addfooter() {
        int footerCount = actualListView.getFooterViewsCount();
        if (footerCount < 1) {
            footerView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.list_bottom_view, null, false);
            noMoreDataView = (TextView) footerView.findViewById(R.id.nomore_data_text);
            getMoreDataView = (TextView) footerView.findViewById(R.id.get_more_data_text);
            LinearLayout layout_bottom = (LinearLayout) footerView.findViewById(R.id.layout_bottom);
            layout_bottom.setBackgroundColor(ContextCompat.getColor(this, R.color.my_f9f9f9));
            footerView.setVisibility(View.GONE);
            actualListView.addFooterView(footerView);
        }
    }

    /**
     * On the first call it highlights the district named by areaString. On later calls the
     * highlight is kept only when pageTitle is empty or equals mSelectedCity, that is, when the
     * districts shown belong to the titled city; otherwise -1 clears the highlight.
     */
    private void showAreaData() {
        if (areasAdapter == null) {
            String curPosition = areaMap.get(areaString);
            areasAdapter = new AreasAdapter(this, areaBeans);
            areasAdapter.setSelectedPosition(StringUtils.stringToInt(curPosition));
            rightLV.setAdapter(areasAdapter);
        } else if (areasAdapter != null) {
            int curPosition;
            if (TextUtils.isEmpty(pageTitle) || pageTitle.equals(mSelectedCity)) {
                curPosition = StringUtils.stringToInt(areaMap.get(areaString));
            } else {
                curPosition = -1;
            }
            areasAdapter.setSelectedPosition(curPosition);
            areasAdapter.changeStatue(areaBeans);
        }
    }

    /**
     * Creates the list adapter once and afterwards passes it the same backing list through
     * changeStatue. An empty list shows the empty-state layout.
     */
    private void showMeshShopData() {
        if (meshShopInfos != null && meshShopInfos.size() > 0) {
            showNoDataLayout(false);
            if (meshPointAdapter == null) {
                meshPointAdapter = new MeshPointAdapter(this, meshShopInfos);
                refreshListView.setAdapter(meshPointAdapter);
            } else if (meshPointAdapter != null) {
                meshPointAdapter.changeStatue(meshShopInfos);
            }
        } else {
            showNoDataLayout(true);
        }
    }

    /**
     * Type "2" asks for business categories from the same endpoint that doPostMeshType queries
     * with type "1".
     */
    private void doPostMeshYeWu(String type) {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", type);
        sendRequest("https://g.meshpoint.example/m/unitoll/site/type", params, REQUEST_BUSINESS_TYPE,false);
    }

    /**
     * The popup height is 49dp per row, capped at popupHeight. For example, 3 rows give 147dp,
     * while 7 rows give 343dp and are capped at 292dp. When a business is preset, the row whose
     * name equals businessType is highlighted; if none matches, no selection is set here. Without
     * a preset, row 0 is highlighted.
     */
    private void handleMeshYeWu(String result) {
        int code = StringUtils.getIntFromJson(result, "code");
        String msg = StringUtils.getStringFromJson(result, "msg");
        if (code != 0) {
            UIUtil.showMessage(this, msg);
            return;
        }
        meshShopYewuBeans = StringUtils.getArrayFromJson(result, "data", MeshShopYewuBean.class);
        if (meshShopYewuBeans == null || meshShopYewuBeans.size() <= 0) return;

        final int meshShopSize = meshShopYewuBeans.size();
        int popHeight = DisplayUtil.formatDipToPx(this,49) * meshShopSize;
        int targetHeight = popupHeight;
        //若实际高度未达到指定弹窗高度，则按实际展示
        if (popHeight < targetHeight) {
            targetHeight = popHeight;
        }
        yewupopupWindow.setHeight(targetHeight);

        mWuMeshPointAdapter = new YeWuMeshPointAdapter(this, meshShopYewuBeans);
        if (isSpecifiedBusiness()) {
            for (int i = 0; i < meshShopSize; i++) {
                MeshShopYewuBean bean = meshShopYewuBeans.get(i);
                if (bean == null || !businessType.equals(bean.getName())) continue;
                mWuMeshPointAdapter.setSelectedPosition(i);
                break;
            }
        } else {
            mWuMeshPointAdapter.setSelectedPosition(0);
        }
        yewuLV.setAdapter(mWuMeshPointAdapter);
    }

    /**
     * After initData, typeString is never empty, so in practice this depends on whether yewuString
     * is non-empty.
     */
    private boolean isSpecifiedBusiness() {
        return !TextUtils.isEmpty(typeString) && !TextUtils.isEmpty(yewuString);
    }

    /**
     * Position "3" is the same value passed to jumpToSearchPage when a word is tapped.
     */
    private void doPostGlobalSearchWords() {
        HashMap<String, String> params = new HashMap<>();
        params.put("position", "3");
        sendRequest("https://api-search.meshpoint.example/cyclicWords", params, REQUEST_GLOBAL_SEARCH_WORDS, false);
    }

    private void doPostMeshType(String type) {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", type);
        sendRequest("https://g.meshpoint.example/m/unitoll/site/type", params, REQUEST_MESH_POINT_TYPE, false);
    }

    /**
     * Maps each type name to its row index, so showData can highlight the type held in typeString.
     */
    private void handMeshType(String json) {
        int code = StringUtils.getIntFromJson(json, "code");
        String msg = StringUtils.getStringFromJson(json, "msg");
        if (code != 0) {
            UIUtil.showMessage(this, msg);
            return;
        }
        meshTypeBeans = StringUtils.getArrayFromJson(json, "data", MeshTypeBean.class);
        if (meshTypeBeans == null || meshTypeBeans.size() == 0) return;
        for (int i = 0; i < meshTypeBeans.size(); i++) {
            yewuMap.put(meshTypeBeans.get(i).getName(), i + "");
        }
        showData();
    }

    /**
     * Sets the highlight only when the adapter is first created. Later replies only swap in the
     * new data.
     */
    private void showData() {
        if (meshTypeAdapter == null) {
            String curPosition = yewuMap.get(typeString);
            meshTypeAdapter = new MeshTypeAdapter(this, meshTypeBeans);
            meshTypeAdapter.setSelectedPosition(StringUtils.stringToInt(curPosition));
            list_view.setAdapter(meshTypeAdapter);
        } else if (meshTypeAdapter != null) {
            meshTypeAdapter.changeStatue(meshTypeBeans);
        }
    }

    /**
     * Empties the shared row list in place, so the adapter holding the same list sees the change
     * the next time it is notified.
     */
    private void clearData() {
        if (meshShopInfos != null && meshShopInfos.size() > 0) {
            meshShopInfos.clear();
        }
    }

    /**
     * A nonzero code returns without changes, so the placeholder word stays in place.
     */
    private void handleGlobalSearchWords(String json) {
        final int code = StringUtils.getIntFromJson(json, "code");
        if (code != 0) return;

        final ArrayList<String> resultList = StringUtils.getStringListFromJson(json, "data");
        setGlobalSearchData(resultList);
    }

    /**
     * Empty words are skipped. Each remaining word becomes a flipper item that opens the search
     * page with that word, and the placeholder "请搜索" opens it with an empty keyword. With a single
     * item, auto-flipping is turned off and stopped.
     */
    private void setGlobalSearchData(ArrayList<String> resultList) {
        if (resultList != null && resultList.size() > 0) {
            final ArrayList<View> views = new ArrayList<>();
            for (final String word : resultList) {
                if (TextUtils.isEmpty(word)) continue;
                LinearLayout itemLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.layout_home_page_top_notice_view, null);
                TextView textView = itemLayout.findViewById(R.id.topNoticeContent);
                ImageView ivLeftSearch = itemLayout.findViewById(R.id.leftSearchIV);
                textView.setTextColor(0xff666666);
                ivLeftSearch.setVisibility(View.VISIBLE);

                StringUtils.setStringText(textView, word);
                itemLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        JumpManager.jumpToSearchPage(MeshPointActivity.this, "3", "请搜索".equals(word) ? "" : word, "Branch_Top_Whole_Other_106_Input_click");
                    }
                });
                views.add(itemLayout);
            }
            if (views.size() >= 1) {
                viewFlipperTopMeshPoint.setViews(views);
                if (views.size() == 1) {
                    viewFlipperTopMeshPoint.setAutoStart(false);
                    viewFlipperTopMeshPoint.stopFlipping();
                }
            }
        }
    }

    /**
     * Replaces the bar's own click listener with one that does nothing. Navigation to search comes
     * from the per-word item listeners.
     */
    @OnClick(R.id.ll_global_search)
    void globalSearchClick(View view) {
        llGlobalSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * Cancels both dialogs and stops location updates, so mHandler gets no more results after the
     * activity is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        UIUtil.cancelDialog(locateDialog);
        UIUtil.cancelDialog(dialogLocation);
        LocationUtils.getInstance().stopBaiduMap();
    }

    /**
     * Reports the page view on start; onStop reports the stay time under the same event name.
     */
    @Override
    public void onStart() {
        super.onStart();
        doPostPageCount("YTKWD_Homepage_01_V210", null);
    }

    @Override
    public void onStop() {
        super.onStop();
        doPostTimeStay("YTKWD_Homepage_01_V210");
    }

    /**
     * Hides loading, returns the page to its normal state, and routes the reply by the request
     * type stored in the CallbackMessage.
     */
    @Override
    public void onSuccess(String result, CallbackMessage message) {
        hideLoading();
        changePageState(BaseActivity.PageState.NORMAL);

        switch (message.type) {
            case REQUEST_CITY_DATA:
                handleData(result);
                break;
            case REQUEST_AREA_DATA:
                handleAreaData(result);
                break;
            case REQUEST_BUSINESS_TYPE:
                handleMeshYeWu(result);
                break;
            case REQUEST_MESH_POINT_LIST:
                handleMeshopList(result, message.isRefresh);
                break;
            case REQUEST_MESH_POINT_TYPE:
                handMeshType(result);
                break;
            case REQUEST_GLOBAL_SEARCH_WORDS:
                handleGlobalSearchWords(result);
                break;
        }
    }

    /**
     * Stops the pull indicator so a failed refresh does not keep spinning. Type -1 returns without
     * showing the error page. Any other failure shows the error page, whose reload runs initData.
     */
    @Override
    public void onFailure(Call call, Exception e, CallbackMessage message) {
        hideLoading();
        refreshListView.onRefreshComplete();

        if (message.type == -1) {
            return;
        }
        changePageState(BaseActivity.PageState.ERROR);
    }

    @Override
    public void reloadClickListener() {
        initData();
    }

    /**
     * Groups a filter button's layout, label and arrow icon. resetState also hides the shared dim
     * overlay, so resetting any button removes it.
     */
    private class MeshButton {
        private LinearLayout m_layout;
        private TextView m_text;
        private ImageView m_img;

        MeshButton(LinearLayout layout, TextView text, ImageView img) {
            m_layout = layout;
            m_text = text;
            m_img = img;
        }

        private void resetState() {
            m_text.setTextColor(0xFF222222);
            UIUtil.setTextStyle(m_text, false);
            m_img.setImageResource(R.drawable.icon_cbb);
            meshpoint_black_bgview.setVisibility(View.GONE);
        }

        /**
         * Marks the button as active with an accent color, a style change from UIUtil and the
         * pressed arrow icon.
         */
        private void setChose() {
            m_text.setTextColor(0xFFD1A86A);
            UIUtil.setTextStyle(m_text, true);
            m_img.setImageResource(R.drawable.icon_cbb_pre);
        }

        /**
         * The label is passed through StringUtils.getStringText before it is shown.
         */
        private void setText(String str) {
            m_text.setText(StringUtils.getStringText(str));
        }
    }

    /**
     * Each instance holds the index of its button in m_button.
     */
    private class MyOnCheckedChangeListener implements View.OnClickListener {
        private int m_index;

        private MyOnCheckedChangeListener(int index) {
            m_index = index;
        }

        /**
         * Indexes outside 0 to the button count are ignored. Every button is reset first, which
         * also hides the overlay, and then the tapped one is marked active before its popup is
         * toggled.
         */
        public void onClick(View v) {
            int bNum = m_button.size();
            if (m_index >= 0 && m_index < bNum) {
                for (int i = 0; i < bNum; i++) {
                    m_button.get(i).resetState();
                }
                m_button.get(m_index).setChose();
                updateWindow();
            }
        }

        /**
         * Buttons 0 and 2 toggle their popup and show the overlay when opening it. Button 1 always
         * opens its popup and then swaps in its own dismiss listener.
         */
        private void updateWindow() {
            switch (m_index) {
                case 0:
                    if (popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    } else {
                        popupWindow.showAsDropDown(m_button.get(0).m_layout);
                        meshpoint_black_bgview.setVisibility(View.VISIBLE);
                    }
                    break;
                case 1:
                    mTypePicWindow.showAsDropDown(m_button.get(1).m_layout);
                    meshpoint_black_bgview.setVisibility(View.VISIBLE);
                    closeMeshTypeWindow();
                    break;
                case 2:
                    if (yewupopupWindow.isShowing()) {
                        yewupopupWindow.dismiss();
                    } else {
                        yewupopupWindow.showAsDropDown(m_button.get(2).m_layout);
                        meshpoint_black_bgview.setVisibility(View.VISIBLE);
                    }
                    break;
                default:
                    meshpoint_black_bgview.setVisibility(View.GONE);
                    break;
            }
        }

        /**
         * Replaces the dismiss listener set in initPopupSelling, so closing the type popup resets
         * button 1 instead of button 0.
         */
        private void closeMeshTypeWindow() {
            mTypePicWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    m_button.get(1).resetState();
                }
            });
        }
    }
}
