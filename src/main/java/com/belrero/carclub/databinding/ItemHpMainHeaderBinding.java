/*
 * Maps the item_hp_main_header layout onto eleven typed fields under a LinearLayout root. inflate
 * builds that tree and passes the root to bind. bind looks up each view by id in a fixed sequence
 * and builds the binding only if none of the eleven lookups returns null; otherwise it throws a
 * NullPointerException carrying the resource name of the first missing id. The fields mix plain
 * framework views, a RecyclerView and the project's CustomGirdView. A field's declared type is
 * enforced when the findViewById result is assigned, so a view of the wrong class under an id
 * fails with a ClassCastException rather than the missing-view message.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;
import com.belrero.carclub.widget.CustomGirdView;

public final class ItemHpMainHeaderBinding implements ViewBinding {
  /**
   * getRoot returns this view. bind casts the given root to LinearLayout, so binding a tree whose
   * top element is another class fails at that cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView competeBgIv;

  @NonNull
  public final RelativeLayout competeRl;

  @NonNull
  public final FrameLayout flService;

  @NonNull
  public final ImageView ivServiceBackground;

  /**
   * llCompete is typed as a RecyclerView, despite its name. Any view found under ll_compete must
   * be a RecyclerView, or the assignment in bind throws.
   */
  @NonNull
  public final RecyclerView llCompete;

  /**
   * llService must be a CustomGirdView. A view of another class under ll_service makes the
   * assignment in bind throw a ClassCastException.
   */
  @NonNull
  public final CustomGirdView llService;

  @NonNull
  public final LinearLayout llServiceSpread;

  /**
   * scrollBarBg, scrollBarView and viewServiceTopTriangle are typed as plain View. Their lookups
   * can only fail by finding nothing, never by class.
   */
  @NonNull
  public final View scrollBarBg;

  @NonNull
  public final RelativeLayout scrollBarRl;

  @NonNull
  public final View scrollBarView;

  @NonNull
  public final View viewServiceTopTriangle;

  private ItemHpMainHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView competeBgIv,
      @NonNull RelativeLayout competeRl, @NonNull FrameLayout flService,
      @NonNull ImageView ivServiceBackground, @NonNull RecyclerView llCompete,
      @NonNull CustomGirdView llService, @NonNull LinearLayout llServiceSpread,
      @NonNull View scrollBarBg, @NonNull RelativeLayout scrollBarRl, @NonNull View scrollBarView,
      @NonNull View viewServiceTopTriangle) {
    this.rootView = rootView;
    this.competeBgIv = competeBgIv;
    this.competeRl = competeRl;
    this.flService = flService;
    this.ivServiceBackground = ivServiceBackground;
    this.llCompete = llCompete;
    this.llService = llService;
    this.llServiceSpread = llServiceSpread;
    this.scrollBarBg = scrollBarBg;
    this.scrollBarRl = scrollBarRl;
    this.scrollBarView = scrollBarView;
    this.viewServiceTopTriangle = viewServiceTopTriangle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHpMainHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHpMainHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached and then added with addView. The returned root stays the
    // inflated view while picking up layout params from parent. Attaching requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.item_hp_main_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHpMainHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The eleven checks follow field order. For example, if fl_service and scroll_bar_rl are
      // both missing, the block is left at fl_service and the message names only that id.
      id = R.id.compete_bg_iv;
      ImageView competeBgIv = rootView.findViewById(id);
      if (competeBgIv == null) {
        break missingId;
      }

      id = R.id.compete_rl;
      RelativeLayout competeRl = rootView.findViewById(id);
      if (competeRl == null) {
        break missingId;
      }

      id = R.id.fl_service;
      FrameLayout flService = rootView.findViewById(id);
      if (flService == null) {
        break missingId;
      }

      id = R.id.iv_service_background;
      ImageView ivServiceBackground = rootView.findViewById(id);
      if (ivServiceBackground == null) {
        break missingId;
      }

      id = R.id.ll_compete;
      RecyclerView llCompete = rootView.findViewById(id);
      if (llCompete == null) {
        break missingId;
      }

      id = R.id.ll_service;
      CustomGirdView llService = rootView.findViewById(id);
      if (llService == null) {
        break missingId;
      }

      id = R.id.ll_service_spread;
      LinearLayout llServiceSpread = rootView.findViewById(id);
      if (llServiceSpread == null) {
        break missingId;
      }

      id = R.id.scroll_bar_bg;
      View scrollBarBg = rootView.findViewById(id);
      if (scrollBarBg == null) {
        break missingId;
      }

      id = R.id.scroll_bar_rl;
      RelativeLayout scrollBarRl = rootView.findViewById(id);
      if (scrollBarRl == null) {
        break missingId;
      }

      id = R.id.scroll_bar_view;
      View scrollBarView = rootView.findViewById(id);
      if (scrollBarView == null) {
        break missingId;
      }

      id = R.id.view_service_top_triangle;
      View viewServiceTopTriangle = rootView.findViewById(id);
      if (viewServiceTopTriangle == null) {
        break missingId;
      }

      // All eleven lookups succeeded by this point. The root is cast once more for the
      // constructor's LinearLayout parameter.
      return new ItemHpMainHeaderBinding((LinearLayout) rootView, competeBgIv, competeRl,
          flService, ivServiceBackground, llCompete, llService, llServiceSpread, scrollBarBg,
          scrollBarRl, scrollBarView, viewServiceTopTriangle);
    }
    // id keeps the value from the lookup that broke out of the block, so the name resolved here is
    // that first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
