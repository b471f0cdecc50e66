/*
 * Maps the fragment_fmchannel layout onto a ConstraintLayout root that holds a pull-to-refresh
 * list, a RelativeLayout and two image views. inflate creates the tree and feeds its top view to
 * bind. bind checks the four ids one after another and stops at the first that is absent, naming
 * it in a NullPointerException. The holder is built only when every lookup succeeds, so none of
 * its fields is ever null.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belrero.carclub.R;

public final class FragmentFmchannelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PullToRefreshListView fmListRefresh;

  /**
   * videoEntryCloseIv, videoEntryIv and videoEntryLayout are found by separate ids. findViewById
   * searches the whole tree, so none of them has to be a direct child of the root.
   */
  @NonNull
  public final ImageView videoEntryCloseIv;

  @NonNull
  public final ImageView videoEntryIv;

  @NonNull
  public final RelativeLayout videoEntryLayout;

  private FragmentFmchannelBinding(@NonNull ConstraintLayout rootView,
      @NonNull PullToRefreshListView fmListRefresh, @NonNull ImageView videoEntryCloseIv,
      @NonNull ImageView videoEntryIv, @NonNull RelativeLayout videoEntryLayout) {
    this.rootView = rootView;
    this.fmListRefresh = fmListRefresh;
    this.videoEntryCloseIv = videoEntryCloseIv;
    this.videoEntryIv = videoEntryIv;
    this.videoEntryLayout = videoEntryLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFmchannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFmchannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_fmchannel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFmchannelBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // The lookup order decides which id the error reports. With both fm_list_refresh and
      // video_entry_iv absent, the break happens here and the message names fm_list_refresh.
      id = R.id.fm_list_refresh;
      PullToRefreshListView fmListRefresh = rootView.findViewById(id);
      if (fmListRefresh == null) {
        break missingId;
      }

      id = R.id.video_entry_close_iv;
      ImageView videoEntryCloseIv = rootView.findViewById(id);
      if (videoEntryCloseIv == null) {
        break missingId;
      }

      id = R.id.video_entry_iv;
      ImageView videoEntryIv = rootView.findViewById(id);
      if (videoEntryIv == null) {
        break missingId;
      }

      id = R.id.video_entry_layout;
      RelativeLayout videoEntryLayout = rootView.findViewById(id);
      if (videoEntryLayout == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; a different root throws
      // ClassCastException instead of the missing-view error.
      return new FragmentFmchannelBinding((ConstraintLayout) rootView, fmListRefresh,
          videoEntryCloseIv, videoEntryIv, videoEntryLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
