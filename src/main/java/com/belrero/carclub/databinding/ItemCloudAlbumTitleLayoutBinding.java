/*
 * Wraps the item_cloud_album_title_layout layout, whose LinearLayout root must contain one
 * TextView with id item_cloud_album_date. The inflate overloads inflate the layout and pass its
 * root to bind, which builds the instance or throws a NullPointerException naming the id when the
 * view is absent.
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

public final class ItemCloudAlbumTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemCloudAlbumDate;

  private ItemCloudAlbumTitleLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemCloudAlbumDate) {
    this.rootView = rootView;
    this.itemCloudAlbumDate = itemCloudAlbumDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCloudAlbumTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so its XML layout params are dropped and the caller
    // must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCloudAlbumTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached here, so that the returned View is the layout root and not the
    // parent. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_cloud_album_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCloudAlbumTitleLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.item_cloud_album_date;
      TextView itemCloudAlbumDate = rootView.findViewById(id);
      if (itemCloudAlbumDate == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ItemCloudAlbumTitleLayoutBinding((LinearLayout) rootView, itemCloudAlbumDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
