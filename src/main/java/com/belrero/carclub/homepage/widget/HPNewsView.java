/*
 * Renders a home-page news section: a header with title and description, an optional block of one
 * large image plus two or four small images, and a tab strip whose selected tab fills a
 * RecyclerView with article or video items. updateUI rebuilds everything from an HPMainStoreyBean,
 * image clicks open an article or video screen and record a click event, and tab selection goes
 * through requestData. requestData clears the shared item list, then either copies cached items
 * for the tab id or posts a request. The reply handler parses the items, shows them only if they
 * still match the current tab, and caches them by tab id.
 */
package com.belrero.carclub.homepage.widget;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.aliyun.apsara.alivclittlevideo.activity.VideoListActivity;
import com.belrero.carclub.FM.activity.ArticleDetailActivity;
import com.belrero.carclub.FM.activity.FMActivity;
import com.belrero.carclub.FM.bean.FMArticleBean;
import com.belrero.carclub.FM.bean.FMVideoBean;
import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.common.manager.CountClickManager;
import com.belrero.carclub.common.manager.NewDataCountManager;
import com.belrero.carclub.common.widget.RoundImageView;
import com.belrero.carclub.homepage.adapter.HPNewsRvAdapter;
import com.belrero.carclub.homepage.bean.Data18Bean;
import com.belrero.carclub.homepage.bean.HPMainStoreyBean;
import com.belrero.carclub.util.ImageLoader;
import com.belrero.carclub.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class HPNewsView extends LinearLayout implements View.OnClickListener,
        ViewPager.OnPageChangeListener, OKHttpUtil.CustomRequestCallback {
    /**
     * Request type codes carried in each CallbackMessage so onSuccess can tell replies apart;
     * article replies are parsed as FMArticleBean, video replies as FMVideoBean.
     */
    private static final int REQUEST_ARTICLE_LIST = 1;
    private static final int REQUEST_VIDEO_LIST = 2;
    private TextView titleTv;
    private TextView subTitleTv;
    private TextView moreTv;
    private ConstraintLayout hpNewsImageCl;
    private RoundImageView largeImageIv;
    private TextView largeImageTv;
    private RoundImageView twoSmallImageOneIv;
    private RoundImageView twoSmallImageTwoIv;
    private RoundImageView fourSmallImageOneIv;
    private RoundImageView fourSmallImageTwoIv;
    private RoundImageView fourSmallImageThreeIv;
    private RoundImageView fourSmallImageFourIv;
    private HPNewsStoreySlidingTabStrip2 slidingTabStrip;
    private RecyclerView recyclerView;

    /**
     * Data behind the image block, kept so the click handlers can read each image's type and id;
     * showImage nulls both before loading, so clicks after a reload never use the previous data.
     */
    private List<Data18Bean.ImageInfoBean> smallImageList;
    private Data18Bean.ImageInfoBean largeImageBean;

    private List<Data18Bean.TabListBean> mTabList;
    private HPNewsRvAdapter mAdapter;
    /**
     * The single list instance handed to the adapter in init; it is always cleared and refilled in
     * place rather than replaced, so the adapter keeps reading current data.
     */
    private List<Object> mList = new ArrayList<>();
    private List<String> mTabNameList = new ArrayList<>();

    /**
     * Index of the tab last passed to requestData; handleArticlesData compares a reply's tab id
     * against the tab at this index before showing it.
     */
    private int mCurrentPosition;

    /**
     * Cache of fetched items keyed by tab id, not tab position; an entry is reused only when
     * non-empty, otherwise the tab is fetched again.
     */
    private HashMap<Integer, List<Object>> mHashMap = new HashMap<>();

    public HPNewsView(Context context) {
        this(context, null);
    }

    public HPNewsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Inflates the layout with this view as parent, so the children are found on it; the adapter
     * wraps mList before any data exists, and the tab strip reports selection back through
     * onPageSelected.
     */
    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.hp_news_storey, this);
        titleTv = view.findViewById(R.id.hp_news_title_tv);
        subTitleTv = view.findViewById(R.id.hp_news_sub_title_tv);
        moreTv = view.findViewById(R.id.hp_news_more_tv);
        hpNewsImageCl = view.findViewById(R.id.hp_news_image_cl);
        largeImageIv = view.findViewById(R.id.hp_news_large_image_iv);
        largeImageTv = view.findViewById(R.id.hp_news_large_image_tv);
        twoSmallImageOneIv = view.findViewById(R.id.hp_news_two_small_image_one_iv);
        twoSmallImageTwoIv = view.findViewById(R.id.hp_news_two_small_image_two_iv);
        fourSmallImageOneIv = view.findViewById(R.id.hp_news_four_small_image_one_iv);
        fourSmallImageTwoIv = view.findViewById(R.id.hp_news_four_small_image_two_iv);
        fourSmallImageThreeIv = view.findViewById(R.id.hp_news_four_small_image_three_iv);
        fourSmallImageFourIv = view.findViewById(R.id.hp_news_four_small_image_four_iv);
        slidingTabStrip = view.findViewById(R.id.hp_news_sliding_tab_strip);
        recyclerView = view.findViewById(R.id.hp_news_recycler_view);

        setListener();

        mAdapter = new HPNewsRvAdapter(getContext(), mList);
        recyclerView.setAdapter(mAdapter);

        slidingTabStrip.setOnPageChangeListener(this);
    }

    private void setListener() {
        moreTv.setOnClickListener(this);
        largeImageIv.setOnClickListener(this);
        twoSmallImageOneIv.setOnClickListener(this);
        twoSmallImageTwoIv.setOnClickListener(this);
        fourSmallImageOneIv.setOnClickListener(this);
        fourSmallImageTwoIv.setOnClickListener(this);
        fourSmallImageThreeIv.setOnClickListener(this);
        fourSmallImageFourIv.setOnClickListener(this);
    }

    /**
     * Returns without change when the bean or its data18 part is null; with no tabs it updates
     * only the header and images and leaves the old tabs and items as they were.
     */
    public void updateUI(HPMainStoreyBean bean) {
        if (bean == null) {
            return;
        }

        Data18Bean data18Bean = bean.getData18();
        if (data18Bean == null) {
            return;
        }
        titleTv.setText(bean.getTitle());
        subTitleTv.setText(bean.getDesc());
        showImage(data18Bean);

        mTabList = data18Bean.getTabList();
        if (mTabList != null && mTabList.size() > 0) {
            // Names and items are cleared only when a new non-empty tab list arrives, and the
            // adapter is told at once so it never shows items of the old tabs.
            mTabNameList.clear();
            mList.clear();
            mAdapter.notifyDataSetChanged();
            Data18Bean.TabListBean tabListBean;
            for (int i = 0; i < mTabList.size(); i++) {
                tabListBean = mTabList.get(i);
                if (tabListBean != null) {
                    // A null tab entry adds no name.
                    mTabNameList.add(tabListBean.getName());
                }
                // Runs on each pass and always targets the first tab: it resets mCurrentPosition
                // to 0, then copies that tab's cached items or posts a request for them.
                requestData(0);
            }

            // The strip gets the full name list only after the loop.
            slidingTabStrip.notifyDataSetChanged(mTabNameList);
        }
    }

    /**
     * 图片展示
     *
     * @param data
     */
    private void showImage(Data18Bean data) {
        // Everything is hidden and both references cleared first, so a module other than 1 or 2
        // leaves the whole image block hidden and every image click does nothing.
        largeImageBean = null;
        smallImageList = null;
        hpNewsImageCl.setVisibility(GONE);
        largeImageIv.setVisibility(GONE);
        twoSmallImageOneIv.setVisibility(GONE);
        twoSmallImageTwoIv.setVisibility(GONE);
        fourSmallImageOneIv.setVisibility(GONE);
        fourSmallImageTwoIv.setVisibility(GONE);
        fourSmallImageThreeIv.setVisibility(GONE);
        fourSmallImageFourIv.setVisibility(GONE);
        int module = data.getModule();//1:2张，2:4张
        if (module == 1 || module == 2) {
            hpNewsImageCl.setVisibility(VISIBLE);
            showLargeImage(data);

            showSmallImage(data, module);
        }
    }

    /**
     * Only the first entry of bigInfo is used; its caption is hidden when the title is empty, and
     * a missing or null first entry leaves the large image hidden.
     */
    private void showLargeImage(Data18Bean data) {
        List<Data18Bean.ImageInfoBean> largeList = data.getBigInfo();
        if (largeList != null && largeList.size() > 0 && largeList.get(0) != null) {
            largeImageBean = largeList.get(0);
            String name = largeImageBean.getTitle();
            largeImageTv.setText(name);
            largeImageTv.setVisibility(TextUtils.isEmpty(name) ? GONE : VISIBLE);
            loadImage(largeImageIv, largeList.get(0).getImgUrl());
        }
    }

    /**
     * Module 1 uses the two-image views, module 2 the four-image views. Example: module 1 with
     * three entries loads entries 0 and 1, and entry 2 is kept in smallImageList but never shown;
     * module 2 with two entries shows two views and the other two stay hidden from showImage. A
     * null entry leaves its view hidden.
     */
    private void showSmallImage(Data18Bean data, int module) {
        List<Data18Bean.ImageInfoBean> smallList = data.getSmallInfo();
        if (smallList != null && smallList.size() > 0) {
            smallImageList = smallList;
            if (smallList.get(0) != null) {
                RoundImageView iv1 = (module == 1) ? twoSmallImageOneIv : fourSmallImageOneIv;
                loadImage(iv1, smallList.get(0).getImgUrl());
            }
            if (smallList.size() >= 2 && smallList.get(1) != null) {
                RoundImageView iv2 = (module == 1) ? twoSmallImageTwoIv : fourSmallImageTwoIv;
                loadImage(iv2, smallList.get(1).getImgUrl());
            }

            if (module == 2) {
                if (smallList.size() >= 3 && smallList.get(2) != null) {
                    loadImage(fourSmallImageThreeIv, smallList.get(2).getImgUrl());
                }
                if (smallList.size() >= 4 && smallList.get(3) != null) {
                    loadImage(fourSmallImageFourIv, smallList.get(3).getImgUrl());
                }
            }
        }
    }

    /**
     * Visibility is set here, so a view becomes visible only when it is given a URL to load.
     */
    private void loadImage(RoundImageView iv, String imageUrl) {
        iv.setVisibility(VISIBLE);
        ImageLoader.load(getContext(), iv, imageUrl);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.hp_news_more_tv://更多
                Intent intent = new Intent(getContext(), FMActivity.class);
                // With CLEAR_TOP, an FMActivity already in the task is brought forward and the
                // activities above it are closed.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("comeFrom", CountClickManager.FROM_OTHER);
                getContext().startActivity(intent);
                clickCount("SY_Fm_FM_Other_2_More_click", null, null);
                break;
            case R.id.hp_news_large_image_iv://第一张大图
                if (largeImageBean != null) {
                    clickImage(largeImageBean.getType(), largeImageBean.getId());
                }
                break;
            case R.id.hp_news_two_small_image_one_iv://两张图中的第一张小图
            case R.id.hp_news_four_small_image_one_iv://四张图中的第一张小图
                clickSmallImage(0);
                break;
            case R.id.hp_news_two_small_image_two_iv://两张图中的第二张小图
            case R.id.hp_news_four_small_image_two_iv://四张图中的第二张小图
                clickSmallImage(1);
                break;
            case R.id.hp_news_four_small_image_three_iv://四张图中的第三张小图
                clickSmallImage(2);
                break;
            case R.id.hp_news_four_small_image_four_iv://四张图中的第四张小图
                clickSmallImage(3);
                break;
        }
    }

    /**
     * 点击小图
     *
     * @param position
     */
    private void clickSmallImage(int position) {
        // The position indexes smallImageList directly, matching the order showSmallImage used to
        // fill the views, so view and data line up for both modules.
        if (smallImageList == null || smallImageList.size() <= position) {
            return;
        }
        Data18Bean.ImageInfoBean bean = smallImageList.get(position);
        if (bean == null) {
            return;
        }
        clickImage(bean.getType(), bean.getId());
    }

    /**
     * 点击图片
     *
     * @param type：类型
     * @param id
     */
    private void clickImage(int type, String id) {
        // 图片点击埋点：key 为 article_id 或 video_id，value 为对应的 id
        String key = null;
        if (type == 1) {//1：跳文章详情
            key = "article_id";
            Intent intent = new Intent(getContext(), ArticleDetailActivity.class);
            intent.putExtra("article_id", id);
            intent.putExtra("myTYPE", 4);
            intent.putExtra("lastPage", "APP_HomePage_01_V210");
            getContext().startActivity(intent);
        } else if (type == 2) {//2：跳视频详情
            key = "video_id";
            VideoListActivity.newInstance(getContext(), Integer.valueOf(id), 1, 1);
        }
        clickCount("SY_Fm_FM_Other_2_Image_click", key, id);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The position is checked against the name list; a valid one records the tab name as a
        // click event, then loads that tab's items.
        if (mTabNameList != null && mTabNameList.size() > position) {
            // 标签点击埋点，value 为标签名称
            clickCount("SY_Fm_FM_Other_2_Tab_click", "tab", mTabNameList.get(position));
            requestData(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Every tracking event goes through the shared NewDataCountManager instance; key and resource
     * may both be null, as for the more button.
     */
    private void clickCount(String event, String key, String resource) {
        NewDataCountManager.getInstance(getContext()).clickCount(event, key, resource);
    }

    /**
     * The list is cleared and the adapter notified before any check, so an out-of-range or null
     * tab still leaves the list empty.
     */
    private void requestData(int position) {
        mCurrentPosition = position;
        mList.clear();
        mAdapter.notifyDataSetChanged();
        if (mTabList == null || mTabList.size() <= position) {
            return;
        }
        Data18Bean.TabListBean tabListBean = mTabList.get(position);
        if (tabListBean == null) {
            return;
        }
        // The type is compared as text: 0 and 1 load articles, 4 loads videos, and any other type
        // leaves the list empty with no request.
        String type = String.valueOf(tabListBean.getType());
        if ("0".equals(type) || "1".equals(type) || "4".equals(type)) {
            int tabId = tabListBean.getId();
            List<Object> list = mHashMap.get(tabId);
            if (list != null && list.size() > 0) {
                mList.addAll(list);
                mAdapter.notifyDataSetChanged();
            } else {
                if ("0".equals(type) || "1".equals(type)) {
                    doPostFMArticlesData(tabId);
                } else {
                    requestFMVideosData(tabId);
                }
            }
        }
    }

    /**
     * Always asks for page 1 with three items.
     */
    private void doPostFMArticlesData(int tabId) {
        String url = "https://fm.app.example/fm/articleList";
        HashMap<String, String> params = new HashMap<>();
        params.put("tabId", String.valueOf(tabId));
        params.put("pageNumber", String.valueOf(1));
        params.put("pageSize", String.valueOf(3));

        sendRequest(url, params, REQUEST_ARTICLE_LIST, tabId);
    }

    /**
     * 获取视频列表
     */
    private void requestFMVideosData(int tabId) {
        // Asks for page 1 with three items; the tab id reaches the reply handler only through the
        // callback message.
        String url = "https://fm.app.example/fm/tabVideoList";
        HashMap<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(1));
        params.put("pageSize", String.valueOf(3));
        sendRequest(url, params, REQUEST_VIDEO_LIST, tabId);
    }

    /**
     * The tab id is wrapped in the message's objects array so the reply can be matched to the tab
     * that asked for it.
     */
    private void sendRequest(String url, HashMap<String, String> params, int type, int tabId) {
        OKHttpUtil.sendRequest(url, OKHttpUtil.HttpMethod.POST, params,
                new CallbackMessage(type, getContext(), this, new Object[]{tabId}));
    }

    @Override
    public void onSuccess(String result, CallbackMessage message) {
        // Replies of any other type are ignored.
        if (message.type == REQUEST_ARTICLE_LIST || message.type == REQUEST_VIDEO_LIST) {
            handleArticlesData(message.type, result, message.objects);
        }
    }

    /**
     * Drops the reply when the tab id is missing, the code field is non-zero, or the list is
     * missing or empty, so neither the screen nor the cache changes.
     */
    private void handleArticlesData(int type, String result, Object[] objects) {
        if (objects == null || objects.length < 1 || !(objects[0] instanceof Integer)) {
            return;
        }

        int code = StringUtils.getIntFromJson(result, "code");
        if (code != 0) {
            return;
        }
        String data = StringUtils.getStringFromJson(result, "data");

        boolean isArticle = type == REQUEST_ARTICLE_LIST;

        List<Object> list = new ArrayList<>();
        if (isArticle) {
            List<FMArticleBean> articleList = StringUtils.getArrayFromJson(data, "list", FMArticleBean.class);
            if (articleList != null && articleList.size() > 0) {
                list.addAll(articleList);
            } else {
                return;
            }
        } else {
            List<FMVideoBean> videoList = StringUtils.getArrayFromJson(data, "list", FMVideoBean.class);
            if (videoList != null && videoList.size() > 0) {
                list.addAll(videoList);
            } else {
                return;
            }
        }
        // Example: the tab at position 1 (id 7) posts a request, then the user selects position 2
        // before the reply arrives; the reply's id 7 does not match that tab, so the screen is
        // left alone, but the items are still cached under 7 and show at once when position 1 is
        // selected again.
        if (mTabList != null && mTabList.size() > mCurrentPosition) {
            int tabId = (int) objects[0];
            Data18Bean.TabListBean tabListBean = mTabList.get(mCurrentPosition);
            if (tabListBean != null && tabId == tabListBean.getId()) {
                mList.clear();
                mList.addAll(list);
                mAdapter.notifyDataSetChanged();
            }
            mHashMap.put(tabId, list);
        }
    }

    /**
     * A failed request changes nothing: the list stays empty from requestData and nothing is
     * cached, so selecting the tab again posts a new request.
     */
    @Override
    public void onFailure(Call call, Exception e, CallbackMessage callbackMessage) {

    }
}
