/*
 * Exposes the four children of the item_homepage_more_service_layout item under a RelativeLayout
 * root: three ImageViews with ids close_iv, corner_iv and item_homepage_more_service_icon, plus a
 * TextView, item_homepage_more_service_name. inflate creates the tree, optionally attaches it to a
 * parent, then hands it to bind. bind resolves each id and either returns the holder or throws,
 * naming the first id not found.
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

public final class ItemHomepageMoreServiceLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final ImageView cornerIv;

  @NonNull
  public final ImageView itemHomepageMoreServiceIcon;

  @NonNull
  public final TextView itemHomepageMoreServiceName;

  private ItemHomepageMoreServiceLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeIv, @NonNull ImageView cornerIv,
      @NonNull ImageView itemHomepageMoreServiceIcon,
      @NonNull TextView itemHomepageMoreServiceName) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.cornerIv = cornerIv;
    this.itemHomepageMoreServiceIcon = itemHomepageMoreServiceIcon;
    this.itemHomepageMoreServiceName = itemHomepageMoreServiceName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomepageMoreServiceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomepageMoreServiceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_homepage_more_service_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomepageMoreServiceLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // close_iv is looked up first, so a layout lacking both it and corner_iv reports close_iv.
      // The order of these blocks decides which id appears in the error.
      id = R.id.close_iv;
      ImageView closeIv = rootView.findViewById(id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.corner_iv;
      ImageView cornerIv = rootView.findViewById(id);
      if (cornerIv == null) {
        break missingId;
      }

      id = R.id.item_homepage_more_service_icon;
      ImageView itemHomepageMoreServiceIcon = rootView.findViewById(id);
      if (itemHomepageMoreServiceIcon == null) {
        break missingId;
      }

      id = R.id.item_homepage_more_service_name;
      TextView itemHomepageMoreServiceName = rootView.findViewById(id);
      if (itemHomepageMoreServiceName == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so bind must receive the item's top-level
      // RelativeLayout and not one of its children.
      return new ItemHomepageMoreServiceLayoutBinding((RelativeLayout) rootView, closeIv, cornerIv,
          itemHomepageMoreServiceIcon, itemHomepageMoreServiceName);
    }
    // The message is plain concatenation: the fixed prefix followed by the package-qualified
    // resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
