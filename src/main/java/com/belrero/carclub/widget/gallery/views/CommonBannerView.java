/*
 * Shows a banner carousel on a ViewPager with dot indicators and optional timed auto-scroll. The
 * pager is sized by an aspect-ratio string from the attributes rather than by fixed heights and
 * margins. init reads the attributes and wires this view in as the pager's page-change listener.
 * setAdapter and notifyDataSetChanged recount items, rebuild the dots and post a delayed
 * PAGE_CHANGE on mHandler when auto-scroll is on. handleMessage2 then steps the pager forward and
 * reposts the message, while onPageSelected keeps the highlighted dot and the outside listener in
 * step with the wrapped position.
 */
package com.belrero.carclub.widget.gallery.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.belrero.carclub.R;
import com.belrero.carclub.support.handler.IWeakHandler;
import com.belrero.carclub.support.handler.WeakHandler;
import com.belrero.carclub.util.DisplayUtil;
import com.belrero.carclub.widget.gallery.transformer.ZoomPageTransformer;

public class CommonBannerView extends RelativeLayout implements ViewPager.OnPageChangeListener, IWeakHandler {
    /**
     * An adapter with repeated pages can implement this so getRealCount supplies the distinct item
     * count used for the dots and the position modulo.
     */
    public interface BannerViewPagerAdapter{
        public int getRealCount();
    }
    private LinearLayout mLineIndicator;
    private ViewPager mViewPager;
    /**
     * Highlighted dot index, equal to the pager position modulo mItemCount after each selection,
     * and reset to 0 by setAdapter.
     */
    private int mCurrentPosition;
    private ViewPager.OnPageChangeListener mOnPageChangeListener;
    private View mLayout;
    private Context mContext;
    private float mMinAlpha = 1f;
    private static final int PAGE_CHANGE = 0;
    private long mPeriod = 4000;//轮播间隔，默认为4秒
    private WeakHandler<CommonBannerView> mHandler;
    private int mItemCount;
    private static final int INDEX = 1073741823;

    private static final int RES_ID_POINT_SELECTED = R.drawable.banner_point_selected;
    private static final int RES_ID_POINT_UNSELECTED = R.drawable.banner_point_unselected;

    private int mPageMargin;
    private Drawable mIndicatorSelectedSrc;
    private Drawable mIndicatorUnselectedSrc;
    private int mIndicatorRadius;//圆点半径
    private int mIndicatorSpacing;//指示器间隔
    private boolean mIsGalleryEffect;
    private boolean mShowIndicator = true;
    private boolean mAutoScroll = false;

    public CommonBannerView(Context context){
        this(context,null);
    }

    public CommonBannerView(Context context, AttributeSet attrs){
        this(context,attrs,0);
    }

    public CommonBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init(context,attrs);
    }

    /**
     * All indexed attributes are read before recycle. A missing dot drawable falls back to the
     * bundled selected or unselected resource.
     */
    private void init(Context context, AttributeSet attrs) {
        mLayout = LayoutInflater.from(mContext).inflate(R.layout.common_banner_view_layout, this);
        mViewPager = mLayout.findViewById(R.id.viewPager);
        mLineIndicator = mLayout.findViewById(R.id.lineIndicator);
        TypedArray typedArray = context.obtainStyledAttributes(attrs,R.styleable.CommonBannerViewPager);
        String scaleRatio = typedArray.getString(1);
        mIsGalleryEffect = typedArray.getBoolean(2,false);
        mMinAlpha = typedArray.getFloat(7,1f);
        mPageMargin = (int) typedArray.getDimension(8,0);
        mIndicatorSelectedSrc = typedArray.getDrawable(4);
        mIndicatorUnselectedSrc = typedArray.getDrawable(6);
        mIndicatorSpacing = (int) typedArray.getDimension(5,DisplayUtil.formatDipToPx(mContext,5));
        mIndicatorRadius = (int) typedArray.getDimension(3,DisplayUtil.formatDipToPx(mContext,2));
        mShowIndicator = typedArray.getBoolean(9,true);
        mAutoScroll = typedArray.getBoolean(0,false);
        typedArray.recycle();
        // A non-empty ratio string replaces the pager's ConstraintLayout dimensionRatio; otherwise
        // the ratio from the layout file stays.
        if(!TextUtils.isEmpty(scaleRatio)){
            ConstraintLayout.LayoutParams viewPagerParams = (ConstraintLayout.LayoutParams) mViewPager.getLayoutParams();
            viewPagerParams.dimensionRatio = scaleRatio;
        }
        if(mIndicatorSelectedSrc == null){
            mIndicatorSelectedSrc = getDrawable(RES_ID_POINT_SELECTED);
        }
        if(mIndicatorUnselectedSrc == null){
            mIndicatorUnselectedSrc = getDrawable(RES_ID_POINT_UNSELECTED);
        }
        mViewPager.addOnPageChangeListener(this);
        mViewPager.setPageMargin(mPageMargin);
        // Keeps two pages alive on each side of the current one, so side pages under the zoom
        // effect or page margin remain built.
        mViewPager.setOffscreenPageLimit(2);
        if(mIsGalleryEffect)
            mViewPager.setPageTransformer(true, new ZoomPageTransformer());
        mHandler = new WeakHandler<>(this);
    }

    /**
     * Lollipop and later load through Context.getDrawable; older versions go through Resources.
     */
    private Drawable getDrawable(int resId){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            return mContext.getDrawable(resId);
        }else{
            return getResources().getDrawable(resId);
        }
    }

    /**
     * The position is reset before notifyDataSetChanged so the rebuilt dots highlight the first
     * item.
     */
    public void setAdapter(PagerAdapter adapter){
        mViewPager.setAdapter(adapter);
        mCurrentPosition = 0;
        notifyDataSetChanged();
    }

    /**
     * Prefers getRealCount when the adapter implements BannerViewPagerAdapter. A count of zero or
     * less returns before the dots or the timer are touched.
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
            // Clearing first keeps one PAGE_CHANGE pending at a time, so each call restarts the
            // delay.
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
        // A single item yields no dots because of the mItemCount>1 check. A spacing of 5 becomes a
        // margin of 2 on each side, leaving dots 4 apart.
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
     * Changes backgrounds only and adds no views, so the number of dots comes from the last
     * updateIndicator.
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
     * Stores one listener, replacing the previous one, and only onPageSelected reaches it.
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
        // With 4 real items and pager position 10, 10 % 4 = 2 highlights the third dot.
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
     * Decides wrapping from adapter.getCount: with 3 pages, item 2 returns to 0 and any other item
     * moves one ahead.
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
                    // The message is reposted only while mAutoScroll is set, giving one scroll
                    // every mPeriod milliseconds.
                    if(mAutoScroll) {
                        mHandler.removeCallbacksAndMessages(null);
                        mHandler.sendEmptyMessageDelayed(PAGE_CHANGE, mPeriod);
                    }
                }
            }
        }
    }

    /**
     * Clears all pending messages, halting auto-scroll until notifyDataSetChanged posts a new
     * PAGE_CHANGE.
     */
    public void removeMsg(){
        if(mHandler != null)
            mHandler.removeCallbacksAndMessages(null);
    }

}
