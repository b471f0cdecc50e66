/*
 * Binds the activity_my_video_list layout to typed fields: a CheckBox, a ToggleButton, a ListView,
 * several TextViews, two plain Views and two included layouts. Each included layout is found by
 * its include ID and then wrapped through its own binding class's bind. bind checks every ID in
 * order, throws naming the first one missing, and needs a LinearLayout root. Callers inflate
 * through either overload or bind an existing root.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class ActivityMyVideoListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as plain View, as is myvideoListTopLine, because bind applies no narrower type to either.
   */
  @NonNull
  public final View myvideoListBottomLine;

  @NonNull
  public final CheckBox myvideoListCheckedAll;

  @NonNull
  public final TextView myvideoListCheckedDelete;

  @NonNull
  public final TextView myvideoListCheckedDownload;

  @NonNull
  public final RelativeLayout myvideoListCheckedFunction;

  @NonNull
  public final ListView myvideoListFreshlistview;

  @NonNull
  public final ToggleButton myvideoListSortTb;

  @NonNull
  public final View myvideoListTopLine;

  @NonNull
  public final TextView myvideoListTotal;

  /**
   * This and tabActionbarId are nested bindings for the two included layouts. Their children are
   * reached through these objects.
   */
  @NonNull
  public final NodataInterfaceBinding nodataInterface;

  @NonNull
  public final TabActionbarBinding tabActionbarId;

  /**
   * Private, so instances come only from bind, after all eleven children, including both included
   * layouts, were found non-null.
   */
  private ActivityMyVideoListBinding(@NonNull LinearLayout rootView,
      @NonNull View myvideoListBottomLine, @NonNull CheckBox myvideoListCheckedAll,
      @NonNull TextView myvideoListCheckedDelete, @NonNull TextView myvideoListCheckedDownload,
      @NonNull RelativeLayout myvideoListCheckedFunction, @NonNull ListView myvideoListFreshlistview,
      @NonNull ToggleButton myvideoListSortTb, @NonNull View myvideoListTopLine,
      @NonNull TextView myvideoListTotal, @NonNull NodataInterfaceBinding nodataInterface,
      @NonNull TabActionbarBinding tabActionbarId) {
    this.rootView = rootView;
    this.myvideoListBottomLine = myvideoListBottomLine;
    this.myvideoListCheckedAll = myvideoListCheckedAll;
    this.myvideoListCheckedDelete = myvideoListCheckedDelete;
    this.myvideoListCheckedDownload = myvideoListCheckedDownload;
    this.myvideoListCheckedFunction = myvideoListCheckedFunction;
    this.myvideoListFreshlistview = myvideoListFreshlistview;
    this.myvideoListSortTb = myvideoListSortTb;
    this.myvideoListTopLine = myvideoListTopLine;
    this.myvideoListTotal = myvideoListTotal;
    this.nodataInterface = nodataInterface;
    this.tabActionbarId = tabActionbarId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no parent layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so a given parent's layout params still apply. addView then attaches
    // when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyVideoListBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break it names the missing view. If both
    // myvideo_list_sort_tb and nodata_interface are absent, only the sort toggle is reported,
    // because its lookup comes first.
    int id;
    missingId: {
      id = R.id.myvideo_list_bottom_line;
      View myvideoListBottomLine = rootView.findViewById(id);
      if (myvideoListBottomLine == null) {
        break missingId;
      }

      id = R.id.myvideo_list_checked_all;
      CheckBox myvideoListCheckedAll = rootView.findViewById(id);
      if (myvideoListCheckedAll == null) {
        break missingId;
      }

      id = R.id.myvideo_list_checked_delete;
      TextView myvideoListCheckedDelete = rootView.findViewById(id);
      if (myvideoListCheckedDelete == null) {
        break missingId;
      }

      id = R.id.myvideo_list_checked_download;
      TextView myvideoListCheckedDownload = rootView.findViewById(id);
      if (myvideoListCheckedDownload == null) {
        break missingId;
      }

      id = R.id.myvideo_list_checked_function;
      RelativeLayout myvideoListCheckedFunction = rootView.findViewById(id);
      if (myvideoListCheckedFunction == null) {
        break missingId;
      }

      id = R.id.myvideo_list_freshlistview;
      ListView myvideoListFreshlistview = rootView.findViewById(id);
      if (myvideoListFreshlistview == null) {
        break missingId;
      }

      id = R.id.myvideo_list_sort_tb;
      ToggleButton myvideoListSortTb = rootView.findViewById(id);
      if (myvideoListSortTb == null) {
        break missingId;
      }

      id = R.id.myvideo_list_top_line;
      View myvideoListTopLine = rootView.findViewById(id);
      if (myvideoListTopLine == null) {
        break missingId;
      }

      id = R.id.myvideo_list_total;
      TextView myvideoListTotal = rootView.findViewById(id);
      if (myvideoListTotal == null) {
        break missingId;
      }

      id = R.id.nodata_interface;
      View nodataInterface = rootView.findViewById(id);
      if (nodataInterface == null) {
        break missingId;
      }
      // The no-data binding is built before tab_actionbar_id is looked up. If that later ID is
      // missing, the exception is thrown and this nested binding is simply dropped.
      NodataInterfaceBinding binding_nodataInterface = NodataInterfaceBinding.bind(nodataInterface);

      id = R.id.tab_actionbar_id;
      View tabActionbarId = rootView.findViewById(id);
      if (tabActionbarId == null) {
        break missingId;
      }
      // Same pattern as the no-data include: the found view goes to the included layout's own
      // bind, and that binding is stored.
      TabActionbarBinding binding_tabActionbarId = TabActionbarBinding.bind(tabActionbarId);

      // The cast to LinearLayout comes after every lookup. A root of another type throws
      // ClassCastException instead of the missing-ID error.
      return new ActivityMyVideoListBinding((LinearLayout) rootView, myvideoListBottomLine,
          myvideoListCheckedAll, myvideoListCheckedDelete, myvideoListCheckedDownload,
          myvideoListCheckedFunction, myvideoListFreshlistview, myvideoListSortTb,
          myvideoListTopLine, myvideoListTotal, binding_nodataInterface, binding_tabActionbarId);
    }
    // Reached only through a break. The message carries the full package:type/entry name of the ID
    // held at that moment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
