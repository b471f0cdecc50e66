/*
 * Binds the fragment_memory_card_album layout: a ConstraintLayout root plus a
 * ViewPagerSlidingTabStrip, a RelativeLayout and a ViewPager, each found by ID. Either inflate
 * overload builds the tree and passes it to bind. bind looks up the three children in order and
 * either constructs the binding or throws a NullPointerException naming the first missing ID. The
 * tab strip and pager are exposed side by side, but nothing here connects them, so any pairing is
 * the caller's job.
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

public final class FragmentMemoryCardAlbumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPagerSlidingTabStrip memoryCardAlbumTabstrip;

  @NonNull
  public final RelativeLayout memoryCardAlbumTabstripRl;

  @NonNull
  public final ViewPager memoryCardAlbumViewpager;

  /**
   * Called only from bind, with all three children already checked for null.
   */
  private FragmentMemoryCardAlbumBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPagerSlidingTabStrip memoryCardAlbumTabstrip,
      @NonNull RelativeLayout memoryCardAlbumTabstripRl,
      @NonNull ViewPager memoryCardAlbumViewpager) {
    this.rootView = rootView;
    this.memoryCardAlbumTabstrip = memoryCardAlbumTabstrip;
    this.memoryCardAlbumTabstripRl = memoryCardAlbumTabstripRl;
    this.memoryCardAlbumViewpager = memoryCardAlbumViewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemoryCardAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemoryCardAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false, because the attach step calls addView
    // on it.
    View root = inflater.inflate(R.layout.fragment_memory_card_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemoryCardAlbumBinding bind(@NonNull View rootView) {
    // Tracks the lookup in progress. For example, if memory_card_album_viewpager is missing, the
    // two earlier lookups succeed and that ID is the one reported.
    int id;
    missingId: {
      id = R.id.memory_card_album_tabstrip;
      ViewPagerSlidingTabStrip memoryCardAlbumTabstrip = rootView.findViewById(id);
      if (memoryCardAlbumTabstrip == null) {
        break missingId;
      }

      id = R.id.memory_card_album_tabstrip_rl;
      RelativeLayout memoryCardAlbumTabstripRl = rootView.findViewById(id);
      if (memoryCardAlbumTabstripRl == null) {
        break missingId;
      }

      id = R.id.memory_card_album_viewpager;
      ViewPager memoryCardAlbumViewpager = rootView.findViewById(id);
      if (memoryCardAlbumViewpager == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new FragmentMemoryCardAlbumBinding((ConstraintLayout) rootView, memoryCardAlbumTabstrip,
          memoryCardAlbumTabstripRl, memoryCardAlbumViewpager);
    }
    // Reached only through a break. It turns the stored ID into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
