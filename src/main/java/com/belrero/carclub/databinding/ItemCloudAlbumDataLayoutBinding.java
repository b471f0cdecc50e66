/*
 * Gives typed access to the four child views of the item_cloud_album_data_layout layout, whose
 * root must be a ConstraintLayout. Both inflate overloads inflate the layout and hand its root to
 * bind. bind looks up each child id in a fixed order and builds an instance only when all four are
 * found; otherwise it throws a NullPointerException naming the absent id. The fields are set once
 * in the private constructor, so every view an instance exposes is non-null.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;
import com.belrero.carclub.common.widget.RoundImageView;

public final class ItemCloudAlbumDataLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemCloudAlbumCornerIv;

  @NonNull
  public final RoundImageView itemCloudAlbumImgIv;

  @NonNull
  public final TextView itemCloudAlbumTimeTv;

  @NonNull
  public final TextView itemCloudAlbumTypeTv;

  private ItemCloudAlbumDataLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemCloudAlbumCornerIv, @NonNull RoundImageView itemCloudAlbumImgIv,
      @NonNull TextView itemCloudAlbumTimeTv, @NonNull TextView itemCloudAlbumTypeTv) {
    this.rootView = rootView;
    this.itemCloudAlbumCornerIv = itemCloudAlbumCornerIv;
    this.itemCloudAlbumImgIv = itemCloudAlbumImgIv;
    this.itemCloudAlbumTimeTv = itemCloudAlbumTimeTv;
    this.itemCloudAlbumTypeTv = itemCloudAlbumTypeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from its XML attributes and takes the defaults
   * of whatever container it is later added to.
   */
  @NonNull
  public static ItemCloudAlbumDataLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCloudAlbumDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below, because LayoutInflater returns the parent instead of the
    // layout root when it attaches; bind needs the root. With attachToParent true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_cloud_album_data_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCloudAlbumDataLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id keeps the last id tried. If the corner and image views are found but
    // item_cloud_album_time_tv is not, the message names that id and the type view is never looked
    // up.
    missingId: {
      id = R.id.item_cloud_album_corner_iv;
      ImageView itemCloudAlbumCornerIv = rootView.findViewById(id);
      if (itemCloudAlbumCornerIv == null) {
        break missingId;
      }

      id = R.id.item_cloud_album_img_iv;
      RoundImageView itemCloudAlbumImgIv = rootView.findViewById(id);
      if (itemCloudAlbumImgIv == null) {
        break missingId;
      }

      id = R.id.item_cloud_album_time_tv;
      TextView itemCloudAlbumTimeTv = rootView.findViewById(id);
      if (itemCloudAlbumTimeTv == null) {
        break missingId;
      }

      id = R.id.item_cloud_album_type_tv;
      TextView itemCloudAlbumTypeTv = rootView.findViewById(id);
      if (itemCloudAlbumTypeTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemCloudAlbumDataLayoutBinding((ConstraintLayout) rootView,
          itemCloudAlbumCornerIv, itemCloudAlbumImgIv, itemCloudAlbumTimeTv, itemCloudAlbumTypeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
