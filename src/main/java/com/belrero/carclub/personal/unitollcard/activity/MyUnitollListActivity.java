/*
 * Shows the signed-in user's bound toll cards in a pull-to-refresh list, fetched ten at a time
 * from a POST endpoint. Each onResume and each pull-down runs a refresh that goes back to page 1.
 * Reaching the last row asks for the next page only while page is below the page total from the
 * last good response. Both modes share page, page_total and dataList, and the mode travels in the
 * CallbackMessage, so onSuccess and onFailure can undo a load-more's page bump. An empty or failed
 * refresh swaps the list for an empty layout whose button, like the action bar's bind button,
 * opens the card binding screen.
 */
package com.belrero.carclub.personal.unitollcard.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.umeng.analytics.MobclickAgent;
import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.activity.unitoll.BindUnitollActivity;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.base.listener.ReloadInterface;
import com.belrero.carclub.config.Constant;
import com.belrero.carclub.login.manager.LoginManager;
import com.belrero.carclub.main.activity.MainActivity;
import com.belrero.carclub.personal.unitollcard.adapter.MyUnitollListAdapter;
import com.belrero.carclub.redbag.manager.RedBagManager;
import com.belrero.carclub.unitollbill.bean.CardInfoBean;
import com.belrero.carclub.unitollbill.bean.CardInfoListBean;
import com.belrero.carclub.unitollrecharge.manager.UnitollManager;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.MabangPullToRefresh;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 功能描述:我的粤通卡
 */
public class MyUnitollListActivity extends BaseActivity implements OKHttpUtil.CustomRequestCallback, ReloadInterface {
    @BindView(R.id.my_unitoll_card_listview)
    MabangPullToRefresh my_unitoll_card_listview;
    @BindView(R.id.no_data_interface_id)
    LinearLayout no_data_interface_id;
    @BindView(R.id.no_data_interface_description)
    TextView no_data_interface_description;
    @BindView(R.id.no_data_interface_image)
    ImageView no_data_interface_image;
    @BindView(R.id.no_data_interface_add_btn)
    TextView no_data_interface_add_btn;

    private MyUnitollListAdapter myUnitollListAdapter;

    /**
     * The page number is 1-based. A refresh resets it to 1, and load-more raises it before the
     * request is built. A load-more that brings no cards steps it back, so that page is asked for again.
     */
    private int page = 1;
    private int page_size = 10;
    /**
     * Total page count from the last response that held cards. It starts at 0, so the load-more
     * listener does nothing until a refresh has succeeded, because page 1 >= 0.
     */
    private int page_total = 0;

