/*
 * Holds the scrollable view of the current page and tells whether that view sits at its top. The
 * enclosing layout asks it before pulling its header back down.
 */
package com.belrero.carclub.FM.viewUtils;

import android.view.View;

/**
 * 记录ScrollableLayout当前页面的可滚动View，判断它是否已滚到顶部
 */
public class ScrollableHelper {

    /**
     * This is replaced each time a caller sets the current page's container; it is null until
     * then.
     */
    private ScrollableContainer mCurrentScrollableContainer;

    public void setCurrentScrollableContainer(ScrollableContainer scrollableContainer) {
        mCurrentScrollableContainer = scrollableContainer;
    }

    /**
     * 当前页面没有可滚动View，或已在顶部时为true
     */
    public boolean isTop() {
        // With no container, or a container with no view, the answer is true. The header may then
        // always be pulled back.
        if (mCurrentScrollableContainer == null) {
            return true;
        }
        View scrollableView = mCurrentScrollableContainer.getScrollableView();
        if (scrollableView == null) {
            return true;
        }
        // canScrollVertically(-1) is false when the view cannot move further up, which means its
        // content is at the top.
        return !scrollableView.canScrollVertically(-1);
    }

    public interface ScrollableContainer {
        /**
         * @return 页面中跟随ScrollableLayout滚动的View
         */
        View getScrollableView();
    }
}
