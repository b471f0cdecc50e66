/*
 * Holds direct references to the views of the item_home_subservice layout: a RelativeLayout root,
 * an ImageView and a TextView, using the same child ids as the pop-window item. A caller either
 * inflates the layout, optionally into a parent, or hands an existing root to bind. Either route
 * yields one holder whose fields stay fixed for its lifetime.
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

public final class ItemHomeSubserviceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemHomeSubserviceIv;

  @NonNull
  public final TextView itemHomeSubserviceTv;

  private ItemHomeSubserviceBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemHomeSubserviceIv, @NonNull TextView itemHomeSubserviceTv) {
    this.rootView = rootView;
    this.itemHomeSubserviceIv = itemHomeSubserviceIv;
    this.itemHomeSubserviceTv = itemHomeSubserviceTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeSubserviceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot apply the root's layout_ attributes, so a container
    // that adds this root later must supply its own layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeSubserviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_subservice, parent, false);
    // A true flag with a null parent calls addView on null and throws, so attaching requires a
    // real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeSubserviceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_home_subservice_iv;
      ImageView itemHomeSubserviceIv = rootView.findViewById(id);
      if (itemHomeSubserviceIv == null) {
        break missingId;
      }

      id = R.id.item_home_subservice_tv;
      TextView itemHomeSubserviceTv = rootView.findViewById(id);
      if (itemHomeSubserviceTv == null) {
        break missingId;
      }

      return new ItemHomeSubserviceBinding((RelativeLayout) rootView, itemHomeSubserviceIv,
          itemHomeSubserviceTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
