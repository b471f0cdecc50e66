/*
 * Shows a home-page block whose items are split across a ViewPager of GridViews, three per page,
 * with a row of dots that marks the current page. setTemplateViewData fills the title and
 * subtitle, then addView rebuilds every page and dot from the bean's item list on each call. The
 * page-change listener reads mViewPagerSize and mCurrentPageIndex, which addView resets, to
 * recolour the dots. The listener is attached only when there is more than one page.
 */
package com.belrero.carclub.homepage.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.belrero.carclub.R;
import com.belrero.carclub.homepage.adapter.GridViewPagerAdapter;
import com.belrero.carclub.homepage.adapter.HPFinancialDistrictTemplateAdapter;
import com.belrero.carclub.homepage.bean.Data10Bean;
import com.belrero.carclub.homepage.bean.HPMainStoreyBean;
import com.belrero.carclub.util.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class HPFinancialDistrictTemplateView extends LinearLayout {

    private Context context;
    private LinearLayout mLayoutTitle;
    private View mViewFill;
    private TextView mTvTitle;
    private TextView mTvSubTitle;
    private ViewPager mViewPager;
    private LinearLayout mDotsLayout;
    private List<GridView> gridViewList = new ArrayList<>();

    private int mViewPagerSize;
    /**
     * Items per page and grid column count; each page adapter receives the full list, its own page
     * index and this count.
     */
    private int mPageItemCount = 3;
    /**
     * Page whose dot is highlighted; the listener ignores a selection equal to it.
     */
    private int mCurrentPageIndex = 0;

    public HPFinancialDistrictTemplateView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public HPFinancialDistrictTemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView(){
        // Inflating with this view as root attaches the layout here, so view is this view and the
        // lookups below search its children.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_homepage_template_financial_district, this);
        mLayoutTitle = view.findViewById(R.id.layout_title);
        mViewFill = view.findViewById(R.id.view_fill);
        mTvTitle = view.findViewById(R.id.tv_financial_district_template_title);
        mTvSubTitle = view.findViewById(R.id.tv_financial_district_template_sub_title);
        mViewPager = view.findViewById(R.id.financial_district_viewpager);
        mDotsLayout = view.findViewById(R.id.financial_district_ll_dots);
    }

    public void setTemplateViewData(HPMainStoreyBean bean) {
        // A null bean leaves the titles and any earlier pages untouched.
        if (null == bean) {
            return;
        }
        setViewTitle(bean.getTitle());
        setViewSubTitle(bean.getDesc());
        String checkCode = bean.getCheckCode();
        List<Data10Bean> data10List = bean.getData10();
        // A null list keeps the previous pages and dots, although the titles above have already
        // been updated.
        if (null == data10List) {
            return;
        }
        addView(data10List, checkCode);
    }

    private void addView(List<Data10Bean> list,final String checkCode) {

        // Page count rounds up: 7 items at 3 per page gives ceil(7/3.0) = 3 pages, the last
        // holding one item; an empty list gives 0 pages, and the dots are hidden.
        mViewPagerSize = (int)Math.ceil(list.size()*1.0/ mPageItemCount);

        // Cleared so a repeated call does not append new pages to those of the previous data.
        gridViewList.clear();
        for (int i = 0; i < mViewPagerSize; i++){
            GridView gridView = new GridView(context);
            gridView.setNumColumns(mPageItemCount);
            HPFinancialDistrictTemplateAdapter adapter = new HPFinancialDistrictTemplateAdapter(context, list, i, mPageItemCount, checkCode);
            gridView.setAdapter(adapter);
            gridViewList.add(gridView);
        }
        // A fresh pager adapter replaces the old one on each call.
        mViewPager.setAdapter(new GridViewPagerAdapter(gridViewList));
        // Reset to match the first dot, which is highlighted below.
        mCurrentPageIndex = 0;
        mDotsLayout.removeAllViews();
        if (mViewPagerSize > 1) {
            mDotsLayout.setVisibility(VISIBLE);
            for (int i = 0; i < mViewPagerSize; i++) {
                View dotView = new View(context);
                // Each dot is 4 dp square with 2 dp on each side, converted to pixels for the
                // layout params.
                int dotLayoutWidth = DisplayUtil.formatDipToPx(context, 4);
                int rightMargin = DisplayUtil.formatDipToPx(context, 2);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dotLayoutWidth, dotLayoutWidth);
                layoutParams.leftMargin = rightMargin;
                layoutParams.rightMargin = rightMargin;
                dotView.setLayoutParams(layoutParams);
                dotView.setBackgroundResource(R.drawable.bg_cbcbcb_corners100);
                mDotsLayout.addView(dotView);
            }
            // Child 0 always exists here, because this branch builds at least two dots.
            mDotsLayout.getChildAt(0).setBackgroundResource(R.drawable.bg_d1a86a_corners100);

            // Removing before adding keeps a single registration across repeated calls.
            mViewPager.removeOnPageChangeListener(simpleOnPageChangeListener);
            mViewPager.addOnPageChangeListener(simpleOnPageChangeListener);
        } else {
            mDotsLayout.setVisibility(GONE);
        }
    }

    ViewPager.SimpleOnPageChangeListener simpleOnPageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int i) {
            // Skips positions outside 0..mViewPagerSize-1 and reselection of the page already
            // marked.
            if (i < 0 || i > mViewPagerSize - 1 || mCurrentPageIndex == i) {
                return;
            }

            // Every dot is repainted: the selected index gets the highlight drawable and the rest
            // get the plain one.
            for (int j = 0; j < mDotsLayout.getChildCount(); j++) {
                if (i == j) {
                    mDotsLayout.getChildAt(j).setBackgroundResource(R.drawable.bg_d1a86a_corners100);
                }else{
                    mDotsLayout.getChildAt(j).setBackgroundResource(R.drawable.bg_cccccc_corners100);
                }
            }

            mCurrentPageIndex = i;
        }
    };

    private void setViewTitle(String title) {
        // A null or empty title is shown as empty text, hides the title row and shows the filler
        // view instead, so exactly one of the two is visible.
        mTvTitle.setText(TextUtils.isEmpty(title)?"":title);
        mLayoutTitle.setVisibility(TextUtils.isEmpty(title)? GONE : VISIBLE);
        mViewFill.setVisibility(TextUtils.isEmpty(title)? VISIBLE : GONE);
    }

    private void setViewSubTitle(String subTitle) {
        mTvSubTitle.setText(TextUtils.isEmpty(subTitle)?"":subTitle);
    }
}
