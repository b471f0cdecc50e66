/*
 * Binds one picture-preview row: a single ImageView under a RelativeLayout root. The inflate
 * overloads build the row from item_picturepreview and pass it to bind, which finds the image by
 * id and returns a binding whose two fields never change.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class ItemPicturepreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemPicturepreview;

  private ItemPicturepreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemPicturepreview) {
    this.rootView = rootView;
    this.itemPicturepreview = itemPicturepreview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPicturepreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPicturepreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with the parent used only for layout params; attaching is handled just
    // below.
    View root = inflater.inflate(R.layout.item_picturepreview, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPicturepreviewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with the id last looked up.
    int id;
    missingId: {
      id = R.id.item_picturepreview;
      ImageView itemPicturepreview = rootView.findViewById(id);
      if (itemPicturepreview == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type throws ClassCastException.
      return new ItemPicturepreviewBinding((RelativeLayout) rootView, itemPicturepreview);
    }
    // With a single lookup, a failure always names item_picturepreview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
