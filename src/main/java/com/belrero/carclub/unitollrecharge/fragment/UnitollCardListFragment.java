/*
 * Shows the user's card list in a pull-to-refresh list, with an ad header, a notice header and a
 * guide footer above and below the cards. When the user has no cards it shows an add-card
 * placeholder instead. Loading is lazy when hosted in a pager: onActivityCreated sets isPrepared
 * and setUserVisibleHint sets isVisible, and initData requests only when both are true. When the
 * fragment is hosted directly by an activity (argument parentIsActivity), onResume drives the
 * loads instead. Every request is sent through sendRequest, and its result comes back to onSuccess
 * or onFailure, which dispatch on the request id. Event bus card events trigger reloads while the
 * fragment is shown.
 */
package com.belrero.carclub.unitollrecharge.fragment;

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

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.umeng.analytics.MobclickAgent;
import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.base.fragment.BaseFragment;
import com.belrero.carclub.base.listener.ReloadInterface;
import com.belrero.carclub.common.PageState;
import com.belrero.carclub.common.manager.ActivityCallbacksManager;
import com.belrero.carclub.common.manager.CountClickManager;
import com.belrero.carclub.common.manager.GlobalDialogManager;
import com.belrero.carclub.config.Constant;
import com.belrero.carclub.delivery.bean.DeliveryTemplateBean;
import com.belrero.carclub.delivery.listener.DeliveryContentListener;
import com.belrero.carclub.delivery.manager.DeliveryManager;
import com.belrero.carclub.delivery.view.DeliveryView;
import com.belrero.carclub.main.activity.MainActivity;
import com.belrero.carclub.personal.message.widget.FollowWxAccountFloatingWindow;
import com.belrero.carclub.redbag.manager.RedBagManager;
import com.belrero.carclub.unitollrecharge.activity.AddUnitollCardActivity;
import com.belrero.carclub.unitollrecharge.activity.MatchUnitollCardListActivity;
import com.belrero.carclub.unitollrecharge.activity.UnitollRechargeListActivity;
import com.belrero.carclub.unitollrecharge.adapter.UnitollRechargeListAdapter;
import com.belrero.carclub.unitollrecharge.bean.NoticeBean;
import com.belrero.carclub.unitollrecharge.bean.UntiollCardListBean;
import com.belrero.carclub.unitollrecharge.event.UnitollCardEvent;
import com.belrero.carclub.unitollrecharge.manager.UnitollManager;
import com.belrero.carclub.util.DateUtils;
import com.belrero.carclub.util.ImageLoader;
import com.belrero.carclub.util.SharedPreferencesUtils;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.MabangPullToRefresh;
import com.belrero.carclub.widget.VerticalScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own click listener, HTTP callback, ad-content listener and reload handler, so each
 * callback dispatches on a view id or a request id.
 */
public class UnitollCardListFragment extends BaseFragment implements View.OnClickListener, OKHttpUtil.CustomRequestCallback, DeliveryContentListener, ReloadInterface {
    /**
     * Used as the CallbackMessage type, so onSuccess and onFailure can tell the list response from
     * the follow-guide response.
     */
    private static final int REQUEST_UNITOLL_CARD_LSIT = 1;
    private static final int REQUEST_GUIDE_FOLLOW_WX_ACCOUNT = 2;
    private View view;
    private Unbinder unbinder;
    /**
     * Set in onAttach by a cast, so the host must be a FragmentActivity or attaching throws
     * ClassCastException.
     */
    private FragmentActivity mActivity;
    @BindView(R.id.pullToRefresh)
    MabangPullToRefresh pullToRefresh;
    @BindView(R.id.no_card_show_layout)
    LinearLayout no_card_show_layout;
    @BindView(R.id.no_data_interface_description)
    TextView no_data_interface_description;
    @BindView(R.id.no_data_interface_image)
    ImageView no_data_interface_image;
    @BindView(R.id.no_data_interface_add_btn)
    TextView no_data_interface_add_btn;
    @BindView(R.id.bottom_id)
    LinearLayout bottomLayout;

