/*
 * Shows the user's wallet consumption records as a paged pull-to-refresh list, and falls back to
 * an empty-state layout when there is nothing to show. onCreate injects the views, loads page 1
 * and then wires the list listeners: pulling down reloads page 1, and reaching the last row asks
 * for the next page while page is below page_total. Every request goes through doPostWallet, which
 * moves page and then posts it. Responses come back through onSuccess to handleWallet, which
 * parses the JSON and replaces or appends rows, or through onFailure. The fields page, prevPage,
 * page_total and walletDetailInfos carry state between these steps.
 */
package com.belrero.carclub.personal.ucurrency.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.manager.LoginManager;
import com.belrero.carclub.personal.ucurrency.adapter.WalletConsumptionDetailsAdapter;
import com.belrero.carclub.personal.ucurrency.bean.WalletDetailBean;
import com.belrero.carclub.personal.ucurrency.bean.WalletDetailInfo;
import com.belrero.carclub.util.CallbackParams;
import com.belrero.carclub.util.HttpUtil;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.widget.MabangPullToRefresh;

import java.util.ArrayList;
import java.util.List;

/**消费明细
 */
public class WalletConsumptionDetailsActivity extends BaseActivity implements HttpUtil.CustomRequestCallback{

    @ViewInject(R.id.tab_actiobar_title)
    private TextView actiobarTitle;
    @ViewInject(R.id.tab_actiobar_left)
    private LinearLayout tabActionLeft;
    @ViewInject(R.id.tab_actiobar_leftimage)
    private ImageView tab_actiobar_leftimage;
    @ViewInject(R.id.consumption_details_pulltorefreshlistview)
    private MabangPullToRefresh pullTolistView;

    //暂无数据使用的全局变量
    @ViewInject(R.id.myucoin_nodata)
    private LinearLayout myucoin_nodata;
    @ViewInject(R.id.nodata_interface_image)
    private ImageView nodata_interface_image;
    @ViewInject(R.id.nodata_interface_description)
    private TextView nodata_interface_description;

    @ViewInject(R.id.linearlayout_nodata)
    private LinearLayout linearlayout_nodata;

