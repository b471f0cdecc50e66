/*
 * Maps the item_hp_main_flash_sale layout onto typed fields: a scrolling list, a timer and three
 * TextViews under a ConstraintLayout root. inflate builds the tree and passes its root to bind.
 * bind runs five id lookups in a fixed order, stopping at the first one that finds nothing, and
 * returns a binding only when all five succeed. A missing view ends in a NullPointerException that
 * carries that view's resource name, so a layout that lacks an id fails as soon as it is bound,
 * not later when a field is used.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;
import com.belrero.carclub.homepage.widget.InfiniteScrollRecyclerView;
import com.belrero.carclub.homepage.widget.TimerTextView;

public final class ItemHpMainFlashSaleBinding implements ViewBinding {
  /**
   * This is the root that getRoot returns. bind casts the given view to ConstraintLayout, so the
   * layout's top element must be that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * findViewById returns whatever type the assignment asks for. If a view of another class carries
   * discrete_scroll_view, the assignment in bind throws a ClassCastException. The same holds for
   * timerTextView.
   */
  @NonNull
  public final InfiniteScrollRecyclerView discreteScrollView;

  @NonNull
  public final TextView flashSaleTitleTv;

  @NonNull
  public final TextView moreTv;

  @NonNull
  public final TimerTextView timerTextView;

  @NonNull
  public final TextView titleDescTv;

  private ItemHpMainFlashSaleBinding(@NonNull ConstraintLayout rootView,
      @NonNull InfiniteScrollRecyclerView discreteScrollView,
      @NonNull TextView flashSaleTitleTv, @NonNull TextView moreTv,
      @NonNull TimerTextView timerTextView, @NonNull TextView titleDescTv) {
    this.rootView = rootView;
    this.discreteScrollView = discreteScrollView;
    this.flashSaleTitleTv = flashSaleTitleTv;
    this.moreTv = moreTv;
    this.timerTextView = timerTextView;
    this.titleDescTv = titleDescTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHpMainFlashSaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHpMainFlashSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView returns the layout root itself. It also
    // gives that root params sized for parent. attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_hp_main_flash_sale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHpMainFlashSaleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookups run in field order. For example, if both more_tv and title_desc_tv are absent,
    // the block is left at more_tv, so only that id is reported.
    missingId: {
      id = R.id.discrete_scroll_view;
      InfiniteScrollRecyclerView discreteScrollView = rootView.findViewById(id);
      if (discreteScrollView == null) {
        break missingId;
      }

      id = R.id.flash_sale_title_tv;
      TextView flashSaleTitleTv = rootView.findViewById(id);
      if (flashSaleTitleTv == null) {
        break missingId;
      }

      id = R.id.more_tv;
      TextView moreTv = rootView.findViewById(id);
      if (moreTv == null) {
        break missingId;
      }

      id = R.id.timer_text_view;
      TimerTextView timerTextView = rootView.findViewById(id);
      if (timerTextView == null) {
        break missingId;
      }

      id = R.id.title_desc_tv;
      TextView titleDescTv = rootView.findViewById(id);
      if (titleDescTv == null) {
        break missingId;
      }

      return new ItemHpMainFlashSaleBinding((ConstraintLayout) rootView, discreteScrollView,
          flashSaleTitleTv, moreTv, timerTextView, titleDescTv);
    }
    // id holds the lookup that failed. getResourceName turns it into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
