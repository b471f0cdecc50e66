/*
 * Wraps a result screen whose layout root is a LinearLayout, keeping typed references to eight
 * child views so callers need no repeated lookups. Callers get an instance from inflate, which
 * inflates the layout and hands its root to bind, or by calling bind on an existing view tree.
 * bind resolves every child by ID and only then calls the private constructor, which just stores
 * the results. A layout missing any of the eight IDs fails in bind with an exception naming the
 * absent ID.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class ActivityBindCarResultBinding implements ViewBinding {
  /**
   * Root of the inflated layout; getRoot returns it, and bind searches its subtree for every
   * child.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bindCarResultNumber;

  @NonNull
  public final TextView bindCarResultShow;

  @NonNull
  public final ImageView myCarBindResultIconiv;

  @NonNull
  public final TextView myCarBindResultTips;

  @NonNull
  public final TextView myCarBindResultTv;

  /**
   * Typed only as View, so bind accepts any view class under this ID.
   */
  @NonNull
  public final View myCarResultUnitollBottomLine;

  @NonNull
  public final LinearLayout myCarResultUnitollLayout;

  @NonNull
  public final TextView myCareResultCard;

  /**
   * Private so that every instance passes through bind, which has already checked each child for
   * null.
   */
  private ActivityBindCarResultBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bindCarResultNumber, @NonNull TextView bindCarResultShow,
      @NonNull ImageView myCarBindResultIconiv, @NonNull TextView myCarBindResultTips,
      @NonNull TextView myCarBindResultTv, @NonNull View myCarResultUnitollBottomLine,
      @NonNull LinearLayout myCarResultUnitollLayout, @NonNull TextView myCareResultCard) {
    this.rootView = rootView;
    this.bindCarResultNumber = bindCarResultNumber;
    this.bindCarResultShow = bindCarResultShow;
    this.myCarBindResultIconiv = myCarBindResultIconiv;
    this.myCarBindResultTips = myCarBindResultTips;
    this.myCarBindResultTv = myCarBindResultTv;
    this.myCarResultUnitollBottomLine = myCarResultUnitollBottomLine;
    this.myCarResultUnitollLayout = myCarResultUnitollLayout;
    this.myCareResultCard = myCareResultCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindCarResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindCarResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attach set to false lets the parent supply layout
    // parameters while the inflater returns the layout root itself; addView then attaches it, so
    // bind receives that root and not the parent.
    View root = inflater.inflate(R.layout.activity_bind_car_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindCarResultBinding bind(@NonNull View rootView) {
    // Look up each required view; stop at the first one that is missing.
    int id;
    // The labelled block is the single exit for every failed lookup: each break leaves id set to
    // the ID that returned null, e.g. R.id.my_car_bind_result_tips when the first four lookups
    // succeed and the fifth fails.
    missingId: {
      id = R.id.bind_car_result_number;
      TextView bindCarResultNumber = rootView.findViewById(id);
      if (bindCarResultNumber == null) {
        break missingId;
      }

      id = R.id.bind_car_result_show;
      TextView bindCarResultShow = rootView.findViewById(id);
      if (bindCarResultShow == null) {
        break missingId;
      }

      id = R.id.my_car_bind_result_iconiv;
      ImageView myCarBindResultIconiv = rootView.findViewById(id);
      if (myCarBindResultIconiv == null) {
        break missingId;
      }

      id = R.id.my_car_bind_result_tips;
      TextView myCarBindResultTips = rootView.findViewById(id);
      if (myCarBindResultTips == null) {
        break missingId;
      }

      id = R.id.my_car_bind_result_tv;
      TextView myCarBindResultTv = rootView.findViewById(id);
      if (myCarBindResultTv == null) {
        break missingId;
      }

      id = R.id.my_car_result_unitoll_bottom_line;
      View myCarResultUnitollBottomLine = rootView.findViewById(id);
      if (myCarResultUnitollBottomLine == null) {
        break missingId;
      }

      id = R.id.my_car_result_unitoll_layout;
      LinearLayout myCarResultUnitollLayout = rootView.findViewById(id);
      if (myCarResultUnitollLayout == null) {
        break missingId;
      }

      id = R.id.my_care_result_card;
      TextView myCareResultCard = rootView.findViewById(id);
      if (myCareResultCard == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here, not the missing-view error.
      return new ActivityBindCarResultBinding((LinearLayout) rootView, bindCarResultNumber,
          bindCarResultShow, myCarBindResultIconiv, myCarBindResultTips, myCarBindResultTv,
          myCarResultUnitollBottomLine, myCarResultUnitollLayout, myCareResultCard);
    }
    // Turns the numeric ID into its resource name so the message names the absent view instead of
    // a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
