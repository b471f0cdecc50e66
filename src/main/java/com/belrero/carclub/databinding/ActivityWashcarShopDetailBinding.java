/*
 * Binds the shop detail screen's layout to typed references to its views. `inflate` loads the
 * layout and passes its root to `bind`. `bind` looks up each required child by ID in a fixed order
 * and stops at the first one that is absent. The private constructor stores the found views in
 * final fields that callers read directly. Each call builds a new binding over the views it was
 * given, and no other state is kept, so a binding that `bind` returns has every field non-null.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;
import com.belrero.carclub.washcar.view.BannerViewWashCar;
import com.belrero.carclub.washcar.view.PinnedHeaderListView;
import com.belrero.carclub.widget.ObservableScrollView;

public final class ActivityWashcarShopDetailBinding implements ViewBinding {
  /**
   * Holds the view passed to `bind`; it stays private and is reached only through `getRoot`, while
   * the child views are public fields.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backImageBj;

  @NonNull
  public final ImageView backImageWhite;

  @NonNull
  public final RelativeLayout backRlImage;

  @NonNull
  public final TextView businessGuarantee;

  @NonNull
  public final RelativeLayout commentRl;

  @NonNull
  public final TextView customerCommentNum;

  @NonNull
  public final TextView customerCommentStr;

  @NonNull
  public final RatingBar roomRatingbar;

  @NonNull
  public final ObservableScrollView scrollviewLl;

  @NonNull
  public final ImageView shopDelPhonebtn;

  @NonNull
  public final TextView shopDelTime;

  @NonNull
  public final TextView shopDetailName;

  @NonNull
  public final TextView shopdelTextDis;

  @NonNull
  public final TextView shopdetrueLocation;

  @NonNull
  public final BannerViewWashCar viewBanner;

  /**
   * Typed as plain `View`, so `bind` applies no cast to it, and any kind of view carrying that ID
   * is accepted.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final LinearLayout washcarDetailtopLl;

  @NonNull
  public final ListView washcarLeftListview;

  @NonNull
  public final TextView washcarRbCommentGread;

  @NonNull
  public final PinnedHeaderListView washcarRightListview;

  @NonNull
  public final LinearLayout washcarServerLl;

  @NonNull
  public final RelativeLayout washcarTabId;

  @NonNull
  public final RelativeLayout washcarTabLeft;

  @NonNull
  public final ImageView washcarTabLeftbj;

  @NonNull
  public final ImageView washcarTabLeftimage;

  @NonNull
  public final TextView washcarTabTitle;

  /**
   * Called only from `bind`, after every lookup has succeeded; it stores the references as given
   * and checks nothing itself.
   */
  private ActivityWashcarShopDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backImageBj, @NonNull ImageView backImageWhite,
      @NonNull RelativeLayout backRlImage, @NonNull TextView businessGuarantee,
      @NonNull RelativeLayout commentRl, @NonNull TextView customerCommentNum,
      @NonNull TextView customerCommentStr, @NonNull RatingBar roomRatingbar,
      @NonNull ObservableScrollView scrollviewLl, @NonNull ImageView shopDelPhonebtn,
      @NonNull TextView shopDelTime, @NonNull TextView shopDetailName, @NonNull TextView shopdelTextDis,
      @NonNull TextView shopdetrueLocation, @NonNull BannerViewWashCar viewBanner, @NonNull View viewLine,
      @NonNull LinearLayout washcarDetailtopLl, @NonNull ListView washcarLeftListview,
      @NonNull TextView washcarRbCommentGread, @NonNull PinnedHeaderListView washcarRightListview,
      @NonNull LinearLayout washcarServerLl, @NonNull RelativeLayout washcarTabId,
      @NonNull RelativeLayout washcarTabLeft, @NonNull ImageView washcarTabLeftbj,
      @NonNull ImageView washcarTabLeftimage, @NonNull TextView washcarTabTitle) {
    this.rootView = rootView;
    this.backImageBj = backImageBj;
    this.backImageWhite = backImageWhite;
    this.backRlImage = backRlImage;
    this.businessGuarantee = businessGuarantee;
    this.commentRl = commentRl;
    this.customerCommentNum = customerCommentNum;
    this.customerCommentStr = customerCommentStr;
    this.roomRatingbar = roomRatingbar;
    this.scrollviewLl = scrollviewLl;
    this.shopDelPhonebtn = shopDelPhonebtn;
    this.shopDelTime = shopDelTime;
    this.shopDetailName = shopDetailName;
    this.shopdelTextDis = shopdelTextDis;
    this.shopdetrueLocation = shopdetrueLocation;
    this.viewBanner = viewBanner;
    this.viewLine = viewLine;
    this.washcarDetailtopLl = washcarDetailtopLl;
    this.washcarLeftListview = washcarLeftListview;
    this.washcarRbCommentGread = washcarRbCommentGread;
    this.washcarRightListview = washcarRightListview;
    this.washcarServerLl = washcarServerLl;
    this.washcarTabId = washcarTabId;
    this.washcarTabLeft = washcarTabLeft;
    this.washcarTabLeftbj = washcarTabLeftbj;
    this.washcarTabLeftimage = washcarTabLeftimage;
    this.washcarTabTitle = washcarTabTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root instance on every call, the one given to `bind`.
    return rootView;
  }

  @NonNull
  public static ActivityWashcarShopDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout's root gets no layout params from a container; the
    // caller must supply them when adding it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWashcarShopDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params for the
    // parent, but still returns the inflated root rather than the parent; the attach step below
    // then adds the root by hand.
    View root = inflater.inflate(R.layout.activity_washcar_shop_detail, parent, false);
    // When `attachToParent` is true, `parent` must be non-null, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflated root goes through the same lookups as a root passed to `bind` directly.
    return bind(root);
  }

  @NonNull
  public static ActivityWashcarShopDetailBinding bind(@NonNull View rootView) {
    // Keeps the last ID tried, so the code after the labeled block can name the view that was not
    // found.
    int id;
    // Any failed lookup breaks out of this block, skipping the return and landing at the throw;
    // the return is reached only when all lookups succeed. For example, if `back_image_bj` is
    // found but `back_image_white` is not, the break leaves `id` equal to `R.id.back_image_white`,
    // and the message names that resource.
    missingId: {
      id = R.id.back_image_bj;
      // If a view with this ID exists but is of another type, the cast throws `ClassCastException`
      // here instead of the null check failing.
      ImageView backImageBj = (ImageView) rootView.findViewById(id);
      if (backImageBj == null) {
        break missingId;
      }

      id = R.id.back_image_white;
      ImageView backImageWhite = (ImageView) rootView.findViewById(id);
      if (backImageWhite == null) {
        break missingId;
      }

      id = R.id.back_rl_image;
      RelativeLayout backRlImage = (RelativeLayout) rootView.findViewById(id);
      if (backRlImage == null) {
        break missingId;
      }

      id = R.id.business_guarantee;
      TextView businessGuarantee = (TextView) rootView.findViewById(id);
      if (businessGuarantee == null) {
        break missingId;
      }

      id = R.id.comment_rl;
      RelativeLayout commentRl = (RelativeLayout) rootView.findViewById(id);
      if (commentRl == null) {
        break missingId;
      }

      id = R.id.customer_comment_num;
      TextView customerCommentNum = (TextView) rootView.findViewById(id);
      if (customerCommentNum == null) {
        break missingId;
      }

      id = R.id.customer_comment_str;
      TextView customerCommentStr = (TextView) rootView.findViewById(id);
      if (customerCommentStr == null) {
        break missingId;
      }

      id = R.id.room_ratingbar;
      RatingBar roomRatingbar = (RatingBar) rootView.findViewById(id);
      if (roomRatingbar == null) {
        break missingId;
      }

      id = R.id.scrollview_ll;
      ObservableScrollView scrollviewLl = (ObservableScrollView) rootView.findViewById(id);
      if (scrollviewLl == null) {
        break missingId;
      }

      id = R.id.shop_del_phonebtn;
      ImageView shopDelPhonebtn = (ImageView) rootView.findViewById(id);
      if (shopDelPhonebtn == null) {
        break missingId;
      }

      id = R.id.shop_del_time;
      TextView shopDelTime = (TextView) rootView.findViewById(id);
      if (shopDelTime == null) {
        break missingId;
      }

      id = R.id.shop_detail_name;
      TextView shopDetailName = (TextView) rootView.findViewById(id);
      if (shopDetailName == null) {
        break missingId;
      }

      id = R.id.shopdel_text_dis;
      TextView shopdelTextDis = (TextView) rootView.findViewById(id);
      if (shopdelTextDis == null) {
        break missingId;
      }

      id = R.id.shopdetrue_location;
      TextView shopdetrueLocation = (TextView) rootView.findViewById(id);
      if (shopdetrueLocation == null) {
        break missingId;
      }

      id = R.id.viewBanner;
      BannerViewWashCar viewBanner = (BannerViewWashCar) rootView.findViewById(id);
      if (viewBanner == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.washcar_detailtop_ll;
      LinearLayout washcarDetailtopLl = (LinearLayout) rootView.findViewById(id);
      if (washcarDetailtopLl == null) {
        break missingId;
      }

      id = R.id.washcar_left_listview;
      ListView washcarLeftListview = (ListView) rootView.findViewById(id);
      if (washcarLeftListview == null) {
        break missingId;
      }

      id = R.id.washcar_rb_comment_gread;
      TextView washcarRbCommentGread = (TextView) rootView.findViewById(id);
      if (washcarRbCommentGread == null) {
        break missingId;
      }

      id = R.id.washcar_right_listview;
      PinnedHeaderListView washcarRightListview = (PinnedHeaderListView) rootView.findViewById(id);
      if (washcarRightListview == null) {
        break missingId;
      }

      id = R.id.washcar_server_ll;
      LinearLayout washcarServerLl = (LinearLayout) rootView.findViewById(id);
      if (washcarServerLl == null) {
        break missingId;
      }

      id = R.id.washcar_tab_id;
      RelativeLayout washcarTabId = (RelativeLayout) rootView.findViewById(id);
      if (washcarTabId == null) {
        break missingId;
      }

      id = R.id.washcar_tab_left;
      RelativeLayout washcarTabLeft = (RelativeLayout) rootView.findViewById(id);
      if (washcarTabLeft == null) {
        break missingId;
      }

      id = R.id.washcar_tab_leftbj;
      ImageView washcarTabLeftbj = (ImageView) rootView.findViewById(id);
      if (washcarTabLeftbj == null) {
        break missingId;
      }

      id = R.id.washcar_tab_leftimage;
      ImageView washcarTabLeftimage = (ImageView) rootView.findViewById(id);
      if (washcarTabLeftimage == null) {
        break missingId;
      }

      id = R.id.washcar_tab_title;
      TextView washcarTabTitle = (TextView) rootView.findViewById(id);
      if (washcarTabTitle == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a `RelativeLayout`, matching the
      // return type of `getRoot`.
      return new ActivityWashcarShopDetailBinding((RelativeLayout) rootView, backImageBj,
          backImageWhite, backRlImage, businessGuarantee, commentRl, customerCommentNum,
          customerCommentStr, roomRatingbar, scrollviewLl, shopDelPhonebtn, shopDelTime,
          shopDetailName, shopdelTextDis, shopdetrueLocation, viewBanner, viewLine,
          washcarDetailtopLl, washcarLeftListview, washcarRbCommentGread, washcarRightListview,
          washcarServerLl, washcarTabId, washcarTabLeft, washcarTabLeftbj, washcarTabLeftimage,
          washcarTabTitle);
    }
    // `getResourceName` turns the numeric ID into its "package:id/name" form, so the message shows
    // the readable ID instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never gets a binding with some fields
    // unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
