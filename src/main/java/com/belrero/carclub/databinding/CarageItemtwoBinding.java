/*
 * Binds carage_itemtwo, a LinearLayout row holding a plain View, an image and a text. bind
 * resolves car_line_view, caragetwo_image and caragetwo_textview in that order and builds the
 * holder only when all three exist; the first absent one is named in a NullPointerException.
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

public final class CarageItemtwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is held as a plain View, so a widget of any class with this id is accepted and no cast
   * can fail for it.
   */
  @NonNull
  public final View carLineView;

  @NonNull
  public final ImageView caragetwoImage;

  @NonNull
  public final TextView caragetwoTextview;

  private CarageItemtwoBinding(@NonNull LinearLayout rootView, @NonNull View carLineView,
      @NonNull ImageView caragetwoImage, @NonNull TextView caragetwoTextview) {
    this.rootView = rootView;
    this.carLineView = carLineView;
    this.caragetwoImage = caragetwoImage;
    this.caragetwoTextview = caragetwoTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarageItemtwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarageItemtwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent here only supplies layout params; with attachToParent set to true, the next branch
    // needs parent to be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.carage_itemtwo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarageItemtwoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id set, so its name can be reported.
    int id;
    missingId: {
      id = R.id.car_line_view;
      View carLineView = rootView.findViewById(id);
      if (carLineView == null) {
        break missingId;
      }

      id = R.id.caragetwo_image;
      ImageView caragetwoImage = rootView.findViewById(id);
      if (caragetwoImage == null) {
        break missingId;
      }

      id = R.id.caragetwo_textview;
      TextView caragetwoTextview = rootView.findViewById(id);
      if (caragetwoTextview == null) {
        break missingId;
      }

      // The root cast runs last, so if the root is not a LinearLayout the result is a
      // ClassCastException after all three lookups.
      return new CarageItemtwoBinding((LinearLayout) rootView, carLineView, caragetwoImage,
          caragetwoTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
