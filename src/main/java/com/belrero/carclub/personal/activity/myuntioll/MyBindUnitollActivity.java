/*
 * Lets a signed-in user enter one or more unitoll card numbers and bind them in one batch request.
 * On create, it posts the token to fetch unbound cards and lists them with "4401" prepended; if
 * there are none or the call fails, it lists a single BindUnitollBean built from "4401". On the
 * button click, it joins the non-empty card numbers with commas and posts them. Both requests pass
 * a type code through sendRequest, 3 for the list and 2 for binding, and onSuccess uses that code
 * to route the response. A non-zero bind code opens a failure dialog with the server message;
 * success hands the result list, entry type and station to MyUnitollBindResultActivitiy.
 */
package com.belrero.carclub.personal.activity.myuntioll;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.config.Constant;
import com.belrero.carclub.manager.LoginManager;
import com.belrero.carclub.personal.mycar.view.BindFaieldDialog;
import com.belrero.carclub.personal.unitollcard.adapter.MyBindUnitollAdapter;
import com.belrero.carclub.personal.unitollcard.bean.BindUnitollBean;
import com.belrero.carclub.personal.activity.myuntioll.bean.MyUnitollBindResultBean;
import com.belrero.carclub.util.CallbackParams;
import com.belrero.carclub.util.HttpUtil;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.CustomListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyBindUnitollActivity extends BaseActivity implements HttpUtil.CustomRequestCallback {
    @ViewInject(R.id.tab_actiobar_title)
    private TextView actiobarTitle;
    @ViewInject(R.id.tab_actiobar_left)
    private LinearLayout tabActionLeft;
    @ViewInject(R.id.tab_actiobar_leftimage)
    private ImageView tab_actiobar_leftimage;
    @ViewInject(R.id.mybind_unitoll_lv)
    private CustomListView bind_unitoll_lv;
    private MyBindUnitollAdapter bindUnitollAdapter;
    private List<BindUnitollBean> mDatas;
    @ViewInject(R.id.mybind_unitoll_btn)
    private Button mybind_unitoll_btn;

    @ViewInject(R.id.boundunitoll_editText)
    private EditText boundunitoll_editText;

    private BindFaieldDialog m_bindUnitollFaileDialog;

    /**
     * Read from the "unbill" bundle; it stays "" without a bundle and becomes null if the bundle
     * lacks the key, which is why it is later tested with TextUtils.isEmpty.
     */
    private String entranceType = "";//入口类型
    private String m_station = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mybindunitoll);
        isShowTabActionBar(false);
        // init must come first: it injects the views and reads the bundle, which the request in
        // initDatas and the listeners rely on.
        init();
        initDatas();
        initListener();
    }

    private void init() {
        // Must run before any @ViewInject field is touched; the fields are null until then.
        ViewUtils.inject(this);
        actiobarTitle.setText("添加粤通卡");
        tabActionLeft.setVisibility(View.VISIBLE);
        tab_actiobar_leftimage.setBackgroundResource(R.drawable.fanhui_my_car);
        tabActionLeft.setOnClickListener(tabActionLeftClick);
        mDatas = new ArrayList<>();
        getBundleDatas();
        m_bindUnitollFaileDialog = new BindFaieldDialog(this);
        // Makes the failure dialog's window background transparent, so only its layout is visible.
        m_bindUnitollFaileDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        m_bindUnitollFaileDialog.setClicklistener(new BindFaieldDialog.ClickListenerBindInterfaces() {

            @Override
            public void doConfirm() {
                m_bindUnitollFaileDialog.dismiss();
            }

        });
    }

    private void getBundleDatas() {
        Bundle bundle=getIntent().getBundleExtra("unbill");
        if(bundle!=null){
            entranceType = bundle.getString("entranceType");
            m_station=StringUtils.getStringText(bundle.getString("station"));
        }
    }

    private void initDatas() {
        doPostUnBindUnitoll();
    }

    private void initListener() {
        mybind_unitoll_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Until a list response has created the adapter, including after a network
                // failure, the button does nothing.
                if (bindUnitollAdapter != null) {
                    List<BindUnitollBean> datas = bindUnitollAdapter.getDatas();
                    boolean isNull = isExistsNullString(datas);
                    if (isNull) {
                        MyToast.getInstance(MyBindUnitollActivity.this).show("请输入您的粤通卡卡号", Toast.LENGTH_SHORT);
                    } else {
                        String cards = getCards(datas);
                        doPostBatchBindUnitoll(cards);
                        // The shared toType picks the analytics event: 0, 1 and 2 each log a
                        // different one, and other values log nothing. It is reset right after, so
                        // the next entry starts clean.
                        int type = Constant.getInstance().getToType();
                        if (type == 0) {
                            MobclickAgent.onEvent(MyBindUnitollActivity.this, "BindingCardBill1Click");
                        } else if (type == 1) {
                            MobclickAgent.onEvent(MyBindUnitollActivity.this, "BindingCardAir1Click");
                        } else if (type == 2) {
                            MobclickAgent.onEvent(MyBindUnitollActivity.this, "MineClick_18");
                        }
                        Constant.getInstance().resetToType();
                    }
                }
            }
        });
    }

    /**
     * Loading is shown here and hidden in both onSuccess and onFailure; requestType travels in
     * CallbackParams so onSuccess can tell the two responses apart.
     */
    private void sendRequest(String uri, RequestParams params, int requestType) {
        showLoading();
        HttpUtil.sendRequest(uri, params, new CallbackParams(requestType),
                HttpRequest.HttpMethod.POST, this, this);
    }

    /**
     * 批量绑定粤通卡
     *
     * @param cards 以英文逗号分割的字符串：card1,card2...
     */

    public void doPostBatchBindUnitoll(String cards) {
        String url = "https://m.service.example/unitoll/card/batchBindCard";
        RequestParams params = new RequestParams();
        // The token and cards go as query-string parameters even though the method is POST.
        params.addQueryStringParameter("token", LoginManager.token);
        params.addQueryStringParameter("cards", cards);

        sendRequest(url, params, 2);
    }

    /**
     * 查询未绑定的粤通卡信息
     */
    public void doPostUnBindUnitoll() {
        String url = "https://m.service.example/unitoll/card/getUnbindCardList";
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("token", LoginManager.token);
        sendRequest(url, params, 3);
    }

    private View.OnClickListener tabActionLeftClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            finish();
        }
    };


    private void handleBatchUnitoll(String json) {
        int code = StringUtils.getIntFromJson(json, "code");
        String msg = StringUtils.getStringFromJson(json, "msg");
        // Any non-zero code counts as a failure, and the server msg is shown in the dialog.
        if (code != 0) {
            m_bindUnitollFaileDialog.show();
            m_bindUnitollFaileDialog.setContentText(msg);
        } else {
            MyUnitollBindResultBean resultBean = StringUtils.getObjFromJsonString(json, MyUnitollBindResultBean.class);
            if (resultBean != null) {
                List<MyUnitollBindResultBean.MyUnitollBindResultInfo> datas = resultBean.getData();
                if (datas != null) {
                    Bundle mBundle = new Bundle();
                    // The cast requires the parsed list to be Serializable. The entry type is
                    // added only when it is non-empty, while the station is always added.
                    mBundle.putSerializable("batch_bindunitoll_data", (Serializable) datas);
                    if (!TextUtils.isEmpty(entranceType)) {
                        mBundle.putString("entranceType", entranceType);
                    }
                    mBundle.putString("station",m_station);
                    UIUtil.skipToNextActivity(MyBindUnitollActivity.this, MyUnitollBindResultActivitiy.class,
                            mBundle, "batch_bindunitoll_bundle", true);
                }
            }
        }
    }

    private void handleUnBindUnitoll(String json) {
        int code = StringUtils.getIntFromJson(json, "code");
        String msg = StringUtils.getStringFromJson(json, "msg");
        if (code != 0) {
            // On an error code, one BindUnitollBean built from "4401" is appended so the list
            // still has a row to type into, and the server msg is shown as a toast.
            BindUnitollBean info = new BindUnitollBean("4401");
            mDatas.add(info);
            showDatas();
            MyToast.getInstance(MyBindUnitollActivity.this).show(msg, Toast.LENGTH_SHORT);
        } else {
            List<BindUnitollBean> datas = StringUtils.getArrayFromJson(json, "data", BindUnitollBean.class);
            if (datas == null || datas.size() == 0) {
                BindUnitollBean info = new BindUnitollBean("4401");
                mDatas.add(info);
                showDatas();
            } else {
                // Replaces mDatas with a new list from addPrefixNumber, so entries with an empty
                // card number are dropped.
                mDatas = addPrefixNumber(datas);
                showDatas();
            }
        }
    }

    private void showDatas() {
        // The first call creates and attaches the adapter; later calls only hand it the new list.
        if (bindUnitollAdapter == null) {
            bindUnitollAdapter = new MyBindUnitollAdapter(MyBindUnitollActivity.this, mDatas);
            bind_unitoll_lv.setAdapter(bindUnitollAdapter);
        } else {
            bindUnitollAdapter.resetDatas(mDatas);
        }
    }

    /**
     * 是否存在空字符串
     */
    private boolean isExistsNullString(List<BindUnitollBean> bindUnitolls) {
        boolean result = false;
        // A null list counts as not empty and returns false.
        if (bindUnitolls == null) {
            return result;
        }
        //所有绑定的卡，如果只存在一个，需要判断是否有效（是否为空），如果有多个，则为最后一个值为空的话不考虑
        if (bindUnitolls.size() == 1) {
            for (BindUnitollBean bindUnitoll : bindUnitolls) {
                if (bindUnitoll != null) {
                    String num = bindUnitoll.getCard_num();
                    if (TextUtils.isEmpty(num)) {
                        return true;
                    }
                }
            }
        }
        // True when no entry has a non-empty number: ["", "4401123"] gives "4401123", so false;
        // ["", ""] gives "", so true.
        return TextUtils.isEmpty(getCards(bindUnitolls));
    }

    /**
     * 获取输入的卡号集合
     */
    private String getCards(List<BindUnitollBean> bindUnitolls) {
        StringBuffer sb;
        if (bindUnitolls == null) {
            return "";
        }
        sb = new StringBuffer();
        List<String> cards = new ArrayList<String>();
        // Null entries and empty numbers are skipped, so the result has no empty slots between
        // commas.
        for (int i = 0, max = bindUnitolls.size(); i < max; i++) {
            BindUnitollBean bindUnitoll = bindUnitolls.get(i);
            if (bindUnitoll != null) {
                String card_num = bindUnitoll.getCard_num();
                if (!TextUtils.isEmpty(card_num)) {
                    cards.add(card_num);
                }
            }
        }
        // A comma goes after every number but the last: "4401123", "", "4401456" gives
        // "4401123,4401456", with no trailing comma.
        for (int i = 0; i < cards.size(); i++) {
            String card_num = cards.get(i);
            if (i != cards.size() - 1) {
                sb.append(card_num + ",");
            } else {
                sb.append(card_num);
            }
        }
        return sb.toString();
    }

    /**
     * Changes the given beans in place, so "123" becomes "4401123" on the same object, and drops
     * null entries and entries with an empty number.
     */
    private List<BindUnitollBean> addPrefixNumber(List<BindUnitollBean> mDatas) {
        List<BindUnitollBean> list = new ArrayList<>();
        for (BindUnitollBean data : mDatas) {
            if (data != null) {
                String card_num = data.getCard_num();
                if (!TextUtils.isEmpty(card_num)) {
                    data.setCard_num("4401" + card_num);
                    list.add(data);
                }
            }
        }
        return list;
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(m_bindUnitollFaileDialog!=null){
            // Cancelling here keeps the dialog's window from staying attached after the activity
            // is gone.
            m_bindUnitollFaileDialog.cancel();
        }
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, CallbackParams params) {
        hideLoading();
        // Any other type value is ignored after loading is hidden.
        if (params.type == 2) {
            handleBatchUnitoll(responseInfo.result);
        } else if (params.type == 3) {
            handleUnBindUnitoll(responseInfo.result);
        }

    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // A failure only hides loading: no message is shown and no list adapter is created.
        hideLoading();
    }
}
