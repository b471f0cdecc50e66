/*
 * Binds the fragment_albums_gridview_edit layout to five LinearLayout fields. inflate loads the
 * layout and passes its root to bind, which looks up four child ids in order and builds the
 * instance only when all are found. The first missing one ends binding with a NullPointerException
 * naming it. albumsPreviewDetailFunctionLl is the root itself, so it needs no lookup.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class FragmentAlbumsGridviewEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout albumsPreviewDetailCancel;

  @NonNull
  public final LinearLayout albumsPreviewDetailDelete;

  /**
   * Same object as rootView; bind takes it from the root rather than by id.
   */
  @NonNull
  public final LinearLayout albumsPreviewDetailFunctionLl;

  @NonNull
  public final LinearLayout albumsPreviewDetailLl;

  @NonNull
  public final LinearLayout albumsPreviewDetailSave;

  private FragmentAlbumsGridviewEditBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout albumsPreviewDetailCancel,
      @NonNull LinearLayout albumsPreviewDetailDelete,
      @NonNull LinearLayout albumsPreviewDetailFunctionLl,
      @NonNull LinearLayout albumsPreviewDetailLl,
      @NonNull LinearLayout albumsPreviewDetailSave) {
    this.rootView = rootView;
    this.albumsPreviewDetailCancel = albumsPreviewDetailCancel;
    this.albumsPreviewDetailDelete = albumsPreviewDetailDelete;
    this.albumsPreviewDetailFunctionLl = albumsPreviewDetailFunctionLl;
    this.albumsPreviewDetailLl = albumsPreviewDetailLl;
    this.albumsPreviewDetailSave = albumsPreviewDetailSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlbumsGridviewEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and no container layout params are
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlbumsGridviewEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root rather than parent, which bind needs.
    View root = inflater.inflate(R.layout.fragment_albums_gridview_edit, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlbumsGridviewEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    missingId: {
      id = R.id.albums_preview_detail_cancel;
      LinearLayout albumsPreviewDetailCancel = rootView.findViewById(id);
      if (albumsPreviewDetailCancel == null) {
        break missingId;
      }

      id = R.id.albums_preview_detail_delete;
      LinearLayout albumsPreviewDetailDelete = rootView.findViewById(id);
      if (albumsPreviewDetailDelete == null) {
        break missingId;
      }

      // Taken from the root without an id or null check, so it can never be the view the error
      // path names; a non-LinearLayout root throws ClassCastException here, after cancel and
      // delete were found.
      LinearLayout albumsPreviewDetailFunctionLl = (LinearLayout) rootView;

      // If both albums_preview_detail_ll and albums_preview_detail_save are missing, the message
      // names albums_preview_detail_ll, which is checked first.
      id = R.id.albums_preview_detail_ll;
      LinearLayout albumsPreviewDetailLl = rootView.findViewById(id);
      if (albumsPreviewDetailLl == null) {
        break missingId;
      }

      id = R.id.albums_preview_detail_save;
      LinearLayout albumsPreviewDetailSave = rootView.findViewById(id);
      if (albumsPreviewDetailSave == null) {
        break missingId;
      }

      return new FragmentAlbumsGridviewEditBinding((LinearLayout) rootView, albumsPreviewDetailCancel,
          albumsPreviewDetailDelete, albumsPreviewDetailFunctionLl, albumsPreviewDetailLl,
          albumsPreviewDetailSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
