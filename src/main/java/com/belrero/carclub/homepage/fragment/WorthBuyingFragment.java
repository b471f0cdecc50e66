/*
 * Shows a fixed list of goods in a grid whose column count comes from the arguments. The goods and
 * the column count are read once when the view is created, then the adapter, side margins and span
 * count are set from them, and pulling to refresh and loading more are turned off. While the view
 * exists, a reset event scrolls the list back to the top if it has been scrolled.
 */
package com.belrero.carclub.homepage.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrero.carclub.R;
import com.belrero.carclub.base.fragment.BaseFragment;
import com.belrero.carclub.homepage.adapter.WorthBuyingAdapter;
import com.belrero.carclub.homepage.bean.Data9Bean;
import com.belrero.carclub.homepage.event.ResetWorthBuyingStateEvent;
import com.belrero.carclub.homepage.widget.WorthBuyingRecyclerView;
import com.belrero.carclub.util.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WorthBuyingFragment extends BaseFragment {
    @BindView(R.id.recycler_view)
    WorthBuyingRecyclerView mRecyclerView;

    private WorthBuyingAdapter mAdapter;
    /**
     * Filled from the goods argument and passed to the adapter; it stays empty when that argument
     * is missing or empty.
     */
    private List<Data9Bean.GoodsBean> mList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_worth_buying, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        ButterKnife.bind(this, view);
        mList = new ArrayList<>();
        int column = 2;
        Bundle arguments = getArguments();
        if (arguments != null) {
            ArrayList<Data9Bean.GoodsBean> goods = arguments.getParcelableArrayList("goods");
            // getInt gives 0 for a missing column key, which the check below turns into 2, as it
            // does for any value other than 2 or 3.
            column = arguments.getInt("column");
            if (goods != null && goods.size() > 0) {
                mList.addAll(goods);
            }
        }
        if (!(column == 2 || column == 3)) {
            column = 2;
        }
        mAdapter = new WorthBuyingAdapter(getActivity(), mList, column);
        mRecyclerView.setAdapter(mAdapter);

        ViewGroup.LayoutParams layoutParams = mRecyclerView.getLayoutParams();
        if (layoutParams instanceof ConstraintLayout.LayoutParams) {
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) layoutParams;
            // Side margins shrink from 7.5dp to 4dp in the three-column layout, and are set only
            // when the list sits in a ConstraintLayout.
            lp.leftMargin = lp.rightMargin = DisplayUtil.formatDipToPx(getActivity(), column == 3 ? 4f : 7.5f);
        }

        // The cast expects the recycler view to already carry a GridLayoutManager, and the span
        // count is then matched to the column count given to the adapter.
        GridLayoutManager layoutManager = (GridLayoutManager) mRecyclerView.getLayoutManager();
        layoutManager.setSpanCount(column);

        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadingMoreEnabled(false);

        // Guarded so a repeated initView does not register the same subscriber twice, which
        // EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resetWorthBuyingState(ResetWorthBuyingStateEvent event) {
        if (mRecyclerView == null)
            return;
        // GridLayoutManager extends LinearLayoutManager, so the grid passes this check.
        if (!(mRecyclerView.getLayoutManager() instanceof LinearLayoutManager))
            return;

        LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();

        int firstPosition = layoutManager.findFirstVisibleItemPosition();
        if (firstPosition < 0)
            return;

        View view = layoutManager.findViewByPosition(firstPosition);
        // Scrolls only when the list has moved: first visible position 3, or position 0 with its
        // top at -20px, both scroll, while position 1 with its top at 0 does not.
        if (view != null && (firstPosition > 1 || view.getTop() < 0)) {
            layoutManager.scrollToPositionWithOffset(0, 0);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
