/*
 * Wraps one item_album_gridview_layout cell: a LinearLayout root holding two ImageViews, a
 * CheckBox and a TextView. Inflating hands the new tree to bind, which looks up the four IDs and
 * stops at the first one not found, reporting it by name. Otherwise bind builds a binding whose
 * fields are all non-null.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class ItemAlbumGridviewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemAblumGridviewVideoImg;

  @NonNull
  public final ImageView itemAlbumGridviewIv;

  @NonNull
  public final CheckBox itemAlbumGridviewSelectbox;

  @NonNull
  public final TextView itemAlbumGridviewTv;

  private ItemAlbumGridviewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemAblumGridviewVideoImg, @NonNull ImageView itemAlbumGridviewIv,
      @NonNull CheckBox itemAlbumGridviewSelectbox, @NonNull TextView itemAlbumGridviewTv) {
    this.rootView = rootView;
    this.itemAblumGridviewVideoImg = itemAblumGridviewVideoImg;
    this.itemAlbumGridviewIv = itemAlbumGridviewIv;
    this.itemAlbumGridviewSelectbox = itemAlbumGridviewSelectbox;
    this.itemAlbumGridviewTv = itemAlbumGridviewTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlbumGridviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false); the cell comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumGridviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because addView below does it. With
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_album_gridview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlbumGridviewLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by resource name.
    int id;
    // id always holds the ID being tried, so after a break it names the absent view. If only
    // item_album_gridview_tv is gone, three lookups pass and the fourth breaks with that ID.
    missingId: {
      id = R.id.item_ablum_gridview_video_img;
      ImageView itemAblumGridviewVideoImg = rootView.findViewById(id);
      if (itemAblumGridviewVideoImg == null) {
        break missingId;
      }

      id = R.id.item_album_gridview_iv;
      ImageView itemAlbumGridviewIv = rootView.findViewById(id);
      if (itemAlbumGridviewIv == null) {
        break missingId;
      }

      id = R.id.item_album_gridview_selectbox;
      CheckBox itemAlbumGridviewSelectbox = rootView.findViewById(id);
      if (itemAlbumGridviewSelectbox == null) {
        break missingId;
      }

      id = R.id.item_album_gridview_tv;
      TextView itemAlbumGridviewTv = rootView.findViewById(id);
      if (itemAlbumGridviewTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemAlbumGridviewLayoutBinding((LinearLayout) rootView, itemAblumGridviewVideoImg,
          itemAlbumGridviewIv, itemAlbumGridviewSelectbox, itemAlbumGridviewTv);
    }
    // getResourceName gives the full name for the message rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