    private ListView listview;
    private LinearLayout unitollViewHead;
    private DeliveryView unitoll_recharge_list_delivery;
    private UnitollRechargeListAdapter adapter;
    /**
     * Backing list shared with the adapter; a replacing response clears it before adding the new
     * cards, otherwise new cards are appended.
     */
    private List<UntiollCardListBean> dataList = new ArrayList<>();
    private String courseUrl;
    // 通知条
    private View noticeViewHead;
    private LinearLayout commonNoticeLayout;
    private ImageView commonNoticeIcon;
    private TextView commonNoticeContent;
    private NoticeBean noticeBean;

    /**
     * Cleared only after a successful list response, so initData keeps retrying the first load on
     * later visibility changes until one succeeds.
     */
    private boolean isFirstLoad = true;
    /**
     * Read from the arguments in initView and defaults to false; when true, onResume loads data
     * and onActivityCreated skips initData.
     */
    private boolean parentIsActivity = false;//父容器是否是Activity
    /**
     * Taken from the last successful list response; decides which screen the add button opens.
     */
    private boolean mayShowYtkRecord;
    /**
     * Tracks the pager visibility hint; onResume and event-driven reloads check it when the
     * fragment is not hosted directly by an activity.
     */
    private boolean isVisible;// 是否可见
    private boolean isPrepared;// 是否初试化完成
    /**
     * A field that the shown code never resets, so the ad is requested at most once per fragment
     * instance, even across view recreation.
     */
    private boolean isFirstLoadAD = true;

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_unitoll_recharge_list, container, false);
        initView();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context is kept because the header inflation in initView, the requests and the click
        // handlers all use mActivity.
        mActivity = (FragmentActivity) context;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Activity和Fragment的onCreateView已经完成
        isPrepared = true;
        // Activity-hosted fragments load from onResume, so calling initData here as well would
        // start a second first load.
        if (!parentIsActivity) {
            initData();
        }
    }

    private void initView() {
        // Binding must come first, because the steps below touch the bound views.
        unbinder = ButterKnife.bind(this, view);
        setReloadInterface(this);
        bottomLayout.setOnClickListener(this);
        // Registered on view creation and unregistered in onDestroyView, so card events reach
        // handleCheckCardStatusEvent only while the view exists.
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            parentIsActivity = getArguments().getBoolean("parentIsActivity", false);
        }
        // 初始化广告模板
        initUnitollDeliveryLayout();
        // 初始化通知条
        initNoticeViewHead();
        // 初始化列表
        initRefreshList();
        // 初始化无数据页面
        initNoDataView();
    }

    private void initUnitollDeliveryLayout() {
        // The header view must exist before initRefreshList adds it to the list, which is why
        // initView builds it first.
        unitollViewHead = (LinearLayout) LayoutInflater.from(mActivity).inflate(R.layout.layout_common_delivery_template, null);
        unitoll_recharge_list_delivery = (DeliveryView) unitollViewHead.findViewById(R.id.common_delivery_view);
        // Stays hidden until getDeliveryContentListener receives a template, so the header takes
        // no space without an ad.
        unitoll_recharge_list_delivery.setVisibility(View.GONE);
    }

    private void initNoDataView() {
        no_data_interface_description.setText("你还没有添加粤通卡");
        no_data_interface_image.setBackgroundResource(R.drawable.no_data_interface_unitoll_icon);
        no_data_interface_add_btn.setVisibility(View.VISIBLE);
        no_data_interface_add_btn.setText("添加粤通卡");
        no_data_interface_add_btn.setOnClickListener(this);
    }

    private void initNoticeViewHead() {
        noticeViewHead = LayoutInflater.from(mActivity).inflate(R.layout.layout_common_notice_template, null);
        commonNoticeLayout = (LinearLayout) noticeViewHead.findViewById(R.id.commonNoticeLayout);
        VerticalScrollView viewFlipper = (VerticalScrollView) noticeViewHead.findViewById(R.id.viewFlipper);
        LinearLayout commonNoticeLayoutOneNotice = (LinearLayout) noticeViewHead.findViewById(R.id.commonNoticeLayoutOneNotice);
        commonNoticeIcon = (ImageView) noticeViewHead.findViewById(R.id.commonNoticeIcon);
        commonNoticeContent = (TextView) noticeViewHead.findViewById(R.id.commonNoticeContent);
        View commonNoticeBottomLine = noticeViewHead.findViewById(R.id.commonNoticeBottomLine);

        // Hidden until showNotice finds a notice to show; only the single-notice row is used, and
        // the scrolling flipper stays hidden.
        commonNoticeLayout.setVisibility(View.GONE);
        // 只有一条数据时，显示单独的通知控件
        viewFlipper.setVisibility(View.GONE);
        commonNoticeLayoutOneNotice.setVisibility(View.VISIBLE);
        commonNoticeBottomLine.setVisibility(View.VISIBLE);

        // The click handler reads noticeBean, which showNotice sets before it makes this layout
        // visible.
        commonNoticeLayout.setOnClickListener(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A visible hint can arrive before onActivityCreated; initData then does nothing, and
        // onActivityCreated calls it again once isPrepared is true.
        if (isVisibleToUser) {
            isVisible = true;
            initData();
        } else {
            isVisible = false;
        }
    }

    private void initData() {
        // Both flags are needed: a request before the view exists would touch unbound views, and
        // one while hidden would load a page the user cannot see.
        if (isPrepared && isVisible) {
            if (isFirstLoad) {
                // 请求数据
                requestUnitollListData(true);
                // The dialog request is tied to the first-load branch, so it is skipped once a
                // list response has succeeded.
                GlobalDialogManager.getInstance().requestDialog(mActivity, "unitollRecharge", true, 0);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so returning from the add or match screens
        // refreshes the list.
        if (parentIsActivity || isVisible) {
            // 请求数据
            requestUnitollListData(true);
            // 引导关注公众号
            requestGuideFollowWxAccount();
            // 处理绑卡成功时的业务
            handleBindCardSuccess();
        }
    }

    private void handleBindCardSuccess() {
        // The flag is a shared static set elsewhere; it is cleared before the reward call so that
        // a later resume does not repeat it.
        if (Constant.bindCardResult) {
            Constant.bindCardResult = false;
            // 首次绑定粤通卡
            RedBagManager.getInstance().doPostPaySuccToOrder(mActivity, null, null, RedBagManager.GET_INTEGRAL_SCENE_BIND_CARD, false, RedBagManager.GET_TYPE_INTEGRAL);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Without this, a loading indicator started by a request could remain when the page is
        // left before the response arrives.
        hideLoading();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The fixed bottom layout and the list footer share one action, opening courseUrl;
            // courseUrl is null until a list response has succeeded.
            case R.id.bottom_id:
            case R.id.listview_bottom_ll:
                MobclickAgent.onEvent(mActivity, "YTKCZ02_181");
                UnitollManager.getInstance().doPostPvUv(mActivity, "YTKCZ02_181");
                // 充值攻略
                UIUtil.gotoJpWeb(mActivity, courseUrl, null, null);
                break;
            case R.id.commonNoticeLayout:
                MobclickAgent.onEvent(mActivity, "YTKCZLB_APP_TZTX_260");
                // 通知条
                UIUtil.handlePageJump(mActivity, noticeBean.getJump_type(), noticeBean.getJump_url(), "", "jumpCmd", "");
                break;
            // The choice comes from mayShowYtkRecord in the last list response: false opens the
            // manual add screen, and true opens the screen with the list of matching cards.
            case R.id.no_data_interface_add_btn: {
                // 没有粤通卡，去添加粤通卡
                if (!mayShowYtkRecord) {
                    // 手动添加
                    Intent intent = new Intent(mActivity, AddUnitollCardActivity.class);
                    // Both branches pass the same source and priority extras; only the manual
                    // screen gets the page type and the tab button text.
                    intent.putExtra("pageViewShowType", 1);
                    intent.putExtra("bindCardOrCarSource", "5");
                    intent.putExtra("bindCardOrCarPriority", "2");
                    intent.putExtra("tabRightBtnTextContent", "手动添加");
                    startActivity(intent);
                } else {
                    // 匹配粤通卡列表
                    Intent intent = new Intent(mActivity, MatchUnitollCardListActivity.class);
                    intent.putExtra("bindCardOrCarSource", "5");
                    intent.putExtra("bindCardOrCarPriority", "2");
                    startActivity(intent);
                }
            }
            break;
        }
    }

    private void initRefreshList() {
        // Only pull-down refresh is enabled, because the list is always requested whole, with no
        // paging.
        pullToRefresh.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        listview = pullToRefresh.getRefreshableView();
        // Header order fixes the layout: the ad header sits above the notice header, and both sit
        // above the cards.
        listview.addHeaderView(unitollViewHead);
        listview.addHeaderView(noticeViewHead);
        addBottomView();
        pullToRefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // 下拉刷新
                requestUnitollListData(true);
            }
        });
    }

    private void addBottomView() {
        int footViewCount = listview.getFooterViewsCount();
        // The count check keeps repeated calls from adding a second guide footer.
        if (footViewCount < 1) {
            View listviewbottomview = LayoutInflater.from(mActivity).inflate(R.layout.listview_bottom_view_layout, null, false);
            LinearLayout listviewbottomll = (LinearLayout) listviewbottomview.findViewById(R.id.listview_bottom_ll);
            listviewbottomll.setOnClickListener(this);
            listview.addFooterView(listviewbottomview);
            listviewbottomll.setVisibility(View.VISIBLE);
        }
    }

    private void requestUnitollListData(boolean isNormalResponse) {
        // 获取列表数据
        sendRequest("https://api-unitoll.app.example/card/cardList", null, REQUEST_UNITOLL_CARD_LSIT, isNormalResponse);
        // The matching hideLoading calls are in onSuccess, onFailure and onPause.
        showLoading();
    }

    private void requestGuideFollowWxAccount() {
        // Stores the time the floating window was last closed; the default 0 means it was never
        // closed, so the guide request is sent.
        long recordDate = SharedPreferencesUtils.getInstance().getLong("rechargeFollowWxCloseTime", 0L);
        // Once closed, the window is not requested again for the rest of that day.
        if (DateUtils.isToday(recordDate)) {
            return;
        }

        HashMap<String, String> params = new HashMap<>();
        // The second request passes false instead of true as the last argument of sendRequest.
        params.put("jump_page", Integer.toString(1));
        sendRequest("https://push.app.example/guid-subscribe/guide-activity", params, REQUEST_GUIDE_FOLLOW_WX_ACCOUNT, false);
    }

    private void sendRequest(String url, HashMap<String, String> params, int requestId, boolean isNormalResponse) {
        // Every request is a POST; the request id and the flag travel in the CallbackMessage,
        // which comes back to onSuccess or onFailure.
        OKHttpUtil.sendRequest(url, OKHttpUtil.HttpMethod.POST, params, new CallbackMessage(requestId, mActivity, this, isNormalResponse));
    }

    @Override
    public void onSuccess(String response, CallbackMessage message) {
        // The page state is set to NORMAL before the body is parsed, so a response whose code is
        // not zero still clears an error page and only shows its message.
        switch (message.type) {
            case REQUEST_UNITOLL_CARD_LSIT:
                hideLoading();
                changePageState(PageState.NORMAL);
                // Cleared only by the list request, so the follow-guide response does not stop
                // initData's first load.
                isFirstLoad = false;
                // message.isRefresh decides whether the cards replace the list or are appended to
                // it.
                handleUnitollCardList(response, message.isRefresh);
                break;
            case REQUEST_GUIDE_FOLLOW_WX_ACCOUNT: {
                // 引导关注公众号
                handleGuideFollowWxAccount(response);
            }
            break;
        }
    }

    @Override
    public void onFailure(Call call, Exception e, CallbackMessage message) {
        // Only the list request reacts to failure; a failed follow-guide request leaves the page
        // as it is.
        switch (message.type) {
            case REQUEST_UNITOLL_CARD_LSIT:
                hideLoading();
                // Stops the pull indicator on failure; on success handleUnitollCardList stops it.
                pullToRefresh.onRefreshComplete();
                changePageState(PageState.ERROR);
                break;
        }
    }

    private void handleUnitollCardList(String response, boolean isNormalResponse) {
        // Called before any parsing, so the pull indicator stops even when the code is not zero or
        // the card list is empty.
        pullToRefresh.onRefreshComplete();
        int code = StringUtils.getIntFromJson(response, "code");
        final String msg = StringUtils.getStringFromJson(response, "msg");
        String dataString = StringUtils.getStringFromJson(response, "data");
        // For example, a response with code 0 and a data object with an empty cardList shows the
        // no-card layout; code 1 shows msg and changes no views.
        if (code == 0 && !TextUtils.isEmpty(dataString)) {
            courseUrl = StringUtils.getStringFromJson(dataString, "course_url");
            // Read before the card list is checked, so the add button is set up correctly even
            // when the response has no cards.
            mayShowYtkRecord = StringUtils.getBooleanFromJson(dataString, "may_show_ytk_record");

            ArrayList<UntiollCardListBean> datas = StringUtils.getArrayFromJson(dataString, "cardList", UntiollCardListBean.class);
            // The notice and the ad are handled only when there is at least one card, because they
            // appear only in the list's headers.
            if (datas != null && datas.size() > 0) {
                no_card_show_layout.setVisibility(View.GONE);
                pullToRefresh.setVisibility(View.VISIBLE);
                // 通知条
                showNotice(dataString);
                if (isNormalResponse) {
                    dataList.clear();
                    // 只请求一次广告
                    if (isFirstLoadAD) {
                        // Requested only on a replacing response, so its result
                        // (getDeliveryContentListener) comes back with the list already cleared.
                        DeliveryManager.getInstance().doPostDeliveryContent(mActivity, "P1002", this);
                        isFirstLoadAD = false;
                    }
                }
                // The cards are added after the clear and the ad request, and showDatas then
                // passes the shared dataList to the adapter.
                dataList.addAll(datas);
                showDatas();
            } else {
                // Shows the placeholder in place of the list; dataList and the adapter are left as
                // they were.
                pullToRefresh.setVisibility(View.GONE);
                no_card_show_layout.setVisibility(View.VISIBLE);
            }
        } else {
            // On a non-zero code or missing data the current views stay, and only the server
            // message is shown.
            UIUtil.showMessage(mActivity, msg);
        }
    }

    /**
     * Created on the first response that needs it and kept, so later responses reuse it or dismiss
     * it.
     */
    private FollowWxAccountFloatingWindow floatingWindow;

    /**
     * 判断是否需要关注公众号弹框
     */
    private void handleGuideFollowWxAccount(String response) {
        // A non-zero code means no guide is wanted; an existing window is dismissed instead of
        // being left over from an earlier response.
        int code = StringUtils.getIntFromJson(response, "code");
        if (code != 0) {
            // 不需要引导关注
            if (floatingWindow != null) {
                floatingWindow.dismissFloatingWindow(false);
            }
            return;
        }
        String dataStr = StringUtils.getStringFromJson(response, "data");
        String iconImagesStr = StringUtils.getStringFromJson(dataStr, "icon_images");
        // Without an image string there is nothing to show, so this is treated like the non-zero
        // code case.
        if (TextUtils.isEmpty(iconImagesStr)) {
            // 如果没有图片则不显示
            if (floatingWindow != null) {
                floatingWindow.dismissFloatingWindow(false);
            }
            return;
        }

        // Only the value 1 shows the close button; any other value, including a missing field,
        // hides it.
        int isDisplayCloseButton = StringUtils.getIntFromJson(dataStr, "icon_close");
        if (floatingWindow == null) {
            floatingWindow = new FollowWxAccountFloatingWindow(getActivity(), FollowWxAccountFloatingWindow.PAGE_UNITOLL_CARD_RECHARGE);
        }
        // Called on each qualifying response, so the window shows the latest images and
        // close-button setting.
        floatingWindow.showFloatingWindow(iconImagesStr, isDisplayCloseButton == 1);
    }

    private void showNotice(String jsonData) {
        // Hidden first, so a notice from an earlier response disappears when the new one has no
        // notice to show.
        commonNoticeLayout.setVisibility(View.GONE);

        String notice = StringUtils.getStringFromJson(jsonData, "notice");
        // Returns on each failure with the layout still hidden: the notice object is missing,
        // is_show is not 1, or no entry in the list passes the filter.
        if (TextUtils.isEmpty(notice)) {
            return;
        }
        // is_show为1时才显示通知
        int allow = StringUtils.getIntFromJson(notice, "is_show");
        if (allow != 1) {
            return;
        }
        ArrayList<NoticeBean> list = StringUtils.getArrayFromJson(notice, "list", NoticeBean.class);
        if (list != null && list.size() > 0) {
            // 取第一条需显示的通知
            for (NoticeBean bean : list) {
                // Only the first entry whose os_show is 1 or 3 is shown; for a list with os_show
                // 2, 3, 1, the second entry is chosen.
                if (bean.getOs_show() == 1 || bean.getOs_show() == 3) {
                    noticeBean = bean;
                    // 加载icon
                    ImageLoader.load(mActivity, commonNoticeIcon, bean.getIcon(), R.drawable.unitoll_now_bill_tips_icon);
                    // 内容
                    StringUtils.setStringText(commonNoticeContent, bean.getTitle());
                    // 显示公告控件
                    commonNoticeLayout.setVisibility(View.VISIBLE);
                    break;
                }
            }
        }
    }

    private void showDatas() {
        // The adapter is created once per view, with the courseUrl of the first list response for
        // that view; later responses pass only the list through changeStatue.
        if (adapter == null) {
            adapter = new UnitollRechargeListAdapter(mActivity, dataList, courseUrl);
            pullToRefresh.setAdapter(adapter);
        } else {
            adapter.changeStatue(dataList);
        }
    }

    @Override
    public void getDeliveryContentListener(ArrayList<DeliveryTemplateBean> datas) {
        // Only the first template is used, and a null first element is ignored without showing the
        // header.
        if (datas != null && datas.size() > 0) {
            final DeliveryTemplateBean deliveryTemplateBean = datas.get(0);
            if (deliveryTemplateBean == null) {
                return;
            }
            int type = deliveryTemplateBean.getId();

            // Stores the template id under the same key that is passed to the ad manager.
            SharedPreferencesUtils.getInstance().saveData("P1002", type);

            unitoll_recharge_list_delivery.setVisibility(View.VISIBLE);
            unitoll_recharge_list_delivery.setTemplateType(deliveryTemplateBean);
            // 统计曝光量
            CountClickManager.getInstance().doPostDspClickCount(mActivity, 1, deliveryTemplateBean);
            final String code = deliveryTemplateBean.getCode();
            // 标记已经展示了此广告位
            DeliveryManager.getInstance().doPostMarkDeliveryContent(mActivity, "P1002", code, null);
            // Closing the ad asks the manager to remove the content for this key and code and
            // passes it the view.
            unitoll_recharge_list_delivery.setCloseListener(new DeliveryView.CloseListener() {
                @Override
                public void closeTemplate() {
                    DeliveryManager.getInstance().doPostRemoveDeliveryContent(mActivity,
                            "P1002", code, unitoll_recharge_list_delivery);
                }
            });
        }
    }

    // 点击重新加载
    @Override
    public void reloadClickListener() {
        requestUnitollListData(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The adapter is released along with the view, so showDatas builds a new adapter for a
        // recreated view.
        if (adapter != null) {
            adapter.unRegisterEventBus();
            adapter = null;
        }
        // Checks registration first, so unregistering is skipped when the fragment is not
        // registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleCheckCardStatusEvent(UnitollCardEvent event) {
        if (event != null) {
            String markStr = event.getMarkStr();
            if ("textStr".equals(markStr)) {
                String textStr = event.getParamValueString();
                if ("删除粤通卡成功".equals(textStr) || "解绑提醒".equals(textStr)) {
                    Activity activity = ActivityCallbacksManager.getInstance().getCurrentActivity();
                    // && binds tighter than ||: reload when the fragment is hosted directly by an
                    // activity and that activity is in front, or when the fragment is visible and
                    // the main activity is in front.
                    if (parentIsActivity && activity instanceof UnitollRechargeListActivity || isVisible && activity instanceof MainActivity) {
                        // 请求数据
                        requestUnitollListData(true);
                    }
                }
            }
        }
    }
}
