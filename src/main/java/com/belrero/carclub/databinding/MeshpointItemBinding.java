/*
 * Wraps the meshpoint_item layout, a LinearLayout root with five TextViews and one plain View
 * divider, in a holder of final fields. Every path to an instance goes through bind. bind looks
 * the six children up in a fixed order and fails on the first one that is absent, so a holder is
 * never partly filled. The inflate overloads only produce the view tree and hand it to bind, and
 * getRoot returns that same tree for the caller to place on screen.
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

/**
 * Each public field is resolved once in bind and never reassigned, so callers can cache the
 * binding alongside its row view instead of searching the tree again.
 */
public final class MeshpointItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView distanceTv;

  /**
   * Typed as View rather than a subclass, so the layout may use any widget for this id without
   * breaking the lookup.
   */
  @NonNull
  public final View headSplitLine;

  @NonNull
  public final TextView meshpointItemAddress;

  @NonNull
  public final TextView meshpointItemShopname;

  @NonNull
  public final TextView meshpointItemTime;

  @NonNull
  public final TextView meshpointItemTimetext;

  private MeshpointItemBinding(@NonNull LinearLayout rootView, @NonNull TextView distanceTv,
      @NonNull View headSplitLine, @NonNull TextView meshpointItemAddress,
      @NonNull TextView meshpointItemShopname, @NonNull TextView meshpointItemTime,
      @NonNull TextView meshpointItemTimetext) {
    this.rootView = rootView;
    this.distanceTv = distanceTv;
    this.headSplitLine = headSplitLine;
    this.meshpointItemAddress = meshpointItemAddress;
    this.meshpointItemShopname = meshpointItemShopname;
    this.meshpointItemTime = meshpointItemTime;
    this.meshpointItemTimetext = meshpointItemTimetext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeshpointItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's XML layout params are not applied, so the caller gets an
    // unattached tree with default params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeshpointItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only supplies layout params for the root, and the false flag keeps the root
    // as the return value. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.meshpoint_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeshpointItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one breaks out with its id.
    int id;
    // The lookup order is distance_tv, head_split_line, meshpoint_item_address,
    // meshpoint_item_shopname, meshpoint_item_time, meshpoint_item_timetext. Because id is
    // overwritten before each search, the exception always reports the earliest absent child in
    // this order, even when later ones are absent too.
    missingId: {
      id = R.id.distance_tv;
      TextView distanceTv = (TextView) rootView.findViewById(id);
      if (distanceTv == null) {
        break missingId;
      }

      id = R.id.head_split_line;
      // No cast is needed because findViewById already returns View, so this step checks only for
      // presence, not for type.
      View headSplitLine = rootView.findViewById(id);
      if (headSplitLine == null) {
        break missingId;
      }

      id = R.id.meshpoint_item_address;
      TextView meshpointItemAddress = (TextView) rootView.findViewById(id);
      if (meshpointItemAddress == null) {
        break missingId;
      }

      id = R.id.meshpoint_item_shopname;
      TextView meshpointItemShopname = (TextView) rootView.findViewById(id);
      if (meshpointItemShopname == null) {
        break missingId;
      }

      id = R.id.meshpoint_item_time;
      TextView meshpointItemTime = (TextView) rootView.findViewById(id);
      if (meshpointItemTime == null) {
        break missingId;
      }

      id = R.id.meshpoint_item_timetext;
      TextView meshpointItemTimetext = (TextView) rootView.findViewById(id);
      if (meshpointItemTimetext == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type raises ClassCastException instead of
      // the missing-view error.
      return new MeshpointItemBinding((LinearLayout) rootView, distanceTv, headSplitLine,
          meshpointItemAddress, meshpointItemShopname, meshpointItemTime, meshpointItemTimetext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
