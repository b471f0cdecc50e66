/*
 * Binds the shared no-data view layout, rooted at a LinearLayout, to typed references for its
 * image and two TextViews. Either inflate overload inflates the layout and passes the root to
 * bind. bind finds the three children by ID in order and passes them to the private constructor.
 * The first child it cannot find ends the search with a NullPointerException naming that ID.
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

public final class PublicNodataViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nodataViewDescription;

  @NonNull
  public final ImageView nodataViewImage;

  @NonNull
  public final TextView nodataViewTextview;

  private PublicNodataViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView nodataViewDescription, @NonNull ImageView nodataViewImage,
      @NonNull TextView nodataViewTextview) {
    this.rootView = rootView;
    this.nodataViewDescription = nodataViewDescription;
    this.nodataViewImage = nodataViewImage;
    this.nodataViewTextview = nodataViewTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicNodataViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned unattached; without a parent, its layout_ attributes give it no layout
    // params yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicNodataViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent during inflation, and attaching is done by addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.public_nodata_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicNodataViewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported below.
    int id;
    missingId: {
      // Order decides the error message: with the description present but the image absent, id is
      // R.id.nodata_view_image when the block is left, and the text view is never looked up.
      id = R.id.nodata_view_description;
      TextView nodataViewDescription = rootView.findViewById(id);
      if (nodataViewDescription == null) {
        break missingId;
      }

      id = R.id.nodata_view_image;
      ImageView nodataViewImage = rootView.findViewById(id);
      if (nodataViewImage == null) {
        break missingId;
      }

      id = R.id.nodata_view_textview;
      TextView nodataViewTextview = rootView.findViewById(id);
      if (nodataViewTextview == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a LinearLayout.
      return new PublicNodataViewBinding((LinearLayout) rootView, nodataViewDescription,
          nodataViewImage, nodataViewTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
