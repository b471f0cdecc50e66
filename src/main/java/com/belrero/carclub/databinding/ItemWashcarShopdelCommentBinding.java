/*
 * Holds typed references to the seven child views of the item_washcar_shopdel_comment layout and
 * to its LinearLayout root. Callers either inflate the layout, which passes the new root to bind,
 * or call bind on an existing tree. bind looks each child up by ID in a fixed order and builds the
 * binding only if all are found. A missing child ends bind with a NullPointerException that names
 * its ID, so every public field of a returned binding is set.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;
import com.belrero.carclub.common.widget.RoundedCornerImageView;
import com.belrero.carclub.widget.CustomGirdView;

public final class ItemWashcarShopdelCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so callers get the general View methods on it and need a cast for anything
   * more specific.
   */
  @NonNull
  public final View shopdelCommentButtomline;

  @NonNull
  public final TextView shopdelCommentContent;

  @NonNull
  public final CustomGirdView shopdelCommentGirdview;

  @NonNull
  public final RoundedCornerImageView shopdelCommentImage;

  @NonNull
  public final TextView shopdelCommentPhone;

  @NonNull
  public final RatingBar shopdelCommentRatingbar;

  @NonNull
  public final TextView shopdelCommentTime;

  /**
   * Only bind calls this, with views already checked for null; three parameters are TextViews, so
   * swapped arguments would compile and still attach the wrong views.
   */
  private ItemWashcarShopdelCommentBinding(@NonNull LinearLayout rootView,
      @NonNull View shopdelCommentButtomline, @NonNull TextView shopdelCommentContent,
      @NonNull CustomGirdView shopdelCommentGirdview,
      @NonNull RoundedCornerImageView shopdelCommentImage, @NonNull TextView shopdelCommentPhone,
      @NonNull RatingBar shopdelCommentRatingbar, @NonNull TextView shopdelCommentTime) {
    this.rootView = rootView;
    this.shopdelCommentButtomline = shopdelCommentButtomline;
    this.shopdelCommentContent = shopdelCommentContent;
    this.shopdelCommentGirdview = shopdelCommentGirdview;
    this.shopdelCommentImage = shopdelCommentImage;
    this.shopdelCommentPhone = shopdelCommentPhone;
    this.shopdelCommentRatingbar = shopdelCommentRatingbar;
    this.shopdelCommentTime = shopdelCommentTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWashcarShopdelCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWashcarShopdelCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value. A non-null parent still shapes
    // its layout params, and parent must be present if attachToParent is true.
    View root = inflater.inflate(R.layout.item_washcar_shopdel_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWashcarShopdelCommentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.shopdel_comment_buttomline;
      // Looked up as a plain View, so a view of any type with this ID passes the check.
      View shopdelCommentButtomline = rootView.findViewById(id);
      if (shopdelCommentButtomline == null) {
        break missingId;
      }

      id = R.id.shopdel_comment_content;
      TextView shopdelCommentContent = rootView.findViewById(id);
      if (shopdelCommentContent == null) {
        break missingId;
      }

      id = R.id.shopdel_comment_girdview;
      // If the view with this ID is not a CustomGirdView, the assignment's implicit cast throws
      // ClassCastException here rather than falling through to the missing-ID path.
      CustomGirdView shopdelCommentGirdview = rootView.findViewById(id);
      if (shopdelCommentGirdview == null) {
        break missingId;
      }

      id = R.id.shopdel_comment_image;
      RoundedCornerImageView shopdelCommentImage = rootView.findViewById(id);
      if (shopdelCommentImage == null) {
        break missingId;
      }

      id = R.id.shopdel_comment_phone;
      TextView shopdelCommentPhone = rootView.findViewById(id);
      if (shopdelCommentPhone == null) {
        break missingId;
      }

      id = R.id.shopdel_comment_ratingbar;
      RatingBar shopdelCommentRatingbar = rootView.findViewById(id);
      if (shopdelCommentRatingbar == null) {
        break missingId;
      }

      id = R.id.shopdel_comment_time;
      TextView shopdelCommentTime = rootView.findViewById(id);
      if (shopdelCommentTime == null) {
        break missingId;
      }

      return new ItemWashcarShopdelCommentBinding((LinearLayout) rootView,
          shopdelCommentButtomline, shopdelCommentContent, shopdelCommentGirdview,
          shopdelCommentImage, shopdelCommentPhone, shopdelCommentRatingbar, shopdelCommentTime);
    }
    // Example: a tree with shopdel_comment_content but no shopdel_comment_girdview leaves id at
    // R.id.shopdel_comment_girdview, and the message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
