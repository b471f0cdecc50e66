package com.belrero.carclub.personal.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.base.fragment.BaseFragment;
import com.belrero.carclub.base.listener.ReloadInterface;
import com.belrero.carclub.common.PageState;
import com.belrero.carclub.common.widget.RoundImageView;
import com.belrero.carclub.config.Constant;
import com.belrero.carclub.personal.message.activity.MyMessageSubclassActivity;
import com.belrero.carclub.personal.message.bean.BannerBean;
import com.belrero.carclub.personal.message.bean.MenuBean;
import com.belrero.carclub.personal.message.event.ShowClearMsgDialogEvent;
import com.belrero.carclub.personal.message.widget.MsgCenterMenuPopupWindow;
import com.belrero.carclub.util.AndroidUtil;
import com.belrero.carclub.util.ImageLoader;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.dialog.UnifiedPromptDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 消息中心：消息分类列表（活动、通知、资产、回收等），点击分类进入 MyMessageSubclassActivity。
 * 顶部提示开启推送通知，底部为菜单栏和图片广告。用于 MyMessageCenterActivity 和首页的 myMsgCenter 标签。
 */
public class MessageCenterFragment extends BaseFragment implements OKHttpUtil.CustomRequestCallback,
        ReloadInterface, View.OnClickListener {
    private static final int REQUEST_MESSAGE_LIST = 1;
    private static final int REQUEST_CLEAR_MSG = 2;

    @BindView(R.id.recycler_view)
    XRecyclerView mXRecyclerView;
    @BindView(R.id.ad_fl)
    FrameLayout adFL;
    @BindView(R.id.ad_iv)
    RoundImageView adIV;
    @BindView(R.id.ad_container_fl)
    FrameLayout adContainerFl;
    @BindView(R.id.split_line)
    View mSplitLine;
    @BindView(R.id.menu_ll)
    LinearLayout mMenuLl;
    @BindView(R.id.menu_one_rl)
    RelativeLayout mMenuOneRl;
    @BindView(R.id.menu_one_tv)
    TextView mMenuOneTv;
    @BindView(R.id.menu_one_guide_iv)
    ImageView mMenuOneGuideIv;
    @BindView(R.id.menu_two_rl)
    RelativeLayout mMenuTwoRl;
    @BindView(R.id.menu_two_tv)
    TextView mMenuTwoTv;
    @BindView(R.id.menu_two_guide_iv)
    ImageView mMenuTwoGuideIv;
    @BindView(R.id.menu_three_rl)
    RelativeLayout mMenuThreeRl;
    @BindView(R.id.menu_three_tv)
    TextView mMenuThreeTv;
    @BindView(R.id.menu_three_guide_iv)
    ImageView mMenuThreeGuideIv;

    private FragmentActivity mActivity;
    private Unbinder unbinder;
    private View mHeaderView;
    private LinearLayout mPushTipLl;
    private LinearLayout mHeaderAdLl;

    private MessageCenterAdapter mAdapter;
    private List<MessageCategoryBean> mDataList = new ArrayList<>();
    private ArrayList<MenuBean> mMenuList;
    private BannerBean mAdBean;
    private boolean mPushTipClosed;
    private UnifiedPromptDialog mClearDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (FragmentActivity) context;
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_personal_message, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        setReloadInterface(this);
        initView(inflater);
        return rootView;
    }

    private void initView(LayoutInflater inflater) {
        mXRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mXRecyclerView.setLoadingMoreEnabled(false);
        mXRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                doPostMessageList(false);
            }

            @Override
            public void onLoadMore() {
            }
        });
        mHeaderView = inflater.inflate(R.layout.item_my_message_center_header, mXRecyclerView, false);
        mPushTipLl = (LinearLayout) mHeaderView.findViewById(R.id.push_tip_ll);
        mHeaderAdLl = (LinearLayout) mHeaderView.findViewById(R.id.ad_ll);
        mHeaderAdLl.setVisibility(View.GONE);
        mHeaderView.findViewById(R.id.open_tv).setOnClickListener(this);
        mHeaderView.findViewById(R.id.close_iv).setOnClickListener(this);
        mXRecyclerView.addHeaderView(mHeaderView);
        mAdapter = new MessageCenterAdapter();
        mXRecyclerView.setAdapter(mAdapter);

        mMenuOneRl.setOnClickListener(this);
        mMenuTwoRl.setOnClickListener(this);
        mMenuThreeRl.setOnClickListener(this);
        adIV.setOnClickListener(this);
        mSplitLine.setVisibility(View.GONE);
        mMenuLl.setVisibility(View.GONE);
        adFL.setVisibility(View.GONE);
        adContainerFl.setVisibility(View.GONE);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 每次回到页面都刷新，从分类列表返回后未读数随之更新
        updatePushTip();
        doPostMessageList(mDataList.isEmpty());
    }

    @Override
    public void onPause() {
        super.onPause();
        hideLoading();
    }

    private void updatePushTip() {
        boolean show = !mPushTipClosed && !AndroidUtil.areNotificationsEnabled(mActivity);
        mPushTipLl.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void doPostMessageList(boolean showLoading) {
        HashMap<String, String> params = new HashMap<>();
        params.put("city", Constant.currentCity);
        sendRequest("https://api-growup.example/v1/member/readMessage", params, REQUEST_MESSAGE_LIST, showLoading);
    }

    private void doPostClearMsg() {
        sendRequest("https://api-growup.example/v1/member/clear-read-point", null, REQUEST_CLEAR_MSG, true);
    }

    private void sendRequest(String url, HashMap<String, String> params, int requestType, boolean showLoading) {
        if (showLoading) {
            showLoading();
        }
        OKHttpUtil.sendRequest(url, OKHttpUtil.HttpMethod.POST, params, new CallbackMessage(requestType, mActivity, this));
    }

    @Override
    public void onSuccess(String result, CallbackMessage message) {
        hideLoading();
        if (mXRecyclerView == null) {
            return;
        }
        changePageState(PageState.NORMAL);
        switch (message.type) {
            case REQUEST_MESSAGE_LIST:
                mXRecyclerView.reset();
                handleMessageList(result);
                break;
            case REQUEST_CLEAR_MSG:
                handleClearMsg(result);
                break;
        }
    }

    @Override
    public void onFailure(Call call, Exception e, CallbackMessage message) {
        hideLoading();
        if (mXRecyclerView == null) {
            return;
        }
        mXRecyclerView.reset();
        if (message.type == REQUEST_MESSAGE_LIST && mDataList.isEmpty()) {
            changePageState(PageState.ERROR);
        }
    }

    @Override
    public void reloadClickListener() {
        doPostMessageList(true);
    }

    private void handleMessageList(String json) {
        int code = StringUtils.getIntFromJson(json, "code");
        if (code != 0) {
            UIUtil.showMessage(mActivity, StringUtils.getStringFromJson(json, "msg"));
            return;
        }
        String data = StringUtils.getStringFromJson(json, "data");
        List<MessageCategoryBean> list = StringUtils.getArrayFromJson(data, "list", MessageCategoryBean.class);
        mDataList.clear();
        if (list != null) {
            mDataList.addAll(list);
        }
        mAdapter.notifyDataSetChanged();
        showMenu(data);
        showAd(data);
    }

    private void handleClearMsg(String json) {
        int code = StringUtils.getIntFromJson(json, "code");
        if (code != 0) {
            UIUtil.showMessage(mActivity, StringUtils.getStringFromJson(json, "msg"));
            return;
        }
        // 有未读数的分类播放一次清除动画，再把未读数置零
        for (MessageCategoryBean bean : mDataList) {
            if (bean != null && bean.num > 0) {
                bean.clearing = true;
                bean.num = 0;
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    //展示菜单
    private void showMenu(String data) {
        mMenuList = StringUtils.getArrayFromJson(data, "menus", MenuBean.class);
        if (mMenuList != null && mMenuList.size() > 0) {
            mSplitLine.setVisibility(View.VISIBLE);
            mMenuLl.setVisibility(View.VISIBLE);
            int size = mMenuList.size();
            mMenuOneRl.setVisibility(View.VISIBLE);
            mMenuTwoRl.setVisibility(size > 1 ? View.VISIBLE : View.GONE);
            mMenuThreeRl.setVisibility(size > 2 ? View.VISIBLE : View.GONE);
            updateMenuUI(mMenuOneTv, mMenuOneGuideIv, 0);
            updateMenuUI(mMenuTwoTv, mMenuTwoGuideIv, 1);
            updateMenuUI(mMenuThreeTv, mMenuThreeGuideIv, 2);
        } else {
            mSplitLine.setVisibility(View.GONE);
            mMenuLl.setVisibility(View.GONE);
        }
    }

    private void updateMenuUI(TextView menuTv, ImageView guideIv, int index) {
        if (mMenuList == null || mMenuList.size() < index + 1) {
            return;
        }
        MenuBean menuBean = mMenuList.get(index);
        if (menuBean == null) {
            return;
        }
        menuTv.setText(menuBean.getName());
        List<MenuBean.SubButtonBean> subButtonList = menuBean.getSub_button();
        guideIv.setVisibility(subButtonList != null && subButtonList.size() > 0 ? View.VISIBLE : View.GONE);
    }

    //底部图片广告
    private void showAd(String data) {
        mAdBean = StringUtils.getObjFromJsonString(StringUtils.getStringFromJson(data, "ad"), BannerBean.class);
        if (mAdBean != null && !TextUtils.isEmpty(mAdBean.getImg())) {
            adFL.setVisibility(View.VISIBLE);
            ImageLoader.load(mActivity, adIV, mAdBean.getImg());
        } else {
            adFL.setVisibility(View.GONE);
        }
    }

    private void handleMenuClick(int index) {
        if (mMenuList == null || mMenuList.size() < index + 1) {
            return;
        }
        final MenuBean menuBean = mMenuList.get(index);
        if (menuBean == null) {
            return;
        }
        List<MenuBean.SubButtonBean> subButtonList = menuBean.getSub_button();
        if (subButtonList != null && subButtonList.size() > 0) {
            MsgCenterMenuPopupWindow popupWindow = new MsgCenterMenuPopupWindow(mActivity, subButtonList);
            popupWindow.show(mMenuLl, mMenuList.size(), index);
        } else {
            UIUtil.handlePageJump(mActivity, menuBean.getJump_type(), menuBean.getUrl());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowClearMsgDialog(ShowClearMsgDialogEvent event) {
        if (!isAdded() || mActivity == null || mActivity.isFinishing()) {
            return;
        }
        if (mClearDialog == null) {
            mClearDialog = new UnifiedPromptDialog(mActivity, 2);
            mClearDialog.setClicklistener(new UnifiedPromptDialog.ClickListenerInterfaces() {
                @Override
                public void doCancel() {
                    UIUtil.dismissDialog(mActivity, mClearDialog);
                }

                @Override
                public void doConfirm() {
                    UIUtil.dismissDialog(mActivity, mClearDialog);
                    doPostClearMsg();
                }
            });
        }
        UIUtil.showDialog(mActivity, mClearDialog);
        mClearDialog.setTitle("清除未读");
        mClearDialog.setTitleText("确定将全部消息标记为已读吗？");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.menu_one_rl:
                handleMenuClick(0);
                break;
            case R.id.menu_two_rl:
                handleMenuClick(1);
                break;
            case R.id.menu_three_rl:
                handleMenuClick(2);
                break;
            case R.id.ad_iv:
                if (mAdBean != null) {
                    UIUtil.handlePageJump(mActivity, mAdBean.getJump_type(), mAdBean.getJump_url());
                }
                break;
            case R.id.open_tv:
                AndroidUtil.toNotificationSettings(mActivity);
                break;
            case R.id.close_iv:
                mPushTipClosed = true;
                mPushTipLl.setVisibility(View.GONE);
                break;
        }
    }

    private void onCategoryClick(MessageCategoryBean bean) {
        if (!TextUtils.isEmpty(bean.jump_url)) {
            UIUtil.handlePageJump(mActivity, bean.jump_type, bean.jump_url);
        } else {
            Intent intent = new Intent(mActivity, MyMessageSubclassActivity.class);
            intent.putExtra("messageType", bean.type);
            intent.putExtra("messageID", bean.id);
            intent.putExtra("messageName", bean.name);
            startActivity(intent);
        }
        bean.num = 0;
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * 一个消息分类：名称、图标、最新一条消息和未读数。
     */
    static class MessageCategoryBean {
        String id;
        String name;
        int type;//1活动 2通知 3资产 5回收 8其他
        String img;
        String content;
        String time;
        int num;//未读数
        int jump_type;
        String jump_url;
        transient boolean clearing;
    }

    private class MessageCenterAdapter extends RecyclerView.Adapter<MessageCenterAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_message_center, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            final MessageCategoryBean bean = mDataList.get(position);
            if (bean == null) {
                return;
            }
            ImageLoader.load(mActivity, holder.iconIv, bean.img);
            holder.titleTv.setText(StringUtils.getStringText(bean.name));
            holder.contentTv.setText(StringUtils.getStringText(bean.content));
            holder.dateTv.setText(StringUtils.getStringText(bean.time));
            // 未读数一位数用小红点，两位数及以上用大红点，超过99显示99+
            holder.smallerReddotLayout.setVisibility(bean.num > 0 && bean.num < 10 ? View.VISIBLE : View.GONE);
            holder.biggerReddotLayout.setVisibility(bean.num >= 10 ? View.VISIBLE : View.GONE);
            holder.smallerNumTv.setText(String.valueOf(bean.num));
            holder.biggerNumTv.setText(bean.num > 99 ? "99+" : String.valueOf(bean.num));
            if (bean.clearing) {
                bean.clearing = false;
                holder.clearMsgAnimIv.setVisibility(View.VISIBLE);
                AlphaAnimation animation = new AlphaAnimation(1f, 0f);
                animation.setDuration(500);
                animation.setFillAfter(true);
                holder.clearMsgAnimIv.startAnimation(animation);
            } else {
                holder.clearMsgAnimIv.clearAnimation();
                holder.clearMsgAnimIv.setVisibility(View.GONE);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onCategoryClick(bean);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mDataList.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            RoundImageView iconIv;
            TextView titleTv;
            TextView contentTv;
            TextView dateTv;
            RelativeLayout smallerReddotLayout;
            TextView smallerNumTv;
            RelativeLayout biggerReddotLayout;
            TextView biggerNumTv;
            ImageView clearMsgAnimIv;

            ViewHolder(View itemView) {
                super(itemView);
                iconIv = (RoundImageView) itemView.findViewById(R.id.item_my_message_center_icon);
                titleTv = (TextView) itemView.findViewById(R.id.item_my_message_center_title);
                contentTv = (TextView) itemView.findViewById(R.id.item_my_message_center_content);
                dateTv = (TextView) itemView.findViewById(R.id.item_my_message_center_date);
                smallerReddotLayout = (RelativeLayout) itemView.findViewById(R.id.item_my_message_center_smaller_reddot_layout);
                smallerNumTv = (TextView) itemView.findViewById(R.id.item_my_message_center_smaller_num);
                biggerReddotLayout = (RelativeLayout) itemView.findViewById(R.id.item_my_message_center_bigger_reddot_layout);
                biggerNumTv = (TextView) itemView.findViewById(R.id.item_my_message_center_bigger_num);
                clearMsgAnimIv = (ImageView) itemView.findViewById(R.id.clear_msg_anim_iv);
            }
        }
    }
}
