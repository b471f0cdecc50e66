/* Stand-in for XRecyclerView (not served by any registry): a real RecyclerView whose adapter is
 * wrapped as [refresh header][header views][items][load-more footer]. Pulling down at the top opens
 * the refresh header and, past the threshold, calls LoadingListener.onRefresh(); reaching the last
 * item when a scroll comes to rest calls onLoadMore(). */
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Position 0 is the refresh header, then one position per header view, then the caller's items,
 * then the footer while loading more is enabled. offset() gives that shift, and each change the
 * caller's adapter reports is sent on with it, so with two header views the caller's item 0 sits
 * at position 3. Pull and load-more state live in the refreshing, loading and no-more flags, which
 * the caller clears with reset, loadMoreComplete and setNoMore.
 */
public class XRecyclerView extends RecyclerView {

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    private static final int TYPE_REFRESH_HEADER = 10000;
    private static final int TYPE_FOOTER = 10001;
    private static final int TYPE_HEADER_BASE = 10002;
    /** Pulled distance counts half of the finger's travel. */
    private static final float DRAG_RATE = 2.0f;

    private final FrameLayout mRefreshHeader;
    private final int mRefreshHeight;
    private final List<View> mHeaderViews = new ArrayList<>();
    private View mFootView;
    private CustomFooterViewCallBack mFooterViewCallBack;
    private WrapAdapter mWrapAdapter;
    private LoadingListener mLoadingListener;
    private boolean mPullRefreshEnabled = true;
    private boolean mLoadingMoreEnabled = true;
    private boolean mRefreshing;
    private boolean mLoadingData;
    private boolean mNoMore;
    private float mLastY = -1;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        mRefreshHeight = (int) (60 * density);
        // The refresh header and the load-more footer are each a bare centred spinner here, while
        // the library's refresh header also shows an arrow, a status text and the last refresh
        // time, and its footer shows a status text.
        mRefreshHeader = createProgressView(context);
        mRefreshHeader.setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, 0));
        mFootView = createProgressView(context);
        mFootView.setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mFootView.setVisibility(GONE);
    }

    private static FrameLayout createProgressView(Context context) {
        FrameLayout layout = new FrameLayout(context);
        int size = (int) (30 * context.getResources().getDisplayMetrics().density);
        layout.addView(new ProgressBar(context), new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
        return layout;
    }

    public void addHeaderView(View view) {
        mHeaderViews.add(view);
        if (mWrapAdapter != null) {
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    /** Replaces the default load-more footer; the callback hears of each load-more state. */
    public void setFootView(@NonNull View view, @NonNull CustomFooterViewCallBack footerViewCallBack) {
        mFootView = view;
        mFooterViewCallBack = footerViewCallBack;
        if (mWrapAdapter != null) {
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    public void setPullRefreshEnabled(boolean enabled) {
        mPullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        if (mLoadingMoreEnabled != enabled) {
            mLoadingMoreEnabled = enabled;
            if (mWrapAdapter != null) {
                mWrapAdapter.notifyDataSetChanged();
            }
        }
        if (!enabled && mFooterViewCallBack == null) {
            mFootView.setVisibility(GONE);
        }
    }

    public void setLoadingListener(LoadingListener listener) {
        mLoadingListener = listener;
    }

    public void loadMoreComplete() {
        mLoadingData = false;
        if (mFooterViewCallBack != null) {
            mFooterViewCallBack.onLoadMoreComplete(mFootView);
        } else {
            mFootView.setVisibility(GONE);
        }
    }

    public void setNoMore(boolean noMore) {
        mLoadingData = false;
        mNoMore = noMore;
        if (mFooterViewCallBack != null) {
            mFooterViewCallBack.onSetNoMore(mFootView, noMore);
        } else {
            // Without a footer callback, the default footer is just hidden here, while the
            // library's own footer switches to a no-more text or a done state.
            mFootView.setVisibility(GONE);
        }
    }

    /** Ends refreshing and loading more, and allows loading more again. */
    public void reset() {
        setNoMore(false);
        loadMoreComplete();
        mRefreshing = false;
        setRefreshHeaderHeight(0);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        mWrapAdapter = adapter == null ? null : new WrapAdapter(adapter);
        super.setAdapter(mWrapAdapter);
    }

    private void setRefreshHeaderHeight(int height) {
        ViewGroup.LayoutParams lp = mRefreshHeader.getLayoutParams();
        if (lp.height != height) {
            lp.height = height;
            mRefreshHeader.setLayoutParams(lp);
        }
    }

    /** The refresh header is the first item: at the top when it is laid out and not scrolled off. */
    private boolean isOnTop() {
        return mRefreshHeader.getParent() == this && mRefreshHeader.getTop() >= 0;
    }

    private boolean canPullToRefresh() {
        return mPullRefreshEnabled && mLoadingListener != null && !mRefreshing && mWrapAdapter != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (mLastY == -1) {
            mLastY = e.getRawY();
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = e.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = e.getRawY() - mLastY;
                mLastY = e.getRawY();
                if (canPullToRefresh() && isOnTop()) {
                    int height = mRefreshHeader.getLayoutParams().height;
                    if (deltaY > 0 || height > 0) {
                        // The header height changes at once in this stub, and it snaps to its
                        // refresh or closed height on release, where the library animates the
                        // header.
                        setRefreshHeaderHeight(Math.max(0, height + Math.round(deltaY / DRAG_RATE)));
                        if (height > 0) {
                            // The list stays put while the header is being pulled open.
                            return false;
                        }
                    }
                }
                break;
            default:
                mLastY = -1;
                if (canPullToRefresh() && isOnTop()) {
                    if (e.getActionMasked() == MotionEvent.ACTION_UP
                            && mRefreshHeader.getLayoutParams().height >= mRefreshHeight) {
                        mRefreshing = true;
                        setRefreshHeaderHeight(mRefreshHeight);
                        mLoadingListener.onRefresh();
                    } else {
                        setRefreshHeaderHeight(0);
                    }
                }
                break;
        }
        return super.onTouchEvent(e);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || mLoadingListener == null || mLoadingData || !mLoadingMoreEnabled
                || mNoMore || mRefreshing || mWrapAdapter == null) {
            return;
        }
        LayoutManager layoutManager = getLayoutManager();
        int lastVisibleItemPosition;
        if (layoutManager instanceof LinearLayoutManager) {
            lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int[] into = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null);
            lastVisibleItemPosition = into[0];
            for (int position : into) {
                lastVisibleItemPosition = Math.max(lastVisibleItemPosition, position);
            }
        } else {
            return;
        }
        if (layoutManager.getChildCount() > 0 && lastVisibleItemPosition >= mWrapAdapter.getItemCount() - 1) {
            mLoadingData = true;
            if (mFooterViewCallBack != null) {
                mFooterViewCallBack.onLoadingMore(mFootView);
            } else {
                mFootView.setVisibility(VISIBLE);
            }
            mLoadingListener.onLoadMore();
        }
    }

    private static class SimpleViewHolder extends ViewHolder {
        SimpleViewHolder(View itemView) {
            super(itemView);
        }
    }

    /** The caller's adapter behind the refresh header and header views, followed by the footer. */
    private class WrapAdapter extends Adapter<ViewHolder> {

        private final Adapter mAdapter;

        WrapAdapter(Adapter adapter) {
            mAdapter = adapter;
            adapter.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyItemRangeChanged(positionStart + offset(), itemCount);
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                    notifyItemRangeChanged(positionStart + offset(), itemCount, payload);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart + offset(), itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart + offset(), itemCount);
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    notifyItemMoved(fromPosition + offset(), toPosition + offset());
                }
            });
        }

        private int offset() {
            return 1 + mHeaderViews.size();
        }

        private boolean isItem(int position) {
            return position >= offset() && position < offset() + mAdapter.getItemCount();
        }

        private boolean isWrapperType(int viewType) {
            return viewType == TYPE_REFRESH_HEADER || viewType == TYPE_FOOTER
                    || (viewType >= TYPE_HEADER_BASE && viewType < TYPE_HEADER_BASE + mHeaderViews.size());
        }

        @Override
        public int getItemCount() {
            return offset() + mAdapter.getItemCount() + (mLoadingMoreEnabled ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return TYPE_REFRESH_HEADER;
            }
            if (position < offset()) {
                return TYPE_HEADER_BASE + position - 1;
            }
            if (isItem(position)) {
                return mAdapter.getItemViewType(position - offset());
            }
            return TYPE_FOOTER;
        }

        @Override
        public long getItemId(int position) {
            return isItem(position) ? mAdapter.getItemId(position - offset()) : NO_ID;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_REFRESH_HEADER) {
                return new SimpleViewHolder(detach(mRefreshHeader));
            }
            if (viewType == TYPE_FOOTER) {
                return new SimpleViewHolder(detach(mFootView));
            }
            if (viewType >= TYPE_HEADER_BASE && viewType < TYPE_HEADER_BASE + mHeaderViews.size()) {
                return new SimpleViewHolder(detach(mHeaderViews.get(viewType - TYPE_HEADER_BASE)));
            }
            return mAdapter.onCreateViewHolder(parent, viewType);
        }

        /** A wrapper view is one view for its whole life: it leaves a recycled holder before reuse. */
        private View detach(View view) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            return view;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            if (isItem(position)) {
                mAdapter.onBindViewHolder(holder, position - offset());
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
            if (isItem(position)) {
                mAdapter.onBindViewHolder(holder, position - offset(), payloads);
            }
        }

        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
            LayoutManager manager = recyclerView.getLayoutManager();
            if (manager instanceof GridLayoutManager) {
                final GridLayoutManager gridManager = (GridLayoutManager) manager;
                gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        return isItem(position) ? 1 : gridManager.getSpanCount();
                    }
                });
            }
            // The caller's adapter may set its own span sizes, in wrapped positions.
            mAdapter.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
            mAdapter.onDetachedFromRecyclerView(recyclerView);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
            if (isWrapperType(holder.getItemViewType())) {
                ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
                if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                    ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
                }
            } else {
                mAdapter.onViewAttachedToWindow(holder);
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onViewDetachedFromWindow(@NonNull ViewHolder holder) {
            if (!isWrapperType(holder.getItemViewType())) {
                mAdapter.onViewDetachedFromWindow(holder);
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onViewRecycled(@NonNull ViewHolder holder) {
            if (!isWrapperType(holder.getItemViewType())) {
                mAdapter.onViewRecycled(holder);
            }
        }
    }
}
