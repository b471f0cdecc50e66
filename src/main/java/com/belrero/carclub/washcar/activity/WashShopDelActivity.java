/*
 * Shows one car-wash shop's details. It reads the shop id and name from the launching Intent,
 * posts a seller-detail request, and on success fills the banner, name, rating, hours, distance,
 * address, deposit status and two linked service lists. The left list holds categories and the
 * right pinned-header list holds their items: clicking a category jumps the right list, while
 * scrolling the right list moves the left highlight, and both paths share flagArray and isScroll.
 * Outer scrolling fades the title bar in over the banner and records scrollYDP, which the touch
 * listener uses to decide whether the page or a list owns a drag. Calling the shop goes through
 * EasyPermissions with request code 104.
 */
package com.belrero.carclub.washcar.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.umeng.analytics.MobclickAgent;
import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.common.manager.CountClickManager;
import com.belrero.carclub.common.util.PermissionManager;
import com.belrero.carclub.config.Constant;
import com.belrero.carclub.homepage.adapter.ImagePageAdapter;
import com.belrero.carclub.login.manager.LoginManager;
import com.belrero.carclub.util.DisplayUtil;
import com.belrero.carclub.util.ImageLoader;
import com.belrero.carclub.util.LocationUtils;
import com.belrero.carclub.util.SharedPreferencesUtils;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.washcar.adapter.LeftAdapter;
import com.belrero.carclub.washcar.adapter.MainAbstractSectionedAdapter;
import com.belrero.carclub.washcar.bean.ServerCategory;
import com.belrero.carclub.washcar.bean.ServerWashItem;
import com.belrero.carclub.washcar.bean.ShopDelItem;
import com.belrero.carclub.washcar.view.BannerViewWashCar;
import com.belrero.carclub.washcar.view.PinnedHeaderListView;
import com.belrero.carclub.widget.ObservableScrollView;
import com.belrero.carclub.widget.dialog.UnifiedPromptDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Serves as its own HTTP callback through onSuccess and onFailure, as the scroll listener of the
 * outer page, and as the EasyPermissions result receiver.
 */
