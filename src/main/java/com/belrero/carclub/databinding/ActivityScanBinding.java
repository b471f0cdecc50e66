/*
 * Wraps the activity_scan views as typed fields. inflate builds the tree from that layout, and
 * bind finds four views by ID under the root and reuses the root itself as the parent field. It
 * then passes all of them, with the root, to the private constructor. The root must be a
 * FrameLayout, and any absent ID ends in a NullPointerException that names it.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.DVR.widget.CusScanView;
import com.belrero.carclub.R;

public final class ActivityScanBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout backLl;

  @NonNull
  public final TextView networkUnavailableTv;

  /**
   * This is the same object as rootView, because bind assigns the cast root here rather than a
   * looked-up child.
   */
  @NonNull
  public final FrameLayout parent;

  @NonNull
  public final RelativeLayout tabActionbarRl;

  @NonNull
  public final CusScanView zxingview;

  private ActivityScanBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout backLl,
      @NonNull TextView networkUnavailableTv, @NonNull FrameLayout parent,
      @NonNull RelativeLayout tabActionbarRl, @NonNull CusScanView zxingview) {
    this.rootView = rootView;
    this.backLl = backLl;
    this.networkUnavailableTv = networkUnavailableTv;
    this.parent = parent;
    this.tabActionbarRl = tabActionbarRl;
    this.zxingview = zxingview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its LayoutParams without attaching it. Attachment happens below
    // only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.back_ll;
      LinearLayout backLl = rootView.findViewById(id);
      if (backLl == null) {
        break missingId;
      }

      id = R.id.networkUnavailableTv;
      TextView networkUnavailableTv = rootView.findViewById(id);
      if (networkUnavailableTv == null) {
        break missingId;
      }

      // This comes from the root, not from a lookup, so it cannot trigger the missing-ID break. It
      // sits between lookups, so a root that is not a FrameLayout throws ClassCastException here,
      // after back_ll and networkUnavailableTv were found.
      FrameLayout parent = (FrameLayout) rootView;

      id = R.id.tab_actionbar_rl;
      RelativeLayout tabActionbarRl = rootView.findViewById(id);
      if (tabActionbarRl == null) {
        break missingId;
      }

      id = R.id.zxingview;
      CusScanView zxingview = rootView.findViewById(id);
      if (zxingview == null) {
        break missingId;
      }

      // rootView is cast again for the first argument, so that argument and parent refer to the
      // same FrameLayout.
      return new ActivityScanBinding((FrameLayout) rootView, backLl, networkUnavailableTv, parent,
          tabActionbarRl, zxingview);
    }
    // id names the first of back_ll, networkUnavailableTv, tab_actionbar_rl and zxingview that was
    // absent, in that lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
