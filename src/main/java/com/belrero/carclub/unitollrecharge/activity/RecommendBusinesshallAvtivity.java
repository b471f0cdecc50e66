/*
 * Shows a paged list of business halls for one district, with a two-column city and district popup
 * for changing that district. When the screen is opened with an order id or the change-offline
 * flag, it also shows a confirm panel: the user picks a hall and the order goes to one of two
 * server flows. Every request goes through sendGetRequest or sendPostRequest with an integer type
 * tag, and onSuccess sends each response to a handler by that tag. The city list (type 1) picks
 * the current city and requests its districts (type 2), and the hall list (type 3) pages with
 * pageNum and page_total. Confirming runs either refund-to-self (type 4) or an update of the load
 * type (5) followed by a self-help split (6); both end by opening the order detail. A location
 * result arriving in mHandler copies city and district from Constant and reloads the list.
 */
package com.belrero.carclub.unitollrecharge.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.umeng.analytics.MobclickAgent;
import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.base.listener.ReloadInterface;
import com.belrero.carclub.common.util.PermissionManager;
import com.belrero.carclub.config.Constant;
import com.belrero.carclub.meshpoint.MeshShopDetailActivity;
import com.belrero.carclub.meshpoint.adapter.AreasAdapter;
import com.belrero.carclub.meshpoint.adapter.CitysAdapter;
import com.belrero.carclub.meshpoint.bean.AreaBean;
import com.belrero.carclub.meshpoint.bean.CityBean;
import com.belrero.carclub.meshpoint.bean.MeshShopInfo;
import com.belrero.carclub.personal.orders.activity.UnitollOrderDelActivity;
import com.belrero.carclub.unitollrecharge.adapter.BusinesshallAdapter;
import com.belrero.carclub.unitollrecharge.manager.DepositManager;
import com.belrero.carclub.unitollrecharge.manager.UnitollManager;
import com.belrero.carclub.util.DisplayUtil;
import com.belrero.carclub.util.LocationUtils;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.MabangPullToRefresh;
import com.belrero.carclub.widget.dialog.UnifiedPromptDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * The activity is its own HTTP callback, item click listener, reload target and permission
 * callback, so every request it sends reports back to this same instance.
 */
