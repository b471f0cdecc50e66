/*
 * A home-page section made of a title bar, a horizontal tab row with a sliding indicator strip,
 * and a RecyclerView that shows the selected tab's content. setTemplateViewData clears all parts
 * of the view, then fills the title, subtitle and "more" link, builds the tabs from the bean's
 * Data4 list and shows the content of tab 0. Tab clicks come back through onCurrentItemClick,
 * which recolors the tabs, moves the strip, swaps the content, logs the click unless it is a
 * reset, and scrolls the chosen tab into view. mCheckedTabIndicatorLeft is shared by that click
 * path and the scroll listener, which keeps the strip under the chosen tab while the row scrolls.
 */
package com.belrero.carclub.homepage.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrero.carclub.R;
import com.belrero.carclub.common.manager.NewDataCountManager;
import com.belrero.carclub.homepage.adapter.HPStoreTemplateContentAdapter;
import com.belrero.carclub.homepage.adapter.HPStoreTemplateScrollViewAdapter;
import com.belrero.carclub.homepage.bean.Data4Bean;
import com.belrero.carclub.homepage.bean.HPMainStoreyBean;
import com.belrero.carclub.homepage.bean.HPTabTemplateScrollViewBean;
import com.belrero.carclub.util.DisplayUtil;
import com.belrero.carclub.util.ImageLoader;
import com.belrero.carclub.util.UIUtil;

import java.util.ArrayList;
import java.util.List;

public class HPStoreTemplateView<T> extends LinearLayout implements TabHorizontalScrollView.CurrentItemClickListener {

    private TextView mTvTitle,mTvSubTitle,mTvRightText;
    private TabHorizontalScrollView mTabScrollView;
    private View mSlidingStrip;
    private RecyclerView mRecyclerView;
    private ImageView mTabLeftEdgeIv,mTabRightEdgeIv;

    /**
     * Created on first use and then reused, so the RecyclerView keeps one adapter whose data is
     * swapped.
     */
    private HPStoreTemplateContentAdapter contentAdapter;

    /**
     * Left edge of the strip in the tab row's content coordinates; the on-screen offset is this
     * value minus the row's scroll X.
     */
    private int mCheckedTabIndicatorLeft = 0;
    private HPMainStoreyBean viewDataBean;
    private LinearLayout mLayoutTitle;
    private View mViewFill;

