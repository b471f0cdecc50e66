/*
 * Animates the images of a three-page guide pager when a page is selected, and hides the matching
 * images on every other page. onPageSelected makes two passes over the same page list. First,
 * showSelected runs a fixed set of GuideAnimationUtil calls for the selected position. Then
 * hideUnSelected walks all other indices and sets their images GONE. List index and pager position
 * are treated as the same, so the list must follow the pager's page order. Positions beyond 2 get
 * no animation and no hiding.
 */
package com.belrero.carclub.adapter;

import android.app.Activity;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.belrero.carclub.R;
import com.belrero.carclub.util.GuideAnimationUtil;

import java.util.List;

public class ViewPagerChangeListener implements ViewPager.OnPageChangeListener {

    /**
     * Pages in pager order; when null, selection changes do nothing.
     */
    private List<View> views;

    /**
     * Passed only to the translate and scale helpers; the alpha-only helper does not take it.
     */
    private Activity activity;

    public ViewPagerChangeListener(List<View> views, Activity activity) {
        this.views = views;
        this.activity = activity;
    }

    /**
     * Scroll progress is ignored; only the final page selection triggers work.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * The hide pass skips the selected index, so the two calls never touch the same page: the
     * selected page is animated and every other page is cleared.
     */
    @Override
    public void onPageSelected(int position) {
        showSelected(position);
        hideUnSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private void showSelected(final int select) {
        if (views == null) {
            return;
        }
        // Throws IndexOutOfBoundsException if the pager reports a position at or past the list
        // size.
        View view = views.get(select);
        showView(view, select);
    }

    /**
     * Public, so a caller can animate a page directly without a selection event. Each case lists
     * one page's images with their own numeric arguments. On page 1, the four scaled images share
     * 100 and 0.5f while the second number steps 600, 650, 700, 750. Call order does not follow id
     * numbering (one_4 before one_3, two_7 before two_5).
     */
    public void showView(View view, int position) {
        switch (position) {
            case 0:
                GuideAnimationUtil.showAlphaAnimation(view.findViewById(R.id.iv_icon_guide_one_1), 400, 0);
                GuideAnimationUtil.showAlphaAndTranslateAnimation(activity,
                        view.findViewById(R.id.iv_icon_guide_one_2), 400, 400, -50);
                GuideAnimationUtil.showAlphaAndTranslateAnimation(activity,
                        view.findViewById(R.id.iv_icon_guide_one_4), 400, 400, -50);
                GuideAnimationUtil.showAlphaAndScaleAnimation(activity,
                        view.findViewById(R.id.iv_icon_guide_one_3), 400, 400, 0);
                break;
            case 1:
                GuideAnimationUtil.showAlphaAnimation(view.findViewById(R.id.iv_icon_guide_two_1), 400, 0);
                GuideAnimationUtil.showAlphaAnimation(view.findViewById(R.id.iv_icon_guide_two_2), 400, 400);
                GuideAnimationUtil.showAlphaAndTranslateAnimation(activity,
                        view.findViewById(R.id.iv_icon_guide_two_3), 400, 400, -50);
                GuideAnimationUtil.showAlphaAndScaleAnimation(activity,
                        view.findViewById(R.id.iv_icon_guide_two_4), 100, 600, 0.5f);
                GuideAnimationUtil.showAlphaAndScaleAnimation(activity,
                        view.findViewById(R.id.iv_icon_guide_two_7), 100, 650, 0.5f);
                GuideAnimationUtil.showAlphaAndScaleAnimation(activity,
                        view.findViewById(R.id.iv_icon_guide_two_5), 100, 700, 0.5f);
                GuideAnimationUtil.showAlphaAndScaleAnimation(activity,
                        view.findViewById(R.id.iv_icon_guide_two_6), 100, 750, 0.5f);
                break;
            case 2:
                GuideAnimationUtil.showAlphaAnimation(view.findViewById(R.id.iv_icon_guide_three_1), 400, 0);
                // The only translate call here with a positive 50; three_3 just below uses -50.
                GuideAnimationUtil.showAlphaAndTranslateAnimation(activity,
                        view.findViewById(R.id.iv_icon_guide_three_2), 400, 400, 50);
                GuideAnimationUtil.showAlphaAndTranslateAnimation(activity,
                        view.findViewById(R.id.iv_icon_guide_three_3), 400, 400, -50);
                GuideAnimationUtil.showAlphaAnimation(view.findViewById(R.id.iv_icon_guide_three_4), 200, 400);
                GuideAnimationUtil.showAlphaAnimation(view.findViewById(R.id.iv_icon_guide_three_5), 200, 600);
                GuideAnimationUtil.showAlphaAnimation(view.findViewById(R.id.iv_icon_guide_three_6), 200, 800);
                // Animated last on page 2 and also cleared by hideView for position 2, so it
                // belongs to this page's set.
                GuideAnimationUtil.showAlphaAnimation(view.findViewById(R.id.iv_guide_position), 400, 1000);
                break;
        }
    }

    /**
     * Visits every index except the selected one; with three pages and select = 1, hideView runs
     * for 0 and 2.
     */
    private void hideUnSelected(int select) {
        if (views == null) {
            return;
        }
        for (int i = 0; i < views.size(); i++) {
            if (i == select) {
                continue;
            }
            View unSelectedView = views.get(i);
            hideView(unSelectedView, i);
        }
    }

    /**
     * Sets GONE exactly the ids that showView animates for the same position. An image added to a
     * page in showView needs a matching line here, or it is not cleared when another page is
     * selected.
     */
    private void hideView(View view, int position) {
        switch (position) {
            case 0:
                view.findViewById(R.id.iv_icon_guide_one_1).setVisibility(View.GONE);
                view.findViewById(R.id.iv_icon_guide_one_2).setVisibility(View.GONE);
                view.findViewById(R.id.iv_icon_guide_one_3).setVisibility(View.GONE);
                view.findViewById(R.id.iv_icon_guide_one_4).setVisibility(View.GONE);
                break;
            case 1:
                view.findViewById(R.id.iv_icon_guide_two_1).setVisibility(View.GONE);
                view.findViewById(R.id.iv_icon_guide_two_2).setVisibility(View.GONE);
                view.findViewById(R.id.iv_icon_guide_two_3).setVisibility(View.GONE);
                view.findViewById(R.id.iv_icon_guide_two_4).setVisibility(View.GONE);
                view.findViewById(R.id.iv_icon_guide_two_5).setVisibility(View.GONE);
                view.findViewById(R.id.iv_icon_guide_two_6).setVisibility(View.GONE);
                view.findViewById(R.id.iv_icon_guide_two_7).setVisibility(View.GONE);
                break;
            case 2:
                view.findViewById(R.id.iv_icon_guide_three_1).setVisibility(View.GONE);
                view.findViewById(R.id.iv_icon_guide_three_2).setVisibility(View.GONE);
                view.findViewById(R.id.iv_icon_guide_three_3).setVisibility(View.GONE);
                view.findViewById(R.id.iv_icon_guide_three_4).setVisibility(View.GONE);
                view.findViewById(R.id.iv_icon_guide_three_5).setVisibility(View.GONE);
                view.findViewById(R.id.iv_icon_guide_three_6).setVisibility(View.GONE);
                view.findViewById(R.id.iv_guide_position).setVisibility(View.GONE);
                break;
        }
    }

}
