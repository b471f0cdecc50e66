/*
 * Shows the signed-in user's bound vehicles in a list and fetches them again from the server each
 * time the screen becomes visible. Every request goes through sendRequest, which shows the shared
 * loading dialog, POSTs the form fields and sends the string response to one of three handlers by
 * an integer type code: car list, default-plate change or unbind. The list handler stores the
 * plates in mPlates, sets the verifyCar flag on Constant, switches the empty-state view and shows
 * the first plate as the current car. It then hands the list to the adapter. A successful unbind
 * starts a fresh list load.
 */
package com.belrero.carclub.personal.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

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
import com.belrero.carclub.adapter.MyCarAdapter;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.bean.MyCar;
import com.belrero.carclub.bean.Plate;
import com.belrero.carclub.config.Constant;
import com.belrero.carclub.util.HttpUtil;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.dialog.MyProgressDialog;

import java.util.List;

public class MyCarActivity extends BaseActivity {

    @ViewInject(R.id.tab_actiobar_title)
    private TextView actiobarTitle;

    @ViewInject(R.id.tab_actiobar_left)
    private LinearLayout tabActionLeft;

    @ViewInject(R.id.tab_actiobar_leftimage)
    private ImageView tab_actiobar_leftimage;

    @ViewInject(R.id.cat_nodata_id)
    private LinearLayout cat_nodata_id;

    /**
     * Holds the one loading dialog that all requests share. It is created in init, shown when a
     * request starts, dismissed in both callbacks and cancelled in onDestroy.
     */
    private Dialog mDialog;

    /**
     * Holds the plate list from the last successful load. Each response replaces the whole list,
     * and showData passes it to the adapter.
     */
    private List<Plate> mPlates;

    private MyCarAdapter myCarAdapter;

    @ViewInject(R.id.mycar_item_addbtn)
    private LinearLayout mycar_item_addbtn;

    @ViewInject(R.id.mycaritem_thiscarnum)
    private TextView thiscarnum;

    @ViewInject(R.id.mycaritem_list)
    private ListView mycaritem_list;

    @ViewInject(R.id.my_car_add)
    private Button my_car_add;

