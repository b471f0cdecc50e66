/*
 * Binds the fragment_multimedia_cloud_album layout: a ConstraintLayout root holding a
 * ViewPagerSlidingTabStrip, a RelativeLayout and a ViewPager, each found by ID. The inflate
 * overloads build the view tree and hand it to bind. bind either constructs the binding or throws
 * a NullPointerException that names the first absent ID. The tab strip and pager are stored
 * separately, and nothing here links one to the other.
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

public final class FragmentMultimediaCloudAlbumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPagerSlidingTabStrip multimediaCloudAlbumTabstrip;

  @NonNull
  public final RelativeLayout multimediaCloudAlbumTabstripRl;

  @NonNull
  public final ViewPager multimediaCloudAlbumViewpager;

  /**
   * Called only from bind, after all three children were found.
   */
  private FragmentMultimediaCloudAlbumBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPagerSlidingTabStrip multimediaCloudAlbumTabstrip,
      @NonNull RelativeLayout multimediaCloudAlbumTabstripRl,
      @NonNull ViewPager multimediaCloudAlbumViewpager) {
    this.rootView = rootView;
    this.multimediaCloudAlbumTabstrip = multimediaCloudAlbumTabstrip;
    this.multimediaCloudAlbumTabstripRl = multimediaCloudAlbumTabstripRl;
    this.multimediaCloudAlbumViewpager = multimediaCloudAlbumViewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMultimediaCloudAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMultimediaCloudAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the call return this layout's root rather than parent. A non-null
    // parent is needed only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_multimedia_cloud_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMultimediaCloudAlbumBinding bind(@NonNull View rootView) {
    // Tracks the current lookup. For example, if multimedia_cloud_album_tabstrip_rl is absent, the
    // tab strip lookup succeeds and this ID is reported.
    int id;
    missingId: {
      id = R.id.multimedia_cloud_album_tabstrip;
      ViewPagerSlidingTabStrip multimediaCloudAlbumTabstrip = rootView.findViewById(id);
      if (multimediaCloudAlbumTabstrip == null) {
        break missingId;
      }

      id = R.id.multimedia_cloud_album_tabstrip_rl;
      RelativeLayout multimediaCloudAlbumTabstripRl = rootView.findViewById(id);
      if (multimediaCloudAlbumTabstripRl == null) {
        break missingId;
      }

      id = R.id.multimedia_cloud_album_viewpager;
      ViewPager multimediaCloudAlbumViewpager = rootView.findViewById(id);
      if (multimediaCloudAlbumViewpager == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout root is a ConstraintLayout.
      return new FragmentMultimediaCloudAlbumBinding((ConstraintLayout) rootView,
          multimediaCloudAlbumTabstrip, multimediaCloudAlbumTabstripRl, multimediaCloudAlbumViewpager);
    }
    // Reached only through a break. It turns the stored numeric ID into a readable resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
