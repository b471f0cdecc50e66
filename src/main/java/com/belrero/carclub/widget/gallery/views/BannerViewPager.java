/*
 * Wraps a ViewPager in an inflated layout to show a banner carousel with a row of dot indicators
 * and optional timed auto-scroll. init reads styled attributes into heights, margins, dot
 * drawables and flags, sizes the inflated views, and registers this view as the pager's
 * page-change listener. setAdapter and notifyDataSetChanged recount the items, rebuild the dots
 * and, when auto-scroll is on and there is more than one item, post a delayed PAGE_CHANGE on
 * mHandler. handleMessage2 advances the pager one page, wrapping at the end, and reposts the
 * message. onPageSelected maps the pager position onto the item count, restyles the dots and
 * passes the result to the one outside listener, while removeMsg stops the timed cycle.
 */
package com.belrero.carclub.widget.gallery.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.belrero.carclub.R;
import com.belrero.carclub.support.handler.IWeakHandler;
import com.belrero.carclub.support.handler.WeakHandler;
import com.belrero.carclub.util.DisplayUtil;
import com.belrero.carclub.widget.gallery.transformer.ZoomPageTransformer;

public class BannerViewPager extends RelativeLayout implements ViewPager.OnPageChangeListener, IWeakHandler {
    /**
     * An adapter that repeats its pages can implement this so getRealCount gives the number of
     * distinct items; notifyDataSetChanged then uses it instead of getCount for the dots and for
     * the modulo in onPageSelected.
     */
    public interface BannerViewPagerAdapter{
        public int getRealCount();
    }
    private LinearLayout mLineIndicator;
    private ViewPager mViewPager;
    /**
     * Index of the highlighted dot, set from the pager position modulo mItemCount; setAdapter puts
     * it back to 0.
     */
    private int mCurrentPosition;
    private ViewPager.OnPageChangeListener mOnPageChangeListener;
    private View mLayout;
    private Context mContext;
    private float mMinAlpha = 1f;
    private static final int PAGE_CHANGE = 0;
    private long mPeriod = 4000;//轮播间隔，默认为4秒
    private WeakHandler<BannerViewPager> mHandler;
    /**
     * Count behind the dots and the modulo in onPageSelected; zero or less makes
     * notifyDataSetChanged and onPageSelected return early.
     */
    private int mItemCount;
    private static final int INDEX = 1073741823;

    private static final int RES_ID_POINT_SELECTED = R.drawable.banner_point_selected;
    private static final int RES_ID_POINT_UNSELECTED = R.drawable.banner_point_unselected;

    private int layoutViewPagerMarginLeft;
    private int layoutViewPagerMarginRight;
    private int mPageMargin;
    private Drawable mIndicatorSelectedSrc;
    private Drawable mIndicatorUnselectedSrc;
    private int mIndicatorRadius;//圆点半径
    private int mIndicatorSpacing;//指示器间隔
    private boolean mIsGalleryEffect;
    private boolean mShowIndicator = true;
    private boolean mAutoScroll = false;

    public BannerViewPager(Context context){
        this(context,null);
    }

    public BannerViewPager(Context context, AttributeSet attrs){
        this(context,attrs,0);
    }

