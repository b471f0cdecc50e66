/*
 * Binds the single ViewPager of the activity_picturepreview_layout layout, whose root is a
 * LinearLayout. inflate builds the tree and calls bind, which returns a binding holding the root
 * and the pager or throws naming picturepreview_vp if the pager is absent.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.belrero.carclub.R;

/** A view binding for the {@code com.belrero.carclub.R.layout#activity_picturepreview_layout} layout. */
public final class ActivityPicturepreviewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager picturepreviewVp;

  private ActivityPicturepreviewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager picturepreviewVp) {
    this.rootView = rootView;
    this.picturepreviewVp = picturepreviewVp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPicturepreviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPicturepreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below, not by the inflater, so bind receives the layout
    // root; parent must be non-null when it is true.
    View root = inflater.inflate(R.layout.activity_picturepreview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPicturepreviewLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.picturepreview_vp;
      ViewPager picturepreviewVp = rootView.findViewById(id);
      if (picturepreviewVp == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout for this cast to succeed.
      return new ActivityPicturepreviewLayoutBinding((LinearLayout) rootView, picturepreviewVp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
