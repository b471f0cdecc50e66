/*
 * Binds a layout that is inflated straight into a caller's container rather than under a root of
 * its own. inflate adds the layout's views to parent, and bind then looks up an empty-state
 * LinearLayout and a RecyclerViewEmptySupport list inside that container. getRoot returns the
 * container, typed as plain View. Either view missing ends in a NullPointerException naming its
 * id.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.aliyun.apsara.alivclittlevideo.view.video.videolist.RecyclerViewEmptySupport;
import com.belrero.carclub.R;

public final class LayoutVideoListBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout llEmptyView;

  @NonNull
  public final RecyclerViewEmptySupport recycler;

  private LayoutVideoListBinding(@NonNull View rootView, @NonNull LinearLayout llEmptyView,
      @NonNull RecyclerViewEmptySupport recycler) {
    this.rootView = rootView;
    this.llEmptyView = llEmptyView;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Only inflate overload: this layout's views need a parent to be added to, so there is no way to
   * inflate it detached.
   */
  @NonNull
  public static LayoutVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so they become parent's
    // children.
    inflater.inflate(R.layout.layout_video_list, parent);
    // The parent is bound as the root, so bind searches the whole container for the two ids.
    return bind(parent);
  }

  @NonNull
  public static LayoutVideoListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_empty_view;
      LinearLayout llEmptyView = rootView.findViewById(id);
      if (llEmptyView == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerViewEmptySupport recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      // No cast here, so any View type works as the root.
      return new LayoutVideoListBinding(rootView, llEmptyView, recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
