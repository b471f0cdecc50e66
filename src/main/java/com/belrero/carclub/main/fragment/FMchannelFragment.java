/*
 * Builds the FM tab: the view posts a home request whose JSON fills a banner carousel, a breakfast
 * web player, a horizontal account list and the first page of recommended articles. Requests go
 * through sendRequest to HttpUtil with a CallbackParams type (1 home, 2 article page, 3 red dot),
 * and onSuccess routes each response by that type. Pulling down re-posts the home request, and
 * releasing a touch at the bottom of the scroll view posts the next article page while page is
 * below page_total. The fields page, page_total and articleDatas are shared by the refresh and
 * paging paths. Banner exposure and clicks are reported through ad URLs and CountClickManager.
 */
package com.belrero.carclub.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.belrero.carclub.FM.activity.ArticleDetailActivity;
import com.belrero.carclub.FM.adapter.FMImagePageAdapter;
import com.belrero.carclub.FM.adapter.FineArticleAdapter;
import com.belrero.carclub.FM.adapter.HorizontalScrollViewAdapter;
import com.belrero.carclub.FM.bean.FMBannerBean;
import com.belrero.carclub.FM.bean.FMchannel;
import com.belrero.carclub.FM.bean.FMchannelBean;
import com.belrero.carclub.FM.bean.FineArticleBean;
import com.belrero.carclub.FM.bean.PublicNumberBean;
import com.belrero.carclub.FM.manager.CountClickManager;
import com.belrero.carclub.FM.view.CustomHorizontalScrollView;
import com.belrero.carclub.FM.view.FMBannerView;
import com.belrero.carclub.FM.view.PullToRefreshScroll;
import com.belrero.carclub.R;
import com.belrero.carclub.base.fragment.BaseFragment;
import com.belrero.carclub.config.Constant;
import com.belrero.carclub.main.activity.MainActivity;
import com.belrero.carclub.manager.LoginManager;
import com.belrero.carclub.util.AndroidUtil;
import com.belrero.carclub.util.CallbackParams;
import com.belrero.carclub.util.FileUtils;
import com.belrero.carclub.util.HttpUtil;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.SharedPreferenceUtils;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.CustomGirdView;
import com.belrero.carclub.widget.ProgressWebView;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click listener for the guide image, HTTP callback, banner scroll listener for
 * exposure reporting, and image adapter listener that binds banner images and clicks.
 */
public class FMchannelFragment extends BaseFragment implements View.OnClickListener, HttpUtil.CustomRequestCallback,FMBannerView.ScrollListener,FMImagePageAdapter.FMImagePageAdapterListener{

    /**
     * Injected fields stay null until ViewUtils.inject runs in initView, so no method touching
     * them may run before onCreateView.
     */
    @ViewInject(R.id.fm_viewBanner)
    private FMBannerView fmViewBanner;
    @ViewInject(R.id.sub_scription_listView)
    private CustomHorizontalScrollView subScriptionListView;
    @ViewInject(R.id.fm_fine_articles)
    private CustomGirdView fmFineArticles;
    @ViewInject(R.id.player_webView)
    private ProgressWebView playerWebView;
    @ViewInject(R.id.fm_pull_refresh_scrollview)
    private PullToRefreshScroll fmPullscrollview;
    @ViewInject(R.id.fm_guide_img)
    private ImageView fm_guide_img;
    @ViewInject(R.id.tab_actionbar_play)
    private ImageView tab_actionbar_play;
    @ViewInject(R.id.bottomView)
    private LinearLayout bottomView;