public class RecommendBusinesshallAvtivity extends BaseActivity implements View.OnClickListener,OKHttpUtil.CustomRequestCallback ,
        AdapterView.OnItemClickListener ,ReloadInterface ,EasyPermissions.PermissionCallbacks{

    //主页面元素
    @BindView(R.id.no_data_interface_id)
    LinearLayout no_data_interface_id;
    @BindView(R.id.no_data_interface_image)
    ImageView no_data_interface_image;
    @BindView(R.id.no_data_interface_description)
    TextView no_data_interface_description;
    @BindView(R.id.rb_pull_refresh_listview)
    MabangPullToRefresh rb_pull_refresh_listview;
    @BindView(R.id.rb_refundtoself_button)
    TextView rb_refundtoself_button ;
    @BindView(R.id.rb_refundtoself_LinearLayout)
    LinearLayout refundtoself ;

    //地区选择
    private LinearLayout m_layout;
    private ImageView m_img;
    private TextView m_text;
    private ListView leftLV;
    private ListView rightLV;
    @BindView(R.id.meshpoint_black_bgview)
    View meshpoint_black_bgview;

    //有数据部分
    @BindView(R.id.recommend_havedata)
    LinearLayout recommend_havedata;

    private UnifiedPromptDialog dialogLocation;
    private UnifiedPromptDialog tipsDialog;

    /**
     * One-based page counter. It is reset to 1 on refresh and incremented before each load-more
     * request.
     */
    private int pageNum = 1;
    /**
     * Kept as a string because it goes straight into the request parameters.
     */
    private String pageSize = "5" ;
    /**
     * Taken from the last hall-list response. The last-item listener stops asking for pages once
     * pageNum reaches it.
     */
    private int page_total;

    private BusinesshallAdapter adapter;
    private AreasAdapter areasAdapter;
    private CitysAdapter citysAdapter;
    /**
     * Collects halls across pages and is cleared on a refresh response or a district pick. List
     * positions index into it after removing the one-row offset handled in onItemClick.
     */
    private ArrayList<MeshShopInfo> meshShopList = new ArrayList<>();
    private List<CityBean> cityBeans = new ArrayList<>();
    private List<AreaBean> areaBeans = new ArrayList<>();

    private PopupWindow popupWindow;
    /**
     * Starts from Constant and is replaced by the district picked in the popup or by a location
     * result.
     */
    private String areaString = Constant.currentQuYU;// 当前选择的区域
    private String nCity = Constant.currentCity ; // 当前的城市

    /**
     * Maps city name to server id. It is filled from the type 1 response and used to find the id
     * of nCity.
     */
    private Map<String, String> cityMap = new HashMap<>(); // 城市数据
    /**
     * Maps district name to its row index, stored as a string, so showAreaData can preselect the
     * current district.
     */
    private Map<String, String> areaMap = new HashMap<>(); // 区域数据

    /**
     * A non-empty orderId, like isChangeOffline, turns the confirm panel on. It is also sent with
     * the refund, update and split requests.
     */
    private String orderId = "";
    private boolean isChangeOffline;

    /**
     * Type tags for the two chained order requests, used alongside the literal tags 1 to 4 in
     * onSuccess and onFailure.
     */
    private static final int REQUEST_UPDATE_DEPOSIT_STATE = 5 ;
    private static final int REQUEST_SELF_HELP_SPLIT_RULE = 6 ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend_business_hall);
        // Intent data must be read first, because initView decides from orderId and
        // isChangeOffline whether to show the confirm panel.
        getIntentData();
        initView();
        initData();
        initListener();
        // The popup creates leftLV and rightLV, which the city and district response handlers
        // fill.
        initPopupArea();
    }

    private void getIntentData(){
        orderId = getIntent().getStringExtra("orderId");
        isChangeOffline = getIntent().getBooleanExtra("isChangeOffline", false);
    }

    private void initView(){
        // Must run before any @BindView field is touched, including the no-data views and the
        // confirm panel used below.
        ButterKnife.bind(this);
        dialogLocation = new UnifiedPromptDialog(this) ;
        MobclickAgent.onEvent(this,  "YTKCZ_APP_014_200");
        // Registers this screen as the reload target; reloadClickListener reruns initData.
        setReloadInterface(this);
        setTabActionBarTitle("请选择营业厅");
        setTabActionBarLeftBackBtn(tabActionBarLeftClick, true);
        pullToRefreshView();
        // Each send method also shows loading, and onSuccess and onFailure hide it.
        showLoading();

        // 地区选择
        m_layout = (LinearLayout) findViewById(R.id.rb_button01);
        m_text = (TextView) findViewById(R.id.rb_button_text_01);
        m_img = (ImageView) findViewById(R.id.rb_button_img_01);

        // The panel is hidden only when there is no order id and the flow is not change-offline.
        // Otherwise it is shown with the button disabled until a hall is tapped.
        if (TextUtils.isEmpty(orderId) && !isChangeOffline){
            refundtoself.setVisibility(View.GONE);
        }else {
            refundtoself.setVisibility(View.VISIBLE);
            showBtnBackGround(null);
        }

        //初始化页面无数据显示时部分
        initNoDataView();
    }

    private void initNoDataView() {
        // Starts hidden. handleBussinessHallList shows it when a page comes back without halls.
        no_data_interface_id.setVisibility(View.GONE);
        no_data_interface_description.setText("这里没有营业厅，试试其他地方");
        no_data_interface_image.setBackgroundResource(R.drawable.no_data_interface_business_hall_icon);
    }

    private void initData(){
        // "0" requests all cities (type 1). The hall list first loads for the district held in
        // Constant, and the location request started by locationPermission reloads it once a
        // result arrives.
        doPostCityMeshPoint("0");
        doPostBussinessHallList(true, areaString);
        locationPermission();
    }

    /**
     * A non-empty id gives the enabled, highlighted style; null or empty gives the greyed,
     * disabled style.
     */
    private void showBtnBackGround(String id) {
        rb_refundtoself_button.setEnabled(!TextUtils.isEmpty(id));
        if (TextUtils.isEmpty(id)){
            rb_refundtoself_button.setEnabled(false);
            rb_refundtoself_button.setBackgroundResource(R.drawable.bg_e4e4e4_corners49);
            rb_refundtoself_button.setTextColor(ContextCompat.getColor(this, R.color.my_666666));
        }else {
            rb_refundtoself_button.setEnabled(true);
            rb_refundtoself_button.setBackgroundResource(R.drawable.bg_f1cf92_corners49);
            rb_refundtoself_button.setTextColor(ContextCompat.getColor(this, R.color.my_222222));
        }
    }

    private void initListener(){
        m_layout.setOnClickListener(new MyOnCheckedChangeListener());
        rb_refundtoself_button.setOnClickListener(this);
        rb_pull_refresh_listview.setOnItemClickListener(this);
    }

    private void initPopupArea(){
        // 新建popuwindow
        float density = getResources().getDisplayMetrics().density;
        // A 292dp height converted to pixels with the screen density.
        int popupHeight = DisplayUtil.dip2px(292, density);
        popupWindow = new PopupWindow(this);

        View view = LayoutInflater.from(this).inflate(R.layout.meshpoint_pop_layout, null);
        leftLV = (ListView) view.findViewById(R.id.pop_listview_left);
        rightLV = (ListView) view.findViewById(R.id.pop_listview_right);

        popupWindow.setContentView(view);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(popupHeight);
        // Focusable plus outside-touchable lets a tap outside or the back key close the popup,
        // which runs the dismiss listener below.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
        // ARGB colour with alpha 0xb3, so about 70% opaque black.
        ColorDrawable dw = new ColorDrawable(0xb3000000);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setAnimationStyle(R.style.AnimationTop);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // Every dismissal scrolls both lists back to the top and restores the selector's
                // idle look.
                leftLV.setSelection(0);
                rightLV.setSelection(0);
                resetState();
            }
        });
        leftLV.setOnItemClickListener(leftClickListener);
        rightLV.setOnItemClickListener(rightClickListener);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the location updates started by locationPermission or onPermissionsDenied.
        LocationUtils.getInstance().stopBaiduMap();
        UIUtil.cancelDialog(dialogLocation);
        UIUtil.cancelDialog(tipsDialog);
    }

    private void doPostCityMeshPoint(String id) {
        HashMap<String, String> Params = new HashMap<>();
        Params.put("id", id);
        // Both requests hit the same endpoint. Id "0" is tagged type 1 and handled as the city
        // list; any other id, such as a city id from handleData or a city tap, is tagged type 2
        // and handled as that city's districts.
        if (!TextUtils.isEmpty(id) && "0".equals(id)) {// 0代表区域全拿
            sendGetRequest("https://g.example/m/unitoll/site/city", Params, 1, false);
        } else {
            sendGetRequest("https://g.example/m/unitoll/site/city", Params, 2, false);
        }
    }

    private void doPostBussinessHallList(boolean isRefresh, String area) {
        // A refresh goes back to page 1, otherwise the next page is requested; for example, after
        // pages 1 and 2 have loaded, pageNum is 2 and load-more sends page 3.
        if (isRefresh) {
            pageNum = 1;
        } else {
            pageNum = pageNum + 1;
        }
        HashMap<String, String> Params = new HashMap<>();
        Params.put("district", area);
        Params.put("service", "自助圈存");
        Params.put("page", pageNum + "");
        Params.put("page_size", pageSize);
        // Position comes from the values last stored in Constant, so results follow the latest
        // location fix.
        Params.put("lat", Constant.currentLatitude);
        Params.put("lng", Constant.currentLongitude);
        // isRefresh travels inside CallbackMessage so the hall-list handler knows whether to
        // replace the list or append to it.
        sendPostRequest("https://api.example/website/getLoadAdressList", Params, 3, isRefresh);
    }

    private void doPostRefundToSelf(String orderId) {
        HashMap<String, String> Params = new HashMap<>();
        Params.put("order_id", orderId);
        sendPostRequest("https://api.example/splitrule/transform-refund-to-self", Params, 4, false);
    }

    /**
     * Called with type 2 from sureSelfHelp. On success handleUpdateOrders chains the split
     * request.
     */
    private void doPostUpdateLoadOrderType(String orderIds, int type) {
        HashMap<String, String> params = new HashMap<>();
        params.put("load_type", type + "");
        params.put("order_id", orderIds);
        sendPostRequest("https://api.example/recharge/updateLoadOrderType", params, REQUEST_UPDATE_DEPOSIT_STATE, false);
    }

    //自助补款
    private void doPostSelfHelpSplit(String orderId) {
        HashMap<String, String> Params = new HashMap<>();
        // The card number is read from the DepositManager singleton at request time.
        Params.put("cardno", DepositManager.getInstance().getCardNum());
        Params.put("orderId", orderId);
        sendPostRequest("https://api.example/splitrule/split", Params, REQUEST_SELF_HELP_SPLIT_RULE, false);
    }

    /**
     * The callback carries the type tag and refresh flag, and this activity as listener, so the
     * result comes back to onSuccess or onFailure.
     */
    private void sendGetRequest(String url, HashMap<String, String> Params, int type, boolean isRefresh) {
        showLoading();
        OKHttpUtil.sendRequest(url, OKHttpUtil.HttpMethod.GET, Params, new CallbackMessage(type, this, this, isRefresh));
    }

    private void sendPostRequest(String url, HashMap<String, String> Params, int type, boolean isRefresh) {
        showLoading();
        OKHttpUtil.sendRequest(url, OKHttpUtil.HttpMethod.POST, Params, new CallbackMessage(type, this, this, isRefresh));
    }

    private void handleData(String response) {
        // Every handler here treats code 0 as success.
        int code = StringUtils.getIntFromJson(response, "code");
        if (code == 0) {
            cityBeans = StringUtils.getArrayFromJson(response, "data", CityBean.class);
            if (cityBeans == null || cityBeans.size() == 0) {
                return;
            }
            // The city adapter is rebuilt on each type 1 response, and cityMap is refilled by
            // name.
            citysAdapter = new CitysAdapter(this, cityBeans);
            for (int i = 0; i < cityBeans.size(); i++) {
                cityMap.put(cityBeans.get(i).getCity(), cityBeans.get(i).getId());
            }

            // Looks up the id of the current city by name. The left list then highlights row id
            // minus one, so city id "3" highlights the third row.
            String getCurrentCity = cityMap.get(nCity);
            int i = StringUtils.stringToInt(getCurrentCity);
            citysAdapter.setSelectedPosition(i - 1);
            leftLV.setAdapter(citysAdapter);
            // Requests the districts of the current city, which comes back as type 2.
            doPostCityMeshPoint(getCurrentCity);
            leftLV.setSelection(0);
            rightLV.setSelection(0);
        }else {
            UIUtil.showMessage(this, "请求数据失败，请您稍后重试!");
        }

    }

    private void handleAreaData(String response) {
        int code = StringUtils.getIntFromJson(response, "code");
        if (code == 0) {
            areaBeans = StringUtils.getArrayFromJson(response, "data", AreaBean.class);
            // An empty district list hides the right column instead of showing an empty one.
            if (areaBeans == null || areaBeans.size() == 0) {//如果获取不到区域数据则隐藏区域列表
                rightLV.setVisibility(View.GONE);
                return;
            }
            rightLV.setVisibility(View.VISIBLE);
            for (int i = 0; i < areaBeans.size(); i++) {
                // Stores the row index rather than an id, so showAreaData can turn a district name
                // straight into a row position. A later entry with the same name overwrites an
                // earlier one.
                areaMap.put(areaBeans.get(i).getCity(), i + "");
            }
            showAreaData();
        }else {
            UIUtil.showMessage(this, "请求数据失败，请您稍后重试!");
        }

    }

    private void showAreaData() {
        // The adapter is created once, with the row of areaString preselected. Later responses
        // only swap its data through changeStatue.
        if (areasAdapter == null) {
            String area = areaMap.get(areaString);
            int position = StringUtils.stringToInt(area);
            areasAdapter = new AreasAdapter(this, areaBeans);
            areasAdapter.setSelectedPosition(position);
            rightLV.setAdapter(areasAdapter);
        } else {
            areasAdapter.changeStatue(areaBeans);
        }
    }

    private void handleBussinessHallList(String response, boolean isRefresh){
        int code = StringUtils.getIntFromJson(response, "code");
        if (code == 0) {
            // The response is replaced by its inner data object, and both info and page_total are
            // read from that object.
            response = StringUtils.getStringFromJson(response, "data");
            List<MeshShopInfo> arrayList = StringUtils.getArrayFromJson(response, "info", MeshShopInfo.class);
            page_total = StringUtils.getIntFromJson(response, "page_total");

            if (isRefresh) {
                // A refresh clears the list and the selected hall, which disables the confirm
                // button, before the empty check below. An empty refresh therefore leaves nothing
                // selected.
                meshShopList.clear();
                if (null != adapter){
                    adapter.setClickPosition(-1);
                    showBtnBackGround(null);
                }
            }
            // Any page without halls, including an empty load-more page, swaps the list area for
            // the no-data view.
            if (null == arrayList || arrayList.size() <= 0) {
                recommend_havedata.setVisibility(View.GONE);
                no_data_interface_id.setVisibility(View.VISIBLE);
                return;
            }

            recommend_havedata.setVisibility(View.VISIBLE);
            no_data_interface_id.setVisibility(View.GONE);
            meshShopList.addAll(arrayList);
            showData();
            // With page_total 3, loading page 3 makes pageNum 3 >= 3, so the list reports that no
            // more data is available.
            if (pageNum >= page_total) {//没更多数据
                rb_pull_refresh_listview.setHasMoreData(false);
            } else {//还有更多数据
                rb_pull_refresh_listview.setHasMoreData(true);
            }
        }else {
            UIUtil.showMessage(this, "请求数据失败，请您稍后重试!");
        }
    }

    private void showData() {
        if (adapter == null) {
            adapter = new BusinesshallAdapter(this, meshShopList);
            // Change-offline passes style -2, every other flow passes -1.
            adapter.setDefaultStyle(isChangeOffline ? -2 : -1);
            rb_pull_refresh_listview.setAdapter(adapter);
        } else {
            adapter.changeStatue(meshShopList);
        }
    }

    private void handleRefundToSelf(String response) {
        int code = StringUtils.getIntFromJson(response, "code");
        String msg = StringUtils.getStringFromJson(response, "msg");
        if (code == 0) {
            int data = StringUtils.getIntFromJson(response, "data");
            // Only a data value of 1 opens the order detail with type "11". Any other value shows
            // the server message.
            if (data == 1) {//如果返回为0则退运通宝失败
                Intent recommendIntent0 = new Intent(this, UnitollOrderDelActivity.class);
                recommendIntent0.putExtra("unitollorder_id", orderId);
                recommendIntent0.putExtra("unitollorder_type", "11");
                startActivity(recommendIntent0);
            } else {
                UIUtil.showMessage(this, msg);
            }
        }else {
            UIUtil.showMessage(this, msg);
        }
    }

    //更新圈存状态
    private void handleUpdateOrders(String response) {
        int code = StringUtils.getIntFromJson(response, "code");
        String msg = StringUtils.getStringFromJson(response, "msg");
        if (code == 0) {
            // A false data value ends the chain silently; true moves on to the self-help split for
            // the same order.
            boolean isSuccess = StringUtils.getBooleanFromJson(response , "data") ;
            //如果返回为0则更新圈存状失败
            if (!isSuccess) {
                return;
            }
            doPostSelfHelpSplit(orderId);
        }else {
            MyToast.show(this, msg,Toast.LENGTH_LONG);
        }
    }

    //补款成功
    private void handleSelfHelpSplit(String response) {
        int code = StringUtils.getIntFromJson(response, "code");
        String msg = StringUtils.getStringFromJson(response, "msg");
        if (code==0){
            // On success the order detail opens with unitoll_back and isSplit both set to 1,
            // besides the id and type "11".
            Intent recommendIntent0 = new Intent(this, UnitollOrderDelActivity.class);
            recommendIntent0.putExtra("unitollorder_id", orderId);
            recommendIntent0.putExtra("unitollorder_type", "11");
            recommendIntent0.putExtra("unitoll_back",1);
            recommendIntent0.putExtra("isSplit",1);
            startActivity(recommendIntent0);
        }else {
            MyToast.show(this, msg,Toast.LENGTH_LONG);
        }
    }

    private void pullToRefreshView() {

        rb_pull_refresh_listview.init(this);
        // Only pulling from the top refreshes. Later pages are loaded by the last-item-visible
        // listener below.
        rb_pull_refresh_listview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        rb_pull_refresh_listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                doPostBussinessHallList(true, areaString);
            }
        });
        rb_pull_refresh_listview.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {

            @Override
            public void onLastItemVisible() {
                // Stops requests once the last page reported by the server has loaded.
                if (pageNum >= page_total) {
                    return;
                }
                doPostBussinessHallList(false, areaString);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rb_refundtoself_button:
                MobclickAgent.onEvent(this,  "YTKCZ_APP_015_200");
                MobclickAgent.onEvent(this,  "YTKCZ_002_189");
                showTipsDialog();
                break;
        }
    }

    @Override
    public void onSuccess(String t, CallbackMessage message) {
        hideLoading();
        // Every success first ends the refresh spinner and returns the page to its normal state,
        // whatever the type.
        rb_pull_refresh_listview.onRefreshComplete();
        changePageState(PageState.NORMAL);
        switch (message.type) {
            case 1:
                handleData(t);
                break;
            case 2:
                handleAreaData(t);
                break;
            case 3:
                handleBussinessHallList(t, message.isRefresh);
                break;
            case 4:
                handleRefundToSelf(t);
                break;
            case REQUEST_UPDATE_DEPOSIT_STATE:
                handleUpdateOrders(t);
                break;
            case REQUEST_SELF_HELP_SPLIT_RULE:
                handleSelfHelpSplit(t);
                break;
            default:
                break;
        }
    }

    @Override
    public void onFailure(Call call, Exception e, CallbackMessage message) {
        hideLoading();
        rb_pull_refresh_listview.onRefreshComplete();
        // Only a hall-list failure switches to the error page with its reload action. Other
        // failures just hide loading.
        if (message.type == 3) {
            changePageState(PageState.ERROR);
        }
    }

    /** ------------ 地区选择部分 -----------**/
    // 返回
    private View.OnClickListener tabActionBarLeftClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            finish();
        }
    };

    //清楚数据
    private void clearData(){
        // Only empties the backing list. The view catches up when the hall response for the new
        // district arrives.
        if(meshShopList != null && meshShopList.size()>0){
            meshShopList.clear();
        }
    }

    private AdapterView.OnItemClickListener leftClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            CityBean cityBean = cityBeans.get(position);
            // Districts are requested on every tap, even on the city that is already selected.
            // Only the label and highlight update are skipped for that row.
            doPostCityMeshPoint(cityBean.getId());

            CitysAdapter adapter = (CitysAdapter) parent.getAdapter();
            if (adapter.getSelectedPosition() == position) {
                return;
            }

            String city = cityBean.getCity();
            // The button shows the city name until a district is picked.
            setText(city);
            adapter.setSelectedPosition(position);
            adapter.notifyDataSetChanged();
        }
    };
    private AdapterView.OnItemClickListener rightClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Picking a district closes the popup, stores the district, relabels the button and
            // reloads page 1 for it. The highlight is updated afterwards.
            popupWindow.dismiss();
            clearData();
            AreaBean areaBean = areaBeans.get(position);
            areaString = areaBean.getCity();
            setText(areaString);
            doPostBussinessHallList(true, areaString);
            AreasAdapter adapter = (AreasAdapter) parent.getAdapter();
            if (adapter.getSelectedPosition() == position) {
                return;
            }
            adapter.setSelectedPosition(position);
            adapter.notifyDataSetChanged();
        }
    };

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A failed location only adds a toast. In every case the list then reloads with the
            // city and district held in Constant, which are the earlier values if location failed.
            if (msg.what != LocationUtils.HANDLE_MESSAGE_CODE_SUCCESS) {
                if (msg.what == LocationUtils.HANDLE_MESSAGE_CODE_FAIL) {
                    MyToast.show(RecommendBusinesshallAvtivity.this, "定位失败", Toast.LENGTH_SHORT);
                }
            }
            hideLoading();
            nCity = Constant.currentCity;
            areaString = Constant.currentQuYU;
            m_text.setText(areaString);
            doPostBussinessHallList(true, areaString);
        }
    };

    /**
     * Each click highlights the button, then toggles the popup. Opening also dims the background,
     * and closing goes through the dismiss listener, which undoes both.
     */
    private class MyOnCheckedChangeListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            setChose();
            updateWindow();
        }

        private void updateWindow() {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            } else {
                popupWindow.showAsDropDown(m_layout);
                meshpoint_black_bgview.setVisibility(View.VISIBLE);
            }
        }
    }

    private void resetState() {
        m_text.setTextColor(ContextCompat.getColor(this, R.color.my_666666));
        m_img.setImageResource(R.drawable.icon_cbb);
        meshpoint_black_bgview.setVisibility(View.GONE);
    }

    private void setChose() {
        m_text.setTextColor(ContextCompat.getColor(this, R.color.my_d1a86a));
        m_img.setImageResource(R.drawable.icon_cbb_pre);
    }

    private void setText(final String str) {
        m_text.setText(StringUtils.getStringText(str));
    }
    /** ------------ 地区选择部分 -----------**/

    private void showTipsDialog(){
        // The dialog is created on first use and reused, and its listener is replaced every time
        // it is shown.
        if(tipsDialog == null){
            tipsDialog = new UnifiedPromptDialog(this);
        }
        tipsDialog.show();
        tipsDialog.setTitleText("是否确认前往营业厅写卡？");
        tipsDialog.setSecondbtnText("确认");
        tipsDialog.setClicklistener(new UnifiedPromptDialog.ClickListenerInterfaces() {
            @Override
            public void doConfirm() {
                MobclickAgent.onEvent(RecommendBusinesshallAvtivity.this,  "YTKCZ_APP_016_200");
                sureSelfHelp();
            }
            @Override
            public void doCancel() {
                MobclickAgent.onEvent(RecommendBusinesshallAvtivity.this,  "YTKCZ_APP_017_200");
                cancelSelfHelp();
            }
        });
    }

    private void sureSelfHelp(){
        UIUtil.dismissDialog(this, tipsDialog);
        // Change-offline sets the load type to 2, then runs the split chain. Every other flow asks
        // the server to refund to self.
        if (isChangeOffline){
            MobclickAgent.onEvent(this,  "YTKCZ11_181");
            UnitollManager.getInstance().doPostPvUv(this,  "YTKCZ11_181");
            doPostUpdateLoadOrderType(orderId,2);
        }else {
            MobclickAgent.onEvent(this,  "YTKCZ_003_189");
            doPostRefundToSelf(orderId);
        }
    }

    /**
     * Cancelling only records analytics and closes the dialog; no request is sent.
     */
    private void cancelSelfHelp(){
        UIUtil.dismissDialog(this, tipsDialog);
        if (isChangeOffline){
            MobclickAgent.onEvent(this,  "YTKCZ12_181");
            UnitollManager.getInstance().doPostPvUv(this,  "YTKCZ12_181");
        }else {
            MobclickAgent.onEvent(this,  "YTKCZ_004_189");
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Row positions are treated as shifted by one header row, so position 1 maps to
        // meshShopList index 0.
        HeaderViewListAdapter headerViewListAdapter = (HeaderViewListAdapter) parent.getAdapter();
        if (headerViewListAdapter == null) {
            return;
        }

        BusinesshallAdapter tmpAdapter = (BusinesshallAdapter) headerViewListAdapter.getWrappedAdapter();
        if (tmpAdapter == null) {
            return;
        }

        // Position equal to the list size is the last hall, at index size minus one. Anything
        // larger is past the data.
        if (position > meshShopList.size()) {
            return;
        }

        String shopId = meshShopList.get(position - 1).getId();

        // When the confirm panel is shown (change-offline flow or an order id was passed) a tap
        // only selects a hall and enables the confirm button. In every other flow it opens the
        // hall detail.
        if (isChangeOffline || !TextUtils.isEmpty(orderId)) {
            showBtnBackGround(shopId);
            tmpAdapter.setClickPosition(position - 1);
            tmpAdapter.notifyDataSetChanged();
        } else {
            toBusinessHallDetail(shopId);
        }
    }

    private void toBusinessHallDetail(String shopId) {
        Intent intent = new Intent(this, MeshShopDetailActivity.class);
        Bundle bd = new Bundle();
        bd.putString("meshShopInfo_id", shopId);
        intent.putExtras(bd);
        startActivity(intent);
    }

    @Override
    public void reloadClickListener() {
        initData();
    }


    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // 102 is the code used by @AfterPermissionGranted. Even when permission is denied,
        // location starts with the same handler.
        if (requestCode == 102) {
            LocationUtils.getInstance().initBaiduMap(this, mHandler, true);
        }
    }


    /**
     * EasyPermissions calls this again once permission 102 is granted. The first call comes from
     * initData.
     */
    @AfterPermissionGranted(102)
    public void locationPermission() {
        if (PermissionManager.hasLocationPerm(this)) {
            LocationUtils.getInstance().initBaiduMap(this, mHandler, true);
        } else {
            PermissionManager.requestLocationPerm(this);
        }
    }

    /**
     * Left empty, because a grant reruns locationPermission through the annotation above.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }
}
