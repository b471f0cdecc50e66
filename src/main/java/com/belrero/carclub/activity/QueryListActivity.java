/*
 * Shows the user's list of queried cars and keeps that list in step with the server. Every path
 * into a reload ends in doPostQueryCar, which posts the user id and token held in Constant: first
 * display, pull-to-refresh, the refresh button, a result back from the add-car screen, and a
 * successful unbind. sendRequest shows one shared loading dialog per request and passes the reply
 * to handleQueryCar or handleUnBind according to a type number. handleQueryCar then either fills
 * the adapter, shows the empty-list text, or, when the list is empty, moves straight on to
 * QueryCarVoActivity.
 */
package com.belrero.carclub.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.umeng.analytics.MobclickAgent;
import com.belrero.carclub.R;
import com.belrero.carclub.adapter.QueryCarListAdapter;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.bean.QueryCarBean;
import com.belrero.carclub.bean.QueryCarList;
import com.belrero.carclub.config.Constant;
import com.belrero.carclub.util.HttpUtil;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.dialog.MyProgressDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 查询车辆列表
 */
public class QueryListActivity extends BaseActivity {

    @ViewInject(R.id.tab_actiobar_title)
    private TextView actiobarTitle;

    /**
     * Created once in init and reused for every request, so overlapping requests share one dialog
     * and the first reply to arrive dismisses it.
     */
    private MyProgressDialog dialog;

    @ViewInject(R.id.tab_actiobar_left)
    private LinearLayout tabActionLeft;

    @ViewInject(R.id.tab_actiobar_leftimage)
    private ImageView tab_actiobar_leftimage;

    @ViewInject(R.id.tab_actiobar_right)
    private ImageView tab_actiobar_right;

    @ViewInject(R.id.querycar_listview)
    private PullToRefreshListView querycar_listview;

    /**
     * Replaced wholesale by each successful query reply rather than edited in place; showData
     * hands the new list to the adapter.
     */
    List<QueryCarBean> mQueryCarBeans;
    private QueryCarListAdapter mQueryCarListAdapter;

    @ViewInject(R.id.query_list_nodata)
    private TextView query_list_nodata;

    @ViewInject(R.id.querycar_carvolbtn)
    private Button querycar_carvolbtn;