    public BannerViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init(context,attrs);
    }

    /**
     * Attributes are read by index from the styled array and must all be read before recycle. A
     * dot drawable left null falls back to the bundled selected or unselected resource. The layout
     * params below are changed in place, without a setLayoutParams call.
     */
    private void init(Context context, AttributeSet attrs) {
        mLayout = LayoutInflater.from(mContext).inflate(R.layout.banner_view_layout, this);
        ConstraintLayout constraintLayout = mLayout.findViewById(R.id.banner_cl);
        mViewPager = mLayout.findViewById(R.id.viewPager);
        mLineIndicator = mLayout.findViewById(R.id.lineIndicator);
        TypedArray typedArray = context.obtainStyledAttributes(attrs,R.styleable.BannerViewPager);
        mIsGalleryEffect = typedArray.getBoolean(4,false);
        mMinAlpha = typedArray.getFloat(12,1f);
        int parentViewbackground = typedArray.getColor(1, ContextCompat.getColor(mContext,R.color.transparent));
        int parentViewHeight = (int) typedArray.getDimension(2, DisplayUtil.formatDipToPx(mContext,130));
        // The pager height defaults to the container height, which is itself 130dp unless the
        // attribute sets it.
        int viewPagerHeight = (int) typedArray.getDimension(3,parentViewHeight);
        int lineIndicatorTopMargin = (int) typedArray.getDimension(5,DisplayUtil.formatDipToPx(mContext,10));
        mPageMargin = (int) typedArray.getDimension(13,0);
        layoutViewPagerMarginLeft = (int) typedArray.getDimension(10,0);
        layoutViewPagerMarginRight = (int) typedArray.getDimension(11,0);
        mIndicatorSelectedSrc = typedArray.getDrawable(7);
        mIndicatorUnselectedSrc = typedArray.getDrawable(9);
        mIndicatorSpacing = (int) typedArray.getDimension(8,DisplayUtil.formatDipToPx(mContext,5));
        mIndicatorRadius = (int) typedArray.getDimension(6,DisplayUtil.formatDipToPx(mContext,2));
        mShowIndicator = typedArray.getBoolean(14,true);
        mAutoScroll = typedArray.getBoolean(0,false);
        typedArray.recycle();
        if(mIndicatorSelectedSrc == null){
            mIndicatorSelectedSrc = getDrawable(RES_ID_POINT_SELECTED);
        }
        if(mIndicatorUnselectedSrc == null){
            mIndicatorUnselectedSrc = getDrawable(RES_ID_POINT_UNSELECTED);
        }
        constraintLayout.setBackgroundColor(parentViewbackground);
        // The cast needs banner_cl to be a direct child of this RelativeLayout, which holds
        // because inflate attaches the layout to this view.
        RelativeLayout.LayoutParams parentViewParams = (RelativeLayout.LayoutParams) constraintLayout.getLayoutParams();
        parentViewParams.height = parentViewHeight;

        mViewPager.addOnPageChangeListener(this);
        ConstraintLayout.LayoutParams viewPagerParams = (ConstraintLayout.LayoutParams) mViewPager.getLayoutParams();
        viewPagerParams.leftMargin = layoutViewPagerMarginLeft;
        viewPagerParams.rightMargin = layoutViewPagerMarginRight;
        viewPagerParams.height = viewPagerHeight;
        mViewPager.setPageMargin(mPageMargin);
        // Keeps two pages built on each side of the current one, so side pages shown by margins or
        // the zoom effect stay laid out.
        mViewPager.setOffscreenPageLimit(2);
        // Unqualified LayoutParams resolves to RelativeLayout.LayoutParams in this subclass, so
        // the indicator's parent must supply that type or the cast throws.
        LayoutParams lineIndicatorParams = (LayoutParams) mLineIndicator.getLayoutParams();
        lineIndicatorParams.topMargin = lineIndicatorTopMargin;
        // With the gallery flag the zoom transformer shrinks pages away from the centre; true
        // makes the pager draw pages in reverse order.
        if(mIsGalleryEffect)
            mViewPager.setPageTransformer(true, new ZoomPageTransformer());
        mHandler = new WeakHandler<>(this);
    }

    /**
     * Lollipop and later load through Context.getDrawable; older versions use the Resources call.
     */
    private Drawable getDrawable(int resId){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            return mContext.getDrawable(resId);
        }else{
            return getResources().getDrawable(resId);
        }
    }

    /**
     * The selected dot goes back to the first one before notifyDataSetChanged rebuilds the
     * indicator, so a new adapter does not start with an old highlight.
     */
    public void setAdapter(PagerAdapter adapter){
        mCurrentPosition = 0;
        mViewPager.setAdapter(adapter);
        notifyDataSetChanged();
    }

    public void setCurrentPosition(int index){
        mViewPager.setCurrentItem(index);
    }

    /**
     * Recounts items, preferring getRealCount from a BannerViewPagerAdapter. With a count of zero
     * or less it stops early, leaving the dots and any pending scroll message as they were.
     */
    public void notifyDataSetChanged() {
        final PagerAdapter adapter = mViewPager.getAdapter();
        if (adapter == null) {
            return;
        }
        adapter.notifyDataSetChanged();
        mItemCount = 0;
        if(adapter instanceof BannerViewPagerAdapter){
            mItemCount = ((BannerViewPagerAdapter) adapter).getRealCount();
        }else{
            mItemCount = adapter.getCount();
        }
        if(mItemCount <= 0){
            return;
        }
        updateIndicator();
        if(mItemCount>1 && mAutoScroll){
            // Clearing first keeps just one PAGE_CHANGE pending, so repeated calls restart the
            // delay rather than stack extra scrolls.
            mHandler.removeCallbacksAndMessages(null);
            mHandler.sendEmptyMessageDelayed(PAGE_CHANGE,mPeriod);
        }
    }

    private void updateIndicator() {
        if(!mShowIndicator){
            mLineIndicator.setVisibility(GONE);
            return;
        }
        mLineIndicator.removeAllViews();
        mLineIndicator.setVisibility(mItemCount>1 ? VISIBLE : GONE);
        // The mItemCount>1 check means one item gets no dots. Each dot is a square of side
        // 2*radius, and a spacing of 5 gives 5/2 = 2 on each side, so neighbouring dots sit 4
        // apart.
        for(int i=0;i<mItemCount && mItemCount>1;i++){
            View view = new View(mContext);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(mIndicatorRadius * 2,mIndicatorRadius * 2);
            layoutParams.setMargins(mIndicatorSpacing / 2,0,mIndicatorSpacing / 2,0);
            view.setLayoutParams(layoutParams);
            view.setBackground(i == mCurrentPosition ? mIndicatorSelectedSrc : mIndicatorUnselectedSrc);
            mLineIndicator.addView(view);
        }
    }

    /**
     * Only restyles the dots that already exist, so updateIndicator must have built one child per
     * item.
     */
    private void updateIndicatorUI(){
        if(!mShowIndicator){
            return;
        }
        for(int i=0;i< mLineIndicator.getChildCount();i++){
            View child = mLineIndicator.getChildAt(i);
            if(child != null)
                child.setBackground(i == mCurrentPosition ? mIndicatorSelectedSrc : mIndicatorUnselectedSrc);
        }
    }

    /**
     * Holds a single listener and replaces any earlier one; only onPageSelected is passed on, with
     * the wrapped index.
     */
    public void addOnPageChangeListener(ViewPager.OnPageChangeListener listener){
        mOnPageChangeListener = listener;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        if(mItemCount<=0){
            return;
        }
        // With getRealCount 3 and pager position 7, 7 % 3 = 1 highlights the second dot and
        // reports 1 to the listener.
        mCurrentPosition = position % mItemCount;
        updateIndicatorUI();
        if(mOnPageChangeListener != null){
            mOnPageChangeListener.onPageSelected(mCurrentPosition);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Wrapping uses adapter.getCount, not mItemCount: with 5 pages, item 2 moves to 3 and item 4
     * jumps back to 0.
     */
    @Override
    public void handleMessage2(Message message) {
        if (message.what == PAGE_CHANGE) {
            int currentItem = mViewPager.getCurrentItem();

            PagerAdapter adapter = mViewPager.getAdapter();
            if(adapter != null){
                final int count = adapter.getCount();
                if(count>1){
                    if (currentItem == count-1) {
                        mViewPager.setCurrentItem(0);
                    } else {
                        mViewPager.setCurrentItem(currentItem + 1);
                    }
                    mHandler.removeCallbacksAndMessages(null);
                    // Reposting only while mAutoScroll is set keeps one scroll every mPeriod
                    // milliseconds; removeMsg breaks the loop.
                    if(mAutoScroll) {
                        mHandler.removeCallbacksAndMessages(null);
                        mHandler.sendEmptyMessageDelayed(PAGE_CHANGE, mPeriod);
                    }
                }
            }
        }
    }

    /**
     * Drops every pending message on mHandler, stopping auto-scroll until notifyDataSetChanged
     * schedules it again.
     */
    public void removeMsg(){
        if(mHandler != null)
            mHandler.removeCallbacksAndMessages(null);
    }

}
