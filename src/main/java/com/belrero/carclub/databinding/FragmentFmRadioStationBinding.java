/*
 * Wraps the fragment_fm_radio_station layout, whose LinearLayout root contains a single
 * pull-to-refresh list view. inflate builds the tree and calls bind. bind looks the list up by id
 * and returns the holder, or throws NullPointerException with the id's resource name when the list
 * is absent.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belrero.carclub.R;

public final class FragmentFmRadioStationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the only child reference; bind never stores null here, because a failed lookup throws
   * before the constructor runs.
   */
  @NonNull
  public final PullToRefreshListView pullToRefreshLv;

  private FragmentFmRadioStationBinding(@NonNull LinearLayout rootView,
      @NonNull PullToRefreshListView pullToRefreshLv) {
    this.rootView = rootView;
    this.pullToRefreshLv = pullToRefreshLv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFmRadioStationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFmRadioStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout params at this point. Attaching is done by
    // addView, so root stays the layout's own top view for bind.
    View root = inflater.inflate(R.layout.fragment_fm_radio_station, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFmRadioStationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.pull_to_refresh_lv;
      PullToRefreshListView pullToRefreshLv = rootView.findViewById(id);
      if (pullToRefreshLv == null) {
        break missingId;
      }

      return new FragmentFmRadioStationBinding((LinearLayout) rootView, pullToRefreshLv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
