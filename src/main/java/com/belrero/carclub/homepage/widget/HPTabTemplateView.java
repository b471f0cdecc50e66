/*
 * Renders one home-page storey as a titled block with a horizontal tab strip, a content list for
 * the selected tab, an optional bottom "more" link, bottom banner adverts and an optional dynamic
 * ad container. setTemplateViewData clears every part through resetData, then fills title,
 * subtitle and the right-hand link, and builds the tabs, banner and first tab's content from the
 * storey's type 5 or type 14 data. Tab clicks come back through onCurrentItemClick, which restyles
 * the tabs, swaps only the content list and scrolls the chosen tab into view. The bound storey in
 * viewDataBean is shared state read by the list, "more" and click-count paths, and is null after a
 * reset.
 */
package com.belrero.carclub.homepage.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrero.carclub.R;
import com.belrero.carclub.common.manager.MoreDataManager;
import com.belrero.carclub.common.manager.NewDataCountManager;
import com.belrero.carclub.common.widget.RoundImageView;
import com.belrero.carclub.dspad.DspAdNative;
import com.belrero.carclub.dspad.DspAdSlot;
import com.belrero.carclub.homepage.adapter.HPBannerAdapter;
import com.belrero.carclub.homepage.adapter.HPTabTemplateContentAdapter;
import com.belrero.carclub.homepage.adapter.HPTabTemplateScrollViewAdapter;
import com.belrero.carclub.homepage.bean.Data14Bean;
import com.belrero.carclub.homepage.bean.Data2Bean;
import com.belrero.carclub.homepage.bean.Data5Bean;
import com.belrero.carclub.homepage.bean.DspAdvBean;
import com.belrero.carclub.homepage.bean.HPMainStoreyBean;
import com.belrero.carclub.homepage.bean.HPTabTemplateScrollViewBean;
import com.belrero.carclub.util.DisplayUtil;
import com.belrero.carclub.util.ImageLoader;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.CornerFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 功能描述：通用tab模板：标题、副标题、右侧更多、tab商品列表、列表底部更多、列表底部轮播广告位
 */
public class HPTabTemplateView<T> extends LinearLayout implements TabHorizontalScrollView.CurrentItemClickListener {
    private LinearLayout mLayoutTitle;
    private View mViewFill;
    private TextView mTvTitle;
    private TextView mTvSubTitle;
    private TextView mTvRightText;

    private TabHorizontalScrollView mTabScrollView;
    private ImageView mTabLeftEdgeIv, mTabRightEdgeIv;
    private RecyclerView mRecyclerView;
    private TextView mTvBottomMoreText;
    /**
     * Multi-image auto-scrolling banner, shown only when a type 5 storey has two or more adverts.
     */
    private HPBannerView mBannerBottomView;
    /**
     * Single static advert image, used instead of the scrolling banner when exactly one advert is
     * present.
     */
    private RoundImageView mBannerBottomViewOne;

    private Context context;
    /**
     * Storey currently bound; null before the first bind and between resetData and assignment, so
     * readers null-check it.
     */
    private HPMainStoreyBean viewDataBean;
    private HPTabTemplateScrollViewAdapter tabAdapter;
    /**
     * Created once on first use and then reused, with data swapped through changeData.
     */
    private HPTabTemplateContentAdapter contentAdapter;

    /**
     * 动态广告
     */
    private DspAdNative dspAdNative;
    /**
     * Created lazily and reused across binds; it is removed and re-added rather than rebuilt.
     */
    private CornerFrameLayout adContainerFl;

    public HPTabTemplateView(Context context) {
        this(context, null);
    }

