/*
 * Fragment that inflates the radio station layout as its content and exposes two private int
 * counters through getters. Both fields start at the int default of 0.
 */
package com.belrero.carclub.FM.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belrero.carclub.R;
import com.belrero.carclub.base.fragment.BaseFragment;

public class FMRadioStationFragment extends BaseFragment {
    private View view;
    PullToRefreshListView pullToRefreshLV;
    private int mCurrentStationType;
    private int mTotalCount;

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_fm_radio_station, container, false);

        return view;
    }

    /**
     * Returns mCurrentStationType as it stands, which is 0 until the field is assigned.
     */
    public int getCurrentStationType() {
        return mCurrentStationType;
    }

    public int getTotalCount() {
        return mTotalCount;
    }
}
