/*
 * Keeps a private LinearLayout of item views that is never attached to the view tree; buildItems
 * fills, measures and lays it out by hand and onDraw paints it through a translated canvas.
 * currentItem plus scrollingOffset, the strip's pixel shift from rest, tie the parts together:
 * doScroll adds to the offset and trades each whole row for a change of currentItem. Drags call
 * doScroll directly; flings and the final snap run a Scroller that computeScroll turns into
 * doScroll steps, and itemsInvalid marks when the strip needs rebuilding before the next draw.
 */
package com.belrero.carclub.wheel;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.belrero.widget.androidwheel.OnWheelChangedListener;
import com.belrero.widget.androidwheel.OnWheelScrollListener;
import com.belrero.widget.androidwheel.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical wheel picker. The adapter gives the item views; visibleItems of them are shown with
 * the current item in the middle and a fading shade over the rows above and below it. Dragging
 * or flinging turns the wheel, which always comes to rest on an item. Changing listeners hear
 * every change of the current item, scrolling listeners the start and the end of a movement.
 */
public class WheelView extends View {

    /**
     * Length in ms of the snap to rest after a drag or fling.
     */
    private static final int JUSTIFY_DURATION = 300;
    private static final int[] DEFAULT_SHADOW_COLORS = {0xE0FFFFFF, 0x80FFFFFF, 0x00FFFFFF};

    private WheelViewAdapter viewAdapter;
    private int visibleItems = 5;
    private int currentItem;

    /**
     * Drawn directly and never added as a child, so it needs manual measure and layout.
     */
    private final LinearLayout itemsLayout;
    private int firstItem;
    /**
     * Starts true so the first draw builds the strip.
     */
    private boolean itemsInvalid = true;
    /**
     * Height of one row, taken from the middle row; stays 0 until a row measures taller than 0.
     */
    private int itemHeight;

    /**
     * Positive moves the strip down, toward earlier items.
     */
    private int scrollingOffset;
    /**
     * True from the first drag or fling until finishScrolling, so scroll listeners hear one start
     * and one finish per movement.
     */
    private boolean isScrollingPerformed;
    /**
     * Tells computeScroll whether the running Scroller is a snap rather than a fling.
     */
    private boolean isJustifying;
    /**
     * True while the Scroller drives the wheel; computeScroll does nothing otherwise.
     */
    private boolean isAnimating;
    /**
     * Last Scroller y read, so each frame applies only the change since the previous one.
     */
    private int lastScrollY;
    private final Scroller scroller;
    private final GestureDetector gestureDetector;

    private GradientDrawable topShadow;
    private GradientDrawable bottomShadow;

    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();