    /**
     * Created on the first non-empty result and bound to walletDetailInfos; later results only
     * call changeStatue with that same list.
     */
    private WalletConsumptionDetailsAdapter adapter;
    /**
     * 1-based page number sent as "page"; handleWallet and the last-item listener compare it with
     * page_total to decide whether more pages exist.
     */
    private int page = 1;//页
    /**
     * Value of page before the last request changed it, put back when that request fails.
     */
    private int prevPage = 1;
    private int pageSize = 10;//页容量
    /**
     * Total page count from the last parsed bean; it stays 0 until then, so the check page <
     * page_total blocks next-page requests until a first page has arrived.
     */
    private int page_total;
    /**
     * Rows gathered across pages: a refresh clears the list before adding, and a next page appends
     * to it.
     */
    private List<WalletDetailInfo> walletDetailInfos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_consumption_details);
        // Injection must come before initView, which uses the annotated fields.
        ViewUtils.inject(this);
        initView();
        initDatas();
    }
    private void initView(){
        actiobarTitle.setText("消费明细");
        tabActionLeft.setVisibility(View.VISIBLE);
        tab_actiobar_leftimage.setBackgroundResource(R.drawable.fanhui_my_car);
        tabActionLeft.setOnClickListener(tabActionLeftClick);

        initNoDataSetting();
    }
    private void initDatas(){
        walletDetailInfos = new ArrayList<WalletDetailInfo>();
        // The first load goes through the refresh path, so page is reset to 1.
        doPostWallet(true);
        dataPull();
    }

    private void sendRequest(String url, RequestParams params,boolean isRefresh) {
        showLoading();
        // The isRefresh flag travels inside CallbackParams so that onSuccess can hand it back to
        // handleWallet; this activity is passed as the callback.
        HttpUtil.sendRequest(url, params, new CallbackParams(0, isRefresh), HttpRequest.HttpMethod.POST, this, this);
    }
    public void doPostWallet(boolean isRefresh) {
        // Example: on page 2, a next-page call saves 2 and then sends page 3; if it fails, page
        // goes back to 2 and the same request can be made again.
        prevPage = page;
        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }
        String url = "https://m.carwallet.example/unitoll/wallet/walletConsumeDetail";
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("token", LoginManager.token);//token
        params.addQueryStringParameter("page", String.valueOf(page));
        params.addQueryStringParameter("pageSize", String.valueOf(pageSize));

        sendRequest(url, params,isRefresh);
    }
    private void handleWallet(String result,boolean isRefresh){
        // Stops the refresh indicator first, whatever the outcome.
        pullTolistView.onRefreshComplete();
        int code = StringUtils.getIntFromJson(result, "code");
        // A nonzero code leaves the collected rows untouched; a refresh also shows the empty layout,
        // a next page puts page back.
        if (code != 0) {
            if (isRefresh) {
                showNodataLayout();
            } else {
                page = prevPage;
            }
        }else {
            String dataStr = StringUtils.getStringFromJson(result, "data");
            WalletDetailBean walletDetailBean = StringUtils.getObjFromJsonString(dataStr, WalletDetailBean.class);
            // If the data field does not give a bean, paging ends; only a refresh switches to the
            // empty layout.
            if (walletDetailBean == null){
                if (isRefresh) {
                    showNodataLayout();
                }
                pullTolistView.setHasMoreData(false);
            }else {
                List<WalletDetailInfo> dataList = new ArrayList<WalletDetailInfo>();
                dataList = walletDetailBean.getInfo();
                page_total = walletDetailBean.getPageTotal();
                if (isRefresh){
                    // The list is cleared only after a bean has parsed, so a refresh with a bad
                    // code or bad data keeps the old rows.
                    walletDetailInfos.clear();
                }
                if (dataList == null || dataList.size() == 0){
                    if (isRefresh) {
                        showNodataLayout();
                    }
                }else {
                    linearlayout_nodata.setVisibility(View.GONE);
                    pullTolistView.setVisibility(View.VISIBLE);
                    walletDetailInfos.addAll(dataList);
                    if (walletDetailInfos.size()<=0) {
                        showNodataLayout();
                    } else {
                        showData();
                        // Example: with pageTotal 3, page 3 turns off loading more, while page 2
                        // leaves it on.
                        if (page >= page_total) {
                            pullTolistView.setHasMoreData(false);
                        } else {
                            pullTolistView.setHasMoreData(true);
                        }
                    }
                }
            }

        }
    }
    private void dataPull() {

        // The listeners below only take effect after the list is set up this way.
        pullTolistView.init(this);
        pullTolistView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pullTolistView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                doPostWallet(true);
            }
        });

        pullTolistView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {

            @Override
            public void onLastItemVisible() {
                // Example: on page 2 of 3, doPostWallet(false) requests page 3; once on page 3,
                // nothing more is sent.
                if (page < page_total) {
                   doPostWallet(false);
                }
            }
        });

    }
    /**
     * Hides the list and shows the empty-state layout set up in initNoDataSetting.
     */
    private void showNodataLayout(){
        myucoin_nodata.setVisibility(View.VISIBLE);
        pullTolistView.setVisibility(View.GONE);
    }
    public void showData(){
        myucoin_nodata.setVisibility(View.GONE);
        pullTolistView.setVisibility(View.VISIBLE);
        // The adapter is built once; after that its contents are updated in place, which keeps the
        // ListView bound to the same adapter.
        if (adapter == null){
            adapter = new WalletConsumptionDetailsAdapter(WalletConsumptionDetailsActivity.this,walletDetailInfos);
            pullTolistView.setAdapter(adapter);
        }else{
            adapter.changeStatue(walletDetailInfos);
        }
    }
    private void initNoDataSetting() {
        nodata_interface_description.setText("没有明细记录！");
        nodata_interface_image.setBackgroundResource(R.drawable.bj_img_noda_jf);
    }
    private View.OnClickListener tabActionLeftClick = new View.OnClickListener() {
        public void onClick(View v) {
            finish();
        }
    };

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, CallbackParams params) {
        hideLoading();
        // Passes the raw JSON text and the refresh flag carried in CallbackParams.
        handleWallet(responseInfo.result, params.isRefresh);
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        hideLoading();
        // A failure stops the indicator and puts page back; the list and the visible layout stay as
        // they were.
        page = prevPage;
        pullTolistView.onRefreshComplete();
    }
}
