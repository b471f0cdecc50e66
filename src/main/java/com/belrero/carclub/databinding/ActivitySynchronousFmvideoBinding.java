/*
 * Binds the activity_synchronous_fmvideo layout under a LinearLayout root: a start button, three
 * text views, and an included action bar wrapped in its own nested binding. Either inflate
 * overload ends in bind. bind checks the five ids in order, builds the nested binding once the
 * action bar's root is found, and throws naming the first missing id.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

/**
 * The private constructor sets each field once; bind is the only path that creates instances, so
 * no field is ever null.
 */
public final class ActivitySynchronousFmvideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button synchronousFmvideoBeginBtn;

  @NonNull
  public final TextView synchronousFmvideoBeginDownload;

  @NonNull
  public final TextView synchronousFmvideoBeginDownloadTv1;

  @NonNull
  public final TextView synchronousFmvideoBeginDownloadTv2;

  @NonNull
  public final TabActionbarBinding tabActionbarId;

  private ActivitySynchronousFmvideoBinding(@NonNull LinearLayout rootView,
      @NonNull Button synchronousFmvideoBeginBtn, @NonNull TextView synchronousFmvideoBeginDownload,
      @NonNull TextView synchronousFmvideoBeginDownloadTv1,
      @NonNull TextView synchronousFmvideoBeginDownloadTv2,
      @NonNull TabActionbarBinding tabActionbarId) {
    this.rootView = rootView;
    this.synchronousFmvideoBeginBtn = synchronousFmvideoBeginBtn;
    this.synchronousFmvideoBeginDownload = synchronousFmvideoBeginDownload;
    this.synchronousFmvideoBeginDownloadTv1 = synchronousFmvideoBeginDownloadTv1;
    this.synchronousFmvideoBeginDownloadTv2 = synchronousFmvideoBeginDownloadTv2;
    this.tabActionbarId = tabActionbarId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySynchronousFmvideoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the returned root stands on its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySynchronousFmvideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent if one is given; attaching is done separately by addView,
    // so it happens at most once.
    View root = inflater.inflate(R.layout.activity_synchronous_fmvideo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySynchronousFmvideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Returning at the block's end is the success path; every break jumps past it to the error.
    missingId: {
      id = R.id.synchronous_fmvideo_begin_btn;
      Button synchronousFmvideoBeginBtn = rootView.findViewById(id);
      if (synchronousFmvideoBeginBtn == null) {
        break missingId;
      }

      id = R.id.synchronous_fmvideo_begin_download;
      TextView synchronousFmvideoBeginDownload = rootView.findViewById(id);
      if (synchronousFmvideoBeginDownload == null) {
        break missingId;
      }

      id = R.id.synchronous_fmvideo_begin_download_tv1;
      TextView synchronousFmvideoBeginDownloadTv1 = rootView.findViewById(id);
      if (synchronousFmvideoBeginDownloadTv1 == null) {
        break missingId;
      }

      id = R.id.synchronous_fmvideo_begin_download_tv2;
      TextView synchronousFmvideoBeginDownloadTv2 = rootView.findViewById(id);
      if (synchronousFmvideoBeginDownloadTv2 == null) {
        break missingId;
      }

      id = R.id.tab_actionbar_id;
      View tabActionbarId = rootView.findViewById(id);
      if (tabActionbarId == null) {
        break missingId;
      }
      // Callers reach the action bar's own views through this nested binding rather than through
      // fields on this class.
      TabActionbarBinding binding_tabActionbarId = TabActionbarBinding.bind(tabActionbarId);

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ActivitySynchronousFmvideoBinding((LinearLayout) rootView,
          synchronousFmvideoBeginBtn, synchronousFmvideoBeginDownload,
          synchronousFmvideoBeginDownloadTv1, synchronousFmvideoBeginDownloadTv2,
          binding_tabActionbarId);
    }
    // If the tab_actionbar_id view is the only one absent, the four earlier lookups succeed, id
    // holds R.id.tab_actionbar_id, and the exception is thrown before any nested binding is
    // created.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
