/*
 * Shows the details of one toll passage from values put in the launching Intent, and fills a
 * banner with adverts fetched from the server. onCreate binds the views and then initData reads
 * the extras, sets the station, time and amount rows, and picks a detail list from a serialized
 * week or month bill. The advert request goes through sendRequest, whose loading indicator is
 * hidden in onSuccess or onFailure; a successful reply is parsed by handleBillAdvert and shown by
 * setBannerData. Clicking a banner image opens its jump target and records a click event, and
 * onDestroy stops the banner auto scroll.
 */
package com.belrero.carclub.unitollbill.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.common.adapter.CustomBannerAdapter;
import com.belrero.carclub.common.manager.NewDataCountManager;
import com.belrero.carclub.common.widget.CustomBannerView;
import com.belrero.carclub.common.widget.RoundImageView;
import com.belrero.carclub.homepage.bean.HomeActiveBean;
import com.belrero.carclub.unitollbill.adapter.PassDetailAdapter;
import com.belrero.carclub.unitollbill.bean.MyUnitollWeekBillBean;
import com.belrero.carclub.unitollbill.bean.NowBillData;
import com.belrero.carclub.unitollbill.bean.PassDetailBean;
import com.belrero.carclub.util.FontUtil;
import com.belrero.carclub.util.ImageLoader;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.CustomListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

//通行详情
public class PassDetailActivity extends BaseActivity implements OKHttpUtil.CustomRequestCallback {

    /**
     * Tag carried by CallbackMessage so onSuccess can tell which request a reply belongs to.
     */
    private static final int REQUEST_GET_BILL_ADVERT = 0x01;