    public HPStoreTemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Must be assigned before initView, which inflates and builds adapters with it.
        this.context = context;
        initView();
    }

    public HPStoreTemplateView(Context context) {
        this(context,null);
    }
    private Context context;
    private void initView() {
        this.setOrientation(VERTICAL);
        // Passing this as the root attaches the inflated children directly to this LinearLayout,
        // so the lookups below search this view.
        View view  = LayoutInflater.from(context)
                .inflate(R.layout.layout_homepage_template_store, this);

        mLayoutTitle = view.findViewById(R.id.layout_title);
        mViewFill = view.findViewById(R.id.view_fill);
        mTvTitle = view.findViewById(R.id.tv_tab_template_title);
        mTvSubTitle = view.findViewById(R.id.tv_tab_template_sub_title);
        mTvRightText = view.findViewById(R.id.tv_tab_template_title_right);

        mTabScrollView = view.findViewById(R.id.tab_horizontal_scroll_view);
        mSlidingStrip = view.findViewById(R.id.sliding_strip);
        mTabLeftEdgeIv = view.findViewById(R.id.tab_left_edge_iv);
        mTabRightEdgeIv = view.findViewById(R.id.tab_right_edge_iv);
        mRecyclerView = view.findViewById(R.id.tab_recycler_view);

        mTabScrollView.setCurrentItemClickListener(this);
        // As the row scrolls, the strip is shifted back by the scroll amount so it stays under the
        // checked tab, and the left edge image shows only once the row has left its start.
        mTabScrollView.setOnScrollChangeListener(new TabHorizontalScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                int scrollX = mTabScrollView.getScrollX();
                int tabViewWidth = mTabScrollView.getChildAt(0).getMeasuredWidth();
                int measuredWidth = mTabScrollView.getMeasuredWidth();
                //判断是否显示左边缘
                mTabLeftEdgeIv.setVisibility(scrollX == 0 ? View.GONE : View.VISIBLE);
                //显示已经选中的白色条纹
                mSlidingStrip.setTranslationX(mCheckedTabIndicatorLeft - mTabScrollView.getScrollX());
            }
        });
    }

    public void setTemplateViewData(HPMainStoreyBean data) {
        // Resetting before the null check means a null bean leaves the section blank instead of
        // showing the previous bean's data.
        resetData();
        if(null == data) return;
        viewDataBean = data;
        setViewTitle(data.getTitle());
        setViewSubTitle(data.getDesc());
        setViewRightText(data.getJumpType(), data.getMoreJumpUrl());

        // false builds the tab row, and index 0 selects the first entry's content.
        showListData(false,0);
    }

    private void resetData() {
        // Cleared before setContentAdapter runs, so getCountEventName returns "" while the view is
        // being reset.
        viewDataBean = null;
        setTabAdapter(null);
        setContentAdapter(-1,null);
        setViewTitle("");
        setViewSubTitle("");
        setViewRightText(0,"");
    }

    /**
     * On a tab click the tabs already exist, so only the content is replaced.
     */
    private void showListData(boolean isTabClick,int tabIndex) {
        if(null == viewDataBean) return;
        List<Data4Bean> tabDataList = viewDataBean.getData4();
        if(!isTabClick) {
            addTabListData(tabDataList);
        }
        addContentListData(tabDataList,tabIndex);
    }

    private void addTabListData(List<Data4Bean> data) {
        // With no entries the method returns early, leaving the empty tab adapter set during the
        // reset.
        if(null == data || data.size() == 0) return;

        List<HPTabTemplateScrollViewBean> dataList = new ArrayList<>();
        for (Data4Bean templateBean:data) {
            // Null entries are skipped, so the tab list can be shorter than the Data4 list.
            if(null == templateBean) continue;
            HPTabTemplateScrollViewBean tabBean = new HPTabTemplateScrollViewBean(
                    4,templateBean.getTabId(),
                    templateBean.getTabName(),templateBean.getJumpType(),
                    templateBean.getJumpUrl());
            // Each tab starts with its unchecked image and color; changeTabView switches the
            // selected one later.
            tabBean.setImgUrl(templateBean.getNoCheckedImgUrl());
            tabBean.setTextColor(templateBean.getNoCheckedColor());
            dataList.add(tabBean);
        }

        setTabAdapter(dataList);
    }

    private void setTabAdapter(List<HPTabTemplateScrollViewBean> data ) {
        HPStoreTemplateScrollViewAdapter adapter = new HPStoreTemplateScrollViewAdapter(context,data);
        mTabScrollView.setViewData(adapter,data);
    }

    /**
     * Only the entry at tabIndex is used; if that entry is null or the index is out of range, the
     * content stays as it was.
     */
    private void addContentListData(List<Data4Bean> data,int tabIndex) {
        if(null == data || data.size() == 0) return;
        for (int i = 0; i < data.size(); i++) {
            Data4Bean template = data.get(i);
            if(null == template) continue;
            if(tabIndex == i) {
                setContentAdapter(template.getSource(),template);
            }
        }
    }

    /**
     * The first call creates and attaches the adapter, and later calls call changeData on the
     * existing one. The count event name is refreshed on every call.
     */
    private void setContentAdapter(int templateType,Data4Bean adapterData){
        if(null == contentAdapter){
            contentAdapter = new HPStoreTemplateContentAdapter(context,templateType,adapterData);
            mRecyclerView.setAdapter(contentAdapter);
        }else {
            contentAdapter.changeData(templateType,adapterData);
        }
        contentAdapter.setCountEventName(getCountEventName());
    }

    private String getCountEventName() {
        if(null == viewDataBean) return "";
        return viewDataBean.getCheckCode();
    }

    private void setViewTitle(String title) {
        mTvTitle.setText(TextUtils.isEmpty(title) ? "" : title);
        // An empty title hides the title layout and shows the fill view in its place, so exactly
        // one of the two is visible.
        mLayoutTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        mViewFill.setVisibility(TextUtils.isEmpty(title) ?View.VISIBLE : View.GONE);
    }

    private void setViewSubTitle(String subTitle) {
        mTvSubTitle.setText(TextUtils.isEmpty(subTitle) ? "" : subTitle);
    }

    private void setViewRightText(final int jumpType, final String moreJumpUrl) {
        // The link shows only when a URL is present, and each call replaces the click listener
        // with one that uses this call's jump type and URL.
        mTvRightText.setVisibility(TextUtils.isEmpty(moreJumpUrl) ? View.GONE : View.VISIBLE);
        mTvRightText.setText("更多");
        mTvRightText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                UIUtil.jump(context, jumpType, moreJumpUrl);
            }
        });
    }

    @Override
    public void onCurrentItemClick(int index,boolean isTabReset,List adapterData) {
        // Tab styling and content switch before the bounds check below, so they still run for an
        // index outside adapterData.
        changeTabView(index);
        showListData(true,index);

        if(index < 0 || index >= adapterData.size()) return;
        HPTabTemplateScrollViewBean clickTabBean = (HPTabTemplateScrollViewBean) adapterData.get(index);

        // A reset selection (isTabReset true) updates the view without logging a click.
        if(!isTabReset){
            clickCount(clickTabBean);
        }

        LinearLayout tabParentLayout = (LinearLayout) mTabScrollView.getChildAt(0);
        View checkedChild = tabParentLayout.getChildAt(index);

        // Ensure that the title is visible...
        int left = checkedChild.getLeft();
        int scrollX = mTabScrollView.getScrollX();

        if(left < scrollX){
            mTabScrollView.smoothScrollTo(left,0);
        }
        int TabViewWidth = mTabScrollView.getWidth();
        int right = checkedChild.getRight();

        if(right > scrollX + TabViewWidth){
            int childRight  = right + DisplayUtil.formatDipToPx(context,5);
            mTabScrollView.smoothScrollTo(childRight - TabViewWidth,0);
        }
    }

    private void clickCount(HPTabTemplateScrollViewBean clickTabBean) {
        if(null == clickTabBean) return;
        String eventName = "SY_Shop_Whole_Other_2_Tab_click";
        if(TextUtils.isEmpty(eventName)) return;
        // The tab's id is sent under the key "tag_id".
        NewDataCountManager.getInstance(context).clickCount(eventName,"tag_id",clickTabBean.getTabId());
    }

    private void changeTabView(int index) {
        LinearLayout tabParentLayout = mTabScrollView.getParentLayout();
        List<Data4Bean> tabList = viewDataBean.getData4();
        // The method stops when there are fewer Data4 entries than tab children, so tabList.get(i)
        // below stays in range.
        if(null == tabParentLayout || null == tabList || tabList.size() < tabParentLayout.getChildCount()) return;

        for (int i = 0; i < tabParentLayout.getChildCount(); i++) {
            View child = tabParentLayout.getChildAt(i);
            TextView tabTitleTv = child.findViewById(R.id.tv_item_text);
            ImageView tabIconIv = child.findViewById(R.id.icon_iv);

            Data4Bean tabBean = tabList.get(i);

            // A null entry leaves these values null, so the gray default color applies to that
            // tab.
            String noCheckedImgUrl = null;
            String checkedImgUrl = null;
            String noCheckedColor = null;
            String checkedColor = null;
            if(null != tabBean){
                noCheckedImgUrl = tabBean.getNoCheckedImgUrl();
                checkedImgUrl = tabBean.getCheckedImgUrl();
                noCheckedColor = tabBean.getNoCheckedColor();
                checkedColor = tabBean.getCheckedColor();
            }
            //确定标题和图片的默认颜色
            ImageLoader.load(context,tabIconIv,noCheckedImgUrl);
            // A missing color, one without a leading '#', or one Color.parseColor refuses falls
            // back to gray.
            noCheckedColor = TextUtils.isEmpty(noCheckedColor) ||
                    !noCheckedColor.startsWith("#") ? "#999999" : noCheckedColor;
            tabTitleTv.setTextColor(parseColor(noCheckedColor, "#999999"));

            if(index == i){
                checkedColor = TextUtils.isEmpty(checkedColor) ||
                        !checkedColor.startsWith("#") ? "#ff9745" : checkedColor;
                tabTitleTv.setTextColor(parseColor(checkedColor, "#ff9745"));
                ImageLoader.load(context,tabIconIv,checkedImgUrl);

                //将白色的线移到ColView的中下角
                mCheckedTabIndicatorLeft = child.getLeft() +
                        (child.getWidth() - mSlidingStrip.getWidth()) / 2;
                int translateXPan = mCheckedTabIndicatorLeft - mTabScrollView.getScrollX();
                // When the strip would sit at or left of the visible start, its position is
                // recomputed from the column width with an assumed 40dp strip and set without
                // animation. For example, if the screen is 1080px and 10dp = 30px, the usable
                // width is 1020; with 3 tabs the column is 340, and with 40dp = 120px the strip
                // left is (340 − 120) / 2 = 110. Otherwise the strip animates over 150ms.
                if(translateXPan <= 0){
                    //该条纹处于滚动条左边
                    mCheckedTabIndicatorLeft = (calculateItemWidth(tabList.size()) -
                            DisplayUtil.formatDipToPx(context,40)) / 2;
                    mSlidingStrip.setTranslationX(mCheckedTabIndicatorLeft);
                }else {
                    mSlidingStrip.animate().translationX(translateXPan)
                            .setDuration(150);
                }

            }
        }
    }

    /**
     * When color cannot be parsed, the default is parsed instead, so callers must pass a default
     * that parseColor accepts.
     */
    private static int parseColor(String color, String defaultColor) {
        try {
            return Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return Color.parseColor(defaultColor);
        }
    }

    /**
     * Divides the screen width, minus 10dp on each side, by the column count. A count of 1 or of 4
     * and above is treated as 4, and 2 or 3 are used as given. For example, 1020px with one tab
     * gives 255. A count of zero or less returns 0.
     */
    private int calculateItemWidth(int colNum){
        if (colNum <= 0){
            return 0;
        }
        // Padding for internal View is 10dp
        int width = DisplayUtil.getScreenWidthInPx(getContext()) -
                DisplayUtil.formatDipToPx(getContext(), 10) * 2;
        if (colNum == 1 || colNum >= 4) {
            colNum = 4;
        }
        return width / colNum;
    }
}
