/*
 * Binds the views of the activity_albums_preview layout to final, typed fields so callers need no
 * per-view lookups. Both inflate overloads lead to bind, which looks up each required ID on the
 * root in a fixed order. It stops at the first ID that is absent and throws a NullPointerException
 * naming it. The view under tab_actionbar_id is wrapped in its own TabActionbarBinding rather than
 * kept as a plain view.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.belrero.carclub.R;

public final class ActivityAlbumsPreviewBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts it to LinearLayout, so the layout's top element must
   * be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout albumsPreviewDetailDelete;

  @NonNull
  public final LinearLayout albumsPreviewDetailFunctionLl;

  @NonNull
  public final LinearLayout albumsPreviewDetailLl;

  @NonNull
  public final LinearLayout albumsPreviewDetailSave;

  @NonNull
  public final LinearLayout albumsPreviewDetailShare;

  @NonNull
  public final ViewPager albumsPreviewVp;

  /**
   * Nested binding for the included action bar, built from the view found under tab_actionbar_id.
   */
  @NonNull
  public final TabActionbarBinding tabActionbarId;

  @NonNull
  public final TextView tvSave;

  private ActivityAlbumsPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout albumsPreviewDetailDelete,
      @NonNull LinearLayout albumsPreviewDetailFunctionLl,
      @NonNull LinearLayout albumsPreviewDetailLl, @NonNull LinearLayout albumsPreviewDetailSave,
      @NonNull LinearLayout albumsPreviewDetailShare, @NonNull ViewPager albumsPreviewVp,
      @NonNull TabActionbarBinding tabActionbarId, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.albumsPreviewDetailDelete = albumsPreviewDetailDelete;
    this.albumsPreviewDetailFunctionLl = albumsPreviewDetailFunctionLl;
    this.albumsPreviewDetailLl = albumsPreviewDetailLl;
    this.albumsPreviewDetailSave = albumsPreviewDetailSave;
    this.albumsPreviewDetailShare = albumsPreviewDetailShare;
    this.albumsPreviewVp = albumsPreviewVp;
    this.tabActionbarId = tabActionbarId;
    this.tvSave = tvSave;
  }

  /**
   * Returns the very view that was passed to bind, which is the top of the bound hierarchy.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment, so the root gets no layout params
   * from a container.
   */
  @NonNull
  public static ActivityAlbumsPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlbumsPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. With false,
    // the inflater does not attach it and returns the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_albums_preview, parent, false);
    // Attaching is done by hand here, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlbumsPreviewBinding bind(@NonNull View rootView) {
    // Set before each lookup. When a break leaves the block, it holds the ID that was not found.
    int id;
    // Each break below jumps past the return and lands on the throw after this block.
    missingId: {
      id = R.id.albums_preview_detail_delete;
      LinearLayout albumsPreviewDetailDelete = rootView.findViewById(id);
      if (albumsPreviewDetailDelete == null) {
        break missingId;
      }

      id = R.id.albums_preview_detail_function_ll;
      LinearLayout albumsPreviewDetailFunctionLl = rootView.findViewById(id);
      if (albumsPreviewDetailFunctionLl == null) {
        break missingId;
      }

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

      id = R.id.albums_preview_detail_share;
      LinearLayout albumsPreviewDetailShare = rootView.findViewById(id);
      if (albumsPreviewDetailShare == null) {
        break missingId;
      }

      id = R.id.albums_preview_vp;
      ViewPager albumsPreviewVp = rootView.findViewById(id);
      if (albumsPreviewVp == null) {
        break missingId;
      }

      id = R.id.tab_actionbar_id;
      View tabActionbarId = rootView.findViewById(id);
      if (tabActionbarId == null) {
        break missingId;
      }
      // The include is bound as soon as its root view is found, before tvSave is checked.
      TabActionbarBinding binding_tabActionbarId = TabActionbarBinding.bind(tabActionbarId);

      id = R.id.tvSave;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      return new ActivityAlbumsPreviewBinding((LinearLayout) rootView,
          albumsPreviewDetailDelete, albumsPreviewDetailFunctionLl, albumsPreviewDetailLl,
          albumsPreviewDetailSave, albumsPreviewDetailShare, albumsPreviewVp,
          binding_tabActionbarId, tvSave);
    }
    // getResourceName gives the full package:type/entry name, so a missing save view yields a
    // message ending in id/albums_preview_detail_save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
