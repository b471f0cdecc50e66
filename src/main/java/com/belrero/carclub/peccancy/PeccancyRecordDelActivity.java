/*
 * Shows one violation record in detail. Labels are filled from a serialized record passed in the
 * starting intent, and the violation location is geocoded so a marker can be dropped and the map
 * centred on it. The screen also offers a share dialog and a "handle" button. The intent's
 * entranceType picks the mode: 0 supplies the record, owner and car info and shows the handle
 * button, while 1 supplies only the record and hides the button. In mode 0, every resume after the
 * first re-queries the detail endpoint and refreshes only the payable status and its label. The
 * handle button acts on payable: 1 opens a web page, and 2 checks remaining licence points before
 * opening the payment screen.
 */
package com.belrero.carclub.peccancy;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.common.manager.CountClickManager;
import com.belrero.carclub.common.share.MyWxShareDialog;
import com.belrero.carclub.peccancy.bean.PeccancyRecordBean;
import com.belrero.carclub.peccancy.bean.PeccancyRecordCarInfo;
import com.belrero.carclub.peccancy.bean.PeccancyRecordOwner;
import com.belrero.carclub.peccancy.utils.PeccancyRecordUtils;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class PeccancyRecordDelActivity extends BaseActivity implements View.OnClickListener, OKHttpUtil.CustomRequestCallback {
    @BindView(R.id.peccancyrecorddel_map)
    MapView mMapView;
    @BindView(R.id.peccancyrecorddel_address)
    TextView peccancyrecorddel_address;
    @BindView(R.id.peccancyrecorddel_time)
    TextView peccancyrecorddel_time;
    @BindView(R.id.peccancyrecorddel_points)
    TextView peccancyrecorddel_points;
    @BindView(R.id.peccancyrecorddel_money)
    TextView peccancyrecorddel_money;
    @BindView(R.id.peccancyrecorddel_znj)
    TextView peccancyrecorddel_znj;
    @BindView(R.id.peccancyrecorddel_znj_layout)
    RelativeLayout peccancyrecorddel_znj_layout;
    @BindView(R.id.peccancyrecorddel_status)
    TextView peccancyrecorddel_status;
    @BindView(R.id.peccancyrecorddel_content)
    TextView peccancyrecorddel_content;
    @BindView(R.id.peccancyrecorddel_handle_btn_rl)
    LinearLayout peccancyrecorddel_handle_btn_rl;
    @BindView(R.id.peccancyrecorddel_handle_btn)
    TextView peccancyrecorddel_handle_btn;

    @BindView(R.id.peccancyrecorddel_persontime)
    TextView peccancyrecorddel_persontime;
    @BindView(R.id.peccancyrecorddel_persontime_layout)
    RelativeLayout peccancyrecorddel_persontime_layout;
    /**
     * Used once, in initView, as the map's starting zoom, before any marker is placed.
     */
    private final int MAX_ZOOM_LEVEL = 17;
    private BaiduMap mBaiduMap;
    private GeoCoder mSearch;
    private PeccancyRecordBean peccancyRecordBean;
    /**
     * Created only when the intent carries the bundle; it holds at most the one current record and
     * is passed on to the payment screen.
     */
    private List<PeccancyRecordBean> selectDatas;
    private PeccancyRecordOwner owner;
    private PeccancyRecordCarInfo carInfo;
    private MyWxShareDialog myWxShareDialog;

    /**
     * Set by setContent. initDatas reads it for the share text and as the geocode address, so if
     * no record was supplied, an empty address is searched.
     */
    private String violationlocation = "";
    private String decisionnumber = "";

    private String carNum = "";
    private String ownerId = "";
    private String ownername = "";
    private String dabh = "";
    private String idcard = "";
    private String fraction = "";
    /**
     * Copied from owner.isEmpty() in mode 0. With the default of 1, gotoPeccancy takes the
     * fixed-allowance branch.
     */
    private int empty = 1;
    /**
     * Status code from the record. getPayableStr maps 0 to 4 to labels, and gotoPeccancy acts only
     * on 1 and 2.
     */
    private int payable;
    /**
     * Lets onResume skip the network refresh on the resume that directly follows onCreate, because
     * the bundle has just supplied the data.
     */
    private boolean mFirstEntry = true;
    /**
     * Stays -1 when the intent has no bundle or its entranceType cannot be parsed; in that case no
     * record data is loaded.
     */
    private int mEntranceType = -1;
    private String carOwnerUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_peccancyrecord_del);
        // The order matters: initView binds the views and creates the geocoder, and initDatas then
        // uses both.
        initView();
        initDatas();
        initListener();
    }

    private void initView() {
        // Must run before any @BindView field is touched; the map access just below depends on it.
        ButterKnife.bind(PeccancyRecordDelActivity.this);
        setTabActionBarTitle("违章详情");
        setTabActionBarLeftBackBtn(tabActionBarLeftClick, true);
        setTabActionBarRightOneBtn(rightOneBtnClick, R.drawable.peccancy_query_share_icon, true);
        mBaiduMap = mMapView.getMap();
        mMapView.showZoomControls(false);
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(MAX_ZOOM_LEVEL).build()));
        mSearch = GeoCoder.newInstance();
    }

    private void initDatas() {
        // Must run first, because setContent inside it sets decisionnumber and violationlocation,
        // which the share link and share text read.
        getBundleDatas();
        String url = "https://g.app.example/m/mabang/parking.html?record_id=" + decisionnumber;
        String content = "亲们,我在" + violationlocation + "路段被偷拍了,大家路过的时候千万小心";
        myWxShareDialog = new MyWxShareDialog(this, 1, "WZ", url, content, "因为太清凉，光天化日被偷拍？！", null);
        // Searches with an empty city and the location text as the address. The answer arrives
        // asynchronously in listener, which passes the coordinates to addCovering.
        mSearch.geocode(new GeoCodeOption().city("").address(violationlocation));
    }

    private void initListener() {
        mSearch.setOnGetGeoCodeResultListener(listener);
        peccancyrecorddel_handle_btn.setOnClickListener(this);
    }

    private void getBundleDatas() {
        Bundle bundle = getIntent().getBundleExtra("PeccancyRecordDelBundle");
        if (bundle == null) return;
        selectDatas = new ArrayList<>();
        carOwnerUrl = bundle.getString("carOwnerUrl");
        // Parsed with -1 passed as the fallback, so "0" gives mode 0 and "1" gives mode 1.
        mEntranceType = StringUtils.stringToInt(bundle.getString("entranceType"), -1);
        if (mEntranceType == 0) {
            peccancyRecordBean = (PeccancyRecordBean) bundle.getSerializable("PeccancyRecordItemBean");
            owner = (PeccancyRecordOwner) bundle.getSerializable("PeccancyRecordOwnerData");
            carInfo = (PeccancyRecordCarInfo) bundle.getSerializable("PeccancyRecordCarInfoData");
            // Must stay after the list is created above, because setSelectDatas clears and fills
            // it.
            setSelectDatas(peccancyRecordBean);
            // Copies the owner fields as text. gotoPeccancy later reads fraction and empty from
            // them.
            getDeltailMessage(carInfo, owner);
            setContent(peccancyRecordBean);
            peccancyrecorddel_handle_btn_rl.setVisibility(View.VISIBLE);
        } else if (mEntranceType == 1) {
            peccancyRecordBean = (PeccancyRecordBean) bundle.getSerializable("PeccancyRecordItemBean");
            setContent(peccancyRecordBean);
            peccancyrecorddel_handle_btn_rl.setVisibility(View.GONE);
        }
    }

    private void getDeltailMessage(PeccancyRecordCarInfo carInfo, PeccancyRecordOwner owner) {
        // When either object is missing, every field keeps its default, for example empty stays 1
        // and fraction stays "".
        if (carInfo == null || owner == null) return;
        carNum = StringUtils.getStringText(carInfo.getPlate_num());
        ownerId = StringUtils.getStringText(owner.getId());
        ownername = StringUtils.getStringText(owner.getOwnername());
        dabh = StringUtils.getStringText(owner.getDabh());
        idcard = StringUtils.getStringText(owner.getIdcard());
        fraction = StringUtils.getStringText(owner.getFraction());
        empty = owner.isEmpty();
    }


    private OnGetGeoCoderResultListener listener = new OnGetGeoCoderResultListener() {
        @Override
        public void onGetGeoCodeResult(GeoCodeResult result) {
            // Only a successful geocode places a marker; any other result leaves the map at its
            // starting zoom with no marker.
            if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
                LatLng latLng = result.getLocation();
                double latitude = latLng.latitude;
                double longitude = latLng.longitude;
                // The coordinates are passed on as text and parsed back into doubles in
                // addCovering.
                addCovering(String.valueOf(latitude), String.valueOf(longitude));
            }
        }

        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                return;
            }
        }
    };

    /**
     * Uses one coordinate pair three ways: it adds a marker with the icon at that point, sets the
     * map's location data there, and animates the map centre to it.
     */
    private void addCovering(String latitude, String longitude) {
        //定位数据
        MyLocationData locData = new MyLocationData.Builder()
                //经纬度
                .latitude(StringUtils.stringToDouble(latitude))
                .longitude(StringUtils.stringToDouble(longitude))
                .build();
        //覆盖物图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.icon_marka);
        //坐标点
        LatLng point = new LatLng(StringUtils.stringToDouble(latitude), StringUtils.stringToDouble(longitude));
        //构建MarkerOptions，用于在地图上添加Marker
        MarkerOptions option = new MarkerOptions()
                .position(point)
                .icon(bitmap);
        //在地图上添加Marker,并显示
        mBaiduMap.addOverlay(option);
        // Registered again on each call. The listener returns false for every marker.
        mBaiduMap.setOnMarkerClickListener(listenerCovering);
        mBaiduMap.setMyLocationData(locData);
        MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(new LatLng(StringUtils.stringToDouble(latitude), StringUtils.stringToDouble(longitude)));
        mBaiduMap.animateMapStatus(update);

    }

    private BaiduMap.OnMarkerClickListener listenerCovering = new BaiduMap.OnMarkerClickListener() {
        @Override
        public boolean onMarkerClick(Marker marker) {
            return false;
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
        // For example, onCreate is followed by the first onResume, which only clears mFirstEntry.
        // Coming back from the payment screen triggers a second onResume, which in mode 0
        // refreshes the status from the server.
        if (!mFirstEntry && mEntranceType == 0) {
            requestPeccancyDel();
        } else {
            mFirstEntry = false;
        }
    }

    private void requestPeccancyDel() {
        // Only mode 0 supplies carInfo, so in any other mode this returns without a request.
        if (carInfo == null || peccancyRecordBean == null) {
            return;
        }

        String plateNum = carInfo.getPlate_num();
        String plateType = carInfo.getPlate_type();
        // The record's istreat value is sent as number_type, and its decision number as number.
        int numberType = peccancyRecordBean.getIstreat();
        String decisionNumber = peccancyRecordBean.getDecisionnumber();
        HashMap<String, String> params = new HashMap<>();
        params.put("plate_num", plateNum);
        params.put("number", decisionNumber);
        params.put("number_type", String.valueOf(numberType));
        params.put("plate_type", plateType);
        String url = "https://peccancy.app.example/native/query/detail";
        sendRequest(url, params);
    }

    private void sendRequest(String url, HashMap<String, String> params) {
        // The loading indicator shown here is hidden in both onSuccess and onFailure.
        showLoading();
        // Passes this activity as the callback, so the response arrives in onSuccess or onFailure
        // below.
        OKHttpUtil.sendRequest(url, OKHttpUtil.HttpMethod.GET, params, new CallbackMessage(0, this, this));
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        doPostTimeStay("WZ_Record_03_V250");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the map view, the geocoder and the share API held by this screen.
        mMapView.onDestroy();
        mSearch.destroy();
        UMShareAPI.get(this).release();
    }

    private View.OnClickListener tabActionBarLeftClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };
    private View.OnClickListener rightOneBtnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            MobclickAgent.onEvent(PeccancyRecordDelActivity.this, "WZ12_165");
            myWxShareDialog.show();
        }
    };


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.peccancyrecorddel_handle_btn:
                // Logs two analytics events before deciding where to navigate.
                MobclickAgent.onEvent(this, "WZ11_165");
                CountClickManager.getInstance().doPostNewClickCount(this, "WZ_Handle_30_V250", null, CountClickManager.FROM_OTHER);
                gotoPeccancy();
                break;
        }
    }

    private void gotoPeccancy() {
        // payable 1 opens carOwnerUrl in a web page, and 2 runs the points check. Codes 0, 3 and 4
        // do nothing.
        if (this.payable == 1) {//需要跳转到交管
            UIUtil.gotoJpWeb(PeccancyRecordDelActivity.this, carOwnerUrl, null,null);
        } else if (this.payable == 2) {
            // Sums the points of the records in selectDatas, which here is the single current
            // record.
            int poitns = PeccancyRecordUtils.getSelectPoint(selectDatas);
            // For example, with empty 1: a 3-point record gives 11 - 3 = 8, so payment opens; a
            // 12-point record gives -1, so a toast is shown and the screen stays.
            if (this.empty == 1) {
                int fractionSub = 11 - poitns;
                if (fractionSub < 0) {
                    MyToast.show(PeccancyRecordDelActivity.this, "驾照分数不够扣了~大王请谨慎办理！", Toast.LENGTH_SHORT);
                    return;
                }
                toPeccancyPay();
            } else {
                // fraction is parsed with 0 as the fallback. For example, "6" with a 3-point
                // record gives 6 - 1 - 3 = 2, so payment opens; "3" with 3 points gives -1, so a
                // toast is shown.
                int fractionInt = StringUtils.stringToInt(fraction, 0);
                int surplusFraction = fractionInt - 1 - poitns;
                // A zero or unparsable fraction with a zero-point record goes straight to payment,
                // because the subtraction below would give -1.
                if (fractionInt == 0 && poitns == 0) {
                    toPeccancyPay();
                    return;
                }
                if (surplusFraction < 0) {
                    MyToast.show(PeccancyRecordDelActivity.this, "驾照分数不够扣了~大王请谨慎办理！", Toast.LENGTH_SHORT);
                    return;
                }
                toPeccancyPay();
            }
        }
    }

    /**
     * The payment screen always receives entranceType "2" and payable_int "2", plus the owner, car
     * info and selected list under the "_Pay" keys, all inside the "pay_message_bundle" extra.
     */
    private void toPeccancyPay() {

        Intent intent = new Intent(PeccancyRecordDelActivity.this, PayPeccancyActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("entranceType", "2");
        bundle.putString("payable_int", "2");
        bundle.putSerializable("PeccancyRecordOwnerDatas_Pay", owner);
        // The list built in getBundleDatas is an ArrayList, which is Serializable, so this cast
        // holds.
        bundle.putSerializable("PeccancySelectDatas_Pay", (Serializable) selectDatas);
        bundle.putSerializable("PeccancyRecordCarInfoData_Pay", carInfo);
        intent.putExtra("pay_message_bundle", bundle);
        startActivity(intent);

    }

    private void setContent(PeccancyRecordBean bean) {
        if (bean == null) {
            return;
        }
        this.decisionnumber = StringUtils.getStringText(bean.getDecisionnumber());
        this.payable = StringUtils.stringToInt(bean.getPayable());
        String description = StringUtils.getStringText(bean.getViolationbehavior());
        peccancyrecorddel_content.setText(description);
        String place = StringUtils.getStringText(bean.getViolationlocation());
        this.violationlocation = place;
        peccancyrecorddel_address.setText(place);
        String time = StringUtils.getStringText(bean.getViolationtime());
        peccancyrecorddel_time.setText(time);
        String points = StringUtils.getStringText(bean.getViolationpoints());
        // An empty points value shows a bare "0" without the unit suffix; "3" shows "3分".
        peccancyrecorddel_points.setText(TextUtils.isEmpty(points) ? "0" : points + "分");
        String fine = StringUtils.getStringText(bean.getFine());
        peccancyrecorddel_money.setText("¥" + (!TextUtils.isEmpty(fine) ? fine : "0"));
        String znj = StringUtils.getStringText(bean.getZnj());
        // The value is parsed with 0 as the fallback. For example, "0.00" or unparsable text
        // becomes "0" and its row is hidden, while "12.5" shows "¥12.5" in a visible row.
        znj = StringUtils.stringToFloat(znj, 0) == 0.0f ? "0" : znj;
        peccancyrecorddel_znj.setText("¥" + znj);
        peccancyrecorddel_znj_layout.setVisibility("0".equals(znj) ? View.GONE : View.VISIBLE);
        int personTime = bean.getPerson_time();
        peccancyrecorddel_persontime.setText(personTime + "人");
        // The person count row is shown only when the count is above zero.
        peccancyrecorddel_persontime_layout.setVisibility(personTime > 0 ? View.VISIBLE : View.GONE);
        // Must come after payable is set above, because the label is read from that field.
        peccancyrecorddel_status.setText(getPayableStr());
    }

    private String getPayableStr() {
        if (this.payable == 0) {
            return "暂不支持办理";
        } else if (this.payable == 1) {
            return "需补充驾照后办理";
        } else if (this.payable == 2) {
            return "可办理";
        } else if (this.payable == 3) {
            return "已办理";
        } else if (this.payable == 4) {
            return "办理中";
        }
        // Any code outside 0 to 4 gives an empty status label.
        return "";
    }

    private void setSelectDatas(PeccancyRecordBean peccancyRecordBean) {
        if (peccancyRecordBean != null) {
            // Clearing first keeps the list at exactly one record.
            selectDatas.clear();
            selectDatas.add(peccancyRecordBean);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result so the share library can finish any share flow started from the
        // share dialog.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onSuccess(String response, CallbackMessage callbackMessage) {
        hideLoading();
        handlePeccancyDel(response);
    }

    @Override
    public void onFailure(Call call, Exception e, CallbackMessage callbackMessage) {
        // On failure only the loader is hidden; the status keeps its previous value.
        hideLoading();

    }

    private void handlePeccancyDel(String jsonObject) {
        int code = StringUtils.getIntFromJson(jsonObject, "code");
        String msg = StringUtils.getStringFromJson(jsonObject, "msg");
        // A non-zero code shows the server's msg text and changes nothing else.
        if (code != 0) {
            MyToast.show(this, msg, Toast.LENGTH_SHORT);
            return;
        }
        String data = StringUtils.getStringFromJson(jsonObject, "data");
        if (TextUtils.isEmpty(data)) return;
        PeccancyRecordBean bean = StringUtils.getObjFromJsonString(data, PeccancyRecordBean.class);
        if (bean == null) return;
        // Only payable and its label are refreshed. The other labels keep the bundle's values, and
        // the next handle tap uses the new payable.
        payable = StringUtils.stringToInt(bean.getPayable());
        peccancyrecorddel_status.setText(getPayableStr());
    }
}
