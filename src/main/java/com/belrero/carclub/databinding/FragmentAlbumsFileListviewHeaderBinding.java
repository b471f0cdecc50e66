/*
 * Binds the fragment_albums_file_listview_header layout, a LinearLayout root containing a tvSpace
 * TextView, to two typed fields. bind casts the root, looks up tvSpace, and throws a
 * NullPointerException naming tvSpace if it is absent. inflate loads the layout and delegates to
 * bind.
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

import com.belrero.carclub.R;

public final class FragmentAlbumsFileListviewHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView.
   */
  @NonNull
  public final LinearLayout albumSpaceTip;

  @NonNull
  public final TextView tvSpace;

  private FragmentAlbumsFileListviewHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout albumSpaceTip, @NonNull TextView tvSpace) {
    this.rootView = rootView;
    this.albumSpaceTip = albumSpaceTip;
    this.tvSpace = tvSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlbumsFileListviewHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlbumsFileListviewHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_albums_file_listview_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlbumsFileListviewHeaderBinding bind(@NonNull View rootView) {
    // The root view itself is the album space tip.
    LinearLayout albumSpaceTip = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.tvSpace;
      TextView tvSpace = rootView.findViewById(id);
      if (tvSpace == null) {
        break missingId;
      }

      // The second cast cannot fail, since the same object was cast at the top of bind.
      return new FragmentAlbumsFileListviewHeaderBinding((LinearLayout) rootView, albumSpaceTip,
          tvSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
