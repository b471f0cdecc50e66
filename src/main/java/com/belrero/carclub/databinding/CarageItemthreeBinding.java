/*
 * Binds carage_itemthree, a LinearLayout row holding one image and one text. inflate builds the
 * row and bind finds the image, then the text, returning a holder only when both exist, so callers
 * can set both through the public fields without null checks.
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

public final class CarageItemthreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView caragethreeImage;

  @NonNull
  public final TextView caragethreeTextview;

  private CarageItemthreeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView caragethreeImage, @NonNull TextView caragethreeTextview) {
    this.rootView = rootView;
    this.caragethreeImage = caragethreeImage;
    this.caragethreeTextview = caragethreeTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarageItemthreeBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the short form, with a null parent and no attach, so the row's root gets no parent
    // layout params until something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarageItemthreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.carage_itemthree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarageItemthreeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id set, so its name can be reported.
    int id;
    missingId: {
      id = R.id.caragethree_image;
      ImageView caragethreeImage = rootView.findViewById(id);
      if (caragethreeImage == null) {
        break missingId;
      }

      id = R.id.caragethree_textview;
      // This is reached only when the image was found; if the text is absent, id now names the
      // text, and that name goes into the exception.
      TextView caragethreeTextview = rootView.findViewById(id);
      if (caragethreeTextview == null) {
        break missingId;
      }

      return new CarageItemthreeBinding((LinearLayout) rootView, caragethreeImage,
          caragethreeTextview);
    }
    // Only the break paths reach here, and getResourceName turns the int id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
