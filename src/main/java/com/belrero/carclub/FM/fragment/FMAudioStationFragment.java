/*
 * Fragment whose content view is just the inflated radio station layout; the class itself sends no
 * requests and fills no list.
 */
package com.belrero.carclub.FM.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belrero.carclub.R;
import com.belrero.carclub.base.fragment.BaseFragment;

public class FMAudioStationFragment extends BaseFragment {
    private View view;
    PullToRefreshListView pullToRefreshLV;

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_fm_radio_station, container, false);

        return view;
    }

}
