/*
 * Binds the news section layout, which is inflated straight into a caller-supplied parent rather
 * than into a root of its own. inflate adds the content of R.layout.hp_news_storey under parent
 * and then calls bind with that parent, so the lookups search the parent's whole subtree and
 * getRoot returns the parent. bind resolves sixteen child views, among them a RecyclerView, a
 * sliding tab strip and several RoundImageView slots, and throws naming the first ID it cannot
 * find. The root is typed as a plain View, so no cast is done and any view is accepted as the
 * root.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;
import com.belrero.carclub.common.widget.RoundImageView;
import com.belrero.carclub.homepage.widget.HPNewsStoreySlidingTabStrip2;

import java.util.Objects;

public final class HpNewsStoreyBinding implements ViewBinding {
  /**
   * For bindings made by inflate this is the parent passed in, not a view created from the layout;
   * when bind is called directly it is whatever view was given.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RoundImageView hpNewsFourSmallImageFourIv;

  @NonNull
  public final RoundImageView hpNewsFourSmallImageOneIv;

  @NonNull
  public final RoundImageView hpNewsFourSmallImageThreeIv;

  @NonNull
  public final RoundImageView hpNewsFourSmallImageTwoIv;

  @NonNull
  public final ConstraintLayout hpNewsImageCl;

  @NonNull
  public final RoundImageView hpNewsLargeImageIv;

  @NonNull
  public final TextView hpNewsLargeImageTv;

  @NonNull
  public final TextView hpNewsMoreTv;

  @NonNull
  public final RecyclerView hpNewsRecyclerView;

  @NonNull
  public final ImageView hpNewsSlidingTabRightEdgeIv;

  @NonNull
  public final HPNewsStoreySlidingTabStrip2 hpNewsSlidingTabStrip;

  @NonNull
  public final TextView hpNewsSubTitleTv;

  @NonNull
  public final LinearLayout hpNewsTitleLl;

  @NonNull
  public final TextView hpNewsTitleTv;

  @NonNull
  public final RoundImageView hpNewsTwoSmallImageOneIv;

  @NonNull
  public final RoundImageView hpNewsTwoSmallImageTwoIv;

  /**
   * Receives the root plus the sixteen looked-up children in the order bind found them, and stores
   * each without checks because bind has already rejected nulls.
   */
  private HpNewsStoreyBinding(@NonNull View rootView,
      @NonNull RoundImageView hpNewsFourSmallImageFourIv,
      @NonNull RoundImageView hpNewsFourSmallImageOneIv,
      @NonNull RoundImageView hpNewsFourSmallImageThreeIv,
      @NonNull RoundImageView hpNewsFourSmallImageTwoIv,
      @NonNull ConstraintLayout hpNewsImageCl, @NonNull RoundImageView hpNewsLargeImageIv,
      @NonNull TextView hpNewsLargeImageTv, @NonNull TextView hpNewsMoreTv,
      @NonNull RecyclerView hpNewsRecyclerView, @NonNull ImageView hpNewsSlidingTabRightEdgeIv,
      @NonNull HPNewsStoreySlidingTabStrip2 hpNewsSlidingTabStrip,
      @NonNull TextView hpNewsSubTitleTv, @NonNull LinearLayout hpNewsTitleLl,
      @NonNull TextView hpNewsTitleTv, @NonNull RoundImageView hpNewsTwoSmallImageOneIv,
      @NonNull RoundImageView hpNewsTwoSmallImageTwoIv) {
    this.rootView = rootView;
    this.hpNewsFourSmallImageFourIv = hpNewsFourSmallImageFourIv;
    this.hpNewsFourSmallImageOneIv = hpNewsFourSmallImageOneIv;
    this.hpNewsFourSmallImageThreeIv = hpNewsFourSmallImageThreeIv;
    this.hpNewsFourSmallImageTwoIv = hpNewsFourSmallImageTwoIv;
    this.hpNewsImageCl = hpNewsImageCl;
    this.hpNewsLargeImageIv = hpNewsLargeImageIv;
    this.hpNewsLargeImageTv = hpNewsLargeImageTv;
    this.hpNewsMoreTv = hpNewsMoreTv;
    this.hpNewsRecyclerView = hpNewsRecyclerView;
    this.hpNewsSlidingTabRightEdgeIv = hpNewsSlidingTabRightEdgeIv;
    this.hpNewsSlidingTabStrip = hpNewsSlidingTabStrip;
    this.hpNewsSubTitleTv = hpNewsSubTitleTv;
    this.hpNewsTitleLl = hpNewsTitleLl;
    this.hpNewsTitleTv = hpNewsTitleTv;
    this.hpNewsTwoSmallImageOneIv = hpNewsTwoSmallImageOneIv;
    this.hpNewsTwoSmallImageTwoIv = hpNewsTwoSmallImageTwoIv;
  }

  @Override
  @NonNull
  public View getRoot() {
    // When the binding was built by inflate this returns the parent, so removing getRoot() from
    // its container removes the whole parent, not just this layout's views.
    return rootView;
  }

  /**
   * No parentless overload exists here; every binding made through inflate is attached to the
   * given parent.
   */
  @NonNull
  public static HpNewsStoreyBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a NullPointerException whose message is "parent", before anything is
    // inflated, so a null parent never reaches the inflater.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the new views to parent and returns parent, so its result
    // is ignored and parent is passed to bind instead.
    inflater.inflate(R.layout.hp_news_storey, parent);
    // bind searches from parent, so it sees the newly added views together with any views parent
    // already held.
    return bind(parent);
  }

  @NonNull
  public static HpNewsStoreyBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its ID is reported.
    int id;
    missingId: {
      // Example: if the first two image views exist but hp_news_four_small_image_three_iv does
      // not, the break happens with id equal to that third ID, the message names it, and the
      // remaining IDs are never looked up.
      id = R.id.hp_news_four_small_image_four_iv;
      RoundImageView hpNewsFourSmallImageFourIv = rootView.findViewById(id);
      if (hpNewsFourSmallImageFourIv == null) {
        break missingId;
      }

      id = R.id.hp_news_four_small_image_one_iv;
      RoundImageView hpNewsFourSmallImageOneIv = rootView.findViewById(id);
      if (hpNewsFourSmallImageOneIv == null) {
        break missingId;
      }

      id = R.id.hp_news_four_small_image_three_iv;
      RoundImageView hpNewsFourSmallImageThreeIv = rootView.findViewById(id);
      if (hpNewsFourSmallImageThreeIv == null) {
        break missingId;
      }

      id = R.id.hp_news_four_small_image_two_iv;
      RoundImageView hpNewsFourSmallImageTwoIv = rootView.findViewById(id);
      if (hpNewsFourSmallImageTwoIv == null) {
        break missingId;
      }

      id = R.id.hp_news_image_cl;
      ConstraintLayout hpNewsImageCl = rootView.findViewById(id);
      if (hpNewsImageCl == null) {
        break missingId;
      }

      id = R.id.hp_news_large_image_iv;
      RoundImageView hpNewsLargeImageIv = rootView.findViewById(id);
      if (hpNewsLargeImageIv == null) {
        break missingId;
      }

      id = R.id.hp_news_large_image_tv;
      TextView hpNewsLargeImageTv = rootView.findViewById(id);
      if (hpNewsLargeImageTv == null) {
        break missingId;
      }

      id = R.id.hp_news_more_tv;
      TextView hpNewsMoreTv = rootView.findViewById(id);
      if (hpNewsMoreTv == null) {
        break missingId;
      }

      id = R.id.hp_news_recycler_view;
      RecyclerView hpNewsRecyclerView = rootView.findViewById(id);
      if (hpNewsRecyclerView == null) {
        break missingId;
      }

      id = R.id.hp_news_sliding_tab_right_edge_iv;
      ImageView hpNewsSlidingTabRightEdgeIv = rootView.findViewById(id);
      if (hpNewsSlidingTabRightEdgeIv == null) {
        break missingId;
      }

      id = R.id.hp_news_sliding_tab_strip;
      HPNewsStoreySlidingTabStrip2 hpNewsSlidingTabStrip = rootView.findViewById(id);
      if (hpNewsSlidingTabStrip == null) {
        break missingId;
      }

      id = R.id.hp_news_sub_title_tv;
      TextView hpNewsSubTitleTv = rootView.findViewById(id);
      if (hpNewsSubTitleTv == null) {
        break missingId;
      }

      id = R.id.hp_news_title_ll;
      LinearLayout hpNewsTitleLl = rootView.findViewById(id);
      if (hpNewsTitleLl == null) {
        break missingId;
      }

      id = R.id.hp_news_title_tv;
      TextView hpNewsTitleTv = rootView.findViewById(id);
      if (hpNewsTitleTv == null) {
        break missingId;
      }

      id = R.id.hp_news_two_small_image_one_iv;
      RoundImageView hpNewsTwoSmallImageOneIv = rootView.findViewById(id);
      if (hpNewsTwoSmallImageOneIv == null) {
        break missingId;
      }

      id = R.id.hp_news_two_small_image_two_iv;
      RoundImageView hpNewsTwoSmallImageTwoIv = rootView.findViewById(id);
      if (hpNewsTwoSmallImageTwoIv == null) {
        break missingId;
      }

      // No cast is needed here because the root is stored as a plain View, unlike the bindings
      // whose root has a concrete layout type.
      return new HpNewsStoreyBinding(rootView, hpNewsFourSmallImageFourIv,
          hpNewsFourSmallImageOneIv, hpNewsFourSmallImageThreeIv, hpNewsFourSmallImageTwoIv,
          hpNewsImageCl, hpNewsLargeImageIv, hpNewsLargeImageTv, hpNewsMoreTv, hpNewsRecyclerView,
          hpNewsSlidingTabRightEdgeIv, hpNewsSlidingTabStrip, hpNewsSubTitleTv, hpNewsTitleLl,
          hpNewsTitleTv, hpNewsTwoSmallImageOneIv, hpNewsTwoSmallImageTwoIv);
    }
    // getResourceName converts the numeric ID into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