    private View.OnClickListener tabActionLeftClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            finish();
        }


    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_violation_querycarlist);
        isShowTabActionBar(false);
        // init must run before initData, because it injects the annotated views and creates the
        // dialog, and initData's request uses both: dialog.show in sendRequest and the list view
        // in the reply.
        init();
        initData();
    }

    private void init() {

        // Binds every @ViewInject field and @OnClick method; those fields stay null until this
        // runs, so it must follow setContentView and precede any use of them.
        ViewUtils.inject(this);

        dialog = MyProgressDialog.createLoadingDialog(this, "玩命加载中,请稍后...");

        actiobarTitle.setText("查询列表");

        tabActionLeft.setVisibility(View.VISIBLE);
        tab_actiobar_leftimage.setBackgroundResource(R.drawable.fanhui_my_car);

        tabActionLeft.setOnClickListener(tabActionLeftClick);

        mQueryCarBeans = new ArrayList<>();

        initLPulltoRefresh();
    }

    /**
     * 初始化PullToRefreshListView
     */
    private void initLPulltoRefresh() {

        // 设置滑动模式：只能顶部下拉刷新
        querycar_listview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        // A pull re-runs the same query as the first load; handleQueryCar or onFailure calls
        // onRefreshComplete, which ends the pull state.
        querycar_listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {


            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
               //刷新操作
                doPostQueryCar(Constant.userID,Constant.token,"1");
            }
        });

    }

    //初始化数据
    private void initData() {

        doPostQueryCar(Constant.userID,Constant.token,"1");

    }

    /**
     * Opens the add-car screen with request code 1, which onActivityResult matches to reload the
     * list, and logs a click event through MobclickAgent.
     */
    @OnClick(R.id.querycar_carvolbtn)
    private void queryCarBtn(View v){
        Intent intent = new Intent(QueryListActivity.this,QueryCarVoActivity.class);
        startActivityForResult(intent,1);

        MobclickAgent.onEvent(QueryListActivity.this, "IllegalOtherCarClick");

    }

    @OnClick(R.id.querycar_refbtn)
    private void refBtn(View v){

        doPostQueryCar(Constant.userID,Constant.token,"1");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){

        // Only a result that carries an Intent triggers a reload; returning without result data
        // gives null here, and the current list stays as it is.
        if(requestCode == 1 && data != null){

            doPostQueryCar(Constant.userID,Constant.token,"1");

        }

    }

    /**
     * POST请求
     */
    private void sendRequest(String url, RequestParams params, final int type) {

        // Shown before sending and dismissed in both callbacks, so the dialog covers the span of
        // the request.
        dialog.show();

        HttpUtils http = HttpUtil.createHttpUtils();
        http.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {

                        // type picks the reply handler: 1 for a car-list query, 2 for an unbind;
                        // any other value only closes the dialog.
                        if (type == 1) {
                            handleQueryCar(responseInfo.result);
                        } else if (type == 2) {
                            handleUnBind(responseInfo.result);
                        }

                        dialog.dismiss();
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        dialog.dismiss();

                        // Needed here because handleQueryCar, which normally ends the
                        // pull-to-refresh state, is never reached on failure.
                        querycar_listview.onRefreshComplete();

                        UIUtil.ShowMessage(getApplicationContext(), "网络请求失败,请检查网络");
                    }
                }

        );
    }

    /**
     * 车辆查询
     */
    public void doPostQueryCar(String userid, String token, String client_type) {

        //车辆查询接口：
        String url = "https://m.carservice.example/violation/v1/illegal/getViolationInfo";

        RequestParams params = new RequestParams();
        params.addBodyParameter("userid", userid);
        params.addBodyParameter("token", token);
        params.addBodyParameter("client_type", client_type);


        sendRequest(url, params, 1);

    }

    /**
     * 车辆解除绑定
     */
    public void doPostUnBindCarNumber(String plate_number){

        //车辆解绑接口：
        String url = "https://m.carservice.example/usercenter/v1/member/removeCar";

        RequestParams params = new RequestParams();
        params.addBodyParameter("token",Constant.token);
        params.addBodyParameter("plate_number",plate_number);

        // Type 2 routes the reply to handleUnBind; unlike the query, only the token and the plate
        // are sent.
        sendRequest(url, params, 2);

    }

    public void handleUnBind(String result){


        int code = StringUtils.getIntFromJson(result, "code");
        String msg = StringUtils.getStringFromJson(result, "msg");


        // On code 0 the list is fetched again so the removed car drops out; on any other code the
        // server's msg is shown and the list is left as it is.
        if (code == 0) {
            MyToast.getInstance(this).show("车辆解绑成功", Toast.LENGTH_SHORT);
            doPostQueryCar(Constant.userID,Constant.token,"1");
        } else {
            MyToast.getInstance(this).show(msg, Toast.LENGTH_SHORT);
        }

    }

    private void handleQueryCar(String result) {

        // Called first so the pull-to-refresh state ends whatever the outcome below.
        querycar_listview.onRefreshComplete();

        int code = StringUtils.getIntFromJson(result, "code");
        String msg = StringUtils.getStringFromJson(result, "msg");

        // There are three outcomes. A non-zero code or an unparsable body shows the empty-list
        // text with the server message. A non-empty data list is displayed and Constant.verifyCar
        // is set true. An empty or null data list sets verifyCar false and opens
        // QueryCarVoActivity.
        if (code != 0)
        {
            showNoDataLayout();
            MyToast.getInstance(this).show(msg, Toast.LENGTH_SHORT);

        } else {

            QueryCarList queryCarList = StringUtils
                    .getObjFromJsonString(result, QueryCarList.class);

            if (queryCarList == null) {
                showNoDataLayout();
                MyToast.getInstance(this).show(msg, Toast.LENGTH_SHORT);

            } else {
                mQueryCarBeans = queryCarList.getData();
                if (mQueryCarBeans != null && mQueryCarBeans.size() != 0) {
                    Constant.verifyCar = true; //车辆列表不为空
                    query_list_nodata.setVisibility(View.GONE);
                    querycar_listview.setVisibility(View.VISIBLE);
                    showData();
                } else {
                    showNoDataLayout(); //列表为空弹出查询界面
                    Constant.verifyCar = false;
                    UIUtil.skipToNextActivity(QueryListActivity.this,
                            QueryCarVoActivity.class,true);
                }

            }
        }
    }

    /**
     * 显示列表数据
     */
    public void showData() {
        // The first non-empty reply creates the adapter, which is then reused; later replies pass
        // the new list through changeStatue instead of setting a new adapter on the list view.
        if (mQueryCarListAdapter == null) {
            mQueryCarListAdapter = new QueryCarListAdapter(QueryListActivity.this, mQueryCarBeans);
            querycar_listview.setAdapter(mQueryCarListAdapter);
        } else {
            mQueryCarListAdapter.changeStatue(mQueryCarBeans);
        }
    }

    /**
     * 显示空列表提示
     */
    private void showNoDataLayout() {
        // Swaps visibility with the list; handleQueryCar reverses this by hand when data comes
        // back.
        query_list_nodata.setVisibility(View.VISIBLE);
        querycar_listview.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the loading dialog in case a request is still showing it when the screen closes,
        // so its window does not outlive the activity.
        if (dialog != null) {
            dialog.cancel();
        }

    }

}
