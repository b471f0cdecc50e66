/*
 * Shows the user's cards as a paged pull-to-refresh list, or a no-data layout with an add-card
 * button when nothing comes back. Loading starts from onActivityCreated, setUserVisibleHint or
 * onResume, depending on parentIsActivity and visibility. Every request goes through
 * requestUnitollCardBill and sendRequest and ends in onSuccess or onFailure. Card list replies
 * reach handleUnitollCardBill, which fills the shared dataList and switches between the list and
 * the no-data layout. The page, page_total and isLoadingMore fields tie the scroll listener to the
 * callbacks, and an EventBus subscriber refreshes the list after a card is removed.
 */
package com.belrero.carclub.unitollbill.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.base.fragment.BaseFragment;
import com.belrero.carclub.base.listener.ReloadInterface;
import com.belrero.carclub.common.PageState;
import com.belrero.carclub.common.manager.ActivityCallbacksManager;
import com.belrero.carclub.common.manager.NewDataCountManager;
import com.belrero.carclub.config.Constant;
import com.belrero.carclub.main.activity.MainActivity;
import com.belrero.carclub.redbag.manager.RedBagManager;
import com.belrero.carclub.unitollbill.activity.UnitollBillActivity;
import com.belrero.carclub.unitollbill.adapter.UnitollBillAdapter;
import com.belrero.carclub.unitollbill.bean.CardInfoBean;
import com.belrero.carclub.unitollbill.view.CardListOperatingGuideDialog;
import com.belrero.carclub.unitollrecharge.activity.AddUnitollCardActivity;
import com.belrero.carclub.unitollrecharge.activity.MatchUnitollCardListActivity;
import com.belrero.carclub.unitollrecharge.event.UnitollCardEvent;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.SharedPreferencesUtils;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.widget.MabangPullToRefresh;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UnitollCardBillFragment extends BaseFragment implements OKHttpUtil.CustomRequestCallback, ReloadInterface, View.OnClickListener {

    /**
     * Request code carried in each CallbackMessage, so onSuccess can tell a card list reply apart
     * from other replies.
     */
    private final static int REQUEST_UNITOLL_CARD_Bill = 1;
    private View view;
    private Unbinder unbinder;
    @BindView(R.id.pullToRefresh)
    MabangPullToRefresh pullToRefresh;
    private UnitollBillAdapter adapter;
    @BindView(R.id.nodata_interface_id)
    LinearLayout nodata_interface_id; //无数据页面布局
    @BindView(R.id.no_data_interface_description)
    TextView no_data_interface_description;//无数据页面描述
    @BindView(R.id.no_data_interface_image)
    ImageView no_data_interface_image;
    @BindView(R.id.no_data_interface_add_btn)
    TextView no_data_interface_add_btn;

    /**
     * Cleared by any successful reply. Until then, initData may still start the first request.
     */
    private boolean isFirstLoad = true;
    /**
     * Read from the arguments. When true, the fragment loads in onResume instead of waiting for
     * visibility hints.
     */
    private boolean parentIsActivity = false;

    /**
     * page is the last requested page and starts at 1. page_total comes from the server, and
     * isLoadingMore blocks a second load-more until a reply arrives.
     */
    private int page = 1;
    private int page_size = 10;
    private int page_total = 0;
    private boolean isLoadingMore;

    /**
     * A list reply handed in through the arguments. onResume uses it once in place of a request
     * and then empties it, so later resumes fetch fresh data.
     */
    private String cardListResult;
    private String billType;

    private String station;

    private List<CardInfoBean> dataList = new ArrayList<>();

    /**
     * Set from each successful reply, and decides which screen toAddUnitollCard opens.
     */
    private boolean mayShowYtkRecord;

    private boolean isChoseUnitollCard;

    /**
     * isVisible follows the user-visible hint and isPrepared becomes true in onActivityCreated;
     * initData needs both to be true.
     */
    private boolean isVisible;
    private boolean isPrepared;

    /**
     * Set in onAttach, and the cast there throws if the host is not a FragmentActivity.
     */
    private FragmentActivity mActivity;

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_unitollbill_layout, container, false);
        initView();
        return view;
    }


    /**
     * Runs during view creation: binds views, registers with EventBus (undone in onDestroyView),
     * and reads the arguments before any request, because toAddUnitollCard and the adapter use
     * billType and station.
     */
    private void initView() {
        unbinder = ButterKnife.bind(this, view);
        setReloadInterface(this);
        EventBus.getDefault().register(this);
        // mActivity is already set here because onAttach runs before the view is created. The add
        // button is shown only when the host is UnitollBillActivity.
        if (mActivity instanceof UnitollBillActivity) {
            ((UnitollBillActivity) mActivity).setTabActionBarRightBtnText(tabActionBarRightClick, "添加卡片", true);
        }
        if (getArguments() != null) {
            station = getArguments().getString("station");
            isChoseUnitollCard = getArguments().getBoolean("isChoseUnitollCard", false);
            parentIsActivity = getArguments().getBoolean("parentIsActivity", false);
            cardListResult = getArguments().getString("cardListResult");
            billType = getArguments().getString("billType");
        }
        initNoDataView();
        initRefreshList();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (FragmentActivity) context;
    }

    /**
     * Marks the view as ready. A host that sets parentIsActivity skips this load and relies on
     * onResume instead.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isPrepared = true;
        if (!parentIsActivity)
            initData();
    }

    /**
     * Becoming visible tries the first load through initData, which does nothing until
     * onActivityCreated has run.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isVisible = true;
            initData();
        } else {
            isVisible = false;
        }
    }

    /**
     * Starts the first refresh only when the view is ready, the fragment is visible and no reply
     * has succeeded yet. For example, a visibility hint that arrives before onActivityCreated is
     * ignored here, and the later onActivityCreated call then makes the request.
     */
    private void initData() {
        if (isPrepared && isVisible) {
            if (isFirstLoad) {
                requestUnitollCardBill(true);
            }
        }
    }

    /**
     * Sets up the empty state hidden. showNoDataLayout shows it later, and its button leads to
     * toAddUnitollCard through onClick.
     */
    private void initNoDataView() {
        nodata_interface_id.setVisibility(View.GONE);
        no_data_interface_description.setText("你还没有添加粤通卡");
        no_data_interface_image
                .setBackgroundResource(R.drawable.no_data_interface_unitoll_icon);
        no_data_interface_add_btn.setVisibility(View.VISIBLE);
        no_data_interface_add_btn.setText("添加粤通卡");
        no_data_interface_add_btn.setOnClickListener(this);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume while the fragment is shown. A given cardListResult is used once;
        // otherwise page 1 is requested again, so coming back from the add-card screens reloads
        // the list.
        if (parentIsActivity || isVisible) {
            if (TextUtils.isEmpty(cardListResult)) {
                requestUnitollCardBill(true);
            } else {
                handleUnitollCardBill(cardListResult, true);
                cardListResult = "";
            }
            handleBindCardSuccess();
        }
    }

    /**
     * Constant.bindCardResult is a shared static flag. It is cleared before the reward call, so
     * only the first resume after a bind makes that call.
     */
    private void handleBindCardSuccess() {
        if (Constant.bindCardResult) {
            Constant.bindCardResult = false;
            RedBagManager.getInstance().doPostPaySuccToOrder(mActivity, null, null, RedBagManager.GET_INTEGRAL_SCENE_BIND_CARD, false, RedBagManager.GET_TYPE_INTEGRAL);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides any loading indicator left by a request that is still in flight.
        hideLoading();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.no_data_interface_add_btn:
                toAddUnitollCard();
                break;
        }
    }

    /**
     * Counts the click, then opens the match list when the last reply allowed it, otherwise the
     * manual add screen. The source extra is "4" for the monthBill bill type and "12" for any
     * other value, including null.
     */
    private void toAddUnitollCard() {
        NewDataCountManager.getInstance(getActivity()).doPostClickCount("YTKBill_Bottom_YTK_Other_118_Button_click");
        if (!mayShowYtkRecord) {
            Intent intent = new Intent(mActivity, AddUnitollCardActivity.class);
            intent.putExtra("pageViewShowType", 1);
            String bindCardOrCarSource = !"monthBill".equals(billType) ? "12" : "4";
            intent.putExtra("bindCardOrCarSource", bindCardOrCarSource);
            intent.putExtra("bindCardOrCarPriority", "2");
            intent.putExtra("tabRightBtnTextContent", "手动添加");
            startActivity(intent);
        } else {
            Intent intent = new Intent(mActivity, MatchUnitollCardListActivity.class);
            String bindCardOrCarSource = !"monthBill".equals(billType) ? "12" : "4";
            intent.putExtra("bindCardOrCarSource", bindCardOrCarSource);
            intent.putExtra("bindCardOrCarPriority", "2");
            startActivity(intent);
        }
    }

    /**
     * Handler for the action bar button. It is kept in a field so the same listener is passed each
     * time the button's visibility changes.
     */
    private View.OnClickListener tabActionBarRightClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            toAddUnitollCard();
        }
    };


    /**
     * Pulling from the top refreshes page 1. Reaching the last item loads the next page, unless a
     * load is running or page has reached page_total; with page_total 3 and page 3, nothing is
     * requested.
     */
    private void initRefreshList() {
        pullToRefresh.init(mActivity);
        pullToRefresh.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pullToRefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                requestUnitollCardBill(true);
            }

        });
        pullToRefresh.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                if (isLoadingMore || page >= page_total)
                    return;
                isLoadingMore = true;
                requestUnitollCardBill(false);
            }
        });
    }

    /**
     * A refresh resets page to 1, and a load-more increments it before sending. onFailure steps it
     * back, so a failed load of page 3 leaves page at 2 for the next try.
     */
    private void requestUnitollCardBill(boolean isRefresh) {
        if (isRefresh)
            page = 1;
        else
            page++;
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("page", String.valueOf(page));
        parameters.put("page_size", String.valueOf(page_size));
        parameters.put("type", "2");
        String url = "https://api.example/v3/card-bill/cardList";
        sendRequest(url, parameters, REQUEST_UNITOLL_CARD_Bill, isRefresh);
    }

    /**
     * Shows the loading indicator, which onSuccess, onFailure and onPause hide. isRefresh travels
     * in the CallbackMessage so the reply handler knows whether to replace or append.
     */
    private void sendRequest(String url, HashMap<String, String> parameters, int type, boolean isRefresh) {
        showLoading();
        CallbackMessage callbackMessage = new CallbackMessage(type, mActivity,
                this, isRefresh);
        OKHttpUtil.sendRequest(url, OKHttpUtil.HttpMethod.POST, parameters,
                callbackMessage);
    }

    /**
     * Parses code, msg and data from the JSON reply. With code 0 and non-empty data, it stores
     * mayShowYtkRecord and page_total; a non-empty info array then replaces dataList on refresh or
     * is appended on load-more. An empty array, a non-zero code or empty data shows the no-data
     * layout, and a non-zero code also toasts msg. On a refresh that returns an empty array,
     * dataList keeps its old entries.
     */
    private void handleUnitollCardBill(String result, boolean isRefresh) {
        // Called first so the pull spinner stops whatever the reply contains.
        pullToRefresh.onRefreshComplete();
        int code = StringUtils.getIntFromJson(result, "code");
        String message = StringUtils.getStringFromJson(result, "msg");
        String data = StringUtils.getStringFromJson(result, "data");
        if (code == 0 && !TextUtils.isEmpty(data)) {
            mayShowYtkRecord = StringUtils.getBooleanFromJson(data, "may_show_ytk_record");
            List<CardInfoBean> infoBeans = StringUtils.getArrayFromJson(data, "info", CardInfoBean.class);
            page_total = StringUtils.getIntFromJson(data, "page_total");
            if (infoBeans != null && infoBeans.size() > 0) {
                if (isRefresh)
                    dataList.clear();
                showNoDataLayout(false);
                dataList.addAll(infoBeans);
                showDatas();
            } else {
                showNoDataLayout(true);
            }
        } else {
            MyToast.show(mActivity, message, Toast.LENGTH_LONG);
            showNoDataLayout(true);
        }
    }

    /**
     * Shows either the no-data layout or the list, never both. The action bar add button and the
     * guide dialog type follow the same choice.
     */
    private void showNoDataLayout(boolean isShow) {
        nodata_interface_id.setVisibility(isShow ? View.VISIBLE : View.GONE);
        pullToRefresh.setVisibility(isShow ? View.GONE : View.VISIBLE);
        if (mActivity instanceof UnitollBillActivity) {
            ((UnitollBillActivity) mActivity).setTabActionBarRightBtnText(tabActionBarRightClick, "添加卡片", !isShow);
        }
        showOperatingGuideDialog(!isShow);
    }

    private void showDatas() {
        // The adapter is built once per view around dataList. Later responses pass the same list
        // back through setDatas.
        if (adapter == null) {
            adapter = new UnitollBillAdapter(mActivity, dataList, station, billType);
            pullToRefresh.setAdapter(adapter);
        } else {
            adapter.setDatas(dataList);
        }
        // Set on each update, so the adapter gets the choose mode that came in the arguments.
        adapter.setChoseUnitollCard(isChoseUnitollCard);
    }

    /**
     * Releases the adapter's EventBus registration, the bound views and this fragment's own
     * registration. pullToRefresh becomes null here, which is why the callbacks check it before
     * use.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (adapter != null)
            adapter.unRegisterEventBus();
        adapter = null;
        if (unbinder != null)
            unbinder.unbind();
        view = null;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Shows the guide only while the preference flag is still true, as type 2 with data or type 1
     * without. The guide is skipped once the fragment manager state is saved, because showing it
     * then would throw. The flag is set only after a show, so a skipped guide is tried again on a
     * later reply.
     */
    private void showOperatingGuideDialog(boolean hasData) {
        int type = hasData ? 2 : 1;
        SharedPreferencesUtils sharedPreferencesUtils = SharedPreferencesUtils.getInstance();
        boolean isFirstShowCardListOperatingGuide = sharedPreferencesUtils.getBoolean("isFirstShowCardListOperatingGuide", true);
        if (!isFirstShowCardListOperatingGuide)
            return;
        if (mActivity.getSupportFragmentManager().isStateSaved())
            return;
        CardListOperatingGuideDialog.newInstance(type).show(mActivity.getSupportFragmentManager(), "mOperatingGuideDialog");
        sharedPreferencesUtils.saveData("isFirstShowCardListOperatingGuide", false);
    }

    /**
     * Any success ends the first load and, for a load-more, releases isLoadingMore. The reply is
     * parsed only if the view still exists.
     */
    @Override
    public void onSuccess(String result, CallbackMessage callbackMessage) {
        hideLoading();
        changePageState(PageState.NORMAL);
        isFirstLoad = false;
        if (!callbackMessage.isRefresh)
            isLoadingMore = false;
        if (callbackMessage.type == REQUEST_UNITOLL_CARD_Bill && pullToRefresh != null) {
            handleUnitollCardBill(result, callbackMessage.isRefresh);
        }
    }

    /**
     * A failed load-more releases isLoadingMore and steps page back, so the same page is requested
     * next time. Other failures end with the page in its error state.
     */
    @Override
    public void onFailure(Call call, Exception e, CallbackMessage callbackMessage) {
        hideLoading();
        if (pullToRefresh != null)
            pullToRefresh.onRefreshComplete();
        if (!callbackMessage.isRefresh) {
            isLoadingMore = false;
            if (page > 1)
                page--;
        }
        // -1 marks a cancelled request
        if (callbackMessage.type == -1)
            return;
        changePageState(PageState.ERROR);
    }

    /**
     * Restarts the list from page 1.
     */
    @Override
    public void reloadClickListener() {
        requestUnitollCardBill(true);
    }

    /**
     * Delivered on the main thread. Only the card-deleted and unbind-reminder messages trigger a
     * refresh, and only when this fragment's host is on top: UnitollBillActivity for an
     * activity-hosted fragment, or MainActivity while this tab is visible.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleCheckCardStatusEvent(UnitollCardEvent event) {
        if (event != null && "textStr".equals(event.getMarkStr())) {
            String message = event.getParamValueString();
            if ("删除粤通卡成功".equals(message) || "解绑提醒".equals(message)) {
                Activity currentActivity = ActivityCallbacksManager.getInstance().getCurrentActivity();
                if (parentIsActivity && currentActivity instanceof UnitollBillActivity
                        || isVisible && currentActivity instanceof MainActivity)
                    requestUnitollCardBill(true);
            }

        }
    }

}
