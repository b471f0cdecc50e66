/*
 * Gives typed access to a dialog layout whose LinearLayout root holds four TextViews. Both inflate
 * overloads build the view tree and hand its root to bind. bind looks up each child by ID in a
 * fixed order and either returns an instance holding all of them or throws, naming the first ID it
 * could not find.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class ActivityMaplistDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView autonaviBtn;

  @NonNull
  public final TextView baiduBtn;

  @NonNull
  public final TextView maplistCancelBtn;

  @NonNull
  public final TextView tencentBtn;

  private ActivityMaplistDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView autonaviBtn, @NonNull TextView baiduBtn,
      @NonNull TextView maplistCancelBtn, @NonNull TextView tencentBtn) {
    this.rootView = rootView;
    this.autonaviBtn = autonaviBtn;
    this.baiduBtn = baiduBtn;
    this.maplistCancelBtn = maplistCancelBtn;
    this.tencentBtn = tencentBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaplistDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaplistDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the inflater returns the new root rather than the parent,
    // because bind needs that root. The parent still supplies layout parameters, and attaching is
    // done by hand below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_maplist_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaplistDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so breaking out leaves id on the first missing view;
    // if only the cancel button were absent, the message would carry the name of
    // R.id.maplist_cancel_btn.
    missingId: {
      id = R.id.autonavi_btn;
      TextView autonaviBtn = (TextView) rootView.findViewById(id);
      if (autonaviBtn == null) {
        break missingId;
      }

      id = R.id.baidu_btn;
      TextView baiduBtn = (TextView) rootView.findViewById(id);
      if (baiduBtn == null) {
        break missingId;
      }

      id = R.id.maplist_cancel_btn;
      TextView maplistCancelBtn = (TextView) rootView.findViewById(id);
      if (maplistCancelBtn == null) {
        break missingId;
      }

      id = R.id.tencent_btn;
      TextView tencentBtn = (TextView) rootView.findViewById(id);
      if (tencentBtn == null) {
        break missingId;
      }

      return new ActivityMaplistDialogBinding((LinearLayout) rootView, autonaviBtn, baiduBtn,
          maplistCancelBtn, tencentBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
