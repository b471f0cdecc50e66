/*
 * Holds typed references to the views of the activity_peccancyrecord_del layout, so callers reach
 * them without repeated lookups. Either inflate overload builds the view tree from that layout and
 * hands its root to bind. bind looks up thirteen child views by id, stops at the first one it
 * cannot find, and otherwise passes them with the root to the private constructor. Each field is
 * final and set once, and getRoot returns the same LinearLayout that bind received.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.baidu.mapapi.map.MapView;
import com.belrero.carclub.R;

/** A view binding for the {@code com.belrero.carclub.R.layout#activity_peccancyrecord_del} layout. */
public final class ActivityPeccancyrecordDelBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; getRoot returns this exact object, so its
   * declared type fixes what the layout's top-level element must be.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView peccancyrecorddelAddress;

  @NonNull
  public final TextView peccancyrecorddelContent;

  @NonNull
  public final TextView peccancyrecorddelHandleBtn;

  @NonNull
  public final LinearLayout peccancyrecorddelHandleBtnRl;

  @NonNull
  public final MapView peccancyrecorddelMap;

  @NonNull
  public final TextView peccancyrecorddelMoney;

  @NonNull
  public final TextView peccancyrecorddelPersontime;

  @NonNull
  public final RelativeLayout peccancyrecorddelPersontimeLayout;

  @NonNull
  public final TextView peccancyrecorddelPoints;

  @NonNull
  public final TextView peccancyrecorddelStatus;

  @NonNull
  public final TextView peccancyrecorddelTime;

  @NonNull
  public final TextView peccancyrecorddelZnj;

  @NonNull
  public final RelativeLayout peccancyrecorddelZnjLayout;

  /**
   * Private, so bind is the only path to an instance, and no field is stored until its lookup has
   * succeeded.
   */
  private ActivityPeccancyrecordDelBinding(@NonNull LinearLayout rootView,
      @NonNull TextView peccancyrecorddelAddress, @NonNull TextView peccancyrecorddelContent,
      @NonNull TextView peccancyrecorddelHandleBtn, @NonNull LinearLayout peccancyrecorddelHandleBtnRl,
      @NonNull MapView peccancyrecorddelMap, @NonNull TextView peccancyrecorddelMoney,
      @NonNull TextView peccancyrecorddelPersontime,
      @NonNull RelativeLayout peccancyrecorddelPersontimeLayout,
      @NonNull TextView peccancyrecorddelPoints, @NonNull TextView peccancyrecorddelStatus,
      @NonNull TextView peccancyrecorddelTime, @NonNull TextView peccancyrecorddelZnj,
      @NonNull RelativeLayout peccancyrecorddelZnjLayout) {
    this.rootView = rootView;
    this.peccancyrecorddelAddress = peccancyrecorddelAddress;
    this.peccancyrecorddelContent = peccancyrecorddelContent;
    this.peccancyrecorddelHandleBtn = peccancyrecorddelHandleBtn;
    this.peccancyrecorddelHandleBtnRl = peccancyrecorddelHandleBtnRl;
    this.peccancyrecorddelMap = peccancyrecorddelMap;
    this.peccancyrecorddelMoney = peccancyrecorddelMoney;
    this.peccancyrecorddelPersontime = peccancyrecorddelPersontime;
    this.peccancyrecorddelPersontimeLayout = peccancyrecorddelPersontimeLayout;
    this.peccancyrecorddelPoints = peccancyrecorddelPoints;
    this.peccancyrecorddelStatus = peccancyrecorddelStatus;
    this.peccancyrecorddelTime = peccancyrecorddelTime;
    this.peccancyrecorddelZnj = peccancyrecorddelZnj;
    this.peccancyrecorddelZnjLayout = peccancyrecorddelZnjLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPeccancyrecordDelBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout attributes have no container to be resolved
    // against and nothing is attached; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPeccancyrecordDelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can build layout parameters of the right type
    // for the root; attachment is passed as false and done by hand below, so the inflater returns
    // the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_peccancyrecord_del, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so if a view is missing the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPeccancyrecordDelBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; it is assigned before each findViewById, so the code
    // after the block knows which view was absent.
    int id;
    // Labeled block used as a forward jump: a failed lookup breaks out past the return to the
    // exception below, while success returns from inside, so the throw is reached only when a view
    // is missing.
    missingId: {
      // Lookups run in a fixed order and stop at the first null, so only the first missing view is
      // reported; for example, if the address view is found but the content view is absent, id
      // holds R.id.peccancyrecorddel_content when the block exits.
      id = R.id.peccancyrecorddel_address;
      TextView peccancyrecorddelAddress = rootView.findViewById(id);
      if (peccancyrecorddelAddress == null) {
        break missingId;
      }

      id = R.id.peccancyrecorddel_content;
      TextView peccancyrecorddelContent = rootView.findViewById(id);
      if (peccancyrecorddelContent == null) {
        break missingId;
      }

      id = R.id.peccancyrecorddel_handle_btn;
      TextView peccancyrecorddelHandleBtn = rootView.findViewById(id);
      if (peccancyrecorddelHandleBtn == null) {
        break missingId;
      }

      id = R.id.peccancyrecorddel_handle_btn_rl;
      LinearLayout peccancyrecorddelHandleBtnRl = rootView.findViewById(id);
      if (peccancyrecorddelHandleBtnRl == null) {
        break missingId;
      }

      id = R.id.peccancyrecorddel_map;
      // findViewById searches rootView and its descendants and casts the result to the declared
      // type, so a view with this id but of another class fails with ClassCastException here
      // rather than at the null check.
      MapView peccancyrecorddelMap = rootView.findViewById(id);
      if (peccancyrecorddelMap == null) {
        break missingId;
      }

      id = R.id.peccancyrecorddel_money;
      TextView peccancyrecorddelMoney = rootView.findViewById(id);
      if (peccancyrecorddelMoney == null) {
        break missingId;
      }

      id = R.id.peccancyrecorddel_persontime;
      TextView peccancyrecorddelPersontime = rootView.findViewById(id);
      if (peccancyrecorddelPersontime == null) {
        break missingId;
      }

      id = R.id.peccancyrecorddel_persontime_layout;
      RelativeLayout peccancyrecorddelPersontimeLayout = rootView.findViewById(id);
      if (peccancyrecorddelPersontimeLayout == null) {
        break missingId;
      }

      id = R.id.peccancyrecorddel_points;
      TextView peccancyrecorddelPoints = rootView.findViewById(id);
      if (peccancyrecorddelPoints == null) {
        break missingId;
      }

      id = R.id.peccancyrecorddel_status;
      TextView peccancyrecorddelStatus = rootView.findViewById(id);
      if (peccancyrecorddelStatus == null) {
        break missingId;
      }

      id = R.id.peccancyrecorddel_time;
      TextView peccancyrecorddelTime = rootView.findViewById(id);
      if (peccancyrecorddelTime == null) {
        break missingId;
      }

      id = R.id.peccancyrecorddel_znj;
      TextView peccancyrecorddelZnj = rootView.findViewById(id);
      if (peccancyrecorddelZnj == null) {
        break missingId;
      }

      id = R.id.peccancyrecorddel_znj_layout;
      RelativeLayout peccancyrecorddelZnjLayout = rootView.findViewById(id);
      if (peccancyrecorddelZnjLayout == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout; a tree with a different root type
      // throws ClassCastException instead of the missing-view error.
      return new ActivityPeccancyrecordDelBinding((LinearLayout) rootView,
          peccancyrecorddelAddress, peccancyrecorddelContent, peccancyrecorddelHandleBtn,
          peccancyrecorddelHandleBtnRl, peccancyrecorddelMap, peccancyrecorddelMoney,
          peccancyrecorddelPersontime, peccancyrecorddelPersontimeLayout, peccancyrecorddelPoints,
          peccancyrecorddelStatus, peccancyrecorddelTime, peccancyrecorddelZnj,
          peccancyrecorddelZnjLayout);
    }
    // Turns the numeric id into a readable name in the form
    // "com.belrero.carclub:id/peccancyrecorddel_map", instead of reporting a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so a caller gets an exception rather than a binding with a
    // null field, which keeps every @NonNull field truthful.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
