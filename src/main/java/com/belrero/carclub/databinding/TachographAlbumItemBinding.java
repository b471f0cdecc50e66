/*
 * Binds the tachograph_album_item layout, a RelativeLayout root with a TextView and a
 * CustomGirdView, to typed final fields. Both inflate overloads end in bind, which looks up the
 * two children by id, TextView first. It throws a NullPointerException naming the first one it
 * cannot find; otherwise it wraps both with the cast root.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;
import com.belrero.carclub.tachograph.utils.CustomGirdView;

public final class TachographAlbumItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView albumItemDate;

  @NonNull
  public final CustomGirdView albumItemGirdview;

  private TachographAlbumItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView albumItemDate, @NonNull CustomGirdView albumItemGirdview) {
    this.rootView = rootView;
    this.albumItemDate = albumItemDate;
    this.albumItemGirdview = albumItemGirdview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TachographAlbumItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TachographAlbumItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used here only for layout params. Attaching is done with addView so that inflate
    // returns the item root, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.tachograph_album_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TachographAlbumItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.album_item_date;
      TextView albumItemDate = rootView.findViewById(id);
      if (albumItemDate == null) {
        break missingId;
      }

      // Reached only after the TextView was found. A missing grid view leaves id set to
      // album_item_girdview for the message below.
      id = R.id.album_item_girdview;
      CustomGirdView albumItemGirdview = rootView.findViewById(id);
      if (albumItemGirdview == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other type throws
      // ClassCastException.
      return new TachographAlbumItemBinding((RelativeLayout) rootView, albumItemDate,
          albumItemGirdview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
