/*
 * Inflates or wraps the item_share_platform_horizontal_scrollview layout, whose root is a
 * RelativeLayout. It exposes three children: a corner TextView, an ImageView and a label TextView.
 * inflate builds the view tree and hands it to bind, which fetches each child by id in a fixed
 * order. bind either returns a binding with all three children or throws naming the first absent
 * id. The binding keeps no state beyond these final references.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class ItemSharePlatformHorizontalScrollviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView sharePlatformCorner;

  @NonNull
  public final ImageView sharePlatformIv;

  @NonNull
  public final TextView sharePlatformTv;

  private ItemSharePlatformHorizontalScrollviewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView sharePlatformCorner, @NonNull ImageView sharePlatformIv,
      @NonNull TextView sharePlatformTv) {
    this.rootView = rootView;
    this.sharePlatformCorner = sharePlatformCorner;
    this.sharePlatformIv = sharePlatformIv;
    this.sharePlatformTv = sharePlatformTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSharePlatformHorizontalScrollviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so attachToParent is false and the null parent is never
    // dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSharePlatformHorizontalScrollviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here. Adding to the parent is left to the check
    // below, which is why false is passed.
    View root = inflater.inflate(R.layout.item_share_platform_horizontal_scrollview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSharePlatformHorizontalScrollviewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported.
    int id;
    missingId: {
      // Lookups go corner, icon, then label. Example: if both share_platform_iv and
      // share_platform_tv are missing, the error names share_platform_iv because it is searched
      // first.
      id = R.id.share_platform_corner;
      TextView sharePlatformCorner = rootView.findViewById(id);
      if (sharePlatformCorner == null) {
        break missingId;
      }

      id = R.id.share_platform_iv;
      ImageView sharePlatformIv = rootView.findViewById(id);
      if (sharePlatformIv == null) {
        break missingId;
      }

      id = R.id.share_platform_tv;
      TextView sharePlatformTv = rootView.findViewById(id);
      if (sharePlatformTv == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The cast requires a RelativeLayout root,
      // otherwise a ClassCastException is thrown.
      return new ItemSharePlatformHorizontalScrollviewBinding((RelativeLayout) rootView,
          sharePlatformCorner, sharePlatformIv, sharePlatformTv);
    }
    // Reached only via break, with id equal to the child that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