    private FineArticleAdapter faAdapter;
    private HorizontalScrollViewAdapter pnAdapter;
    private BitmapUtils bitmapUtils;
    private FMImagePageAdapter imagePageAdapter;
    /**
     * Kept across onCreateView calls so a recreated fragment view reuses the already inflated
     * layout.
     */
    private View view;// 缓存Fragment view
    /**
     * Set by setInFMPageTime and reset by clearInFMPageTime; tsTime holds seconds, not
     * milliseconds.
     */
    private String inTime;
    private long tsTime;
    /**
     * Indexes match banner positions used by displayImage, onScroll and handleBannerClick.
     */
    private List<FMBannerBean> bannerDatas;// 轮播图片实体
    /**
     * Starts at 1, is incremented before each next-page request and reset to 1 only by a home
     * response with a non-empty article list.
     */
    private int page = 1;// 当前页数
    private int page_size = 5;//页大小
    /**
     * Stays 0 until a response sets it; with 0 the touch listener sees page >= page_total and
     * never requests more.
     */
    private int page_total = 0;//总页数
    private ScrollView scrollView;

    /**
     * The same list instance is handed to FineArticleAdapter; refresh clears and refills it,
     * paging appends to it.
     */
    private List<FineArticleBean> articleDatas = new ArrayList<>();
    private String ip = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Created on every call, with a default drawable for images that are still loading.
        bitmapUtils = UIUtil.bitmapUtils(getActivity(), R.drawable.image_rtyu);
        // A View can have only one parent, so the cached view is detached from its old container
        // before being returned, or adding it again would throw.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_fmchannel, container, false);
        } else {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }
        // Runs on every view creation, so each recreation injects again and re-posts the home
        // request.
        initView();
        return view;
    }

    private void initView() {
        // Must come first; every later step in initView uses injected fields.
        ViewUtils.inject(this,view);
        playerWebView.removeProgressBar();
        bannerDatas = new ArrayList<FMBannerBean>();
        fm_guide_img.setOnClickListener(this);

        // Preferences are initialised before handleResult reads the isFirstInFM flag.
        SharedPreferenceUtils.initSharedPreference(getActivity());
        pullToRefreshView();
        dopostFMDatas();
        // The home request is asynchronous, so setting the listener after posting it still
        // precedes any response.
        fmViewBanner.setScrollListener(this);


    }

    private void pullToRefreshView() {
        // The touch listener on the inner ScrollView drives bottom paging, which the pull library
        // does not handle here.
        scrollView = fmPullscrollview.getRefreshableView();
        scrollView.setOnTouchListener(fmonTouchListener);
        // Only pull-from-top is enabled; loading more is done by fmonTouchListener instead.
        fmPullscrollview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        fmPullscrollview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshBase refreshView) {
                dopostFMDatas();
                // Hides the end-of-list footer while the first page reloads.
                bottomView.setVisibility(View.GONE);
            }
        });
    }



    /**
     * 获取发现页接口数据
     */
    public void dopostFMDatas(){
        // Sent as type 1 with isRefresh true, so handleResult resets page and replaces the article
        // list.
        String url = "https://api.service.example/home/getFm";
        RequestParams params = new RequestParams();
        params.addBodyParameter("lng", Constant.currentLon);
        params.addBodyParameter("lat", Constant.currentLan);
        sendRequest(url, params, true, 1);
    }

    /**
     * 获取发现页精选文章数据
     * @param isRefresh
     */

    public void dopostFMArticleDatas(boolean isRefresh) {
        // Only the false branch sends anything; a refresh goes through dopostFMDatas. Page is
        // advanced first, so from page 1 this asks for page 2 with 5 items.
        if(!isRefresh){
            page++;
            String url = "https://api.service.example/list/articleRecommend";
            RequestParams params = new RequestParams();
            params.addBodyParameter("token", LoginManager.token);
            params.addBodyParameter("page", String.valueOf(page));
            params.addBodyParameter("page_size", String.valueOf(page_size));
            sendRequest(url, params, isRefresh, 2);

        }

    }

    /**
     * 获取是否有未读声音
     */
    public void dopostHintRedDot() {
        // Sent as type 3; the response is handled by handleFMRedDot.
        String url = "https://api.service.example/voice/isRead";
        RequestParams params = new RequestParams();
        params.addBodyParameter("token", LoginManager.token);
        sendRequest(url, params, true, 3);
    }

    /**
     * Acts only when code is 0 and data is true; the cast requires the host activity to be
     * MainActivity. The voice id is stored under "voiceID" before the dot is updated.
     */
    private void handleFMRedDot(String result) {
        int code = StringUtils.getIntFromJson(result, "code");
        if (code == 0) {
            boolean data = StringUtils.getBooleanFromJson(result, "data");
            if (data) {
                MainActivity mActivity = (MainActivity) getActivity();
                String voiceid = mActivity.getVoiceId();
                SharedPreferenceUtils.putString("voiceID", voiceid);
                mActivity.updateFMRedDot(voiceid);
            }
        }
    }


    /**
     * CallbackParams carries type and isRefresh back to onSuccess, letting one callback serve
     * every request; all go out as POST.
     */
    private void sendRequest(String url, RequestParams params, boolean isRefresh, int type) {
        HttpUtil.sendRequest(url, params, new CallbackParams(type, isRefresh), HttpRequest.HttpMethod.POST, this, getActivity());
    }

    /**
     * The response is read twice: as a typed bean for banners and accounts, and as raw JSON for
     * the breakfast URL and articles.
     */
    private void handleResult(String result, boolean isRefresh) {
        int code = StringUtils.getIntFromJson(result, "code");
        if (code == 0) {
            FMchannel fmbean = StringUtils.getObjFromJsonString(result, FMchannel.class);
            if (fmbean != null) {
                FMchannelBean fmChannel = fmbean.getData();
                if (fmChannel != null) {
                    String data = StringUtils.getStringFromJson(result, "data");
                    handleBannerData(fmChannel);//处理banner数据
                    // Nested lookup of data.breakfast_list.web_url.
                    String breakfastUrl = StringUtils.getStringFromJson(StringUtils.getStringFromJson(data, "breakfast_list"), "web_url");
                    handleBreakfastData(breakfastUrl);//处理早点FM数据
                    handlePublicNumber(fmChannel);//处理公众号服务列表
                    handleArticles(result, isRefresh);//处理精品文章

                    // The guide stays visible on every load until the user taps it and onClick
                    // stores false.
                    boolean isFirstInFM = SharedPreferenceUtils.getBoolean("isFirstInFM", true);
                    if (isFirstInFM) {
                        fm_guide_img.setVisibility(View.VISIBLE);
                    } else {
                        fm_guide_img.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    //记录进入FM页的时间并上报统计
    public void setInFMPageTime() {
        // Keeps the first 10 digits of the 13-digit millisecond clock, which is the time in
        // seconds; 1700000000123 becomes 1700000000.
        tsTime = Long.parseLong(String.valueOf(System.currentTimeMillis()).toString().substring(0, 10));
        inTime = UIUtil.getTime();

        //记录跳转统计
        CountClickManager.getInstance().doPostCountDatas(getActivity(), "", "", "tab_fm", "" + tsTime, inTime, "", "");
    }

    public void clearInFMPageTime() {
        tsTime = 0;
        inTime = "";
    }

    public String getInFMPageTime() {
        return inTime;
    }

    public String getInFMPageTimeStamp() {
        return tsTime + "";
    }

    /**
     * @param fmChannel 处理广告页数据
     */
    private void handleBannerData(FMchannelBean fmChannel) {
        // Clearing and refilling keeps the same list instance that setBannerAdapter receives.
        bannerDatas.clear();
        bannerDatas.addAll(fmChannel.getBanner_list());
        ArrayList<String> bannerUrlList = new ArrayList();
        ArrayList<String> typeList = new ArrayList();

        // With no banners the previous adapter is left in place.
        if (bannerDatas != null && bannerDatas.size() > 0) {
            for (int i = 0; i < bannerDatas.size(); i++) {
                bannerUrlList.add(bannerDatas.get(i).getImage_url());
                typeList.add(bannerDatas.get(i).getContent_type());
            }
            displayImagePage(bannerUrlList, typeList);
        }
    }

    /**
     * @param breakfastUrl 为早点FM链接补齐缺少的 platform、clientVersion、token、deviceId 参数后加载
     */
    private void handleBreakfastData(String breakfastUrl) {
        // Each parameter is appended only if its name appears nowhere in the URL; the check is a
        // plain substring test, so "token" anywhere in the URL skips it.
        if (!TextUtils.isEmpty(breakfastUrl)) {
            if (breakfastUrl.indexOf("platform") < 0) {
                breakfastUrl = StringUtils.urlAppendParam(breakfastUrl, "platform", "app_android");
            }
            if (breakfastUrl.indexOf("clientVersion") < 0) {
                breakfastUrl = StringUtils.urlAppendParam(breakfastUrl, "clientVersion", FileUtils.getVersionName(getActivity()));
            }
            if (breakfastUrl.indexOf("token") < 0) {
                breakfastUrl = StringUtils.urlAppendParam(breakfastUrl, "token", LoginManager.token);
            }
            if (breakfastUrl.indexOf("deviceId") < 0) {
                breakfastUrl = StringUtils.urlAppendParam(breakfastUrl, "deviceId", AndroidUtil.getMD5IMEI(getActivity()));
            }
            playerWebView.loadUrl(breakfastUrl);//加载声波
        }
    }

    /**
     * @param fmChannel 处理公众号服务列表
     */
    private void handlePublicNumber(FMchannelBean fmChannel) {
        // The adapter gets the player web view so list items can act on it; an empty list keeps
        // the previous adapter.
        List<PublicNumberBean> pnDatas = fmChannel.getAccount_list();
        if (pnDatas != null && pnDatas.size() > 0) {
            pnAdapter = new HorizontalScrollViewAdapter(getActivity(), pnDatas);
            pnAdapter.setWebView(playerWebView);
            subScriptionListView.initDatas(pnAdapter);
        }
    }

    /**
     * @param result     处理精品文章数据 ； 第二个参数为是否为刷新(true为true/false反之)
     * @param isRefresh
     */
    private void handleArticles(String result, boolean isRefresh) {
        // Reads data.article_recommend, which holds both pager.page_total and the list.
        String articleRecommend = StringUtils.getStringFromJson(StringUtils.getStringFromJson(result, "data"), "article_recommend");
        page_total = StringUtils.getIntFromJson(StringUtils.getStringFromJson(articleRecommend,"pager"),"page_total");
        List<FineArticleBean> list = StringUtils.getArrayFromJson(articleRecommend, "list", FineArticleBean.class);
        // An empty list returns before the refresh reset, so page and the old articles stay as
        // they were.
        if (list == null || list.size() <= 0) return;
        if (articleDatas != null) {
            if (isRefresh) {
                // The home response carries the first page, so paging restarts from 1.
                page = 1;
                articleDatas.clear();
            }

            articleDatas.addAll(list);

            showFineArticleDatas();
        }

    }

    /**
     * @param result
     *            处理精品文章数据
     *            第二个参数为是否为刷新(true为true/false反之)
     */
    private void handleFineArticle(String result, boolean isRefresh) {
        // Handles a paged article response; a non-zero code shows the server msg as a toast.
        int code = StringUtils.getIntFromJson(result, "code");
        String msg = StringUtils.getStringFromJson(result, "msg");
        if (code != 0) {
            MyToast.getInstance(getActivity()).show(msg, Toast.LENGTH_LONG);
            return;
        } else {
            String data = StringUtils.getStringFromJson(result, "data");
            if (data != null) {
                List<FineArticleBean> list = StringUtils.getArrayFromJson(data, "list", FineArticleBean.class);
                // An empty page returns without changing the footer.
                if (list == null || list.size() <= 0)
                    return;
                page_total = StringUtils.getIntFromJson(StringUtils.getStringFromJson(data,"pager"),"page_total");
                if (articleDatas != null) {
                    // Type 2 requests are only sent with isRefresh false, so this path appends.
                    if (isRefresh) {
                        articleDatas.clear();
                    }
                    articleDatas.addAll(list);

                    showFineArticleDatas();
                    // The footer shows once the last page is reached, e.g. page 3 with page_total
                    // 3.
                    if (page < page_total) {
                        bottomView.setVisibility(View.GONE);
                    } else {
                        bottomView.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }


    private void clearBannerData() {
            imagePageAdapter = null;

    }

    /**
     * The adapter is sized by the number of image URLs, and the banner view also receives
     * bannerDatas.
     */
    private void displayImagePage(ArrayList<String> bannerUrlList, ArrayList<String> typeList) {
        clearBannerData();
        imagePageAdapter = new FMImagePageAdapter(getActivity(),bannerUrlList.size());
        imagePageAdapter.addImagePageAdapterListener(this);
        if (fmViewBanner != null) {
            fmViewBanner.setBannerAdapter(imagePageAdapter, bannerDatas);
        }
    }

    /**
     * The adapter is created once and afterwards refreshed with the same shared list.
     */
    private void showFineArticleDatas() {
        if (faAdapter == null) {
            faAdapter = new FineArticleAdapter(getActivity(), articleDatas, 4, "recommend_","");
            fmFineArticles.setAdapter(faAdapter);
        } else {
            faAdapter.setDatas(articleDatas);
        }
    }

    /**
     * @param position
     * 根据content_type处理轮播图点击跳转问题和点击时间统计问题
     */
    private void handleBannerClick(int position) {
        // Positions outside the list are ignored.
        if(bannerDatas == null||bannerDatas.size()<=0)
            return;

        if(bannerDatas.size()>position) {
            FMBannerBean bannerdata = bannerDatas.get(position);
            if (bannerdata != null) {
                String adUrlClick = StringUtils.getStringText(bannerdata.getAd_click());
                String bannerUrl = "";
                String title = "";
                String contentType = StringUtils.getStringText(bannerdata.getContent_type());
                // Only "video" and "article" are handled; other content types do nothing.
                if (contentType != null && !contentType.equals("")) {
                    // 视频
                    if (contentType.equals("video")) {
                        bannerUrl = StringUtils.getStringText(bannerdata.getJump_url());
                        title = StringUtils.getStringText(bannerdata.getTitle());
                        // A video banner opens its jump URL with its title in the play web page.
                        UIUtil.gotoPlayWeb(getActivity(), bannerUrl, title);
                    }
                    // 文章
                    else if (contentType.equals("article")) {
                        Intent intent = new Intent(getActivity(), ArticleDetailActivity.class);
                        // An article banner uses its banner id as the article id, and countEvent
                        // is 1-based, so position 0 sends "banner_1".
                        intent.putExtra("article_id", StringUtils.getStringText(bannerdata.getBanner_id()));
                        intent.putExtra("articleType", "1");
                        intent.putExtra("myTYPE", 1);
                        intent.putExtra("countEvent", "banner_" + (position + 1));
                        // The ad click URL is passed only when the banner has one.
                        if (!TextUtils.isEmpty(adUrlClick))
                            intent.putExtra("adClickUrl", adUrlClick);
                        getActivity().startActivity(intent);
                        // The click is counted after the detail activity is started.
                        CountClickManager.getInstance().doPostCountClick(getActivity(), 1, bannerdata.getBanner_id());
                    }
                }
            }
        }
    }

    /**
     * Builds a GET URL by appending comma-separated segments to the exposure URL: a fixed segment,
     * then "0c" with the URL-encoded hashed device id, "f" with the encoded IP and "r" with
     * encoded device info.
     */
    public void dogetAdExandClick(String url) {
        ip = Constant.getInstance().getIP();
        String oc = StringUtils.urlEncoded(AndroidUtil.getMD5IMEI(getActivity()));
        String ips = StringUtils.urlEncoded(ip);
        String r = StringUtils.urlEncoded(AndroidUtil.getInfo(getActivity()));

        String urlStr = url + ",0a0,0c"+oc+",f"+ips+",r"+r;
        // Sent as type 0, which onSuccess does not route to any handler, so the response only ends
        // the refresh indicator.
        HttpUtil.sendRequest(urlStr, null, new CallbackParams(0),
                HttpRequest.HttpMethod.GET, this, getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pushes the current token into the player page on every resume, so a change of login
        // reaches the web content.
        if(playerWebView != null)
            playerWebView.loadUrl("javascript:settoken('"+LoginManager.token+"')");
        if(fmViewBanner != null)
            fmViewBanner.startAutoScroll();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the carousel timer; this assumes the view was injected.
        fmViewBanner.stopAutoScroll();
        bitmapUtils.cancel();
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, CallbackParams params) {
        // Every response, paging ones included, ends the pull-to-refresh indicator before it is
        // handled.
        fmPullscrollview.onRefreshComplete();
        if(params.type == 1){
            handleResult(responseInfo.result,params.isRefresh);
        }else if(params.type==2){
            handleFineArticle(responseInfo.result,params.isRefresh);//处理精品文章
        } else if (params.type == 3) {
            handleFMRedDot(responseInfo.result);//处理FM红点
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // A failure only ends the indicator.
        fmPullscrollview.onRefreshComplete();
    }

    @Override
    public void onClick(View v) {
        // Only the guide image uses this listener.
        switch (v.getId()) {
            case R.id.fm_guide_img:
                fm_guide_img.setVisibility(View.GONE);
                // Storing false makes later handleResult calls hide the guide.
                SharedPreferenceUtils.putBoolean("isFirstInFM", false);
                break;
        }
    }

    @Override
    public void onScroll(int index) {
        // The banner's child index is offset by 2 from the data index: child 2 maps to banner 0.
        index = index - 2;//子条目角标-2等于广告条目的角标
        if(index >= bannerDatas.size()||bannerDatas.size() == 0)
            return;

        FMBannerBean bannerdata = bannerDatas.get(index);
        if(bannerdata != null){
            String urlEx = StringUtils.getStringText(bannerdata.getAd_exposure());
            // Exposure is reported only for banners that have a non-empty exposure URL.
            if(!TextUtils.isEmpty(urlEx))
                dogetAdExandClick(urlEx);
        }
    }

    @Override
    public void displayImage(ImageView banner, final int position) {
        // Out-of-range positions are skipped, so no image or click is bound.
        if(position >= bannerDatas.size() || position < 0)//如果为小于0或者大于集合--则return,防止闪退
            return;
            bitmapUtils.display(banner, bannerDatas.get(position).getImage_url());
            // A new listener is bound on each display, capturing this position.
            banner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    handleBannerClick(position);
                }
            });
    }

    View.OnTouchListener fmonTouchListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View view, MotionEvent e) {
            // The bottom is reached when content height is at most scroll offset plus visible
            // height: content 2000, view height 800 and scrollY 1200 give 2000 <= 2000.
            View childView = fmPullscrollview
                    .getRefreshableView().getChildAt(0);

            switch (e.getAction()) {
                case MotionEvent.ACTION_UP:
                    // 如果可见高度+滚动值>=内容的高度时,表示到了底部,加载下一页
                    if(childView != null && childView.getMeasuredHeight() <= view.getScrollY() + view.getHeight()){

                        // At or past the last page no request is sent; only the indicator is
                        // ended.
                        if (page >= page_total) {

                            fmPullscrollview.onRefreshComplete();
                            break;
                        }
                        dopostFMArticleDatas(false);
                    }
                    break;
                default:
                    break;
            }
            // Returning false lets the ScrollView still handle the touch and keep scrolling.
            return false;
        }
    };


}
