/*
 * Binds the layout_pull_to_refresh_header layout, whose root is a RelativeLayout, to its
 * ImageView, ProgressBar and TextView, plus the root again as pullToRefreshHeader. Both inflate
 * overloads inflate the layout and pass the root to bind. bind casts the root first, then finds
 * the three children by id in order, and throws a NullPointerException naming the first id that is
 * absent.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class LayoutPullToRefreshHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as rootView; bind fills it from the cast root, not from a lookup.
   */
  @NonNull
  public final RelativeLayout pullToRefreshHeader;

  @NonNull
  public final ImageView pullToRefreshHeaderView;

  @NonNull
  public final ProgressBar pullToRefreshProgress;

  @NonNull
  public final TextView pullToRefreshText;

  private LayoutPullToRefreshHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout pullToRefreshHeader, @NonNull ImageView pullToRefreshHeaderView,
      @NonNull ProgressBar pullToRefreshProgress, @NonNull TextView pullToRefreshText) {
    this.rootView = rootView;
    this.pullToRefreshHeader = pullToRefreshHeader;
    this.pullToRefreshHeaderView = pullToRefreshHeaderView;
    this.pullToRefreshProgress = pullToRefreshProgress;
    this.pullToRefreshText = pullToRefreshText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPullToRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is returned unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPullToRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params. Attaching is done by addView below, which requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_pull_to_refresh_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPullToRefreshHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any id is assigned. This is valid because no break can run before
      // the first lookup sets id. A root that is not a RelativeLayout throws ClassCastException
      // here, before any child is checked.
      RelativeLayout pullToRefreshHeader = (RelativeLayout) rootView;

      // From here the order is header view, progress bar, then text. For example, if the progress
      // bar and text are both absent, the error names pull_to_refresh_progress.
      id = R.id.pull_to_refresh_header_view;
      ImageView pullToRefreshHeaderView = rootView.findViewById(id);
      if (pullToRefreshHeaderView == null) {
        break missingId;
      }

      id = R.id.pull_to_refresh_progress;
      ProgressBar pullToRefreshProgress = rootView.findViewById(id);
      if (pullToRefreshProgress == null) {
        break missingId;
      }

      id = R.id.pull_to_refresh_text;
      TextView pullToRefreshText = rootView.findViewById(id);
      if (pullToRefreshText == null) {
        break missingId;
      }

      return new LayoutPullToRefreshHeaderBinding((RelativeLayout) rootView, pullToRefreshHeader,
          pullToRefreshHeaderView, pullToRefreshProgress, pullToRefreshText);
    }
    // Only reached by break, so id holds the failed lookup. It is turned into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
