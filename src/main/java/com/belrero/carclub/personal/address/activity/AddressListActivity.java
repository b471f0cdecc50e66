/*
 * Shows the user's receiving addresses in a list, with an empty-state layout and an add action.
 * Each time the screen resumes, it first posts a match request (type 2). That reply may open a
 * MatchAddressDialog when the server flags a new address, and the address list is then requested
 * (type 1) whether the match reply arrives or the match request fails. onSuccess dispatches each
 * reply on its CallbackParams type, while onFailure gets no params and reads lastRequestType
 * instead.
 */
package com.belrero.carclub.personal.address.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.personal.address.adapter.AddressListAdapter;
import com.belrero.carclub.personal.address.bean.AddressBean;
import com.belrero.carclub.personal.address.view.MatchAddressDialog;
import com.belrero.carclub.util.CallbackParams;
import com.belrero.carclub.util.HttpUtil;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;

import java.util.ArrayList;
import java.util.List;

/***
 * 地址列表页面
 */
public class AddressListActivity extends BaseActivity implements HttpUtil.CustomRequestCallback{
    /**
     * These injected views stay null until ViewUtils.inject runs in onCreate, so nothing may touch
     * them before that call.
     */
    @ViewInject(R.id.tab_actiobar_title)
    private TextView actiobarTitle;
    @ViewInject(R.id.tab_actiobar_left)
    private LinearLayout tabActionLeft;
    @ViewInject(R.id.tab_actiobar_leftimage)
    private ImageView tab_actiobar_leftimage;
    @ViewInject(R.id.tab_actiobar_right_texttrue)
    private TextView tab_actiobar_right_texttrue;
    @ViewInject(R.id.shopcar_addresslist_listview)
    private ListView addresslist_listview;
    @ViewInject(R.id.my_address_nodata)
    private LinearLayout my_address_nodata;
    @ViewInject(R.id.my_address_hasdata)
    private LinearLayout my_address_hasdata;
    @ViewInject(R.id.nodata_interface_image)
    private ImageView nodata_interface_image;
    @ViewInject(R.id.nodata_interface_description)
    private TextView nodata_interface_description;