    /**
     * Handles the back arrow in the action bar by closing this screen.
     */
    private View.OnClickListener tabActionLeftClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            finish();// 结束当前的activity的生命周期
        }
    };

    /**
     * Tapping the add row opens the vehicle authentication screen and logs an analytics event.
     * When the user comes back, onStart reloads the list.
     */
    private View.OnClickListener myCarAddClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Intent intent = new Intent(getApplicationContext(), CarAuthenActivity.class);
            MyCarActivity.this.startActivity(intent);
            MobclickAgent.onEvent(MyCarActivity.this, "MineClick_11");
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mycar_item);
        init();// 初始化视图控件
        initDatas();
        initListener();
    }

    /**
     * ViewUtils.inject must run before any annotated field is used, because the fields stay null
     * until then. The dialog is created here so that sendRequest can show it.
     */
    private void init() {
        ViewUtils.inject(this);
        mDialog = MyProgressDialog.createLoadingDialog(this, "正在加载请稍后...");
        actiobarTitle.setText("我的车辆");
        tabActionLeft.setVisibility(View.VISIBLE);
        tab_actiobar_leftimage.setBackgroundResource(R.drawable.fanhui_my_car);
        tabActionLeft.setOnClickListener(tabActionLeftClick);
    }

    /**
     * Has no work to do, because the data is loaded in onStart.
     */
    private void initDatas() {
    }

    private void initListener() {
        mycar_item_addbtn.setOnClickListener(myCarAddClick);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on first display and again on every return from another screen, such as after
        // adding a car, so the list is fetched with client type "1" each time.
        doPostMyCar(Constant.userID, Constant.token, "1");//每次显示时刷新车辆列表
    }

    /**
     * Is bound to the my_car_add button by annotation injection. It opens the same authentication
     * screen as the add row but logs no analytics event.
     */
    @OnClick(R.id.my_car_add)
    private void myCarAdd(View v){
        Intent intent = new Intent(getApplicationContext(), CarAuthenActivity.class);
        startActivity(intent);
    }

    //http请求
    private void sendRequest(String url, RequestParams params, final int type) {
        // The type value picks the response handler: 1 for the car list, 2 for a default-plate
        // change, 3 for an unbind. Any other value only dismisses the dialog.
        mDialog.show();
        HttpUtils http = HttpUtil.createHttpUtils();
        http.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                mDialog.dismiss();
                if (type == 1) {
                    handMyCarInfo(responseInfo.result);
                } else if (type == 2) {
                    handCarDefault(responseInfo.result);
                } else if (type == 3) {
                    handleUnBind(responseInfo.result);
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                mDialog.dismiss();
                // A failed request only shows a toast. mPlates and the list keep their previous
                // contents.
                UIUtil.ShowMessage(getApplicationContext(), "网络请求失败,请检查网络!");
            }
        });
    }

    /**
     * 请求我的车辆信息
     *
     * @param userid
     * @param token
     */
    public void doPostMyCar(String userid, String token, String client_type) {
        // Sends user id, token and client type as form body fields. Type 1 sends the response to
        // handMyCarInfo.
        String url = "https://m.carservice.example/usercenter/member/carInfo";
        RequestParams params = new RequestParams();
        params.addBodyParameter("userid", userid);
        params.addBodyParameter("token", token);
        params.addBodyParameter("client_type", client_type);

        sendRequest(url,params,1);
    }

    /**
     * 修改默认车牌
     *
     * @param userid
     * @param token
     * @param plate_num
     */
    public void doPostCarDefault(String userid, String token, String client_type, String plate_num) {
        // Type 2 sends the response to handCarDefault. The list is not reloaded afterwards, so the
        // screen stays as it is until the next onStart.
        String modifyfirstcar_url = "https://m.carservice.example/usercenter/member/setCarDefault";
        RequestParams params = new RequestParams();
        params.addBodyParameter("userid", userid);
        params.addBodyParameter("token", token);
        params.addBodyParameter("client_type", client_type);
        params.addBodyParameter("plate_num", plate_num);

        sendRequest(modifyfirstcar_url,params,2);
    }

    /**
     * 解绑车牌
     *
     * @param plate_number
     */
    public void doPostUnBindCarNumber(String plate_number) {
        // Unlike the other two requests, this one sends no user id or client type, and it reads
        // the token from Constant instead of taking it as a parameter.
        String net_unbinding = "https://m.carservice.example/usercenter/v1/member/removeCar";
        RequestParams params = new RequestParams();
        params.addBodyParameter("token", Constant.token);
        params.addBodyParameter("plate_number", plate_number);

        sendRequest(net_unbinding,params,3);
    }

    /**
     * 处理我的车辆信息
     * @param result
     */
    private void handMyCarInfo(String result) {
        // The response is parsed twice, once into MyCar and once for its msg field. This way the
        // message can still be shown when the object parse returns null.
        MyCar myCar = StringUtils.getObjFromJsonString(result, MyCar.class);
        String msg = StringUtils.getStringFromJson(result, "msg");
        if (myCar == null) {
            MyToast.getInstance(this).show(msg, Toast.LENGTH_SHORT);
        } else {
            // Code "0" means success. Any other code shows the server's message and leaves the
            // list as it was.
            if (myCar.getCode().equals("0")) {
                mPlates = myCar.getData();
                // A null data list leaves the screen and verifyCar as they were.
                if (mPlates != null) {
                    // For an empty list, verifyCar becomes false, the empty-state view shows and
                    // the current-plate label is cleared. The adapter still receives the empty
                    // list so that old rows go away.
                    if (mPlates.size() == 0) {
                        Constant.verifyCar = false;
                        cat_nodata_id.setVisibility(View.VISIBLE);
                        thiscarnum.setText("");
                        showData();
                    } else if (mPlates.size() > 0) {
                        Constant.verifyCar = true;
                        cat_nodata_id.setVisibility(View.GONE);
                        // The first plate in the server's order is shown as the current car. For
                        // plates [A, B], the label reads A.
                        thiscarnum.setText(mPlates.get(0).getPlate_num());
                        showData();
                    }
                }
            } else {
                MyToast.getInstance(this).show(msg, Toast.LENGTH_SHORT);
            }
        }
    }

    /**
     * 处理修改默认车牌结果
     * @param result
     */
    private void handCarDefault(String result) {
        // Here code is compared as a string, while handleUnBind reads it as an int.
        String code = StringUtils.getStringFromJson(result, "code");
        String msg = StringUtils.getStringFromJson(result, "msg");
        if (code.equals("0")) {
            MyToast.getInstance(getApplicationContext()).show("设置成功", Toast.LENGTH_LONG);
        } else {
            MyToast.getInstance(getApplicationContext()).show(msg, Toast.LENGTH_LONG);
        }
    }

    /**
     * 处理解绑车牌结果
     * @param result
     */
    private void handleUnBind(String result) {
        int code = StringUtils.getIntFromJson(result, "code");
        String msg = StringUtils.getStringFromJson(result, "msg");
        // On success the list is reloaded, which runs handMyCarInfo again and updates the label,
        // the flag and the empty-state view.
        if (code == 0) {
            MyToast.getInstance(this).show("车辆解绑成功", Toast.LENGTH_SHORT);
            doPostMyCar(Constant.userID, Constant.token, "1");
        } else {
            MyToast.getInstance(this).show(msg, Toast.LENGTH_SHORT);
        }
    }

    /**
     * 组装车牌信息
     */
    public void showData() {
        // The adapter is created on the first load only. Later loads pass the new list to
        // changeStatue instead of replacing the adapter.
        if (myCarAdapter == null) {
            myCarAdapter = new MyCarAdapter(this, mPlates);
            mycaritem_list.setAdapter(myCarAdapter);
        } else {
            myCarAdapter.changeStatue(mPlates);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the loading dialog in case a request was still running when the screen closed.
        if(mDialog!=null){
            mDialog.cancel();
        }
    }
}