    /**
     * Holds every card shown, and the adapter is built on this same list. A refresh clears it
     * before adding the new page, while load-more appends to it.
     */
    private List<CardInfoBean> dataList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_unitoll_list);
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reports a page-count event on every start. onStop pairs it with a stay-time report under
        // the same key.
        doPostPageCount("WD_YTK_01_V210", null);
    }

    private void initView() {
        ButterKnife.bind(this);
        // Registers this activity so the base class's reload action calls reloadClickListener,
        // which runs a refresh.
        setReloadInterface(this);
        setTabActionBarTitle("我的粤通卡");
        setTabActionBarLeftBackBtn(tabActionBarLeftClick, true);
        setTabActionBarRightTextBtn(bindUnitollCardClick, "绑卡", true);
        initNoDataView();
        initRefreshList();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes through clickBack, which may open the main screen and always finishes
        // this one, before the default key handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            clickBack();
        }
        return super.onKeyDown(keyCode, event);
    }

    private View.OnClickListener tabActionBarLeftClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            clickBack();
        }
    };

    //主要为了区分是从粤通卡界面直接进来还是经过js给的入口进来,如果是粤通卡直接进来直接finish就行，经过js的则跳转至主页
    private void clickBack() {
        // Only an intent whose bindCardEntry extra equals JSCommand opens MainActivity with pos 4.
        // Any other value, or no extra at all, just finishes. The constant comes first, so a
        // missing extra does not throw.
        if ("JSCommand".equals(getIntent().getStringExtra("bindCardEntry"))) {
            Intent intent = new Intent(MyUnitollListActivity.this, MainActivity.class);
            intent.putExtra("pos", 4);
            startActivity(intent);
        }
        finish();
    }


    @OnClick(R.id.no_data_interface_add_btn)
    void addUnitoll(View v) {
        addUnitoll();
    }

    private void initNoDataView() {
        // The empty layout starts hidden. showNoDataLayout shows it when a refresh yields no
        // cards.
        no_data_interface_id.setVisibility(View.GONE);
        no_data_interface_description.setText("你还没有添加粤通卡");
        no_data_interface_image.setBackgroundResource(R.drawable.no_data_interface_unitoll_icon);
        no_data_interface_add_btn.setVisibility(View.VISIBLE);
        no_data_interface_add_btn.setText("添加粤通卡");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 on every return to the screen, so cards bound elsewhere appear without a
        // manual pull.
        doPostUnitollCardData(true);
        //绑卡成功回调
        getIntegral();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clears any loading indicator left by a request that is still in flight when the screen
        // is left.
        hideLoading();
    }

    @Override
    protected void onStop() {
        super.onStop();
        doPostTimeStay("WD_YTK_01_V210");
    }

    /*下拉刷新列表*/
    private void initRefreshList() {
        my_unitoll_card_listview.init(this);
        //最上面下拉刷新
        my_unitoll_card_listview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        //下拉刷新添加响应
        my_unitoll_card_listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                doPostUnitollCardData(true);
            }
        });
        //上拉加载更多
        my_unitoll_card_listview.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                // Stops at the last page. With page_total 3, reaching the end at page 2 loads page
                // 3, and at page 3 nothing more is asked for.
                if (page >= page_total) {
                    return;
                }
                doPostUnitollCardData(false);
            }
        });
    }

    /*获取绑定的粤通卡*/
    private void doPostUnitollCardData(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        } else {
            page = page + 1;
        }
        HashMap<String, String> maps = new HashMap<String, String>();
        // The user id is read from LoginManager's static field as it stands when the request is
        // built.
        maps.put("userid", LoginManager.userID);
        maps.put("page", String.valueOf(page));
        maps.put("page_size", String.valueOf(page_size));
        sendRequest("https://g.service.example/m/unitoll/card/getCardListNew", maps, isRefresh);
    }

    private void sendRequest(String urlString, HashMap<String, String> maps, boolean isRefresh) {
        // Shows loading before sending, and both onSuccess and onFailure hide it. The
        // CallbackMessage carries isRefresh back to them, with type 0.
        showLoading();
        OKHttpUtil.sendRequest(urlString,
                OKHttpUtil.HttpMethod.POST,
                maps,
                new CallbackMessage(0, this, this, isRefresh));
    }


    /**
     * A non-zero code, an unparsable data field and an empty card list leave dataList untouched.
     * A refresh then shows the empty layout, while load-more keeps the cards already shown.
     */
    private void handleResult(String result, boolean isRefresh) {
        // The data field is read only when code is 0. Any other code passes the msg text to
        // UIUtil.showMessage.
        int error = StringUtils.getIntFromJson(result, "code");
        String message = StringUtils.getStringFromJson(result, "msg");
        if (error != 0) {
            UIUtil.showMessage(this, message);
            showLoadFailed(isRefresh);
            return;
        }
        String data = StringUtils.getStringFromJson(result, "data");
        CardInfoListBean bean = StringUtils.getObjFromJsonString(data, CardInfoListBean.class);
        if (bean == null) {
            showLoadFailed(isRefresh);
            return;
        }
        List<CardInfoBean> list = bean.getInfo();
        if (list == null || list.size() <= 0) {
            showLoadFailed(isRefresh);
            return;
        }
        // page_total is updated only from a response that holds at least one card, so failed loads
        // keep the previous total.
        page_total = bean.getPage_total();
        // Brings back the list and the bind button in case an earlier refresh had switched to the
        // empty layout.
        showNoDataLayout(false);
        if (isRefresh) {
            dataList.clear();
        }
        dataList.addAll(list);
        showData();
    }

    private void showData() {
        // The first result builds the adapter on dataList. Later results hand the same list to
        // changeStatue.
        if (myUnitollListAdapter == null) {
            myUnitollListAdapter = new MyUnitollListAdapter(this, dataList);
            my_unitoll_card_listview.setAdapter(myUnitollListAdapter);
        } else {
            myUnitollListAdapter.changeStatue(dataList);
        }
    }

    private void showLoadFailed(boolean isRefresh) {
        if (!isRefresh) {
            // Undoes the bump that doPostUnitollCardData made for load-more. If page 3 is asked
            // for and nothing comes back, page returns to 2, so the next scroll to the end asks
            // for page 3 again.
            page = page - 1;
        }
        showNoDataLayout(isRefresh);
    }

    private void showNoDataLayout(boolean isNoData) {
        no_data_interface_id.setVisibility(isNoData ? View.VISIBLE : View.GONE);
        my_unitoll_card_listview.setVisibility(isNoData ? View.GONE : View.VISIBLE);
        // The action bar bind button is hidden while the empty layout, which has its own add
        // button, is shown.
        setTabActionBarRightTextBtn(bindUnitollCardClick, "绑卡", !isNoData);
    }

    private View.OnClickListener bindUnitollCardClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            addUnitoll();
        }
    };

    private void addUnitoll() {
        // Sets the Constant to-type to 2 and the UnitollManager bind-card entry around launching
        // BindUnitollActivity, then logs the MineClick_17 analytics event.
        Constant.getInstance().setToType(2);
        Intent intent = new Intent(MyUnitollListActivity.this, BindUnitollActivity.class);
        startActivity(intent);
        UnitollManager.getInstance().setBindCardEntry("JSCommand");
        MobclickAgent.onEvent(this,"MineClick_17");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onSuccess(String result, CallbackMessage message) {
        hideLoading();
        // Ends the pull animation and sets the base page state back to normal before parsing. This
        // clears an earlier error page even when the result itself reports a failure.
        my_unitoll_card_listview.onRefreshComplete();
        changePageState(BaseActivity.PageState.NORMAL);
        handleResult(result, message.isRefresh);
    }

    @Override
    public void onFailure(Call call, Exception e, CallbackMessage message) {
        hideLoading();
        my_unitoll_card_listview.onRefreshComplete();
        // A failed load-more gives back its page bump, as showLoadFailed does for a failed
        // response.
        if (!message.isRefresh) {
            page = page - 1;
        }
        // A callback of type -1 stops here, after the loading and refresh cleanup, without
        // switching to the error page state.
        if (message.type == -1) {
            return;
        }
        changePageState(BaseActivity.PageState.ERROR);
    }

    private void getIntegral() {
        // The flag is cleared before the reward request is sent, so each time it is set the
        // request goes out once, on the next resume.
        if (Constant.bindCardResult) {
            Constant.bindCardResult = false;
            RedBagManager.getInstance().doPostPaySuccToOrder(this, null, null,
                    RedBagManager.GET_INTEGRAL_SCENE_BIND_CARD, false, RedBagManager.GET_TYPE_INTEGRAL);
        }
    }

    @Override
    public void reloadClickListener() {
        // The reload action from the error state starts again at page 1.
        doPostUnitollCardData(true);
    }
}
