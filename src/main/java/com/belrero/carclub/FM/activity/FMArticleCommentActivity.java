/*
 * Shows the comment list for one article or insurance item, loaded page by page with POST
 * requests, and lets the user like comments with a combo animation and post comments or replies
 * through a dialog. onCreate reads the intent extras, binds views, builds the animators and
 * requests page 1; onSuccess and onFailure route each response by the request type carried in its
 * CallbackMessage. A reply target (id, user_id, user_name) is stored by commentContentClick and
 * read when posting, while page and pageTotal drive paging. A successful post schedules a delayed
 * list refresh through the WeakHandler, and back returns commentTotal with result code 101.
 */
package com.belrero.carclub.FM.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.belrero.carclub.FM.adapter.FMArticleCommentAdapter;
import com.belrero.carclub.FM.bean.CommentAndReplyBean;
import com.belrero.carclub.FM.bean.ReplyBean;
import com.belrero.carclub.FM.listener.CommentContentClickListener;
import com.belrero.carclub.FM.listener.LikeCommentClickListener;
import com.belrero.carclub.FM.view.ReleaseCommentDialog;
import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.base.listener.ReloadInterface;
import com.belrero.carclub.common.manager.CountClickManager;
import com.belrero.carclub.common.manager.NewDataCountManager;
import com.belrero.carclub.login.manager.LoginManager;
import com.belrero.carclub.redbag.manager.RedBagManager;
import com.belrero.carclub.support.handler.IWeakHandler;
import com.belrero.carclub.support.handler.WeakHandler;
import com.belrero.carclub.util.AndroidUtil;
import com.belrero.carclub.util.DisplayUtil;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.MabangPullToRefresh;
import com.belrero.library.ftp.util.NetUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * @describe 资讯或保险评论列表
 */
