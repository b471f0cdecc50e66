/*
 * Binds a RelativeLayout root holding a single ViewPager with ID deposit_viewpager. inflate builds
 * the tree from deposit_ad and hands it to bind. bind returns the binding when the pager is found
 * and otherwise throws NullPointerException naming that ID.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.belrero.carclub.R;

public final class DepositAdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewPager depositViewpager;

  private DepositAdBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewPager depositViewpager) {
    this.rootView = rootView;
    this.depositViewpager = depositViewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DepositAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is inflated detached, and its layout parameters are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DepositAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, so bind sees the
    // RelativeLayout. addView attaches it afterwards when asked, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.deposit_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DepositAdBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.deposit_viewpager;
      ViewPager depositViewpager = rootView.findViewById(id);
      if (depositViewpager == null) {
        break missingId;
      }

      // With a single lookup there is no ordering to consider; the cast requires the root to be a
      // RelativeLayout.
      return new DepositAdBinding((RelativeLayout) rootView, depositViewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