    /**
     * Created lazily on the first non-empty list reply and reused after that, so the ListView
     * keeps a single adapter.
     */
    private  AddressListAdapter adapter;
    /**
     * Replaced, not appended to, on every successful list reply; it may become null if the parser
     * returns null.
     */
    private List<AddressBean> list=new ArrayList<>();
    /**
     * onFailure receives no CallbackParams, so this is its only way to know which request failed;
     * each sendRequest overwrites it, so it reflects the latest request only.
     */
    private int lastRequestType;// 最近一次请求的类型

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopcar_addresslist);
        isShowTabActionBar(false);
        // Must run before initView, which dereferences the injected fields.
        ViewUtils.inject(this);
        initView();
        initListener();
    }

    private void initView() {
        actiobarTitle.setText("地址管理");
        tab_actiobar_right_texttrue.setVisibility(View.VISIBLE);
        tab_actiobar_right_texttrue.setText("添加");
        tab_actiobar_right_texttrue.setTextSize(15);
        // -1 is 0xFFFFFFFF as an ARGB int, which is opaque white.
        tab_actiobar_right_texttrue.setTextColor(-1);
        tabActionLeft.setVisibility(View.VISIBLE);
        tab_actiobar_leftimage.setBackgroundResource(R.drawable.tab_actionbar_back_icon);
        nodata_interface_description.setText("您没有收货地址哦！");
        nodata_interface_image.setBackgroundResource(R.drawable.bj_no_address);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from AddToAddressActivity or an edit screen,
        // so the list is refetched each time the user comes back.
        doPostMatchAddress();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clears a loading indicator that a request still in flight would otherwise leave showing
        // while the screen is hidden.
        hideLoading();
    }

    private void initListener() {
        tabActionLeft.setOnClickListener(tabActionLeftClick);
        tab_actiobar_right_texttrue.setOnClickListener(addressAddClick);
    }

    //添加地址
    private android.view.View.OnClickListener addressAddClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            startActivity(new Intent(AddressListActivity.this,AddToAddressActivity.class));
        }
    };


    private void sendRequest(String url, RequestParams params, int type){
        // Set before the send so that an immediate failure callback already sees the right type.
        lastRequestType = type;
        showLoading();
        HttpUtil.sendRequest(url,params,new CallbackParams(type), HttpRequest.HttpMethod.POST,this,this);
    }

    //获取地址列表
    public void doPostAddressList(){
        String url ="https://api-mall.vendor.example/receiveraddress/getAddressList";
        // Type 1 is routed by onSuccess to handleAddressList.
        sendRequest(url,null,1);
    }

    /**
     * 获取最新地址
     */
    private void doPostMatchAddress(){
        String url ="https://m.vendor.example/msg/addr";
        // Type 2 is routed by onSuccess to handleMatchAddress, which chains the list request.
        sendRequest(url,null,2);
    }

    /**
     * 处理匹配地址返回
     * @param result
     */
    private void handleMatchAddress(String result){
        int code= StringUtils.getIntFromJson(result,"code");
        if(code==0){
            String data= StringUtils.getStringFromJson(result,"data");
            if(data!=null){
                int has_new_address= StringUtils.getIntFromJson(data,"has_new_address");
                if(has_new_address==1){
                    showAddressDialog();
                }
            }
        }
        // Reached for any code, any data and any has_new_address value, so the list loads even
        // when the match reply is an error.
        doPostAddressList();
    }

    /**
     * 显示地址对话框
     */
    private void showAddressDialog(){
        // Declared final so the anonymous listener can dismiss this same dialog instance.
        final MatchAddressDialog sDialog = new MatchAddressDialog(this);
        sDialog.show();
        sDialog.setClicklistener(new MatchAddressDialog.ClickListenerAddress(){
            @Override
            public void doKnow() {
                sDialog.dismiss();
            }
        });
    }


    /**
     * 处理获取地址列表接口返回
     * @param result
     */
    private void handleAddressList(String result){
        int code= StringUtils.getIntFromJson(result,"code");
        String msg= StringUtils.getStringFromJson(result,"msg");
        if(code==0){
            // A null or empty result falls to the no-data layout below, so the list may be null
            // here.
            list=StringUtils.getArrayFromJson(result,"data", AddressBean.class);
            if(list!=null&&list.size()>0){
                my_address_nodata.setVisibility(View.GONE);
                my_address_hasdata.setVisibility(View.VISIBLE);
                showData();
            }else{
                showNodataLayout();
            }
        }else{
            UIUtil.showMessage(this,msg);
            showNodataLayout();
        }
    }

     public void showData() {
            // The first non-empty reply builds the adapter over list; later replies hand the new
            // list to changeStatue on the existing adapter.
            if(adapter==null){
                adapter=new AddressListAdapter(this, list);
                addresslist_listview.setAdapter(adapter);
            }else{
                adapter.changeStatue(list);
            }
        }

        /**
         * 展示无数据布局
         */
    private void showNodataLayout(){
        my_address_nodata.setVisibility(View.VISIBLE);
        my_address_hasdata.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, CallbackParams params) {
        hideLoading();
        // The type is the one passed to sendRequest: 1 is the list, 2 is the match; any other
        // value is only logged.
        switch (params.type){
            case 1:
                handleAddressList(responseInfo.result);
                break;
            case 2:
                handleMatchAddress(responseInfo.result);
                break;
            default:
                Log.e("AddressListActivity", "error type = " + params.type);
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        hideLoading();
        UIUtil.showMessage(this, "网络请求失败,请稍后重试");
        // Only a failed match request chains the list request; a failed list request does not
        // retry, so failures cannot loop.
        if (lastRequestType == 2) {
            doPostAddressList();// 匹配失败时仍请求地址列表
        }
    }

    private android.view.View.OnClickListener tabActionLeftClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };
}
