/*
 * Binds the activity_book_detail layout to typed fields so callers can reach its views without
 * looking them up. The inflate methods load the layout without attaching it, add it to the parent
 * when asked, and hand the root to bind. bind looks up fourteen child views by ID in a fixed order
 * and passes them, with the root, to the private constructor. If any lookup returns null, bind
 * stops at the first missing ID and throws with that ID's resource name, so a partly filled
 * binding is never returned. Every field is final, so each instance refers to views of one
 * inflated tree.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.belrero.carclub.R;
import com.belrero.carclub.widget.ViewPagerSlidingTabStrip;

public final class ActivityBookDetailBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ImageView bookmarkIv;

  @NonNull
  public final TextView buyTv;

  @NonNull
  public final ImageView coverBgIv;

  @NonNull
  public final ImageView coverDiscIv;

  @NonNull
  public final ImageView coverIv;

  @NonNull
  public final ConstraintLayout descriptionCl;

  @NonNull
  public final TextView listenerNumberTv;

  @NonNull
  public final TextView originalPriceTv;

  @NonNull
  public final ViewPagerSlidingTabStrip pagerSlidingTabStrip;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final View splitLine;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private so instances come only from bind, which has already checked every argument against the
   * view tree.
   */
  private ActivityBookDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backIv,
      @NonNull ImageView bookmarkIv, @NonNull TextView buyTv, @NonNull ImageView coverBgIv,
      @NonNull ImageView coverDiscIv, @NonNull ImageView coverIv,
      @NonNull ConstraintLayout descriptionCl, @NonNull TextView listenerNumberTv,
      @NonNull TextView originalPriceTv, @NonNull ViewPagerSlidingTabStrip pagerSlidingTabStrip,
      @NonNull TextView priceTv, @NonNull View splitLine, @NonNull TextView titleTv,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.bookmarkIv = bookmarkIv;
    this.buyTv = buyTv;
    this.coverBgIv = coverBgIv;
    this.coverDiscIv = coverDiscIv;
    this.coverIv = coverIv;
    this.descriptionCl = descriptionCl;
    this.listenerNumberTv = listenerNumberTv;
    this.originalPriceTv = originalPriceTv;
    this.pagerSlidingTabStrip = pagerSlidingTabStrip;
    this.priceTv = priceTv;
    this.splitLine = splitLine;
    this.titleTv = titleTv;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the view gets no layout params from a parent and is not
    // attached, so the caller must add getRoot to a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view itself afterwards, so inflate
    // returns the layout's own root rather than the parent. The ConstraintLayout cast in bind
    // relies on this.
    View root = inflater.inflate(R.layout.activity_book_detail, parent, false);
    // When this is true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookDetailBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it still holds the ID of the view that was not
    // found.
    int id;
    // The labeled block stands in for nested ifs: any failed lookup breaks out to the throw below
    // and skips the constructor call.
    missingId: {
      id = R.id.back_iv;
      // findViewById searches the whole subtree under rootView, including rootView itself, so
      // views nested inside descriptionCl or other containers are still found.
      ImageView backIv = rootView.findViewById(id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.bookmark_iv;
      ImageView bookmarkIv = rootView.findViewById(id);
      if (bookmarkIv == null) {
        break missingId;
      }

      id = R.id.buy_tv;
      TextView buyTv = rootView.findViewById(id);
      if (buyTv == null) {
        break missingId;
      }

      id = R.id.cover_bg_iv;
      ImageView coverBgIv = rootView.findViewById(id);
      if (coverBgIv == null) {
        break missingId;
      }

      id = R.id.cover_disc_iv;
      ImageView coverDiscIv = rootView.findViewById(id);
      if (coverDiscIv == null) {
        break missingId;
      }

      id = R.id.cover_iv;
      ImageView coverIv = rootView.findViewById(id);
      if (coverIv == null) {
        break missingId;
      }

      id = R.id.description_cl;
      ConstraintLayout descriptionCl = rootView.findViewById(id);
      if (descriptionCl == null) {
        break missingId;
      }

      id = R.id.listener_number_tv;
      TextView listenerNumberTv = rootView.findViewById(id);
      if (listenerNumberTv == null) {
        break missingId;
      }

      id = R.id.original_price_tv;
      TextView originalPriceTv = rootView.findViewById(id);
      if (originalPriceTv == null) {
        break missingId;
      }

      id = R.id.pager_sliding_tab_strip;
      ViewPagerSlidingTabStrip pagerSlidingTabStrip = rootView.findViewById(id);
      if (pagerSlidingTabStrip == null) {
        break missingId;
      }

      id = R.id.price_tv;
      TextView priceTv = rootView.findViewById(id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.split_line;
      View splitLine = rootView.findViewById(id);
      if (splitLine == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; a root of another type
      // fails here with ClassCastException rather than with the missing-view message.
      return new ActivityBookDetailBinding((ConstraintLayout) rootView, backIv, bookmarkIv, buyTv,
          coverBgIv, coverDiscIv, coverIv, descriptionCl, listenerNumberTv, originalPriceTv,
          pagerSlidingTabStrip, priceTv, splitLine, titleTv, viewPager);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry form, so a missing back_iv is reported with a name ending in id/back_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
