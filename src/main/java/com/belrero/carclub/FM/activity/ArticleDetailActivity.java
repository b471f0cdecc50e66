/*
 * Shows one FM article or audio item in a web view, with a bottom bar for likes and comments, a
 * share button, and a tap-combo like animation. onCreate binds views, reads the Intent, builds the
 * animators and requests the detail. The response fills the counters and the share fields, appends
 * tracking parameters to jumpUrl and loads it into the web view. Like, comment and detail requests
 * all share sendRequest, and their results come back through onSuccess/onFailure, keyed by the
 * request type. Timed UI work (hiding the tip, fading the combo, loading script URLs) goes through
 * mHandler and handleMessage2.
 */
package com.belrero.carclub.FM.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.umeng.socialize.UMShareAPI;
import com.belrero.carclub.FM.view.ReleaseCommentDialog;
import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.base.listener.ReloadInterface;
import com.belrero.carclub.common.manager.CountClickManager;
import com.belrero.carclub.common.manager.NewDataCountManager;
import com.belrero.carclub.common.share.MyWxShareDialog;
import com.belrero.carclub.login.manager.LoginManager;
import com.belrero.carclub.redbag.manager.RedBagManager;
import com.belrero.carclub.support.handler.IWeakHandler;
import com.belrero.carclub.support.handler.WeakHandler;
import com.belrero.carclub.util.AndroidUtil;
import com.belrero.carclub.util.DateUtils;
import com.belrero.carclub.util.DisplayUtil;
import com.belrero.carclub.util.FileUtils;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.SharedPreferencesUtils;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.ProgressWebView;
import com.belrero.library.ftp.util.NetUtil;

import java.util.HashMap;

import okhttp3.Call;

/**
 * Acts as its own click listener, HTTP callback, weak-handler target and reload hook, so every
 * result or message comes back to one of the dispatch methods below.
 */
public class ArticleDetailActivity extends BaseActivity implements View.OnClickListener, OKHttpUtil.CustomRequestCallback, IWeakHandler, ReloadInterface {
    /**
     * Handler message ids; these share a number space only with each other, so HANDLE_AUDIO_INFO
     * equal to REQUEST_VOICE_ARTICLE_DETAIL (both 4) does not clash.
     */
    private static final int HANDLE_AUDIO_INFO = 4;
    private final static int DISMISS_BATTER_NUMBER = 2;
    private final static int LIKE_TIP_DISAPPEAR = 3;
    private static final int EGGS_ANIMATION_SPECIES = 6;

    /**
     * Request type tags carried in CallbackMessage.type and switched on in onSuccess and
     * onFailure.
     */
    private static final int REQUEST_ARTICLE_DETAIL = 1;
    private static final int REQUEST_LIKE_ARTICLE = 2;
    private static final int REQUEST_ADD_COMMENT = 3;
    private static final int REQUEST_VOICE_ARTICLE_DETAIL = 4;

    @BindView(R.id.whole_rl)
    RelativeLayout wholeRL;

    @BindView(R.id.article_detail_webview)
    ProgressWebView webview;

    @BindView(R.id.article_detail_comment_num)
    TextView article_detail_comment_num;

    @BindView(R.id.article_detail_no_comment_iv)
    ImageView article_detail_no_comment_iv;

    @BindView(R.id.article_detail_praise_num)
    TextView article_detail_praise_num;

    @BindView(R.id.article_detail_comment_content)
    TextView article_detail_comment_content;

    @BindView(R.id.article_detail_praisenum_ll)
    LinearLayout article_detail_praise;

    @BindView(R.id.article_detail_praise_image)
    ImageView article_detail_praise_image;

    @BindView(R.id.bottom_layout)
    LinearLayout bottomLayout;

    @BindView(R.id.article_detail_commentnum_ll)
    LinearLayout article_detail_comment;

    @BindView(R.id.video_layout)
    FrameLayout videoLayout;

    @BindView(R.id.like_animation_rl)
    RelativeLayout likeAnimationRL;

    @BindView(R.id.like_tip_iv)
    ImageView likeTipIV;

    /**
     * One Lottie view per egg animation species, created in initEggsAnimation and chosen in turn
     * by showEggsAnimation.
     */
    private LottieAnimationView[] mAnimationViews;

    /**
     * Sent as the "type" field in the detail, like and comment requests; read from the "myTYPE"
     * extra.
     */
    private int myTYPE = 0;
    private String contentID = "";

    private String jumpUrl = "";//文章详情的url地址
    private String countEvent = "";// 计数事件
    private int articleType;// 文章类型，1为音频，2为公号文章

    private String inTime = "";
    /**
     * Epoch seconds at page entry, sent as "_ts" by countFMPage.
     */
    private long tsTime;
    private int contentFrom;// 文章的来源

    /**
     * 1 means back navigation reopens FMActivity instead of simply finishing.
     */
    private int mSpecifyBack;

    /**
     * Non-null exactly while a web page video is shown full screen in videoLayout; onKeyDown and
     * onShowCustomView both test it.
     */
    private View xCustomView;
    private WebChromeClient.CustomViewCallback xCustomViewCallback;
    private ReleaseCommentDialog releaseCommentDialog;
    private long mStartTime;
    private String title;
    private String accountName;
    private String accountID;
    private String shareUrl;
    private String brief;
    private String imageUrl;
    private long mAudioId;
    /**
     * Only ever set to true here, by a liked status from the detail or like response; once true,
     * like taps stop sending like requests.
     */
    private boolean mLiked;

