/*
 * Holds typed references to nine views of the dialog_coin layout under a ConstraintLayout root,
 * among them a Lottie animation view and a nested ConstraintLayout. Callers get an instance from
 * inflate, which may first attach the new tree to a parent, or from bind directly. bind resolves
 * the IDs in the order the fields are declared and returns only when every one is present. A
 * missing view stops the sequence there with a NullPointerException whose message carries the
 * resource name, so callers never receive a holder with null fields.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.belrero.carclub.R;

public final class DialogCoinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgIv;

  @NonNull
  public final LinearLayout bottomImageLl;

  @NonNull
  public final ImageView closeBtn;

  /**
   * A second ConstraintLayout distinct from getRoot(), unless the layout puts coin_cl on the root
   * itself; findViewById also matches the view it is called on.
   */
  @NonNull
  public final ConstraintLayout coinCl;

  @NonNull
  public final TextView coinNumTv;

  /**
   * The element with coin_rain_anim must be a LottieAnimationView or a subclass. Assigning
   * findViewById's generic result casts implicitly, so another widget type throws
   * ClassCastException at that assignment in bind.
   */
  @NonNull
  public final LottieAnimationView coinRainAnim;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final TextView plusTv;

  private DialogCoinBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgIv,
      @NonNull LinearLayout bottomImageLl, @NonNull ImageView closeBtn,
      @NonNull ConstraintLayout coinCl, @NonNull TextView coinNumTv,
      @NonNull LottieAnimationView coinRainAnim, @NonNull ImageView imageOne,
      @NonNull ImageView imageTwo, @NonNull TextView plusTv) {
    this.rootView = rootView;
    this.bgIv = bgIv;
    this.bottomImageLl = bottomImageLl;
    this.closeBtn = closeBtn;
    this.coinCl = coinCl;
    this.coinNumTv = coinNumTv;
    this.coinRainAnim = coinRainAnim;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.plusTv = plusTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout parameters here. Attaching happens in the
    // next step, so bind always receives the ConstraintLayout root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCoinBinding bind(@NonNull View rootView) {
    // id is set just before each break and read only after the labeled block, so it always names
    // the first failed lookup. When coin_num_tv and plus_tv are both absent, only coin_num_tv is
    // reported.
    int id;
    missingId: {
      ImageView bgIv = rootView.findViewById(R.id.bg_iv);
      if (bgIv == null) {
        id = R.id.bg_iv;
        break missingId;
      }

      LinearLayout bottomImageLl = rootView.findViewById(R.id.bottom_image_ll);
      if (bottomImageLl == null) {
        id = R.id.bottom_image_ll;
        break missingId;
      }

      ImageView closeBtn = rootView.findViewById(R.id.close_btn);
      if (closeBtn == null) {
        id = R.id.close_btn;
        break missingId;
      }

      ConstraintLayout coinCl = rootView.findViewById(R.id.coin_cl);
      if (coinCl == null) {
        id = R.id.coin_cl;
        break missingId;
      }

      TextView coinNumTv = rootView.findViewById(R.id.coin_num_tv);
      if (coinNumTv == null) {
        id = R.id.coin_num_tv;
        break missingId;
      }

      LottieAnimationView coinRainAnim = rootView.findViewById(R.id.coin_rain_anim);
      if (coinRainAnim == null) {
        id = R.id.coin_rain_anim;
        break missingId;
      }

      ImageView imageOne = rootView.findViewById(R.id.image_one);
      if (imageOne == null) {
        id = R.id.image_one;
        break missingId;
      }

      ImageView imageTwo = rootView.findViewById(R.id.image_two);
      if (imageTwo == null) {
        id = R.id.image_two;
        break missingId;
      }

      TextView plusTv = rootView.findViewById(R.id.plus_tv);
      if (plusTv == null) {
        id = R.id.plus_tv;
        break missingId;
      }

      // Arguments follow the constructor's parameter order. The cast throws ClassCastException if
      // the layout's outermost element is not a ConstraintLayout.
      return new DialogCoinBinding((ConstraintLayout) rootView, bgIv, bottomImageLl, closeBtn,
          coinCl, coinNumTv, coinRainAnim, imageOne, imageTwo, plusTv);
    }
    // Turns the integer ID into its full resource name so the exception message names the layout
    // entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
