/* Stand-in for DiscreteScrollView (not served by any registry): a real RecyclerView laid out in a row,
 * snapping the nearest item to the centre after each drag or fling (first and last items can reach the
 * centre too), with an optional transformer applied to every item by its distance from the centre. */
package com.yarolegovich.discretescrollview;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.yarolegovich.discretescrollview.transform.DiscreteScrollItemTransformer;

public class DiscreteScrollView extends RecyclerView {

    private final LinearLayoutManager layoutManager;
    private SnapHelper snapHelper;
    private DiscreteScrollItemTransformer itemTransformer;
    private int currentItem;

    public DiscreteScrollView(Context context) {
        this(context, null);
    }

    public DiscreteScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The library places items with its own layout manager; this stub uses a plain
        // LinearLayoutManager with a RecyclerView snap helper instead.
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        setLayoutManager(layoutManager);
        addItemDecoration(new CenterEdgesDecoration());
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(this);
    }

    /**
     * The argument is ignored and the row stays horizontal, unlike the library, which also scrolls
     * vertically for DSVOrientation.VERTICAL, a value this stub's enum does not define.
     */
    public void setOrientation(DSVOrientation orientation) {
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
    }

    /** true: a fling may pass several items before one snaps to the centre; false: one at a time. */
    public void setSlideOnFling(boolean result) {
        snapHelper.attachToRecyclerView(null);
        snapHelper = result ? new LinearSnapHelper() : new PagerSnapHelper();
        snapHelper.attachToRecyclerView(this);
    }

    public void setItemTransformer(DiscreteScrollItemTransformer transformer) {
        itemTransformer = transformer;
        applyItemTransformation();
    }

    /** Adapter position of the item at the centre. */
    public int getCurrentItem() {
        return currentItem;
    }

    @Override
    public void scrollToPosition(final int position) {
        super.scrollToPosition(position);
        currentItem = position;
        post(new Runnable() {
            @Override
            public void run() {
                View view = layoutManager.findViewByPosition(position);
                if (view != null) {
                    int[] distance = snapHelper.calculateDistanceToFinalSnap(layoutManager, view);
                    if (distance != null) {
                        scrollBy(distance[0], distance[1]);
                    }
                }
            }
        });
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) {
            View center = snapHelper.findSnapView(layoutManager);
            if (center != null) {
                int position = getChildAdapterPosition(center);
                if (position != NO_POSITION) {
                    currentItem = position;
                }
            }
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        applyItemTransformation();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        applyItemTransformation();
    }

    private void applyItemTransformation() {
        if (itemTransformer == null) {
            return;
        }
        float center = getWidth() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getWidth() == 0) {
                continue;
            }
            float childCenter = (child.getLeft() + child.getRight()) / 2f;
            float position = (childCenter - center) / child.getWidth();
            itemTransformer.transformItem(child, Math.max(-1f, Math.min(1f, position)));
        }
    }

    /** Leaves room before the first and after the last item so that they can stand at the centre. */
    private static class CenterEdgesDecoration extends ItemDecoration {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                                   @NonNull State state) {
            int position = parent.getChildAdapterPosition(view);
            int count = state.getItemCount();
            if (position == NO_POSITION || (position != 0 && position != count - 1)) {
                return;
            }
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            int width = lp.width;
            if (width < 0) {
                int mode = width == ViewGroup.LayoutParams.MATCH_PARENT ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST;
                view.measure(MeasureSpec.makeMeasureSpec(parent.getWidth(), mode),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                width = view.getMeasuredWidth();
            }
            if (lp instanceof MarginLayoutParams) {
                width += ((MarginLayoutParams) lp).leftMargin + ((MarginLayoutParams) lp).rightMargin;
            }
            int side = Math.max(0, (parent.getWidth() - width) / 2);
            if (position == 0) {
                outRect.left = side;
            }
            if (position == count - 1) {
                outRect.right = side;
            }
        }
    }
}