public class FMArticleCommentActivity extends BaseActivity implements View.OnClickListener,
        ReloadInterface, OKHttpUtil.CustomRequestCallback, IWeakHandler,
        LikeCommentClickListener, CommentContentClickListener {
    /**
     * Request type codes are carried in CallbackMessage and matched in onSuccess and onFailure;
     * sendRequest also uses them to skip the loading view for likes.
     */
    private static final int REQUEST_COMMENT_LIST_DATA = 1;
    private static final int REQUEST_CLICK_LIKE_COMMENT = 2;
    private static final int REQUEST_ADD_COMMENT_OR_REPLY = 3;
    private static final String PAGE_EVENT_FM_COMMENT_LIST = "FM_CommentList_36";

    /**
     * Handler message sent 1170 ms after the latest like to fade the combo overlay; see
     * showLikeAnimation and handleMessage2.
     */
    private static final int DISMISS_BATTER_NUMBER = 2;
    private static final int LIKE_TIP_DISAPPEAR = 3;
    /**
     * 资讯评论
     */
    private static final int SOURCE_TYPE_FM = 1;
    /**
     * 保险评论
     */
    private static final int SOURCE_TYPE_INSURANCE = 2;
    /**
     * 鸡蛋动画的种类
     */
    private static final int EGGS_ANIMATION_SPECIES = 6;
    @BindView(R.id.no_data_interface_id)
    LinearLayout no_data_interface_id;//没有数据界面
    @BindView(R.id.no_data_interface_image)
    ImageView no_data_interface_image;
    @BindView(R.id.no_data_interface_description)
    TextView no_data_interface_description;
    @BindView(R.id.no_data_interface_add_btn)
    TextView no_data_interface_add_btn;
    @BindView(R.id.article_comment_refresh_listView)
    MabangPullToRefresh pullToRefreshLV;

    @BindView(R.id.add_my_comment_content)
    TextView addMyCommentContent;

    private PopupWindow popupWindow;
    private int sourceType = SOURCE_TYPE_FM;
    /**
     * 评论列表接口判断参数
     */
    private int page = 1;
    /**
     * Sent as pageSize on every list request; the number of items per page comes from the server
     * response, not from this field.
     */
    private int page_size = 10;
    /**
     * Filled from data.pager.pageTotal on a successful non-empty list response; the last-item
     * listener stops loading more once page reaches it, so while it is 0 no further page is
     * requested.
     */
    private int pageTotal = 0;
    /**
     * Comment total from the same pager object, handed back to the caller as commentNum in
     * handleBack.
     */
    private int commentTotal;

    /**
     * Sent as "type" in both the list request and the add-comment request; defaults to 0 when the
     * intent lacks it.
     */
    private int myTYPE;
    private String article_id;
    /**
     * Name of the comment the user last tapped; passed to the dialog as the @ prefix when
     * replying, and reset to "" after a successful post.
     */
    private String user_name = "";
    /**
     * With id, the reply target: commentContentClick sets both from the tapped ReplyBean,
     * addMyCommentOrReply overwrites them (0 for a top-level comment), and
     * doPostAddMyCommentOrReply sends them as replyUserId and replyCommentId.
     */
    private int user_id;
    private int id;
    private List<CommentAndReplyBean> dataList = new ArrayList<>();
    private FMArticleCommentAdapter adapter;
    private ReleaseCommentDialog releaseCommentDialog;

    /**
     * 子评论@的评论id
     */
    private int at_id;
    /**
     * 子评论@用户ID
     */
    private int at_user_id;

    /**
     * Delivers messages to handleMessage2; it is used both for fading the combo number and for the
     * delayed refresh after posting.
     */
    private WeakHandler mHandler = new WeakHandler<>(this);

    /**
     * Time of the previous like tap; a new tap within 1270 ms of it counts as a consecutive like.
     */
    private long mLastLikeTime;
    @BindView(R.id.first_batter_number_ll)
    LinearLayout firstBatterNumberLL;
    @BindView(R.id.second_batter_number_ll)
    LinearLayout secondBatterNumberLL;
    @BindView(R.id.like_animation_rl)
    RelativeLayout likeAnimationRL;

    @BindView(R.id.batter_iv)
    ImageView batterIV;
    /**
     * 鸡蛋动画的控件
     */
    private LottieAnimationView[] mAnimationViews;
    /**
     * 第一排（右排）数字隐藏动画
     */
    private ObjectAnimator mFirstBatterNumHideAnim;
    /**
     * 第二排（左排）数字隐藏动画
     */
    private ObjectAnimator mSecondBatterNumHideAnim;
    /**
     * 第一排（右排）View动画集合，包括透明度、放大动画
     */
    private AnimatorSet mFirstBatterNumShowAnimSet;
    /**
     * 第二排（左排）View动画集合，包括透明度、放大动画
     */
    private AnimatorSet mSecondBatterNumShowAnimSet;
    /**
     * 连击提示字样动画
     */
    private AnimatorSet mBatterTextAnimatorSet;
    /**
     * 透明消失动画
     */
    private ObjectAnimator mDismissAnimator;

    /**
     * 45 dp plus the status bar height, subtracted from a praise icon's screen Y to turn it into
     * an offset inside the overlay.
     */
    private int batterViewTopPx;
    /**
     * Digit image caches, 10 slots per row, filled lazily and reused across likes; this size also
     * caps the combo number at 10 digits.
     */
    private ImageView[] mFirstBatterNumberImages;
    private ImageView[] mSecondBatterNumberImages;

    /**
     * Consecutive like count: its parity picks which digit row is used, its remainder by 6 picks
     * the egg animation, and values near multiples of 20 pick the special caption and margin.
     */
    private int mBatterTimes;
    private String articleTitle;
    private String articleUrl;
    private String accountName;
    private String accountID;
    /**
     * Comment text view highlighted while the reply/copy popup is open; dismissPopupWindow
     * restores its background.
     */
    private TextView mCommentContentTV;
    private String copyCommentContentStr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: getIntentData fills article_id before initData requests the list, and
        // initView binds the views that initAllAnimator targets.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_comment);
        setPageEventName(PAGE_EVENT_FM_COMMENT_LIST);
        getIntentData();
        initView();
        initAllAnimator();
        initData();
        initRefresh();
        initPopupWindow();
    }

    private void initView() {
        ButterKnife.bind(this);
        setReloadInterface(this);
        setTabActionBarTitle("评论列表");
        setTabActionBarLeftBackBtn(tabActionBarLeftClick, true);
        addMyCommentContent.setOnClickListener(this);
        // The overlay starts transparent; each like sets alpha to 1 and mDismissAnimator fades it
        // back to 0.
        likeAnimationRL.setAlpha(0);
        batterViewTopPx = DisplayUtil.formatDipToPx(this, 45) + DisplayUtil.getStatusBarHeight(this);
        initEggsAnimation();
        initNoDataView();
    }

    private void initAllAnimator() {
        mFirstBatterNumShowAnimSet = new AnimatorSet();
        mSecondBatterNumShowAnimSet = new AnimatorSet();
        mBatterTextAnimatorSet = new AnimatorSet();

        // Both show sets scale the row from 0 to 1 over 170 ms while fading it in over 150 ms; the
        // caption image gets the same set below.
        initBatterAnimator(mFirstBatterNumShowAnimSet, firstBatterNumberLL);
        initBatterAnimator(mSecondBatterNumShowAnimSet, secondBatterNumberLL);

        // Hide animators fade a row from 1 to 0 over 170 ms; showBatterNumber starts the one for
        // the row not receiving the new number.
        mFirstBatterNumHideAnim = ObjectAnimator.ofFloat(firstBatterNumberLL, "alpha",
                new float[]{1f, 0f});
        mFirstBatterNumHideAnim.setDuration(170);

        mSecondBatterNumHideAnim = ObjectAnimator.ofFloat(secondBatterNumberLL, "alpha",
                new float[]{1f, 0f});
        mSecondBatterNumHideAnim.setDuration(170);

        initBatterAnimator(mBatterTextAnimatorSet, batterIV);

        // Fades the whole like overlay over 100 ms when DISMISS_BATTER_NUMBER arrives.
        mDismissAnimator = ObjectAnimator.ofFloat(likeAnimationRL, "alpha", 1, 0);
        mDismissAnimator.setDuration(100);

        // Slots stay null until showBatterNumber first needs a digit at that position.
        mFirstBatterNumberImages = new ImageView[10];
        mSecondBatterNumberImages = new ImageView[10];
    }

    private void initNoDataView() {
        no_data_interface_id.setVisibility(View.GONE);
        no_data_interface_image.setBackgroundResource(R.drawable.no_data_interface_comment_icon);
        no_data_interface_description.setText("暂无评论，老司机快来抢沙发吧");
        no_data_interface_add_btn.setText("马上抢沙发");
        no_data_interface_add_btn.setVisibility(View.VISIBLE);
        // Sizes are given in dp and converted to pixels for the current screen density.
        no_data_interface_add_btn.setHeight(DisplayUtil.formatDipToPx(this, 50));
        no_data_interface_add_btn.setWidth(DisplayUtil.formatDipToPx(this, 145));
        int topMargin = DisplayUtil.formatDipToPx(this, 15);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, topMargin, 0, 0);
        no_data_interface_add_btn.setLayoutParams(layoutParams);
        no_data_interface_add_btn.setBackgroundResource(R.drawable.border_ebebeb_corners50);
        no_data_interface_add_btn.setOnClickListener(this);
    }

    private void initData() {
        // true resets page to 1, so this both loads the first page and serves as the reload after
        // an error.
        doPostCommentListData(true);//刷新评论列表
    }

    private void getIntentData() {
        Intent intent = getIntent();
        article_id = intent.getStringExtra("article_id");
        myTYPE = intent.getIntExtra("myTYPE", 0);
        accountID = intent.getStringExtra("accountID");
        // Read from the intent with the FM value as default.
        sourceType = intent.getIntExtra("sourceType", SOURCE_TYPE_FM);
        articleTitle = intent.getStringExtra("articleTitle");
        articleUrl = intent.getStringExtra("articleUrl");
        accountName = intent.getStringExtra("accountName");
    }

    private void initRefresh() {
        pullToRefreshLV.init(this);
        // Only pull-down refresh is enabled; further pages load through the last-item listener
        // instead.
        pullToRefreshLV.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pullToRefreshLV.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> listViewPullToRefreshBase) {
                doPostCommentListData(true);
            }
        });
        pullToRefreshLV.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                // Example: with pageTotal 3 and page 3 already loaded, reaching the bottom does
                // nothing.
                if (page >= pageTotal) {
                    return;
                }
                // false increments page before the request; onFailure steps it back if the request
                // fails.
                doPostCommentListData(false);
            }
        });
    }

    /**
     * 初始化评论和复制的弹窗
     */
    private void initPopupWindow() {
        popupWindow = new PopupWindow(this);
        View view = LayoutInflater.from(this).inflate(R.layout.ppw_comment_or_reply_layout, null);
        // Measuring with spec 0 (unspecified) lets the layout report its natural size, which
        // becomes the popup's width and height.
        view.measure(0, 0);
        TextView replyTV = view.findViewById(R.id.reply_comment_tv);
        TextView copyTV = view.findViewById(R.id.copy_comment_content_tv);
        popupWindow.setContentView(view);
        popupWindow.setWidth(popupWindow.getContentView().getMeasuredWidth());
        popupWindow.setHeight(popupWindow.getContentView().getMeasuredHeight());
        popupWindow.setFocusable(true);
        // With outside touch enabled, tapping outside closes the popup and triggers the dismiss
        // listener below.
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Routes every dismissal, including outside taps, through dismissPopupWindow so the
        // highlighted comment gets its background back.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                dismissPopupWindow();
            }
        });
        replyTV.setOnClickListener(replyCommentListener);
        copyTV.setOnClickListener(copyCommentContentListener);
    }

    private void dismissPopupWindow() {
        popupWindow.dismiss();
        if (mCommentContentTV == null) {
            return;
        }
        // Floor comments return to the light grey 0xfff9f9f9; any other comment view returns to
        // white.
        if (mCommentContentTV.getId() == R.id.view_floor_comment_content) {//楼层评论恢复为浅灰背景，其他恢复为白色
            mCommentContentTV.setBackgroundColor(0xfff9f9f9);
        } else {
            mCommentContentTV.setBackgroundColor(Color.WHITE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.no_data_interface_add_btn:
            case R.id.add_my_comment_content:
                // A null @ name and zero ids mean a new top-level comment rather than a reply.
                clickCommentChange(null, 0, 0);
                HashMap<String, String> map = new HashMap<>();
                map.put("article_id", article_id);
                doPostClickCount("ArticleComment_Comment_FM_Other_36_Button_click_411", map);
                break;
        }
    }

    private void doPostCommentListData(boolean isRefresh) {
        // Refresh restarts at page 1; load-more advances before sending, so the request asks for
        // the next page.
        if (isRefresh)
            page = 1;
        else
            page++;
        HashMap<String, String> map = new HashMap();
        map.put("relateId", article_id);
        map.put("type", myTYPE + "");
        map.put("page", page + "");
        map.put("pageSize", page_size + "");
        sendRequest("https://fm.app.example/fm/getCommentList", map,
                REQUEST_COMMENT_LIST_DATA, isRefresh);
    }

    /**
     * 点赞评论
     *
     * @param commentId
     */
    private void doPostClickLikeComment(int commentId) {
        HashMap<String, String> map = new HashMap();
        map.put("commentId", commentId + "");
        // The like request carries the device id together with the comment id.
        map.put("deviceId", AndroidUtil.getUDID(this));
        sendRequest("https://fm.app.example/fm/commentLike", map,
                REQUEST_CLICK_LIKE_COMMENT, false);
    }

    /**
     * 添加评论/添加回复
     */
    private void doPostAddMyCommentOrReply(String comment, String userName) {
        // A missing or empty accountID is replaced by "0" and kept, so later posts also send "0".
        if (TextUtils.isEmpty(accountID)) {
            accountID = "0";
        }
        HashMap<String, String> map = new HashMap();
        map.put("type", myTYPE + "");
        map.put("relateId", article_id);
        map.put("appId", accountID);//信息发送来源id
        // Both are 0 for a top-level comment; for a reply they hold the target chosen in
        // addMyCommentOrReply.
        map.put("replyCommentId", id + "");//回复的评论id
        map.put("replyUserId", user_id + "");
        map.put("content", comment);
        map.put("userIp", NetUtil.getLocalHostIp());//用户ip

        sendRequest("https://fm.app.example/fm/addComment", map,
                REQUEST_ADD_COMMENT_OR_REPLY, false);
    }

    private void sendRequest(String url, HashMap<String, String> map, int type, boolean isRefresh) {
        // Likes are sent without showing the loading view; list and post requests show it, and
        // both callbacks hide it.
        if (type != REQUEST_CLICK_LIKE_COMMENT) {
            showLoading();
        }
        // CallbackMessage carries the request type and the refresh flag back to onSuccess or
        // onFailure.
        OKHttpUtil.sendRequest(url, OKHttpUtil.HttpMethod.POST, map,
                new CallbackMessage(type, this, this, isRefresh));
    }

    @Override
    public void onSuccess(String response, CallbackMessage callbackMessage) {
        // Runs for every successful response, likes included; like responses fall through the
        // switch, so their body is not read.
        hideLoading();
        pullToRefreshLV.onRefreshComplete();
        changePageState(BaseActivity.PageState.NORMAL);

        switch (callbackMessage.type) {
            case REQUEST_COMMENT_LIST_DATA:
                handleCommentListData(response, callbackMessage.isRefresh);
                break;
            case REQUEST_ADD_COMMENT_OR_REPLY:
                handleCommentOrReplyResult(response);
                break;
        }
    }

    @Override
    public void onFailure(Call call, Exception e, CallbackMessage callbackMessage) {
        hideLoading();
        pullToRefreshLV.onRefreshComplete();
        // Only a failed list refresh switches to the error page; a failed load-more steps the page
        // back. Failed likes and comments leave the page as it is.
        if (callbackMessage.type == REQUEST_COMMENT_LIST_DATA) {
            if (callbackMessage.isRefresh) {
                changePageState(BaseActivity.PageState.ERROR);
            } else {
                // Undoes the increment made before a load-more request, so the next bottom scroll
                // asks for the same page again.
                page--;
            }
        }
    }

    private void handleCommentListData(String response, boolean isRefresh) {
        // A non-zero code empties the screen only on refresh; a failed load-more keeps the list
        // shown with page already advanced.
        int code = StringUtils.getIntFromJson(response, "code");
        if (code != 0) {
            if (isRefresh) {
                showNoDataLayout(true);
            }
            return;
        }
        String dataStr = StringUtils.getStringFromJson(response, "data");
        List<CommentAndReplyBean> hotList = StringUtils.getArrayFromJson(dataStr, "hotList",
                CommentAndReplyBean.class);
        List<CommentAndReplyBean> newList = StringUtils.getArrayFromJson(dataStr, "newList",
                CommentAndReplyBean.class);
        // The empty page appears only when both hot and new lists are missing or empty, and only
        // for a refresh.
        if ((hotList == null || hotList.size() <= 0) && (newList == null || newList.size() <= 0)) {//热门和最新评论都为空才显示为空页面
            if (isRefresh) {
                showNoDataLayout(true);
            }
            return;
        }
        String pageObjStr = StringUtils.getStringFromJson(dataStr, "pager");
        pageTotal = StringUtils.getIntFromJson(pageObjStr, "pageTotal");
        commentTotal = StringUtils.getIntFromJson(pageObjStr, "total");
        if (dataList == null) {
            showNoDataLayout(true);
            return;
        }
        // On refresh the list is rebuilt: the first hot item is marked type 1 and the first new
        // item type 2, presumably as section heads for the adapter; load-more appends only
        // newList.
        if (isRefresh) {
            dataList.clear();
            if (hotList != null && hotList.size() > 0) {//下拉刷新，有热门评论才标注
                hotList.get(0).setType(1);
            } else {
                if (hotList == null) {
                    hotList = new ArrayList<>();
                }
                // With no hot comments, a placeholder bean built with (1, -1) is added so the list
                // still starts with a type-1 entry.
                hotList.add(new CommentAndReplyBean(1, -1));
            }
            dataList.addAll(hotList);
            if (newList != null && newList.size() > 0) {//下拉刷新，有最新评论才标注
                newList.get(0).setType(2);
            }
        }
        showNoDataLayout(false);
        if (newList != null) {
            dataList.addAll(newList);
        }
        // Pushes the shared dataList to the adapter, creating it on first use.
        showData();
    }

    /**
     * 展示没数据的布局
     *
     * @param isShwoNoDataLayout
     */
    private void showNoDataLayout(boolean isShwoNoDataLayout) {
        no_data_interface_id.setVisibility(isShwoNoDataLayout ? View.VISIBLE : View.GONE);
        pullToRefreshLV.setVisibility(isShwoNoDataLayout ? View.GONE : View.VISIBLE);
    }

    private void initBatterAnimator(AnimatorSet animatorSet, View view) {
        // All three animators start from 0, so the view pops from nothing to full size and
        // opacity.
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX", new float[]{0f, 1f});
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY", new float[]{0f, 1f});
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", new float[]{0f, 1f});
        scaleXAnimator.setDuration(170);
        scaleYAnimator.setDuration(170);
        alphaAnimator.setDuration(150);
        animatorSet.play(scaleXAnimator).with(scaleYAnimator).with(alphaAnimator);
    }

    private void initEggsAnimation() {
        // One Lottie view per animation file, each 375 x 500 dp, stacked at the overlay's
        // top-right and hidden until played.
        mAnimationViews = new LottieAnimationView[EGGS_ANIMATION_SPECIES];
        for (int i = 0; i < mAnimationViews.length; i++) {
            mAnimationViews[i] = new LottieAnimationView(this);
            int width = DisplayUtil.formatDipToPx(this, 375);
            int height = DisplayUtil.formatDipToPx(this, 500);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width,
                    height);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            mAnimationViews[i].setLayoutParams(layoutParams);
            likeAnimationRL.addView(mAnimationViews[i]);
            mAnimationViews[i].setVisibility(View.GONE);
            mAnimationViews[i].setImageAssetsFolder("like_eggs_images/");
            // Files are numbered 1 to EGGS_ANIMATION_SPECIES, hence i + 1.
            mAnimationViews[i].setAnimation("like_eggs_animation_new_" + (i + 1) + ".json");
            mAnimationViews[i].loop(false);
        }
    }

    /**
     * 展示点赞动画（重叠的连击数字、鸡蛋动画、连击提示字样动画）
     *
     * @param batterNumber 连击数字
     */
    private void showLikeAnimation(int batterNumber, int top, int marginRightDp) {
        this.likeAnimationRL.setVisibility(View.VISIBLE);
        // The overlay is shifted up by 400 dp and by batterViewTopPx, then down by the icon's Y.
        // Example at density 2 with a 50 px status bar and icon Y 800: batterViewTopPx = 90 + 50 =
        // 140, translationY = -800 + 800 - 140 = -140; marginRightDp 12 becomes a 24 px X shift.
        int translationX = DisplayUtil.formatDipToPx(this, 400);
        marginRightDp = DisplayUtil.formatDipToPx(this, marginRightDp);
        top = -translationX + top - batterViewTopPx;

        this.likeAnimationRL.setTranslationX(marginRightDp);
        this.likeAnimationRL.setTranslationY(top);

        // Example: taps at 0 ms, 1000 ms and 2500 ms give counts 1, 2 and then 1 again, since the
        // last gap exceeds 1270 ms.
        if (System.currentTimeMillis() - mLastLikeTime <= 1270) {
            mBatterTimes++;
        } else {
            mBatterTimes = 1;
        }
        mLastLikeTime = System.currentTimeMillis();

        // If the number cannot be shown (over 10 digits), no caption, eggs or fade are triggered.
        if (!showBatterNumber(batterNumber)) {
            return;
        }
        if (mHandler == null) {
            return;
        }
        // Rescheduling on each tap means the fade starts 1170 ms after the last like, not the
        // first.
        mHandler.removeMessages(DISMISS_BATTER_NUMBER);
        mHandler.sendEmptyMessageDelayed(DISMISS_BATTER_NUMBER, 1170);

        likeAnimationRL.setAlpha(1);
        showBatterText(batterNumber);
        showEggsAnimation();
    }

    private boolean showBatterNumber(int batterNumber) {
        String batterStr;
        // A positive batterNumber is shown as given (with the integral caption); likes pass -1, so
        // the combo count is shown.
        if (batterNumber > 0) {
            batterStr = String.valueOf(batterNumber);
        } else {
            batterStr = String.valueOf(mBatterTimes);
        }
        int numberLength = batterStr.length();
        if (numberLength <= 0 || numberLength > mFirstBatterNumberImages.length) {
            return false;
        }
        LinearLayout batterNumberLL;
        ImageView[] batterNumberImages;
        AnimatorSet batterShowAnimatorSet;
        ObjectAnimator batterHideAnimator;
        // Odd counts go to the first row while the second row fades, even counts the reverse, so
        // consecutive numbers cross-fade. Example: the third like shows 3 on the first row while 2
        // fades on the second.
        if (mBatterTimes % 2 == 1) {//奇数连击，使用第一排（右排）
            batterNumberLL = firstBatterNumberLL;
            batterNumberImages = mFirstBatterNumberImages;
            batterShowAnimatorSet = mFirstBatterNumShowAnimSet;
            batterHideAnimator = mSecondBatterNumHideAnim;
        } else {
            batterNumberLL = secondBatterNumberLL;
            batterNumberImages = mSecondBatterNumberImages;
            batterShowAnimatorSet = mSecondBatterNumShowAnimSet;
            batterHideAnimator = mFirstBatterNumHideAnim;
        }

        // Child 0 of each row is a fixed element kept from the layout; digit images sit at indexes
        // 1..n. Example: going from "10" (3 children) to "9" removes one view from index 2.
        int childCount = batterNumberLL.getChildCount();
        if (childCount > numberLength + 1) {
            batterNumberLL.removeViews(numberLength + 1, childCount - numberLength - 1);//保留布局的第一个元素
            childCount = batterNumberLL.getChildCount();
        }
        for (int i = 0; i < numberLength; i++) {
            if (batterNumberImages[i] == null) {
                batterNumberImages[i] = new ImageView(this);
                LinearLayout.LayoutParams batterNumberLP = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                batterNumberImages[i].setLayoutParams(batterNumberLP);
            }
            // Adds the cached image only if the row has no child at that position, so each cached
            // image is attached once and afterwards just gets a new drawable.
            if (childCount < i + 1 + 1) {//算上布局的第一个元素
                batterNumberLL.addView(batterNumberImages[i]);
            }
            setBatterNumberImage(batterNumberImages[i], batterStr.charAt(i));
        }
        setBatterNumberRightMargin(batterNumberLL, batterNumber);

        // Ending any running animator jumps it to its final values before the new pair starts from
        // the beginning.
        if (mFirstBatterNumShowAnimSet.isRunning()) {
            mFirstBatterNumShowAnimSet.end();
        }
        if (mSecondBatterNumShowAnimSet.isRunning()) {
            mSecondBatterNumShowAnimSet.end();
        }
        if (mFirstBatterNumHideAnim.isRunning()) {
            mFirstBatterNumHideAnim.end();
        }
        if (mSecondBatterNumHideAnim.isRunning()) {
            mSecondBatterNumHideAnim.end();
        }

        batterHideAnimator.start();
        batterShowAnimatorSet.start();
        return true;
    }

    private void showBatterText(int batterNumber) {
        // The caption pops on the first like, at every multiple of 20, and at 23, 43, 63 and so
        // on.
        if (mBatterTimes == 1 || mBatterTimes % 20 == 0 || (mBatterTimes >= 23 && mBatterTimes % 20 == 3)) {
            mBatterTextAnimatorSet.start();
        }
        if (batterNumber > 0) {
            batterIV.setImageResource(R.drawable.integral_text);
        } else {
            // Counts 20 to 22, 40 to 42 and so on show the alternate caption;
            // setBatterNumberRightMargin uses the same test to widen the margin.
            if (mBatterTimes >= 20 && (mBatterTimes % 20 == 0 || mBatterTimes % 20 == 1 || mBatterTimes % 20 == 2)) {
                batterIV.setImageResource(R.drawable.chicken_lag_text);
            } else {
                batterIV.setImageResource(R.drawable.batter_text);
            }
        }
    }

    private void showEggsAnimation() {
        // Example: count 1 plays view 1, count 6 plays view 0, so the six animations rotate.
        LottieAnimationView animationView = mAnimationViews[mBatterTimes % EGGS_ANIMATION_SPECIES];
        animationView.setVisibility(View.VISIBLE);
        animationView.playAnimation();
    }

    private void setBatterNumberRightMargin(LinearLayout batterNumberLL, int batterNumber) {
        // The digit row is expected to sit in a RelativeLayout. Margins are 65 dp for a given
        // number, 120 dp for the alternate caption and 76 dp otherwise.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) batterNumberLL.getLayoutParams();
        if (batterNumber > 0) {
            layoutParams.rightMargin = DisplayUtil.formatDipToPx(this, 65);
        } else {
            if (mBatterTimes >= 20 && (mBatterTimes % 20 == 0 || mBatterTimes % 20 == 1 || mBatterTimes % 20 == 2)) {
                layoutParams.rightMargin = DisplayUtil.formatDipToPx(this, 120);
            } else {
                layoutParams.rightMargin = DisplayUtil.formatDipToPx(this, 76);
            }
        }
    }

    /**
     * 设置连击数字图片
     *
     * @param imageView
     * @param batter    单个连击数字
     */
    private void setBatterNumberImage(ImageView imageView, char batter) {
        int batterResId;
        // Any character other than 1 to 9 falls to the zero image.
        switch (batter) {
            case '1':
                batterResId = R.drawable.one_icon;
                break;
            case '2':
                batterResId = R.drawable.two_icon;
                break;
            case '3':
                batterResId = R.drawable.three_icon;
                break;
            case '4':
                batterResId = R.drawable.four_icon;
                break;
            case '5':
                batterResId = R.drawable.five_icon;
                break;
            case '6':
                batterResId = R.drawable.six_icon;
                break;
            case '7':
                batterResId = R.drawable.seven_icon;
                break;
            case '8':
                batterResId = R.drawable.eight_icon;
                break;
            case '9':
                batterResId = R.drawable.nine_icon;
                break;
            default:
                batterResId = R.drawable.zero_icon;
        }
        imageView.setImageResource(batterResId);
    }

    private void dismissBatterNumber() {
        // Only the overlay's alpha changes; the egg views keep their visibility.
        mDismissAnimator.start();
    }

    /**
     * 添加评论/添加回复成功后延迟刷新列表的消息
     */
    private static final int HANDLER_REFRESH_LISTVIEW_TIME = 3;

    @Override
    public void handleMessage2(Message msg) {
        // Messages are dispatched by code; a null message is ignored.
        if (msg == null)
            return;
        switch (msg.what) {
            case DISMISS_BATTER_NUMBER:
                dismissBatterNumber();
                break;
            case HANDLER_REFRESH_LISTVIEW_TIME:
                // Shows the refreshing header; the refresh listener set in initRefresh then
                // reloads page 1.
                pullToRefreshLV.setRefreshing();
                break;
        }
    }

    private void handleCommentOrReplyResult(String response) {
        // Code 0 means the post was accepted; otherwise the server's msg text is shown as a toast.
        int code = StringUtils.getIntFromJson(response, "code");
        String msg = StringUtils.getStringFromJson(response, "msg");

        if (code == 0) {
            commentSuccess();
            // On success, the red bag manager is also asked for integral points for this article
            // in the discuss scene.
            RedBagManager.getInstance().getArticleIntegral(this, article_id, RedBagManager.GET_INTEGRAL_SCENE_DISCUSS_ARTICLE);
        } else {
            MyToast.show(this, msg, Toast.LENGTH_SHORT);
        }
    }

    /**
     * 评论成功后的操作
     */
    private void commentSuccess() {
        MyToast.show(this, "成功", Toast.LENGTH_SHORT);
        if (null != releaseCommentDialog) {
            // Clears the dialog text after any successful post, reply or not.
            releaseCommentDialog.setCommentContent("");//不管有没有@评论，只要成功后都清空之前的内容
        }
        user_name = "";
        // Waits 500 ms before triggering the list refresh.
        mHandler.sendEmptyMessageDelayed(HANDLER_REFRESH_LISTVIEW_TIME, 500);//延迟刷新数据

        HashMap<String, String> map = new HashMap<>();
        // Title and URL are URL-encoded before being sent to the click statistics.
        map.put("title", StringUtils.urlEncoded(articleTitle));
        map.put("url", StringUtils.urlEncoded(articleUrl));
        map.put("event", "[\"comment_success\"]");
        map.put("_app", accountName);
        CountClickManager.getInstance().doPostCountInterface(this, CountClickManager.COUNT_FM, map);
    }

    /**
     * 调用展示方法
     */
    private void showData() {
        // The adapter is built once with dataList; later calls pass the same list to setData.
        if (adapter == null) {
            adapter = new FMArticleCommentAdapter(this, dataList);
            adapter.setLikeCommentClickListener(this);
            adapter.setCommentContentClickListener(this);
            pullToRefreshLV.setAdapter(adapter);
        } else {
            adapter.setData(dataList);
        }
    }

    /**
     * 展示书写评论对话框
     */
    private void showCommentDialog() {
        // The dialog is reused; each show clears its text and moves focus to its input, and the
        // callback is set again.
        if (null == releaseCommentDialog) {
            releaseCommentDialog = new ReleaseCommentDialog(this);
        }
        releaseCommentDialog.show();
        releaseCommentDialog.clearText();
        releaseCommentDialog.forceInputViewGetFocus();
        releaseCommentDialog.setReleaseCommentInterface(releaseCommentInterface);
    }

    private ReleaseCommentDialog.ReleaseCommentInterface releaseCommentInterface
            = new ReleaseCommentDialog.ReleaseCommentInterface() {
        @Override
        public void doCancel() {//取消
            UIUtil.dismissDialog(FMArticleCommentActivity.this, releaseCommentDialog);
        }

        @Override
        public void doConfirm() {//确认
            // Guards against a confirm arriving after the dialog reference is gone, before reading
            // its text.
            if (null == releaseCommentDialog) {
                return;
            }
            UIUtil.dismissDialog(FMArticleCommentActivity.this, releaseCommentDialog);
            addMyCommentOrReply();
        }
    };

    /**
     * 如果不是@回复，那回复列表用户都为0
     */
    private void addMyCommentOrReply() {
        // Without a login the post is dropped with no request sent.
        if (!LoginManager.getInstance().isLogin(this)) {
            return;
        }
        String comment = releaseCommentDialog.getCommentContent();
        String userName = releaseCommentDialog.getUserName();
        if (TextUtils.isEmpty(comment)) {
            return;
        }
        // An empty @ name means a top-level comment, so both ids become 0; otherwise the ids
        // stored by clickCommentChange are used.
        if (TextUtils.isEmpty(userName)) {
            id = 0;
            user_id = 0;
        } else {
            id = at_id;
            user_id = at_user_id;
        }
        doPostAddMyCommentOrReply(comment, userName);

        HashMap<String, String> map = new HashMap<>();
        map.put("text", "发布");//评论弹窗点击的位置，目前只有发布按钮
        map.put("msg", comment);//评论内容
        doPostClickCount("ArticleComment_Bottom_FM_Other_36_Button_click_163", map);
    }

    private void clickCommentChange(String atUserName, int at_id, int at_user_id) {
        // showCommentDialog clears the text, so the @ name must be set after it or it would be
        // wiped.
        showCommentDialog();
        releaseCommentDialog.setCommentContent(atUserName);
        this.at_id = at_id;
        this.at_user_id = at_user_id;
    }

    /**
     * 回复评论的点击监听
     */
    private View.OnClickListener replyCommentListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Uses the id, user_id and user_name that commentContentClick stored when the popup
            // opened.
            dismissPopupWindow();
            clickCommentChange(user_name, id, user_id);
        }
    };

    /**
     * 复制评论内容的点击监听
     */
    private View.OnClickListener copyCommentContentListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dismissPopupWindow();
            // The success message appears only when copying the stored text reports success.
            if (UIUtil.copyText(copyCommentContentStr, getBaseContext())) {
                UIUtil.showMessage(FMArticleCommentActivity.this, "复制成功");
            }
        }
    };

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A touch down not taken by a child view hides the soft keyboard from the focused view's
        // window.
        InputMethodManager imm = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (getCurrentFocus() != null &&
                    getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // handleBack sets the result and finishes; the key event is still passed on to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//返回键
            handleBack();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Cancels the comment dialog, returns commentTotal as commentNum with result code 101, then
     * records the page-close event.
     */
    private void handleBack() {
        UIUtil.cancelDialog(releaseCommentDialog);
        Intent intent = new Intent();
        intent.putExtra("commentNum", commentTotal);
        setResult(101, intent);
        finish();

        HashMap<String, String> map = new HashMap<>();
        map.put("page_event", PAGE_EVENT_FM_COMMENT_LIST);
        doPostClickCount("ArticleComment_Top_FM_Other_36_Page_close_161", map);
    }

    /**
     * 返回点击
     */
    private View.OnClickListener tabActionBarLeftClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            handleBack();
        }
    };

    @Override
    public void reloadClickListener() {
        // Reload from the error page repeats the first-page request.
        initData();
    }

    @Override
    public void commentContentClick(View view, Object bean) {
        if (view == null || bean == null) {
            return;
        }
        // clickType 1 opens the reply dialog at once; any other value highlights the text and
        // opens the reply/copy popup.
        ReplyBean replyBean = (ReplyBean) bean;
        id = replyBean.getId();
        user_id = replyBean.getUserId();
        user_name = replyBean.getUserName();
        if (replyBean.getClickType() == 1) {
            //子评论点击产生回复
            clickCommentChange(user_name, id, user_id);
        } else {
            mCommentContentTV = (TextView) view;
            // Highlights the tapped text in 0xffcccccc until dismissPopupWindow restores it.
            mCommentContentTV.setBackgroundColor(0xffcccccc);
            copyCommentContentStr = mCommentContentTV.getText().toString();

            int windowHeight = popupWindow.getHeight();
            int windowWidth = popupWindow.getWidth();
            int[] location = new int[2];
            mCommentContentTV.getLocationOnScreen(location);
            // Centres the popup over the text and places it just above. Example: text at x 100,
            // width 400, popup 200 wide: x = 100 + 200 - 100 = 200; y = text top minus popup
            // height.
            popupWindow.showAtLocation(view, Gravity.NO_GRAVITY,
                    location[0] + view.getWidth() / 2 - windowWidth / 2,
                    location[1] - windowHeight);
        }
    }

    @Override
    public void likeCommentClick(View view, Object bean) {
        if (view == null || bean == null) {
            return;
        }
        // A post-level item is recognised by view_post_praise_num; without it the floor item's
        // views are used, with X offsets 12 dp and -8 dp.
        TextView praiseNumberTV = view.findViewById(R.id.view_post_praise_num);
        ImageView praiseIV;
        int translationXDp;
        if (praiseNumberTV == null) {
            praiseNumberTV = view.findViewById(R.id.view_floor_praise_num);
            praiseIV = view.findViewById(R.id.view_floor_praise_iv);
            translationXDp = -8;
        } else {
            praiseIV = view.findViewById(R.id.view_post_praise_iv);
            translationXDp = 12;
        }
        int[] location = new int[]{-1, -1};
        praiseIV.getLocationOnScreen(location);
        // -1 makes the animation show the consecutive like count instead of a given number.
        showLikeAnimation(-1, location[1], translationXDp);

        ReplyBean replyBean = (ReplyBean) bean;

        // Only a comment not already liked gets the filled icon, a count raised by 1 and a like
        // request; the animation and click statistics run on every tap.
        if (replyBean.getLikeStatus() != 1) {
            praiseIV.setImageResource(R.drawable.item_comment_like_y_icon);
            int praiseNumberInt = StringUtils.stringToInt(praiseNumberTV.getText().toString()) + 1;
            praiseNumberTV.setText(praiseNumberInt + "");
            doPostClickLikeComment(replyBean.getId());
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("article_id", article_id);
        map.put("comment_id", replyBean.getId() + "");
        doPostClickCount("ArticleComment_Comment_FM_Other_36_ThumbsUp_click_162", map);
    }

    private void doPostClickCount(String articleCommentElementKey, HashMap<String, String> map) {
        // Sends the element key and parameters to the statistics manager with null as its last
        // argument.
        NewDataCountManager.getInstance(this).doPostClickCount(articleCommentElementKey, map, null);
    }
}
