/*
 * Shows a paged list of point records fetched by POST, where pull-to-refresh reloads page 1 and
 * reaching the last visible item requests the next page. doPostWallet moves the shared page
 * counter and sends page and pageSize. The isRefresh flag rides in the CallbackMessage back to
 * onSuccess or onFailure, so handleIntegralData knows whether to clear integralList before
 * appending. Each reply's pageTotal limits further load-more requests and sets the list's has-more
 * state. A non-zero code, missing data or an empty accumulated list hides the list and shows the
 * empty-state layout instead.
 */
package com.belrero.carclub.personal.integral.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.personal.integral.adapter.IntegralDetailAdapter;
import com.belrero.carclub.personal.integral.bean.IntegralInfoBean;
import com.belrero.carclub.personal.integral.bean.IntegralListBean;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.widget.MabangPullToRefresh;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class IntegralDetailActivity extends BaseActivity implements OKHttpUtil.CustomRequestCallback{
    @BindView(R.id.integral_detail_refreshlistview)
    MabangPullToRefresh refreshListview;
    @BindView(R.id.tab_actiobar_title)
    TextView actiobarTitle;
    @BindView(R.id.tab_actiobar_leftimage)
    ImageView tab_actiobar_leftimage;
    @BindView(R.id.tab_actiobar_left)
    LinearLayout tabActionLeft;
    @BindView(R.id.integral_detail_nodata)
    LinearLayout integral_detail_nodata;
    @BindView(R.id.nodata_interface_description)
    TextView nodata_interface_description;
    @BindView(R.id.nodata_interface_image)
    ImageView nodata_interface_image;
    /**
     * Accumulates records across pages and is the same list handed to the adapter. It is cleared
     * only when a refresh reply has code 0 and parsable data.
     */
    private List<IntegralInfoBean> integralList = new ArrayList<>();
    /**
     * The 1-based number of the page last requested. It is bumped before a load-more request goes
     * out and stepped back if that request fails.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Stays 0 until the first reply is parsed, so the load-more guard (page 1 >= 0) blocks paging
     * before any data has arrived.
     */
    private int pageTotal;
    private IntegralDetailAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_points_details);
        // Binding must come before initView, because initView writes to the bound views.
        ButterKnife.bind(this);
        initView();
        initDatas();
    }

    private void initView(){
        isShowTabActionBar(false);
        actiobarTitle.setText("积分明细");
        tabActionLeft.setVisibility(View.VISIBLE);
        tab_actiobar_leftimage.setBackgroundResource(R.drawable.tab_actionbar_back_icon);
        tabActionLeft.setOnClickListener(tabActionLeftClick);
        initNoDataSetting();
    }

    private void initDatas(){
        doPostWallet(true);
        initRefresh();
    }

    private View.OnClickListener tabActionLeftClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    private void sendRequest(String url, HashMap<String,String> map,boolean isRefresh){
        showLoading();
        OKHttpUtil.sendRequest(url, OKHttpUtil.HttpMethod.POST,map ,
                new CallbackMessage(0, this,this,isRefresh));
    }

    /**
     * A refresh resets page to 1. A load-more increments page first, so with page 2 the request
     * asks for page 3.
     */
    public void doPostWallet(boolean isRefresh){
        String url = "https://gateway.example/m/unitoll/wallet/integalConsumeDetail";
        if(isRefresh){
            page = 1;
        }else{
            page++;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("page",String.valueOf(page));
        map.put("pageSize",String.valueOf(pageSize));
        sendRequest(url,map,isRefresh);
    }

    @Override
    public void onSuccess(String response,CallbackMessage callbackMessage) {
        hideLoading();
        handleIntegralData(response,callbackMessage.isRefresh);
    }

    @Override
    public void onFailure(Call call, Exception e, CallbackMessage callbackMessage) {
        hideLoading();
        // A failure stops the pull indicator and the list keeps its current contents. A failed
        // load-more steps the page back so the same page is requested again.
        if(callbackMessage.type == 0 && !callbackMessage.isRefresh){
            page--;
        }
        refreshListview.onRefreshComplete();
    }

    /**
     * Stops the pull indicator, then acts on the reply code. Only code 0 with a parsable data
     * object updates the list.
     */
    private void handleIntegralData(String json,boolean isRefresh){
        refreshListview.onRefreshComplete();
        int code = StringUtils.getIntFromJson(json,"code");
        switch (code){
            case 0:
                IntegralListBean integralListBean = StringUtils.getObjFromJsonString(StringUtils.getStringFromJson(json,"data"),IntegralListBean.class);
                // An unparsable or absent data object disables load-more. The existing records
                // stay in integralList, but the list view is hidden.
                if(integralListBean == null){
                    refreshListview.setHasMoreData(false);
                    setNodataLayout();
                    return;
                }
                List<IntegralInfoBean> info = integralListBean.getInfo();
                pageTotal = integralListBean.getPageTotal();
                // Clearing happens before the null check below. A refresh whose info is null
                // therefore leaves the list empty behind the empty-state layout.
                if (isRefresh){
                    integralList.clear();
                }
                if (info == null){
                    setNodataLayout();
                    return;
                }
                integralList.addAll(info);
                if(integralList.size() > 0){
                    showData();
                    // With page 2 and pageTotal 2 there are no more pages. With page 1 and
                    // pageTotal 3, the next last-item event loads page 2.
                    if(page >= pageTotal){
                        refreshListview.setHasMoreData(false);
                    } else
                        refreshListview.setHasMoreData(true);
                }else{
                    setNodataLayout();
                }
                break;
            default:
                setNodataLayout();
                break;
        }
    }

    private void initRefresh(){
        refreshListview.init(this);
        refreshListview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        refreshListview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                doPostWallet(true);
            }
        });
        refreshListview.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                // Skips paging once the last known page has been reached, which prevents requests
                // beyond pageTotal.
                if(page >= pageTotal){
                    return;
                }
                doPostWallet(false);
            }
        });
    }

    private void setNodataLayout(){
        integral_detail_nodata.setVisibility(View.VISIBLE);
        refreshListview.setVisibility(View.GONE);
    }

    private void showData(){
        integral_detail_nodata.setVisibility(View.GONE);
        refreshListview.setVisibility(View.VISIBLE);
        // The adapter is built on the first data shown. Later calls pass the same accumulated list
        // to changeStatue.
        if(adapter == null){
            adapter = new IntegralDetailAdapter(IntegralDetailActivity.this,integralList);
            refreshListview.setAdapter(adapter);
        }else{
            adapter.changeStatue(integralList);
        }
    }

    private void initNoDataSetting(){
        nodata_interface_description.setText("没有明细记录！");
        nodata_interface_image.setBackgroundResource(R.drawable.nodata_integral_img);
    }
}