    private WeakHandler mHandler = new WeakHandler(this);
    /**
     * The first logged-in like tap requests points instead of playing the combo animation.
     */
    private boolean mFirstLike = true;//是否第一次点赞

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_detail);
        setReloadInterface(this);
        // initView must run first because ButterKnife.bind fills the view fields that the
        // animators and listeners use.
        initView();
        initListener();
        initWebView();
        // Builds the animators on the bound combo views; initData comes after so that a response
        // can never arrive before the web view and animators exist.
        initAllAnimator();
        initData();

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Start of the visible period; onStop measures stay time from here.
        mStartTime = System.currentTimeMillis();
        // contentID is already set here because onCreate read the Intent before onStart runs.
        String ext = "{\"article_id\":\"" + contentID + "\"}";
        doPostPageCount("FM_WZXQ_01_V210", ext);
    }

    private void initView() {
        ButterKnife.bind(this);
        setTabActionBarLeftBackBtn(tabActionBarLeftClick, true);
        setTabActionBarRightOneBtn(rightShareBtnClick, R.drawable.article_comment_share_icon, true);
        releaseCommentDialog = new ReleaseCommentDialog(this);
        SharedPreferencesUtils sharedPreferencesUtils = SharedPreferencesUtils.getInstance();
        // The like tip shows only on the first read ever, since the flag is written false right
        // away, and hides after 3 seconds unless a tap hides it sooner.
        if (sharedPreferencesUtils.getBoolean("readFirstTime", true)) {
            sharedPreferencesUtils.saveData("readFirstTime", false);
            likeTipIV.setVisibility(View.VISIBLE);
            mHandler.sendEmptyMessageDelayed(LIKE_TIP_DISAPPEAR, 3000);
        }
        getIntentData();
        // Cuts the millisecond timestamp to its first 10 digits, giving whole seconds, e.g.
        // 1234567890123 becomes 1234567890.
        tsTime = Long.parseLong(String.valueOf(System.currentTimeMillis()).substring(0, 10));
        inTime = UIUtil.getTime();

        // The combo overlay starts fully transparent; showLikeAnimation raises alpha to 1 and
        // mDismissAnimator fades it back.
        likeAnimationRL.setAlpha(0f);
        initEggsAnimation();
    }

    /**
     * 初始化点赞彩蛋动画
     */
    private void initEggsAnimation() {
        // All six views are stacked in the same spot, at the bottom right of likeAnimationRL, and
        // stay GONE until one is played.
        mAnimationViews = new LottieAnimationView[EGGS_ANIMATION_SPECIES];
        for (int i = 0; i < mAnimationViews.length; i++) {
            mAnimationViews[i] = new LottieAnimationView(this);
            // A square 375dp on each side, converted to pixels for the device density.
            int w = DisplayUtil.formatDipToPx(this, 375.0f);
            int h = w;
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(w, h);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            mAnimationViews[i].setLayoutParams(params);
            likeAnimationRL.addView(mAnimationViews[i]);
            mAnimationViews[i].setVisibility(View.GONE);
            mAnimationViews[i].setImageAssetsFolder("like_eggs_images/");
            // View i loads asset file number i + 1, so the indices 0..5 map to files 1..6.
            mAnimationViews[i].setAnimation("like_eggs_animation_old_" + (i + 1) + ".json");
            mAnimationViews[i].loop(false);
        }
    }

    private void initListener() {
        article_detail_comment_content.setOnClickListener(this);
        article_detail_praise.setOnClickListener(this);
        article_detail_comment.setOnClickListener(this);
    }

    /**
     * 初始化所有动画
     */
    private void initAllAnimator() {
        // Each number container gets its own show set so the two can alternate; hide animators
        // only fade alpha, over 170ms.
        mFirstBatterNumShowAnimSet = new AnimatorSet();
        mSecondBatterNumShowAnimSet = new AnimatorSet();
        mBatterTextAnimatorSet = new AnimatorSet();
        initBatterAnimator(mFirstBatterNumShowAnimSet, firstBatterNumberLL);
        initBatterAnimator(mSecondBatterNumShowAnimSet, secondBatterNumberLL);
        mFirstBatterNumHideAnim = ObjectAnimator.ofFloat(firstBatterNumberLL, "alpha", 1, 0);
        mFirstBatterNumHideAnim.setDuration(170);
        mSecondBatterNumHideAnim = ObjectAnimator.ofFloat(secondBatterNumberLL, "alpha", 1, 0);
        mSecondBatterNumHideAnim.setDuration(170);
        // The combo text uses the same scale-and-fade-in as the digits.
        initBatterAnimator(mBatterTextAnimatorSet, batterIV);
        mDismissAnimator = ObjectAnimator.ofFloat(likeAnimationRL, "alpha", 1, 0);
        mDismissAnimator.setDuration(100);
        // Ten slots per container bound the longest combo number showBatterNumber will draw; the
        // ImageViews inside are created lazily.
        mFirstBatterNumberImages = new ImageView[10];
        mSecondBatterNumberImages = new ImageView[10];
    }

    private void initData() {
        // Detail first, then the read-article points request, which is skipped when not logged in.
        doPostArticleDetailData(false);
        // 查看文章增加积分
        requestArticleIntegral(RedBagManager.GET_INTEGRAL_SCENE_READ_ARTICLE);
    }

    private void initWebView() {
        webview.setWebChromeClient(new WebChromeClient() {
            View xprogressvideo;

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                // Switches to landscape before anything else, even when a custom view is already
                // showing.
                ArticleDetailActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE); // 横屏

                showVideo();
                // If a full-screen view is already active, the new one is refused by telling its
                // callback it was hidden right away.
                if (xCustomView != null) {
                    callback.onCustomViewHidden();
                    return;
                }
                videoLayout.addView(view);
                xCustomView = view;
                xCustomViewCallback = callback;
            }

            @Override
            public void onHideCustomView() {
                // A hide request with no custom view showing is ignored, so hideVideo never runs
                // with a null xCustomView.
                if (xCustomView == null)
                    return;
                hideVideo();
            }

            @Override
            public View getVideoLoadingProgressView() {
                // The loading view is inflated once and reused for each later video.
                if (xprogressvideo == null) {
                    LayoutInflater inflater = LayoutInflater.from(ArticleDetailActivity.this);
                    xprogressvideo = inflater.inflate(R.layout.layout_video_progress, null);
                }
                return xprogressvideo;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only audio pages that received an id through setAudioId check play status on resume.
        if (mAudioId > 0) {
            checkPlayStatus();
        }
    }

    private void checkPlayStatus() {
        checkPlayStatus(mAudioId);
    }

    public void checkPlayStatus(long audioId) {
    }

    private void setPlayStatus(int status) {
        webview.loadUrl("javascript:setPlayStatus('" + status + "')");
    }

    @Override
    protected void onPause() {
        super.onPause();
        hideLoading();
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Source 1 also posts a separate count with the stay time in milliseconds, from onStart to
        // now.
        if (contentFrom == 1) {//文章的来源是汽车之家
            String contentId = getIntent().getStringExtra("contentThirdId");
            long stayTime = System.currentTimeMillis() - mStartTime;
            CountClickManager.getInstance().doPostAutoHomeCount(this, contentId, mStartTime, stayTime);
        }
        // Page stay time is posted on every stop, not only when leaving.
        doPostTimeStay("FM_WZXQ_01_V210");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The web view is destroyed before the handler is cleared, so any load still queued
        // through mHandler is dropped with the messages.
        webview.destroy();
        UMShareAPI.get(this).release();
        // After this, mHandler is null; showLikeAnimation checks for that before scheduling the
        // fade.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        // Stops any egg animation still playing.
        for (int i = 0; i < mAnimationViews.length; i++) {
            mAnimationViews[i].cancelAnimation();
        }
    }

    private void doPostArticleDetailData(boolean isRefresh) {
        HashMap<String, String> map = new HashMap<String, String>();
        // Audio items (articleType 1) use the voice detail endpoint keyed by "id"; all other types
        // use the article endpoint keyed by "articleId", plus type and noContent.
        if (articleType == 1) {
            String url = "https://fm.api.example/fm/voiceDetail";
            map.put("id", contentID);
            sendRequest(url, map, REQUEST_VOICE_ARTICLE_DETAIL, isRefresh);
        } else {
            String url = "https://fm.api.example/fm/articleDetail";
            map.put("articleId", contentID);
            map.put("type", myTYPE + "");
            map.put("noContent", "1");
            sendRequest(url, map, REQUEST_ARTICLE_DETAIL, isRefresh);
        }
    }

    private void sendRequest(String url, HashMap<String, String> map, int type, boolean isRefresh) {
        // Shows the loading state for every request; both onSuccess and onFailure hide it.
        showLoading();
        OKHttpUtil.sendRequest(url, OKHttpUtil.HttpMethod.POST, map, new CallbackMessage(type, this, this, isRefresh));
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.article_detail_praisenum_ll:
                handleLikeClick();
                break;

            case R.id.article_detail_commentnum_ll:
                handleCommentClick();
                break;

            case R.id.article_detail_comment_content:
                // When not logged in, isLogin handles the prompt and the dialog is not opened.
                if (LoginManager.getInstance().isLogin(this))
                    showCommentDialog();
                break;
        }
    }


    private void handleCommentClick() {
        HashMap<String, String> map = new HashMap<>();
        map.put("article_id", contentID);
        doPostClickCount("ArticleDetail_Bottom_FM_Other_35_Button_click_159", map);
        disappearLikeTip();
        // The click count and tip hiding happen even for users who are not logged in; only the
        // navigation needs login.
        if (!LoginManager.getInstance().isLogin(this)) {
            return;
        }
        countFMPage("comment_icon"); //计数评论按钮
        Intent intent = new Intent(this, FMArticleCommentActivity.class);
        intent.putExtra("article_id", contentID);
        intent.putExtra("myTYPE", myTYPE);
        intent.putExtra("accountID", accountID);
        intent.putExtra("articleTitle", title);
        intent.putExtra("articleUrl", jumpUrl);
        intent.putExtra("accountName", accountName);
        // Request code 101 is matched in onActivityResult to update the comment count the comment
        // page returns.
        startActivityForResult(intent, 101);
    }

    private void handleShareClick() {
        String shareBrief = brief;
        // Briefs over 30 characters are cut to 30 plus "...", e.g. 45 characters become 33.
        if (!TextUtils.isEmpty(brief) && brief.length() > 30) {
            shareBrief = brief.substring(0, 30) + "...";
        }
        MyWxShareDialog dialog = new MyWxShareDialog(this, 1, "FM", shareUrl, shareBrief, title, imageUrl);
        dialog.show();
        countFMPage("share_icon"); //计数分享icon事件
        // Points for sharing are requested only when the dialog reports a share, not when it is
        // opened.
        dialog.setOnShareListener(new MyWxShareDialog.OnSharedListener() {
            @Override
            public void onShare() {
                requestArticleIntegral(RedBagManager.GET_INTEGRAL_SCENE_SHARE_ARTICLE);
                CountClickManager.getInstance().doPostClickCount(ArticleDetailActivity.this, "content_share", "");
            }
        });
        doPostClickCount("ArticleDetail_Top_FM_Other_35_Button_click_157", null);
    }

    private void handleLikeClick() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("article_id", contentID);
        doPostClickCount("ArticleDetail_Bottom_FM_Other_35_ThumbsUp_click_412", map);
        disappearLikeTip();
        // As with comments, the click is counted before the login check.
        if (!LoginManager.getInstance().isLogin(this))
            return;
        // The like request is sent only while not yet liked; later taps still count and animate.
        if (!mLiked) {
            doPostPraiseMessage();
        }
        countFMPage("like_icon");// 计数点赞按钮
        // The first tap requests points, every later tap plays the combo with -1, meaning the
        // combo uses its own tap count.
        if (mFirstLike) {
            requestArticleIntegral(RedBagManager.GET_INTEGRAL_SCENE_LIKE_ARTICLE);// 第一次点赞增加积分
            mFirstLike = false;
        } else {
            showLikeAnimation(-1);
        }
    }

    private void disappearLikeTip() {
        // Cancels the pending auto-hide so a stale message cannot act after the tip is already
        // hidden.
        mHandler.removeMessages(LIKE_TIP_DISAPPEAR);
        likeTipIV.setVisibility(View.GONE);
    }

    private void doPostPraiseMessage() {
        HashMap<String, String> map = new HashMap<String, String>();
        String url = "https://fm.api.example/fm/like";
        map.put("id", contentID);
        map.put("type", myTYPE + "");
        sendRequest(url, map, REQUEST_LIKE_ARTICLE, false);
    }

    private void doPostAddCommentContent(String content) {
        String url = "https://fm.api.example/fm/addComment";
        HashMap<String, String> map = new HashMap<>();
        map.put("type", myTYPE + "");
        map.put("relateId", contentID);
        map.put("appId", accountID);// 此处把accountID作为appId字段传送值
        // Both reply ids are "0", so this always posts a comment on the item itself, not a reply.
        map.put("replyCommentId", "0");
        map.put("replyUserId", "0");
        map.put("content", content);
        map.put("userIp", NetUtil.getLocalHostIp());
        sendRequest(url, map, REQUEST_ADD_COMMENT, false);
    }

    /**
     * Handles the add-comment response: code 0 means success, anything else shows the server msg.
     */
    private void handleRequest(String response) {
        int code = StringUtils.getIntFromJson(response, "code");
        String msg = StringUtils.getStringFromJson(response, "msg");
        if (code == 0) {//数据请求成功
            commentSuccess();
            requestArticleIntegral(RedBagManager.GET_INTEGRAL_SCENE_DISCUSS_ARTICLE);
        } else {
            MyToast.show(ArticleDetailActivity.this, msg, Toast.LENGTH_SHORT);
        }
    }

    /**
     * 请求文章积分
     *
     * @param eventCode 事件码
     */
    private void requestArticleIntegral(String eventCode) {
        // No token means not logged in, and no points request is sent.
        if (TextUtils.isEmpty(LoginManager.token)) {
            return;
        }
        RedBagManager.getInstance().getArticleIntegral(this, contentID, eventCode);

    }

    private void commentSuccess() {
        MyToast.show(ArticleDetailActivity.this, "添加评论成功", Toast.LENGTH_SHORT);
        releaseCommentDialog.clearText();
        // Re-fetches the detail as a refresh so only the like and comment counts change; the page
        // is not reloaded.
        doPostArticleDetailData(true);
        countFMPage("comment_success");// 计数评论成功
    }


    @Override
    public void onSuccess(String response, CallbackMessage message) {
        hideLoading();
        // Any successful response clears an error state, including like and comment responses.
        changePageState(PageState.NORMAL);
        switch (message.type) {
            case REQUEST_ARTICLE_DETAIL:
                handleArticleDetailData(response, message.isRefresh);
                break;
            case REQUEST_LIKE_ARTICLE:
                handlePraiseResult(response);
                break;

            case REQUEST_ADD_COMMENT:
                handleRequest(response);
                break;
            case REQUEST_VOICE_ARTICLE_DETAIL:
                handleVoiceDetailData(response, message.isRefresh);
                break;

        }
    }

    @Override
    public void onFailure(Call call, Exception exception, CallbackMessage message) {
        hideLoading();
        // Only detail failures switch to the error page, whose reload button calls
        // reloadClickListener; like and comment failures only drop the loading state.
        switch (message.type) {
            case REQUEST_ARTICLE_DETAIL:
            case REQUEST_VOICE_ARTICLE_DETAIL:
                changePageState(PageState.ERROR);
                break;
        }
    }

    /**
     * Posts the URL through mHandler so that webview.loadUrl runs in handleMessage2 instead of in
     * the caller.
     */
    public void loadUrl(String url) {
        if (webview != null) {
            Message message = Message.obtain();
            message.what = HANDLE_AUDIO_INFO;
            message.obj = url;
            mHandler.sendMessage(message);
        }
    }

    public void setAudioId(String audioId) {
        // Parses the id string; a value that is not positive leaves onResume's play-status check
        // off.
        mAudioId = StringUtils.stringToLong(audioId);
    }

    private void handleVoiceDetailData(String response, boolean isRefresh) {
        int code = StringUtils.getIntFromJson(response, "code");
        String msg = StringUtils.getStringFromJson(response, "msg");
        if (code == 0) {//数据请求成功
            String dataJson = StringUtils.getStringFromJson(response, "data");
            String totalParise = StringUtils.getStringFromJson(dataJson, "totalLike");
            String totalComment = StringUtils.getStringFromJson(dataJson, "totalComment");
            String status = StringUtils.getStringFromJson(dataJson, "likeStatus");
            handleNumData(totalParise, totalComment, status);
            // On refresh only the counts above are updated; the URL, account and share fields keep
            // their first values.
            if (isRefresh) return;
            //文章的跳转地址
            if (TextUtils.isEmpty(jumpUrl)) {
                // Audio keeps a detailUrl passed in the Intent and takes the server URL only when
                // none was given.
                jumpUrl = StringUtils.getStringFromJson(dataJson, "jumpUrl");
            }
            handleH5UrlData();

            String appInfo = StringUtils.getStringFromJson(dataJson, "appInfo");
            accountID = StringUtils.getStringFromJson(appInfo, "accountId");
            accountName = StringUtils.getStringFromJson(appInfo, "appName");
            title = StringUtils.getStringFromJson(dataJson, "title");
            shareUrl = StringUtils.getStringFromJson(dataJson, "shareUrl");
            // The audio response names the share image "shareImage", while the article response
            // uses "shareImageUrl".
            brief = StringUtils.getStringFromJson(dataJson, "shareBrief");
            imageUrl = StringUtils.getStringFromJson(dataJson, "shareImage");
        } else {//数据请求失败
            MyToast.show(ArticleDetailActivity.this, msg, Toast.LENGTH_LONG);
        }
    }

    private void handleArticleDetailData(String response, boolean isRefresh) {
        int code = StringUtils.getIntFromJson(response, "code");
        String msg = StringUtils.getStringFromJson(response, "msg");
        if (code == 0) {//数据请求成功
            String dataJson = StringUtils.getStringFromJson(response, "data");
            String totalParise = StringUtils.getStringFromJson(dataJson, "totalLike");
            String totalComment = StringUtils.getStringFromJson(dataJson, "totalComment");
            String status = StringUtils.getStringFromJson(dataJson, "likeStatus");
            // Unlike the audio path, the article path always replaces jumpUrl with the server
            // value on first load.
            handleNumData(totalParise, totalComment, status);
            // 是刷新的时候，后面的代码不用执行
            if (isRefresh) return;
            //文章的跳转地址
            jumpUrl = StringUtils.getStringFromJson(dataJson, "jumpUrl");
            // showType 2 shows the title (or a default) in the bar and hides the like/comment bar.
            int showType = StringUtils.getIntFromJson(dataJson, "showType");
            title = StringUtils.getStringFromJson(dataJson, "title");
            if (showType == 2) {
                setTabActionBarTitle(TextUtils.isEmpty(title) ? "文章详情" : title);
                bottomLayout.setVisibility(View.GONE);
            }
            handleH5UrlData();

            String appInfo = StringUtils.getStringFromJson(dataJson, "appInfo");
            accountID = StringUtils.getStringFromJson(appInfo, "accountId");
            accountName = StringUtils.getStringFromJson(appInfo, "appName");
            shareUrl = StringUtils.getStringFromJson(dataJson, "shareUrl");
            brief = StringUtils.getStringFromJson(dataJson, "shareBrief");
            imageUrl = StringUtils.getStringFromJson(dataJson, "shareImageUrl");
            // The launch event from the Intent is counted once the title and URL are known;
            // countFMPage skips an empty event.
            countFMPage(countEvent);

        } else {//数据请求失败
            MyToast.show(ArticleDetailActivity.this, msg, Toast.LENGTH_LONG);
        }
    }

    private void handleNumData(String totalParise, String totalComment, String status) {
        article_detail_praise_num.setText(TextUtils.isEmpty(totalParise) ? "0" : totalParise);
        // A missing or "0" comment count hides the number and shows the empty-comment image
        // instead.
        boolean hasComment = !TextUtils.isEmpty(totalComment) && !("0".equals(totalComment));
        article_detail_comment_num.setText(hasComment ? totalComment : "0");
        article_detail_comment_num.setVisibility(hasComment ? View.VISIBLE : View.GONE);
        article_detail_no_comment_iv.setVisibility(hasComment ? View.GONE : View.VISIBLE);
        // Only the string "1" counts as liked; any other status shows the unliked icon but never
        // clears mLiked.
        if (!TextUtils.isEmpty(status) && "1".equals(status)) {
            mLiked = true;
            article_detail_praise_image.setBackgroundResource(R.drawable.article_like_s_icon);
        } else {
            article_detail_praise_image.setBackgroundResource(R.drawable.article_like_icon);
        }
    }

    /**
     * 加工文章地址
     */
    private void handleH5UrlData() {
        // 版本号
        jumpUrl = StringUtils.urlAppendParam(jumpUrl, "version", FileUtils.getVersionName(this));
        // 增加Token
        jumpUrl = StringUtils.urlAppendParam(jumpUrl, "token", LoginManager.token);
        // 增加平台
        jumpUrl = StringUtils.urlAppendParam(jumpUrl, "platform", "app_android");
        // Each parameter is added in turn, so later calls see the URL with the earlier ones
        // already appended.
        jumpUrl = StringUtils.urlAppendParam(jumpUrl, "distinct_id", AndroidUtil.getUDID(this));
        jumpUrl = StringUtils.urlAppendParam(jumpUrl, "timestamp", "" + System.currentTimeMillis());
        String source = getIntent().getStringExtra("fm_homepage_source");
        if (TextUtils.isEmpty(source)) {
            source = "TAB";
        }
        jumpUrl = StringUtils.urlAppendParam(jumpUrl, "source", source);
        // Push entries are counted in preferences and passed to the page as fromPush and
        // fromPushTimes.
        if (comeFrom == CountClickManager.FROM_PUSH) {// 是推送过来的，加参数，让H5进行相应的处理
            SharedPreferencesUtils preferencesUtils = SharedPreferencesUtils.getInstance();
            SharedPreferences.Editor edit = preferencesUtils.edit();
            // 记录从推送进入的次数
            long lastFromPushTime = preferencesUtils.getLong("lastFromPushTime", -1);
            // If a stored time exists and DateUtils.isSeveralDaysAgo(time, 0) holds, the stored
            // count continues; otherwise the time is reset and the count restarts, so the first
            // entry sends 1.
            int fromPushTimes = 0;
            if (lastFromPushTime > 0 && DateUtils.isSeveralDaysAgo(lastFromPushTime, 0)) {
                fromPushTimes = preferencesUtils.getInt("fromPushTimes", 0);
            } else {// 重新记录时间
                preferencesUtils.putData(edit, "lastFromPushTime", System.currentTimeMillis());
            }
            fromPushTimes++;
            preferencesUtils.putData(edit, "fromPushTimes", fromPushTimes);
            // Both keys are written through one editor and committed together.
            edit.commit();

            jumpUrl = StringUtils.urlAppendParam(jumpUrl, "fromPush", "1");
            jumpUrl = StringUtils.urlAppendParam(jumpUrl, "fromPushTimes", "" + fromPushTimes);
        }
        webview.loadUrl(jumpUrl);

    }

    /**
     * 统计FM页面的事件
     *
     * @param event 事件
     */
    private void countFMPage(String event) {
        if (TextUtils.isEmpty(event)) return;
        HashMap<String, String> map = new HashMap<>();
        // Title and URL are URL-encoded before posting; jumpUrl here already includes the appended
        // parameters.
        map.put("title", StringUtils.urlEncoded(title));
        map.put("url", StringUtils.urlEncoded(jumpUrl));
        // The event goes as a JSON array string, e.g. ["like_icon"].
        map.put("event", "[\"" + event + "\"]");
        map.put("_ts", "" + tsTime);
        // Time spent is the difference between the entry time in initView and now.
        map.put("time_spend", String.valueOf(UIUtil.getCompareDate(inTime, UIUtil.getTime())));
        map.put("_app", accountName);
        CountClickManager.getInstance().doPostCountInterface(this, CountClickManager.COUNT_FM, map);
    }


    private void handlePraiseResult(String response) {
        int code = StringUtils.getIntFromJson(response, "code");
        String msg = StringUtils.getStringFromJson(response, "msg");
        if (code == 0) {//数据请求成功
            String data = StringUtils.getStringFromJson(response, "data");
            String totalParise = StringUtils.getStringFromJson(data, "totalLike");
            article_detail_praise_num.setText(TextUtils.isEmpty(totalParise) ? "0" : totalParise);
            // Here status is read as an int, where 1 means liked; the detail response's likeStatus
            // is compared as a string.
            int status = StringUtils.getIntFromJson(data, "status");
            if (status == 1) {
                mLiked = true;
                article_detail_praise_image.setBackgroundResource(R.drawable.article_like_s_icon);
            } else {
                article_detail_praise_image.setBackgroundResource(R.drawable.article_like_icon);
            }
        } else {//数据请求失败
            MyToast.show(ArticleDetailActivity.this, msg, Toast.LENGTH_LONG);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // data is null when the comment page returns nothing, and the count is then left as it
        // was.
        if (requestCode == 101 && data != null) {
            int commentNum = data.getIntExtra("commentNum", 0);
            boolean hasComment = commentNum > 0;
            article_detail_comment_num.setText(hasComment ? commentNum + "" : "0");
            article_detail_comment_num.setVisibility(hasComment ? View.VISIBLE : View.GONE);
            article_detail_no_comment_iv.setVisibility(hasComment ? View.GONE : View.VISIBLE);
        }

    }

    /**
     * 显示网页视频
     */
    private void showVideo() {
        // Hides the action bar, page and bottom bar so the video layout fills the screen.
        isShowTabActionBar(false);
        webview.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.GONE);
        videoLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 影藏网页视频，设置竖屏,跟showVideo对相应
     */
    private void hideVideo() {
        // Reverses showVideo, removes the custom view, then tells the web view it was hidden;
        // xCustomView must be non-null on entry.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); // 竖屏
        xCustomView.setVisibility(View.GONE);
        videoLayout.removeView(xCustomView);
        xCustomView = null;

        isShowTabActionBar(true);
        webview.setVisibility(View.VISIBLE);
        bottomLayout.setVisibility(View.VISIBLE);
        videoLayout.setVisibility(View.GONE);
        xCustomViewCallback.onCustomViewHidden();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // While a video is full screen, back only leaves the video and the key is consumed.
            if (xCustomView != null) {// 视频播放占满全屏的时候，返回就不是直接退出页面
                hideVideo();
                return true;
            } else {// 普通返回，直接关闭界面
                handleBack();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    // 顶部条左边的按钮点击
    private View.OnClickListener tabActionBarLeftClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            handleBack();
        }
    };

    private void handleBack() {
        countFMPage("close_page");// 计数返回按钮
        if (releaseCommentDialog != null) {
            releaseCommentDialog.cancel();
        }
        // For non-audio items the displayed like count is handed to CountClickManager, parsed with
        // 0 as the fallback for non-numeric text; type 2 goes to the public-article slot, others
        // to the detail slot.
        if (articleType != 1) {
            String likeNum = article_detail_praise_num.getText().toString();
            int mLikeNum = StringUtils.stringToInt(likeNum, 0);
            if (articleType == 2)
                CountClickManager.getInstance().setPublicArticleLikeNum(mLikeNum + "");
            else
                CountClickManager.getInstance().setDetailLikeNum(mLikeNum + "");
        }
        // CLEAR_TOP reuses an existing FMActivity in the task rather than stacking a new one.
        if (mSpecifyBack == 1) {// 指定需要返回到FM主页去
            int pageComeFromId = getIntent().getIntExtra("comeFrom", CountClickManager.FROM_OTHER);
            Intent intent = new Intent(this, FMActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("comeFrom", pageComeFromId);
            intent.putExtra("fm_homepage_source", getPageBackSource());
            startActivity(intent);
        }
        // The close click is posted after finish, which only marks the activity to end.
        finish();
        HashMap<String, String> map = new HashMap<>();
        map.put("page_event", "FM_ArticleDetails_35");
        doPostClickCount("ArticleDetail_Top_FM_Other_35_Page_close_156", map);
    }

    /**
     * 获取返回到FM首页的来源
     *
     * @return 来源信息
     */
    private String getPageBackSource() {
        String source = getIntent().getStringExtra("fm_homepage_source");
        // Maps the entry source to a back source: PUSH becomes PUSH_BACK, PM becomes PM_BACK, and
        // anything else, including none, becomes TAB.
        if ("PUSH".equals(source)) {
            return "PUSH_BACK";
        } else if ("PM".equals(source)) {
            return "PM_BACK";
        }
        return "TAB";
    }

    private void setTextMes(String content, TextView tv) {
        if (TextUtils.isEmpty(content)) {
            tv.setText("0");
        } else {
            tv.setText(content);
        }
    }


    // 顶部条右边的分享按钮点击
    private View.OnClickListener rightShareBtnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            handleShareClick();
        }
    };

    /**
     * 获取传入的参数
     */
    private void getIntentData() {
        Intent intent = getIntent();
        myTYPE = intent.getIntExtra("myTYPE", 0);
        contentID = intent.getStringExtra("article_id");
        articleType = intent.getIntExtra("articleType", 0);
        if (articleType == 1) {
            setTabActionBarTitle("音频详情");
        } else {

            setTabActionBarTitle("文章详情");
        }
        jumpUrl = intent.getStringExtra("detailUrl");
        countEvent = intent.getStringExtra("countEvent");
        // 默认值为0，表示正常意义上的返回
        mSpecifyBack = intent.getIntExtra("specifyBack", 0);
        contentFrom = intent.getIntExtra("contentFrom", 0);
        // 曝光接口
        String adUrl = StringUtils.getStringFromBundle("adClickUrl", this);
        CountClickManager.getInstance().doPostExposureCount(this, adUrl);

        HashMap<String, String> map = new HashMap<>();
        map.put("article_id", contentID);
        // contentFrom 1, 2 and any other value map to three fixed source labels.
        map.put("source", contentFrom == 1 ? "汽车之家" : (contentFrom == 2 ? "老司机" : "ETC车宝"));
        NewDataCountManager.getInstance(this).doPostPageCount("FM_ArticleDetails_35", map);
    }

    /**
     * 展示评论弹窗
     */
    private void showCommentDialog() {
        // The listener is set on each show; the dialog itself is created once in initView and
        // reused.
        releaseCommentDialog.show();
        releaseCommentDialog.forceInputViewGetFocus();
        releaseCommentDialog.setReleaseCommentInterface(releaseCommentInterface);
    }

    private ReleaseCommentDialog.ReleaseCommentInterface releaseCommentInterface = new ReleaseCommentDialog.ReleaseCommentInterface() {
        @Override
        public void doCancel() {
            releaseCommentDialog.dismiss();
        }

        @Override
        public void doConfirm() {
            // The text is read after dismissing; empty text sends nothing, and the text is cleared
            // only after a successful post.
            releaseCommentDialog.dismiss();
            String commentContent = releaseCommentDialog.getCommentContent();
            if (!TextUtils.isEmpty(commentContent)) {
                doPostAddCommentContent(commentContent);
            }
        }
    };


    @Override
    public void handleMessage2(Message msg) {
        // Messages are dispatched here by WeakHandler; a null message is ignored.
        if (msg == null) {
            return;
        }
        switch (msg.what) {
            case DISMISS_BATTER_NUMBER:
                dismissBatterNumber();
                break;
            case LIKE_TIP_DISAPPEAR:
                likeTipIV.setVisibility(View.GONE);
                break;
            // Load requests from loadUrl with no URL are dropped.
            case HANDLE_AUDIO_INFO:
                if (msg.obj == null) {
                    return;
                }
                webview.loadUrl((String) msg.obj);
                break;
        }
    }

    @Override
    public void reloadClickListener() {
        // Retries both the detail and the points request.
        initData();
    }

    private void doPostClickCount(String event_id, HashMap<String, String> ext) {
        NewDataCountManager.getInstance(this).doPostClickCount(event_id, ext, null);
    }

    ///////////////////////////////////连击数///////////////////////////////////
    private AnimatorSet mFirstBatterNumShowAnimSet;//连击第一个数字显示动画set
    private AnimatorSet mSecondBatterNumShowAnimSet;//连击第二个数字显示动画set
    private ObjectAnimator mFirstBatterNumHideAnim;//连击第一个数字消失动画
    private ObjectAnimator mSecondBatterNumHideAnim;//连击第二个数字消失动画
    private ObjectAnimator mDismissAnimator;//连击数消失动画
    private AnimatorSet mBatterTextAnimatorSet;//连击文字动画set

    /**
     * Taps within 1270ms of the previous one extend the combo; a longer gap restarts it at 1.
     */
    private int mBatterTimes;//点击次数
    private long mLastLikeTime;//上次点击时间

    @BindView(R.id.first_batter_number_ll)
    LinearLayout firstBatterNumberLL;//第一个数字容器
    @BindView(R.id.second_batter_number_ll)
    LinearLayout secondBatterNumberLL;//第二个数字容器
    @BindView(R.id.batter_iv)
    ImageView batterIV;//连击文字

    /**
     * Digit images are reused between combos; slot i shows the i-th digit from the left.
     */
    private ImageView[] mFirstBatterNumberImages;//第一个容器中的数字
    private ImageView[] mSecondBatterNumberImages;//第二个容器中的数字


    private boolean showBatterNumber(int num) {
        String batterStr;
        // A positive num is drawn instead of the tap count; zero or negative shows the combo
        // count.
        if (num > 0) {
            batterStr = String.valueOf(num);
        } else
            batterStr = String.valueOf(mBatterTimes);
        int len = batterStr.length();
        // Numbers with more than 10 digits are not drawn, and the caller then skips the rest of
        // the animation.
        if (len <= 0 || len > mFirstBatterNumberImages.length) return false;
        LinearLayout batterLL;
        ImageView[] batterImages;
        AnimatorSet showAnim;
        ObjectAnimator hideAnim;
        // Odd counts show the first container and fade the second, even counts do the reverse, so
        // each new tap crossfades between them.
        if (mBatterTimes % 2 == 1) {
            batterLL = firstBatterNumberLL;
            batterImages = mFirstBatterNumberImages;
            showAnim = mFirstBatterNumShowAnimSet;
            hideAnim = mSecondBatterNumHideAnim;
        } else {
            batterLL = secondBatterNumberLL;
            batterImages = mSecondBatterNumberImages;
            showAnim = mSecondBatterNumShowAnimSet;
            hideAnim = mFirstBatterNumHideAnim;
        }
        // Treats the container as one leading child plus the digit images, so n digits need n + 1
        // children; going from 12 (3 children) to 9 removes one view at index 2.
        int originImageCount = batterLL.getChildCount();
        if (originImageCount > len + 1) {
            batterLL.removeViews(len + 1, originImageCount - len - 1);
            originImageCount = batterLL.getChildCount();

        }
        for (int i = 0; i < len; i++) {
            if (batterImages[i] == null) {
                batterImages[i] = new ImageView(this);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                batterImages[i].setLayoutParams(lp);
            }
            // A digit image is added only when the container lacks a child at that position, so a
            // reused image is never added twice.
            if (originImageCount < i + 2) {
                batterLL.addView(batterImages[i]);
            }
            char currentChar = batterStr.charAt(i);
            setBatterNumberImage(batterImages[i], currentChar);
        }
        setBatterNumberRightMargin(batterLL, num);
        // Ends any running show or hide so the new pair starts from a settled state.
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
        // The other container fades while the chosen one scales in from 0.
        hideAnim.start();
        showAnim.start();
        return true;
    }

    private void showEggsAnimation() {
        // Picks the egg by count modulo 6, e.g. tap 1 plays view 1 and tap 6 plays view 0.
        LottieAnimationView eggsAni = mAnimationViews[mBatterTimes % EGGS_ANIMATION_SPECIES];
        eggsAni.setVisibility(View.VISIBLE);
        eggsAni.playAnimation();
    }

    private void showBatterText(int num) {
        // The text pops in on the first tap, on every multiple of 20, and on counts of 23 and up
        // with remainder 3, e.g. 20, 23, 40, 43.
        if (mBatterTimes == 1 || (mBatterTimes % 20 == 0) || ((mBatterTimes >= 23) && (mBatterTimes % 20 == 3))) {
            mBatterTextAnimatorSet.start();
        }
        if (num > 0) {
            batterIV.setImageResource(R.drawable.integral_text);
            return;
        }
        // Counts 20-22, 40-42 and so on show the alternate text image; num > 0 returned earlier
        // with the points text.
        if (mBatterTimes >= 20 && ((mBatterTimes % 20 == 0) || (mBatterTimes % 20 == 1) || (mBatterTimes % 20 == 2))) {
            batterIV.setImageResource(R.drawable.chicken_lag_text);
        } else {
            batterIV.setImageResource(R.drawable.batter_text);
        }
    }

    /**
     * 根据连击次数设置连击数字LinearLayout的右边距
     *
     * @param batterLL 连击数字LinearLayout
     */
    private void setBatterNumberRightMargin(LinearLayout batterLL, int num) {
        int rightMargin;
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) batterLL.getLayoutParams();
        // Drawn points numbers always use 65dp; the combo uses 109dp at the same counts that get
        // the alternate text, else 65dp.
        if (num > 0) {
            rightMargin = 65;
            lp.rightMargin = DisplayUtil.formatDipToPx(this, rightMargin);
            return;
        }
        if (mBatterTimes >= 20 && ((mBatterTimes % 20 == 0) || (mBatterTimes % 20 == 1) || (mBatterTimes % 20 == 2))) {
            rightMargin = 109;
            lp.rightMargin = DisplayUtil.formatDipToPx(this, rightMargin);
        } else {
            rightMargin = 65;
            lp.rightMargin = DisplayUtil.formatDipToPx(this, rightMargin);
        }
    }

    private void initBatterAnimator(AnimatorSet as, View target) {
        ObjectAnimator animXBatter = ObjectAnimator.ofFloat(target, "scaleX", 0, 1);
        ObjectAnimator animYBatter = ObjectAnimator.ofFloat(target, "scaleY", 0, 1);
        ObjectAnimator animAlpha = ObjectAnimator.ofFloat(target, "alpha", 0, 1);
        animXBatter.setDuration(170);
        animYBatter.setDuration(170);
        animAlpha.setDuration(150);
        // Scale X, Y and alpha start together; alpha ends 20ms before the scale.
        as.play(animXBatter).with(animYBatter).with(animAlpha);
    }

    public void showLikeAnimation(int num) {
        likeAnimationRL.setVisibility(View.VISIBLE);
        // e.g. taps at 0ms, 800ms and 1900ms give counts 1, 2 and 3, since each gap is within
        // 1270ms; a tap at 3300ms starts again at 1.
        if (System.currentTimeMillis() - mLastLikeTime <= 1270) {
            mBatterTimes++;
        } else {
            mBatterTimes = 1;
        }
        mLastLikeTime = System.currentTimeMillis();
        // When the number can't be drawn, no fade is scheduled and no text or egg plays.
        if (!showBatterNumber(num)) return;
        if (mHandler == null) return;
        mHandler.removeMessages(DISMISS_BATTER_NUMBER);
        // Each tap pushes the fade back to 1170ms after itself, so a fast combo stays on screen.
        mHandler.sendEmptyMessageDelayed(DISMISS_BATTER_NUMBER, 1170);
        // Undoes any earlier fade so the overlay is visible again for this tap.
        likeAnimationRL.setAlpha(1f);
        showBatterText(num);
        showEggsAnimation();
    }

    private void setBatterNumberImage(ImageView targetIV, char number) {
        int imageRes;
        switch (number) {
            case '1':
                imageRes = R.drawable.one_icon;
                break;

            case '2':
                imageRes = R.drawable.two_icon;
                break;

            case '3':
                imageRes = R.drawable.three_icon;
                break;

            case '4':
                imageRes = R.drawable.four_icon;
                break;

            case '5':
                imageRes = R.drawable.five_icon;
                break;

            case '6':
                imageRes = R.drawable.six_icon;
                break;

            case '7':
                imageRes = R.drawable.seven_icon;
                break;

            case '8':
                imageRes = R.drawable.eight_icon;
                break;
            case '9':
                imageRes = R.drawable.nine_icon;
                break;

            case '0':
            // Any character outside 1-9 shows the zero image.
            default:
                imageRes = R.drawable.zero_icon;
                break;
        }
        targetIV.setImageResource(imageRes);
    }

    private void dismissBatterNumber() {
        // Fades the whole combo overlay to alpha 0 over 100ms, as posted 1170ms after the last
        // tap.
        mDismissAnimator.start();
    }
}