    /**
     * An adapter change only marks the strip for rebuilding; the current index is kept.
     */
    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            invalidateWheel();
        }

        @Override
        public void onInvalidated() {
            invalidateWheel();
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        itemsLayout = new LinearLayout(context);
        itemsLayout.setOrientation(LinearLayout.VERTICAL);
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, gestureListener);
        // Long press is off so a finger held still before dragging still produces scroll events.
        gestureDetector.setIsLongpressEnabled(false);
        setTopBottomColor(DEFAULT_SHADOW_COLORS);
    }

    /**
     * Moves the data observer to the new adapter and clamps currentItem without notifying
     * listeners. Example: current 7 with a new adapter of 5 items becomes 4; an empty adapter
     * gives 0.
     */
    public void setViewAdapter(WheelViewAdapter adapter) {
        if (viewAdapter != null) {
            viewAdapter.unregisterDataSetObserver(dataObserver);
        }
        viewAdapter = adapter;
        if (viewAdapter != null) {
            viewAdapter.registerDataSetObserver(dataObserver);
        }
        if (currentItem >= getItemsCount()) {
            currentItem = Math.max(0, getItemsCount() - 1);
        }
        scrollingOffset = 0;
        invalidateWheel();
        requestLayout();
    }

    /**
     * Changes both the measured height and the number of built rows, hence rebuild and relayout.
     */
    public void setVisibleItems(int count) {
        visibleItems = count;
        invalidateWheel();
        requestLayout();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * The wheel stops at its first and last item and does not wrap round; the first version's
     * dialogs ask for exactly that (false).
     */
    public void setCyclic(boolean cyclic) {
    }

    /**
     * Jumps without animation: clamps the index, stops any fling or snap, and notifies listeners
     * only when the index really changes. Does nothing with no items.
     */
    public void setCurrentItem(int index) {
        int count = getItemsCount();
        if (count == 0) return;
        if (index < 0) index = 0;
        if (index >= count) index = count - 1;
        // Stopping the Scroller and zeroing the offset keeps computeScroll from moving the wheel
        // off the new item.
        scroller.forceFinished(true);
        isAnimating = false;
        scrollingOffset = 0;
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            itemsInvalid = true;
            notifyChangingListeners(old, currentItem);
        }
        invalidate();
    }

    /**
     * Colors of the shade over the top and bottom rows, from the edge towards the middle.
     */
    public void setTopBottomColor(int[] colors) {
        // Opposite orientations put the first color at each outer edge.
        topShadow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
        bottomShadow = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, colors);
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    /**
     * Called after currentItem is updated, so listeners calling getCurrentItem see the new value.
     */
    private void notifyChangingListeners(int oldValue, int newValue) {
        for (OnWheelChangedListener listener : changingListeners) {
            listener.onChanged(this, oldValue, newValue);
        }
    }

    private int getItemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    private void invalidateWheel() {
        itemsInvalid = true;
        invalidate();
    }

    /**
     * Fills itemsLayout with the current item and visibleItems / 2 + 1 rows on each side; rows
     * beyond the data are empty items of the same height.
     */
    private void buildItems(int width) {
        // The strip is rebuilt from scratch; convertView is always null, so the adapter creates
        // fresh views.
        itemsLayout.removeAllViews();
        // One spare row per side beyond the visible half, so rows sliding in during a drag already
        // exist. Example: visibleItems 5 gives half 3 and seven rows, currentItem-3 to
        // currentItem+3.
        int half = visibleItems / 2 + 1;
        firstItem = currentItem - half;
        int count = getItemsCount();
        List<View> emptyViews = new ArrayList<>();
        for (int i = firstItem; i <= currentItem + half; i++) {
            View view = null;
            if (i >= 0 && i < count) {
                view = viewAdapter.getItem(i, null, itemsLayout);
            } else if (viewAdapter != null) {
                view = viewAdapter.getEmptyItem(null, itemsLayout);
            }
            if (view == null) {
                view = new View(getContext());
                emptyViews.add(view);
            }
            if (view.getLayoutParams() == null) {
                view.setLayoutParams(new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            itemsLayout.addView(view);
        }
        measureItems(width);
        // The row at index half is the current item; its height becomes itemHeight, and a height
        // of 0 keeps the old value.
        View middle = itemsLayout.getChildAt(half);
        if (middle != null && middle.getMeasuredHeight() > 0) {
            itemHeight = middle.getMeasuredHeight();
        }
        if (!emptyViews.isEmpty() && itemHeight > 0) {
            for (View view : emptyViews) {
                view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));
            }
            measureItems(width);
        }
        // Manual layout is needed because the strip has no parent to lay it out.
        itemsLayout.layout(0, 0, itemsLayout.getMeasuredWidth(), itemsLayout.getMeasuredHeight());
        itemsInvalid = false;
    }

    private void measureItems(int width) {
        int widthSpec = width > 0 ? MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        itemsLayout.measure(widthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // Rows are built here to learn itemHeight; only an exact width is passed on.
        buildItems(widthMode == MeasureSpec.EXACTLY ? widthSize : 0);
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize
                : resolveSize(itemsLayout.getMeasuredWidth() + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        // Example: itemHeight 40, 5 rows, no padding wants 200, which resolveSize may cut to the
        // parent's limit.
        int height = resolveSize(itemHeight * visibleItems + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // New size means new row widths, so the strip is rebuilt on the next draw.
        itemsInvalid = true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getItemsCount() > 0) {
            if (itemsInvalid) {
                buildItems(getWidth() - getPaddingLeft() - getPaddingRight());
            }
            int half = visibleItems / 2 + 1;
            // Centers the current row, which sits half rows below the strip's top. Example: height
            // 200, itemHeight 40, half 3, offset 0 give top -40, so the current row spans 80 to
            // 120.
            float top = (getHeight() - itemHeight) / 2f - half * itemHeight + scrollingOffset;
            canvas.save();
            canvas.translate(getPaddingLeft(), top);
            itemsLayout.draw(canvas);
            canvas.restore();
        }
        // Each shade covers the rows beside the middle one. Example: itemHeight 40 and 5 visible
        // give 80px; before itemHeight is known a third of the height is used.
        int shadowHeight = itemHeight * (visibleItems / 2);
        if (shadowHeight <= 0) {
            shadowHeight = getHeight() / 3;
        }
        topShadow.setBounds(0, 0, getWidth(), shadowHeight);
        topShadow.draw(canvas);
        bottomShadow.setBounds(0, getHeight() - shadowHeight, getWidth(), getHeight());
        bottomShadow.draw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches are consumed even when disabled or empty, so they don't reach views behind.
        if (!isEnabled() || getItemsCount() == 0) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // On release, snap to the nearest item unless the detector handled the event; a fling
        // returns true, leaving the settle to computeScroll.
        if (!gestureDetector.onTouchEvent(event) && (event.getAction() == MotionEvent.ACTION_UP
                || event.getAction() == MotionEvent.ACTION_CANCEL)) {
            justify();
        }
        return true;
    }

    /**
     * A field initializer runs before the constructor body, so the listener exists when the
     * GestureDetector is built.
     */
    private final GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            // A touch stops a running fling or snap where it is; the next drag or release settles
            // the offset.
            if (isAnimating) {
                scroller.forceFinished(true);
                isAnimating = false;
            }
            return false;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            startScrolling();
            // distanceY is previous minus current position, so negating it makes a downward drag
            // move items down.
            doScroll((int) -distanceY);
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            startScrolling();
            lastScrollY = 0;
            isJustifying = false;
            isAnimating = true;
            // Bounds the fling to the list's height each way; doScroll clamps at the ends anyway.
            // Example: 20 rows of 40px allow 800px.
            int maxY = itemHeight * Math.max(getItemsCount(), 1);
            scroller.fling(0, 0, 0, (int) velocityY, 0, 0, -maxY, maxY);
            invalidate();
            return true;
        }
    };

    private void startScrolling() {
        if (!isScrollingPerformed) {
            isScrollingPerformed = true;
            for (OnWheelScrollListener listener : scrollingListeners) {
                listener.onScrollingStarted(this);
            }
        }
    }

    /**
     * Moves the items by delta px; whole items passed change the current item. The wheel stops
     * half an item beyond its first and last items.
     */
    private void doScroll(int delta) {
        int count = getItemsCount();
        if (itemHeight <= 0 || count == 0) return;
        scrollingOffset += delta;
        // Rounded, so the item changes once the offset passes half a row. Example: itemHeight 40,
        // offset 25 rounds to 1; the previous item becomes current and the offset becomes -15.
        int itemsScrolled = Math.round((float) scrollingOffset / itemHeight);
        int newItem = currentItem - itemsScrolled;
        if (newItem < 0) {
            newItem = 0;
        } else if (newItem >= count) {
            newItem = count - 1;
        }
        // Only rows actually moved are subtracted, so at an end the leftover offset stays for the
        // cap below.
        scrollingOffset -= (currentItem - newItem) * itemHeight;
        int limit = itemHeight / 2;
        // Past the first item the strip may be pulled down at most half a row, past the last up at
        // most half a row.
        if (newItem == 0 && scrollingOffset > limit) {
            scrollingOffset = limit;
        } else if (newItem == count - 1 && scrollingOffset < -limit) {
            scrollingOffset = -limit;
        }
        if (newItem != currentItem) {
            int old = currentItem;
            currentItem = newItem;
            itemsInvalid = true;
            notifyChangingListeners(old, currentItem);
        }
        invalidate();
    }

    private void justify() {
        if (scrollingOffset != 0) {
            isJustifying = true;
            isAnimating = true;
            lastScrollY = 0;
            // Scrolling -scrollingOffset from 0 makes the deltas sum to exactly the offset,
            // bringing it to 0 through doScroll.
            scroller.startScroll(0, 0, 0, -scrollingOffset, JUSTIFY_DURATION);
            invalidate();
        } else {
            finishScrolling();
        }
    }

    private void finishScrolling() {
        isJustifying = false;
        // Reports one finish per movement; later calls only clear isJustifying.
        if (isScrollingPerformed) {
            isScrollingPerformed = false;
            for (OnWheelScrollListener listener : scrollingListeners) {
                listener.onScrollingFinished(this);
            }
        }
    }

    @Override
    public void computeScroll() {
        if (!isAnimating) return;
        if (scroller.computeScrollOffset()) {
            int currY = scroller.getCurrY();
            // Only the change since the last frame is applied, since doScroll adds to the offset.
            int delta = currY - lastScrollY;
            lastScrollY = currY;
            if (delta != 0) {
                doScroll(delta);
            }
            // Requests the next frame so the animation runs until the Scroller finishes.
            postInvalidateOnAnimation();
        } else if (isJustifying || scrollingOffset == 0) {
            isAnimating = false;
            scrollingOffset = 0;
            finishScrolling();
            invalidate();
        } else {
            // A fling that stopped between items turns into a snap to the nearest one.
            isAnimating = false;
            justify();
        }
    }
}
