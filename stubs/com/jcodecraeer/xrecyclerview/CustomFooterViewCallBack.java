/* Stand-in for XRecyclerView (not served by any registry): what XRecyclerView tells a footer view
 * given with setFootView about the load-more state; the footer's look is the caller's business. */
package com.jcodecraeer.xrecyclerview;

import android.view.View;

public interface CustomFooterViewCallBack {

    void onLoadingMore(View yourFooterView);

    void onLoadMoreComplete(View yourFooterView);

    void onSetNoMore(View yourFooterView, boolean noMore);
}
