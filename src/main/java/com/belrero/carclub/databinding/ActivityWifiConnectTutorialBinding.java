/*
 * Binds the activity_wifi_connect_tutorial layout, whose root must be a ConstraintLayout, to three
 * typed children: a RelativeLayout, a ViewPager and the app's ViewPagerSlidingTabStrip. inflate
 * creates the tree and optionally attaches it to a parent. bind then either returns a complete
 * binding or throws, naming the first missing ID.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.belrero.carclub.R;
import com.belrero.carclub.widget.ViewPagerSlidingTabStrip;

public final class ActivityWifiConnectTutorialBinding implements ViewBinding {
  /**
   * Only ever returned by getRoot. Unlike the children, it is not looked up but cast from the view
   * passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout multimediaCloudAlbumTabstripRl;

  @NonNull
  public final ViewPager viewpager;

  @NonNull
  public final ViewPagerSlidingTabStrip vpSlidingTabStrip;

  private ActivityWifiConnectTutorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout multimediaCloudAlbumTabstripRl, @NonNull ViewPager viewpager,
      @NonNull ViewPagerSlidingTabStrip vpSlidingTabStrip) {
    this.rootView = rootView;
    this.multimediaCloudAlbumTabstripRl = multimediaCloudAlbumTabstripRl;
    this.viewpager = viewpager;
    this.vpSlidingTabStrip = vpSlidingTabStrip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWifiConnectTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWifiConnectTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root. The parent only supplies layout
    // parameters until the explicit addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_wifi_connect_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWifiConnectTutorialBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // Lookup order decides which ID gets reported. If both viewpager and vp_sliding_tab_strip are
    // absent, only viewpager appears in the exception.
    missingId: {
      id = R.id.multimedia_cloud_album_tabstrip_rl;
      RelativeLayout multimediaCloudAlbumTabstripRl = rootView.findViewById(id);
      if (multimediaCloudAlbumTabstripRl == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      id = R.id.vp_sliding_tab_strip;
      ViewPagerSlidingTabStrip vpSlidingTabStrip = rootView.findViewById(id);
      if (vpSlidingTabStrip == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the view given to bind is not a ConstraintLayout,
      // and it does so only after all three lookups have succeeded.
      return new ActivityWifiConnectTutorialBinding((ConstraintLayout) rootView,
          multimediaCloudAlbumTabstripRl, viewpager, vpSlidingTabStrip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
