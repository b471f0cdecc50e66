/*
 * Binds the item_albums_picturepreview_layout tree, a RelativeLayout root with an ImageButton and
 * an ImageView, to typed fields. Callers inflate through either overload or call bind on an
 * existing view. bind resolves both IDs before constructing, so a returned binding never holds a
 * null child, and a missing one raises a NullPointerException naming it.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class ItemAlbumsPicturepreviewLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton ibPlay;

  @NonNull
  public final ImageView itemAlbumsPicturepreviewIv;

  private ItemAlbumsPicturepreviewLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton ibPlay, @NonNull ImageView itemAlbumsPicturepreviewIv) {
    this.rootView = rootView;
    this.ibPlay = ibPlay;
    this.itemAlbumsPicturepreviewIv = itemAlbumsPicturepreviewIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlbumsPicturepreviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumsPicturepreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached only by the addView below, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_albums_picturepreview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlbumsPicturepreviewLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by resource name.
    int id;
    // With two lookups, a break means one of two cases: ibPlay was absent, leaving id at ibPlay,
    // or ibPlay was found and item_albums_picturepreview_iv was absent.
    missingId: {
      id = R.id.ibPlay;
      ImageButton ibPlay = rootView.findViewById(id);
      if (ibPlay == null) {
        break missingId;
      }

      id = R.id.item_albums_picturepreview_iv;
      ImageView itemAlbumsPicturepreviewIv = rootView.findViewById(id);
      if (itemAlbumsPicturepreviewIv == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast throws.
      return new ItemAlbumsPicturepreviewLayoutBinding((RelativeLayout) rootView, ibPlay,
          itemAlbumsPicturepreviewIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