public class WashShopDelActivity extends BaseActivity implements OKHttpUtil.CustomRequestCallback, ObservableScrollView.ScrollViewListener, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.viewBanner)
    BannerViewWashCar viewBanner;
    @BindView(R.id.shop_del_phonebtn)
    ImageView shop_del_phonebtn;
    @BindView(R.id.washcar_tab_id)
    RelativeLayout washcar_tab_id;
    @BindView(R.id.back_image_bj)
    ImageView back_image_bj;
    @BindView(R.id.back_image_white)
    ImageView back_image_white;
    @BindView(R.id.washcar_detailtop_ll)
    LinearLayout washcar_detailtop_ll;//商家详情顶部
    @BindView(R.id.scrollview_ll)
    ObservableScrollView scrollview_ll;
    @BindView(R.id.view_line)
    View view_line;
    @BindView(R.id.washcar_server_ll)
    LinearLayout washcar_server_ll;
    @BindView(R.id.shop_detail_name)
    TextView shop_detail_name;//门店名字
    @BindView(R.id.washcar_rb_comment_gread)
    TextView washcar_rb_comment_gread;//评价分数
    @BindView(R.id.room_ratingbar)
    RatingBar ratingBar; //评分
    @BindView(R.id.shop_del_time)
    TextView shop_del_time;
    @BindView(R.id.shopdetrue_location)
    TextView shopdetrue_location;//地址
    @BindView(R.id.washcar_left_listview)
    ListView leftListview;//左侧listview
    @BindView(R.id.washcar_right_listview)
    PinnedHeaderListView rightListview;//右侧listview
    @BindView(R.id.business_guarantee)
    TextView business_guarantee;
    @BindView(R.id.comment_rl)
    RelativeLayout comment_rl;
    @BindView(R.id.customer_comment_str)
    TextView customer_comment_str;
    @BindView(R.id.customer_comment_num)
    TextView customer_comment_num;
    @BindView(R.id.shopdel_text_dis)
    TextView shopdel_text_dis;//距离
    @BindView(R.id.washcar_tab_title)
    TextView actionbarTitle;
    @BindView(R.id.washcar_tab_left)
    RelativeLayout tabActionLeft;
    @BindView(R.id.washcar_tab_leftimage)
    ImageView washcar_tab_leftimage;

    /**
     * Category list from the response; index i is both a left-list row and a flagArray slot.
     */
    private List<ServerCategory> shopServers;
    /**
     * Holds, in order, only the item lists of categories that have at least one item; categories
     * with null or empty lists are left out.
     */
    private List<List<ServerWashItem>> washItemLists;
    private LeftAdapter leftAdapter;
    private MainAbstractSectionedAdapter sectionedAdapter;
    private ImagePageAdapter imagePageAdapter;
    private String[] imageUrls;
    /**
     * One flag per category, where true marks the highlighted left row; the same array is handed
     * to LeftAdapter, so changes show after notifyDataSetChanged.
     */
    private boolean[] flagArray;
    /**
     * In dp, compared against scrollYDP by the touch listener.
     */
    private static final int SCROLL_TOP_DISTANCE = 166;
    /**
     * Panel height kept after formatPxToDip; addViewToBottom subtracts the last section's rows
     * from it to size the spacer.
     */
    private int serverHeight;
    /**
     * Footer layout, inflated once without a parent and attached to the right list only by
     * addViewToBottom; add_height_view inside it is the part that gets resized.
     */
    private View view;
    private View add_height_view;//添加自定义高度的view;
    private double density;
    /**
     * Stays empty until a successful response, so a call placed earlier dials "tel:" with no
     * number.
     */
    private String phone = "";
    private UnifiedPromptDialog mDialogPhone;

    private String shopIds, shopNames;
    /**
     * Set to false by a left click so the onScroll caused by setSelection does not rewrite the
     * highlight; that onScroll sets it back to true.
     */
    private boolean isScroll = true;
    private UnifiedPromptDialog dialog;
    String guideMapUrl = "";

    private View.OnClickListener tabActionLeftClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    //设置消耗点击事件，防止ScrollView与左右listview之间的点击冲突
    private View.OnTouchListener onTouchListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // While the page has scrolled less than 166 dp the outer scroll view may still
            // intercept, so a drag moves the header; from there on, the lists keep the gesture.
            // Returning false lets the list handle the event as usual.
            if (scrollYDP < SCROLL_TOP_DISTANCE) {
                scrollview_ll.requestDisallowInterceptTouchEvent(false);
            } else {
                scrollview_ll.requestDisallowInterceptTouchEvent(true);
            }
            return false;
        }
    };

    private AdapterView.OnItemClickListener leftItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view,
                                int position, long id) {
            isScroll = false;
            for (int i = 0; i < shopServers.size(); i++) {
                if (i == position) {
                    flagArray[i] = true;
                } else {
                    flagArray[i] = false;
                }
            }
            leftAdapter.notifyDataSetChanged();
            // Finds the right-list position of the clicked section's header: each earlier section
            // adds its item count plus one header row. With sections of 3 and 2 items, clicking
            // position 2 gives (3+1)+(2+1)=7.
            int rightSection = 0;
            for (int i = 0; i < position; i++) {
                rightSection += sectionedAdapter.getCountForSection(i) + 1;
            }
            rightListview.setSelection(rightSection);
        }
    };

    private AbsListView.OnScrollListener rightScrollListener = new AbsListView.OnScrollListener() {
        // y holds the last highlighted section and x the current one; z is never changed from 0,
        // so setSelection(z) always brings the left list to its first row.
        int y = 0;
        int x = 0;
        int z = 0;

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            switch (scrollState) {
                case SCROLL_STATE_IDLE:
                    if (rightListview.getLastVisiblePosition() == rightListview.getCount() - 1) {
                        leftListview.setSelection(130);
                    }
                    //判断滚动到顶部
                    if (rightListview.getFirstVisiblePosition() == 0) {
                        // Back at the top, scrollYDP is reset to 0 so the touch listener again
                        // lets the outer page intercept drags.
                        leftListview.setSelection(0);
                        scrollYDP = 0;
                    }
                    break;

                default:
                    break;
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem,
                             int visibleItemCount, int totalItemCount) {
            if (isScroll) {
                for (int j = 0; j < washItemLists.size(); j++) {
                    // The section of the first visible right row decides which left row is
                    // highlighted; the loop runs over washItemLists, not shopServers.
                    if (j == sectionedAdapter.getSectionForPosition(rightListview.getFirstVisiblePosition())) {
                        flagArray[j] = true;
                        x = j;
                    } else {
                        flagArray[j] = false;
                    }
                }
                // Redraws the left list only when the highlighted section changes, not on every
                // scroll frame.
                if (x != y) {
                    leftAdapter.notifyDataSetChanged();
                    y = x;
                    if (x == leftListview.getLastVisiblePosition()) {
                        leftListview.setSelection(z);
                    }
                    if (x == leftListview.getFirstVisiblePosition()) {
                        leftListview.setSelection(z);
                    }
                    if (firstVisibleItem + visibleItemCount == totalItemCount - 1) {
                        leftListview.setSelection(130);
                    }
                }
            } else {
                // Consumes the one onScroll that follows a left-click jump and restores normal
                // syncing.
                isScroll = true;
            }
        }
    };

    private int scrollYDP = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_washcar_shop_detail);
        // Read before init; later code multiplies dp heights by it to get pixel layout heights.
        density = DisplayUtil.getDensity(this);
        init();
        scrollview_ll.setScrollViewListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        //洗车店详情点击量 PV
        doPostPageCount("XCDJ_220", "{\"xcd_id\":\"" + shopIds + "\"}");
    }

    private void init() {
        // Binding must come first because the lines below touch bound views.
        ButterKnife.bind(this);
        initData();
        isShowTabActionBar(false);
        tabActionLeft.setOnClickListener(tabActionLeftClick);
        actionbarTitle.setText("门店详情");
        // mutate keeps this alpha change on this bar's own drawable; the bar starts fully
        // transparent to match scroll position 0.
        washcar_tab_id.getBackground().mutate().setAlpha(0);
        // View alphas (floats): the int overload of ImageView.setAlpha sets the picture's alpha out
        // of 255, which left the white arrow at 1/255 and the dark one at 0 for good.
        washcar_tab_leftimage.setAlpha(0f);
        // At the top the two floating back arrows are shown and the bar's arrow is hidden;
        // onScrollChanged swaps them as the bar fades in.
        back_image_bj.setAlpha(1f);
        back_image_white.setAlpha(1f);
        // Title starts transparent and gains alpha with scrolling.
        actionbarTitle.setTextColor(Color.argb(0, 255, 255, 255));
        view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_washcar_add_height_bottomview, null, false);
        add_height_view = view.findViewById(R.id.washcar_add_height_view);

        /**
         * 友盟数据统计
         */
        //进入门店详情
        MobclickAgent.onEvent(this, "XC01_165");
        // Reused for the location-off prompt in mapBtnClick.
        dialog = new UnifiedPromptDialog(this, 0);
    }

    private void initData() {
        // Either extra may be absent; shopIds feeds the request, the page count, the comment
        // screen and the service adapter.
        shopNames = getIntent().getStringExtra("shopNames");
        shopIds = getIntent().getStringExtra("shopIds");
        doPostComCaiList(shopIds);
    }


    @OnClick(R.id.shop_del_mapbtn)
    void mapBtnClick(View view) {
        // With GPS off only the prompt is shown; otherwise the map page opens with guideMapUrl,
        // which stays empty until the response arrives.
        boolean open = LocationUtils.gPSIsOPen(this);
        if (!open) {
            UIUtil.showDialog(this, dialog);
            dialog.setTitleText("定位失败，请确认已开启定位功能且网络连接正常后再试");
            dialog.setFirstbtnText("确定");
            return;
        }

        UIUtil.gotoJpWeb(this, guideMapUrl, "", "");//查看地图
        MobclickAgent.onEvent(this, "XC06_171");
        //查看路线
        CountClickManager.getInstance().doPostNewClickCount(this, "xc_navigation_2.6.0", null, CountClickManager.FROM_OTHER);
    }

    @OnClick(R.id.viewComment)
    void commentClick(View view) {
        /**
         * 友盟数据统计
         */
        //点击商户服务评论
        MobclickAgent.onEvent(this, "XC07_171");
        //点击商家评论
        MobclickAgent.onEvent(this, "shopdeltail_comment");
        Intent intent = new Intent(this, CommentActivity.class);
        intent.putExtra("shopIds", shopIds);
        startActivity(intent);
    }

    @OnClick(R.id.shop_del_phonebtn)
    void phoneBtnClick(View view) {
        requestCallPhone();
    }

    /**
     * EasyPermissions calls this method again once request code 104 is granted, the same code that
     * onPermissionsDenied handles.
     */
    @AfterPermissionGranted(104)
    private void requestCallPhone() {
        if (PermissionManager.hasCallPhonePerm(this)) {
            MobclickAgent.onEvent(this, "XC05_171");
            //拨打门店电话
            CountClickManager.getInstance().doPostNewClickCount(this, "xc_phonenumber_2.6.0", null, CountClickManager.FROM_OTHER);
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_CALL);
            // ACTION_CALL dials straight away rather than opening the dialer.
            intent.setData(Uri.parse("tel:" + phone));
            startActivity(intent);
        } else {
            // Do not have permissions, request them now
            PermissionManager.requestCallPhonePerm(this);
        }
    }

    private void doPostComCaiList(String shopId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("seller_id", shopId);
        params.put("token", LoginManager.token);
        sendRequest("https://g.washshop.example/m/washcar/wash/sellerDetail", params);
    }

    private void sendRequest(String url, HashMap<String, String> hashMap) {
        showLoading();
        // CallbackMessage(0, this, this) routes the result back to onSuccess or onFailure here,
        // and both of them hide the loading shown just above.
        OKHttpUtil.sendRequest(url, OKHttpUtil.HttpMethod.POST, hashMap, new CallbackMessage(0, this, this));
    }

    private void handleShopsList(String washCarListString) {
        int code = StringUtils.getIntFromJson(washCarListString, "code");
        String msg = StringUtils.getStringFromJson(washCarListString, "msg");
        // A non-zero code shows the server message and hides the hours and guarantee lines.
        if (code != 0) {
            UIUtil.showMessage(this, msg);
            shop_del_time.setVisibility(View.GONE);
            business_guarantee.setVisibility(View.GONE);
        } else {
            String jsonString = StringUtils.getStringFromJson(washCarListString, "data");
            ShopDelItem delItem = StringUtils.getObjFromJsonString(jsonString, ShopDelItem.class);
            // If the data does not parse, the method returns and leaves the page unfilled.
            if (delItem == null) {
                return;
            }
            List<String> imgList = delItem.getSup_img();
            if (imgList != null) {
                if (imgList.size() > 0) {
                    // The banner is set up only when there is at least one image.
                    imageUrls = imgList.toArray(new String[imgList.size()]);
                    displayImagePage();
                }
            }
            phone = delItem.getMobile();
            final String longitude = delItem.getLongitude();
            final String latitude = delItem.getLatitude();
            // Straight-line distance in metres between the shop and the stored current position,
            // with coordinate strings parsed by stringToDouble. For 1534.2 m, dividing by 1000
            // gives 1.5342, formatted as "1.53km".
            double distance = DistanceUtil.getDistance(new LatLng(StringUtils.stringToDouble(latitude), StringUtils.stringToDouble(longitude)), new LatLng(StringUtils.stringToDouble(Constant.currentLatitude), StringUtils.stringToDouble(Constant.currentLongitude)));
            double distance2km = distance / 1000;
            DecimalFormat decimalFormat = new DecimalFormat("0.00");
            String dis = decimalFormat.format(distance2km);
            shopdel_text_dis.setText(dis + "km");
            guideMapUrl = StringUtils.getStringText(delItem.getMap_url());
            int comment_total = delItem.getComment_total();
            String commentTotal = "客户评价  " + comment_total;
            customer_comment_str.setText(commentTotal);
            /**
             * 评论带图状态：1 有图
             */
            if (delItem.getImage_state() == 1) {
                customer_comment_num.setVisibility(View.VISIBLE);
                customer_comment_num.setText("(有图)");
            } else {
                customer_comment_num.setVisibility(View.GONE);
            }
            shop_detail_name.setText(StringUtils.getStringText(delItem.getName()));
            // Opening and closing times joined by a dash, such as 08:00-20:00.
            String str = delItem.getOpening_time() + "-" + delItem.getClosing_time();
            shop_del_time.setText(StringUtils.getStringText(str));
            shop_del_time.setVisibility(View.VISIBLE);
            ratingBar.setRating(delItem.getComment_average());
            //赋分
            washcar_rb_comment_gread.setText(delItem.getComment_average() + "分");
            String address = StringUtils.getStringText(delItem.getAddress());
            shopdetrue_location.setText(address);
            int pay_state = delItem.getPay_state();
            // Made visible before setTextStatus, which hides it again for unknown status values.
            business_guarantee.setVisibility(View.VISIBLE);
            setTextStatus(pay_state);

            // Stores phone and coordinates under shared keys; commit writes them synchronously.
            SharedPreferencesUtils instance = SharedPreferencesUtils.getInstance();
            SharedPreferences.Editor edit = instance.edit();
            instance.putData(edit, "shophone", phone);
            instance.putData(edit, "Location_long", longitude);
            instance.putData(edit, "Location_lat", latitude);
            edit.commit();

            shopServers = delItem.getCategory_list();
            if (shopServers != null && shopServers.size() > 0) {
                // Scrolls to the top before heights are read.
                scrollview_ll.smoothScrollTo(0, 0);
                // The panel is sized to the screen height minus the header part below the banner,
                // the tab bar, the divider and the status bar. With a 1920 px screen, a 600 px
                // header, a 400 px banner, a 150 px tab, a 2 px line and a 60 px status bar, that
                // is 1920-200-150-2-60=1508. The result, multiplied by density, goes through
                // formatPxToDip to become the layout height.
                int topHeight = washcar_detailtop_ll.getHeight() - viewBanner.getHeight();
                int height = DisplayUtil.getScreenHeightPx(WashShopDelActivity.this);
                LinearLayout.LayoutParams layoutParams = ((LinearLayout.LayoutParams) washcar_server_ll.getLayoutParams());
                height -= topHeight;
                height -= washcar_tab_id.getHeight();
                height -= view_line.getHeight();
                height -= DisplayUtil.getStatusBarHeight(this);
                layoutParams.height = DisplayUtil.formatPxToDip(this, (int) (height * density));
                serverHeight = height;
                serverHeight = DisplayUtil.formatPxToDip(this, serverHeight);
                washcar_server_ll.setLayoutParams(layoutParams);
                showDatas();
            }
        }
    }

    private void showDatas() {
        // One flag per category, with the first category highlighted at the start.
        flagArray = new boolean[shopServers.size()];
        if (flagArray.length <= 0) {
            return;
        }
        flagArray[0] = true;
        for (int j = 1; j < flagArray.length; j++) {
            flagArray[j] = false;
        }
        washItemLists = new ArrayList<>();
        for (int i = 0; i < shopServers.size(); i++) {
            List<ServerWashItem> itemList = shopServers.get(i).getWash_item_list();
            if (itemList != null) {
                if (itemList.size() > 0) {
                    washItemLists.add(itemList);
                }
            }
        }
        if (washItemLists != null) {
            if (washItemLists.size() > 0) {
                // Adapters and listeners are created only when some category has items, so left
                // clicks and scroll syncing never run without sectionedAdapter.
                sectionedAdapter = new MainAbstractSectionedAdapter(WashShopDelActivity.this, shopServers, washItemLists, shopNames, shopIds);
                // Runs before setAdapter because it needs sectionedAdapter's section counts, and
                // because ListView on older Android versions accepts footers only before an
                // adapter is set.
                addViewToBottom();
                rightListview.setAdapter(sectionedAdapter);
                leftAdapter = new LeftAdapter(WashShopDelActivity.this, shopServers, flagArray);
                leftListview.setAdapter(leftAdapter);
                setListener();
            }
        }
    }

    private void addViewToBottom() {
        //计算最后一组条目的总高度，补足底部空白以便最后一组能滚动到顶部
        LinearLayout.LayoutParams layoutParams = ((LinearLayout.LayoutParams) add_height_view.getLayoutParams());
        // Item count of the last section only.
        int count = washItemLists.get(washItemLists.size() - 1).size();
        int tempHeight = 0;
        int totalCount = 0;
        // totalCount counts every right row, headers included. With sections of 3 and 2 items it
        // is 4+3=7, so the loop below measures positions 6 and 5.
        for (int i = 0; i < washItemLists.size(); i++) {
            totalCount += sectionedAdapter.getCountForSection(i) + 1;
        }

        // Measures only the rows of the last section, walking back from the final item. Positions
        // include one header row per section, and the last section's header is not measured.
        for (int i = totalCount - 1; i >= totalCount - count; i--) {
            View view = sectionedAdapter.getView(i, null, rightListview);
            int width = rightListview.getWidth();
            int widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST);
            // A spec of 0 is UNSPECIFIED, so each row takes its natural height, bounded in width
            // by the list.
            int heightSpec = 0;
            view.measure(widthSpec, heightSpec);
            int height = view.getMeasuredHeight();
            tempHeight += height;
        }
        // Spacer is serverHeight minus the measured rows, minus 25 and plus 5, then times density.
        // With serverHeight 500, rows of 180 and density 3, that gives (500-180-20)*3=900.
        tempHeight = DisplayUtil.formatPxToDip(this, tempHeight);
        int height = serverHeight;
        height -= tempHeight;
        height -= 25;
        height += 5;
        layoutParams.height = (int) (height * density);
        add_height_view.setLayoutParams(layoutParams);

        // The footer is added at most once and only when there is space left to fill; the spacer's
        // layout params are still set when it is not added.
        if (rightListview.getFooterViewsCount() < 1 && height > 0) {
            rightListview.addFooterView(view);
        }
    }

    private void setListener() {
        // Both lists share the touch listener that decides whether the outer page may intercept.
        leftListview.setOnItemClickListener(leftItemClickListener);
        leftListview.setOnTouchListener(onTouchListener);
        rightListview.setOnScrollListener(rightScrollListener);
        rightListview.setOnTouchListener(onTouchListener);
    }

    /**
     * Known codes are 0, 1, 2 and 4; any other value hides the line and leaves its text empty.
     */
    private void setTextStatus(int status) {
        String statuStr = "";
        switch (status) {
            case 0://0：未缴纳
                statuStr = "未缴纳";
                break;
            case 1://1：已缴纳
                statuStr = "该商家已缴纳保证金 服务全部保障";
                break;
            case 2://2：申请退款中
                statuStr = "申请退款中";
                break;
            case 4://4：补缴纳
                statuStr = "需补缴纳";
                break;
            default:
                //都不是的话 隐藏缴纳保证金
                business_guarantee.setVisibility(View.GONE);
                break;

        }
        business_guarantee.setText(statuStr);
    }

    private void displayImagePage() {
        // The adapter is built once with the first image count; later calls only notify that same
        // adapter.
        if (imagePageAdapter == null) {
            imagePageAdapter = new ImagePageAdapter(WashShopDelActivity.this, imageUrls.length);
            imagePageAdapter
                    .addImagePageAdapterListener(new ImagePageAdapter.ImagePageAdapterListener() {
                        @Override
                        public void displayImage(ImageView iv, final int position) {
                            ImageLoader.load(WashShopDelActivity.this, iv, imageUrls[position],
                                    R.drawable.default_banner_420);
                            iv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            });
                        }
                    });
            viewBanner.setBannerAdapter(imagePageAdapter);
        } else {
            imagePageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Auto-scroll starts on each resume and is stopped only in onDestroy.
        viewBanner.startAutoScroll();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        viewBanner.stopAutoScroll();
        // Dismisses the permission tips dialog if one was created.
        UIUtil.cancelDialog(mDialogPhone);
    }

    @Override
    public void onSuccess(String response, CallbackMessage message) {
        hideLoading();
        handleShopsList(response);
    }

    @Override
    public void onFailure(Call call, Exception e, CallbackMessage message) {
        // Failure only hides the loading indicator; no message is shown and the page stays
        // unfilled.
        hideLoading();
    }


    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int scrollY, int oldX, int oldY) {
        // Updated on every scroll and read by the touch listener.
        scrollYDP = DisplayUtil.formatPxToDip(WashShopDelActivity.this, scrollY);
        if (null != viewBanner && scrollY >= 0) {
            // The fade runs over the banner height minus the tab bar height. With a 600 px banner
            // and a 150 px bar that is 450 px: at scrollY 225 the scale is 0.5 and the alpha 127,
            // the bar arrow is half shown and the floating arrows half hidden.
            int alphaHeight = viewBanner.getHeight() - washcar_tab_id.getHeight();
            if (scrollY < alphaHeight) {
                float scale = (float) scrollY / alphaHeight;
                float alpha = (255 * scale);
                washcar_tab_id.getBackground().mutate().setAlpha((int) alpha);

                // Title fades in as dark grey 34,34,34 with the same alpha as the bar.
                actionbarTitle.setTextColor(Color.argb((int) alpha, 34, 34, 34));
                washcar_tab_leftimage.setAlpha(scale);
                back_image_bj.setAlpha(1 - scale);
                back_image_white.setAlpha(1 - scale);
            } else {
                // Past the fade distance the bar is fully opaque and the title takes its final
                // color.
                washcar_tab_id.getBackground().mutate().setAlpha(255);
                actionbarTitle.setTextColor(ContextCompat.getColor(this, R.color.my_222222));
                // Past the fade the bar is opaque white: the dark arrow shows, as at scale 1.
                washcar_tab_leftimage.setAlpha(1f);
                back_image_bj.setAlpha(0f);
                back_image_white.setAlpha(0f);
                return;
            }
        }
    }


    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only code 104 is handled; one tips dialog is created and then reused for later denials.
        switch (requestCode) {
            case 104://拨打电话code
                if (mDialogPhone == null) {
                    mDialogPhone = new UnifiedPromptDialog(this);
                }
                UIUtil.showPermissionTipsDialog(this, mDialogPhone,
                        "设置", "申请权限", "需要申请拨打电话权限", false);
                break;
            default:
                break;
        }
    }
}
