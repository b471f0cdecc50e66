/*
 * Binds the ten child views of the item_my_video_list_layout layout, rooted at a LinearLayout, to
 * public final fields. Either inflate method builds the layout and hands its root to bind. bind
 * looks up the children by id in a fixed order and quits at the first one absent. Otherwise it
 * constructs the binding through the private constructor. Nothing is reassigned after
 * construction, and getRoot returns the same root that bind received.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class ItemMyVideoListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Must be a CheckBox or subclass. The assignment in bind throws ClassCastException for any other
   * view type under this id.
   */
  @NonNull
  public final CheckBox itemMyVideoCheckedCb;

  @NonNull
  public final LinearLayout itemMyVideoCheckedLayout;

  @NonNull
  public final TextView itemMyVideoDownloaded;

  @NonNull
  public final TextView itemMyVideoDownloadedProgress;

  /**
   * A ProgressBar or subclass is required here, checked by the same assignment cast in bind.
   */
  @NonNull
  public final ProgressBar itemMyVideoDownloadedProgressbar;

  @NonNull
  public final TextView itemMyVideoName;

  @NonNull
  public final TextView itemMyVideoNum;

  @NonNull
  public final ImageView itemMyVideoPlayImg;

  @NonNull
  public final LinearLayout itemMyVideoPlayLayout;

  @NonNull
  public final TextView itemMyVideoTime;

  private ItemMyVideoListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox itemMyVideoCheckedCb, @NonNull LinearLayout itemMyVideoCheckedLayout,
      @NonNull TextView itemMyVideoDownloaded, @NonNull TextView itemMyVideoDownloadedProgress,
      @NonNull ProgressBar itemMyVideoDownloadedProgressbar, @NonNull TextView itemMyVideoName,
      @NonNull TextView itemMyVideoNum, @NonNull ImageView itemMyVideoPlayImg,
      @NonNull LinearLayout itemMyVideoPlayLayout, @NonNull TextView itemMyVideoTime) {
    // Only stores the references it is given and changes no view.
    this.rootView = rootView;
    this.itemMyVideoCheckedCb = itemMyVideoCheckedCb;
    this.itemMyVideoCheckedLayout = itemMyVideoCheckedLayout;
    this.itemMyVideoDownloaded = itemMyVideoDownloaded;
    this.itemMyVideoDownloadedProgress = itemMyVideoDownloadedProgress;
    this.itemMyVideoDownloadedProgressbar = itemMyVideoDownloadedProgressbar;
    this.itemMyVideoName = itemMyVideoName;
    this.itemMyVideoNum = itemMyVideoNum;
    this.itemMyVideoPlayImg = itemMyVideoPlayImg;
    this.itemMyVideoPlayLayout = itemMyVideoPlayLayout;
    this.itemMyVideoTime = itemMyVideoTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyVideoListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater gives the root no LayoutParams, so layout attributes on the
    // XML root are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyVideoListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true, the root is added at the end of
    // the parent's children with addView, and a null parent then throws.
    View root = inflater.inflate(R.layout.item_my_video_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyVideoListLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The ten lookups run in field order. If item_my_video_num and item_my_video_time are both
    // absent, id holds item_my_video_num's id at the break, and that is the one reported.
    missingId: {
      id = R.id.item_my_video_checked_cb;
      CheckBox itemMyVideoCheckedCb = rootView.findViewById(id);
      if (itemMyVideoCheckedCb == null) {
        break missingId;
      }

      id = R.id.item_my_video_checked_layout;
      LinearLayout itemMyVideoCheckedLayout = rootView.findViewById(id);
      if (itemMyVideoCheckedLayout == null) {
        break missingId;
      }

      id = R.id.item_my_video_downloaded;
      TextView itemMyVideoDownloaded = rootView.findViewById(id);
      if (itemMyVideoDownloaded == null) {
        break missingId;
      }

      id = R.id.item_my_video_downloaded_progress;
      TextView itemMyVideoDownloadedProgress = rootView.findViewById(id);
      if (itemMyVideoDownloadedProgress == null) {
        break missingId;
      }

      id = R.id.item_my_video_downloaded_progressbar;
      ProgressBar itemMyVideoDownloadedProgressbar = rootView.findViewById(id);
      if (itemMyVideoDownloadedProgressbar == null) {
        break missingId;
      }

      id = R.id.item_my_video_name;
      TextView itemMyVideoName = rootView.findViewById(id);
      if (itemMyVideoName == null) {
        break missingId;
      }

      id = R.id.item_my_video_num;
      TextView itemMyVideoNum = rootView.findViewById(id);
      if (itemMyVideoNum == null) {
        break missingId;
      }

      id = R.id.item_my_video_play_img;
      ImageView itemMyVideoPlayImg = rootView.findViewById(id);
      if (itemMyVideoPlayImg == null) {
        break missingId;
      }

      id = R.id.item_my_video_play_layout;
      LinearLayout itemMyVideoPlayLayout = rootView.findViewById(id);
      if (itemMyVideoPlayLayout == null) {
        break missingId;
      }

      id = R.id.item_my_video_time;
      TextView itemMyVideoTime = rootView.findViewById(id);
      if (itemMyVideoTime == null) {
        break missingId;
      }

      // Reached only when all ten views were found. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ItemMyVideoListLayoutBinding((LinearLayout) rootView, itemMyVideoCheckedCb,
          itemMyVideoCheckedLayout, itemMyVideoDownloaded, itemMyVideoDownloadedProgress,
          itemMyVideoDownloadedProgressbar, itemMyVideoName, itemMyVideoNum, itemMyVideoPlayImg,
          itemMyVideoPlayLayout, itemMyVideoTime);
    }
    // Converts the int id into its resource name, in package:id/entry form, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
