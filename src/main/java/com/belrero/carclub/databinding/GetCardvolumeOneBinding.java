/*
 * Binds the get_cardvolume_one layout: a RelativeLayout root holding an ImageView, two TextViews,
 * a ListView and a LinearLayout. inflate inflates the layout and calls bind. bind finds the five
 * views by ID, in order, and passes them to the private constructor, or throws a
 * NullPointerException naming the first ID it cannot find.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class GetCardvolumeOneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cardVolumeOneClose;

  @NonNull
  public final TextView cardVolumeOneText1;

  @NonNull
  public final TextView cardVolumeOneText2;

  @NonNull
  public final ListView dialogCardcouponListview;

  @NonNull
  public final LinearLayout getCouponDialogLl;

  /**
   * Only bind reaches this, with every view already checked for null.
   */
  private GetCardvolumeOneBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView cardVolumeOneClose, @NonNull TextView cardVolumeOneText1,
      @NonNull TextView cardVolumeOneText2, @NonNull ListView dialogCardcouponListview,
      @NonNull LinearLayout getCouponDialogLl) {
    this.rootView = rootView;
    this.cardVolumeOneClose = cardVolumeOneClose;
    this.cardVolumeOneText1 = cardVolumeOneText1;
    this.cardVolumeOneText2 = cardVolumeOneText2;
    this.dialogCardcouponListview = dialogCardcouponListview;
    this.getCouponDialogLl = getCouponDialogLl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GetCardvolumeOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static GetCardvolumeOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the returned view is the layout root itself and not parent, which
    // bind requires.
    View root = inflater.inflate(R.layout.get_cardvolume_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order decides what is reported. If both card_volume_one_text2 and the ListView are
   * absent, card_volume_one_text2 is named because it is checked first.
   */
  @NonNull
  public static GetCardvolumeOneBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one is reported by its ID.
    int id;
    // A break skips the return and leaves id at the failed lookup's value.
    missingId: {
      id = R.id.card_volume_one_close;
      ImageView cardVolumeOneClose = (ImageView) rootView.findViewById(id);
      if (cardVolumeOneClose == null) {
        break missingId;
      }

      id = R.id.card_volume_one_text1;
      TextView cardVolumeOneText1 = (TextView) rootView.findViewById(id);
      if (cardVolumeOneText1 == null) {
        break missingId;
      }

      id = R.id.card_volume_one_text2;
      TextView cardVolumeOneText2 = (TextView) rootView.findViewById(id);
      if (cardVolumeOneText2 == null) {
        break missingId;
      }

      id = R.id.dialog_cardcoupon_listview;
      ListView dialogCardcouponListview = (ListView) rootView.findViewById(id);
      if (dialogCardcouponListview == null) {
        break missingId;
      }

      id = R.id.get_coupon_dialog_ll;
      LinearLayout getCouponDialogLl = (LinearLayout) rootView.findViewById(id);
      if (getCouponDialogLl == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout, and only after all five
      // views were found.
      return new GetCardvolumeOneBinding((RelativeLayout) rootView, cardVolumeOneClose,
          cardVolumeOneText1, cardVolumeOneText2, dialogCardcouponListview, getCouponDialogLl);
    }
    // id is the ID whose lookup returned null; it is turned into its resource name here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