    public HPTabTemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        setOrientation(LinearLayout.VERTICAL);
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_homepage_template_tab, this);
        mLayoutTitle = rootView.findViewById(R.id.layout_title);
        mViewFill = rootView.findViewById(R.id.view_fill);
        mTvTitle = rootView.findViewById(R.id.tv_tab_template_title);
        mTvSubTitle = rootView.findViewById(R.id.tv_tab_template_sub_title);
        mTvRightText = rootView.findViewById(R.id.tv_tab_template_title_right);

        mTabScrollView = rootView.findViewById(R.id.tab_horizontal_scroll_view);
        mTabLeftEdgeIv = rootView.findViewById(R.id.tab_left_edge_iv);
        mTabRightEdgeIv = rootView.findViewById(R.id.tab_right_edge_iv);
        mRecyclerView = rootView.findViewById(R.id.tab_recycler_view);
        mTvBottomMoreText = rootView.findViewById(R.id.tv_bottom_more_text);

        mBannerBottomView = rootView.findViewById(R.id.banner_bottom_advert);
        mBannerBottomViewOne = rootView.findViewById(R.id.banner_bottom_advert_one);

        mTabScrollView.setCurrentItemClickListener(this);
        mTabScrollView.setOnScrollChangeListener(new TabHorizontalScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChanged(int scrollX, int scrollY, int oldX, int oldY) {
                int distance = mTabScrollView.getScrollX();
                // Assumes the scroll view's single child is the tab row; its extra width beyond
                // the viewport is the maximum scroll offset.
                int leftDistance = mTabScrollView.getChildAt(0).getMeasuredWidth() - mTabScrollView.getMeasuredWidth();
                if (distance == 0) {
                    mTabLeftEdgeIv.setVisibility(View.GONE);
                } else {
                    mTabLeftEdgeIv.setVisibility(View.VISIBLE);
                }

                if (distance == leftDistance) {
                    mTabRightEdgeIv.setVisibility(View.GONE);
                } else {
                    mTabRightEdgeIv.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    public void setTemplateViewData(HPMainStoreyBean viewDataBean) {
        // Reset runs before the null check so that binding null still clears all old content.
        resetData();
        if (viewDataBean == null) {
            return;
        }
        this.viewDataBean = viewDataBean;
        setViewTitle(viewDataBean.getTitle());
        setViewSubTitle(viewDataBean.getDesc());
        setViewRightText(viewDataBean.getType(), viewDataBean.getJumpType(), viewDataBean.getMoreJumpUrl());
        // False means a full build: tabs, banner and the content of tab 0 together.
        showListData(false,0);
        if (viewDataBean.getType() == 5) {//首页商城楼层才显示底部广告
            // The flag is set in onADClosed, so once the user closes this ad it is not shown on
            // later binds.
            if (!MoreDataManager.getInstance().isHomeIntegralAreaAdClosed()) {
                if (adContainerFl != null) {
                    // Removed first because the same container is reused and is re-added below;
                    // adding a view that still has a parent throws IllegalStateException.
                    removeView(adContainerFl);
                }
                Data5Bean data5 = viewDataBean.getData5();
                if (data5 != null && data5.getDspAdv() != null) {
                    DspAdvBean dspAdvBean = data5.getDspAdv();
                    String adType = dspAdvBean.getAdType();
                    // Only these two ad types proceed; any other type returns here, leaving no
                    // container attached.
                    if (!"gdt".equals(adType) && !"news".equals(adType)) {
                        return;
                    }
                    if (adContainerFl == null) {
                        adContainerFl = createAdContainer();
                    }
                    // Added as the last child of this vertical layout, so it sits below the banner
                    // views.
                    addView(adContainerFl);
                    loadAd(adType, dspAdvBean.getId(), dspAdvBean.getAdTypeBackupFirst());
                }
            }
        }
    }

    private void resetData() {
        viewDataBean = null;
        setTabAdapter(null);
        setContentAdapter(null);
        setViewTitle("");
        setViewSubTitle("");
        // Type 14 with an empty URL hides the right-hand link; the type only matters once the link
        // is clicked.
        setViewRightText(14, 0, "");
        showBottomMoreView(null);
        // A type other than 5 hides both banner views.
        showBottomBannerView(14, null);
        // Without this, a type 5 ad container from a previous storey would remain when a different
        // storey is bound.
        if (adContainerFl != null) {
            removeView(adContainerFl);
        }
    }

    /**
     * onlyList true is used on tab clicks to rebuild only the content list; position is the
     * selected tab index. Storey types other than 5 and 14 show no tabs or list.
     */
    private void showListData(boolean onlyList, int position) {
        if (viewDataBean == null) {
            return;
        }
        int type = viewDataBean.getType();
        switch (type) {
            case 5:
                if (viewDataBean.getData5() == null) {
                    return;
                }
                if (!onlyList) {
                    addTabListData(type, viewDataBean.getData5().getTabs());
                    // The banner belongs to the whole storey, not to a tab, so it is only rebuilt
                    // on a full bind.
                    showBottomBannerView(type, viewDataBean.getData5().getAdveritis());
                }
                addContentListData(viewDataBean.getData5().getTabs(), position);
                break;

            case 14: //图文栏目推荐
                if (!onlyList) {
                    addTabListData(type, viewDataBean.getData14());
                }
                addContentListData(viewDataBean.getData14(), position);
                break;

            default:
                break;
        }

    }

    /**
     * Converts the storey's entries into tab beans: type 5 tabs carry both tab id and name, type
     * 14 entries only a name. Null entries and entries of any other class produce no tab.
     */
    private <T> void addTabListData(int itemType, List<T> listData) {
        if (listData != null && listData.size() > 0) {
            List<HPTabTemplateScrollViewBean> listViewData = new ArrayList<>();
            for (int i = 0; i < listData.size(); i++) {
                T entity = listData.get(i);
                if (entity == null) {
                    continue;
                }
                if (entity instanceof Data5Bean.TabsBean) {
                    Data5Bean.TabsBean t = (Data5Bean.TabsBean) entity;
                    HPTabTemplateScrollViewBean bean = new HPTabTemplateScrollViewBean(itemType, t.getTabId(), t.getTabName());
                    listViewData.add(bean);
                } else if (entity instanceof Data14Bean) {
                    Data14Bean t = (Data14Bean) entity;
                    HPTabTemplateScrollViewBean bean = new HPTabTemplateScrollViewBean(itemType, t.getTabName());
                    listViewData.add(bean);
                }
            }
            setTabAdapter(listViewData);
            // Gives the bottom link the first tab's target, matching the initially selected tab;
            // it only becomes visible for storey type 4.
            if (listViewData.size() >= 1) {
                HPTabTemplateScrollViewBean viewBean = listViewData.get(0);
                showBottomMoreView(viewBean);
            }
        }
    }

    private void setTabAdapter(List<HPTabTemplateScrollViewBean> listData) {
        HPTabTemplateScrollViewAdapter adapter = new HPTabTemplateScrollViewAdapter(context, listData);
        // Passing null clears the strip, which resetData relies on.
        mTabScrollView.setViewData(adapter, listData);
    }

    /**
     * The content becomes the goods or image list of the selectedPosition-th non-null entry, in
     * the same order as the tabs. If that index matches no non-null entry, an empty list is set.
     */
    private <T> void addContentListData(List<T> listData, int selectedPosition) {
        if (listData != null && listData.size() > 0) {
            // Stays an empty list when the for loop matches nothing; null entries are skipped here
            // as in addTabListData, so the counted index lines up with tab positions.
            List finalListData = new ArrayList<>();
            int index = 0;
            for (int i = 0; i < listData.size(); i++) {
                T entity = listData.get(i);
                if (entity == null) {
                    continue;
                }
                if (selectedPosition == index) {
                    if (entity instanceof Data5Bean.TabsBean) {
                        finalListData = ((Data5Bean.TabsBean) entity).getGoods();
                    } else if (entity instanceof Data14Bean) {
                        finalListData = ((Data14Bean) entity).getImgList();
                    }
                }
                index++;
            }
            setContentAdapter(finalListData);
        }
    }

    /**
     * The first call, from resetData, creates the adapter with a null list; later calls only swap
     * data.
     */
    private <T> void setContentAdapter(List<T> listData) {
        if (contentAdapter == null) {
            contentAdapter = new HPTabTemplateContentAdapter<T>(context, listData);
            mRecyclerView.setAdapter(contentAdapter);
        } else {
            contentAdapter.changeData(listData);
        }
        // Refreshed on every call because the bound storey, and so its check code, may have
        // changed since the adapter was created.
        contentAdapter.setCountEventName(getCountEventName());
    }

    /**
     * The storey's check code doubles as the click-count event name for type 14 clicks.
     */
    private String getCountEventName() {
        if (viewDataBean == null) {
            return "";
        }
        return viewDataBean.getCheckCode();
    }

    private void setViewTitle(String text) {
        mTvTitle.setText(TextUtils.isEmpty(text) ? "" : text);
        // An empty title hides the whole title row and shows the filler view in its place, keeping
        // some spacing above the tabs.
        mLayoutTitle.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
        mViewFill.setVisibility(TextUtils.isEmpty(text) ? VISIBLE : GONE);
    }

    private void setViewSubTitle(String text) {
        mTvSubTitle.setText(TextUtils.isEmpty(text) ? "" : text);
    }

    private void setViewRightText(final int itemType, final int jumpType, final String jumpUrl) {
        // Shown only when a jump URL exists and the storey is not type 4.
        mTvRightText.setVisibility(!TextUtils.isEmpty(jumpUrl) && itemType != 4 ? VISIBLE : GONE);
        mTvRightText.setText("更多");
        // The listener captures the values of this call, so each bind replaces the previous
        // target.
        mTvRightText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemType == 4) {
                    return;
                }
                // Navigation happens first, then the click is counted by storey type: a fixed
                // event for type 5, the storey's check code for type 14.
                UIUtil.jump(context, jumpType, jumpUrl);
                switch (itemType) {
                    case 5:
                        NewDataCountManager.getInstance(context).doPostClickCount(
                                "SY_Point_Mall_Other_2_Link_click");
                        break;
                    case 14:
                        NewDataCountManager.getInstance(context).doPostClickCount(getCountEventName());
                        break;
                    default:
                        break;
                }
            }
        });
    }


    /**
     * Always hidden first, so a null bean or any storey type other than 4 leaves the link hidden.
     */
    private void showBottomMoreView(final HPTabTemplateScrollViewBean tabScrollViewBean) {
        mTvBottomMoreText.setVisibility(View.GONE);
        if (viewDataBean != null) {
            int storyType = viewDataBean.getType();
            if (storyType == 4 && tabScrollViewBean != null) {
                mTvBottomMoreText.setVisibility(View.VISIBLE);
                mTvBottomMoreText.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses the tab's own "more" target, not the storey's right-hand link.
                        UIUtil.jump(context, tabScrollViewBean.getMoreJumpType(), tabScrollViewBean.getMoreJumpUrl());
                        NewDataCountManager.getInstance(context).doPostClickCount(
                                "SY_Shop_Whole_Other_2_Button_click");
                    }
                });
            }
        }

    }

    /**
     * Hides both banner views first; at most one of them is then shown, chosen by advert count:
     * one advert uses the static image, two or more use the scrolling banner.
     */
    private void showBottomBannerView(int storyType, final List<Data2Bean> finalAdvertListData) {
        mBannerBottomView.setVisibility(View.GONE);
        mBannerBottomViewOne.setVisibility(View.GONE);
        if (storyType == 5 && finalAdvertListData != null && finalAdvertListData.size() > 0) {
            if (finalAdvertListData.size() == 1) {
                mBannerBottomViewOne.setVisibility(View.VISIBLE);
                displayBannerImage(mBannerBottomViewOne, 0, finalAdvertListData);
            } else {
                mBannerBottomView.setVisibility(View.VISIBLE);
                mBannerBottomView.startAutoScroll();
                // Null adverts are skipped here, so the image list can be shorter than the advert
                // list.
                List<String> imageList = new ArrayList<>();
                for (int i = 0; i < finalAdvertListData.size(); i++) {
                    Data2Bean bannerBean = finalAdvertListData.get(i);
                    if (bannerBean == null) {
                        continue;
                    }
                    imageList.add(bannerBean.getImgUrl());
                }
                HPBannerAdapter adapter = new HPBannerAdapter(context, imageList, 7);
                adapter.addImagePageAdapterListener(new HPBannerAdapter.ImagePageAdapterListener() {
                    @Override
                    public void displayImage(RoundImageView imageView, int position) {
                        // The position is checked against the full advert list before indexing
                        // into it.
                        if (imageView == null || position < 0 || position >= finalAdvertListData.size()) {
                            return;
                        }
                        displayBannerImage(imageView, position, finalAdvertListData);
                    }
                });
                mBannerBottomView.setBannerAdapter(adapter);
            }
        }
    }

    private void displayBannerImage(RoundImageView imageView, int position, final List<Data2Bean> finalAdvertListData) {
        // Callers pass an in-range position; a null advert leaves the image view without a new
        // image or click handler.
        final Data2Bean bannerBean = finalAdvertListData.get(position);
        if (bannerBean == null) {
            return;
        }
        // The placeholder drawable shows while the image loads or if it fails.
        ImageLoader.load(context, imageView, bannerBean.getImgUrl(), R.drawable.default_img_710_226);
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                handleClickAdvert(bannerBean);
            }
        });
    }

    private void handleClickAdvert(Data2Bean bannerBean) {
        if (bannerBean == null) {
            return;
        }
        UIUtil.jump(context, bannerBean.getJumpType(), bannerBean.getJumpUrl());
        //点击量
        NewDataCountManager.getInstance(context).clickCount("SY_Point_Whole_Other_2_Banner_click",
                "banner_id", bannerBean.getId());
    }


    @Override
    public void onCurrentItemClick(int selectedIndex, boolean isInitListener, List listViewData) {
        // Restyle first, then swap the list for the same index, so highlight and content stay in
        // step.
        changeTabView(selectedIndex);
        showListData(true, selectedIndex);
        if (selectedIndex >= 0 && selectedIndex < listViewData.size()) {
            HPTabTemplateScrollViewBean tabScrollViewBean = (HPTabTemplateScrollViewBean) listViewData.get(selectedIndex);
            showBottomMoreView(tabScrollViewBean);
            if (!isInitListener) {//点击量
                clickCount(tabScrollViewBean);
            }

            // Scrolls the chosen tab fully into view, whichever side it is cut off on.
            LinearLayout parent = (LinearLayout) mTabScrollView.getChildAt(0);
            View selectedView = parent.getChildAt(selectedIndex);
            int scrollViewScrollX = mTabScrollView.getScrollX();

            int selectedViewLeftX = selectedView.getLeft();
            // Tab cut off on the left: scroll so that its left edge lines up with the viewport's
            // left edge.
            if (scrollViewScrollX > selectedViewLeftX) {
                mTabScrollView.smoothScrollTo(selectedViewLeftX, 0);
            }
            int widthScrollView = mTabScrollView.getWidth();
            int selectedViewRightX = selectedView.getRight();
            int right = scrollViewScrollX + widthScrollView;
            if (selectedViewRightX > right) {
                // Tab cut off on the right: scroll so that its right edge plus 5dp lines up with
                // the viewport's right edge. Example: scrollX 0, viewport 360px, tab right 400px,
                // 5dp = 15px gives scrollTo(55).
                int width = selectedViewRightX + DisplayUtil.formatDipToPx(context, 5) - widthScrollView;
                mTabScrollView.smoothScrollTo(width, 0);
            }
        }
    }

    /**
     * Type 5 tabs send a parameterised event with the tab id as "tag_id". Type 14 posts the
     * storey's check code directly and then returns at the empty-event check. Other types send
     * nothing.
     */
    private void clickCount(HPTabTemplateScrollViewBean tabScrollViewBean) {
        if (tabScrollViewBean == null) {
            return;
        }
        String eventId = "";
        switch (tabScrollViewBean.getItemType()) {
            case 5:
                eventId = "SY_Point_Mall_Other_2_Tab_click";
                break;
            case 14:
                NewDataCountManager.getInstance(context).doPostClickCount(getCountEventName());
                break;
            default:
                break;
        }
        if (TextUtils.isEmpty(eventId)) {
            return;
        }
        String param = "tag_id";
        NewDataCountManager.getInstance(context).clickCount(eventId, param, tabScrollViewBean.getTabId());
    }

    /**
     * Every tab is first given the unselected colour and border, then only the tab at
     * selectedIndex gets opaque white text and the filled background. An index outside the tab
     * range leaves every tab unselected. Each tab child must contain tv_item_text.
     */
    private void changeTabView(int selectedIndex) {
        LinearLayout parent = mTabScrollView.getParentLayout();
        if (parent == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View childAt = parent.getChildAt(i);
            TextView tv = childAt.findViewById(R.id.tv_item_text);
            tv.setTextColor(0xff222222);
            tv.setBackgroundResource(R.drawable.border_ebebeb_corners25_1px);
            if (selectedIndex == i) {
                tv.setTextColor(0xffffffff);
                tv.setBackgroundResource(R.drawable.bg_ff9745_corners25);
            }
        }
    }

    private CornerFrameLayout createAdContainer() {
        // Screen width minus 20dp, at a 6.4:1 aspect ratio. Example: 1080px screen at density 3
        // gives 1080 - 60 = 1020px wide and 1020 / 6.4 = 159.375, truncated to 159px high.
        int width = DisplayUtil.getScreenWidthInPx(context) - DisplayUtil.formatDipToPx(context, 20f);
        adContainerFl = new CornerFrameLayout(context);
        LayoutParams params = new LayoutParams(width, (int) ((double) width / 6.4));
        params.topMargin = DisplayUtil.formatDipToPx(context, 10f);
        adContainerFl.setLayoutParams(params);
        adContainerFl.setCornerRadius(DisplayUtil.formatDipToPx(context, 7f));
        return adContainerFl;
    }

    /**
     * Needs an Activity context; otherwise nothing loads and the empty container stays attached.
     */
    private void loadAd(String adType, String adChlID, String backupAdType) {
        if (!(context instanceof Activity)) {
            return;
        }
        if (dspAdNative == null) {
            // Built once around the current container; that works because adContainerFl is reused
            // rather than rebuilt.
            dspAdNative = new DspAdNative((Activity) context, adContainerFl);
        }
        int width = DisplayUtil.getScreenWidthInPx(context) - DisplayUtil.formatDipToPx(context, 20f);
        HashMap<String, String> adidMap = new HashMap<>();
        // Position ids keyed by ad type, so the slot can resolve an id for either the primary or
        // the backup type.
        adidMap.put("gdt", "YOUR_GDT_POS_ID");
        adidMap.put("news", "YOUR_NEWS_POS_ID");

        // Default ad size uses the same width and 6.4 ratio as createAdContainer, so the ad fills
        // its container.
        DspAdSlot slot = new DspAdSlot.Builder()
                .setAdTypes(adType, backupAdType)
                .setPosIDs(adidMap)
                .setDefaultLayoutParams(width, (int) ((double) width / 6.4))
                .setId(adChlID)
                .setEventNameShow("SY_Point_AD_Other_2_Banner_show")
                .setEventNameClick("SY_Point_AD_Other_2_Banner_click")
                .setEventNameClose("SY_Point_AD_Other_2_Banner_close")
                .build();
        dspAdNative.loadBannerAd(slot, new DspAdNative.BannerAdListener() {

            @Override
            public void onLoadAdPrepare(String adType) {

            }

            @Override
            public void onADClicked(String adType) {

            }

            @Override
            public void onNoAD() {
                // With no ad to show, the container is removed so no empty space is left; the next
                // bind can add it again.
                removeView(adContainerFl);
            }

            @Override
            public void onADExposure(String adType) {

            }

            @Override
            public void onADClosed(String adType) {
                // Persists the closed state, so setTemplateViewData skips this ad from then on.
                MoreDataManager.getInstance().setHomeIntegralAreaAdClosed(true);
            }
        });
    }

}