    @BindView(R.id.bill_info_name)
    TextView billInfoName;
    @BindView(R.id.bill_info_name_line)
    View billInfoNameLine;
    @BindView(R.id.bill_info_name_one)
    TextView billInfoNameOne;
    @BindView(R.id.bill_info_name_two)
    TextView billInfoNameTwo;
    @BindView(R.id.bill_info_time_one)
    TextView billInfoTimeOne;
    @BindView(R.id.bill_info_time_two)
    TextView billInfoTimeTwo;
    @BindView(R.id.bill_info_pay_num)
    TextView billInfoPayNum;
    @BindView(R.id.listView)
    CustomListView listView;
    @BindView(R.id.banner_vp)
    CustomBannerView mBannerViewPager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pass_detail);

        setPageEventName("YTK_BillDetails");

        initView();
        initData();
    }

    private void initView() {
        ButterKnife.bind(this);
        setTabActionBarTitle("通行详情");
        setTabActionBarLeftBackBtn(tabActionBarLeftClick, true);
    }

    /**
     * Reads every value from Intent extras, so the caller must set them before starting this
     * activity; missing string extras leave the matching text views with null text.
     */
    private void initData() {
        // Sent first so the network request runs while the rest of the page is filled from the
        // Intent.
        requestUnitollBillAdvert(51);
        int tradeType = getIntent().getIntExtra("tradeType", -1);
        billInfoTimeOne.setVisibility(tradeType == 99 ? View.GONE : View.VISIBLE);
        String stationName = getIntent().getStringExtra("name");
        String inStation = getIntent().getStringExtra("inStation");
        // For trade types 94, 95, 96 and 98 the name row and its divider are hidden, the amount is
        // drawn in a fixed color, and the station name replaces the entry station, so for a type
        // 95 passage the first row shows the value of "name" instead of "inStation".
        if (tradeType == 94 ||
                tradeType == 95 ||
                tradeType == 96 ||
                tradeType == 98) {
            billInfoName.setVisibility(View.GONE);
            billInfoNameLine.setVisibility(View.GONE);
            billInfoPayNum.setTextColor(0xFF20AE48);
            inStation = stationName;
        }
        // Set even when the view has just been hidden, so it keeps a value if it is shown again.
        billInfoName.setText(stationName);

        billInfoNameOne.setText(inStation);
        billInfoTimeOne.setText(getIntent().getStringExtra("inTime"));
        billInfoNameTwo.setText(getIntent().getStringExtra("outStation"));
        billInfoTimeTwo.setText(getIntent().getStringExtra("outTime"));
        FontUtil.setUnitollBillFont(this, billInfoPayNum);
        String amountStr = getIntent().getStringExtra("amountStr"); //交易金额
        billInfoPayNum.setText(amountStr);
        // The exit station and exit time rows are hidden unless the caller sets "isShowOutInfo" to
        // true.
        boolean isShowOutInfo = getIntent().getBooleanExtra("isShowOutInfo", false);
        billInfoNameTwo.setVisibility(isShowOutInfo ? View.VISIBLE : View.GONE);
        billInfoTimeTwo.setVisibility(isShowOutInfo ? View.VISIBLE : View.GONE);

        List<PassDetailBean> list = new ArrayList<>();
        boolean isWeekBill = getIntent().getBooleanExtra("isWeekBill", false); //周对账单
        boolean isMonthBill = getIntent().getBooleanExtra("isMonthBill", false); //月对账单
        // The two flags are checked one after the other, so when both are true the month bill's
        // list replaces the week bill's list.
        if (isWeekBill) {
            MyUnitollWeekBillBean billBean = (MyUnitollWeekBillBean) getIntent().getSerializableExtra("itemBean");
            list = billBean.getDetailList();
        }
        if (isMonthBill) {
            NowBillData billBean = (NowBillData) getIntent().getSerializableExtra("itemBean");
            list = billBean.getDetailList();
        }
        // A null or empty detail list leaves the list view with no adapter, so it shows nothing.
        if (list != null && list.size() > 0) {
            PassDetailAdapter adapter = new PassDetailAdapter(this, list);
            listView.setAdapter(adapter);
        }
    }

    private void requestUnitollBillAdvert(int location) {
        HashMap<String, String> params = new HashMap<>();
        params.put("location", location + "");
        params.put("os", "1");
        String url = "https://api.billing.example/v3/adver/getBillAd";
        sendRequest(url, params, REQUEST_GET_BILL_ADVERT);
    }

    /**
     * Every request shows the loading indicator here, and the callbacks hide it whether the call
     * succeeds or fails.
     */
    private void sendRequest(String url, HashMap<String, String> params, int requestTag) {
        showLoading();
        OKHttpUtil.sendRequest(url, OKHttpUtil.HttpMethod.POST, params, new CallbackMessage(requestTag, this, this));
    }

    private View.OnClickListener tabActionBarLeftClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            finish();
        }
    };

    /**
     * Builds a share command of key==value pairs joined by "||"; both URLs are URL encoded so any
     * '=' or '|' inside them is escaped and cannot be read as a separator.
     */
    private View.OnClickListener rightOneBtnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String url = "https://store-test.billing.example/detail.html?id=1060&sence=10";
            String imageUrl = "https://image.billing.example/20170104151648seCNOG.jpg?imageslim";
            String data = "jumpCmd==doShare:sharUrl==" + StringUtils.urlEncoded(url) + "||title==通行详情||" +
                    "content==查看粤通卡账单通行详情~~~||imageUrl==" + StringUtils.urlEncoded(imageUrl);
            UIUtil.handlePageJump(PassDetailActivity.this, 2, data);
            clickCount("Share_Button_click_432", "url", data);
        }
    };

    @Override
    public void onSuccess(String message, CallbackMessage callbackMessage) {
        hideLoading();
        if (callbackMessage.type == REQUEST_GET_BILL_ADVERT) {
            handleBillAdvert(message);
        }
    }

    @Override
    public void onFailure(Call call, Exception e, CallbackMessage callbackMessage) {
        hideLoading();
    }

    /**
     * A non-zero "code" shows the server's "msg" and returns before the banner is touched; only
     * code 0 parses the "data" array into banner items.
     */
    private void handleBillAdvert(String message) {
        int code = StringUtils.getIntFromJson(message, "code");
        String msg = StringUtils.getStringFromJson(message, "msg");
        if (code != 0) {
            UIUtil.showMessage(this, msg);
            return;
        }
        ArrayList<HomeActiveBean> banner = StringUtils.getArrayFromJson(message, "data",
                HomeActiveBean.class);
        setBannerData(banner);
    }

    /**
     * Hidden first, so an empty or null list leaves the banner hidden, and it is shown only when
     * there is at least one advert; auto scroll starts only with two or more, since one image has
     * nothing to scroll to.
     */
    private void setBannerData(ArrayList<HomeActiveBean> advertList) {
        mBannerViewPager.setVisibility(View.GONE);
        if (advertList != null && advertList.size() > 0) {
            mBannerViewPager.setVisibility(View.VISIBLE);
            if (advertList.size() > 1) {
                mBannerViewPager.startAutoScroll();
            }
            CustomBannerAdapter bannerAdapter = new CustomBannerAdapter<HomeActiveBean>(this, advertList,
                    7);
            bannerAdapter.addImagePageAdapterListener(new CustomBannerAdapter.ImagePageAdapterListener() {
                @Override
                public void displayImage(RoundImageView imageView, int position) {
                    // Checks the index against the list bounds before calling displayBannerImage,
                    // which reads the list with get(position).
                    if (imageView != null && position < advertList.size() && position >= 0) {
                        displayBannerImage(imageView, position, advertList);
                    }
                }
            });
            mBannerViewPager.setBannerAdapter(bannerAdapter);
        }
    }

    /**
     * Loads the advert image and attaches a click handler that keeps this bean and position, so
     * each page opens its own advert; a null entry is skipped with no image and no click handler.
     */
    private void displayBannerImage(ImageView imageView, final int position, final List<HomeActiveBean> dataList) {
        final HomeActiveBean bean = dataList.get(position);
        if (bean == null) {
            return;
        }
        ImageLoader.load(this, imageView, bean.getImgUrl());
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleClickAdvert(bean, position);
            }
        });
    }

    private void handleClickAdvert(HomeActiveBean bean, int position) {
        // A jump type that converts to 1 gives page jump type 2, and any other value gives 1.
        int type = StringUtils.stringToInt(bean.getJumpType()) == 1 ? 2 : 1;
        String url = StringUtils.getStringText(bean.getJumpUrl());
        String data = "jumpCmd";
        UIUtil.handlePageJump(this, type, url, "", data, "");

        String name = "YTKBillDetails_Operation_YTK_Other_282_Banner_click";
        clickCount(name, "url", url);
    }

    /**
     * Wraps a single key/value pair in a map and sends it as a click event under the given name.
     */
    private void clickCount(String name, String key, String value) {
        HashMap<String, String> params = new HashMap<>();
        params.put(key, value);
        NewDataCountManager.getInstance(this).doPostClickCount(name, params);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops auto scroll only when the banner is visible, which is the only state in which
        // setBannerData may have started it.
        if (mBannerViewPager != null && mBannerViewPager.getVisibility() == View.VISIBLE) {
            mBannerViewPager.stopAutoScroll();
        }
    }
}
