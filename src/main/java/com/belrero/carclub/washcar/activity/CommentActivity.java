/*
 * Shows a shop's customer comments in two tabs, all comments and comments with pictures. Each tab
 * is a WashCarCommentFragment paged by a ViewPager that is tied to a PagerSlidingTabStrip. The
 * shop ids come from the "shopIds" intent extra and are kept in a public field. showDialog,
 * hidingDialog and showCommentCount are public so outside callers can drive the loading indicator
 * and the tab titles.
 */
package com.belrero.carclub.washcar.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrero.carclub.FM.adapter.ScrollFragmentPagerAdapter;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.washcar.fragment.WashCarCommentFragment;
import com.belrero.carclub.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

public class CommentActivity extends BaseActivity {

    private WashCarCommentFragment allCommentFragment;
    private WashCarCommentFragment hasPictureFragment;
    /**
     * Public and starts at 0; nothing in this class changes it.
     */
    public int currentFragmentIndex = 0;
    private ScrollFragmentPagerAdapter<WashCarCommentFragment> mPagerAdapter;

    public String shopIds;

    @BindView(R.id.pager_sliding_tab_strip)
    PagerSlidingTabStrip mPagerSlidingTabStrip;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_washcar_shopdel_comment);
        initView();
    }

    private void initView() {
        // Binds the @BindView fields, which must happen before any of the init methods below touch
        // the views.
        ButterKnife.bind(this);
        setTabActionBarTitle("客户评价");
        setTabActionBarLeftBackBtn(tabActionBarLeftClick, true);

        initPagerTabStrip();
        // The strip is styled before the pager is attached so its tabs are built with these
        // settings.
        initFragmentPager();
        initDatas();
    }

    private void initPagerTabStrip() {
        mPagerSlidingTabStrip.setTextSize(15);
        mPagerSlidingTabStrip.setTextColor(ContextCompat.getColor(this, R.color.my_222222));
        mPagerSlidingTabStrip.setDividerSelectWidth(10.0f);
    }

    private void initFragmentPager() {
        allCommentFragment = new WashCarCommentFragment();
        hasPictureFragment = new WashCarCommentFragment();
        // List order sets the tab positions, 0 for all comments and 1 for pictures, and the titles
        // list must follow the same order.
        List fragmentList = new ArrayList<>();
        fragmentList.add(allCommentFragment);
        fragmentList.add(hasPictureFragment);
        List titlesList = new ArrayList<>();
        titlesList.add("全部评论");
        titlesList.add("晒图评论");
        mPagerAdapter = new ScrollFragmentPagerAdapter<>(getSupportFragmentManager(), fragmentList, titlesList);
        mViewPager.setAdapter(mPagerAdapter);
        mPagerSlidingTabStrip.setViewPager(mViewPager);
    }

    private void initDatas() {
        shopIds = getIntent().getStringExtra("shopIds");
    }

    private View.OnClickListener tabActionBarLeftClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    public void showDialog() {
        showLoading();
    }

    public void hidingDialog() {
        hideLoading();
    }

    /**
     * Rebuilds both titles with counts; null or empty counts show as (0), so "12" and "" give
     * "全部评论(12)" and "晒图评论(0)".
     */
    public void showCommentCount(String allCount, String hasPictureCount) {
        List titlesList = new ArrayList<>();
        titlesList.add(TextUtils.isEmpty(allCount) ? "全部评论(0)" : "全部评论(" + allCount + ")");
        titlesList.add(TextUtils.isEmpty(hasPictureCount) ? "晒图评论(0)" : "晒图评论(" + hasPictureCount + ")");
        mPagerAdapter.setTitleList(titlesList);
        // The strip only redraws its tab labels after it is notified, even though the adapter
        // already holds the new titles.
        mPagerSlidingTabStrip.notifyDataSetChanged();
    }
}
