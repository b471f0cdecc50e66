/*
 * Binds a layout holding one RoundImageView under a LinearLayout root. inflate builds the tree
 * from the layout resource, optionally adds it to a parent, and passes the root to bind. bind
 * finds the image by id and throws a NullPointerException naming uitoll_top_image if it is absent.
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
import com.belrero.carclub.common.widget.RoundImageView;

public final class LayoutUntiollTopOpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the project's RoundImageView; the lookup's generic result is cast to that class, so a
   * different view class under this id throws ClassCastException.
   */
  @NonNull
  public final RoundImageView uitollTopImage;

  private LayoutUntiollTopOpBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView uitollTopImage) {
    this.rootView = rootView;
    this.uitollTopImage = uitollTopImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUntiollTopOpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUntiollTopOpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only lends layout params; a true flag is handled by addView
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_untioll_top_op, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUntiollTopOpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.uitoll_top_image;
      RoundImageView uitollTopImage = rootView.findViewById(id);
      if (uitollTopImage == null) {
        break missingId;
      }

      // The single lookup succeeded; the root is cast to LinearLayout, which fails if the layout's
      // root is another type.
      return new LayoutUntiollTopOpBinding((LinearLayout) rootView, uitollTopImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
