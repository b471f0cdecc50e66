/*
 * Lets the user pick a place name: it starts the location service, reverse-geocodes the current
 * coordinates with the Baidu geocoder, and lists two fixed rows followed by nearby points of
 * interest. Every location change triggers a new reverse geocode, and each result rebuilds locList
 * in place and refreshes the list. Tapping a row returns the chosen name as the "name" extra and
 * finishes. onDestroy unregisters the listener, stops the service and destroys the geocoder.
 */
package com.belrero.carclub.tachograph.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.belrero.carclub.R;
import com.belrero.carclub.tachograph.adapter.GeoCodeResultAdapter;
import com.belrero.carclub.tachograph.bean.ShareLocation;
import com.belrero.carclub.tachograph.utils.LocationService;
import com.belrero.carclub.tachograph.utils.MabangPullToRefresh;

import java.util.ArrayList;
import java.util.List;

public class GeographicalPositionActivity extends BaseActivity implements View.OnClickListener, OnGetGeoCoderResultListener {


    @BindView(R.id.tab_actiobar_title)
    TextView actiobarTitle;
    @BindView(R.id.tab_actiobar_leftimage)
    ImageView tab_actiobar_leftimage;
    @BindView(R.id.tab_actiobar_left)
    LinearLayout tabActionLeft;

    /**
     * Created in initGeoCodePoi and destroyed in onDestroy.
     */
    GeoCoder mSearch = null; // 搜索模块
    GeoCodeResultAdapter mAdapter;

    @BindView(R.id.geographical_position_freshlistview)
    MabangPullToRefresh mabangPullToRefresh;

    /**
     * The same list instance goes to the adapter, and each result clears and refills it in place.
     */
    public List<ShareLocation> locList = new ArrayList<>();

    LocationService mLocationService = LocationService.getInstance(getApplication());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_albums_geographical_position);
        // The service is started before initGeoCodePoi, whose first query uses whatever
        // coordinates shareLoc holds at that moment.
        mLocationService.start();
        initView();
        initGeoCodePoi();
    }


    private void initView() {
        ButterKnife.bind(this);
        actiobarTitle.setText("地理位置");
        tabActionLeft.setVisibility(View.VISIBLE);
        tab_actiobar_leftimage
                .setBackgroundResource(R.drawable.tab_actionbar_back_icon);
        tabActionLeft.setOnClickListener(this);
    }

    public void initGeoCodePoi() {

        mSearch = GeoCoder.newInstance();
        mSearch.setOnGetGeoCodeResultListener(this);
        mLocationService.setOnChangeLocListener(new LocationService.OnChangeLocListener() {
            @Override
            public void doChange(String city, String district) {
                // The callback's city and district arguments are not used; the query reads
                // shareLoc's coordinates instead.
                LatLng ptCenter = new LatLng(mLocationService.shareLoc.lat, mLocationService.shareLoc.lng);
                mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(ptCenter));
            }
        });
        LatLng ptCenter = new LatLng(mLocationService.shareLoc.lat, mLocationService.shareLoc.lng);
        // This immediate query fills the list without waiting for a location change.
        mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(ptCenter));
    }

    @Override
    protected void onDestroy() {
        // The location service is shared: its listener would keep this screen and its searches
        // alive.
        mLocationService.unregisterListener();
        mLocationService.stop();
        mSearch.destroy();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tab_actiobar_left:
                finish();
                break;

            default:
                break;
        }

    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            // 没有找到检索结果
            Toast.makeText(GeographicalPositionActivity.this, "抱歉，未能找到结果", Toast.LENGTH_LONG)
                    .show();
        }

    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            // 没有找到检索结果
            Toast.makeText(GeographicalPositionActivity.this, "抱歉，未能找到结果", Toast.LENGTH_LONG)
                    .show();
            // On failure the list keeps its previous rows.
            return;
        }

        List<PoiInfo> poiList = result.getPoiList();
        locList.clear();
        // Row 0 is the "不显示位置" entry, and row 1 joins city and district; neither has an address.
        ShareLocation bean0 = new ShareLocation();
        bean0.name = "不显示位置";
        ShareLocation bean1 = new ShareLocation();
        bean1.name = mLocationService.shareLoc.city + mLocationService.shareLoc.district;

        locList.add(bean0);
        locList.add(bean1);

        // Points of interest follow from index 2 in the order the geocoder returned them.
        for (PoiInfo poiInfo : poiList) {
            Log.d("poiInfo", "name" + poiInfo.name + ",addr=" + poiInfo.address);
            ShareLocation bean = new ShareLocation();
            bean.name = poiInfo.name;
            bean.addr = poiInfo.address;
            locList.add(bean);
        }
        initAdapter();
    }


    public void initAdapter() {
        // The adapter is built once. Later results go through changeStatue and
        // notifyDataSetChanged.
        if (mAdapter == null) {
            mAdapter = new GeoCodeResultAdapter(GeographicalPositionActivity.this, locList);
            mabangPullToRefresh.setAdapter(mAdapter);
            mabangPullToRefresh.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {

                    try {
                        String name = "";
                        // Positions 0 and 1 return an empty name. A position p above 1 reads
                        // locList[p - 1], so 2 gives row 1 (city and district) and 3 gives the
                        // first point of interest.
                        if (position > 1) {
                            name = locList.get(position - 1).name;
                        }

                        setResult(RESULT_OK, new Intent().putExtra("name", name));
                        finish();
                    } catch (Exception e) {

                    }
                }
            });
        } else {
            mAdapter.changeStatue(locList);
            mAdapter.notifyDataSetChanged();
        }
    }

}
