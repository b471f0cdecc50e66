/*
 * Lets the user confirm the cards matched to their account, or sends them on to add a card or car
 * when none match. Each onResume, pull and reload refreshes the whole list with a POST that has no
 * form fields. A non-zero code or an empty list jumps straight to the add screen and finishes this
 * one. The add button takes the same add path, and every add also posts a request to hide the card
 * record. Replies are routed by the request code carried in CallbackMessage, and only list replies
 * change the rows.
 */
package com.belrero.carclub.unitollrecharge.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.base.listener.ReloadInterface;
import com.belrero.carclub.common.manager.JumpManager;
import com.belrero.carclub.unitollrecharge.adapter.MatchUnitollCardListAdapter;
import com.belrero.carclub.unitollrecharge.bean.MatchUnitollCardBean;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.MabangPullToRefresh;
import com.belrero.carclub.widget.dialog.UnifiedPromptDialog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class MatchUnitollCardListActivity extends BaseActivity implements View.OnClickListener, OKHttpUtil.CustomRequestCallback, ReloadInterface {
    @BindView(R.id.pullToRefresh)
    MabangPullToRefresh pullToRefresh;
    @BindView(R.id.btn_add_my_unitoll_card)
    TextView btnAddMyUnitollCard;
    /**
     * Request codes carried as CallbackMessage.type; onSuccess reads rows only for the list code.
     */
    private static final int REQUEST_MATCH_UNITOLL_CARD_LSIT = 0x01;
    private static final int REQUEST_HIDE_UNITOLL_CARD_RECORD = 0x02;

    /**
     * Backs the adapter; every list request here is a refresh, so each good reply replaces the
     * contents.
     */
    private List<MatchUnitollCardBean> dataList = new ArrayList<>();
    private MatchUnitollCardListAdapter adapter;
    private UnifiedPromptDialog addFailDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_unitoll_card_list);
        setPageEventName("YTK_CardMatch_114");//用户行为统计
        initView();
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    private void initView() {
        ButterKnife.bind(this);
        setReloadInterface(this);
        setTabActionBarTitle("确认粤通卡信息");
        setTabActionBarLeftBackBtn(tabActionBarLeftClick, true);
        addFailDialog = new UnifiedPromptDialog(this, 3);
        btnAddMyUnitollCard.setOnClickListener(this);
        initRefreshList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing here reloads the list each time the screen comes back to the front, for
        // example on return from the add screen.
        requestUnitollListData(true);
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_add_my_unitoll_card:
                addCarOrCard();
                break;
        }
    }

    private void addCarOrCard() {
        // The launch extras are read on each call and passed unchanged to whichever add screen
        // opens.
        String entranceTypeStr = getIntent().getStringExtra("entranceTypeStr");
        String bindCardOrCarSource = getIntent().getStringExtra("bindCardOrCarSource");//绑定卡 绑定车（用于统计）
        String bindTypeSource = getIntent().getStringExtra("bindTypeSource");//入口（用于统计）
        String bindCardOrCarPriority = getIntent().getStringExtra("bindCardOrCarPriority");//绑卡或绑车是否有优先级;若有则传值,否则传空
        String bindCardOrCarJlyNo = getIntent().getStringExtra("bindCardOrCarJlyNo");//上一次绑定成功的卡/车的拼接字段
        // Only the myCarList entrance opens the add-car page; any other or missing entrance opens
        // manual card entry with pageViewShowType 1.
        if ("myCarList".equals(entranceTypeStr)) {//我的车辆--车辆列表
            JumpManager.jumpToAddCarInfoPage(MatchUnitollCardListActivity.this, null, null, null, null, bindCardOrCarSource, bindCardOrCarPriority, bindCardOrCarJlyNo, bindTypeSource);
        } else {
            Intent it = new Intent(MatchUnitollCardListActivity.this, AddUnitollCardActivity.class);
            it.putExtra("pageViewShowType", 1);// 0:自动匹配  1:手动添加
            it.putExtra("bindCardOrCarSource", bindCardOrCarSource);
            it.putExtra("bindTypeSource", bindTypeSource);
            it.putExtra("bindCardOrCarPriority", bindCardOrCarPriority);//绑卡或绑车是否有优先级;若有则传值,否则传空
            it.putExtra("bindCardOrCarJlyNo", bindCardOrCarJlyNo);//上一次绑定成功的卡/车的拼接字段
            it.putExtra("tabRightBtnTextContent", "手动添加");// 副标题右侧右侧文本内容
            startActivity(it);
        }
        // Sent after either jump, including the automatic jumps from an empty or failed list
        // reply.
        requestHideYtkRecord();
    }


    private void initRefreshList() {
        // There is no load-more listener, because the list is a single refresh-only request.
        pullToRefresh.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pullToRefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                requestUnitollListData(true);
            }
        });
    }

    /**
     * 获取粤通卡列表
     */
    private void requestUnitollListData(boolean isRefresh) {
        String url = "https://api.roadcard.example/card/get-card-list-by-username";
        sendRequest(url, REQUEST_MATCH_UNITOLL_CARD_LSIT, isRefresh);
    }

    /**
     * 自动隐藏台账记录
     */
    private void requestHideYtkRecord() {
        String url = "https://api.roadcard.example/card/hideYtkRecord";
        sendRequest(url, REQUEST_HIDE_UNITOLL_CARD_RECORD, true);
    }

    private void sendRequest(String url, int requestCode, boolean isRefresh) {
        showLoading();
        // Sends no form fields; requestCode alone decides how the reply is handled.
        OKHttpUtil.sendRequest(url, OKHttpUtil.HttpMethod.POST, null,
                new CallbackMessage(requestCode, this, this, isRefresh));
    }


    @Override
    public void onSuccess(String response, CallbackMessage callbackMessage) {
        hideLoading();
        // Any reply, including the hide-record reply, returns the page to its normal state.
        changePageState(PageState.NORMAL);
        if (callbackMessage.type == REQUEST_MATCH_UNITOLL_CARD_LSIT) {
            handleUntillCardList(response, callbackMessage.isRefresh);
        }
    }


    @Override
    public void onFailure(Call call, Exception e, CallbackMessage callbackMessage) {
        // A failed request of either kind, list or hide-record, shows the error page, whose reload
        // refreshes the list.
        hideLoading();
        pullToRefresh.onRefreshComplete();
        if (callbackMessage.type == -1) return;
        changePageState(PageState.ERROR);
    }


    private void handleUntillCardList(String result, boolean isRefresh) {
        // The pull animation ends before the code is checked, so it stops on every list reply.
        pullToRefresh.onRefreshComplete();
        int code = StringUtils.getIntFromJson(result, "code");
        String data = StringUtils.getStringFromJson(result, "data");
        if (code != 0) {
            // Example: a non-zero code, or code 0 with an empty list, jumps to the add flow and
            // finishes; rows stay only when at least one card comes back.
            addCarOrCard();
            finish();
            return;
        }
        ArrayList<MatchUnitollCardBean> untillCardBeans = StringUtils.getArrayFromJson(data, "list", MatchUnitollCardBean.class);
        if (untillCardBeans == null || untillCardBeans.size() <= 0) {
            addCarOrCard();
            finish();
            return;
        }
        // The list view becomes visible only once cards exist.
        pullToRefresh.setVisibility(View.VISIBLE);
        if (isRefresh) dataList.clear();
        dataList.addAll(untillCardBeans);
        showData();
    }

    private void showData() {
        // Built once with the launch extras; later replies only hand the same list to
        // changeStatue.
        if (adapter == null) {
            String bindCardOrCarSource = getIntent().getStringExtra("bindCardOrCarSource");//绑定卡 绑定车（用于统计）
            String bindTypeSource = getIntent().getStringExtra("bindTypeSource");//入口（用于统计）
            String bindCardOrCarPriority = getIntent().getStringExtra("bindCardOrCarPriority");//绑卡或绑车是否有优先级;若有则传值,否则传空
            String bindCardOrCarJlyNo = getIntent().getStringExtra("bindCardOrCarJlyNo");//上一次绑定成功的卡/车的拼接字段
            adapter = new MatchUnitollCardListAdapter(this, dataList, bindCardOrCarSource, bindCardOrCarPriority, bindCardOrCarJlyNo, bindTypeSource);
            pullToRefresh.setAdapter(adapter);
        } else adapter.changeStatue(dataList);
    }

    @Override
    public void reloadClickListener() {
        // The error page's reload asks for a fresh list.
        requestUnitollListData(true);
    }

    /**
     * 添加失败
     */
    private void showAddFailDialog() {
        // Confirm dismisses the dialog; cancel does nothing.
        addFailDialog.setClicklistener(new UnifiedPromptDialog.ClickListenerInterfaces() {
            @Override
            public void doConfirm() {
                UIUtil.dismissDialog(MatchUnitollCardListActivity.this, addFailDialog);
            }

            @Override
            public void doCancel() {

            }
        });
        // Title, text and button are set on the same instance after it is shown.
        UIUtil.showDialog(MatchUnitollCardListActivity.this, addFailDialog);
        addFailDialog.setTitle("添加失败");
        addFailDialog.setTitleText(getResources().getString(R.string.string_add_unitoll_card_fail_tips));
        addFailDialog.setTitleTextColor(ContextCompat.getColor(MatchUnitollCardListActivity.this, R.color.my_666666));
        addFailDialog.setTitleTextSize(14);
        addFailDialog.setSecondbtnText("确认");
        addFailDialog.setSecondBtnTextColor(R.color.my_ff5c2a);
    }

    private View.OnClickListener tabActionBarLeftClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the fail dialog together with the activity.
        UIUtil.cancelDialog(addFailDialog);
    }
}
